/*
 * Shows a row of search result cards. The adapter keeps its own list of previews, which is
 * replaced as a whole through replaceData. Each item shows the preview's name and icon with a
 * fixed text color and border. A tap on the card image sends the preview and its adapter position
 * to the cardClick callback given by the owner.
 */
package com.gh.gamecenter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemSearchResultCardBinding;
import com.gh.gamecenter.feature.entity.FirstSetting;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SearchGameFirstCardsAdapter extends RecyclerView.Adapter<SearchGameFirstCardsAdapter.SearchCardsViewHolder> {

    @NotNull
    public final Function2<Integer, FirstSetting.Card.Preview, Unit> cardClick;

    /**
     * The adapter owns this list; callers change it only through replaceData, which copies the
     * given elements in.
     */
    @NotNull
    public final ArrayList<FirstSetting.Card.Preview> previews = new ArrayList<>();

    public static final class SearchCardsViewHolder extends RecyclerView.ViewHolder {

        /**
         * A shared factory inflates the card layout without attaching it to the parent.
         */
        @NotNull
        public static final CardsViewHolderFactory FACTORY = new CardsViewHolderFactory(null);

        @NotNull
        public final ItemSearchResultCardBinding binding;

        public static final class CardsViewHolderFactory {
            public CardsViewHolderFactory() {
            }

            /**
             * The marker argument is ignored; this constructor only runs the no-argument one.
             */
            public CardsViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @NotNull
            public final SearchCardsViewHolder create(@NotNull ViewGroup parent) {
                ItemSearchResultCardBinding inflate = ItemSearchResultCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SearchCardsViewHolder(inflate);
            }
        }

        public SearchCardsViewHolder(@NotNull ItemSearchResultCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull FirstSetting.Card.Preview item) {
            this.binding.tvTitle.setText(item.getCardName());
            ImageUtils.display(this.binding.ivCard, item.getIcon());
            // Color and border are set on every bind and do not depend on the item, so all cards
            // look the same apart from name and icon.
            this.binding.tvTitle.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.text_808B9F));
            View view = this.binding.vBorder;
            Context context = this.itemView.getContext();
            view.setBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.border_search_game_first_card, context));
        }

        @NotNull
        public final ItemSearchResultCardBinding getBinding() {
            return this.binding;
        }
    }

    public SearchGameFirstCardsAdapter(@NotNull Function2<? super Integer, ? super FirstSetting.Card.Preview, Unit> cardClick) {
        // The cast drops the wildcards so invoke can take an Integer and a Preview.
        this.cardClick = (Function2<Integer, FirstSetting.Card.Preview, Unit>) cardClick;
    }

    public static final void onCardClick(SearchGameFirstCardsAdapter adapter, int position, FirstSetting.Card.Preview item, View view) {
        // The position passed on is the one captured at bind time, not one read when the tap
        // happens.
        adapter.cardClick.invoke(Integer.valueOf(position), item);
    }

    @Override
    public int getItemCount() {
        return this.previews.size();
    }

    @Override
    public void onBindViewHolder(@NotNull SearchCardsViewHolder holder, int position) {
        FirstSetting.Card.Preview preview = this.previews.get(position);
        holder.bind(preview);
        // Only the icon view gets the listener. Each rebind replaces it with one that holds the
        // new position and preview.
        holder.getBinding().ivCard.setOnClickListener(view -> SearchGameFirstCardsAdapter.onCardClick(this, position, preview, view));
    }

    @Override
    @NotNull
    public SearchCardsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return SearchCardsViewHolder.FACTORY.create(parent);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void replaceData(@NotNull List<FirstSetting.Card.Preview> data) {
        // Clearing first means an empty data list leaves the adapter empty. notifyDataSetChanged
        // then rebinds every visible item, and the lint warning against it is suppressed.
        this.previews.clear();
        this.previews.addAll(data);
        notifyDataSetChanged();
    }
}
