/*
 * Keeps a list of selected answer ids and two LiveData signals: changedLiveData is posted true
 * whenever an id is added, and stateLiveData carries STATE_UP (1) or STATE_DOWN (2). The setters
 * swap the list or LiveData references without posting anything, so only addSelectedId signals a
 * change to the list.
 */
package app.answer2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnswerSelectionViewModel extends ViewModel {
    public static final int STATE_DOWN = 2;
    public static final int STATE_UP = 1;
    @NotNull
    public static final Companion Companion;

    @NotNull
    public ArrayList<String> selectedIds;
    @NotNull
    public MutableLiveData<Integer> stateLiveData;
    @NotNull
    public MutableLiveData<Boolean> changedLiveData;

    static {
        // Companion holds no members; it is only created here.
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public AnswerSelectionViewModel() {
        selectedIds = new ArrayList<>();
        stateLiveData = new MutableLiveData<>();
        changedLiveData = new MutableLiveData<>();
    }
    
    /**
     * 添加一个已选中的 ID
     * @param id 要添加的 ID
     */
    public final void addSelectedId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");

        // There is no duplicate check, so adding the same id twice stores it twice.
        selectedIds.add(id);
        // postValue can be called from any thread; several posts made before delivery may reach
        // observers as a single value.
        changedLiveData.postValue(true);
    }

    @NotNull
    public final ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    @NotNull
    public final MutableLiveData<Boolean> getChangedLiveData() {
        return changedLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * 设置已选中的 ID 列表
     */
    public final void setSelectedIds(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        // Replaces the list reference and posts no change signal, unlike addSelectedId.
        selectedIds = arrayList;
    }

    /**
     * 设置选中变化的 LiveData
     */
    public final void setChangedLiveData(@NotNull MutableLiveData<Boolean> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        // Observers attached to the old instance receive nothing posted to the new one.
        changedLiveData = liveData;
    }

    public final void setStateDown() {
        // Posts 2; setStateUp posts 1 to the same LiveData, so observers see only the latest
        // direction.
        stateLiveData.postValue(STATE_DOWN);
    }

    public final void setStateLiveData(@NotNull MutableLiveData<Integer> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        stateLiveData = liveData;
    }

    public final void setStateUp() {
        stateLiveData.postValue(STATE_UP);
    }

}
