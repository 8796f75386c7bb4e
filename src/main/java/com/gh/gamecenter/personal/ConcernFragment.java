/*
 * Shows the user's followed games through ConcernFragmentAdapter, and switches to an empty panel
 * whenever the adapter calls showEmpty. The adapter is the shared state. Its games list and
 * packageIndex map let the package-event handler and dataWatcher turn a package name into row
 * positions. An EBConcernChanged event throws the adapter away and builds a new one, which loads
 * the list again. q registers dataWatcher with DownloadManager and r removes it, so download
 * changes reach rows only between those two calls.
 */
package com.gh.gamecenter.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseFragment;
import com.gh.common.util.DownloadItemUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBConcernChanged;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBSkip;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernFragment extends BaseFragment {

    @BindView(R.id.fm_concern_rv_show)
    RecyclerView fm_concern_rv_show;
    @BindView(R.id.reuse_nodata_skip)
    LinearLayout reuse_nodata_skip;
    @BindView(R.id.reuse_nodata_skip_tv_hint)
    TextView reuse_nodata_skip_tv_hint;
    @BindView(R.id.reuse_nodata_skip_tv_btn)
    TextView reuse_nodata_skip_tv_btn;

    /**
     * Replaced on every EBConcernChanged, so handlers read this field each time. Its constructor
     * may call showEmpty before setAdapter runs.
     */
    private ConcernFragmentAdapter adapter;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        initView(R.layout.fm_concern);

        // Hidden until showEmpty makes it visible.
        reuse_nodata_skip.setVisibility(View.GONE);
        reuse_nodata_skip_tv_hint.setText("暂无关注");
        reuse_nodata_skip_tv_btn.setText("查看精品推荐");
        reuse_nodata_skip_tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.a().d(new EBSkip("GameFragment", 1));
            }
        });

        fm_concern_rv_show.setHasFixedSize(true);
        fm_concern_rv_show.addItemDecoration(new VerticalItemDecoration(j(), 8, true));
        fm_concern_rv_show.setLayoutManager(new LinearLayoutManager(j()));
        // Built only after the bound views are set, because the constructor calls showEmpty right
        // away when there are no concerns.
        adapter = new ConcernFragmentAdapter(this);
        fm_concern_rv_show.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        fm_concern_rv_show.setVisibility(View.GONE);
        reuse_nodata_skip.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBConcernChanged event) {
        // The list is made visible before the new adapter is built. If the new concern list is
        // empty, the constructor's showEmpty call then hides it again.
        fm_concern_rv_show.setVisibility(View.VISIBLE);
        reuse_nodata_skip.setVisibility(View.GONE);

        adapter = new ConcernFragmentAdapter(this);
        fm_concern_rv_show.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage event) {
        // Gives every row position whose game carries this package. It is null for packages no
        // followed game has, and until the adapter has finished loading and built the index.
        ArrayList<Integer> list = adapter.getPackageIndex().get(event.getPackageName());
        if (list != null) {
            for (int index : list) {
                GameEntity gameEntity = adapter.getGames().get(index);
                if (gameEntity != null) {
                    // On install, only the first matching apk is handled. Its platform key is
                    // removed from the game's entry map before the row index is passed to
                    // adapter.c.
                    if ("安装".equals(event.getType())) {
                        // 删除apk缓存
                        for (ApkEntity apkEntity : gameEntity.getApk()) {
                            if (apkEntity.getPackageName().equals(event.getPackageName())) {
                                if (gameEntity.getEntryMap() != null) {
                                    gameEntity.getEntryMap().remove(apkEntity.getPlatform());
                                }
                                adapter.c(index);
                                break;
                            }
                        }
                    } else if ("卸载".equals(event.getType())) {
                        adapter.c(index);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // adapter is null until a has run.
        if ("Refresh".equals(event.getType()) && adapter != null) {
            // adapter.a() counts the footer row while loading. For example, it passes (0, 1) with
            // no games yet and (0, 3) once three games are loaded.
            adapter.a(0, adapter.a());
        }
    }

    @Override
    public void q() {
        // Re-reads each game's entry map from DownloadManager by game name before adapter.c,
        // replacing the maps stored when loading.
        if (needRefresh) {
            for (GameEntity entity : adapter.getGames()) {
                entity.setEntryMap(DownloadManager.getInstance(j()).getEntryMap(entity.getName()));
            }
            adapter.c();
        }

        super.q();
        DownloadManager.getInstance(j()).addObserver(dataWatcher);
    }

    @Override
    public void r() {
        super.r();
        DownloadManager.getInstance(j()).removeObserver(dataWatcher);
    }

    /**
     * For each download change, it finds the rows that carry the download's package and passes
     * each game and its index to DownloadItemUtils.refreshItem.
     */
    private DataWatcher dataWatcher = new DataWatcher() {

        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            ArrayList<Integer> list = adapter.getPackageIndex().get(downloadEntity.getPackageName());
            if (list != null && list.size() != 0) {
                for (int index : list) {
                    GameEntity gameEntity = adapter.getGames().get(index);
                    if (gameEntity != null) {
                        DownloadItemUtils.refreshItem(j(), gameEntity, downloadEntity, adapter, index);
                    }
                }
            }
        }
    };

}
