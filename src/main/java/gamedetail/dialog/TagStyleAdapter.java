/*
 * Shows a list of tags as rows of the item_game_detail_game_tag layout, one row per entry, each
 * showing its tag's name. Each bound row gets a click listener that goes through onTagClicked.
 * onTagClicked passes the tag and its bound position to onItemClickListener when one has been set.
 */
package gamedetail.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.TagStyleEntity;

import java.util.ArrayList;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TagStyleAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in, without a copy; getItemCount and onBindViewHolder read it directly.
     */
    @NotNull
    public final ArrayList<TagStyleEntity> tags;

    /**
     * When null, taps on rows are ignored.
     */
    @Nullable
    public Function2<? super TagStyleEntity, ? super Integer, Unit> onItemClickListener;

    public TagStyleAdapter(@NotNull Context context, @NotNull ArrayList<TagStyleEntity> tags) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TagStyleEntity entity = tags.get(position);
        Intrinsics.checkNotNullExpressionValue(entity, "get(...)");
        TagStyleEntity tagEntity = entity;
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tagNameTv)).setText(tagEntity.getNameOrEmpty());
        // The position is captured at bind time, so it stays as bound until the row is bound
        // again.
        itemView.setOnClickListener((v) -> onTagClicked(this, tagEntity, position, v));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_detail_game_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Nullable
    public final Function2<TagStyleEntity, Integer, Unit> getOnItemClickListener() {
        return (Function2<TagStyleEntity, Integer, Unit>) this.onItemClickListener;
    }

    public final void setOnItemClickListener(@Nullable Function2<? super TagStyleEntity, ? super Integer, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * The listener is read when the row is clicked, not when it is bound, so a listener set after
     * binding still receives taps.
     */
    public static final void onTagClicked(TagStyleAdapter this$0, TagStyleEntity tagEntity, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "");
        Intrinsics.checkNotNullParameter(tagEntity, "$tagEntity");
        Function2 listener = this$0.onItemClickListener;
        if (listener != null) {
            listener.invoke(tagEntity, position);
        }
    }

    /**
     * A plain holder with no fields of its own; the name view is looked up by id on every bind.
     */
    public static final class TagViewHolder extends RecyclerView.ViewHolder {

        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
