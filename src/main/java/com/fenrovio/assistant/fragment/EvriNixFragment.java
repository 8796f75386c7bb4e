/*
 * Lists APK files found by a CleanApkAdapter scan and works in one of two modes, chosen by the
 * "is_choose_apk" argument. In cleaning mode the user checks packages and deletes them from disk.
 * In choose mode the first checked package goes back to the calling activity as its result.
 * onViewCreated binds the views and builds the adapter, which reports back through onScanFinished
 * and onEmptyData. The delete button's text doubles as state: onClick reads it to decide whether
 * to stop the scan, complain that nothing is selected, or act on the selection.
 */
package com.fenrovio.assistant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.CleanApkAdapter;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.feature.entity.InstallGameEntity;

import app.analytics.GameRouter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import m8.DownloadManager;

import ma.ToastHelper;

import ws.ToastUtils;

import y9.DialogHelper;

public class EvriNixFragment extends com.gh.gamecenter.common.base.fragment.ToolbarFragment implements CleanApkAdapter.OnScanListener {

    public RecyclerView recyclerView;
    public TextView apkCountTv;
    public TextView deleteBtn;
    public CheckBox selectAllCheckBox;
    public View deleteBottomView;

    public View selectInstalledLayout;

    /**
     * Kept in a field so onNightModeChanged can remove this exact instance before adding a new
     * one.
     */
    public VerticalItemDecoration itemDecoration;



    public ProgressBar scanProgressBar;
    public CleanApkAdapter adapter;
    /**
     * Read from the arguments in onViewCreated; true switches every handler below to choose mode.
     */
    public boolean isChooseApk = false;

    /// 数据为空时显示的布局相关
    public View reuseNoneDataView;
    public TextView reuseNoneDataTv;
    public TextView reuseResetLoadTv;

    /**
     * Taken from the arguments with "" as the default and returned unchanged in the result intent.
     */
    public String platformRequestsId;

    // 删除安装包
    private Unit confirmDelete(List<InstallGameEntity> list, ArrayMap<Integer, Boolean> checked) {
        deleteSelectedApks(list, checked);
        // Wraps deleteSelectedApks with a Unit return type so it fits the dialog's confirm lambda.
        return null;
    }
    // 点击全选
    private void onSelectAllToggled(CompoundButton buttonView, boolean isChecked) {
        // Builds a new map rather than editing the adapter's, then hands it over with
        // setCheckedMap.
        ArrayMap<Integer, Boolean> brr = new ArrayMap<>();
        ArrayMap<Integer, Boolean> hasChecked = adapter.getCheckedMap();
        int itemCount = adapter.getItemCount();
        if (isChecked) {
            for (int i = 0; i < itemCount; i++) {
                brr.put(i, true);
            }
        } else {
            // Unchecking clears rows only when every row was checked. With 5 rows and 4 checked,
            // hasCheck is 4, which is not 5, so the method returns and the 4 stay checked.
            int hasCheck = 0;
            for (Integer curKey : hasChecked.keySet()) {
                if (hasChecked.get(curKey)) {
                    hasCheck++;
                }
            }
            if (hasCheck != itemCount) {
                return;
            } else {
                for (int i = 0; i < itemCount; i++) {
                    brr.put(i, false);
                }
            }

        }
        adapter.setCheckedMap(brr);
        // Redraws every row so the checkboxes show the new map.
        adapter.notifyItemRangeChanged(0, itemCount);
        adapter.updateSelection(isChecked, 0);
    }

    @Override
    public void onNightModeChanged() {
        // Only replaces a decoration that was installed; the new one is built from the current
        // context.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new VerticalItemDecoration(getContext(), 8f, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onEmptyData() {
        // In choose mode the go-home button stays hidden even though its text is still set below.
        if (isChooseApk) {
            reuseResetLoadTv.setVisibility(View.GONE);
        }
        reuseResetLoadTv.setText("去首页看看");
        reuseNoneDataTv.setText("暂无安装包");
        reuseNoneDataView.setVisibility(View.VISIBLE);
        selectInstalledLayout.setVisibility(View.GONE);
        deleteBottomView.setVisibility(View.GONE);
    }

