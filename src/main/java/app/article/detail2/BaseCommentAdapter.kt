package app.article.detail2

import android.view.View
import app.comment2.CommentActionListener
import app.tracking.DialogHelper
import com.gh.gamecenter.feature.entity.CommentEntity

open class BaseCommentAdapter(
    fragment: BaseListFragment<CommentEntity, out BaseCollectionViewModel<CommentEntity>>,
    open val viewModel: BaseCommentViewModel,
    loadMoreView: LoadMoreView) : CommentAdapter(fragment, viewModel, loadMoreView) {

    var completed = false

    /**
     * Appends a header row after the current items; the id built from VIEW_TYPE_CHIPS marks this
     * entry as the chips header rather than a real comment.
     */
    override fun addOrSwitchHeader(md5: String) {
        val entity = CommentEntity(id = VIEW_TYPE_CHIPS.toString())
        md5.let {
            entity.md5 = it
        }
        dataList.add(entity)
        // dataList.size is read after the add, so the position passed is one past the new entry's
        // index.
        notifyItemChanged(dataList.size)
    }

    class CommentItemViewHolder {
       companion object {
           /**
            * Routes a comment menu option by its exact label text; a label matching no branch does
            * nothing.
            */
           class CommentOptionListener(private val view: View, private val viewModel: BaseCommentViewModel, private val comment: CommentEntity, private val deleteCallBack: ((CommentEntity) -> Unit)?): CommentActionListener {
               override fun onCommentAction(entity: CommentEntity, option: String) {
                   when (option) {
                       "采纳" -> {
                           // Accepting, pinning, unpinning and deleting each ask for confirmation
                           // first; the dialogs centre both title and content.
                           DialogHelper.buildAlertDialog(view.context, "提示", "确定采纳该评论？", "确认", "取消", ReloadCommentAction(viewModel, comment),
                               config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                       }
                       "取消采纳" -> {
                           // Withdrawing acceptance runs at once, with no dialog.
                           viewModel.acceptComment(viewModel.questionId, comment, false)
                       }
                       "加精选" -> {
                           showFeatureDialogStatic(comment, view.context, viewModel, true)
                       }
                       "取消精选" -> {
                           showFeatureDialogStatic(comment, view.context, viewModel, false)
                       }
                       "置顶" -> {
                           DialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论置顶？",
                               "确认", "取消", PinTopAction(view, viewModel, comment),
                               config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))

                       }

                       "取消置顶" -> {
                           DialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论取消置顶？",
                               "确认", "取消", UnpinCommentAction(viewModel, comment),
                               config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))

                       }

                       "删除评论" -> {
                           // The dialog text warns that every reply under the comment is deleted
                           // along with it.
                           DialogHelper.buildAlertDialog(view.context, "提示", "删除评论后，评论下所有的回复都将被删除",
                               "删除", "取消", DeleteCommentAction(viewModel, comment, deleteCallBack),
                               config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))

                       }

                   }
               }
           }
            /**
             * Handles the same pin, unpin and delete labels with inline actions; accept and
             * featured labels fall through and do nothing here.
             */
            class CommentOptionDispatcher(private val view: View,
                                          private val viewModel: BaseCommentViewModel,
                                          private val comment: CommentEntity,
                                          private val deleteCallBack: ((CommentEntity) -> Unit)?) : CommentActionListener {
                override fun onCommentAction(entity: CommentEntity, option: String) {
                    when (option) {
                        "置顶" -> {
                            DialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论置顶？",
                                "确认", "取消", {
                                   requestCommentStatusStatic(view.context, viewModel, comment, false)
                                },
                                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                        }
                        "删除评论" -> {
                            DialogHelper.buildAlertDialog(
                                view.context,
                                "提示",
                                "删除评论后，评论下所有的回复都将被删除",
                                "删除",
                                "取消",
                                {
                                    viewModel.deleteComment(comment) {
                                        // A null callback is skipped; it only runs once
                                        // deleteComment calls back.
                                        deleteCallBack ?.invoke(comment)
                                    }
                                },
                                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                            )
                        }
                        "取消置顶" -> {
                            DialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论取消置顶？",
                            "确认", "取消", {
                                // A null comment id is sent as an empty string, and only a
                                // successful update reloads the list.
                                viewModel.updateCommentTop(comment.id ?: "", false, false) { success, error ->
                                    if (success) {
                                        viewModel.refresh()
                                    }
                                }
                            },
                            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                        }
                    }
                }
            }
        }
    }

}
