/*
 * Shows a bottom-anchored options sheet for a single archive entry, offering edit, share, delete
 * and cancel. Companion.show packs the archive type string and the archive into the fragment's
 * arguments, and onViewCreated reads them back into fields. Edit and share open standalone Dialogs
 * whose confirm buttons pass trimmed text to the view model's rename or share calls. Delete opens
 * a confirmation alert, and its confirm branch uses the archive type to choose between removing
 * the local file through ArchiveManager, calling the view model, and posting an EventBus refresh.
 * Most option clicks log analytics through EventLogUtils and SensorsBridge, with empty strings
 * standing in for missing game or archive data.
 */
package com.gh.gamecenter.fenrirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.DialogEditArchiveBinding;
import com.gh.gamecenter.databinding.DialogMyArchiveOptionBinding;
import com.gh.gamecenter.databinding.DialogShareArchiveBinding;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import app.archive.ArchiveManager;
import app.fragment.tabs.BaseDialogFragment;
import app.analytics.EventLogUtils;
import core.ThreadUtils;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.tracking.SensorsBridge;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyArchiveOptionDialogFragment extends BaseDialogFragment {
    /**
     * Holds the show factory. The null argument selects the marker constructor, which only
     * delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut to Companion.show, so callers do not have to go through the Companion field.
     */
    public static void show(@NotNull AppCompatActivity activity, @NotNull MyArchiveViewModel mViewModel, @NotNull MyArchiveFragment.Type archiveType, @NotNull ArchiveEntity archiveEntity, @Nullable GameEntity gameEntity) {
        Companion.show(activity, mViewModel, archiveType, archiveEntity, gameEntity);
    }
    /**
     * The two argument keys are written by Companion.show and read by onViewCreated. Changing one
     * side only would leave the archive null and make the type parse from an empty string.
     */
    public static final String ARCHIVE_KEY = "archive";
    public static final String ARCHIVE_TYPE_KEY = "archive_type";
    /**
     * Null until onViewCreated reads it from the arguments, and null again if the argument is
     * missing. Every handler checks it for null before acting on it.
     */
    public ArchiveEntity archive;
    /**
     * Stays MY_ARCHIVE until onViewCreated replaces it with the parsed argument.
     */
    public MyArchiveFragment.Type archiveType;
    /**
     * Assigned in onCreateView. onConfigChanged skips its work while this is null, and
     * onViewCreated throws if it is still null.
     */
    public DialogMyArchiveOptionBinding binding;
    /**
     * Starts as an empty string and is overwritten in onViewCreated with the view model's game id.
     * Nothing else in this class reads it.
     */
    public String cachedKey;
    /**
     * The game and the view model are held only as constructor fields and are not placed in the
     * arguments Bundle.
     */
    public final GameEntity mGameEntity;
    public final MyArchiveViewModel mViewModel;

    public MyArchiveOptionDialogFragment(@NotNull MyArchiveViewModel viewModel, @Nullable GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(viewModel, "mViewModel");
        this.mViewModel = viewModel;
        this.mGameEntity = gameEntity;
        this.archiveType = MyArchiveFragment.Type.MY_ARCHIVE;
        this.cachedKey = "";
    }

    /**
     * Drops ArchiveManager's record for the md5 and then asks it for the matching file path. The
     * file itself is deleted only when that lookup returns a non-empty path.
     */
    public final void deleteArchiveFile(String md5) {
        ArchiveManager archiveManager = ArchiveManager.INSTANCE;
        archiveManager.deleteArchive(md5);
        String filePathByMd5 = archiveManager.getFilePathByMd5(md5);
        if (filePathByMd5.length() > 0) {
            // The file removal is posted as a task (default executor) and may finish after this
            // method returns.
            ThreadUtils.postTask(() -> {
                // The fully qualified name picks the deleteFile in com.gh.common.util, not the
                // FileUtils imported from app.tracking.
                com.gh.common.util.FileUtils.deleteFile(filePathByMd5);
                // Unit is returned because postTask takes a Kotlin function type.
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds a plain Dialog on the host activity rather than a DialogFragment. It reuses the
     * archive field for the hint and for the rename on confirm.
     */
    public final void showEditDialog() {
        Dialog dialog = new Dialog(requireActivity());
        DialogEditArchiveBinding editBinding = DialogEditArchiveBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(editBinding, "inflate(...)");
        TextView hintTv = editBinding.hintTv;
        ArchiveEntity archiveEntity = this.archive;
        // If archive is null, Java string concatenation puts the literal text null inside the
        // hint.
        hintTv.setText("\u5f53\u524d\u5b58\u6863\u540d\u300a" + (archiveEntity != null ? archiveEntity.getNameValue() : null) + "\u300b\uff0c\u4fee\u6539\u4e3a");
        // Clearing the field fires the watcher below, which hides the clear icon and disables
        // confirm.
        editBinding.clearIv.setOnClickListener(v -> onEditClearClick(editBinding, v));
        TextView contentEt = editBinding.contentEt;
        Intrinsics.checkNotNullExpressionValue(contentEt, "contentEt");
        // Only onTextChanged does any work. Deleting the last character gives length 0, so the
        // clear icon is hidden and confirm is disabled at alpha 0.4. Typing "a" gives length 1, so
        // the icon shows and confirm is enabled at 1.0. Until the first change, the button's state
        // comes from the layout.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
                ImageView clearIv = editBinding.clearIv;
                Intrinsics.checkNotNullExpressionValue(clearIv, "clearIv");
                ExtensionsKt.goneIf(clearIv, sequence != null && sequence.length() == 0);
                editBinding.confirmTv.setEnabled(!(sequence != null && sequence.length() == 0));
                editBinding.confirmTv.setAlpha(sequence != null && sequence.length() == 0 ? 0.4F : 1.0F);
            }

            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
            }
        });
        editBinding.confirmTv.setOnClickListener(v -> onEditConfirmClick(this, dialog, editBinding, v));
        editBinding.cancelTv.setOnClickListener(v -> onEditCancelClick(dialog, v));
        // The no-title feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(editBinding.getRoot());
        // A tap outside closes the dialog without renaming.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Clearing the Editable fires the TextWatcher, so the icon and button update without extra
     * code here.
     */
    public static final void onEditClearClick(DialogEditArchiveBinding editBinding, View view) {
        Intrinsics.checkNotNullParameter(editBinding, "$this_run");
        editBinding.contentEt.getText().clear();
    }

    /**
     * Builds a renamed copy of the archive. The trimmed field text goes in as copy's second
     * argument and every other field is passed through unchanged, so "  Boss  " becomes "Boss".
     * The dialog closes even when archive is null and nothing is sent.
     */
    public static final void onEditConfirmClick(MyArchiveOptionDialogFragment fragment, Dialog dialog, DialogEditArchiveBinding editBinding, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(editBinding, "$this_run");
        ArchiveEntity archiveEntity = fragment.archive;
        if (archiveEntity != null) {
            fragment.mViewModel.renameArchive(archiveEntity.copy(archiveEntity.getId(), StringsKt.trim(editBinding.contentEt.getText().toString()).toString(), archiveEntity.getDesc(), archiveEntity.getUrl(), archiveEntity.getConfigUrl(), archiveEntity.getMd5(), archiveEntity.getGameVersion(), archiveEntity.getCount(), archiveEntity.getTime(), archiveEntity.isShared(), archiveEntity.getUser(), archiveEntity.getGameId(), archiveEntity.getGameName()));
        }
        dialog.dismiss();
    }

    /**
     * Closes the dialog only. No rename is sent and nothing is logged.
     */
    public static final void onEditCancelClick(Dialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    /**
     * The title is prefilled from the archive and the description starts empty. Confirm is enabled
     * only when both fields have text, and the two watchers each check the other field so that
     * this rule holds whichever field changes.
     */
    public final void showShareDialog() {
        Dialog dialog = new Dialog(requireActivity());
        DialogShareArchiveBinding shareBinding = DialogShareArchiveBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(shareBinding, "inflate(...)");
        ArchiveEntity archiveEntity = this.archive;
        if (archiveEntity != null) {
            // setText runs before the watchers are attached, so the prefill does not fire them and
            // the confirm button keeps its layout state.
            shareBinding.titleEdit.setText(archiveEntity.getNameValue());
            ImageView clearTitleIv = shareBinding.clearTitleImage;
            Intrinsics.checkNotNullExpressionValue(clearTitleIv, "clearTitleIv");
            // The watcher is not yet attached at this point, so the clear icon has to be set by
            // hand for an empty name.
            ExtensionsKt.goneIf(clearTitleIv, archiveEntity.getNameValue().length() == 0);
        }
        shareBinding.clearTitleImage.setOnClickListener(v -> onShareTitleClearClick(shareBinding, v));
        shareBinding.clearDescImage.setOnClickListener(v -> onShareDescClearClick(shareBinding, v));
        TextView titleEt = shareBinding.titleEdit;
        Intrinsics.checkNotNullExpressionValue(titleEt, "titleEt");
        // Title "A" with description "" gives canShare false, so confirm is disabled at alpha 0.4.
        // Once the description has text, the next change to the title enables it.
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
                ImageView clearTitleIv = shareBinding.clearTitleImage;
                Intrinsics.checkNotNullExpressionValue(clearTitleIv, "clearTitleIv");
                ExtensionsKt.goneIf(clearTitleIv, sequence != null && sequence.length() == 0);
                // Sharing needs both a title and a description
                boolean canShare = !(sequence != null && sequence.length() == 0)
                        && shareBinding.descEdit.getText().length() > 0;
                shareBinding.confirmText.setEnabled(canShare);
                shareBinding.confirmText.setAlpha(canShare ? 1.0F : 0.4F);
            }

            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
            }
        });
        TextView descEt = shareBinding.descEdit;
        Intrinsics.checkNotNullExpressionValue(descEt, "descEt");
        // Mirrors the title watcher. Description "x" with an empty title still gives canShare
        // false.
        descEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
                ImageView clearDescIv = shareBinding.clearDescImage;
                Intrinsics.checkNotNullExpressionValue(clearDescIv, "clearDescIv");
                ExtensionsKt.goneIf(clearDescIv, sequence != null && sequence.length() == 0);
                boolean canShare = !(sequence != null && sequence.length() == 0)
                        && shareBinding.titleEdit.getText().length() > 0;
                shareBinding.confirmText.setEnabled(canShare);
                shareBinding.confirmText.setAlpha(canShare ? 1.0F : 0.4F);
            }

            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
            }
        });
        // Confirm and cancel both log analytics before closing, and only confirm sends the share.
        shareBinding.confirmText.setOnClickListener(v -> onShareConfirmClick(this, shareBinding, dialog, v));
        shareBinding.cancelText.setOnClickListener(v -> onShareCancelClick(this, shareBinding, dialog, v));
        // As in the edit dialog, the no-title feature has to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(shareBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Clearing the title fires the title watcher, which disables confirm.
     */
    public static final void onShareTitleClearClick(DialogShareArchiveBinding shareBinding, View view) {
        Intrinsics.checkNotNullParameter(shareBinding, "$this_run");
        shareBinding.titleEdit.getText().clear();
    }

    /**
     * Clearing the description fires the description watcher in the same way.
     */
    public static final void onShareDescClearClick(DialogShareArchiveBinding shareBinding, View view) {
        Intrinsics.checkNotNullParameter(shareBinding, "$this_run");
        shareBinding.descEdit.getText().clear();
    }

    /**
     * Sends the trimmed title and description to shareArchive when archive is set. The analytics
     * calls below run either way.
     */
    public static final void onShareConfirmClick(MyArchiveOptionDialogFragment fragment, DialogShareArchiveBinding shareBinding, Dialog dialog, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(shareBinding, "$this_run");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        ArchiveEntity archiveEntity = fragment.archive;
        if (archiveEntity != null) {
            fragment.mViewModel.shareArchive(archiveEntity, StringsKt.trim(shareBinding.titleEdit.getText().toString()).toString(), StringsKt.trim(shareBinding.descEdit.getText().toString()).toString());
        }
        EventLogUtils instance = EventLogUtils.INSTANCE;
        GameEntity gameEntity = fragment.mGameEntity;
        // An empty string replaces each missing id or name, so the analytics calls never receive
        // null.
        String gameId = gameEntity != null ? gameEntity.getId() : null;
        if (gameId == null) {
            gameId = "";
        }
        String gameName = gameEntity != null ? gameEntity.getName() : null;
        if (gameName == null) {
            gameName = "";
        }
        ArchiveEntity currentArchive = fragment.archive;
        String archiveId = currentArchive != null ? currentArchive.getIdValue() : null;
        if (archiveId == null) {
            archiveId = "";
        }
        // The fields are trimmed again for the log, so the logged title and description match the
        // text that was shared.
        String title = StringsKt.trim(shareBinding.titleEdit.getText().toString()).toString();
        String desc = StringsKt.trim(shareBinding.descEdit.getText().toString()).toString();
        // The first argument is the same label string as the button_name in the tracked event on
        // the next line.
        instance.logCloudSaveDialogEvent("\u5206\u4eab", gameId, gameName, archiveId, title, desc);
        // The extras alternate between key and value: game_id, game_name and button_name, each
        // followed by its value.
        SensorsBridge.trackEventArgs("CloudSaveShareDialogClick", new Object[]{"game_id", gameId, "game_name", gameName, "button_name", "\u5206\u4eab"});
        dialog.dismiss();
    }

    /**
     * Logs the same fields as confirm but with a different button label, and it never calls the
     * view model.
     */
    public static final void onShareCancelClick(MyArchiveOptionDialogFragment fragment, DialogShareArchiveBinding shareBinding, Dialog dialog, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(shareBinding, "$this_run");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        EventLogUtils instance = EventLogUtils.INSTANCE;
        GameEntity gameEntity = fragment.mGameEntity;
        String gameId = gameEntity != null ? gameEntity.getId() : null;
        if (gameId == null) {
            gameId = "";
        }
        String gameName = gameEntity != null ? gameEntity.getName() : null;
        if (gameName == null) {
            gameName = "";
        }
        ArchiveEntity archiveEntity = fragment.archive;
        String archiveId = archiveEntity != null ? archiveEntity.getIdValue() : null;
        if (archiveId == null) {
            archiveId = "";
        }
        String title = StringsKt.trim(shareBinding.titleEdit.getText().toString()).toString();
        String desc = StringsKt.trim(shareBinding.descEdit.getText().toString()).toString();
        instance.logCloudSaveDialogEvent("\u53d6\u6d88", gameId, gameName, archiveId, title, desc);
        SensorsBridge.trackEventArgs("CloudSaveShareDialogClick", new Object[]{"game_id", gameId, "game_name", gameName, "button_name", "\u53d6\u6d88"});
        dialog.dismiss();
    }

    /**
     * Logs that the delete prompt was shown, then builds it through DialogHelper. The arguments
     * are a title, a message, confirm and cancel labels, a confirm callback, a cancel callback, a
     * config and a view hook that recolors the confirm button.
     */
    public static final void onDeleteOptionClick(MyArchiveOptionDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EventLogUtils.INSTANCE.logCloudSaveDeleteDialogShow();
        GameEntity gameEntity = fragment.mGameEntity;
        String gameId = gameEntity != null ? gameEntity.getId() : null;
        if (gameId == null) {
            gameId = "";
        }
        String gameName = gameEntity != null ? gameEntity.getName() : null;
        if (gameName == null) {
            gameName = "";
        }
        SensorsBridge.trackEventArgs("CloudSaveDeleteDialogShow", new Object[]{"game_id", gameId, "game_name", gameName});
        Context hostContext = fragment.requireContext();
        DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", false, true, true);
        // requireContext already throws when there is no context, so this check never fails with a
        // null here.
        Intrinsics.checkNotNull(hostContext);
        DialogHelper.INSTANCE.buildAlertDialog(hostContext, "\u63d0\u793a",
                "\u5220\u9664\u5b58\u6863\u6570\u636e\u540e\u5c06\u65e0\u6cd5\u6062\u590d\uff0c\n\u662f\u5426\u5220\u9664\uff1f",
                "\u786e\u5b9a\u5220\u9664", "\u53d6\u6d88",
                () -> {
                    EventLogUtils.INSTANCE.logCloudSaveDeleteDialogEvent("\u786e\u5b9a");
                    String confirmGameId = gameEntity != null ? gameEntity.getId() : null;
                    if (confirmGameId == null) {
                        confirmGameId = "";
                    }
                    String confirmGameName = gameEntity != null ? gameEntity.getName() : null;
                    if (confirmGameName == null) {
                        confirmGameName = "";
                    }
                    SensorsBridge.trackEventArgs("CloudSaveDeleteDialogClick", new Object[]{"game_id", confirmGameId, "game_name", confirmGameName, "button_name", "\u786e\u5b9a"});
                    ArchiveEntity archiveEntity = fragment.archive;
                    // A null archive stops after the logging.
                    if (archiveEntity != null) {
                        // Downloaded saves also have a local file that has to go
                        switch (fragment.archiveType) {
                            // For the user's own saves, the local file is removed only if
                            // ArchiveManager knows the md5. The view model delete and the
                            // RefreshShareArchive event happen in every case.
                            case MY_ARCHIVE:
                                if (ArchiveManager.INSTANCE.containsMd5(archiveEntity.getMd5Value())) {
                                    fragment.deleteArchiveFile(archiveEntity.getMd5Value());
                                }
                                fragment.mViewModel.deleteArchive(archiveEntity);
                                EventBus.getDefault().post(new EBReuse("RefreshShareArchive"));
                                break;
                            // For downloaded saves, RefreshArchive is posted only when a local
                            // file record existed. deleteLocalArchive runs in every case.
                            case MY_DOWNLOAD_ARCHIVE:
                                if (ArchiveManager.INSTANCE.containsMd5(archiveEntity.getMd5Value())) {
                                    fragment.deleteArchiveFile(archiveEntity.getMd5Value());
                                    EventBus.getDefault().post(new EBReuse("RefreshArchive"));
                                }
                                fragment.mViewModel.deleteLocalArchive(archiveEntity);
                                break;
                            // Shared saves only have their sharing cancelled, and local files are
                            // left alone.
                            case MY_SHARE_ARCHIVE:
                                fragment.mViewModel.cancelShare(archiveEntity);
                                break;
                            default:
                                break;
                        }
                    }
                    return Unit.INSTANCE;
                },
                () -> {
                    EventLogUtils.INSTANCE.logCloudSaveDeleteDialogEvent("\u53d6\u6d88");
                    String cancelGameId = gameEntity != null ? gameEntity.getId() : null;
                    if (cancelGameId == null) {
                        cancelGameId = "";
                    }
                    String cancelGameName = gameEntity != null ? gameEntity.getName() : null;
                    if (cancelGameName == null) {
                        cancelGameName = "";
                    }
                    SensorsBridge.trackEventArgs("CloudSaveDeleteDialogClick", new Object[]{"game_id", cancelGameId, "game_name", cancelGameName, "button_name", "\u53d6\u6d88"});
                    return Unit.INSTANCE;
                },
                null, null, config,
                holder -> {
                    Intrinsics.checkNotNullParameter(holder, "it");
                    TextView confirmTv = holder.getConfirmButton();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    confirmTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.secondary_red, context));
                    return Unit.INSTANCE;
                },
                false, "", "");
        // dismiss is called right after the confirmation dialog is requested. The delete and cancel
        // callbacks run later and read this fragment's fields at that time.
        fragment.dismiss();
    }

    /**
     * The edit dialog is shown before the sheet is dismissed, and the new Dialog is bound to the
     * activity.
     */
    public static final void onEditOptionClick(MyArchiveOptionDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showEditDialog();
        fragment.dismiss();
    }

    /**
     * Logs the share-dialog show events before the dialog opens, using the same fallbacks as the
     * other handlers.
     */
    public static final void onShareOptionClick(MyArchiveOptionDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EventLogUtils instance = EventLogUtils.INSTANCE;
        GameEntity gameEntity = fragment.mGameEntity;
        String gameId = gameEntity != null ? gameEntity.getId() : null;
        if (gameId == null) {
            gameId = "";
        }
        String gameName = gameEntity != null ? gameEntity.getName() : null;
        if (gameName == null) {
            gameName = "";
        }
        ArchiveEntity archiveEntity = fragment.archive;
        String archiveId = archiveEntity != null ? archiveEntity.getIdValue() : null;
        if (archiveId == null) {
            archiveId = "";
        }
        instance.logCloudSaveEvent(gameId, gameName, archiveId);
        SensorsBridge.trackEventArgs("CloudSaveShareDialogShow", new Object[]{"game_id", gameId, "game_name", gameName});
        fragment.showShareDialog();
        fragment.dismiss();
    }

    /**
     * Closes the sheet without doing anything else.
     */
    public static final void onCancelOptionClick(MyArchiveOptionDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Sets the window that onStart later sizes.
     */
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // A tap outside closes the sheet with no action.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the options sheet to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            // The style resource chooses how the sheet animates in and out.
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        return dialog;
    }

    /**
     * Calls super first, then closes the sheet only for RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result codes other than RESULT_OK leave the sheet open.
        if (resultCode == Activity.RESULT_OK) {
            dismiss();
        }
    }

    /**
     * Re-reads the root background, the divider color and the cancel text color from resources. A
     * null binding means no view exists yet, so nothing is updated.
     */
    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        DialogMyArchiveOptionBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ConstraintLayout root = currentBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ExtensionsKt.setBackgroundDrawableRes(root, R.drawable.background_shape_white_radius_12_top_only);
            View line1 = currentBinding.line1;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            line1.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, context));
            TextView cancelBtn = currentBinding.cancelBtn;
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            cancelBtn.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context2));
        }
    }

    /**
     * Ignores the inflater and container it is given. It inflates with the fragment's own
     * inflater, a null parent and attachToRoot false, and stores the binding for later use.
     */
    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogMyArchiveOptionBinding optionBinding = DialogMyArchiveOptionBinding.inflate(getLayoutInflater(), (ViewGroup) null, false);
        Intrinsics.checkNotNull(optionBinding);
        this.binding = optionBinding;
        ConstraintLayout root = optionBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Stretches the dialog window to the full display width.
     */
    @Override
    public void onStart() {
        Window window;
        WindowManager.LayoutParams attributes;
        super.onStart();
        // The width comes from the application's display metrics rather than from the activity's.
        int widthPixels = HaloApp.getInstance().asApplication().getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        // WRAP_CONTENT is the fallback height when there is no dialog, window or attributes yet.
        // Otherwise the window's current height is kept.
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            height = attributes.height;
        }
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // Only the width changes here, because height holds either the window's own value or
            // WRAP_CONTENT.
            window2.setLayout(widthPixels, height);
        }
    }

    /**
     * Reads the arguments into fields, then uses them to set option visibility and click handlers.
     * onCreateView must already have set the binding.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Copies the view model's current game id into cachedKey.
        this.cachedKey = this.mViewModel.getGameId();
        MyArchiveFragment.Type.Companion companion = MyArchiveFragment.Type.Companion;
        // A missing type argument passes an empty string to parse, and the result depends on what
        // parse does with it.
        String archiveTypeValue = requireArguments().getString(ARCHIVE_TYPE_KEY, "");
        Intrinsics.checkNotNullExpressionValue(archiveTypeValue, "getString(...)");
        this.archiveType = companion.parse(archiveTypeValue);
        // A missing or mistyped archive argument leaves archive null, and each handler then skips
        // its archive work.
        this.archive = (ArchiveEntity) requireArguments().getParcelable(ARCHIVE_KEY);
        DialogMyArchiveOptionBinding dialogMyArchiveOptionBinding = this.binding;
        DialogMyArchiveOptionBinding dialogMyArchiveOptionBinding2 = null;
        // Throws when the binding was never assigned, so the lines after it only run with a
        // non-null binding. The same check is repeated before each later use.
        if (dialogMyArchiveOptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogMyArchiveOptionBinding = null;
        }
        // Editing and sharing are only offered for the user's own saves
        TextView editTv = dialogMyArchiveOptionBinding.editTv;
        Intrinsics.checkNotNullExpressionValue(editTv, "editTv");
        ExtensionsKt.goneIf(editTv, this.archiveType != MyArchiveFragment.Type.MY_ARCHIVE);
        DialogMyArchiveOptionBinding dialogMyArchiveOptionBinding3 = this.binding;
        if (dialogMyArchiveOptionBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogMyArchiveOptionBinding3 = null;
        }
        TextView shareTv = dialogMyArchiveOptionBinding3.shareTv;
        Intrinsics.checkNotNullExpressionValue(shareTv, "shareTv");
        // The share option follows the same visibility rule as edit, so the two are shown or
        // hidden together.
        ExtensionsKt.goneIf(shareTv, this.archiveType != MyArchiveFragment.Type.MY_ARCHIVE);
        DialogMyArchiveOptionBinding dialogMyArchiveOptionBinding4 = this.binding;
        if (dialogMyArchiveOptionBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogMyArchiveOptionBinding4 = null;
        }
        // Delete does not call dismiss until after it has requested the confirmation dialog.
        dialogMyArchiveOptionBinding4.deleteTv.setOnClickListener(v -> onDeleteOptionClick(this, v));
        DialogMyArchiveOptionBinding dialogMyArchiveOptionBinding5 = this.binding;
        if (dialogMyArchiveOptionBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogMyArchiveOptionBinding5 = null;
        }
        // Edit and share open a separate Dialog and then call dismiss. The new dialog uses
        // requireActivity, so it does not depend on this sheet staying open.
        dialogMyArchiveOptionBinding5.editTv.setOnClickListener(v -> onEditOptionClick(this, v));
        DialogMyArchiveOptionBinding dialogMyArchiveOptionBinding6 = this.binding;
        if (dialogMyArchiveOptionBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogMyArchiveOptionBinding6 = null;
        }
        // Logs analytics, opens the share dialog, then dismisses.
        dialogMyArchiveOptionBinding6.shareTv.setOnClickListener(v -> onShareOptionClick(this, v));
        DialogMyArchiveOptionBinding dialogMyArchiveOptionBinding7 = this.binding;
        if (dialogMyArchiveOptionBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            dialogMyArchiveOptionBinding2 = dialogMyArchiveOptionBinding7;
        }
        // Dismisses only.
        dialogMyArchiveOptionBinding2.cancelBtn.setOnClickListener(v -> onCancelOptionClick(this, v));
    }

    /**
     * Factory that builds the fragment and fills in its arguments.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The view model and the game go to the constructor, and the type and the archive go into
         * the arguments Bundle.
         */
        public final void show(@NotNull AppCompatActivity activity, @NotNull MyArchiveViewModel viewModel, @NotNull MyArchiveFragment.Type archiveType, @NotNull ArchiveEntity archiveEntity, @Nullable GameEntity gameEntity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(viewModel, "mViewModel");
            Intrinsics.checkNotNullParameter(archiveType, "archiveType");
            Intrinsics.checkNotNullParameter(archiveEntity, "archiveEntity");
            MyArchiveOptionDialogFragment fragment = new MyArchiveOptionDialogFragment(viewModel, gameEntity);
            // The type is stored by its string value, and onViewCreated turns it back into a Type
            // with Type.Companion.parse. The two must stay in step.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(ARCHIVE_TYPE_KEY, archiveType.getValue()), TuplesKt.to(ARCHIVE_KEY, archiveEntity)));
            // The class name serves as the fragment transaction tag.
            fragment.show(activity.getSupportFragmentManager(), MyArchiveOptionDialogFragment.class.getName());
        }
    }
}
