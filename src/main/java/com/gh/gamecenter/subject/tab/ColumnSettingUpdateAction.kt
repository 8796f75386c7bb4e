/*
 * Action that makes the fragment save its custom setting when invoked.
 */
package com.gh.gamecenter.subject.tab

class ColumnSettingUpdateAction(private val fragment: SubjectTabFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.callSaveCustomSetting()
    }
}
