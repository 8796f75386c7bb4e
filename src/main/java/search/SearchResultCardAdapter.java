/*
 * Shows search result preview cards in a RecyclerView. Each item displays the card name, icon and
 * a border, and tapping the icon calls cardClick with the item position and its preview. setCards
 * replaces the whole list and redraws it. Holders are created through the nested Companion, which
 * inflates the item binding against the parent without attaching it.
 */
package search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemSearchResultCardBinding;
import com.gh.gamecenter.feature.entity.FirstSetting;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SearchResultCardAdapter extends RecyclerView.Adapter<SearchResultCardAdapter.SearchResultCardViewHolder> {
    @NonNull
    public final Function2<Integer, FirstSetting.Card.Preview, Unit> cardClick;
    @NonNull
    public final ArrayList<FirstSetting.Card.Preview> cards;

    public SearchResultCardAdapter(@NonNull Function2<? super Integer, ? super FirstSetting.Card.Preview, Unit> cardClick) {
        super();
        // The cast narrows the wildcard bounds of the function, so invoke takes an Integer and a
        // Preview directly.
        this.cardClick = (Function2<Integer, FirstSetting.Card.Preview, Unit>) cardClick;
        cards = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultCardViewHolder holder, int position) {
        FirstSetting.Card.Preview preview = cards.get(position);
        holder.bindCard(preview);
        // The listener captures position and preview at bind time, so they hold only until the
        // item is bound again; setCards rebinds every item.
        holder.getBinding().ivCard.setOnClickListener(view -> cardClick.invoke(position, preview));
    }

    @Override
    @NonNull
    public SearchResultCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SearchResultCardViewHolder.Companion.createViewHolder(parent);
    }

    /**
     * Replaces all cards and redraws the whole list, so an empty list clears it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setCards(@NonNull List<FirstSetting.Card.Preview> data) {
        cards.clear();
        cards.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static final class SearchResultCardViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public static final Companion Companion = new Companion();
        @NonNull
        public final ItemSearchResultCardBinding binding;

        public SearchResultCardViewHolder(@NonNull ItemSearchResultCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the name, icon, text colour and border on every bind, so a recycled holder gets all
         * four values anew for its new card.
         */
        public final void bindCard(@NonNull FirstSetting.Card.Preview item) {
            binding.tvTitle.setText(item.getCardName());
            ImageUtils.display(binding.ivCard, item.getIcon());
            binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_primary));
            View borderView = binding.vBorder;
            Context context = itemView.getContext();
            // The border drawable is built from the item view's context on each bind.
            borderView.setBackground(ExtensionsKt.toDrawable(R.drawable.border_search_game_first_card, context));
        }

        @NonNull
        public final ItemSearchResultCardBinding getBinding() {
            return binding;
        }

        public static final class Companion {
            public Companion() {}

            @NonNull
            public final SearchResultCardViewHolder createViewHolder(@NonNull ViewGroup parent) {
                // attachToParent is false because the RecyclerView adds the item view itself.
                ItemSearchResultCardBinding binding = ItemSearchResultCardBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new SearchResultCardViewHolder(binding);
            }
        }
    }
}
