/*
 * Lists installed games in a RecyclerView with swipe-to-share rows and an optional dismissible
 * hint row at the end. On construction, if install records exist, a background task turns each
 * recorded package into a GameInfoEntity, orders them, collects the distinct game ids and requests
 * one digest per id. Merged results arrive on the main thread and are matched back to the ordered
 * package list to fill games. Then loaded is set, the list is redrawn and packageIndex is rebuilt.
 * Swiping a row far enough stores that package's file data under a shared key and notifies the
 * owning activity through onSmoothLayoutListener.
 */
package com.gh.gamecenter.adapter;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.common.util.ApkActiveUtils;
import app.tracking.BitmapUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.TrafficUtils;
import com.gh.common.view.SwipeLayout;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.DataUtils;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.InstallActivity;
import com.gh.gamecenter.KcSelectGameActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalSwipeViewHolder;
import com.gh.gamecenter.db.info.InstallInfo;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.manager.InstallManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InstallFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    
    /**
     * Rows shown in the list, one per package entry in gameInfos that found a digest; an item
     * row's adapter position indexes straight into this list.
     */
    private ArrayList<GameEntity> games;
    /**
     * Package-level records built on the background thread; their order decides the order of
     * games.
     */
    private ArrayList<GameInfoEntity> gameInfos;
    /**
     * Package name to every position in games whose APK list carries that package, so one package
     * can map to several positions.
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndex;
    /**
     * Set only after a non-empty games list is applied; getItemCount and getItemViewType use it to
     * choose between the footer and the hint row.
     */
    private boolean loaded;
    /**
     * True from the moment a row starts opening until it closes again; card clicks are ignored
     * meanwhile so a swipe does not also open the detail page.
     */
    private boolean swiping;
    private int screenWidth;
    private SharedPreferences preferences;
    /**
     * Read from the "showKcHint" preference and defaulting to true; cleared shortly after the hint
     * row is clicked.
     */
    private boolean showKcHint;
    private InstallActivity activity;
    /**
     * Assigned from the activity itself, so InstallActivity implements onSmoothLayoutListener.
     */
    private onSmoothLayoutListener listener;
    /**
     * Holders are recycled across binds, so this set records which ones already carry a swipe
     * listener; without it every rebind would stack another listener on the same SwipeLayout.
     */
    private final Set<GameNormalSwipeViewHolder> swipeListenerHolders = new HashSet<>();
    
    public InstallFragmentAdapter(InstallActivity activity) {
        super(activity);
        this.activity = activity;
        listener = activity;
        games = new ArrayList<>();
        gameInfos = new ArrayList<>();
        packageIndex = new ArrayMap<>();
        loaded = false;
        swiping = false;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        showKcHint = preferences.getBoolean("showKcHint", true);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The records are read synchronously only to decide emptiness; with none, the empty state
        // is shown, nothing is loaded and loaded stays false, so getItemCount keeps returning 1.
        List<InstallInfo> installInfos = new InstallManager(context).getAllInstallInfos();
        if (installInfos.isEmpty()) {
            this.activity.loadEmpty();
        } else {
            // Building the list reads package data for every recorded package, so it runs on the
            // background executor rather than the caller's thread.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    buildGameInfoList();
                    final List<String> ids = new ArrayList<>();
                    // Newest install first, e.g. times 300, 100, 200 become 300, 200, 100;
                    // Collections.sort is stable, so entries with equal times keep the order
                    // buildGameInfoList produced.
                    Collections.sort(gameInfos, new Comparator<GameInfoEntity>() {
                        @Override
                        public int compare(GameInfoEntity lhs, GameInfoEntity rhs) {
                            long lTime = lhs.getInstallTime();
                            long rTime = rhs.getInstallTime();
                            return lTime > rTime ? -1 : (lTime < rTime) ? 1 : 0;
                        }
                    });
                    // Collects each id once, in first-seen order, so a game recorded under several
                    // packages is requested only once.
                    for (GameInfoEntity info : gameInfos) {
                        if (!ids.contains(info.getId())) {
                            ids.add(info.getId());
                        }
                    }
                    fetchGameDigests(ids);
                }
            });
        }
    }
    
    /**
     * Only packages whose flag in the install record is true become entries. Entries are grouped
     * by package name and sorted by id in descending string order. If the first entry of a group
     * is signature-matched, the "gh_id" metadata picks the entry whose id equals it. A null value
     * picks the first entry, and no match drops the package. Otherwise the highest-id entry is
     * kept as unsigned. Example: package p recorded under ids "a" and "b" sorts to b, a; with a
     * signature match and gh_id equal to "a", entry a is kept.
     */
    private void buildGameInfoList() {
        ArrayList<GameInfoEntity> normalList = new ArrayList<>();
        ArrayList<GameInfoEntity> intersectionList = new ArrayList<>();
        ArrayList<GameInfoEntity> originalList = new ArrayList<>();
        ArrayList<GameInfoEntity> intersectionWithoutTrafficList = new ArrayList<>();
        ArrayList<GameInfoEntity> intersectionWithTrafficList = new ArrayList<>();
        TrafficUtils trafficUtils = TrafficUtils.getInstance(context);
        
        InstallManager manager = new InstallManager(context);
        for (InstallInfo installInfo : manager.getAllInstallInfos()) {
            for (Map.Entry<String, Boolean> entry : installInfo.getPackageNames().entrySet()) {
                if (entry.getValue()) {
                    GameInfoEntity gameInfoEntity = new GameInfoEntity();
                    gameInfoEntity.setId(installInfo.getId());
                    gameInfoEntity.setPackageName(entry.getKey());
                    gameInfoEntity.setTraffic(trafficUtils.getPackageWeeklyTraffic(entry.getKey()));
                    gameInfoEntity.setSignature(PackageUtils.isSignatureMatched(context, entry.getKey()));
                    gameInfoEntity.setInstallTime(PackageUtils.getInstalledTime(context, entry.getKey()));
                    normalList.add(gameInfoEntity);
                }
            }
        }
        
        // A package recorded under several game ids produces several entries here; this map brings
        // them together so each package yields at most one entry.
        ArrayMap<String, ArrayList<GameInfoEntity>> map = new ArrayMap<>();
        int size = normalList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<GameInfoEntity> list = map.get(normalList.get(i).getPackageName());
            if (list == null) {
                list = new ArrayList<>();
                map.put(normalList.get(i).getPackageName(), list);
            }
            list.add(normalList.get(i));
        }
        
        Comparator<GameInfoEntity> idComparator = new Comparator<GameInfoEntity>() {
            @Override
            public int compare(GameInfoEntity lhs, GameInfoEntity rhs) {
                return rhs.getId().compareTo(lhs.getId());
            }
        };
        
        Set<String> keys = map.keySet();
        Iterator<String> keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
            String packageName = keyIterator.next();
            
            ArrayList<GameInfoEntity> list = map.get(packageName);
            if (list.size() > 1) {
                Collections.sort(list, idComparator);
            }
            
            if (list.get(0).isSignature()) {
                Object signatureId = PackageUtils.getMetaData(context, packageName, "gh_id");
                for (GameInfoEntity entity : list) {
                    if (signatureId == null || entity.getId().equals(signatureId)) {
                        intersectionList.add(entity);
                        break;
                    }
                }
            } else {
                originalList.add(list.get(0));
            }
        }
        
        // Signed entries split by weekly traffic: zero traffic is ordered by install time,
        // non-zero by traffic.
        for (GameInfoEntity entity : intersectionList) {
            if (entity.getTraffic() == 0) {
                intersectionWithoutTrafficList.add(entity);
            } else {
                intersectionWithTrafficList.add(entity);
            }
        }
        
        Collections.sort(intersectionWithoutTrafficList, new Comparator<GameInfoEntity>() {
            @Override
            public int compare(GameInfoEntity lhs, GameInfoEntity rhs) {
                long lTime = lhs.getInstallTime();
                long rTime = rhs.getInstallTime();
                return lTime > rTime ? -1 : (lTime < rTime) ? 1 : 0;
            }
        });
        // Largest weekly traffic first, e.g. 50, 900, 0 becomes 900, 50, 0; reused for both the
        // signed-with-traffic and the unsigned lists.
        Comparator<GameInfoEntity> trafficComparator = new Comparator<GameInfoEntity>() {
            @Override
            public int compare(GameInfoEntity lhs, GameInfoEntity rhs) {
                long lTime = lhs.getTraffic();
                long rTime = rhs.getTraffic();
                return lTime > rTime ? -1 : (lTime < rTime) ? 1 : 0;
            }
        };
        Collections.sort(intersectionWithTrafficList, trafficComparator);
        Collections.sort(originalList, trafficComparator);
        
        // Final order is signed without traffic, then signed with traffic, then unsigned.
        gameInfos.addAll(intersectionWithoutTrafficList);
        gameInfos.addAll(intersectionWithTrafficList);
        gameInfos.addAll(originalList);
    }
    
    /**
     * Builds one digest request per id and merges them, so digests arrive in completion order, not
     * id order. Each digest is collected into list. Completion and error both apply whatever was
     * collected, so an error ends the merged stream and applies a partial list. An empty id list
     * completes at once and leads to the empty state.
     */
    private void fetchGameDigests(final List<String> ids) {
        final List<GameEntity> list = new ArrayList<>();
        final List<Observable<GameEntity>> observables = new ArrayList<>();
        for (String id : ids) {
            Observable<GameEntity> observable = RetrofitManager.getInstance(context).getApi().getGameDigest(id);
            observables.add(observable);
        }
        Observable.merge(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onNext(GameEntity item) {
                        handleGame(item);
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        applyGameDigests(list);
                    }
                    
                    @Override
                    public void onCompleted() {
                        applyGameDigests(list);
                    }
                    
                    public void handleGame(GameEntity item) {
                        //检查是否需要热活
                        ApkActiveUtils.checkActive(item);
                        list.add(item);
                    }
                });
    }
    
    /**
     * Walks gameInfos in order and takes, for each entry, the first digest with the same id. A
     * digest with several APKs is narrowed to the one whose package matches that entry, or kept
     * whole if none matches. A game installed as two packages therefore yields two rows, each with
     * its own APK. Entries without a digest produce no row.
     */
    private void applyGameDigests(List<GameEntity> list) {
        if (list.size() != 0) {
            int size = gameInfos.size();
            for (int i = 0; i < size; i++) {
                String id = gameInfos.get(i).getId();
                for (GameEntity entity : list) {
                    if (entity.getId().equals(id)) {
                        // Works on the clone so that narrowing the APK list with setApk changes
                        // the copy, while the same digest can still be matched by a later entry
                        // with another package.
                        GameEntity game = entity.clone();
                        game.setDorsaniaExists(entity.isDorsaniaExists());
                        if (game.getApk().size() > 1) {
                            for (ApkEntity apkEntity : game.getApk()) {
                                if (gameInfos.get(i).getPackageName().equals(apkEntity.getPackageName())) {
                                    ArrayList<ApkEntity> apkEntities = new ArrayList<>();
                                    apkEntities.add(apkEntity);
                                    game.setApk(apkEntities);
                                    break;
                                }
                            }
                        }
                        games.add(game);
                        break;
                    }
                }
            }
            
            // Attaches the download entries looked up by game name and records each game through
            // GameManager; this runs once per apply over every row.
            GameManager manager = new GameManager(context);
            for (GameEntity game : games) {
                game.setEntryMap(DownloadManager.getInstance(context).getEntryMap(game.getName()));
                manager.addNewGameInfos(game);
            }
        }
        
        // No matching digests shows the empty state and leaves loaded false; otherwise the index
        // is rebuilt after the redraw from the final games list.
        if (games.size() == 0) {
            activity.loadEmpty();
        } else {
            loaded = true;
            notifyDataSetChanged();
            rebuildPackageIndex();
        }
    }
    
    /**
     * Example: games[0] with APK p1 and games[1] with APKs p1 and p2 give p1 → [0, 1] and p2 →
     * [1]; games with a null or empty APK list add nothing.
     */
    private void rebuildPackageIndex() {
        packageIndex.clear();
        for (int i = 0; i < games.size(); i++) {
            GameEntity game = games.get(i);
            if (game.getApk() != null && game.getApk().size() != 0) {
                for (ApkEntity apk : game.getApk()) {
                    ArrayList<Integer> indexes = packageIndex.get(apk.getPackageName());
                    if (indexes == null) {
                        indexes = new ArrayList<>();
                        packageIndex.put(apk.getPackageName(), indexes);
                    }
                    indexes.add(i);
                }
            }
        }
    }
    
    /**
     * Returns the adapter's own list, so changes made by a caller affect what the adapter shows.
     */
    public ArrayList<GameEntity> getGames() {
        return games;
    }
    
    /**
     * Returns the live map, which is cleared and refilled on each rebuild.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndex() {
        return packageIndex;
    }
    
    /**
     * The view types match getItemViewType: 2 is a game row, 17 the hint row, 14 the footer; any
     * other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new GameNormalSwipeViewHolder(inflater.inflate(R.layout.game_normal_item_swipe, parent, false));
            case 17:
                return new KcHintViewHolder(inflater.inflate(R.layout.installfragment_footerview, parent, false));
            case 14:
                return new FooterViewHolder(inflater.inflate(R.layout.refresh_footerview, parent, false));
        }
        return null;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GameNormalSwipeViewHolder) {
            bindNormalItem((GameNormalSwipeViewHolder) holder, games.get(position), position);
        } else if (holder instanceof KcHintViewHolder) {
            ((KcHintViewHolder) holder).hintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference and the listener are updated at once, but the row itself
                    // disappears only after the 500 ms delay, when clearing showKcHint lowers
                    // getItemCount by one.
                    preferences.edit().putBoolean("showKcHint", false).apply();
                    listener.onHintDismissed();
                    ((KcHintViewHolder) holder).hintView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showKcHint = false;
                            notifyDataSetChanged();
                        }
                    }, 500);
                }
            });
        }
    }
    
    /**
     * Every position past the games is the extra row: the hint once loaded while showKcHint holds,
     * the footer otherwise. Example: 3 games, loaded, hint shown gives 4 items and position 3
     * returns 17.
     */
    @Override
    public int getItemViewType(int position) {
        if (games.size() == 0 || position < 0 || position >= games.size()) {
            if (loaded && showKcHint) {
                return 17;
            }
            return 14;
        } else {
            return 2;
        }
    }
    
    /**
     * Before loading with no games there is one footer row. Once loaded there is an extra row only
     * for the hint. Not loaded but with games gives games plus a footer. After the empty state,
     * loaded stays false, so the single footer row remains.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public int getItemCount() {
        if (games.isEmpty() && !loaded) {
            return 1;
        } else if (loaded && showKcHint) {
            return games.size() + 1;
        } else if (loaded) {
            return games.size();
        }
        return games.size() + 1;
    }
    
    /**
     * Title rule: with no APK or no tags, the plain name with a "V" version subtitle from the
     * first APK, or the brief when no version exists. Otherwise name and platform name joined by "
     * - " with the first APK's version. Example: name X, platform name Y, version 1.2 gives "X -
     * Y" and "V1.2".
     */
    private void bindNormalItem(final GameNormalSwipeViewHolder holder, final GameEntity entity, final int position) {
        holder.bindGame(entity, context);
        holder.swipeText.setPadding(0, 0, DisplayUtils.dip2px(context, 15f), 0);
        ImageUtils.INSTANCE.display(holder.iconView, entity.getIcon());
        if (entity.getApk() == null || entity.getApk().isEmpty() || entity.getTag() == null || entity.getTag().isEmpty()) {
            holder.nameView.setText(entity.getName());
            if (entity.getApk() != null && entity.getApk().size() > 0 && !TextUtils.isEmpty(entity.getApk().get(0).getVersion())) {
                holder.subtitleView.setText(String.format("V%s", entity.getApk().get(0).getVersion()));
            } else {
                holder.subtitleView.setText(entity.getBrief());
            }
        } else {
            holder.nameView.setText(String.format("%s - %s", entity.getName(), PlatformUtils.getInstance(context).getPlatformName(entity.getApk().get(0).getPlatform())));
            holder.subtitleView.setText(String.format("V%s", entity.getApk().get(0).getVersion()));
        }
        GameViewUtils.setLabelList(context, holder.tagView, entity.getTag(), "");
        // The logged position is one-based and read at click time from the holder.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swiping) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("名字", entity.getName());
                    map.put("位置", String.valueOf(holder.getPosition() + 1));
                    DataUtils.trackEventWithParams(context, "点击", "我的光环-我的游戏", map);
                    DataCollectionUtils.uploadClick(context, "列表", "我的光环-我的游戏", entity.getName());
                    GameDetailActivity.startGameDetailActivity(context, entity.getId(), "(我的光环:我的游戏)");
                }
            }
        });
        // The download button receives the position captured at bind time.
        DownloadItemUtils.setOnClickListener(context, holder.downloadButton, entity, position, this, "(我的光环:我的游戏)", "我的光环-我的游戏:" + entity.getName());
        DownloadItemUtils.updateItem(context, entity, holder, false);
        // A recycled holder may still be open from its previous row, so it is closed before reuse.
        holder.swipeLayout.close();
        // Share text sits one twelfth of the screen width from the left edge.
        holder.swipeShareText.setPadding(screenWidth / 12, 0, 0, 0);
        // Already registered holders stop here; the listener reads the holder's position when it
        // fires, so it stays correct for whatever row is bound now.
        if (!swipeListenerHolders.add(holder)) {
            return;
        }
        holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                swiping = true;
            }
            
            @Override
            public void onOpen(SwipeLayout layout) {
                // Uses the holder's current position. Reaching the open state triggers the
                // share, then the row snaps back closed.
                shareGame(holder.getAdapterPosition());
                holder.swipeLayout.close();
            }
            
            @Override
            public void onStartClose(SwipeLayout layout) {
                
            }
            
            @Override
            public void onClose(SwipeLayout layout) {
                swiping = false;
                holder.swipeText.setText("右划发给好友\n免流量安装");
            }
            
            // Thresholds are screenWidth/2.7 and screenWidth/2.5. With a width of 1080 that is 400
            // and 432. An offset of 410 shows the share text without changing its wording, 440
            // also switches it to the release prompt, and 390 restores the swipe text. Offsets of
            // exactly 400 or 432 match no branch and change nothing.
            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                if (leftOffset > screenWidth / 2.7 && leftOffset < screenWidth / 2.5) {
                    holder.swipeText.setVisibility(View.GONE);
                    holder.swipeShareText.setVisibility(View.VISIBLE);
                } else if (leftOffset > screenWidth / 2.5) {
                    holder.swipeText.setVisibility(View.GONE);
                    holder.swipeShareText.setVisibility(View.VISIBLE);
                    holder.swipeShareText.setText("放手发给好友\n免流量安装");
                } else if (leftOffset < screenWidth / 2.7) {
                    holder.swipeText.setVisibility(View.VISIBLE);
                    holder.swipeShareText.setVisibility(View.GONE);
                    holder.swipeShareText.setText("右划发给好友\n免流量安装");
                }
            }
            
            @Override
            public void onHandRelease(SwipeLayout layout, float xVel, float yVel) {
            
            }
        });
    }
    
    /**
     * Takes the first APK's package and scans installed non-system packages for it to fill the
     * file path, size, icon and a timestamp. If none matches, those stay unset but name and
     * package are still filled. The title follows the same rule as bindNormalItem. The single-item
     * list is stored under SELECTED_GAMES_KEY before the listener is told, so the activity can
     * read it when notified.
     */
    public void shareGame(int position) {
        GameEntity entity = games.get(position);
        String packageName = entity.getApk().get(0).getPackageName();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> appInfoList = pm.getInstalledPackages(0);
        FileInfo selectedApp = new FileInfo();
        for (PackageInfo info : appInfoList) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                if (info.packageName.equals(packageName)) {
                    selectedApp.setFilePath(info.applicationInfo.sourceDir);
                    selectedApp.setSize(new File(info.applicationInfo.sourceDir).length());
                    selectedApp.setBitmap(BitmapUtils.drawableToBitmap(info.applicationInfo.loadIcon(pm)));
                    selectedApp.setTime(String.valueOf(System.currentTimeMillis()));
                }
            }
        }
        String gameName;
        if (entity.getApk() == null || entity.getApk().isEmpty() || entity.getTag() == null || entity.getTag().isEmpty()) {
            gameName = entity.getName();
        } else {
            gameName = String.format("%s - %s", entity.getName(), PlatformUtils.getInstance(context).getPlatformName(entity.getApk().get(0).getPlatform()));
        }
        selectedApp.setName(gameName);
        selectedApp.setPackageName(packageName);
        List<FileInfo> selectedApps = new ArrayList<>();
        selectedApps.add(selectedApp);
        HaloApp.put(KcSelectGameActivity.SELECTED_GAMES_KEY, selectedApps);
        listener.onSmoothLayoutFinished();
    }
    
    /**
     * Holds the hint text view; its click handler is attached in onBindViewHolder.
     */
    public class KcHintViewHolder extends RecyclerView.ViewHolder {
        
        TextView hintView;
        
        public KcHintViewHolder(View itemView) {
            super(itemView);
            hintView = (TextView) itemView.findViewById(R.id.kuaichuan_hint);
        }
    }
    
    /**
     * Implemented by the owning activity: onSmoothLayoutFinished fires after the shared app list
     * has been stored by shareGame, and onHintDismissed fires on the hint click, before the
     * delayed removal of its row.
     */
    public interface onSmoothLayoutListener {
        void onSmoothLayoutFinished();
        
        void onHintDismissed();
    }
}
