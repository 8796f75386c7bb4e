/*
 * Shows a list of answers from favorites or browsing history, based on the view model's type, and
 * adds a footer row at the end. The list has two modes. In manager mode, a tap opens an answer or
 * its question. In selection mode, a tap adds or removes the answer's ID in selectedIds.
 * setOptionMode moves between the modes and shows or dismisses a popup bar at the bottom of the
 * screen. The bar's select-all box and delete button act on selectedIds, and updateOptionBar keeps
 * the bar's count, button style and check state in step with that list. Deletions and read marks
 * go to AnswerViewModel, which changes the list it publishes.
 */
package com.gh.gamecenter.collection;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CollectionManager;

import com.gh.gamecenter.R;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.qa.answer.CommunityAnswerItemViewHolder;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import app.tracking.DialogHelper;

import app.utils.DensityUtils;

import app.ui.widget.DrawableFactory;

import java.util.ArrayList;

import kotlin.Pair;

import com.gh.gamecenter.listener.ItemClickListener;

import app.paging.LoadType;

import history.ManageOption;

import sync.SyncAdapter;

import toast.ToastUtils;

public class AnswerAdapter extends BaseListAdapter<AnswerEntity> implements SyncAdapter {
    public AnswerViewModel viewModel;
    public ItemClickListener footerListener;
    public String entrance;

    public ManageOption optionMode = ManageOption.OPTION_MANAGER;
    /**
     * IDs ticked in selection mode. It is cleared when the mode returns to manager while a popup
     * exists, and after a confirmed delete.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Both stay null until showOptionBar runs. popupWindow is set back to null on leaving
     * selection mode, but popupBinding is not.
     */
    public PopupHistoryOptionBinding popupBinding;
    public PopupWindow popupWindow;

