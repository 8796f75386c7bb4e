/*
 * Holds one link decoded by Gson for a message, with its id, key, document, url, type, qq value,
 * activity id, community, link and text. Only id, key, document, url, type and qq have setters, so
 * the other fields come from the JSON alone.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.CommunityEntity;

import com.google.gson.annotations.SerializedName;

public final class MessageLinkEntity {
    @SerializedName("_id")
    private String id;
    private String key;
    private String document;
    private String url;
    private String type;
    private String qq;
    /**
     * Mapped from the snake_case key "activity_id", which the field name alone would not match.
     */
    @SerializedName("activity_id")
    private String activityId;
    private CommunityEntity community;
    // The id or value the link opens (news, question, video, game, answer, column) and the label
    // shown for it; no file gives their keys (guessed in the style of the others).
    private String link;
    private String text;

    public final String getLink() {
        return link;
    }

    public final String getText() {
        return text;
    }

    public final CommunityEntity getCommunity() {
        return community;
    }

    public final String getActivityId() {
        return activityId;
    }

    public final String getDocument() {
        return document;
    }

    public final String getId() {
        return id;
    }

    public final String getKey() {
        return key;
    }

    public final String getQq() {
        return qq;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Setters change this object in place, so any list or message holding the same instance sees
     * the new value.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setDocument(String document) {
        this.document = document;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setQq(String qq) {
        this.qq = qq;
    }
}
