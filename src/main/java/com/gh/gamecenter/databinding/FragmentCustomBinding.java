/*
 * Binds the custom home list layout: a SwipeRefreshLayout, a TouchSlopRecyclerView, a
 * CustomFloatView, an included loading view and three ViewStubs. inflate creates the tree, and
 * bind resolves seven children in order, wrapping the loading include in ReuseLoadingBinding. The
 * stubs are returned uninflated, so the caller decides if and when each one is inflated. A missing
 * child makes bind throw with that child's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;
import com.gh.gamecenter.home.custom.floatview.CustomFloatView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomFloatView floatingView;

    @NonNull
    public final TouchSlopRecyclerView gameList;

    @NonNull
    public final SwipeRefreshLayout gameRefresh;

    /**
     * Nested binding for the reuse_loading include; its root is the view found under that id in
     * this layout.
     */
    @NonNull
    public final ReuseLoadingBinding reuseLoading;

    /**
     * Each ViewStub field points at a placeholder, not at its content. After a stub is inflated it
     * removes itself from the tree, so the content must be taken from the return value of inflate,
     * and a second inflate on the same stub throws IllegalStateException.
     */
    @NonNull
    public final ViewStub reuseNoConnectionStub;

    @NonNull
    public final ViewStub reuseNoDataStub;

    @NonNull
    public final ViewStub reuseSearchBarStub;

    public FragmentCustomBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomFloatView floatingView, @NonNull TouchSlopRecyclerView gameList,
            @NonNull SwipeRefreshLayout gameRefresh, @NonNull ReuseLoadingBinding reuseLoading,
            @NonNull ViewStub reuseNoConnectionStub, @NonNull ViewStub reuseNoDataStub,
            @NonNull ViewStub reuseSearchBarStub) {
        this.rootView = rootView;
        this.floatingView = floatingView;
        this.gameList = gameList;
        this.gameRefresh = gameRefresh;
        this.reuseLoading = reuseLoading;
        this.reuseNoConnectionStub = reuseNoConnectionStub;
        this.reuseNoDataStub = reuseNoDataStub;
        this.reuseSearchBarStub = reuseSearchBarStub;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added only when attachToParent is true;
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Each stub must still be in the tree when bind runs. Once inflated, a stub has left the
        // hierarchy, and its lookup finds nothing unless the inflated view reuses that id, which
        // ends bind with a missing-view exception.
        missingId: {
            id = R.id.floating_view;
            CustomFloatView floatingView = ViewBindings.findChildViewById(rootView, id);
            if (floatingView == null) {
                break missingId;
            }

            id = R.id.game_list;
            TouchSlopRecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
            if (gameList == null) {
                break missingId;
            }

            // The refresh layout and the list it wraps are looked up separately, so each id must
            // resolve on its own.
            id = R.id.game_refresh;
            SwipeRefreshLayout gameRefresh = ViewBindings.findChildViewById(rootView, id);
            if (gameRefresh == null) {
                break missingId;
            }

            id = R.id.reuse_loading;
            View reuseLoading = ViewBindings.findChildViewById(rootView, id);
            if (reuseLoading == null) {
                break missingId;
            }
            // The include is wrapped only after its null check, so ReuseLoadingBinding.bind always
            // receives the found view.
            ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

            id = R.id.reuse_no_connection_stub;
            ViewStub reuseNoConnectionStub = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnectionStub == null) {
                break missingId;
            }

            id = R.id.reuse_no_data_stub;
            ViewStub reuseNoDataStub = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoDataStub == null) {
                break missingId;
            }

            // This is the last of the seven lookups. When all seven succeed, the constructor below
            // receives them in field order.
            id = R.id.reuseSearchBarStub;
            ViewStub reuseSearchBarStub = ViewBindings.findChildViewById(rootView, id);
            if (reuseSearchBarStub == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new FragmentCustomBinding((RelativeLayout) rootView, floatingView, gameList,
                    gameRefresh, binding_reuseLoading, reuseNoConnectionStub, reuseNoDataStub,
                    reuseSearchBarStub);
        }
        // getResourceName turns the id of the view that broke the chain into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
