/*
 * Feeds the game home RecyclerView with a fixed layout: row 0 is a header holding the slide
 * carousel and five entrance buttons, row 1 appears only when there are locally installed
 * pluggable games, each subject then takes a title row plus one row per game, and a footer row
 * closes the list. The constructor starts a chained load of subject digests, then slides, then
 * columns, and repeats that chain once with requestMode "retry" when columns fail, come back empty
 * or are marked as cache. Every position lookup (view type, binders, getGameEntity,
 * rebuildApkIndex) walks subjects with the same running offset, starting at 2 when plugin games
 * exist and at 1 otherwise. Because of that shared walk, updateItemCount and rebuildApkIndex must
 * be rerun whenever games or subjects change.
 */
package com.fenrovio.assistant.fragment.game;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.OnRequestCallBackListener;
import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.PlatformUtils;
import app.utils.RandomUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.DataUtils;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.KaiFuActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SubjectActivity;
import com.gh.gamecenter.ToolBoxActivity;
import com.gh.gamecenter.adapter.ImagePagerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameHeadViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameImageViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameTestViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameViewPagerViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.SlideEntity;
import com.gh.gamecenter.entity.SubjectDigestEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.fragment.GameFragment;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.manager.PackageManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.fenvifen.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 游戏列表适配器
 */
