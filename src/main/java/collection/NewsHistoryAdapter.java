/*
 * Shows news history rows in one of three layouts, chosen from each entity's thumbnail, followed
 * by one footer row that shows the load state. In OPTION_MANAGER mode a row click is passed to the
 * supplied callback. In any other mode, a click toggles the row's id in selectedIds, and a bottom
 * popup bar offers select-all and deletion of the selection through the presenter. On the history
 * page, a long press asks for confirmation and deletes that single entity through the presenter.
 * recordArticleVisit reports a visit and, on a success status, raises the row's local view count.
 */
package collection;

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

import app.analytics.ArticleUiUtils;
import app.data.ArticleViewCache;
import app.paging.BaseListAdapter;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;
import app.utils.DensityUtils;
import app.utils.NumberFormatter;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.NewsImage1ItemBinding;
import com.gh.gamecenter.databinding.NewsImage2ItemBinding;
import com.gh.gamecenter.databinding.NewsImage3ItemBinding;
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import history.ManageOption;

import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import ui.events.ViewEventCallback;

import ui.progress.ProgressStateView;

import viewholder.NewsImage1ViewHolder;
import viewholder.NewsImage2ViewHolder;
import viewholder.NewsImage3ViewHolder;

public class NewsHistoryAdapter extends BaseListAdapter<NewsEntity> {

    public ViewEventCallback clickListener; // 点击事件
    public ManageOption manageMode = ManageOption.OPTION_MANAGER; // 管理模式，默认非多选
    /**
     * Ids of checked rows. The binders read it for each row's check icon, updateOptionBar reads it
     * for the count and button state, and the delete button hands it to the presenter.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Non-null from showOptionPopup until setManageMode returns to OPTION_MANAGER, which dismisses
     * it and sets it to null.
     */
    public PopupWindow popupWindow;
    /**
     * Null until the first popup, then replaced by each showOptionPopup and never cleared, so
     * updateOptionBar keeps writing to the last bar even after it is dismissed.
     */
    public PopupHistoryOptionBinding optionBinding;
    public HistoryPresenter presenter;

