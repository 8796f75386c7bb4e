/*
 * Runs the screen where a user writes a new forum post or edits an existing one, in a rich editor
 * with a title field, a forum or game chooser, a sub-section, an activity label and tags.
 * createViewModel copies the article detail, draft and open-in-new-page flag from the launching
 * intent into the view model. onCreate binds the views and menu, wires listeners and calls
 * initObservers. initObservers takes one of four starts: a loaded article, an article id held by a
 * draft, a plain draft, or a new post seeded from intent extras. A handler tick every 15 seconds
 * auto-saves, save results come back through a LiveData keyed by SaveAction, and back presses go
 * through dispatchBackPressed and handleExitIntent to decide whether to ask before leaving.
 */
package com.gh.gamecenter.qa.article.edit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.gh.base.BaseRichEditorActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.ActivityCommunityArticleEditBinding;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.feature.entity.ArticleDraftEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.qa.article.draft.ArticleDraftActivity;
import com.gh.gamecenter.qa.dialog.ChooseForumActivity;
import com.gh.gamecenter.qa.editor.GameActivity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;

import account.UserSession;

import bbs.BbsType;

import app.utils.KeyboardAware;
import app.ui.KeyboardHelper;
import app.utils.TextChecker;

import app.fragment.tabs.MessageDialogFragment;

import app.lifecycle2.BaseRichEditorViewModel;

import core.AppExecutors;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.tracking.TextHelper;

import app.forum2.ActivityChooserDialog;
import app.forum2.ChooseSectionDialogFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.ErrorHelper;
import app.analytics.GameBbsTracker;

import keyboard.KeyboardUtils;
import app.utils.ToastUtils2;

import video.poster.VideoCoverEditFragment;

/**
 * Editor activity whose state (title, content, community, game, section, label, tags, draft,
 * detail) lives in ArticleEditViewModel. The activity mirrors that state into the views and writes
 * the title and html back before each save or enable check.
 */
public final class ArticleEditActivity extends BaseRichEditorActivity<ArticleEditViewModel> implements KeyboardAware {
    /**
     * Request code for the draft list. The code also passes and matches the literal 105 in
     * onSaveStatusChanged, onMenuItemClick and onActivityResult, so those places must change
     * together with this value.
     */
    public static final int REQUEST_DRAFT = 105;
    public static final int MAX_AUTO_RETRY = 3;
    @NotNull
    public static final String ANSWER_DRAFT_CHANGE_TAG = "ANSWER_DRAFT_CHANGE_TAG";
    @NotNull
    public static final String ARTICLE_POSTED_TAG = "ARTICLE_POSTED_TAG";
    /**
     * Auto-save interval in milliseconds. initObservers and handleMessageInternal schedule the
     * tick with the literal 15000L rather than this constant.
     */
    public static final int AUTO_SAVE_DELAY = 15000;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Both menu items are looked up in onCreate from the menu_answer_post resource. Any access
     * before that goes through the uninitialized-property check and throws.
     */
    public MenuItem menuDraft;
    public MenuItem menuPost;
    @Nullable
    public MessageDialogFragment dialog;
    @Nullable
    public DialogHelper.AlertDialogHolder confirmDialog;
    /**
     * Counts successful AUTO saves that showed no toast. It ranges from 0 to 3 and is reset to 0
     * on the save that shows the toast.
     */
    public int autoSaveCount;
    /**
     * Reassigned to a new instance every time updateForumInfo replaces the fragment in
     * tagsContainer.
     */
    @Nullable
    public ArticleTagsSelectFragment tagFragment;
    /**
     * Assigned in onCreate right after super.onCreate. Every reader below checks it and throws an
     * uninitialized-property exception if a callback runs before that point.
     */
    public ActivityCommunityArticleEditBinding binding;

    /**
     * The post button is never disabled here, only dimmed: full opacity when canPublish() is true,
     * 0.6 otherwise. canPublish reads the title and content that refreshSteps has just written
     * into the view model, which is why refreshSteps calls this after a delay.
     */
    public static final void updatePostButtonAlpha(ArticleEditActivity activity) {
        boolean readyToPost = activity.getViewModel().canPublish();
        MenuItem menuPost = activity.menuPost;
        if (menuPost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMenuPost");
            menuPost = null;
        }
        View actionView = menuPost.getActionView();
        if (actionView != null) {
            actionView.setAlpha(readyToPost ? 1.0F : 0.6F);
        }
    }

    /**
     * Toolbar back button. It records a cancel event with the forum kind, community id, label
     * name, the original-checkbox state and the quote counts, then hands over to onBackPressed so
     * the usual exit checks run.
     */
    public static final void onBackClick(ArticleEditActivity activity, View view) {
        // Three cases: an empty bbs type gives an empty label; "game_bbs" gives the first label;
        // any other non-empty type gives the second.
        String bbsTypeName = activity.getViewModel().getBbsType().length() > 0
                ? Intrinsics.areEqual(activity.getViewModel().getBbsType(), "game_bbs") ? "\u6e38\u620f\u8bba\u575b" : "\u7efc\u5408\u8bba\u575b" : "";
        GameBbsTracker tracker = GameBbsTracker.INSTANCE;
        CommunityEntity community = activity.getViewModel().getCommunity();
        String communityId;
        if (community == null || (communityId = community.getId()) == null) {
            communityId = "";
        }
        ActivityLabelEntity label = activity.getViewModel().getActivityLabel();
        String labelName;
        if (label == null || (labelName = label.getLabelName()) == null) {
            labelName = "";
        }
        tracker.trackQuotePostEvent("click_article_cancel", communityId, bbsTypeName, labelName,
                activity.getOriginalCheckBox().isChecked(), activity.getViewModel().getQuoteCount());
        SensorsBridge.trackEventArgs("ArticleCancelclick");
        activity.onBackPressed();
    }

    public static final void onForumClick(ArticleEditActivity activity, View view) {
        activity.chooseTarget();
    }

    /**
     * A label belongs to a community, so one must be chosen first. With no community, or a
     * community whose id is the empty string, the user gets a toast and the forum or game chooser
     * instead. A community whose id is null still passes this check.
     */
    public static final void onActivityLabelClick(ArticleEditActivity activity, View view) {
        if (activity.getViewModel().getCommunity() != null) {
            CommunityEntity community = activity.getViewModel().getCommunity();
            CharSequence communityId;
            // emptyId is true only for a non-null id of length 0. A null community or null id
            // leaves it false.
            boolean emptyId = community != null && (communityId = community.getId()) != null && communityId.length() == 0;
            if (!emptyId) {
                long delay;
                // When the keyboard is up it is hidden first, and the dialog opens 200 ms later so
                // it does not appear while the keyboard is still closing. With no keyboard the
                // delay is 0.
                if (activity.getKeyboardShown()) {
                    KeyboardUtils.hideKeyboard(activity);
                    delay = 200L;
                } else {
                    delay = 0L;
                }
                AppExecutors.mainExecutor().postDelayed(() -> showActivityLabelDialog(activity), delay);
                return;
            }
        }
        ToastUtils2.toast("\u8bf7\u5148\u9009\u62e9\u8bba\u575b");
        activity.chooseTarget();
    }

    /**
     * Opens the activity-label picker for the article location, scoped to the current community id
     * ("" if none). It passes the identifier of the label already chosen, or null.
     */
    public static final void showActivityLabelDialog(ArticleEditActivity activity) {
        ActivityChooserDialog.Companion companion = ActivityChooserDialog.Companion;
        ActivityChooserDialog.BbsLocation location = ActivityChooserDialog.BbsLocation.BBS_ARTICLE;
        CommunityEntity community = activity.getViewModel().getCommunity();
        String communityId;
        if (community == null || (communityId = community.getId()) == null) {
            communityId = "";
        }
        ActivityLabelEntity label = activity.getViewModel().getActivityLabel();
        companion.show(activity, location, communityId, label != null ? label.getIdentifier() : null, "editorActivity");
    }

    /**
     * Same keyboard-then-delay sequence as the label click: 200 ms after hiding the keyboard,
     * otherwise immediately.
     */
    public static final void onSectionClick(ArticleEditActivity activity, View view) {
        long delay;
        if (activity.getKeyboardShown()) {
            KeyboardUtils.hideKeyboard(activity);
            delay = 200L;
        } else {
            delay = 0L;
        }
        AppExecutors.mainExecutor().postDelayed(() -> showSectionDialog(activity), delay);
    }

    /**
     * Both ids fall back to "" when no community or no section is set. The moderator flag is taken
     * from the view model, where checkModerator in refreshForumSection fills it.
     */
    public static final void showSectionDialog(ArticleEditActivity activity) {
        ChooseSectionDialogFragment.Companion companion = ChooseSectionDialogFragment.Companion;
        CommunityEntity community = activity.getViewModel().getCommunity();
        String communityId;
        if (community == null || (communityId = community.getId()) == null) {
            communityId = "";
        }
        ForumDetailEntity.Section section = activity.getViewModel().getSection();
        String sectionId;
        if (section == null || (sectionId = section.getId()) == null) {
            sectionId = "";
        }
        companion.show(activity, communityId, sectionId, activity.getViewModel().getModerator(), "editorActivity");
    }

    /**
     * Resets the section row to its empty look and text and drops the chosen section.
     * refreshForumSection triggers this by calling performClick on the clear icon.
     */
    public static final void onClearSectionClick(ArticleEditActivity activity, View view) {
        activity.updateSectionView(true);
        activity.getViewModel().setSection(null);
    }

