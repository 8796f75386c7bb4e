package com.gh.gamecenter.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app's own ad of an AdConfig ("owner_ads"): the ad and its code id, where a tap leads (link
 * type and id), the content it shows, and the source its games come from.
 */
public final class OwnerAdEntity {
    @SerializedName("_id")
    @Nullable
    private String id;

    @Nullable
    private String name;

    @SerializedName("code_id")
    @Nullable
    private String codeId;

    @SerializedName("link_type")
    @Nullable
    private String linkType;

    @SerializedName("link_id")
    @Nullable
    private String linkId;

    @SerializedName("content_id")
    @Nullable
    private String contentId;

    @SerializedName("content_name")
    @Nullable
    private String contentName;

    @SerializedName("ad_source")
    @Nullable
    private AdSource adSource;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getCodeId() {
        return codeId;
    }

    @Nullable
    public String getLinkType() {
        return linkType;
    }

    @Nullable
    public String getLinkId() {
        return linkId;
    }

    @Nullable
    public String getContentId() {
        return contentId;
    }

    @Nullable
    public String getContentName() {
        return contentName;
    }

    @Nullable
    public AdSource getAdSource() {
        return adSource;
    }

    /** Where the ad's games come from: the source type, the game ids, and whether they download. */
    public static final class AdSource {
        @Nullable
        private String type;

        @Nullable
        private List<String> ids;

        private boolean download;

        @SerializedName("source_type")
        private int sourceType = -1;

        // The title of the game-zone column the ad fills, and whether its games carry the ad label.
        @Nullable
        private String title;

        @SerializedName("show_ad_label")
        private boolean showAdLabel;

        @Nullable
        public String getType() {
            return type;
        }

        @Nullable
        public List<String> getIds() {
            return ids;
        }

        public boolean isDownload() {
            return download;
        }

        public int getSourceType() {
            return sourceType;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        public boolean isShowAdLabel() {
            return showAdLabel;
        }

        /** The search repository's name for ids (the ad's game ids). */
        @Nullable
        public List<String> getGameIds() {
            return ids;
        }
    }
}
