/*
 * Runs the question composer, with a title field, a rich-text body, a forum or game target, an
 * optional sub-section and activity label, and tags, and sends posts, edits and drafts through
 * QuestionEditViewModel. onCreate uses the intent extras to pick an entry path, wires the view
 * listeners and then calls observeViewModel, whose static handlers react to post results, draft
 * saves, loaded draft content, upload progress and section lists. The title and the body html,
 * with local image paths swapped for uploaded urls, are copied into the view model before
 * validation, draft saving or posting, so the view model's title and content follow the views. A
 * handler message with what == 1 re-arms itself every 15 seconds to auto-save drafts. Back presses
 * go through dispatchBackPressed, which may offer to save before leaving.
 */
package com.gh.gamecenter.qa.questions.edit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.gh.base.BaseRichEditorActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.NotificationUgc;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.ActivityQuestionsEditBinding;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.qa.article.draft.ArticleDraftActivity;
import com.gh.gamecenter.qa.dialog.ChooseForumActivity;
import com.gh.gamecenter.qa.editor.GameActivity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.qa.questions.draft.CalbeTorActivity;

import app.utils.DensityUtils;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.NotificationPermissionHelper;
import app.tracking.SensorsBridge;
import app.tracking.TextHelper;

import okhttp3.ResponseBody;

import app.analytics.ErrorHelper;
import app.analytics.GameBbsTracker;

import app.fragment.tabs.MessageDialogFragment;

import app.qa.search.QuestionTitleSearchAdapter;

import account.UserSession;

import retrofit2.HttpException;

import app.utils.KeyboardAware;
import app.utils.TextChecker;
import app.utils.ToastUtils2;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import resource.Resource;
import resource.Status;

import app.forum2.ActivityChooserDialog;
import app.forum2.ChooseSectionDialogFragment;

import bbs.BbsType;

import org.greenrobot.eventbus.EventBus;

import com.gh.common.AppExecutor;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Question editor with three entry modes, picked in onCreate from intent extras. A
 * QuestionsDetailEntity extra edits an existing question (plain edit or moderator patch) and wins
 * over a draft extra. A CalbeTorEntity extra resumes a draft. With neither, a new question is
 * started, optionally seeded from search.
 */
