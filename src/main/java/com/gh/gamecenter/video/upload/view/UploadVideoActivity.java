/*
 * Drives the screen for uploading a new video, resuming a saved draft, or editing an already
 * published video; which one it is depends on the parcelable extras in the launching intent, which
 * the nested IntentFactory builds. onCreate wires up the form. initViewModel then loads the draft,
 * the video and the game into UploadVideoViewModel and observes its results, and bindExistingData
 * fills the form. For a local file, setupVideoFile starts an UploadManager upload; its callbacks
 * update the progress views and store the returned url in videoUpload. submit validates the form
 * and hands a VideoEntity and a cover to the view model, whose result finishes the screen with
 * RESULT_PUBLISHED or RESULT_SAVED. When a published video is being edited, updateSubmitButton
 * keeps posting disabled until a field differs from the original.
 */
package com.gh.gamecenter.video.upload.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import ui.events.CancelListener;
import listener.RealNameConfirmListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.entity.NotificationUgc;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ActivityVideoUplaodBinding;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.entity.VideoLinkEntity;
import com.gh.gamecenter.entity.VideoTagEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.qa.editor.GameActivity;
import com.gh.gamecenter.video.label.VideoLabelActivity;
import com.google.android.flexbox.FlexboxLayout;

import app.fragment.tabs.MessageDialogFragment;

import app.ui.widget.DrawableFactory;

import com.gh.common.AppExecutor;

import com.gh.common.util.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.tracking.NotificationPermissionHelper;
import app.tracking.PermissionHelper;
import app.tracking.TextHelper;

import com.gh.common.util.DialogUtils;
import app.analytics.ErrorHelper;
import helper.AnalyticsTracker;
import app.analytics.PackageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.therouter.TheRouter;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import resource.Resource;
import resource.Status;

import retrofit2.HttpException;
import retrofit2.Response;

import com.therouter.router.Navigator;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

import app.upload2.UploadListener;
import app.upload2.UploadManager;

import app.utils.ClickUtils;
import app.utils.JsonUtils;
import com.gh.common.util.SPUtils;
import com.gh.common.util.SpeedUtils;
import toast.ToastHelper;

import app.video.upload.UploadVideoViewModel;
import app.video.upload.VideoUpload;

/**
 * 发布视频/编辑视频 Activity
 */
public final class UploadVideoActivity extends ToolBarActivity {
    /**
     * Request code for VideoLabelActivity; onActivityResult stores its result in labelEntity.
     */
    public static final int REQUEST_LABEL = 121;
    /**
     * Request code for the game picker opened from the game name field; its result replaces the
     * view model's game.
     */
    public static final int REQUEST_GAME = 116;
    /**
     * Result code handed back after the view model reports a successful publish; the intent may
     * carry the created MyVideoEntity.
     */
    public static final int RESULT_PUBLISHED = 117;
    /**
     * Result code handed back after a draft save, or whenever the view model's message LiveData
     * fires.
     */
    public static final int RESULT_SAVED = 118;
    /**
     * Request code for the cover editor opened by openCoverEditor; its result fills posterPath.
     */
    public static final int REQUEST_COVER = 120;
    @NotNull
    public static final UploadVideoActivity.IntentFactory COMPANION = new UploadVideoActivity.IntentFactory(null);
    /**
     * Bound to mContentView in onCreate; the form's views are reached through it, so no code that
     * touches them may run before that bind.
     */
    public ActivityVideoUplaodBinding mBinding;
    /**
     * Set in initViewModel; holds the draft, the published video and the chosen game, which the
     * rest of the activity reads back.
     */
    public UploadVideoViewModel mViewModel;
    /**
     * Draft-save menu item found in onCreate; bindExistingData hides it when a published video is
     * being edited.
     */
    public MenuItem mDraftMenu;
    @Nullable
    public MessageDialogFragment messageDialog;
    @Nullable
    public VideoLinkEntity videoLinkEntity;
    @Nullable
    public VideoUpload videoUpload;
    /**
     * Value of the entrance_link extra, or an empty string; it is passed with every analytics
     * event this screen logs.
     */
    public String mEntranceLink;
    /**
     * Value of the path extra, or a fixed fallback text when that extra is absent; it is passed to
     * analytics together with mEntranceLink.
     */
    public String mPath;
    @Nullable
    public ActivityLabelEntity labelEntity;
    @NotNull
    public String posterPath = "";

