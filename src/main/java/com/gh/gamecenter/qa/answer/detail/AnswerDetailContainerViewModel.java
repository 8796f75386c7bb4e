/*
 * Holds state shared by the answer detail pages: the answer ids in the order they were added, plus
 * LiveData signals for a new id, the page state and a request to move between answers. addId
 * appends an id and then signals through addedLiveData, so observers read the new entry from ids.
 * showContent and showError post the page state, and showPreviousAnswer and showNextAnswer post a
 * step of -1 or 1 through a main-thread handler.
 */
package com.gh.gamecenter.qa.answer.detail;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class AnswerDetailContainerViewModel extends ViewModel {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * showContent and showError post the literals 1 and 2, so these constants must keep those
     * values.
     */
    public static final int STATE_CONTENT = 1;
    public static final int STATE_ERROR = 2;

    @NotNull
    public MutableLiveData<Boolean> addedLiveData;

    @NotNull
    public ArrayList<String> ids;

    @NotNull
    public MutableLiveData<Integer> stateLiveData;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AnswerDetailContainerViewModel() {
        this.ids = new ArrayList<>();
        this.stateLiveData = new MutableLiveData<>();
        this.addedLiveData = new MutableLiveData<>();
    }

    public final void addId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.ids.add(id);
        // postValue is allowed from any thread, but several adds posted before the main thread
        // runs reach observers as a single delivery.
        this.addedLiveData.postValue(Boolean.TRUE);
    }

    @NotNull
    public final ArrayList<String> getIds() {
        return this.ids;
    }

    @NotNull
    public final MutableLiveData<Boolean> getAddedLiveData() {
        return this.addedLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getStateLiveData() {
        return this.stateLiveData;
    }

    public final void setIds(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        // Replaces the list object itself, so code holding the old list from getIds no longer sees
        // later additions.
        this.ids = arrayList;
    }

    public final void setAddedLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        // Replacing a LiveData leaves observers attached to the old object, and they receive none
        // of its later posts.
        this.addedLiveData = mutableLiveData;
    }

    public final void setStateLiveData(@NotNull MutableLiveData<Integer> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.stateLiveData = mutableLiveData;
    }

    public final void showContent() {
        this.stateLiveData.postValue(1);
    }

    public final void showError() {
        this.stateLiveData.postValue(2);
    }

    /**
     * The answer the detail pages move to: -1 the previous id of ids, 1 the next; the host that
     * pages through the answers follows it.
     */
    @NotNull
    public final MutableLiveData<Integer> switchLiveData = new MutableLiveData<>();

    /**
     * Bound to the main looper so that setValue, which must run on the main thread, can be
     * triggered from any caller thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private void postSwitch(final int step) {
        // Each posted task calls setValue on its own, so two quick steps, for example next and
        // then next again, both reach observers instead of merging as postValue would.
        MAIN_HANDLER.post(() -> switchLiveData.setValue(step));
    }

    public final void showPreviousAnswer() {
        postSwitch(-1);
    }

    public final void showNextAnswer() {
        postSwitch(1);
    }
}