public class GameFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the activity whose window gives the carousel its screen width; the same object is
     * stored again as the request callback.
     */
    private GameFragment fragment;
    private List<SlideEntity> slides;
    private List<GameEntity> games;
    private List<SubjectEntity> subjects;
    private List<SubjectDigestEntity> subjectDigests;
    /**
     * Package name to every adapter row that shows an apk with that package, rebuilt from scratch
     * by rebuildApkIndex; plugin games are always recorded at row 1.
     */
    private ArrayMap<String, ArrayList<Integer>> apkPositions;
    /**
     * Values are indexes into games, not adapter rows; only plugin games are entered here, so
     * subject packages have no entry unless a plugin game shares them.
     */
    private ArrayMap<String, ArrayList<Integer>> apkGamePositions; //插件化游戏 apk 和 game的对应关系
    /**
     * Subject id to the full game list fetched for "换一批", so later shuffles of the same subject
     * skip the network.
     */
    private ArrayMap<String, List<GameEntity>> subjectGameCache;

    /**
     * Counts only the plugin row and the subject rows; getItemCount adds the header and footer to
     * it.
     */
    private int itemCount;

    /**
     * Set true only when columns fail on the "retry" pass, cleared when the footer is tapped to
     * retry, and handed to the footer binder.
     */
    private boolean hasMore;

    /**
     * Failure flags read by the header and footer binders and by showLoadState; each retry tap
     * clears its flag before reloading.
     */
    private boolean slideFailed;
    private boolean columnFailed;
    private boolean subjectFailed;
    /**
     * Set once the column request answers successfully, even with an empty list; the footer then
     * scrolls to top instead of retrying.
     */
    private boolean columnLoaded;
    /**
     * Reentrancy guard for refreshPluginGames; it is cleared on every return path of that method.
     */
    private boolean pluginLoading;

    /**
     * Passed to the digest, slide and column requests; null on the first pass and "retry" after
     * the single fallback, which stops further automatic retries.
     */
    private String requestMode;
    /**
     * Whether the plugin list is shown expanded; read on each bind of row 1 and flipped by tapping
     * that row's head.
     */
    private boolean pluginOpen;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Receives loadDone, loadError and the "scrollTop" action; the fragment must implement
     * OnRequestCallBackListener for the constructor assignment to compile.
     */
    private OnRequestCallBackListener callback;
    /**
     * Carousel auto-scroll wish, applied on every bind of row 0, so toggling it needs a rebind of
     * that row.
     */
    private boolean autoScrolling;
    /**
     * Replaced on every bind of the plugin row, so getPluginAdapter returns the adapter from the
     * latest bind, or null before row 1 has been bound.
     */
    private GamePluginAdapter pluginAdapter;

    /**
     * Starts with empty lists and a count of zero, so the first layout shows only header and
     * footer until the loads fill the lists in.
     */
    public GameFragmentAdapter(GameFragment fragment, SwipeRefreshLayout refreshLayout) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.callback = fragment;
        this.refreshLayout = refreshLayout;

        slides = new ArrayList<>();
        games = new ArrayList<>();
        subjects = new ArrayList<>();
        subjectDigests = new ArrayList<>();
        apkPositions = new ArrayMap<>();
        apkGamePositions = new ArrayMap<>();
        subjectGameCache = new ArrayMap<>();

        itemCount = 0;
        hasMore = false;
        slideFailed = false;
        columnFailed = false;
        subjectFailed = false;
        columnLoaded = false;
        pluginLoading = false;

        autoScrolling = false;
        requestMode = null;

        // pluginOpen is only ever set to true here, so a collapsed main activity leaves the field
        // at its default false.
        if (MainActivity.isPluginExpanded) {
            pluginOpen = true;
        }

        // Kicks off digests, which chain to slides and columns, so network work begins as soon as
        // the adapter is built.
        loadSubjectDigests(true);
    }

    public ArrayMap<String, ArrayList<Integer>> getApkPositions() {
        return apkPositions;
    }

    public ArrayMap<String, ArrayList<Integer>> getApkGamePositions() {
        return apkGamePositions;
    }

    /**
     * Maps an adapter row to its game with the same offset walk as getItemViewType; row 1 returns
     * the first plugin game when plugin games exist.
     */
    public GameEntity getGameEntity(int position) {
        // 插件化游戏不为空,并且位置为1时返回
        if (!games.isEmpty() && position == 1) {
            return games.get(0);
        }

        // First subject row: after the header and, when present, the plugin row.
        int pos = !games.isEmpty() ? 2 : 1;

        for (int i = 0, size = subjects.size(); i < size; i++) {
            List<GameEntity> list = subjects.get(i).getData();

            // The strict greater-than skips each subject's first row. Example with no plugin games
            // and subject sizes 3 and 2: row 3 gives subjects[0].data[1], row 6 gives
            // subjects[1].data[0], rows 1 and 5 fall through.
            if (position > pos && position <= pos + list.size()) {
                return list.get(position - pos - 1);
            }

            // Skip this subject's data rows plus its extra title row.
            pos += list.size() + 1;
        }

        // Reached for the header, the footer and each subject's first row.
        return null;
    }

    /**
     * 加载专题入口
     * <p/>
     * loadslide:bool 是否加载轮播图标志位
     */
    public void loadSubjectDigests(final boolean loadslide) {
        RetrofitManager.getInstance(mContext)
                .getApi()
                .getSubjectDigest(requestMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<SubjectDigestEntity>>() {
                    @Override
                    public void onResponse(List<SubjectDigestEntity> response) {

                        // An empty list is treated as a failure: old digests stay in place and the
                        // header switches to its retry view.
                        if (response.size() > 0) {
                            subjectDigests = response;
                        } else {
                            subjectFailed = true;
                            Utils.toast(mContext, "专题入口数据异常" + response.size());
                        }

                        // Rebinds only the header, since digests are drawn there and nowhere else.
                        notifyItemChanged(0);

                        if (loadslide) {
                            loadSlides(true);
                        }
                    }

                    // A network failure still continues the chain so slides and columns load
                    // independently of the entrances.
                    @Override
                    public void onFailure(HttpException error) {
                        subjectFailed = true;
                        notifyItemChanged(0);

                        if (loadslide) {
                            loadSlides(true);
                        }
                    }
                });
    }

    /**
     * Fetches carousel slides; loadColumn decides whether columns follow, which is false when the
     * user only retries the carousel.
     */
    private void loadSlides(final boolean loadColumn) {
        RetrofitManager.getInstance(mContext)
                .getApi()
                .getSlide(requestMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<SlideEntity>>() {
                    @Override
                    public void onResponse(List<SlideEntity> response) {
                        // Slides are replaced even by an empty list, but the header is rebound
                        // only when there is something to show.
                        slides = response;
                        if (slides.size() != 0) {
                            notifyItemChanged(0);
                        }

                        if (loadColumn) {
                            loadColumns();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // showLoadState then decides between the header, the footer or the full
                        // error path, depending on whether columns have also failed.
                        slideFailed = true;
                        showLoadState();

                        if (loadColumn) {
                            loadColumns();
                        }
                    }
                });
    }

    /**
     * Fetches subjects, cleans them before they reach the main thread, and on success swaps them
     * in and recomputes the count and the apk index.
     */
    private void loadColumns() {
        RetrofitManager.getInstance(mContext)
                .getApi()
                .getColumn(requestMode)
                .map(new Func1<List<SubjectEntity>, List<SubjectEntity>>() {
                    // This cleanup runs before observeOn moves delivery to the main thread, so it
                    // must not touch views.
                    @Override
                    public List<SubjectEntity> call(List<SubjectEntity> list) {
                        GameManager gameManager = new GameManager(mContext);
                        for (int i = 0; i < list.size(); i++) {
                            SubjectEntity entity = list.get(i);

                            // A subject is dropped when it is empty, or when its only entry is a
                            // big image, since there would be no list under the title.
                            if ((entity.getData().size() == 1 &&
                                    !TextUtils.isEmpty(entity.getData().get(0).getImage())) ||
                                    entity.getData().size() == 0) {
                                // Stepping i back keeps the loop on the element that slid into the
                                // removed slot.
                                list.remove(i);
                                i--;
                            } else {
                                for (int j = 0; j < entity.getData().size(); j++) {
                                    GameEntity game = entity.getData().get(j);
                                    // Games with apks get their download entries attached and are
                                    // registered with GameManager.
                                    if (!game.getApk().isEmpty()) {
                                        game.setEntryMap(DownloadManager.getInstance(mContext).getEntryMap(game.getName()));
                                        gameManager.addNewGameInfos(game);
                                    } else if (TextUtils.isEmpty(game.getId()) && (TextUtils.isEmpty(game.getType()) ||
                                            TextUtils.isEmpty(game.getLink()) || TextUtils.isEmpty(game.getName()) ||
                                            TextUtils.isEmpty(game.getImage()))) {
                                        // Entries without apks are kept only if they carry an id
                                        // or a full set of type, link, name and image; j steps
                                        // back for the same reason as above.
                                        entity.getData().remove(j);
                                        j--;
                                    }
                                    // Runs for every visited entry, including one just removed
                                    // from the list.
                                    ApkActiveUtils.applyActiveState(game);
                                }
                            }
                        }

                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<SubjectEntity>>() {
                    @Override
                    public void onResponse(List<SubjectEntity> response) {
                        // An empty answer leaves the previous subjects on screen.
                        if (response.size() != 0) {
                            subjects = response;
                            notifyDataSetChanged();
                            // updateItemCount must come before rebuildApkIndex, because the index
                            // walk reads getItemCount.
                            updateItemCount();
                            rebuildApkIndex();
                        }

                        if (callback != null) {
                            // 通知加载完成
                            callback.loadDone();
                        }

                        // The footer is the last row, so it is refreshed with getItemCount() - 1
                        // to show the loaded state.
                        columnLoaded = true;
                        notifyItemChanged(getItemCount() - 1);

                        // Installed plugin games are looked up only after columns, so row 1 is
                        // inserted into an already filled list.
                        refreshPluginGames();

                        // Fallback runs at most once: the new requestMode makes this condition
                        // false on the retry pass.
                        if (requestMode == null && (response.size() == 0 || response.get(0).isCache())) {
                            // 如果请求成功了但是数据为空或者是缓存数据
                            requestMode = "retry";
                            loadSubjectDigests(true);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // The first failure restarts the whole chain with "retry"; only a second
                        // failure reports completion and marks the footer for retry.
                        if (requestMode == null) {
                            requestMode = "retry";
                            loadSubjectDigests(true);
                        } else {
                            if (callback != null) {
                                // 通知加载完成
                                callback.loadDone();
                            }

                            // With slides also failed, showLoadState reports a full load error
                            // instead of refreshing the footer.
                            columnFailed = true;
                            hasMore = true;
                            showLoadState();
                        }
                    }
                });
    }

    /**
     * Rebuilds games from local update records that are pluggable, each as a GameEntity with
     * exactly one apk, then updates the plugin row and the apk index.
     */
    public void refreshPluginGames() {
        // Synchronous method, so the flag only stops a nested call from rebuilding games while one
        // is in progress.
        if (pluginLoading) return;
        pluginLoading = true;

        ArrayList<GameUpdateEntity> localGames = PackageManager.getGameUpdates();
        if (localGames.isEmpty()) {
            pluginLoading = false;
            return;
        }

        List<GameEntity> installed = new ArrayList<>();
        for (int i = 0, size = localGames.size(); i < size; i++) {
            GameUpdateEntity gameUpdateEntity = localGames.get(i);
            // Records that are not pluggable are skipped; if none qualify, games keeps whatever it
            // held before.
            if (gameUpdateEntity.isPluggable()) {
                GameEntity game = new GameEntity();
                game.setId(gameUpdateEntity.getId());
                game.setName(gameUpdateEntity.getName());
                game.setIcon(gameUpdateEntity.getIcon());
                game.setTag(gameUpdateEntity.getTag());
                game.setBrief(gameUpdateEntity.getBrief());
                game.setPluggable(true);

                // The apk copies url, package, size, versions, platform and etag so download
                // handling can treat it like a server apk.
                ApkEntity apk = new ApkEntity();
                apk.setUrl(gameUpdateEntity.getUrl());
                apk.setPackageName(gameUpdateEntity.getPackageName());
                apk.setSize(gameUpdateEntity.getSize());
                apk.setVersion(gameUpdateEntity.getVersion());
                apk.setGhVersion(gameUpdateEntity.getGhVersion());
                apk.setPlatform(gameUpdateEntity.getPlatform());
                apk.setEtag(gameUpdateEntity.getEtag());

                ArrayList<ApkEntity> apks = new ArrayList<>();
                apks.add(apk);
                game.setApk(apks);

                installed.add(game);
            }
        }

        // Download entries are looked up by game name, the same key loadColumns uses.
        if (!installed.isEmpty()) {
            for (GameEntity game : installed) {
                game.setEntryMap(DownloadManager.getInstance(mContext).getEntryMap(game.getName()));
            }

            // When games was empty, the count grows by one and row 1 is inserted; otherwise the
            // row count stays the same and all rows are rebound.
            if (games.isEmpty()) {
                games = installed;
                updateItemCount();
                notifyItemRangeInserted(1, 1);
            } else {
                games = installed;
                notifyDataSetChanged();
            }
            rebuildApkIndex();
        }

        pluginLoading = false;
    }

    /**
     * Both failed: the fragment is told and a toast shown; only slides failed: row 0 is rebound;
     * only columns failed: the footer is rebound; neither: nothing happens.
     */
    private void showLoadState() {
        int index = 0;
        if (slideFailed && columnFailed) {
            callback.loadError();

            Utils.toast(mContext, R.string.loading_failed_hint);
            return;
        } else if (slideFailed) {
            index = 0;
        } else if (columnFailed) {
            index = getItemCount() - 1;
        } else {
            return;
        }

        notifyItemChanged(index);
    }

    /**
     * Clears and refills both package maps from the current games and subjects.
     */
    public void rebuildApkIndex() {
        apkPositions.clear();
        apkGamePositions.clear();

        // Includes header and footer; neither matches a subject range, so the extra rows are
        // harmless.
        int itemCount = getItemCount();

        if (!games.isEmpty()) {
            for (int i = 0, size = games.size(); i < size; i++) {
                GameEntity game = games.get(i);
                if (game.getApk() == null || game.getApk().size() == 0) {
                    continue;
                }

                for (ApkEntity apkEntity : game.getApk()) {
                    ArrayList<Integer> apkPosition = apkPositions.get(apkEntity.getPackageName());
                    ArrayList<Integer> apkGamePosition = apkGamePositions.get(apkEntity.getPackageName());
                    if (apkPosition == null) {
                        apkPosition = new ArrayList<>();
                        apkPositions.put(apkEntity.getPackageName(), apkPosition);
                        apkGamePosition = new ArrayList<>();
                        apkGamePositions.put(apkEntity.getPackageName(), apkGamePosition);
                    }
                    // Every plugin game lives inside the single row 1, so all their packages point
                    // at that row.
                    apkPosition.add(1);
                    apkGamePosition.add(i);
                }
            }
        }

        if (!subjects.isEmpty()) {
            // Scans each row and finds its subject with the same offset walk; row i holds data[i -
            // pos - 1].
            for (int i = 0; i < itemCount; i++) {
                int pos = !games.isEmpty() ? 2 : 1;
                for (int j = 0, size = subjects.size(); j < size; j++) {
                    if (i > pos && i <= pos + subjects.get(j).getData().size()) {
                        GameEntity game = subjects.get(j).getData().get(i - pos - 1);
                        if (game.getApk() == null || game.getApk().isEmpty()) {
                            // A game without apks has nothing to index, so the search for this row
                            // ends.
                            break;
                        }

                        for (ApkEntity apkEntity : game.getApk()) {
                            ArrayList<Integer> apkPosition = apkPositions.get(apkEntity.getPackageName());
                            if (apkPosition == null) {
                                apkPosition = new ArrayList<>();
                                apkPositions.put(apkEntity.getPackageName(), apkPosition);
                            }
                            apkPosition.add(i);
                        }
                        break;
                    }

                    pos += subjects.get(j).getData().size() + 1;
                }
            }
        }
    }

    /**
     * Example: plugin games present and subjects of sizes 3 and 2 give 1 + 4 + 3 = 8, so
     * getItemCount returns 10.
     */
    public void updateItemCount() {
        int itemCount = 0;
        // 插件化游戏
        itemCount += !games.isEmpty() ? 1 : 0;

        if (!subjects.isEmpty()) {
            for (int i = 0, size = subjects.size(); i < size; i++) {
                itemCount += subjects.get(i).getData().size() + 1;
            }
        }

        this.itemCount = itemCount;
    }

    /**
     * View type numbers are those returned by getItemViewType; any other value yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 14: // 底部
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview,
                        parent,
                        false));
            case 2: // 游戏
                return new GameNormalViewHolder(mLayoutInflater.inflate(R.layout.game_normal_item,
                        parent,
                        false));
            case 0: // 专题名称
                return new GameHeadViewHolder(mLayoutInflater.inflate(R.layout.game_head_item,
                        parent,
                        false));
            case 4: // 大图
                return new GameImageViewHolder(mLayoutInflater.inflate(R.layout.game_image_item,
                        parent,
                        false));
            case 18: // 插件化游戏
                return new GamePluginViewHolder(mLayoutInflater.inflate(R.layout.game_plugin_item,
                        parent,
                        false));
            case 1: // 轮播图
                // The carousel holder is built with the physical screen width in pixels read from
                // the fragment's activity.
                DisplayMetrics dm = new DisplayMetrics();
                fragment.getActivity().getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(dm);
                return new GameViewPagerViewHolder(mLayoutInflater.inflate(R.layout.game_viewpager_item,
                        parent,
                        false),
                        dm.widthPixels);
            case 3: // 测试游戏
                return new GameTestViewHolder(mLayoutInflater.inflate(R.layout.game_test_item, parent, false));
        }
        return null;
    }

    /**
     * Dispatch is by holder class, so each binder only runs for rows whose type created that
     * holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameViewPagerViewHolder) {
            GameViewPagerViewHolder viewPagerHolder = (GameViewPagerViewHolder) holder;
            bindViewPagerViewHolder(viewPagerHolder);
        } else if (holder instanceof GameHeadViewHolder) {
            GameHeadViewHolder headViewHolder = (GameHeadViewHolder) holder;
            bindHeadViewHolder(headViewHolder, position);
        } else if (holder instanceof GameImageViewHolder) {
            GameImageViewHolder imageViewHolder = (GameImageViewHolder) holder;
            bindImageViewHolder(imageViewHolder, position);
        } else if (holder instanceof GameNormalViewHolder) {
            GameNormalViewHolder normalViewHolder = (GameNormalViewHolder) holder;
            bindNormalViewHolder(normalViewHolder, position);
        } else if (holder instanceof GameTestViewHolder) {
            GameTestViewHolder testViewHolder = (GameTestViewHolder) holder;
            bindTestViewHolder(testViewHolder, position);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            bindFooterViewHolder(footerHolder);
        } else if (holder instanceof GamePluginViewHolder) {
            GamePluginViewHolder pluginViewHolder = (GamePluginViewHolder) holder;
            bindPluginViewHolder(pluginViewHolder);
        }
    }

    /**
     * Row 0 is the header, row 1 is the plugin row when games is non-empty; subject rows then
     * follow in order, and anything past them is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // 轮播图
            return 1;
        } else if (!games.isEmpty() && position == 1) {
            // 本地已安装的游戏列表
            return 18;
        }

        int pos = !games.isEmpty() ? 2 : 1;

        for (int i = 0, size = subjects.size(); i < size; i++) {
            if (position >= pos && position <= pos + subjects.get(i).getData().size()) {
                int index = position - pos - 1;
                // The subject's first row gives -1 here and is clamped to look at data[0].
                index = index < 0 ? 0 : index;

                SubjectEntity subject = subjects.get(i);
                GameEntity entity = subject.getData().get(index);

                // When data[0] has an image it is drawn as a big image in the first row and the
                // title moves to the second row. Example with pos 1: row 1 is the image, row 2 the
                // title, row 3 data[1].
                if (position == pos && !TextUtils.isEmpty(entity.getImage())) {
                    // 大图显示
                    return 4;
                } else if (position == pos || (position == pos + 1 &&
                        !(TextUtils.isEmpty(subjects.get(i).getData().get(0).getImage())))) {
                    // 专题名称显示
                    return 0;
                } else if (!TextUtils.isEmpty(entity.getImage())) {
                    // 大图显示
                    return 4;
                } else {
                    // The test layout is used only when the subject tag is "test" and the game
                    // carries test data.
                    if (entity.getTest() != null && subject.getTag() != null && "test".equals(subject.getTag())) {
                        return 3;
                    } else {
                        return 2;
                    }
                }
            }

            pos += subjects.get(i).getData().size() + 1;
        }

        // 底部
        return 14;
    }

    /**
     * Two extra rows for the header at 0 and the footer at the end.
     */
    @Override
    public int getItemCount() {
        // +1 for head and footer
        return itemCount + 1 + 1;
    }

    /**
     * Builds a fresh layout manager and adapter on each bind, with change animations off, so the
     * expand toggle rebinds without a cross-fade.
     */
    private void bindPluginViewHolder(final GamePluginViewHolder holder) {
        holder.mPluginRv.setLayoutManager(new LinearLayoutManager(mContext));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) holder.mPluginRv.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        pluginAdapter = new GamePluginAdapter(mContext, games);
        pluginAdapter.setExpanded(pluginOpen);
        holder.mPluginRv.setAdapter(pluginAdapter);

        // The head title shows how many plugin games there are.
        holder.mHeadTitle.setText(String.format(Locale.getDefault(), "你有%d个游戏可以升级插件版", games.size()));
        holder.mPluginHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pluginOpen) {
                    pluginOpen = false;
                    holder.mHeadOpen.setImageResource(R.drawable.gamedetail_open_icon);
                } else {
                    pluginOpen = true;
                    holder.mHeadOpen.setImageResource(R.drawable.gamedetail_colse_icon);
                }
                // The rebind creates a new adapter that picks up the new pluginOpen value.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Shows or hides the failure views for slides and entrances, sets the carousel up once,
     * applies the auto-scroll flag and rebuilds the five entrance buttons on every bind.
     */
    private void bindViewPagerViewHolder(final GameViewPagerViewHolder holder) {

        GameViewPagerViewHolder viewPagerHolder = holder;

        if (slideFailed) {
            viewPagerHolder.viewpager_tv_failure.setVisibility(View.VISIBLE);
            viewPagerHolder.viewPager.setVisibility(View.GONE);
        } else {
            viewPagerHolder.viewpager_tv_failure.setVisibility(View.GONE);
            viewPagerHolder.viewPager.setVisibility(View.VISIBLE);
        }

        if (subjectFailed) {
            viewPagerHolder.subjectLl.setVisibility(View.GONE);
            viewPagerHolder.subjectFailure.setVisibility(View.VISIBLE);
        } else {
            viewPagerHolder.subjectLl.setVisibility(View.VISIBLE);
            viewPagerHolder.subjectFailure.setVisibility(View.GONE);
        }

        // 只要有数据，而且pager尚未设置adapter，则设置
        if (slides.size() != 0 && viewPagerHolder.viewPager.getAdapter() == null) {
            viewPagerHolder.viewpager_ll_hint.removeAllViews();

            // Dots are 6dp squares, each after the first with a 6dp left gap.
            int key = DisplayUtils.dip2px(mContext, 6);

            for (int i = 0, size = slides.size(); i < size; i++) {
                ImageView hint = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(key, key);
                hint.setImageResource(i == 0 ? R.drawable.oval_hint_up : R.drawable.oval_hint_dn);
                if (i != 0) {
                    lp.leftMargin = key;
                }
                hint.setLayoutParams(lp);
                viewPagerHolder.viewpager_ll_hint.addView(hint);
            }

            // Pages advance every 3000 ms; the autoScrolling check further down can stop this
            // right away.
            viewPagerHolder.viewPager.setAdapter(new ImagePagerAdapter(mContext, slides, true));
            viewPagerHolder.viewPager.setInterval(3000);
            viewPagerHolder.viewPager.startAutoScroll();
            viewPagerHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // 空实现
                }

                @Override
                public void onPageSelected(int position) {
                    int count = holder.viewpager_ll_hint.getChildCount();
                    for (int i = 0; i < count; i++) {
                        // The modulo maps any pager position to one of the dots, so positions past
                        // the slide count still light a dot.
                        if (i == position % count) {
                            ((ImageView) holder.viewpager_ll_hint.getChildAt(i)).setImageResource(R.drawable.oval_hint_up);
                        } else {
                            ((ImageView) holder.viewpager_ll_hint.getChildAt(i)).setImageResource(R.drawable.oval_hint_dn);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Disabling pull-to-refresh while a page is dragged keeps a sideways swipe
                    // from starting a refresh.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        // ViewPager作用的时候禁用SwipeRefreshLayout
                        refreshLayout.setEnabled(false);
                    } else {
                        // ViewPager闲的时候重新启用SwipeRefreshLayout
                        refreshLayout.setEnabled(true);
                    }
                }
            });
        }

        // Retry loads slides only (false), so columns are not reloaded.
        viewPagerHolder.viewpager_tv_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideFailed = false;
                notifyItemChanged(0);
                loadSlides(false);
            }
        });

        // Runs on every bind, so startAutoScroll and stopAutoScroll take effect through
        // notifyItemChanged(0).
        if (autoScrolling) {
            viewPagerHolder.viewPager.startAutoScroll();
        } else {
            viewPagerHolder.viewPager.stopAutoScroll();
        }

        // 点击重试
        viewPagerHolder.subjectFailure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectFailed = false;
                notifyItemChanged(0);
                loadSubjectDigests(false);
            }
        });

        // 专题入口
        viewPagerHolder.subjectLl.removeAllViews();
        // Always five slots: 0 to 2 come from digests when present, slot 3 is the toolbox and slot
        // 4 the server list, both overriding any digest text.
        for (int i = 0; i < 5; i++ ) {
            final int finalIndex = i;
            View v = View.inflate(mContext, R.layout.home_subject_entrance_item, null);
            TextView subjectName = (TextView) v.findViewById(R.id.home_subject_name);
            SimpleDraweeView subjectIcon = (SimpleDraweeView) v.findViewById(R.id.home_subject_icon);
            v.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            viewPagerHolder.subjectLl.addView(v);

            // Slots past the end of the digests keep the layout's empty name and icon.
            if (subjectDigests.size() >= i + 1) {
                ImageUtils.Companion.display(subjectIcon, subjectDigests.get(i).getIcon());
                subjectName.setText(subjectDigests.get(i).getName());
            }

            if (i == 3) {
                ImageUtils.Companion.displayResource(subjectIcon, R.drawable.home_entrance_tool);
                subjectName.setText(R.string.toolkit);
            }

            if (i == 4) {
                subjectName.setText(R.string.title_kaifu);
                ImageUtils.Companion.displayResource(subjectIcon, R.drawable.home_entrance_kaifu);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Digest slots open only while entrance data is valid; a tap on a slot with no
                    // digest shows a toast.
                    if (finalIndex < 3 && !subjectFailed && subjectDigests.size() > finalIndex) {
                        SubjectDigestEntity subject = subjectDigests.get(finalIndex);

                        SubjectActivity.launch(mContext, subject.getColumnId(), subject.getColumnName(),
                                subject.getOrder(),
                                "(" + "游戏-专题:" + subject.getName() + "[1-" + (finalIndex + 1) + "]" + ")");
                        DataCollectionUtils.uploadSubjectEntranceClick(mContext, "游戏", String.valueOf(finalIndex + 1), subjectDigests.get(finalIndex).getName());
                    } else if (finalIndex == 3) {
                        mContext.startActivity(ToolBoxActivity.buildIntent(mContext, "(" + "游戏-专题:工具箱" + "[1-5])"));
                        DataCollectionUtils.uploadSubjectEntranceClick(mContext, "游戏", "5", "工具箱");
                    } else if (finalIndex == 4) {
                        Intent kaifu = KaiFuActivity.buildIntent(mContext, "(" + "游戏-专题:开服表" + "[1-6])");
                        mContext.startActivity(kaifu);
                        DataCollectionUtils.uploadSubjectEntranceClick(mContext, "游戏", "6", "开服表");
                    } else {
                        Utils.toast(mContext, "数据异常");
                    }
                }
            });
        }
    }

    /**
     * Binding and index lookup are left to GameTestViewHolder; this adapter only supplies the
     * click tracking and detail launch.
     */
    private void bindTestViewHolder(GameTestViewHolder holder, final int position) {
        holder.bindTestItem(mContext, this, subjects, games, position, new GameTestViewHolder.OnGameTestItemClickListener() {
            @Override
            public void onItemClick(GameEntity gameEntity, SubjectEntity subjectEntity, int gamePosition) {
                Map<String, String> eventMaps = new HashMap<>();
                eventMaps.put("名字", gameEntity.getName());
                eventMaps.put("位置", String.valueOf(gamePosition + 1));
                DataUtils.trackEventWithParams(mContext, "点击", "游戏-专题-" + subjectEntity.getName(), eventMaps);
                DataCollectionUtils.uploadClick(mContext, subjectEntity.getName() + "-列表", "游戏-专题", gameEntity.getName());

                GameDetailActivity.startGameDetailActivity(mContext,
                        gameEntity,
                        "(" + "游戏-专题:" + subjectEntity.getName() + "-列表[" + (gamePosition + 1) + "]" + ")");
            }
        });
    }

    /**
     * Finds the subject that holds this row and binds the game there; rows holding a big image are
     * skipped.
     */
    private void bindNormalViewHolder(final GameNormalViewHolder holder, final int position) {
        int pos = !games.isEmpty() ? 2 : 1;

        for (int i = 0, size = subjects.size(); i < size; i++) {
            final SubjectEntity subject = subjects.get(i);

            if (position > pos && position <=
                    pos + subjects.get(i).getData().size()) {
                int index = position - pos - 1;
                index = index < 0 ? 0 : index;
                // 获取Subject中存的数据时,需要判断是否有Head
                final GameEntity entity = subject.getData().get(index);
                // A big-image entry is drawn by bindImageViewHolder, so it is not bound as a
                // normal item.
                if (!TextUtils.isEmpty(entity.getImage())) {
                    // 大图显示
                    break;
                }

                // Rank within the list, not counting the title or a leading image. Example with
                // pos 1: no image, data[0] at row 2 gives 0; leading image, data[1] at row 3 gives
                // 0. Both show rank 1.
                int tempPosition = position;
                // 首项带有大图时,顺序位再减一
                tempPosition = !TextUtils.isEmpty(subjects.get(i).getData().get(0).getImage()) ?
                        (tempPosition - pos - 2) : (tempPosition - pos - 1);

                bindNormalItem(holder, entity, tempPosition, subject);
                return;
            }

            pos += subjects.get(i).getData().size() + 1;
        }
    }

    /**
     * Fills one game row; position is the rank within the subject, used for the rank label and the
     * tracking strings.
     */
    private void bindNormalItem(GameNormalViewHolder holder, final GameEntity entity,
                                final int position, final SubjectEntity subject) {
        holder.bindGame(entity, mContext);

        if (subject.isOrder()) {
            holder.orderText.setVisibility(View.VISIBLE);
            holder.orderText.setText(String.valueOf(position + 1));
        } else {
            holder.orderText.setVisibility(View.GONE);
        }

        ImageUtils.Companion.display(holder.iconView, entity.getIcon());

        // Plugin entries append the platform name of their first apk to the title.
        if (entity.isPluggable() && entity.getApk().size() > 0) {
            holder.nameText.setText(String.format("%s - %s", entity.getName(),
                    PlatformUtils.getInstance(mContext).getPlatformName(entity.getApk().get(0).getPlatform())));
        } else {
            holder.nameText.setText(entity.getName());
        }

        // When an apk exists, its size is placed before the brief.
        if (entity.getApk() != null && !entity.getApk().isEmpty()) {
            holder.briefText.setText(String.format("%s  %s", entity.getApk().get(0).getSize(), entity.getBrief()));
        } else {
            holder.briefText.setText(entity.getBrief());
        }

        GameViewUtils.setLabels(mContext, holder.labelLayout, entity.getTag(), subject.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> eventMaps = new HashMap<>();
                eventMaps.put("名字", entity.getName());
                eventMaps.put("位置", String.valueOf(position + 1));
                DataUtils.trackEventWithParams(mContext, "点击", "游戏-专题-" + subject.getName(), eventMaps);
                DataCollectionUtils.uploadClick(mContext, subject.getName() + "-列表", "游戏-专题", entity.getName());

                // Plugin entries open details by id, since they were built from local update
                // records.
                if (entity.isPluggable()) {
                    GameDetailActivity.startGameDetailById(mContext,
                            entity.getId(),
                            "(" + "游戏-专题:插件化-列表[" + (position + 1) + "]" + ")");
                    return;
                }

                GameDetailActivity.startGameDetailActivity(mContext,
                        entity,
                        "(" + "游戏-专题:" + subject.getName() + "-列表[" + (position + 1) + "]" + ")");
            }
        });

        DownloadItemUtils.setDownloadClick(mContext, holder.downloadButton, entity, position, this,
                "(" + "游戏-专题:" + subject.getName() + "-列表[" + (position + 1) + "]" + ")",
                "游戏-专题-" + subject.getName() + ":" + entity.getName());

        // The last argument is false for plugin entries.
        DownloadItemUtils.updateItem(mContext, entity, holder, !entity.isPluggable());
    }

    /**
     * Only the subject's first row with an image is bound; other rows leave the holder untouched.
     */
    private void bindImageViewHolder(GameImageViewHolder holder, final int position) {
        int pos = !games.isEmpty() ? 2 : 1;

        for (int i = 0, size = subjects.size(); i < size; i++) {
            if (position >= pos && position <= pos + subjects.get(i).getData().size()) {
                int index = position - pos - 1;
                index = index < 0 ? 0 : index;
                // 获取Subject中存的数据时,需要判断是否有Head
                final GameEntity entity = subjects.get(i).getData().get(index);
                if (position == pos && !TextUtils.isEmpty(entity.getImage())) {
                    // 大图显示
                    final String subjectName = subjects.get(i).getName();
                    holder.image.setTag(entity.getImage());
                    // Image width is the screen width minus 16dp.
                    ImageUtils.Companion.getInstance()
                            .displayWithWidth(holder.image,
                                    entity.getImage(),
                                    mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(mContext, 16));
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> eventMaps = new HashMap<>();
                            eventMaps.put("名字", entity.getName());
                            eventMaps.put("位置", "大图");
                            DataUtils.trackEventWithParams(mContext, "点击", "游戏-专题-" + subjectName, eventMaps);
                            DataCollectionUtils.uploadClickEvent(mContext, new String[]{subjectName + "-大图", "游戏-专题"});

                            // The entry's type picks the target: "news" opens the article at link,
                            // "game" opens details with link as id, "column" opens a subject with
                            // link as id; other types do nothing.
                            switch (entity.getType()) {
                                case "news":
                                    NewsUtils.recordNewsView(mContext, entity.getLink());
                                    Intent news = NewsDetailActivity.buildIntent(mContext, entity.getLink(),
                                            "(" + "游戏-专题:" + subjectName + "-大图" + ")");
                                    mContext.startActivity(news);
                                    break;
                                case "game":
                                    GameDetailActivity.startGameDetailById(mContext,
                                            entity.getLink(),
                                            "(" + "游戏-专题:" + subjectName + "-大图" + ")");
                                    break;
                                case "column":
                                    SubjectActivity.launch(mContext, entity.getLink(), entity.getName(), false,
                                            "(" + "游戏-专题:" + subjectName + "-大图" + ")");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    return;
                }
            }

            pos += subjects.get(i).getData().size() + 1;
        }
    }

    /**
     * Binds the subject title row, its divider and the "全部" or "换一批" button, using the same
     * title-row rule as getItemViewType.
     */
    private void bindHeadViewHolder(final GameHeadViewHolder holder, final int position) {
        int pos = !games.isEmpty() ? 2 : 1;

        for (int i = 0, size = subjects.size(); i < size; i++) {

            if (position >= pos && position <= pos + subjects.get(i).getData().size()) {

                final int index = position - pos - 1;

                //分割线
                if (TextUtils.isEmpty(subjects.get(i).getData().get(0).getImage())) {
                    // The top divider shows only when the title is the subject's first row, that
                    // is, when no big image sits above it.
                    holder.lineTop.setVisibility(View.VISIBLE);
                } else {
                    holder.lineTop.setVisibility(View.GONE);
                }

                final int subjectIndex = i;
                final GameEntity headEntity = subjects.get(subjectIndex).getData().get(index < 0 ? 0 : index);

                final String imageUrl = subjects.get(subjectIndex).getData().get(0).getImage();
                // Title row is either the first row (no leading image) or the second row (leading
                // image).
                if ((position == pos && TextUtils.isEmpty(headEntity.getImage())) ||
                        position == pos + 1 && !TextUtils.isEmpty(imageUrl)) {
                    holder.thumb.setVisibility(View.GONE);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.title.setText(subjects.get(subjectIndex).getName());
                    holder.title.setTextColor(Color.BLACK);

                    int oneLoadSize = subjects.get(subjectIndex).getData().size();
                    // getMore() must hold a decimal integer; parseInt throws otherwise.
                    int canLoadSize = Integer.parseInt(subjects.get(subjectIndex).getMore());

                    // The button hides once the loaded list covers the limit, counting a leading
                    // image as one extra. Example: more "5" and a leading image: 6 entries hide
                    // it, 5 show it.
                    if (TextUtils.isEmpty(imageUrl) && oneLoadSize >= canLoadSize ||
                            (!TextUtils.isEmpty(imageUrl) && oneLoadSize >= canLoadSize + 1)) {
                        holder.more.setVisibility(View.GONE);
                    } else {
                        holder.more.setVisibility(View.VISIBLE);

                        if ("change".equals(subjects.get(subjectIndex).getHome())) {
                            holder.more.setText("换一批");
                            holder.more.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                        } else {
                            holder.more.setText("全部");
                            holder.more.setTextColor(ContextCompat.getColor(mContext, R.color.game_list_all));
                        }
                    }

                    holder.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final SubjectEntity subject = subjects.get(subjectIndex);

                            // The action is chosen from the button's current text, so the texts
                            // set above are the switch.
                            if ("全部".equals(holder.more.getText())) {

                                SubjectActivity.launch(mContext, subject.getId(), subject.getName(), subject.isOrder(),
                                        "(" + "游戏-专题:" + subject.getName() + "-全部" + ")");
                            } else {
                                holder.progressBar.setVisibility(View.VISIBLE);

                                List<GameEntity> cache = subjectGameCache.get(subject.getId());

                                // With a cache the merge is immediate and the spinner is shown for
                                // 500 ms; otherwise the list is fetched.
                                if (cache != null) {
                                    mergeRandomGames(subject.getData(), new ArrayList<>(cache));
                                    holder.progressBar.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.progressBar.setVisibility(View.GONE);
                                        }
                                    }, 500);
                                } else {
                                    loadSubjectGames(holder.progressBar, subject);
                                }
                            }
                        }
                    });

                    return;
                }
            }

            pos += subjects.get(i).getData().size() + 1;
        }
    }

    /**
     * Shuffles a subject in place: games here is the subject's list, not the field. Entries
     * without images are removed and as many new ones are appended.
     */
    private void mergeRandomGames(List<GameEntity> games, List<GameEntity> newGames) {
        int max = games.size();
        for (int j = 0; j < games.size(); j++) {
            if (TextUtils.isEmpty(games.get(j).getImage())) {
                games.remove(j);
                j--;
            } else {
                max--;
            }
        }

        // max ends as the number of entries removed. Example: 1 image plus 4 games gives max 4;
        // with 10 new games, 8 <= 10, so duplicates of the kept entries are filtered first.
        if (max * 2 <= newGames.size()) {
            newGames = GameUtils.removeDuplicates(games, newGames);
        }
        // Appends the games at the indexes RandomUtils returns for max picks out of newGames.
        int[] ints = RandomUtils.getRandomIndexes(max, newGames.size());
        for (int j : ints) {
            GameEntity game = newGames.get(j);
            ApkActiveUtils.applyActiveState(game);
            games.add(game);
        }

        // Row count is not recomputed here, so the apk index is rebuilt on the current count.
        notifyDataSetChanged();
        rebuildApkIndex();
    }

    /**
     * Fetches the full game list of one subject for "换一批", caches it by subject id and merges it
     * in.
     */
    private void loadSubjectGames(final ProgressBar progressBar, final SubjectEntity subject) {
        RetrofitManager.getInstance(mContext)
                .getApi()
                .getSubjectGame(subject.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        progressBar.setVisibility(View.GONE);
                        // A list shorter than what is already shown is rejected and not cached, so
                        // the next tap fetches again.
                        if (response.size() < subject.getData().size()) {
                            Utils.toast(mContext, "数据异常");
                        } else {
                            subjectGameCache.put(subject.getId(), response);
                            mergeRandomGames(subject.getData(), new ArrayList<>(response));
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        progressBar.setVisibility(View.GONE);
                        Utils.toast(mContext, "网络异常");
                    }
                });
    }

    /**
     * Footer taps scroll to the top after columns loaded; before that they clear hasMore, refresh
     * the footer and reload columns.
     */
    private void bindFooterViewHolder(FooterViewHolder holder) {
        holder.bindFooter(hasMore, columnLoaded, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (columnLoaded) {
                    // 当加载完成点击Footerview时返回到顶部
                    callback.onRequestAction("scrollTop");
                } else {
                    hasMore = false;
                    notifyItemChanged(getItemCount() - 1);
                    loadColumns();
                }
            }
        });
    }

    /**
     * Sets the flag and rebinds row 0, whose binder starts or stops the pager.
     */
    public void startAutoScroll() {
        autoScrolling = true;
        notifyItemChanged(0);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        notifyItemChanged(0);
    }

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getPluginAdapter() {
        return pluginAdapter;
    }

    public List<GameEntity> getGames() {
        return games;
    }

    public List<SubjectEntity> getSubjects() {
        return subjects;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isPluginLoading() {
        return pluginLoading;
    }
}