    /**
     * Rebuilds a flexbox with one CheckedTextView per tag and stores the tag id as the view's tag,
     * so submit and updateSubmitButton can read the selection back with getTag().toString(). A
     * chip starts checked if its id is among the draft's tag ids, equals the draft's category id,
     * is among the published video's tag ids, equals its category id, or equals the link's
     * category id; the same tests run for both the tag flexbox and the category flexbox. A click
     * hides the keyboard, runs the caller's selection logic and then re-evaluates the post button.
     */
    public final void addTagViews(FlexboxLayout flexbox, List<VideoTagEntity> tags,
            Function2<? super View, ? super VideoTagEntity, Unit> clickListener) {
        // Clearing first makes each new LiveData emission replace the chips instead of adding to
        // them.
        flexbox.removeAllViews();
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            VideoTagEntity videoTagEntity = tags.get(i);
            CheckedTextView checkedTextView = new CheckedTextView(this);
            flexbox.addView(checkedTextView);
            // The preselection tests add up: any single match checks the chip, and no test ever
            // unchecks it.
            PrivoRioEntity draft = mViewModel.getDraft();
            if (draft != null) {
                List<String> tagsId = draft.getTagsIdValue();
                if (tagsId != null && tagsId.contains(videoTagEntity.getId())) {
                    checkedTextView.setChecked(true);
                }
                if (Objects.equals(draft.getCategoryIdValue(), videoTagEntity.getId())) {
                    checkedTextView.setChecked(true);
                }
            }
            VideoEntity video = mViewModel.getVideo();
            if (video != null) {
                if (video.getTagsId().contains(videoTagEntity.getId())) {
                    checkedTextView.setChecked(true);
                }
                if (Objects.equals(video.getCategoryId(), videoTagEntity.getId())) {
                    checkedTextView.setChecked(true);
                }
            }
            VideoLinkEntity linkEntity = this.videoLinkEntity;
            if (Objects.equals(linkEntity != null ? linkEntity.getCategoryId() : null, videoTagEntity.getId())) {
                checkedTextView.setChecked(true);
            }
            // Width -2 is WRAP_CONTENT; the height is a fixed 28dp converted to pixels.
            ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(-2, com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(28.0F));
            // 16dp above and 8dp to the right keep the chips apart, both within a row and across
            // wrapped rows.
            layoutParams.setMargins(0, com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(16.0F), com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(8.0F), 0);
            checkedTextView.setLayoutParams(layoutParams);
            checkedTextView.setTextSize(12.0F);
            checkedTextView.setGravity(Gravity.CENTER);
            checkedTextView.setText(videoTagEntity.getName());
            checkedTextView.setTag(videoTagEntity.getId());
            // The text colour list and the background selector react to the same checked state, so
            // both flip together on setChecked.
            checkedTextView.setTextColor(DrawableFactory.createCheckedColorStateList(R.color.text_secondary,
                    R.color.white, null, 4, null));
            checkedTextView.setBackground(DrawableFactory.createSelectorDrawable(R.color.text_f2f2f2,
                    R.color.primary_theme, null, 4, null));
            checkedTextView.setPadding(com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(12.0F), 0, com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(12.0F), 0);
            // The order matters: the caller's listener changes the checked state before
            // updateSubmitButton reads it.
            checkedTextView.setOnClickListener(view -> {
                KeyboardUtils.hideKeyboard(this, mBinding.gameTitle);
                clickListener.invoke(view, videoTagEntity);
                updateSubmitButton();
            });
        }
    }

    /**
     * Starts the UploadManager upload of filePath, or starts it again after a pause. Its callbacks
     * are moved onto the UI thread, where they drive the status title, the speed line, the
     * progress ring and the pause/resume button. On success, showUploadSuccess stores the server
     * url in videoUpload, and submit checks that url before publishing.
     */
    public final void startUpload(String filePath) {
        mBinding.uploadTitle.setText("\u89c6\u9891\u4e0a\u4f20\u4e2d...");
        UploadManager.INSTANCE.startUpload(filePath, new UploadListener() {
            @Override
            public void onError(@NotNull String uploadFilePath, @NotNull String errorMsg) {
                runOnUiThread(() -> {
                    // The file is checked again on error to tell a deleted source file apart from
                    // a network failure; only the network case offers the resume icon.
                    boolean exists = new File(uploadFilePath).exists();
                    if (!exists) {
                        showFileMissing();
                        showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728");
                    } else {
                        mBinding.uploadTitle.setText("\u7f51\u7edc\u9519\u8bef\uff0c\u4e2d\u65ad\u4e0a\u4f20");
                        mBinding.uploadButton.setImageResource(R.drawable.upload_resume);
                        mBinding.uploadButton.setVisibility(View.VISIBLE);
                        showToast("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6b63\u5e38\u540e\u518d\u91cd\u8bd5");
                    }
                    // Both error outcomes hide the speed line, since no transfer is running any
                    // more.
                    mBinding.uploadSpeed.setVisibility(View.GONE);
                });
            }

            @Override
            public void onSuccess(@NotNull String uploadFilePath, @NotNull String url) {
                runOnUiThread(() -> {
                    showUploadSuccess(url);
                    AnalyticsTracker.logVideoUpload("\u89c6\u9891\u4e0a\u4f20\u5b8c\u6bd5", mPath, mEntranceLink, "");
                });
            }

            @Override
            public void onProgress(@NotNull String uploadFilePath, long uploaded, long total, long speed) {
                // Progress updates are posted through messageHandler, while the error and success
                // callbacks use runOnUiThread.
                messageHandler.post(() -> {
                    mBinding.uploadTitle.setText("\u89c6\u9891\u4e0a\u4f20\u4e2d...");
                    mBinding.uploadSpeed.setVisibility(View.VISIBLE);
                    mBinding.uploadButton.setVisibility(View.VISIBLE);
                    // SpeedUtils builds both the speed text and the remaining-time text from the
                    // raw uploaded, total and speed values.
                    mBinding.uploadSpeed.setText(SpeedUtils.getSpeed(speed) + "\u9884\u8ba1\u8fd8\u9700"
                            + SpeedUtils.getRemainingTime(total, uploaded, speed));
                    // The ring uses a 0 to 360 scale. For example, uploaded 30 of total 120 gives
                    // 360*30/120 = 90. Multiplying before dividing keeps the integer division from
                    // dropping small fractions to zero.
                    mBinding.uploadProgress.setProgress((int) (360 * uploaded / total), "");
                });
            }
        });
    }

    /**
     * Preference key for the accepted upload agreement. Because the app version name is appended,
     * a new version produces a new key, and the agreement box starts unchecked until the user
     * accepts again.
     */
    public final String getProtocolKey() {
        return "ConfirmUpdateProtocolKey" + PackageUtils.getAppVersionName();
    }

    /**
     * Shows the missing-file state with a warning icon; the button keeps the click listener from
     * setupVideoFile, and that listener checks the file again.
     */
    public final void showFileMissing() {
        mBinding.uploadTitle.setText("\u4e0a\u4f20\u5931\u8d25\uff0c\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728");
        mBinding.uploadButton.setImageResource(R.drawable.upload_warning);
        mBinding.uploadButton.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the upload area to its finished state: it hides the overlay, ring, button and info,
     * fills the ring to 360 and stores the url in videoUpload. bindExistingData also calls it for
     * a published video; there videoUpload is null, so only the views change.
     */
    public final void showUploadSuccess(String url) {
        mBinding.uploadTitle.setText("\u89c6\u9891\u5df2\u4e0a\u4f20\u5b8c\u6210");
        mBinding.uploadShade.setVisibility(View.GONE);
        mBinding.uploadProgress.setVisibility(View.GONE);
        mBinding.uploadButton.setVisibility(View.GONE);
        mBinding.uploadInfo.setVisibility(View.GONE);
        // Set to the full 360 even though the ring is hidden, so its state reads as complete.
        mBinding.uploadProgress.setProgress(360, "");
        VideoUpload upload = this.videoUpload;
        if (upload != null) {
            upload.url = url;
        }
    }

    /**
     * Fills the form from one of three sources, in this priority: a published video (edit mode),
     * otherwise a draft, otherwise the intent's link info and local video path. Edit mode locks
     * the game, the source type, the watermark and the upload area, hides the draft menu and
     * disables the post button until updateSubmitButton finds a change. The draft and fresh paths
     * end in setupVideoFile, which starts the upload. initViewModel must run first, because the
     * draft and video are read from mViewModel.
     */
    public final void bindExistingData() {
        PrivoRioEntity draft = mViewModel.getDraft();
        VideoEntity video = mViewModel.getVideo();
        if (video != null) {
            mBinding.gameName.setText(video.getDisplayGameName());
            mBinding.gameName.setTextColor(getResources().getColor(R.color.text_tertiary));
            mBinding.gameTitle.setText(video.getTitle());
            EditText gameTitle = mBinding.gameTitle;
            // Moves the cursor to the end of the prefilled title.
            gameTitle.setSelection(mBinding.gameTitle.getText().toString().length());
            mBinding.gameName.setEnabled(false);
            // Saving a draft is not offered while a published video is being edited.
            mDraftMenu.setVisible(false);
            // A label is rebuilt only when both the id and the name are non-empty.
            if (video.getTagActivityId().length() > 0 && video.getTagActivityName().length() > 0) {
                this.labelEntity = new ActivityLabelEntity(video.getTagActivityId(), video.getTagActivityName(), null,
                        null, false, 28, null);
                mBinding.activityContainer.setVisibility(View.VISIBLE);
                TextView activityName = mBinding.activityName;
                ActivityLabelEntity label = this.labelEntity;
                activityName.setText(label != null ? label.getLabelName() : null);
            }
            // The original flag is a string: "yes" selects original, and "no" selects reprint and
            // shows the stored source. Any other value leaves setOriginal uncalled.
            if (Objects.equals(video.getOriginal(), "yes")) {
                setOriginal(true);
            } else if (Objects.equals(video.getOriginal(), "no")) {
                setOriginal(false);
                mBinding.videoSourceEt.setText(video.getSource());
                mBinding.videoSourceEt.setEnabled(false);
            }
            // The source type can't be changed in edit mode, so both options are disabled whatever
            // the stored value was.
            mBinding.originalTv.setEnabled(false);
            mBinding.reprintTv.setEnabled(false);
            ImageUtils.display(mBinding.videoPoster, video.getPoster());
            // Marks the upload area finished with the existing url; videoUpload is null here, so
            // no url is stored.
            showUploadSuccess(video.getUrl());
            mBinding.watermarkSb.setChecked(video.getWatermark());
            // An overlay on the watermark switch catches taps and shows a toast, so the switch
            // can't change.
            mBinding.watermarkClick.setVisibility(View.VISIBLE);
            mBinding.watermarkClick.setOnClickListener(view -> showToast("\u4e0d\u652f\u6301\u4fee\u6539\u6c34\u5370"));
            // Starts disabled with the grey background; updateSubmitButton enables it once a field
            // differs from the video.
            mBinding.postButton.setEnabled(false);
            mBinding.postButton.setBackgroundResource(R.drawable.border_round_eee_999);
        } else if (draft != null) {
            // A draft with a non-empty game id puts the game back into the view model, so submit's
            // game check passes.
            if (draft.getGameIdValue().length() > 0) {
                mViewModel.setGame(new SimpleGameEntity(draft.getGameIdValue(), draft.getGameNameValue(), null, null, 12,
                        null));
                mBinding.gameName.setText(draft.getGameNameValue());
                mBinding.gameName.setTextColor(getResources().getColor(R.color.text_primary));
            }
            if (draft.getTagActivityIdValue().length() > 0 && draft.getTagActivityNameValue().length() > 0) {
                this.labelEntity = new ActivityLabelEntity(draft.getTagActivityIdValue(),
                        draft.getTagActivityNameValue(), null, null, false, 28, null);
                mBinding.activityContainer.setVisibility(View.VISIBLE);
                TextView activityName = mBinding.activityName;
                ActivityLabelEntity label = this.labelEntity;
                activityName.setText(label != null ? label.getLabelName() : null);
            }
            if (Objects.equals(draft.getOriginalValue(), "yes")) {
                setOriginal(true);
            } else if (Objects.equals(draft.getOriginalValue(), "no")) {
                setOriginal(false);
                mBinding.videoSourceEt.setText(draft.getSourceValue());
            }
            mBinding.gameTitle.setText(draft.getTitleValue());
            EditText gameTitle = mBinding.gameTitle;
            gameTitle.setSelection(mBinding.gameTitle.getText().toString().length());
            // The draft's local path goes through the same file check and upload start as a new
            // video; a missing file shows the missing-file state.
            setupVideoFile(draft.getLocalPathValue());
        } else {
            // A new video takes only its title from the link here; addTagViews applies the link's
            // category, and onActivitySwitchChanged applies its activity label.
            if (this.videoLinkEntity != null) {
                EditText gameTitle = mBinding.gameTitle;
                VideoLinkEntity linkEntity = this.videoLinkEntity;
                gameTitle.setText(linkEntity != null ? linkEntity.getTitle() : null);
                EditText gameTitle2 = mBinding.gameTitle;
                gameTitle2.setSelection(mBinding.gameTitle.getText().toString().length());
            }
            // The pathVideo extra may be absent; setupVideoFile treats a null path as a missing
            // file.
            setupVideoFile(getIntent().getStringExtra("pathVideo"));
        }
    }

    /**
     * For an existing file, shows a cover, binds the pause/resume button, reads the duration and
     * mime format, creates videoUpload and starts the upload at once. A null or missing path only
     * shows the missing-file state and leaves videoUpload null, so the draft menu and back
     * handling later treat the file as absent. Checked exceptions are rethrown unchecked through
     * sneakyThrow.
     */
    public final void setupVideoFile(String videoPath) {
        try {
            if (videoPath != null && new File(videoPath).exists()) {
                PrivoRioEntity draft = mViewModel.getDraft();
                String draftPoster = draft != null ? draft.getPoster() : null;
                // Cover priority is the draft's poster, then the intent's posterPath, then a
                // thumbnail taken from the video. Only the intent path is copied into posterPath,
                // so only that one is uploaded by submit as a new cover.
                if (draftPoster != null && draftPoster.length() != 0) {
                    SimpleDraweeView videoPoster = mBinding.videoPoster;
                    PrivoRioEntity draft2 = mViewModel.getDraft();
                    ImageUtils.display(videoPoster, draft2 != null ? draft2.getPoster() : null);
                } else {
                    String posterExtra = getIntent().getStringExtra("posterPath");
                    if (posterExtra == null || posterExtra.length() == 0) {
                        // Kind 1 is MINI_KIND. This bitmap is only displayed; submit extracts its
                        // own frame again when no cover was picked.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
                        mBinding.videoPoster.setImageBitmap(bitmap);
                    } else {
                        mBinding.videoPoster.setImageURI(Uri.fromFile(new File(posterExtra)));
                        posterPath = posterExtra;
                    }
                }
                // The pause/resume button is bound only for an existing file, and toggleUpload
                // checks the file again on every tap.
                mBinding.uploadButton.setOnClickListener(view -> toggleUpload(videoPath));
                File file = new File(videoPath);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                long duration;
                try {
                    retriever.setDataSource(this, Uri.fromFile(file));
                    // Key 9 is METADATA_KEY_DURATION, given in milliseconds; dividing by 1000
                    // keeps whole seconds, so 65432 ms becomes 65.
                    duration = Long.parseLong(retriever.extractMetadata(9)) / 1000;
                } finally {
                    // Released in finally so the retriever is freed even when reading the metadata
                    // throws.
                    retriever.release();
                }
                Object format = "";
                try {
                    String mimeType = FileUtils.getMediaMimeType(getApplicationContext(), videoPath);
                    if (mimeType != null) {
                        // The format is the mime subtype: "video/mp4" splits into two parts and
                        // gives "mp4". A value with no slash is kept whole, and a failure leaves
                        // the format empty.
                        List<String> parts = StringsKt.split(mimeType, new String[]{"/"}, false, 0);
                        format = parts.size() >= 2 ? parts.get(1) : mimeType;
                    }
                } catch (Throwable ignored) {
                    // the format is optional, keep it empty
                }
                // The url field starts out null and is set only by showUploadSuccess; the size is
                // the file length in bytes and the duration is in whole seconds.
                videoUpload = new VideoUpload(videoPath, null, "", duration, file.length(), (String) format);
                startUpload(videoPath);
                return;
            }
            showFileMissing();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged; the throw keyword only satisfies Java's
            // rule that this path must not fall through.
            throw sneakyThrow(throwable);
        }
    }

    // Pauses a running upload, or resumes it when the file still exists
    private void toggleUpload(String videoPath) {
        UploadManager uploadManager = UploadManager.INSTANCE;
        // Pausing means cancelling the upload in UploadManager; resuming calls startUpload again
        // with the same path.
        if (uploadManager.isUploading(videoPath)) {
            mBinding.uploadTitle.setText("\u4e0a\u4f20\u5df2\u6682\u505c");
            mBinding.uploadSpeed.setVisibility(View.GONE);
            mBinding.uploadButton.setImageResource(R.drawable.upload_resume);
            mBinding.uploadButton.setVisibility(View.VISIBLE);
            uploadManager.cancelUpload(videoPath);
            AnalyticsTracker.logVideoUpload("\u6682\u505c\u4e0a\u4f20", mPath, mEntranceLink, "");
        } else if (new File(videoPath).exists()) {
            mBinding.uploadTitle.setText("\u89c6\u9891\u4e0a\u4f20\u4e2d...");
            mBinding.uploadButton.setImageResource(R.drawable.upload_pause);
            mBinding.uploadButton.setVisibility(View.VISIBLE);
            startUpload(videoPath);
            AnalyticsTracker.logVideoUpload("\u6062\u590d\u4e0a\u4f20", mPath, mEntranceLink, "");
        } else {
            showFileMissing();
            showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728");
        }
    }

    /**
     * Creates the view model and seeds it from the intent's draft, video and game extras. It then
     * subscribes the screen to the view model's LiveData: two tag lists, the activity switch, the
     * loading dialog, the publish and save results, and a message that closes the screen. The
     * draft, video and game must be set here before bindExistingData and submit read them.
     */
    public final void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(UploadVideoViewModel.class);
        // The extras are keyed by class simple name, matching the keys IntentFactory writes; an
        // absent extra leaves null.
        mViewModel.setDraft((PrivoRioEntity) getIntent().getParcelableExtra(PrivoRioEntity.class.getSimpleName()));
        mViewModel.setVideo((VideoEntity) getIntent().getParcelableExtra(VideoEntity.class.getSimpleName()));
        mViewModel.setGame((SimpleGameEntity) getIntent().getParcelableExtra("simple_game_entity"));
        // Ordinary tags allow any number of selections; a click flips only the clicked chip.
        mViewModel.getTags().observe(this, list -> {
            FlexboxLayout gameTag = mBinding.gameTag;
            addTagViews(gameTag, list, (view, videoTagEntity) -> {
                CheckedTextView checkedTextView = (CheckedTextView) view;
                checkedTextView.setChecked(!checkedTextView.isChecked());
                return Unit.INSTANCE;
            });
        });
        mViewModel.getRecommendedTags().observe(this, list -> {
            FlexboxLayout gameCategory = mBinding.gameCategory;
            // only one category can be selected
            addTagViews(gameCategory, list, (view, videoTagEntity) -> {
                // Checks the clicked chip and unchecks its siblings, so submit and
                // updateSubmitButton see at most one checked category.
                for (int i = 0; i < gameCategory.getChildCount(); i++) {
                    View child = gameCategory.getChildAt(i);
                    if (child instanceof CheckedTextView) {
                        ((CheckedTextView) child).setChecked(child == view);
                    }
                }
                return Unit.INSTANCE;
            });
        });
        // The switch value decides whether the activity chooser row is shown, and may preselect
        // the link's activity.
        mViewModel.getSwitchEnabled().observe(this, enabled -> onActivitySwitchChanged(enabled));
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(mViewModel.getLoading(), this,
                (MessageDialogFragment.MessageConfig it) -> {
                    // With the flag set, the text goes into the dialog already showing, or a new
                    // dialog is created and shown. With the flag cleared, the held dialog is
                    // dismissed.
                    if (it.isFlag()) {
                        MessageDialogFragment dialogFragment = this.messageDialog;
                        boolean showing = true;
                        Dialog dialog;
                        // The dialog counts as showing only if the fragment exists, has a dialog,
                        // and that dialog is visible; otherwise a new fragment replaces it.
                        if (dialogFragment == null || (dialog = dialogFragment.getDialog()) == null || !dialog.isShowing()) {
                            showing = false;
                        }
                        if (showing) {
                            MessageDialogFragment current = this.messageDialog;
                            if (current != null) {
                                current.setMessage(it.getText());
                            }
                        } else {
                            this.messageDialog = MessageDialogFragment.newInstanceCancelable(it.getText(), false);
                            MessageDialogFragment current = this.messageDialog;
                            if (current != null) {
                                current.show(getSupportFragmentManager(), null);
                            }
                        }
                    } else {
                        MessageDialogFragment current = this.messageDialog;
                        if (current != null) {
                            current.dismiss();
                        }
                    }
                    return Unit.INSTANCE;
                });
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(mViewModel.getUploadResult(), this, (Resource<MyVideoEntity> it) -> {
            try {
                Status status = it.status;
                // On success the caller gets RESULT_PUBLISHED, with the MyVideoEntity attached
                // only when its id is non-empty.
                if (status == Status.SUCCESS) {
                    showToast("\u63d0\u4ea4\u6210\u529f\uff0c\u5ba1\u6838\u901a\u8fc7\u5373\u53ef\u751f\u6548");
                    MyVideoEntity data = it.data;
                    String videoId = data != null ? data.getId() : null;
                    if (videoId == null || videoId.length() == 0) {
                        setResult(RESULT_PUBLISHED);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(MyVideoEntity.class.getSimpleName(), it.data);
                        setResult(RESULT_PUBLISHED, intent);
                    }
                    // finish comes before the hint; the hint is scheduled 1000 ms later on the UI
                    // executor.
                    finish();
                    AppExecutor.getUiExecutor().executeDelayed(
                            () -> NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.VIDEO, null),
                            1000L);
                    MyVideoEntity data2 = it.data;
                    AnalyticsTracker.logVideoUpload("\u63d0\u4ea4\u6210\u529f", mPath, mEntranceLink,
                            data2 != null ? data2.getId() : null);
                    VideoUpload upload = this.videoUpload;
                    // Removes UploadManager's record for the uploaded file once the video is
                    // published; when videoUpload is null, as in edit mode, a null path is passed.
                    UploadManager.INSTANCE.deleteUploadEntity(upload != null ? upload.getPath() : null);
                } else if (status == Status.ERROR) {
                    // The HTTP error body, when present, is read as a string and handed to
                    // ErrorHelper; if the exception, its response or the body is missing, null is
                    // passed.
                    String errorBody = null;
                    HttpException exception = it.error;
                    if (exception != null) {
                        Response<?> response = exception.response();
                        if (response != null) {
                            ResponseBody body = response.errorBody();
                            if (body != null) {
                                errorBody = body.string();
                            }
                        }
                    }
                    ErrorHelper.handleErrorJson(this, errorBody);
                }
            } catch (Throwable throwable) {
                // body.string() can throw IOException, which is rethrown unchecked from inside the
                // lambda.
                throw sneakyThrow(throwable);
            }
            return Unit.INSTANCE;
        });
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(mViewModel.getSaveResult(), this, (Resource<String> it) -> {
            try {
                Status status = it.status;
                // A saved draft returns RESULT_SAVED and closes the screen; errors go through the
                // same error-body path as publishing.
                if (status == Status.SUCCESS) {
                    showToast("\u4fdd\u5b58\u6210\u529f");
                    setResult(RESULT_SAVED);
                    finish();
                } else if (status == Status.ERROR) {
                    HttpException exception = it.error;
                    Response<?> response;
                    ResponseBody body;
                    String errorBody;
                    if (exception != null && (response = exception.response()) != null
                            && (body = response.errorBody()) != null) {
                        errorBody = body.string();
                    } else {
                        errorBody = null;
                    }
                    ErrorHelper.handleErrorJson(this, errorBody);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
            return Unit.INSTANCE;
        });
        // Any emission of the message LiveData closes the screen with RESULT_SAVED, whatever its
        // value.
        mViewModel.getMessage().observe(this, result -> {
            setResult(RESULT_SAVED);
            finish();
        });
    }

    /**
     * Hides the activity chooser row when the switch is off. When the switch is on and the link
     * info carries both a non-empty activity id and a non-empty name, that activity becomes the
     * preselected label and is shown. Turning the switch off does not clear an existing
     * labelEntity.
     */
    private void onActivitySwitchChanged(Boolean enabled) {
        ConstraintLayout activityFlexbox = mBinding.activityFlexbox;
        boolean switchEnabled = enabled;
        ExtensionsKt.goneIf(activityFlexbox, !switchEnabled);
        if (enabled) {
            VideoLinkEntity linkEntity = this.videoLinkEntity;
            String activityId = linkEntity != null ? linkEntity.getTagActivityId() : null;
            if (activityId != null && activityId.length() != 0) {
                VideoLinkEntity linkEntity1 = this.videoLinkEntity;
                String activityName = linkEntity1 != null ? linkEntity1.getTagActivityName() : null;
                if (activityName != null && activityName.length() != 0) {
                    VideoLinkEntity linkEntity2 = this.videoLinkEntity;
                    String id;
                    if (linkEntity2 == null || (id = linkEntity2.getTagActivityId()) == null) {
                        id = "";
                    }
                    VideoLinkEntity linkEntity3 = this.videoLinkEntity;
                    String name;
                    if (linkEntity3 == null || (name = linkEntity3.getTagActivityName()) == null) {
                        name = "";
                    }
                    this.labelEntity = new ActivityLabelEntity(id, name, null, null, false, 28, null);
                    mBinding.activityContainer.setVisibility(View.VISIBLE);
                    TextView activityNameView = mBinding.activityName;
                    ActivityLabelEntity label = this.labelEntity;
                    activityNameView.setText(label != null ? label.getLabelName() : null);
                }
            }
        }
    }

    /**
     * Asks for storage permission, then opens the cover editor for a result under REQUEST_COVER.
     * It sends the local video path, taken from the draft when one exists and otherwise from the
     * pathVideo extra. Only when neither gives a path does it send the published VideoEntity
     * instead. An exception while requesting permission shows a hint toast.
     */
    public final void openCoverEditor() {
        try {
            PermissionHelper.requestStoragePermission(this, "", "", "", "", () -> {
                Navigator navigator = TheRouter.build("/app/videoCoverEditActivity");
                String videoPath;
                // Once a draft exists, the pathVideo extra is not consulted even if the draft path
                // is empty.
                if (mViewModel.getDraft() != null) {
                    PrivoRioEntity draft = mViewModel.getDraft();
                    videoPath = draft != null ? draft.getLocalPathValue() : null;
                } else {
                    videoPath = getIntent().getStringExtra("pathVideo");
                }
                if (videoPath != null && videoPath.length() != 0) {
                    navigator.withString("pathVideo", videoPath);
                } else {
                    VideoEntity video = mViewModel.getVideo();
                    if (video != null) {
                        navigator.withParcelable("key_video_entity", video);
                    } else {
                        // With neither a path nor a video, noOpCheck receives a message and true,
                        // and the navigation below still runs without a video argument.
                        app.extensions.ExtensionsKt.noOpCheck("video not found", true);
                    }
                }
                navigator.navigation(this, REQUEST_COVER);
            });
        } catch (Exception e) {
            showToastResId(R.string.media_image_hint);
            e.printStackTrace();
        }
    }

    /**
     * Switches the form between original and reprint. Original shows the watermark group and the
     * activity chooser in its enabled style and hides the source field; reprint does the reverse
     * and focuses the source field. It does not clear labelEntity; the reprint click handler does
     * that before calling here.
     */
    public final void setOriginal(boolean original) {
        KeyboardUtils.hideKeyboard(this, mBinding.gameTitle);
        if (original) {
            mBinding.originalTv.setChecked(true);
            mBinding.reprintTv.setChecked(false);
            mBinding.watermarkGroup.setVisibility(View.VISIBLE);
            mBinding.videoSourceEt.setVisibility(View.GONE);
            mBinding.videoSourceCl.setVisibility(View.VISIBLE);
            mBinding.chooseActivityIv.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_upload_video_activity_enable));
            mBinding.chooseActivityIv.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.bg_upload_video_choose_activity_enable));
        } else {
            mBinding.originalTv.setChecked(false);
            mBinding.reprintTv.setChecked(true);
            mBinding.watermarkGroup.setVisibility(View.GONE);
            mBinding.videoSourceEt.setVisibility(View.VISIBLE);
            mBinding.videoSourceCl.setVisibility(View.GONE);
            // Focusing the source field points at the input that submit requires for reprints.
            mBinding.videoSourceEt.requestFocus();
            mBinding.chooseActivityIv.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_upload_video_activity_unenable));
            mBinding.chooseActivityIv.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_shape_f5_radius_999));
        }
    }

    /**
     * Turns the last 10 characters of the agreement text into a link that opens the agreement page
     * in WebActivity, and restores the agreement checkbox from the version-keyed preference. It
     * also underlines the upload-status text, whose tap opens a fixed news article by id.
     */
    public final void setupProtocolText() {
        CharSequence text = mBinding.updateProtocol.getText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Activity activity = UploadVideoActivity.this;
                String title = activity.getString(R.string.upload_protocol_title);
                String url = UploadVideoActivity.this.getString(R.string.upload_protocol_url);
                activity.startActivity(WebActivity.buildTitleUrlIntent(activity, title, url));
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(UploadVideoActivity.this.getResources().getColor(R.color.text_theme));
                ds.setUnderlineText(false);
            }
        }, spannableStringBuilder.length() - 10, spannableStringBuilder.length(), 33);
        mBinding.updateProtocol.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        mBinding.updateProtocol.setMovementMethod(new LinkMovementMethod());
        mBinding.uploadConfirm.setChecked(SPUtils.getBoolean(getProtocolKey(), false));
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces all other paint flags, so
        // anti-aliasing is turned back on right after.
        mBinding.uploadStatus.getPaint().setFlags(8);
        mBinding.uploadStatus.getPaint().setAntiAlias(true);
        mBinding.uploadStatus.setOnClickListener(view -> startActivity(
                NewsDetailActivity.newIntent(this, "5ed9e65d86775716ac16205a", entrance)));
    }

    /**
     * Validates the form and passes a VideoEntity to the view model: it publishes when isDraft is
     * false and saves a draft when true. Drafts skip the required-field checks, but the
     * missing-file check applies to both. In edit mode the file, upload and game checks are
     * skipped and the existing entity is updated in place. The cover decides the final call: an
     * existing poster with no new cover goes through prepareAndUpload; otherwise uploadCover
     * receives the picked cover or a freshly extracted frame.
     */
    public final void submit(boolean isDraft) {
        // Ignores rapid repeat taps so one press can't send two requests.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        VideoEntity video = mViewModel.getVideo();
        boolean watermark = false;
        if (video == null) {
            // A missing file blocks both publishing and saving; with no videoUpload at all, this
            // check is skipped.
            if (this.videoUpload != null && !new File(this.videoUpload.getPath()).exists()) {
                if (isDraft) {
                    showToast("\u4fdd\u5b58\u5931\u8d25\uff0c\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728");
                } else {
                    showToast("\u63d0\u4ea4\u5931\u8d25\uff0c\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728");
                }
                showFileMissing();
                return;
            }
            if (!isDraft) {
                VideoUpload upload = this.videoUpload;
                // Publishing waits for the url set by showUploadSuccess, so a paused or
                // still-running upload stops here.
                if ((upload != null ? upload.url : null) == null) {
                    showToast("\u89c6\u9891\u5c1a\u672a\u4e0a\u4f20\u5b8c\u6210");
                    return;
                }
            }
            if (!isDraft) {
                if (mViewModel.getGame() == null) {
                    showToast("\u8bf7\u9009\u62e9\u6e38\u620f");
                    return;
                }
                SimpleGameEntity game = mViewModel.getGame();
                CharSequence gameId;
                // A game entity with an empty id counts as no game chosen.
                if (game != null && (gameId = game.getId()) != null && gameId.length() == 0) {
                    showToast("\u8bf7\u9009\u62e9\u6e38\u620f");
                    return;
                }
            }
        }
        Editable text = mBinding.gameTitle.getText();
        CharSequence title = StringsKt.trim(text);
        if (!isDraft && title.length() == 0) {
            showToast("\u8bf7\u586b\u5199\u6807\u9898");
            return;
        }
        ViewGroup gameCategory = mBinding.gameCategory;
        String thumbnailSource = "";
        String categoryId;
        // If the category list never loaded, no category is required and an empty id is sent.
        if (gameCategory.getChildCount() > 0) {
            int childCount = gameCategory.getChildCount();
            categoryId = "";
            for (int i = 0; i < childCount; i++) {
                View childAt = gameCategory.getChildAt(i);
                if (childAt instanceof CheckedTextView) {
                    CheckedTextView checkedTextView = (CheckedTextView) childAt;
                    if (checkedTextView.isChecked()) {
                        // Keeps the last checked chip; single-select leaves at most one.
                        categoryId = checkedTextView.getTag().toString();
                    }
                }
            }
            if (!isDraft && categoryId.length() == 0) {
                showToast("\u8bf7\u9009\u62e9\u5206\u7c7b");
                return;
            }
        } else {
            categoryId = "";
        }
        // Neither option checked is possible, for example when the draft's original value was
        // neither "yes" nor "no".
        if (!isDraft && !mBinding.originalTv.isChecked() && !mBinding.reprintTv.isChecked()) {
            showToast("\u8bf7\u9009\u62e9\u89c6\u9891\u6765\u6e90");
            return;
        }
        if (!isDraft && mBinding.reprintTv.isChecked()) {
            CharSequence source = mBinding.videoSourceEt.getText();
            if (source.length() == 0) {
                showToast("\u8bf7\u586b\u5199\u8f6c\u8f7d\u6765\u6e90");
                return;
            }
        }
        if (!isDraft) {
            if (!mBinding.uploadConfirm.isChecked()) {
                ToastUtils.show("\u8bf7\u5148\u540c\u610f\u300a\u89c6\u9891\u4e0a\u4f20\u670d\u52a1\u51c6\u5219\u300b");
                return;
            }
            // Stores the acceptance under the version key so setupProtocolText prechecks the box
            // next time.
            SPUtils.setBoolean(getProtocolKey(), true);
        }
        JSONArray tagArray = new JSONArray();
        ViewGroup gameTag = mBinding.gameTag;
        if (gameTag.getChildCount() > 0) {
            int childCount = gameTag.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = gameTag.getChildAt(i);
                if (childAt instanceof CheckedTextView) {
                    CheckedTextView checkedTextView = (CheckedTextView) childAt;
                    if (checkedTextView.isChecked()) {
                        tagArray.put(checkedTextView.getTag().toString());
                    }
                }
            }
        }
        VideoEntity videoEntity;
        // Edit mode changes the view model's VideoEntity in place: title, category, tags and
        // activity id. Poster, game and source keep their values, and the activity id is copied
        // whatever the source type.
        if (mViewModel.getVideo() != null) {
            VideoEntity video1 = mViewModel.getVideo();
            video1.setTitle(title.toString());
            VideoEntity video2 = mViewModel.getVideo();
            video2.setCategoryId(categoryId);
            VideoEntity video3 = mViewModel.getVideo();
            video3.setTagsId(JsonUtils.toStringList(tagArray));
            VideoEntity video4 = mViewModel.getVideo();
            ActivityLabelEntity label = this.labelEntity;
            String activityId;
            if (label == null || (activityId = label.getIdentifier()) == null) {
                activityId = "";
            }
            video4.setTagActivityId(activityId);
            videoEntity = mViewModel.getVideo();
        } else {
            // For a new upload or a draft, builds a fresh entity from the draft id, the upload's
            // url, size, duration and format, the game id and the form fields, with empty strings
            // for missing values.
            PrivoRioEntity draft = mViewModel.getDraft();
            String draftId;
            if (draft == null || (draftId = draft.getIdValue()) == null) {
                draftId = "";
            }
            String titleText = title.toString();
            VideoUpload upload = this.videoUpload;
            String url;
            if (upload == null || (url = upload.url) == null) {
                url = "";
            }
            SimpleGameEntity game = mViewModel.getGame();
            String gameId;
            if (game == null || (gameId = game.getId()) == null) {
                gameId = "";
            }
            VideoUpload upload1 = this.videoUpload;
            long size = upload1 != null ? upload1.getFileSize() : 0L;
            VideoUpload upload2 = this.videoUpload;
            long duration = upload2 != null ? upload2.getDuration() : 0L;
            PrivoRioEntity draft1 = mViewModel.getDraft();
            String draftPoster;
            if (draft1 == null || (draftPoster = draft1.getPoster()) == null) {
                draftPoster = "";
            }
            VideoUpload upload3 = this.videoUpload;
            String format;
            if (upload3 == null || (format = upload3.getFormat()) == null) {
                format = "";
            }
            List tagList = JsonUtils.toStringList(tagArray);
            // "yes" for original, "no" for reprint, and empty when neither is checked, which only
            // a draft can reach.
            String original;
            if (mBinding.originalTv.isChecked()) {
                original = "yes";
            } else {
                original = mBinding.reprintTv.isChecked() ? "no" : "";
            }
            String source;
            if (mBinding.reprintTv.isChecked()) {
                source = mBinding.videoSourceEt.getText().toString();
            } else {
                source = "";
            }
            ActivityLabelEntity label;
            String activityId;
            // The activity id is sent only for original videos.
            if (!mBinding.originalTv.isChecked() || (label = this.labelEntity) == null
                    || (activityId = label.getIdentifier()) == null) {
                activityId = "";
            }
            videoEntity = new VideoEntity(draftId, null, titleText, draftPoster, url, gameId, null, null, categoryId, 0, 0,
                    0, null, null, size, duration, null, format, tagList, false, null, 0, null, false, false, false,
                    original, source, null, activityId, null, null, null, null, null, false, false, -738640190, 31,
                    null);
        }
        // An existing poster with no newly picked cover is reused. For example, a draft whose
        // poster is set and whose posterPath is empty takes this branch; a new upload has an empty
        // poster and goes to uploadCover.
        if (posterPath.length() == 0 && videoEntity.getPoster().length() > 0) {
            VideoUpload upload = this.videoUpload;
            String filePath = upload != null ? upload.getPath() : null;
            // A watermark is requested only for original videos with the switch on.
            if (mBinding.originalTv.isChecked()) {
                if (mBinding.watermarkSb.isChecked()) {
                    watermark = true;
                }
            }
            mViewModel.prepareAndUpload(isDraft, videoEntity, filePath, watermark);
        } else {
            String coverPath;
            if (posterPath.length() > 0) {
                coverPath = posterPath;
            } else {
                // no cover chosen, use the first video frame
                coverPath = getApplication().getCacheDir().getAbsolutePath() + File.separator
                        + System.currentTimeMillis() + ".jpg";
                // The frame is saved in the cache directory under a name built from the current
                // time in milliseconds, so each submit writes a new file; kind 1 is MINI_KIND.
                try {
                    VideoUpload upload = this.videoUpload;
                    if (upload != null) {
                        String filePath = upload.getPath();
                        if (filePath != null) {
                            thumbnailSource = filePath;
                        }
                    }
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(thumbnailSource, 1);
                    // try-with-resources closes the stream even if compress throws; a null bitmap
                    // leaves the file empty.
                    try (FileOutputStream stream = new FileOutputStream(coverPath)) {
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        }
                    }
                } catch (Exception e) {
                    // Any failure here stops the submit with a toast, before the view model is
                    // called.
                    e.printStackTrace();
                    ToastUtils.showToast(getApplication(), "\u89c6\u9891\u5c01\u9762\u64cd\u4f5c\u5931\u8d25");
                    return;
                }
            }
            VideoUpload upload = this.videoUpload;
            String filePath = upload != null ? upload.getPath() : null;
            boolean withWatermark;
            if (mBinding.originalTv.isChecked()) {
                withWatermark = mBinding.watermarkSb.isChecked();
            } else {
                withWatermark = false;
            }
            // The video's own path is sent along with the cover path; in edit mode filePath is
            // null because videoUpload is null.
            mViewModel.uploadCover(isDraft, videoEntity, filePath, coverPath, withWatermark);
        }
    }

    /**
     * Handles three results, each only for RESULT_OK (-1). A picked game replaces the view model's
     * game, an edited cover sets posterPath and the preview, and a chosen activity label replaces
     * labelEntity. The cover and label cases call updateSubmitButton again so edit mode notices
     * the change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GAME && resultCode == -1) {
            GameEntity gameEntity;
            if (data != null) {
                gameEntity = (GameEntity) data.getParcelableExtra(GameEntity.class.getSimpleName());
            } else {
                gameEntity = null;
            }
            if (gameEntity != null) {
                String gameName = gameEntity.getName();
                // A missing game name becomes an empty string.
                mViewModel.setGame(new SimpleGameEntity(gameEntity.getId(), gameName == null ? "" : gameName, null, null,
                        12, null));
                mBinding.gameName.setText(gameEntity.getName());
                mBinding.gameName.setTextColor(getResources().getColor(R.color.text_primary));
            }
        } else if (requestCode == REQUEST_COVER && resultCode == -1) {
            if (data != null) {
                String clipPath = data.getStringExtra("result_clip_path");
                // A null clip path sets posterPath to empty, so submit falls back to the existing
                // poster or an extracted frame.
                posterPath = clipPath == null ? "" : clipPath;
                mBinding.videoPoster.setImageURI("file://" + clipPath);
                AnalyticsTracker.logVideoUpload("\u66f4\u6362\u5c01\u9762", mPath, mEntranceLink, "");
                updateSubmitButton();
            }
        } else if (requestCode == REQUEST_LABEL && resultCode == -1 && data != null) {
            this.labelEntity = (ActivityLabelEntity) data.getParcelableExtra(ActivityLabelEntity.class.getSimpleName());
            mBinding.activityContainer.setVisibility(View.VISIBLE);
            TextView activityName = mBinding.activityName;
            ActivityLabelEntity label = this.labelEntity;
            activityName.setText(label != null ? label.getLabelName() : null);
            // requestLayout lets the label view measure itself again for the new text.
            mBinding.activityName.requestLayout();
            updateSubmitButton();
        }
    }

    /**
     * Reads the intent extras, sets up the draft menu, binds the layout and attaches the form
     * listeners. It then runs setupProtocolText, initViewModel and bindExistingData in that order,
     * since bindExistingData reads both the view model and mDraftMenu. The subtitle and the entry
     * analytics depend on whether a published video is being edited. Last, the view model's game
     * name, if any, is written to the game field.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        videoLinkEntity = (VideoLinkEntity) getIntent().getParcelableExtra("video_link_entity");
        String entranceLink = getIntent().getStringExtra("entrance_link");
        String gameName = "";
        this.mEntranceLink = entranceLink == null ? "" : entranceLink;
        String path = getIntent().getStringExtra("path");
        // A missing path falls back to a fixed label, so analytics always get a value.
        this.mPath = path == null ? "\u5176\u4ed6" : path;
        setMenuRes2(R.menu.menu_text);
        MenuItem menuItem = findMenuItem2(R.id.menu_text);
        mDraftMenu = menuItem;
        // The menu item uses an action view; if the inner text view is missing, the label is
        // simply not set.
        View actionView = menuItem.getActionView();
        View menuView;
        if (actionView != null) {
            menuView = actionView.findViewById(R.id.menu_text);
        } else {
            menuView = null;
        }
        TextView menuText;
        if (menuView != null) {
            menuText = (TextView) menuView.findViewById(R.id.layout_menu_text);
        } else {
            menuText = null;
        }
        if (menuText != null) {
            menuText.setText("\u5b58\u8349\u7a3f");
        }
        this.mBinding = ActivityVideoUplaodBinding.bind(mContentView);
        TextView gameNameLabel = mBinding.gameNameLabel;
        String nameHint = getResources().getString(R.string.upload_game_name_hint);
        gameNameLabel.setText(ExtensionsKt.fromHtmlSpanned(nameHint));
        TextView gameTitleLabel = mBinding.gameTitleLabel;
        String titleHint = getResources().getString(R.string.upload_game_title_hint);
        gameTitleLabel.setText(ExtensionsKt.fromHtmlSpanned(titleHint));
        TextView gameCategoryLabel = mBinding.gameCategoryLabel;
        String categoryHint = getResources().getString(R.string.upload_game_category_hint);
        gameCategoryLabel.setText(ExtensionsKt.fromHtmlSpanned(categoryHint));
        TextView videoSource = mBinding.videoSource;
        String sourceHint = getResources().getString(R.string.upload_game_video_source_hint);
        videoSource.setText(ExtensionsKt.fromHtmlSpanned(sourceHint));
        // Limits the title to 100 characters through TextHelper's filter; titleCounter below shows
        // the count as n/100.
        mBinding.gameTitle.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(100,
                "\u6700\u591a\u8f93\u5165100\u4e2a\u5b57")});
        EditText gameTitle = mBinding.gameTitle;
        // Each title edit re-checks the post button for edit mode.
        androidx.core.widget.TextViewKt.doOnTextChanged(gameTitle, (CharSequence s, Integer start, Integer before, Integer count) -> {
            updateSubmitButton();
            return Unit.INSTANCE;
        });
        EditText gameTitle2 = mBinding.gameTitle;
        androidx.core.widget.TextViewKt.doOnTextChanged(gameTitle2, (CharSequence s, Integer start, Integer before, Integer count) -> {
            mBinding.titleCounter.setText(s.length() + "/100");
            return Unit.INSTANCE;
        });
        mBinding.gameName.setOnClickListener(view -> startActivityForResult(
                GameActivity.createIntent(this, "\u9009\u62e9\u6e38\u620f"), REQUEST_GAME));
        mBinding.postButton.setOnClickListener(view -> {
            // submit runs first; both analytics events are logged whether or not validation
            // passed.
            submit(false);
            AnalyticsTracker.logVideoUpload("\u70b9\u51fb\u63d0\u4ea4", mPath, mEntranceLink, "");
            AnalyticsTracker.logVideoUpload("\u63d0\u4ea4\u89c6\u9891", mPath, mEntranceLink, "");
        });
        mBinding.uploadExposureHint.setOnClickListener(view -> {
            openCoverEditor();
            AnalyticsTracker.logVideoUpload("\u6362\u5c01\u9762", mPath, mEntranceLink, "");
        });
        mBinding.chooseActivityIv.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboard(this, mBinding.gameTitle);
            // Activities are only available to original videos, so the chooser refuses to open
            // while reprint is checked.
            if (mBinding.reprintTv.isChecked()) {
                ToastUtils.show("\u5fc5\u987b\u662f\u539f\u521b\u624d\u80fd\u53c2\u52a0\u6d3b\u52a8");
                return;
            }
            ActivityLabelEntity label = this.labelEntity;
            String activityId;
            if (label == null || (activityId = label.getIdentifier()) == null) {
                activityId = "";
            }
            // Passes the current activity id, or an empty string when none is chosen.
            startActivityForResult(VideoLabelActivity.COMPANION.newIntent(this, activityId), REQUEST_LABEL);
            AnalyticsTracker.logVideoUpload("\u67e5\u770b\u6d3b\u52a8\u6807\u7b7e", mPath, mEntranceLink, "");
        });
        mBinding.deleteActivity.setOnClickListener(view -> {
            // Clearing the label also hides its row and re-checks the post button, since edit mode
            // compares activity ids.
            this.labelEntity = null;
            mBinding.activityName.setText("");
            mBinding.activityContainer.setVisibility(View.GONE);
            updateSubmitButton();
        });
        mBinding.originalTv.setOnClickListener(view -> setOriginal(true));
        mBinding.reprintTv.setOnClickListener(view -> {
            // With a label chosen, switching to reprint first asks for confirmation. Confirming
            // clears the label and its row before switching; declining leaves everything as it
            // was.
            if (this.labelEntity != null) {
                // a reprinted video can't take part in an activity
                DialogHelper.INSTANCE.showDialog(this, "\u6e29\u99a8\u63d0\u793a",
                        "\u4fee\u6539\u7684\u5185\u5bb9\u5c06\u5bfc\u81f4\u53d6\u6d88\u53c2\u4e0e\u6d3b\u52a8\u54e6\uff5e",
                        "\u786e\u5b9a\u4fee\u6539", "\u6682\u4e0d\u4fee\u6539", () -> {
                            this.labelEntity = null;
                            mBinding.activityName.setText("");
                            mBinding.activityContainer.setVisibility(View.GONE);
                            setOriginal(false);
                            return Unit.INSTANCE;
                        }, null, false, "", "");
            } else {
                setOriginal(false);
            }
        });
        setupProtocolText();
        initViewModel();
        bindExistingData();
        // A published video in the view model means edit mode, which sets a different subtitle and
        // entry event.
        if (mViewModel.getVideo() != null) {
            setSubtitle("\u89c6\u9891\u7f16\u8f91");
            AnalyticsTracker.logVideoUpload("\u8fdb\u5165\u89c6\u9891\u7f16\u8f91\u9875", mPath, mEntranceLink, "");
        } else {
            setSubtitle("\u89c6\u9891\u4e0a\u4f20");
            AnalyticsTracker.logVideoUpload("\u8fdb\u5165\u89c6\u9891\u4e0a\u4f20\u9875", mPath, mEntranceLink, "");
        }
        // A game from the intent or the draft is shown in the primary colour; a null name shows as
        // empty.
        if (mViewModel.getGame() != null) {
            TextView gameNameView = mBinding.gameName;
            SimpleGameEntity game = mViewModel.getGame();
            if (game != null) {
                String name = game.getName();
                if (name != null) {
                    gameName = name;
                }
            }
            gameNameView.setText(gameName);
            mBinding.gameName.setTextColor(getResources().getColor(R.color.text_primary));
        }
    }

    /**
     * Cancels the upload if it is still running when the screen is destroyed, looked up by file
     * path; a finished or paused upload is left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoUpload upload = this.videoUpload;
        String filePath;
        if (upload != null) {
            filePath = upload.getPath();
        } else {
            filePath = null;
        }
        if (filePath != null) {
            UploadManager uploadManager = UploadManager.INSTANCE;
            if (uploadManager.isUploading(filePath)) {
                uploadManager.cancelUpload(filePath);
            }
        }
    }

    /**
     * The draft menu offers a save dialog only when the local file exists: confirming calls
     * submit(true), and cancelling checks the file again. A missing file shows the missing-file
     * state instead. The item is always passed on to the superclass afterwards.
     */
    @Override
    public boolean onMenuItemClick(@NotNull MenuItem item) {
        if (item.getItemId() == R.id.menu_text) {
            AnalyticsTracker.logVideoUpload("\u5b58\u8349\u7a3f", mPath, mEntranceLink, "");
            VideoUpload upload = this.videoUpload;
            String filePath = upload != null ? upload.getPath() : null;
            if (filePath != null && filePath.length() != 0 && new File(filePath).exists()) {
                DialogUtils.showSaveDraftDialog(this, new CancelListener() {
                    @Override
                    public void onCancel() {
                        VideoUpload current = UploadVideoActivity.this.videoUpload;
                        if (!new File(current != null ? current.getPath() : null).exists()) {
                            showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728");
                            showFileMissing();
                        }
                        AnalyticsTracker.logVideoUpload("\u5b58\u8349\u7a3f-\u53d6\u6d88", mPath, mEntranceLink, "");
                    }
                }, new RealNameConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submit(true);
                        AnalyticsTracker.logVideoUpload("\u5b58\u8349\u7a3f-\u786e\u5b9a", mPath, mEntranceLink, "");
                    }
                });
            } else {
                showToast("\u4fdd\u5b58\u5931\u8d25\uff0c\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728");
                showFileMissing();
            }
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Returns true when a dialog takes over the back press, and false to let the default back run.
     * Edit mode always returns false. With the local file present, the dialog wording depends on
     * whether the upload url is set, and confirming finishes the screen. With the file gone but a
     * draft id known, the only action offered deletes the draft through the view model.
     */
    @Override
    public boolean dispatchBackPressed() {
        AnalyticsTracker.logVideoUpload("\u8fd4\u56de", mPath, mEntranceLink, "");
        VideoEntity video = mViewModel.getVideo();
        if (video != null) {
            return false;
        }
        VideoUpload upload = this.videoUpload;
        String filePath = upload != null ? upload.getPath() : null;
        if (filePath != null && filePath.length() != 0 && new File(filePath).exists()) {
            VideoUpload upload1 = this.videoUpload;
            String url = upload1 != null ? upload1.url : null;
            if (url == null || url.length() == 0) {
                DialogHelper.INSTANCE.showDialog(this, "\u63d0\u793a",
                        "\u89c6\u9891\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u786e\u5b9a\u8981\u9000\u51fa\u5417\uff1f",
                        "\u786e\u5b9a\u9000\u51fa", "\u6682\u65f6\u4e0d\u4e86", () -> {
                            finish();
                            AnalyticsTracker.logVideoUpload("\u8fd4\u56de-\u786e\u5b9a\u8fd4\u56de", mPath, mEntranceLink, "");
                            return Unit.INSTANCE;
                        }, () -> {
                            AnalyticsTracker.logVideoUpload("\u8fd4\u56de-\u6682\u65f6\u4e0d\u4e86", mPath, mEntranceLink, "");
                            return Unit.INSTANCE;
                        }, false, "", "");
            } else {
                DialogHelper.INSTANCE.showDialog(this, "\u63d0\u793a",
                        "\u89c6\u9891\u5df2\u4e0a\u4f20\u5b8c\u6bd5\uff0c\u786e\u5b9a\u9000\u51fa\u5e76\u653e\u5f03\u63d0\u4ea4\u5417\uff1f",
                        "\u786e\u5b9a\u9000\u51fa", "\u7ee7\u7eed\u63d0\u4ea4", () -> {
                            AnalyticsTracker.logVideoUpload("\u8fd4\u56de-\u786e\u5b9a\u8fd4\u56de", mPath, mEntranceLink, "");
                            finish();
                            return Unit.INSTANCE;
                        }, () -> {
                            AnalyticsTracker.logVideoUpload("\u8fd4\u56de-\u7ee7\u7eed\u63d0\u4ea4", mPath, mEntranceLink, "");
                            return Unit.INSTANCE;
                        }, false, "", "");
            }
            return true;
        }
        PrivoRioEntity draft = mViewModel.getDraft();
        if (draft != null) {
            String draftId = draft.getIdValue();
            if (draftId != null) {
                DialogHelper.INSTANCE.showDialog(this, "\u63d0\u793a",
                        "\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u65e0\u6cd5\u5b8c\u6210\u4e0a\u4f20",
                        "\u9000\u51fa\u5e76\u5220\u9664\u8349\u7a3f", "", () -> {
                            // finish is not called in this callback.
                            mViewModel.deleteVideo(draftId);
                            return Unit.INSTANCE;
                        }, null, false, "", "");
                return true;
            }
        }
        return false;
    }

    // Only used when editing a published video: enables the post button once something changed
    public final void updateSubmitButton() {
        // Returns early outside edit mode, leaving the button as other code set it.
        VideoEntity video = mViewModel.getVideo();
        if (video == null) {
            return;
        }
        // A picked cover alone counts as a change; otherwise the title is compared with the
        // video's title.
        boolean changed = posterPath.length() > 0;
        if (!changed) {
            String title = video.getTitle();
            if (!Objects.equals(title, mBinding.gameTitle.getText().toString())) {
                changed = true;
            }
        }
        // Activity ids are compared even when a change was already found; removing a label turns,
        // for example, "a" against "" into a change.
        String tagActivityId = video.getTagActivityId();
        ActivityLabelEntity label = this.labelEntity;
        String activityId;
        if (label == null || (activityId = label.getIdentifier()) == null) {
            activityId = "";
        }
        if (!Objects.equals(tagActivityId, activityId)) {
            changed = true;
        }
        if (!changed) {
            ViewGroup gameCategory = mBinding.gameCategory;
            int childCount = gameCategory.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = gameCategory.getChildAt(i);
                if (childAt instanceof CheckedTextView) {
                    CheckedTextView checkedTextView = (CheckedTextView) childAt;
                    if (checkedTextView.isChecked()) {
                        // Only the first checked category is compared; its tag holds the id string
                        // set by addTagViews.
                        changed = !Objects.equals(video.getCategoryId(), checkedTextView.getTag());
                        break;
                    }
                }
            }
        }
        if (!changed) {
            ArrayList<String> selectedTags = new ArrayList<>();
            ViewGroup gameTag = mBinding.gameTag;
            if (gameTag.getChildCount() > 0) {
                int childCount = gameTag.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = gameTag.getChildAt(i);
                    if (childAt instanceof CheckedTextView) {
                        CheckedTextView checkedTextView = (CheckedTextView) childAt;
                        if (checkedTextView.isChecked()) {
                            selectedTags.add(checkedTextView.getTag().toString());
                        }
                    }
                }
            }
            // The checked tag ids are compared with the video's tag ids through containsSameItems.
            changed = !app.extensions.ExtensionsKt.containsSameItems(video.getTagsId(), selectedTags);
        }
        // The enabled state and the background are switched together so the button's look matches
        // its state.
        mBinding.postButton.setEnabled(changed);
        if (changed) {
            mBinding.postButton.setBackgroundResource(R.drawable.game_item_btn_download_style);
        } else {
            mBinding.postButton.setBackgroundResource(R.drawable.border_round_eee_999);
        }
    }

    /**
     * Layout resource for the base activity; onCreate binds mContentView with the matching binding
     * class.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_uplaod;
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as RuntimeException at the call
     * sites, and the unchecked cast is erased, so the original exception propagates unchanged. The
     * declared RuntimeException return type lets callers write throw sneakyThrow(t), though the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the launch intents for the entry modes. The extra keys it writes are the ones
     * onCreate and initViewModel read, so a key changed on one side must change on the other. Each
     * builder also stores path and an entrance value made by combineTitles.
     */
    public static final class IntentFactory {
        public IntentFactory() {
        }

        /**
         * Applies defaults by bit mask: bit 8 drops the game entity and bit 0x40 drops the poster
         * path, so mask 0x48 nulls both. The marker is ignored.
         */
        public static Intent buildLinkIntent$default(UploadVideoActivity.IntentFactory factory, Context context,
                String videoPath, VideoLinkEntity linkEntity, SimpleGameEntity entity, String entrance, String path,
                String posterPath, int mask, Object marker) {
            return factory.buildLinkIntent(context, videoPath, linkEntity, (mask & 8) != 0 ? null : entity, entrance,
                    path, (mask & 0x40) != 0 ? null : posterPath);
        }

        /**
         * Bit 0x10 of the mask drops the poster path; other bits and the marker are ignored.
         */
        public static Intent buildPathIntent$default(UploadVideoActivity.IntentFactory factory, Context context,
                String videoPath, String entrance, String path, String posterPath, int mask, Object marker) {
            return factory.buildPathIntent(context, videoPath, entrance, path, (mask & 0x10) != 0 ? null : posterPath);
        }

        /**
         * Draft mode: the draft parcelable, keyed by PrivoRioEntity's simple name, is set in
         * initViewModel and restored by bindExistingData.
         */
        @NotNull
        public final Intent buildDraftIntent(@NotNull Context context, @NotNull PrivoRioEntity privoRio,
                @NotNull String entrance, @NotNull String path) {
            Intent intent = new Intent(context, UploadVideoActivity.class);
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra("path", path);
            intent.putExtra(PrivoRioEntity.class.getSimpleName(), privoRio);
            return intent;
        }

        /**
         * Edit mode: a published VideoEntity, which takes priority over any draft in
         * bindExistingData.
         */
        @NotNull
        public final Intent buildVideoIntent(@NotNull Context context, @NotNull VideoEntity video,
                @NotNull String entrance, @NotNull String path) {
            Intent intent = new Intent(context, UploadVideoActivity.class);
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra("path", path);
            intent.putExtra(VideoEntity.class.getSimpleName(), video);
            return intent;
        }

        /**
         * New upload from link info; it also carries the local path, an optional preselected game
         * and an optional cover path that setupVideoFile reads.
         */
        @NotNull
        public final Intent buildLinkIntent(@NotNull Context context, @NotNull String videoPath,
                @NotNull VideoLinkEntity linkEntity, @Nullable SimpleGameEntity entity, @NotNull String entrance,
                @NotNull String path, @Nullable String posterPath) {
            Intent intent = new Intent(context, UploadVideoActivity.class);
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra("path", path);
            intent.putExtra("video_link_entity", linkEntity);
            intent.putExtra("simple_game_entity", entity);
            intent.putExtra("pathVideo", videoPath);
            intent.putExtra("posterPath", posterPath);
            return intent;
        }

        /**
         * New upload from a plain file path; with no link info, no title, category or activity is
         * preset.
         */
        @NotNull
        public final Intent buildPathIntent(@NotNull Context context, @NotNull String videoPath,
                @NotNull String entrance, @NotNull String path, @Nullable String posterPath) {
            Intent intent = new Intent(context, UploadVideoActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra("pathVideo", videoPath);
            intent.putExtra("posterPath", posterPath);
            return intent;
        }

        /**
         * Marker constructor used by COMPANION; its argument is unused.
         */
        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
