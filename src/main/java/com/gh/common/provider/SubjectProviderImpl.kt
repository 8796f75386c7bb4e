/*
 * ARouter service at /services/subject that starts SubjectActivity directly rather than returning
 * an intent.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.ISubjectProvider
import com.gh.gamecenter.subject.SubjectActivity

@Route(name = "SubjectActivity暴露服务", path = "/services/subject")
class SubjectProviderImpl : ISubjectProvider {

    override fun init(context: Context?) {}

    override fun openSubject(context: Context, subjectId: String?, url: String?, isFullScreen: Boolean, entrance: String?) {
        // The fifth argument is always null. subjectId, url and entrance may each be null, as the
        // interface allows.
        SubjectActivity.startSubjectActivity(context, subjectId, url, isFullScreen, null, entrance)
    }

}
