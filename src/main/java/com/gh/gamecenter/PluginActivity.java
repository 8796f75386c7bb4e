/*
 * Shows a list of downloadable third-party packages and keeps each row's download state current.
 * PluginAdapter loads and holds the games and an index from package name to list positions. The
 * activity reports download progress through a DataWatcher that is registered only between
 * onResume and onPause. Bus events for deleted downloads, network recovery and package install or
 * uninstall update the matching rows. The no-connection view, when tapped or when the network
 * returns, hides itself and starts the load again with a new adapter.
 */
package com.gh.gamecenter;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gh.base.BaseActivity;
import com.gh.base.OnRequestCallBackListener;
import com.gh.common.util.DownloadItemUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.adapter.PluginAdapter;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方安装包下载
 */

public class PluginActivity extends BaseActivity implements OnRequestCallBackListener {
    private PluginAdapter pluginAdapter;

    @BindView(R.id.plugin_list)
    RecyclerView mPluginRv;
    @BindView(R.id.plugin_pb_loading)
    com.gc.materialdesign.views.ProgressBarCircularIndeterminate mPluginLoading;
    @BindView(R.id.reuse_no_connection)
    LinearLayout mNoConn;

    /**
     * Set in onPause so that onResume knows it is returning from a pause and must reload the
     * download state that may have changed while the watcher was off.
     */
    private boolean isPaused = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plugin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigationTitle(getString(R.string.title_plugin));

        // Tapping the no-connection view retries the load. It shows the spinner and the list and
        // swaps in a new adapter, which starts its own request.
        mNoConn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPluginLoading.setVisibility(View.VISIBLE);
                mPluginRv.setVisibility(View.VISIBLE);
                mNoConn.setVisibility(View.GONE);
                pluginAdapter = new PluginAdapter(PluginActivity.this, PluginActivity.this, mEntrance);
                mPluginRv.setAdapter(pluginAdapter);
            }
        });

        mPluginRv.setHasFixedSize(true);
        mPluginRv.setLayoutManager(new LinearLayoutManager(this));

        pluginAdapter = new PluginAdapter(this, this, mEntrance);
        mPluginRv.setAdapter(pluginAdapter);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object r) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // The watcher is removed while the activity is in the background, so progress updates only
        // reach the list while the activity is in the foreground.
        DownloadManager.getInstance(this).removeObserver(dataWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            // Each game's download entries are reloaded from DownloadManager by game name, then
            // the whole list is redrawn once to show any changes from while the activity was
            // paused.
            for (GameEntity game : pluginAdapter.getGames()) {
                game.setEntryMap(DownloadManager.getInstance(this).getEntryMap(game.getName()));
            }
            pluginAdapter.notifyDataSetChanged();
        }
        isPaused = false;
        DownloadManager.getInstance(this).addObserver(dataWatcher);
    }

    @Override
    public void hideLoading() {
        // The spinner is hidden only if it is bound and still visible, so repeated calls do
        // nothing.
        if (mPluginLoading != null && mPluginLoading.getVisibility() == View.VISIBLE) {
            mPluginLoading.setVisibility(View.GONE);
        }
    }

    //下载进度监听器
    private DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity de) {
            // Only pluggable downloads belong to this screen. For those, every row listed under
            // the package name in the adapter's index is redrawn through DownloadItemUtils.
            if (de.isPluggable()) {
                ArrayList<Integer> indexList = pluginAdapter.getPackageIndex().get(de.getPackageName());
                if (indexList != null) {
                    for (int i : indexList) {
                        GameEntity ge = pluginAdapter.getGames().get(i);
                        if (ge != null) {
                            DownloadItemUtils.updateItem(PluginActivity.this, ge, de, pluginAdapter, i);
                        }
                    }
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus event) {
        // For a "delete" status, the platform is dropped from DownloadManager and from the entry
        // map of every row that holds the package, and those rows are redrawn.
        if ("delete".equals(event.getStatus())) {
            DownloadManager.getInstance(this).removePlatform(event.getName(), event.getPlatform());

            ArrayList<Integer> indexList = pluginAdapter.getPackageIndex().get(event.getPackageName());
            if (indexList != null) {
                for (int index : indexList) {
                    GameEntity gameEntity = pluginAdapter.getGames().get(index);
                    if (gameEntity != null && gameEntity.getEntryMap() != null) {
                        gameEntity.getEntryMap().remove(event.getPlatform());
                    }
                    pluginAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        if (event.isNetworkConnected()) {
            // The list is reloaded only if the no-connection view is showing, so a network event
            // while the list is already shown does nothing.
            if (mNoConn.getVisibility() == View.VISIBLE) {
                mPluginRv.setVisibility(View.VISIBLE);
                mPluginLoading.setVisibility(View.VISIBLE);
                mNoConn.setVisibility(View.GONE);
                pluginAdapter = new PluginAdapter(this, this, mEntrance);
                mPluginRv.setAdapter(pluginAdapter);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage eventBus) {
        ArrayList<Integer> indexList = pluginAdapter.getPackageIndex().get(eventBus.getPackageName());
        if (indexList != null) {
            for (int index : indexList) {
                // On install or uninstall, the first game whose first APK has the event's package
                // name is removed from the list, and its row is animated out.
                if ("安装".equals(eventBus.getType())
                        || "卸载".equals(eventBus.getType())) {

                    List<GameEntity> games = pluginAdapter.getGames();
                    int len = games.size();

                    for (int i = 0; i < len; i++) {
                        GameEntity gameEntity = games.get(i);
                        if (gameEntity.getApk().get(0).getPackageName().equals(eventBus.getPackageName())) {
                            games.remove(i);
                            pluginAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }
            // Removing a row shifts the positions of all rows after it. For example, with [A, B,
            // C], removing B moves C from 2 to 1, so the package index is rebuilt so that later
            // lookups point at the right rows.
            pluginAdapter.buildPackageIndex();
        }
    }
}
