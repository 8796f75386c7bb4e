/*
 * Finds APK archives on shared storage, reads each one's label, icon, version, size and modified
 * time, and lists them with checkboxes. Scanning runs on an RxJava IO thread. Each parsed entity
 * is handed to the UI executor, which appends it and records it as unchecked in checkedStates,
 * keyed by its index in apkEntities. When the scan completes, loaded is set, the listener is
 * called and every row is rebound, which enables the select buttons. Outside editMode, taps toggle
 * multi-selection and refresh the select-all box and delete button; in editMode they keep exactly
 * one row selected.
 */
package app.adapter3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.KcGameSelectItemBinding;
import com.gh.gamecenter.feature.entity.InstallGameEntity;

import app.tracking.BitmapUtils;
import com.gh.common.util.FileUtils;

import com.gh.common.util.PackageHelper;
import app.analytics.InstallHelper;
import app.analytics.PackageUtils;

import app.utils.TimeUtils;
import app.utils.ToastUtils2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import viewholder.KcGameSelectHolder;

import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

/**
 * @Description: 已存APK显示列表的Adapter
 */

public class ApkCleanAdapter extends BaseRecyclerAdapter<KcGameSelectHolder> {
    /**存储被选中的item*/
    public ArrayMap<Integer, Boolean> checkedStates;
    /**扫面到的APK的实体列表*/
    public List<InstallGameEntity> apkEntities;
    /**扫描到的APK的路径列表 */
    public List<String> apkPaths;
    /**是否取消扫描APK*/
    public boolean cancelled;
    /**是否加载完成*/
    public boolean loaded;
    /**
     * Called on the main thread once the scan completes; onEmpty follows onDataLoaded only when no
     * entity is in the list at that moment.
     */
    public ApkCleanListener listener;
    /**
     * Checked by setItemChecked only when every entity in apkEntities is checked.
     */
    public CheckBox selectAllBox;
    /**
     * Its label is rewritten by setItemChecked with the checked count and total size.
     */
    public TextView deleteButton;
    /**
     * When true, any tap selects a single row through selectOnly, and rows show modified time
     * instead of install status.
     */
    public boolean editMode;
    /**
     * Stored as the entity's install status by resolveSourceType; rows with this value show the
     * installed text, all others the not-installed text.
     */
    public static int SOURCE_KNOWN = 0;
    public static int SOURCE_OTHER = 1;


    /**
     * The scan starts inside the constructor, so listener, deleteButton and selectAllBox must be
     * usable before it returns; isGame is kept as editMode.
     */
    public ApkCleanAdapter(Context mContext, ApkCleanListener listener, TextView deleteButton, CheckBox selectAllBox, boolean isGame) {
        super(mContext);
        this.deleteButton = deleteButton;
        this.selectAllBox = selectAllBox;
        this.editMode = isGame;
        this.listener = listener;
        apkEntities = new ArrayList<>();
        checkedStates = new ArrayMap<>();
        apkPaths = new ArrayList<>();
        cancelled = false;
        loaded = false;
        startScan();
    }

    /**创建RecycerView的监听类的回调接口*/
    public interface ApkCleanListener {
        void onDataLoaded();

        void onEmpty();
    }

    /**返回扫描到的APK实体列表*/
    public List<InstallGameEntity> getEntityList() {
        return apkEntities;
    }

