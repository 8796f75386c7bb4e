/*
 * Holds one message decoded by Gson, with its text, time, images, a suggestion, a type, the sender
 * described by the nested ServiceEntity, and two link lists under the keys "links" and
 * "new_links". Everything is read-only except the read flag, which setRead can flip after parsing.
 * Initial values such as the empty id and the true read flag stay in place when the JSON leaves
 * those keys out.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.Auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MessageKeFuEntity {

    @SerializedName("_id")
    private String id = "";
    private List<MessageLinkEntity> links;
    @SerializedName("new_links")
    private List<LinkEntity> newLinks;
    private String message;
    private long time;
    private List<String> images;
    /**
     * Defaults to true, so a message whose JSON has no "read" key counts as already read until
     * setRead says otherwise.
     */
    @SerializedName("read")
    private boolean isRead = true;
    @SerializedName("receive")
    private boolean isReceive;
    @SerializedName("service")
    private ServiceEntity serviceEntity;
    private String suggestion;
    // The message's type (e.g. "求加速回复", "求版本回复"); guessed key.
    private String type;

    public final String getType() {
        return type;
    }

    /**
     * Boxed rather than primitive: a missing key keeps FALSE, but an explicit JSON null leaves
     * null, so a caller unboxing it should allow for null.
     */
    @SerializedName("show_user_id")
    private Boolean showUserId = Boolean.FALSE;

    public final String getId() {
        return this.id;
    }

    public final List<String> getImages() {
        return this.images;
    }

    public final List<MessageLinkEntity> getLinks() {
        return links;
    }

    public final String getMessage() {
        return this.message;
    }

    public final List<LinkEntity> getNewLinks() {
        return this.newLinks;
    }

    public final ServiceEntity getServiceEntity() {
        return this.serviceEntity;
    }

    public final Boolean getShowUserId() {
        return this.showUserId;
    }

    public final String getSuggestion() {
        return this.suggestion;
    }

    public final long getTime() {
        return this.time;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final void setRead(boolean isRead) {
        this.isRead = isRead;
    }


    public static final class ServiceEntity {
        @SerializedName("_id")
        private String id;
        private Auth auth;
        private String icon;
        private String name;

        public final Auth getAuth() {
            return this.auth;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }

}
