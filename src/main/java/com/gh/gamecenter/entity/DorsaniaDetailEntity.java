/*
 * Holds a detail record that Gson fills from JSON, using the @SerializedName keys where given and
 * the field names des and time otherwise. Every field can be read and replaced through a plain
 * getter and setter pair. Apart from receiveLimit, each field starts as null or false until
 * deserialization or a setter fills it. The nested Condition holds two ints, star and words, which
 * are fixed once it is constructed.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.MeEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class DorsaniaDetailEntity {
    @SerializedName("d_button_add_word")
    @Nullable
    private String downloadAddWord;
    /**
     * Primitive, so it is false unless set and can never be null.
     */
    @SerializedName("install_required")
    private boolean installRequired;
    @Nullable
    private String des;

    @Nullable
    private DorsaniaDetailTimeEntity time;
    @SerializedName("receive_condition")
    @Nullable
    private Condition receiveCondition;
    @SerializedName("new_des")
    @Nullable
    private String newDes;
    @SerializedName("me")
    @Nullable
    private MeEntity me;
    @SerializedName("receive_limit")
    @Nullable
    private String receiveLimit = "";

    /**
     * Immutable pair of ints read from the receive_condition object; when no values are supplied,
     * both star and words are 0.
     */
    public static final class Condition {
        private final int star;
        private final int words;

        public Condition(int star, int words) {
            this.star = star;
            this.words = words;
        }

        public final int getStar() {
            return this.star;
        }

        public final int getWords() {
            return this.words;
        }

        public Condition() {
            this(0, 0, 3, null);
        }

        // Bits of mask select which arguments fall back to their defaults
        public Condition(int star, int words, int mask, DefaultConstructorMarker marker) {
            // Example: mask 2 with star 5 and words 9 gives Condition(5, 0), and the no-arg
            // constructor's mask 3 sets both values to 0.
            this((mask & 1) != 0 ? 0 : star, (mask & 2) != 0 ? 0 : words);
        }
    }

    @Nullable
    public final String getDes() {
        return this.des;
    }

    @Nullable
    public final String getDownloadAddWord() {
        return this.downloadAddWord;
    }

    public final boolean isInstallRequired() {
        return this.installRequired;
    }

    @Nullable
    public final MeEntity getMe() {
        return this.me;
    }

    @Nullable
    public final String getNewDes() {
        return this.newDes;
    }

    @Nullable
    public final Condition getReceiveCondition() {
        return this.receiveCondition;
    }

    @Nullable
    public final String getReceiveLimit() {
        return this.receiveLimit;
    }

    @Nullable
    public final DorsaniaDetailTimeEntity getTime() {
        return this.time;
    }

    public final void setDes(@Nullable String des) {
        this.des = des;
    }

    public final void setDownloadAddWord(@Nullable String downloadAddWord) {
        this.downloadAddWord = downloadAddWord;
    }

    public final void setInstallRequired(boolean installRequired) {
        this.installRequired = installRequired;
    }

    public final void setMe(@Nullable MeEntity me) {
        this.me = me;
    }

    public final void setNewDes(@Nullable String newDes) {
        this.newDes = newDes;
    }

    public final void setReceiveCondition(@Nullable Condition receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public final void setReceiveLimit(@Nullable String receiveLimit) {
        this.receiveLimit = receiveLimit;
    }

    public final void setTime(@Nullable DorsaniaDetailTimeEntity time) {
        this.time = time;
    }
}
