package app.packagefilter;

import io.reactivex.SingleObserver;

/**
 * Init result observer: success or error clears the loading flag so that initData can run again.
 */
public final class InitDataObserver implements SingleObserver {
    @Override
    public void onSubscribe(@org.jetbrains.annotations.NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull Object result) {
        PackageRepository.setLoading(false);
    }

    @Override
    public void onError(@org.jetbrains.annotations.NotNull Throwable th) {
        PackageRepository.setLoading(false);
    }
}
