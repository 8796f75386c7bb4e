/*
 * Shows the current user's answer drafts as a list with one footer row at the end, and handles
 * opening, editing and deleting each draft. Rows come from mEntityList, which the base list
 * adapter fills through updateList. getItemCount adds one slot for the footer, and getItemViewType
 * gives that last slot type 101 and every other slot type 100. Tapping a row opens the answer
 * editor, tapping the title opens the question, and the delete button asks for confirmation before
 * calling the server. After a delete succeeds, the shared ListViewModel reloads from the first
 * page, and the footer reads its loading state from that same model.
 */
package com.gh.gamecenter.qa.myqa;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.OnListClickListener;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.databinding.AnswerDraftItemBinding;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.qa.answer.edit.AnswerEditActivity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.Questions;
import com.gh.gamecenter.QuestionsDetailActivity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

class MyDraftAdapter extends ListAdapter<AnswerEntity> {

    /**
     * Receives the footer's clicks; it is handed to FooterViewHolder.
     */
    private OnListClickListener listener;
    /**
     * Reloads the list after a delete and gives the footer its state.
     */
    private ListViewModel listViewModel;
    /**
     * Passed on as the source tag when a question's detail page is opened.
     */
    private String sourceTag;

    MyDraftAdapter(Context context, String sourceTag, OnListClickListener listener, ListViewModel listViewModel) {
        super(context);
        this.listener = listener;
        this.listViewModel = listViewModel;
        this.sourceTag = sourceTag;
    }

    @Override
    protected boolean areItemsTheSame(AnswerEntity oldItem, AnswerEntity newItem) {
        // Two drafts are the same row only when the old one has a non-empty id equal to the new
        // one's, so drafts without an id never match and are always treated as new rows.
        return !TextUtils.isEmpty(oldItem.getId()) && oldItem.getId().equals(newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(AnswerEntity oldItem, AnswerEntity newItem) {
        // Content counts as unchanged only when both are the same object, so any freshly loaded
        // instance is redrawn.
        return oldItem == newItem;
    }

    @Override
    protected void updateList(List<AnswerEntity> list) {
        if (list != null && mEntityList != null) {
            if (list.size() == mEntityList.size()) {
                // 数量不变时直接替换数据并整体刷新
                mEntityList = new ArrayList<>(list);
                notifyDataSetChanged();
                return;
            }
        }
        // A change in size, or a null on either side, goes through the base adapter's update
        // instead of the full redraw above.
        super.updateList(list);
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is always the footer: with 3 drafts getItemCount is 4, so position 3 gets
        // type 101 and positions 0 to 2 get type 100.
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100) {
            View view = mLayoutInflater.inflate(R.layout.answer_draft_item, parent, false);
            AnswerDraftItemBinding itemBinding = AnswerDraftItemBinding.bind(view);
            return new AnswerDraftViewHolder(itemBinding);
        } else if (viewType == 101) {
            View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(footerView, listener);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 100) {
            AnswerDraftViewHolder answerDraftViewHolder = (AnswerDraftViewHolder) holder;
            AnswerEntity entity = mEntityList.get(position);

            AnswerDraftItemBinding binding = answerDraftViewHolder.getBinding();
            SimpleDraweeView imageView = binding.draftImage;
            binding.setEntity(entity);
            List<String> imageList = entity.getImages();
            // Shows the first image whose URL does not contain ".gif". For [a.gif, b.jpg], index 0
            // is skipped and b.jpg is shown; for [a.gif], the last index is reached and the view
            // is hidden. Visibility is set on every path because holders are reused between rows.
            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).contains(".gif")) {
                        // 直到最后一个图片都不满足条件，就隐藏图片（可能全都是.gif的图片）
                        if (i == imageList.size() - 1) {
                            imageView.setVisibility(View.GONE);
                        }
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        ImageUtils.display(imageView, imageList.get(i));
                        break;
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
            }

            // 点击事件
            binding.draftQuestionTitle.setOnClickListener(v -> openQuestionDetail(entity, v));
            binding.draftDelete.setOnClickListener(v -> showDeleteDialog(entity, v));
            // A tap anywhere else on the row opens the editor for this draft.
            answerDraftViewHolder.itemView.setOnClickListener(v -> openEditAnswer(entity, v));
        } else if (viewType == 101) {
            FooterViewHolder holder1 = (FooterViewHolder) holder;
            holder1.initLayout();
            // The footer shows the adapter's current loading, network-error and end-of-list flags.
            holder1.bindState(listViewModel, mIsLoading, mIsNetworkError, mIsOver);
        }
    }

    /**
     * 打开问题详情
     */
    private void openQuestionDetail(AnswerEntity entity, View v) {
        Questions questions = entity.getQuestions();
        // Opens the question this draft answers, passing sourceTag and a fixed page label.
        mContext.startActivity(QuestionsDetailActivity.getIntent(mContext, questions.getId(), sourceTag, "我的问答-我的草稿"));
    }

    /**
     * 显示提示框
     */
    private void showDeleteDialog(AnswerEntity entity, View v) {
        DialogUtils.showAlertDialog(mContext, "警告",
                "确定要删除回答草稿吗？删除之后不可恢复",
                "确定", "取消", () -> {
                    // Only the confirm button deletes; cancel has no action.
                    onDeleteConfirmed(entity);
                }, null);
    }

    /**
     * 用户确定删除，删除回答草稿
     */
    private void onDeleteConfirmed(AnswerEntity entity) {
        deleteDraft(entity);
    }

    /**
     * 编辑回答内容
     */
    private void openEditAnswer(AnswerEntity entity, View v) {

        Questions questions = entity.getQuestions();
        // Opens the editor on this draft with the question's id and title, the draft id, the flag
        // true and the community name.
        Intent intent = AnswerEditActivity.Companion.getIntent(mContext, questions.getId(),
                questions.getTitle(), entity.getId(), true, entity.getCommunityName());
        mContext.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer only when there is data; a null or empty list gives 0, so
        // the footer is not shown either.
        return mEntityList != null && !mEntityList.isEmpty() ? mEntityList.size() + 1 : 0;
    }


    /**
     * 删除回答草稿
     */
    private void deleteDraft(AnswerEntity entity) {
        // The delete is sent with the logged-in user's id and the draft's id. It runs on the io
        // scheduler and delivers on the main thread, so the callbacks can touch the UI.
        String id = UserManager.getInstance().getUserId();
        RetrofitManager.getInstance(mContext)
                .getApi()
                .deleteAnswerDrafts(id, entity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        onDeleteSuccess(response);
                    }

                    public void onDeleteSuccess(ResponseBody response) {
                        // Refreshing from the first page reloads the whole list instead of
                        // removing the row locally.
                        listViewModel.load(LoadType.REFRESH);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // An HTTP failure only shows a toast and leaves the list as it was.
                        Utils.toast(mContext, R.string.loading_network_error);
                    }
                });
    }
}
