/*
 * Shows a bottom-anchored action sheet for one entry of a sorted message list, with mark-read, pin
 * toggle, mute toggle, delete and cancel buttons. Companion.show packs the position, entrance,
 * parent tag and message into the arguments. onViewCreated reads them back, gets the list view
 * model scoped to the host activity, derives the game id and name, sets labels and visibility, and
 * wires each button to a static handler. The pin, mute and mark-read handlers log through
 * MessageTracker, call the matching view model method, and dismiss. Delete instead opens a
 * confirmation dialog whose confirm step does the deletion.
 */
package com.gh.gamecenter.message.view.message;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.message.databinding.DialogSortedMessageActionBinding;
import com.gh.gamecenter.message.entity.SortedMessageEntity;

import app.tracking.DialogHelper;

import app.fragment.tabs.BaseDialogFragment;

import com.gh.gamecenter.R;

import message.ApplicationHolder;

import tracking.MessageTracker;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nSortedMessageActionDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SortedMessageActionDialog.kt\ncom/gh/gamecenter/message/view/message/SortedMessageActionDialog\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,175:1\n111#2,8:176\n254#3,2:184\n254#3,2:186\n*S KotlinDebug\n*F\n+ 1 SortedMessageActionDialog.kt\ncom/gh/gamecenter/message/view/message/SortedMessageActionDialog\n*L\n39#1:176,8\n46#1:184,2\n47#1:186,2\n*E\n")
public final class SortedMessageActionDialog extends BaseDialogFragment {

    /**
     * onViewCreated and show both use this same literal key for the message argument.
     */
    @NonNull
    public static final String ARG_MESSAGE = "message";
    @NonNull
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreateView; onViewCreated throws an uninitialized-property error if it is
     * still null.
     */
    public DialogSortedMessageActionBinding binding;
    /**
     * Starts empty and is replaced in onViewCreated; a missing entrance argument also leaves it
     * empty.
     */
    @NonNull
    public String entrance = "";
    /**
     * Read from the arguments in onViewCreated and may be null; in that case no handler reaches
     * the view model and no session action is logged.
     */
    @Nullable
    public SortedMessageEntity message;
    /**
     * List index passed to show; handlers pass it unchanged to the view model but add 1 for
     * tracking.
     */
    public int position;
    /**
     * Taken from a provider scoped to the host activity, so it outlives this dialog; handlers
     * throw if it was never assigned.
     */
    public SortedMessageListViewModel viewModel;

    /**
     * Logs the delete action when a message exists, then shows a confirmation dialog and dismisses
     * this sheet straight away. The confirm callback keeps a reference to this fragment, so
     * onDeleteConfirm still reads the message, position and view model set before dismissal. With
     * a null message the dialog is still shown, but confirming does nothing.
     */
    public static final void onDeleteClick(SortedMessageActionDialog this$0, String gameId, String gameName, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(gameId, "$gameId");
        Intrinsics.checkNotNullParameter(gameName, "$gameName");
        final SortedMessageEntity sortedMessageEntity = this$0.message;
        if (sortedMessageEntity != null) {

            // Tracking uses a 1-based position, so index 4 is logged as 5; the pin state and
            // unread count logged are those before the action.
            MessageTracker.logSessionAction(this$0.entrance, sortedMessageEntity.getName(), gameId, gameName, this$0.position + 1, sortedMessageEntity.getSetting().isTop(), sortedMessageEntity.getUnread(), "\u5220\u9664\u4f1a\u8bdd");
        }
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        DialogHelper.showSwappableDialog(requireContext, "\u5220\u9664\u4f1a\u8bdd", "\u5220\u9664\u540e\u5c06\u6e05\u9664\u4f1a\u8bdd\u7684\u6d88\u606f\u8bb0\u5f55", "\u786e\u5b9a", "\u53d6\u6d88", () -> SortedMessageActionDialog.onDeleteConfirm(this$0), null, false);
        this$0.dismiss();
    }

