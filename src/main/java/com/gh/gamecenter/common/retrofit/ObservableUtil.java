/*
 * Runs a source on a background scheduler and delivers its items to a consumer on the Android main
 * thread. latch holds back delivery of a single value until a CountDownLatch reaches zero.
 */
package com.gh.gamecenter.common.retrofit;

import java.util.concurrent.CountDownLatch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

public class ObservableUtil {
    public static <T> void computation(ObservableOnSubscribe<T> source, Consumer<T> consumer) {
        // A null consumer becomes a no-op, so subscribe still runs the source for its side
        // effects.
        if (consumer == null) {
            consumer = o -> {
            };
        }
        // No error consumer is passed, so an error from the source goes to RxJava's global error
        // handler.
        Observable.create(source)
                .subscribeOn(Schedulers.computation()) // 计算调度者
                .observeOn(AndroidSchedulers.mainThread()) // 线程调度
                .subscribe(consumer);
    }

    public static <T> void io(ObservableOnSubscribe<T> source, Consumer<T> consumer) {
        if (consumer == null) {
            consumer = o -> {
            };
        }
        Observable.create(source)
                .subscribeOn(Schedulers.io()) // io调度者
                .observeOn(AndroidSchedulers.mainThread()) // 线程调度
                .subscribe(consumer);
    }

    /**
     * 检查可以执行的needCheck数量,等待为0后再执行onSuccess
     *
     * @param needCheck 可以执行的数量
     * @param onSuccess 执行的接口
     */
    public static <T> CountDownLatch  latch(int needCheck, Consumer<T> onSuccess, T t1) {
        // Callers must call countDown needCheck times; with needCheck 0 the value is emitted at
        // once, and a negative count throws IllegalArgumentException.
        CountDownLatch startSignal = new CountDownLatch(needCheck);
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    startSignal.await();
                    emitter.onNext(t1);
                } catch (Throwable e) {
                    // On interrupt, the flag is restored and onNext is skipped, but onComplete
                    // below still runs.
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess);
        return startSignal;
    }
}
