/*
 * Binds the fragment_forum_activity layout to typed references: inflate builds the view tree from
 * that layout and hands its root to bind, which finds five required children by id and passes them
 * with the root to the constructor. A binding returned by bind or inflate holds a found view in
 * every field; if any child is absent, bind throws instead of returning a partial object. getRoot
 * returns the RelativeLayout at the top of the tree, the view a host places on screen.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentForumActivityBinding implements ViewBinding {
    /**
     * Same object bind received, cast to RelativeLayout there; a root of another type fails with
     * ClassCastException before construction.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView categoryBg;

    @NonNull
    public final FlexboxLayout categoryContainer;

    @NonNull
    public final SwipeRefreshLayout listRefresh;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final FrameLayout listSkeleton;

    public FragmentForumActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView categoryBg,
            @NonNull FlexboxLayout categoryContainer, @NonNull SwipeRefreshLayout listRefresh,
            @NonNull RecyclerView listRv, @NonNull FrameLayout listSkeleton) {
        this.rootView = rootView;
        this.categoryBg = categoryBg;
        this.categoryContainer = categoryContainer;
        this.listRefresh = listRefresh;
        this.listRv = listRv;
        this.listSkeleton = listSkeleton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForumActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForumActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, not the parent;
        // parent is still passed so the root's layout params are built for it. With attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_forum_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForumActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its id.
        int id;
        missingId: {
            id = R.id.categoryBg;
            ImageView categoryBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (categoryBg == null) {
                break missingId;
            }

            id = R.id.categoryContainer;
            FlexboxLayout categoryContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoryContainer == null) {
                break missingId;
            }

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

            return new FragmentForumActivityBinding((RelativeLayout) rootView, categoryBg,
                    categoryContainer, listRefresh, listRv, listSkeleton);
        }
        // Example: if categoryBg is found but categoryContainer is not, id last held
        // R.id.categoryContainer, so the message names that id and the remaining three are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
