/*
 * Data binding for an image crop screen that has no binding expressions: it maps the root
 * MaterializedFrameLayout to slot 0 and the close, crop and upload views to slots 1 to 3. Its
 * dirty-flag word only tells d() whether b() has run since the last c(), and b() clears it without
 * writing any view.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.gamecenter.common.view.CropImageCustom;
import com.gh.gamecenter.common.view.MaterializedFrameLayout;
import com.gh.gamecenter.R;

public class ActivityBackgroundClipBindingImpl extends ActivityBackgroundClipBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four slots in total, matching the 4 passed to mapBindings; no layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.crop_image, 2);
        sViewsWithIds.put(R.id.upload, 3);
    }

    public ActivityBackgroundClipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBackgroundClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CropImageCustom) bindings[2]
            , (TextView) bindings[3]
            , (MaterializedFrameLayout) bindings[0]
            );
        this.f.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized(this) {
            // Any nonzero value makes d() report pending work until b() clears it.
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