public final class QuestionEditActivity extends BaseRichEditorActivity<QuestionEditViewModel>
        implements KeyboardAware {
    public static final String QUESTION_POSTED_TAG = "QUESTION_POSTED_TAG";
    /**
     * Request code for both the draft list opened from the draft menu and the article draft box
     * opened after a successful SKIP save; onActivityResult restores whatever CalbeTorEntity comes
     * back under it.
     */
    public static final int DRAFT_REQUEST = 105;
    /**
     * Threshold for onDraftSaveResult: the counter climbs 0→1→2→3 on successful AUTO saves, and
     * the fourth success finds it at 3, resets it to 0 and shows a toast, so one auto save in four
     * is reported.
     */
    public static final int MAX_AUTO_SAVE_COUNT = 3;
    /**
     * EventBus tag sent inside an EBReuse after a successful EXIT save, just before the activity
     * finishes.
     */
    public static final String ANSWER_DRAFT_CHANGE_TAG = "ANSWER_DRAFT_CHANGE_TAG";
    /**
     * Milliseconds between auto-save messages (what == 1); onCreate first schedules the message on
     * the draft and new-question paths, and handleMessageInternal re-sends it each time it runs.
     */
    public static final int AUTO_SAVE_DELAY = 15000;
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onCreate only after the saved title and content have been read into the view
     * model; any method that touches views assumes this binding is set.
     */
    public ActivityQuestionsEditBinding binding;
    /**
     * Cancellable progress dialog for uploads; onUploadDialogChanged creates it or updates its
     * text while it is showing, and onDestroy dismisses and clears it.
     */
    public MessageDialogFragment messageDialog;
    /**
     * Confirmation built when the progress dialog is cancelled during an upload; it is kept so
     * that an unflagged upload state can dismiss it together with messageDialog.
     */
    public DialogHelper.AlertDialogHolder alertDialog;
    /**
     * Hidden by restoreFromDetail, so editing a published question offers no draft entry.
     */
    public MenuItem draftMenuItem;
    /**
     * Its action view's alpha shows whether the form passes isValidForTags, and retryPost clicks
     * it to re-run a post.
     */
    public MenuItem postMenuItem;
    /**
     * Recreated by every refreshForumViews call; submitting goes through its onSubmitClick.
     */
    public TagsSelectFragment tagsSelectFragment;
    /**
     * Count of successful AUTO saves since the last auto-save toast; see MAX_AUTO_SAVE_COUNT for
     * the cycle.
     */
    public int autoSaveCount;
    /**
     * Bundle keys used both by onSaveInstanceState and by the restore step at the top of onCreate.
     */
    public final String titleKey;
    public final String contentKey;

    public QuestionEditActivity() {
        titleKey = "title";
        contentKey = "content";
    }

    /**
     * Observer of the view model's post result; a null resource matches neither branch and does
     * nothing. On success the editor closes; on an error the HTTP status and the JSON error body
     * choose between two special dialogs and the generic failure toast.
     */
    public static final void onPostResult(QuestionEditActivity activity, Resource resource) {
        try {
            String errorBody = null;
            if ((resource != null ? resource.status : null) == Status.SUCCESS) {
                QuestionsDetailEntity entity = activity.getViewModel().getQuestionsDetailEntity();
                // A zero updateQuestion permission shows one toast and sets no result; any other
                // value shows another toast and returns the updated detail with RESULT_OK (-1)
                // under the entity's simple class name.
                if (entity.getMe().getModeratorPermissions().getUpdateQuestion() == 0) {
                    ToastUtils.toast("\u63d0\u4ea4\u6210\u529f");
                } else {
                    ToastUtils.toast("\u64cd\u4f5c\u6210\u529f");
                    Intent intent = new Intent();
                    intent.putExtra(QuestionsDetailEntity.class.getSimpleName(), activity.getViewModel().getQuestionsDetailEntity());
                    activity.setResult(-1, intent);
                }
                activity.finish();
                // Scheduled on the UI executor 1000 ms after finish is requested; the hint call
                // receives only the QUESTION type and no activity.
                AppExecutor.getUiExecutor().executeDelayed(() -> showPostNotificationHint(), 1000L);
            } else if ((resource != null ? resource.status : null) == Status.ERROR) {
                HttpException exception = resource.error;
                // Only HTTP 403 errors are inspected further; every other error goes straight to
                // the generic failure toast.
                if (exception != null && exception.code() == 403) {
                    // ResponseBody.string() consumes the stream, so the body is read once into
                    // errorBody and both the code lookup and ErrorHelper reuse that text.
                    ResponseBody body = exception.response().errorBody();
                    if (body != null) {
                        errorBody = body.string();
                    }
                    // The numeric "code" field of the JSON body picks the handling; any 403 with
                    // another code falls through to the generic toast below.
                    int code = new JSONObject(errorBody).getInt("code");
                    // Code 403059 shows a single-button dialog whose confirm finishes the
                    // activity, and the early return skips the generic failure toast.
                    if (code == 403059) {
                        DialogHelper.INSTANCE.buildAlertDialog(activity, "\u63d0\u4ea4\u5931\u8d25",
                                "\u6743\u9650\u9519\u8bef\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5", "\u786e\u5b9a",
                                "", () -> {
                                    activity.finish();
                                    return Unit.INSTANCE;
                                }, null, null, null,
                                new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
                        return;
                    }
                    // Code 403209 passes the raw body to ErrorHelper with retryPost as its
                    // callback; there is no return here, so the generic failure toast still
                    // follows.
                    if (code == 403209) {
                        ErrorHelper.handleErrorJson(activity, errorBody, false, "\u53d1\u5e16\u5b50\uff08\u95ee\u7b54\uff09", "", "\u63d0\u95ee\u5e16", "\u5185\u5bb9\u5b9e\u540d", null, () -> retryPost(activity));
                    }
                }
                ToastUtils.toast(activity, R.string.post_failure_hint);
            }
        } catch (Throwable throwable) {
            // Checked exceptions from reading the body or parsing JSON leave this observer
            // unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    public static final void showPostNotificationHint() {
        NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.QUESTION, null);
    }

    /**
     * Re-runs posting by simulating a click on the post menu item, so the retry passes through the
     * same 2000 ms debounce and tracking in onMenuItemClick; with no menu item nothing happens.
     */
    public static final void retryPost(QuestionEditActivity activity) {
        MenuItem postMenuItem = activity.postMenuItem;
        if (postMenuItem != null) {
            activity.onMenuItemClick(postMenuItem);
        }
    }

    /**
     * Observer of saveDraft results: the first value is the DraftAction the save was started with
     * and the second tells whether it succeeded; a null pair is ignored.
     */
    public static final void onDraftSaveResult(QuestionEditActivity activity, Pair<DraftAction, Boolean> pair) {
        if (pair != null) {
            DraftAction action = pair.getFirst();
            switch (action) {
                // A successful EXIT save returns the updated draft with RESULT_OK when one is
                // held, or shows a different toast when none is; shouldShowDraftToast can mute
                // either toast. The event is then posted and the activity finishes, while a failed
                // EXIT save leaves the editor open.
                case EXIT:
                    if (pair.getSecond()) {
                        if (activity.getViewModel().getDraft() != null) {
                            Intent intent = new Intent();
                            intent.putExtra(CalbeTorEntity.class.getSimpleName(), activity.getViewModel().getDraft());
                            activity.setResult(-1, intent);
                            if (activity.getViewModel().shouldShowDraftToast()) {
                                ToastUtils.showToast(activity, "\u5df2\u4fdd\u5b58\uff01");
                            }
                        } else if (activity.getViewModel().shouldShowDraftToast()) {
                            ToastUtils.showToast(activity, "\u95ee\u9898\u5df2\u4fdd\u5b58\u5230\u8349\u7a3f\u7bb1");
                        }
                        EventBus.getDefault().post(new EBReuse(ANSWER_DRAFT_CHANGE_TAG));
                        activity.finish();
                    }
                    break;
                // A failed AUTO save is silent and does not advance the counter.
                case AUTO:
                    if (pair.getSecond()) {
                        int count = activity.autoSaveCount;
                        // Only every few automatic saves are reported to the user
                        if (count >= MAX_AUTO_SAVE_COUNT) {
                            activity.autoSaveCount = 0;
                            ToastUtils.showToast(activity, "\u95ee\u9898\u5df2\u4fdd\u5b58\u5230\u8349\u7a3f\u7bb1");
                            break;
                        }
                        activity.autoSaveCount = count + 1;
                    }
                    break;
                // A successful SKIP save shows a toast and opens the article draft box for a
                // result under DRAFT_REQUEST; otherwise a different toast is shown and the editor
                // stays put.
                case SKIP:
                    if (pair.getSecond()) {
                        ToastUtils.showToast(activity, "\u95ee\u9898\u5df2\u4fdd\u5b58\u5230\u8349\u7a3f\u7bb1");
                        // Mask 6 has bits 2 and 4 set, so under the Kotlin default-argument
                        // convention also used by the Companion bridges below, the second and
                        // third arguments take their declared defaults in place of the null and
                        // false passed here.
                        activity.startActivityForResult(ArticleDraftActivity.Companion.createIntent$default(ArticleDraftActivity.Companion, activity, null,
                                false, 6, null), DRAFT_REQUEST);
                        break;
                    }
                    ToastUtils.showToast(activity, "\u95ee\u9898\u8349\u7a3f\u4fdd\u5b58\u5931\u8d25");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Observer of the fetched draft content: the draft held by the view model, when there is one,
     * takes the fetched bbs, game and description while keeping its own title and id, so
     * handleDraftAction later compares the views against the fetched description. The editor is
     * then rebuilt from the fetched entity.
     */
    public static final void onDraftContentLoaded(QuestionEditActivity activity, CalbeTorEntity entity) {
        CalbeTorEntity draft = activity.getViewModel().getDraft();
        if (draft != null) {
            draft.setBbs(entity.getBbs());
        }
        CalbeTorEntity draft1 = activity.getViewModel().getDraft();
        if (draft1 != null) {
            draft1.setGameEntity(entity.getGameEntity());
        }
        CalbeTorEntity draft2 = activity.getViewModel().getDraft();
        if (draft2 != null) {
            draft2.setDescription(entity.getDescription());
        }
        activity.restoreFromDraft(entity);
    }

    /**
     * Observer of the view model's state LiveData: a flagged config shows the cancellable progress
     * dialog or updates its message, and an unflagged one dismisses both that dialog and any
     * cancel confirmation.
     */
    public static final void onUploadDialogChanged(QuestionEditActivity activity, MessageDialogFragment.MessageConfig status) {
        Boolean show;
        if (status != null) {
            show = status.isFlag();
        } else {
            show = null;
        }
        if (show) {
            MessageDialogFragment dialogFragment = activity.messageDialog;
            boolean showing = true;
            Dialog dialog;
            // A fragment with no dialog, or with a dialog that is not showing, counts as not
            // shown, and a new fragment then replaces the field.
            if (dialogFragment == null || (dialog = dialogFragment.getDialog()) == null || !dialog.isShowing()) {
                showing = false;
            }
            if (showing) {
                MessageDialogFragment current = activity.messageDialog;
                if (current != null) {
                    current.setMessage(status.getText());
                }
            } else {
                MessageDialogFragment created = MessageDialogFragment.newInstanceCancelable(status.getText(), false);
                activity.messageDialog = created;
                if (created != null) {
                    // Cancelling the progress dialog goes to onUploadDialogCancelled, which asks
                    // before stopping the upload.
                    created.showWithListener(activity.getSupportFragmentManager(), null, () -> onUploadDialogCancelled(activity));
                }
            }
        } else {
            DialogHelper.AlertDialogHolder holder = activity.alertDialog;
            if (holder != null) {
                holder.dismiss();
            }
            MessageDialogFragment current = activity.messageDialog;
            if (current != null) {
                current.dismiss();
            }
        }
    }

    /**
     * Asks only while an upload Disposable exists and is not yet disposed; confirming disposes it,
     * and the holder is stored in alertDialog so a later unflagged upload state can close the
     * dialog.
     */
    public static final void onUploadDialogCancelled(QuestionEditActivity activity) {
        if (activity.getViewModel().getUploadTask() != null) {
            Disposable disposable = activity.getViewModel().getUploadTask();
            if (!disposable.isDisposed()) {
                activity.alertDialog = DialogHelper.INSTANCE.buildAlertDialog(activity, "\u63d0\u793a",
                        "\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u786e\u5b9a\u53d6\u6d88\u5417\uff1f",
                        "\u786e\u5b9a", "\u53d6\u6d88", () -> {
                            Disposable upload = activity.getViewModel().getUploadTask();
                            if (upload != null) {
                                upload.dispose();
                            }
                            return Unit.INSTANCE;
                        }, null, null, null,
                        new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
            }
        }
    }

    /**
     * Observer of the forum-required event; true opens the forum or game picker through
     * chooseTarget.
     */
    public static final void onChooseForum(QuestionEditActivity activity, Boolean choose) {
        if (choose) {
            activity.chooseTarget();
        }
    }

    /**
     * Consumes Enter key events on the title so they do not act there; IME actions that arrive
     * with a null KeyEvent are not consumed.
     */
    public static final boolean onTitleEditorAction(TextView view, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * With the keyboard up, it is hidden first and the dialog opens 200 ms later; otherwise it
     * opens at once. onActivityLabelClick and chooseTarget use the same delay.
     */
    public static final void onSectionClick(QuestionEditActivity activity, View view) {
        long delay;
        if (activity.getKeyboardShown()) {
            KeyboardUtils.hideKeyboard(activity);
            delay = 200L;
        } else {
            delay = 0L;
        }
        AppExecutor.getUiExecutor().executeDelayed(() -> showSectionDialog(activity), delay);
    }

    /**
     * Passes the current community id and section id, each falling back to "" when absent, plus
     * the moderator flag; onExtraResult applies a Section delivered with request code 1106.
     */
    public static final void showSectionDialog(QuestionEditActivity activity) {
        ChooseSectionDialogFragment.Companion companion = ChooseSectionDialogFragment.Companion;
        CommunityEntity entity = activity.getViewModel().getCommunity();
        String bbsId;
        if (entity == null || (bbsId = entity.getId()) == null) {
            bbsId = "";
        }
        ForumDetailEntity.Section section = activity.getViewModel().getSection();
        String sectionId;
        if (section == null || (sectionId = section.getId()) == null) {
            sectionId = "";
        }
        companion.show(activity, bbsId, sectionId, activity.getViewModel().getModerator(), "editorActivity");
    }

    /**
     * Resets the section chip to its unselected look and clears the section; loadCommunitySections
     * runs this same handler through performClick.
     */
    public static final void onClearSectionClick(QuestionEditActivity activity, View view) {
        activity.updateSectionView(true);
        activity.getViewModel().setSection(null);
    }

    /**
     * Puts the cursor after the title text; onCreate posts this 50 ms late so it runs after
     * onCreate has set the title from saved state or the search key.
     */
    public static final void moveTitleCursorToEnd(QuestionEditActivity activity) {
        AutoCompleteTextView title = activity.binding.questionseditTitle;
        title.setSelection(activity.binding.questionseditTitle.getText().toString().length());
    }

    /**
     * The placeholder shows only when the html has no "<img src" substring, the editor's plain
     * text is empty and no video is pending; for example, a body holding a single image keeps it
     * hidden. Every change also recomputes the post button.
     */
    public static final void onContentChanged(QuestionEditActivity activity, String html) {
        if (!html.contains("<img src") && TextUtils.isEmpty(activity.getRichEditor().getText())
                && activity.getViewModel().getPendingVideos().isEmpty()) {
            activity.binding.editPlaceholder.setVisibility(View.VISIBLE);
        } else {
            activity.binding.editPlaceholder.setVisibility(View.GONE);
        }
        activity.updatePostButton();
    }

    /**
     * Returns false so the touch still reaches the title field after the insert panel is hidden.
     */
    public static final boolean onTitleTouch(QuestionEditActivity activity, View view, MotionEvent event) {
        activity.hideInsertPanel();
        return false;
    }

    /**
     * Font tools act on the rich body, so they are disabled while the title has focus and enabled
     * again when it loses focus.
     */
    public static final void onTitleFocusChange(QuestionEditActivity activity, View view, boolean hasFocus) {
        activity.setFontButtonEnabled(!hasFocus);
    }

    /**
     * Tracks the cancel with a forum-kind label taken from bbsType: empty when there is no type,
     * one label for "game_bbs" and another for anything else. It then calls onBackPressed.
     */
    public static final void onCancelClick(QuestionEditActivity activity, View view) {
        String bbsType = activity.getViewModel().getBbsType().length() > 0
                ? Objects.equals(activity.getViewModel().getBbsType(), "game_bbs") ? "\u6e38\u620f\u8bba\u575b" : "\u7efc\u5408\u8bba\u575b" : "";
        GameBbsTracker tracker = GameBbsTracker.INSTANCE;
        CommunityEntity entity = activity.getViewModel().getCommunity();
        String bbsId;
        if (entity == null || (bbsId = entity.getId()) == null) {
            bbsId = "";
        }
        ActivityLabelEntity label = activity.getViewModel().getActivityLabel();
        String labelName;
        if (label == null || (labelName = label.getLabelName()) == null) {
            labelName = "";
        }
        tracker.trackQuoteEvent("click_question_cancel", bbsId, bbsType, labelName, activity.getViewModel().getQuoteCount());
        activity.onBackPressed();
    }

    public static final void onForumClick(QuestionEditActivity activity, View view) {
        activity.chooseTarget();
    }

    /**
     * The label dialog needs a community whose id is not the empty string; without a community, or
     * with an empty id, a toast appears and the forum or game picker opens instead.
     */
    public static final void onActivityLabelClick(QuestionEditActivity activity, View view) {
        if (activity.getViewModel().getCommunity() != null) {
            CommunityEntity entity = activity.getViewModel().getCommunity();
            boolean emptyId = true;
            CharSequence id;
            if (entity == null || (id = entity.getId()) == null || id.length() != 0) {
                emptyId = false;
            }
            if (!emptyId) {
                long delay;
                if (activity.getKeyboardShown()) {
                    KeyboardUtils.hideKeyboard(activity);
                    delay = 200L;
                } else {
                    delay = 0L;
                }
                AppExecutor.getUiExecutor().executeDelayed(() -> showActivityLabelDialog(activity), delay);
                return;
            }
        }
        ToastUtils.toast("\u8bf7\u5148\u9009\u62e9\u8bba\u575b");
        activity.chooseTarget();
    }

    /**
     * Opens the activity chooser for question posts with the community id ("" when absent) and the
     * current label's identifier, or null with no label; onExtraResult applies a label returned
     * under request 1102.
     */
    public static final void showActivityLabelDialog(QuestionEditActivity activity) {
        ActivityChooserDialog.Companion companion = ActivityChooserDialog.Companion;
        ActivityChooserDialog.BbsLocation type = ActivityChooserDialog.BbsLocation.BBS_QUESTION;
        CommunityEntity entity = activity.getViewModel().getCommunity();
        String bbsId;
        if (entity == null || (bbsId = entity.getId()) == null) {
            bbsId = "";
        }
        ActivityLabelEntity label = activity.getViewModel().getActivityLabel();
        companion.show(activity, type, bbsId, label != null ? label.getIdentifier() : null, "editorActivity");
    }

    /**
     * Called at the end of onCreate; LiveData hands any value it already holds to a newly added
     * active observer, so results of loads started earlier in onCreate still reach these handlers.
     */
    private final void observeViewModel() {
        QuestionEditActivity activity = this;
        getViewModel().getPostResult().observe(this, resource -> onPostResult(activity, resource));
        getViewModel().getSaveResult().observe(this, pair -> onDraftSaveResult(activity, pair));
        getViewModel().getDraftResult().observe(this, entity -> onDraftContentLoaded(activity, entity));
        getViewModel().getStateLiveData().observe(this, status -> onUploadDialogChanged(activity, status));
        getViewModel().getForumRequiredEvent().observe(this, choose -> onChooseForum(activity, choose));
        // Hides the arrow and the section container together when the loaded section list is
        // empty.
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(getViewModel().getSectionsLiveData(), this, it -> {
            ImageView arrowIv = binding.arrowIv;
            ExtensionsKt.goneIf(arrowIv, it.isEmpty());
            LinearLayout sectionContainer = binding.sectionContainer;
            ExtensionsKt.goneIf(sectionContainer, it.isEmpty());
            return Unit.INSTANCE;
        });
    }

    public static final void startChooseForum(QuestionEditActivity activity) {
        ChooseForumActivity.Companion.start2(activity, "\u793e\u533a");
    }

    /**
     * Tells a caller whether a draft-related action may go on (true). With no held draft, or a
     * draft whose title and description are both empty, it returns true at once. SKIP quietly
     * saves the views as an AUTO draft when they differ from the draft and still returns true.
     * EXIT shows the save dialog and returns false when they differ. The comparison uses the raw
     * editor html, not the url-mapped html that gets saved.
     */
    public final boolean handleDraftAction(DraftAction action) {
        CalbeTorEntity entity = getViewModel().getDraft();
        if (entity == null) {
            return true;
        }
        if (entity.getTitle().length() == 0 && entity.getDescription().length() == 0) {
            return true;
        }
        if (action == DraftAction.SKIP) {
            if (Objects.equals(entity.getTitle(), binding.questionseditTitle.getText().toString())) {
                if (Objects.equals(entity.getDescription(), binding.richEditor.getHtml())) {
                    return true;
                }
            }
            QuestionEditViewModel viewModel = getViewModel();
            viewModel.setTitle(binding.questionseditTitle.getText().toString());
            getViewModel().setContent(getHtmlWithUrlMapping());
            getViewModel().saveDraft(DraftAction.AUTO);
            return true;
        }
        if (action == DraftAction.EXIT) {
            if (Objects.equals(entity.getTitle(), binding.questionseditTitle.getText().toString())) {
                if (Objects.equals(entity.getDescription(), binding.richEditor.getHtml())) {
                    return true;
                }
            }
            showExitDialog();
            return false;
        }
        return true;
    }

    /**
     * Copies the title and url-mapped html into the view model, then sets the post action to alpha
     * 0.6 when isValidForTags fails and to 1.0 when it passes; the item stays clickable, so
     * validate still runs on submit. It needs both binding and postMenuItem, which onCreate sets
     * before its first call.
     */
    public final void updatePostButton() {
        QuestionEditViewModel viewModel = getViewModel();
        viewModel.setTitle(binding.questionseditTitle.getText().toString());
        getViewModel().setContent(getHtmlWithUrlMapping());
        boolean postEnabled = getViewModel().isValidForTags();
        View actionView = postMenuItem.getActionView();
        if (actionView != null) {
            actionView.setAlpha(postEnabled ? 1.0F : 0.6F);
        }
    }

    /**
     * True only when an original detail exists and the view model's title and content equal its
     * title and description; with no detail it returns false, so a new question counts as changed.
     */
    public final boolean isUnchanged() {
        QuestionsDetailEntity entity = getViewModel().getQuestionsDetailEntity();
        if (entity != null) {
            if (!Objects.equals(getViewModel().getTitle(), entity.getTitle())) {
                return false;
            }
            if (!Objects.equals(getViewModel().getContent(), entity.getDescription())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for an activity-label pick: it stores the label and shows its name in the highlight
     * color, or, for null, clears the text and restores the primary color.
     */
    public final Function1<ActivityLabelEntity, Unit> createActivityLabelCallback() {
        return entity -> {
            getViewModel().setActivityLabel(entity);
            binding.activityTv.setText(entity != null ? entity.getLabelName() : null);
            TextView activityTv = binding.activityTv;
            int colorRes;
            QuestionEditActivity activity;
            if (entity != null) {
                colorRes = R.color.text_FA8500;
                activity = QuestionEditActivity.this;
            } else {
                colorRes = R.color.text_primary;
                activity = QuestionEditActivity.this;
            }
            activityTv.setTextColor(ExtensionsKt.toColor(colorRes, activity));
            return Unit.INSTANCE;
        };
    }

    // Replaces local image paths in the editor html with their uploaded urls
    public final String getHtmlWithUrlMapping() {
        String html = binding.richEditor.getHtml();
        // Each key is a local path; only occurrences written with getFileUrlPrefix() in front are
        // replaced. For example, prefix + "a.jpg" becomes the url mapped to "a.jpg". A null html
        // stays null through the loop.
        Iterator<String> iterator = getViewModel().getUrlMapping().keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (html != null) {
                html = html.replace(getFileUrlPrefix() + key,
                        String.valueOf(getViewModel().getUrlMapping().get(key)));
            } else {
                html = null;
            }
        }
        return html;
    }

    @Override
    public void handleMessageInternal(Message msg) {
        // The base handler runs first for every message; only what == 1 is handled here.
        super.handleMessageInternal(msg);
        // Message 1 drives the periodic draft auto-save
        if (msg.what == 1) {
            // The check reads the title and content from the last sync, which updatePostButton
            // refreshes on each title or body change. Only when both are non-empty are the views
            // synced again and saved as AUTO.
            CharSequence title = getViewModel().getTitle();
            if (title != null && title.length() != 0) {
                CharSequence content = getViewModel().getContent();
                if (content != null && content.length() != 0) {
                    QuestionEditViewModel viewModel = getViewModel();
                    viewModel.setTitle(binding.questionseditTitle.getText().toString());
                    getViewModel().setContent(getHtmlWithUrlMapping());
                    getViewModel().saveDraft(DraftAction.AUTO);
                }
            }
            // Re-sent whether or not a save happened, so the 15-second cycle keeps going.
            messageHandler.sendEmptyMessageDelayed(1, AUTO_SAVE_DELAY);
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        updateSectionView(getViewModel().getSection() == null);
        binding.activityTv.setTextColor(ExtensionsKt.toColor(getViewModel().getActivityLabel() != null ? R.color.text_FA8500
                : R.color.text_primary, this));
        binding.forumContainer.setBackground(ExtensionsKt.toDrawable(getViewModel().getCommunity() == null ? R.drawable.button_round_primary_light
                : R.drawable.bg_shape_f5_radius_999, this));
        binding.chooseForumTv.setTextColor(ExtensionsKt.toColor(getViewModel().getCommunity() == null ? R.color.text_theme
                : R.color.text_secondary, this));
    }

    @Override
    public QuestionEditViewModel createViewModel() {
        // Resolved through ViewModelProviders, so the same instance survives configuration
        // changes; this is why onCreate can read the title, content and detail from it before
        // binding the views.
        setViewModel(ViewModelProviders.of(this).get(QuestionEditViewModel.class));
        return getViewModel();
    }

    public final void loadCommunitySections() {
        // Clicking clearIv first runs onClearSectionClick, dropping any chosen section. The
        // moderator check and the section load are then requested for the community id, and both
        // are skipped when there is no community or no id.
        binding.clearIv.performClick();
        CommunityEntity entity = getViewModel().getCommunity();
        if (entity != null) {
            String bbsId = entity.getId();
            if (bbsId != null) {
                getViewModel().checkModerator(bbsId);
                getViewModel().loadForumSections(bbsId);
            }
        }
    }

    public final void setContentHtml(String html) {
        // The second argument is passed as false. The scroll then goes 10000000 px down so the
        // view ends at the bottom of the body, and a scroll failure only prints its stack trace.
        binding.richEditor.setHtml(html, false);
        try {
            binding.richEditor.scrollTo(0, 10000000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the forum chip from the community, bbsType and game. For GAME_BBS with a community
     * it shows the community's name and icon; for OFFICIAL_BBS it shows the chosen game, or a
     * prompt and no icon when no game is set. Without a community only the prompt text is set, and
     * only for those two types.
     */
    public final void refreshForumViews() {
        CommunityEntity entity = getViewModel().getCommunity();
        if (entity != null) {
            if (Objects.equals(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
                TextView forumTv = binding.chooseForumTv;
                CommunityEntity entity1 = getViewModel().getCommunity();
                forumTv.setText(entity1 != null ? entity1.getName() : null);
                GameIconView iconView = binding.forumIconView;
                CommunityEntity entity2 = getViewModel().getCommunity();
                String icon = entity2 != null ? entity2.getIcon() : null;
                CommunityEntity entity3 = getViewModel().getCommunity();
                iconView.displayGameIcon(icon, entity3 != null ? entity3.getIconSubscript() : null, (IconFloat) null);
                showForumIconState();
            } else if (Objects.equals(getViewModel().getBbsType(), BbsType.OFFICIAL_BBS.getValue())) {
                if (getViewModel().getGame() == null) {
                    binding.chooseForumTv.setText("\u9009\u62e9\u6e38\u620f");
                    binding.forumIconView.setVisibility(View.GONE);
                } else {
                    TextView forumTv = binding.chooseForumTv;
                    GameEntity game1 = getViewModel().getGame();
                    forumTv.setText(game1 != null ? game1.getName() : null);
                    GameIconView iconView = binding.forumIconView;
                    GameEntity game2 = getViewModel().getGame();
                    String icon = game2 != null ? game2.getIcon() : null;
                    GameEntity game3 = getViewModel().getGame();
                    iconView.displayGameIcon(icon, game3 != null ? game3.getIconSubscript() : null, (IconFloat) null);
                    showForumIconState();
                }
            }
        } else if (Objects.equals(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
            binding.chooseForumTv.setText("\u9009\u62e9\u8bba\u575b");
        } else if (Objects.equals(getViewModel().getBbsType(), BbsType.OFFICIAL_BBS.getValue())) {
            binding.chooseForumTv.setText("\u9009\u62e9\u6e38\u620f");
        }
        // Whatever the branch above, the tag fragment is replaced by a new one, the selected tags
        // are cleared and tagChanged is posted, so changing the forum or game drops the tags
        // chosen before.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TagsSelectFragment fragment = TagsSelectFragment.Companion.createInstance();
        tagsSelectFragment = fragment;
        transaction.replace(R.id.tagsContainer, fragment, "javaClass");
        transaction.commit();
        getViewModel().getSelectedTags().clear();
        getViewModel().getTagChanged().postValue(Boolean.TRUE);
        updatePostButton();
    }

    /**
     * Styles the forum chip as filled in: visible icon, neutral background and secondary text;
     * refreshThemeMode computes the same look from whether a community is set.
     */
    public final void showForumIconState() {
        binding.forumIconView.setVisibility(View.VISIBLE);
        binding.forumContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_shape_f5_radius_999));
        binding.chooseForumTv.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
    }

    /**
     * Sets up editing of a published question. The draft menu is hidden; the type, the community
     * (icon and subscript copied from its game), the game and the activity label are taken from
     * the detail; and the label, forum, section and clear controls are disabled. A draft attached
     * to the detail through getMe().getCalbeTor() supplies the title and has its content fetched,
     * otherwise the detail's own title and description fill the editor.
     */
    public final void restoreFromDetail(QuestionsDetailEntity entity) {
        draftMenuItem.setVisible(false);
        getViewModel().setBbsType(entity.getType());
        getViewModel().setDraft(entity.getMe().getCalbeTor());
        getViewModel().setQuestionsDetailEntity(entity);
        getViewModel().setCommunity(entity.getCommunity());
        CommunityEntity community = getViewModel().getCommunity();
        if (community != null) {
            CommunityEntity.CommunityGameEntity game = entity.getCommunity().getGame();
            community.setIcon(game != null ? game.getIcon() : null);
        }
        CommunityEntity community1 = getViewModel().getCommunity();
        if (community1 != null) {
            CommunityEntity.CommunityGameEntity game = entity.getCommunity().getGame();
            community1.setIconSubscript(game != null ? game.getIconSubscript() : null);
        }
        getViewModel().setGame(entity.getGameEntity());
        // The label is restored only when both its id and name are non-empty; 28 is the
        // default-argument mask, so under the same Kotlin convention the last three constructor
        // arguments take their defaults.
        if (entity.getTagActivityId().length() > 0 && entity.getTagActivityName().length() > 0) {
            getViewModel().setActivityLabel(new ActivityLabelEntity(entity.getTagActivityId(), entity.getTagActivityName(), null, null, false, 28, null));
            binding.activityTv.setText(entity.getTagActivityName());
            binding.activityTv.setTextColor(ExtensionsKt.toColor(R.color.text_FA8500, this));
        }
        // Must run after the community and game are set, since refreshForumViews reads them; it
        // also resets the tags fragment.
        refreshForumViews();
        loadCommunitySections();
        binding.activityTv.setEnabled(false);
        binding.chooseForumTv.setEnabled(false);
        binding.sectionName.setEnabled(false);
        binding.clearIv.setEnabled(false);
        // Edit mode comes from the questionModeratorPatch extra, default false; submitQuestion and
        // dispatchBackPressed branch on it.
        getViewModel().setEditMode(getIntent().getBooleanExtra("questionModeratorPatch", false));
        if (getViewModel().getDraft() != null) {
            QuestionEditViewModel viewModel = getViewModel();
            CalbeTorEntity draft = getViewModel().getDraft();
            viewModel.setTitle(draft != null ? draft.getTitle() : null);
            QuestionEditViewModel viewModel1 = getViewModel();
            CalbeTorEntity draft1 = getViewModel().getDraft();
            String draftId;
            if (draft1 == null || (draftId = draft1.getId()) == null) {
                draftId = "";
            }
            // The content arrives later through getDraftResult and onDraftContentLoaded; only the
            // title is set now.
            viewModel1.loadDraft(draftId);
        } else {
            getViewModel().setTitle(entity.getTitle());
            getViewModel().setContent(entity.getDescription());
            binding.questionseditTitle.setText(entity.getTitle());
            setContentHtml(entity.getDescription());
        }
    }

    @Override
    @SuppressLint("Recycle")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK (-1) with data is handled: request 10 carries a CommunityEntity under
        // "community_data", 102 a GameEntity picked through chooseTarget, and DRAFT_REQUEST a
        // draft to resume.
        if (intent != null && resultCode == -1) {
            if (requestCode != 10) {
                if (requestCode != 102) {
                    if (requestCode == DRAFT_REQUEST) {
                        // A returned draft replaces the held one, the editor is rebuilt from it at
                        // once, and its full content is fetched for onDraftContentLoaded to apply.
                        CalbeTorEntity draft = (CalbeTorEntity) intent.getParcelableExtra(CalbeTorEntity.class
                                .getSimpleName());
                        if (draft != null) {
                            getViewModel().setDraft(draft);
                            restoreFromDraft(draft);
                            getViewModel().loadDraft(draft.getId());
                        }
                    }
                } else {
                    GameEntity game = (GameEntity) intent.getParcelableExtra(GameEntity.class.getSimpleName());
                    if (game != null) {
                        getViewModel().setGame(game);
                        refreshForumViews();
                    }
                }
            } else {
                // The picked community and its type ("" when missing) become current. When a
                // detail is being edited, the detail's community id and name are rewritten to
                // match, each falling back to "".
                CommunityEntity community = (CommunityEntity) intent.getParcelableExtra("community_data");
                getViewModel().setCommunity(community);
                QuestionEditViewModel viewModel = getViewModel();
                String name = "";
                String type;
                if (community == null || (type = community.getType()) == null) {
                    type = "";
                }
                viewModel.setBbsType(type);
                QuestionsDetailEntity entity = getViewModel().getQuestionsDetailEntity();
                if (entity != null) {
                    QuestionsDetailEntity entity1 = getViewModel().getQuestionsDetailEntity();
                    CommunityEntity detailCommunity;
                    if (entity1 != null) {
                        detailCommunity = entity1.getCommunity();
                    } else {
                        detailCommunity = null;
                    }
                    if (detailCommunity != null) {
                        String id;
                        if (community == null || (id = community.getId()) == null) {
                            id = "";
                        }
                        detailCommunity.setId(id);
                    }
                    QuestionsDetailEntity entity2 = getViewModel().getQuestionsDetailEntity();
                    CommunityEntity detailCommunity1;
                    if (entity2 != null) {
                        detailCommunity1 = entity2.getCommunity();
                    } else {
                        detailCommunity1 = null;
                    }
                    if (detailCommunity1 != null) {
                        if (community != null) {
                            String communityName = community.getName();
                            if (communityName != null) {
                                name = communityName;
                            }
                        }
                        detailCommunity1.setName(name);
                    }
                }
                // Switching to a game forum clears any game chosen earlier.
                if (Objects.equals(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
                    getViewModel().setGame(null);
                }
                refreshForumViews();
                loadCommunitySections();
                binding.questionseditTitle.setText(getViewModel().getTitle());
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DensityUtils.setupWindow(this);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        setMenuRes2(R.menu.menu_question_post);
        Toolbar toolbar = this.toolbar;
        toolbar.setNavigationIcon(null);
        draftMenuItem = findMenuItem2(R.id.menu_draft);
        postMenuItem = findMenuItem2(R.id.menu_question_post);
        // After recreation the bundle holds the title and content saved in onSaveInstanceState;
        // only non-empty values overwrite the view model.
        if (bundle != null) {
            String title = bundle.getString(titleKey);
            String content = bundle.getString(contentKey);
            if (title != null && title.length() != 0) {
                getViewModel().setTitle(title);
            }
            if (content != null && content.length() != 0) {
                getViewModel().setContent(content);
            }
        }
        // Views are bound from the base class content view here, so steps before this line touch
        // only the view model and menu items.
        this.binding = ActivityQuestionsEditBinding.bind(mContentView);
        updatePostButton();
        binding.questionseditTitle.setOnEditorActionListener((view, actionId, event) -> onTitleEditorAction(view, actionId, event));
        binding.questionseditTitle.setText(getViewModel().getTitle());
        binding.editorInsertContainer.extraItem.setVisibility(View.GONE);
        binding.editorInsertContainer.extraItemSpace.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        // Edit mode, a detail already in the view model, or a detail extra all lead to the edit
        // title; anything else is treated as a new question.
        if (getViewModel().isEditMode()) {
            setNavigationTitle("\u4fee\u6539\u95ee\u9898");
        } else if (getViewModel().getQuestionsDetailEntity() != null || (getIntent() != null
                && getIntent().getParcelableExtra(QuestionsDetailEntity.class.getSimpleName()) != null)) {
            setNavigationTitle("\u4fee\u6539\u95ee\u9898");
        } else {
            setNavigationTitle("\u53d1\u63d0\u95ee");
        }
        getViewModel().loadCommunityFromDetail();
        // The title search adapter is attached only for new questions, scoped to the community id,
        // which is null when there is no community.
        if (getViewModel().getQuestionsDetailEntity() == null && (getIntent() == null
                || getIntent().getParcelableExtra(QuestionsDetailEntity.class.getSimpleName()) == null)) {
            AutoCompleteTextView titleView = binding.questionseditTitle;
            CommunityEntity entity = getViewModel().getCommunity();
            String bbsId = entity != null ? entity.getId() : null;
            QuestionTitleSearchAdapter adapter = new QuestionTitleSearchAdapter(this, titleView, bbsId);
            binding.questionseditTitle.setAdapter(adapter);
        }
        AutoCompleteTextView titleView = binding.questionseditTitle;
        AutoCompleteTextView watchedTitle = binding.questionseditTitle;
        // The title gets two watchers: TitleTextWatcher normalizes the text, and the anonymous one
        // below recomputes post validity after each change.
        titleView.addTextChangedListener(new TitleTextWatcher(watchedTitle));
        // The filter caps the title at 50 characters and uses the given message when input goes
        // past that.
        binding.questionseditTitle.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(50, "\u6807\u9898\u6700\u591a50\u4e2a\u5b57")});
        TextView titleTextView = binding.questionseditTitle;
        titleTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updatePostButton();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        QuestionEditActivity activity = this;
        // Every body change runs onContentChanged, which toggles the placeholder and updates the
        // post button.
        binding.richEditor.setOnTextChangeListener(html -> onContentChanged(activity, html));
        binding.questionseditTitle.setOnTouchListener((view, event) -> onTitleTouch(activity, view, event));
        binding.questionseditTitle.setOnFocusChangeListener((view, hasFocus) -> onTitleFocusChange(activity, view, hasFocus));
        binding.questionseditTitle.requestFocus();
        binding.backBtn.setOnClickListener(view -> onCancelClick(activity, view));
        binding.chooseForumTv.setOnClickListener(view -> onForumClick(activity, view));
        binding.activityTv.setOnClickListener(view -> onActivityLabelClick(activity, view));
        binding.sectionName.setOnClickListener(view -> onSectionClick(activity, view));
        binding.clearIv.setOnClickListener(view -> onClearSectionClick(activity, view));
        // Posted on messageHandler, so it runs after onCreate has returned.
        messageHandler.postDelayed(() -> moveTitleCursorToEnd(activity), 50L);
        Intent intent = getIntent();
        String bbsIdValue = "";
        if (intent != null) {
            CommunityEntity community = (CommunityEntity) getIntent()
                    .getParcelableExtra(CommunityEntity.class.getSimpleName());
            QuestionsDetailEntity detail = (QuestionsDetailEntity) getIntent()
                    .getParcelableExtra(QuestionsDetailEntity.class.getSimpleName());
            CalbeTorEntity draft = (CalbeTorEntity) getIntent()
                    .getParcelableExtra(CalbeTorEntity.class.getSimpleName());
            if (detail != null) {
                restoreFromDetail(detail);
            } else if (draft != null) {
                // The draft path restores the fields on hand at once and fetches the full body;
                // the fetched result arrives in onDraftContentLoaded.
                getViewModel().setDraft(draft);
                restoreFromDraft(draft);
                getViewModel().loadDraft(draft.getId());
                // Auto-save is scheduled only on the draft and new-question paths; the detail path
                // sets up no auto-save.
                messageHandler.sendEmptyMessageDelayed(1, AUTO_SAVE_DELAY);
            } else {
                String searchKey = getIntent().getStringExtra("questionsSearchKey");
                // Search keys longer than 50 characters are cut to 50 to fit the title limit, so a
                // 60-character key keeps its first 50.
                if (searchKey != null && searchKey.length() != 0 && searchKey.length() > 50) {
                    searchKey = searchKey.substring(0, 50);
                }
                CharSequence currentTitle = getViewModel().getTitle();
                // A title already restored from saved state wins over the search key.
                if (currentTitle == null || currentTitle.length() == 0) {
                    getViewModel().setTitle(searchKey);
                    binding.questionseditTitle.setText(searchKey);
                }
                getViewModel().setFromSearch(getIntent().getBooleanExtra("fromSearch", false));
                QuestionEditViewModel viewModel = getViewModel();
                Intent intent1 = getIntent();
                String typeExtra;
                if (intent1 != null) {
                    typeExtra = intent1.getStringExtra(BbsType.class.getSimpleName());
                } else {
                    typeExtra = null;
                }
                // The type comes from the BbsType extra written by the Companion builders, or ""
                // when absent.
                viewModel.setBbsType(typeExtra == null ? "" : typeExtra);
                messageHandler.sendEmptyMessageDelayed(1, AUTO_SAVE_DELAY);
                // A community given in the intent fixes the forum; for GAME_BBS the forum chip is
                // also disabled so the forum cannot be changed.
                if (community != null) {
                    getViewModel().setCommunity(community);
                    refreshForumViews();
                    loadCommunitySections();
                    if (Objects.equals(getViewModel().getBbsType(), BbsType.GAME_BBS.getValue())) {
                        binding.chooseForumTv.setEnabled(false);
                    }
                }
                scheduleUploadGuide();
            }
        }
        observeViewModel();
        CommunityEntity entity = getViewModel().getCommunity();
        // Tracking treats exactly "official_bbs" as one forum kind and everything else, including
        // having no community, as the other.
        String bbsType = Objects.equals(entity != null ? entity.getType() : null, "official_bbs") ? "\u7efc\u5408\u8bba\u575b"
                : "\u6e38\u620f\u8bba\u575b";
        Object[] os = new Object[8];
        os[0] = "source_entrance";
        os[1] = this.entrance;
        os[2] = "article_type";
        os[3] = "\u63d0\u95ee\u5e16";
        os[4] = "bbs_type";
        os[5] = bbsType;
        os[6] = "bbs_id";
        CommunityEntity entity1 = getViewModel().getCommunity();
        if (entity1 != null) {
            String bbsId = entity1.getId();
            if (bbsId != null) {
                bbsIdValue = bbsId;
            }
        }
        os[7] = bbsIdValue;
        SensorsBridge.trackEventArgs("ViewPostArticle", os);
    }

    @Override
    public void onDestroy() {
        // dismissAllowingStateLoss avoids the state-loss exception once the activity has passed
        // onSaveInstanceState; the field is then cleared.
        MessageDialogFragment dialogFragment = this.messageDialog;
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        this.messageDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item != null && item.getItemId() == R.id.menu_question_post) {
            // Post clicks are debounced per menu id with a 2000 ms window; the submit is posted to
            // the rich editor view, so it runs after events already queued for that view.
            ExtensionsKt.invokeIfNotRecent(R.id.menu_question_post, 2000L, () -> {
                CommunityEntity entity = getViewModel().getCommunity();
                String bbsType = Objects.equals(entity != null ? entity.getType() : null, "official_bbs") ? "\u7efc\u5408\u8bba\u575b"
                        : "\u6e38\u620f\u8bba\u575b";
                Object[] os = new Object[8];
                os[0] = "bbs_id";
                CommunityEntity entity1 = getViewModel().getCommunity();
                String labelName = "";
                String bbsId;
                if (entity1 == null || (bbsId = entity1.getId()) == null) {
                    bbsId = "";
                }
                os[1] = bbsId;
                os[2] = "bbs_type";
                os[3] = bbsType;
                os[4] = "activity_tag";
                ActivityLabelEntity label = getViewModel().getActivityLabel();
                if (label != null) {
                    String name = label.getLabelName();
                    if (name != null) {
                        labelName = name;
                    }
                }
                os[5] = labelName;
                os[6] = "article_type";
                os[7] = "\u63d0\u95ee\u5e16";
                SensorsBridge.trackEventArgs("ArticlePostClick", os);
                WebView view = getRichEditor();
                QuestionEditActivity activity = QuestionEditActivity.this;
                view.post(() -> submitQuestion(activity));
                return Unit.INSTANCE;
            });
        } else if (item != null && item.getItemId() == R.id.menu_draft
                && handleDraftAction(DraftAction.SKIP)) {
            GameBbsTracker.INSTANCE.trackBbsHomeEvent();
            startActivityForResult(CalbeTorActivity.Companion.getIntent(this), DRAFT_REQUEST);
        }
        // The base handler is called for every item, including the two handled above.
        return super.onMenuItemClick(item);
    }

    private static void submitQuestion(QuestionEditActivity activity) {
        // Nothing is sent while an image placeholder remains in the editor.
        if (activity.getRichEditor().hasPlaceholderImage()) {
            ToastUtils2.showToast("\u56fe\u7247\u4e0a\u4f20\u4e2d");
            return;
        }
        // Submitting goes on only when no video is pending and the uploaded-video list is empty;
        // otherwise the toast at the end is shown.
        boolean noVideoUploading = activity.getViewModel().getPendingVideos().isEmpty();
        if (noVideoUploading && activity.getViewModel().getUploadedVideos().isEmpty()) {
            // In edit mode an unchanged title and body give a toast and no request. When the
            // current user is not the question's author, any body change is refused with a toast.
            if (activity.getViewModel().isEditMode()) {
                if (activity.isUnchanged()) {
                    ToastUtils.toast("\u5185\u5bb9\u6ca1\u6709\u53d8\u5316");
                } else {
                    QuestionsDetailEntity entity = activity.getViewModel().getQuestionsDetailEntity();
                    List<String> tags = null;
                    UserEntity user;
                    String userId;
                    if (entity != null && (user = entity.getUser()) != null) {
                        userId = user.getId();
                    } else {
                        userId = null;
                    }
                    if (!Objects.equals(userId, UserSession.getInstance().getUserId())) {
                        QuestionsDetailEntity entity1 = activity.getViewModel().getQuestionsDetailEntity();
                        if (!Objects.equals(entity1 != null ? entity1.getDescription() : null,
                                activity.getViewModel().getContent())) {
                            ToastUtils.toast("\u4e0d\u80fd\u4fee\u6539\u6b63\u6587");
                            return;
                        }
                    }
                    List<String> selectedTags = activity.getViewModel().getSelectedTags();
                    QuestionsDetailEntity entity2 = activity.getViewModel().getQuestionsDetailEntity();
                    if (entity2 != null) {
                        tags = entity2.getTags();
                    }
                    // The question's existing tags not yet selected are appended to the selected
                    // tags before the confirmation dialog.
                    if (tags != null) {
                        for (String tag : tags) {
                            if (!selectedTags.contains(tag)) {
                                selectedTags.add(tag);
                            }
                        }
                    }
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    QuestionsDetailEntity entity3 = activity.getViewModel().getQuestionsDetailEntity();
                    // The dialog message depends on whether updateQuestion is zero, the same split
                    // as the two success branches in onPostResult. Confirming validates and then
                    // hands submission to the tags fragment.
                    dialogHelper.buildAlertDialog(activity, "\u4fee\u6539\u95ee\u9898",
                            entity3.getMe().getModeratorPermissions().getUpdateQuestion() == 0
                            ? "\u4f60\u7684\u64cd\u4f5c\u5c06\u63d0\u4ea4\u7ed9\u5c0f\u7f16\u5ba1\u6838\uff0c\u786e\u5b9a\u63d0\u4ea4\u5417\uff1f"
                            : "\u4f60\u7684\u64cd\u4f5c\u5c06\u7acb\u5373\u751f\u6548\uff0c\u786e\u5b9a\u63d0\u4ea4\u5417\uff1f",
                            "\u786e\u5b9a", "\u53d6\u6d88", () -> {
                                if (activity.getViewModel().validate(activity.getKeyboardShown())) {
                                    TagsSelectFragment fragment = activity.tagsSelectFragment;
                                    if (fragment != null) {
                                        fragment.onSubmitClick();
                                    }
                                }
                                return Unit.INSTANCE;
                            }, null,
                            null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null,
                            false, "", "");
                }
            } else if (activity.getViewModel().validate(activity.getKeyboardShown())) {
                TagsSelectFragment fragment = activity.tagsSelectFragment;
                if (fragment != null) {
                    fragment.onSubmitClick();
                }
            }
            // This tracking runs for every attempt that passes the upload checks, including
            // unchanged edits, refused body changes and failed validation.
            String bbsType = activity.getViewModel().getBbsType().length() > 0
                    ? Objects.equals(activity.getViewModel().getBbsType(), "game_bbs") ? "\u6e38\u620f\u8bba\u575b"
                    : "\u7efc\u5408\u8bba\u575b" : "";
            GameBbsTracker tracker = GameBbsTracker.INSTANCE;
            CommunityEntity community = activity.getViewModel().getCommunity();
            String bbsId;
            if (community == null || (bbsId = community.getId()) == null) {
                bbsId = "";
            }
            ActivityLabelEntity label = activity.getViewModel().getActivityLabel();
            String labelName;
            if (label == null || (labelName = label.getLabelName()) == null) {
                labelName = "";
            }
            tracker.trackQuoteEvent("click_question_post_button", bbsId, bbsType, labelName, activity.getViewModel().getQuoteCount());
            return;
        }
        ToastUtils2.showToast("\u89c6\u9891\u4e0a\u4f20\u4e2d");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the view model's title and content, which updatePostButton keeps in step with the
        // views; onCreate reads them back under the same keys.
        super.onSaveInstanceState(outState);
        outState.putString(titleKey, getViewModel().getTitle());
        outState.putString(contentKey, getViewModel().getContent());
    }

    /**
     * Rebuilds the editor from a draft. The community comes from getBbs with its icon and
     * subscript copied from that community's game, followed by the type, an optional activity
     * label, the body html, the game, the title and the content. refreshForumViews then resets the
     * tags and loadCommunitySections clears the section.
     */
    public final void restoreFromDraft(CalbeTorEntity entity) {
        getViewModel().setCommunity(entity.getBbs());
        CommunityEntity community = getViewModel().getCommunity();
        if (community != null) {
            CommunityEntity draftCommunity = entity.getBbs();
            CommunityEntity.CommunityGameEntity game;
            String icon;
            if (draftCommunity != null && (game = draftCommunity.getGame()) != null) {
                icon = game.getIcon();
            } else {
                icon = null;
            }
            community.setIcon(icon);
        }
        CommunityEntity community1 = getViewModel().getCommunity();
        if (community1 != null) {
            CommunityEntity draftCommunity = entity.getBbs();
            CommunityEntity.CommunityGameEntity game;
            String iconSubscript;
            if (draftCommunity != null && (game = draftCommunity.getGame()) != null) {
                iconSubscript = game.getIconSubscript();
            } else {
                iconSubscript = null;
            }
            community1.setIconSubscript(iconSubscript);
        }
        getViewModel().setBbsType(entity.getType());
        // Same rule as for a detail: both the activity id and name must be non-empty, and mask 28
        // leaves the last three constructor arguments at their defaults.
        if (entity.getTagActivityId().length() > 0 && entity.getTagActivityName().length() > 0) {
            getViewModel().setActivityLabel(new ActivityLabelEntity(entity.getTagActivityId(), entity.getTagActivityName(), null, null, false, 28, null));
            binding.activityTv.setText(entity.getTagActivityName());
            binding.activityTv.setTextColor(ExtensionsKt.toColor(R.color.text_FA8500, this));
        }
        setContentHtml(entity.getDescription());
        getViewModel().setGame(entity.getGameEntity());
        getViewModel().setTitle(entity.getTitle());
        getViewModel().setContent(entity.getDescription());
        binding.questionseditTitle.setText(getViewModel().getTitle());
        refreshForumViews();
        loadCommunitySections();
    }

    /**
     * true means no section is chosen: primary-light chip, theme-colored text, hidden clear icon
     * and the prompt text. false styles a chosen section and shows the clear icon, and the caller
     * sets the name.
     */
    public final void updateSectionView(boolean showSelect) {
        ActivityQuestionsEditBinding binding = this.binding;
        binding.sectionContainer.setBackground(ExtensionsKt.toDrawable(showSelect ? R.drawable.button_round_primary_light
                : R.drawable.bg_shape_f5_radius_999, this));
        binding.sectionName.setTextColor(ExtensionsKt.toColor(showSelect ? R.color.text_theme
                : R.color.text_secondary, this));
        ImageView clearIv = binding.clearIv;
        ExtensionsKt.goneIf(clearIv, showSelect);
        if (showSelect) {
            binding.sectionName.setText("\u9009\u62e9\u5b50\u7248\u5757");
        }
    }

    @Override
    public void onExtraResult(int requestCode, int resultCode, Intent intent) {
        // Request 1102 gives an activity label under "data", and a null or missing label clears it
        // through the callback; request 1106 gives a forum section, applied only when present.
        if (requestCode == 1102 && resultCode == -1) {
            createActivityLabelCallback().invoke(intent != null ? (ActivityLabelEntity) intent.getParcelableExtra("data") : null);
        }
        if (requestCode == 1106 && resultCode == -1 && intent != null) {
            ForumDetailEntity.Section section = (ForumDetailEntity.Section) intent.getParcelableExtra("data");
            if (section != null) {
                binding.sectionName.setText(section.getName());
                getViewModel().setSection(section);
                updateSectionView(false);
            }
        }
    }

    /**
     * Confirming syncs the views and saves as EXIT, so onDraftSaveResult finishes the activity
     * after a successful save; the other button finishes without saving.
     */
    public final void showExitDialog() {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", true, true, true, false, -1);
        dialogHelper.buildAlertDialog(this, "\u63d0\u793a",
                "\u662f\u5426\u4fdd\u5b58\u4fee\u6539\u5185\u5bb9\u7528\u4e8e\u4e0b\u6b21\u7f16\u8f91\uff1f",
                "\u4fdd\u5b58\u5e76\u9000\u51fa", "\u4e0d\u4fdd\u5b58", () -> {
                    QuestionEditViewModel viewModel = getViewModel();
                    viewModel.setTitle(binding.questionseditTitle.getText().toString());
                    getViewModel().setContent(getHtmlWithUrlMapping());
                    getViewModel().saveDraft(DraftAction.EXIT);
                    return Unit.INSTANCE;
                }, () -> {
                    finish();
                    return Unit.INSTANCE;
                }, null, null, config, null, false,
                "", "");
    }

    @Override
    public void applyThemeTo(View view) {
        // Theme tags are re-applied only to the forum container, the activity label and the
        // section container.
        BaseActivity.applyThemeTags(view,
                Arrays.asList(R.id.forum_container, R.id.activityTv, R.id.sectionContainer));
    }

    /** The tag fragment's add-tag dialog is opening: the editor's keyboard goes down first. */
    public final void onShowAddTagDialog() {
        if (getKeyboardShown()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * OFFICIAL_BBS needs a game, picked in GameActivity under request 102. Any other type,
     * including "", opens the forum picker after the keyboard delay and tracks the publish type.
     */
    public final void chooseTarget() {
        if (Objects.equals(getViewModel().getBbsType(), BbsType.OFFICIAL_BBS.getValue())) {
            startActivityForResult(GameActivity.createIntent(this, "\u9009\u62e9\u6e38\u620f"), 102);
        } else {
            long delay;
            if (getKeyboardShown()) {
                KeyboardUtils.hideKeyboard(this);
                delay = 200L;
            } else {
                delay = 0L;
            }
            QuestionEditActivity activity = this;
            AppExecutor.getUiExecutor().executeDelayed(() -> startChooseForum(activity), delay);
            GameBbsTracker.INSTANCE.trackPublishTypeEvent("\u53d1\u63d0\u95ee");
        }
    }

    /**
     * Returns true when the back press is consumed here. The checks run in order: base handling,
     * no login token, edit mode, a fresh question with content, a detail without a draft, and
     * finally the held-draft check through handleDraftAction(EXIT).
     */
    @Override
    public boolean dispatchBackPressed() {
        boolean handled = super.dispatchBackPressed();
        if (handled) {
            return true;
        }
        // With no login token, back leaves without any save prompt.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            return false;
        }
        // Edit mode never saves a draft: if nothing changed, back exits; otherwise a dialog
        // appears whose first button does nothing and whose second finishes and drops the edits.
        if (getViewModel().isEditMode()) {
            if (isUnchanged()) {
                return false;
            }
            DialogHelper.INSTANCE.buildAlertDialog(this, "\u63d0\u793a",
                    "\u786e\u5b9a\u9000\u51fa\u4fee\u6539\uff1f\u5df2\u7f16\u8f91\u7684\u5185\u5bb9\u5c06\u4e22\u5931",
                    "\u7ee7\u7eed\u7f16\u8f91", " \u9000\u51fa", null, () -> {
                        finish();
                        return Unit.INSTANCE;
                    }, null, null,
                    new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
            return true;
        }
        QuestionsDetailEntity entity = getViewModel().getQuestionsDetailEntity();
        // For a fresh question, an empty title and empty html exit directly; any content shows the
        // save-or-discard dialog, and the shown dialog and the chosen button are tracked.
        if (entity == null && getViewModel().getDraft() == null) {
            boolean empty = false;
            CharSequence text = binding.questionseditTitle.getText();
            if (text == null || text.length() == 0) {
                CharSequence html = binding.richEditor.getHtml();
                if (html == null || html.length() == 0) {
                    empty = true;
                }
            }
            if (!empty) {
                SensorsBridge.trackEventArgs("ArticleCancelDialogShow");
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", true, true, true, false, -1);
                dialogHelper.buildAlertDialog(this, "\u63d0\u793a", "\u662f\u5426\u4fdd\u5b58\u5185\u5bb9\u518d\u9000\u51fa\uff1f",
                        "\u4fdd\u5b58\u5e76\u9000\u51fa", "\u4e0d\u4fdd\u5b58", () -> {
                            SensorsBridge.trackEventArgs("ArticleCancelDialogClick", "button_name", "\u4fdd\u5b58\u5e76\u9000\u51fa");
                            QuestionEditViewModel viewModel = getViewModel();
                            viewModel.setTitle(binding.questionseditTitle.getText().toString());
                            getViewModel().setContent(getHtmlWithUrlMapping());
                            getViewModel().saveDraft(DraftAction.EXIT);
                            return Unit.INSTANCE;
                        }, () -> {
                            SensorsBridge.trackEventArgs("ArticleCancelDialogClick", "button_name", "\u4e0d\u4fdd\u5b58");
                            finish();
                            return Unit.INSTANCE;
                        }, null, null, config,
                        null, false, "", "");
                return true;
            }
        }
        // A detail without a draft exits when the title and raw html still equal the detail's;
        // otherwise the save dialog is shown.
        if (getViewModel().getQuestionsDetailEntity() != null && getViewModel().getDraft() == null) {
            QuestionsDetailEntity entity1 = getViewModel().getQuestionsDetailEntity();
            String title = entity1 != null ? entity1.getTitle() : null;
            if (Objects.equals(title, binding.questionseditTitle.getText().toString())) {
                QuestionsDetailEntity entity2 = getViewModel().getQuestionsDetailEntity();
                String content = entity2 != null ? entity2.getDescription() : null;
                if (Objects.equals(content, binding.richEditor.getHtml())) {
                    return false;
                }
            }
            showExitDialog();
            return true;
        }
        // What remains is a held draft: handleDraftAction returns false when it showed the exit
        // dialog, so its result is inverted to mean consumed.
        return !handleDraftAction(DraftAction.EXIT);
    }

    /**
     * Static wrappers so callers reach the Companion builders without the Companion instance.
     */
    public static final Intent draftIntent(Context context, CalbeTorEntity entity) {
        return Companion.createDraftIntent(context, entity);
    }

    public static final Intent moderatorPatchIntent(Context context, QuestionsDetailEntity entity) {
        return Companion.createModeratorPatchIntent(context, entity);
    }

    // Static forms of the Companion builders (type defaults to GAME_BBS), for Kotlin callers
    public static Intent createDetailIntent(Context context, QuestionsDetailEntity entity) {
        return Companion.createDetailIntent(context, entity);
    }

    public static Intent createTypeIntent(Context context, String entrance) {
        return Companion.createTypeIntent(context, BbsType.GAME_BBS, entrance);
    }

    @Override
    public String getGuideKey() {
        return "question_video_guide";
    }

    @Override
    public String getTrackingSource() {
        return "\u63d0\u95ee\u5e16";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_questions_edit;
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Intent builders that match the extras onCreate reads: a detail, a draft, a community with
     * type and entrance, a search key with fromSearch, a type with entrance, and a detail with the
     * moderator patch flag.
     */
    public static final class Companion {
        public Companion() {}

        public static Intent createCommunityIntent$default(Companion companion, Context context, CommunityEntity communityEntity, String type,
                String entrance, int mask, Object marker) {
            // Bridge that follows the Kotlin default-argument convention: bit 4 of mask means type
            // was left out, and it then becomes "".
            return companion.createCommunityIntent(context, communityEntity, (mask & 4) != 0 ? "" : type, entrance);
        }

        public static Intent createTypeIntent$default(Companion companion, Context context, BbsType type, String entrance, int mask, Object marker) {
            // Bit 2 of mask means the type was left out, and it then defaults to GAME_BBS.
            return companion.createTypeIntent(context, (mask & 2) != 0 ? BbsType.GAME_BBS : type, entrance);
        }

        public final Intent createDraftIntent(Context context, CalbeTorEntity calbeTorEntity) {
            Intent intent = new Intent(context, QuestionEditActivity.class);
            intent.putExtra(CalbeTorEntity.class.getSimpleName(), calbeTorEntity);
            return intent;
        }

        public final Intent createCommunityIntent(Context context, CommunityEntity communityEntity, String type,
                String entrance) {
            Intent intent = new Intent(context, QuestionEditActivity.class);
            intent.putExtra(CommunityEntity.class.getSimpleName(), communityEntity);
            // The type is stored under BbsType's simple name, the key onCreate reads to set
            // bbsType.
            intent.putExtra(BbsType.class.getSimpleName(), type);
            intent.putExtra("entrance", entrance);
            return intent;
        }

        public final Intent createDetailIntent(Context context, QuestionsDetailEntity entity) {
            Intent intent = new Intent(context, QuestionEditActivity.class);
            intent.putExtra(QuestionsDetailEntity.class.getSimpleName(), entity);
            return intent;
        }

        public final Intent createSearchIntent(Context context, String questionsSearchKey) {
            Intent intent = new Intent(context, QuestionEditActivity.class);
            intent.putExtra("questionsSearchKey", questionsSearchKey);
            // fromSearch goes to the view model in onCreate, and the search key seeds the title
            // only when no saved title exists.
            intent.putExtra("fromSearch", true);
            return intent;
        }

        public final Intent createTypeIntent(Context context, BbsType type, String entrance) {
            Intent intent = new Intent(context, QuestionEditActivity.class);
            // The enum's string value is stored, matching the strings that refreshForumViews and
            // chooseTarget compare with BbsType values.
            intent.putExtra(BbsType.class.getSimpleName(), type.getValue());
            intent.putExtra("entrance", entrance);
            return intent;
        }

        public final Intent createModeratorPatchIntent(Context context, QuestionsDetailEntity entity) {
            Intent intent = new Intent(context, QuestionEditActivity.class);
            intent.putExtra(QuestionsDetailEntity.class.getSimpleName(), entity);
            // The flag is read in restoreFromDetail to turn on edit mode.
            intent.putExtra("questionModeratorPatch", true);
            return intent;
        }
    }

    /**
     * Normalizes the title as it changes. setText here runs the watcher again, and the second pass
     * finds nothing left to fix and stops.
     */
    public final class TitleTextWatcher implements TextWatcher {
        public final EditText mEditText;

        public TitleTextWatcher(EditText mEditText) {
            this.mEditText = mEditText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EditText editText = mEditText;
            // Acts only when attached to this activity's title field.
            if (editText == binding.questionseditTitle) {
                String text = s.toString();
                // Titles are single-line, so line breaks are stripped
                if (text.contains("\n")) {
                    // The cursor goes back to start, where the edit began, so pasting "a\nb" at
                    // position 0 leaves "ab" with the cursor at 0.
                    binding.questionseditTitle.setText(text.replace("\n", ""));
                    binding.questionseditTitle.setSelection(start);
                    return;
                }
                // Runs of spaces are collapsed through TextChecker. Because the newline case
                // returns first, text with both issues is fixed over two passes, the second coming
                // from the re-entrant call.
                if (TextChecker.hasMultipleSpaces(text)) {
                    binding.questionseditTitle.setText(TextChecker.collapseSpaces(text));
                    binding.questionseditTitle.setSelection(start);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Tag passed to saveDraft and echoed back in the save result, where it picks the reaction in
     * onDraftSaveResult; handleDraftAction also takes it to tell the draft-list path (SKIP) from
     * leaving the editor (EXIT).
     */
    public enum DraftAction {
        EXIT,
        AUTO,
        SKIP
    }
}
