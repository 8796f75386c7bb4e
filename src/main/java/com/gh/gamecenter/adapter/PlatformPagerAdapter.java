/*
 * Lays the download platforms of one game out as swipeable pages, each a non-scrolling 3-column
 * grid of up to nine APK entries. The constructor matches current downloads to the APK URLs and
 * indexes each APK without a collection by URL and by package name. instantiateItem creates one
 * PlatformAdapter per page and records it in pageAdapters. That array, the shared close state and
 * the download map are handed to every page adapter. The update methods turn an APK's list index
 * into a page and a cell so that only that cell is redrawn.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.common.util.DisplayUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.entity.CollectionCloseEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.listener.OnCollectionCallBackListener;
import com.gh.download.DownloadEntity;

import java.util.List;

public class PlatformPagerAdapter extends PagerAdapter {

    private Context context;
    private OnCollectionCallBackListener collectionListener;
    private GameEntity gameEntity;
    private List<ApkEntity> apkList;
    /**
     * Page adapters keyed by page index; entries are added in instantiateItem and not removed in
     * destroyItem.
     */
    private SparseArray<PlatformAdapter> pageAdapters;
    private String pageTrace, sourceTrace, entrance;
    private ExposureEvent exposureEvent;

    /**
     * The grid's column count; one page holds columnCount * 3 = 9 cells.
     */
    private final int gridSpanCount = 3;

    private CollectionCloseEntity closeEntity;

    private final int columnCount = 3; //gridView 单行 item数

    /**
     * Shared with every PlatformAdapter, so changes made by putDownloadEntity and
     * removeDownloadEntityByUrl are seen the next time a cell is bound.
     */
    private ArrayMap<String, DownloadEntity> downloadsByUrl;
    private ArrayMap<String, Integer> positionByUrl;
    private ArrayMap<String, String> urlByPackage;

    /**
     * The download dialog's form: its entrance is the download source, its location the page
     * trace; no platform is pending and no exposure event is passed.
     */
    public PlatformPagerAdapter(Context context, OnCollectionCallBackListener collectionListener,
                                GameEntity gameEntity, List<ApkEntity> apkList, String entrance, String location) {
        // Note the argument order: entrance is passed as the trace and location as the parent
        // trace.
        this(context, collectionListener, gameEntity, apkList, null, location, entrance, null);
    }

    public PlatformPagerAdapter(Context context, OnCollectionCallBackListener collectionListener,
                                GameEntity gameEntity, List<ApkEntity> apkList, String entrance,
                                String parentTrace, String trace, ExposureEvent event) {
        this.context = context;
        this.collectionListener = collectionListener;
        this.gameEntity = gameEntity;
        this.apkList = apkList;
        pageAdapters = new SparseArray<>();
        pageTrace = parentTrace;
        sourceTrace = trace;
        this.entrance = entrance;
        this.exposureEvent = event;

        closeEntity = new CollectionCloseEntity();

        // Only downloads whose URL matches one of this game's APKs are kept; break stops at the
        // first match.
        downloadsByUrl = new ArrayMap<>();
        List<DownloadEntity> downloads = DownloadManager.getInstance(context).getAllEntities();
        for (DownloadEntity downloadEntity : downloads) {
            for (ApkEntity apkEntity : apkList) {
                if (downloadEntity.getUrl().equals(apkEntity.getUrl())) {
                    downloadsByUrl.put(downloadEntity.getUrl(), downloadEntity);
                    break;
                }
            }
        }

        // APKs with a collection get no entry here, so the update methods ignore them.
        positionByUrl = new ArrayMap<>();
        urlByPackage = new ArrayMap<>();
        for (int i = 0, length = apkList.size(); i < length; i++) {
            if (apkList.get(i).getApkCollection() == null) {
                positionByUrl.put(apkList.get(i).getUrl(), i);
                urlByPackage.put(apkList.get(i).getPackageName(), apkList.get(i).getUrl());
            }
        }
    }

    @Override
    public int getCount() {
        // Pages of 9, rounded up: 10 APKs give 2 pages.
        return (int) Math.ceil((double) apkList.size() / (columnCount * 3));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView gridView = new RecyclerView(context);
        int paddingSize = DisplayUtils.dip2px(context, 10);
        gridView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setHasFixedSize(true);
        // Vertical scrolling is turned off so the grid only responds to paging swipes.
        gridView.setLayoutManager(new GridLayoutManager(context, gridSpanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        PlatformAdapter iconListAdapter = new PlatformAdapter(context, collectionListener, gameEntity,
                closeEntity, downloadsByUrl, pageAdapters, apkList, pageTrace, sourceTrace, position, exposureEvent, entrance);
        // Re-creating a page overwrites the previous adapter stored for that index.
        pageAdapters.put(position, iconListAdapter);
        gridView.setAdapter(iconListAdapter);
        container.addView(gridView);

        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page's adapter stays in pageAdapters after its view is removed.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void putDownloadEntity(DownloadEntity entity) {
        Integer position = positionByUrl.get(entity.getUrl());
        if (position != null) {
            downloadsByUrl.put(entity.getUrl(), entity);

            //positionByUrl.get(entity.getUrl())中装的时index
            int item = (int) Math.ceil((position + 1) / (double) (columnCount * 3)) - 1;
            // Checks against the number of stored page adapters before notifying the cell.
            if (item < pageAdapters.size()) {
                pageAdapters.get(item).notifyItemChanged(position % (columnCount * 3));
            }
        }
    }

    public void updateItem(String packageName) {
        String url = urlByPackage.get(packageName);
        if (url != null) {
            Integer position = positionByUrl.get(url);
            // A URL in urlByPackage was stored with its position in the same constructor loop, so
            // position is set here; page is 1-based, so page - 1 picks the adapter.
            int page = (int) Math.ceil((position + 1) / (double) (columnCount * 3));
            PlatformAdapter adapter = pageAdapters.get(page - 1);
            if (adapter != null) {
                adapter.notifyItemChanged(position % (columnCount * 3));
            }
        }
    }

    public void removeDownloadEntityByPackageName(String packageName) {
        String url = urlByPackage.get(packageName);
        if (url != null) {
            removeDownloadEntityByUrl(url);
        }
    }

    public void removeDownloadEntityByUrl(String url) {
        Integer position = positionByUrl.get(url);
        if (position != null) {
            downloadsByUrl.remove(url);
            // The same page and cell arithmetic as updateItem; the missing-adapter check skips
            // pages that have not been created.
            int page = (int) Math.ceil((position + 1) / (double) (columnCount * 3));
            PlatformAdapter adapter = pageAdapters.get(page - 1);
            if (adapter != null) {
                adapter.notifyItemChanged(position % (columnCount * 3));
            }
        }
    }
}