    public NewsHistoryAdapter(Context context, HistoryPresenter presenter,
                              ViewEventCallback callback) {
        super(context);
        this.presenter = presenter;
        this.clickListener = callback;
    }
    @Override
    public boolean areItemsTheSame(NewsEntity oldItem, NewsEntity newItem) {
        // A null or empty old id never matches, so such rows always count as different items; a
        // null new id also gives false through equals.
        return !TextUtils.isEmpty(oldItem.getId()) && oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(NewsEntity oldItem, NewsEntity newItem) {
        // Contents count as the same whenever view counts match, whatever other fields differ.
        return oldItem.getViews() == newItem.getViews();
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the data is the footer row added by getItemCount.
        if (position == items.size()) {
            return 14;
        }
        NewsEntity entity = items.get(position);
        // Type 8 is the single-image row, used when there is no thumbnail and as the fallback.
        // Type 9 needs a "4x3" thumbnail with exactly three images, and 10 is any "3x1" thumbnail.
        // For example, "4x3" with two images gives 8.
        if (entity.getThumbnail() == null) {
            return 8;
        } else if ("4x3".equals(entity.getThumbnail().getType()) && entity.getThumbnail().getImages() != null
                && entity.getThumbnail().getImages().size() == 3) {
            return 9;
        } else if ("3x1".equals(entity.getThumbnail().getType())) {
            return 10;
        }
        return 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each data layout sends its click events to handleItemClick; type 14 builds the footer
        // from refresh_footerview, and an unknown type yields null.
        switch (viewType) {
            case 8:
                return new NewsImage1ViewHolder(NewsImage1ItemBinding.inflate(inflater, parent, false), new ViewEventCallback() {
                    @Override
                    public <T> void onViewEvent(View view, int position, T data) {
                        handleItemClick(view, position, (NewsEntity) data);
                    }
                });
            case 9:
                return new NewsImage2ViewHolder(NewsImage2ItemBinding.inflate(inflater, parent, false), new ViewEventCallback() {
                    @Override
                    public <T> void onViewEvent(View view, int position, T data) {
                        handleItemClick(view, position, (NewsEntity) data);
                    }
                });
            case 10:
                return new NewsImage3ViewHolder(NewsImage3ItemBinding.inflate(inflater, parent, false), new ViewEventCallback() {
                    @Override
                    public <T> void onViewEvent(View view, int position, T data) {
                        handleItemClick(view, position, (NewsEntity) data);
                    }
                });
            case 14:
                return new ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false));
            default:
                return null;
        }
    }

    /**
     * In OPTION_MANAGER mode the click goes to the screen's callback; otherwise the row's id is
     * toggled in the selection, the bar is refreshed and only that row is rebound.
     */
    public final void handleItemClick(View item, final int position, NewsEntity entity) {
        if (manageMode == ManageOption.OPTION_MANAGER) {
            clickListener.onViewEvent(item, position, entity);
        } else {
            // 多选
            if (selectedIds.contains(entity.getId())) {
                selectedIds.remove(entity.getId());
            } else {
                selectedIds.add(entity.getId());
            }
            updateOptionBar();
            notifyItemChanged(position);
        }
    }

    /**
     * Runs after the checkbox has toggled, so its new state decides: checked selects every loaded
     * item's id from scratch, and unchecked empties the selection.
     */
    private void toggleSelectAll(View view) {
        if (optionBinding.checkAllCb.isChecked()) {
            selectedIds.clear();
            for (NewsEntity person: items) {
                selectedIds.add(person.getId());
            }
        } else {
            selectedIds.clear();
        }
        updateOptionBar();
        // The range covers data rows only; the footer at items.size() is not rebound.
        notifyItemRangeChanged(0, items.size()); // 刷新所有条目
    }

    public static void doNothing() {}

    /**
     * Shows the confirmation and returns false, so the long click is reported as not consumed.
     */
    private boolean confirmDelete(RecyclerView.ViewHolder holder,
                                  NewsEntity entity,
                                  View v) {
        // Confirming deletes this entity through the presenter; cancelling runs doNothing.
        DialogHelper.showDialogWithCallbacks(
                holder.itemView.getContext(),
                "删除记录",
                "删除浏览记录将不可恢复，确定删除吗？",
                "确定",
                "取消",
                () -> { deleteEntity(entity); },
                NewsHistoryAdapter::doNothing
        );
        return false;
    }

    private void deleteEntity(NewsEntity entity) {
        presenter.deleteEntity(entity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 14:
                ProgressStateView progressStateView = (ProgressStateView) holder;
                progressStateView.resetPadding();
                // The footer reflects the adapter's loading, empty and failed flags.
                progressStateView.showStatus(loading, empty, failed);
                break;
            case 8:
                bindImage1ViewHolder((NewsImage1ViewHolder) holder, position);
                // Long-press deletion is attached after binding, and only for data rows.
                bindLongClick(holder, items.get(position));
                break;
            case 9:
                bindImage2ViewHolder((NewsImage2ViewHolder) holder, position);
                bindLongClick(holder, items.get(position));
                break;
            case 10:
                bindImage3ViewHolder((NewsImage3ViewHolder) holder, position);
                bindLongClick(holder, items.get(position));
                break;
            default:
                break;
        }
    }

    public final void bindLongClick(RecyclerView.ViewHolder holder, NewsEntity entity) {
        // Only rows on the history page get the delete-on-long-press listener.
        if (PageConstants.HISTORY_PAGE.equals(presenter.pageType)) {
            holder.itemView.setOnLongClickListener(v -> confirmDelete(holder, entity, v));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, not even the footer; otherwise one footer row
        // follows the data, so 5 items give 6 rows.
        return (items == null || items.isEmpty()) ? 0 : items.size() + 1;
    }

    /**
     * Posts a visit for the entity on the io scheduler; the reply is handled on the main thread.
     */
    public void recordArticleVisit(NewsEntity newsEntity, final int position) {
        RetrofitManager.getInstance().getApi().postArticleVisit(newsEntity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An empty JSON reply changes nothing.
                        if (response.length() != 0) {
                            try {
                                if ("success".equals(response.getString("status"))) {
                                    // On success the local count rises by one, the row at the
                                    // captured position is redrawn, and ArticleViewCache is
                                    // bumped; a missing status key lands in the catch.
                                    newsEntity.setViews(newsEntity.getViews() + 1);
                                    notifyItemChanged(position);
                                    ArticleViewCache.increaseViews(context, newsEntity.getId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Leaving multi-select clears the selection and dismisses the bar only when a popup exists.
     * Entering it shows the bar unless one is already showing. Every data row is then rebound so
     * that check icons appear or hide.
     */
    public void setManageMode(ManageOption mode) {
        this.manageMode = mode;
        if (mode == ManageOption.OPTION_MANAGER) {
            if (popupWindow != null) {
                selectedIds.clear();
                this.popupWindow.dismiss();
                this.popupWindow = null;
            }
        } else {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showOptionPopup();
            }
        }
        // 更新条目
        notifyItemRangeChanged(0, items.size());
    }

    public final void showOptionPopup() {
        // Each call builds a new binding and popup, replacing the references held in the fields.
        optionBinding = PopupHistoryOptionBinding.inflateWithoutParent(LayoutInflater.from(context));
        optionBinding.getRoot().setFocusable(true);
        optionBinding.getRoot().setFocusableInTouchMode(true);
        // The bar is full width and 56 dp high.
        popupWindow = new PopupWindow(optionBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(56f));
        // The context must be an AppCompatActivity; the popup is anchored to the bottom of its
        // decor view.
        View parent = ((AppCompatActivity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        optionBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count in the message is the selection size at click time.
                DialogHelper.showTwoButtonDialog(context, "是否删除" + selectedIds.size() + "条记录？",
                        "提示：删除记录将不可恢复", "删除", "取消",
                        this::confirmDeleteSelected, this::ignore, false, "", "");
            }

            private void confirmDeleteSelected() {
                // The presenter is called first; only then are the selection cleared and the bar
                // reset.
                presenter.deleteSelected(selectedIds);
                selectedIds.clear();
                updateOptionBar();
            }

            private void ignore() {

            }
        });
        optionBinding.checkAllCb.setCompoundDrawablesWithIntrinsicBounds(DrawableFactory.createCheckableSelector(context), null, null, null);
        // Clicking select-all runs toggleSelectAll, which reads the box's new checked state.
        optionBinding.checkAllCb.setOnClickListener(this::toggleSelectAll);
        // Brings the new bar in line with the current selection.
        updateOptionBar();
    }

    /**
     * Does nothing until the first popup has built optionBinding.
     */
    public final void updateOptionBar() {
        if (optionBinding == null) {
            return;
        }
        // Three selected shows "(3)"; with none selected the label is empty.
        optionBinding.selectNumTv.setText(selectedIds.isEmpty() ? "" : "(" + selectedIds.size() + ")");
        optionBinding.itemDelete.setBackground(ExtensionsKt.getDrawableRes(selectedIds.isEmpty() ? R.drawable.bg_shape_f5_radius_999 : R.drawable.download_button_normal_style));
        optionBinding.itemDelete.setTextColor(ExtensionsKt.getColorRes(selectedIds.isEmpty() ? R.color.text_instance : R.color.white));
        // The delete button is greyed out and disabled while nothing is selected.
        optionBinding.itemDelete.setEnabled(!selectedIds.isEmpty());
        // Select-all is checked when the selection size equals the loaded count, such as 4 of 4;
        // with no items and no selection it is also checked.
        optionBinding.checkAllCb.setChecked(selectedIds.size() == items.size());
    }

    /**
     * Binds a single-image row: thumbnail, select icon, title style, read count and type tag.
     */
    public final void bindImage1ViewHolder(NewsImage1ViewHolder holder, int pos) {
        final NewsEntity entity = items.get(pos);
        holder.setItem(entity);

        if (entity.getThumbnail() != null && entity.getThumbnail().getImages() != null) {
            // firstOrNull gives the first image, or null for an empty list; without a thumbnail or
            // image list, the placeholder resource is used.
            ImageUtils.u(holder.binding.thumbView, CollectionsKt.firstOrNull(entity.getThumbnail().getImages()));
        } else {
            ImageUtils.t(holder.binding.thumbView, R.drawable.message_image_placeholder);
        }

        // The select icon shows only outside OPTION_MANAGER mode and mirrors selectedIds.
        holder.binding.selectIv.setVisibility(manageMode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
        holder.binding.selectIv.setChecked(selectedIds.contains(entity.getId()));

        holder.binding.titleTv.setText(entity.getTitle());

        if (entity.isActive()) {
            // setFlags replaces every paint flag, so this also clears a strike-through left by a
            // recycled inactive row.
            holder.binding.titleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.title));
        } else {
            // Inactive entities get strike-through and the hint color; anti-aliasing is not set in
            // this flag set.
            holder.binding.titleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.hint));
        }

        int views = entity.getViews();
        // A zero count hides the label; any other count is shown through formatCountWan.
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(
                    String.format(Locale.getDefault(), "阅读  %s", NumberFormatter.formatCountWan(views)));
        }

        // The tag style depends on type, priority and row position.
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, entity.getType(), entity.getPriority(), pos);
    }

    /**
     * Binds the three-image row, sizing all three thumbs from the screen width on every bind.
     */
    public final void bindImage2ViewHolder(NewsImage2ViewHolder holder, int position) {
        final NewsEntity entity = items.get(position);
        holder.setItem(entity);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Three thumbs share the screen width minus 56 dp at a 4:3 ratio. For example, 1080 px at
        // 3x density gives (1080 - 168) / 3 = 304 px wide and 228 px high.
        int width = (outMetrics.widthPixels - DensityUtils.dpToPx(context, 56)) / 3;
        int height = (int) (3 * width / 4f);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, height);
        holder.binding.thumb1View.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, height);
        // The second and third thumbs each sit 8 dp after the previous one.
        params2.leftMargin = DensityUtils.dpToPx(context, 8);
        holder.binding.thumb2View.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(width, height);
        params3.leftMargin = DensityUtils.dpToPx(context, 8);
        holder.binding.thumb3View.setLayoutParams(params3);

        holder.binding.selectIv.setVisibility(manageMode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
        holder.binding.selectIv.setChecked(selectedIds.contains(entity.getId()));

        holder.binding.titleTv.setText(entity.getTitle());

        if (entity.isActive()) {
            holder.binding.titleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.title));
        } else {
            holder.binding.titleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.hint));
        }

        if (entity.getThumbnail() != null && entity.getThumbnail().getImages() != null) {
            // getOrNull passes null for any of the three slots the image list lacks; with no
            // thumbnail these views are not touched here.
            ImageUtils.u(holder.binding.thumb1View, CollectionsKt.getOrNull(entity.getThumbnail().getImages(), 0));
            ImageUtils.u(holder.binding.thumb2View, CollectionsKt.getOrNull(entity.getThumbnail().getImages(), 1));
            ImageUtils.u(holder.binding.thumb3View, CollectionsKt.getOrNull(entity.getThumbnail().getImages(), 2));
        }

        int views = entity.getViews();
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(
                    String.format(Locale.getDefault(), "阅读  %s", NumberFormatter.formatCountWan(views)));
        }

        ArticleUiUtils.setTagStyle(holder.binding.typeTv, entity.getType(), entity.getPriority(), position);
    }

    /**
     * Binds the wide "3x1" row, passing a maximum width along with the first image.
     */
    public final void bindImage3ViewHolder(NewsImage3ViewHolder holder, int position) {
        final NewsEntity entity = items.get(position);
        holder.setItem(entity);

        holder.binding.titleTv.setText(entity.getTitle());

        if (entity.isActive()) {
            holder.binding.titleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.title));
        } else {
            holder.binding.titleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.hint));
        }

        holder.binding.selectIv.setVisibility(manageMode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
        holder.binding.selectIv.setChecked(selectedIds.contains(entity.getId()));

        if (entity.getThumbnail() != null && entity.getThumbnail().getImages() != null) {
            // For example, 1080 px at 3x density gives 1080 - 120 = 960 px.
            int maxWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 40f);
            ImageUtils.D(holder.binding.thumbView, CollectionsKt.firstOrNull(entity.getThumbnail().getImages()), maxWidth);
        } else {
            ImageUtils.t(holder.binding.thumbView, R.drawable.message_image_placeholder);
        }

        int views = entity.getViews();
        // As in the other rows, a zero count hides the read label.
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(
                    String.format(Locale.getDefault(), "阅读  %s", NumberFormatter.formatCountWan(views)));
        }

        // The tag is styled the same way as in the other two layouts.
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, entity.getType(), entity.getPriority(), position);
    }
}
