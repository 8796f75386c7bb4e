/*
 * Shows the user's followed games in a three-column grid fed by MyConcernAdapter, which is given
 * this fragment as its ConcernListener. The listener callbacks switch between the list and the
 * empty, no-connection and exception layouts, and all of them rely on the views found in
 * onViewCreated. A RefreshEvent reloads the list when a newly followed game is missing from it. A
 * login event replaces the adapter with a fresh one. Tapping the empty-state text opens the login
 * dialog, but only while that text shows the login prompt.
 */
package com.fenrovio.assistant.fragment.myconcern;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.Concern_LinearLayout;

import helper.DialogHelper;

import java.util.List;

import listener.ConcernListener;

import concern.MyConcernAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.RefreshEvent;

public class MyConcernFragment extends ToolbarFragment implements ConcernListener {
    public MyConcernAdapter adapter;
    public RecyclerView rvShow;
    public LinearLayout noDataLayout, noConnectionLayout, exceptionLayout;
    public TextView noDataText;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_concern;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the toolbar title to "我的关注" (my follows).
        setToolbarTitle("我的关注");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvShow = view.findViewById(R.id.concern_rv_show);
        noDataLayout = view.findViewById(R.id.reuse_none_data);
        noDataText = view.findViewById(R.id.reuseNoneDataTv);
        noConnectionLayout = view.findViewById(R.id.reuse_no_connection);
        exceptionLayout = view.findViewById(R.id.reuse_data_exception);
        // The fragment is the click handler, and onClick only reacts while this text shows the
        // login prompt string.
        noDataText.setOnClickListener(this);
        rvShow.setHasFixedSize(true);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        rvShow.setLayoutManager(mLayoutManager);
        // Uses the activity as context and this fragment as the ConcernListener, so load results
        // come back through the methods below.
        adapter = new MyConcernAdapter(getActivity(), this, entrance);
        rvShow.setAdapter(adapter);
    }

    @Override
    public void loadError() {
        // 数据异常
        exceptionLayout.setVisibility(View.VISIBLE);
        // Shows the exception layout and hides the other two state layouts, but leaves the list's
        // visibility as it is.
        noDataLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadNoConnection() {
        // 连接异常
        noConnectionLayout.setVisibility(View.VISIBLE);
        // Only swaps the no-connection and no-data layouts; the exception layout and the list keep
        // their current visibility.
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadEmpty() {
        // Does nothing while the adapter still holds games, so the empty message only replaces a
        // list that is null or empty.
        if (adapter.getGameList() == null || adapter.getGameList().isEmpty()) {
            // 无数据
            noDataLayout.setVisibility(View.VISIBLE);
            rvShow.setVisibility(View.GONE);
            noDataText.setText(2131886508);
            noDataText.setTextColor(ContextCompat.getColor(getContext(), com.gh.gamecenter.common.R.color.c7c7c7));
        }
    }

    @Override
    public void loadResult(Object object) {
        // Clears all three state layouts first, so only the branch below decides what stays
        // visible.
        noConnectionLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
        if (object == null) {
            // 登录状态异常
            noDataLayout.setVisibility(View.VISIBLE);
            rvShow.setVisibility(View.GONE);
            // This string resource is the one onClick compares against, so changing it here
            // without changing it there stops the login dialog from opening.
            noDataText.setText(2131886679);
            noDataText.setTextColor(ContextCompat.getColor(getContext(), 2131100469));
        } else {
            rvShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reuseNoneDataTv) {
            // The empty-list message uses a different resource, so tapping it does nothing; only
            // the login prompt text opens the dialog.
            if (getString(2131886679).equals(noDataText.getText().toString())) {
                String location = "我的关注-请先登录";
                DialogHelper.showLoginDialog(getContext(), location, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // Ignores failed events and events that are not about following; when the game list is
        // null, isExist stays false and the list reloads.
        if (!event.isSuccess()) return;

        if (event.isConcern()) {
            boolean isExist = false;
            List<GameEntity> gameList = adapter.getGameList();
            if (gameList != null) {
                for (GameEntity game : gameList) {
                    if (game.getId().equals(event.getGameId())) {
                        isExist = true;
                        break;
                    }
                }
            }
            // Reloads only when the followed game is not already shown, which avoids a reload for
            // a game that is already in the list.
            if (!isExist) {
                adapter.refresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // A login replaces the adapter with a new one instead of refreshing the old one, then
        // makes the list visible again in case the login prompt had hidden it.
        if (event.getType().equals("login_tag")) {
            adapter = new MyConcernAdapter(getActivity(), this, entrance);
            rvShow.setAdapter(adapter);
            rvShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadFinish() {
        // Requires the root view to be a Concern_LinearLayout, since the cast is unchecked; an
        // empty or missing adapter leaves the root as it is.
        if (adapter != null && adapter.getItemCount() > 0) {
            ((Concern_LinearLayout) rootView).showContent();
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        if (adapter != null) {
            // Clearing the recycled pool makes new item views get created for the new theme
            // instead of reusing pooled ones; the range notify then rebinds the rows already on
            // screen.
            rvShow.getRecycledViewPool().clear();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

}
