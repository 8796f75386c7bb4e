package flavor

/**
 * The build flavour of the running app, as the app provider hands it out
 * (IAppProvider.getUserSession). Its callers only pass it on; they read no member of it.
 */
interface FlavorProvider
