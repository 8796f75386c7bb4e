package com.gh.gamecenter.qa.questions.newdetail

import app.tracking.checkReviewStatus as checkAuditStatus
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.entity.TopCommunityCategory
import com.gh.gamecenter.qa.questions.invite.QuestionsInviteActivity
import h8.ClipboardHelper
import helper.AnalyticsTracker

class NewQuestionDetailFragment : NewQuestionDetailBaseFragment<NewQuestionDetailViewModel>() {

    /**
     * lateinit: any action run before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: NewQuestionDetailViewModel

    class CommentActions {
        class TrackCommentInputClick(private val fragment: NewQuestionDetailFragment) : () -> Unit {
            override fun invoke() {
                fragment.openCommentPage()

                // Missing fields are sent as empty strings, and a missing community title falls
                // back to "综合论坛".
                AnalyticsTracker.logCommentAreaClick(
                    "click_comment_area_comment_input_box",
                    fragment.mViewModel.detail?.user?.name ?: "",
                    "提问帖",
                    fragment.mViewModel.detail?.content ?: "",
                    fragment.mViewModel.detail?.community?.name ?: "",
                    fragment.mViewModel.detail?.community?.title ?: "综合论坛",
                )
            }
        }
    }

    class MenuActions {
        class RefreshQuestionAction(private val fragment: NewQuestionDetailFragment) :
            () -> Unit {
            override fun invoke() {
                fragment.mBaseViewModel.refresh()
            }
        }

        class SelectCategoryAction(private val fragment: NewQuestionDetailFragment) :
            (TopCommunityCategory) -> Unit {
            override fun invoke(category: TopCommunityCategory) {
                fragment.mViewModel.updateTopCategory(category.id)
            }
        }

        class ToggleQuestionStateAction(
            private val fragment: NewQuestionDetailFragment,
            private val questionEntity: QuestionsDetailEntity
        ) : () -> Unit {
            override fun invoke() {
                // The new state is the inverse of the captured questionEntity, not of the current
                // mViewModel.detail, so a stale entity flips from an old value.
                fragment.mBaseViewModel.setSolved(!questionEntity.isSolved)
            }
        }

        class CopyQuestionContent(private val fragment: NewQuestionDetailFragment) : () -> Unit {
            override fun invoke() {
                // With no detail loaded, an empty string is copied.
                val content = fragment.mViewModel.detail?.content ?: ""
                ClipboardHelper.copyToClipboard(content)
            }
        }

        class OpenEditorIfAllowedAction(private val fragment: NewQuestionDetailFragment) :
            () -> Unit {
            override fun invoke() {
                // Only acts when the question currently has a top answer
                if (fragment.mViewModel.detail?.topAnswer != null) {
                    // Despite the class name, this cancels the top answer; with no detail loaded,
                    // topAnswer is null and nothing happens.
                    fragment.mViewModel.cancelTopAnswer()
                }
            }
        }
    }

    class ExitActions {
        class FinishActivityAction(private val fragment: NewQuestionDetailFragment) :
            () -> Unit {
            override fun invoke() {
                fragment.requireActivity().finish()
            }
        }
    }

    class StartInviteAction(private val fragment: NewQuestionDetailFragment, private val entity: QuestionsDetailEntity) :
        () -> Unit {
        override fun invoke() {
            fragment.startActivity(
                QuestionsInviteActivity.createIntent(
                    fragment.requireContext(),
                    entity,
                    fragment.getEntrance() + "+(问题详情)"
                )
            )
        }
    }

    class ShowQuestionDetailAction(private val fragment: NewQuestionDetailFragment) : () -> Unit {
        override fun invoke() {
            // The collect toggle and both tracking calls run only inside these nested callbacks,
            // so nothing happens unless both callbacks are invoked.
            fragment.openEntranceFromFragment("问题详情") {
                checkAuditStatus(fragment.mViewModel.detail?.title ?: "") {
                    fragment.mViewModel.toggleCollect()

                    AnalyticsTracker.logCommentAreaClick(
                        "click_comment_area_collect",
                        fragment.mViewModel.detail?.user?.name ?: "",
                        "提问帖",
                        fragment.mViewModel.detail?.content ?: "",
                        fragment.mViewModel.detail?.community?.name ?: "",
                        fragment.mViewModel.detail?.community?.title ?: "综合论坛",
                    )

                    // isCollected is read after toggleCollect() has been called, so this label
                    // reflects whatever state detail holds at that moment.
                    AnalyticsTracker.trackCollect(
                        fragment.mViewModel.detail?.user?.auth?.id ?: "",
                        fragment.mViewModel.detail?.content ?: "",
                        fragment.mViewModel.detail?.community?.name ?: "",
                        fragment.mViewModel.detail?.community?.title ?: "综合论坛",
                        fragment.mViewModel.detail?.questionType ?: "",
                        fragment.mViewModel.detail?.community?.game?.id ?: "",
                        "提问帖",
                        if (fragment.mViewModel.detail?.me?.isCollected == true) "已收藏" else "收藏"
                    )
                }
            }
        }
    }
}