    public final void deleteSelectedApks(List<InstallGameEntity> list, ArrayMap<Integer, Boolean> checked) {
        long spaceSize = 0;
        // Walks by position. When a file is deleted its row is removed, so i-- makes the loop
        // revisit index i, which now holds the next entry.
        for (int i = 0; i < list.size(); i++) {
            if (checked.get(i)) {
                InstallGameEntity installGameEntity = list.get(i);
                // The saved total counts each checked entry's size, even when its file did not
                // exist and was not deleted.
                spaceSize += installGameEntity.getSize();
                File file = new File(installGameEntity.getPath());
                if (file.isFile() && file.exists()) {
                    file.delete();
                    adapter.removeItem(i);
                    i--;
                }
            }
        }
        // 清理空间计算
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Bytes to MB with two decimals, e.g. 3145728 bytes is 3145728 / 1024 / 1024 = 3.00, shown
        // as "3.00MB".
        String spaceStr = decimalFormat.format(spaceSize / 1024f / 1024f) + "MB";
        ToastUtils.showToast(getContext(), "删除成功，已为您节省" + spaceStr + "空间");

        deleteBtn.setText("一键删除");
        adapter.notifyDataSetChanged();
        updateCountLabel();
        // When nothing is left, shows the empty-state view and hides the selection and delete
        // bars.
        if (list.size() == 0) {
            reuseNoneDataView.setVisibility(View.VISIBLE);
            selectInstalledLayout.setVisibility(View.GONE);
            deleteBottomView.setVisibility(View.GONE);
        }
        // Tells the download manager to refresh after files were removed from disk.
        DownloadManager.getInstance().refresh();

    }

