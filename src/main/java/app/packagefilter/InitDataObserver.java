package app.packagefilter;

import l90.n0_2;

/**
 * Init result observer: success clears the loading flag so that initData can run again.
 */
public final class InitDataObserver implements n0_2 {
    @Override
    public void onSubscribe(@sj0.l_2 q90.c_2 disposable) {
    }

    @Override
    public void onSuccess(@sj0.l_2 Object obj) {
        PackageRepository.setLoading(false);
    }

    @Override
    public void onError(@sj0.l_2 Throwable th) {
    }
}