    /**
     * Runs only after the user confirms in the dialog opened by onDeleteClick.
     */
    public static final void onDeleteConfirm(SortedMessageActionDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SortedMessageEntity sortedMessageEntity = this$0.message;
        if (sortedMessageEntity != null) {

            SortedMessageListViewModel sortedMessageViewModel = this$0.viewModel;

            if (sortedMessageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                sortedMessageViewModel = null;
            }
            // Passes both the list position and the message id.
            sortedMessageViewModel.deleteMessage(this$0.position, sortedMessageEntity.getId());
        }
    }

    public static final void onCancelClick(SortedMessageActionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Besides the session action, logs a separate mark-read event with a count of 1 and the
     * entry's unread count. The dismiss call sits inside the null check, so with a null message
     * the sheet stays open.
     */
    public static final void onMarkReadClick(SortedMessageActionDialog this$0, String gameId, String gameName, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(gameId, "$gameId");
        Intrinsics.checkNotNullParameter(gameName, "$gameName");
        SortedMessageEntity sortedMessageEntity = this$0.message;
        if (sortedMessageEntity != null) {

            MessageTracker.logSessionAction(this$0.entrance, sortedMessageEntity.getName(), gameId, gameName, this$0.position + 1, sortedMessageEntity.getSetting().isTop(), sortedMessageEntity.getUnread(), "\u6807\u8bb0\u5df2\u8bfb");
            MessageTracker.logMarkRead(1, sortedMessageEntity.getUnread());
            SortedMessageListViewModel sortedMessageViewModel = this$0.viewModel;

            if (sortedMessageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                sortedMessageViewModel = null;
            }
            sortedMessageViewModel.markRead(this$0.position, sortedMessageEntity.getId());
            this$0.dismiss();
        }
    }

    /**
     * The logged action name is the pin button's current text. onViewCreated chose that text from
     * the pin state, so tracking records the label the user tapped.
     */
    public static final void onTopClick(SortedMessageActionDialog this$0, String gameId, String gameName, DialogSortedMessageActionBinding this_run, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(gameId, "$gameId");
        Intrinsics.checkNotNullParameter(gameName, "$gameName");
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        SortedMessageEntity sortedMessageEntity = this$0.message;
        if (sortedMessageEntity != null) {

            MessageTracker.logSessionAction(this$0.entrance, sortedMessageEntity.getName(), gameId, gameName, this$0.position + 1, sortedMessageEntity.getSetting().isTop(), sortedMessageEntity.getUnread(), this_run.topTv.getText().toString());
            SortedMessageListViewModel sortedMessageViewModel = this$0.viewModel;

            if (sortedMessageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                sortedMessageViewModel = null;
            }
            // Requests the opposite of the current pin state, so a pinned entry is sent false;
            // unlike the mute and mark-read calls, no position is passed.
            sortedMessageViewModel.setTop(sortedMessageEntity.getId(), sortedMessageEntity.getSetting().isTop() ? false : true);
            this$0.dismiss();
        }
    }

    /**
     * Mirrors onTopClick for the do-not-disturb setting, logging the mute button's current text as
     * the action name.
     */
    public static final void onMuteClick(SortedMessageActionDialog this$0, String gameId, String gameName, DialogSortedMessageActionBinding this_run, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(gameId, "$gameId");
        Intrinsics.checkNotNullParameter(gameName, "$gameName");
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        SortedMessageEntity sortedMessageEntity = this$0.message;
        if (sortedMessageEntity != null) {

            MessageTracker.logSessionAction(this$0.entrance, sortedMessageEntity.getName(), gameId, gameName, this$0.position + 1, sortedMessageEntity.getSetting().isTop(), sortedMessageEntity.getUnread(), this_run.muteTv.getText().toString());
            SortedMessageListViewModel sortedMessageViewModel = this$0.viewModel;

            if (sortedMessageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                sortedMessageViewModel = null;
            }
            // Sends the inverse of the current do-not-disturb flag together with the position and
            // id; a muted entry is sent false.
            sortedMessageViewModel.setDoNotDisturb(this$0.position, sortedMessageEntity.getId(), sortedMessageEntity.getSetting().isDoNotDisturb() ? false : true);
            this$0.dismiss();
        }
    }

    /**
     * Lets a touch outside the sheet close it and, when the dialog has a window, anchors it to the
     * bottom edge with the bottom dialog animation style.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {

            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {

            window.setWindowAnimations(R.style.Theme_GhDialogBottomStyle);
        }
        return dialog;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogSortedMessageActionBinding inflate = DialogSortedMessageActionBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNull(inflate);
        this.binding = inflate;
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Widens the dialog window to the full display width each time the fragment starts, keeping
     * the window's current height. If the dialog, window or attributes are missing, the height
     * falls back to -2, which is WindowManager.LayoutParams.WRAP_CONTENT.
     */
    @Override
    public void onStart() {
        int height;
        super.onStart();

        // The width comes from the application's resources rather than the activity's.
        Resources resources = ApplicationHolder.companion.getApp().getResources();

        int displayWidth = resources.getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        if (dialog == null || (window = dialog.getWindow()) == null || (attributes = window.getAttributes()) == null) {
            height = -2;
        } else {
            height = attributes.height;
        }
        Dialog dialog2 = getDialog();
        Window window2;
        if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
            // Skipped when there is no dialog or window, so no layout change happens then.
            window2.setLayout(displayWidth, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set; show always sets them.
        this.message = (SortedMessageEntity) requireArguments().getParcelable("message");
        // A missing position reads as 0.
        this.position = requireArguments().getInt("position");

        String entranceArg = requireArguments().getString("entrance");

        if (entranceArg == null) {
            entranceArg = "";
        }
        this.entrance = entranceArg;
        // The view model is shared with the host activity under the default (empty) key
        String key = "";
        if (key.length() == 0) {
            viewModel = (SortedMessageListViewModel) ViewModelProviders.of(requireActivity(), null).get(SortedMessageListViewModel.class);
        } else {
            viewModel = (SortedMessageListViewModel) ViewModelProviders.of(requireActivity(), null).get(key, SortedMessageListViewModel.class);
        }
        // The game id stays empty unless the message type equals "game" and both the game and its
        // id are non-null; for any other message it is logged as an empty string.
        String gameId = "";
        SortedMessageEntity sortedMessageEntity = this.message;
        if (Intrinsics.areEqual(sortedMessageEntity == null ? null : sortedMessageEntity.getType(), "game")) {
            SortedMessageEntity sortedMessageEntity2 = this.message;
            if (sortedMessageEntity2 != null) {

                SimpleGame game = sortedMessageEntity2.getGame();
                if (game != null) {

                    String id = game.getId();
                    if (id != null) {

                        gameId = id;
                    }
                }
            }
        }
        // The game name follows the same rule as the game id, read from the game's name instead.
        String gameName = "";
        SortedMessageEntity sortedMessageEntity3 = this.message;
        if (Intrinsics.areEqual(sortedMessageEntity3 == null ? null : sortedMessageEntity3.getType(), "game")) {
            SortedMessageEntity sortedMessageEntity4 = this.message;
            if (sortedMessageEntity4 != null) {

                SimpleGame simpleGame = sortedMessageEntity4.getGame();
                if (simpleGame != null) {

                    String baseName = simpleGame.getName();
                    if (baseName != null) {

                        gameName = baseName;
                    }
                }
            }
        }
        // The binding must already exist from onCreateView, which runs before this method.
        DialogSortedMessageActionBinding dialogSortedMessageActionBinding = this.binding;
        if (dialogSortedMessageActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogSortedMessageActionBinding = null;
        }
        View markReadTv = dialogSortedMessageActionBinding.markReadTv;
        Intrinsics.checkNotNullExpressionValue(markReadTv, "markReadTv");
        SortedMessageEntity sortedMessageEntity5 = this.message;
        // The mark-read row and its divider are hidden (8, GONE) only when a message exists with
        // zero unread. A null message or any unread count above 0 keeps them visible (0, VISIBLE);
        // for example, 3 unread shows the row.
        boolean noUnread = sortedMessageEntity5 != null && sortedMessageEntity5.getUnread() == 0;
        markReadTv.setVisibility(!noUnread ? 0 : 8);
        View markReadDivider = dialogSortedMessageActionBinding.markReadDivider;
        Intrinsics.checkNotNullExpressionValue(markReadDivider, "markReadDivider");
        SortedMessageEntity sortedMessageEntity6 = this.message;
        boolean noUnreadDivider = sortedMessageEntity6 != null && sortedMessageEntity6.getUnread() == 0;
        markReadDivider.setVisibility(!noUnreadDivider ? 0 : 8);
        // Final copies let the listeners capture the game id, name and binding computed once here;
        // handlers never recompute them.
        final String finalGameId = gameId;
        final String finalGameName = gameName;
        final DialogSortedMessageActionBinding finalBinding = dialogSortedMessageActionBinding;
        dialogSortedMessageActionBinding.markReadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SortedMessageActionDialog.onMarkReadClick(SortedMessageActionDialog.this, finalGameId, finalGameName, v);
            }
        });
        TextView textView = dialogSortedMessageActionBinding.topTv;
        SortedMessageEntity sortedMessageEntity7 = this.message;
        SortedMessageEntity.Setting setting;
        // A null message or null setting counts as not pinned and selects the second label.
        boolean isTop = sortedMessageEntity7 != null && (setting = sortedMessageEntity7.getSetting()) != null && setting.isTop();
        textView.setText(isTop ? "\u53d6\u6d88\u7f6e\u9876" : "\u7f6e\u9876\u4f1a\u8bdd");
        dialogSortedMessageActionBinding.topTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SortedMessageActionDialog.onTopClick(SortedMessageActionDialog.this, finalGameId, finalGameName, finalBinding, v);
            }
        });
        TextView textView2 = dialogSortedMessageActionBinding.muteTv;
        SortedMessageEntity sortedMessageEntity8 = this.message;
        SortedMessageEntity.Setting setting2;
        // A null message or null setting counts as not muted and selects the second label.
        boolean isMuted = sortedMessageEntity8 != null && (setting2 = sortedMessageEntity8.getSetting()) != null && setting2.isDoNotDisturb();
        textView2.setText(isMuted ? "\u53d6\u6d88\u514d\u6253\u6270" : "\u8bbe\u7f6e\u514d\u6253\u6270");
        dialogSortedMessageActionBinding.muteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SortedMessageActionDialog.onMuteClick(SortedMessageActionDialog.this, finalGameId, finalGameName, finalBinding, v);
            }
        });
        // Delete is wired whether or not a message exists; onDeleteClick and onDeleteConfirm
        // handle the null case.
        dialogSortedMessageActionBinding.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SortedMessageActionDialog.onDeleteClick(SortedMessageActionDialog.this, finalGameId, finalGameName, v);
            }
        });
        dialogSortedMessageActionBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Cancel only dismisses, with no tracking or view model call.
                SortedMessageActionDialog.onCancelClick(SortedMessageActionDialog.this, v);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        /**
         * Creates a fresh dialog with all four values in its arguments and shows it on the
         * activity's support fragment manager, tagged with this class's name.
         */
        public final void show(@NonNull AppCompatActivity activity, int position, @NonNull SortedMessageEntity messageEntity, @NonNull String entrance, @NonNull String parentTag) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(messageEntity, "messageEntity");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(parentTag, "parentTag");
            SortedMessageActionDialog sortedMessageActionDialog = new SortedMessageActionDialog();
            sortedMessageActionDialog.setArguments(BundleKt.bundleOf(TuplesKt.to("parent_tag", parentTag), TuplesKt.to("position", position), TuplesKt.to("entrance", entrance), TuplesKt.to("message", messageEntity)));
            sortedMessageActionDialog.show(activity.getSupportFragmentManager(), SortedMessageActionDialog.class.getName());
        }
    }
}
