package com.gh.common.exposure

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Turns a list's scroll positions into exposures: a visible range is handed on once the list has
 * rested on it for THROTTLE_MILLIS, and the same range is not handed on twice in a row. A pause ends
 * the current run, so the same range counts again after the page comes back.
 */
class ExposureTracker(
    private val onVisible: Consumer<VisibleRange>,
    private val onError: Consumer<Throwable>,
    private val onFiltered: (VisibleRange) -> Unit
) {
    data class VisibleRange(val first: Int, val last: Int)

    private val ranges = PublishSubject.create<VisibleRange>()
    private var disposable: Disposable? = null

    fun onScroll(range: VisibleRange) {
        if (disposable == null) {
            disposable = ranges
                .debounce(THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onVisible.accept(it)
                    onFiltered(it)
                }, onError)
        }
        ranges.onNext(range)
    }

    fun onPaused() {
        disposable?.dispose()
        disposable = null
    }

    companion object {
        const val THROTTLE_MILLIS = 300L
    }
}
