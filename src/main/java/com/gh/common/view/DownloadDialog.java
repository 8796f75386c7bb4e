/*
 * Shows a full-screen popup at the bottom of the screen that lists one game's APKs in a ViewPager,
 * with row × column cells per page and dots that mark the current page. showPopupWindow sorts the
 * APKs by download and install state. It then folds APKs that belong to a collection into one cell
 * per collection name, drops entries whose platform name is not yet known, and builds a
 * PlatformPagerAdapter. While the popup shows, a DataWatcher and EventBus handlers push download,
 * install, uninstall, delete and platform changes into the main adapter, and into the collection
 * adapter when one is open. Dismissing the popup clears isShow, the singleton, the EventBus
 * registration and the watcher.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.Utils;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.PlatformPagerAdapter;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.listener.OnCollectionCallBackListener;
import com.gh.gamecenter.manager.PackageManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton popup that lists a game's APKs on pages of row × column cells. It also receives the
 * collection show/hide callbacks from its pager adapters, and keeps one instance and one set of
 * fields while a showing lasts.
 */
public class DownloadDialog implements OnCollectionCallBackListener {

    /**
     * Cleared in the dismiss listener when it still points at this object, so the next getInstance
     * after a dismissal builds a fresh dialog.
     */
    private static DownloadDialog instance;

    private Context context;
    private List<ApkEntity> gameApk;
    private PlatformPagerAdapter adapter;
    private PopupWindow popupWindow;
    private ViewPager viewPager;
    private LinearLayout dialog_ll_hint;
    private LinearLayout dialog_ll_collection;//合集的小圆点的Linearlayout
    private LinearLayout dialog_ll_collection_hint;//合集中的小圆点
    private ViewPager collectionViewPager;
    private GameEntity gameEntity;
    private PlatformPagerAdapter collectionAdapter;//合集的信息
    private String entrance;//来源入口
    private String location;//来源位置
    private boolean isLoadPlatform;//是否已经请求过平台

    private int row;//行数
    private int column;//列数

