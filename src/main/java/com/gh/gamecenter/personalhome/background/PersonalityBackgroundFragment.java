/*
 * Lets the user choose a personal background by showing recommended images in a three-column grid,
 * plus an upload entry that asks for storage permission, opens the local image picker and passes
 * the cropped path on to a preview screen. onCreate binds the layout and subscribes to three
 * LiveData streams: the user edit result and the image list refresh the adapter, and the saving
 * flag shows or dismisses a loading dialog. The adapter is only built in onViewCreated, so
 * observers reach it through mAdapter and skip it while it is null. Picker and preview results
 * come back through onActivityResult, where a confirmed preview finishes the host activity.
 */
package com.gh.gamecenter.personalhome.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.PersonalityBackgroundFragmentBinding;
import com.gh.gamecenter.feature.selector.LocalMediaActivity;
import com.fenrovio.assistant.HaloApp;

import account.UserInfoViewModel;

import app.fragment.tabs.MessageDialogFragment;
import app.fragment.tabs.ToolbarHostFragment;

import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType;

import app.tracking.PermissionHelper;

import app.ui.widget.GridDividerItemDecoration;

import avatarpicker.AvatarBackgroundAdapter;

public final class PersonalityBackgroundFragment extends ToolbarHostFragment {
    /**
     * Request code for the local image picker, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 101;
    public static final int REQUEST_CODE_PREVIEW = 102;
    @NonNull
    public static final Companion Companion = new Companion();
    @Nullable
    public AvatarBackgroundAdapter mAdapter;
    public BackgroundViewModel mViewModel;
    public UserInfoViewModel mUserViewModel;
    public PersonalityBackgroundFragmentBinding mBinding;
    @Nullable
    public MessageDialogFragment mLoadingDialog;

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.personality_background_fragment;
    }

    @Override
    @SuppressLint({"Recycle"})
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so a cancelled pick or preview falls through without any
        // action.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == -1) {
            // A missing result intent and a missing "result_clip_path" extra both end here with
            // nothing launched.
            String stringExtra = intent != null ? intent.getStringExtra("result_clip_path") : null;
            if (stringExtra != null) {
                BackgroundPreviewActivity.Launcher launcher = BackgroundPreviewActivity.launcher;
                Context requireContext = requireContext();
                // The preview is started from the host activity under REQUEST_CODE_PREVIEW, with
                // the cropped image path as its input.
                requireActivity().startActivityForResult(launcher.newIntent(requireContext, stringExtra, null), REQUEST_CODE_PREVIEW);
                return;
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW && resultCode == -1) {
            // An accepted preview closes the whole host activity, not just this fragment.
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Binds to contentView, which must already exist at onCreate; onViewCreated reads
        // mBinding later.
        this.mBinding = PersonalityBackgroundFragmentBinding.bind(contentView);
        // The user view model is built through a factory that takes the application; its edit
        // result redraws every grid cell, because the images may display the user's current
        // choice.
        this.mUserViewModel = ViewModelProviders.of(this, new UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().asApplication())).get(UserInfoViewModel.class);
        // A null factory makes ViewModelProviders use its default factory for BackgroundViewModel.
        this.mViewModel = ViewModelProviders.of(this, null).get(BackgroundViewModel.class);
        UserInfoViewModel userInfoViewModel = this.mUserViewModel;
        userInfoViewModel.getEditResult().observe(this, response -> {
            AvatarBackgroundAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
        BackgroundViewModel backgroundViewModel = this.mViewModel;
        // Each emitted list replaces all adapter items and triggers a full redraw rather than
        // per-item updates.
        backgroundViewModel.getBackgroundImages().observe(this, list -> {
            AvatarBackgroundAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
        });
        BackgroundViewModel backgroundViewModel2 = this.mViewModel;
        // Each true value creates and shows a new dialog and overwrites mLoadingDialog, so a false
        // value dismisses only the latest one.
        backgroundViewModel2.getSaving().observe(this, saving -> {
            if (saving) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance("下载图片中...");
                this.mLoadingDialog = dialog;
                if (dialog != null) {
                    dialog.show(getChildFragmentManager(), null);
                }
            } else {
                MessageDialogFragment dialog = this.mLoadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = this.mBinding.recommendRv;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        Context requireContext = requireContext();
        BackgroundViewModel backgroundViewModel = this.mViewModel;
        // The adapter gets the same BackgroundViewModel whose image list feeds it.
        this.mAdapter = new AvatarBackgroundAdapter(requireContext, backgroundViewModel);
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(this.mAdapter);
        // Tapping the upload row starts the permission request, which then opens the picker.
        this.mBinding.uploadBackgroundLl.setOnClickListener(v -> requestPermissionAndPick(requireActivity()));
    }

    /**
     * The picker is started only from the callback handed to requestStoragePermission.
     */
    public final void requestPermissionAndPick(Activity activity) {
        // The four text arguments stay at their defaults
        PermissionHelper.requestStoragePermission(activity, "", "", "", "", () -> launchImagePicker());
    }

    private void launchImagePicker() {
        LocalMediaActivity.Companion companion = LocalMediaActivity.Companion;
        Context requireContext = requireContext();
        // Started from the fragment itself, so the picker's result arrives in this fragment's
        // onActivityResult under REQUEST_CODE_SELECT_IMAGE.
        startActivityForResult(companion.createIntent(requireContext, MediaType.IMAGE, 1, "个性背景", 3), REQUEST_CODE_SELECT_IMAGE);
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        // Returns a new divider on each call, which lets onNightModeChanged swap in one built with
        // the current theme's colour.
        return new GridDividerItemDecoration(requireContext(), 8, 20, R.color.ui_surface);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RecyclerView recyclerView = this.mBinding.recommendRv;
        // Replace the existing divider with a freshly built one
        if (recyclerView.getItemDecorationCount() > 0) {
            // Index 0 is the divider added in onViewCreated; when the list has no decoration, none
            // is added here.
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(createItemDecoration());
        }
    }
}
