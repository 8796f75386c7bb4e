/*
 * Renders a list of draft entities as rows, followed by one loading-state footer, using
 * BaseListAdapter's items list and loading flags. Each row shows the title, or a fixed placeholder
 * when the title is empty. Each row also shows a forum label, styled one way when the draft has a
 * forum and another way when it has none. Tapping the delete button opens a confirmation dialog,
 * and its confirm action asks the view model to delete the draft by id; the row is removed later
 * by whoever observes that result. Tapping the row hands the draft to the select callback given to
 * the constructor.
 */
package app.calbetor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.crash.ItemViewHolder;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.databinding.CommunityCalbeTorItemBinding;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCalbeTorAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CalbeTorAdapter.kt\ncom/gh/gamecenter/qa/questions/draft/CalbeTorAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,99:1\n1#2:100\n*E\n")
public final class CalbeTorAdapter extends BaseListAdapter<CalbeTorEntity> {

    /**
     * Kept for callers through getContext; the delete dialog uses the base class's mContext
     * instead.
     */
    @NotNull
    public final Context context;

    /**
     * May be null, and then confirming a delete in the dialog does nothing.
     */
    @Nullable
    public final CalbeTorViewModel viewModel;

    /**
     * Invoked from onItemClick with the entity of the tapped row.
     */
    @NotNull
    public final kotlin.jvm.functions.Function1<CalbeTorEntity, Unit> selectCallback;


    /**
     * The context goes to the base adapter first, which supplies mLayoutInflater and mContext to
     * the methods below.
     */
    public CalbeTorAdapter(
        @NotNull Context context,
        @Nullable CalbeTorViewModel viewModel,
        @NotNull final kotlin.jvm.functions.Function1<? super CalbeTorEntity, Unit> selectCallback
    ) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(selectCallback, "selectCallback");
        this.context = context;
        this.viewModel = viewModel;
        // The cast only narrows the wildcard type; the stored object is the same callback that was
        // passed in.
        this.selectCallback = (kotlin.jvm.functions.Function1<CalbeTorEntity, Unit>) selectCallback;;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final CalbeTorViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Adds one extra position for the footer only when there is at least one draft. For example, 3
     * drafts give 4 positions: 0 to 2 are rows and 3 is the footer. An empty or null list gives 0,
     * so no footer is shown either.
     */
    @Override
    public int getItemCount() {
        List list = this.items;
        if (list == null || list.isEmpty()) return 0;
        return this.items.size() + 1;
    }

