/*
 * Binds FirstSetting.Banner entries to image pages for the looping banner and reports each click
 * with the banner's real index. Looping is on only when there are two or more banners, so a single
 * banner is one static page with no auto-scroll. View holders are inflated from
 * GameCollectionBannerItemBinding through a static factory, and each bind loads the banner icon
 * into the image view.
 */
package com.gh.gamecenter.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameCollectionBannerItemBinding;
import com.gh.gamecenter.feature.entity.FirstSetting;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerItemAdapter extends BannerController.BaseBannerAdapter<FirstSetting.Banner, BannerItemAdapter.BannerViewHolder> {

    @NotNull
    private final Function2<Integer, FirstSetting.Banner, Unit> bannerClick;

    @SuppressWarnings("unchecked")
    public BannerItemAdapter(@NotNull Function2<? super Integer, ? super FirstSetting.Banner, Unit> bannerClick) {
        super();
        // The cast drops the wildcard bounds; invoke is only ever called with an Integer and a
        // Banner, which those bounds accept.
        this.bannerClick = (Function2<Integer, FirstSetting.Banner, Unit>) bannerClick;
    }

    @Override
    public boolean hasItems() {
        // Raises the base threshold: a lone banner gives hasItems false, so getItemCount is 1,
        // getStartPosition is 0 and startAutoScroll never arms.
        return getRealCount() > 1;
    }

    @Override
    public void onBindViewHolder(@NotNull BannerViewHolder holder, int position) {
        FirstSetting.Banner banner = getItem(position);
        holder.bind(banner);
        // The listener is set again on every bind because recycled holders move between positions;
        // the reported index is the real one, so position 1073741822 with 3 banners reports 2.
        holder.getBinding().bannerIv.setOnClickListener(view -> bannerClick.invoke(toRealPosition(position), banner));
    }

    @Override
    @NotNull
    public BannerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // All pages share one layout, so every holder comes from the same factory.
        return BannerViewHolder.Companion.create(parent);
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final GameCollectionBannerItemBinding binding;
        @NotNull
        public static final Companion Companion = new Companion();

        public BannerViewHolder(@NotNull GameCollectionBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final GameCollectionBannerItemBinding getBinding() {
            return binding;
        }

        public final void bind(@NotNull FirstSetting.Banner item) {
            ImageUtils.display(binding.bannerIv, item.getIcon());
        }

        public static final class Companion {

            private Companion() {
                super();
            }

            @NotNull
            public final BannerViewHolder create(@NotNull ViewGroup parent) {
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                GameCollectionBannerItemBinding binding = GameCollectionBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BannerViewHolder(binding);
            }
        }
    }
}
