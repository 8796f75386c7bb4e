/*
 * Shows the list of games that have updates. In onCreate, a view model made by its own factory is
 * built, and its update list feeds the adapter, with null turned into an empty list. initView
 * builds the adapter from the host activity's packageName and entrance extras, sets up the empty
 * view's text and its button to main tab 0, and adds an exposure tracker as a scroll listener.
 * EventBus events on the main thread refresh the rows of one package when its download status
 * changes, or refresh every row when the platform changes.
 */
package com.gh.gamecenter.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.exposure.ExposureTracker;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.viewmodel.InstalledGameViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏升级
 */
public class GameUpdateFragment extends BaseFragment {
    /**
     * Created in initView and then shared by the RecyclerView, the exposure tracker and the event
     * handlers.
     */
    private GameUpdateAdapter adapter;
    @BindView(R.id.gameupdate_rv_show)
    RecyclerView mGameUpdateRv;
    @BindView(R.id.gameupdate_ll_loading)
    LinearLayout mGameUpdateLoading;
    @BindView(R.id.reuse_nodata_skip)
    LinearLayout mGameUpdateNoDataSkip;
    @BindView(R.id.reuse_nodata_skip_tv_hint)
    TextView mNoDataHintTv;
    @BindView(R.id.reuse_nodata_skip_tv_btn)
    TextView mNoDataHintBtn;

    private InstalledGameViewModel viewModel;

    private ExposureTracker exposureTracker;

    @Override
    protected int getLayoutId() {
        return R.layout.gameupdate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus status) {
        // Only delete, download and done statuses refresh rows; other statuses are ignored.
        if ("delete".equals(status.getStatus()) || "download".equals(status.getStatus())
                || "done".equals(status.getStatus())) {
            // Maps a package name to the adapter positions showing it; null when the package is
            // not listed, and then nothing is refreshed.
            ArrayList<Integer> list = adapter.getPositionMap().get(status.getPackageName());

            if (list != null) {
                for (int i : list) {
                    mGameUpdateRv.getAdapter().notifyItemChanged(i);
                }
                // Row 0 is refreshed as well whenever the package has rows in the list.
                mGameUpdateRv.getAdapter().notifyItemChanged(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusClass) {
        if ("PlatformChanged".equals(eventBusClass.getType())) {
            if (adapter != null) {
                // Refreshes every row, from 0 through getItemCount() - 1.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    @Override
    protected void initView(View containerView) {
        super.initView(containerView);
        Intent intent = getActivity().getIntent();
        // Either extra may be absent and is then passed to the adapter as null.
        String packageName = intent.getStringExtra("packageName");
        String entrance = intent.getStringExtra("entrance");

        // The empty view starts hidden; the adapter receives it together with the loading view.
        mGameUpdateNoDataSkip.setVisibility(View.GONE);
        mNoDataHintTv.setText("暂无更新");
        mNoDataHintBtn.setText("去首页看看");
        mNoDataHintBtn.setOnClickListener(this::onNoDataHintClick);
        mGameUpdateRv.setHasFixedSize(true);
        mGameUpdateRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GameUpdateAdapter(getActivity(), mGameUpdateLoading, mGameUpdateNoDataSkip, packageName, entrance);
        mGameUpdateRv.setAdapter(adapter);
        exposureTracker = new ExposureTracker(this, adapter);
        mGameUpdateRv.addOnScrollListener(exposureTracker);
    }

    private void onNoDataHintClick(View v) {
        // Opens tab index 0 of the main activity.
        MainActivity.switchToTab(getActivity(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, new InstalledGameViewModel.ViewModelFactory()).get(InstalledGameViewModel.class);
        viewModel.getUpdateListLiveData().observe(this, this::updateList);
    }

    private void updateList(List list) {
        // A null emission becomes an empty list, so setData always gets a list.
        list = list == null ? new ArrayList<>() : list;
        adapter.setData(list);
    }
}
