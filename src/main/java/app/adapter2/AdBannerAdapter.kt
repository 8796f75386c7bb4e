/*
 * Shows advertisement images in a RecyclerView banner whose list never ends when there is more
 * than one ad. Each adapter position maps back onto the ads list by taking it modulo the list
 * size. Clicks report that wrapped index through onItemClick, not the raw adapter position.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.SettingsEntity

class AdBannerAdapter(private val ads: ArrayList<SettingsEntity.Advertisement> = arrayListOf(),
                      private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ad_banner, parent, false)
        return AdBannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end wrap around: with 3 ads, position 7 binds ads[7 % 3] = ads[1].
        // This is only reached when the item count is above zero, so ads.size is never zero here.
        val adEntity = this.ads[position % ads.size] // 获取对应的广告项

        // 使用 ImageUtils 加载广告图片
        ImageUtils.loadImage(holder.itemView as SimpleDraweeView, adEntity.image)

        // 设置点击事件
        holder.itemView.setOnClickListener {
            onItemClick(position % ads.size)
        }
    }

    override fun getItemCount(): Int {
        // One ad gives a count of 1, so it does not loop, and an empty list gives 0, so nothing is
        // bound.
        return if (this.ads.size > 1) Int.MAX_VALUE else this.ads.size  // 当广告条目大于 1 时，设置为无限循环
    }

    // ViewHolder 类，用于管理视图
    class AdBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
