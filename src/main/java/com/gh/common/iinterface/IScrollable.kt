package com.gh.common.iinterface

interface IScrollable {
    /**
     * Implementers return their content to its first scroll position.
     */
    fun scrollToTop()

    /** Reloads the content shown now (the community tab tapped again); nothing by default. */
    fun refreshPage() {}
}
