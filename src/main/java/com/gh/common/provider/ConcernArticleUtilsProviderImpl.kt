/*
 * Supplies the article row for a concern feed under an ARouter service path. It inflates a
 * RecyclerGameArticleBinding, restyles it on each bind, fills its image grid, and returns its
 * individual views, so other modules can fill the row without knowing the binding class. Callers
 * should create the binding with createViewBinding first. bindViewHolder and bindImages do nothing
 * for any other binding type, while every getter casts and throws ClassCastException. When an
 * image is tapped, ImageClickHandler opens the image viewer.
 */
package com.gh.common.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.common.view.ImageContainerView
import com.gh.gamecenter.R
import com.gh.gamecenter.core.provider.IConcernArticleUtilsProvider
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding
import utils.TagUtils

@Route(path = "/services/concernArticleUtils", name = "ConcernArticleUtils暴露服务")
class ConcernArticleUtilsProviderImpl : IConcernArticleUtilsProvider {
    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        // attachToRoot is false, so the RecyclerView adds the row itself; parent only supplies the
        // context and layout params.
        return RecyclerGameArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun addTagViews(context: Context, linearLayout: LinearLayout, list: MutableList<String>, entrance: String, row: Int) {
        // Delegates straight to TagUtils.addTags, passing entrance and row through unchanged.
        TagUtils.addTags(context, linearLayout, list, entrance, row)
    }

    override fun init(context: Context?) {
        // no-op
    }

    override fun bindViewHolder(binding: ViewBinding) {
        if (binding is RecyclerGameArticleBinding) {
            val context = binding.root.context
            // Background and colours are resolved on every bind through the row's own context, so
            // they follow whatever resources that context currently resolves to, for example
            // night-mode values.
            binding.root.background =
                ContextCompat.getDrawable(context, R.drawable.reuse_listview_item_style)
            binding.tvGameName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_primary
                )
            )
            binding.tvTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_tertiary
                )
            )
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_primary
                )
            )
            binding.tvDescription.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_secondary
                )
            )
            binding.tvComment.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary))
            binding.tvShare.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_tertiary
                )
            )
        }
    }

    override fun bindImages(binding: ViewBinding, img: MutableList<String>) {
        if (binding is RecyclerGameArticleBinding) {
            // Each URL is wrapped with the same fixed arguments 3 and 2, keeping the order of img.
            val items = img.map { ImageContainerView.Data.Item(it, 3, 2) }
            // The last flag is true only when at least one image exists; an empty img list gives
            // no items and false.
            val data = ImageContainerView.Data("", false, items, null, items.isNotEmpty())
            binding.imgContainerView.bindData(
                data,
                ImageClickHandler(binding)
            )
        }
    }

    override fun getTitleView(binding: ViewBinding): TextView {
        // Unchecked cast: a binding not made by createViewBinding throws ClassCastException here,
        // and the same holds for every getter below.
        return (binding as RecyclerGameArticleBinding).tvTitle
    }

    override fun getTimeView(binding: ViewBinding): TextView {
        return (binding as RecyclerGameArticleBinding).tvTime
    }

    override fun getCommentView(binding: ViewBinding): TextView {
        return (binding as RecyclerGameArticleBinding).tvComment
    }

    override fun getShareView(binding: ViewBinding): TextView {
        return (binding as RecyclerGameArticleBinding).tvShare
    }

    override fun getContentView(binding: ViewBinding): TextView {
        return (binding as RecyclerGameArticleBinding).tvDescription
    }

    override fun getIconView(binding: ViewBinding): View {
        return (binding as RecyclerGameArticleBinding).ivIcon
    }

    override fun getGameNameView(binding: ViewBinding): TextView {
        return (binding as RecyclerGameArticleBinding).tvGameName
    }
}
