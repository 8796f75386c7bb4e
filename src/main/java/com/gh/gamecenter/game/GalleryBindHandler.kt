/*
 * Binds a gallery topic into its view holder once the async cell is ready. It also installs a
 * click listener that opens the topic and sends a tracking event. Exposure events produced during
 * binding are gathered into itemData through a GalleryExposureCollector.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.game.gallery.GameGalleryViewHolder
import app.analytics.GameRouter
import kc.FollowManager
import helper.AnalyticsTracker

/**
 * 游戏图集的绑定处理
 */
class GalleryBindHandler(
    private val itemData: FollowManager,
    private val holder: GameGalleryViewHolder,
    private val adapter: GameFragmentAdapter
) : Function1<AsyncCell, Unit> {

    override fun invoke(cell: AsyncCell) {
        // Both gallerySubject and the cell's binding are asserted non-null, so running this before
        // they are set throws.
        val galleryGameSubject = itemData.gallerySubject!!
        holder.bind(galleryGameSubject, holder.asyncCell.binding!!, adapter.basicExposureSource, GalleryExposureCollector(itemData))
        // The listener captures the subject read at bind time. A tap reports the block page
        // business, opens the topic with its title, id and topicExtra, then tracks the collection,
        // passing the title and the subject id twice each.
        holder.asyncCell.binding?.root?.setOnClickListener { view ->
            adapter.reportBlockPageBusiness()
            LinkRouter.openTopic(
                view.context, galleryGameSubject.title.orEmpty(), galleryGameSubject.subjectId, "(游戏-专题)", null, galleryGameSubject.topicExtra
            )
            AnalyticsTracker.trackShowCollection(
                "显示图集",
                galleryGameSubject.subjectId.orEmpty(),
                galleryGameSubject.title.orEmpty(),
                galleryGameSubject.title.orEmpty(),
                "column",
                galleryGameSubject.subjectId.orEmpty(),
                "板块",
                adapter.gameViewModel.subjectRecommend?.topicType.orEmpty()
            )
        }

    }

}
