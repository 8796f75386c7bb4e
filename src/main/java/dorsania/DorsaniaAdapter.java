/*
 * Pages the user's gift history into a RecyclerView that always ends in one footer row. The
 * constructor starts the first request. Each successful page is filtered by
 * DorsaniaUtils.removeDrawnGifts against the rows already held and appended. Each row then gets
 * its status from the user's last claim record. The loading, loadFailed and noMore flags drive the
 * footer, and a footer tap after a failure retries the same page. The listener is told "TAG" when
 * a page comes back short and "NULL" when nothing is held.
 */
package dorsania;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import app.analytics.DorsaniaUtils;
import app.install.GameItemViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.utils.DensityUtils;
import app.utils.KeyValueJoiner;
import ui.events.LegacyStateListener;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import viewholder.DorsaniaViewHolder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.DorsaniaItemBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import retrofit2.HttpException;

/**
 * 礼包记录Adapter
 */
public class DorsaniaAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Holds the data rows only; the footer is not stored here and always comes after the last
     * entry.
     */
    private List<DorsaniaEntity> entities;
    private LegacyStateListener listener;
    /**
     * View-type ids; only their difference matters, for telling a data row from the footer in
     * onCreateViewHolder.
     */
    private static final int TYPE_NORMAL_ITEM = 15;
    private static final int TYPE_LOAD_STATE_ITEM = 14;
    /**
     * Footer state, read by onBindViewHolder each time the footer is bound.
     */
    private boolean loading, loadFailed, noMore;
    /**
     * Next page to request; starts at 1 and advances only after a successful response.
     */
    private int page;

    public DorsaniaAdapter(Context context, LegacyStateListener listener) {
        super(context);
        this.listener = listener;
        this.entities = new ArrayList<>();
        page = 1;
        loadData();
    }

    public int getDataSize() {
        return entities.size();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void loadData() {
        // Drops overlapping calls, so a scroll or a retry during a request cannot fetch the same
        // page twice.
        if (loading) {
            return;
        }
        loading = true;
        // The flag is set before the footer is redrawn, so the footer binds with loading true.
        notifyItemChanged(getItemCount() - 1);
        RetrofitManager.getInstance().getApi()
                .getDorsaniaList(KeyValueJoiner.join("history", "true"), page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<List<DorsaniaEntity>, List<DorsaniaEntity>>() {
                    @Override
                    public List<DorsaniaEntity> apply(List<DorsaniaEntity> source) {
                        // Each page goes through DorsaniaUtils.removeDrawnGifts together with the
                        // rows already held before it is appended.
                        return DorsaniaUtils.removeDrawnGifts(entities, source);
                    }
                })
                .subscribe(new Response<List<DorsaniaEntity>>() {
                    @Override
                    public void onResponse(List<DorsaniaEntity> response) {
                        super.onResponse(response);
                        entities.addAll(response);
                        // Fewer than 20 rows ends paging, measured on the filtered page: 20 rows
                        // keeps paging open, 7 sets noMore.
                        if (response.size() < 20) {
                            noMore = true;
                            listener.onBind("TAG");
                        }

                        // An empty first page fires both callbacks: 0 is below 20, so "TAG" is
                        // sent, and the list is still empty, so "NULL" follows.
                        if (entities.size() == 0) {
                            listener.onBind("NULL");
                        }

                        // A failed request does not reach this line, so a retry asks for the same
                        // page number again.
                        page++;
                        loading = false;
                        loadFailed = false;
                        if (response.size() != 0) {
                            // Skipped for an empty page; markLingStatus also redraws the data
                            // rows.
                            markLingStatus(response);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        loadFailed = true;
                        loading = false;
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one item.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every other position maps to entities at the same
        // index.
        return position == getItemCount() - 1 ? TYPE_LOAD_STATE_ITEM : TYPE_NORMAL_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL_ITEM) {
            View view = inflater.inflate(R.layout.dorsania_item, parent, false);
            return new DorsaniaViewHolder(DorsaniaItemBinding.bind(view));
        }
        View footerView = inflater.inflate(R.layout.refresh_footerview, parent, false);
        return new FooterViewHolder(footerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // Any holder that is not a data row is the footer, which is bound from the three state
        // flags with onRetryClick as its retry action.
        if (viewHolder instanceof DorsaniaViewHolder) {
            DorsaniaViewHolder holder = (DorsaniaViewHolder) viewHolder;
            DorsaniaEntity dorsaniaEntity = entities.get(pos);

            ExtensionsKt.setBackgroundColorRes(holder.binding.getRoot(), R.color.ui_surface);
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (pos == 0 || pos == getItemCount() - 1) {
                if (pos == 0) {
                    layoutParams.setMargins(0, DensityUtils.dpToPx(context, 5.0F), 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(context, 5.0F));
                }
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.dorsania_history_bg));

            holder.binding.nameTv.setText(dorsaniaEntity.getTitle());
            holder.binding.desTv.setText(dorsaniaEntity.getContent());
            holder.binding.gameNameTv.setText(dorsaniaEntity.getGame().getName());

            holder.binding.gameIcon.displayGameIcon(dorsaniaEntity.getDisplayIcon(), dorsaniaEntity.getGameSubtitle(), dorsaniaEntity.getGame().getIconSubscript());

            // An empty status becomes "unshelve" before the button is styled. The entity itself is
            // changed, so the value stays for later binds.
            if (TextUtils.isEmpty(dorsaniaEntity.getStatus())) {
                dorsaniaEntity.setStatus("unshelve");
            }

            DorsaniaUtils.applyGiftButtonStyle(holder.binding.btnStatusTv, dorsaniaEntity, true, context);

            GameItemViewHolder.bindSubtitleFull(dorsaniaEntity.getGame().toGameEntity(), holder.binding.subtitleTv, null, null, false, null, false, null);
        } else {
            ((FooterViewHolder) viewHolder).applyFooterStateWithListener(loading, loadFailed, noMore, this::onRetryClick);
        }
    }

    /**
     * Acts only after a failure. loadFailed is cleared and the footer redrawn before loadData, so
     * the footer leaves its failed state at once.
     */
    private void onRetryClick(View v) {
        // 加载失败时点击底部重新加载
        if (loadFailed) {
            loadFailed = false;
            notifyItemChanged(getItemCount() - 1);
            loadData();
        }
    }


    /**
     * The user's last record decides the status: "ling" gives "linged" and any other type gives
     * "taoed". Rows with no me entity or an empty record list keep the status they have.
     */
    private void markLingStatus(List<DorsaniaEntity> dorsaniaEntities) {
        // 根据用户最后一条领取记录设置礼包状态
        for (DorsaniaEntity dorsaniaEntity : dorsaniaEntities) {
            MeEntity meEntity = dorsaniaEntity.getMe();
            if (meEntity != null && meEntity.getUserDataDorsaniaList() != null && meEntity.getUserDataDorsaniaList().size() > 0) {
                List<UserDataDorsaniaEntity> userDorsaniaEntity = meEntity.getUserDataDorsaniaList();
                if ("ling".equals(userDorsaniaEntity.get(userDorsaniaEntity.size() - 1).getType())) {
                    // 已领取礼包
                    dorsaniaEntity.setStatus("linged");
                } else {
                    // 已淘号礼包
                    dorsaniaEntity.setStatus("taoed");
                }
            }
        }
        // Uses getItemCount() - 1 so every data row is redrawn and the footer is not.
        notifyItemRangeChanged(0, getItemCount() - 1);
    }
}
