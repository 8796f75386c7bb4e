/*
 * Binds a list of question drafts plus a trailing footer row into a RecyclerView. Each draft row
 * shows its title and its forum, or a placeholder when either is missing. Tapping a row passes the
 * draft to the caller's selectCallback. Tapping delete opens a confirmation dialog whose confirm
 * action is a DeleteDraftAction, which deletes the draft through the optional view model. The
 * footer reflects the base adapter's loading, error and end-of-list flags.
 */
package com.gh.gamecenter.qa.questions.draft;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommunityCalbeTorItemBinding;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;

import app.analytics.DialogHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

public final class CalbeTorAdapter extends ListAdapter<CalbeTorEntity> {
    @NotNull
    public final Context context;
    @Nullable
    public final CalbeTorViewModel viewModel;
    @NotNull
    public final Function1<CalbeTorEntity, Unit> selectCallback;
    
    @NotNull
    public final Context getContext() {
        return this.context;
    }
    
    @Nullable
    public final CalbeTorViewModel getViewModel() {
        return this.viewModel;
    }
    
    /**
     * viewModel may be null; deletion is then skipped silently, while selection still works
     * through selectCallback.
     */
    public CalbeTorAdapter(@NotNull
    Context context, @Nullable
    CalbeTorViewModel viewModel, @NotNull
    Function1<? super CalbeTorEntity, Unit> selectCallback) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.selectCallback = (Function1<CalbeTorEntity, Unit>) selectCallback;
    }
    
    @Override
    public int getItemCount() {
        // 列表非空时末尾多出一项底部加载栏
        List<CalbeTorEntity> entityList = mEntityList;
        return entityList != null && !entityList.isEmpty() ? mEntityList.size() + 1 : 0;
    }
    
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer (type 101) and all others are drafts (type 100);
        // with 3 drafts the count is 4, so position 3 is the footer and positions 0 to 2 index
        // mEntityList directly.
        return position == getItemCount() - 1 ? 101 : 100;
    }
    
    @Override
    public void onBindViewHolder(@NotNull
    RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CalbeTorViewHolder) {
            CalbeTorEntity entity = mEntityList.get(position);
            CalbeTorViewHolder viewHolder = (CalbeTorViewHolder) holder;
            TextView titleTv = viewHolder.getBinding().title;
            CharSequence title = entity.getTitle();
            // An empty title is replaced by a fixed placeholder text, so the row never shows
            // blank.
            titleTv.setText(title.length() == 0 ? "\uff08\u7f3a\u5c11\u6807\u9898\uff09" : title);
            // Both branches set text, size, padding, icon and background, because recycled views
            // would otherwise keep the styling from a previous bind.
            if (entity.getCommunity() != null) {
                TextView forumTv = viewHolder.getBinding().forumName;
                CommunityEntity community = entity.getCommunity();
                forumTv.setText(community != null ? community.getName() : null);
                forumTv.setTextSize(11.0F);
                // The forum label gets 10 dp horizontal and 6 dp vertical padding, an icon on the
                // left and a drawable background.
                forumTv.setPadding(ExtensionsKt.toPx(10.0F), ExtensionsKt.toPx(6.0F), ExtensionsKt.toPx(10.0F), ExtensionsKt.toPx(6.0F));
                ExtensionsKt.setDrawableLeft(forumTv, R.drawable.ic_forum_label, null, null, 6, null);
                forumTv.setBackground(ContextCompat.getDrawable(forumTv.getContext(), 2131231117));
            } else {
                TextView forumTv = viewHolder.getBinding().forumName;
                forumTv.setText("\u672a\u9009\u62e9\u8bba\u575b");
                forumTv.setTextSize(12.0F);
                // Without a forum, horizontal padding is zero and the background is transparent,
                // so the placeholder reads as plain text.
                forumTv.setPadding(0, ExtensionsKt.toPx(6.0F), 0, ExtensionsKt.toPx(6.0F));
                ExtensionsKt.removeDrawable(forumTv);
                forumTv.setBackgroundColor(ContextCompat.getColor(forumTv.getContext(),
                        com.gh.gamecenter.R.color.transparent));
            }
            // Listeners are reset on every bind so each click captures the entity currently shown
            // at this position.
            viewHolder.getBinding().deleteBtn.setOnClickListener(view -> showDeleteConfirm(entity, view));
            holder.itemView.setOnClickListener(view -> onSelectClick(entity, view));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.initItemPadding();
            // The footer's look is driven by the adapter's loading flag, its network error state
            // and its end-of-list flag.
            footerViewHolder.initFooterViewHolder(mIsLoading, isNetworkError(), mIsOver);
        }
    }
    
    /**
     * The dialog has confirm and cancel buttons; only confirm runs DeleteDraftAction, and the long
     * trailing argument list is passed to DialogHelper.showDialog as given.
     */
    private void showDeleteConfirm(final CalbeTorEntity entity, View view) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = mContext;
        DialogHelper.showDialog(dialogHelper, context, "\u8b66\u544a",
                "\u786e\u5b9a\u8981\u5220\u9664\u95ee\u9898\u8349\u7a3f\u5417\uff1f\u5220\u9664\u4e4b\u540e\u4e0d\u53ef\u6062\u590d",
                "\u786e\u5b9a", "\u53d6\u6d88", new DeleteDraftAction(this, entity), null, null, null,
                new DialogHelper.Config(null, false, true, true, false, 0, 51, null), null, false, null, null, 15808, null);
    }
    
    private void onSelectClick(CalbeTorEntity entity, View view) {
        Function1<CalbeTorEntity, Unit> callback = this.selectCallback;
        // A null entity throws NullPointerException here instead of reaching the callback.
        Objects.requireNonNull(entity);
        callback.invoke(entity);
    }
    
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull
    ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        // Type 101 inflates the footer layout; every other type inflates and binds a draft row.
        if (viewType == 101) {
            View view = mLayoutInflater.inflate(2131559630, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.community_question_draft_item, parent, false);
            CommunityCalbeTorItemBinding binding = CommunityCalbeTorItemBinding.bind(view);
            holder = new CalbeTorViewHolder(binding);
        }
        return holder;
    }
    
    @Override
    public boolean areItemsTheSame(@NotNull
    CalbeTorEntity oldItem, @NotNull
    CalbeTorEntity newItem) {
        // Drafts with an empty id are never treated as the same item, even if both ids are empty,
        // so such items always count as different in diffing.
        return !TextUtils.isEmpty(oldItem.getId()) && Objects.equals(oldItem.getId(), newItem.getId());
    }
    
    @Override
    public boolean areContentsTheSame(@NotNull
    CalbeTorEntity oldItem, @NotNull
    CalbeTorEntity newItem) {
        // Content comparison relies on CalbeTorEntity's equals.
        return Objects.equals(oldItem, newItem);
    }
    
    /**
     * Holds the draft row binding so onBindViewHolder can reach the title, forum and delete views
     * without looking them up again.
     */
    public static final class CalbeTorViewHolder extends BaseRecyclerViewHolder<Object> {
    
        @NotNull
        public final CommunityCalbeTorItemBinding binding;
        
        @NotNull
        public final CommunityCalbeTorItemBinding getBinding() {
            return binding;
        }

        public CalbeTorViewHolder(@NotNull
        CommunityCalbeTorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
