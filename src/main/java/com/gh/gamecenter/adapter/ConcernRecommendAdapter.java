/*
 * Builds a list of games to recommend for concern, in two network stages. First it requests one
 * digest per stored concern, and the digests that report news become candidates. When that stream
 * completes it fetches a hot-games list, merges it into the candidates without repeating ids, and
 * turns every candidate not yet concerned into a recommendation. onDataLoaded fires once
 * recommendations exist, and onDataEmpty after each follow. A follow removes the row, saves the
 * game through ConcernManager and replaces any earlier toast.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.ConcernViewHolder;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConcernRecommendAdapter extends BaseRecyclerAdapter{

    private ConcernManager concernManager;

    private String from;
    /**
     * Rebuilt only when candidates exist; otherwise it stays the empty list from the constructor,
     * which keeps getItemCount at 0.
     */
    private List<GameEntity> recommendGames;
    /**
     * Filled across both stages and never cleared, so it only grows.
     */
    private List<GameEntity> candidateGames;
    /**
     * Kept so that a new follow toast can cancel the one still showing.
     */
    private Toast toast;

    private OnCallBackListener callBackListener;

    public ConcernRecommendAdapter(Context context, OnCallBackListener callBackListener, String from) {
        super(context);

        this.callBackListener = callBackListener;
        this.from = from;

        this.candidateGames = new ArrayList<>();
        this.recommendGames = new ArrayList<>();

        concernManager = new ConcernManager(context);

        // The adapter never calls notifyDataSetChanged after loading; onDataLoaded is its only
        // signal that data is ready.
        loadConcernGameDigests();
    }

    /**
     * Load concerned game digests that have news
     */
    private void loadConcernGameDigests() {
        List<Observable<GameEntity>> obsList = new ArrayList<>();
        // Uses getConcerns, whereas the concern list screen uses getInstalledConcerns.
        for (ConcernInfo concernInfo : concernManager.getConcerns()) {
            obsList.add(RetrofitManager.getInstance().getApiServiceImpl().getGameDigest(concernInfo.getId()));
        }

        Observable.b(obsList)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response() {
                    public void addDigestIfNews(GameEntity game) {
                        // Digests without news are dropped and never passed to ApkActiveUtils.
                        if (game.isNewsExists()) {
                            ApkActiveUtils.setApkActive(game);

                            candidateGames.add(game);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The hot list is requested only after the digest stream completes, so the
                        // merge sees every news candidate.
                        loadRecommendGames();
                    }

                    @Override
                    public void onNext(Object game) {
                        addDigestIfNews((GameEntity) game);
                    }
                });
    }

    private void loadRecommendGames() {
        RetrofitManager.getInstance().getApiServiceImpl()
                .getRemenkapai()
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response() {
                    public void handleRecommendGames(List<GameEntity> games) {
                        // Merge the hot games into the candidate games, skipping duplicates
                        for (GameEntity game : games) {
                            ApkActiveUtils.setApkActive(game);

                            // A hot game is appended when there are no candidates yet, or when the
                            // scan reaches the last candidate without an id match. For example,
                            // candidates [A, B] and hot [B, C]
                            // give [A, B, C]. The size is read again for each hot game, so later
                            // hot games are also checked against ones appended earlier.
                            int I = candidateGames.size();
                            if (I == 0) {
                                candidateGames.add(game);
                            }
                            for (int i = 0; i < I; i++) {
                                if (game.getId().equals(candidateGames.get(i).getId())) {
                                    break;
                                } else {
                                    if (i + 1 == I) {
                                        candidateGames.add(game);
                                    }
                                }
                            }
                        }

                        // Find recommend games that not concerned from candidate games
                        if (candidateGames.size() != 0) {
                            // A new list each time, so recommendations from an earlier load are
                            // discarded.
                            recommendGames = new ArrayList<>();

                            int I = candidateGames.size();
                            for (int i = 0; i < I; i++) {
                                // Keeps candidate order: news games first, then hot games in the
                                // order received.
                                if (!concernManager.isConcerned(candidateGames.get(i).getId())) {
                                    recommendGames.add(candidateGames.get(i));
                                }
                            }
                        }

                        // Callback data loaded
                        if (recommendGames != null && recommendGames.size() != 0) {
                            // Not called when every candidate is already concerned, so the
                            // listener gets no signal in that case.
                            callBackListener.onDataLoaded();
                        }
                    }

                    @Override
                    public void onResponse(Object games) {
                        // Cast without a check; the payload must be a list of GameEntity, or the
                        // loop fails when it reads an element.
                        handleRecommendGames((List<GameEntity>) games);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return recommendGames == null ? 0 : recommendGames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createConcernViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindConcernItem((ConcernViewHolder) holder, position);
    }

    public void bindConcernItem(final ConcernViewHolder holder, int position) {
        // Every field a row shows comes from its own GameEntity, so the dorsania icon is always
        // set one way or the other.
        final GameEntity gameEntity = recommendGames.get(position);

        ImageUtils.display(holder.thumb, gameEntity.getIcon());

        if (gameEntity.isDorsaniaExists()) {
            holder.dorsaniaIcon.setVisibility(View.VISIBLE);
        } else {
            holder.dorsaniaIcon.setVisibility(View.GONE);
        }

        holder.thumb.setImageURI(gameEntity.getIcon());
        holder.title.setText(gameEntity.getName());

        // Every row is a game not yet concerned, so each button gets the follow label and blue
        // style.
        holder.concernBtn.setText("关注");
        holder.concernBtn.setBackgroundResource(R.drawable.textview_blue_style);

        holder.concernBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game is removed from the list first and then used for tracking and saving.
                GameEntity gameEntity = recommendGames.remove(holder.d());

                // Notify removed item
                e(holder.d());

                // Disabled so further taps on the departing row cannot follow the game again or
                // open it.
                holder.concernBtn.setClickable(false);
                holder.itemView.setClickable(false);

                // Data trace
                Map<String, Object> map = new HashMap<>();
                map.put("状态", "关注");
                DataUtils.trackEvent(context, "游戏关注", gameEntity.getName(), map);
                DataCollectionUtils.uploadConcern(context,
                        gameEntity.getName(), gameEntity.getId(), "关注");

                // Concern the game
                concernManager.concernGame(gameEntity);

                // Cancelling the previous toast keeps rapid follows from queuing a chain of
                // toasts.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT);
                toast.show();

                // Called after every follow, whether or not rows remain.
                callBackListener.onDataEmpty();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game is read through holder.d() at click time, not the one captured at bind
                // time.
                GameEntity gameEntity = recommendGames.get(holder.d());

                Map<String, Object> map = new HashMap<>();
                map.put("名字", gameEntity.getName());
                // The value from holder.d() is sent plus one; for example, 2 is sent as "3".
                map.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.trackEvent(context, "点击", "我的关注-推荐", map);
                DataCollectionUtils.uploadClick(context,
                        "推荐", "我的关注", gameEntity.getName());

                GameDetailActivity.startGameDetailActivity(context, gameEntity, StringUtils.buildString(from, "+(我的关注-推荐)"));
            }
        });
    }

    /**
     * Every row inflates concern_item; viewType is not used.
     */
    public ConcernViewHolder createConcernViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.concern_item, parent, false);
        return new ConcernViewHolder(view);
    }

    /**
     * The live list, not a copy; a later load may replace it.
     */
    public List<GameEntity> getRecommendGames() {
        return recommendGames;
    }

    /**
     * Unlike getRecommendGames, this also includes candidates that are already concerned.
     */
    public List<GameEntity> getCandidateGames() {
        return candidateGames;
    }
}
