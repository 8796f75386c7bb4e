/*
 * Builds a list of recommended games from the games installed on the device and shows each one as
 * a row with a follow button. The constructor calls loadRecommendations, which requests a digest
 * for each qualifying installed game, merges the responses on an io thread and collects the active
 * ones into entities on the main thread. When the stream ends or fails, removeExcluded runs and
 * calls onRecommendLoaded only if rows remain. Tapping a row opens the game detail page, and
 * removeByGameId lets callers drop a row later and learn when the list becomes empty.
 */
package com.gh.gamecenter.feature.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.databinding.ConcernItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;
import com.gh.gamecenter.feature.viewholder.ConcernViewHolder;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import app.navigation.GameDetailNavigator;
import app.navigation.GameListProcessor;
import app.navigation.InstallStateChecker;

import com.gh.gamecenter.feature.entity.SettingsEntity;
import gamehelper.ConcernHelper;
import gamehelper.GameEntityFilter;
import helper.AnalyticsTracker;
import settings.AppSettings;

import callback.RecommendListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.HttpException;

import app.utils.DensityUtils;
import ma.SearchLogFormatter;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.therouter.TheRouter;

import toast.ToastUtils;

import app.analytics.LoginChecker;

public class MyConcernRecommendAdapter extends BaseRecyclerAdapter<ConcernViewHolder> {

    /**
     * May be null, in which case removeExcluded filters nothing; games are matched against it by
     * id only.
     */
    public List<GameEntity> excludedEntities;
    /**
     * Starts empty and is filled asynchronously by loadRecommendations, so getItemCount is 0 until
     * responses arrive; getEntities hands out this same list.
     */
    public List<GameEntity> entities;
    public RecommendListener listener;
    /**
     * Joined with a fixed suffix to form the source path passed when opening game detail.
     */
    public String refPath;

    public MyConcernRecommendAdapter(Context mContext, RecommendListener listener, List<GameEntity> excludedEntities, String refPath) {
        super(mContext);
        this.listener = listener;
        this.refPath = refPath;
        this.excludedEntities = excludedEntities;
        entities = new ArrayList<>();

        // The listener is assigned before this call so the load callbacks can reach it.
        loadRecommendations();
    }

