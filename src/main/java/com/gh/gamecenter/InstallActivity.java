/*
 * Lists the user's games and keeps the download state of each row current. loadEmpty, one of the
 * OnRequestCallBackListener callbacks, swaps in a no-data panel whose button posts an EBSkip and
 * closes the screen. While the screen is resumed, a DataWatcher registered with DownloadManager
 * updates the affected rows; after a pause, each game's entry map is reloaded because changes were
 * missed. Main-thread EventBus handlers refresh rows, replace the adapter after an install or
 * uninstall, and drop deleted downloads.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseActivity;
import com.gh.base.OnRequestCallBackListener;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.view.SwipeLayout;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.adapter.InstallFragmentAdapter;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBSkip;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstallActivity extends BaseActivity implements OnRequestCallBackListener, InstallFragmentAdapter.onSmoothLayoutListener {

    @BindView(R.id.install_rv)
    RecyclerView mInstallRv;
    private InstallFragmentAdapter adapter;
    @BindView(R.id.noData_finish)
    LinearLayout mNoDataSkip;
    @BindView(R.id.noDataFragment_skip_btn)
    TextView mNoDataSkipBtn;
    @BindView(R.id.noDataFragment_skip_hint)
    TextView mNoDataSkipHint;
    /**
     * Set in onPause so that onResume knows download updates may have been missed.
     */
    private boolean paused = false;

    @NonNull
    public static Intent createIntent(Context context) {
        return new Intent(context, InstallActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2, started in onSmoothLayoutFinished, is handled, and the result code
        // is not checked; requestCode is passed on to the share dialog.
        if (requestCode == 2) {
            DialogUtils.showShareDialog(InstallActivity.this, new Handler(), requestCode, "shareKc.jpg");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.personale_mygame));
        // The no-data panel stays hidden until loadEmpty reports an empty list.
        mNoDataSkip.setVisibility(View.GONE);
        mNoDataSkipHint.setText("暂无游戏");
        mNoDataSkipBtn.setText("查看精品推荐");
        mNoDataSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EBSkip("GameFragment", 0));
                finish();
            }
        });
        mInstallRv.setHasFixedSize(true);
        mInstallRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InstallFragmentAdapter(this);
        mInstallRv.addItemDecoration(new VerticalItemDecoration(this, 1, true));
        mInstallRv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install;
    }

    @Override
    public void loadDone() {

    }

    @Override
    public void loadDone(Object date) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 下载状态监听
        if (paused) {
            // Rows were not updated while paused, so each game's entry map is read again from
            // DownloadManager before the list is redrawn.
            for (GameEntity gameEntity : adapter.getGames())
                gameEntity.setEntryMap(DownloadManager.getInstance(this).getEntryMap(gameEntity.getName()));
            adapter.notifyDataSetChanged();
        }
        paused = false;
        // Registered here and removed in onPause, so download callbacks only arrive while the
        // screen is in front.
        DownloadManager.getInstance(this).addObserver(dataWatcher);
    }

    private DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity entry) {
            // getPackageIndex maps a package name to a list of row positions, and every listed row
            // is updated for this entry.
            ArrayList<Integer> pList = adapter.getPackageIndex().get(entry.getPackageName());
            if (pList != null && pList.size() != 0) {
                for (int index : pList) {
                    GameEntity gameEntity = adapter.getGames().get(index);
                    if (gameEntity != null)
                        DownloadItemUtils.updateItem(InstallActivity.this, gameEntity, entry, adapter, index);
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        DownloadManager.getInstance(this).removeObserver(dataWatcher);
    }

    @Override
    public void loadError() {
    }

    @Override
    public void loadEmpty() {
        mInstallRv.setVisibility(View.GONE);
        mNoDataSkip.setVisibility(View.VISIBLE);
    }

    // 刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse reuse) {
        // Rebinds every row in place without replacing the adapter.
        if ("Refresh".equals(reuse.getType()) || "PlatformChanged".equals(reuse.getType())) {
            if (adapter != null) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    //监听安装
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage packageName) {
        // An install or uninstall changes which games belong in the list, so a new adapter
        // replaces the old one and the no-data panel is hidden again.
        if ("安装".equals(packageName.getType()) || "卸载".equals(packageName.getType())) {
            mInstallRv.setVisibility(View.VISIBLE);
            mNoDataSkip.setVisibility(View.GONE);
            adapter = new InstallFragmentAdapter(this);
            mInstallRv.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus status) {
        if ("delete".equals(status.getStatus())) {
            // Removes the download from DownloadManager, then removes that platform from the entry
            // map of each affected row, and redraws those rows.
            DownloadManager.getInstance(this).removeDownload(status.getName(), status.getPlatform());
            ArrayList<Integer> pList = adapter.getPackageIndex().get(status.getPackageName());
            if (pList != null && pList.size() != 0) {
                for (int index : pList) {
                    GameEntity gameEntity = adapter.getGames().get(index);
                    if (gameEntity != null && gameEntity.getEntryMap() != null)
                        gameEntity.getEntryMap().remove(status.getPlatform());
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void onHintDismissed() {
        // Takes the second-to-last child currently laid out and opens its swipe row, if that child
        // has one.
        View view = mInstallRv.getChildAt(mInstallRv.getChildCount() - 2);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.swipeLayout);
        if (swipeLayout == null) return;
        swipeLayout.openAndColse();
    }

    @Override
    public void onSmoothLayoutFinished() {
        // The share dialog for request code 2 is shown from onActivityResult.
        startActivityForResult(ChooseReceiverActivity.createIntent(this, true), 2);
    }
}
