/*
 * Hosts the video draft list. The base ListFragment drives paging through PrivoRioViewModel, and
 * this class supplies the adapter, the divider decoration and the layout manager. Selecting a
 * draft goes through SelectDraftCallback, which first requests storage permission and then either
 * opens the publish screen or returns the draft to the calling activity. The list reloads when
 * certain activity results come back, and the divider is rebuilt when night mode changes.
 */
package com.gh.gamecenter.video.videomanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity;
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity;

import app.tracking.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivoRioFragment extends ListFragment<PrivoRioEntity, PrivoRioViewModel> {
    @Nullable
    public PrivoRioAdapter adapter;

    /**
     * Kotlin Function1 passed to the adapter as selectCallback. The generic invoke casts its
     * argument to PrivoRioEntity, so an argument of any other type throws ClassCastException.
     */
    static final class SelectDraftCallback extends Lambda implements Function1 {
        final PrivoRioFragment fragment;

        private static void openDraft(PrivoRioFragment fragment, PrivoRioEntity it) {
            // Inside the draft wrapper activity, the draft is opened for editing in
            // VideoPublishActivity with the fragment's entrance and a fixed source label, and the
            // wrapper is not finished.
            if (fragment.requireActivity() instanceof CommunityDraftWrapperActivity) {
                VideoPublishActivity.Companion companion = VideoPublishActivity.Companion;
                Context requireContext = fragment.requireContext();
                String s4 = fragment.entrance;
                fragment.startActivity(companion.getIntent(requireContext, it, s4, "视频草稿"));
                return;
            }
            // From any other host, the draft goes back to the activity that started this one: -1
            // is Activity.RESULT_OK, and the host activity then finishes.
            Intent result = new Intent();
            // The extra key is the simple class name, "PrivoRioEntity". The caller must read the
            // same key.
            result.putExtra(PrivoRioEntity.class.getSimpleName(), it);
            fragment.requireActivity().setResult(-1, result);
            fragment.requireActivity().finish();
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PrivoRioEntity) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull PrivoRioEntity it) {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            PrivoRioFragment privoRioFragment = this.fragment;
            // openDraft runs only through PermissionHelper.requestStoragePermission, never directly.
            PermissionHelper.requestStoragePermission(requireActivity, "", "", "", "", () -> {
                openDraft(privoRioFragment, it);
            });
        }

        SelectDraftCallback(PrivoRioFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }

    @Override
    @NotNull
    public PrivoRioAdapter getAdapter() {
        // Built on the first call and then cached, so later calls and the base class share one
        // adapter bound to this fragment's view model and entrance.
        if (this.adapter == null) {
            Context requireContext = requireContext();
            BaseListViewModel listViewModel = this.viewModel;
            PrivoRioViewModel it = (PrivoRioViewModel) listViewModel;
            String str = this.entrance;
            this.adapter = new PrivoRioAdapter(requireContext, it, str, new SelectDraftCallback(this));
        }
        PrivoRioAdapter privoRioAdapter = this.adapter;
        return privoRioAdapter;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Acts only when a decoration exists. It removes the decoration at index 0 and adds a
        // newly built divider, whose drawable is loaded again under the new theme.
        if ((this.mRecyclerView != null ? this.mRecyclerView.getItemDecorationCount() : 0) > 0) {
            if (this.mRecyclerView != null) {
                this.mRecyclerView.removeItemDecorationAt(0);
            }
            if (this.mRecyclerView != null) {
                this.mRecyclerView.addItemDecoration(createItemDecoration());
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_c3_d5_h1_ver_8dp_padding);
        Context requireContext = requireContext();
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(requireContext, false, false, true, false, false, false, 118, null);
        decoration.setDrawable(drawable);
        return decoration;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 117 reloads only for request code 113, but result 118 reloads whatever the
        // request code.
        if ((requestCode == 113 && resultCode == 117) || resultCode == 118) {
            reload();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mRecyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext()));
    }
}
