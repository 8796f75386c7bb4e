/*
 * Hosts the InstallFragmentAdapter list with the same empty panel, package-index lookup and
 * download watcher used by ConcernFragment. On any install or uninstall event it replaces the
 * adapter with a new one. It also re-binds rows on "PlatformChanged" as well as "Refresh". It
 * forwards share request codes 368 and 384 to DialogUtils.onShareResult, and closes a swipe row
 * when the adapter calls onSmoothLayout.
 */
package com.gh.gamecenter.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseFragment;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.view.SwipeLayout;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBSkip;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstallFragment extends BaseFragment implements InstallFragmentAdapter.onSmoothLayoutListener {

    @BindView(R.id.fm_install_rv_show)
    RecyclerView fm_install_rv_show;
    @BindView(R.id.reuse_nodata_skip)
    LinearLayout reuse_nodata_skip;
    @BindView(R.id.reuse_nodata_skip_tv_hint)
    TextView reuse_nodata_skip_tv_hint;
    @BindView(R.id.reuse_nodata_skip_tv_btn)
    TextView reuse_nodata_skip_tv_btn;

    private InstallFragmentAdapter adapter;

    @Override
    public void a(final int requestCode, int resultCode, Intent data) {
        // 分享请求返回
        if (requestCode == 368 || requestCode == 384) {
            // Only the request code and the fixed image name "shareKc.jpg" are passed on.
            // resultCode and data are not read.
            DialogUtils.onShareResult(j(), new Handler(), requestCode, "shareKc.jpg");
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        initView(R.layout.fm_install);

        reuse_nodata_skip.setVisibility(View.GONE);
        reuse_nodata_skip_tv_hint.setText("暂无游戏");
        reuse_nodata_skip_tv_btn.setText("查看精品推荐");
        reuse_nodata_skip_tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.a().d(new EBSkip("GameFragment", 1));
            }
        });

        fm_install_rv_show.setHasFixedSize(true);
        fm_install_rv_show.setLayoutManager(new LinearLayoutManager(j()));
        // The fragment passes itself, which implements onSmoothLayoutListener.
        adapter = new InstallFragmentAdapter(this);
        fm_install_rv_show.addItemDecoration(new VerticalItemDecoration(i(), 1, true));
        fm_install_rv_show.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        fm_install_rv_show.setVisibility(View.GONE);
        reuse_nodata_skip.setVisibility(View.VISIBLE);
        // Besides swapping the views, it hands an EBReuse("noInstallHint") to EventBus.a().d.
        EventBus.a().d(new EBReuse("noInstallHint"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage event) {
        // The package name is not checked, so any install or uninstall rebuilds the whole list.
        // The views are made visible before the new adapter is built, so a showEmpty call during
        // construction would still hide them.
        if ("安装".equals(event.getType()) || "卸载".equals(event.getType())) {
            fm_install_rv_show.setVisibility(View.VISIBLE);
            reuse_nodata_skip.setVisibility(View.GONE);
            adapter = new InstallFragmentAdapter(this);
            fm_install_rv_show.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // Both "Refresh" and "PlatformChanged" re-bind from 0 across adapter.a() items. The null
        // check covers events that arrive before a has built the adapter.
        if (("Refresh".equals(event.getType()) || "PlatformChanged".equals(event.getType())) && adapter != null) {
            adapter.a(0, adapter.a());
        }
    }

    @Override
    public void onSmoothLayout() {
        // Takes the second-to-last attached child, for example index 4 when six children are
        // attached, and looks for its swipeLayout. When none is found, nothing is closed.
        SwipeLayout swipeLayout = (SwipeLayout) fm_install_rv_show.getChildAt(fm_install_rv_show.getChildCount()-2)
                .findViewById(R.id.swipeLayout);
        if(swipeLayout != null)
            swipeLayout.close();
    }

    @Override
    public void q() {
        // Same as ConcernFragment: entry maps are re-read by game name before adapter.c.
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

    private DataWatcher dataWatcher = new DataWatcher() {

        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            // Rows are found through the adapter's package index, and each matching game and its
            // index go to DownloadItemUtils.refreshItem.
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
