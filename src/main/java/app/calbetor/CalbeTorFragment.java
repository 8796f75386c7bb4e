/*
 * Shows the current user's question drafts in a paged list and reacts to picking or deleting one.
 * Picking a draft depends on the hosting activity. Inside CommunityDraftWrapperActivity it opens
 * the question editor for that draft. Anywhere else it returns the draft as the activity result
 * and finishes. Deletes are confirmed in the adapter, run by the view model, and reported back
 * through getDeleteResult. This fragment then removes the row, or reloads when the list becomes
 * empty. A matching event-bus message also reloads the list after a short delay.
 */
package app.calbetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.BaseListAdapter;
import app.paging.LoadType;
import app.ui.widget.DividerDecoration;
import app.utils.ToastUtils2;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity;
import com.gh.gamecenter.qa.questions.draft.CalbeTorActivity;
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCalbeTorFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CalbeTorFragment.kt\ncom/gh/gamecenter/qa/questions/draft/CalbeTorFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,93:1\n131#2,4:94\n350#3,7:98\n*S KotlinDebug\n*F\n+ 1 CalbeTorFragment.kt\ncom/gh/gamecenter/qa/questions/draft/CalbeTorFragment\n*L\n44#1:94,4\n56#1:98,7\n*E\n")
public final class CalbeTorFragment extends BaseListFragment<CalbeTorEntity, CalbeTorViewModel> {

    /**
     * Built on the first getAdapter call and reused afterwards; setting it to null makes the next
     * getAdapter build a new one.
     */
    @Nullable
    public CalbeTorAdapter adapter;

