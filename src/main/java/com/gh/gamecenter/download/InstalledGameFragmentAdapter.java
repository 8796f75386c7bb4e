/*
 * Builds the installed-games list shown by InstalledGameFragment. loadInstalled merges the given
 * installs with finished download tasks and resolves each game id from the package's "gh_id"
 * metadata or a third-party package mapping. It then sorts the installs newest first and requests
 * one game digest for each distinct id that is not filtered out. When the requests end,
 * onDigestsLoaded matches digests back to installs in that order, narrows multi-APK games to the
 * installed package, rebuilds packageIndex and tells the fragment to show data or the empty state.
 * Rows use view type 2 for games and 14 for a load-fail footer.
 */
package com.gh.gamecenter.download;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.exposure.ExposureEvent;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.common.exposure.ExposureType;
import com.gh.common.exposure.IExposable;
import com.gh.common.filter.RegionSettingHelper;
import app.emulator.SimulatorGameManager;
import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DownloadItemUtils;
import com.lg.common.extensions.ExtensionsKt;
import com.gh.common.util.GameUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.ThirdPartyPackageHelper;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.GameInstall;
import com.gh.gamecenter.game.GameItemViewHolder;
import com.gh.gamecenter.manager.PackagesManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.download.DownloadEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

/**
 * Also serves exposure events through IExposable, reading the event that setExposure stored on
 * each entity when its row was bound.
 */
public class InstalledGameFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements IExposable {

    private InstalledGameFragment fragment;
    /**
     * Display list, replaced as a whole by onDigestsLoaded; the positions stored in packageIndex
     * refer to it.
     */
    private ArrayList<GameEntity> gameEntities;
    /**
     * Installs after id resolution, sorted newest first; their order decides the order of the
     * display list.
     */
    private List<GameInstall> gameInstalls;
    /**
     * APK 包名 -> gameEntities 下标索引
     * 一个包名可能对应多个游戏下标索引
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndex;
    /**
     * Set only in onDigestsLoaded when rows exist and never reset here; once true, getItemCount
     * stops adding a footer row.
     */
    private boolean hasData;
    /**
     * Source path passed to every exposure event created in setExposure.
     */
    private ArrayList<ExposureSource> exposureSources;

