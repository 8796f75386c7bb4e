/*
 * Shows a horizontal row of tags and marks the one whose name equals the view model's current tag
 * name. A tap stores that tag as current in the view model. It then redraws every row so the old
 * highlight clears, and passes the tapped position to the scroll callback supplied by the caller.
 */
package com.gh.gamecenter.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemTagBinding;
import com.gh.gamecenter.entity.TagEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TagsHorizontalAdapter extends BaseRecyclerAdapter<TagsViewHolder> {
    @NotNull
    public final TagsListViewModel mViewModel;
    @NotNull
    public final List<TagEntity> mTagList;
    @NotNull
    public final Function1<Integer, Unit> mSmoothScrollAction;

    @SuppressWarnings("unchecked")
    public TagsHorizontalAdapter(@NotNull Context context,
                                 @NotNull TagsListViewModel mViewModel,
                                 @NotNull List<TagEntity> mTagList,
                                 @NotNull Function1<? super Integer, Unit> mSmoothScrollAction) {
        super(context);
        this.mViewModel = mViewModel;
        this.mTagList = mTagList;
        // The cast only narrows the declared wildcard type, so invoke can be called with an
        // Integer position.
        this.mSmoothScrollAction = (Function1<Integer, Unit>) mSmoothScrollAction;
    }

    @Override
    public int getItemCount() {
        return this.mTagList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull TagsViewHolder holder, int position) {
        TagEntity tagEntity = this.mTagList.get(position);
        // A tag matches when both names are equal, or when both names are null.
        if (this.mViewModel.getCurrentTag().getName() != null && this.mViewModel.getCurrentTag().getName().equals(tagEntity.getName())
                || (this.mViewModel.getCurrentTag().getName() == null && tagEntity.getName() == null)) {
            // Selected tag: background drawable with text color -1, which as an ARGB int is opaque
            // white.
            holder.getBinding().tagName.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.bg_tag_text));
            holder.getBinding().tagName.setTextColor(-1);
        } else {
            // Clearing the background is needed because recycled holders may still carry the
            // selected style.
            holder.getBinding().tagName.setBackground(null);
            holder.getBinding().tagName.setTextColor(ContextCompat.getColor(this.mContext, com.gh.gamecenter.common.R.color.text_757575));
        }

        holder.getBinding().tagName.setText(tagEntity.getName());
        // The position captured here is the one at bind time, and it is passed to the scroll
        // callback on click.
        holder.getBinding().tagName.setOnClickListener((view) -> {
            TagsHorizontalAdapter.onTagClick(
                this,
                tagEntity,
                position,
                view
            );
        });
    }

    @Override
    @NotNull
    public TagsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemTagBinding binding = ItemTagBinding.inflate(this.inflater, parent, false);
        return new TagsViewHolder(binding);
    }

    public static final void onTagClick(
        TagsHorizontalAdapter this$0,
        TagEntity tagEntity,
        int position,
        View it
    ) {
        this$0.mViewModel.updateTag(tagEntity);
        // A full refresh is used because the previously selected tag can be at any position and
        // must lose its highlight.
        this$0.notifyDataSetChanged();
        this$0.mSmoothScrollAction.invoke(position);
    }
}
