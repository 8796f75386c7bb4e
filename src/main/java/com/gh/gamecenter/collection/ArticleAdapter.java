/*
 * Shows saved or history articles in a paged RecyclerView, picking one of three row layouts for
 * each item from its thumbnail, plus a footer row at the end. Every row click goes through
 * dispatchItemClick. In manager mode the click is passed to the fragment's listener. In any other
 * mode it toggles the item's id in selectedIds, and that list drives both the checkbox on each row
 * and the bottom popup bar built by showOptionPopup. setOptionMode switches between the two modes
 * and creates or tears down that popup. Deletions are handed to ArticleViewModel, and recordVisit
 * posts a visit and raises the local view count when the server reports success.
 */
package com.gh.gamecenter.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.NewsImage1ViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsImage2ViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsImage3ViewHolder;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.NewsImage1ItemBinding;
import com.gh.gamecenter.databinding.NewsImage2ItemBinding;
import com.gh.gamecenter.databinding.NewsImage3ItemBinding;
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.collections.CollectionsKt;

import app.analytics.ArticleUiUtils;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

import app.utils.DensityUtils;
import app.utils.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import history.ManageOption;

import app.tracking.DialogHelper;

import app.ui.widget.DrawableFactory;
import app.data.ArticleViewCache;

public class ArticleAdapter extends BaseListAdapter<NewsEntity> {

    /**
     * Receives single and batch deletions, and supplies the type that decides whether rows get the
     * long-press delete.
     */
    public ArticleViewModel viewModel;
    public ItemClickListener listener;

    /**
     * OPTION_MANAGER is normal browsing: select boxes are hidden and clicks open the article. Any
     * other value turns on selection.
     */
    public ManageOption mode = ManageOption.OPTION_MANAGER;

