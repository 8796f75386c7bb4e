/*
 * Pages a list of followed entries for the signed-in user into a RecyclerView, with one footer row
 * kept after the data rows. loadDorsaniaPage fetches page `page` for the user id and filters it
 * through DorsaniaUtils.removeDrawnGifts against the rows already held. On the main thread it
 * appends the result, reports the outcome through LegacyStateListener, advances the page, and
 * calls loadExtraInfo to request statuses for the new ids. The loading, loadFailed and reachedEnd
 * flags are shared with bindFooter, which draws the footer from them. retryFooter restarts a
 * failed load from the footer's click.
 */
package dorsania;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.DorsaniaItemBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import app.analytics.DorsaniaUtils;

import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

import ui.events.LegacyStateListener;
import ui.events.ViewEventCallback;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import io.reactivex.functions.Function;

import retrofit2.HttpException;

import viewholder.DorsaniaViewHolder;

import account.UserSession;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import app.install.GameItemViewHolder;

import gamehelper.PlatformManager;

/**
 * Rows 0..n-1 show items and row n is the footer, so the adapter always has items.size() + 1 rows;
 * view type 14 marks the footer and 15 marks an item.
 */
public class DorsaniaAdapter3 extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the page-level states: onBind(null) when there is no token, onClear after results
     * arrive, onStop2 when the list is still empty, and onStart2 when a load fails with no rows.
     */
    public LegacyStateListener listener;
    /**
     * Passed to every item view holder and also called directly from the status button when the
     * entity has a package name.
     */
    public ViewEventCallback itemClickListener;

    public List<DorsaniaEntity> items;
    /**
     * Starts at -1 and is read and written only through its accessors here.
     */
    public int selectedPosition;
    public String pageTag;


    /**
     * One-based page number. It advances only after a successful response, so a failed page is
     * requested again with the same number.
     */
    public int page;
    public boolean loading;
    public boolean loadFailed;
    public boolean reachedEnd;

    public DorsaniaAdapter3(Context context, LegacyStateListener listener, ViewEventCallback itemClickListener, String pageTag) {
        super(context);
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        this.pageTag = pageTag;
        this.items = new ArrayList<>();
        this.selectedPosition = -1;

        this.page = 1;
        this.loading = false;
        this.loadFailed = false;
        this.reachedEnd = false;
    }

    /**
     * Acts only while loadFailed is set. The flag is cleared and the footer redrawn before
     * reloading, so the footer leaves its failed look at once.
     */
    private void retryFooter(View view) {
        if (this.loadFailed) {
            this.loadFailed = false;
            this.notifyItemChanged(getItemCount() - 1);
            this.loadDorsaniaPage();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DorsaniaViewHolder) {
            this.bindItem((DorsaniaViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            this.bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 14 is the footer type returned by getItemViewType for the last position.
        if (viewType == 14) {
            View footerView = inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(footerView);

        } else {
            View itemView = inflater.inflate(R.layout.dorsania_item, parent, false);
            return new DorsaniaViewHolder(DorsaniaItemBinding.bind(itemView), this.itemClickListener);
        }
    }

    public void loadDorsaniaPage() {

        // Without a session token no request is made, and the listener gets onBind(null) in place
        // of results.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            this.listener.onBind(null);
            return;
        }

        // Blocks a second concurrent request for the same page. The footer is redrawn so it shows
        // the loading state.
        if (this.loading) return;
        this.loading = true;
        this.notifyItemChanged(getItemCount() - 1);
        RetrofitManager.getInstance().getApi()
                .getFollowedDorsania(UserSession.getInstance().getUserId(), this.page)

                .map(new Function<List<DorsaniaEntity>, List<DorsaniaEntity>>() {
                    @Override
                    public List<DorsaniaEntity> apply(List<DorsaniaEntity> dorsaniaEntity) {
                        // Hands the rows already held and the freshly fetched page to
                        // DorsaniaUtils.removeDrawnGifts; its return value is what gets appended.
                        return DorsaniaUtils.removeDrawnGifts(DorsaniaAdapter3.this.items, dorsaniaEntity);
                    }
                })

                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<DorsaniaEntity>>() {
                    @Override
                    public void onResponse(List<DorsaniaEntity> response) {
                        DorsaniaAdapter3.this.items.addAll(response);
                        DorsaniaAdapter3.this.listener.onClear();

                        // A page shorter than 20 rows is treated as the last one. For example, a
                        // page of 12 rows, or of 0, sets reachedEnd and the footer shows the end
                        // state.
                        if (response.size() < 20) {
                            DorsaniaAdapter3.this.reachedEnd = true;
                        }

                        if (DorsaniaAdapter3.this.items.size() == 0) {
                            DorsaniaAdapter3.this.listener.onStop2();
                        } else {

                            DorsaniaAdapter3.this.listener.onClear();
                        }

                        // loading is cleared before notifyDataSetChanged so the rebound footer no
                        // longer shows loading.
                        DorsaniaAdapter3.this.loading = false;
                        DorsaniaAdapter3.this.notifyDataSetChanged();
                        DorsaniaAdapter3.this.page += 1;
                        // Statuses are requested only for the rows of this page, and only when the
                        // page is not empty.
                        if (response.size() != 0) loadExtraInfo(response);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // With no rows at all the failure is reported to the listener as a
                        // page-level state. Otherwise only the footer switches to its failed
                        // state, and a tap on it calls retryFooter.
                        DorsaniaAdapter3.this.loading = false;
                        if (DorsaniaAdapter3.this.items.size() == 0) DorsaniaAdapter3.this.listener.onStart2();
                        else {
                            DorsaniaAdapter3.this.loadFailed = true;
                            DorsaniaAdapter3.this.notifyItemChanged(DorsaniaAdapter3.this.getItemCount() - 1);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Both branches equal items.size() + 1. For example, 0 items give 1 row, the footer alone,
        // and 3 items give 4 rows.
        if (this.items.size() == 0) return 1;
        else return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) return 14;
        else return 15;
    }

    /**
     * Counts data rows only, without the footer.
     */
    public int getDataCount() {
        return this.items.size();
    }

    /**
     * Joins the ids with "-" and strips the trailing separator. For example, ids a, b, c build
     * "a-b-c-" and send "a-b-c". An empty list returns early without a request.
     */
    public final void loadExtraInfo(List<DorsaniaEntity> giftData) {

        StringBuilder builder = new StringBuilder();
        for (int i = 0, length = giftData.size(); i < length; i++) {
            builder.append(giftData.get(i).getId());
            builder.append("-");
        }

        if (builder.length() == 0) return;
        builder.deleteCharAt(builder.length() - 1);
        String giftIds = builder.toString();

        DorsaniaUtils.requestGiftStatuses(giftIds, new DorsaniaUtils.ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // Statuses are applied across all held rows, so the whole range, footer included,
                // is rebound. An error leaves every row unchanged.
                DorsaniaUtils.applyGiftStatuses((List) data, DorsaniaAdapter3.this.items);
                DorsaniaAdapter3.this.notifyItemRangeChanged(0, getItemCount());
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isReachedEnd() {
        return reachedEnd;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The footer is drawn purely from the three flags, and a click on it goes to retryFooter.
     */
    public final void bindFooter(FooterViewHolder holder) {
        holder.resetPadding();
        holder.applyFooterStateWithListener(this.loading, this.loadFailed, this.reachedEnd, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DorsaniaAdapter3.this.retryFooter(view);
            }
        });
    }

    public final void bindItem(final DorsaniaViewHolder holder, final int position) {
        final DorsaniaEntity entity = this.items.get(position);
        holder.setItem(entity);

        // Holders are recycled, so the background and texts are set again on every bind.
        ExtensionsKt.setBackgroundColorRes(holder.binding.getRoot(), R.color.ui_surface);
        holder.binding.nameTv.setText(entity.getTitle());
        holder.binding.gameIcon.displayGameIcon(entity.getDisplayIcon(),
                entity.getGameSubtitle(),
                entity.getGame().getIconSubscript());

        // When a platform is set, the game name gets " - " and the platform name from
        // PlatformManager appended.
        if (TextUtils.isEmpty(entity.getPlatform()))
            holder.binding.gameNameTv.setText(entity.getGame().getName());
        else
            holder.binding.gameNameTv.setText(entity.getGame().getName() + " - " + PlatformManager.getInstance(this.context).getPlatformName(entity.getPlatform()));

        String contentTemp = entity.getContent();
        // Line-break tags in the content are turned into spaces so the text shows on one line.
        if (contentTemp.contains("<br/>")) {
            contentTemp = contentTemp.replaceAll("<br/>", " ");
        }
        holder.binding.desTv.setText(contentTemp);

        // The status button is bound only when the entity carries a status. The callback redraws
        // this row at the position captured when it was bound.
        if (entity.getStatus() != null) {
            DorsaniaUtils.bindGiftButton(this.context,
                    holder.binding.btnStatusTv,
                    entity,
                    false,
                    null,
                    true,
                    pageTag + "+(礼包中心:关注)",
                    "礼包中心-关注",
                    new DorsaniaUtils.DrawCallback() {
                        @Override
                        public void onDrawn() {
                            DorsaniaAdapter3.this.notifyItemChanged(position);
                        }
                    });

            // With a package name present, the button's click listener is replaced. The new
            // listener forwards the button, the bound position and the entity to
            // itemClickListener.
            if (entity.getPackageName() != null && !entity.getPackageName().isEmpty()) {
                holder.binding.btnStatusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DorsaniaAdapter3.this.itemClickListener.onViewEvent(holder.binding.btnStatusTv, position, entity);
                    }
                });
            }
        }

        GameItemViewHolder.bindSubtitleFull(entity.getGame().toGameEntity(), holder.binding.subtitleTv, null, null, false, null, false, null);
    }
}
