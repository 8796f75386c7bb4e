/*
 * Lists the concern records from getInstalledConcerns, each row with a cancel button. When records
 * exist, the constructor sorts them newest first and requests one game digest per record. When
 * that stream completes, it keeps the digests whose id matches a record, in record order, and
 * refreshes the list. Rows come from concernInfos, while concernGames supplies the digest data.
 * The two lists line up by position only while every record has a matching digest. Cancelling
 * removes the row from both lists and from ConcernManager, and an emptied list is reported through
 * onDataEmpty.
 */
package com.gh.gamecenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.ConcernActivity;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConcernAdapter extends BaseRecyclerAdapter{

    /**
     * This one manager supplies the initial records, checks whether a concern still exists, and
     * cancels it.
     */
    private ConcernManager concernManager;

    /**
     * Prefix for the source label passed to the detail screen; a row click appends the list suffix
     * to it.
     */
    private String from;
    /**
     * Empty until the digests arrive, then replaced as a whole and shrunk on cancel; readers must
     * allow it to hold fewer entries than concernInfos.
     */
    private List<GameEntity> concernGames;
    /**
     * Supplies the row count and each row's icon and name; loadConcernGames sorts it in place.
     */
    private List<ConcernInfo> concernInfos;

    private OnCallBackListener callBackListener;

    public ConcernAdapter(ConcernActivity context, OnCallBackListener callBackListener, String from) {
        super(context);

        this.callBackListener = callBackListener;
        this.from = from;

        this.concernGames = new ArrayList<>();
        this.concernInfos = new ArrayList<>();

        concernManager = new ConcernManager(context);

        // Replaces the empty list created above; getItemCount also copes with a null result.
        concernInfos = concernManager.getInstalledConcerns();
        // With no records no request is made, so concernGames stays empty and no refresh happens.
        if (concernInfos != null && concernInfos.size() != 0) {
            loadConcernGames();
        }
    }

    /**
     * Update concern games according to previous concern info
     */
    private void updateConcernGames(List<GameEntity> concernGameDigests) {
        // A fresh list, so a reference taken earlier from getConcernGames keeps the old contents.
        concernGames = new ArrayList<>();

        // Keep only the digests that match a concern info, in the order of the concern infos
        int I = concernInfos.size();
        // Scans records against digests. For example, records [A, B, C] with digests [C, A] give
        // [A, C]. B is skipped, and from that point the indexes of concernGames no longer match
        // those of concernInfos.
        for (int i = 0; i < I; i++) {
            int J = concernGameDigests.size();
            for (int j = 0; j < J; j++) {
                if (concernInfos.get(i).getId().equals(concernGameDigests.get(j).getId())) {
                    concernGames.add(concernGameDigests.get(j));
                    // break keeps at most one digest per record, even when the same id comes back
                    // twice.
                    break;
                }
            }
        }

        // Load concerned game digests finished
        notifyDataSetChanged();
    }

    /**
     * Load concerned games
     */
    private void loadConcernGames() {
        // sort by time, newest first
        Collections.sort(concernInfos, new Comparator() {
            public int compareByTime(ConcernInfo lhs, ConcernInfo rhs) {
                return String.valueOf(rhs.getTime()).compareTo(String.valueOf(lhs.getTime()));
            }

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByTime((ConcernInfo)lhs, (ConcernInfo)rhs);
            }
        });

        // Filled in arrival order, which need not be the sorted order; updateConcernGames puts the
        // digests back into record order.
        final List<GameEntity> digests = new ArrayList<>();

        List<Observable<GameEntity>> obsList = new ArrayList<>();
        // One digest request per record, issued in sorted order.
        for (ConcernInfo concernInfo : concernInfos) {
            obsList.add(RetrofitManager.getInstance().getApiServiceImpl().getGameDigest(concernInfo.getId()));
        }

        Observable.b(obsList)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response() {
                    public void collectDigest(GameEntity game) {
                        ApkActiveUtils.setApkActive(game);

                        digests.add(game);
                    }

                    @Override
                    public void onCompleted() {
                        // The list is rebuilt once, after completion, and not digest by digest.
                        updateConcernGames(digests);
                    }

                    @Override
                    public void onNext(Object game) {
                        collectDigest((GameEntity) game);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count follows concernInfos, not concernGames, so rows show before any digest
        // arrives.
        return concernInfos == null ? 0 : concernInfos.size();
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
        // Icon and title come from the record, so a row can be drawn even when it has no digest.
        final ConcernInfo concernInfo = concernInfos.get(position);

        ImageUtils.display(holder.thumb, concernInfo.getIcon());

        // Before digests arrive, or past the end of concernGames, dorsaniaIcon visibility is left
        // unchanged.
        if (concernGames != null && position < concernGames.size()) {
            if (concernGames.get(position).isDorsaniaExists()) {
                holder.dorsaniaIcon.setVisibility(View.VISIBLE);
            } else {
                holder.dorsaniaIcon.setVisibility(View.GONE);
            }
        }

        holder.thumb.setImageURI(concernInfo.getIcon());
        holder.title.setText(concernInfo.getGameName());

        // Every row is a current concern, so each button gets the same cancel label and style.
        holder.concernBtn.setText("取消关注");
        holder.concernBtn.setBackgroundResource(R.drawable.textview_cancel_style);

        holder.concernBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel only happens in the dialog's confirm callback.
                DialogUtils.showCancelDialog(context, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The record is read through holder.d() when the user confirms, not from
                        // the position captured at bind time.
                        final ConcernInfo concernInfo = concernInfos.get(holder.d());

                        // If ConcernManager no longer has this concern, nothing is removed and a
                        // failure toast is shown instead.
                        if (concernManager.getConcern(concernInfo.getId()) != null) {
                            // Data trace
                            Map<String, Object> map = new HashMap<>();
                            map.put("状态", "取消关注");
                            DataUtils.trackEvent(context, "游戏关注", concernInfo.getGameName(), map);
                            DataCollectionUtils.uploadConcern(context,
                                    concernInfo.getGameName(), concernInfo.getId(), "取消关注");

                            // The record is removed before the empty check, so the check sees the
                            // new size.
                            concernInfos.remove(holder.d());

                            // Notify removed item
                            e(holder.d());

                            if (concernInfos.isEmpty()) {
                                // Callback empty data
                                callBackListener.onDataEmpty();
                            }

                            // Cancel the concern
                            concernManager.cancelConcern(concernInfo.getId());

                            // Skipped while concernGames is still empty, before any digests have
                            // loaded.
                            if (concernGames != null && concernGames.size() > 0) {
                                concernGames.remove(holder.d());
                            }

                            // Disables the button and the row, so the departing view cannot
                            // trigger a second cancel or open the detail screen.
                            holder.concernBtn.setClickable(false);
                            holder.itemView.setClickable(false);
                        } else {
                            Toast.makeText(context, "取消失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The digest is found by id rather than by position, so clicking a row whose
                // digest has not loaded does nothing.
                GameEntity gameEntity = findConcernGame(concernInfos.get(holder.d()));
                if (gameEntity != null) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("名字", gameEntity.getName());
                    // The value from holder.d() is sent plus one; for example, 0 is sent as "1".
                    map.put("位置", String.valueOf(holder.d() + 1));
                    DataUtils.trackEvent(context, "点击", "我的关注-列表", map);
                    DataCollectionUtils.uploadClick(context,
                            "列表", "我的关注", gameEntity.getName());

                    GameDetailActivity.startGameDetailActivity(context, gameEntity, StringUtils.buildString(from, "+(我的关注-列表)"));
                }
            }
        });
    }

    /**
     * Linear search by id; returns null when the list is null or nothing matches.
     */
    private GameEntity findConcernGame(ConcernInfo concernInfo) {
        if (concernGames == null) {
            return null;
        }
        for (GameEntity game : concernGames) {
            if (concernInfo.getId().equals(game.getId())) {
                return game;
            }
        }
        return null;
    }

    /**
     * Every row inflates concern_item; viewType is not used.
     */
    public ConcernViewHolder createConcernViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.concern_item, parent, false);
        return new ConcernViewHolder(view);
    }

    /**
     * Returns the live list, not a copy, so callers see later removals.
     */
    public List<GameEntity> getConcernGames() {
        return concernGames;
    }

    public List<ConcernInfo> getConcernInfos() {
        return concernInfos;
    }
}
