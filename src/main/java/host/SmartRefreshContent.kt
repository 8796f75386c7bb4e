package host

/**
 * A tab page whose content the hosting tab wrapper may refresh through its pull-to-refresh layout.
 */
interface SmartRefreshContent
