package unnamed

/** Handler held by ToolConfig (setHandler/getHandler); nothing calls a member of it. */
interface ConfigHandler
