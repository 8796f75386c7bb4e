/*
 * Shows the download manager list, grouped into finished and in-progress downloads held in the
 * adapter, and keeps it in step with download events. initView wires up the binding, adapter,
 * empty state and a floating group header that follows scrolling. onResume reloads the adapter,
 * registers the download listener and scrolls once to the url from the intent, and onPause
 * unregisters the listener again. The listener moves entries between the adapter's two lists and
 * sends row-level change notifications, calling initPosition after each list change so the header
 * positions match the lists. EventBus handlers remove installed games, show plugin install prompts
 * and clear ignored urls, and changes in the download count are posted as EBDownloadChanged.
 */
package com.gh.gamecenter.download;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.eventbus.EBMiPush;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DownloadmanagerBinding;
import com.gh.gamecenter.eventbus.EBDownloadChanged;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.eventbus.EBUISwitch;

import download.DownloadManager;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;
import com.gh.download.DownloadStatus;

import com.gh.gamecenter.download.GameDownloadAdapter;

import app.analytics.DialogHelper;
import com.gh.common.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.GameRouter;

import unzip.UnzipHelper;
import unzip.UnzipStatus;

import app.utils.DensityUtils;

/**
 * 游戏下载页面的 Fragment 类，继承自 BaseFragment，
 * 实现 View.OnClickListener 接口
 */
