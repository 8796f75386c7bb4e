/*
 * Shows a bottom-anchored dialog where the user picks game type tags, editing the view model's
 * pending tag list rather than the committed one. When the view is created, it copies the
 * committed tags into the pending list and observes the selected count to keep the confirm label
 * current. It also gives the view model to a list adapter whose change callback redraws the list.
 * Confirm commits the pending tags and closes; cancel, outside touch or the close button close
 * without committing. Every dismissal runs the callback passed in at creation.
 */
package com.gh.gamecenter.discovery.interestedgame;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickAction;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.DialogInterestedGameTypeBinding;
import com.fenrovio.assistant.HaloApp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterestedGameTypeDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Shared with the screen that opens the dialog, so both tag lists outlive the dialog; it is
     * null in the no-argument form.
     */
    public final InterestedGameViewModel viewModel;

    public final ClickAction dismissCallback;

    /**
     * Lazily inflated binding: inflation uses the fragment's layout inflater, so getBinding must
     * not be called before the fragment is attached.
     */
    public final Lazy binding$delegate;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the dialog with the caller's view model and callback and shows it with the class
         * name as its fragment tag.
         */
        public final void show(AppCompatActivity activity, InterestedGameViewModel interestedGameViewModel, ClickAction clickAction) {
            new InterestedGameTypeDialogFragment(interestedGameViewModel, clickAction).show(activity.getSupportFragmentManager(), InterestedGameTypeDialogFragment.class.getName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Makes the dialog cancelable by an outside touch and slides it in at the bottom edge;
        // both window calls are skipped when the dialog has no window.
        Dialog dialogOnCreateDialog = super.onCreateDialog(savedInstanceState);
        dialogOnCreateDialog.setCanceledOnTouchOutside(true);
        Window window = dialogOnCreateDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.AnimBottomInBottomOutDialog);
        }
        return dialogOnCreateDialog;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Reapplies the rounded background so it is resolved again for the new night mode.
        ConstraintLayout root = getBinding().getRoot();
        ExtensionsKt.setBackgroundDrawableRes(root, R.drawable.bg_corner_16);
    }

    /**
     * The form the framework re-creates a restored dialog with; it has no view model or callback,
     * so onCreate closes it.
     */
    public InterestedGameTypeDialogFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance was re-created through the no-argument constructor with no view
        // model or callback, so it is closed at once instead of being shown.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    public InterestedGameTypeDialogFragment(InterestedGameViewModel interestedGameViewModel, ClickAction clickAction) {
        this.viewModel = interestedGameViewModel;
        this.dismissCallback = clickAction;
        this.binding$delegate = LazyKt.lazy(new Function0<DialogInterestedGameTypeBinding>() {
            @Override
            public final DialogInterestedGameTypeBinding invoke() {
                return DialogInterestedGameTypeBinding.inflate(InterestedGameTypeDialogFragment.this.getLayoutInflater());
            }
        });
    }

    public final DialogInterestedGameTypeBinding getBinding() {
        return (DialogInterestedGameTypeBinding) this.binding$delegate.getValue();
    }

    public final void updateConfirmText(int tagCount) {
        // Appends the count in parentheses to the fixed label: 3 gives the label followed by
        // "(3)", while 0 or less leaves the bare label.
        String countText = tagCount > 0 ? "(" + tagCount + ")" : "";
        getBinding().confirmBtn.setText("确认" + countText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the dialog closes; on confirm it runs after commitPendingTags, so the
        // caller sees the new committed tags.
        this.dismissCallback.run();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized after super.onStart so it applies to the shown window: full screen width, and a
        // fixed 384 dp height converted to pixels.
        int screenWidth = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels;
        int height = ExtensionsKt.dpToPx(384.0f);
        Dialog dialog = getDialog();
        Window win = dialog != null ? dialog.getWindow() : null;
        if (win != null) {
            win.setLayout(screenWidth, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes first because it rebuilds the pending list from the committed tags, dropping edits
        // abandoned last time and starting the count at the committed size.
        this.viewModel.resetPendingFromSelected();
        ExtensionsKt.observeNonNull(this.viewModel.getSelectedCountLiveData(), this, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                invoke(num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int it) {
                InterestedGameTypeDialogFragment.this.updateConfirmText(it);
            }
        });
        final DialogInterestedGameTypeBinding binding = getBinding();
        // Sets the label now because the count is delivered through postValue and reaches the
        // observer only later.
        updateConfirmText(this.viewModel.getSelectedCount());
        binding.cancelTv.setOnClickListener(view2 -> onCloseClicked(this, view2));
        RecyclerView rvTag = binding.typeRv;
        rvTag.setLayoutManager(new FixLinearLayoutManager(requireContext()));
        Context context = requireContext();
        // The adapter gets the view model and calls back here to redraw every row after a change.
        rvTag.setAdapter(new InterestedGameTypeAdapter(context, this.viewModel, () -> refreshTagList(binding)));
        binding.clearBtn.setOnClickListener(view2 -> onResetClicked(this, binding, view2));
        binding.confirmBtn.setOnClickListener(view2 -> onConfirmClicked(this, view2));
    }

    @Override
    public int getThemeResId() {
        return R.style.BasicDialog;
    }

    public static final void onCloseClicked(InterestedGameTypeDialogFragment this$0, View view) {
        // Closes without committing, so the committed tags stay as they were and the pending edits
        // are replaced on the next open.
        this$0.dismissAllowingStateLoss();
    }

    // Clears the pending selection, but only when something is selected
    public static final void onResetClicked(InterestedGameTypeDialogFragment this$0, DialogInterestedGameTypeBinding binding, View view) {
        if (this$0.viewModel.getSelectedCount() > 0) {
            // clearPendingTags also posts a count of zero; the full redraw below then shows every
            // row unselected.
            this$0.viewModel.clearPendingTags();
            RecyclerView recyclerView = binding.typeRv;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static final void onConfirmClicked(InterestedGameTypeDialogFragment this$0, View view) {
        // Commit comes before dismiss so the dismiss callback already sees the new committed tags.
        this$0.viewModel.commitPendingTags();
        this$0.dismissAllowingStateLoss();
    }

    public static final void refreshTagList(DialogInterestedGameTypeBinding binding) {
        RecyclerView.Adapter adapter = binding.typeRv.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
