/*
 * One rectification tab. It injects its presenter, requests tasks whose state is the id argument,
 * and shows each task's describes text through an inline adapter over the tasks field. It reuses
 * the problem tab's fragment layout and row layout.
 */
package galranor.com.mainmodule.main.rectification.fragment

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.R2
import galranor.com.mainmodule.main.rectification.bean.ReqReformSITaskListBean
import galranor.com.mainmodule.main.rectification.bean.ResReformSITaskListBean
import galranor.com.mainmodule.main.rectification.work.RectificationBackView
import galranor.com.mainmodule.main.rectification.work.RectificationPresenter
import javax.inject.Inject
import melneTro.base.BaseActivityModule
import melneTro.base.BaseFragment
import melneTro.base.BaseViewHolder
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule
import melneTro.utils.toast

/**
 * 整改的一个标签：状态为 id 的整改任务
 */
class RectificationFragment : BaseFragment(), RectificationBackView {

    /**
     * Bound to the problemRecycler id because this fragment uses the problem tab's layout.
     */
    @BindView(R2.id.problemRecycler)
    lateinit var taskRecycler: RecyclerView

    @Inject
    lateinit var rectificationPresenter: RectificationPresenter

    /**
     * The inline adapter reads this field on every count and bind, so when onSuccess reassigns it,
     * the change shows after notifyDataSetChanged.
     */
    var tasks = ArrayList<ResReformSITaskListBean.Task>()

    override fun getLayoutId(): Int = R.layout.fragment_problem

    /**
     * Dagger fills rectificationPresenter; activity!! throws if this runs while the fragment is
     * detached.
     */
    override fun initializeComponents() {
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(activity!!))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(activity!!))
            .mainModuleServer(MainModuleServer())
            .build().inject(this)
    }

    override fun initializePresenter() {
        rectificationPresenter.attachView(this)
    }

    override fun onDestroyView() {
        rectificationPresenter.detachView()
        super.onDestroyView()
    }

    override fun initView() {
        taskRecycler.layoutManager = LinearLayoutManager(activity)
        taskRecycler.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent, R.layout.item_problem_list)

            override fun getItemCount() = tasks.size

            // The cast needs the root view of item_problem_list to be a TextView; otherwise it
            // throws ClassCastException.
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                (holder.itemView as TextView).text = tasks[position].describes
            }
        }
    }

    override fun initData() {
        // Unlike ProblemFragment, this reads the id argument with getString. If id was stored as
        // an Int or is missing, getString returns null and !! throws.
        rectificationPresenter.reformSITaskList(ReqReformSITaskListBean(state = arguments!!.getString("id")!!))
    }

    override fun onSuccess(any: Any) {
        if (any is ResReformSITaskListBean) {
            // The list is replaced, not appended, so each result shows only its own page.
            tasks = any.list
            taskRecycler.adapter!!.notifyDataSetChanged()
        }
    }

    override fun fail(message: String) {
        // The presenter's error text goes to the toast extension.
        message.toast()
    }
}