public class GameDownloadFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 游戏下载管理布局的绑定对象
     */
    public DownloadmanagerBinding binding;

    /**
     * 下载页面的适配器
     */
    public GameDownloadAdapter adapter;

    /**
     * 分组标题的布局参数对象
     */
    public RelativeLayout.LayoutParams layoutParams;

    /**
     * 需要定位到指定下载项的 URL
     */
    public String url;

    /**
     * 是否已经自动滚动到指定下载项
     */
    public boolean hasScrolledToUrl;

    /**
     * 下载任务状态的监听器对象
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            // The code treats this as an index inside the entity's own group list, done or
            // downloading, and null means the entity is not shown. Rows in the done group sit one
            // below their index because its header takes row 0, and downloading rows sit at header
            // position + index + 1.
            Integer index = adapter.findPosition(downloadEntity.getUrl());
            String unzipStatus = downloadEntity.getMeta().get("unzip_status");

            // 正在解压状态的任务状态更新，不影响其他状态
            if (index != null && UnzipStatus.UNZIPPING.name().equals(unzipStatus)) {
                // Guards the set below against an index taken from the downloading list that is
                // beyond the done list's end.
                if (index >= adapter.getDoneList().size()) {
                    return;
                }
                adapter.getDoneList().set(index, downloadEntity);
                adapter.notifyItemChanged(index + 1);
                return;
            }

            // 下载完成且为模拟器游戏时，重新加载列表
            if (downloadEntity.getStatus().equals(DownloadStatus.done) && ExtensionsKt.isSimulatorGame(downloadEntity)) {
                adapter.initData();
                adapter.notifyDataSetChanged();
                int total = adapter.getDownloadingList().size() + adapter.getDoneList().size();
                binding.emptyLayout.getRoot().setVisibility(total > 0 ? View.GONE : View.VISIBLE);
                EventBus.getDefault().post(new EBDownloadChanged("download", View.GONE, total));
            }
            // 暂停/下载中/等待中的任务状态更新
            if (downloadEntity.getStatus().equals(DownloadStatus.downloading)
                    || downloadEntity.getStatus().equals(DownloadStatus.pause) || downloadEntity.getStatus().equals(DownloadStatus.waiting)) {
                // Redraws the downloading group header, which carries the all-start/all-pause
                // button.
                adapter.notifyItemChanged(adapter.getDownloadingHeaderPosition());
            }

            // 任务已在列表中
            if (index != null) {
                if (downloadEntity.getStatus().equals(DownloadStatus.done)) {
                    // 判断该任务是否在下载中列表
                    boolean isContact = false;
                    // Checks by url whether the finished entity is still listed in the downloading
                    // group, which decides between moving the row and just redrawing it.
                    for (DownloadEntity entity : adapter.getDownloadingList()) {
                        if (entity.getUrl().equals(downloadEntity.getUrl())) {
                            isContact = true;
                            break;
                        }
                    }
                    if (isContact) {
                        // 下载中列表仅剩这一条时，连同分组标题一起移除
                        if (adapter.getDownloadingList().size() == 1) {
                            index = adapter.findPosition(downloadEntity.getUrl());
                            if (index != null) {
                                adapter.getDownloadingList().remove(index.intValue());
                                adapter.initPosition();
                                adapter.notifyItemRangeRemoved(adapter.getDownloadingHeaderPosition(), 2);
                            }
                        } else {
                            index = adapter.findPosition(downloadEntity.getUrl());
                            if (index != null) {
                                adapter.getDownloadingList().remove(index.intValue());

                                adapter.initPosition();
                                // initPosition runs before the notify so the header position
                                // already reflects the shortened list. With the header at row 4
                                // and index 1, row 6 is removed and the header's first item at row
                                // 5 is redrawn.
                                adapter.notifyItemRemoved(adapter.getDownloadingHeaderPosition() + index + 1);
                                adapter.notifyItemChanged(adapter.getDownloadingHeaderPosition() + 1);
                            }

                        }
                        // 已完成分组不存在时，连同分组标题一起插入
                        if (adapter.getDoneList().isEmpty()) {
                            adapter.getDoneList().add(0, downloadEntity);
                            adapter.initPosition();
                            adapter.notifyItemRangeInserted(0, 2);
                        } else {
                            adapter.getDoneList().add(0, downloadEntity);
                            adapter.initPosition();
                            adapter.notifyItemInserted(1);
                        }
                    } else {
                        index = adapter.findPosition(downloadEntity.getUrl());
                        if (index != null) {
                            // The entity was not in the downloading list, so its existing done row
                            // is simply redrawn.
                            adapter.notifyItemChanged(index + 1);
                        }
                    }
                    // Records package name to url so the install event handler can find this entry
                    // through getUrlByPackage.
                    adapter.getPackageUrlMap().put(downloadEntity.getPackageName(), downloadEntity.getUrl());
                    DownloadManager.getInstance().onDownloadDone();
                } else if (DownloadStatus.cancel.equals(downloadEntity.getStatus())) {
                    // A cancelled task triggers a full reload. If nothing is left, a count of 0 is
                    // posted with GONE and the empty layout is shown. Otherwise the downloading
                    // count is posted.
                    adapter.initData();
                    adapter.notifyDataSetChanged();
                    int count = adapter.getDownloadingList().size() + adapter.getDoneList().size();
                    if (count == 0) {
                        // 通知下载数量变化
                        EventBus.getDefault().post(new EBDownloadChanged("download", View.GONE, count));
                        if (binding.emptyLayout.getRoot().getVisibility() == View.GONE) {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 通知下载数量变化
                        EventBus.getDefault().post(new EBDownloadChanged("download", 0, adapter.getDownloadingList().size()));
                    }

                } else {
                    index = adapter.findPosition(downloadEntity.getUrl());
                    // Any other status updates the downloading entry in place. The size check
                    // keeps an index that came from the done list from overrunning the downloading
                    // list.
                    if (index != null && adapter.getDownloadingList().size() > index) {
                        adapter.getDownloadingList().set(index, downloadEntity);
                        adapter.notifyItemChanged(adapter.getDownloadingHeaderPosition() + index + 1);
                    }
                }
                // 网络错误或磁盘错误时，刷新全部开始/全部暂停的状态按钮
                if (downloadEntity.getStatus() == DownloadStatus.neterror || downloadEntity.getStatus() == DownloadStatus.diskisfull
                        || downloadEntity.getStatus() == DownloadStatus.diskioerror) {
                    // These error states can change which all-start/all-pause label the header
                    // should show, so the header row is redrawn.
                    adapter.notifyItemChanged(adapter.getDownloadingHeaderPosition());
                }
            } else {// 新任务
                // Urls in this set, which the UI switch handler clears, are never added as new
                // rows.
                if (adapter.getIgnoredUrls().contains(downloadEntity.getUrl())) {
                    return;
                }
                DownloadStatus status = downloadEntity.getStatus();
                // Only downloading, waiting or subscribe tasks are added. Silent updates,
                // simulator downloads and smooth/vgame tasks are left out of this list.
                if (status.equals(DownloadStatus.downloading) || status.equals(DownloadStatus.waiting) || status.equals(DownloadStatus.subscribe)) {
                    if (ExtensionsKt.isSilentUpdate(downloadEntity) || ExtensionsKt.isSimulatorDownload(downloadEntity) || ExtensionsKt.isSmoothOrVgame(downloadEntity)) {
                        return;
                    } else {
                        if (adapter.getDownloadingList().isEmpty()) {
                            adapter.getDownloadingList().add(0, downloadEntity);
                            adapter.initPosition();
                            // With an empty downloading group, two rows are inserted at the header
                            // position: the header plus the new item. The empty layout is then
                            // hidden.
                            adapter.notifyItemRangeInserted(adapter.getDownloadingHeaderPosition(), 2);
                            if (binding.emptyLayout.getRoot().getVisibility() == View.VISIBLE) {
                                binding.emptyLayout.getRoot().setVisibility(View.GONE);
                            }
                            // 通知下载数量变化
                            EventBus.getDefault().post(new EBDownloadChanged("download", 0, adapter.getDownloadingList().size()));
                        } else {
                            // 将新任务插入到下载中列表的第一位
                            adapter.getDownloadingList().add(0, downloadEntity);
                            adapter.initPosition();
                            // The new task becomes row header + 1, and the header is redrawn so
                            // its button and count reflect the extra task.
                            adapter.notifyItemInserted(adapter.getDownloadingHeaderPosition() + 1);
                            adapter.notifyItemChanged(adapter.getDownloadingHeaderPosition());
                            // 通知下载数量变化
                            EventBus.getDefault().post(new EBDownloadChanged("download", 0, adapter.getDownloadingList().size()));
                        }
                    }
                }
            }
            // Only entries already in the list are handled. index here is whatever the last lookup
            // above left in it.
            if (index != null && UnzipStatus.FAILURE.name().equals(downloadEntity.getMeta().get("unzip_status"))) {
                UnzipHelper.INSTANCE.handleFailure(requireContext(), downloadEntity, false);
            }

        }
    };


    @Override
    public View createCustomView() {
        binding = DownloadmanagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // path and the game fields are used only to show a plugin install prompt when path is
        // present.
        String path = getActivity().getIntent().getStringExtra("path");
        String gameId = getActivity().getIntent().getStringExtra("game_id");
        String gameName = getActivity().getIntent().getStringExtra("game_name");
        String gameType = getActivity().getIntent().getStringExtra("game_type");
        String platform = getActivity().getIntent().getStringExtra("platform");
        String pluginDesc = getActivity().getIntent().getStringExtra("plugin_desc");
        url = getActivity().getIntent().getStringExtra("url");
        // Allows onResume to scroll to url once. The flag then stays set for the life of this
        // view.
        hasScrolledToUrl = false;

        // This LayoutParams object is kept and its topMargin is changed by the scroll listener to
        // push the floating header up.
        layoutParams = (RelativeLayout.LayoutParams) binding.downloadmanagerHead.getLayoutParams();

        // Hidden here; onResume shows it only when both lists are empty.
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        ViewGroup.LayoutParams buttonLayoutParams = binding.emptyLayout.emptyButton.getLayoutParams();
        buttonLayoutParams.width = DensityUtils.dp2px(150F);
        binding.emptyLayout.emptyButton.setLayoutParams(buttonLayoutParams);

        binding.emptyLayout.emptyTitle.setText(getString(R.string.game_no_data));
        binding.emptyLayout.emptyDesc.setVisibility(View.VISIBLE);
        binding.emptyLayout.emptyDesc.setText(getString(R.string.game_no_data_desc));
        binding.emptyLayout.emptyButton.setText("去首页看看");
        binding.emptyLayout.emptyButton.setVisibility(View.VISIBLE);
        binding.emptyLayout.emptyButton.setOnClickListener((v) -> onGoHomeClick(v));
        binding.downloadmanagerScrollBottom.setOnClickListener((v) -> onScrollBottomClick(v));

        binding.downloadmanagerRv.setHasFixedSize(true);
        // The adapter receives the empty layout root and the target url, which it can highlight
        // through setHighlightUrl.
        adapter = new GameDownloadAdapter(getActivity(), this.binding.emptyLayout.getRoot(), this.url);
        binding.downloadmanagerRv.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.downloadmanagerRv.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) binding.downloadmanagerRv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.downloadmanagerRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Chooses the floating header's title from the first visible row. With 3 done
                // items, rows 0 to 3 are the done group and show "已完成" without the all-start
                // button. Row 4 and beyond get the downloading title and the button. With no done
                // items, every visible position uses the downloading title.
                int topPosition = layoutManager.findFirstVisibleItemPosition();

                if (adapter.getDoneList().isEmpty()) {
                    if (topPosition >= 0) {
                        binding.downloadmanagerHead.setVisibility(View.VISIBLE);
                        binding.downloadmanagerHeadTitle.setText(2131886393);
                        binding.downloadmanagerTvAllstart.setVisibility(View.VISIBLE);
                    } else {
                        binding.downloadmanagerHead.setVisibility(View.GONE);
                    }
                } else if (topPosition >= 0 && topPosition <= adapter.getDoneList().size()) {
                    binding.downloadmanagerHead.setVisibility(View.VISIBLE);
                    binding.downloadmanagerHeadTitle.setText("已完成");
                    binding.downloadmanagerTvAllstart.setVisibility(View.GONE);
                } else if (topPosition >= adapter.getDoneList().size() + 1) {
                    binding.downloadmanagerHead.setVisibility(View.VISIBLE);
                    binding.downloadmanagerHeadTitle.setText(2131886393);
                    binding.downloadmanagerTvAllstart.setVisibility(View.VISIBLE);
                } else {
                    binding.downloadmanagerHead.setVisibility(View.GONE);
                }

                // When the top row is the last done item, the floating header is pushed up as that
                // row scrolls away. For a bottom edge of 25px and a 40px header, topMargin becomes
                // -15. Otherwise the margin is reset to 0.
                if (adapter.getDoneList().size() != 0 && topPosition == adapter.getDoneList().size()) {
                    View bottomView = layoutManager.findViewByPosition(topPosition);
                    int bottom = bottomView.getBottom();

                    if (bottom <= binding.downloadmanagerHead.getHeight()) {
                        layoutParams.topMargin = bottom - binding.downloadmanagerHead.getHeight();
                        binding.downloadmanagerHead.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.topMargin = 0;
                        binding.downloadmanagerHead.setLayoutParams(layoutParams);
                    }
                } else {
                    layoutParams.topMargin = 0;
                    binding.downloadmanagerHead.setLayoutParams(layoutParams);
                }
                updateScrollButton();
            }
        });

        // The first touch-down clears url and the highlight. A later onResume then no longer
        // scrolls to it either.
        binding.downloadmanagerRv.setOnDispatchTouchListener((v, event) -> onDispatchTouch(v, event));

        if (path != null) {
            adapter.showPluginInstall(path, pluginDesc, gameId, gameName, gameType, platform);
        }
        binding.downloadmanagerTvAllstart.setOnClickListener(this);
    }

    private void onGoHomeClick(View v) {
        GameRouter.openHome(getActivity());
    }

    private void onScrollBottomClick(View v) {
        // Jumps to the last row, which belongs to the downloading group when that group is not
        // empty.
        binding.downloadmanagerRv.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void onDispatchTouch(View v, MotionEvent event) {
        if (url != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            url = null;
            adapter.setHighlightUrl(null);
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        // The colours are fetched again on a night mode change and every row is rebound so that
        // the adapter's items are redrawn as well.
        binding.downloadmanagerRv.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        binding.downloadmanagerContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        binding.downloadmanagerHead.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        binding.emptyLayout.emptyTitle.setTextColor(ContextCompat.getColor(requireContext(), 2131100636));
        binding.emptyLayout.emptyDesc.setTextColor(ContextCompat.getColor(requireContext(), 2131100642));
        binding.emptyLayout.emptyIcon.setImageResource(R.drawable.ic_empty_data);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    /**
     * 暂停全部下载任务
     */
    public void pauseAllDownloads() {
        // For each downloading url, stores the current time and sends the manager a message
        // holding that url one second later. startAllDownloads does the same with a different
        // message code.
        for (DownloadEntity downloadEntity : adapter.getDownloadingList()) {
            DownloadManager.getInstance().putUpdateTime(downloadEntity.getUrl(), System.currentTimeMillis());
            Message msg = Message.obtain();
            msg.what = 292;
            msg.obj = downloadEntity.getUrl();
            DownloadManager.getInstance().sendMessageDelayed(msg, 1000);
        }

        DownloadManager.getInstance().notifyAllPaused();
        // The button text is the state: onClick compares it with "全部开始" to choose between starting
        // and pausing.
        binding.downloadmanagerTvAllstart.setText("全部开始");
        binding.downloadmanagerTvAllstart.setTextColor(ContextCompat.getColor(getContext(), 2131100643));
    }

    /**
     * 更新滚动按钮的显示与隐藏状态
     */
    public final void updateScrollButton() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.downloadmanagerRv.getLayoutManager());
        if (layoutManager != null) {
            int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
            // 下载中列表不为空且最后一个完整可见项还在已完成分组内时，显示按钮
            if (adapter.getDownloadingList().size() != 0 && adapter.getDoneList().size() >= lastVisible) {
                binding.downloadmanagerScrollBottom.setVisibility(View.VISIBLE);
            } else {
                binding.downloadmanagerScrollBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 开始全部下载
     */
    public final void startAllDownloads() {
        for (DownloadEntity downloadEntity : adapter.getDownloadingList()) {
            DownloadManager.getInstance().putUpdateTime(downloadEntity.getUrl(), System.currentTimeMillis());
            Message msg = Message.obtain();
            msg.what = 291;
            msg.obj = downloadEntity.getUrl();
            DownloadManager.getInstance().sendMessageDelayed(msg, 1000);
            // Marks each url as downloading in the adapter's status map at once, before the
            // delayed messages reach the manager.
            adapter.getStatusMap().put(downloadEntity.getUrl(), "downloading");
        }

        binding.downloadmanagerTvAllstart.setText("全部暂停");
        binding.downloadmanagerTvAllstart.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_gray));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.gh.gamecenter.R.id.downloadmanager_tv_allstart) {
            if ("全部开始".equals(((TextView) v).getText().toString())) {
                // Off Wi-Fi, downloads start only through the dialog's confirm callback. In every
                // case the header row is redrawn afterwards to show the new label.
                if (NetworkUtils.isWifiConnected(getActivity())) {
                    startAllDownloads();
                } else {
                    DialogHelper.showDownloadNetworkDialog(requireContext(), () -> startAllDownloads());
                }
            } else {
                pauseAllDownloads();
            }
            adapter.notifyItemChanged(adapter.getDownloadingHeaderPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMiPush ebmp) {
        if ("plugin_install".equals(ebmp.getFrom())) {
            // Only plugin_install events are handled. ebmp.getObj() is expected to be a
            // DownloadEntity, and the cast fails otherwise.
            DownloadEntity downloadEntity = (DownloadEntity) ebmp.getObj();
            adapter.showPluginInstall(downloadEntity.getPath(), downloadEntity.getPluginDesc(), downloadEntity.getGameId(), downloadEntity.getName(), ExtensionsKt.getCategoryDisplayName(downloadEntity), downloadEntity.getPlatform());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with addObserver in onResume, so list updates are only applied while the fragment
        // is resumed. onResume reloads the data to catch anything missed meanwhile.
        DownloadManager.getInstance().removeObserver(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The data is reloaded before registering, and the whole list is redrawn after, so the
        // rows and the empty state start from current data.
        adapter.initData();
        DownloadManager.getInstance().addObserver(downloadListener);
        adapter.notifyDataSetChanged();
        updateScrollButton();

        if (adapter.getDownloadingList().isEmpty() && adapter.getDoneList().isEmpty()) {
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
        }

        if (url != null && !hasScrolledToUrl) {
            // The done list is searched first. A match at index i scrolls to row i + 1 because the
            // done header is row 0.
            for (int i = 0, length = adapter.getDoneList().size(); i < length; i++) {
                DownloadEntity entity = adapter.getDoneList().get(i);
                if (entity.getUrl().equals(url)) {
                    binding.downloadmanagerRv.scrollToPosition(i + 1);
                    hasScrolledToUrl = true;
                    break;
                }
            }
            // 只在已完成中找不到时才在下载中找
            if (!hasScrolledToUrl) {
                for (int i = 0, length = adapter.getDownloadingList().size(); i < length; i++) {
                    DownloadEntity entity = adapter.getDownloadingList().get(i);
                    if (entity.getUrl().equals(url)) {
                        binding.downloadmanagerRv.scrollToPosition(adapter.getDownloadingHeaderPosition() + i + 1);
                        hasScrolledToUrl = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 监听包管理状态的更新事件，游戏包安装完成时，移除对应的已完成条目
     *
     * @param ebp 包管理状态的更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage ebp) {
        String packageName = ebp.getPackageName();
        // This local url shadows the field, so the field used for highlighting is left as it is.
        String url = adapter.getUrlByPackage(packageName);
        if (url == null) {
            return;
        }
        Integer index = adapter.findPosition(url);
        if (index != null) {
            // Only the "安装" type removes a row. The index is treated as a done-list index.
            if ("安装".equals(ebp.getType())) {
                // If this is the only entry left in either group, the list is reset completely,
                // the done cache is cleared, a count of 0 is posted with GONE and the empty layout
                // is shown.
                if (adapter.getDownloadingList().isEmpty() && adapter.getDoneList().size() == 1) {
                    // 安装完毕，移除该条目
                    adapter.getDoneList().remove(index.intValue());
                    adapter.getDoneCache().clear();
                    adapter.notifyDataSetChanged();
                    // 通知下载数量变化
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.GONE, 0));
                    if (binding.emptyLayout.getRoot().getVisibility() == View.GONE) {
                        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    }
                } else if (adapter.getDoneList().size() == 1) {
                    // 安装完毕，移除该条目
                    adapter.getDoneList().remove(index.intValue());
                    adapter.initPosition();
                    // 连同已完成分组标题一起移除
                    adapter.notifyItemRangeRemoved(0, 2);
                    EventBus.getDefault().post(new EBDownloadChanged("download", 0, adapter.getDownloadingList().size()));
                } else {
                    adapter.getDoneList().remove(index.intValue());
                    adapter.initPosition();
                    // Otherwise only the item's own row, index + 1, is removed and the done header
                    // stays.
                    adapter.notifyItemRemoved(index + 1);
                    EventBus.getDefault().post(new EBDownloadChanged("download", 0, adapter.getDownloadingList().size()));
                }
            }
        }
    }


    /**
     * 监听 UI 层的切换事件，切换到其他页签时清空忽略的下载地址
     *
     * @param ebup UI 层的切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebup) {
        // Clears the ignored urls once the download manager screen reports a tab other than
        // position 0, so those urls can be added again later.
        if ("DownloadManagerActivity".equals(ebup.getFrom()) && ebup.getPosition() != 0) {
            adapter.getIgnoredUrls().clear();
        }
    }
}
