/*
 * Shows ad images as an endless carousel. With two or more ads, the item count is reported as
 * Int.MAX_VALUE. Every position wraps onto the list with modulo, and clicks report the wrapped
 * index to the callback.
 */
package com.gh.gamecenter.video.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.SettingsEntity

class AdBannerAdapter(var mDatas: ArrayList<SettingsEntity.Advertisement> = arrayListOf(), var mOnItemClick: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        val size = mDatas.size
        // A single ad or an empty list keeps its real size, so it does not loop. Example: with 3
        // ads, position 7 binds and reports ad 7 % 3 = 1.
        return if (size > 1) Int.MAX_VALUE else size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ad = mDatas[position % mDatas.size]
        ImageUtils.display(holder.itemView as SimpleDraweeView, ad.image)
        holder.itemView.setOnClickListener { mOnItemClick.invoke(position % mDatas.size) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ad_banner, parent, false)) {}
    }
}
