/*
 * Zero-argument action that asks the fragment to save its custom setting.
 */
package com.gh.gamecenter.subject.tab

class ColumnSettingRefreshAction(private val fragment: SubjectTabFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.callSaveCustomSetting()
    }
}
