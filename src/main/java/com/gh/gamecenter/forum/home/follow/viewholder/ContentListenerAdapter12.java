/*
 * Bridges the click callbacks from the collection UI of a FollowSolvaTia12ViewHolder to that
 * holder's listener. Each content click logs two analytics events before it is forwarded. The
 * collection id and name are read from holder._data when the click happens, so the holder must
 * already be bound.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;


import collection.CollectionEntity.ContentLabelGroup;

import collectionui.CommonCollection12Ui;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;

import org.jetbrains.annotations.NotNull;
import helper.AnalyticsTracker;

public final class ContentListenerAdapter12 implements CommonCollection12Ui.Listener {

    public final FollowSolvaTia12ViewHolder holder;

    public ContentListenerAdapter12(FollowSolvaTia12ViewHolder follow) {
        this.holder = follow;
    }

    @Override
    public void onCollectionClick(@NotNull ContentLabelGroup collection) {
        // Collection clicks are forwarded as they are, with no logging.
        FollowSolvaTia12ViewHolder.FollowSolvaTia12Listener listener = holder.listener;
        listener.onCollectionClick(collection);
    }

    @Override
    public void onContentClick(int position, @NotNull SolvaTiaContentEntity contentEntity) {
        LinkEntity link = contentEntity.getLink();
        // A null link title, content id, content name, link type or URL is sent as an empty
        // string. The position is sent 1-based, so the first item in the collection logs 1.
        AnalyticsTracker.INSTANCE.logCollectionContentClick(
                holder._data.getId(),
                holder._data.getName(),
                "",
                "",
                "关注列表",
                "关注首页",
                link.getTitle() == null ? "" : link.getTitle(),
                contentEntity.getId() == null ? "" : contentEntity.getId(),
                contentEntity.getName() == null ? "" : contentEntity.getName(),
                link.getType() == null ? "" : link.getType(),
                link.getLink() == null ? "" : link.getLink(),
                position + 1);
        // The second event takes the content title as it is, but blanks a null link type, text or
        // URL. It labels the event with the bound collection's name and id.
        AnalyticsTracker.logContentClick(contentEntity.getTitle(), link.getType() == null ? "" : link.getType(), link.getText() == null ? "" : link.getText(), link.getLink() == null ? "" : link.getLink(), holder._data.getName(), holder._data.getId(), "关注", "");
        FollowSolvaTia12ViewHolder.FollowSolvaTia12Listener listener = holder.listener;
        // The forwarded position is the row's position in the adapter, not the clicked item's
        // index inside the collection. It is sent with a fixed section label and no exposure
        // event.
        listener.onItemClick(holder.getBindingAdapterPosition(), link, holder._data, "内容卡片", null);
    }
}
