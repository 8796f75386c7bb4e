/*
 * Builds the list of installed games for a RecyclerView. On construction a pooled thread collects
 * the installed packages of followed games, keeps at most one game per package, and orders them,
 * then requests a game summary for each distinct id. When the requests finish or fail, the results
 * are merged into games, and buildPackageIndex maps each package name to its positions in games.
 * Rows are swipeable game items; a trailing row is a loading footer until loaded is set, and
 * afterwards a dismissible hint row when showKcHint is true and showUserNameHint is false. Swiping
 * a row fully open hands that game's installed APK to ChooseReceiverActivity through shareGame.
 */
package com.gh.gamecenter.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.base.AppController;
import com.gh.common.util.ApkActiveUtils;
import app.tracking.BitmapUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.TrafficUtils;
import com.gh.common.view.SwipeLayout;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.ChooseReceiverActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalSwipeViewHolder;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class InstallFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private InstallFragment fragment;
    private onSmoothLayoutListener smoothLayoutListener;
    /**
     * Rebuilt in mergeGames so entries sharing a game id sit next to each other; when a game has
     * several APKs, an entry keeps only the APK whose package is installed, if one matches.
     */
    private ArrayList<GameEntity> games; //合并多包名后的内容
    private ArrayList<GameInfoEntity> installedGames; //已安装的游戏(包名去重)
    /**
     * Key is an APK package name, value the indices into games whose APK list contains it; it
     * matches the current games order only because buildPackageIndex runs right after each
     * non-empty merge.
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndex; //所有包名索引
    private boolean loaded; //是否已经加载完毕
    /**
     * Set when a swipe starts opening and cleared on close; while set, row clicks do not open the
     * detail page, so a drag does not also navigate.
     */
    private boolean swiping; //是否正在滑动item
    private SharedPreferences preferences;
    /**
     * Both hint flags are read once from preferences; together with loaded they decide whether
     * getItemCount adds the hint row.
     */
    private boolean showUserNameHint;
    private boolean showKcHint;
    /**
     * Width in pixels, used for the swipe thresholds and the release hint padding.
     */
    private int screenWidth;
    /**
     * Holders that already carry a swipe listener; holders are recycled and bindGameItem runs on
     * every bind, so this keeps a holder from gaining one listener per bind. The listener captures
     * only the holder, not the bound game.
     */
    private final Set<GameNormalSwipeViewHolder> swipeListenerHolders = new HashSet<>();

    /**
     * Either shows the empty state at once when no games are followed, or loads on a pooled
     * thread; loadInstalledGames must finish first because the ids sent to loadGameDigests come
     * from installedGames.
     */
    InstallFragmentAdapter(InstallFragment fragment) {
        super(fragment.i());
        this.fragment = fragment;
        this.smoothLayoutListener = fragment;
        games = new ArrayList<>();
        installedGames = new ArrayList<>();
        packageIndex = new ArrayMap<>();
        loaded = false;
        swiping = false;
        preferences = context.getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
        showUserNameHint = preferences.getBoolean("showUserNameHint", true);
        showKcHint = preferences.getBoolean("showKcHint", true);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // 没有已关注的游戏时显示空数据
        if (new ConcernManager(context).getConcerns().isEmpty()) {
            fragment.loadEmpty();
        } else {
            AppController.cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    loadInstalledGames();
                    //根据游戏id批量加载游戏数据
                    List<String> ids = new ArrayList<>();
                    // Ids are deduplicated in first-seen order, because one game appears several
                    // times in installedGames when several of its packages are installed; ids A,
                    // B, A yield requests for A and B only.
                    for (GameInfoEntity entity : installedGames) {
                        if (!ids.contains(entity.getId())) ids.add(entity.getId());
                    }
                    loadGameDigests(ids);
                }
            });
        }
    }

    /**
     * Called on every bind, so it resets per-row state (paddings, server tag, swipe layout open
     * state) each time, while the swipe listener is attached only on a holder's first bind.
     */
    private void bindGameItem(final GameNormalSwipeViewHolder holder, final GameEntity gameEntity,
                              final int position) {
        holder.swipeHint.setPadding(0, 0, DisplayUtils.dip2px(context, 15), 0);
        // 加载icon
        ImageUtils.display(holder.gameThumb, gameEntity.getIcon());
        // With a non-empty tag list the name gets a platform suffix from the first APK and the
        // description shows that APK's version even if empty; otherwise the version is shown only
        // when present, falling back to the brief.
        if (gameEntity.getApk() != null && (!gameEntity.getApk().isEmpty() && gameEntity.getTag() != null && !gameEntity.getTag().isEmpty())) {
            holder.gameName.setText(String.format("%s - %s", gameEntity.getName(), PlatformUtils.getInstance(context).getPlatformName(gameEntity.getApk().get(0).getPlatform())));
            holder.gameDes.setText(String.format("V%s", gameEntity.getApk().get(0).getVersion()));
        } else {
            // 有版本号时显示版本号，否则显示简介
            if (gameEntity.getApk() != null && gameEntity.getApk().size() > 0 && !TextUtils.isEmpty(gameEntity.getApk().get(0).getVersion())) {
                holder.gameDes.setText(String.format("V%s", gameEntity.getApk().get(0).getVersion()));
            } else {
                holder.gameDes.setText(gameEntity.getBrief());
            }
            holder.gameName.setText(gameEntity.getName());
        }

        GameViewUtils.setLabelList(context, holder.labelList, gameEntity.getTag(), "");

        holder.gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while a swipe is in progress.
                if (!swiping) {
                    //数据统计
                    Map<String, Object> map = new HashMap<>();
                    map.put("名字", gameEntity.getName());
                    map.put("位置", String.valueOf(holder.d() + 1));
                    DataUtils.onEvent(context, "点击", "我的光环-已安装", map);
                    DataCollectionUtils.uploadClick(context, "列表", "我的光环-已安装", gameEntity.getName());
                    GameDetailActivity.startGameDetailActivity(context, gameEntity.getId(), "(我的光环-已安装)");
                }
            }
        });

        // 显示开服表标签
        int startRight;
        // The right padding reserved on the name matches the tag width: 50dp for "删档内测", 60dp for
        // the longer "不删档内测", 30dp for any other server type, and 0 with no tag.
        String serverType = gameEntity.getServerType();
        if (TextUtils.isEmpty(serverType)) {
            holder.gameServerType.setVisibility(View.GONE);
            startRight = 0;
        } else {
            holder.gameServerType.setVisibility(View.VISIBLE);
            holder.gameServerType.setText(serverType);
            if ("删档内测".equals(serverType) || "不删档内测".equals(serverType)) {
                holder.gameServerType.setBackgroundResource(R.drawable.textview_server_tag);
                startRight = "删档内测".equals(serverType) ? DisplayUtils.dip2px(context, 50) : DisplayUtils.dip2px(context, 60);
            } else {
                holder.gameServerType.setBackgroundResource(R.drawable.textview_orange_up);
                startRight = DisplayUtils.dip2px(context, 30);
            }
        }

        //处理标题后面预留的空间，防止重叠
        holder.gameName.setPadding(0, 0, startRight, 0);

        // 设置下载按钮
        DownloadItemUtils.setOnClickListener(context, holder.downloadBtn, gameEntity, position, this, "(我的光环-已安装)",
                "我的光环-已安装:" + gameEntity.getName());

        DownloadItemUtils.updateItem(context, gameEntity, holder, false);

        // A recycled holder may still be open from its previous row, so it is closed before reuse.
        holder.swipeLayout.close();
        holder.releaseHint.setPadding(screenWidth / 12, 0, 0, 0);

        // Set.add returns false when the holder was already present, which makes the listener
        // below register once per holder.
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
                // Fully opening the row shares its game and snaps the row shut again.
                shareGame(holder.d());
                holder.swipeLayout.close();
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {
                swiping = false;
                holder.swipeHint.setText("右划发给好友\n免流量安装");
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                // Thresholds are fractions of screen width: on a 1080px screen, offsets between
                // 400 and 432 show the release hint with its current text, above 432 also set the
                // release text, and below 400 restore the swipe hint; an offset of exactly 400 or
                // 432 matches no branch and leaves both hints unchanged.
                if (leftOffset > screenWidth/2.7 && leftOffset < screenWidth/2.5) {
                    holder.swipeHint.setVisibility(View.GONE);
                    holder.releaseHint.setVisibility(View.VISIBLE);
                } else if (leftOffset > screenWidth/2.5) {
                    holder.swipeHint.setVisibility(View.GONE);
                    holder.releaseHint.setVisibility(View.VISIBLE);
                    holder.releaseHint.setText("放手发给好友\n免流量安装");
                } else if (leftOffset < screenWidth/2.7) {
                    holder.swipeHint.setVisibility(View.VISIBLE);
                    holder.releaseHint.setVisibility(View.GONE);
                    holder.releaseHint.setText("右划发给好友\n免流量安装");
                }
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
    }

    /**
     * Builds one digest request per id and collects every emitted GameEntity into gameList;
     * mergeGames runs on completion and also on error, so a failure still shows whatever arrived
     * before it.
     */
    private void loadGameDigests(final List<String> ids) {
        final List<GameEntity> gameList = new ArrayList<>();
        List<Observable<GameEntity>> os = new ArrayList<>();
        for (String id : ids) {
            os.add(RetrofitManager.getInstance().getApiServiceImpl().getGameDigest(id));
        }
        Observable.b(os)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<GameEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        mergeGames(gameList);
                    }

                    @Override
                    public void onCompleted() {
                        mergeGames(gameList);
                    }

                    @Override
                    public void onNext(GameEntity data) {
                        ApkActiveUtils.checkActive(data);

                        gameList.add(data);
                    }
                });
    }

    /**
     * 合并games和installedGames数据
     */
    private void mergeGames(List<GameEntity> sourceGames) {
        // Walks installedGames in its sorted order and clones the fetched game with the matching
        // id, so output order follows installedGames, not response order; fetched games with no
        // installed entry are dropped, and installed entries with no fetched match are skipped.
        if (sourceGames.size() != 0) {
            int installedGamesSize = installedGames.size();
            for (int i = 0; i < installedGamesSize; i++) {
                String id = installedGames.get(i).getId();
                for (GameEntity entity : sourceGames) {
                    if (entity.getId().equals(id)) {
                        // A copy is needed because one fetched game can match several installed
                        // entries (one per package), and each copy's APK list is trimmed
                        // differently.
                        GameEntity gameEntity = entity.clone();
                        gameEntity.setDorsaniaExists(entity.isDorsaniaExists());

                        // A game with packages p1 and p2 installed as p2 becomes an entry listing
                        // only p2; with no match the full APK list stays.
                        if (gameEntity.getApk().size() > 1) {
                            for (ApkEntity apk : gameEntity.getApk()) {
                                if (installedGames.get(i).getPackageName().equals(apk.getPackageName())) {
                                    ArrayList<ApkEntity> apkEntities = new ArrayList<>();
                                    apkEntities.add(apk);
                                    gameEntity.setApk(apkEntities);
                                    break;
                                }
                            }
                        }

                        games.add(gameEntity);
                        break;
                    }
                }
            }
            GameManager manager = new GameManager(context);
            // This loop covers every entry in games, attaching download entries looked up by game
            // name and saving each game's APK list through GameManager.
            for (GameEntity entity : games) { //加载下载状态
                entity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(entity.getName()));
                manager.addOrUpdate(entity.getApk(), entity.getId(), entity.getName());
            }
        }

        if (games.size() != 0) {
            // 重新合并多包名游戏
            Map<String, ArrayList<GameEntity>> hashMap = new LinkedHashMap<>();
            for (GameEntity gameEntity : games) {
                ArrayList<GameEntity> gameEntities = hashMap.get(gameEntity.getId());
                if (gameEntities == null) {
                    gameEntities = new ArrayList<>();
                    hashMap.put(gameEntity.getId(), gameEntities);
                }
                gameEntities.add(gameEntity);
            }

            ArrayList<GameEntity> newGames = new ArrayList<>();
            for (String id: hashMap.keySet()) {
                newGames.addAll(hashMap.get(id));
            }
            games = newGames;

            // Setting loaded removes the loading footer in getItemCount; the empty branch sets it
            // too, leaving at most the hint row.
            loaded = true;
            notifyDataSetChanged();
            buildPackageIndex();
        } else {
            loaded = true;
            notifyDataSetChanged();
            fragment.loadEmpty();
        }
    }

    /**
     * 加载已安装的游戏到installedGames
     */
    private void loadInstalledGames() {
        // Creates one entry per installed package of each followed game, with traffic, signature
        // flag and install time read per package; a package followed under several game ids yields
        // several entries here.
        ArrayList<GameInfoEntity> allInstalledGames = new ArrayList<>(); //包含相同包名的列表
        ArrayList<GameInfoEntity> signatureGames = new ArrayList<>(); //带签名的游戏
        ArrayList<GameInfoEntity> nonSignatureGames = new ArrayList<>(); //不带签名的游戏
        ArrayList<GameInfoEntity> signatureGamesNoTraffic = new ArrayList<>(); //已签名游戏没使用流量
        ArrayList<GameInfoEntity> signatureGamesTraffic = new ArrayList<>(); //已签名游戏使用过流量
        TrafficUtils trafficUtils = TrafficUtils.getInstance(context);

        List<ConcernInfo> concernInfoList = new ConcernManager(context).getConcerns();
        for (ConcernInfo concernInfo : concernInfoList) {
            for (Map.Entry<String, Boolean> entry : concernInfo.getPackageNames().entrySet()) {
                if (entry.getValue()) { //已安装
                    GameInfoEntity entity = new GameInfoEntity();
                    entity.setId(concernInfo.getId());
                    entity.setPackageName(entry.getKey());
                    entity.setTraffic(trafficUtils.getTraffic(entry.getKey()));
                    entity.setSignature(PackageUtils.isSignature(context, entry.getKey()));
                    entity.setInstallTime(PackageUtils.getInstalledTime(context, entry.getKey()));
                    allInstalledGames.add(entity);
                }
            }
        }

        // 包名去重 相同包名的游戏在一起 ArrayMap<包名, ArrayList<GameInfoEntity>>
        ArrayMap<String, ArrayList<GameInfoEntity>> hashMap = new ArrayMap<>();
        int size = allInstalledGames.size();
        for (int i = 0; i < size; i++) {
            ArrayList<GameInfoEntity> gameInfoEntities = hashMap.get(allInstalledGames.get(i).getPackageName());
            if (gameInfoEntities == null) {
                gameInfoEntities = new ArrayList<>();
                hashMap.put(allInstalledGames.get(i).getPackageName(), gameInfoEntities);
            }
            gameInfoEntities.add(allInstalledGames.get(i));
        }

        // 按concernId降序排列
        Comparator<GameInfoEntity> idComparator = new Comparator<GameInfoEntity>() {
            @Override
            public int compare(GameInfoEntity o1, GameInfoEntity o2) {
                // Ids are compared as strings, so ordering is lexicographic, not numeric: "9"
                // sorts before "10" in this descending order.
                return o2.getId().compareTo(o1.getId());
            }
        };

        for (String packageName : hashMap.keySet()) {
            ArrayList<GameInfoEntity> gameInfoEntities = hashMap.get(packageName);
            // 对相同包名对应的游戏按concernId降序排列
            if (gameInfoEntities.size() > 1) {
                Collections.sort(gameInfoEntities, idComparator);
            }

            // Only the first entry is checked, since every entry in the group has the same package
            // and its flag was read for that package.
            if (gameInfoEntities.get(0).isSignature()) {
                // Without "gh_id" meta-data the highest-id entry is chosen; with it, only the
                // entry whose id equals that value is chosen, and if none matches, the package is
                // left out entirely.
                Object id = PackageUtils.getMetaData(context, packageName, "gh_id");
                for (GameInfoEntity entity : gameInfoEntities) {
                    // 相同包名中若有一个包含"gh_id"签名，选中id和"gh_id"签名值一样的游戏，否则选第一个
                    if (id == null || entity.getId().equals(id)) {
                        signatureGames.add(entity);
                        break;
                    }
                }
            } else {
                // Unsigned packages always keep the highest-id entry.
                nonSignatureGames.add(gameInfoEntities.get(0));
            }
        }

        // 对带签名的游戏，按是否使用过流量分组
        for (GameInfoEntity entity : signatureGames) {
            // Only a traffic value of exactly 0 counts as unused.
            if (entity.getTraffic() == 0) {
                signatureGamesNoTraffic.add(entity);
            } else {
                signatureGamesTraffic.add(entity);
            }
        }

        // Newest install first: the comparator returns 1 when o2 was installed later.
        Collections.sort(signatureGamesNoTraffic, new Comparator<GameInfoEntity>() {
            @Override
            public int compare(GameInfoEntity o1, GameInfoEntity o2) {
                if (o2.getInstallTime() > o1.getInstallTime()) {
                    return 1;
                } else if (o2.getInstallTime() < o1.getInstallTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        // Higher traffic first; shared by the signed-with-traffic and unsigned groups.
        Comparator<GameInfoEntity> trafficComparator = new Comparator<GameInfoEntity>() {
            @Override
            public int compare(GameInfoEntity o1, GameInfoEntity o2) {
                if (o2.getTraffic() > o1.getTraffic()) {
                    return 1;
                } else if (o2.getTraffic() < o1.getTraffic()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };

        Collections.sort(signatureGamesTraffic, trafficComparator);
        Collections.sort(nonSignatureGames, trafficComparator);

        // Final order is signed and unused by install time, then signed and used by traffic, then
        // unsigned by traffic; signed S1 (traffic 0), signed S2 (500) and unsigned U (900) give
        // S1, S2, U. installedGames is appended to, not cleared.
        installedGames.addAll(signatureGamesNoTraffic);
        installedGames.addAll(signatureGamesTraffic);
        installedGames.addAll(nonSignatureGames);
    }

    /**
     * 建立包名索引
     */
    private void buildPackageIndex() {
        // Clearing first makes the index reflect only the current games; entries without APKs get
        // no index, and a package listed by several entries maps to all their positions, so p1 in
        // entries 0 and 3 gives p1 → [0, 3].
        packageIndex.clear();
        for (int i = 0; i < games.size(); i++) {
            GameEntity entity = games.get(i);
            if (entity.getApk() == null || entity.getApk().size() == 0) continue;
            for (ApkEntity apk : entity.getApk()) {
                ArrayList<Integer> indexList = packageIndex.get(apk.getPackageName());
                if (indexList == null) {
                    indexList = new ArrayList<>();
                    packageIndex.put(apk.getPackageName(), indexList);
                }
                indexList.add(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Before loading finishes the count is games plus one footer (1 while empty); after
        // loading it is games plus one hint row when showUserNameHint is off and showKcHint is on,
        // otherwise games alone. Loaded with 5 games under those hint flags gives 6.
        if (games.isEmpty() && !loaded) {
            return 1;
        } else if (loaded && !showUserNameHint && showKcHint) {
            return games.size() + 1;
        } else {
            return loaded ? games.size() : games.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside games are game rows (2); the extra position past the end is the hint
        // row (16) under the same condition getItemCount uses, otherwise the loading footer (14).
        // These numbers must match the cases in onCreateViewHolder.
        if (games.size() != 0 && position >= 0 && position < games.size()) {
            return 2;
        } else if (loaded && !showUserNameHint && showKcHint) {
            return 16;
        } else {
            return 14;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 2:
                viewHolder = new GameNormalSwipeViewHolder(inflater.inflate(R.layout.game_normal_item_swipe, parent, false));
                break;
            case 14:
                // 加载视图
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.refresh_footerview, parent, false));
                break;
            case 16:
                viewHolder = new KcHintViewHolder(inflater.inflate(R.layout.installfragment_footerview, parent, false));
                break;
        }
        // An unknown view type leaves viewHolder null.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, int pos) {
        // Footer holders need no binding, so only game rows and the hint row are handled.
        if (h instanceof GameNormalSwipeViewHolder) {
            bindGameItem((GameNormalSwipeViewHolder) h, games.get(pos), pos);
        } else if (h instanceof KcHintViewHolder) {
            ((KcHintViewHolder)h).hintText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference is saved at once, but showKcHint is cleared only 500 ms
                    // later, after the fragment's onSmoothLayout call, so the hint row stays
                    // counted until then.
                    preferences.edit().putBoolean("showKcHint", false).apply();
                    smoothLayoutListener.onSmoothLayout();
                    ((KcHintViewHolder)h).hintText.postDelayed(new Runnable() {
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

    ArrayList<GameEntity> getGames() {
        return games;
    }

    /**
     * Returns the live map, which buildPackageIndex clears and refills in place.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndex() {
        return packageIndex;
    }

    /**
     * Uses only the first APK's package and scans installed non-system packages for it, filling
     * path, size, icon and a timestamp from the match; if it is absent or a system app, only name
     * and package name are set.
     */
    public void shareGame(int position) {
        GameEntity game = games.get(position);
        String packageName = game.getApk().get(0).getPackageName();
        PackageManager pm = context.getPackageManager();
        FileInfo info = new FileInfo(); // 传递给ChooseReceiverActivity
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    packageInfo.packageName.equals(packageName)) {
                info.setFilePath(packageInfo.applicationInfo.sourceDir);
                info.setSize(new File(packageInfo.applicationInfo.sourceDir).length());
                info.setBitmap(BitmapUtils.drawableToBitmap(packageInfo.applicationInfo.
                        loadIcon(pm)));
                info.setTime(String.valueOf(System.currentTimeMillis()));
            }
        }
        // The name follows the same rule as the row title in bindGameItem.
        if (game.getApk() != null && (!game.getApk().isEmpty() && game.getTag() != null && !game.getTag().isEmpty())) {
            info.setName(String.format("%s - %s", game.getName(), PlatformUtils.getInstance(context).getPlatformName(game.getApk().get(0).getPlatform())));
        } else {
            info.setName(game.getName());
        }
        info.setPackageName(packageName);

        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        fileInfos.add(info);

        // The file list travels through AppController under the key "FileInfo", not in the intent,
        // which carries only the dialog flag; 368 is the request code the fragment's result
        // callback receives.
        AppController.putData("FileInfo", fileInfos);
        Intent intent = new Intent(context, ChooseReceiverActivity.class);
        intent.putExtra("showConnHintDialog", true);
        fragment.startActivityForResult(intent, 368);
    }

    /**
     * Holds the hint row's text view; its click handler is set in onBindViewHolder.
     */
    public class KcHintViewHolder extends RecyclerView.ViewHolder {
        TextView hintText;

        public KcHintViewHolder(View itemView) {
            super(itemView);

            hintText = (TextView) itemView.findViewById(R.id.kuaichuan_hint);
        }
    }

    /**
     * Implemented by the fragment and called just before the hint row is removed.
     */
    public interface onSmoothLayoutListener {
        void onSmoothLayout();
    }
}