    /**
     * Added to DownloadManager while the popup shows. It matches entities by game name, so changes
     * for other games are ignored, and it does not put back entries whose URL status is delete.
     */
    private DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            if (downloadEntity.getName().equals(gameEntity.getName())) {
                // The delete status is written by onEvent(EBDownloadStatus), so a later watcher
                // callback for a deleted download cannot add it back to the adapters.
                if (!"delete".equals(DownloadManager.getInstance(context).getStatus(downloadEntity.getUrl()))) {
                    adapter.putDownloadEntity(downloadEntity);
                    if (collectionAdapter != null) {
                        collectionAdapter.putDownloadEntity(downloadEntity);
                    }
                }
            }
        }
    };
    /**
     * True from the start of showPopupWindow until the dismiss listener runs; while it is true,
     * further calls to showPopupWindow do nothing.
     */
    private boolean isShow = false;

    private DownloadDialog() {
    }

    /**
     * Keeps one object but replaces its context on every call, so later callbacks and lookups use
     * the context of the most recent caller.
     */
    public static DownloadDialog getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDialog();
        }
        instance.context = context;
        return instance;
    }

    public void showPopupWindow(View view, GameEntity entity, String entrance, String location) {
        // If the flag is true but the popup is missing or not showing, the dismiss listener never
        // ran; resetting the flag here stops the dialog from staying blocked for good.
        if (isShow && (popupWindow == null || !popupWindow.isShowing())) {//防止pw被系统回收导致isShow一直为true
            isShow = false;
        }
        if (!isShow) {
            isShow = true;
            this.gameEntity = entity;
            this.entrance = entrance;
            this.location = location;
            // Cells per page default to 3 × 3 when the preferences hold no value. These counts set
            // how many cells a page holds and therefore how many dots are drawn.
            SharedPreferences sp = context.getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
            row = sp.getInt("download_box_row", 3);//设置的行数
            column = sp.getInt("download_box_column", 3);
            // A copy is sorted because sortApk removes entries from the list it is given.
            gameApk = sortApk(new ArrayList<>(entity.getApk()));
            if (entity.getCollection() != null) {
                mergeApkCollection(entity);
            }
            View contentView = View.inflate(context, R.layout.game_download_dialog, null);
            TextView title = (TextView) contentView.findViewById(R.id.dialog_title);
            title.setText(entity.getName());
            viewPager = (ViewPager) contentView.findViewById(R.id.dialog_viewPager);
            dialog_ll_hint = (LinearLayout) contentView.findViewById(R.id.dialog_ll_hint);
            dialog_ll_collection = (LinearLayout) contentView.findViewById(R.id.dialog_ll_collection);
            dialog_ll_collection_hint = (LinearLayout) contentView.findViewById(R.id.dialog_ll_collection_hint);
            collectionViewPager = (ViewPager) contentView.findViewById(R.id.dialog_collection_viewPager);
            // Reset on every showing, so init asks PlatformUtils for the platform list at most
            // once per showing.
            isLoadPlatform = false;
            // init removes entries from the list it gets, so it receives a copy. gameApk keeps the
            // full list, which lets a platform change rerun init.
            init(new ArrayList<>(gameApk));
            //viewPager滚动监听事件
            viewPager.addOnPageChangeListener(new MyPageChangeListener(dialog_ll_hint));
            // The popup is focusable and full-screen. A click that reaches the root content view
            // dismisses it, as does the back key.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            // Dismisses on the first back press and ignores auto-repeats. Returning false leaves
            // the key event unconsumed.
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    return false;
                }
            });
            // All teardown runs here, whatever closed the popup, so the EventBus registration and
            // the watcher added below are removed only through dismissal.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isShow = false;
                    if (instance == DownloadDialog.this) {
                        instance = null;
                    }
                    //去掉下载监听
                    EventBus.getDefault().unregister(DownloadDialog.this);
                    DownloadManager.getInstance(context).removeWatcher(dataWatcher);
                }
            });
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Registers once; the onEvent methods then receive package, download status and
            // platform events until dismissal.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            DownloadManager.getInstance(context).addWatcher(dataWatcher);
        }
    }

    /**
     * @param entity 合并合集
     */
    private void mergeApkCollection(GameEntity entity) {
        // Walks gameApk in its sorted order. An APK whose package name appears in a collection
        // goes into that collection's cell, which is created at the first match and found again
        // through hashMap (collection name to index in the result). Every other APK stays a cell
        // of its own. Example: A in X, B in none and C in X give [X{A, C}, B].
        List<ApkEntity> gameCollectionApk = new ArrayList<>();
        ConcurrentHashMap<String, Integer> hashMap = new ConcurrentHashMap<>();
        int size = gameApk.size();
        for (int i = 0; i < size; i++) {
            boolean isCollection = false;
            for (GameCollectionEntity gameCollectionEntity : entity.getCollection()) {
                for (String s : gameCollectionEntity.getPackagesOrEmpty()) {
                    if (s.equals(gameApk.get(i).getPackageName())) {
                        // An APK listed in two collections, or twice in one, is added once for
                        // each match.
                        isCollection = true;
                        if (hashMap.get(gameCollectionEntity.getNameOrEmpty()) != null) {
                            gameCollectionApk
                                    .get(hashMap.get(gameCollectionEntity.getNameOrEmpty()))
                                    .getApkCollection().getSaveApkEntityList()
                                    .add(gameApk.get(i));
                        } else {
                            // The cell is a new ApkEntity that carries only a new
                            // GameCollectionEntity holding the name, icon, colour and the list of
                            // member APKs.
                            ApkEntity apkEntity = new ApkEntity();
                            GameCollectionEntity collectionEntity = new GameCollectionEntity();
                            List<ApkEntity> saveApkList = new ArrayList<>();
                            saveApkList.add(gameApk.get(i));
                            collectionEntity.setSaveApkEntity(saveApkList);
                            collectionEntity.setName(gameCollectionEntity.getNameOrEmpty());
                            collectionEntity.setNewIcon(gameCollectionEntity.getNewIconOrEmpty());
                            collectionEntity.setColor(gameCollectionEntity.getColorOrEmpty());
                            apkEntity.setApkCollection(collectionEntity);
                            gameCollectionApk.add(apkEntity);
                            hashMap.put(gameCollectionEntity.getNameOrEmpty(), gameCollectionApk.size() - 1);
                        }
                    }
                }
            }
            if (!isCollection) {
                gameCollectionApk.add(gameApk.get(i));
            }
        }
        // From here on gameApk holds collection cells in place of their member APKs.
        gameApk = gameCollectionApk;
    }

    /**
     * Removes entries whose platform has no name yet. The first such entry triggers a single
     * platform request, and the later EBReuse PlatformChanged event reruns init with the full
     * list.
     */
    private void init(List<ApkEntity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            String platform = PlatformUtils.getInstance(context).getPlatformName(entities.get(i).getPlatform());
            if (platform == null) {
                entities.remove(i);
                // Stepping i back after the removal keeps the next entry from being skipped.
                i--;
                if (!isLoadPlatform) {
                    PlatformUtils.getInstance(context).getPlatform();
                    isLoadPlatform = true;
                }
            }
        }
        //先清除小圆点
        dialog_ll_hint.removeAllViews();
        //添加小圆点的控件
        int count = entities.size();
        // One dot per page. With 3 × 3 cells and 10 entries, ceil(10 / 9) = 2 dots; addHintPoint
        // draws nothing for 0 or 1 page.
        int hintCount = (int) Math.ceil((double) count / (row * column));
        addHintPoint(dialog_ll_hint, hintCount);
        int height = 0;
        // Pager height in dp depends on the entry count: up to 3 entries gives 80, 4 to 6 gives
        // 140, and more gives 200.
        if (count <= 3) {
            height = 80;
        } else if (count <= 6) {
            height = 140;
        } else {
            height = 200;
        }
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = DisplayUtils.dip2px(context, height);
        viewPager.setLayoutParams(layoutParams);
        //判断是否之前有选中位置,没有就为0
        int currentItem = 0;
        if (viewPager != null) {
            currentItem = viewPager.getCurrentItem();
        }
        Utils.log("currentItem = " + currentItem);
        // Passes this dialog, which implements the collection callbacks, to the adapter, so the
        // adapter can open or close the collection pager.
        adapter = new PlatformPagerAdapter(context, this, gameEntity, entities, entrance, location);
        //设置ViewPager的填充器
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * @param list 对列表进行排序（下载中下载完成打开的放在前面)
     * @return 返回排序后的集合
     */
    private ArrayList<ApkEntity> sortApk(List<ApkEntity> list) {
        // Sorts the APKs into buckets by download record and install state, then joins the buckets
        // in this order: pluggable done, pluggable downloading, installed unsigned, update done,
        // update downloading, installed with update, other done, other downloading, installed, the
        // rest, and last those with no platform picture. Order within a bucket follows the input
        // order.
        List<ApkEntity> pluginDoneList = new ArrayList<>();//插件: 下载完成的
        List<ApkEntity> pluginDownloadList = new ArrayList<>();//下载中的
        List<ApkEntity> pluginList = new ArrayList<>();//没有下载的
        List<ApkEntity> updateDoneList = new ArrayList<>();//更新：下载完成的
        List<ApkEntity> updateDownloadList = new ArrayList<>();//下载中的
        List<ApkEntity> updateList = new ArrayList<>();//没有下载的
        List<ApkEntity> doneList = new ArrayList<>();//下载完成的
        List<ApkEntity> downloadList = new ArrayList<>();//下载中的
        List<ApkEntity> installList = new ArrayList<>();//已安装的
        List<ApkEntity> noPicList = new ArrayList<>();//没有平台图片
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DownloadEntity entity = DownloadManager.getInstance(context).findEntity(list.get(i).getUrl());
            String packageName = list.get(i).getPackageName();
            // An installed package counts as this game's only when its gh_id metadata is absent or
            // equals this game's id.
            Object ghId = PackageUtils.getMetaData(context, packageName, "gh_id");
            if (entity == null) {
                // Installed with no download record: a non-pluggable update puts it in updateList;
                // otherwise a package failing isSignature goes to pluginList and the rest go to
                // installList.
                if (PackageManager.containsPackage(packageName) && (ghId == null || ghId.equals(gameEntity.getId()))) {
                    if (PackageManager.containsNonPluggableUpdate(gameEntity.getId(), packageName)) {//可更新
                        // Each removal steps i and size back, so every remaining entry is seen
                        // once. Whatever is still in list after the loop is neither downloading
                        // nor installed.
                        updateList.add(list.remove(i));
                        i--;
                        size--;
                    } else {
                        if (!PackageUtils.isSignature(context, packageName)) {
                            pluginList.add(list.remove(i));
                            i--;
                            size--;
                        } else {
                            installList.add(list.remove(i));
                            i--;
                            size--;
                        }
                    }
                } else {
                    //加入判断（没有平台的图片则不显示在合集关联游戏中）
                    String name = list.get(i).getPlatform();
                    int entityPlatform = PlatformUtils.getInstance(context).getPlatformPic(name);
                    // A zero picture resource alone does not move the APK to the end; it moves
                    // there only when no picture path exists either.
                    if (entityPlatform == 0) {//不是没有找到平台图片就等于0，有可能是path路径就为空
                        String icon = PlatformUtils.getInstance(context).getPlatformPicPath(name);
                        if (icon == null) {
                            noPicList.add(list.remove(i));
                            i--;
                            size--;
                        }
                    }
                }
            } else {
                // With a download record, the APK lands in one of six buckets: done or not done,
                // then pluggable, update or plain.
                if (entity.getStatus().equals(DownloadStatus.done)) {
                    if (entity.isPluggable()) {
                        pluginDoneList.add(list.remove(i));
                        i--;
                        size--;
                    } else {
                        if (entity.isUpdate()) {
                            updateDoneList.add(list.remove(i));
                            i--;
                            size--;
                        } else {
                            doneList.add(list.remove(i));
                            i--;
                            size--;
                        }
                    }
                } else {
                    if (entity.isPluggable()) {
                        pluginDownloadList.add(list.remove(i));
                        i--;
                        size--;
                    } else {
                        if (entity.isUpdate()) {
                            updateDownloadList.add(list.remove(i));
                            i--;
                            size--;
                        } else {
                            downloadList.add(list.remove(i));
                            i--;
                            size--;
                        }
                    }
                }
            }
        }
        ArrayList<ApkEntity> sortList = new ArrayList<>();
        sortList.addAll(pluginDoneList);
        sortList.addAll(pluginDownloadList);
        sortList.addAll(pluginList);
        sortList.addAll(updateDoneList);
        sortList.addAll(updateDownloadList);
        sortList.addAll(updateList);
        sortList.addAll(doneList);
        sortList.addAll(downloadList);
        sortList.addAll(installList);
        // Unmatched APKs follow the installed ones, and only the APKs with no platform picture
        // come after them.
        sortList.addAll(list);
        sortList.addAll(noPicList);
        return sortList;
    }

    /**
     * An install event removes that package's download entry from the open adapters; an uninstall
     * event refreshes that package's cell.
     */
    public void onEvent(EBPackage event) {
        if ("安装".equals(event.getType())) {//安装
            adapter.removeDownloadEntityByPackageName(event.getPackageName());
            if (collectionAdapter != null) {
                collectionAdapter.removeDownloadEntityByPackageName(event.getPackageName());
            }
        } else if ("卸载".equals(event.getType())) {
            adapter.updateItem(event.getPackageName());
            if (collectionAdapter != null) {
                collectionAdapter.updateItem(event.getPackageName());
            }
        }
    }

    public void onEvent(EBDownloadStatus event) {
        if ("delete".equals(event.getStatus())) {
            String url = event.getUrl();
            adapter.removeDownloadEntityByUrl(url);
            if (collectionAdapter != null) {
                collectionAdapter.removeDownloadEntityByUrl(url);
            }
            // Marks the URL as deleted so the DataWatcher drops later changes for it.
            DownloadManager.getInstance(context).putStatus(url, "delete");
        }
    }

    public void onEvent(EBReuse event) {
        // Rebuilds the dots and pager from the full gameApk list, now that platform names may
        // resolve. The watcher is detached during the rebuild and attached again afterwards.
        if ("PlatformChanged".equals(event.getType())) {//platform更新的时候重置小圆点和ViewPager
            DownloadManager.getInstance(context).removeWatcher(dataWatcher);
            init(new ArrayList<>(gameApk));
            DownloadManager.getInstance(context).addWatcher(dataWatcher);
        }
    }

    /**
     * Adds count dots, each 6 dp square and 9 dp apart, with the first one highlighted; one page
     * or none gets no dots.
     */
    private void addHintPoint(LinearLayout linearLayout, int count) {
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 6), DisplayUtils.dip2px(context, 6));
                if (i == 0) {
                    lparams.leftMargin = 0;
                    imageView.setImageResource(R.drawable.oval_hint_up);
                } else {
                    lparams.leftMargin = DisplayUtils.dip2px(context, 9);
                    imageView.setImageResource(R.drawable.oval_hint_gray_bg);
                }
                imageView.setLayoutParams(lparams);
                linearLayout.addView(imageView);
            }
        }
    }

    @Override
    public void showCollection(GameCollectionEntity entity) {
        // Opens the second pager for one collection's APKs, sized and dotted by the same rules as
        // init. It replaces collectionAdapter, which the watcher and event handlers then also
        // update.
        dialog_ll_collection.setVisibility(View.VISIBLE);
        int height = 0;
        int count = entity.getSaveApkEntityList().size();
        if (count <= 3) {
            height = 80;
        } else if (count <= 6) {
            height = 140;
        } else {
            height = 200;
        }
        ViewGroup.LayoutParams layoutParams = collectionViewPager.getLayoutParams();
        layoutParams.height = DisplayUtils.dip2px(context, height);
        collectionViewPager.setLayoutParams(layoutParams);
        dialog_ll_collection_hint.removeAllViews();
        int hintCount = 0;
        int entitySize = entity.getSaveApkEntityList().size();
        hintCount = (int) Math.ceil((double) entitySize / (row * column));
        addHintPoint(dialog_ll_collection_hint, hintCount);
        collectionAdapter = new PlatformPagerAdapter(context, this, gameEntity, entity.getSaveApkEntityList(), entrance, location);
        collectionViewPager.setAdapter(collectionAdapter);
        collectionViewPager.addOnPageChangeListener(new MyPageChangeListener(dialog_ll_collection_hint));
    }


    @Override
    public void hideCollection() {
        dialog_ll_collection.setVisibility(View.GONE);
        // Nulling the adapter stops the watcher and event handlers from updating the hidden pager.
        collectionAdapter = null;
    }

    //ViewPager滚动事件：主要为圆点的滚动
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The dot layout this listener repaints, either the main one or the collection one.
         */
        private LinearLayout linearLayout;

        public MyPageChangeListener(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With no dots the loop does not run, so the modulo never divides by zero. With 3
            // dots, page 4 highlights dot 1.
            int count = linearLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i == position % count) {
                    ((ImageView) linearLayout.getChildAt(i)).setImageResource(R.drawable.oval_hint_up);
                } else {
                    ((ImageView) linearLayout.getChildAt(i)).setImageResource(R.drawable.oval_hint_gray_bg);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
