package com.gh.common.iinterface

/** A page its host can reload and whose pull-to-refresh the host can switch on or off. */
interface PageRefresher {
    fun refresh()

    fun setRefreshEnabled(enabled: Boolean)
}
