/*
 * Concrete binding for the help container layout, with 12 slots: the root frame layout in slot 0,
 * two included state layouts in slots 1 and 2, and the rest found by view id. It has no
 * expressions of its own: b() only clears its flags and passes both included bindings to a(...).
 * d() reports pending work from its own flags or from either included binding. An included
 * binding's field 0 change reaches a(int, Object, int), which sets 0x1 for no-data and 0x2 for
 * no-connection.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

public class FragmentHelpContaierBindingImpl extends FragmentHelpContaierBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // The no-data layout lands in slot 1 and no-connection in slot 2, which the casts in the
        // constructor rely on.
        INCLUDES.a(0, new String[]{"reuse_none_data", "reuse_no_connection"},
                new int[]{1, 2},
                new int[]{com.gh.gamecenter.R.layout.reuse_none_data, com.gh.gamecenter.R.layout.reuse_no_connection});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Some entries use R.id constants and others plain ints; either way each id maps to the
        // slot number beside it.
        VIEWS_WITH_IDS.put(R.id.content, 3);
        VIEWS_WITH_IDS.put(2131298112, 4);
        VIEWS_WITH_IDS.put(R.id.search_bar, 5);
        VIEWS_WITH_IDS.put(2131298235, 6);
        VIEWS_WITH_IDS.put(2131298252, 7);
        VIEWS_WITH_IDS.put(2131296878, 8);
        VIEWS_WITH_IDS.put(R.id.search_button, 9);
        VIEWS_WITH_IDS.put(2131297581, 10);
        VIEWS_WITH_IDS.put(2131296832, 11);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;


    public FragmentHelpContaierBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentHelpContaierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two indices handled in a(int, Object, int).
        super(bindingComponent, root, 2
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (ReuseNoConnectionBinding) bindings[2]
                , (ReuseNoneDataBinding) bindings[1]
                , (android.view.View) bindings[10]
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.EditText) bindings[7]
        );
        // Both included bindings go through b(...) before a(root) and c().
        b(this.noConnectionLayout);
        b(this.noneDataLayout);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, and assigning it clears any pending 0x1 or 0x2.
            dirtyFlags = 0x4L;
        }
	        noneDataLayout.c();
	        noConnectionLayout.c();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noneDataLayout.d()) {
            return true;
        }
        if (noConnectionLayout.d()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean a(int index, Object localFieldObject, int fieldId) {
        // Here index 0 is the no-data binding and 1 is no-connection, the reverse of the forum
        // detail binding, where 0 is no-connection.
        switch (index) {
            case 0 :
                return onNoneDataChanged((ReuseNoneDataBinding) localFieldObject, fieldId);
            case 1 :
                return onNoConnectionChanged((ReuseNoConnectionBinding) localFieldObject, fieldId);
        }
        return false;
    }
    private boolean onNoneDataChanged(ReuseNoneDataBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoConnectionChanged(ReuseNoConnectionBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        // The flags are zeroed without being read, since this class writes no views of its own;
        // the included bindings still get a(...) on each pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
        a(this.noneDataLayout);
        a(this.noConnectionLayout);
    }
}