    /**
     * Stays null until showOptionPopup first runs, so updateOptionBar must tolerate null. Once set
     * it is never cleared, even after the popup is dismissed.
     */
    public PopupHistoryOptionBinding optionBinding;
    public PopupWindow popupWindow;
    /**
     * Ids of the rows ticked in selection mode. Each bind checks membership with contains, and
     * deletion and the bottom bar read the same list.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    public ArticleAdapter(Context context, ArticleViewModel viewModel, ItemClickListener listener) {
        super(context);
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public boolean areItemsTheSame(NewsEntity oldItem, NewsEntity newItem) {
        // An item with a null or empty id never matches anything, so the diff treats it as a new
        // item on every update.
        return !TextUtils.isEmpty(oldItem.getId()) && oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(NewsEntity oldItem, NewsEntity newItem) {
        // Only the view count is compared. If the title, thumbnail or active flag changes while
        // the count stays the same, that row is not rebound by the diff.
        return oldItem.getViews() == newItem.getViews();
    }

    /**
     * Leaving selection mode clears the selections and dismisses the popup, but only when a popup
     * exists. Entering selection mode shows a new popup unless one is already showing, so repeated
     * calls do not stack popups.
     */
    public void setOptionMode(ManageOption optionMode) {
        this.mode = optionMode;
        if (mode == ManageOption.OPTION_MANAGER) {
            if (popupWindow != null) {
                selectedIds.clear();
                popupWindow.dismiss();
                popupWindow = null;
            }
        } else {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showOptionPopup();
            }
        }
        // Rebinds every article row so the select boxes appear or hide. The range stops before the
        // footer, which does not depend on the mode.
        notifyItemRangeChanged(0, items.size());
    }

    // 更新底部选择的内容
    public final void updateOptionBar() {
        // Before the popup has been shown there is no bar to update.
        if (optionBinding == null) return;

        // The counter shows the selection size in brackets, for example "(3)" for three ticked
        // rows, and is blank when nothing is selected.
        optionBinding.selectNumTv.setText(selectedIds.isEmpty() ? "" : String.format("(%s)", selectedIds.size()));
        // With nothing selected, the delete button gets the disabled background and grey text and
        // cannot be pressed.
        optionBinding.itemDelete.setBackground(selectedIds.isEmpty() ? ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.bg_btn_disabled) : ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.shape_tag_red));
        optionBinding.itemDelete.setTextColor(selectedIds.isEmpty() ? ExtensionsKt.getColorById(com.gh.gamecenter.R.color.text_de) : ExtensionsKt.getColorById(R.color.white));
        optionBinding.itemDelete.setEnabled(!selectedIds.isEmpty());
        // Select-all appears ticked only when the number of selected ids equals the number of
        // loaded items, for example 20 of 20.
        optionBinding.checkAllCb.setChecked(selectedIds.size() == items.size());
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer. A null or empty list shows nothing at all, not even the
        // footer.
        return items != null && !items.isEmpty() ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last item, index items.size(), is the footer, type 14.
        if (position == items.size()) {
            return 14;
        }

        NewsEntity newsVideoEntity = items.get(position);
        // A missing thumbnail gives the single-image row, type 8. "4x3" with exactly three urls
        // gives the three-image row, type 9. "3x1" gives the wide-image row, type 10. Anything
        // else, such as "4x3" with only two urls, falls back to type 8.
        if (newsVideoEntity.getThumbnail() == null) {
            return 8;
        }else if("4x3".equals(newsVideoEntity.getThumbnail().getType()) && newsVideoEntity.getThumbnail().getUrl() != null
                && newsVideoEntity.getThumbnail().getUrl().size() == 3) {
            return 9;
        }else if("3x1".equals(newsVideoEntity.getThumbnail().getType())) {
            return 10;
        }
        return 8;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each article row type also gets the long-press hook. The footer shows the loading, error
        // and end state kept by the base adapter.
        switch (getItemViewType(position)) {
            case 8:
                bindImage1Item((NewsImage1ViewHolder) holder, position);
                bindLongClick(holder, items.get(position));
                break;
            case 9:
                bindImage2Item((NewsImage2ViewHolder) holder, position);
                bindLongClick(holder, items.get(position));
                break;
            case 10:
                bindImage3Item((NewsImage3ViewHolder) holder, position);
                bindLongClick(holder, items.get(position));
                break;
            case 14:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.resetPadding();
                footerViewHolder.showState(isLoading, isNetworkError, isOver);
                break;
        }
    }

    // 浏览记录才支持长按删除
    public final void bindLongClick(RecyclerView.ViewHolder holder, NewsEntity newsEntity) {
        if (ArticleFragment.HISTORY_TYPE.equals(viewModel.type)) {
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, newsEntity, v));
        }
    }

    private boolean onItemLongClick(RecyclerView.ViewHolder holder, NewsEntity newsEntity, View v) {
        // Asks for confirmation first. Confirming deletes only this entity, and cancelling does
        // nothing.
        DialogHelper.showTwoButtonDialog(
                holder.itemView.getContext(),
                "删除记录",
                "删除浏览记录将不可恢复，确定删除吗？",
                "确定",
                "取消",
                () -> deleteEntity(newsEntity),
                () -> {
                },
                false,
                "",
                "");
        // Returning true consumes the long press, so the row's click does not also fire on
        // release.
        return true;
    }

    private void deleteEntity(NewsEntity newsEntity) {
        // The view model removes the entity from local history and from the list it publishes.
        viewModel.deleteArticle(newsEntity);
    }

    /**
     * This runs after the checkbox has toggled itself. A ticked box selects every loaded item's
     * id; an unticked box clears the selection. Every row is then rebound to show its new select
     * state.
     */
    private void onSelectAllClick(View v) {
        if (optionBinding.checkAllCb.isChecked()) {
            // Clearing first stops ids from being added twice when select-all is pressed after
            // some rows were already ticked.
            selectedIds.clear();
            for (NewsEntity vod : items) {
                selectedIds.add(vod.getId());
            }
        } else {
            selectedIds.clear();
        }
        updateOptionBar();
        notifyItemRangeChanged(0, items.size());
    }

    @SuppressLint("SetTextI18n")
    public final void bindImage1Item(NewsImage1ViewHolder holder, int position) {
        NewsEntity articleEntity = items.get(position);
        holder.setItem(articleEntity);

        if (articleEntity.getThumbnail() != null && articleEntity.getThumbnail().getUrl() != null) {
            ImageUtils.display(holder.binding.thumbView, CollectionsKt.firstOrNull(articleEntity.getThumbnail().getUrl()));
        } else {
            ImageUtils.loadResImage(holder.binding.thumbView, com.gh.gamecenter.R.drawable.message_image_placeholder);
        }

        holder.binding.selectIv.setVisibility(mode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
        holder.binding.selectIv.setChecked(selectedIds.contains(articleEntity.getId()));
        holder.binding.titleTv.setText(articleEntity.getTitle());
        // setFlags replaces every paint flag, so the active branch also removes a strike-through
        // left on a recycled view by an inactive item.
        if (articleEntity.getActive()) {
            holder.binding.titleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.R.color.text_title));
        } else {
            holder.binding.titleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.R.color.text_secondary));
        }

        int views = articleEntity.getViews();
        // A zero count hides the read label instead of showing "0".
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(String.format(Locale.getDefault(), "阅读  %s", NumberFormatter.formatCountWan(views)));
        }
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, articleEntity.getType(), articleEntity.getPriority(), position);
    }

    @SuppressLint("SetTextI18n")
    public final void bindImage2Item(NewsImage2ViewHolder holder, int position) {
        NewsEntity articleEntity = items.get(position);
        holder.setItem(articleEntity);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = (dm.widthPixels - DensityUtils.dip2px(mContext, 56)) / 3;
        int height = (int) (width * 3 / 4f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

        holder.binding.thumb1View.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, height);
        // The second and third thumbnails are spaced 8dp from the one before them. The first has
        // no margin.
        params2.leftMargin = DensityUtils.dip2px(mContext, 8);
        holder.binding.thumb2View.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(width, height);
        params3.leftMargin = DensityUtils.dip2px(mContext, 8);
        holder.binding.thumb3View.setLayoutParams(params3);

        holder.binding.selectIv.setVisibility(mode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
        holder.binding.selectIv.setChecked(selectedIds.contains(articleEntity.getId()));
        holder.binding.titleTv.setText(articleEntity.getTitle());
        if (articleEntity.getActive()) {
            holder.binding.titleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.R.color.text_title));
        } else {
            holder.binding.titleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.R.color.text_secondary));
        }

        // getItemViewType only sends items here when they have exactly three urls, so indices 0 to
        // 2 are all present.
        if (articleEntity.getThumbnail() != null && articleEntity.getThumbnail().getUrl() != null) {
            ImageUtils.display(holder.binding.thumb1View, CollectionsKt.getOrNull(articleEntity.getThumbnail().getUrl(), 0));
            ImageUtils.display(holder.binding.thumb2View, CollectionsKt.getOrNull(articleEntity.getThumbnail().getUrl(), 1));
            ImageUtils.display(holder.binding.thumb3View, CollectionsKt.getOrNull(articleEntity.getThumbnail().getUrl(), 2));
        }

        int views = articleEntity.getViews();
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(String.format(Locale.getDefault(), "阅读  %s", NumberFormatter.formatCountWan(views)));
        }
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, articleEntity.getType(), articleEntity.getPriority(), position);
    }

    @SuppressLint("SetTextI18n")
    public final void bindImage3Item(NewsImage3ViewHolder holder, int position) {
        NewsEntity articleEntity = items.get(position);
        holder.setItem(articleEntity);

        holder.binding.titleTv.setText(articleEntity.getTitle());
        if (articleEntity.getActive()) {
            holder.binding.titleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.R.color.text_title));
        } else {
            holder.binding.titleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.R.color.text_secondary));
        }

        holder.binding.selectIv.setVisibility(mode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
        holder.binding.selectIv.setChecked(selectedIds.contains(articleEntity.getId()));
        if (articleEntity.getThumbnail() != null && articleEntity.getThumbnail().getUrl() != null) {
            int width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(mContext, 40);
            ImageUtils.loadImageWithFixedWidth(holder.binding.thumbView, CollectionsKt.firstOrNull(articleEntity.getThumbnail().getUrl()), width);
        } else {
            ImageUtils.loadResImage(holder.binding.thumbView, com.gh.gamecenter.R.drawable.message_image_placeholder);
        }

        int views = articleEntity.getViews();
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(String.format(Locale.getDefault(), "阅读  %s", NumberFormatter.formatCountWan(views)));
        }
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, articleEntity.getType(), articleEntity.getPriority(), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 8:
                return new NewsImage1ViewHolder(NewsImage1ItemBinding.inflate(inflater, parent, false), new ItemClickListener() {
                    @Override
                    public <T> void onItemClick(View view, int position, T item) {
                        dispatchItemClick(view, position, (NewsEntity) item);
                    }
                });
            case 9:
                return new NewsImage2ViewHolder(NewsImage2ItemBinding.inflate(inflater, parent, false), new ItemClickListener() {
                    @Override
                    public <T> void onItemClick(View view, int position, T item) {
                        dispatchItemClick(view, position, (NewsEntity) item);
                    }
                });
            case 10:
                return new NewsImage3ViewHolder(NewsImage3ItemBinding.inflate(inflater, parent, false), new ItemClickListener() {
                    @Override
                    public <T> void onItemClick(View view, int position, T item) {
                        dispatchItemClick(view, position, (NewsEntity) item);
                    }
                });
            case 14:
                return new FooterViewHolder(inflater.inflate(com.gh.gamecenter.R.layout.refresh_footer, parent, false));
            default:
                return null;
        }
    }

    /**
     * In manager mode the click goes to the fragment to open the article. In selection mode it
     * toggles the id, refreshes the bar, and rebinds only the clicked row. Toggling checks
     * contains first, so a single id is never added twice this way.
     */
    public final void dispatchItemClick(View view, int position, NewsEntity newsEntity) {
        if (mode == ManageOption.OPTION_MANAGER) {
            listener.onItemClick(view, position, newsEntity);
        } else {
            if (selectedIds.contains(newsEntity.getId())) {
                selectedIds.remove(newsEntity.getId());
            } else {
                selectedIds.add(newsEntity.getId());
            }
            updateOptionBar();
            notifyItemChanged(position);
        }
    }

    /**
     * Cancel callback for the batch-delete dialog.
     */
    private static void doNothing() {
    }

    // 显示新的选择项
    public final void showOptionPopup() {

        optionBinding = PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext));
        optionBinding.getRoot().setFocusable(true);
        optionBinding.getRoot().setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(optionBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(56));

        popupWindow.showAtLocation(((AppCompatActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        optionBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title includes the current count, for example three selected items gives
                // "是否删除3条记录？".
                DialogHelper.showTwoButtonDialog(mContext,
                        "是否删除" + selectedIds.size() + "条记录？",
                        "提示：删除记录将不可恢复", "删除",
                        "取消",
                        () -> deleteSelected(),
                        () -> doNothing(),
                        false,
                        "", "");
            }

            private void deleteSelected() {
                // deleteArticles reads every id in its loop before it returns, so clearing the
                // shared list right afterwards does not cut the deletion short.
                viewModel.deleteArticles(selectedIds);
                selectedIds.clear();
                updateOptionBar();
            }
        });

        // Uses a checkable selector drawable as the checkbox's left icon.
        optionBinding.checkAllCb.setCompoundDrawablesWithIntrinsicBounds(DrawableFactory.createCheckableSelector(mContext), null, null, null);
        optionBinding.checkAllCb.setOnClickListener(this::onSelectAllClick);
        // Sets the starting state, which is normally an empty counter and a disabled delete
        // button.
        updateOptionBar();
    }

    @SuppressLint("CheckResult")
    public void recordVisit(final NewsEntity article, final int position) {
        RetrofitManager.getInstance().getApi().postArticleVisit(article.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.length() != 0) {
                            try {
                                if ("success".equals(response.getString("status"))) {
                                    article.setViews(article.getViews() + 1);
                                    notifyItemChanged(position);
                                    ArticleViewCache.increaseViews(mContext, article.getId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
