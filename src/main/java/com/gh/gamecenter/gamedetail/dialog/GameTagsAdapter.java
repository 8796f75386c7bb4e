/*
 * Binds a list of TagStyleEntity items to rows that each show a tag's name, and reports clicks as
 * the tag plus its position. The adapter keeps the list it is given and reads its size and items
 * on every count and bind. A caller can set or replace itemClickListener at any time, because each
 * click looks it up when it fires.
 */
package com.gh.gamecenter.gamedetail.dialog;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class GameTagsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Nullable: with no listener set, tag clicks do nothing.
     */
    @Nullable
    public Function2<? super TagStyleEntity, ? super Integer, Unit> itemClickListener;
    /**
     * The caller's list is stored as given, so changes the caller makes to it show up on the next
     * count or bind.
     */
    @NotNull
    public final ArrayList<TagStyleEntity> tags;

    public GameTagsAdapter(@NotNull Context context, @NotNull ArrayList<TagStyleEntity> arrayList) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "tags");
        this.tags = arrayList;
    }

    /**
     * Reads itemClickListener at click time, so setting a listener after binding still takes
     * effect.
     */
    public static final void onTagClick(GameTagsAdapter gameTagsAdapter, TagStyleEntity tagStyleEntity, int position, View view) {
        Intrinsics.checkNotNullParameter(gameTagsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(tagStyleEntity, "$tagEntity");
        Function2<? super TagStyleEntity, ? super Integer, Unit> listener = gameTagsAdapter.itemClickListener;
        if (listener != null) {
            listener.invoke(tagStyleEntity, Integer.valueOf(position));
        }
    }

    /**
     * Casts away the wildcard bounds of the stored function type for callers.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public final Function2<TagStyleEntity, Integer, Unit> getItemClickListener() {
        return (Function2<TagStyleEntity, Integer, Unit>) this.itemClickListener;
    }

    /**
     * Reads the live list size, so the caller must notify the adapter after changing the list.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.tags.size();
    }

    public final void setItemClickListener(@Nullable Function2<? super TagStyleEntity, ? super Integer, Unit> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Looks up tagNameTv on every bind, since the holder keeps no view references. A tag without a
     * name shows the value of getNameOrEmpty.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        TagStyleEntity tagStyleEntity = this.tags.get(position);
        Intrinsics.checkNotNullExpressionValue(tagStyleEntity, "get(...)");
        TagStyleEntity tagStyleEntity2 = tagStyleEntity;
        View view = viewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.tagNameTv);
        textView.setText(tagStyleEntity2.getNameOrEmpty());
        // The listener captures the position at bind time. That value is what the click reports,
        // until the row is bound again.
        view.setOnClickListener(v -> onTagClick(this, tagStyleEntity2, position, v));
    }

    /**
     * RecyclerView.ViewHolder is abstract, so the row view is wrapped in an empty anonymous
     * subclass. mContext is the context passed to the adapter's constructor.
     */
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_detail_game_tag, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
