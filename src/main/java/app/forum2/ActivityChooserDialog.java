/*
 * Bottom-sheet dialog that hosts a label-picking child fragment and hands the picked label back to
 * whoever opened it. Companion.show packs the activity id, forum id, location and parent tag into
 * the arguments. onViewCreated then reads the activity id, attaches or reuses the child fragment
 * with those same arguments, and wires the confirm button, which starts disabled. On confirm, the
 * selected label goes into an Intent under "data" with request code 1102 and result -1. It is
 * delivered either to the hosting rich editor activity or to the fragment whose tag equals the
 * parent tag, and then the dialog closes.
 */
package app.forum2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.tabs.BaseDialogFragment;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.gh.base.BaseRichEditorActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogChooseActivityBinding;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.fenrovio.assistant.HaloApp;

import gamecenter.videolabel.VideoLabelFragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityChooserDialog extends BaseDialogFragment {
    /**
     * Request code sent with every result this dialog delivers. onConfirmClick passes the literal
     * 1102, so the two values must change together.
     */
    public static final int REQUEST_CODE = 1102;
    @NonNull
    public static final String TAG_ACTIVITY_ID = "tagActivityId";
    @NonNull
    public String activityId = "";
    /**
     * Assigned in onCreateView. Every view access in onViewCreated and updateConfirmButton depends
     * on that having run first.
     */
    public DialogChooseActivityBinding binding;
    @NonNull
    public static final ActivityChooserDialog.Companion Companion = new ActivityChooserDialog.Companion((DefaultConstructorMarker)null);

    public ActivityChooserDialog() {
    }

    /**
     * Click handler for confirm. It takes the child fragment's current selection, which may be
     * null, and routes it by the parent_tag argument. The tag "editorActivity" sends it to the
     * host activity's onExtraResult, but only when that activity is a rich editor. Any other tag
     * is looked up in the activity's fragment manager, and the match receives onActivityResult. If
     * no receiver is found the result is dropped, but the dialog is dismissed in every case.
     */
    public static final void onConfirmClick(VideoLabelFragment fragment, ActivityChooserDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityLabelEntity entity = fragment.getSelectedLabel();
        // requireArguments throws if the dialog has no arguments. Companion.show always sets them.
        String parentTag = this$0.requireArguments().getString("parent_tag");
        Intent intent = new Intent();
        intent.putExtra("data", entity);
        if (Intrinsics.areEqual(parentTag, "editorActivity")) {
            FragmentActivity activity = this$0.getActivity();
            BaseRichEditorActivity editorActivity;
            if (activity instanceof BaseRichEditorActivity) {
                editorActivity = (BaseRichEditorActivity) activity;
            } else {
                editorActivity = null;
            }
            if (editorActivity != null) {
                editorActivity.onExtraResult(1102, -1, intent);
            }
        } else {
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    Fragment target = manager.findFragmentByTag(parentTag);
                    if (target != null) {
                        // onActivityResult is called directly, so the target fragment sees request
                        // 1102 and RESULT_OK (-1) just as if an activity had returned.
                        target.onActivityResult(1102, -1, intent);
                    }
                }
            }
        }
        this$0.dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds on the base dialog and only adjusts it. Tapping outside cancels, and the window
        // sits at the bottom of the screen with the given style's window animations.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        return dialog;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent and without attaching. The dialog fragment then places the
        // returned root into the dialog window.
        DialogChooseActivityBinding inflated = DialogChooseActivityBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        FrameLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is the full screen width in pixels, taken from the application's display
        // metrics rather than from the dialog's own context.
        int width = HaloApp.getInstance().asApplication().getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        int height;
        // Keeps the current window height, falling back to wrap content
        if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            height = attributes.height;
        } else {
            height = -2;
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window currentWindow = currentDialog.getWindow();
            if (currentWindow != null) {
                // Sizing the window in onStart, once it exists, stretches the dialog edge to edge
                // while leaving its height as it was.
                currentWindow.setLayout(width, height);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A missing tagActivityId argument becomes the empty string, which isValidSelection treats
        // as having no prior choice.
        String tagActivityId = requireArguments().getString("tagActivityId");
        activityId = tagActivityId == null ? "" : tagActivityId;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        // A child fragment already registered under the class name is reused, so a recreated view
        // does not stack a second copy.
        Fragment existing = getChildFragmentManager().findFragmentByTag(VideoLabelFragment.class.getName());
        VideoLabelFragment fragment;
        if (existing instanceof VideoLabelFragment) {
            fragment = (VideoLabelFragment) existing;
        } else {
            fragment = null;
        }
        if (fragment == null) {
            fragment = new VideoLabelFragment();
        }
        // The child receives this dialog's own arguments bundle, so it sees the same activity id,
        // forum id, location and parent tag.
        fragment.setArguments(getArguments());
        transaction.replace(binding.fragmentContainer.getId(), fragment, VideoLabelFragment.class.getName());
        transaction.commit();
        VideoLabelFragment labelFragment = fragment;
        // The listener captures the fragment committed above, so onConfirmClick reads the
        // selection from that same instance.
        binding.confirmTv.setOnClickListener(clicked -> onConfirmClick(labelFragment, this, clicked));
        // Confirm starts disabled and dimmed to 0.6 alpha until updateConfirmButton reports a
        // valid selection.
        binding.confirmTv.setEnabled(false);
        binding.confirmTv.setAlpha(0.6F);
    }

    /**
     * A selection is valid when it changes something. With no prior activity id, any non-null
     * entity is valid and null is not. With a prior id such as "7", null is valid because it
     * clears the choice. An entity with identifier "7" is invalid, and one with "9" is valid.
     */
    public final boolean isValidSelection(ActivityLabelEntity entity) {
        return activityId.length() == 0 ? entity != null : entity == null || !Intrinsics.areEqual(entity.getIdentifier(), activityId);
    }

    /**
     * Keeps the confirm button's enabled state and alpha in step. Alpha is 1.0 when
     * isValidSelection accepts the entity, otherwise the same 0.6 used initially.
     */
    public final void updateConfirmButton(@Nullable ActivityLabelEntity entity) {
        boolean valid = isValidSelection(entity);
        binding.confirmTv.setEnabled(valid);
        binding.confirmTv.setAlpha(valid ? 1.0F : 0.6F);
    }

    /**
     * Where in the forum the chooser was opened from. getValue is the string stored under the
     * "location" argument.
     */
    public static enum BbsLocation {
        BBS_QUESTION("bbs_question"),
        BBS_VIDEO("bbs_video"),
        BBS_ARTICLE("bbs_article");

        private static final EnumEntries<ActivityChooserDialog.BbsLocation> $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NonNull
        private final String value;

        private BbsLocation(String value) {
            this.value = value;
        }

        @NonNull
        public final String getValue() {
            return this.value;
        }

        @NonNull
        public static EnumEntries<ActivityChooserDialog.BbsLocation> getEntries() {
            return $ENTRIES;
        }
    }

    // The static form Kotlin callers reach (ActivityChooserDialog.show); it is Companion.show.
    public static void show(@NonNull AppCompatActivity activity, @NonNull ActivityChooserDialog.BbsLocation location, @NonNull String bbsId, @Nullable String activityId, @NonNull String parentTag) {
        Companion.show(activity, location, bbsId, activityId, parentTag);
    }

    public static final class Companion {
        public Companion() {
        }

        // Uses an empty activity id when bit 8 of the mask is set
        public static void show$default(Companion companion, AppCompatActivity activity, ActivityChooserDialog.BbsLocation location, String bbsId, String activityId, String parentTag, int mask, Object marker) {
            // All other arguments pass through unchanged, and marker is not read.
            companion.show(activity, location, bbsId, (mask & 8) != 0 ? "" : activityId, parentTag);
        }

        /**
         * Creates a fresh dialog on each call and shows it in the activity's fragment manager,
         * tagged with the class name. activityId may be null; it is stored as is, and
         * onViewCreated later turns null into the empty string.
         */
        public final void show(@NonNull AppCompatActivity activity, @NonNull ActivityChooserDialog.BbsLocation location, @NonNull String bbsId, @Nullable String activityId, @NonNull String parentTag) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(bbsId, "bbsId");
            Intrinsics.checkNotNullParameter(parentTag, "parentTag");
            ActivityChooserDialog dialog = new ActivityChooserDialog();
            dialog.setArguments(BundleKt.bundleOf(
                    TuplesKt.to(ActivityChooserDialog.TAG_ACTIVITY_ID, activityId),
                    TuplesKt.to("bbs_id", bbsId),
                    TuplesKt.to("location", location.getValue()),
                    TuplesKt.to("parent_tag", parentTag)));
            FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
            dialog.show(fragmentManager2, ActivityChooserDialog.class.getName());
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
