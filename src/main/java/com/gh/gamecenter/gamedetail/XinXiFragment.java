/*
 * Shows a game's info list through XinXiAdapter, built from the GameEntity and GameDetailEntity
 * passed in the arguments, and keeps its recommended-game rows up to date. A download watcher,
 * added in onResume and removed in onPause, and EventBus handlers for delete, install and
 * uninstall events find the matching recommended game. They then refresh its row at
 * getGameListPosition() + i + 1. Scrolling while the first row is fully visible posts an
 * openappbar event, and a skipXinxi event hides the footer.
 */
package com.gh.gamecenter.gamedetail;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.DownloadItemUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XinXiFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private GameEntity gameEntity;
    private GameDetailEntity gameDetailEntity;

    private XinXiAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Matches games by name against the changed download and skips null entries. It hands each
     * match's row index, the game list index plus i plus one, to the update helper.
     */
    private DataWatcher downloadWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            List<GameEntity> games = adapter.getRecommendGames();

            for (int i = 0; i < games.size(); i++) {
                GameEntity game = games.get(i);

                if (game == null) {
                    continue;
                }

                if (game.getName().equals(downloadEntity.getName())) {
                    DownloadItemUtils.updateDownloadItem(getContext(), game, downloadEntity, adapter, adapter.getGameListPosition() + i + 1);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fuli;
    }

    @Override protected void initView(View view) {
        super.initView(view);

        Bundle bundle = getArguments();
        // Both entities are read from the arguments under these keys.
        gameEntity = bundle.getParcelable("GameEntity");
        gameDetailEntity = bundle.getParcelable("GameDetailEntity");

        recyclerView = (RecyclerView) view.findViewById(R.id.fm_fuli_rv);
        // Building the adapter here starts its recommended-game requests, so rows can appear after
        // the list is first shown.
        adapter = new XinXiAdapter(getContext(), this.mEntrance, gameEntity, gameDetailEntity);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The 10-pixel threshold ignores small movements, so only a real scroll at the top
                // posts openappbar.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && Math.abs(dy) > 10) {
                    EventBus.getDefault().post(new EBReuse("openappbar"));
                }
            }
        });
    }

    /**
     * 页面可见时注册下载Watcher
     */
    @Override
    public void onResume() {
        // The watcher is added on every resume and removed on every pause, so download updates
        // reach rows only while the page is visible.
        DownloadManager.getInstance(getActivity()).addObserver(downloadWatcher);

        // After an earlier pause, rows may show download states that changed while the watcher was
        // removed, so the whole list is rebound.
        if (isEverPaused && adapter != null) {
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    /**
     * 页面不可见时取消注册下载Watcher
     */
    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance(getActivity()).removeObserver(downloadWatcher);
    }

    // ----------------------接收Eventbus消息----------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusEntity) {
        // A skipXinxi event hides the footer for good, and the full refresh drops its row.
        if (("skipXinxi").equals(eventBusEntity.getType())) {
            adapter.setFooterHidden(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus event) {
        if ("delete".equals(event.getStatus())) {
            // 游戏详情删除下载直接删
            DownloadManager.getInstance(getContext()).cancel(event.getName(), event.getPlatform());
            // After cancelling, each game with that name loses the platform's download entry and
            // its row is refreshed, so the button goes back to its idle state.
            List<GameEntity> games = adapter.getRecommendGames();
            for (int i = 0; i < games.size(); i++) {
                GameEntity game = games.get(i);
                if (game != null && game.getName().equals(event.getName())) {
                    if (game.getEntryMap() != null) {
                        game.getEntryMap().remove(event.getPlatform());
                    }
                    adapter.notifyItemChanged(adapter.getGameListPosition() + i + 1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage eventBusEntity) {
        List<GameEntity> games = adapter.getRecommendGames();
        for (int i = 0; i < games.size(); i++) {
            GameEntity game = games.get(i);
            // On install, only a game with an apk whose package matches has that platform's entry
            // dropped and its row refreshed. The break stops at the first matching apk.
            if ("安装".equals(eventBusEntity.getType()) && game != null) {
                for (ApkEntity apk : game.getApk()) {
                    if (apk.getPackageName().equals(eventBusEntity.getPackageName())) {
                        if (game.getEntryMap() != null) {
                            game.getEntryMap().remove(apk.getPlatform());
                        }
                        adapter.notifyItemChanged(adapter.getGameListPosition() + i + 1);
                        break;
                    }
                }
            }

            // An uninstall refreshes the whole list. Since this check sits inside the loop, it
            // only runs while at least one recommended game is loaded.
            if ("卸载".equals(eventBusEntity.getType())) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
