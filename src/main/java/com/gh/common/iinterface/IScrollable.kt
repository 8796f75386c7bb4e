package com.gh.common.iinterface

interface IScrollable {
    /**
     * Implementers return their content to its first scroll position.
     */
    fun scrollToTop()
}
