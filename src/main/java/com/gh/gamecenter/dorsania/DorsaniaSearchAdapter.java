/*
 * Pages search results for the key held by the parent Dorsania1Fragment into a RecyclerView, with
 * a footer row that shows loading, retry or end of list. loadNextPage fetches one page on the io
 * scheduler, drops entries already in the list, and appends the rest on the main thread. It then
 * asks for each new entry's status through prefetchByIds, which redraws the list when the statuses
 * arrive. The flags loading, showRetry and noMore are shared by the request callbacks, bindFooter
 * and the host fragment's scroll listener. page only advances after a successful response, and
 * load outcomes go to callBackListener while taps go to itemClickListener.
 */
package com.gh.gamecenter.dorsania;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.DorsaniaNormalViewHolder;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.DorsaniaItemBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import h8.DorsaniaUtils;

import toast.ToastUtils;

import com.gh.gamecenter.listener.ItemClickListener;
import com.gh.base.OnRequestCallBackListener;

import java.util.ArrayList;
import java.util.List;

import kg0.HttpException;

import ma.SearchLogFormatter;
import utils.FilterQueryBuilder;

import n20.Observable;

import q20.AndroidSchedulers;

import q30.Schedulers;

public final class DorsaniaSearchAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder>{
    /**
     * Next page to request, starting at 1; a request for page 1 also clears the list before
     * loading.
     */
    public int page;
    public final List<DorsaniaEntity> dorsaniaList;

    /**
     * True while a request is running; loadNextPage ignores calls while it is set, and the
     * fragment's scroll listener checks it too.
     */
    public boolean loading;
    /**
     * Set after a failed request so the footer offers a tap to retry; cleared on success or when
     * the retry is tapped.
     */
    public boolean showRetry;
    /**
     * Set once a page returns fewer than 20 entries and never cleared in this class, so starting a
     * new search needs a new adapter.
     */
    public boolean noMore;
    public final OnRequestCallBackListener<Object> callBackListener;
    public final ItemClickListener itemClickListener;
    public final DorsaniaSearchFragment fragment;
    public final String entrance;

    /**
     * Row last opened in the detail screen, or -1 when there is none; the fragment uses it to
     * redraw that row on return.
     */
    public int clickedPosition;

