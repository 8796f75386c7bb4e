/*
 * Adapter that lists the signed-in user's followed games and lets the user unfollow them. The list
 * is cleared on each load. With a session token, the followed games are fetched by user id,
 * filtered twice and appended on the main thread, and the state listener is told which panel to
 * show. A row's secondary button cancels a follow through ConcernHelper, and a successful cancel
 * goes through removeConcern, which also drops the related rows that follow it. Tapping a row
 * opens that game's detail screen.
 */
package concern;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.databinding.ConcernItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.analytics.EventLogUtils;
import app.analytics.EventTracker;
import app.download8.GameDownloadViews;
import gamehelper.ConcernHelper;
import gamehelper.GameEntityFilter;
import ui.events.LegacyStateListener;
import app.utils.ToastUtils2;
import app.utils.DensityUtils;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.feature.viewholder.ConcernViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports list state to the view: onBind(null) when logged out, onStop2 when the list becomes
 * empty, and onStart2 when loading fails.
 */
public class ConcernAdapter extends BaseRecyclerAdapter<ConcernViewHolder> {
    /**
     * Backing list shared by binding, the click handlers and removeConcern; this class only clears
     * or appends to it.
     */
    public List<GameEntity> mConcerns;
    public LegacyStateListener view;
    public String mEntrance;

    public ConcernAdapter(Context context, LegacyStateListener view, String entrance) {
        super(context);
        this.view = view;
        mEntrance = entrance;

        mConcerns = new ArrayList<>();
        // Loading starts in the constructor, so every new adapter sends a request. When logged
        // out, onBind(null) runs before the constructor returns.
        loadConcerns();
    }

    public List<GameEntity> getGames() {
        return mConcerns;
    }

    /**
     * Clears before checking the token, so a reload never appends to old rows; without a token no
     * request is sent.
     */
    public void loadConcerns() {
        mConcerns.clear();
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            view.onBind(null);
            return;
        }

        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // adapter notifications and view updates must happen.
        RetrofitManager.getInstance().getApi().getConcern(UserSession.getInstance().getUserId())
                .map(RegionSettingHelper.gameListFilter)
                .map(GameEntityFilter.filterListFunc)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        super.onResponse(response);
                        mConcerns.addAll(response);
                        notifyDataSetChanged();
                        // A non-null list, even an empty one, makes the listener show the list;
                        // the empty case is then passed on through onStop2 below.
                        view.onBind(response);
                        if (response.size() == 0) {
                            view.onStop2();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.HttpException e) {
                        super.onFailure(e);
                        view.onStart2();
                    }
                });
    }

    @Override
    public ConcernViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConcernViewHolder concernHolder = new ConcernViewHolder(ConcernItemBinding.inflate(mLayoutInflater, parent, false));
        return concernHolder;
    }

    @Override
    public void onBindViewHolder(final ConcernViewHolder holder, int position) {
        final GameEntity gameEntity = mConcerns.get(position);
        // Only the last row gets 16dp top and bottom padding; the else branch resets it because a
        // recycled holder may have been the last row before.
        if (position == getItemCount() - 1) {
            holder.itemView.setPadding(0, DensityUtils.dpToPx(16.0F), 0, DensityUtils.dpToPx(16.0F));
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        GameDownloadViews.bindGameIcon(holder.binding.gameIcon, gameEntity);
        holder.binding.getRoot().setBackground(ContextCompat.getDrawable(mContext, R.drawable.reuse_listview_item_style));

        holder.binding.firstText.setText(gameEntity.getName());
        holder.binding.firstText.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));

        // Both branches set text, color and background, so a recycled holder never keeps the other
        // row type's style.
        if (gameEntity.isRelated()) {
            holder.binding.secondText.setText("关联关注");
            holder.binding.secondText.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary));
            holder.binding.secondText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_round_border_eeeeee));
        } else {
            holder.binding.secondText.setText(R.string.cancel_concern);
            holder.binding.secondText.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme));
            holder.binding.secondText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_border_blue_oval));
        }
        holder.binding.secondText.setOnClickListener(view1 -> {
            // Disabling the button and the row blocks repeat taps while the cancel request is
            // pending; related entries send nothing, so they are re-enabled at once.
            holder.binding.secondText.setClickable(false);
            holder.itemView.setClickable(false);
            if (gameEntity.isRelated()) {
                holder.binding.secondText.setClickable(true);
                holder.itemView.setClickable(true);
            } else {
                EventLogUtils.logGameEventWithNullableName("game_activity_unsubscribe", gameEntity.getId(), gameEntity.getName());
                ConcernHelper.INSTANCE.cancelConcern(gameEntity.getId(), new ConcernHelper.ConcernCallback() {
                    @Override
                    public void onSuccess() {
                        // Nothing is re-enabled here because the row is removed. Removal goes by
                        // id, not position, so it still finds the entry if rows moved while the
                        // request ran.
                        removeConcern(gameEntity.getId());
                        EventTracker.trackConcern(mContext, gameEntity.getName(), gameEntity.getId(), mContext.getString(R.string.cancel_concern));
                    }

                    @Override
                    public void onError() {
                        toast.ToastUtils.showToast(mContext, R.string.concern_cancel_failure);
                        // Restores the taps disabled above so the user can retry.
                        holder.binding.secondText.setClickable(true);
                        holder.itemView.setClickable(true);
                    }
                });
            }
        });

        holder.itemView.setOnClickListener(view1 -> {
            if (mConcerns == null || mConcerns.size() == 0) return;
            // getAdapterPosition gives the row's position at tap time, which can differ from the
            // bind-time position after removals.
            GameEntity clickedGame = mConcerns.get(holder.getAdapterPosition());
            EventTracker.trackClickItem(mContext, "列表", "我的关注", clickedGame.getName());
            GameDetailActivity.startGameDetailActivity(mContext, clickedGame, StringUtils.buildString(mEntrance, "+(我的关注-列表)"), null);
            EventLogUtils.logGameEventWithNullableName("game_activity_game_detail", clickedGame.getId(), clickedGame.getName());
        });
    }

    @Override
    public int getItemCount() {
        if (mConcerns == null) {
            return 0;
        }
        return mConcerns.size();
    }

    /**
     * Removes the first entry whose id equals id, plus the run of related entries directly after
     * it, and returns the removed entry, or null if none matches; id must not be null. Related
     * entries go first, so index i still points at the match. Example: [A, B(related), C(related),
     * D] with A's id: j=1 removes B, j steps back and removes C, D is not related and stops the
     * scan, then removing A leaves [D].
     */
    public GameEntity removeConcern(String id) {
        boolean hasExtraRemove = false;
        for (int i = 0; i < mConcerns.size(); i++) {
            GameEntity gameEntity = mConcerns.get(i);
            if (id.equals(gameEntity.getId())) {
                for (int j = i + 1; j < mConcerns.size(); j++) {
                    if (mConcerns.get(j).isRelated()) {
                        hasExtraRemove = true;
                        mConcerns.remove(j);
                        // Steps back because the list shifted left, so index j now holds the next
                        // entry.
                        j--;
                    } else {
                        break;
                    }
                }

                mConcerns.remove(i);
                // A single removal is reported through notifyItemRemoved(i); removing several rows refreshes the
                // whole list.
                if (hasExtraRemove) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(i);
                }
                // Tells the listener once the last entry is gone, as loadConcerns does for an
                // empty response.
                if (mConcerns.size() == 0) {
                    view.onStop2();
                }
                return gameEntity;
            }
        }
        return null;
    }
}
