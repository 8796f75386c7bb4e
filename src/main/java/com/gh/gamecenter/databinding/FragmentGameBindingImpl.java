/*
 * Binds a single load status onto a list screen made of a recycler view, a swipe-refresh layout,
 * and included no-connection and loading layouts. setLoadStatus stores the status and sets bit
 * 0x1, and c() assigns bit 0x2 for a full rebind. b() snapshots and clears the flags; when either
 * bit is set, it derives two booleans, status is INIT_LOADING and status is INIT_FAILED, and
 * writes them to the views. No local fields are watched, so a(int, Object, int) always returns
 * false.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

public class FragmentGameBindingImpl extends FragmentGameBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Seven slots: root 0, refresh layout 1, recycler 2, included layouts 3 and 4, and views 5
        // and 6 found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.a(0, new String[]{"reuse_no_connection", "reuse_loading"},
                new int[]{3, 4},
                new int[]{com.gh.gamecenter.R.layout.reuse_no_connection, com.gh.gamecenter.R.layout.reuse_loading});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297257, 5);
        VIEWS_WITH_IDS.put(2131298140, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1;

	/**
	 * The included bindings are kept in this class's own fields and read from slots 3 and 4 in the
	 * constructor.
	 */
	private final com.gh.gamecenter.databinding.ReuseNoConnectionBinding noConnectionLayout;
	private final com.gh.gamecenter.databinding.ReuseLoadingBinding loadingLayout;

    public FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, which matches a(int, Object, int) never claiming a change.
        super(bindingComponent, root, 0
                , (com.gh.common.view.TouchSlopRecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (com.fenvifen.view.CheckableImageView) bindings[6]
        );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noConnectionLayout = (com.gh.gamecenter.databinding.ReuseNoConnectionBinding) bindings[3];
        b(this.noConnectionLayout);
        this.loadingLayout = (com.gh.gamecenter.databinding.ReuseLoadingBinding) bindings[4];
        b(this.loadingLayout);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending status bit is folded into the full rebind.
            dirtyFlags = 0x2L;
        }
	        noConnectionLayout.c();
	        loadingLayout.c();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionLayout.d()) {
            return true;
        }
        if (loadingLayout.d()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoadStatus(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
        synchronized (this) {
            // Bit 0x1 marks a status change; b() tests it together with 0x2 through the mask 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.f();
    }
    @Override
    protected boolean a(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        LoadStatus loadStatus = this.loadStatus;
        // loadStatus == LoadStatus.INIT_LOADING
        boolean loadStatusEqualsLoadStatusLoadStatusInitLoading = false;
        // loadStatus == LoadStatus.INIT_FAILED
        boolean loadStatusEqualsLoadStatusLoadStatusInitFailed = false;

        // A null status leaves both booleans false. Traced: INIT_FAILED gives the recycler true,
        // the refresh layout false, no-connection true and loading false. INIT_LOADING gives the
        // recycler false, refresh true, no-connection false and loading true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (loadStatus != null) {
                // read loadStatus == LoadStatus.INIT_FAILED
                loadStatusEqualsLoadStatusLoadStatusInitFailed = (loadStatus) == (LoadStatus.INIT_FAILED);
            }
            if (loadStatus != null) {
                // read loadStatus == LoadStatus.INIT_LOADING
                loadStatusEqualsLoadStatusLoadStatusInitLoading = (loadStatus) == (LoadStatus.INIT_LOADING);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These branch bits are set on the local copy only, so they do not carry over to
                // the next pass.
                if (loadStatusEqualsLoadStatusLoadStatusInitFailed) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (loadStatusEqualsLoadStatusLoadStatusInitLoading) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.a(this.recyclerView, Boolean.valueOf(!loadStatusEqualsLoadStatusLoadStatusInitLoading));
            // The refresh layout receives both the raw status and the not-failed flag, through two
            // adapter overloads.
            BindingAdapters.a(this.refreshLayout, loadStatus);
            BindingAdapters.a(this.refreshLayout, Boolean.valueOf(!loadStatusEqualsLoadStatusLoadStatusInitFailed));
            // The included bindings are reached through the values returned by their e().
            BindingAdapters.a(this.noConnectionLayout.e(), Boolean.valueOf(loadStatusEqualsLoadStatusLoadStatusInitFailed));
            BindingAdapters.a(this.loadingLayout.e(), Boolean.valueOf(loadStatusEqualsLoadStatusLoadStatusInitLoading));
        }
        // Both included bindings are passed to a(...) on every pass, even when nothing here was
        // dirty.
        a(this.noConnectionLayout);
        a(this.loadingLayout);
    }
}
