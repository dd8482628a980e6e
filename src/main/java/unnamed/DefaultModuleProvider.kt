package unnamed

/** The app's own module, registered with ModuleManager at start (ToolBootstrap.init). */
class DefaultModuleProvider
