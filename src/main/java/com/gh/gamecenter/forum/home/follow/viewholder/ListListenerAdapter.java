/*
 * Receives events from the horizontal slide UI of a FollowSolvaTiaViewHolder. Each content click
 * becomes two analytics calls, an optional click exposure record, and a forward to the holder's
 * listener. Collection clicks pass straight through, and content exposure callbacks are accepted
 * and dropped. The collection is read from holder._data at click time, so the holder must be bound
 * first.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;


import collection.CollectionEntity.ContentLabelGroup;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.ui.CommonContentHorizontalSlideListUi;

import app.exposure2.ExposureAction;

import org.jetbrains.annotations.NotNull;

import com.gh.common.exposure.ExposureManager;
import tracking.ExposureSourceHelper;
import helper.AnalyticsTracker;

public final class ListListenerAdapter implements CommonContentHorizontalSlideListUi.Listener {

    public final FollowSolvaTiaViewHolder holder;

    public ListListenerAdapter(FollowSolvaTiaViewHolder follow) {
        this.holder = follow;
    }


    /**
     * No exposure is recorded here when an item scrolls into view.
     */
    @Override
    public void onContentExposure(int position, @NotNull ExposureLinkEntity link) {
    }

    @Override
    public void onCollectionClick(@NotNull ContentLabelGroup data) {
        FollowSolvaTiaViewHolder.FollowSolvaTiaListener listener = holder.listener;
        listener.onCollectionClick(data);
    }

    @Override
    public void onContentClick(int position, @NotNull SolvaTiaContentEntity entity) {
        ExposureLinkEntity link = entity.getLink();
        // A null link title, content id, content name, link type or URL is sent as an empty
        // string. The position is sent 1-based, so the third item logs 3.
        AnalyticsTracker.INSTANCE.logCollectionContentClick(
                holder._data.getCollection().getId(),
                holder._data.getCollection().getName(),
                "",
                "",
                "关注推荐列表",
                "关注页",
                link.getTitle() == null ? "" : link.getTitle(),
                entity.getId() == null ? "" : entity.getId(),
                entity.getName() == null ? "" : entity.getName(),
                link.getType() == null ? "" : link.getType(),
                link.getLink() == null ? "" : link.getLink(),
                position + 1);

        // The collection name and id come from the wrapper's inner collection. The last two fields
        // are sent empty.
        AnalyticsTracker.logContentClick(entity.getTitle(), link.getType() == null ? "" : link.getType(), link.getText() == null ? "" : link.getText(), link.getLink() == null ? "" : link.getLink(), holder._data.getCollection().getName(), holder._data.getCollection().getId(), "", "");

        // Links without an exposure event skip the click record entirely. Otherwise a new event
        // copies the payload and source, adds a trace built from the original event, and sets the
        // action to CLICK.
        ExposureEvent event = link.getExposureEvent();
        if (event != null) {
            ExposureEvent clickEvent = new ExposureEvent(event.getPayload(), event.getSource(), ExposureSourceHelper.INSTANCE.buildTrace(event), ExposureAction.CLICK, null, 0, 0L, null, 240, null);
            // 游戏类型的点击不在这里记录
            if (!"game".equals(link.getType())) {
                // The type check compares from the literal side, so a null link type still logs.
                // Only links whose type is exactly "game" skip it.
                ExposureManager.INSTANCE.log(clickEvent);
            }
        }
        FollowSolvaTiaViewHolder.FollowSolvaTiaListener listener = holder.listener;
        // Forwards the row's adapter position, the link, the inner collection, a fixed section
        // label and a null exposure event.
        listener.onItemClick(holder.getBindingAdapterPosition(), link, holder._data.getCollection(), "内容卡片", null);
    }
}
