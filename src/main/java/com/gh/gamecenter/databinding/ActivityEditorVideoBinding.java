/*
 * View binding for the editor video list layout: inflate builds the view tree and bind looks up
 * each required child by id, wrapping the loading and no-connection includes in their own binding
 * classes. The result exposes the refresh layout, the RecyclerView and the empty-state views as
 * final fields, and getRoot returns the LinearLayout root. bind checks the views in a fixed order
 * and throws as soon as one is not found, naming its id.
 */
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

public final class ActivityEditorVideoBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReuseLoadingBinding reuseLlLoading;

    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    @NonNull
    public final LinearLayout reuseNoneData;

    @NonNull
    public final TextView reuseTvNoneData;

    @NonNull
    public final SwipeRefreshLayout listRefresh;

    @NonNull
    public final RecyclerView listRv;

    private ActivityEditorVideoBinding(@NonNull LinearLayout rootView,
            @NonNull ReuseLoadingBinding reuseLlLoading,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull LinearLayout reuseNoneData, @NonNull TextView reuseTvNoneData,
            @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv) {
        this.rootView = rootView;
        this.reuseLlLoading = reuseLlLoading;
        this.reuseNoConnection = reuseNoConnection;
        this.reuseNoneData = reuseNoneData;
        this.reuseTvNoneData = reuseTvNoneData;
        this.listRefresh = listRefresh;
        this.listRv = listRv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditorVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view itself, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_editor_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditorVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each findViewById, so when a break leaves this block, id still
        // names the view that was not found.
        missingId: {
            id = R.id.reuse_ll_loading;
            View reuseLlLoading = rootView.findViewById(id);
            if (reuseLlLoading == null) {
                break missingId;
            }
            // The include's root view is handed to its own binding class, which resolves that
            // layout's children.
            ReuseLoadingBinding binding_reuseLlLoading = ReuseLoadingBinding.bind(reuseLlLoading);

            id = R.id.reuse_no_connection;
            View reuseNoConnection = rootView.findViewById(id);
            if (reuseNoConnection == null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

            id = R.id.reuse_none_data;
            LinearLayout reuseNoneData = rootView.findViewById(id);
            if (reuseNoneData == null) {
                break missingId;
            }

            id = R.id.reuse_tv_none_data;
            TextView reuseTvNoneData = rootView.findViewById(id);
            if (reuseTvNoneData == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SwipeRefreshLayout listRefresh = rootView.findViewById(id);
            if (listRefresh == null) {
                break missingId;
            }

            id = R.id.list_rv;
            RecyclerView listRv = rootView.findViewById(id);
            if (listRv == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of any other type throws
            // ClassCastException even when every id was found.
            return new ActivityEditorVideoBinding((LinearLayout) rootView, binding_reuseLlLoading,
                    binding_reuseNoConnection, reuseNoneData, reuseTvNoneData, listRefresh, listRv);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name of
        // the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
