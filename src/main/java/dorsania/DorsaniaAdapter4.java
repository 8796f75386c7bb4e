/*
 * Pages gift search results for the text held by the parent DorsaniaSearchFragment into a
 * RecyclerView, with one footer row after the items. loadData fetches one page of the keyword
 * filter on an IO thread and passes it through DorsaniaUtils.removeDrawnGifts. It appends the
 * result on the main thread, then calls fetchDetails to request statuses for the new ids. The
 * fields page, isLoading, hasError and noMoreData are shared by loadData and bindFooter, and by
 * the owning fragment's scroll listener, which reads them through the getters before asking for
 * the next page. Load outcomes reach callBackListener as onBind, onStop2, onClear or onStart2.
 */
package dorsania;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.DorsaniaItemBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import gamehelper.PlatformManager;
import app.analytics.DorsaniaUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import ui.events.LegacyStateListener;
import ui.events.ViewEventCallback;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import retrofit2.HttpException;
import app.utils.KeyValueJoiner;
import com.gh.common.util.StringUtils;
import viewholder.DorsaniaViewHolder;

public final class DorsaniaAdapter4 extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    @NotNull
    public final DorsaniaSearchFragment2 fragment;

    @NotNull
    public final LegacyStateListener<Object> callBackListener;

    @NotNull
    public final ViewEventCallback clickListener;

    @NotNull
    public final List<DorsaniaEntity> dorsaniaList;

    @Nullable
    public final String keyword;

    /**
     * Position of the item whose detail screen was opened, or -1 for none; the owning fragment
     * sets it on a tap and resets it when the screen returns.
     */
    public int selectedPosition;

    /**
     * Next page number to request. It starts at 1 and grows only after a successful response, so a
     * failed page is requested again.
     */
    public int page;

    public boolean hasError;

    /**
     * Set once a page comes back with fewer than 20 items and never cleared here, so paging again
     * needs a new adapter.
     */
    public boolean noMoreData;

    /**
     * Keeps loadData from starting a second request while one is pending; both response paths
     * clear it.
     */
    public boolean isLoading;

    public DorsaniaAdapter4(@NotNull DorsaniaSearchFragment2 fragment,
                         @NotNull LegacyStateListener<Object> callBackListener, @Nullable String keyword) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.callBackListener = callBackListener;
        // The fragment doubles as the click callback that item buttons report to.
        this.clickListener = fragment;
        this.dorsaniaList = new ArrayList<>();
        this.keyword = keyword;
        this.selectedPosition = -1;
        this.page = 1;

        page = 1;
        // Loading starts at construction, so every new adapter begins at page 1 with an empty
        // list.
        loadData();
    }

    /**
     * Joins the page's ids with dashes: ids 11 and 12 give "11-12-", and dropping the trailing
     * dash leaves "11-12". An empty page sends no request.
     */
    public final void fetchDetails(List<DorsaniaEntity> data) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0, size = data.size(); i < size; i++) {
            ids.append(data.get(i).getId()).append("-");
        }

        if (ids.length() == 0) {
            return;
        }

        ids.deleteCharAt(ids.length() - 1);
        DorsaniaUtils.requestGiftStatuses(ids.toString(), new DorsaniaUtils.ResponseCallback() {
            @Override
            public void onSuccess(@NotNull Object response) {
                // Statuses are applied across the whole dorsaniaList, not only the page passed in,
                // and every row is redrawn. On error the items keep whatever status they had.
                DorsaniaUtils.applyGiftStatuses((List<DorsaniaStatusEntity>) response, dorsaniaList);
                notifyDataSetChanged();
            }

            @Override
            public void onError(@Nullable Throwable throwable) {
                // ignored
            }
        });
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DorsaniaViewHolder) {
            this.bindItem((DorsaniaViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            this.bindFooter((FooterViewHolder) holder);
        }

    }

    /**
     * View type 14, which getItemViewType gives only to the last row, inflates the footer; any
     * other type inflates an item row wired to clickListener.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return viewType == 14
                ? new FooterViewHolder(inflater.inflate(com.gh.gamecenter.R.layout.refresh_footerview, parent, false))
                : new DorsaniaViewHolder(DorsaniaItemBinding.bind(inflater.inflate(com.gh.gamecenter.R.layout.dorsania_item, parent, false)),
                clickListener);
    }

    /**
     * Does nothing unless the parent is a DorsaniaSearchFragment with non-empty search text, or while
     * a request is in flight.
     */
    public final void loadData() {
        DorsaniaSearchFragment fragment = null;
        Fragment parentFragment = this.fragment.getParentFragment();
        if (parentFragment instanceof DorsaniaSearchFragment) {
            fragment = (DorsaniaSearchFragment) parentFragment;
        }

        String query = fragment != null ? fragment.getSearchText() : null;
        if (!isLoading && !TextUtils.isEmpty(query)) {
            // Page 1 starts from an empty list, so results of an earlier query are dropped.
            if (page == 1) {
                dorsaniaList.clear();
            }

            isLoading = true;

            // The mapper hands the current list and the fetched page to
            // DorsaniaUtils.removeDrawnGifts. Its result, not the raw page, is what gets appended
            // and counted in onResponse.
            Function1<List<DorsaniaEntity>, List<DorsaniaEntity>> mapper = new Function1<List<DorsaniaEntity>, List<DorsaniaEntity>>() {
                @Override
                public final List<DorsaniaEntity> invoke(@NotNull List<DorsaniaEntity> list) {
                    return DorsaniaUtils.removeDrawnGifts(dorsaniaList, list);
                }
            };

            // The request and the mapping run on the IO thread. onResponse and onFailure run on
            // the main thread, where the list and the flags are changed.
            RetrofitManager.getInstance().getApi().getDorsaniaByFilter(KeyValueJoiner.join("keyword", query), page)
                    .map(new Function() {
                        @Override
                        public final Object apply(Object response) {
                            return mapResponse(mapper, response);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Response<List<DorsaniaEntity>>() {

                        @Override
                        public void onResponse(@Nullable List<DorsaniaEntity> response) {
                            // A null list throws here, before anything is appended.
                            Intrinsics.checkNotNull(response);
                            dorsaniaList.addAll(response);
                            notifyDataSetChanged();

                            // A page shorter than 20 items, counted after the mapper, marks the
                            // end of results.
                            if (response.size() < 20) {
                                noMoreData = true;
                                callBackListener.onBind("TAG");
                            }

                            // The empty-or-content choice looks at the whole list. An empty first
                            // page therefore reaches onStop2 right after onBind.
                            if (dorsaniaList.size() == 0) {
                                callBackListener.onStop2();
                            } else {
                                callBackListener.onClear();
                            }

                            if (!response.isEmpty()) {
                                fetchDetails(response);
                            }

                            // The page counter advances only here, after a success.
                            page++;
                            isLoading = false;
                            hasError = false;
                        }

                        @Override
                        public void onFailure(@Nullable HttpException exception) {
                            // page is left unchanged, so the retry from the footer asks for the
                            // same page.
                            callBackListener.onStart2();
                            hasError = true;
                            isLoading = false;
                        }
                    });
        }
    }

    /**
     * position indexes dorsaniaList directly, because the footer is always the last row.
     */
    public final void bindItem(DorsaniaViewHolder holder, final int position) {
        final DorsaniaEntity dorsaniaEntity = dorsaniaList.get(position);
        holder.setItem(dorsaniaEntity);

        LinearLayout root = holder.binding.getRoot();
        ExtensionsKt.setBackgroundColorRes(root, com.gh.gamecenter.R.color.ui_surface);
        holder.binding.nameTv.setText(dorsaniaEntity.getTitle());
        // Without a platform only the game's base name is shown (null if there is no game). With
        // one, the three parts are joined as base name, " - ", platform name.
        if (TextUtils.isEmpty(dorsaniaEntity.getPlatform())) {
            TextView gameNameTv = holder.binding.gameNameTv;
            SimpleGame game = dorsaniaEntity.getGame();
            gameNameTv.setText(game != null ? game.getBaseName() : null);
        } else {
            TextView gameNameTv = holder.binding.gameNameTv;
            String[] nameParts = new String[3];
            SimpleGame game = dorsaniaEntity.getGame();
            nameParts[0] = game != null ? game.getBaseName() : null;
            nameParts[1] = " - ";
            nameParts[2] = PlatformManager.getInstance(context).getPlatformName(dorsaniaEntity.getPlatform());
            gameNameTv.setText(StringUtils.buildString(nameParts));
        }

        GameIconView gameIcon = holder.binding.gameIcon;
        String displayIcon = dorsaniaEntity.getDisplayIcon();
        String gameSubtitle = dorsaniaEntity.getGameSubtitle();
        SimpleGame game = dorsaniaEntity.getGame();
        gameIcon.setIcon(displayIcon, gameSubtitle, game != null ? game.getIconFloat() : null);
        String content = dorsaniaEntity.getContent();
        // Content must be non-null, or this throws. Each "<br/>" becomes a space, so "a<br/>b"
        // shows as "a b".
        Intrinsics.checkNotNull(content);
        String description;
        if (StringsKt.contains(content, "<br/>", false)) {
            String rawContent = dorsaniaEntity.getContent();
            Intrinsics.checkNotNull(rawContent);
            description = new Regex("<br/>").replace(rawContent, " ");
        } else {
            description = dorsaniaEntity.getContent();
            Intrinsics.checkNotNull(description);
        }

        holder.binding.desTv.setText(description);
        // The status button is set up only once the item has a status, for example after
        // fetchDetails has applied one. Its retry callback rebinds just this row.
        if (dorsaniaEntity.getStatus() != null) {
            DorsaniaUtils.bindGiftButton(
                    context,
                    holder.binding.btnStatusTv,
                    dorsaniaEntity,
                    false,
                    null,
                    false,
                    keyword + "+(礼包中心:最新)",
                    "礼包中心-最新",
                    () -> onItemRetry(position));
            CharSequence packageName = dorsaniaEntity.getPackageName();
            // Taps are forwarded to clickListener.onViewEvent only when the item has a non-empty
            // package name.
            if (!(packageName == null || packageName.length() == 0)) {
                holder.binding.btnStatusTv.setOnClickListener(v -> onItemClick(holder, position, dorsaniaEntity, v));
            }
        }

        holder.binding.btnStatusTv.setClickable(false);
    }


    @Override
    public int getItemCount() {
        // An empty list shows no footer at all; otherwise one row is added for it.
        return dorsaniaList.size() == 0 ? 0 : dorsaniaList.size() + 1;
    }

    // The last position holds the loading footer
    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 gets type 14 (footer) and positions 0 to 2
        // get 15.
        return position == getItemCount() - 1 ? 14 : 15;
    }

    /**
     * An error takes precedence over the end-of-data state. Only the error state makes the footer
     * tappable, for a retry.
     */
    public final void bindFooter(FooterViewHolder holder2) {
        holder2.resetPadding();
        if (hasError) {
            holder2.getLoadingBar().setVisibility(View.GONE);
            holder2.getHintView().setText(context.getString(com.gh.gamecenter.R.string.loading_failed_retry));
            holder2.itemView.setClickable(true);
            holder2.itemView.setOnClickListener(v -> onRetryClick(v));
        } else if (noMoreData) {
            holder2.getLoadingBar().setVisibility(View.GONE);
            holder2.itemView.setClickable(false);
            holder2.getHintView().setText(context.getString(com.gh.gamecenter.R.string.loading_complete));
        } else {
            holder2.getLoadingBar().setVisibility(View.VISIBLE);
            holder2.getHintView().setText(com.gh.gamecenter.R.string.loading);
            holder2.itemView.setClickable(false);
        }
    }

    /**
     * Clears the error so the refreshed footer shows the loading state, then reloads the failed
     * page, since page was not advanced.
     */
    private void onRetryClick(View view) {
        hasError = false;
        notifyItemChanged(getItemCount() - 1);
        loadData();
    }

    private void onItemRetry(int position) {
        notifyItemChanged(position);
    }

    private void onItemClick(DorsaniaViewHolder holder, int position, DorsaniaEntity dorsaniaEntity, View view) {
        clickListener.onViewEvent(holder.binding.btnStatusTv, position, dorsaniaEntity);
    }

    /**
     * Bridges the Kotlin mapper into the RxJava map step with unchecked casts; the response is
     * treated as a list of DorsaniaEntity.
     */
    private static List mapResponse(Function1 mapper, Object response) {
        return (List) mapper.invoke(response);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Counts items only, without the footer row that getItemCount adds.
     */
    public final int getDorsaniaCount() {
        return dorsaniaList.size();
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final boolean hasError() {
        return hasError;
    }

    public final boolean isNoMoreData() {
        return noMoreData;
    }
}
