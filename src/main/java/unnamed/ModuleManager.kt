package unnamed

import android.app.Application

/** Registry of the modules started with the tool module (ToolBootstrap.init). */
object ModuleManager {
    private var application: Application? = null
    private val modules = mutableListOf<DefaultModuleProvider>()

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun register(module: DefaultModuleProvider) {
        modules += module
    }
}
