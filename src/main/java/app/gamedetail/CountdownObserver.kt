/*
 * Gets each tick of a countdown; once the tick reaches totalSeconds, it updates the fragment's
 * countdown view and disposes the subscription held in ref.
 */
package app.gamedetail

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * 倒计时结束时释放订阅。
 */
class CountdownObserver(
    private val totalSeconds: Long,
    private val ref: Ref.ObjectRef<Disposable?>,
    private val fragment: GameDetailWrapperFragment,
) : (Long) -> Unit {
    override fun invoke(second: Long) {
        // second < totalSeconds 时不处理
        if (second < totalSeconds) return

        // 倒计时完成，收敛订阅
        fragment.setCountdownVisible()
        // element may be null, in which case nothing is disposed; the isDisposed check skips a
        // second dispose.
        ref.element?.let { disposable ->
            if (!disposable.isDisposed) disposable.dispose()
        }
    }
}
