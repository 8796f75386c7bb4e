/*
 * Turns the page a vertical slide card is showing into exposure events for the games on that page,
 * shifted past the adapter's header rows. Each game on the page gets the subject's subjectTag and
 * an event of type EXPOSURE. The events are attached to the games and collected both per page and
 * overall.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.GameVerticalSlideItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.vertical.GameVerticalAdapter
import za.ExposureType

/**
 * 滑动卡片滑动时的曝光动作
 *
 * 基本逻辑是：当滑动到某一页时，把这一页里的所有列表内容创建为ExposureEvent对象，
 * 并加入到需要曝光的列表中
 */
class VerticalSlideExposureAction(
    private val binding: GameVerticalSlideItemBinding,
    private val verticalSlide: SubjectEntity,
    private val listExposureEventList: ArrayList<ExposureEvent>,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The cast requires the recycler view's adapter to be a GameVerticalAdapter, and gameList
        // and subjectId are asserted non-null; otherwise this throws.
        val verticalAdapter = binding.recyclerView.adapter as GameVerticalAdapter
        val list = verticalSlide.gameList!!
        listExposureEventList.clear()
        // Example: page 1, pageSize 4, headerOffset 1 and 7 games give start 5 and end 7, so games
        // 5 and 6 are exposed.
        var i = index * verticalSlide.pageSize + verticalAdapter.headerOffset
        val size = if (i + verticalSlide.pageSize >= list.size) {
            list.size
        } else {
            i + verticalSlide.pageSize
        }
        while (i < size) {
            val exposureEvent1 = ExposureEvent.createEvent(
                list[i].apply {
                    subjectTag = verticalSlide.subjectTag
                },
                adapter.basicExposureSource,
                listOf(ExposureSource("专题", verticalSlide.subjectId!!)),
                null,
                ExposureType.EXPOSURE
            )
            list[i].exposureEvent = exposureEvent1
            listExposureEventList.add(exposureEvent1)
            i++
        }
        // The per-page list was cleared at the start, but the overall list keeps earlier pages,
        // and revisiting a page appends its events again.
        exposureEventList.addAll(listExposureEventList)
    }
}