    /**
     * The last position is always the footer (type 101), and onCreateViewHolder inflates refresh_footerview for it.
     * Every other position is a draft row (type 100).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    /**
     * Delegates to the entity's own equals, so any field that equals covers counts as a content
     * change.
     */
    @Override
    public boolean areContentsTheSame(@NotNull CalbeTorEntity oldItem, @NotNull CalbeTorEntity newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull CalbeTorEntity oldItem, @NotNull CalbeTorEntity newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // TextUtils.isEmpty is true for both null and empty ids, so entries without an id never
        // match, even each other, and are treated as different items.
        return !TextUtils.isEmpty(oldItem.getId()) && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only type 101 gets a footer; every other view type falls through to a draft row.
        if (viewType == 101) {
            View inflate = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new FooterViewHolder(inflate);
        }
        View inflate2 = mLayoutInflater.inflate(R.layout.community_question_draft_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        // The row layout is bound through CommunityCalbeTorItemBinding, so the views the bind code
        // reaches (title, forumName, deleteBtn) must exist in community_question_draft_item.
        CommunityCalbeTorItemBinding bind = CommunityCalbeTorItemBinding.bind(inflate2);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return new DraftViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof DraftViewHolder) {
            // Safe for every row position, because the footer takes the last position and rows
            // cover indexes 0 to items.size() - 1.
            final CalbeTorEntity calbeTorEntity = (CalbeTorEntity) this.items.get(position);
            TextView textView = ((DraftViewHolder) holder).getBinding().title;
            String title = calbeTorEntity.getTitle();
            // An empty title shows the bracketed missing-title placeholder instead of a blank
            // line.
            if (title.length() == 0) {
                textView.setText("\uff08缺少标题\uff09");
            } else {
                textView.setText(title);
            }
            // Both branches set the text, size, padding, icon and background. Rows are recycled,
            // so a holder that last showed the other case would otherwise keep its styling. With a
            // forum, the label is 11sp with 10 dp horizontal and 6 dp vertical padding, a forum
            // icon and a rounded background. Without one, it is 12sp with no horizontal padding,
            // no icon and a transparent background.
            if (calbeTorEntity.getBbs() != null) {
                TextView textView2 = ((DraftViewHolder) holder).getBinding().forumName;
                CommunityEntity bbs = calbeTorEntity.getBbs();
                textView2.setText(bbs != null ? bbs.getName() : null);
                textView2.setTextSize(11.0f);
                textView2.setPadding(
                    ExtensionsKt.dpToPxFloat(10.0f),
                    ExtensionsKt.dpToPxFloat(6.0f),
                    ExtensionsKt.dpToPxFloat(10.0f),
                    ExtensionsKt.dpToPxFloat(6.0f)
                );
                Intrinsics.checkNotNull(textView2);
                com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawableRes(textView2, R.drawable.ic_forum_label, null, null);
                textView2.setBackground(ContextCompat.getDrawable(textView2.getContext(), R.drawable.bg_shape_f5_radius_999));
            } else {
                TextView textView3 = ((DraftViewHolder) holder).getBinding().forumName;
                textView3.setText("未选择论坛");
                textView3.setTextSize(12.0f);
                textView3.setPadding(0, ExtensionsKt.dpToPxFloat(6.0f), 0, ExtensionsKt.dpToPxFloat(6.0f));
                Intrinsics.checkNotNull(textView3);
                com.gh.gamecenter.common.utils.ExtensionsKt.clearCompoundDrawables(textView3);
                textView3.setBackgroundColor(ContextCompat.getColor(textView3.getContext(), R.color.transparent));
            }
            ((DraftViewHolder) holder).getBinding().deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener captures this bind's entity, and it is set again on every bind,
                    // so a recycled row never acts on the draft it showed before.
                    CalbeTorAdapter.onDeleteClick(CalbeTorAdapter.this, calbeTorEntity, view);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalbeTorAdapter.onItemClick(CalbeTorAdapter.this, calbeTorEntity, view);
                }
            });
            // Returns early so a draft holder is never also treated as a footer.
            return;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder progressStateView = (FooterViewHolder) holder;
            // Padding is reset before the state is applied. showState then picks the footer's look
            // from the base adapter's loading, network-error and finished flags.
            progressStateView.resetPadding();
            progressStateView.showState(isLoading, isNetworkError(), isOver);
        }
    }

    /**
     * Only asks for confirmation here. The actual removal happens when CalbeTorFragment observes
     * the delete result posted by CalbeTorViewModel.deleteDraft; on failure the row stays.
     */
    public static final void onDeleteClick(
        final CalbeTorAdapter adapter,
        final CalbeTorEntity calbeTorEntity,
        View view
    ) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context mContext = adapter.mContext;
        Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
        dialogHelper.buildAlertDialog(
            mContext,
            "警告",
            "确定要删除问题草稿吗？删除之后不可恢复",
            "确定",
            "取消",
            new kotlin.jvm.functions.Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    // Read when the user confirms, not when the dialog opens.
                    CalbeTorViewModel viewModel = adapter.getViewModel();
                    if (viewModel != null) {
                        viewModel.deleteDraft(calbeTorEntity.getId());
                    }
                    return Unit.INSTANCE;
                }
            },
            null, null, null,
            new DialogHelper.DialogConfig("", false, true, true, false, -1),
            null, false, "", ""
        );
    }

    /**
     * Forwards the tapped row's entity to the constructor's callback; the adapter itself does not
     * change its state.
     */
    public static final void onItemClick(
        CalbeTorAdapter adapter,
        CalbeTorEntity calbeTorEntity,
        View view
    ) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.functions.Function1<CalbeTorEntity, Unit> selectCallback = adapter.selectCallback;
        // Throws if the entity is null, so the callback always receives a non-null draft.
        Intrinsics.checkNotNull(calbeTorEntity);
        selectCallback.invoke(calbeTorEntity);
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the title, forum label and delete
     * button without looking views up.
     */
    public static final class DraftViewHolder extends ItemViewHolder<Object> {

        @NotNull
        public final CommunityCalbeTorItemBinding binding;

        public DraftViewHolder(@NotNull CommunityCalbeTorItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final CommunityCalbeTorItemBinding getBinding() {
            return this.binding;
        }

    }
}
