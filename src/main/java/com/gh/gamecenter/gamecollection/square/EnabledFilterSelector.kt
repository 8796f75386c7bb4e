package com.gh.gamecenter.gamecollection.square

import banner.BannerItem

object EnabledFilterSelector: (BannerItem) -> Boolean {
    /**
     * This predicate keeps only items whose isEnabled is true.
     */
    override fun invoke(it: BannerItem) = it.isEnabled
}
