/*
 * Fills in exposure events for the games on a home slide list and logs ad exposures for them. The
 * view holder's bind runs it through TaskRunner as a Kotlin no-arg function. For each slide with a
 * game it creates an event tagged with the content collection's name, id and type and the slide
 * index. Games with an ad id that are not yet marked are logged to AdManager, and slides whose
 * link type is not "game" get control fields added to the event payload.
 */
package com.gh.gamecenter.home.custom.viewholder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.collections.CollectionsKt;

import ad.AdManager;

import java.util.List;

import exposure.ExposureEventFactory;

import home.custom.CardItem;
import items.SlideItem;

// Builds the exposure events of the slides' games and logs ad exposures once
public final class SlideExposureAction extends Lambda implements Function0 {
    public final CustomHomeSlideListViewHolder $holder;

    public final CardItem customItem;
    public final List<HomeSlide> $slideList;

    public SlideExposureAction(List<HomeSlide> list, CardItem item, CustomHomeSlideListViewHolder customHomeSlideListViewHolder) {
        super(0);
        this.$slideList = list;
        this.customItem = item;
        this.$holder = customHomeSlideListViewHolder;
    }

    public final void exposeSlides() {
        int i = 0;
        // i counts every slide, including those without a game, so each index matches the slide's
        // position in the list.
        for (Object obj : this.$slideList) {
            int i2 = i + 1;
            HomeSlide homeSlide = (HomeSlide) obj;
            GameEntity game = homeSlide.getGame();
            if (game != null) {
                CardItem item = this.customItem;
                CustomHomeSlideListViewHolder customHomeSlideListViewHolder = this.$holder;
                // The cast to SlideItem holds because bind creates this action only for SlideItem.
                // The source joins the fields with '+': name "Hot", id "42" and type "x" give
                // "Hot+42+x".
                game.setExposureEvent(ExposureEventFactory.create(game, CollectionsKt.O(new ExposureSource[]{new ExposureSource("通用内容合集", ((SlideItem) item).getContentData().getName() + '+' + ((SlideItem) item).getContentData().getId() + '+' + ((SlideItem) item).getContentData().getType()), new ExposureSource("轮播图", "")}), customHomeSlideListViewHolder.getExposureHelper().getSource(), i, customHomeSlideListViewHolder.getItem().getPosition(), customHomeSlideListViewHolder.createTrackData(item)));
            }
            // Runs only for a non-empty ad id not yet marked exposed. Setting the flag afterwards
            // means a rebind of the same GameEntity logs once. The event is non-null because it
            // was set just above.
            if (!(game == null || game.getAdId().length() == 0) && !game.isAdExposed()) {
                AdManager adManager = AdManager.INSTANCE;
                ExposureEvent exposureEvent = game.getExposureEvent();
                Intrinsics.checkNotNull(exposureEvent);
                adManager.logExposure(exposureEvent);
                game.setAdExposed(true);
            }
            // Slides that link somewhere other than a game can still carry a game, and their event
            // is given the slide's title and link text and type.
            if (!(Intrinsics.areEqual(homeSlide.getLinkType(), "game")) && game != null) {
                ExposureEvent event = game.getExposureEvent();
                if (event != null) {
                    event.getPayload().setControlType("轮播图");
                    event.getPayload().setControlName(homeSlide.getTitle());
                    event.getPayload().setControlLinkName(homeSlide.getLinkText());
                    event.getPayload().setControlLinkType(homeSlide.getLinkType());
                }
            }
            i = i2;
        }
    }

    @Override
    public Object invoke() {
        exposeSlides();
        return Unit.INSTANCE;
    }
}
