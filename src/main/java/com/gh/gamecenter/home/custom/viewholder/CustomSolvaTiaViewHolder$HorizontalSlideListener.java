/*
 * Receives the collection list's callbacks for a CustomSolvaTiaViewHolder and turns them into
 * navigation, exposure and analytics work. A tap on the title opens the link of the holder's
 * current item. An item exposure attaches an ExposureEvent to the shown link. An item click later
 * reads that stored event back, so a click produces a click exposure only if an exposure came
 * first. Both item paths act only when the holder's current item is a CollectionItem.
 */
package com.gh.gamecenter.home.custom.viewholder;

import java.util.List;
import java.util.UUID;

import device.DeviceInfo;
import server.time.ServerTime;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.home.custom.SolvaTiaListUi;

import org.jetbrains.annotations.NotNull;


import app.discover.CustomPageExposureExtKt;

import app.exposure.ExposureManager;
import app.exposure.ExposureEventSplitter;

import app.exposure2.ExposureAction;

import app.presenter.LinkPresenter;

import home.custom.CustomPageModel;
import home.custom.CollectionItem;
import home.custom.CardItem;
import helper.AnalyticsTracker;

public final class CustomSolvaTiaViewHolder$HorizontalSlideListener implements SolvaTiaListUi.CollectionListener {
    public final CustomSolvaTiaViewHolder holder;

    public CustomSolvaTiaViewHolder$HorizontalSlideListener(CustomSolvaTiaViewHolder ch) {
        this.holder = ch;
    }

    @Override
    public void onTitleMore(@NotNull CustomPageModel.CollectionData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The passed data is not used; the link comes from whichever item the holder currently
        // holds.
        this.holder.getEventHelper().onLinkSelected(holder.getCurrentItem().getLink());
    }

    @Override
    public void onItemExposure(int position, @NotNull ExposureLinkEntity link) {
        Intrinsics.checkNotNullParameter(link, "link");
        CardItem item = this.holder.getCurrentItem();
        // Any other current item type makes this method do nothing, so no event is attached.
        CollectionItem dataItem = (item instanceof CollectionItem) ? (CollectionItem) item : null;
        if (dataItem != null) {
            CustomSolvaTiaViewHolder holder = this.holder;
            GameEntity gameEntity;
            // Game links build a GameEntity from the link value and its text; other types use an
            // empty GameEntity that only carries the positions.
            if (Intrinsics.areEqual(link.getType(), "game")) {
                gameEntity = new GameEntity(link.getLink(), link.getText());
            } else
                gameEntity = new GameEntity();
            // The sequence is the position inside the row and the outer sequence is the row's
            // position on the page; for example, item 2 in a row at page position 4 sets 2 and 4.
            gameEntity.setSequence(position);
            gameEntity.setOuterSequence(holder.getCurrentItem().getPosition());
            // The source text joins the collection's name, layout and id with "+", so name "Hot",
            // layout "slide" and id "42" give "Hot+slide+42".
            List<ExposureSource> exposureSource = CollectionsKt.listOf(new ExposureSource(
                    "通用内容合集",
                    (dataItem.getData().getName() + "+" + dataItem.getData().getLayout() + "+" + dataItem.getData().getId())
            ));
            ExposureEvent event = CustomPageExposureExtKt.createExposureEvent(
                    gameEntity,
                    exposureSource,
                    holder.getExposureSource().getExposureSources(),
                    position,
                    holder.getCurrentItem().getPosition(),
                    holder.createTrackData(dataItem)
            );
            // Stored on the link so that onItemClick can read it back later.
            link.setExposureEvent(event);
        }
    }

    @Override
    public void onItemClick(int position, @NotNull SolvaTiaContentEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        CardItem item = this.holder.getCurrentItem();
        CollectionItem dataItem = item instanceof CollectionItem ? (CollectionItem) item : null;
        if (dataItem != null) {
            CustomSolvaTiaViewHolder holder = this.holder;
            CustomPageModel.CollectionData data = dataItem.getData();
            ExposureLinkEntity entityLink = entity.getLinkEntity();
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            String blockId = data.getId();
            String blockName = data.getName();
            String blockLinkText = "blockData?.link";
            String blockNameText = "blockData?.name";
            String linkTitle = entityLink.getLink();
            // Each nullable field is mapped to an empty string before tracking, so nulls reach the
            // tracker as "".
            String linkTitleValue = linkTitle == null ? "" : linkTitle;
            String contentTitle = entity.getTitle();
            String contentTitleValue = contentTitle == null ? "" : contentTitle;
            String contentDesc = entity.getAddedContent1Value();
            String contentDescValue = contentDesc == null ? "" : contentDesc;
            String linkType = entityLink.getType();
            String linkTypeValue = linkType == null ? "" : linkType;
            String linkText = entityLink.getText();
            String linkTextValue = linkText == null ? "" : linkText;
            // The last argument shifts the position by one, so the first item is reported as 1.
            tracker.trackBlockClick(
                    blockId,
                    blockName,
                    blockLinkText,
                    blockNameText,
                    "板块内容列表",
                    "合集首页",
                    linkTitleValue,
                    contentTitleValue,
                    contentDescValue,
                    linkTypeValue,
                    linkTextValue,
                    position + 1
            );
            AnalyticsTracker.trackCollectionClick(
                    entity.getId(),
                    entityLink.getType() == null ? "" : entityLink.getType(),
                    entityLink.getLink() == null ? "" : entityLink.getLink(),
                    entityLink.getText() == null ? "" : entityLink.getText(),
                    data.getName(),
                    data.getId(),
                    "板块",
                    "blockData?.name"
            );

            // This is null when no exposure was recorded for the link, and then no click exposure
            // is built.
            ExposureEvent event = entityLink.getExposureEvent();
            if (event != null) {
                // The click event copies the payload and source from the stored exposure, then
                // adds the splitter's result, the CLICK action, device meta, server seconds, local
                // milliseconds and a new random id.
                ExposureEvent exposureEvent = new ExposureEvent(
                        event.getPayload(),
                        event.getSource(),
                        ExposureEventSplitter.instance.split(event),
                        ExposureAction.CLICK,
                        DeviceInfo.INSTANCE.getMeta(),
                        ServerTime.currentSeconds(),
                        System.currentTimeMillis(),
                        UUID.randomUUID().toString(),
                        null
                );
                // Only non-game links put the click event on the exposure queue; game links skip
                // the enqueue.
                if (!Intrinsics.areEqual(entityLink.getType(), "game")) {
                    ExposureManager.instance.enqueue(exposureEvent);
                }

            }
            LinkPresenter eventTracker = holder.getEventHelper();
            String entrance = "内容卡片";
            // This passes the stored exposure event, not the click event built above, together
            // with a fixed entrance label.
            eventTracker.onLinkExposed(entityLink, entrance, entityLink.getExposureEvent());
        }
    }

}
