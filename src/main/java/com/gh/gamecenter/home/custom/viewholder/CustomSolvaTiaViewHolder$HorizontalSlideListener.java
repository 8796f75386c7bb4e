package com.gh.gamecenter.home.custom.viewholder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.ui.CommonContentHorizontalSlideListUi;

import org.jetbrains.annotations.NotNull;


import factory.ExposureEventFactory;

import exposure.ExposureManager;
import exposure.ExposureSourceHelper;

import type.ExposureType;

import helper.CommonCollectionEventHelper;

import model.CollectionEntity;
import model.CustomCommonCollectionItem;
import home.custom.CardItem;
import helper.AnalyticsTracker;

/**
 * Turns row events into analytics, exposure events and navigation, using the item currently bound
 * to the holder.
 */
public final class CustomSolvaTiaViewHolder$HorizontalSlideListener implements CommonContentHorizontalSlideListUi.Listener {
    public final CustomSolvaTiaViewHolder holder;

    public CustomSolvaTiaViewHolder$HorizontalSlideListener(CustomSolvaTiaViewHolder ch) {
        this.holder = ch;
    }

    @Override
    public void onRefresh(@NotNull CollectionEntity.ContentLabelGroup data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.holder.getEventTracker().onLinkClick(holder.getItem().getLinkEntity());
    }

    @Override
    public void onItemExposure(int position, @NotNull ExposureLinkEntity link) {
        Intrinsics.checkNotNullParameter(link, "link");
        CardItem item = this.holder.getItem();
        CustomCommonCollectionItem dataItem = (item instanceof CustomCommonCollectionItem) ? (CustomCommonCollectionItem) item : null;
        if (dataItem != null) {
            BaseCustomViewHolder holder = this.holder;
            GameEntity gameEntity;
            // Only "game" links carry the link and text into the GameEntity. Every other type gets
            // a default entity.
            if (Intrinsics.areEqual(link.getType(), "game")) {
                gameEntity = new GameEntity(link.getLink(), link.getText());
            } else
                gameEntity = new GameEntity(null, null, null, null, null, null, null, false, null, false, null, null, null,
                        null, null, null, null, null, null, false, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, false, null, 0, null, null, null, null, null, null, null,
                        null, null, 0.0F, 0, false, null, 0L, null, null, null, null, null, null, null, null, null,
                        false, null, null, null, null, false, false, null, null, null, null, null, 0L, null, 0, null,
                        null, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, null,
                        null, null, null, 0, null, null, null, 0, null, null, false, false, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, false, null, 0L, null, false,
                        null, null, null, null, null, null, null, null, false, null, null, null, null, 0, null, null,
                        null, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, null,
                        null, false, -1, -1, -1, -1, -1, 8191, null);
            // The sequence is the card's place in the row. The outer sequence is the row's place
            // on the page.
            gameEntity.setSequence(position);
            gameEntity.setOuterSequence(holder.getItem().getPosition());
            // The source key joins the group's name, type and id with "+". For example, name
            // "Hot", type "x" and id "42" give "Hot+x+42".
            List<ExposureSource> exposureSource = CollectionsKt.listOf(new ExposureSource(
                    "通用内容合集",
                    (dataItem.getData().getName() + "+" + dataItem.getData().getType() + "+" + dataItem.getData().getId())
            ));
            ExposureEvent event = ExposureEventFactory.create(
                    gameEntity,
                    exposureSource,
                    holder.getExposureHelper().getTrace(),
                    position,
                    holder.getItem().getPageLocation(),
                    holder.createTrackData(dataItem)
            );
            link.setExposureEvent(event);
        }
    }

    @Override
    public void onItemClick(int position, @NotNull SolvaTiaContentEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        CardItem item = this.holder.getItem();
        CustomCommonCollectionItem dataItem = item instanceof CustomCommonCollectionItem ? (CustomCommonCollectionItem) item : null;
        if (dataItem != null) {
            CustomSolvaTiaViewHolder holder = this.holder;
            CollectionEntity.ContentLabelGroup data = dataItem.getData();
            ExposureLinkEntity entityLink = entity.getLinkEntity();
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            String blockId = data.getId();
            String blockName = data.getName();
            String blockLinkText = "blockData?.link";
            String blockNameText = "blockData?.name";
            String linkTitle = entityLink.getTitle();
            // A null title, description, type or text is sent as an empty string, so the tracker
            // never receives null for these.
            String str1 = linkTitle == null ? "" : linkTitle;
            String contentTitle = entity.getTitle();
            String str2 = contentTitle == null ? "" : contentTitle;
            String contentDesc = entity.getDesc();
            String str3 = contentDesc == null ? "" : contentDesc;
            String linkType = entityLink.getType();
            String str4 = linkType == null ? "" : linkType;
            String linkText = entityLink.getText();
            String str = linkText == null ? "" : linkText;
            tracker.trackContentClick(
                    blockId,
                    blockName,
                    blockLinkText,
                    blockNameText,
                    "板块内容列表",
                    "合集首页",
                    str1,
                    str2,
                    str3,
                    str4,
                    str,
                    position + 1
            );
            AnalyticsTracker.trackContentClick(
                    entity.getId(),
                    entityLink.getType() == null ? "" : entityLink.getType(),
                    entityLink.getLink() == null ? "" : entityLink.getLink(),
                    entityLink.getText() == null ? "" : entityLink.getText(),
                    data.getName(),
                    data.getId(),
                    "板块",
                    "blockData?.name"
            );

            // This is present only if onItemExposure already ran for this link. Otherwise no click
            // exposure is sent.
            ExposureEvent event = entityLink.getExposureEvent();
            if (event != null) {
                ExposureEvent exposureEvent = new ExposureEvent(
                        event.getPayload(),
                        event.getSource(),
                        ExposureSourceHelper.INSTANCE.getTrace(event),
                        ExposureType.CLICK,
                        null,
                        0,
                        0L,
                        null,
                        240,
                        null
                );
                // A click exposure is logged for every link type except "game".
                if (!Intrinsics.areEqual(entityLink.getType(), "game")) {
                    ExposureManager.INSTANCE.log(exposureEvent);
                }

            }
            CommonCollectionEventHelper eventTracker = holder.getEventTracker();
            String entrance = "内容卡片";
            // The stored exposure event is passed along as it is, and may be null.
            eventTracker.navigateToLink(entityLink, entrance, entityLink.getExposureEvent());
        }
    }

}
