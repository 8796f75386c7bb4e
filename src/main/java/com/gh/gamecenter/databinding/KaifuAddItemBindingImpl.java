/*
 * Implements the kaifu_add_item bindings. Setters record a bit in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose inputs
 * changed. serverCalendar is registered as an observable in slot 0, so its property changes arrive
 * through onFieldChange and set finer bits that target single views. Two inverse listeners copy
 * edited text back into serverCalendar, and three click listeners pass taps to the callback. The
 * constructor's invalidateAll forces a complete first pass, which also attaches the listeners.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import ui.events.ViewItemCallback;

import app.download8.KaifuAddHelper;

import callback.ClickListener;

public class KaifuAddItemBindingImpl extends KaifuAddItemBinding implements ClickListener.Handler {

    /**
     * Both are null because the layout has no included layouts or extra ID-mapped views.
     * mapBindings therefore collects only the tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sparseIncludes;
    /**
     * Each ClickListener calls back into onClick with a fixed source ID: 2 for first name, 3 for
     * server name and 1 for time.
     */
    @Nullable
    public final View.OnClickListener firstNameClickListener;
    @Nullable
    public final View.OnClickListener serverNameClickListener;
    @Nullable
    public final View.OnClickListener timeClickListener;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Inverse binding: on each text change, the first-name field's text is copied into
     * serverCalendar.setFirstName. If no entity is set, the edit is not stored anywhere.
     */
    public InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstName = TextViewBindingAdapter.getTextString(firstNameEdit);
            ServerCalendarEntity serverCalendar = KaifuAddItemBindingImpl.this.serverCalendar;
            boolean serverCalendarJavaLangObjectNull = (serverCalendar) != (null);
            if (serverCalendarJavaLangObjectNull) {
                serverCalendar.setFirstName(firstName);
            }
        }
    };
    /**
     * Works the same way as firstNameWatcher, but writes the server-name field into setServerName.
     */
    public InverseBindingListener serverNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String serverName = TextViewBindingAdapter.getTextString(serverNameEdit);
            ServerCalendarEntity serverCalendar = KaifuAddItemBindingImpl.this.serverCalendar;
            boolean serverCalendarJavaLangObjectNull = (serverCalendar) != (null);
            if (serverCalendarJavaLangObjectNull) {
                serverCalendar.setServerName(serverName);
            }
        }
    };
    /**
     * dirtyFlags holds the pending-change bits. 0x1 means serverCalendar was replaced or its field
     * 0 changed. 0x2 means index changed and 0x4 means callback changed. 0x10, 0x20, 0x40 and 0x80
     * mark serverCalendar fields 9, 2, 4 and 8. 0x100 means a full invalidation. The initial -1
     * sets every bit, so hasPendingBindings reports true until the constructor narrows the value
     * to 0x100.
     */
    public long dirtyFlags = -1;

    static {
        includes = null;
        sparseIncludes = null;
    }

    public KaifuAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and gathers the 4 tagged views into an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseIncludes));
    }

    public KaifuAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is root, time, first name, server name. That is why indices 2, 3 and 1
        // feed the superclass's firstNameEdit, serverNameEdit and timeEdit parameters. The 1 is
        // the observable slot count, which serverCalendar uses.
        super(bindingComponent, root, 1, (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[1]);
        // mapBindings found these views by their tags. Clearing the tags leaves them free once
        // mapping is done.
        this.firstNameEdit.setTag(null);
        this.serverNameEdit.setTag(null);
        this.timeEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        this.firstNameClickListener = new ClickListener(this, 2);
        this.serverNameClickListener = new ClickListener(this, 3);
        this.timeClickListener = new ClickListener(this, 1);
        // Must run after the listeners are created, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is part of every mask executeBindings tests, so any
            // other pending bits would be redundant.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable IDs match those used in notifyPropertyChanged: 7 is index, 3 is
        // serverCalendar and 1 is callback; 5 goes to setFlag. Returning false tells the caller
        // that this layout does not take that variable.
        if (7 == variableId) {
            setIndex((Integer) variable);
        } else if (3 == variableId) {
            setServerCalendar((ServerCalendarEntity) variable);
        } else if (1 == variableId) {
            setCallback((ViewItemCallback) variable);
        } else if (5 == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable ViewItemCallback Callback) {
        this.callback = Callback;
        synchronized (this) {
            // callback is read only when a click arrives. Bit 0x4 matches no mask in
            // executeBindings, so setting it refreshes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setServerCalendar(@Nullable ServerCalendarEntity ServerCalendar) {
        // updateRegistration moves the slot-0 observer from the old entity to the new one.
        // Property changes on the current serverCalendar then reach onFieldChange.
        updateRegistration(0, ServerCalendar);
        this.serverCalendar = ServerCalendar;
        synchronized (this) {
            // 0x1 is in every mask that reads the entity, so replacing it refreshes the first-name
            // text, server-name text, time and data-mark colours.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.flag = Flag;
    }

    @Override
    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized (this) {
            // 0x2 drives focusability, hint colour, text colour and time display, since each of
            // these depends on index.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, serverCalendar, is registered. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeServerCalendar((ServerCalendarEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Maps an entity property change to a single bit; returning true asks the framework to rebind.
     * Example: fieldId 4 sets 0x40. 0x40 matches only the 0x141 mask and the outer 0x1f3, so only
     * the first-name text is re-read and set.
     */
    public final boolean onChangeServerCalendar(ServerCalendarEntity ServerCalendar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A setter that runs during binding
        // sets fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one consistent value even if a
        // setter runs meanwhile.
        Integer index = this.index;
        int index_unbox = 0;
        boolean flag_unbox = false;
        ServerCalendarEntity serverCalendar = this.serverCalendar;
        CharSequence serverCalendarFirstName = null;
        CharSequence serverCalendarServerName = null;
        int serverCalendarDataMark = 0;
        long serverCalendarTime = 0;
        boolean flag_unbox1 = false;
        int firstNameEdittimeEditServerCalendarJavaLangObjectNullDataMark = 0;
        if ((dirtyFlags & 0x133L) != 0) {
            // safeUnbox turns a null index into 0, so a null index is bound the same way as index
            // 0.
            index_unbox = ViewDataBinding.safeUnbox(index);
            if ((dirtyFlags & 0x102L) != 0) {

                // Index 0 is the special case. At index 0 the first-name and server-name fields
                // are not focusable and the server-name hint uses R.color.hint. Any other index
                // makes both focusable and uses R.color.title for the hint.
                flag_unbox1 = (index_unbox) == (0);
                if ((dirtyFlags & 0x102L) != 0) {
                    if (flag_unbox1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }

                flag_unbox = !flag_unbox1;
                if (flag_unbox1) {
                    firstNameEdittimeEditServerCalendarJavaLangObjectNullDataMark = ViewDataBinding.getColorFromResource(serverNameEdit, R.color.hint);
                } else {
                    firstNameEdittimeEditServerCalendarJavaLangObjectNullDataMark = ViewDataBinding.getColorFromResource(serverNameEdit, R.color.title);
                }
            }
        }
        // 0x1f3 is the union of the four per-property masks below. Example: after setIndex alone,
        // the flags are 0x2. The 0x113 and 0x123 blocks re-read time and data mark, while the
        // 0x141 and 0x181 blocks skip, so the name texts are left untouched.
        if ((dirtyFlags & 0x1f3L) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {

                // With a null entity the locals keep their defaults: null text, and 0 for time and
                // data mark.
                if (serverCalendar != null) {
                    serverCalendarFirstName = serverCalendar.getFirstName();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (serverCalendar != null) {
                    serverCalendarServerName = serverCalendar.getServerName();
                }
            }
            // Time is re-read when the entity is replaced, when its field 9 changes (0x10), or
            // when index changes, because bindKaiFuTime takes both time and index.
            if ((dirtyFlags & 0x113L) != 0) {

                if (serverCalendar != null) {
                    serverCalendarTime = serverCalendar.getTime();
                }
            }
            if ((dirtyFlags & 0x123L) != 0) {

                if (serverCalendar != null) {
                    serverCalendarDataMark = serverCalendar.getDataMark();
                }
            }
        }
        // Applies the focusability and hint colour computed above. It runs only under the same
        // 0x102 mask, so those locals are always set when used here.
        if ((dirtyFlags & 0x102L) != 0) {
            this.firstNameEdit.setFocusable(flag_unbox);
            this.serverNameEdit.setFocusable(flag_unbox);
            this.serverNameEdit.setHintTextColor(firstNameEdittimeEditServerCalendarJavaLangObjectNullDataMark);

        }
        // The click listeners and text watchers are attached only on a 0x100 pass, which follows
        // invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstNameEdit.setOnClickListener(firstNameClickListener);
            // The before, on and after callbacks are null, so only the inverse listener is
            // attached, and it runs on text changes.
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, firstNameWatcher);
            this.serverNameEdit.setOnClickListener(serverNameClickListener);
            TextViewBindingAdapter.setTextWatcher(this.serverNameEdit, null, null, null, serverNameWatcher);
            this.timeEdit.setOnClickListener(timeClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameEdit, serverCalendarFirstName);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            // All three fields are recoloured from the same data mark and index, so their colours
            // always change together.
            KaifuAddHelper.bindKaiFuTextColor(this.firstNameEdit, serverCalendarDataMark, index_unbox);
            KaifuAddHelper.bindKaiFuTextColor(this.serverNameEdit, serverCalendarDataMark, index_unbox);
            KaifuAddHelper.bindKaiFuTextColor(this.timeEdit, serverCalendarDataMark, index_unbox);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.serverNameEdit, serverCalendarServerName);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            // Runs on the same 0x113 mask that loaded serverCalendarTime, so the time is never
            // formatted from a stale local.
            KaifuAddHelper.bindKaiFuTime(this.timeEdit, serverCalendarTime, index_unbox);
        }
    }

    // Every click source forwards the view and the current index to the callback
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // The source IDs come from the constructor's ClickListeners: 1 for time, 2 for first name,
        // 3 for server name.
        switch (sourceId) {
            case 1: {
                boolean callbackJavaLangObjectNull = false;
                android.view.View view = callbackArg0;
                ViewItemCallback callback = this.callback;
                // index is passed as it is and may be null, unlike executeBindings, which unboxes
                // null to 0.
                java.lang.Integer index = this.index;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    // Clicks made before any callback is set are ignored.
                    callback.onViewBound(view, index);
                }
                break;
            }
            case 2: {
                boolean callbackJavaLangObjectNull = false;
                android.view.View view = callbackArg0;
                ViewItemCallback callback = this.callback;
                java.lang.Integer index = this.index;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onViewBound(view, index);
                }
                break;
            }
            case 3: {
                boolean callbackJavaLangObjectNull = false;
                android.view.View view = callbackArg0;
                ViewItemCallback callback = this.callback;
                java.lang.Integer index = this.index;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onViewBound(view, index);
                }
                break;
            }
        }
    }
}
