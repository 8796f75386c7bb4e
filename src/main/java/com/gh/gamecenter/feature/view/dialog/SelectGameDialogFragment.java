/*
 * Shows a bottom-anchored dialog that lists installed games from an activity-scoped
 * SelectGameViewModel in a four-column grid and returns the chosen game to a parent fragment.
 * Companion.show stores the parent's tag in the arguments. The result goes to the fragment found
 * under that tag in the activity's support fragment manager, through onActivityResult with
 * REQUEST_CODE, result -1 and game_name and game_info extras. Picking a grid item sends the name
 * plus version info, while the manual-input button swaps this dialog for a plain Dialog whose
 * typed text fills both extras.
 */
package com.gh.gamecenter.feature.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.config3.AppHolder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.databinding.DialogManualInputBinding;
import com.gh.gamecenter.feature.databinding.DialogSelectGameBinding;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.feature.game.SuggestSelectGameAdapter;

import kotlin.jvm.functions.Function1;

import java.util.List;

import keyboard.KeyboardUtils;

public final class SelectGameDialogFragment extends BaseDialogFragment {
    /**
     * Sent as the requestCode to the parent's onActivityResult by both the grid path and the
     * manual path.
     */
    public static final int REQUEST_CODE = 200;

    public static final Companion Companion = new Companion();

    public DialogSelectGameBinding binding;

    public SelectGameViewModel viewModel;

    public SuggestSelectGameAdapter suggestAdapter;

