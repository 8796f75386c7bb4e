/*
 * Abstract data-binding class for kaifu_add_item. It holds three EditText views plus four bindable
 * variables: callback, flag, index and serverCalendar. The concrete subclass supplies the setters.
 * Inflation and binding delegate to ViewDataBinding with this layout's ID, and the result is cast
 * to this type.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import ui.events.ViewItemCallback;

public abstract class KaifuAddItemBinding extends ViewDataBinding {
    /**
     * The getters read the public fields directly. They return whatever was last assigned,
     * including null before any setter has run.
     */
    @Nullable
    public ViewItemCallback getCallback() {
        return this.callback;
    }

    /**
     * Each setter is abstract, so the implementation decides which change bits it records and
     * whether it schedules a rebind.
     */
    public abstract void setCallback(@Nullable ViewItemCallback callback);

    @Nullable
    public ServerCalendarEntity getServerCalendar() {
        return this.serverCalendar;
    }

    public abstract void setServerCalendar(@Nullable ServerCalendarEntity serverCalendar);

    @Nullable
    public Boolean getFlag() {
        return this.flag;
    }

    public abstract void setFlag(@Nullable Boolean flag);

    @Nullable
    public Integer getIndex() {
        return this.index;
    }

    public abstract void setIndex(@Nullable Integer index);

    /**
     * The bindable fields are public and mutable. Assigning one directly bypasses its setter, so
     * no rebind is scheduled and the views keep their old state.
     */
    @Bindable
    public ViewItemCallback callback;
    @NonNull
    public final EditText firstNameEdit;
    @Bindable
    public Boolean flag;
    @Bindable
    public Integer index;
    @NonNull
    public final EditText serverNameEdit;
    @Bindable
    public ServerCalendarEntity serverCalendar;
    @NonNull
    public final EditText timeEdit;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to reserve for change
     * listeners. The implementation passes 1.
     */
    public KaifuAddItemBinding(Object bindingComponent, View root, int localFieldCount, EditText firstNameEdit,
            EditText serverNameEdit, EditText timeEdit) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameEdit = firstNameEdit;
        this.serverNameEdit = serverNameEdit;
        this.timeEdit = timeEdit;
    }

    @NonNull
    public static KaifuAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns the app-wide DataBindingComponent, which can be null when
        // none has been set.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KaifuAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateComponentInto(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KaifuAddItemBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached: the parent is null and attach is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.kaifu_add_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static KaifuAddItemBinding inflateComponentInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated root is added to parent during inflation, so
        // parent must be non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.kaifu_add_item, parent, attachToParent, component);
    }

    public static KaifuAddItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KaifuAddItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from kaifu_add_item, since that layout ID is what
        // is passed to ViewDataBinding.bind.
        return (KaifuAddItemBinding) ViewDataBinding.bind(component, view, R.layout.kaifu_add_item);
    }
}