    /**
     * Assigned only by createViewModel; reading it through getViewModel before then throws.
     */
    public CalbeTorViewModel mViewModel;

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The divider drawable is resolved from the current context each time, which lets
        // onNightModeChanged pick up the new theme by calling this again.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), com.gh.gamecenter.R.drawable.divider_item_line_space_16);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        DividerDecoration dividerDecoration = new DividerDecoration(context, false, false, true, false, false, false, 118, null);
        // Throws if the drawable cannot be resolved, rather than installing a decoration without a
        // drawable.
        Intrinsics.checkNotNull(drawable);
        dividerDecoration.setDrawable(drawable);
        return dividerDecoration;
    }

    /**
     * Returns the cached adapter or null, without creating one, unlike getAdapter.
     */
    @Nullable
    public final CalbeTorAdapter getAdapter3() {
        return this.adapter;
    }

    /**
     * Creates the adapter lazily, so the base list fragment and this class always share one
     * instance. getViewModel must already work at that point, so createViewModel has to run first.
     */
    @Override
    @NotNull
    public BaseListAdapter<?> getAdapter() {
        CalbeTorAdapter calbeTorAdapter = this.adapter;
        if (calbeTorAdapter != null) {
            return calbeTorAdapter;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        CalbeTorViewModel viewModel = getViewModel();
        class DraftSelectCallback extends Lambda implements kotlin.jvm.functions.Function1 {

            DraftSelectCallback() {
                super(1);
            }

            public void invoke(@NotNull CalbeTorEntity draft) {
                Intrinsics.checkNotNullParameter(draft, "it");
                // The host activity decides the outcome, so the same list serves both browsing
                // drafts and picking one for another screen.
                if (getActivity() instanceof CommunityDraftWrapperActivity) {
                    QuestionEditActivity.Companion intentFactory = QuestionEditActivity.Companion;
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                    // 跳转到问题编辑页
                    Intent editIntent = intentFactory.createDraftIntent(context, draft);
                    startActivity(editIntent);
                } else {
                    // 将选择草稿的结果返回
                    Intent intent = new Intent();
                    // The extra is keyed by the entity class's simple name, so the caller must
                    // read the result under the same key.
                    intent.putExtra(CalbeTorEntity.class.getSimpleName(), draft);
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                }
            }

            @Override
            public Object invoke(Object draft) {
                invoke((CalbeTorEntity) draft);
                return Unit.INSTANCE;
            }
        }
        CalbeTorAdapter newAdapter = new CalbeTorAdapter(context, viewModel, new DraftSelectCallback());
        this.adapter = newAdapter;
        return newAdapter;
    }

    @NotNull
    public final CalbeTorViewModel getViewModel() {
        CalbeTorViewModel calbeTorViewModel = this.mViewModel;
        if (calbeTorViewModel != null) {
            return calbeTorViewModel;
        }
        // This call throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    @NotNull
    public CalbeTorViewModel createViewModel() {
        // Uses the default factory, which can build CalbeTorViewModel through its Application
        // constructor. The instance is scoped to this fragment, so it survives configuration
        // changes.
        setViewModel(ViewModelProviders.of(this, null).get(CalbeTorViewModel.class));
        return getViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subtitle is set only when hosted by CalbeTorActivity.
        if (getActivity() instanceof CalbeTorActivity) {
            // Observing with the fragment as lifecycle owner means results arrive only while it is
            // active, and the observer is removed when it is destroyed.
            setSubtitle("问题草稿");
        }
        // 问题草稿删除方法，结果通知
        getViewModel().getDeleteResult().observe(this, result -> {
            // Failed deletes (second value false) are ignored, so the row stays and no toast is
            // shown.
            if (result.getSecond().booleanValue()) {
                String draftId = result.getFirst();
                // 判断这个草稿，在adapter中存在的下标
                int index = -1;
                // Linear search by id. For example, with ids [a, b, c], deleting b stops at index
                // 1. If the id is absent, index stays -1 and nothing below runs.
                int position = 0;
                if (adapter != null) {
                    List entities = adapter.getItems();
                    if (entities != null) {
                        Iterator iterator = entities.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (Intrinsics.areEqual((String) ((CalbeTorEntity) iterator.next()).getId(), draftId)) {
                                    index = position;
                                    break;
                                }
                                position++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (index >= 0) {
                    // 不为-1，存在这个草稿
                    if (adapter != null) {
                        List currentEntities = adapter.getItems();
                        if (currentEntities != null) {
                            // 移除adpter要删除草稿中的index
                            currentEntities.remove(index);
                        }
                    }
                    List remaining = null;
                    if (adapter != null) {
                        remaining = adapter.getItems();
                    }
                    // Once the last draft is gone, getItemCount falls from two (one row plus the
                    // footer) to zero, which a single notifyItemRemoved would not describe. A full
                    // refresh reloads instead.
                    if (remaining == null || remaining.isEmpty()) {
                        // 列表为空时重新刷新
                        viewModel.loadData(LoadType.REFRESH);
                    } else {
                        // 从UI中进行移除
                        if (adapter != null) {
                            // List indexes match adapter positions because the footer is always
                            // after the rows.
                            adapter.notifyItemRemoved(index);
                        }
                    }
                    // 输出toast表示删除成功
                    ToastUtils2.showToast("删除成功");
                    return;
                }
            }
        });
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if ((recyclerView != null ? recyclerView.getItemDecorationCount() : 0) > 0) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            if (recyclerView != null) {
                recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(createItemDecoration());
            }
        }
    }

    /**
     * Passing null makes the next getAdapter call build and cache a new adapter.
     */
    public final void setAdapter(@Nullable CalbeTorAdapter calbeTorAdapter) {
        this.adapter = calbeTorAdapter;
    }

    public final void setViewModel(@NotNull CalbeTorViewModel calbeTorViewModel) {
        Intrinsics.checkNotNullParameter(calbeTorViewModel, "<set-?>");
        this.mViewModel = calbeTorViewModel;
    }

    /**
     * Only ANSWER_DRAFT_CHANGE_TAG triggers a reload, and it runs 100 ms later on uiHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse reuse) {
        Intrinsics.checkNotNullParameter(reuse, "reuse");
        if (Intrinsics.areEqual("ANSWER_DRAFT_CHANGE_TAG", reuse.getType())) {
            // The delay goes through uiHandler, so the reload runs on the main thread after the
            // current event is handled.
            uiHandler.postDelayed(() -> viewModel.loadData(LoadType.REFRESH), 100L);
        }
    }
}
