/*
 * Concrete binding for the help detail layout: it maps the root, an included toolbar and the title
 * and content views into four slots and keeps one dirty-flag word. The refresh request and the
 * pending-change check are also passed on to the toolbar binding.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

public class ActivityHelpDetailBindingImpl extends ActivityHelpDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits under the root in slot 1; the title and content views take
        // slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"reuse_toolbar"}, new int[] {1}, new int[] {com.gh.gamecenter.R.layout.reuse_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ReuseToolbarBinding toolbarBinding;

    public ActivityHelpDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHelpDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (content) is passed first and slot 2 (title) second, matching the superclass
        // order contentText, titleText.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.toolbarBinding = (ReuseToolbarBinding) bindings[1];
        b(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized(this) {
            // Marks this binding dirty and then the toolbar, so one refresh request covers both.
            mDirtyFlags = 0x1L;
        }
        toolbarBinding.c();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.d()) {
            return true;
        }
        return false;
    }
    @Override
    protected void b() {
        // With no expressions to evaluate, b() only clears the flags before the toolbar is
        // handled.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        a(toolbarBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
