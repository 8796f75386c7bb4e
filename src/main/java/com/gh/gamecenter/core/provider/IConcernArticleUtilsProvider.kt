/*
 * Lets feed code build and fill an article item through an ARouter provider without knowing the
 * concrete binding class. createViewBinding returns a plain ViewBinding, and every getter takes
 * that binding back to hand out its title, content, time, author, like, comment and divider views.
 * A binding passed to these methods is therefore one this provider created.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider
import androidx.viewbinding.ViewBinding

interface IConcernArticleUtilsProvider : IProvider {
    fun createViewBinding(parent: ViewGroup): ViewBinding
    fun bindViewHolder(binding: ViewBinding)
    fun getTitleView(binding: ViewBinding): TextView
    fun getContentView(binding: ViewBinding): TextView
    fun getTimeView(binding: ViewBinding): TextView
    fun getAuthorView(binding: ViewBinding): TextView
    fun getLikeView(binding: ViewBinding): TextView
    fun getCommentView(binding: ViewBinding): TextView
    fun getDividerView(binding: ViewBinding): View
    fun bindTags(binding: ViewBinding, tags: List<String>)
    /**
     * Unlike bindTags, this works on any LinearLayout container and takes the text colour as a
     * String and the padding as an Int.
     */
    fun addTagViews(context: Context, container: LinearLayout, tags: List<String>, textColor: String, padding: Int)
}
