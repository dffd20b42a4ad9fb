package galranor.com.mainmodule

import dagger.Component
import melneTro.base.BaseActivityMould
import melneTro.base.PreferencesModule

@Component(modules = [BaseActivityMould::class, PreferencesModule::class, MainModuleServer::class])
interface Components
