package com.gh.gamecenter.entity

/**
 * The block a link opens, from the link's block id and the block template's name and title
 * (C3 DefaultUrlHandler's block links): Kotlin callers build it as
 * SubjectRecommendEntity(link, mouldName = .., mouldTitle = ..), which the Java entity's
 * constructors cannot take. The title is the block's text, as the block page shows it.
 */
fun SubjectRecommendEntity(link: String?, mouldName: String? = null, mouldTitle: String? = null): SubjectRecommendEntity =
    SubjectRecommendEntity().apply {
        this.link = link
        name = mouldName
        text = mouldTitle
    }
