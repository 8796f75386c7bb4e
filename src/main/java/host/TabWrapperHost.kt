package host

import com.gh.gamecenter.entity.MultiTabNav

/**
 * A page that hosts a row of tabs (a multi-tab navigation page): the page's name and id, the tab
 * shown and its entity.
 */
interface TabWrapperHost {
    fun getSeveralTabPageName(): String

    fun getSeveralTabPageId(): String

    fun getCurrentPageIndex(): Int

    fun getCurrentTabEntity2(): MultiTabNav.LinkMultiTabNav?
}
