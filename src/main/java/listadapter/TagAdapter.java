/*
 * Lists the tags as selectable text chips, and the view model's current tag is highlighted by
 * name. A click makes the tapped tag current, rebinds every chip so the highlight moves, and then
 * calls the scroll callback with the tapped position.
 */
package listadapter;

import com.gh.gamecenter.tag.TagsListViewModel;
import com.gh.gamecenter.tag.TagsViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemTagBinding;
import com.gh.gamecenter.entity.TagEntity;

import java.util.List;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TagAdapter extends BaseRecyclerAdapter<TagsViewHolder> {

    public final @NotNull TagsListViewModel viewModel;
    public final @NotNull List<TagEntity> tagList;
    /**
     * Called with the clicked position after the tag changes, so the owner of the adapter does the
     * scrolling itself.
     */
    public final @NotNull kotlin.jvm.functions.Function1<Integer, Unit> smoothScrollAction;

    public TagAdapter(@NotNull Context context,
                      @NotNull TagsListViewModel mViewModel,
                      @NotNull List<TagEntity> mTagList,
                      @NotNull kotlin.jvm.functions.Function1<? super Integer, Unit> mSmoothScrollAction) {
        super(context);
        this.viewModel = mViewModel;
        this.tagList = mTagList;
        // The cast narrows the accepted argument from any supertype of Integer to Integer, which
        // holds because only positions are ever passed in.
        this.smoothScrollAction = (kotlin.jvm.functions.Function1<Integer, Unit>) mSmoothScrollAction;
    }

    @Override
    public int getItemCount() {
        return this.tagList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull TagsViewHolder holder, int position) {
        TagEntity tagEntity = this.tagList.get(position);
        // getCurrentTag() must not be null while binding.
        if (Intrinsics.areEqual(this.viewModel.getCurrentTag().getName(), tagEntity.getName())) {
            // Tags are matched by name; the current tag gets the highlight drawable and text color
            // -1, which is opaque white as an ARGB int.
            holder.getBinding().tagTv.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.bg_tag_text));
            holder.getBinding().tagTv.setTextColor(-1);
        } else {
            // Holders are reused, so the background is cleared to stop a row that was highlighted
            // before from keeping its drawable.
            holder.getBinding().tagTv.setBackground(null);
            holder.getBinding().tagTv.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_757575));
        }
        holder.getBinding().tagTv.setText(tagEntity.getName());
        // The listener captures the position from this bind, so it stays correct only because the
        // list is rebound after a change, as onTagClick does.
        holder.getBinding().tagTv.setOnClickListener((view) -> {
            TagAdapter.onTagClick(TagAdapter.this, tagEntity, position, view);
        });
    }

    @Override
    @NotNull
    public TagsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemTagBinding binding = ItemTagBinding.inflate(this.mLayoutInflater, parent, false);
        return new TagsViewHolder(binding);
    }

    /**
     * updateTag must run before notifyDataSetChanged so that rebinding compares against the new
     * current tag; a full refresh is used because both the old chip and the new chip change look.
     */
    public static final void onTagClick(TagAdapter adapter, TagEntity tagEntity, int position, View view) {
        adapter.viewModel.updateTag(tagEntity);
        adapter.notifyDataSetChanged();
        adapter.smoothScrollAction.invoke(position);
    }
}
