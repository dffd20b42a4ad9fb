/*
 * Screen that shows the Classbean passed in the "bean" extra, one field per text view.
 */
package galranor.com.mainmodule.demo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import galranor.com.mainmodule.R

/**
 * 班级详情：显示启动时传入的 bean
 */
class UpDataClassActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.demo_item_bean)
        // The !! throws at startup if the activity is started without the "bean" extra.
        val bean = intent.getParcelableExtra<Classbean>("bean")!!
        findViewById<TextView>(R.id.tabs_new_layout_ItemView).text = bean.classId
        findViewById<TextView>(R.id.className).text = bean.className
        findViewById<TextView>(R.id.classBelong).text = bean.classOther
        // The layout's box view stays hidden on this screen.
        findViewById<View>(R.id.box).visibility = View.GONE
    }
}
