/*
 * Runs an OnSubscribe body off the main thread and hands each emitted value to onNext on the
 * Android main thread. computation uses the computation scheduler for CPU-bound work, and io uses
 * the io scheduler for network and blocking work. Each call subscribes immediately.
 */
package com.gh.gamecenter.retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ObservableUtil {

    /**
     * 耗时操作(Schedulers.computation)
     */
    public static <T> void computation(Observable.OnSubscribe<T> onSubscribe, Action1<T> onNext) {
        Action1<T> onNext1 = onNext;
        // A null onNext becomes a no-op action, so the work still runs when the caller needs no
        // result.
        if (onNext1 == null) {
            onNext1 = new Action1<T>() {
                @Override
                public void call(T t) {
                }
            };
        }
        Observable.create(onSubscribe)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext1);
    }

    /**
     * 网络+处理耗时操作(Schedulers.io)
     */
    public static <T> void io(Observable.OnSubscribe<T> onSubscribe, Action1<T> onNext) {
        Action1<T> onNext1 = onNext;
        // Same no-op substitution as in computation.
        if (onNext1 == null) {
            onNext1 = new Action1<T>() {
                @Override
                public void call(T t) {
                }
            };
        }
        Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext1);
    }

}