    @Override
    public void onStart() {
        super.onStart();

        Resources resources = AppHolder.requireApplication().getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        // -2 is WRAP_CONTENT, used only when the window has no attributes; otherwise the current
        // height is kept and only the width is forced to the full screen width.
        int dialogHeight = -2;
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params != null) {
                dialogHeight = params.height;
            }
        }
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            Window mWindow = mDialog.getWindow();
            if (mWindow != null) {
                mWindow.setLayout(screenWidth, dialogHeight);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and stored in binding, which onViewCreated and the list callback
        // read later.
        DialogSelectGameBinding binding = DialogSelectGameBinding.inflate(getLayoutInflater(), null, false);
        this.binding = binding;
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing tag becomes an empty string, so both callbacks always hold a non-null tag.
        String parentTag = requireArguments().getString("parent_tag");
        if (parentTag == null) {
            parentTag = "";
        }

        ViewModelProvider provider;
        if ("".length() == 0) {
            // Scoped to the activity, so the game list is shared with that activity's other
            // fragments and survives this dialog being recreated.
            provider = ViewModelProviders.of(requireActivity(), null);
            this.viewModel = provider.get(SelectGameViewModel.class);
        } else {
            provider = ViewModelProviders.of(requireActivity(), null);
            this.viewModel = provider.get("", SelectGameViewModel.class);
        }

        Context context = requireContext();

        final class ParentResultCallback extends Lambda implements Function1 {
            final String parentTag;

            ParentResultCallback(String str) {
                super(1);
                this.parentTag = str;
            }

            public final void invoke(InstallGameEntity it) {
                Intent intent = new Intent();
                intent.putExtra("game_name", it.getGameName());
                // Example: name Foo, version 1.2 and code 12 give Foo(1.2, 12).
                intent.putExtra("game_info", it.getGameName() + "(" + it.getGameVersion() + ", " + it.getVersionCode() + ")");
                FragmentManager fragmentManager = SelectGameDialogFragment.this.requireActivity().getSupportFragmentManager();
                // Only the activity's own fragment manager is searched, so the parent must have
                // been added there under this tag; if it is not found, the result is dropped but
                // the dialog still closes.
                Fragment parentFragment = fragmentManager.findFragmentByTag(parentTag);
                if (parentFragment != null) {
                    parentFragment.onActivityResult(SelectGameDialogFragment.REQUEST_CODE, -1, intent);
                }
                // Allowing state loss lets the dialog close even after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            }

            @Override
            public Object invoke(Object o) {
                invoke((InstallGameEntity) o);
                return Unit.INSTANCE;
            }
        }

        ParentResultCallback callback = new ParentResultCallback(parentTag);
        this.suggestAdapter = new SuggestSelectGameAdapter(context, "", callback);

        binding.gameRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        binding.gameRv.setAdapter(this.suggestAdapter);

        String tag = parentTag;
        // parentTag is reassigned above, so an unchanging copy is needed for the lambda to
        // capture.
        binding.manualInputBtn.setOnClickListener(it -> onManualInputClick(this, tag, it));

        binding.closeBtn.setOnClickListener(it -> onCancelClick(this, it));

        SelectGameViewModel mViewModel = this.viewModel;

        final class SuggestListCallback extends Lambda implements Function1 {
            SuggestListCallback() {
                super(1);
            }

            public final void invoke(List<InstallGameEntity> it) {
                SuggestSelectGameAdapter adapter = suggestAdapter;
                if (adapter != null) {
                    adapter.submitList(it);
                }
                DialogSelectGameBinding binding = SelectGameDialogFragment.this.binding;
                // Every delivered list hides the loading container, so it stays hidden once the
                // first list arrives.
                binding.loadingContainer.getRoot().setVisibility(View.GONE);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        LiveData<List<InstallGameEntity>> installedGames = mViewModel.getInstalledGamesLiveData();
        ExtensionsKt.observeNonNull(installedGames, this, new SuggestListCallback());
    }

    /**
     * The manual dialog is created from the activity before this fragment is dismissed, so it
     * outlives the fragment; for that reason the manual-input helpers take the activity and tag,
     * not the fragment.
     */
    public static final void onManualInputClick(SelectGameDialogFragment fragment, String parentTag, View view) {
        FragmentActivity activity = fragment.requireActivity();
        fragment.showManualInputDialog(activity, parentTag);
        fragment.dismissAllowingStateLoss();
    }

    public static final void onCancelClick(SelectGameDialogFragment fragment, View view) {
        fragment.dismissAllowingStateLoss();
    }

    public static final void onManualInputConfirm(FragmentActivity activity, String parentTag, Dialog dialog,
            DialogManualInputBinding binding, View view) {
        Intent intent = new Intent();
        // Both extras carry the same typed text, untrimmed.
        intent.putExtra("game_name", binding.contentEt.getText().toString());
        intent.putExtra("game_info", binding.contentEt.getText().toString());
        Fragment parentFragment = activity.getSupportFragmentManager().findFragmentByTag(parentTag);
        if (parentFragment != null) {
            parentFragment.onActivityResult(REQUEST_CODE, -1, intent);
        }
        dialog.dismiss();
    }

    public static final void onManualInputCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onManualDialogDismiss(FragmentActivity activity, DialogInterface dialogInterface) {
        // Runs on each dismissal of the manual dialog, whether by confirm, cancel or back, so
        // every exit path asks for the keyboard to close.
        KeyboardUtils.hideKeyboard(activity);
    }

    public static final void showKeyboard(DialogManualInputBinding binding, FragmentActivity activity) {
        binding.contentEt.requestFocus();
        KeyboardUtils.showKeyboard(activity, binding.contentEt);
    }

    public final void showManualInputDialog(FragmentActivity activity, String parentTag) {
        Dialog dialog = new Dialog(activity);
        DialogManualInputBinding binding = DialogManualInputBinding.inflate(LayoutInflater.from(activity));

        binding.confirmBtn.setOnClickListener(v -> onManualInputConfirm(activity, parentTag, dialog, binding, v));
        binding.cancelBtn.setOnClickListener(v -> onManualInputCancel(dialog, v));

        TextView textView = binding.contentEt;

        // Attached before any text is typed; until the first edit, confirm keeps whatever enabled
        // state the layout declares.
        SelectGameDialogFragment$ManualInputTextWatcher textWatcher = new SelectGameDialogFragment$ManualInputTextWatcher(binding);
        textView.addTextChangedListener(textWatcher);
        dialog.setOnDismissListener(it -> onManualDialogDismiss(activity, it));
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or
        // Android throws.
        dialog.requestWindowFeature(1);

        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            Drawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
        }
        dialog.show();

        // Focus and keyboard are requested 300 ms after show, giving the new window time to attach
        // and gain focus first.
        binding.getRoot().postDelayed(() -> showKeyboard(binding, activity), 300L);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the fragment with parent_tag in its arguments and shows it with this class's name
         * as the fragment tag.
         */
        public final void show(AppCompatActivity activity, String parentTag) {
            SelectGameDialogFragment dialogFragment = new SelectGameDialogFragment();
            Bundle bundle = BundleKt.bundleOf(
                    TuplesKt.to("parent_tag", parentTag)
            );
            dialogFragment.setArguments(bundle);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialogFragment.show(fragmentManager, SelectGameDialogFragment.class.getName());
        }
    }

}
