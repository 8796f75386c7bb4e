package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

/**
 * View binding for activity_editor_video. It keeps direct references to views found by id, plus
 * bindings for the two included layouts.
 */
public final class ActivityEditorVideoBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ReuseLoadingBinding loadingBinding;

    @NonNull
    public final ReuseNoConnectionBinding noConnectionBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView footerText;

    private ActivityEditorVideoBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
            @NonNull ReuseLoadingBinding loadingBinding,
            @NonNull ReuseNoConnectionBinding noConnectionBinding,
            @NonNull LinearLayout contentLayout, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.loadingBinding = loadingBinding;
        this.noConnectionBinding = noConnectionBinding;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditorVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterward, so bind() always
        // receives the layout root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_editor_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditorVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the null check. On the first missing view the block
        // exits, and id names that view in the exception.
        missingId: {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.loading_binding;
            View loadingBinding = rootView.findViewById(id);
            if (loadingBinding == null) {
                break missingId;
            }
            // Included layouts are located by their include id and wrapped with their own bind().
            ReuseLoadingBinding binding_loadingBinding = ReuseLoadingBinding.bind(loadingBinding);

            id = R.id.no_connection_binding;
            View noConnectionBinding = rootView.findViewById(id);
            if (noConnectionBinding == null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_noConnectionBinding = ReuseNoConnectionBinding.bind(noConnectionBinding);

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's root must be one.
            return new ActivityEditorVideoBinding((LinearLayout) rootView, swipeRefresh,
                    recyclerView, binding_loadingBinding, binding_noConnectionBinding,
                    contentLayout, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
