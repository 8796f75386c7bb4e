/*
 * Supplies a new SearchConfig built from 24 on each call.
 */
package com.gh.gamecenter.wrapper

import kotlin.jvm.internal.Lambda
import util.SearchConfig

object DefaultSearchConfigProvider : Lambda<SearchConfig>(0), Function0<SearchConfig> {
    override fun invoke() = SearchConfig(24)
}
