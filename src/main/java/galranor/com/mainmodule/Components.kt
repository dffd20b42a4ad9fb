/*
 * Dagger component that builds the injection graph from three modules. Callers create it through
 * DaggerComponents.builder(), supply the module instances, and then call inject(this) to fill
 * their @Inject fields.
 */
package galranor.com.mainmodule

import dagger.Component
import galranor.com.mainmodule.guide.GuideActivity
import galranor.com.mainmodule.login.LoginActivity
import galranor.com.mainmodule.main.hidden.fragment.HiddendangerFragment
import galranor.com.mainmodule.main.home.home.FunctionDetailsActivity
import galranor.com.mainmodule.main.home.home.HomeFragment
import galranor.com.mainmodule.main.patrol.adapter.InspectionPictureAdapter
import galranor.com.mainmodule.main.problem.ProblemAssignActivity
import galranor.com.mainmodule.main.problem.ProblemDeListActivity
import galranor.com.mainmodule.main.problem.fragment.ProblemFragment
import galranor.com.mainmodule.main.rectification.RectificationMainActivitys
import galranor.com.mainmodule.main.rectification.fragment.RectificationFragment
import melneTro.base.BaseActivityModule
import melneTro.base.PreferencesModule

/**
 * MainModuleServer includes RetrofitModule, which supplies the named Retrofit that ApiService is
 * created from.
 */
@Component(modules = [BaseActivityModule::class, PreferencesModule::class, MainModuleServer::class])
interface Components {
    /**
     * Dagger fills only the fields of the declared parameter type and its supertypes, so each
     * newly injected class needs its own overload here.
     */
    fun inject(homeFragment: HomeFragment)
    fun inject(functionDetailsActivity: FunctionDetailsActivity)
    fun inject(guideActivity: GuideActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(problemDeListActivity: ProblemDeListActivity)
    fun inject(problemAssignActivity: ProblemAssignActivity)
    fun inject(problemFragment: ProblemFragment)
    fun inject(rectificationMainActivitys: RectificationMainActivitys)
    fun inject(rectificationFragment: RectificationFragment)
    fun inject(hiddendangerFragment: HiddendangerFragment)
    fun inject(inspectionPictureAdapter: InspectionPictureAdapter)
}