    public DorsaniaSearchAdapter(DorsaniaSearchFragment fragment, OnRequestCallBackListener<Object> callBackListener, String str) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.callBackListener = callBackListener;
        this.itemClickListener = fragment;
        this.dorsaniaList = new ArrayList<>();
        this.entrance = str;
        this.clickedPosition = -1;
        this.page = 1;
        this.page = 1;
        // The first page is requested during construction; if the parent has no search key yet,
        // nothing loads until loadNextPage is called again.
        loadNextPage();
    }

    /**
     * Clears the retry state and redraws the footer, which then shows the loading bar, before
     * asking again for the same page, since a failed request does not advance page.
     */
    public static final void onFooterRetryClick(DorsaniaSearchAdapter adapter, View view) {
        adapter.showRetry = false;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        adapter.loadNextPage();
    }

    public final void bindNormal(DorsaniaNormalViewHolder holder, int position) {
        DorsaniaEntity dorsaniaEntity = this.dorsaniaList.get(position);
        holder.setItem(dorsaniaEntity);
        LinearLayout root = holder.binding.getRoot();
        ExtensionsKt.setBackgroundColorRes(root, 2131100687);
        holder.binding.dorsaniaName.setText(dorsaniaEntity.getName());
        // Without a price type only the game name is shown; otherwise the game name (null when
        // there is no game), " - " and the price type's display text are joined.
        if (TextUtils.isEmpty(dorsaniaEntity.getPriceType())) {
            TextView textView = holder.binding.dorsaniaGameName;
            SimpleGame game = dorsaniaEntity.getGame();
            textView.setText(game != null ? game.getName() : null);
        } else {
            TextView textView2 = holder.binding.dorsaniaGameName;
            SimpleGame game2 = dorsaniaEntity.getGame();
            textView2.setText(SearchLogFormatter.concat(game2 != null ? game2.getName() : null, " - ", ToastUtils.getInstance(mContext).getDisplayText(dorsaniaEntity.getPriceType())));
        }
        GameIconView gameIconView = holder.binding.dorsaniaIcon;
        String icon = dorsaniaEntity.getIcon();
        String iconSubscript = dorsaniaEntity.getIconSubscript();
        SimpleGame game3 = dorsaniaEntity.getGame();
        gameIconView.displayGameIcon(icon, iconSubscript, game3 != null ? game3.getIconFloat() : null);
        String content = dorsaniaEntity.getContent();
        String str;
        // HTML line breaks become spaces, so a description such as "a<br/>b" shows as "a b".
        if (content.contains("<br/>")) {
            String content2 = dorsaniaEntity.getContent();
            str = content2.replaceAll("<br/>", " ");
        } else {
            str = dorsaniaEntity.getContent();
        }
        holder.binding.dorsaniaDes.setText(str);
        if (dorsaniaEntity.getStatus() != null) {
            // The status button is set up only when a status is known, and its callback redraws
            // only this row.
            DorsaniaUtils.initDorsaniaBtn(mContext, holder.binding.dorsaniaBtnStatus, dorsaniaEntity, false, null, false, this.entrance + "+(礼包中心:最新)", "礼包中心-最新", () -> notifyItemChanged(position));
            CharSequence linkText = dorsaniaEntity.getLinkText();
            boolean hasLink = true;
            // A tap on the button goes to itemClickListener only when the entry has non-empty link
            // text.
            if (linkText == null || linkText.length() == 0) {
                hasLink = false;
            }
            if (hasLink) {
                holder.binding.dorsaniaBtnStatus.setOnClickListener(v -> itemClickListener.onItemClick(holder.binding.dorsaniaBtnStatus, position, dorsaniaEntity));
            }
        }
        // Without a status the button cannot be tapped.
        if (dorsaniaEntity.getStatus() == null) {
            holder.binding.dorsaniaBtnStatus.setClickable(false);
        }
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isShowRetry() {
        return showRetry;
    }

    public final boolean isNoMore() {
        return noMore;
    }

    public final void setClickedPosition(int position) {
        clickedPosition = position;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, e.g. 20 entries give 21 rows with the footer at position
        // 20. An empty list shows no rows at all, not even the footer.
        int size = this.dorsaniaList.size() + 1;
        if (this.dorsaniaList.size() == 0) {
            return 0;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 14); every other position is an entry row (type
        // 15).
        return position == getItemCount() + -1 ? 14 : 15;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DorsaniaNormalViewHolder) {
            bindNormal((DorsaniaNormalViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        // Type 14 gets the footer layout; any other type gets an entry row bound through
        // DorsaniaItemBinding, with clicks routed to itemClickListener.
        if (viewType == 14) {
            View inflate = this.mLayoutInflater.inflate(R.layout.fragment_recyclerview_footer, parent, false);
            holder = new FooterViewHolder(inflate);
        } else {
            View inflate2 = this.mLayoutInflater.inflate(R.layout.dorsania_item, parent, false);
            DorsaniaItemBinding itemBinding = DorsaniaItemBinding.bind(inflate2);
            holder = new DorsaniaNormalViewHolder(itemBinding, this.itemClickListener);
        }

        return holder;
    }

    /**
     * Loads nothing unless the parent is a Dorsania1Fragment with a non-empty search key. A call
     * while a request is running is dropped.
     */
    public final void loadNextPage() {
        // The key is read again on every call, so each page request uses the parent's current key.
        Fragment parentFragment = this.fragment.getParentFragment();
        String str = null;
        if (parentFragment instanceof Dorsania1Fragment) {
            str = ((Dorsania1Fragment) parentFragment).getSearchKey();
        }
        String str2 = str;
        if (this.loading || TextUtils.isEmpty(str2)) {
            return;
        }
        // Page 1 starts a new result set; because page only advances on success, a retried first
        // page clears the list again.
        if (this.page == 1) {
            this.dorsaniaList.clear();
        }
        this.loading = true;
        Observable<List<DorsaniaEntity>> observable = RetrofitManager.getInstance().getApi().searchDorsania(FilterQueryBuilder.build("keyword", str2), this.page);
        // Drops entries that are already in the list before they are added
        final int[] rawSize = new int[1];
        // The map step runs on the io scheduler because of subscribeOn, and the callbacks below
        // run on the main thread.
        observable.map(list -> {
                    rawSize[0] = list.size();
                    return DorsaniaUtils.removeDuplicateData(dorsaniaList, list);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<DorsaniaEntity>>() {
                    @Override
                    public void onResponse(List<DorsaniaEntity> list) {
                        // Appends only the entries that passed the duplicate filter.
                        dorsaniaList.addAll(list);
                        DorsaniaSearchAdapter.this.notifyDataSetChanged();
                        // A page of fewer than 20 is taken as the last one. The size is counted
                        // before duplicates are dropped.
                        if (rawSize[0] < 20) {
                            noMore = true;
                            callBackListener.loadNoMore("TAG");
                        }
                        // Empty versus done is judged on the whole list, so a later page that adds
                        // nothing still reports done.
                        if (dorsaniaList.size() == 0) {
                            callBackListener.loadEmpty();
                        } else {
                            callBackListener.loadDone();
                        }
                        if (!list.isEmpty()) {
                            prefetchByIds(list);
                        }
                        // page advances and loading clears only after the callbacks above, so the
                        // next load requests the following page.
                        page++;
                        loading = false;
                        showRetry = false;
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // page is left unchanged so a retry asks for the same page, and the full
                        // redraw makes the footer show its retry text.
                        callBackListener.loadError();
                        showRetry = true;
                        loading = false;
                        DorsaniaSearchAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    public final int getDorsaniaCount() {
        return this.dorsaniaList.size();
    }

    public final int getClickedPosition() {
        return clickedPosition;
    }

    /**
     * Footer states are checked in order: retry first, then end of list, then loading; visibility
     * 8 hides the loading bar and 0 shows it.
     */
    public final void bindFooter(FooterViewHolder holder) {
        holder.resetPadding();
        if (this.showRetry) {
            holder.getLoadingBar().setVisibility(8);
            holder.getHintView().setText(this.mContext.getString(R.string.loading_fail_tap_to_reload));
            // Only the retry state makes the footer clickable.
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(v -> onFooterRetryClick(this, v));

        } else if (this.noMore) {
            holder.getLoadingBar().setVisibility(8);
            holder.itemView.setClickable(false);
            holder.getHintView().setText(this.mContext.getString(R.string.loading_complete));
        } else {
            holder.getLoadingBar().setVisibility(0);
            holder.getHintView().setText(R.string.loading_more);
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Joins the ids with "-" and drops the trailing separator, e.g. ids 11, 12 and 13 give
     * "11-12-13"; an empty list builds nothing and returns.
     */
    public final void prefetchByIds(List<DorsaniaEntity> list) {
        StringBuilder sb2 = new StringBuilder();
        for (DorsaniaEntity dorsaniaEntity : list) {
            sb2.append(dorsaniaEntity.getId());
            sb2.append("-");
        }
        if (sb2.length() == 0) {
            return;
        }
        sb2.deleteCharAt(sb2.length() - 1);
        String sb3 = sb2.toString();
        DorsaniaUtils.getDorsaniaStatus(sb3, new DorsaniaUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Writes the returned statuses into the matching entries of dorsaniaList and
                // redraws every row.
                DorsaniaUtils.updateDorsaniaStatus((List) response, dorsaniaList);
                DorsaniaSearchAdapter.this.notifyDataSetChanged();
            }

            // A failed status request changes nothing, and the statuses stay as loaded.
            @Override
            public void onError(Throwable th2) {
            }
        });
    }

}