    public InstalledGameFragmentAdapter(InstalledGameFragment fragment) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.gameEntities = new ArrayList<>();
        this.gameInstalls = new ArrayList<>();
        this.packageIndex = new ArrayMap<>();
        this.hasData = false;
        exposureSources = new ArrayList<>();
        exposureSources.add(new ExposureSource("下载管理", ""));
        exposureSources.add(new ExposureSource("已安装",""));
    }

    /**
     * The caller's list is changed in place: one entry holding only a game id is appended for each
     * finished download task.
     */
    public void loadInstalled(List<GameInstall> installs) {
        // 把下载管理中的任务也加入列表
        List<DownloadEntity> entities = DownloadManager.getInstance(mContext).getDoneEntities();
        for (DownloadEntity entity : entities) {
            GameInstall gameInstall = new GameInstall();
            gameInstall.setId(entity.getGameId());
            installs.add(gameInstall);
        }

        for (GameInstall gameInstall : installs) {
            // Metadata "gh_id" replaces the id only when present and different; in every other
            // case the third-party mapping is consulted and overrides the id only if it returns a
            // non-empty value.
            Object ghIdObject = PackageUtils.getMetaData(mContext, gameInstall.getPackageName(), "gh_id");

            if (ghIdObject != null && !ghIdObject.equals(gameInstall.getId())) {
                gameInstall.setId(ghIdObject.toString());
            } else {
                // 从第三方包名映射中取游戏 ID
                String thirdGameId = ThirdPartyPackageHelper.getGameId(gameInstall.getPackageName());
                if (!TextUtils.isEmpty(thirdGameId)) {
                    gameInstall.setId(thirdGameId);
                }
            }


        }

        // Cleared and refilled so a repeated load replaces earlier installs instead of appending
        // to them.
        gameInstalls.clear();
        gameInstalls.addAll(installs);

        if (gameInstalls.isEmpty()) {
            // 如果已安装中没有任何游戏，直接显示无数据
            fragment.loadEmpty();
            return;
        }

        // 按照时间降序排序
        List<String> ids = new ArrayList<>();
        // Returns a positive value when o2 is newer, giving descending install time; a null on
        // either side compares equal. Example: times 100, 300, 200 sort as 300, 200, 100.
        Collections.sort(gameInstalls, (o1, o2) -> {
            if (o2 == null || o1 == null) {
                return 0;
            }
            return o2.getInstallTime() > o1.getInstallTime() ? 1 : (o2.getInstallTime() < o1.getInstallTime() ? -1 : 0);
        });

        // Ids keep the newest-first order and each is added once; region-filtered ids are dropped,
        // so no digest is requested for them.
        for (GameInstall install : gameInstalls) {
            if (!ids.contains(install.getId()) && !RegionSettingHelper.shouldFilterGame(install.getId())) {
                // 过滤Region游戏
                ids.add(install.getId());
            }
        }

        // If every id was filtered, the merged stream is empty, completes at once and ends in
        // loadEmpty.
        fetchGameDigests(ids);
    }

    /**
     * Results go into this local list captured by the subscriber, not into the field of the same
     * name; the field is only replaced in onDigestsLoaded.
     */
    private void fetchGameDigests(List<String> ids) {
        List<GameEntity> gameEntities = new ArrayList<>();
        List<Observable<GameEntity>> observables = new ArrayList<>();

        for (String id : ids) {
            observables.add(RetrofitManager.getInstance(mContext).getSensitiveApi().getGameDigest(id));
        }

        // mergeDelayError：某个请求失败不影响其他请求
        Observable.mergeDelayError(observables)
                .map(ApkActiveUtils.gameMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onNext(GameEntity gameEntity) {
                        // Delivered on the main thread because of observeOn; digests are appended
                        // in arrival order, not install order.
                        addResult(gameEntity);
                    }

                    @Override
                    public void onComplete() {
                        onDigestsLoaded(gameEntities);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // An HTTP failure still shows whatever digests were collected, the same as
                        // a normal completion.
                        onDigestsLoaded(gameEntities);
                    }

                    public void addResult(GameEntity result) {
                        ApkActiveUtils.applyActiveApk(result);

                        gameEntities.add(result);
                    }
                });
    }

    /**
     * Walks installs newest first and, for each, takes the first digest with the same id, so
     * display order follows install time whatever order responses arrived in. An id shared by
     * several installs yields one row per install, each narrowed to its own package.
     */
    private void onDigestsLoaded(List<GameEntity> entities) {
        ArrayList<GameEntity> gameEntityList = new ArrayList<>();

        if (entities.size() != 0) {
            // 取出id
            int size = gameInstalls.size();
            for (int i = 0; i < size; i++) {
                String id = gameInstalls.get(i).getId();
                for (GameEntity entity : entities) {
                    // 通过id找到是哪个游戏
                    if (entity.getId().equals(id)) {
                        // A copy is added per install because one digest can match several
                        // installs.
                        GameEntity displayEntity = entity.clone();
                        // 保留 dorsaniaExists 字段
                        displayEntity.setDorsaniaExists(entity.isDorsaniaExists());

                        // The continue moves on to the remaining digests, not the next install, so
                        // this install gets no row unless another digest shares its id.
                        if (entity.shouldUseMirrorInfo()) {
                            // 镜像游戏不加入列表
                            continue;
                        }

                        // 只处理多版本游戏中的逻辑
                        //  （1）需要过滤出包名匹配安装列表的 APKEntity 作为单个游戏的返回列表
                        //  （2）并且设置外嵌游戏集合 GameCollection
                        if (displayEntity.getApk().size() > 1) {
                            // If no APK matches the install's package name, the copy keeps its
                            // full APK list.
                            for (ApkEntity apk : displayEntity.getApk()) {
                                String matchingPackageName = gameInstalls.get(i).getPackageName();
                                if (matchingPackageName.equals(apk.getPackageName())) {
                                    // 只保留被安装的单个插件
                                    ArrayList<ApkEntity> matchedApkList = new ArrayList<>();
                                    matchedApkList.add(apk);
                                    displayEntity.setApk(matchedApkList);

                                    if (PackageUtils.isPluggableApk(apk)) {
                                        // The collection is looked up on the original digest,
                                        // which still holds every APK.
                                        GameCollectionEntity collectionEntity = GameUtils.findPluggableCollection(entity, matchingPackageName);
                                        if (collectionEntity != null) {
                                            displayEntity.setPluggableCollection(collectionEntity);
                                        }
                                    }

                                    break;
                                }
                            }

                        }


                        gameEntityList.add(displayEntity);
                        break;
                    }
                }
            }

            // Entries come from download tasks tagged with the game's name, so rows of the same
            // game get the same entries.
            for (GameEntity gameEntity : gameEntityList) {
                // 设置每个游戏的 entryMap
                gameEntity.setEntryMap(DownloadManager.getInstance(mContext).getEntitiesByTag(gameEntity.getName()));
            }
        }

        gameEntities.clear();
        gameEntities.addAll(gameEntityList);

        if (gameEntities.size() != 0) {
            // Set before notifying so getItemCount returns the exact row count without a footer.
            hasData = true;
            notifyDataSetChanged();

            buildPackageIndex();

            fragment.loadDone();
        } else {
            fragment.loadEmpty();
        }

    }

    /**
     * Maps each APK package name to every row position holding it; for example, rows 0 and 3 both
     * containing package p give p -> [0, 3]. Rows with a null or empty APK list are left out.
     */
    private void buildPackageIndex() {
        packageIndex.clear();

        for (int i = 0; i < gameEntities.size(); i++) {
            GameEntity gameEntity = gameEntities.get(i);
            if (gameEntity.getApk() != null && gameEntity.getApk().size() != 0) {
                for (ApkEntity apkEntity : gameEntity.getApk()) {
                    ArrayList<Integer> indexes = packageIndex.get(apkEntity.getPackageName());
                    if (indexes == null) {
                        indexes = new ArrayList<>();
                        packageIndex.put(apkEntity.getPackageName(), indexes);
                    }

                    indexes.add(i);
                }
            }
        }
    }

    /**
     * Returns the live list, so callers see every later replacement.
     */
    public ArrayList<GameEntity> getGameEntities() {
        return gameEntities;
    }

    /**
     * Returns the live map, which each buildPackageIndex call clears and refills.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndex() {
        return packageIndex;
    }

    /**
     * Type 14 inflates the load-fail footer and type 2 a game row; any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 14: {
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.fragment_load_fail, parent, false));
            }
            case 2:
                return new GameItemViewHolder(GameItemBinding.bind(mLayoutInflater.inflate(R.layout.game_item, parent, false)));
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameItemViewHolder) {
            GameEntity entity = ExtensionsKt.safeGet(gameEntities, position);
            // A null from safeGet leaves the holder as it was.
            if (entity == null) {
                return;
            }

            bindGameItem((GameItemViewHolder) holder, entity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position outside the list, including every position while the list is empty, gets
        // the footer type.
        if (gameEntities.size() == 0 || position < 0 || position >= gameEntities.size()) {
            return 14;
        }

        return 2;
    }

    @Override
    public int getItemCount() {
        // Before any data there is one footer row; after data has arrived the count is the list
        // size, e.g. 5 games give 5. The last branch adds a footer after the games while hasData
        // is false.
        if (gameEntities.isEmpty() && !hasData) {
            return 1;
        } else if (hasData) {
            return gameEntities.size();
        } else {
            return gameEntities.size() + 1;
        }
    }

    private void bindGameItem(final GameItemViewHolder holder, final GameEntity entity) {
        entity.setCollection(new ArrayList());
        holder.bindGame(entity);

        final GameItemBinding binding = holder.getBinding();
        binding.setGame(entity);
        binding.setIsInstalled(true);
        binding.executePendingBindings();

        // 有 APK 时标题格式为：游戏名 - 平台，否则只显示游戏名
        String title;
        // Example: a game named X whose first APK's platform name is P gets the title "X - P".
        if (entity.getApk().size() > 0) {
            title = String.format("%s - %s", entity.getName(),
                    PlatformUtils.getInstance(mContext).getPlatformName(entity.getApk().get(0).getPlatform()));

            // 把应用的图标显示出来
            binding.gameIcon.setImageDrawable(PackageUtils.getIcon(mContext, entity.getApk().get(0).getPackageName()));
            binding.gameIconSubscript.setVisibility(View.GONE);

            // 模拟器游戏使用 APK 的版本号，否则使用本机已安装的版本号
            if (SimulatorGameManager.isSimulatorGame(entity)) {
                binding.gameBrief.setText(String.format("V%s", entity.getApk().get(0).getVersion()));
            } else {
                // Reads the version name of the package installed on the device rather than the
                // digest's version.
                binding.gameBrief.setText(String.format("V%s", PackageUtils.getVersionName(entity.getApk().get(0).getPackageName())));
            }
        } else {
            title = entity.getName();
            ImageUtils.loadImage(binding.gameIcon, entity.getRawIconInAdvanced());
            ImageUtils.loadImage(binding.gameIconSubscript, entity.getIconSubscript());

            ExtensionsKt.goneIf(binding.gameIconSubscript, TextUtils.isEmpty(entity.getIconSubscript()));
            binding.gameBrief.setText(entity.getBrief());
        }

        // 模拟器中的游戏使用游戏图标
        if (SimulatorGameManager.isSimulatorGame(entity)) {
            // Runs after the branch above, so for simulator games the digest icon replaces the
            // installed package's icon.
            ImageUtils.loadImage(binding.gameIcon, entity.getIcon());
        }

        binding.gameName.setText(title);

        // Must run before bindDownloadButton and the click handler, which both read
        // entity.getExposureEvent().
        setExposure(entity);

        DownloadItemUtils.bindDownloadButton(mContext, binding.downloadBtn, entity, 1, this, "(我的光环-已安装)",
                "我的光环-已安装:" + entity.getName(), entity.getExposureEvent());
        // Refreshes the button state through a GameViewHolder wrapping the same binding; the last
        // argument is false for pluggable games.
        DownloadItemUtils.updateItem(mContext, entity, new GameViewHolder(binding), !entity.isPluggable());

        holder.itemView.setOnClickListener(v -> onItemClick(entity, v));
        ArrayList<ApkEntity> apk = entity.getApk();
        // Applied only when the button text contains the character "化" and the row holds exactly
        // one APK.
        if (holder.getBinding().downloadBtn.getText().toString().contains("化") && apk.size() == 1 ) {
            ApkEntity apkEntity = apk.get(0);

            // 外嵌插件：集合中已安装且属于同一游戏的包，按钮显示为已更新
            GameCollectionEntity collectionEntityTemp = entity.getPluggableCollection();
            if(collectionEntityTemp != null && collectionEntityTemp.getPackages().contains(apkEntity.getPackageName())){
                // Any package in the collection that is installed and whose gh id equals this
                // game's id sets the updated text and green style; repeated matches set the same
                // values.
                for(String pack : collectionEntityTemp.getPackages()){
                    Object install = PackageUtils.getGhId(pack);
                    if(PackagesManager.isInstalled(pack) && install != null && entity.getId().equals(install.toString())){
                        holder.getBinding().downloadBtn.setText(R.string.updated_game);
                        holder.getBinding().downloadBtn.setBackgroundResource(R.drawable.text_green_bold_rect_style);
                    }
                }
            }
        }
    }

    private void onItemClick(GameEntity entity, View v) {
        DataCollectionUtils.uploadClick(mContext, "列表", "我的光环-我的游戏", entity.getName());
        // Forwards the exposure event stored when the row was bound.
        GameDetailActivity.startGameDetailActivity(mContext, entity.getId(), "(我的光环:我的游戏)", entity.getExposureEvent());
    }

    private void setExposure(GameEntity entity) {
        ExposureEvent event = ExposureEvent.createEvent(entity, exposureSources, null, ExposureType.EXPOSURE);
        entity.setExposureEvent(event);
    }

    @Override
    public List<ExposureEvent> getEventListByPosition(int i) {
        return null;
    }

    @Override
    public ExposureEvent getEventByPosition(int i) {
        // The event read here is the one setExposure stored during binding of that row.
        return gameEntities.get(i).getExposureEvent();
    }
}