    public final void loadRecommendations() {

        List<Observable<GameEntity>> tempObservable = new ArrayList<>();
        // Guards against requesting the same game id twice when several installed packages report
        // the same id.
        Set<String> tempGameIds = new HashSet<>();

        // Either service may be absent from the router; without the install checker nothing is
        // requested, and without the filter no game passes the check below.
        InstallStateChecker installedGameSource = TheRouter.get(InstallStateChecker.class);
        GameListProcessor gameFilter = TheRouter.get(GameListProcessor.class);
        SettingsEntity settings = AppSettings.getSettings();

        if (installedGameSource != null) {
            for (GameInstall gameInstall : installedGameSource.getInstalledGames()) {
                String gameId = gameInstall.getGameId();
                String packageName = gameInstall.getPkgName();

                // A game is requested only when the region filter service exists, its id is not
                // filtered (isKeywordAllowed answers the region's isFilteredGameId), and its
                // package is not in the settings' download blacklist. Missing settings exclude no
                // packages.
                if (!tempGameIds.contains(gameId)
                        && (gameFilter != null && !gameFilter.isKeywordAllowed(gameId))
                        && (settings == null || !settings.getGameDownloadBlackList().contains(packageName))
                        && gameId != null) {
                    Observable<GameEntity> observable = RetrofitManager.Companion.getInstance().getApi().getGameDigest(gameId);

                    tempObservable.add(observable);
                    tempGameIds.add(gameId);
                }
            }
        }

        // With no requests, merge completes at once, so removeExcluded runs on an empty list and
        // the listener is not called. Because of observeOn, onNext and both end callbacks run on
        // the main thread, which is where entities is changed.
        Observable.merge(tempObservable)
                .map(GameEntityFilter.filterEntityFunc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onNext(GameEntity gameEntity) {
                        // Inactive games are dropped here, so the list may be shorter than the
                        // number of requests.
                        if (gameEntity.isActive()) {
                            GameEntityFilter.filterApks(gameEntity);
                            entities.add(gameEntity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        removeExcluded();
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        // A failure keeps whatever games arrived before it and applies the same
                        // exclusion step.
                        removeExcluded();
                    }
                });

    }

    // Drops games that are already in the excluded list, then tells the listener if any remain
    public final void removeExcluded() {
        if (excludedEntities != null) {
            for (int i = 0; i < entities.size(); i++) {
                String gameId = entities.get(i).getId();

                for (int j = 0; j < excludedEntities.size(); j++) {

                    if (gameId.equals(excludedEntities.get(j).getId())) {
                        entities.remove(i);
                        // Stepping back keeps the index on the element that shifted into slot i;
                        // with [A,B,C] and B excluded, B is removed at i=1, i drops to 0 and rises
                        // to 1, so C is checked next.
                        i--;
                        break;
                    }
                }
            }
        }

        // When nothing survives, no callback is made, so the caller hears neither loaded nor empty
        // in that case.
        if (entities == null || entities.size() == 0) {
            return;
        }

        if (listener != null) {
            listener.onRecommendLoaded();
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public ConcernViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConcernItemBinding concernItemBinding = ConcernItemBinding.inflate(mLayoutInflater, parent, false);
        return new ConcernViewHolder(concernItemBinding);
    }

    @Override
    public void onBindViewHolder(ConcernViewHolder holder, int position) {
        GameEntity entity = entities.get(position);

        GameDetailNavigator clickHandler = TheRouter.get(GameDetailNavigator.class);

        holder.binding.gameIcon.setGame(entity);

        // The last row gets 16dp above and below; the else branch resets padding because a
        // recycled view may carry it from an earlier last-row bind.
        if (position == getItemCount() - 1) {
            holder.itemView.setPadding(0, DensityUtils.dpToPx(16f), 0, DensityUtils.dpToPx(16f));
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        holder.binding.firstText.setText(entity.getName());
        holder.binding.secondText.setPadding(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(12f), DensityUtils.dpToPx(4f));
        holder.binding.secondText.setText(R.string.concern);
        holder.binding.secondText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.gh.gamecenter.common.R.color.white));
        holder.binding.secondText.setOnClickListener(view -> {
            // Following requires a logged-in user; startConcern runs only after the login check
            // lets the action through.
            LoginChecker.requireLogin(mContext, null, true, "我的关注-热门游戏推荐-[关注]", () ->
                    startConcern(holder, entity));
        });
        holder.itemView.setOnClickListener(view -> {
            // Reads the entity at the holder's position at click time rather than the bound
            // position, so the click still matches the shown game after rows are removed by
            // removeByGameId.
            GameEntity gameEntity = entities.get(holder.getPosition());

            AnalyticsTracker.trackEvent("我的关注", "推荐", gameEntity.getName());

            AnalyticsTracker.trackGameEvent("游戏详情", gameEntity.getId(), gameEntity.getName());

            clickHandler.openGameDetail(mContext, gameEntity, SearchLogFormatter.combine(refPath, "+(我的关注-推荐)"), null);
        });
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), com.gh.gamecenter.common.R.drawable.reuse_listview_item_style));
        holder.binding.firstText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.gh.gamecenter.common.R.color.text_primary));
    }

    private Unit startConcern(ConcernViewHolder holder, GameEntity entity) {
        // The button and the row are disabled while the request runs and are re-enabled only in
        // onError, so after a success the row stays unclickable.
        holder.binding.secondText.setClickable(false);
        holder.itemView.setClickable(false);
        ConcernHelper.INSTANCE.addConcern(entity.getId(), new ConcernHelper.ConcernCallback() {
            @Override
            public void onSuccess() {
                AnalyticsTracker.logConcernAction(mContext.getString(R.string.concern), entity.getId(), entity.getName());
                ToastUtils.showToast(mContext, R.string.concern_success);
            }

            @Override
            public void onError() {
                ToastUtils.showToast(mContext, R.string.concern_failure);
                holder.binding.secondText.setClickable(true);
                holder.itemView.setClickable(true);
            }
        }, false);
        return null;
    }

    /**
     * Removes the first row whose id equals gameId and animates its removal, returning that
     * entity, or null if none matches; onRecommendEmpty fires only when this removal leaves the
     * list empty.
     */
    public GameEntity removeByGameId(String gameId) {
        for (int i = 0; i < entities.size(); i++) {
            GameEntity entity = entities.get(i);
            if (entity.getId().equals(gameId)) {
                entities.remove(i);
                notifyItemRemoved(i);

                if (entities.size() == 0 && listener != null) {
                    listener.onRecommendEmpty();
                }

                return entity;
            }
        }

        return null;
    }

    public List<GameEntity> getEntities() {
        return entities;
    }
}