    // 更新apk包的数量和总大小的标签
    public final void updateCountLabel() {
        // Sums the sizes of all listed packages, not just the checked ones, for the count-and-size
        // label.
        List<InstallGameEntity> list = adapter.getApkList();
        long totalSize = 0;
        for (InstallGameEntity item : list) {
            totalSize += item.getSize();
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String totalSizeStr = decimalFormat.format(totalSize / 1024f / 1024f) + "MB";
        // The string resource is filled with the count and size, then parsed as HTML for its
        // styling.
        apkCountTv.setText(Html.fromHtml(getString(R.string.clean_apk_count, list.size(), totalSizeStr)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete_btn) {
            // The button label is the only state checked here: "停止扫描" while scanning, "一键删除" when
            // nothing is selected.
            String text = deleteBtn.getText().toString();
            if ("停止扫描".equals(text)) {
                adapter.stopScan();
            } else {
                List<InstallGameEntity> list = adapter.getApkList();
                ArrayMap<Integer, Boolean> checked = adapter.getCheckedMap();
                if (isChooseApk) {
                    InstallGameEntity installGameEntity = null;
                    // Takes the first checked key in ArrayMap iteration order. Integer keys are
                    // ordered by hash, so this is the lowest checked position.
                    for (Integer curKey : checked.keySet()) {
                        if (checked.get(curKey)) {
                            installGameEntity = list.get(curKey);
                            break;
                        }
                    }
                    if (installGameEntity == null) {
                        ToastHelper.showToast("请选择需要上传的安装包");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("packageName", installGameEntity.getPackageName());
                        intent.putExtra("path", installGameEntity.getPath());
                        intent.putExtra("format", installGameEntity.getFormat());
                        intent.putExtra("version_code", installGameEntity.getVersionCode());
                        intent.putExtra("platform_requests_id", platformRequestsId);
                        // 将所选安装包作为结果返回
                        requireActivity().setResult(Activity.RESULT_OK, intent);

                        // 手动关闭当前Activity
                        requireActivity().finish();
                    }
                    // Choose mode returns here, so it never reaches the deletion code.
                    return;
                }

                // This label means no package is selected, so nothing is deleted.
                if ("一键删除".equals(text)) {
                    ToastHelper.showToast("请选择需要删除的安装包");
                    return;
                }

                boolean installedAlert = false;
                // If any checked package has install status 1, the user must confirm in a dialog
                // first. Otherwise deletion runs at once.
                for (int i = 0; i < list.size(); i++) {
                    // 存在已安装的弹出提示框
                    if (checked.get(i) && list.get(i).getInstallStatus() == 1) {
                        installedAlert = true;
                        break;
                    }
                }
                if (installedAlert) {
                    // Confirm runs confirmDelete on the same list and map. The cancel action is
                    // null.
                    DialogHelper.showDialog(requireContext(), "删除安装包", Html.fromHtml(getString(R.string.delete_apk_hint)), "取消 ", "确定", () -> confirmDelete(list, checked), null);

                } else {
                    deleteSelectedApks(list, checked);
                }
            }
        } else if (id == R.id.reuseResetLoadTv) {
            // Opens the home screen from the empty-state button.
            GameRouter.openHome(requireContext());
        }

    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_apk_cleaner;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.apk_rv);
        apkCountTv = view.findViewById(R.id.apk_count);
        deleteBtn = view.findViewById(R.id.delete_btn);
        selectAllCheckBox = view.findViewById(R.id.select_game_all);
        scanProgressBar = view.findViewById(R.id.scan_pb);
        reuseNoneDataView = view.findViewById(R.id.reuse_none_data);
        reuseNoneDataTv = reuseNoneDataView.findViewById(R.id.reuseNoneDataTv);
        reuseResetLoadTv = reuseNoneDataView.findViewById(R.id.reuseResetLoadTv);
        deleteBottomView = view.findViewById(R.id.delete_bottom);
        selectInstalledLayout = view.findViewById(R.id.select_game_installed_ll);
        deleteBtn.setOnClickListener(this);
        reuseResetLoadTv.setOnClickListener(this);

        // requireArguments throws if the fragment was created without arguments.
        isChooseApk = requireArguments().getBoolean("is_choose_apk", false);
        platformRequestsId = requireArguments().getString("platform_requests_id", "");
        setToolbarTitle(getString(isChooseApk ? R.string.title_choose_apk : R.string.title_clean_apk));

        reuseNoneDataView.setVisibility(View.GONE);
        // The adapter gets the delete button and the select-all checkbox directly, so it can
        // change them itself.
        adapter = new CleanApkAdapter(getContext(), this, deleteBtn, selectAllCheckBox, isChooseApk);
        itemDecoration = new VerticalItemDecoration(getContext(), 8f, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Registered after the adapter exists, because onSelectAllToggled uses it.
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllToggled(buttonView, isChecked));

        // Choose mode allows only one selection, so select-all and the go-home link are hidden.
        if (isChooseApk) {
            selectAllCheckBox.setVisibility(View.GONE);
            reuseResetLoadTv.setVisibility(View.GONE);
            reuseNoneDataTv.setText("暂无安装包");
        } else {
            reuseResetLoadTv.setText("去首页看看");
            reuseNoneDataTv.setText("安装包已清理干净\n快去发现更多好玩的游戏吧！");
            reuseNoneDataTv.setLineSpacing(0f, 1.5f);
        }
    }

    /**
     * 扫描完毕
     */
    @Override
    public void onScanFinished() {

        // 设置底部删除按钮的状态
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            deleteBtn.setTextColor(0xFFFFFFFF);
            deleteBtn.setBackgroundResource(com.gh.gamecenter.feature.R.drawable.game_item_btn_download_style);
            scanProgressBar.setVisibility(View.GONE);
            if (!isChooseApk) {
                updateCountLabel();
                deleteBtn.setText("立即删除");
                selectAllCheckBox.setVisibility(View.VISIBLE);
                // setChecked(true) fires onSelectAllToggled, which marks every row checked after
                // the scan.
                selectAllCheckBox.setChecked(true);
            } else {
                // Choose mode shows a plain "done" label instead of the count and size summary.
                apkCountTv.setText("扫描完成");
                deleteBtn.setText("确定");
            }
        }
    }
}
