/*
 * Lists the columns of the user's current community and opens a column's detail page on tap.
 * onCreate finds the list and the loading, no-connection and no-data views in the cached layout,
 * then observes the tag groups from AskColumnViewModel. Each emitted value goes through
 * showColumns, which picks the visible state and refills the columns list that the inner adapter
 * reads. reload runs from a tap on the no-connection view or after a successful activity result.
 * It shows the loading view and asks the view model to fetch again.
 */
package com.gh.gamecenter.qa.column;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.fragment.BaseFragment;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.CommunityEntity;
import com.gh.gamecenter.qa.column.detail.AskColumnDetailActivity;
import com.gh.gamecenter.qa.entity.AskTagGroupsEntity;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

/**
 * The column tab of the question home: the columns of the community the user asks in; a tap opens
 * the column's page. The list comes from the view model the home shares, where an empty one also
 * hides the tab.
 */
public class AskColumnFragment extends BaseFragment {

    private AskColumnViewModel viewModel;
    /**
     * Backing list of ColumnAdapter; showColumns clears and refills it on every update.
     */
    private final List<AskTagGroupsEntity> columns = new ArrayList<>();

    private RecyclerView mColumnList;
    private View mLoading;
    private View mNoConn;
    private View mNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_column;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up in onCreate from mCachedView, so the layout from getLayoutId
        // must already be inflated by then.
        mColumnList = mCachedView.findViewById(R.id.ask_column_list);
        mLoading = mCachedView.findViewById(R.id.reuse_ll_loading);
        mNoConn = mCachedView.findViewById(R.id.reuse_no_connection);
        mNoData = mCachedView.findViewById(R.id.reuse_none_data);

        mColumnList.setLayoutManager(new LinearLayoutManager(getContext()));
        mColumnList.setAdapter(new ColumnAdapter());
        mNoConn.setOnClickListener(v -> reload());

        // The observer is tied to the fragment's own lifecycle, and each value, including null
        // after a failed load, goes to showColumns.
        getViewModel().getTagGroups().observe(this, this::showColumns);
    }

    /**
     * Shared with the hosting question home; standing alone, the page keeps its own.
     */
    private AskColumnViewModel getViewModel() {
        if (viewModel == null) {
            // Using the parent fragment as owner lets this tab share the instance held by its
            // parent; with no parent, the fragment owns its own instance.
            Fragment owner = getParentFragment() != null ? getParentFragment() : this;
            viewModel = ViewModelProviders.of(owner, new AskColumnViewModel.Factory(
                    HaloApp.getInstance().getApplication())).get(AskColumnViewModel.class);
        }
        return viewModel;
    }

    private void reload() {
        // Every state view is hidden and only the loading view is shown; the next value from the
        // view model replaces this state through showColumns.
        mNoConn.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        mColumnList.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        getViewModel().refreshTagGroups();
    }

    /**
     * null is a failed load (tap to retry), an empty list a community without columns.
     */
    private void showColumns(List<AskTagGroupsEntity> tagGroups) {
        mLoading.setVisibility(View.GONE);
        // Exactly one of the three views ends up visible. A null value shows the no-connection
        // view, an empty list shows the no-data view, and a list of 3 groups shows the list with 3
        // rows.
        mNoConn.setVisibility(tagGroups == null ? View.VISIBLE : View.GONE);
        mNoData.setVisibility(tagGroups != null && tagGroups.isEmpty() ? View.VISIBLE : View.GONE);
        mColumnList.setVisibility(tagGroups != null && !tagGroups.isEmpty() ? View.VISIBLE : View.GONE);
        // The copy replaces the old contents, so a failed load leaves the adapter with no rows.
        columns.clear();
        if (tagGroups != null) {
            columns.addAll(tagGroups);
        }
        mColumnList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 with RESULT_OK: another community was chosen, so its columns are fetched.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && mCachedView != null) {
            reload();
        }
    }

    private void openColumn(AskTagGroupsEntity column) {
        Context context = requireContext();
        // The community is rebuilt from the session's current id and name, not taken from the
        // column.
        CommunityEntity community = new CommunityEntity(UserSession.getInstance().getCommunityId(context),
                UserSession.getInstance().getCommunityName(context));
        startActivity(AskColumnDetailActivity.factory.createTagGroupIntent(context, column, community, mEntrance, "专栏"));
    }

    private class ColumnAdapter extends RecyclerView.Adapter<ColumnViewHolder> {
        @NonNull
        @Override
        public ColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColumnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ask_column_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ColumnViewHolder holder, int position) {
            AskTagGroupsEntity column = columns.get(position);
            ImageUtils.display(holder.icon, column.getIcon());
            holder.name.setText(column.getName());
            holder.des.setText(column.getDes());
            // Each bind sets a new listener that captures the column at this position.
            holder.itemView.setOnClickListener(v -> openColumn(column));
        }

        @Override
        public int getItemCount() {
            return columns.size();
        }
    }

    private static class ColumnViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three views are found once when the holder is created and are reused on every bind.
         */
        final SimpleDraweeView icon;
        final TextView name;
        final TextView des;

        ColumnViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ask_column_icon);
            name = itemView.findViewById(R.id.ask_column_name);
            des = itemView.findViewById(R.id.ask_column_des);
        }
    }
}