    public AnswerAdapter(Context context, AnswerViewModel viewModel, ItemClickListener footerListener, String entrance) {
        super(context);
        this.viewModel = viewModel;
        this.footerListener = footerListener;
        this.entrance = entrance;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position. With 3 answers, getItemCount is 4, so
        // position 3 gets type 101 and positions 0 to 2 get type 100.
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows at all, footer included. Otherwise there is one extra
        // row for the footer.
        if (items != null && !items.isEmpty()) {
            return items.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                View view = inflater.inflate(R.layout.community_answer_item, parent, false);
                return new CommunityAnswerItemViewHolder(CommunityAnswerItemBinding.bind(view));
            case 101:
                return new FooterViewHolder(inflater.inflate(R.layout.footerview, parent, false), footerListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                CommunityAnswerItemViewHolder itemHolder = (CommunityAnswerItemViewHolder) holder;
                final AnswerEntity entity = items.get(position);
                // This default page label is kept when the type is neither collection nor history,
                // for example the collection_answer type. It is passed on to bindAnswer and to the
                // activities opened from this row.
                String pageName = "插入回答-收藏回答列表";
                if (AnswerFragment.TYPE_COLLECTION.equals(viewModel.getType())) {
                    pageName = "我的收藏-回答列表";
                } else if (AnswerFragment.TYPE_HISTORY.equals(viewModel.getType())) {
                    pageName = "浏览记录-回答列表";
                    // Only history rows get a long-press delete. The lambda returns true, so the
                    // long press is consumed whatever showDeleteDialog returns.
                    itemHolder.itemView.setOnLongClickListener((v) -> {
                        showDeleteDialog(holder, entity, v);
                        return true;
                    });
                }

                // The image offset and the visibility of the select box both follow optionMode.
                // Rows are rebound with notifyItemRangeChanged whenever the mode changes.
                itemHolder.getBinding().imageContainer.setOffset(optionMode == ManageOption.OPTION_MANAGER ? 40f : 76f);
                itemHolder.bindAnswer(entity, entrance, pageName);
                itemHolder.getBinding().selectIv.setVisibility(optionMode == ManageOption.OPTION_MANAGER ? View.GONE : View.VISIBLE);
                // The check state is rebuilt from selectedIds on every bind. For this reason, each
                // toggle calls notifyItemChanged instead of setting the box directly.
                itemHolder.getBinding().selectIv.setChecked(selectedIds.contains(entity.getId()));

                final String finalPageName = pageName;
                // getAdapterPosition is read when the click happens, not when the row is bound, so
                // it reflects moves made since binding.
                holder.itemView.setOnClickListener((v) -> openAnswer(entity, finalPageName, holder.getAdapterPosition(), v));
                itemHolder.getBinding().questionTitle.setOnClickListener(v -> openQuestion(entity, finalPageName, v));
                break;
            case 101:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.resetPadding();
                footerHolder.showState(isLoading, isNetworkError, isOver);
                break;
        }
    }

    private void removeAnswer(AnswerEntity entity) {
        viewModel.removeAnswer(entity);
    }

    /**
     * Removal happens only through the confirm button. The cancel action does nothing, so the row
     * stays.
     */
    private boolean showDeleteDialog(RecyclerView.ViewHolder holder, AnswerEntity entity, View v) {
        DialogHelper.showTwoButtonDialog(
                holder.itemView.getContext(),
                "删除记录",
                "删除浏览记录将不可恢复，确定删除吗？",
                "确定",
                "取消",
                () -> removeAnswer(entity),
                () -> {},
                false,
                "",
                "");
        return false;
    }

    /**
     * In manager mode, an active answer opens its detail page, and an inactive one asks whether to
     * cancel the favorite. In both cases an unread answer is then marked read. In selection mode,
     * the tap only toggles the answer's ID.
     */
    private void openAnswer(AnswerEntity entity, String pageName, int position, View view) {
        if (optionMode == ManageOption.OPTION_MANAGER) {
            if (entity.isActive()) {
                mContext.startActivity(NewQuestionDetailActivity.getAnswerIntent(mContext, entity.getQuestion().getId(), entity.getId(), entrance, pageName, ""));
            } else {
                confirmCollectionRestore(entity.getId());
            }
            // 查看后标记为已读
            if (!entity.getRead()) {
                entity.setRead(true);
                // The local flag and the redraw happen at once, without waiting for the server
                // call in markAnswerRead.
                notifyItemChanged(position);
                viewModel.markAnswerRead(entity.getId());
            }
        } else {
            // This is a toggle. With selectedIds holding [a], tapping a empties the list, and
            // updateOptionBar then disables the delete button.
            if (selectedIds.contains(entity.getId())) {
                selectedIds.remove(entity.getId());
            } else {
                selectedIds.add(entity.getId());
            }
            updateOptionBar();
            notifyItemChanged(position);
        }
    }

    private void openQuestion(AnswerEntity entity, String pageName, View view) {
        // In selection mode, a tap on the title is ignored.
        if (optionMode == ManageOption.OPTION_MANAGER) {
            Questions question = entity.getQuestion();
            mContext.startActivity(NewQuestionDetailActivity.getIntent(mContext, question.getId(), entrance, pageName, ""));
        }
    }

    private void cancelCollection(String answerId) {
        CollectionManager.INSTANCE.cancelCollection(answerId, CollectionManager.CollectionType.ANSWER, new CollectionManager.CollectionListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(mContext, R.string.collection_cancel);
                // 刷新
                viewModel.loadData(LoadType.REFRESH);
            }

            @Override
            public void onError() {
                ToastUtils.showToast(mContext, R.string.collection_cancel_failure);
            }
        });
    }

    private void onSelectAll(View view) {
        // The box's checked state has already flipped when this listener runs. Checked fills
        // selectedIds with the ID of every loaded item, and unchecked empties it.
        if (popupBinding.checkAllCb.isChecked()) {
            selectedIds.clear();
            for (AnswerEntity entity : items) {
                selectedIds.add(entity.getId());
            }
        } else {
            selectedIds.clear();
        }
        updateOptionBar();
        // Only answer rows are rebound; the footer at position items.size() is left out.
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * 设置列表模式
     */
    public void setOptionMode(ManageOption optionMode) {
        this.optionMode = optionMode;
        // Leaving selection mode clears the selection and tears down the bar. Entering it builds a
        // new bar unless one is already showing.
        if (this.optionMode == ManageOption.OPTION_MANAGER) {
            if (popupWindow != null) {
                selectedIds.clear();
                popupWindow.dismiss();
                popupWindow = null;
            }
        } else {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showOptionBar();
            }
        }
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * 更换删除按钮样式、全选 CheckBox 状态
     */
    public final void updateOptionBar() {
        if (this.popupBinding == null) {
            return;
        }
        // With 3 selected, the text is "(3)". With none selected, it is blank and the delete
        // button is disabled.
        popupBinding.selectNumTv.setText(selectedIds.isEmpty() ? "" : "(" + selectedIds.size() + ")");
        popupBinding.itemDelete.setBackground(ExtensionsKt.toDrawable(selectedIds.isEmpty() ? R.drawable.rectangle_corner_20_stroke_c3c4cc_solid_dbdbdb : R.drawable.rectangle_corner_40_com_blue, mContext));
        popupBinding.itemDelete.setTextColor(ExtensionsKt.toColor(selectedIds.isEmpty() ? R.color.text_secondary : R.color.white, mContext));
        popupBinding.itemDelete.setEnabled(!selectedIds.isEmpty());
        // The select-all box is checked only when the number of selected IDs equals the number of
        // loaded items.
        popupBinding.checkAllCb.setChecked(selectedIds.size() == items.size());
    }

    /**
     * 收藏的回答已被删除
     *
     * @param answerId 回答ID
     */
    public final void confirmCollectionRestore(String answerId) {
        DialogHelper.showTwoButtonDialog(
                mContext,
                "提示",
                "内容已被删除，是否取消收藏？",
                "取消收藏",
                "暂不",
                () -> cancelCollection(answerId),
                () -> {
                },
                false,
                "",
                "");
    }

    public final void showOptionBar() {
        // Each call inflates a new binding and window. mContext must be an AppCompatActivity, or
        // the cast below throws ClassCastException.
        this.popupBinding = PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext));
        popupBinding.getRoot().setFocusable(true);
        popupBinding.getRoot().setFocusableInTouchMode(true);
        // The bar spans the full width, is 56dp tall, and is anchored to the bottom of the
        // activity's decor view.
        popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(56f));
        popupWindow.showAtLocation(((AppCompatActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        popupBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTwoButtonDialog(
                        mContext,
                        "是否删除" + selectedIds.size() + "条记录？",
                        "提示：删除记录将不可恢复",
                        "删除",
                        "取消",
                        () -> deleteSelected(),
                        () -> {
                        },
                        false,
                        "",
                        "");

            }

            private void deleteSelected() {
                // removeAnswers reads the IDs before returning, so clearing selectedIds afterwards
                // does not affect the deletion.
                viewModel.removeAnswers(selectedIds);
                selectedIds.clear();
                updateOptionBar();
            }
        });

        popupBinding.checkAllCb.setCompoundDrawablesWithIntrinsicBounds(DrawableFactory.createCheckableSelector(mContext), null, null, null);
        popupBinding.checkAllCb.setOnClickListener((v) -> onSelectAll(v));
        updateOptionBar();
    }

    @Override
    public Pair<String, Object> getSyncData(int position) {
        // The footer position, and any position past it, has no item and gives null.
        if (position >= items.size()) {
            return null;
        }

        AnswerEntity item = items.get(position);
        return new Pair<>(item.getId(), item);
    }
}
