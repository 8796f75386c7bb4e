/*
 * Reports a click on one ranking of a rank collection through two tracker calls, made in order:
 * one for the ranking and one for the game collection.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.entity.SubjectEntity
import kotlin.jvm.internal.Lambda
import helper.AnalyticsTracker

// Logs a click on a ranking of the rank collection
internal class SubjectExposureTracker(
    private val rankCollection: SubjectEntity,
    private val adapter: GameFragmentAdapter
) : Lambda<Unit>(2), (SubjectEntity, Int) -> Unit {

    /**
     * Every null name or id is sent as "".
     */
    override fun invoke(subject: SubjectEntity, position: Int) {
        AnalyticsTracker.logRankCollectionClick(
            subject.name ?: "",
            subject.id ?: "",
            rankCollection.name ?: "",
            rankCollection.id ?: "",
            "\u7248\u5757",
            adapter.viewModel.blockData?.text ?: ""
        )
        // Only this call receives the clicked position.
        AnalyticsTracker.logGameCollectionClick(
            "\u7248\u5757",
            adapter.viewModel.blockData?.name ?: "",
            adapter.viewModel.blockData?.id ?: "",
            rankCollection.name ?: "",
            rankCollection.id ?: "",
            position,
            subject.name ?: "",
            subject.id ?: "",
            "\u6e38\u620f\u4e13\u9898"
        )
    }
}
