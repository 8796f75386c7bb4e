package com.gh.gamecenter.core.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider
import androidx.viewbinding.ViewBinding

interface IConcernArticleUtilsProvider : IProvider {
    /**
     * The other methods take the binding returned here, so create it first and pass that same
     * instance.
     */
    fun createViewBinding(parent: ViewGroup): c_2
    fun bindViewHolder(binding: c_2)
    fun getTitleView(binding: c_2): TextView
    fun getContentView(binding: c_2): TextView
    fun getTimeView(binding: c_2): TextView
    fun getAuthorView(binding: c_2): TextView
    fun getLikeView(binding: c_2): TextView
    fun getCommentView(binding: c_2): TextView
    fun getDividerView(binding: c_2): View
    fun bindTags(binding: c_2, tags: List<String>)
    /**
     * Unlike bindTags, this needs a Context and a target container. Text colour comes as a String.
     */
    fun addTagViews(context: Context, container: LinearLayout, tags: List<String>, textColor: String, padding: Int)
}
