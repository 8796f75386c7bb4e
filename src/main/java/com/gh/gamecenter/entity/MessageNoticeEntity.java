/*
 * Holds one notice message, filled either by Gson from JSON, where the identifier comes from the
 * announcement_id key, or by createMessageNoticeEntity from a stored MessageNoticeInfo row. The
 * link target is kept in a nested MessageLinkEntity.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.db.info.MessageNoticeInfo;
import com.google.gson.annotations.SerializedName;

public class MessageNoticeEntity {
    @SerializedName("announcement_id")
    private String id;
    private MessageLinkEntity link;
    private String message;
    private boolean read;
    private boolean receive;
    private String suggestion;
    private long time;

    /**
     * Copies id, read, time and message from the stored row and rebuilds the link from its flat
     * link columns; receive and suggestion are not copied, so they stay false and null. A null
     * argument fails on the first getter call.
     */
    public static MessageNoticeEntity createMessageNoticeEntity(MessageNoticeInfo messageNoticeInfo) {
        MessageNoticeEntity messageNoticeEntity = new MessageNoticeEntity();
        messageNoticeEntity.setId(messageNoticeInfo.getId());
        messageNoticeEntity.setRead(messageNoticeInfo.isRead());
        messageNoticeEntity.setTime(messageNoticeInfo.getTime());
        messageNoticeEntity.setMessage(messageNoticeInfo.getMessage());

        // A new link object is always attached, even when every link column is null, so this path
        // never returns a null link, though its fields may all be null.
        MessageLinkEntity messageLinkEntity = new MessageLinkEntity();
        messageLinkEntity.setId(messageNoticeInfo.getLinkId());
        messageLinkEntity.setUrl(messageNoticeInfo.getUrl());
        messageLinkEntity.setType(messageNoticeInfo.getLinkType());
        messageLinkEntity.setKey(messageNoticeInfo.getKey());
        messageLinkEntity.setDocument(messageNoticeInfo.getDocument());
        messageLinkEntity.setQq(messageNoticeInfo.getQq());
        messageNoticeEntity.setLink(messageLinkEntity);
        return messageNoticeEntity;
    }

    public String getId() {
        return id;
    }

    public MessageLinkEntity getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(MessageLinkEntity link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
