/*
 * Adapts ImageUtils' two-way listener to a SingleEmitter: a bitmap completes the Single, and the
 * second callback always fails it, whatever its Boolean is.
 */
package com.gh.gamecenter.personalhome.background

import android.graphics.Bitmap
import ui.events.PairListener
import io.reactivex.SingleEmitter

/**
 * 注意，Throwable是表示无法获取到bitmap
 */
internal class BitmapCallback(private val emitter: SingleEmitter<Bitmap>) : PairListener<Bitmap, Boolean> {
    override fun onFirst(first: Bitmap) {
        emitter.onSuccess(first)
    }

    override fun onSecond(errorValue: Boolean) {
        emitter.onError(Throwable("获取bitmap失败"))
    }
}
