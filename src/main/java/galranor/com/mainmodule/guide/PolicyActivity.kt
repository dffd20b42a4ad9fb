/*
 * Shows the page named by the "url" extra in a WebView built in code, with no layout file.
 */
package galranor.com.mainmodule.guide

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * 隐私政策：在 WebView 中显示 url
 */
class PolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // Throws at startup when the "url" extra is missing.
        webView.loadUrl(intent.getStringExtra("url")!!)
    }
}
