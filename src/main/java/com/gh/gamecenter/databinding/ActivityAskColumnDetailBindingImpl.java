/*
 * Data binding for the column detail screen: it gathers the views and included layouts of the
 * inflated tree into a 16-slot array and copies an AskTagGroupsEntity's description, icon and name
 * into the header views. The toolbar include sits in slot 7 under the root, and the loading,
 * no-connection and no-data includes in slots 8 to 10 under the coordinator. A single dirty-flag
 * word links the methods: setEntity and c() set bits, d() reports pending bits here or in any
 * include, and b() takes the bits, clears them and writes the views they cover.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.AskTagGroupsEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

public class ActivityAskColumnDetailBindingImpl extends ActivityAskColumnDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the bindings array handed to the private constructor; 16
        // covers slots 0 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"reuse_toolbar"}, new int[] {7}, new int[] {R.layout.reuse_toolbar});
        sIncludes.setIncludes(1, new String[] {"reuse_loading", "reuse_no_connection", "reuse_none_data"},
            new int[] {8, 9, 10},
            new int[] {R.layout.reuse_loading,
                R.layout.reuse_no_connection,
                R.layout.reuse_none_data});
        sViewsWithIds = new SparseIntArray();
        // Views that only need an id take slots 11 to 15 and reach the superclass as plain fields.
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.coordinator_tab, 12);
        sViewsWithIds.put(R.id.tab_indicator, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }

    private final LinearLayout rootLayout;
    private final ReuseToolbarBinding toolbarBinding;
    private final LinearLayout bottomLayout;
    private final CoordinatorLayout coordinatorRoot;
    private final ReuseLoadingBinding loadingBinding;
    private final ReuseNoConnectionBinding noConnectionBinding;
    private final ReuseNoneDataBinding noneDataBinding;
    private final AskSearchActionbarBinding searchActionbarBinding;
    /**
     * Starts with every bit set; the constructor's c() call then replaces it with 2L.
     */
    private long mDirtyFlags = -1;

    public ActivityAskColumnDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAskColumnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[11]
            , (ExpandTextView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[4]
            , (NoScrollableViewPager) bindings[15]
            , (RelativeLayout) bindings[12]
            , (TabIndicatorView) bindings[13]
            , (TabLayout) bindings[14]
            );
        this.columnDes.setTag(null);
        this.columnIcon.setTag(null);
        this.columnName.setTag(null);
        this.toolbarBinding = (ReuseToolbarBinding) bindings[7];
        b(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 is wrapped only when a view was found there, so searchActionbarBinding may be
        // null.
        this.searchActionbarBinding = bindings[6] != null ? AskSearchActionbarBinding.bind((View) bindings[6]) : null;
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        this.loadingBinding = (ReuseLoadingBinding) bindings[8];
        b(this.loadingBinding);
        this.noConnectionBinding = (ReuseNoConnectionBinding) bindings[9];
        b(this.noConnectionBinding);
        this.noneDataBinding = (ReuseNoneDataBinding) bindings[10];
        b(this.noneDataBinding);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask that b() tests, so the next pass writes the
            // entity's values even if setEntity was never called.
            mDirtyFlags = 2L;
        }
        toolbarBinding.c();
        loadingBinding.c();
        noConnectionBinding.c();
        noneDataBinding.c();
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
        if (loadingBinding.d()) {
            return true;
        }
        if (noConnectionBinding.d()) {
            return true;
        }
        if (noneDataBinding.d()) {
            return true;
        }
        return false;
    }

    //db flag 0 is entity
    @Override
    public void setEntity(AskTagGroupsEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed; b() then rewrites all four bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.f();
    }
    @Override
    protected void b() {
        // Flags are copied and cleared under the lock, so a setEntity arriving during this pass
        // sets them again and is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityDes = null;
        java.lang.String entityIcon = null;
        boolean entityNotNull = false;
        java.lang.String entityName = null;
        com.gh.gamecenter.qa.entity.AskTagGroupsEntity entity = this.mEntity;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity all three strings stay null, so both text views and the icon
            // receive null.
            if (entity != null) {
                // read entity.des
                entityDes = entity.getDes();
                // read entity.icon
                entityIcon = entity.getIcon();
                // read entity.name
                entityName = entity.getName();
            }


            // read entity == null
            entityNotNull = (entity) == (null);
            // At this point entityNotNull holds entity == null; the inversion after this block
            // makes it true only when an entity is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(entityNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (entity) == (null) ? false : true
                entityNotNull = (entityNotNull) ? false : true;
        }
        // Runs for an entity change (0x1) and a full refresh (0x2) alike; e.g. after
        // setEntity(null) the texts get null and bottomLayout gets false.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.a(this.columnDes, entityDes);
            BindingAdapters.loadImage(this.columnIcon, entityIcon);
            TextViewBindingAdapter.a(this.columnName, entityName);
            BindingAdapters.setVisibility(this.bottomLayout, entityNotNull);
        }
        // The included bindings are visited after the column views on every pass, whatever bits
        // were set.
        a(toolbarBinding);
        a(loadingBinding);
        a(noConnectionBinding);
        a(noneDataBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
