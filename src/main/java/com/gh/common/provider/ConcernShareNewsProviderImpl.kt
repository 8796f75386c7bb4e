/*
 * Opens the default share popup for a news item, anchored to the activity's decor view. ShareUtils
 * takes the image before the title and content, so the arguments are reordered from this method's
 * signature.
 */
package com.gh.common.provider

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IConcernShareNewsProvider
import com.gh.gamecenter.common.utils.ShareUtils

@Route(path = "/services/concernShareNews", name = "ConcernShareNews暴露服务")
class ConcernShareNewsProviderImpl : IConcernShareNewsProvider {
    override fun init(context: Context?) {
        // no-op
    }

    override fun shareNews(activity: AppCompatActivity, url: String?, title: String?, content: String?, image: String?) {
        ShareUtils.getInstance(activity).shareWithDefaultsPopup(activity, activity.window.decorView, url, image, title, content, ShareUtils.ShareType.news, "")
    }
}
