/*
 * Fragment that shows the followed games in a three-column grid and serves as the adapter's state
 * listener, switching between the grid, the empty panel, the no-connection panel and the exception
 * panel. The adapter is created in onViewCreated, and a login event replaces it with a new one
 * that loads for the new session. Both event-bus handlers run on the main thread; a successful
 * follow of a game not yet listed triggers a reload.
 */
package concern;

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
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.Concern_LinearLayout;

import app.analytics.LoginChecker;

import app.fragment.tabs.ToolbarHostFragment;

import events.FollowEvent;

import ui.events.LegacyStateListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernFragment extends ToolbarHostFragment implements LegacyStateListener {
    public RecyclerView view;
    public LinearLayout noDataLayout;
    public LinearLayout noConnectionLayout;
    public LinearLayout exceptionLayout;
    public TextView noneTv;
    public ConcernAdapter adapter;

    @Override
    public void onStart2() {
        // The grid's own visibility is left unchanged; only the two panels are toggled.
        noConnectionLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStop2() {
        // Rechecks the adapter's list so the empty panel appears only when no games remain; the
        // same text view holds the login prompt set in onBind.
        if (adapter.getGames() == null || adapter.getGames().isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            noneTv.setText(R.string.game_empty);
            //modify color
            noneTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c7c7c7));
        }
    }


    @Override
    public void onClear() {
        // contentView must be a Concern_LinearLayout here, or the cast fails.
        if (adapter != null && adapter.getItemCount() > 0) {
            ((Concern_LinearLayout) contentView).hide();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_concern;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        // Clearing the recycled pool and rebinding every row makes onBindViewHolder fetch theme
        // colors and drawables again.
        if (adapter != null) {
            view.getRecycledViewPool().clear();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSubtitle("我的关注");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reuseNoneDataTv) {
            // The text works as a login button only while it shows the login hint; in the
            // empty-list state taps do nothing.
            if (getString(R.string.login_hint).equals(noneTv.getText().toString())) {
                LoginChecker.requireLoginWithoutCallback(getContext(), "我的关注-请先登录", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        // Only successful follows are handled; unfollow events are ignored here.
        if (!event.isSuccess()) return;
        if (event.isConcern()) {
            // bachelor is set when the followed game is already listed, which skips the reload.
            boolean bachelor = false;
            for (GameEntity gameEntity : adapter.getGames()) {
                if (gameEntity.getId().equals(event.getGameId())) {
                    bachelor = true;
                    break;
                }
            }
            if (!bachelor) {
                // Clears and refetches the whole list instead of inserting the one game.
                adapter.loadConcerns();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Views are found before the adapter is created, because its constructor may call onBind
        // at once.
        view = contentView.findViewById(R.id.concern_rv_show);
        noDataLayout = contentView.findViewById(R.id.reuse_none_data);
        noneTv = contentView.findViewById(R.id.reuseNoneDataTv);
        noConnectionLayout = contentView.findViewById(R.id.reuse_no_connection);
        exceptionLayout = contentView.findViewById(R.id.reuse_data_exception);
        noneTv.setOnClickListener(this);

        view.setHasFixedSize(true);
        // 设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        view.setLayoutManager(layoutManager);

        // 设置适配器
        adapter = new ConcernAdapter(getActivity(), this, entrance);
        view.setAdapter(adapter);
    }

    @Override
    public void onRelease() {
        exceptionLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBind(Object data) {
        // Hides both panels first, so a successful load also clears an earlier no-connection
        // panel.
        noConnectionLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // null marks the logged-out state; the login hint shown here is what onClick checks for.
        if (data == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            noneTv.setText(R.string.login_hint);
            //modify color
            noneTv.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_theme));
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    /***
     * 登录状态更新后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusEvent) {
        if (eventBusEvent.getType().equals("login_tag")) {
            // 设置适配器
            adapter = new ConcernAdapter(getActivity(), this, entrance);
            view.setAdapter(adapter);
            view.setVisibility(View.VISIBLE);
        }
    }

}