    //选中的band是哪个
    public ArrayMap<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }
    /**在后台扫描APK，完成后刷新Recycler的数据*/
    public final void startScan() {
        // scanApkFiles runs on the IO scheduler; completion is delivered on the main thread, where
        // the adapter's lists are read.
        Observable.create((ObservableEmitter<Object> e) -> scanApkFiles(e))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // From here on, rows bind with enabled select buttons and row taps may
                        // launch the installer.
                        loaded = true;
                        listener.onDataLoaded();
                        if (apkEntities.size() == 0) {
                            listener.onEmpty();                               //回调监听实现类的功能
                        }
                        // Rebinds every row so the select buttons pick up the new loaded value.
                        notifyItemRangeChanged(0, getItemCount());
                    }
                });
    }
    //扫描Apk的过程
    private void scanApkFiles(ObservableEmitter<Object> e) throws Exception {
        //扫描存于内置中的Apk
        collectApkFiles(Environment.getExternalStorageDirectory());     //内置存储根目录
        //扫描存于下载中的Apk
        collectApkFiles(new File(FileUtils.getDownloadDir(context)));
        // Runs only after both directory trees have been walked, so apkPaths is complete before
        // any archive is parsed.
        loadApkInfo();
        e.onComplete();
    }
    /**
     * @Code: collectApkFiles, 遍历所有符合条件的文件以存储在ArrayList中
     */
    public void collectApkFiles(File dir) {
        // The flag is checked on every recursive call, so cancelScan stops the walk at the next
        // file or directory; paths already collected remain and are still parsed by loadApkInfo.
        if (cancelled) {                         //已取消扫描时不再继续
            return;
        }
        if (dir.isFile()) {
            // Matching is case-insensitive, so "Game.APK" is collected as well as "game.apk".
            String name = dir.getName().toLowerCase();
            if (name.endsWith(".apk")) {
                String apkPath = dir.getAbsolutePath();
                apkPaths.add(apkPath);
            }
        } else {
            File[] listFiles = dir.listFiles();
            // listFiles gives null for a directory that cannot be read; such directories, like
            // empty ones, add nothing.
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    collectApkFiles(file);
                }
            }
        }
    }
    /**
     * 填充Item中数据的方法
     */
    public final void loadApkInfo() {
        Iterator<String> pathIterator = apkPaths.iterator();
        while (pathIterator.hasNext()) {
            String apkPath = pathIterator.next();
            InstallGameEntity entity = new InstallGameEntity();
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = null;
            // getPackageArchiveInfo returns null when the file cannot be parsed as a package, and
            // that path then yields no entity and no row.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
            if (packageInfo == null) {
                continue;
            }
            appInfo = packageInfo.applicationInfo;

            // Pointing sourceDir and publicSourceDir at the archive lets loadIcon and loadLabel
            // read resources from the file itself, which is not an installed package.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            //enity set数据
            entity.setGameBm(BitmapUtils.compressBitmapToKb(BitmapUtils.drawableToBitmap(appInfo.loadIcon(pm),true), 100));
            entity.setGamePath(apkPath);
            entity.setGameVersion(packageInfo.versionName);
            entity.setGameName(packageInfo.applicationInfo.loadLabel(pm).toString());
            File apkFile = new File(apkPath);
            entity.setGameSize(apkFile.length());
            entity.setLastUpdateTime(apkFile.lastModified());
            String packageName = PackageUtils.getApkPackageName(context, apkPath);
            entity.setPackageName(packageName);
            entity.setVersionCode(packageInfo.versionCode);
            if (entity.getGamePath() != null && entity.getGamePath().length() > 0) {
                // Format is the text after the last dot, e.g. "/sdcard/Download/game.apk" gives
                // "apk"; a path ending in a dot leaves format unset.
                int point = entity.getGamePath().lastIndexOf('.');
                if (point > -1 && point < entity.getGamePath().length() - 1) {
                    entity.setFormat(entity.getGamePath().substring(point + 1));
                }
            }

            entity.setInstallStatus(resolveSourceType(packageInfo.packageName));

            // The entity joins the list on the main thread, where the list reads it.
            // checkedStates is keyed by index in apkEntities, and every new entity starts
            // unchecked.
            com.gh.common.AppExecutor.getUiExecutor().execute(() -> {
                apkEntities.add(entity);
                // The key is the index the entity just took, e.g. the third entity added gets key
                // 2, which is how binding and selection look it up.
                checkedStates.put(apkEntities.size() - 1, false);
                notifyLastItemChanged();
            });
        }
    }
    /**
     * 刷新最新加入的一项
     */
    private void notifyLastItemChanged(){
        // Refreshes only the row just appended by loadApkInfo.
        notifyItemChanged(apkEntities.size() -1);
    }
    /**
     * Fetches the installed package names on every call, once per parsed archive, and returns
     * SOURCE_KNOWN when the archive's package name ends with any of them, e.g. "com.foo.bar"
     * against an installed "com.foo.bar"; with no match or an empty list it returns SOURCE_OTHER.
     */
    public final int resolveSourceType(String packageName) {
        List<String> apkList = PackageHelper.INSTANCE.getInstalledPackageNames(context,0);
        for (String pkg : apkList) {
            // 包名以列表中的某个包名结尾时返回 SOURCE_KNOWN
            if (packageName.endsWith(pkg)) {
                return SOURCE_KNOWN;
            }
        }
        return SOURCE_OTHER;
    }
    /**
     * Item的ClickListener
     */
    private void onItemClick(int pos, InstallGameEntity entity, View v) {
        // In editMode a tap only changes selection; otherwise the installer is launched, and only
        // after the scan has completed.
        if (editMode) {
            selectOnly(pos);
        } else if (loaded) {
            try {
                context.startActivity(InstallHelper.buildInstallIntent(context, entity.getGamePath()));
            } catch (ActivityNotFoundException e) {
                // Shown when no activity on the device handles the install intent built for this
                // path.
                ToastUtils2.showToast("找不到 APK 安装器，请稍后再试");
            }
        }
    }

    /**
     * Outside editMode the toggle uses the holder's current adapter position, reads the stored
     * state, flips it through setItemChecked and updates the checkbox directly; in editMode it
     * selects the position captured at bind time.
     */
    private void onCheckClick(KcGameSelectHolder holder, int pos, View v) {
        if (!editMode) {
            if (checkedStates.get(holder.getAdapterPosition()).booleanValue()) {
                setItemChecked(false, holder.getAdapterPosition());
                holder.binding.selectButton.setChecked(false);
            } else {
                setItemChecked(true, holder.getAdapterPosition());
                holder.binding.selectButton.setChecked(true);
            }
        } else {
            selectOnly(pos);
        }
    }

    /**
     * Attached to the layout around the checkbox and behaves exactly like onCheckClick.
     */
    private void onSelectClick(KcGameSelectHolder holder, int pos, View v) {
        if (!editMode) {
            if (checkedStates.get(holder.getAdapterPosition()).booleanValue()) {
                setItemChecked(false, holder.getAdapterPosition());
                holder.binding.selectButton.setChecked(false);
            } else {
                setItemChecked(true, holder.getAdapterPosition());
                holder.binding.selectButton.setChecked(true);
            }
        } else {
            selectOnly(pos);
        }
    }
    /**
     * 只选中指定的Item并刷新列表
     */
    public void selectOnly(int pos) {
        // Clears every recorded state, checks pos and rebinds all rows; the select-all box and
        // delete button are not updated here.
        for (Integer position : checkedStates.keySet()) {
            checkedStates.put(position, false);
        }
        checkedStates.put(pos, true);
        notifyDataSetChanged();
    }

    /**
     * Records the new state, then recomputes count and total bytes over every checked key.
     * Example: two checked files of 1048576 and 2097152 bytes sum to 3145728, which is 3.00 after
     * dividing by 1024 twice, so the label gets count 2 and "3.00MB".
     */
    public void setItemChecked(boolean isChecked, int pos) {
        if (isChecked) {
            checkedStates.put(pos, true);
        } else {
            checkedStates.put(pos, false);
        }
        long sumSize = 0L;
        // With no entities the state is still recorded, but the select-all box and delete button
        // are left unchanged.
        if (apkEntities.size() == 0) {
            return;
        }
        int count = 0;
        for (Integer position : checkedStates.keySet()) {
            if (checkedStates.get(position).booleanValue() == true) {
                sumSize += apkEntities.get(position).getGameSize();
                count++;
            }
        }
        if (count == apkEntities.size()) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        // A zero total, from nothing checked or only empty files, restores the default label.
        if (sumSize == 0) {
            deleteButton.setText("一键删除");
        } else {
            String size = new DecimalFormat("0.00").format(sumSize / 1024f / 1024f) + "MB";
            deleteButton.setText(context.getString(R.string.clean_apk_deleteall, count, size));
        }
    }

    /**
     * Removes the entity and renumbers the state keys to match. Example with keys 0 to 3 and pos
     * 1: key 1 is dropped, keys 2 and 3 are copied to 1 and 2, and the leftover last entry (key 3)
     * is trimmed because four keys exceed three entities.
     */
    public void removeItem(int pos) {
        apkEntities.remove(pos);
        for (Iterator<Map.Entry<Integer, Boolean>> it = checkedStates.entrySet().iterator(); it
                .hasNext(); ) {
            Map.Entry<Integer, Boolean> item = it.next();
            if (item.getKey().intValue() == pos) {
                it.remove();
            }
        }
        // The loop walks a copy, so the puts into checkedStates do not change the set being
        // iterated.
        ArrayMap<Integer, Boolean> tempstates = new ArrayMap<Integer, Boolean>(
                checkedStates);
        for (Integer position : tempstates.keySet()) {
            if (position > pos) {
                checkedStates.put(position - 1, checkedStates.get(position));
            }
        }
        if (checkedStates.size() > apkEntities.size()) {
            checkedStates.removeAt(checkedStates.size() - 1);
        }
        notifyItemRemoved(pos);
    }
    /**
     * View设置代码 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(KcGameSelectHolder holder, int position) {
        InstallGameEntity mEntity = apkEntities.get(position);
        // Bytes are converted to megabytes, e.g. 1572864 bytes gives 1.5 and "1.50MB"; the "#.00"
        // pattern drops the leading zero, so 0.5 gives ".50MB".
        double size = mEntity.getGameSize() / 1024f / 1024f;
        String fileSize = new DecimalFormat("#.00").format(size) + "MB";
        holder.itemView.setBackground(
                ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.reuse_listview_item_style));
        holder.binding.selectCheckboxLayout.setVisibility(View.VISIBLE);
        holder.binding.selectButton.setVisibility(View.VISIBLE);
        // Reads the state recorded when the entity was added at this position.
        if (checkedStates.get(position).booleanValue() == true) {
            holder.binding.selectButton.setChecked(true);
        } else {
            holder.binding.selectButton.setChecked(false);
        }
        holder.binding.nameAndSize.setText(mEntity.getGameName());   //名字
        holder.binding.thumb.setImageBitmap(mEntity.getGameBm());             //图标
        // Outside editMode the row shows install status in a colour plus version and size; in
        // editMode the status is hidden, the description is pinned to the bottom, and it shows the
        // modified time and size.
        if (!editMode) {                                                  //区别是否编辑状态
            if (mEntity.getInstallStatus() == SOURCE_KNOWN) {
                holder.binding.size.setText(R.string.installed);
                holder.binding.size.setTextColor(ContextCompat.getColor(context, R.color.text_theme));
            } else {
                holder.binding.size.setText(R.string.installed_not);
                holder.binding.size.setTextColor(ContextCompat.getColor(context, R.color.secondary_red));
            }
            holder.binding.description.setText(context.getString(R.string.clean_apk_version, mEntity.getGameVersion(), fileSize));
            holder.binding.description.setTextColor(ContextCompat.getColor(context, R.color.content));
        } else {
            // 处于编辑状态时
            holder.binding.size.setVisibility(View.GONE);
            RelativeLayout.LayoutParams descriptionParam = (RelativeLayout.LayoutParams) holder.binding.description.getLayoutParams();
            descriptionParam.bottomMargin = 0;
            descriptionParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.binding.description.setLayoutParams(descriptionParam);

            String description = TimeUtils.formatTime(mEntity.getLastUpdateTime(),"yyyy-MM-dd HH:mm") + " " + fileSize;
            holder.binding.description.setText(description);
        }
        // Select buttons stay disabled until the scan has completed and the rows are rebound.
        if (loaded == true) {
            holder.binding.selectButton.setEnabled(true);
        } else {
            holder.binding.selectButton.setEnabled(false);
        }
        // These listeners capture the position and entity of this bind, so they use those values
        // until the row is bound again.
        holder.binding.selectCheckboxLayout.setOnClickListener(v -> ApkCleanAdapter.this.onSelectClick(holder, position, v));
        holder.binding.selectButton.setOnClickListener(v -> ApkCleanAdapter.this.onCheckClick(holder, position, v));
        holder.itemView.setOnClickListener(v -> ApkCleanAdapter.this.onItemClick(position, mEntity, v));
    }
    /**
     * Adapter的Item数量
     */
    @Override
    public int getItemCount() {
        return apkEntities.size();
    }
    /**
     * 创建viewHolder,实例化KcGameSelectHolder
     */
    @Override
    public KcGameSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KcGameSelectHolder(KcGameSelectItemBinding.inflate(inflater, parent, false));
    }
    /**外部实例化一个Adapter,调用的cancel方法*/
    public void cancelScan() {
        // Only collectApkFiles reads this flag; loadApkInfo does not.
        cancelled = true;
    }
    /**
     * 多选Item的设置方法
     */
    public void setCheckedStates(ArrayMap<Integer, Boolean> checkedStates) {
        // Replaces the map outright; binding and setItemChecked look up keys by position in
        // apkEntities, so the new map needs an entry for each position.
        this.checkedStates = checkedStates;
    }
}
