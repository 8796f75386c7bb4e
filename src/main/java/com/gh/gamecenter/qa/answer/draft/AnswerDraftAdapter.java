/*
 * Shows the current user's answer drafts with a footer row after the last draft. Each row shows a
 * thumbnail, opens its question, deletes the draft after confirmation, or, when tapped, edits it.
 * Deletion calls the draft API on an IO thread, then asks the shared ListViewModel to refresh from
 * the first page. Editing first passes a storage permission check. Inside AnswerDraftActivity it
 * only sets RESULT_OK and closes; elsewhere it opens the answer editor in draft or edit mode.
 */
package com.gh.gamecenter.qa.answer.draft;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.OnListClickListener;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PermissionHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.databinding.AnswerDraftItemBinding;
import account.UserSession;
import com.gh.gamecenter.qa.answer.edit.AnswerEditActivity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.qa.myqa.AnswerDraftViewHolder;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

class AnswerDraftAdapter extends ListAdapter<AnswerEntity> {

    private OnListClickListener listener;
    private String entrance;
    private ListViewModel viewModel;

    AnswerDraftAdapter(Context context, String entrance, OnListClickListener listener, ListViewModel viewModel) {
        super(context);
        this.listener = listener;
        this.viewModel = viewModel;
        this.entrance = entrance;
    }

    @Override
    protected boolean areItemsTheSame(AnswerEntity oldItem, AnswerEntity newItem) {
        // Null or empty ids never match, so such drafts are always treated as different items.
        return !TextUtils.isEmpty(oldItem.getId()) && oldItem.getId().equals(newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(AnswerEntity oldItem, AnswerEntity newItem) {
        // Reference equality: only the very same object counts as unchanged, so any fresh object
        // from a reload is rebound.
        return oldItem == newItem;
    }

    @Override
    protected void updateList(List<AnswerEntity> list) {
        // If the new list has the same size as the current one, the base update is skipped and the
        // list is copied and fully rebound. For example, 5 drafts replaced by 5 takes this path,
        // while 5 becoming 4 after a delete goes to super.updateList.
        if (list != null && dataList != null && list.size() == dataList.size()) {
            dataList = new ArrayList<>(list);
            notifyDataSetChanged();
            return;
        }
        super.updateList(list);
    }

    // The last position holds the footer
    @Override
    public int getItemViewType(int position) {
        // With 3 drafts getItemCount is 4, so position 3 is type 101 (footer) and positions 0 to 2
        // are type 100.
        if (position == getItemCount() - 1) {
            return 101;
        }
        return 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 100:
                View view = mLayoutInflater.inflate(R.layout.answer_draft_item, parent, false);
                return new AnswerDraftViewHolder(AnswerDraftItemBinding.bind(view));
            case 101:
                View footer = mLayoutInflater.inflate(R.layout.listview_footer_normal, parent, false);
                return new FooterViewHolder(footer, this);
        }

        // Only 100 and 101 come from getItemViewType, so this null is reached only for other view
        // types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 100:
                AnswerDraftViewHolder answerViewHolder = (AnswerDraftViewHolder) holder;
                final AnswerEntity answer = dataList.get(position);
                AnswerDraftItemBinding draftItemBinding = answerViewHolder.getBinding();
                SimpleDraweeView draweeView = draftItemBinding.draftThumb;
                List<String> list = answer.getImages();
                // Show the first non-gif image, hide the thumbnail when there is none
                if (list.size() > 0) {
                    // For ["a.gif", "b.jpg"], i=0 is a gif but not the last entry, so the loop
                    // continues and i=1 shows b.jpg. For ["a.gif"] alone, i=0 is also the last
                    // entry, so the thumbnail is hidden. ".gif" is matched anywhere in the string.
                    for (int i = 0; i < list.size(); i++) {
                        String image = list.get(i);
                        String gif = ".gif";
                        if (!image.contains(gif)) {
                            draweeView.setVisibility(View.VISIBLE);
                            ImageUtils.display(draweeView, list.get(i));
                            break;
                        } else if (i == list.size() - 1) {
                            draweeView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    draweeView.setVisibility(View.GONE);
                }

                draftItemBinding.draftQuestion.setOnClickListener(v -> openQuestionDetail(answer, v));

                draftItemBinding.draftDelete.setOnClickListener(v -> showDeleteDialog(answer, v));

                // A tap on the whole row goes through the storage permission check and then to
                // editDraft.
                answerViewHolder.itemView.setOnClickListener(v -> onDeleteClick(answer, v));

                break;
            case 101:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The footer retry calls viewModel.load, and the adapter's current loading,
                // failure and end flags decide what the footer shows.
                footerViewHolder.bindLoadState(viewModel::load, isLoading, isLoadFailed, isLoadOver);
                break;
        }
    }

    private void openQuestionDetail(AnswerEntity answer, View v) {
        Questions questions = answer.getQuestions();
        // Passes this adapter's entrance and a fixed path label to the question detail screen.
        mContext.startActivity(NewQuestionDetailActivity.getIntent(mContext, questions.getId(), entrance, "我的问答-我的草稿"));
    }

    private void showDeleteDialog(AnswerEntity answer, View v) {
        // Only the confirm button leads to deletion; the cancel action is null.
        DialogUtils.showAlertDialog(mContext, "警告", "确定要删除回答草稿吗？删除之后不可恢复",
                "确定", "取消", () -> confirmDelete(answer), null);
    }

    private void confirmDelete(AnswerEntity answer) {
        deleteDraft(answer);
    }

    private void onDeleteClick(AnswerEntity answer, View v) {
        PermissionHelper.checkStoragePermission(mContext, () -> editDraft(answer));
    }

    private void editDraft(AnswerEntity answer) {
        // When the list sits inside AnswerDraftActivity, choosing a draft just returns RESULT_OK
        // and closes it; no draft data is put in the result here.
        if (mContext instanceof AnswerDraftActivity) {
            ((AnswerDraftActivity) mContext).setResult(Activity.RESULT_OK);
            ((AnswerDraftActivity) mContext).finish();
        } else {
            // An empty answer id opens the editor on the draft by its own id; otherwise the editor
            // opens the existing answer for editing.
            if (answer.getAnswerId().isEmpty()) {
                mContext.startActivity(AnswerEditActivity.Companion.getDraftIntent(mContext, answer.getQuestions(), answer.getId(),
                        true, answer.getCommunityName()));
            } else {
                mContext.startActivity(AnswerEditActivity.Companion.getEditIntent(mContext, answer.getAnswerId(), answer.getQuestions(),
                        "", answer.getCommunityName(), true, true));
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list gives 0, so no footer shows; otherwise one extra position holds
        // the footer.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    private void deleteDraft(AnswerEntity answerEntity) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views and the view model.
        RetrofitManager.getInstance(mContext).getApi().deleteAnswerDrafts(UserSession.getInstance().getUserId(),
                answerEntity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        onDeleteSuccess(response);
                    }

                    void onDeleteSuccess(ResponseBody response) {
                        // After a successful delete the row is not removed locally; the whole list
                        // is reloaded with LoadType.REFRESH.
                        viewModel.load(LoadType.REFRESH);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // On HTTP failure only a toast is shown and the list stays as it was.
                        Utils.toast(mContext, R.string.delete_error);
                    }
                });
    }
}
