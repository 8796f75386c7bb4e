/*
 * Binds the fragment_forum_article_ask_list layout: inflate builds the tree and hands its root to
 * bind, which finds three plain child views and three included layouts by id. Each included
 * layout's root is found as a plain View and wrapped by that layout's own binding class, so this
 * object exposes nested bindings rather than raw views. bind either returns a binding with all six
 * fields set or throws NullPointerException naming the first id it could not find; getRoot returns
 * the top RelativeLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.NestedScrollDataExceptionBinding;
import com.gh.gamecenter.common.databinding.NestedScrollNoConnectionBinding;
import com.gh.gamecenter.common.databinding.NestedScrollNoneDataBinding;

public final class FragmentForumArticleAskListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout listRefresh;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final FrameLayout listSkeleton;

    /**
     * This and the next two fields hold the bindings built from included layouts, not the included
     * views themselves.
     */
    @NonNull
    public final NestedScrollDataExceptionBinding nestedScrollDataException;

    @NonNull
    public final NestedScrollNoConnectionBinding nestedScrollNoConnection;

    @NonNull
    public final NestedScrollNoneDataBinding nestedScrollNoneData;

    /**
     * Stores the arguments unchecked; only bind guarantees each one came from the same inflated
     * tree.
     */
    public FragmentForumArticleAskListBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
            @NonNull FrameLayout listSkeleton,
            @NonNull NestedScrollDataExceptionBinding nestedScrollDataException,
            @NonNull NestedScrollNoConnectionBinding nestedScrollNoConnection,
            @NonNull NestedScrollNoneDataBinding nestedScrollNoneData) {
        this.rootView = rootView;
        this.listRefresh = listRefresh;
        this.listRv = listRv;
        this.listSkeleton = listSkeleton;
        this.nestedScrollDataException = nestedScrollDataException;
        this.nestedScrollNoConnection = nestedScrollNoConnection;
        this.nestedScrollNoneData = nestedScrollNoneData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForumArticleAskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForumArticleAskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back and is bound; parent, if
        // given, only shapes the root's layout params until addView attaches it.
        View root = inflater.inflate(R.layout.fragment_forum_article_ask_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForumArticleAskListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its id.
        int id;
        missingId: {
            id = R.id.list_refresh;
            SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (listRefresh == null) {
                break missingId;
            }

            id = R.id.list_rv;
            RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRv == null) {
                break missingId;
            }

            id = R.id.list_skeleton;
            FrameLayout listSkeleton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (listSkeleton == null) {
                break missingId;
            }

            id = R.id.nestedScrollDataException;
            // The include is fetched untyped because only its root is needed here; a missing
            // include breaks out before any nested binding is made.
            View nestedScrollDataException = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollDataException == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so if it throws, the remaining ids are
            // not checked and its exception propagates instead of the missing-id one.
            NestedScrollDataExceptionBinding binding_nestedScrollDataException = NestedScrollDataExceptionBinding.bind(nestedScrollDataException);

            id = R.id.nestedScrollNoConnection;
            View nestedScrollNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollNoConnection == null) {
                break missingId;
            }
            NestedScrollNoConnectionBinding binding_nestedScrollNoConnection = NestedScrollNoConnectionBinding.bind(nestedScrollNoConnection);

            id = R.id.nestedScrollNoneData;
            View nestedScrollNoneData = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollNoneData == null) {
                break missingId;
            }
            NestedScrollNoneDataBinding binding_nestedScrollNoneData = NestedScrollNoneDataBinding.bind(nestedScrollNoneData);

            // Arguments must follow the constructor's parameter order; the three nested wrappers
            // have distinct types, so swapping two of them would not compile.
            return new FragmentForumArticleAskListBinding((RelativeLayout) rootView, listRefresh,
                    listRv, listSkeleton, binding_nestedScrollDataException,
                    binding_nestedScrollNoConnection, binding_nestedScrollNoneData);
        }
        // Example: if list_rv is missing, id still holds R.id.list_rv after the break,
        // getResourceName turns it into its package:type/name form, and the NullPointerException
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
