package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdConfig {
    @NotNull
    public static final String TYPE_BANNER = "banner";
    @NotNull
    public static final String TYPE_INTERSTITIAL = "interstitial";
    @NotNull
    public static final String TYPE_LAUNCH = "launch";
    @NotNull
    public static final String TYPE_NATIVE = "native";

    @NotNull
    public static final Companion Companion = new Companion(null);
    @SerializedName("_id")
    @NotNull
    private final String id;
    @NotNull
    private final String name;
    @NotNull
    private final String location;
    @NotNull
    private final String type;
    private final int position;
    @SerializedName("display_rules")
    @NotNull
    private final DisplayRule displayRule;

    @SerializedName("third_party_ads")
    @Nullable
    private ThirdPartyAd thirdPartyAd;
    @SerializedName("third_party_ads_1")
    @Nullable
    private ThirdPartyAd hotStartThirdPartyAd;
    @SerializedName("owner_ads")
    @Nullable
    private final OwnerAdEntity ownerAd;


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public static final class DisplayRule {
        @SerializedName("ad_display_interval")
        private int adDisplayInterval;
        @SerializedName("ad_free_duration")
        private int adFreeDuration;
        @SerializedName("ad_source")
        @NotNull
        private String adSource;
        @SerializedName("hot_start_splash_ad")
        @Nullable
        private HotStartSplashAd hotStartSplashAd;
        @SerializedName("on_failed")
        @NotNull
        private String onFailedAction;
        private float timeout;


        public static final class HotStartSplashAd {
            @NotNull
            private String type;
            private float timeout;

            public HotStartSplashAd() {
                this(null, 0.0f, 3, null);
            }

            public HotStartSplashAd(@NotNull String type, float timeout) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
                this.timeout = timeout;
            }

            public final float getTimeout() {
                return this.timeout;
            }

            @NotNull
            public final String getType() {
                return this.type;
            }

            public final void setTimeout(float timeout) {
                this.timeout = timeout;
            }

            public final void setType(@NotNull String type) {
                Intrinsics.checkNotNullParameter(type, "<set-?>");
                this.type = type;
            }

            // Substitutes the Kotlin default value for every argument whose bit is set in mask
            public HotStartSplashAd(String type, float timeout, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? 3.5f : timeout);
            }
        }


        public DisplayRule() {
            this(null, null, 0.0f, 0, 0, null, 63, null);
        }

        public DisplayRule(@NotNull String adSource, @NotNull String onFailedAction, float timeout, int adFreeDuration, int adDisplayInterval, @Nullable HotStartSplashAd hotStartSplashAd) {
            Intrinsics.checkNotNullParameter(adSource, "adSource");
            Intrinsics.checkNotNullParameter(onFailedAction, "onFailedAction");
            this.adSource = adSource;
            this.onFailedAction = onFailedAction;
            this.timeout = timeout;
            this.adFreeDuration = adFreeDuration;
            this.adDisplayInterval = adDisplayInterval;
            this.hotStartSplashAd = hotStartSplashAd;
        }

        public final int getAdDisplayInterval() {
            return this.adDisplayInterval;
        }

        public final int getAdFreeDuration() {
            return this.adFreeDuration;
        }

        @NotNull
        public final String getAdSource() {
            return this.adSource;
        }

        @Nullable
        public final HotStartSplashAd getHotStartSplashAd() {
            return this.hotStartSplashAd;
        }

        @NotNull
        public final String getOnFailedAction() {
            return this.onFailedAction;
        }

        public final float getTimeout() {
            return this.timeout;
        }

        public final void setAdDisplayInterval(int adDisplayInterval) {
            this.adDisplayInterval = adDisplayInterval;
        }

        public final void setAdFreeDuration(int adFreeDuration) {
            this.adFreeDuration = adFreeDuration;
        }

        public final void setAdSource(@NotNull String adSource) {
            Intrinsics.checkNotNullParameter(adSource, "<set-?>");
            this.adSource = adSource;
        }

        public final void setHotStartSplashAd(@Nullable HotStartSplashAd hotStartSplashAd) {
            this.hotStartSplashAd = hotStartSplashAd;
        }

        public final void setOnFailedAction(@NotNull String onFailedAction) {
            Intrinsics.checkNotNullParameter(onFailedAction, "<set-?>");
            this.onFailedAction = onFailedAction;
        }

        public final void setTimeout(float timeout) {
            this.timeout = timeout;
        }

        // Substitutes the Kotlin default value for every argument whose bit is set in mask
        public DisplayRule(String adSource, String onFailedAction, float timeout, int adFreeDuration, int adDisplayInterval, HotStartSplashAd hotStartSplashAd, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : adSource, (mask & 2) == 0 ? onFailedAction : "", (mask & 4) != 0 ? 3.5f : timeout, (mask & 8) != 0 ? 0 : adFreeDuration, (mask & 16) != 0 ? 0 : adDisplayInterval, (mask & 32) != 0 ? null : hotStartSplashAd);
        }
    }


    public static final class ThirdPartyAd {
        @NotNull
        public static final String DISPLAY_STYLE_GAME_HORIZONTAL_SLIDE = "game_horizontal_slide";
        @NotNull
        public static final String DISPLAY_STYLE_GAME_ICON_MATRIX = "game_horizontal";

        @NotNull
        public static final Companion Companion = new Companion(null);
        @SerializedName("dsp_game_packages")
        @NotNull
        private final List<String> allowList;
        @SerializedName("ad_size")
        @NotNull
        private final String displaySize;
        @SerializedName("display_style")
        @NotNull
        private String displayStyle;
        @SerializedName("right_top_button")
        @Nullable
        private RightTopButton rightTopButton;
        @SerializedName("right_top_link")
        @Nullable
        private LinkEntity rightTopLink;
        @SerializedName("slider_interval")
        private final int sliderInterval;
        @SerializedName("code_id")
        @NotNull
        private String slotId;
        @SerializedName("code_name")
        @NotNull
        private final String slotName;
        @SerializedName("source_name")
        @NotNull
        private String sourceName;


        public static final class RightTopButton {
            @NotNull
            private final String des;
            @NotNull
            private final String status;

            public RightTopButton() {
                this(null, null, 3, null);
            }

            public RightTopButton(@NotNull String status, @NotNull String des) {
                Intrinsics.checkNotNullParameter(status, "status");
                Intrinsics.checkNotNullParameter(des, "des");
                this.status = status;
                this.des = des;
            }

            @NotNull
            public final String getDes() {
                return this.des;
            }

            @NotNull
            public final String getStatus() {
                return this.status;
            }

            // Substitutes the Kotlin default value for every argument whose bit is set in mask
            public RightTopButton(String status, String des, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? "" : des);
            }
        }


        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }


        public ThirdPartyAd() {
            this(null, null, null, null, null, null, null, null, 0, 511, null);
        }

        public ThirdPartyAd(@NotNull String sourceName, @NotNull String displaySize, @NotNull String slotName, @NotNull String slotId, @NotNull List<String> allowList, @NotNull String displayStyle, @Nullable RightTopButton rightTopButton, @Nullable LinkEntity rightTopLink, int sliderInterval) {
            Intrinsics.checkNotNullParameter(sourceName, "sourceName");
            Intrinsics.checkNotNullParameter(displaySize, "displaySize");
            Intrinsics.checkNotNullParameter(slotName, "slotName");
            Intrinsics.checkNotNullParameter(slotId, "slotId");
            Intrinsics.checkNotNullParameter(allowList, "allowList");
            Intrinsics.checkNotNullParameter(displayStyle, "displayStyle");
            this.sourceName = sourceName;
            this.displaySize = displaySize;
            this.slotName = slotName;
            this.slotId = slotId;
            this.allowList = allowList;
            this.displayStyle = displayStyle;
            this.rightTopButton = rightTopButton;
            this.rightTopLink = rightTopLink;
            this.sliderInterval = sliderInterval;
        }

        @NotNull
        public final List<String> getAllowList() {
            return this.allowList;
        }

        @NotNull
        public final String getDisplaySize() {
            return this.displaySize;
        }

        @NotNull
        public final String getDisplayStyle() {
            return this.displayStyle;
        }

        @Nullable
        public final RightTopButton getRightTopButton() {
            return this.rightTopButton;
        }

        @Nullable
        public final LinkEntity getRightTopLink() {
            return this.rightTopLink;
        }

        @NotNull
        public final String getSlotId() {
            return this.slotId;
        }

        public final int getSliderInterval() {
            return this.sliderInterval;
        }

        @NotNull
        public final String getSlotIdentifier() {
            return this.slotId;
        }

        @NotNull
        public final String getSlotName() {
            return this.slotName;
        }

        @NotNull
        public final String getSourceName() {
            return this.sourceName;
        }

        public final void setDisplayStyle(@NotNull String displayStyle) {
            Intrinsics.checkNotNullParameter(displayStyle, "<set-?>");
            this.displayStyle = displayStyle;
        }

        public final void setRightTopButton(@Nullable RightTopButton rightTopButton) {
            this.rightTopButton = rightTopButton;
        }

        public final void setRightTopLink(@Nullable LinkEntity rightTopLink) {
            this.rightTopLink = rightTopLink;
        }

        public final void setSlotId(@NotNull String slotId) {
            Intrinsics.checkNotNullParameter(slotId, "<set-?>");
            this.slotId = slotId;
        }

        public final void setSourceName(@NotNull String sourceName) {
            Intrinsics.checkNotNullParameter(sourceName, "<set-?>");
            this.sourceName = sourceName;
        }

        // Substitutes the Kotlin default value for every argument whose bit is set in mask
        public ThirdPartyAd(String sourceName, String displaySize, String slotName, String slotId, List list, String displayStyle, RightTopButton rightTopButton, LinkEntity linkEntity, int sliderInterval, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : sourceName, (mask & 2) != 0 ? "" : displaySize, (mask & 4) != 0 ? "" : slotName, (mask & 8) != 0 ? "" : slotId, (mask & 16) != 0 ? CollectionsKt.emptyList() : list, (mask & 32) == 0 ? displayStyle : "", (mask & 64) != 0 ? null : rightTopButton, (mask & 128) == 0 ? linkEntity : null, (mask & 256) != 0 ? -1 : sliderInterval);
        }
    }

    public AdConfig(@NotNull String id, @NotNull String name, @NotNull String location, @NotNull String type, int position, @NotNull DisplayRule displayRule, @Nullable ThirdPartyAd thirdPartyAd, @Nullable ThirdPartyAd hotStartThirdPartyAd, @Nullable OwnerAdEntity ownerAd) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(displayRule, "displayRule");
        this.id = id;
        this.name = name;
        this.location = location;
        this.type = type;
        this.position = position;
        this.displayRule = displayRule;
        this.thirdPartyAd = thirdPartyAd;
        this.hotStartThirdPartyAd = hotStartThirdPartyAd;
        this.ownerAd = ownerAd;
    }

    @NotNull
    public final DisplayRule getDisplayRule() {
        return this.displayRule;
    }

    @Nullable
    public final ThirdPartyAd getHotStartThirdPartyAd() {
        return this.hotStartThirdPartyAd;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getLocation() {
        return this.location;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final OwnerAdEntity getOwnerAd() {
        return this.ownerAd;
    }

    public final int getPosition() {
        return this.position;
    }

    @Nullable
    public final ThirdPartyAd getThirdPartyAd() {
        return this.thirdPartyAd;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    // Display label of the ad type; empty for unknown types
    @NotNull
    public final String getTypeLabel() {
        String type = this.type;
        switch (type) {
            case "banner":
                return "banner";
            case "launch":
                return "开屏";
            case "native":
                return "信息流";
            case "interstitial":
                return "插屏";
            default:
                break;
        }
        return "";
    }

    public final void setHotStartThirdPartyAd(@Nullable ThirdPartyAd thirdPartyAd) {
        this.hotStartThirdPartyAd = thirdPartyAd;
    }

    public final void setThirdPartyAd(@Nullable ThirdPartyAd thirdPartyAd) {
        this.thirdPartyAd = thirdPartyAd;
    }

    // Substitutes the Kotlin default value for every argument whose bit is set in mask
    public AdConfig(String id, String name, String location, String type, int position, DisplayRule displayRule, ThirdPartyAd thirdPartyAd, ThirdPartyAd hotStartThirdPartyAd, OwnerAdEntity ownerAdEntity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, name, location, type, position, displayRule, (mask & 64) != 0 ? null : thirdPartyAd, (mask & 128) != 0 ? null : hotStartThirdPartyAd, (mask & 256) != 0 ? null : ownerAdEntity);
    }

    // The ad space the config belongs to and its ad format (plain server data).
    @SerializedName("ad_format")
    @Nullable
    private String adFormat;

    @SerializedName("ad_space_id")
    @Nullable
    private String adSpaceId;

    @SerializedName("ad_space_name")
    @Nullable
    private String adSpaceName;

    @NotNull
    public final String getAdFormat() {
        return this.adFormat == null ? "" : this.adFormat;
    }

    @NotNull
    public final String getAdSpaceId() {
        return this.adSpaceId == null ? "" : this.adSpaceId;
    }

    @NotNull
    public final String getAdSpaceName() {
        return this.adSpaceName == null ? "" : this.adSpaceName;
    }
}
