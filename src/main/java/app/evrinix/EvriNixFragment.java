/*
 * Lists scanned installer packages and either deletes the checked ones or, in choose mode, returns
 * one checked package to the calling activity. The adapter holds the entity list and a
 * checked-state map keyed by row index. This fragment reads both when the bottom button is tapped
 * and reacts to the adapter's onEmpty and onDataLoaded callbacks. The bottom button's current
 * label also serves as state: it separates a running scan, an empty selection and a ready action.
 * The select-all box replaces the adapter's whole checked map and refreshes every row.
 */
package app.evrinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.InstallGameEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracking.DialogHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

import app.analytics.GameRouter;

import app.fragment.tabs.ToolbarHostFragment;

import app.adapter3.ApkCleanAdapter;

import app.utils.ToastUtils2;

import app.toast.ToastHelper;

import app.download4.DownloadManager;

import kotlin.Unit;

public class EvriNixFragment extends ToolbarHostFragment implements ApkCleanAdapter.ApkCleanListener {
    public RecyclerView recyclerView;
    public TextView apkCountText;
    public ApkCleanAdapter adapter;
    public TextView deleteButton;
    public CheckBox selectAllCheckBox;
    public View noDataLayout;
    public TextView noDataText;
    public TextView resetLoadText;
    public VerticalItemDecoration itemDecoration;
    public View deleteBottomLayout;
    public View installedSelectLayout;
    public ProgressBar scanProgressBar;
    /**
     * Read from the is_choose_apk argument; when true, one package is picked and sent back instead
     * of deleted.
     */
    public boolean chooseApkMode = false;
    /**
     * Passed on unchanged as a result extra; it is empty when the argument is absent.
     */
    public String platformRequestsId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apk_cleaner;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.apk_rv);
        apkCountText = view.findViewById(R.id.apk_count);
        deleteButton = view.findViewById(R.id.delete_btn);
        selectAllCheckBox = view.findViewById(R.id.select_game_all);
        scanProgressBar = view.findViewById(R.id.scan_pb);

        noDataLayout = view.findViewById(R.id.reuse_none_data);
        noDataText = noDataLayout.findViewById(R.id.reuseNoneDataTv);
        resetLoadText = noDataLayout.findViewById(R.id.reuseResetLoadTv);
        deleteBottomLayout = view.findViewById(R.id.delete_bottom);
        installedSelectLayout = view.findViewById(R.id.select_game_installed_ll);
        deleteButton.setOnClickListener(this);
        resetLoadText.setOnClickListener(this);
        // requireArguments throws if the fragment was created without arguments, so callers must
        // always supply a bundle.
        chooseApkMode = requireArguments().getBoolean("is_choose_apk", false);
        platformRequestsId = requireArguments().getString("platform_requests_id", "");
        setSubtitle(getString(chooseApkMode ? R.string.title_choose_apk : R.string.title_clean_apk));
        noDataLayout.setVisibility(View.GONE);
        adapter = new ApkCleanAdapter(getContext(), this, deleteButton, selectAllCheckBox, chooseApkMode);
        itemDecoration = new VerticalItemDecoration(getContext(), 8F, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // The listener is attached only after the adapter exists, because onSelectAllToggled reads
        // and replaces the adapter's checked map.
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllToggled(buttonView, isChecked));
        // Choose mode hides select-all because only one checked entry is ever used.
        if (chooseApkMode) {
            selectAllCheckBox.setVisibility(View.GONE);
            resetLoadText.setVisibility(View.GONE);
            noDataText.setText("暂无安装包");
        } else {
            resetLoadText.setText("去首页看看");
            noDataText.setText("安装包已清理干净\n快去发现更多好玩的游戏吧！");
            noDataText.setLineSpacing(0F, 1.5F);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.delete_btn) {
            String delBtnText = deleteButton.getText().toString();
            // While a scan runs, the button shows this stop label, so a tap cancels the scan
            // instead of acting on the selection.
            if ("停止扫描".equals(delBtnText)) {
                adapter.cancelScan();
                return;
            }
            List<InstallGameEntity> list = adapter.getEntityList();
            ArrayMap<Integer, Boolean> checkedStates = adapter.getCheckedStates();
            if (chooseApkMode) {
                InstallGameEntity selectEntity = null;
                // Takes the first key whose value is true, in the map's key order; any other
                // checked entries are ignored.
                Iterator<Integer> iterator = checkedStates.keySet().iterator();
                while (iterator.hasNext()) {
                    int i = iterator.next();
                    Boolean check = checkedStates.get(i);
                    if (check) {
                        selectEntity = list.get(i);
                        break;
                    }
                }
                if (selectEntity == null) {
                    ToastUtils2.show("请选择需要上传的安装包");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("packageName", selectEntity.getPackageName());
                    intent.putExtra("path", selectEntity.getGamePath());
                    intent.putExtra("format", selectEntity.getFormat());
                    intent.putExtra("version_code", selectEntity.getVersionCode());
                    intent.putExtra("platform_requests_id", platformRequestsId);
                    // The launching activity receives the package name, path, format, version code
                    // and request id, and this activity then closes.
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                }
            } else {
                // deleteApks leaves this label on the button, and while it shows, a tap only asks
                // the user to pick packages.
                if ("一键删除".equals(delBtnText)) {
                    ToastUtils2.show("请选择需要删除的安装包");
                    return;
                }
                // If any checked entry has install status 1, deletion waits for a confirmation
                // dialog; otherwise it runs at once.
                boolean isInstalling = false;
                for (int i = 0; i < list.size(); i++) {
                    if (checkedStates.get(i)) {
                        InstallGameEntity entity = list.get(i);
                        if (entity.getInstallStatus() == 1) {
                            isInstalling = true;
                            break;
                        }
                    }
                }
                if (isInstalling) {
                    // Confirm runs the deletion through runDeleteApks; cancel has no action.
                    DialogHelper.showConfirmCancelDialog(requireContext(),
                            "删除安装包",
                            Html.fromHtml(getString(R.string.delete_apk_hint)),
                            "取消 ",
                            "确定",
                            () -> runDeleteApks(list, checkedStates),
                            null
                    );
                } else {
                    deleteApks(list, checkedStates);
                }
            }
        } else if (id == R.id.reuseResetLoadTv) {
            GameRouter.openHome(requireContext());
        }
    }

    /**
     * Adapts deleteApks to the Kotlin function-type callback the dialog takes, which must return
     * Unit.
     */
    private Unit runDeleteApks(List<InstallGameEntity> list, ArrayMap<Integer, Boolean> checkedStates) {
        deleteApks(list, checkedStates);
        return null;
    }

    /**
     * Sums getGameSize over every listed entity and shows the count and the size in megabytes.
     * Example: 1048576 + 524288 = 1572864 bytes; 1572864 / 1024 / 1024 = 1.5, shown as "1.50MB".
     */
    public final void updateApkCountText() {
        long apkSizeTotal = 0L;
        List<InstallGameEntity> list = adapter.getEntityList();
        for (InstallGameEntity entity : list) {
            apkSizeTotal += entity.getGameSize();
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String apkSizeStr = df.format(apkSizeTotal / 1024F / 1024F) + "MB";
        apkCountText.setText(Html.fromHtml(getString(R.string.clean_apk_count, list.size(), apkSizeStr)));
    }

    /**
     * Runs when the adapter reports no packages: it shows the empty view and hides the selection
     * and delete bars. In choose mode the home link stays hidden even though its text is set.
     */
    @Override
    public void onEmpty() {
        if (chooseApkMode) {
            resetLoadText.setVisibility(View.GONE);
        }
        resetLoadText.setText("去首页看看");
        noDataText.setText("暂无安装包");
        noDataLayout.setVisibility(View.VISIBLE);
        installedSelectLayout.setVisibility(View.GONE);
        deleteBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoaded() {
        // Skips the UI update when the fragment is below STARTED, since the scan result can arrive
        // while the screen is not visible.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        // -1 is the ARGB int for opaque white.
        deleteButton.setTextColor(-1);
        deleteButton.setBackgroundResource(R.drawable.game_item_btn_download_style);
        scanProgressBar.setVisibility(View.GONE);
        if (!chooseApkMode) {
            updateApkCountText();
            deleteButton.setText("立即删除");
            selectAllCheckBox.setVisibility(View.VISIBLE);
            // Checking the box fires onSelectAllToggled, which marks every row, so a finished scan
            // starts fully selected.
            selectAllCheckBox.setChecked(true);
        } else {
            apkCountText.setText("扫描完成");
            deleteButton.setText("确定");
        }
    }

    @Override
    public void onNightModeChanged() {
        // The decoration is rebuilt from the current context for the new mode. The null check
        // covers calls made before onViewCreated has created it.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new VerticalItemDecoration(getContext(), 8F, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Deletes the file of each checked entry that exists as a regular file and removes its row.
     * The reported total counts every checked entry, including any whose file was missing.
     */
    public final void deleteApks(List<InstallGameEntity> list, ArrayMap<Integer, Boolean> checkedStates) {
        long totalDeletedSize = 0L;
        for (int i = 0; i < list.size(); i++) {
            Boolean isChecked = checkedStates.get(i);
            if (isChecked) {
                InstallGameEntity entity = list.get(i);
                totalDeletedSize += entity.getGameSize();
                String path = entity.getGamePath();
                File file = new File(path);
                if (file.isFile() && file.exists()) {
                    file.delete();
                    adapter.removeItem(i);
                    // Stepping i back makes the loop read index i again after the row is removed,
                    // so the entry that moves into that slot is not skipped.
                    --i;
                }
            }
        }
        // Unlike the "0.00" pattern used for the count text, "#.00" drops the leading zero: 0.5 MB
        // shows as ".50MB".
        DecimalFormat df = new DecimalFormat("#.00");
        String info = df.format(totalDeletedSize / 1024F / 1024F) + "MB";
        ToastHelper.show(getContext(), "删除成功，已为您节省" + info + "空间");
        deleteButton.setText("一键删除");
        adapter.notifyDataSetChanged();
        updateApkCountText();
        // An emptied list shows the empty view and hides both bottom bars, as onEmpty does, but
        // keeps the texts set in onViewCreated.
        if (list.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            installedSelectLayout.setVisibility(View.GONE);
            deleteBottomLayout.setVisibility(View.GONE);
        }
        DownloadManager.getManager().clearDeletedTasks();
    }

    /**
     * Builds a new checked map covering every row and installs it in the adapter. Unchecking
     * clears rows only when every row was checked. Example: with 3 rows and 2 checked,
     * selectedSize is 2, not 3, so the method returns and the selection is unchanged.
     */
    private void onSelectAllToggled(CompoundButton buttonView, boolean isChecked) {
        ArrayMap<Integer, Boolean> list = new ArrayMap<>();
        ArrayMap<Integer, Boolean> selectedStates = adapter.getCheckedStates();
        int itemCount = adapter.getItemCount();
        if (isChecked) {
            // select all
            for (int i = 0; i < itemCount; i++) {
                list.put(i, true);
            }
        } else {
            int selectedSize = 0;
            Iterator<Integer> iterator = selectedStates.keySet().iterator();
            while (iterator.hasNext()) {
                int i = iterator.next();
                Boolean check = selectedStates.get(i);
                if (check) {
                    selectedSize++;
                }
            }
            if (selectedSize != itemCount) { // 全选->未全选的时候选择取消，这时候会选中一个而不是全部取消
                return;
            }
            for (int i = 0; i < itemCount; i++) {
                list.put(i, false);
            }
        }
        adapter.setCheckedStates(list);
        adapter.notifyItemRangeChanged(0, itemCount);
        adapter.setItemChecked(isChecked, 0);
    }
}
