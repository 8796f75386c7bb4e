package app.community

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter3.RecyclingPagerAdapter
import app.analytics.GameRouter
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.entity.ForumBannerEntity

/**
 * The banner pager of the forum tab (ForumFragment). With more than one banner it loops: the
 * pager gets Int.MAX_VALUE pages and page p shows banners[p % size]. A page shows the banner's
 * image (its title stands outside the pager) and a tap opens the banner's link.
 */
class ForumBannerAdapter(
    private val context: Context,
    private var banners: List<ForumBannerEntity>
) : RecyclingPagerAdapter() {

    private val isLoop: Boolean
        get() = banners.size > 1

    override fun getCount(): Int = if (isLoop) Int.MAX_VALUE else banners.size

    fun getRealPosition(position: Int): Int = if (isLoop) position % banners.size else position

    override fun createView(position: Int, convertView: View?, container: ViewGroup?): View {
        val view = convertView ?: View.inflate(context, R.layout.banner_viewpager_item, null)
        val banner = banners[getRealPosition(position)]
        ImageUtils.display(view.findViewById<SimpleDraweeView>(R.id.image), banner.image)
        view.setOnClickListener {
            GameRouter.openLink(context, banner.link, "社区-论坛-轮播图", "")
        }
        return view
    }

    /** Shows a new banner list in place of the current one (ForumFragment after a reload). */
    fun updateBanners(banners: List<ForumBannerEntity>) {
        this.banners = banners
        notifyDataSetChanged()
    }
}
