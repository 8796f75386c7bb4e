/*
 * Fills the installed-games list. updateInstalls gives each installed package a game id. The
 * installs are then sorted newest first, and one digest request per distinct id runs, with results
 * collected on the main thread. mergeDigests walks the installs in order and turns each matching
 * digest into a cloned entity narrowed to the installed apk. It then rebuilds packageIndex so
 * package names map back to list positions. Every path ends by telling the fragment to show its
 * empty state or hide its skeleton, and the list ends with a footer row until a non-empty merge
 * sets loaded.
 */
package com.gh.gamecenter.mygame;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DownloadItemUtils;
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
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.GameInstall;
import com.gh.gamecenter.game.GameItemViewHolder;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

public class MyGameFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private MyGameFragment fragment;
    // 数据源
    private ArrayList<GameEntity> entities;
    /**
     * Installed packages from the last updateInstalls call; they are sorted in place and decide
     * the order of entities.
     */
    private ArrayList<GameInstall> installs;

    // 每个游戏对应多个apk
    private ArrayMap<String, ArrayList<Integer>> packageIndex;

    /**
     * Set once a merge produced at least one entity; from then on getItemCount drops the footer
     * row.
     */
    private boolean loaded;

    public MyGameFragmentAdapter(MyGameFragment fragment) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.entities = new ArrayList<>();
        this.installs = new ArrayList<>();
        this.packageIndex = new ArrayMap<>();
        this.loaded = false;
    }

    /**
     * Replaces both lists with the given installs, first assigning each a game id. It uses the
     * package's gh_id meta-data when that is present and differs from the current id, otherwise an
     * id looked up by package name, and keeps the old id if that lookup is empty. An empty list
     * shows the no-data view at once, with no request.
     */
    public void updateInstalls(List<GameInstall> list) {
        for (GameInstall install : list) {
            /* 建立游戏gameId与packageName的关系 */
            Object id = PackageUtils.getMetaData(mContext, install.getPackageName(), "gh_id");
            if (id != null && !id.equals(install.getId())) {
                install.setId(id.toString());
            } else {
                // 否则按包名查找gameId
                String pkgId = ThirdPartyPackageHelper.getGameId(install.getPackageName());
                if (!TextUtils.isEmpty(pkgId)) {
                    install.setId(pkgId);
                }
            }
        }
        installs.clear();
        entities.clear();
        installs.addAll(list);
        if (installs.isEmpty()) {
            fragment.showNoData();
        } else {
            // Sorting and fetching go through the executor from getMainExecutor instead of running
            // inline, and they read installs after it was refilled here.
            HaloApp.getInstance().getMainExecutor().execute(this::sortInstallsAndFetch);
        }
    }



    /**
     * Collects each game id once, in install-time order, so two packages sharing one id cause a
     * single digest request.
     */
    private void sortInstallsAndFetch() {
        List<String> gameIds = new ArrayList<>();

        /* 安装时间先后排序 */
        Collections.sort(installs, (o1, o2) -> compareInstallTime(o1, o2));

        for (GameInstall install : installs) {
            if (!gameIds.contains(install.getId())) {
                gameIds.add(install.getId());
            }
        }

        fetchGameDigests(gameIds);
    }

    /**
     * Descending comparator: with o1 at time 100 and o2 at 200 it returns 1, so the later install
     * sorts first; Collections.sort is stable, so equal times keep their order.
     */
    private static int compareInstallTime(GameInstall o1, GameInstall o2) {
        if (o2.getInstallTime() > o1.getInstallTime()) {
            return 1;
        } else if (o2.getInstallTime() < o1.getInstallTime()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * mergeDelayError lets the other requests finish when one fails. Completion and failure both
     * go on to merge whatever digests arrived.
     */
    private void fetchGameDigests(List<String> fetchIdList) {
        final List<GameEntity> digests = new ArrayList<>();
        List observables = new ArrayList<>();

        for (String fetchId : fetchIdList) {
            observables.add(RetrofitManager.getInstance(mContext).getApi().getGameDigest(fetchId));
        }

        Observable
                .mergeDelayError(observables)
                .map(ApkActiveUtils.activeFunction)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onNext(GameEntity data) {
                        addEntity(data);
                    }

                    @Override
                    public void onComplete() { // 全部执行完成回调后
                        mergeDigests(digests);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        mergeDigests(digests);
                    }

                    public void addEntity(GameEntity entity) {
                        ApkActiveUtils.applyActiveState(entity);
                        digests.add(entity);
                    }

                });
    }

    /**
     * Builds entities in installs order, not response order. Each install takes the first digest
     * with its id, so two installed packages of one game become two separate cloned entities.
     * Installs whose digest never arrived are left out, and an empty result shows the no-data
     * view.
     */
    private void mergeDigests(List<GameEntity> digests) {
        if (digests.size() != 0) {
            int installCount = installs.size();
            for (int i = 0; i < installCount; i++) {
                String installId = installs.get(i).getId();

                for (GameEntity entity : digests) {
                    if (!entity.getId().equals(installId)) {
                        continue;
                    }
                    GameEntity entityClone = entity.clone();
                    entityClone.setDorsaniaExists(entity.isDorsaniaExists());

                    // A game with several apks is narrowed to the apk of the installed package; if
                    // none matches, the clone keeps the full list. Example: apks for packages a
                    // and b with b installed leaves only b.
                    if (entityClone.getApk().size() > 1) {
                        for (ApkEntity apk : entityClone.getApk()) {
                            if (installs.get(i).getPackageName().equals(apk.getPackageName())) {
                                ArrayList<ApkEntity> apkList = new ArrayList<>();
                                apkList.add(apk);
                                entityClone.setApk(apkList);
                                break;
                            }
                        }
                    }
                    entities.add(entityClone);
                    break;
                }
            }
            for (GameEntity entity : entities) {
                // Attaches the current download entries, looked up by game name.
                entity.setEntryMap(DownloadManager.getInstance(mContext).getEntryMap(entity.getName()));
            }
        }

        if (entities.size() != 0) {
            loaded = true;
            d();
            // Must follow every change to entities, since the stored positions index into it.
            rebuildPackageIndex();
            fragment.hideSkeleton();
        } else {
            fragment.showNoData();
        }
    }

    /**
     * Maps each package name to the positions of the entities listing it, skipping entities with
     * no apks. A package listed by entities 0 and 3 maps to [0, 3].
     */
    private void rebuildPackageIndex() {
        // 重建下索引
        packageIndex.clear();
        for(int i = 0; i < entities.size(); i++) {
            GameEntity entity = entities.get(i);
            if(entity.getApk() == null || entity.getApk().size() == 0) continue;
            for(ApkEntity apk : entity.getApk()) {
                // 添加到packageIndex中
                ArrayList<Integer> positions = packageIndex.get(apk.getPackageName());
                if(positions == null) {
                    positions = new ArrayList<>();
                    packageIndex.put(apk.getPackageName(), positions);
                }
                positions.add(i);
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<GameEntity> getEntities() {
        return entities;
    }

    /**
     * Returns the live map, which is cleared and refilled on each rebuild.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndex() {
        return packageIndex;
    }

    /**
     * Type 14 is the footer and 2 is a game row; getItemViewType returns nothing else.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 14: // footer
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false));
            case 2: // game item
                return new GameItemViewHolder(GameItemBinding.bind(mLayoutInflater.inflate(R.layout.game_item, parent, false)));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameItemViewHolder) {
            bindGameItem((GameItemViewHolder) holder, entities.get(position));
        }
    }

    /**
     * Any position outside entities is the footer, including the single row shown while nothing is
     * loaded.
     */
    @Override
    public int getItemViewType(int position) {
        if (entities.size() == 0 || position < 0 || position >= entities.size()) {
            return 14;
        }
        return 2;
    }

    /**
     * Before loading, an empty list gives 1 (footer only) and 3 entities give 4; after loading the
     * count is exactly entities.size().
     */
    @Override
    public int getItemCount() {
        if (entities.isEmpty() && !loaded) {
            return 1;
        } else {
            return loaded ? entities.size() : entities.size() + 1;  // +1 for the footer
        }
    }

    /**
     * With at least one apk, the row shows data read from the first apk's installed package: the
     * title "Name - Platform", the package icon, and "V" plus its version name. Otherwise it shows
     * the server icon, the plain name and the brief. The collection is reset to an empty list
     * before binding.
     */
    private void bindGameItem(GameItemViewHolder holder, GameEntity entity) {
        entity.setCollection(new ArrayList<>());
        holder.bindGame(entity);
        GameItemBinding binding = holder.getBinding();
        binding.setGame(entity);
        binding.setShowType(true);
        binding.setType("type");
        binding.a();

        final String name;
        if (entity.getApk().size() > 0) {
            name = String.format("%s - %s", entity.getName(), PlatformUtils.getInstance(mContext).getPlatformName(entity.getApk().get(0).getPlatform()));
            binding.gameIcon.setImageDrawable(PackageUtils.getIcon(mContext, entity.getApk().get(0).getPackageName()));
            binding.gameDescription.setText(String.format("V%s", PackageUtils.getVersionName(entity.getApk().get(0).getPackageName())));
        } else {
            name = entity.getName();
            ImageUtils.display(binding.gameIcon, entity.getIcon());
            binding.gameDescription.setText(entity.getBrief());
        }
        binding.gameName.setText(name);

        DownloadItemUtils.bindDownloadButton(mContext, binding.downloadBtn, entity, 1, this, "(我的光环-已安装)", "我的光环-已安装:" + entity.getName());
        DownloadItemUtils.updateItem(mContext, entity, new GameViewHolder(binding), !entity.isPluggable());

        holder.itemView.setOnClickListener(view -> openGameDetail(entity, view));
    }

    /**
     * Records the click before opening the detail page for the entity's game id.
     */
    private void openGameDetail(GameEntity entity, View view) {
        DataCollectionUtils.uploadClick(mContext, "列表", "我的光环-我的游戏", entity.getName());
        GameDetailActivity.startGameDetailActivity(mContext, entity.getId(), "(我的光环:我的游戏)");
    }

}
