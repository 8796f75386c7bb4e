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

import provider.ClickTracker;
import provider.ConcernFilter;
import provider.ExposureHandler;
import provider.GameFilterSource;
import provider.InstalledGameSource;
import provider.ItemClickHandler;

import helper.FollowManager;
import helper.GameDetailHelper;
import helper.TrackManager;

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

/**
 * Holds recommended games for the follow list. Loading starts in the constructor, so the listener
 * must be ready before construction.
 */
public class MyConcernRecommendAdapter extends BaseRecyclerAdapter<ConcernViewHolder> {

    public List<GameEntity> excludedEntities;
    public List<GameEntity> entities;
    public RecommendListener listener;
    public String refPath;

    public MyConcernRecommendAdapter(Context mContext, RecommendListener listener, List<GameEntity> excludedEntities, String refPath) {
        super(mContext);
        this.listener = listener;
        this.refPath = refPath;
        this.excludedEntities = excludedEntities;
        entities = new ArrayList<>();

        loadRecommendations();
    }

    public final void loadRecommendations() {

        List<Observable<GameEntity>> tempObservable = new ArrayList<>();
        // Ids already requested, so a game installed more than once is fetched only once.
        Set<String> tempGameIds = new HashSet<>();

        InstalledGameSource installedGameSource = TheRouter.get(InstalledGameSource.class);
        GameFilterSource gameFilter = TheRouter.get(GameFilterSource.class);
        ConcernFilter concernFilter = TheRouter.get(ConcernFilter.class);

        if (installedGameSource != null) {
            for (GameInstall gameInstall : installedGameSource.getInstalledGames()) {
                String gameId = gameInstall.getGameId();
                String packageName = gameInstall.getPkgName();

                // A game is requested only when both filter services exist, its id is not
                // filtered, and its package is not excluded. A missing filter config excludes no
                // packages.
                if (!tempGameIds.contains(gameId)
                        && (gameFilter != null && !gameFilter.isFiltered(gameId))
                        && concernFilter != null
                        && (concernFilter.getFilterConfig() == null || !concernFilter.getFilterConfig().getExcludedPackages().contains(packageName))
                        && gameId != null) {
                    Observable<GameEntity> observable = RetrofitManager.Companion.getInstance().getApi().getGameDigest(gameId);

                    tempObservable.add(observable);
                    tempGameIds.add(gameId);
                }
            }
        }

        Observable.merge(tempObservable)
                .map(GameDetailHelper.GAME_MAPPER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onNext(GameEntity gameEntity) {
                        // Invalid entities are dropped here, so the list may be shorter than the
                        // number of requests.
                        if (gameEntity.isValid()) {
                            GameDetailHelper.prepare(gameEntity);
                            entities.add(gameEntity);
                        }
                    }

                    // Both completion and failure run the exclusion pass, so games that arrived
                    // before an error are still shown.
                    @Override
                    public void onComplete() {
                        removeExcluded();
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        removeExcluded();
                    }
                });

    }

    // Drops games that are already in the excluded list, then tells the listener if any remain
    public final void removeExcluded() {
        // A null exclusion list keeps every loaded game.
        if (excludedEntities != null) {
            for (int i = 0; i < entities.size(); i++) {
                String gameId = entities.get(i).getId();

                for (int j = 0; j < excludedEntities.size(); j++) {

                    if (gameId.equals(excludedEntities.get(j).getId())) {
                        entities.remove(i);
                        // Step back after a removal so the element shifted into this index is also
                        // checked.
                        i--;
                        break;
                    }
                }
            }
        }

        // When nothing remains, no listener callback is made at all.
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

        ExposureHandler exposureHandler = TheRouter.get(ExposureHandler.class);
        LoginChecker loginChecker = TheRouter.get(LoginChecker.class);
        ClickTracker clickTracker = TheRouter.get(ClickTracker.class);
        ItemClickHandler clickHandler = TheRouter.get(ItemClickHandler.class);

        if (exposureHandler != null)
            exposureHandler.bindGameIcon(holder.binding.gameIcon, entity);

        // Only the last row gets 16dp top and bottom padding.
        if (position == getItemCount() - 1) {
            holder.itemView.setPadding(0, DensityUtils.dpToPx(16f), 0, DensityUtils.dpToPx(16f));
        }

        holder.binding.firstText.setText(entity.getName());
        holder.binding.secondText.setPadding(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(12f), DensityUtils.dpToPx(4f));
        holder.binding.secondText.setText(R.string.concern);
        holder.binding.secondText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.gh.gamecenter.common.R.color.white));
        holder.binding.secondText.setOnClickListener(view -> {
            if (loginChecker != null) {
                loginChecker.checkLogin(mContext, "我的关注-热门游戏推荐-[关注]", () ->
                        startConcern(holder, entity, clickTracker));
            }
        });
        holder.itemView.setOnClickListener(view -> {
            // Reads the holder's current position, so the game shown is correct after rows were
            // removed since binding.
            GameEntity gameEntity = entities.get(holder.getPosition());

            clickTracker.trackClick(mContext, "推荐", "我的关注", gameEntity.getName());

            TrackManager.trackEvent("游戏详情", gameEntity.getId(), gameEntity.getName());

            clickHandler.openGameDetail(mContext, gameEntity, SearchLogFormatter.combine(refPath, "+(我的关注-推荐)"), null);
        });
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), com.gh.gamecenter.common.R.drawable.reuse_listview_item_style));
        holder.binding.firstText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.gh.gamecenter.common.R.color.text_primary));
    }

    private Unit startConcern(ConcernViewHolder holder, GameEntity entity, ClickTracker clickTracker) {
        // Both targets are disabled so a second tap cannot start another follow. They are
        // re-enabled only on error, so a followed row stays unclickable.
        holder.binding.secondText.setClickable(false);
        holder.itemView.setClickable(false);
        FollowManager.INSTANCE.follow(entity.getId(), new FollowManager.FollowCallback() {
            @Override
            public void onSuccess() {
                clickTracker.trackConcern(mContext, entity.getName(), entity.getId(), mContext.getString(R.string.concern));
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
     * Removes only the first entity with this id, notifies that single row and returns it. Returns
     * null when the id is absent.
     */
    public GameEntity removeByGameId(String gameId) {
        for (int i = 0; i < entities.size(); i++) {
            GameEntity entity = entities.get(i);
            if (entity.getId().equals(gameId)) {
                entities.remove(i);
                notifyItemRemoved(i);

                // Fires only when this removal emptied the list, not on later calls against an
                // empty list.
                if (entities.size() == 0 && listener != null) {
                    listener.onRecommendEmpty();
                }

                return entity;
            }
        }

        return null;
    }

    /**
     * Returns the live list, so changes made through it bypass adapter notifications.
     */
    public List<GameEntity> getEntities() {
        return entities;
    }
}
