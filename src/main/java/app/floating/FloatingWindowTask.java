/*
 * Holds the current floating-window entities and publishes them through LiveData when the task's
 * turn in the handler chain comes. replaceData swaps in new entities and recomputes the numeric
 * state. tryHandle then posts the list in state 2, or calls removeAndNotify in state 1.
 * dismissIfShown lets callers drop the task while it is in state 2 or 4.
 */
package app.floating;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.FloatingWindowEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import app.event.Event;

public final class FloatingWindowTask extends PriorityChainHandler {
    @NonNull
    public final ArrayList<FloatingWindowEntity> floatingWindows;
    @NonNull
    public final MutableLiveData<Event<ArrayList<FloatingWindowEntity>>> mutableWindows;
    @NonNull
    public final LiveData<Event<ArrayList<FloatingWindowEntity>>> windows;

    public FloatingWindowTask(final int priority) {
        super(priority);
        this.floatingWindows = new ArrayList<>();
        this.mutableWindows = new MutableLiveData<>();
        this.windows = mutableWindows;
    }

    @Override
    public boolean tryHandle() {
        final int state = this.getState();
        // Any state other than 1 or 2 leaves the task in place and reports false.
        if (state != 1) {
            if (state != 2) {
                return false;
            } else {
                // postValue may be called off the main thread, and the posted event wraps the
                // field's own list object.
                this.mutableWindows.postValue(new Event<>(this.floatingWindows));
                return true;
            }
        } else {
            this.removeAndNotify();
            return false;
        }
    }

    public final void dismissIfShown() {
        if (this.getState() == 4 || this.getState() == 2) {
            this.removeAndNotify();
        }
    }

    public final void updateState() {
        // From state 0, replaceData with two entries sets state 2 and calls advance, while an
        // empty list removes the task instead.
        if (this.getState() == 0) {
            if (!this.floatingWindows.isEmpty()) {
                this.setState(2);
                this.advance();
            } else {
                this.removeAndNotify();
            }

        } else if (!this.floatingWindows.isEmpty()) {
            this.setState(2);
        } else {
            this.setState(1);
        }
    }

    @NonNull
    public final LiveData<Event<ArrayList<FloatingWindowEntity>>> getWindows() {
        return this.windows;
    }

    public final void replaceData(@NonNull final List<FloatingWindowEntity> newData) {
        this.floatingWindows.clear();
        this.floatingWindows.addAll(newData);
        this.updateState();
    }
}
