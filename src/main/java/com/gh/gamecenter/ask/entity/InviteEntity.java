/*
 * Holds one invite record as Gson fills it: an id, the invited user, that user's answer count and
 * vote count, and a MeEntity. Every field has a plain getter and setter.
 */
package com.gh.gamecenter.ask.entity;

import com.gh.gamecenter.feature.entity.UserEntity;
import com.google.gson.annotations.SerializedName;

public final class InviteEntity {
    /**
     * Gson reads the JSON key _id into this field; without the annotation it would look for a key
     * named id.
     */
    @SerializedName("_id")
    private String id;
    private UserEntity user;
    /**
     * Likewise maps the JSON key answer_count onto the camel-case field.
     */
    @SerializedName("answer_count")
    private int answerCount;
    private int vote;
    private MeEntity me;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final UserEntity getUser() {
        return user;
    }

    public final void setUser(UserEntity user) {
        this.user = user;
    }

    public final int getAnswerCount() {
        return answerCount;
    }

    public final void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public final int getVote() {
        return vote;
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    public final MeEntity getMe() {
        return me;
    }

    public final void setMe(MeEntity me) {
        this.me = me;
    }
}
