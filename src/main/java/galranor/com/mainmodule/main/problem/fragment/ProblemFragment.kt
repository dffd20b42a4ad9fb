/*
 * One problem tab. It injects its presenter, adapter and user data, requests problems whose state
 * is the fragment's id argument, and passes results to ProblemListAdapter.
 */
package galranor.com.mainmodule.main.problem.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.R2
import galranor.com.mainmodule.main.problem.adapter.ProblemListAdapter
import galranor.com.mainmodule.main.problem.bean.ReqReformTaskJianListBean
import galranor.com.mainmodule.main.problem.bean.ResReformTaskJianListBean
import galranor.com.mainmodule.main.problem.work.ProblemBackView
import galranor.com.mainmodule.main.problem.work.ProblemPresenter
import galranor.com.mainmodule.utils.UserData
import javax.inject.Inject
import melneTro.base.BaseActivityModule
import melneTro.base.BaseFragment
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule

/**
 * 问题指派的一个标签：状态为 id 的问题
 */
class ProblemFragment : BaseFragment(), ProblemBackView {

    @BindView(R2.id.problemRecycler)
    lateinit var problemRecycler: RecyclerView

    @Inject
    lateinit var problemPresenter: ProblemPresenter
    @Inject
    lateinit var problemListAdapter: ProblemListAdapter
    @Inject
    lateinit var userData: UserData

    override fun getLayoutId(): Int = R.layout.fragment_problem

    override fun initializeComponents() {
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(activity!!))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(activity!!))
            .mainModuleServer(MainModuleServer())
            .build().inject(this)
    }

    /**
     * Makes this fragment the target of the presenter's callbacks; the matching detachView runs in
     * onDestroyView, before super.
     */
    override fun initializePresenter() {
        problemPresenter.attachView(this)
    }

    override fun onDestroyView() {
        problemPresenter.detachView()
        super.onDestroyView()
    }

    override fun initView() {
        problemRecycler.layoutManager = LinearLayoutManager(activity)
        problemRecycler.adapter = problemListAdapter
    }

    override fun initData() {
        val req = ReqReformTaskJianListBean()
        // The id argument is read as an Int and sent as a string, so id 1 becomes state "1". A
        // missing id makes getInt return 0, giving "0", and arguments!! throws if no arguments
        // were set.
        req.state = arguments!!.getInt("id").toString()
        req.userId = userData.getUserData().userId
        req.userRole = userData.getUserData().userRole
        problemPresenter.reformTaskJianList(req)
    }

    override fun onSuccess(any: Any) {
        // Results of any other type are ignored. firstPage is always true here, so each result
        // replaces the list instead of appending, and the id argument is stored as the adapter's
        // state.
        if (any is ResReformTaskJianListBean) problemListAdapter.setDataList(any.list, true, arguments!!.getInt("id"))
    }

    /**
     * onFail and base do nothing, so a failed request or a rejected response leaves the list as it
     * was and shows no message.
     */
    override fun onFail(message: String) {
    }

    override fun base(message: Any) {
    }
}
