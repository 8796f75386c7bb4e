/*
 * Holds the optional content of one home-feed entry on top of LegacyHomeItemData: slide and
 * recommend lists, comment entries, an attached content block, a divider value and an untyped
 * payload. Equality, hashing and text form are all built from exactly these six constructor
 * fields.
 */
package com.gh.gamecenter.home

import com.gh.gamecenter.entity.BravimexCommentEntity
import com.gh.gamecenter.entity.HomeContent
import com.gh.gamecenter.entity.HomeRecommend
import com.gh.gamecenter.entity.HomeSlide
import app.exposure.page.LegacyHomeItemData

class HomeItemData(
        var slides: List<HomeSlide>? = null,
        var recommends: List<HomeRecommend>? = null,
        var bravimex: List<BravimexCommentEntity>? = null,
        var attachGame: HomeContent? = null,
        val lineDivider: Float? = null,
        var unknownData: Any? = null,
) : LegacyHomeItemData() {


    /**
     * Two items are equal only when all six constructor fields are equal. Any state kept by
     * LegacyHomeItemData is not compared, so items that differ only there still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeItemData) return false

        if (slides != other.slides) return false
        if (recommends != other.recommends) return false
        if (bravimex != other.bravimex) return false
        if (attachGame != other.attachGame) return false
        if (lineDivider != other.lineDivider) return false
        if (unknownData != other.unknownData) return false

        return true
    }

    /**
     * Folds the same six fields that equals uses, counting null as 0 and multiplying by 31 at each
     * step, so equal items get equal hashes. For example, an item with every field null hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = slides?.hashCode() ?: 0
        result = 31 * result + (recommends?.hashCode() ?: 0)
        result = 31 * result + (bravimex?.hashCode() ?: 0)
        result = 31 * result + (attachGame?.hashCode() ?: 0)
        result = 31 * result + (lineDivider?.hashCode() ?: 0)
        result = 31 * result + (unknownData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeItemData(slides=$slides, recommends=$recommends, bravimex=$bravimex, attachGame=$attachGame, lineDivider=$lineDivider, unknownData=$unknownData)"
    }


}
