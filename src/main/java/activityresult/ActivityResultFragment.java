/*
 * Launches activities for a result from a retained fragment and routes each result back by request
 * code, either to an RxJava PublishSubject or to an ActivityResultCallback. startForResult and
 * startWithCallback take the current requestCode, register their receiver under it in the matching
 * SparseArray, start the activity and advance the counter. onActivityResult looks the returned
 * code up in both arrays, delivers to whatever it finds, then removes both entries.
 */
package activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityResultFragment extends Fragment {

    @NotNull
    public final SparseArray<PublishSubject<ActivityResult>> subjects = new SparseArray<>();
    @NotNull
    public final SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();
    /**
     * Next request code to hand out. It starts at 1000 and only grows, so the first launch uses
     * 1000 and the next uses 1001.
     */
    public int requestCode = 1000;

    @NotNull
    public Observable<ActivityResult> startForResult(@NotNull final Intent intent) {
        PublishSubject<ActivityResult> subject = PublishSubject.create(); // 把result返回

        // 订阅时按照 requestCode 把 subject 存进数组并启动 Activity，结果在 onActivityResult() 里分发
        return subject.doOnSubscribe(disposable -> {
            // Nothing is stored or launched until the observable is subscribed, and each new
            // subscription launches again under a fresh code.
            subjects.put(requestCode, subject);
            startActivityForResult(intent, requestCode);
            requestCode++;
        });

    }

    /**
     * Registers the callback and launches at once, unlike startForResult, which waits for a
     * subscriber.
     */
    public void startWithCallback(@NotNull final Intent intent, @NotNull final ActivityResultCallback callback) {
        this.callbacks.put(this.requestCode, callback);
        this.startActivityForResult(intent, this.requestCode);
        ++this.requestCode;
    }

    /*
    代码重点 ：onActivityResult()方法用 requestCode 匹配初始化在数组中的 subject 对象 ，
              然后把 resultCode 和 data 封装成 ActivityResult 分发回 onNext() 处
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The subject completes right after its single onNext, so subscribers finish after one
        // result.
        PublishSubject<ActivityResult> subject = this.subjects.get(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResult(resultCode, data)); // onNext 数据流
            subject.onComplete(); //唯一一次通知
        }

        // Both entries are removed whether or not a receiver was found, so a repeated result for
        // the same code reaches nobody.
        this.subjects.remove(requestCode);
        ActivityResultCallback callback = this.callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }

        this.callbacks.remove(requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps both arrays and the counter across configuration changes,
        // so pending results still find their receivers.
        this.setRetainInstance(true);
    }


}
