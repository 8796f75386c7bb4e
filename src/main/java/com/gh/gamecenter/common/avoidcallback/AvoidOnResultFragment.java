/*
 * Starts activities for a result from inside a retained fragment and hands each result back to the
 * caller, either as a one-shot observable or as a callback. Both start paths share the requestCode
 * counter: the pending subject or callback is stored under the current code, the activity starts
 * with that code, and the counter then goes up, so each launch gets a new code. onActivityResult
 * looks the returned code up in both maps, delivers the result and removes the entries.
 */
package com.gh.gamecenter.common.avoidcallback;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.subjects.PublishSubject;

import result.ActivityResult;
import result.ResultCallback;

public final class AvoidOnResultFragment extends Fragment {

    @NotNull
    public final SparseArray<PublishSubject<ActivityResult>> subjects = new SparseArray<>();
    @NotNull
    public final SparseArray<ResultCallback> callbacks = new SparseArray<>();
    /**
     * First request code handed out; the first launch uses 1000, the next 1001, and so on.
     */
    public int requestCode = 1000;

    @NotNull
    public Observable<ActivityResult> startActivityForResultObservable(@NotNull Intent intent) {
        PublishSubject<ActivityResult> subject = PublishSubject.m8();

        // The activity is started only once the returned observable gets subscribed to
        Observable<ActivityResult> observable = subject.X1(disposable -> {
            // Registered before the activity starts so that onActivityResult, which arrives later,
            // finds the subject under the same code.
            AvoidOnResultFragment.this.subjects.put(AvoidOnResultFragment.this.requestCode, subject);
            AvoidOnResultFragment.this.startActivityForResult(intent, AvoidOnResultFragment.this.requestCode);
            AvoidOnResultFragment.this.requestCode += 1;
        });
        return observable;
    }

    public void startActivityForCallback(@NotNull Intent intent, @NotNull ResultCallback callback) {
        this.callbacks.put(this.requestCode, callback);
        this.startActivityForResult(intent, this.requestCode);
        ++this.requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublishSubject<ActivityResult> subject = this.subjects.get(requestCode);
        if (subject != null) {
            // One ActivityResult is emitted and the subject completes, so each subscriber gets
            // exactly one value.
            subject.onNext(new ActivityResult(resultCode, data));
            subject.onComplete();
        }

        // Entries are removed whether or not one was found, so each code is served once and a
        // repeated result for it finds nothing.
        this.subjects.remove(requestCode);
        ResultCallback callback = this.callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }

        this.callbacks.remove(requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps both maps and the counter through configuration changes of
        // the host, so pending results still reach their listeners.
        this.setRetainInstance(true);
    }
}