    /**
     * A null value fails checkNotNull and throws. true sends the user to pick a forum or game
     * again; false does nothing.
     */
    public static final void onCommunityError(ArticleEditActivity activity, Boolean error) {
        Intrinsics.checkNotNull(error);
        if (error) {
            activity.chooseTarget();
        }
    }

    /**
     * Handles the outcome of saveDraft for each SaveAction. A failed EXIT or AUTO save does
     * nothing, so the user stays on the screen; a failed SKIP save shows a failure toast.
     */
    public static final void onSaveStatusChanged(ArticleEditActivity activity, Pair<SaveAction, Boolean> status) {
        if (status != null) {
            SaveAction action = status.getFirst();
            switch (action) {
                case EXIT:
                    if (status.getSecond()) {
                        // When an existing article is being edited, the current draft is returned
                        // to the caller as RESULT_OK (-1) under the ArticleDraftEntity key. For a
                        // new post no result is set. Either way the toast appears only if the view
                        // model asks for it.
                        if (activity.getViewModel().getArticleDetail() != null) {
                            Intent intent = new Intent();
                            intent.putExtra(ArticleDraftEntity.class.getSimpleName(), activity.getViewModel().getArticleDraft());
                            activity.setResult(-1, intent);
                            if (activity.getViewModel().isShowSaveToast()) {
                                ToastUtils2.showToast(activity, "\u5185\u5bb9\u5df2\u4fdd\u5b58\u81f3\u8349\u7a3f\u7bb1");
                            }
                        } else if (activity.getViewModel().isShowSaveToast()) {
                            ToastUtils2.showToast(activity, "\u5e16\u5b50\u5df2\u4fdd\u5b58\u5230\u8349\u7a3f\u7bb1");
                        }
                        // Posted after every successful EXIT save, before finishing, with the same
                        // string as ANSWER_DRAFT_CHANGE_TAG.
                        EventBus.getDefault().post(new EBReuse("ANSWER_DRAFT_CHANGE_TAG"));
                        activity.finish();
                    }
                    break;
                case AUTO:
                    // Only every fourth successful auto-save shows a toast
                    if (status.getSecond()) {
                        // Trace from 0: saves one to three raise the count to 1, 2 and 3 without a
                        // toast. On the fourth save the count is 3, so it is reset to 0 and the
                        // toast shows; the fifth save starts the cycle again at 1.
                        int count = activity.autoSaveCount;
                        if (count >= 3) {
                            activity.autoSaveCount = 0;
                            ToastUtils2.showToast(activity, "\u5e16\u5b50\u5df2\u4fdd\u5b58\u5230\u8349\u7a3f\u7bb1");
                            break;
                        }
                        activity.autoSaveCount = count + 1;
                    }
                    break;
                // SKIP saves come from the draft-list path. On success the draft list opens for
                // result 105, and whatever draft the user picks there is handled in
                // onActivityResult.
                case SKIP:
                    if (status.getSecond()) {
                        ToastUtils2.showToast(activity, "\u5e16\u5b50\u5df2\u4fdd\u5b58\u5230\u8349\u7a3f\u7bb1");
                        activity.startActivityForResult(ArticleDraftActivity.Companion.createIntent$default(ArticleDraftActivity.Companion,
                                activity, null, false, 6, null), 105);
                        break;
                    }
                    ToastUtils2.showToast(activity, "\u5e16\u5b50\u8349\u7a3f\u4fdd\u5b58\u5931\u8d25");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loads the draft html into the editor. The draft's content is then replaced by what the
     * editor reports back, so later comparisons against getHtml() in handleExitIntent start from
     * the editor's own form of the text.
     */
    public static final void onDraftContentLoaded(ArticleEditActivity activity, String content) {
        activity.setEditorHtml(content);
        ArticleDraftEntity draft = activity.getViewModel().getArticleDraft();
        if (draft != null) {
            String html = activity.getRichEditor().getHtml();
            Intrinsics.checkNotNullExpressionValue(html, "getHtml(...)");
            draft.setContent(html);
        }
    }

    /**
     * A null config leaves show null, and checkNotNull then throws. When the flag is true, an
     * already showing dialog only has its text updated, so repeated progress messages reuse one
     * dialog. When it is false, both the upload confirmation and the loading dialog are dismissed.
     */
    public static final void onLoadingStateChanged(ArticleEditActivity activity, MessageDialogFragment.MessageConfig config) {
        Boolean show;
        if (config != null) {
            show = config.isFlag();
        } else {
            show = null;
        }
        Intrinsics.checkNotNull(show);
        if (show) {
            DialogFragment dialogFragment = activity.dialog;
            boolean showing = true;
            Dialog shownDialog;
            // The dialog counts as showing only if the fragment exists, has a Dialog and that
            // Dialog reports isShowing().
            if (dialogFragment == null || (shownDialog = dialogFragment.getDialog()) == null || !shownDialog.isShowing()) {
                showing = false;
            }
            if (showing) {
                MessageDialogFragment messageDialog = activity.dialog;
                if (messageDialog != null) {
                    messageDialog.setMessage(config.getText());
                }
            } else {
                // The dismiss listener is the path to onLoadingDialogDismissed, which may ask
                // whether to abandon an upload still in progress.
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstanceCancelable(config.getText(), false);
                activity.dialog = messageDialog;
                if (messageDialog != null) {
                    messageDialog.showWithListener(activity.getSupportFragmentManager(), null, () -> onLoadingDialogDismissed(activity));
                }
            }
        } else {
            DialogHelper.BaseDialogHolder holder = activity.confirmDialog;
            if (holder != null) {
                holder.dismiss();
            }
            MessageDialogFragment messageDialog = activity.dialog;
            if (messageDialog != null) {
                messageDialog.dismiss();
            }
        }
    }

    /**
     * Runs when the loading dialog closes. It asks for confirmation only if an upload Disposable
     * exists and is not yet disposed; a finished or absent upload closes silently. Confirming runs
     * CloseCleanup for this activity.
     */
    public static final void onLoadingDialogDismissed(ArticleEditActivity activity) {
        if (activity.getViewModel().getUploadTask() != null) {
            BaseRichEditorViewModel viewModel = activity.getViewModel();
            io.reactivex.disposables.Disposable uploadTask;
            if (viewModel != null) {
                uploadTask = viewModel.getUploadTask();
            } else {
                uploadTask = null;
            }
            Intrinsics.checkNotNull(uploadTask);
            if (!uploadTask.isDisposed()) {
                // The holder is kept in confirmDialog so that onLoadingStateChanged can close it
                // once loading ends.
                activity.confirmDialog = DialogHelper.INSTANCE.buildAlertDialog(activity, "\u63d0\u793a",
                        "\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u786e\u5b9a\u53d6\u6d88\u5417\uff1f",
                        "\u786e\u5b9a", "\u53d6\u6d88", new CloseCleanup(activity), null, null, null,
                        new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
            }
        }
    }

    /**
     * Called by the rich editor on each change with its html. The placeholder shows only when all
     * four hold: no "<blockquote>", no "<img src", no plain text, and a video count of 0. Example:
     * html holding just an image tag hides it.
     */
    public static final void onEditorTextChanged(ArticleEditActivity activity, String text) {
        Intrinsics.checkNotNull(text);
        ActivityCommunityArticleEditBinding viewBinding = null;
        if (!StringsKt.contains(text, "<blockquote>", false) && !StringsKt.contains(text, "<img src", false)
                && TextUtils.isEmpty(activity.getRichEditor().getText())
                && activity.getViewModel().getQuoteCount().getVideoCount() == 0) {
            ActivityCommunityArticleEditBinding currentBinding = activity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                viewBinding = currentBinding;
            }
            viewBinding.articlePlaceholder.setVisibility(View.VISIBLE);
        } else {
            ActivityCommunityArticleEditBinding currentBinding = activity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                viewBinding = currentBinding;
            }
            viewBinding.articlePlaceholder.setVisibility(View.GONE);
        }
        // Each edit also pushes the title and html into the view model and refreshes the post
        // button.
        activity.refreshSteps();
    }

    /**
     * Touching the title closes the insert panel. Returning false leaves the event unconsumed, so
     * the EditText still handles the touch and can take focus.
     */
    public static final boolean onTitleTouch(ArticleEditActivity activity, View view, MotionEvent event) {
        activity.hideInsertPanel();
        return false;
    }

    /**
     * Formatting applies only to the body, so the font button is disabled while the title has
     * focus and enabled again when focus leaves.
     */
    public static final void onTitleFocusChange(ArticleEditActivity activity, View view, boolean hasFocus) {
        activity.setFontButtonEnabled(!hasFocus);
    }

    /**
     * Called once from onCreate after the views and listeners are ready. The branch order matters:
     * a detail from the intent wins, then a draft that names an article id, then a plain draft,
     * and only with none of these does the screen start a new post from the intent's community and
     * bbs type.
     */
    private final void initObservers() {
        LiveData data = getViewModel().getArticleDetailResult();
        // Result of loadArticle. A non-null detail is stored and copied into the editor; null
        // means the fetch failed and only a toast is shown.
        Function1<ArticleDetailEntity, Unit> detailCallback = entity -> {
            if (entity != null) {
                getViewModel().setArticleDetail(entity);
                loadDetailToEditor();
            } else {
                ToastUtils2.showToast(this, "\u83b7\u53d6\u5e16\u5b50\u8be6\u60c5\u5931\u8d25");
            }
            return Unit.INSTANCE;
        };
        data.observe(this, detail -> detailCallback.invoke((ArticleDetailEntity) detail));
        getViewModel().getSaveStatus().observe(this, status -> onSaveStatusChanged(this, status));
        getViewModel().getDraftContent().observe(this, content -> onDraftContentLoaded(this, content));
        getViewModel().getStateLiveData().observe(this, config -> onLoadingStateChanged(this, config));
        ExtensionsKt.observeLiveData(getViewModel().getErrorMessage(), this, (String message) -> {
            ErrorHelper.handleErrorJson(this, message, false, "\u53d1\u5e16\u5b50\uff08\u666e\u901a\uff09", "\u793e\u533a\u5b9e\u540d", "\u5e16\u5b50", "\u5185\u5bb9\u5b9e\u540d", null, () -> repostAfterError(this));
            return Unit.INSTANCE;
        });
        Handler handler = messageHandler;
        // Starts the first auto-save tick. handleMessageInternal re-posts message 1 after each
        // tick.
        handler.sendEmptyMessageDelayed(1, 15000L);
        // A detail passed in the intent means an existing article is being edited.
        // showRestoreDialog may first offer the server-side draft kept for that article.
        if (getViewModel().getArticleDetail() != null) {
            setNavigationTitle("\u4fee\u6539\u5e16\u5b50");
            showRestoreDialog();
        } else {
            ArticleDraftEntity draft = getViewModel().getArticleDraft();
            ActivityCommunityArticleEditBinding viewBinding = null;
            CharSequence articleId;
            if (draft != null) {
                articleId = draft.getArticleId();
            } else {
                articleId = null;
            }
            boolean emptyArticleId = articleId == null || articleId.length() == 0;
            String id = "";
            // A draft that carries a non-empty article id belongs to a published article. The
            // article is fetched by that id, and loadDetailToEditor runs when the detail observer
            // above receives it.
            if (!emptyArticleId && getViewModel().getArticleDetail() == null) {
                setNavigationTitle("\u4fee\u6539\u5e16\u5b50");
                ArticleEditViewModel viewModel = getViewModel();
                ArticleDraftEntity draft1 = getViewModel().getArticleDraft();
                if (draft1 != null) {
                    String draftArticleId = draft1.getArticleId();
                    if (draftArticleId != null) {
                        id = draftArticleId;
                    }
                }
                viewModel.loadArticle(id);
            } else if (getViewModel().getArticleDraft() != null) {
                setNavigationTitle("\u53d1\u5e03\u5e16\u5b50");
                restoreDraft();
            } else {
                setNavigationTitle("\u53d1\u5e03\u5e16\u5b50");
                getViewModel().setCommunity((CommunityEntity) getIntent().getParcelableExtra(CommunityEntity.class.getSimpleName()));
                BaseRichEditorViewModel viewModel = getViewModel();
                Intent intent = getIntent();
                String bbsType;
                if (intent != null) {
                    bbsType = intent.getStringExtra(BbsType.class.getSimpleName());
                } else {
                    bbsType = null;
                }
                // id is still "" in this branch, so a missing bbs type extra becomes the empty
                // string.
                viewModel.setBbsType(bbsType != null ? bbsType : id);
                if (getViewModel().getCommunity() != null) {
                    updateForumInfo();
                    refreshForumSection();
                    // A new post opened from a game forum keeps that forum: the chooser is
                    // disabled.
                    if (Intrinsics.areEqual(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
                        ActivityCommunityArticleEditBinding currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            currentBinding = null;
                        }
                        currentBinding.articleGameName.setEnabled(false);
                    }
                }
                ActivityCommunityArticleEditBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    viewBinding = currentBinding;
                }
                // For a new post the cursor starts in the title and the keyboard opens.
                viewBinding.articleEditTitle.requestFocus();
                KeyboardHelper.showKeyboard(this);
            }
        }
        // These two observers are registered after the start branch, for every start.
        getViewModel().getCommunityError().observe(this, error -> onCommunityError(this, error));
        // The section arrow and the whole section row are hidden when the community has no
        // sections, and shown otherwise.
        ExtensionsKt.observeLiveData(getViewModel().getSectionsLiveData(), this, (List<ForumDetailEntity.Section> sections) -> {
            ActivityCommunityArticleEditBinding viewBinding = this.binding;
            ActivityCommunityArticleEditBinding viewBinding1 = null;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                viewBinding = null;
            }
            ImageView arrowIv = viewBinding.arrowIv;
            Intrinsics.checkNotNullExpressionValue(arrowIv, "arrowIv");
            ExtensionsKt.goneIf(arrowIv, sections.isEmpty());
            ActivityCommunityArticleEditBinding viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                viewBinding1 = viewBinding2;
            }
            LinearLayout articleSectionContainer = viewBinding1.articleSectionContainer;
            Intrinsics.checkNotNullExpressionValue(articleSectionContainer, "articleSectionContainer");
            ExtensionsKt.goneIf(articleSectionContainer, sections.isEmpty());
            return Unit.INSTANCE;
        });
    }

    /**
     * Retry callback from the error handler. It re-runs the post menu click only once menuPost is
     * set, so it also passes through the 2-second click guard in onMenuItemClick.
     */
    private static void repostAfterError(ArticleEditActivity activity) {
        if (activity.menuPost != null) {
            MenuItem item = activity.menuPost;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMenuPost");
                item = null;
            }
            activity.onMenuItemClick(item);
        }
    }

    /**
     * Opens the forum chooser.
     */
    public static final void openChooseForum(ArticleEditActivity activity) {
        ChooseForumActivity.Companion.start2(activity, "\u793e\u533a");
    }

    /**
     * Returns true when the caller may go on (leave, or open the draft list) and false when a
     * dialog has taken over. With no draft, or a draft whose title and content are both empty, it
     * always returns true.
     */
    public final boolean handleExitIntent(SaveAction action) {
        ArticleDraftEntity draft = getViewModel().getArticleDraft();
        if (draft == null) {
            return true;
        }
        if (draft.getTitle().length() == 0 && draft.getContent().length() == 0) {
            return true;
        }
        SaveAction skip = SaveAction.SKIP;
        ActivityCommunityArticleEditBinding viewBinding = null;
        // SKIP (draft list): unsaved changes are saved in the background as AUTO and true is
        // returned at once, so the draft list opens without waiting for the save. That save counts
        // toward the AUTO toast cycle, not the SKIP handler.
        if (action == skip) {
            String title = draft.getTitle();
            ActivityCommunityArticleEditBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }
            // A change means the title text differs from the draft title, or the editor html
            // differs from the html last loaded into draftContent.
            if (!Intrinsics.areEqual(title, currentBinding.articleEditTitle.getText().toString())
                    || !Intrinsics.areEqual(getViewModel().getDraftContent().getValue(), getRichEditor().getHtml())) {
                ArticleEditViewModel viewModel = getViewModel();
                ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
                if (currentBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    viewBinding = currentBinding1;
                }
                viewModel.setTitle(viewBinding.articleEditTitle.getText().toString());
                getViewModel().setContent(getContentHtml());
                getViewModel().saveDraft(SaveAction.AUTO);
                return true;
            }
        } else if (action == SaveAction.EXIT) {
            String title = draft.getTitle();
            ActivityCommunityArticleEditBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                viewBinding = currentBinding;
            }
            if (!Intrinsics.areEqual(title, viewBinding.articleEditTitle.getText().toString())
                    || !Intrinsics.areEqual(getViewModel().getDraftContent().getValue(), getRichEditor().getHtml())) {
                showLeaveDialog();
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the view model's title and content equal to the screen so that canPublish and later
     * saves see current values. It is called from onCreate, from each title or body edit, and from
     * updateForumInfo.
     */
    public final void refreshSteps() {
        ArticleEditViewModel viewModel = getViewModel();
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        MenuItem item = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        viewModel.setTitle(currentBinding.articleEditTitle.getText().toString());
        getViewModel().setContent(getContentHtml());
        MenuItem postItem = this.menuPost;
        if (postItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMenuPost");
        } else {
            item = postItem;
        }
        View actionView = item.getActionView();
        if (actionView != null) {
            // The alpha update waits 100 ms on the action view's queue. If the post item has no
            // action view, no update happens.
            actionView.postDelayed(() -> updatePostButtonAlpha(this), 100L);
        }
    }

    /**
     * Builds the callback used when an activity label is chosen. A null entity clears the label
     * and restores the default text and primary colour. A non-null entity shows its name, or the
     * default text if the name is null, in the highlight colour.
     */
    public final Function1<ActivityLabelEntity, Unit> createLabelCallback() {
        return entity -> {
            getViewModel().setActivityLabel(entity);
            ActivityCommunityArticleEditBinding viewBinding = this.binding;
            ActivityCommunityArticleEditBinding viewBinding1 = null;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                viewBinding = null;
            }
            TextView activityTv = viewBinding.activityTv;
            String labelName;
            if (entity == null || (labelName = entity.getLabelName()) == null) {
                labelName = "\u6dfb\u52a0\u8bdd\u9898\u6807\u7b7e";
            }
            activityTv.setText(labelName);
            ActivityCommunityArticleEditBinding viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                viewBinding1 = viewBinding2;
            }
            TextView activityTv1 = viewBinding1.activityTv;
            int colorRes;
            if (entity != null) {
                colorRes = R.color.text_FA8500;
            } else {
                colorRes = R.color.text_primary;
            }
            activityTv1.setTextColor(ExtensionsKt.getColorWithContext(colorRes, this));
            return Unit.INSTANCE;
        };
    }

    /**
     * Returns the editor html with uploaded images pointing at their remote urls instead of local
     * files.
     */
    public final String getContentHtml() {
        String html = getRichEditor().getHtml();
        // Swap local image paths for their uploaded urls
        for (String key : getViewModel().getUrlMapping().keySet()) {
            // Example: with file prefix P and a mapping from "k" to "v", the text "<img
            // src=\"Pk\">" becomes "<img src=\"v\">". Each key is replaced across the whole
            // string, so repeated images are all rewritten. The replace is case-sensitive (false
            // for ignoreCase).
            html = html != null
                    ? StringsKt.replace(html, getFileUrlPrefix() + key, String.valueOf(getViewModel().getUrlMapping().get(key)),
                    false) : null;
        }
        Intrinsics.checkNotNull(html);
        return html;
    }

    /**
     * Wires the five clickable views to their handlers. It is called once from onCreate after
     * binding is set.
     */
    public final void bindClickListeners() {
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        ActivityCommunityArticleEditBinding viewBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        currentBinding.backBtn.setOnClickListener(view -> onBackClick(this, view));
        ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
        if (currentBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding1 = null;
        }
        currentBinding1.articleGameName.setOnClickListener(view -> onForumClick(this, view));
        ActivityCommunityArticleEditBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding2 = null;
        }
        currentBinding2.activityTv.setOnClickListener(view -> onActivityLabelClick(this, view));
        ActivityCommunityArticleEditBinding currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding3 = null;
        }
        currentBinding3.articleSectionName.setOnClickListener(view -> onSectionClick(this, view));
        ActivityCommunityArticleEditBinding currentBinding4 = this.binding;
        if (currentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            viewBinding = currentBinding4;
        }
        viewBinding.clearIv.setOnClickListener(view -> onClearSectionClick(this, view));
    }

    /**
     * Handles the periodic auto-save tick; message 1 is the only one used here.
     */
    @Override
    public void handleMessageInternal(@NotNull Message msg) {
        super.handleMessageInternal(msg);
        if (msg.what == 1) {
            ActivityCommunityArticleEditBinding currentBinding = this.binding;
            ActivityCommunityArticleEditBinding viewBinding = null;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }
            Editable text = currentBinding.articleEditTitle.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // Auto-save once there is a title and either text or an image
            autoSave:
            {
                // Example: a title of "  " trims to empty and skips the save. Title "Hi" with no
                // body text but html containing "<img src" saves. Title "Hi" with neither text nor
                // an image skips.
                if (!TextUtils.isEmpty(StringsKt.trim(text))) {
                    if (TextUtils.isEmpty(getRichEditor().getText())) {
                        String html = getRichEditor().getHtml();
                        Intrinsics.checkNotNullExpressionValue(html, "getHtml(...)");
                        if (!StringsKt.contains(html, "<img src", false)) {
                            break autoSave;
                        }
                    }
                    // While the editor reports a placeholder image, the tick skips saving and
                    // waits for the next one.
                    if (!getRichEditor().hasPlaceholderImage()) {
                        ArticleEditViewModel viewModel = getViewModel();
                        ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
                        if (currentBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        } else {
                            viewBinding = currentBinding1;
                        }
                        viewModel.setTitle(viewBinding.articleEditTitle.getText().toString());
                        getViewModel().setContent(getContentHtml());
                        getViewModel().saveDraft(SaveAction.AUTO);
                    }
                }
            }
            // The tick re-posts itself whether or not it saved.
            messageHandler.sendEmptyMessageDelayed(1, 15000L);
        }
    }

    /**
     * Runs before the views exist. Missing extras leave the detail and draft null and the original
     * flag false; initObservers later uses these values to choose how the screen starts.
     */
    @Override
    @NotNull
    public ArticleEditViewModel createViewModel() {
        setViewModel(ViewModelProviders.of(this).get(ArticleEditViewModel.class));
        getViewModel().setArticleDetail((ArticleDetailEntity) getIntent().getParcelableExtra(ArticleDetailEntity.class.getSimpleName()));
        getViewModel().setArticleDraft((ArticleDraftEntity) getIntent().getParcelableExtra(ArticleDraftEntity.class.getSimpleName()));
        getViewModel().setOriginal(getIntent().getBooleanExtra("openArticleInNewPage", false));
        return getViewModel();
    }

    /**
     * Re-applies the colours and backgrounds that depend on state (section chosen, label chosen,
     * community chosen) after a theme change, since static theming cannot know them.
     */
    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        updateSectionView(getViewModel().getSection() == null);
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        ActivityCommunityArticleEditBinding viewBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        currentBinding.activityTv.setTextColor(ExtensionsKt.getColorWithContext(getViewModel().getActivityLabel() != null ? R.color.text_FA8500
                : R.color.text_primary, this));
        ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
        if (currentBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding1 = null;
        }
        // With no community the forum row uses the highlighted primary look, as in the empty
        // section row; otherwise it uses the neutral rounded grey background.
        currentBinding1.selectForumContainer.setBackground(ExtensionsKt.getDrawableWithContext(getViewModel().getCommunity() == null
                ? R.drawable.button_round_primary_light : R.drawable.bg_shape_f5_radius_999, this));
        ActivityCommunityArticleEditBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            viewBinding = currentBinding2;
        }
        viewBinding.articleGameName.setTextColor(getViewModel().getCommunity() == null
                ? ExtensionsKt.getColorWithContext(R.color.text_theme, this)
                : ExtensionsKt.getColorWithContext(R.color.text_secondary, this));
    }

    /**
     * Resets the chosen section and then, if the community has a non-null id, reloads that
     * community's sections and moderator status. Callers run it after the community changes, so a
     * section from the previous forum is never kept.
     */
    public final void refreshForumSection() {
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        currentBinding.clearIv.performClick();
        CommunityEntity community = getViewModel().getCommunity();
        if (community != null) {
            String communityId = community.getId();
            if (communityId != null) {
                getViewModel().loadForumSections(communityId);
                getViewModel().checkModerator(communityId);
            }
        }
    }

    /**
     * Copies a draft into the screen and view model, then asks the view model to load the draft
     * html. That html arrives through draftContent and onDraftContentLoaded.
     */
    public final void restoreDraft() {
        ArticleDraftEntity draft = getViewModel().getArticleDraft();
        String draftId = null;
        CommunityEntity draftCommunity;
        if (draft != null) {
            draftCommunity = draft.getCommunity();
        } else {
            draftCommunity = null;
        }
        CharSequence communityId;
        if (draftCommunity != null) {
            communityId = draftCommunity.getId();
        } else {
            communityId = null;
        }
        // The draft's community replaces the current one only when both its id and name are
        // non-empty; otherwise the view model keeps whatever community it had.
        if (!(communityId == null || communityId.length() == 0)) {
            CharSequence communityName;
            if (draftCommunity != null) {
                communityName = draftCommunity.getName();
            } else {
                communityName = null;
            }
            if (!(communityName == null || communityName.length() == 0)) {
                ArticleEditViewModel viewModel = getViewModel();
                ArticleDraftEntity draft1 = getViewModel().getArticleDraft();
                viewModel.setCommunity(draft1 != null ? draft1.getCommunity() : null);
                CommunityEntity community = getViewModel().getCommunity();
                if (community != null) {
                    ArticleDraftEntity draft2 = getViewModel().getArticleDraft();
                    CommunityEntity community1;
                    CommunityEntity.CommunityGameEntity game;
                    String icon;
                    if (draft2 != null && (community1 = draft2.getCommunity()) != null && (game = community1.getGame()) != null) {
                        // The icon and subscript are taken from the community's game and written
                        // onto the community object, where updateForumInfo reads them.
                        icon = game.getDisplayIcon();
                    } else {
                        icon = null;
                    }
                    community.setIcon(icon);
                }
                CommunityEntity community2 = getViewModel().getCommunity();
                if (community2 != null) {
                    ArticleDraftEntity draft3 = getViewModel().getArticleDraft();
                    CommunityEntity community3;
                    CommunityEntity.CommunityGameEntity game;
                    String iconSubscript;
                    if (draft3 != null && (community3 = draft3.getCommunity()) != null && (game = community3.getGame()) != null) {
                        iconSubscript = game.getIconSubscript();
                    } else {
                        iconSubscript = null;
                    }
                    community2.setIconSubscript(iconSubscript);
                }
            }
        }
        ArticleDraftEntity draft4 = getViewModel().getArticleDraft();
        CharSequence tagActivityId;
        if (draft4 != null) {
            tagActivityId = draft4.getTagActivityId();
        } else {
            tagActivityId = null;
        }
        String emptyText = "";
        // The label is restored only when the draft has both a non-empty activity id and a
        // non-empty name.
        if (!(tagActivityId == null || tagActivityId.length() == 0)) {
            ArticleDraftEntity draft5 = getViewModel().getArticleDraft();
            CharSequence tagActivityName;
            if (draft5 != null) {
                tagActivityName = draft5.getTagActivityName();
            } else {
                tagActivityName = null;
            }
            if (!(tagActivityName == null || tagActivityName.length() == 0)) {
                ArticleEditViewModel viewModel = getViewModel();
                ArticleDraftEntity draft6 = getViewModel().getArticleDraft();
                String labelId;
                if (draft6 == null || (labelId = draft6.getTagActivityId()) == null) {
                    labelId = "";
                }
                ArticleDraftEntity draft7 = getViewModel().getArticleDraft();
                String labelName;
                if (draft7 == null || (labelName = draft7.getTagActivityName()) == null) {
                    labelName = "";
                }
                // Only id and name are passed; the mask 28 leaves the remaining constructor
                // arguments at their defaults.
                viewModel.setActivityLabel(new ActivityLabelEntity(labelId, labelName, null, null, false, 28, null));
                ActivityCommunityArticleEditBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding = null;
                }
                TextView activityTv = currentBinding.activityTv;
                ArticleDraftEntity draft8 = getViewModel().getArticleDraft();
                String shownName;
                if (draft8 == null || (shownName = draft8.getTagActivityName()) == null) {
                    shownName = "";
                }
                activityTv.setText(shownName);
                ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
                if (currentBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding1 = null;
                }
                currentBinding1.activityTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_FA8500, this));
            }
        }
        BaseRichEditorViewModel baseViewModel = getViewModel();
        ArticleDraftEntity draft9 = getViewModel().getArticleDraft();
        if (draft9 != null) {
            String type = draft9.getType();
            if (type != null) {
                emptyText = type;
            }
        }
        // A draft with no type sets the bbs type to "", which matches neither forum kind in
        // updateForumInfo.
        baseViewModel.setBbsType(emptyText);
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        EditText titleEdit = currentBinding.articleEditTitle;
        ArticleDraftEntity draft10 = getViewModel().getArticleDraft();
        titleEdit.setText(draft10 != null ? draft10.getTitle() : null);
        ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
        if (currentBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding1 = null;
        }
        // Unlike a new post in a game forum, a restored draft keeps the forum chooser enabled.
        currentBinding1.articleGameName.setEnabled(true);
        // updateForumInfo also replaces the tag fragment and clears the tags, so tags are reset
        // whenever a draft is restored.
        updateForumInfo();
        refreshForumSection();
        ArticleEditViewModel viewModel = getViewModel();
        ArticleDraftEntity draft11 = getViewModel().getArticleDraft();
        if (draft11 != null) {
            draftId = draft11.getId();
        }
        // A draft without an id fails here with an exception before loadDraft runs.
        Intrinsics.checkNotNull(draftId);
        viewModel.loadDraft(draftId);
    }

    /**
     * Reports the number of currently selected tags.
     */
    @Override
    public int getEditorMode() {
        return getViewModel().getTags().size();
    }

    /**
     * Sets the html, then scrolls by a very large y so the view lands at the end of the content.
     * Any exception from the scroll is printed and ignored.
     */
    public final void setEditorHtml(String content) {
        getRichEditor().setHtml(content, false);
        try {
            getRichEditor().scrollTo(0, 10000000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the forum row in its "chosen" look: icon visible, neutral background, secondary text
     * colour.
     */
    public final void showForumIcon() {
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        ActivityCommunityArticleEditBinding viewBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        currentBinding.forumIconView.setVisibility(View.VISIBLE);
        ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
        if (currentBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding1 = null;
        }
        currentBinding1.selectForumContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_shape_f5_radius_999));
        ActivityCommunityArticleEditBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            viewBinding = currentBinding2;
        }
        viewBinding.articleGameName.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
    }

    /**
     * Shows the chosen forum or game in the forum row, depending on the bbs type. A game forum
     * shows the community name and icon; the general forum shows the chosen game or a prompt to
     * choose one. With no community, a prompt matching the type is shown. Any other type with a
     * community leaves the row text as it is.
     */
    public final void updateForumInfo() {
        CommunityEntity community = getViewModel().getCommunity();
        String noSubscript = null;
        ActivityCommunityArticleEditBinding viewBinding = null;
        if (community != null) {
            if (Intrinsics.areEqual(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
                ActivityCommunityArticleEditBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding = null;
                }
                TextView forumText = currentBinding.articleGameName;
                CommunityEntity community1 = getViewModel().getCommunity();
                forumText.setText(community1 != null ? community1.getName() : null);
                ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
                if (currentBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding1 = null;
                }
                GameIconView forumIconView = currentBinding1.forumIconView;
                Intrinsics.checkNotNullExpressionValue(forumIconView, "forumIconView");
                CommunityEntity community2 = getViewModel().getCommunity();
                String icon = community2 != null ? community2.getIcon() : null;
                CommunityEntity community3 = getViewModel().getCommunity();
                forumIconView.displayGameIcon(icon, community3 != null ? community3.getIconSubscript() : noSubscript, (IconFloat) null);
                showForumIcon();
            } else if (Intrinsics.areEqual(getViewModel().getBbsType(), BbsType.OFFICIAL_BBS.getValue())) {
                // In the general forum the row reflects the game, not the community: with no game
                // the icon is hidden and the prompt text is shown.
                if (getViewModel().getGame() == null) {
                    ActivityCommunityArticleEditBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        currentBinding = null;
                    }
                    currentBinding.articleGameName.setText("\u9009\u62e9\u6e38\u620f");
                    ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
                    if (currentBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        viewBinding = currentBinding1;
                    }
                    viewBinding.forumIconView.setVisibility(View.GONE);
                } else {
                    ActivityCommunityArticleEditBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        currentBinding = null;
                    }
                    TextView forumText = currentBinding.articleGameName;
                    GameEntity game = getViewModel().getGame();
                    forumText.setText(game != null ? game.getName() : null);
                    ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
                    if (currentBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        currentBinding1 = null;
                    }
                    GameIconView forumIconView = currentBinding1.forumIconView;
                    Intrinsics.checkNotNullExpressionValue(forumIconView, "forumIconView");
                    GameEntity game1 = getViewModel().getGame();
                    String icon = game1 != null ? game1.getIcon() : null;
                    GameEntity game2 = getViewModel().getGame();
                    forumIconView.displayGameIcon(icon, game2 != null ? game2.getIconSubscript() : noSubscript, (IconFloat) null);
                    showForumIcon();
                }
            }
        } else if (Intrinsics.areEqual(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
            ActivityCommunityArticleEditBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                viewBinding = currentBinding;
            }
            viewBinding.articleGameName.setText("\u9009\u62e9\u8bba\u575b");
        } else if (Intrinsics.areEqual(getViewModel().getBbsType(), BbsType.OFFICIAL_BBS.getValue())) {
            ActivityCommunityArticleEditBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                viewBinding = currentBinding;
            }
            viewBinding.articleGameName.setText("\u9009\u62e9\u6e38\u620f");
        }
        // Every call installs a fresh tag fragment and clears the selected tags. Any forum or game
        // change therefore drops tags picked earlier, and getEditorMode, which reports their count,
        // falls to 0.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        ArticleTagsSelectFragment fragment = ArticleTagsSelectFragment.Companion.newInstance();
        tagFragment = fragment;
        Intrinsics.checkNotNull(fragment);
        transaction.replace(R.id.tagsContainer, fragment, "javaClass");
        transaction.commit();
        getViewModel().getTags().clear();
        getViewModel().getTagChanged().postValue(Boolean.TRUE);
        refreshSteps();
    }

    /**
     * Copies a loaded or passed-in article into the screen and locks the forum, label, section and
     * clear controls, since these cannot change when editing. The title and content come from the
     * draft if one is set, and otherwise from the article itself.
     */
    public final void loadDetailToEditor() {
        BaseRichEditorViewModel baseViewModel = getViewModel();
        ArticleDetailEntity detail = getViewModel().getArticleDetail();
        String emptyText = "";
        String type;
        if (detail == null || (type = detail.getType()) == null) {
            type = "";
        }
        // The bbs type must be set before updateForumInfo below, which branches on it. A null type
        // becomes "".
        baseViewModel.setBbsType(type);
        ArticleEditViewModel viewModel = getViewModel();
        ArticleDetailEntity detail1 = getViewModel().getArticleDetail();
        String content = null;
        viewModel.setCommunity(detail1 != null ? detail1.getCommunity() : null);
        CommunityEntity community = getViewModel().getCommunity();
        if (community != null) {
            ArticleDetailEntity detail2 = getViewModel().getArticleDetail();
            CommunityEntity detailCommunity;
            CommunityEntity.CommunityGameEntity game;
            String icon;
            if (detail2 != null && (detailCommunity = detail2.getCommunity()) != null && (game = detailCommunity.getGame()) != null) {
                icon = game.getDisplayIcon();
            } else {
                icon = null;
            }
            community.setIcon(icon);
        }
        CommunityEntity community1 = getViewModel().getCommunity();
        if (community1 != null) {
            ArticleDetailEntity detail3 = getViewModel().getArticleDetail();
            CommunityEntity detailCommunity;
            CommunityEntity.CommunityGameEntity game;
            String iconSubscript;
            if (detail3 != null && (detailCommunity = detail3.getCommunity()) != null && (game = detailCommunity.getGame()) != null) {
                iconSubscript = game.getIconSubscript();
            } else {
                iconSubscript = null;
            }
            community1.setIconSubscript(iconSubscript);
        }
        ArticleEditViewModel viewModel1 = getViewModel();
        ArticleDetailEntity detail4 = getViewModel().getArticleDetail();
        viewModel1.setGame(detail4 != null ? detail4.getGameEntity() : null);
        ArticleDetailEntity detail5 = getViewModel().getArticleDetail();
        CharSequence tagActivityId;
        if (detail5 != null) {
            tagActivityId = detail5.getTagActivityId();
        } else {
            tagActivityId = null;
        }
        if (!(tagActivityId == null || tagActivityId.length() == 0)) {
            ArticleDetailEntity detail6 = getViewModel().getArticleDetail();
            CharSequence tagActivityName;
            if (detail6 != null) {
                tagActivityName = detail6.getTagActivityName();
            } else {
                tagActivityName = null;
            }
            if (!(tagActivityName == null || tagActivityName.length() == 0)) {
                ArticleEditViewModel viewModel2 = getViewModel();
                ArticleDetailEntity detail7 = getViewModel().getArticleDetail();
                String labelId;
                if (detail7 == null || (labelId = detail7.getTagActivityId()) == null) {
                    labelId = "";
                }
                ArticleDetailEntity detail8 = getViewModel().getArticleDetail();
                String labelName;
                if (detail8 == null || (labelName = detail8.getTagActivityName()) == null) {
                    labelName = "";
                }
                viewModel2.setActivityLabel(new ActivityLabelEntity(labelId, labelName, null, null, false, 28, null));
                ActivityCommunityArticleEditBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding = null;
                }
                TextView activityTv = currentBinding.activityTv;
                ArticleDetailEntity detail9 = getViewModel().getArticleDetail();
                if (detail9 != null) {
                    String shownName = detail9.getTagActivityName();
                    if (shownName != null) {
                        emptyText = shownName;
                    }
                }
                activityTv.setText(emptyText);
                ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
                if (currentBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding1 = null;
                }
                currentBinding1.activityTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_FA8500, this));
            }
        }
        // Runs before the controls are disabled, so the section reset in refreshForumSection
        // happens while the clear icon is still enabled.
        updateForumInfo();
        refreshForumSection();
        MenuItem draftItem = this.menuDraft;
        if (draftItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMenuDraft");
            draftItem = null;
        }
        // The draft menu item is shown when editing an existing article.
        draftItem.setVisible(true);
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        currentBinding.articleGameName.setEnabled(false);
        ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
        if (currentBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding1 = null;
        }
        currentBinding1.activityTv.setEnabled(false);
        ActivityCommunityArticleEditBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding2 = null;
        }
        currentBinding2.articleSectionName.setEnabled(false);
        ActivityCommunityArticleEditBinding currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding3 = null;
        }
        currentBinding3.clearIv.setEnabled(false);
        // A draft set by the restore dialog or by the intent wins: its title is used and its html
        // is fetched with loadDraft. A null draft id throws at checkNotNull.
        if (getViewModel().getArticleDraft() != null) {
            ActivityCommunityArticleEditBinding currentBinding4 = this.binding;
            if (currentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                currentBinding4 = null;
            }
            EditText titleEdit = currentBinding4.articleEditTitle;
            ArticleDraftEntity draft = getViewModel().getArticleDraft();
            titleEdit.setText(draft != null ? draft.getTitle() : null);
            ArticleEditViewModel viewModel2 = getViewModel();
            ArticleDraftEntity draft1 = getViewModel().getArticleDraft();
            if (draft1 != null) {
                content = draft1.getId();
            }
            Intrinsics.checkNotNull(content);
            viewModel2.loadDraft(content);
        } else {
            ActivityCommunityArticleEditBinding currentBinding4 = this.binding;
            if (currentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                currentBinding4 = null;
            }
            EditText titleEdit = currentBinding4.articleEditTitle;
            ArticleDetailEntity detail6 = getViewModel().getArticleDetail();
            String title;
            // The title prefers rawTitle and falls back to title. The content below likewise
            // prefers rawContent over content.
            if (detail6 == null || (title = detail6.getRawTitle()) == null) {
                ArticleDetailEntity detail7 = getViewModel().getArticleDetail();
                if (detail7 != null) {
                    title = detail7.getTitle();
                } else {
                    title = null;
                }
            }
            titleEdit.setText(title);
            ArticleDetailEntity detail7 = getViewModel().getArticleDetail();
            String editContent;
            if (detail7 != null && (editContent = detail7.getRawContent()) != null) {
                content = editContent;
            } else {
                ArticleDetailEntity detail8 = getViewModel().getArticleDetail();
                if (detail8 != null) {
                    content = detail8.getContent();
                }
            }
            // content may be null if the detail has neither raw content nor content.
            setEditorHtml(content);
        }
    }

    /**
     * Switches the section row between its empty look (highlight colour, clear icon hidden, prompt
     * text) and its chosen look. When empty is false the caller has already set the section name.
     */
    public final void updateSectionView(boolean empty) {
        ActivityCommunityArticleEditBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            viewBinding = null;
        }
        viewBinding.articleSectionContainer.setBackground(ExtensionsKt.getDrawableWithContext(empty ? R.drawable.button_round_primary_light
                : R.drawable.bg_shape_f5_radius_999, this));
        viewBinding.articleSectionName.setTextColor(ExtensionsKt.getColorWithContext(empty ? R.color.text_theme : R.color.text_secondary,
                this));
        ImageView clearIv = viewBinding.clearIv;
        Intrinsics.checkNotNullExpressionValue(clearIv, "clearIv");
        ExtensionsKt.goneIf(clearIv, empty);
        if (empty) {
            viewBinding.articleSectionName.setText("\u9009\u62e9\u5b50\u7248\u5757");
        }
    }

    /**
     * Only RESULT_OK (-1) with a data intent is handled. Code 10 returns a community, 102 a game
     * and 105 a draft; other codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == -1) {
            if (requestCode != 10) {
                if (requestCode != 102) {
                    if (requestCode == 105) {
                        ArticleDraftEntity draft = (ArticleDraftEntity) data.getParcelableExtra(ArticleDraftEntity.class
                                .getSimpleName());
                        if (draft != null) {
                            getViewModel().setArticleDraft(draft);
                            restoreDraft();
                        }
                    }
                } else {
                    GameEntity game = (GameEntity) data.getParcelableExtra(GameEntity.class.getSimpleName());
                    if (game != null) {
                        getViewModel().setGame(game);
                        updateForumInfo();
                    }
                }
            } else {
                // A chosen community decides the bbs type, "" when the community or its type is
                // null. Picking a game forum also clears any previously chosen game, which only
                // the general forum uses.
                CommunityEntity community = (CommunityEntity) data.getParcelableExtra("community_data");
                BaseRichEditorViewModel baseViewModel = getViewModel();
                String type;
                if (community == null || (type = community.getType()) == null) {
                    type = "";
                }
                baseViewModel.setBbsType(type);
                getViewModel().setCommunity(community);
                if (Intrinsics.areEqual(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
                    getViewModel().setGame(null);
                }
                updateForumInfo();
                refreshForumSection();
            }
        }
    }

    /**
     * The order of steps matters: binding and both menu items must be set before refreshSteps,
     * which reads them. initObservers runs last, so its start branch can fill views that are
     * already wired.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the video cover editor's cache when the screen opens.
        VideoCoverEditFragment.Companion.clearCache(this);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        ActivityCommunityArticleEditBinding boundView = ActivityCommunityArticleEditBinding.bind(mContentView);
        Intrinsics.checkNotNullExpressionValue(boundView, "bind(...)");
        this.binding = boundView;
        setMenuRes2(R.menu.menu_answer_post);
        MenuItem draftItem = findMenuItem2(R.id.menu_draft);
        Intrinsics.checkNotNullExpressionValue(draftItem, "getMenuItem(...)");
        this.menuDraft = draftItem;
        MenuItem postItem = findMenuItem2(R.id.menu_answer_post);
        Intrinsics.checkNotNullExpressionValue(postItem, "getMenuItem(...)");
        menuPost = postItem;
        Toolbar toolbar = this.toolbar;
        String noType = null;
        // The toolbar navigation icon is removed; leaving goes through backBtn and the back key
        // instead.
        toolbar.setNavigationIcon(null);
        MenuItem menuItem = this.menuDraft;
        if (menuItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMenuDraft");
            menuItem = null;
        }
        menuItem.setVisible(true);
        refreshSteps();
        bindClickListeners();
        getRichEditor().setOnTextChangeListener(text -> onEditorTextChanged(this, text));
        ActivityCommunityArticleEditBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }
        currentBinding.articleEditTitle.setOnTouchListener((view, event) -> onTitleTouch(this, view, event));
        ActivityCommunityArticleEditBinding currentBinding1 = this.binding;
        if (currentBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding1 = null;
        }
        currentBinding1.articleEditTitle.setOnFocusChangeListener((view, hasFocus) -> onTitleFocusChange(this, view, hasFocus));
        ActivityCommunityArticleEditBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding2 = null;
        }
        // Limits the title to 50 characters; the filter shows its own message when the limit is
        // reached.
        currentBinding2.articleEditTitle.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(50, "\u6807\u9898\u6700\u591a50\u4e2a\u5b57")});
        ActivityCommunityArticleEditBinding currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            currentBinding3 = null;
        }
        TextView articleEditTitle = currentBinding3.articleEditTitle;
        Intrinsics.checkNotNullExpressionValue(articleEditTitle, "articleEditTitle");
        articleEditTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                ActivityCommunityArticleEditBinding viewBinding = null;
                // Titles are single-line: strip newlines, then collapse spacing
                if (s != null && StringsKt.contains(s, "\n", false)) {
                    ActivityCommunityArticleEditBinding viewBinding1 = ArticleEditActivity.this.binding;
                    if (viewBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        viewBinding1 = null;
                    }
                    // setText fires this watcher again with the cleaned text. That second pass
                    // finds no newline, so refreshSteps runs there. The cursor is put back at the
                    // start of the edit.
                    viewBinding1.articleEditTitle.setText(StringsKt.replace(s.toString(), "\n", "", false));
                    ActivityCommunityArticleEditBinding viewBinding2 = ArticleEditActivity.this.binding;
                    if (viewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        viewBinding = viewBinding2;
                    }
                    viewBinding.articleEditTitle.setSelection(start);
                } else if (TextChecker.hasMultipleSpaces(String.valueOf(s))) {
                    ActivityCommunityArticleEditBinding viewBinding1 = ArticleEditActivity.this.binding;
                    if (viewBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        viewBinding1 = null;
                    }
                    // Same re-entry as the newline case: the collapsed text triggers another pass
                    // that reaches refreshSteps.
                    viewBinding1.articleEditTitle.setText(TextChecker.collapseSpaces(String.valueOf(s)));
                    ActivityCommunityArticleEditBinding viewBinding2 = ArticleEditActivity.this.binding;
                    if (viewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        viewBinding = viewBinding2;
                    }
                    viewBinding.articleEditTitle.setSelection(start);
                } else {
                    ArticleEditActivity.this.refreshSteps();
                }
            }

            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }
        });
        initObservers();
        CommunityEntity community = getViewModel().getCommunity();
        // Tracking label for the forum kind: "official_bbs" selects one label; any other type,
        // including no community, selects the other.
        String bbsTypeName = Intrinsics.areEqual(community != null ? community.getType() : noType, "official_bbs") ? "\u7efc\u5408\u8bba\u575b"
                : "\u6e38\u620f\u8bba\u575b";
        // Event arguments are alternating key and value pairs, four pairs in all.
        Object[] args = new Object[8];
        args[0] = "source_entrance";
        String entrance = this.entrance;
        Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
        args[1] = entrance;
        args[2] = "article_type";
        args[3] = "\u5e16\u5b50";
        args[4] = "bbs_type";
        args[5] = bbsTypeName;
        args[6] = "bbs_id";
        CommunityEntity community1 = getViewModel().getCommunity();
        String communityId;
        if (community1 == null || (communityId = community1.getId()) == null) {
            communityId = "";
        }
        args[7] = communityId;
        SensorsBridge.trackEventArgs("ViewPostArticle", args);
    }

    /**
     * Posting is guarded against repeat taps: the same item id within 2000 ms runs nothing.
     * Opening the draft list first runs handleExitIntent(SKIP), which may start a background save.
     * super.onMenuItemClick runs for every item.
     */
    @Override
    public boolean onMenuItemClick(@Nullable MenuItem item) {
        if (item != null && item.getItemId() == R.id.menu_answer_post) {
            ExtensionsKt.invokeIfNotRecent(R.id.menu_answer_post, 2000L, () -> {
                com.gh.gamecenter.common.utils.ExtensionsKt.launchEntranceAction(this, "\u793e\u533a\u6587\u7ae0\u7f16\u8f91-[\u53d1\u5e03]",
                        new PostClick(this));
                return Unit.INSTANCE;
            });
        } else if (item != null && item.getItemId() == R.id.menu_draft && handleExitIntent(SaveAction.SKIP)) {
            GameBbsTracker.INSTANCE.trackBbsHomeEvent();
            ArticleDraftActivity.IntentLauncher companion = ArticleDraftActivity.Companion;
            ArticleDetailEntity detail = getViewModel().getArticleDetail();
            // The draft list gets the article id, or null for a new post, and a flag that is true
            // only for a new post.
            startActivityForResult(companion.createIntent(this, detail != null ? detail.getId() : null, getViewModel().getArticleDetail() == null), 105);
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Offers "save and exit" or "exit without saving". Saving goes through saveDraft(EXIT), and
     * onSaveStatusChanged finishes the activity only on success. While the editor holds a
     * placeholder image nothing is shown, and callers still treat the back press as handled.
     */
    public final void showLeaveDialog() {
        if (getRichEditor().hasPlaceholderImage()) {
            return;
        }
        DialogHelper.INSTANCE.buildAlertDialog(this, "\u63d0\u793a", "\u662f\u5426\u4fdd\u5b58\u5185\u5bb9\u518d\u9000\u51fa\uff1f",
                "\u4fdd\u5b58\u5e76\u9000\u51fa", "\u4e0d\u4fdd\u5b58", () -> {
                    ArticleEditViewModel viewModel = getViewModel();
                    ActivityCommunityArticleEditBinding viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        viewBinding = null;
                    }
                    viewModel.setTitle(viewBinding.articleEditTitle.getText().toString());
                    getViewModel().setContent(getContentHtml());
                    getViewModel().saveDraft(SaveAction.EXIT);
                    return Unit.INSTANCE;
                }, () -> {
                    finish();
                    return Unit.INSTANCE;
                }, null, null,
                new DialogHelper.DialogConfig("", true, true, true, false, -1), null, false, "", "");
    }

    /**
     * When the loaded article carries a draft in its me field, the user chooses whether to
     * continue it. The dialog cannot be cancelled, so one of the two branches always calls
     * loadDetailToEditor. Saying no keeps whatever draft was already set, such as one from the
     * intent.
     */
    public final void showRestoreDialog() {
        ArticleDetailEntity detail = getViewModel().getArticleDetail();
        MeEntity me;
        ArticleDraftEntity draft;
        if (detail != null && (me = detail.getMe()) != null) {
            draft = me.getArticleDraft();
        } else {
            draft = null;
        }
        if (draft != null) {
            DialogHelper.BaseDialogHolder holder = DialogHelper.INSTANCE.buildAlertDialog(this, "\u63d0\u793a",
                    "\u662f\u5426\u7ee7\u7eed\u4e0a\u6b21\u4fee\u6539\uff1f", "\u662f", "\u5426", () -> {
                        ArticleEditViewModel viewModel = getViewModel();
                        ArticleDetailEntity articleDetail = getViewModel().getArticleDetail();
                        MeEntity detailMe;
                        ArticleDraftEntity lastDraft;
                        if (articleDetail != null && (detailMe = articleDetail.getMe()) != null) {
                            lastDraft = detailMe.getArticleDraft();
                        } else {
                            lastDraft = null;
                        }
                        viewModel.setArticleDraft(lastDraft);
                        loadDetailToEditor();
                        return Unit.INSTANCE;
                    }, () -> {
                        loadDetailToEditor();
                        return Unit.INSTANCE;
                    }, null, null,
                    new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
            if (holder != null) {
                holder.setCancelable(false);
            }
        } else {
            loadDetailToEditor();
        }
    }

    /**
     * Results from the label picker (1102) and the section picker (1106). A label result with no
     * data clears the label through createLabelCallback(null); a section result needs data and a
     * non-null section.
     */
    @Override
    public void onExtraResult(int requestCode, int resultCode, @Nullable Intent data) {
        ActivityCommunityArticleEditBinding viewBinding = null;
        if (requestCode == 1102 && resultCode == -1) {
            createLabelCallback().invoke(data != null ? (ActivityLabelEntity) data.getParcelableExtra("data") : null);
        }
        if (requestCode == 1106 && resultCode == -1 && data != null) {
            ForumDetailEntity.Section section = (ForumDetailEntity.Section) data.getParcelableExtra("data");
            if (section != null) {
                ActivityCommunityArticleEditBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    viewBinding = currentBinding;
                }
                viewBinding.articleSectionName.setText(section.getName());
                getViewModel().setSection(section);
                updateSectionView(false);
            }
        }
    }

    /**
     * The general forum picks a game for result 102. Every other type, including "", opens the
     * forum chooser after the usual keyboard delay.
     */
    public final void chooseTarget() {
        if (Intrinsics.areEqual(getViewModel().getBbsType(), BbsType.OFFICIAL_BBS.getValue())) {
            startActivityForResult(GameActivity.createIntent(this, "\u9009\u62e9\u6e38\u620f"), 102);
        } else {
            long delay;
            if (getKeyboardShown()) {
                KeyboardUtils.hideKeyboard(this);
                delay = 200L;
            } else {
                delay = 0L;
            }
            AppExecutors.mainExecutor().postDelayed(() -> openChooseForum(this), delay);
            GameBbsTracker.INSTANCE.trackPublishTypeEvent("\u53d1\u5e16\u5b50");
        }
    }

    /** The tag fragment's add-tag dialog is opening: the editor's keyboard goes down first. */
    public final void onShowTagDialog() {
        if (getKeyboardShown()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * These three rows have state-dependent colours, so they are excluded from or given special
     * treatment in the base theming; refreshThemeMode handles them.
     */
    @Override
    public void applyThemeTo(@Nullable View view) {
        BaseActivity.applyThemeTags(view,
                CollectionsKt.listOf(new Integer[]{R.id.selectForumContainer,
                        R.id.articleSectionContainer, R.id.activityTv}));
    }

    /**
     * Returns true when the back press has been consumed, because a dialog is showing, and false
     * to allow the normal back. A user without a session token leaves without any prompt.
     */
    @Override
    public boolean dispatchBackPressed() {
        boolean handled = super.dispatchBackPressed();
        if (handled) {
            return true;
        }
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            return false;
        }
        ArticleDetailEntity detail = getViewModel().getArticleDetail();
        String noContent = null;
        newArticle:
        {
            // New post without a draft: an empty title with empty html leaves the block and, with
            // no detail and no draft, ends at handleExitIntent, which returns true, so back goes
            // through. Any title or body text shows the save-or-discard dialog.
            if (detail == null && getViewModel().getArticleDraft() == null) {
                ActivityCommunityArticleEditBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding = null;
                }
                if (currentBinding.articleEditTitle.getText().toString().length() == 0) {
                    CharSequence html = getRichEditor().getHtml();
                    Intrinsics.checkNotNullExpressionValue(html, "getHtml(...)");
                    if (html.length() == 0) {
                        break newArticle;
                    }
                }
                SensorsBridge.trackEventArgs("ArticleCancelDialogShow");
                DialogHelper.INSTANCE.buildAlertDialog(this, "\u63d0\u793a", "\u662f\u5426\u4fdd\u5b58\u5185\u5bb9\u518d\u9000\u51fa\uff1f",
                        "\u4fdd\u5b58\u5e76\u9000\u51fa", "\u4e0d\u4fdd\u5b58", () -> {
                            SensorsBridge.trackEventArgs("ArticleCancelDialogClick", "button_name", "\u4fdd\u5b58\u5e76\u9000\u51fa");
                            ArticleEditViewModel viewModel = getViewModel();
                            ActivityCommunityArticleEditBinding viewBinding = this.binding;
                            if (viewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                viewBinding = null;
                            }
                            viewModel.setTitle(viewBinding.articleEditTitle.getText().toString());
                            getViewModel().setContent(getContentHtml());
                            getViewModel().saveDraft(SaveAction.EXIT);
                            return Unit.INSTANCE;
                        }, () -> {
                            SensorsBridge.trackEventArgs("ArticleCancelDialogClick", "button_name", "\u4e0d\u4fdd\u5b58");
                            finish();
                            return Unit.INSTANCE;
                        }, null, null,
                        new DialogHelper.DialogConfig("", true, true, true, false, -1), null, false, "", "");
                return true;
            }
        }
        // Editing a published article without a draft: leaving is allowed only when the title
        // equals the loaded title (rawTitle, else title) and the html equals either content or
        // editContent. Anything else goes to the leave dialog.
        if (getViewModel().getArticleDetail() != null && getViewModel().getArticleDraft() == null) {
            ArticleDetailEntity detail1 = getViewModel().getArticleDetail();
            String title = detail1 != null ? (detail1.getRawTitle() != null ? detail1.getRawTitle() : detail1.getTitle()) : null;
            ActivityCommunityArticleEditBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }
            if (Intrinsics.areEqual(title, currentBinding.articleEditTitle.getText().toString())) {
                ArticleDetailEntity detail2 = getViewModel().getArticleDetail();
                if (Intrinsics.areEqual(detail2 != null ? detail2.getContent() : null, getRichEditor().getHtml())) {
                    return false;
                }
                ArticleDetailEntity detail3 = getViewModel().getArticleDetail();
                if (Intrinsics.areEqual(detail3 != null ? detail3.getRawContent() : noContent, getRichEditor().getHtml())) {
                    return false;
                }
            }
            showLeaveDialog();
            return true;
        }
        // The remaining case is an existing draft, so the result is the inverse of
        // handleExitIntent(EXIT). Example: the title changed, so handleExitIntent shows the dialog
        // and returns false, and this returns true.
        return !handleExitIntent(SaveAction.EXIT);
    }

    /**
     * Static entry points that forward to Companion.
     */
    @JvmStatic
    @NotNull
    public static final Intent draftIntent(@NotNull Context context, @NotNull ArticleDraftEntity draftEntity, boolean openInNewPage) {
        return Companion.createDraftIntent(context, draftEntity, openInNewPage);
    }

    @NotNull
    public static Intent createDraftIntent(@NotNull Context context, @NotNull ArticleDraftEntity draftEntity) {
        return Companion.createDraftIntent(context, draftEntity, true);
    }

    @JvmStatic
    @NotNull
    public static final Intent newIntent(@NotNull Context context) {
        return Companion.createIntent(context);
    }

    @JvmStatic
    @NotNull
    public static final Intent bbsIntent(@NotNull Context context, @Nullable CommunityEntity community, @NotNull String bbsType, @NotNull String entrance) {
        return Companion.createBbsIntent(context, community, bbsType, entrance);
    }

    @JvmStatic
    @NotNull
    public static final Intent detailIntent(@NotNull Context context, @NotNull ArticleDetailEntity detailEntity,
            @Nullable ArticleDraftEntity draftEntity, boolean openInNewPage) {
        return Companion.createDetailIntent(context, detailEntity, draftEntity, openInNewPage);
    }

    // Static forms of the Companion builders with their default arguments, for Kotlin callers
    @NotNull
    public static Intent createDetailIntent(@NotNull Context context, @NotNull ArticleDetailEntity detailEntity) {
        return Companion.createDetailIntent(context, detailEntity, null, false);
    }

    @NotNull
    public static Intent createBbsIntent(@NotNull Context context, @Nullable CommunityEntity community, @NotNull String entrance) {
        return Companion.createBbsIntent(context, community, "", entrance);
    }

    @NotNull
    public static Intent createBbsIntent(@NotNull Context context, @Nullable CommunityEntity community, @NotNull String type, @NotNull String entrance) {
        return Companion.createBbsIntent(context, community, type, entrance);
    }

    @Override
    @NotNull
    public String getGuideKey() {
        return "article_video_guide";
    }

    @Override
    @NotNull
    public String getTrackingSource() {
        return "\u793e\u533a\u6587\u7ae0\u8be6\u60c5";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_community_article_edit;
    }

    /**
     * Builds the launch intents. The extra keys must match those read in createViewModel and
     * initObservers: the simple names of ArticleDetailEntity, ArticleDraftEntity, CommunityEntity
     * and BbsType, plus "openArticleInNewPage".
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Default-argument forms: each mask bit marks an argument to replace with its default.
         * Here bit 4, the third argument, turns openInNewPage into true.
         */
        public static Intent createDraftIntent$default(Companion companion, Context context, ArticleDraftEntity draftEntity, boolean openInNewPage,
                int mask, Object marker) {
            return companion.createDraftIntent(context, draftEntity, (mask & 4) != 0 ? true : openInNewPage);
        }

        public static Intent createBbsIntent$default(Companion companion, Context context, CommunityEntity community, String bbsType, String entrance,
                int mask, Object marker) {
            // Mask bit 4 makes the bbs type "". Example: mask 4 with type "game_bbs" still passes
            // "".
            return companion.createBbsIntent(context, community, (mask & 4) != 0 ? "" : bbsType, entrance);
        }

        public static Intent createDetailIntent$default(Companion companion, Context context, ArticleDetailEntity detailEntity,
                ArticleDraftEntity draftEntity, boolean openInNewPage, int mask, Object marker) {
            // Bit 4 drops the draft to null and bit 8 forces openInNewPage to false. Example: mask
            // 12 gives null and false.
            return companion.createDetailIntent(context, detailEntity, (mask & 4) != 0 ? null : draftEntity, (mask & 8) != 0 ? false : openInNewPage);
        }

        @JvmStatic
        @NotNull
        public final Intent createDraftIntent(@NotNull Context context, @NotNull ArticleDraftEntity draftEntity, boolean openInNewPage) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(draftEntity, "draftEntity");
            Intent intent = new Intent(context, ArticleEditActivity.class);
            // The draft is put in the intent without a detail, so initObservers takes one of its
            // draft branches.
            intent.putExtra(ArticleDraftEntity.class.getSimpleName(), draftEntity);
            intent.putExtra("openArticleInNewPage", openInNewPage);
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, ArticleEditActivity.class);
        }

        /**
         * The type becomes the bbs type for a new post, and the community preselects the forum.
         */
        @JvmStatic
        @NotNull
        public final Intent createBbsIntent(@NotNull Context context, @Nullable CommunityEntity community, @NotNull String type, @NotNull String entrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intent intent = new Intent(context, ArticleEditActivity.class);
            intent.putExtra(BbsType.class.getSimpleName(), type);
            intent.putExtra(CommunityEntity.class.getSimpleName(), community);
            intent.putExtra("entrance", entrance);
            return intent;
        }

        /**
         * The detail is always included and the draft may be null, which puts the start in the
         * branch that calls showRestoreDialog.
         */
        @JvmStatic
        @NotNull
        public final Intent createDetailIntent(@NotNull Context context, @NotNull ArticleDetailEntity detailEntity,
                @Nullable ArticleDraftEntity draftEntity, boolean openInNewPage) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(detailEntity, "detailEntity");
            Intent intent = new Intent(context, ArticleEditActivity.class);
            intent.putExtra(ArticleDetailEntity.class.getSimpleName(), detailEntity);
            intent.putExtra(ArticleDraftEntity.class.getSimpleName(), draftEntity);
            intent.putExtra("openArticleInNewPage", openInNewPage);
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The reason a draft save was started, which selects the reaction in onSaveStatusChanged. EXIT
     * finishes the screen on success, AUTO counts toward the periodic toast, and SKIP opens the
     * draft list.
     */
    public enum SaveAction {
        EXIT,
        AUTO,
        SKIP;

        private static final EnumEntries<SaveAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<SaveAction> getEntries() {
            return $ENTRIES;
        }
    }
}
