/*
 * Binds one game of the download manager's ad subject for both IconMatrixAdapter and
 * SubjectAdapter. It builds one exposure event from the game and the given sources and queues it.
 * It then fills the icon and name and wires the download button and the row click, so that both
 * carry that same event. The optional tips animation and multi-version views are handed to the
 * shared download holder as given, null included.
 */
package app.download

import android.content.Context
import android.view.View
import android.widget.TextView
import app.analytics.DownloadItemUtils
import app.exposure.ExposureManager
import com.airbnb.lottie.LottieAnimationView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.feature.view.GameIconView
import viewholder.GameItemHolder

/**
 * One game of the download manager's ad subject: icon, name, download button and its state, an
 * exposure event from the subject's sources, and the detail page on click.
 */
internal object AdSubjectGameBinder {
    fun bind(
        context: Context,
        game: GameEntity,
        entrance: String,
        exposureSources: List<ExposureSource>,
        root: View,
        icon: GameIconView,
        name: TextView,
        button: DownloadButton,
        tipsLottie: LottieAnimationView?,
        multiVersionText: TextView?,
    ) {
        // Each bind makes and queues a new event, so a row that is bound again queues another
        // exposure.
        val event = ExposureEvent.createEvent(game, exposureSources)
        ExposureManager.instance.enqueue(event)
        icon.displayGameIcon(game)
        name.text = game.name
        DownloadItemUtils.setupDownloadClick(context, button, game, entrance, "其他", entrance, event)
        // GameItemHolder gathers the row's views, so DownloadItemUtils can redraw the button and
        // its extras for the game's download state.
        DownloadItemUtils.bindDownloadHolder(context, game, GameItemHolder(root).apply {
            iconView = icon
            nameView = name
            downloadButton = button
            lottieView = tipsLottie
            tagView = multiVersionText
        })
        root.setOnClickListener { GameDetailActivity.startGameDetailActivity(context, game, entrance, event) }
    }
}
