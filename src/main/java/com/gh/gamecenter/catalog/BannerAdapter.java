/*
 * Pager adapter for a catalog's banner carousel. With more than one banner it reports
 * Integer.MAX_VALUE pages and maps each page to a banner by modulo, so swiping can continue
 * endlessly; otherwise it reports the real banner count. Each page shows a banner's image and
 * title. For game links it also builds an exposure event from the exposure sources plus a carousel
 * source, optionally stamped with the previous page's fields. A click logs through the view model,
 * then opens the link with that event, which is null for non-game links. updateItemData swaps in
 * new banners, and getItemPosition forces every page to be rebuilt.
 */
package com.gh.gamecenter.catalog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import app.adapter3.RecyclingPagerAdapter;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.SpecialCatalogEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.gh.gamecenter.catalog.SpecialCatalogItemData;

import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@kotlin.jvm.internal.SourceDebugExtension({"SMAP\nBannerAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BannerAdapter.kt\ncom/gh/gamecenter/catalog/BannerAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,91:1\n1#2:92\n*E\n"})
public final class BannerAdapter extends RecyclingPagerAdapter {
    @org.jetbrains.annotations.NotNull
    public final Context context;

    @org.jetbrains.annotations.NotNull
    public final SpecialCatalogViewModel catalogViewModel;

    // Per-adapter copy of the caller's sources with one carousel source appended.
    @org.jetbrains.annotations.NotNull
    public ArrayList<ExposureSource> exposureSources;
    @org.jetbrains.annotations.NotNull
    public SpecialCatalogItemData itemData;

    // Optional. When present, its page_business_type, page_business_id and page_business_name
    // entries become the event's source page fields.
    @Nullable
    public final HashMap<String, String> lastPageData;

    @org.jetbrains.annotations.NotNull
    public List<SpecialCatalogEntity.Banner> banners;

    // Recomputed whenever the banner list changes, and it decides both getCount and
    // getRealPosition.
    public boolean isLoop;

    public BannerAdapter(@org.jetbrains.annotations.NotNull Context mContext, @org.jetbrains.annotations.NotNull SpecialCatalogViewModel mCatalogViewModel, @org.jetbrains.annotations.NotNull SpecialCatalogItemData mItemData, @org.jetbrains.annotations.NotNull List<ExposureSource> mExposureSource, @Nullable HashMap<String, String> lastPageData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mCatalogViewModel, "mCatalogViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mItemData, "mItemData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mExposureSource, "mExposureSource");
        this.context = mContext;
        this.catalogViewModel = mCatalogViewModel;
        this.itemData = mItemData;
        this.lastPageData = lastPageData;
        // The item must carry banner data; checkNotNull throws if getBanner returns null.
        SpecialCatalogEntity specialCatalogEntity = mItemData.getBanner();
        kotlin.jvm.internal.Intrinsics.checkNotNull(specialCatalogEntity);
        this.banners = specialCatalogEntity.getData();
        // Looping is off when there is at most one banner.
        this.isLoop = getRealCount() > 1;
        // The caller's list is copied first, so the appended source does not change the caller's
        // list.
        ArrayList arraylist = new ArrayList();
        this.exposureSources = arraylist;
        arraylist.addAll(mExposureSource);
        this.exposureSources.add(new ExposureSource("精选页轮播图", null));
    }

    @Override // app.adapter3.RecyclingPagerAdapter
    @org.jetbrains.annotations.NotNull
    public View createView(int position, @Nullable android.view.View convertView, @Nullable android.view.ViewGroup container) {
        // A recycled view is reused, and a new one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = android.view.View.inflate(this.context, R.layout.banner_viewpager_item, null);
        }
        int realPosition = getRealPosition(position);
        // A position at or beyond the banner count returns the view without binding it.
        if (realPosition >= getRealCount()) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(convertView);
            return convertView;
        }
        SpecialCatalogEntity.Banner banner = this.banners.get(realPosition);
        kotlin.jvm.internal.Intrinsics.checkNotNull(convertView);
        SimpleDraweeView draweeView = (SimpleDraweeView) convertView.findViewById(R.id.image);
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        ImageUtils.display(draweeView, banner.getImage());
        textView.setText(banner.getTitle());
        // Holds the event for the click lambda. It stays null unless the link type is "game".
        Ref.ObjectRef<ExposureEvent> exposureEvent = new Ref.ObjectRef<>();
        if (kotlin.jvm.internal.Intrinsics.areEqual("game", banner.getLink().getType())) {
            ExposureEvent.Companion companion = ExposureEvent.Companion;
            GameEntity gameEntity = new GameEntity(banner.getLink().getLink(), banner.getLink().getText());
            // The sequence is the banner index, not the looping page index, so repeated pages
            // report the same position.
            gameEntity.setSequence(realPosition);
            Unit unit = Unit.INSTANCE;
            exposureEvent.element = ExposureEvent.createEvent(gameEntity, this.exposureSources, null, app.exposure2.ExposureAction.EXPOSURE);
            HashMap<String, String> lastPage = this.lastPageData;
            if (lastPage != null) {
                exposureEvent.element.getPayload().setSourcePage(lastPage.get("page_business_type"));
                exposureEvent.element.getPayload().setSourcePageId(lastPage.get("page_business_id"));
                exposureEvent.element.getPayload().setSourcePageName(lastPage.get("page_business_name"));
            }
        }
        // A null link text is logged as "". The click handler opens the link with whatever event
        // was built.
        convertView.setOnClickListener(v -> {
            String title = banner.getTitle();
            String linkGameId = banner.getLink().getText();
            if (linkGameId == null) {
                linkGameId = "";
            }
            catalogViewModel.logBannerClick(title, linkGameId, realPosition);
            GameRouter.openLink(context, banner.getLink(), "新分类-精选分类", "轮播图", exposureEvent.element);
        });
        return convertView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // Integer.MAX_VALUE pages let the pager appear endless while getRealPosition wraps each
        // page onto a banner.
        return this.isLoop ? Integer.MAX_VALUE : getRealCount();
    }

    public final void updateItemData(@org.jetbrains.annotations.NotNull SpecialCatalogItemData itemData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "itemData");
        SpecialCatalogEntity specialCatalogEntity = itemData.getBanner();
        kotlin.jvm.internal.Intrinsics.checkNotNull(specialCatalogEntity);
        List list = specialCatalogEntity.getData();
        // The list is replaced only when it differs, but the pager is refreshed in every case.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.banners, list)) {
            this.banners = list;
        }
        // Looping is recomputed from the new count, so shrinking from 3 banners to 1 drops
        // getCount from Integer.MAX_VALUE to 1.
        this.isLoop = getRealCount() > 1;
        notifyDataSetChanged();
    }

    public final int getRealCount() {
        return this.banners.size();
    }

    public final int getRealPosition(int index) {
        // Example: with 3 banners, page 7 maps to 7 % 3 = 1, the second banner. When not looping,
        // the modulo is skipped, so an empty list never divides by zero.
        return this.isLoop ? index % getRealCount() : index;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(@org.jetbrains.annotations.NotNull Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "object");
        // -2 is PagerAdapter.POSITION_NONE, so each notifyDataSetChanged destroys and recreates
        // every page and new banner data shows even at unchanged positions.
        return -2;
    }
}
