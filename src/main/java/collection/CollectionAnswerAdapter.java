/*
 * Shows answer entities from a view model in a RecyclerView, followed by a single footer row that
 * reports the loading, network-error or end-of-list state. The view model's type picks the source
 * label that clicks pass on, and only the history type gets long-press delete. Calling
 * setOptionMode with a non-manager mode shows checkboxes and a bottom popup. In that mode, taps
 * toggle ids in selectedIds, the popup's delete and select-all buttons act on that list, and
 * updateBottomBar keeps the popup's count, button and check in step. In the manager mode, taps
 * open answer or question detail and mark unread answers as read on the server.
 */
package collection;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

import account.UserSession;

import app.analytics.CollectionManager;
import com.gh.gamecenter.qa.answer.CommunityAnswerItemViewHolder;
import app.paging.BaseListAdapter;
import app.paging.LoadType;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;
import app.utils.DensityUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import com.gh.common.syncpage.ISyncAdapterHandler;

import history.ManageOption;

import java.util.ArrayList;

import app.utils.ToastUtils2;

import ui.events.ViewEventCallback;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import kotlin.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionAnswerAdapter extends BaseListAdapter<AnswerEntity> implements ISyncAdapterHandler {
    public AnswerViewModel viewModel;
    public ViewEventCallback loadMoreListener;
    public String source;
    public ManageOption optionMode = ManageOption.OPTION_MANAGER;

    public CollectionAnswerAdapter(Context context, AnswerViewModel viewModel, ViewEventCallback loadMoreListener,String source) {
        super(context);
        this.viewModel = viewModel;
        this.loadMoreListener = loadMoreListener;
        this.source = source;
    }

    /**
     * Maps a row to its answer id and entity; a position at or past the item count, such as the
     * footer at items.size(), yields null.
     */
    @Override
    @Nullable
    public Pair<String, Object> getSyncData(int position) {
        if (position >= items.size()) {
            return null;
        } else {
            AnswerEntity selected = items.get(position);
            return new Pair<>(selected.getId(), selected);
        }
    }

    @Override
    public int getItemCount() {
        // Reserves one extra slot for the footer, so 3 answers give 4 rows with the footer at
        // position 3; a null or empty list shows no rows at all, not even the footer.
        return items != null && !items.isEmpty() ? (items.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer (101) and every other row is an answer (100); these codes
        // must match the cases in onCreateViewHolder and onBindViewHolder.
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 100:
                final CommunityAnswerItemViewHolder communityAnswerViewHolder = (CommunityAnswerItemViewHolder) holder;
                AnswerEntity entity = items.get(position);
                String from;
                if (CollectionAnswerFragment.TYPE_COLLECTION.equals(viewModel.getType())) {
                    from = "我的收藏-回答列表";
                } else if (CollectionAnswerFragment.TYPE_HISTORY.equals(viewModel.getType())) {
                    from = "浏览记录-回答列表";
                    communityAnswerViewHolder.itemView.setOnLongClickListener(view -> onItemLongClick(holder,entity,view));
                } else {
                    from = "插入回答-收藏回答列表";
                }
                // The offset switches between 40 and 76 with the mode, which is why setOptionMode
                // rebinds every row after a mode change.
                communityAnswerViewHolder.getBinding().imageContainer.setOffset(optionMode == ManageOption.OPTION_MANAGER ? 40 : 76);
                communityAnswerViewHolder.bindAnswer(entity,source,from);
                communityAnswerViewHolder.getBinding().selectIv.setVisibility(optionMode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
                // The check state is rebuilt from selectedIds on every bind, so a recycled row
                // never keeps another answer's selection.
                communityAnswerViewHolder.getBinding().selectIv.setChecked(selectedIds.contains(entity.getId()));
                // The label is copied into a final local because the click lambdas below capture
                // it.
                String finalFrom = from;
                // The current adapter position is read at click time and used for notifyItemChanged.
                holder.itemView.setOnClickListener(view -> onItemClick(entity, finalFrom,holder.getAdapterPosition(),view));
                communityAnswerViewHolder.getBinding().questionTitle.setOnClickListener(view -> onQuestionClick(entity, finalFrom, view));
                break;
            case 101:
                FooterViewHolder footerView = (FooterViewHolder) holder;
                footerView.resetPadding();
                // The footer state comes from the base adapter's loading, error and end flags.
                footerView.showState(isLoading, isNetworkError, isOver);
                break;
            default:
        }
    }

    private boolean onItemLongClick(RecyclerView.ViewHolder holder,AnswerEntity entity, View view) {
        // Confirming removes the answer through the view model, and cancelling runs a no-op;
        // returning true consumes the long press so no click follows it.
        DialogHelper.showTwoButtonDialog(holder.itemView.getContext(), "删除记录", "删除浏览记录将不可恢复，确定删除吗？",
                "确定", "取消", () -> deleteAnswer(entity), CollectionAnswerAdapter::emptyActionB, false, "", "");
        return true;
    }

    /**
     * In manager mode, an active answer opens its detail and an inactive one offers to remove the
     * favourite. In both cases an unread answer is first marked read locally and redrawn, then
     * reported with the network call on the io scheduler and its result on the main thread. In any
     * other mode, the tap toggles the answer's id in selectedIds and refreshes the popup and the
     * row.
     */
    private void onItemClick(AnswerEntity gameEntity,String from,int position, View view) {
        if (optionMode == ManageOption.OPTION_MANAGER) {
            if (gameEntity.isActive()) {
                mContext.startActivity(NewQuestionDetailActivity.getAnswerIntent(mContext, gameEntity.getQuestions().getId(), gameEntity.getId(), source, from, ""));
            } else {
                showCancelCollectDialog(gameEntity.getId());
            }
            if (!gameEntity.getRead()) {
                gameEntity.setRead(true);
                notifyItemChanged(position);
                viewModel.api.readFavoriteAnswer(UserSession.getInstance().getUserId(), gameEntity.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AnswerResponse());
            }
        } else {
            if (selectedIds.contains(gameEntity.getId())) {
                selectedIds.remove(gameEntity.getId());
            } else {
                selectedIds.add(gameEntity.getId());
            }
            updateBottomBar();
            notifyItemChanged(position);
        }
    }

    /**
     * The view model owns the list, so removal goes through it rather than editing items here.
     */
    private void deleteAnswer(AnswerEntity entity) {
        viewModel.removeAnswer(entity);
    }

    /**
     * The question title opens the question only in manager mode; in select mode the tap does
     * nothing here.
     */
    private void onQuestionClick(AnswerEntity entity, String from, View view) {
        if (optionMode == ManageOption.OPTION_MANAGER) {
            Questions questions = entity.getQuestions();
            mContext.startActivity(NewQuestionDetailActivity.getIntent(mContext, questions.getId(), source, from, ""));
        }
    }

    /**
     * On success, the list is fully reloaded so the unfavourited answer disappears; on failure,
     * only a toast is shown and the list is left unchanged.
     */
    private void cancelCollect(String answerId) {
        CollectionManager.INSTANCE.cancelCollection(answerId, CollectionManager.CollectionType.ANSWER, new CollectionManager.CollectionListener() {
            @Override
            public void onSuccess() {
                toast.ToastUtils.showToast(mContext, R.string.collection_cancel);
                viewModel.loadData(LoadType.REFRESH);
            }

            @Override
            public void onError() {
                toast.ToastUtils.showToast(mContext, R.string.collection_cancel_failure);
            }
        });
    }

    /**
     * Shown when a tapped answer is no longer active; confirming runs cancelCollect, and the other
     * button does nothing.
     */
    public final void showCancelCollectDialog(final String answerId) {
        DialogHelper.showTwoButtonDialog(mContext, "提示", "内容已被删除，是否取消收藏？", "取消收藏", "暂不",
                () -> {
                    cancelCollect(answerId);
                }, CollectionAnswerAdapter::emptyActionA, false, "", "");
    }

    /**
     * Holds the ids chosen in select mode. Toggling in onItemClick and clearing before select-all
     * keep each id in it at most once.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * Non-null while select mode's bottom bar exists; setOptionMode dismisses it and sets it back
     * to null.
     */
    public PopupWindow popupWindow;
    public PopupHistoryOptionBinding popupBinding;


    /**
     * Inflates a new bar on each call, 56dp high and anchored to the bottom of the activity's
     * decor view, so mContext must be an AppCompatActivity or the cast throws.
     */
    public final void showOptionPopup() {
        popupBinding = PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext));
        popupBinding.getRoot().setFocusable(true);
        popupBinding.getRoot().setFocusableInTouchMode(true);

        popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(56F));
        popupWindow.showAtLocation(((AppCompatActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        popupBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            private void deleteSelected() {
                // The selection is handed to the view model before it is cleared, because clearing
                // first would pass that same list empty.
                viewModel.removeAnswersByIds(selectedIds);
                selectedIds.clear();
                updateBottomBar();
            }

            public static void cancelDelete() {
            }

            @Override
            public void onClick(View view) {
                // The title embeds the count, so 3 selected rows ask "是否删除3条记录？".
                DialogHelper.showTwoButtonDialog(mContext, "是否删除" + selectedIds.size() + "条记录？", "提示：删除记录将不可恢复",
                        "删除", "取消", this::deleteSelected, () -> cancelDelete(), false, "", "");
            }
        });

        popupBinding.checkAllCb.setCompoundDrawablesWithIntrinsicBounds(DrawableFactory.createCheckableSelector(mContext), null, null, null);
        popupBinding.checkAllCb.setOnClickListener(this::onSelectAllClick);


        // Brings the new bar's count, delete button and select-all check in line with the current
        // selection.
        updateBottomBar();

    }


    /**
     * By the time this runs, the click has already toggled the checkbox. Checked selects every
     * loaded answer, and unchecked clears the selection; all answer rows are then rebound.
     */
    private void onSelectAllClick(View view) {
        if (popupBinding.checkAllCb.isChecked()) {
            selectedIds.clear();
            for (AnswerEntity item : items) {
                selectedIds.add(item.getId());
            }
        } else {
            selectedIds.clear();
        }
        updateBottomBar();
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * Entering manager mode clears the selection and dismisses the bar if one exists. Any other
     * mode shows the bar unless it is already showing. Every answer row is rebound either way, so
     * offsets and checkboxes follow the new mode.
     */
    public void setOptionMode(ManageOption optionMode) {
        this.optionMode = optionMode;
        if (optionMode == ManageOption.OPTION_MANAGER) {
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

        notifyItemRangeChanged(0, items.size());

    }

    public final void updateBottomBar() {
        if (popupBinding == null) {
            return;
        }
        // The counter reads "(2)" for two selections and is empty when nothing is selected.
        popupBinding.selectNumTv.setText(selectedIds.isEmpty() ? "" : "(" + selectedIds.size() + ")");
        popupBinding.itemDelete.setBackground(selectedIds.isEmpty() ? ExtensionsKt.toDrawable( R.drawable.bg_shape_f5_radius_999, mContext) : ExtensionsKt.toDrawable(R.drawable.download_button_normal_style, mContext));
        popupBinding.itemDelete.setTextColor(selectedIds.isEmpty() ? ExtensionsKt.toColor(R.color.text_instance, mContext) : ExtensionsKt.toColor(R.color.white, mContext));
        // The delete button is styled and enabled only when at least one answer is selected.
        popupBinding.itemDelete.setEnabled(!selectedIds.isEmpty());

        // Select-all is checked when the selection size equals the item count, which includes the
        // case where both are 0.
        popupBinding.checkAllCb.setChecked(selectedIds.size() == items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Answer rows bind a community answer layout, and the footer forwards its view events to
        // loadMoreListener; an unknown type returns null.
        switch (viewType) {
            case 100:
                View communityAnswerView = inflater.inflate(R.layout.community_answer_item, parent, false);
                return new CommunityAnswerItemViewHolder(CommunityAnswerItemBinding.bind(communityAnswerView));
            case 101:
                return new FooterViewHolder(inflater.inflate(R.layout.refresh_footerview, parent, false), loadMoreListener::onViewEvent);
            default:
                return null;
        }
    }

    /**
     * No-op used as the dismiss action of the cancel-favourite dialog.
     */
    public static void emptyActionA() {
    }

    /**
     * No-op used as the cancel action of the long-press delete dialog.
     */
    public static void emptyActionB() {
    }
}
