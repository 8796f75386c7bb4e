/*
 * Banner adapter for the search results page, where each item shows one banner image. A tap
 * reports the banner and its position to the bannerClick callback given by the owner. Looping is
 * switched on only when there is more than one banner. The position given to the callback first
 * goes through getRealPosition from the base adapter.
 */
package com.gh.gamecenter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameCollectionBannerItemBinding;
import com.gh.gamecenter.feature.entity.FirstSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SearchGameFirstBannerAdapter extends BannerController.BannerAdapter<FirstSetting.Banner, SearchGameFirstBannerAdapter.SearchGameBannerViewHolder> {

    @NotNull
    public final Function2<Integer, FirstSetting.Banner, Unit> bannerClick;

    public static final class SearchGameBannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * A shared factory inflates the banner item layout without attaching it to the parent,
         * since RecyclerView attaches item views itself.
         */
        @NotNull
        public static final ViewHolderFactory FACTORY = new ViewHolderFactory(null);

        @NotNull
        public final GameCollectionBannerItemBinding binding;

        public static final class ViewHolderFactory {
            public ViewHolderFactory() {
            }

            /**
             * The marker argument is ignored; this constructor only runs the no-argument one.
             */
            public ViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @NotNull
            public final SearchGameBannerViewHolder create(@NotNull ViewGroup parent) {
                GameCollectionBannerItemBinding inflate = GameCollectionBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SearchGameBannerViewHolder(inflate);
            }
        }

        public SearchGameBannerViewHolder(@NotNull GameCollectionBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull FirstSetting.Banner item) {
            ImageUtils.display(this.binding.image, item.getImage());
        }

        @NotNull
        public final GameCollectionBannerItemBinding getBinding() {
            return this.binding;
        }
    }

    public SearchGameFirstBannerAdapter(@NotNull Function2<? super Integer, ? super FirstSetting.Banner, Unit> bannerClick) {
        // The cast drops the wildcards so invoke can be called with an Integer and a Banner.
        this.bannerClick = (Function2<Integer, FirstSetting.Banner, Unit>) bannerClick;
    }

    public static final void onBannerClick(SearchGameFirstBannerAdapter adapter, int position, FirstSetting.Banner item, View view) {
        // getRealPosition maps the bound position before it reaches the callback, unlike the cards
        // adapter, which passes its position as is.
        adapter.bannerClick.invoke(Integer.valueOf(adapter.getRealPosition(position)), item);
    }

    @Override
    public boolean isLoopEnabled() {
        // A single banner, or none, gives false, so a lone banner is not looped.
        return getRealCount() > 1;
    }

    @Override
    public void onBindViewHolder(@NotNull SearchGameBannerViewHolder holder, int position) {
        FirstSetting.Banner item = getItem(position);
        holder.bind(item);
        // position and item are captured at bind time, and each bind replaces the previous
        // listener on the image.
        holder.getBinding().image.setOnClickListener(view -> SearchGameFirstBannerAdapter.onBannerClick(this, position, item, view));
    }

    @Override
    @NotNull
    public SearchGameBannerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return SearchGameBannerViewHolder.FACTORY.create(parent);
    }
}
