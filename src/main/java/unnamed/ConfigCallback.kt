package unnamed

/** Callback held by ToolConfig (setCallback/getCallback); nothing calls a member of it. */
interface ConfigCallback
