package com.gh.gamecenter.forum.search

/**
 * The events of the forum content search list: a result shown, a click on its parts (with the
 * button's label) and a click that opens its detail. ForumContentSearchListFragment reports
 * them; the list adapter and its item holders call them.
 */
interface ForumContentSearchTracker {

    fun trackItemShow(pageId: String?, pageName: String?, apkId: String?, position: Int)

    fun trackItemClick(pageId: String?, pageName: String?, apkId: String?, position: Int, button: String)

    fun trackDetailClick(pageId: String?, pageName: String?, apkId: String?, position: Int)

    companion object {
        /**
         * The result title as the events report it: the search highlight tags taken out, so
         * "<em>key</em>word" is sent as "keyword".
         */
        @JvmStatic
        fun toSourceName(title: String?): String = title?.replace(Regex("<[^>]*>"), "") ?: ""
    }
}
