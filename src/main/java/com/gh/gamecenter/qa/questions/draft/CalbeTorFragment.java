/*
 * Shows the user's question drafts in a list and handles what happens when one is picked or
 * deleted. The view model is created in onCreateViewModel. The adapter is built once and cached,
 * with a click callback that either opens the question editor (inside
 * CommunityDraftWrapperActivity) or hands the draft back to the calling activity as a result.
 * Delete outcomes arrive through the view model's mDeleteResult LiveData and are applied to the
 * adapter's list in place, while an EBReuse event of type ANSWER_DRAFT_CHANGE_TAG triggers a full
 * reload after a 100 ms delay.
 */
package com.gh.gamecenter.qa.questions.draft;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity;
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.LoadType;

import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class CalbeTorFragment extends ListFragment<CalbeTorEntity, CalbeTorViewModel> {

    /**
     * Kept across calls so createAdapter returns the same instance; the delete observer also reads
     * it to edit the shown list.
     */
    @Nullable
    public CalbeTorAdapter adapter;

    /**
     * Assigned in onCreateViewModel; getViewModel throws if it is read before that.
     */
    public CalbeTorViewModel viewModel;

    /**
     * Applies a delete result, acting only on a Pair whose second value is true, so a failed
     * delete changes nothing and shows no message. It locates the first entity whose id equals the
     * draft id; if none matches or the adapter is null, the index stays -1 and nothing happens.
     */
    public static final void deleteObserver$lambda$1(CalbeTorFragment calbeTorFragment, Pair pair) {
        Intrinsics.checkNotNullParameter(calbeTorFragment, "this$0");
        if (((Boolean) pair.getSecond()).booleanValue()) {
            String str = (String) pair.getFirst();
            CalbeTorAdapter draftAdapter = calbeTorFragment.adapter;
            List entityList = draftAdapter != null ? draftAdapter.getEntityList() : null;
            int i = -1;
            if (entityList != null) {
                Iterator it = entityList.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((CalbeTorEntity) it.next()).getId(), str)) {
                        i = i2;
                        break;
                    }
                    i2++;
                }
            }
            // Example: ids [a, b, c] and draft b give index 1, so b is removed and row 1 is
            // animated out. If the removed draft was the only one, the list is now empty and a
            // REFRESH reload runs in place of a row animation.
            if (i >= 0) {
                CalbeTorAdapter draftAdapter2 = calbeTorFragment.adapter;
                List entityList2 = draftAdapter2 != null ? draftAdapter2.getEntityList() : null;
                if (entityList2 != null) {
                    entityList2.remove(i);
                }
                CalbeTorAdapter draftAdapter3 = calbeTorFragment.adapter;
                List entityList3 = draftAdapter3 != null ? draftAdapter3.getEntityList() : null;
                if (entityList3 == null || entityList3.isEmpty()) {
                    calbeTorFragment.listViewModel.load(LoadType.REFRESH);
                } else {
                    CalbeTorAdapter draftAdapter4 = calbeTorFragment.adapter;
                    if (draftAdapter4 != null) {
                        draftAdapter4.notifyItemRemoved(i);
                    }
                }
                ToastUtils.showToast("删除成功");
            }
        }
    }

    @Nullable
    public final CalbeTorAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(@Nullable CalbeTorAdapter calbeTorAdapter) {
        this.adapter = calbeTorAdapter;
    }

    @NotNull
    public final CalbeTorViewModel getViewModel() {
        CalbeTorViewModel calbeTorViewModel = this.viewModel;
        if (calbeTorViewModel != null) {
            return calbeTorViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setViewModel(@NotNull CalbeTorViewModel calbeTorViewModel) {
        Intrinsics.checkNotNullParameter(calbeTorViewModel, "<set-?>");
        this.viewModel = calbeTorViewModel;
    }

    @Override
    @NotNull
    public CalbeTorViewModel onCreateViewModel() {
        // A null factory makes ViewModelProviders use its default, which calls the
        // Application-taking constructor; the instance is scoped to this fragment and survives
        // configuration changes.
        setViewModel(ViewModelProviders.of(this, null).get(CalbeTorViewModel.class));
        return getViewModel();
    }

    @Override
    @NotNull
    public ListAdapter<?> createAdapter() {
        // Builds the adapter only on the first call; later calls reuse the cached one and its
        // list.
        CalbeTorAdapter calbeTorAdapter = this.adapter;
        if (calbeTorAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            calbeTorAdapter = new CalbeTorAdapter(requireContext, getViewModel(), new Function1<CalbeTorEntity, Unit>() {

                @Override
                public Unit invoke(CalbeTorEntity calbeTorEntity) {
                    onDraftClick(calbeTorEntity);
                    return Unit.INSTANCE;
                }

                public final void onDraftClick(@NotNull CalbeTorEntity calbeTorEntity) {
                    Intrinsics.checkNotNullParameter(calbeTorEntity, "it");
                    // Inside the community draft wrapper, a click opens the editor for the draft.
                    // Any other host is treated as a picker, so the draft is returned as the
                    // result and the host closes.
                    if (CalbeTorFragment.this.getActivity() instanceof CommunityDraftWrapperActivity) {
                        QuestionEditActivity.Companion companion = QuestionEditActivity.INSTANCE;
                        Context requireContext2 = CalbeTorFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        Intent intent = companion.getIntent(requireContext2, calbeTorEntity);
                        CalbeTorFragment.this.startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent();
                    // The extra is keyed by the entity class's simple name and sent with result
                    // code -1 (RESULT_OK), so the caller must read it with that same key.
                    intent.putExtra(CalbeTorEntity.class.getSimpleName(), calbeTorEntity);
                    CalbeTorFragment.this.requireActivity().setResult(-1, intent);
                    CalbeTorFragment.this.requireActivity().finish();
                }
            });
            this.adapter = calbeTorAdapter;
        }
        return calbeTorAdapter;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RecyclerView recyclerView = this.recyclerView;
        // Runs only when at least one decoration exists: the one at index 0 is dropped and rebuilt
        // so its divider drawable is loaded again from the current theme. This relies on the
        // divider being the first decoration.
        if ((recyclerView != null ? recyclerView.getItemDecorationCount() : 0) > 0) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.removeItemDecorationAt(0);
            }
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.addItemDecoration(createItemDecoration());
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider_common_line_8);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(requireContext, false, false, true, false, false, false, 118, null);
        Intrinsics.checkNotNull(drawable);
        customDividerItemDecoration.setDrawable(drawable);
        return customDividerItemDecoration;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The toolbar title is set only when this fragment is hosted by CalbeTorActivity.
        if (getActivity() instanceof CalbeTorActivity) {
            setToolbarTitle("问题草稿");
        }
        // Observed with the fragment as lifecycle owner, so results arrive only while it is at
        // least started, and the observer is removed on destroy.
        getViewModel().getMDeleteResult().observe(this, pair -> deleteObserver$lambda$1(this, pair));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse eBReuse) {
        Intrinsics.checkNotNullParameter(eBReuse, "reuse");
        // Only ANSWER_DRAFT_CHANGE_TAG events matter; the reload is posted on the fragment's
        // handler to run 100 ms later.
        if (Intrinsics.areEqual("ANSWER_DRAFT_CHANGE_TAG", eBReuse.getType())) {
            this.handler.postDelayed(() -> onEventMainThread$lambda$2(this), 100L);
        }
    }

    public static final void onEventMainThread$lambda$2(CalbeTorFragment calbeTorFragment) {
        Intrinsics.checkNotNullParameter(calbeTorFragment, "this$0");
        calbeTorFragment.listViewModel.load(LoadType.REFRESH);
    }
}
