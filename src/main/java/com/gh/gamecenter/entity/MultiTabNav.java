/*
 * Holds a multi-tab navigation entry read from JSON through Gson's @SerializedName mappings: an id
 * and title plus an optional list of nested LinkMultiTabNav tabs. Each tab carries text, an image,
 * a default-page flag, a link, a guide, a TabStyle and tracking data. All three classes give value
 * semantics over every field through equals, hashCode, toString, componentN and copy. The masked
 * constructors and copy$default methods map bit 1 << i to the i-th parameter: the constructors
 * replace flagged arguments with defaults, while copy$default keeps the source's value instead.
 * Several tab and style fields stay mutable through setters after construction, and those writes
 * change equality and hash codes.
 */
package com.gh.gamecenter.entity;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The outer class is immutable: all three fields are final and it has no setter, so a changed
 * entry has to be built through copy or copy$default.
 */
public final class MultiTabNav {
    /**
     * Non-null is enforced only on the constructor and copy paths, which throw on a null argument
     * before any field is assigned.
     */
    @NotNull
    @SerializedName("_id")
    private final String id;

    @NotNull
    private final String title;

    /**
     * Kept nullable so an absent or null JSON key can be stored; getLinkMultiTabNavOrEmpty hides
     * the null, but component3 and copy$default pass the raw value along, null included.
     */
    @Nullable
    @SerializedName("link_multi_tab_nav")
    private final List<LinkMultiTabNav> _linkMultiTabNav;

    /**
     * Throws on a null id or title before assigning anything; the list may be null and is stored
     * by reference, so later changes to the caller's list show through this object.
     */
    public MultiTabNav(@NotNull String id, @NotNull String title, @Nullable List<LinkMultiTabNav> _linkMultiTabNav) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this._linkMultiTabNav = _linkMultiTabNav;
    }

    // Substitutes the defaults for every parameter whose bit is set in mask
    public MultiTabNav(String id, String title, List list, int mask, DefaultConstructorMarker marker) {
        // Only bits 1 and 2 are examined: mask 3 turns both id and title into "", and the list
        // argument is passed through unchanged whatever the mask holds.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, list);
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final List<LinkMultiTabNav> getLinkMultiTabNavOrEmpty() {
        // Returns the stored list itself rather than a copy when present, so callers never see
        // null; for a null field the read-only empty list from kotlin.collections comes back.
        return _linkMultiTabNav == null ? CollectionsKt.emptyList() : _linkMultiTabNav;
    }

    /**
     * componentN accessors return fields in declaration order so Kotlin destructuring of a
     * MultiTabNav works positionally; adding or reordering fields shifts these positions for every
     * destructuring caller.
     */
    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.title;
    }

    /**
     * Returns the raw field, which may be null, unlike getLinkMultiTabNavOrEmpty.
     */
    public final List<LinkMultiTabNav> component3() {
        return this._linkMultiTabNav;
    }

    /**
     * Builds a new instance instead of mutating this one; the list reference is shared with the
     * argument, not copied.
     */
    @NotNull
    public final MultiTabNav copy(@NotNull String id, @NotNull String title, @Nullable List<LinkMultiTabNav> _linkMultiTabNav) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        return new MultiTabNav(id, title, _linkMultiTabNav);
    }

    /**
     * Helper behind Kotlin's copy with default arguments: a set bit means the caller omitted that
     * argument, so the value comes from the source instance, and marker is ignored. Example: mask
     * 2 with id "x" yields id "x", the source's title, and the list argument exactly as given.
     */
    public static MultiTabNav copy$default(MultiTabNav multiTabNav, String id, String title, List list, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = multiTabNav.id;
        }
        if ((mask & 2) != 0) {
            title = multiTabNav.title;
        }
        if ((mask & 4) != 0) {
            list = multiTabNav._linkMultiTabNav;
        }
        return multiTabNav.copy(id, title, list);
    }

    @NotNull
    public String toString() {
        String id = this.id;
        String title = this.title;
        List<LinkMultiTabNav> list = this._linkMultiTabNav;
        // The label reads _linkMultiTabNav, the field's name rather than the getter's, so searches
        // through logged output should use that spelling.
        return "MultiTabNav(id=" + id + ", title=" + title + ", _linkMultiTabNav=" + list + ")";
    }

    public int hashCode() {
        // A 31-multiplier fold over id, title and list, with 0 for a null list; int overflow wraps
        // silently. Example: id "a" (hash 97), title "b" (hash 98) and a null list give
        // (97*31+98)*31 = 96255.
        return (((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + (this._linkMultiTabNav == null ? 0 : this._linkMultiTabNav.hashCode());
    }

    /**
     * Compares the same three fields as hashCode, so equal objects hash alike; Intrinsics.areEqual
     * lets null match only null and otherwise defers to the list's equals, which needs equal tabs
     * in the same order.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiTabNav)) {
            return false;
        }
        MultiTabNav multiTabNav = (MultiTabNav) other;
        if (!Intrinsics.areEqual(this.id, multiTabNav.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, multiTabNav.title)) {
            return false;
        }
        return Intrinsics.areEqual(this._linkMultiTabNav, multiTabNav._linkMultiTabNav);
    }

    /**
     * One tab of the navigation. Unlike the outer class, it mixes final fields (id, name, img,
     * link) with mutable ones that callers update after parsing. Every field, the mutable ones
     * included, feeds equals and hashCode, so an instance must not be changed while it sits in a
     * hash-based collection or serves as a lookup key.
     */
    public static final class LinkMultiTabNav {

        @NotNull
        @SerializedName("_id")
        private final String id;

        @NotNull
        private final String name;

        @NotNull
        private final String img;

        /**
         * Boxed so it can hold true, false or null; the primary constructor and copy store null as
         * given, while the parameterless constructor starts it at FALSE.
         */
        @SerializedName("tab_show_img")
        @Nullable
        private Boolean showImgOnSelected;

        @SerializedName("is_default_page")
        private boolean isDefault;

        @Nullable
        private final LinkEntity link;

        @Nullable
        private BottomTab.Guide guide;

        /**
         * Non-null invariant: the constructors, copy and setStyle reject null. The default-filling
         * path builds a fresh TabStyle per tab, but copy passes the same reference along, so a
         * copied tab and its source share and mutate one style object.
         */
        @NotNull
        private TabStyle style;

        private boolean showPullDownPush;

        /**
         * Settable after construction through setExposureEvent; like diverter, it takes part in
         * equals and hashCode, so replacing it changes the tab's hash.
         */
        @Nullable
        private ExposureEvent exposureEvent;

        @Nullable
        private DiverterEntity diverter;

        /**
         * Primary constructor: the four non-null parameters (id, name, img, style) are checked
         * first and throw on null before any field is written; the nullable ones are stored as
         * given.
         */
        public LinkMultiTabNav(@NotNull String id, @NotNull String name, @NotNull String img, @Nullable Boolean showImgOnSelected, boolean isDefault, @Nullable LinkEntity link, @Nullable BottomTab.Guide guide, @NotNull TabStyle style, boolean showPullDownPush, @Nullable ExposureEvent exposureEvent, @Nullable DiverterEntity diverter) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(img, "img");
            Intrinsics.checkNotNullParameter(style, "style");
            this.id = id;
            this.name = name;
            this.img = img;
            this.showImgOnSelected = showImgOnSelected;
            this.isDefault = isDefault;
            this.link = link;
            this.guide = guide;
            this.style = style;
            this.showPullDownPush = showPullDownPush;
            this.exposureEvent = exposureEvent;
            this.diverter = diverter;
        }

        // Substitutes the defaults for every parameter whose bit is set in mask
        public LinkMultiTabNav(String id, String name, String img, Boolean showImgOnSelected, boolean isDefault, LinkEntity link, BottomTab.Guide guide, TabStyle style, boolean showPullDownPush, ExposureEvent exposureEvent, DiverterEntity diverter, int mask, DefaultConstructorMarker marker) {
            // Bit order follows the parameter order, from bit 1 for id up to bit 1024 for
            // diverter. Example: mask 8 | 128 = 136 turns showImgOnSelected into FALSE and builds
            // a fresh default TabStyle, leaving every other argument as passed.
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : img, (mask & 8) != 0 ? Boolean.FALSE : showImgOnSelected, (mask & 16) != 0 ? false : isDefault, (mask & 32) != 0 ? null : link, (mask & 64) != 0 ? null : guide, (mask & 128) != 0 ? new TabStyle(false, 0, 0.0f, 0, false, false, 63, null) : style, (mask & 256) != 0 ? false : showPullDownPush, (mask & 512) != 0 ? null : exposureEvent, (mask & 1024) != 0 ? null : diverter);
        }

        public LinkMultiTabNav() {
            // 2047 is 2^11 - 1, which sets all eleven bits so every parameter takes its default:
            // empty strings, FALSE, false, nulls and a new default TabStyle. Gson uses a
            // parameterless constructor when one exists, so JSON keys that are missing keep these
            // values.
            this((String) null, (String) null, (String) null, (Boolean) null, false, (LinkEntity) null, (BottomTab.Guide) null, (TabStyle) null, false, (ExposureEvent) null, (DiverterEntity) null, 2047, (DefaultConstructorMarker) null);
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final String component1() {
            return this.id;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String component2() {
            return this.name;
        }

        @NotNull
        public final String getImg() {
            return this.img;
        }

        @NotNull
        public final String component3() {
            return this.img;
        }

        @Nullable
        public final Boolean getShowImgOnSelected() {
            return this.showImgOnSelected;
        }

        @Nullable
        public final Boolean component4() {
            return this.showImgOnSelected;
        }

        /**
         * Reads the field filled from "is_default_page"; the getter and setter drop the "is"
         * prefix, and toString labels the value default.
         */
        public final boolean getDefault() {
            return this.isDefault;
        }

        public final boolean component5() {
            return this.isDefault;
        }

        @Nullable
        public final LinkEntity getLink() {
            return this.link;
        }

        @Nullable
        public final LinkEntity component6() {
            return this.link;
        }

        @Nullable
        public final BottomTab.Guide getGuide() {
            return this.guide;
        }

        @Nullable
        public final BottomTab.Guide component7() {
            return this.guide;
        }

        @NotNull
        public final TabStyle getStyle() {
            return this.style;
        }

        @NotNull
        public final TabStyle component8() {
            return this.style;
        }

        public final boolean getShowPullDownPush() {
            return this.showPullDownPush;
        }

        public final boolean component9() {
            return this.showPullDownPush;
        }

        @Nullable
        public final ExposureEvent getExposureEvent() {
            return this.exposureEvent;
        }

        @Nullable
        public final ExposureEvent component10() {
            return this.exposureEvent;
        }

        public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
            this.exposureEvent = exposureEvent;
        }

        @Nullable
        public final DiverterEntity getDiverter() {
            return this.diverter;
        }

        @Nullable
        public final DiverterEntity component11() {
            return this.diverter;
        }

        public final void setDiverter(@Nullable DiverterEntity diverterEntity) {
            this.diverter = diverterEntity;
        }

        /**
         * Creates a new tab with the same null checks as the primary constructor; the style,
         * guide, link, exposureEvent and diverter objects are shared by reference, not cloned.
         */
        @NotNull
        public final LinkMultiTabNav copy(@NotNull String id, @NotNull String name, @NotNull String img, @Nullable Boolean showImgOnSelected, boolean isDefault, @Nullable LinkEntity link, @Nullable BottomTab.Guide guide, @NotNull TabStyle style, boolean showPullDownPush, @Nullable ExposureEvent exposureEvent, @Nullable DiverterEntity diverter) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(img, "img");
            Intrinsics.checkNotNullParameter(style, "style");
            return new LinkMultiTabNav(id, name, img, showImgOnSelected, isDefault, link, guide, style, showPullDownPush, exposureEvent, diverter);
        }

        /**
         * Same rule as the outer copy$default, but over eleven bits: a set bit takes the source's
         * value. Example: mask 2047 & ~2 = 2045 copies everything except name, which comes from
         * the argument.
         */
        public static LinkMultiTabNav copy$default(LinkMultiTabNav linkMultiTabNav, String id, String name, String img, Boolean showImgOnSelected, boolean isDefault, LinkEntity linkEntity, BottomTab.Guide guide, TabStyle tabStyle, boolean showPullDownPush, ExposureEvent exposureEvent, DiverterEntity diverterEntity, int mask, Object marker) {
            if ((mask & 1) != 0) {
                id = linkMultiTabNav.id;
            }
            if ((mask & 2) != 0) {
                name = linkMultiTabNav.name;
            }
            if ((mask & 4) != 0) {
                img = linkMultiTabNav.img;
            }
            if ((mask & 8) != 0) {
                showImgOnSelected = linkMultiTabNav.showImgOnSelected;
            }
            if ((mask & 16) != 0) {
                isDefault = linkMultiTabNav.isDefault;
            }
            if ((mask & 32) != 0) {
                linkEntity = linkMultiTabNav.link;
            }
            if ((mask & 64) != 0) {
                guide = linkMultiTabNav.guide;
            }
            if ((mask & 128) != 0) {
                tabStyle = linkMultiTabNav.style;
            }
            if ((mask & 256) != 0) {
                showPullDownPush = linkMultiTabNav.showPullDownPush;
            }
            if ((mask & 512) != 0) {
                exposureEvent = linkMultiTabNav.exposureEvent;
            }
            if ((mask & 1024) != 0) {
                diverterEntity = linkMultiTabNav.diverter;
            }
            // The result goes through copy, so a null id, name, img or tabStyle passed in an
            // unflagged slot still throws there.
            return linkMultiTabNav.copy(id, name, img, showImgOnSelected, isDefault, linkEntity, guide, tabStyle, showPullDownPush, exposureEvent, diverterEntity);
        }

        @NotNull
        public String toString() {
            String id = this.id;
            String name = this.name;
            String img = this.img;
            Boolean showImgOnSelected = this.showImgOnSelected;
            boolean isDefault = this.isDefault;
            LinkEntity linkEntity = this.link;
            BottomTab.Guide guide = this.guide;
            TabStyle tabStyle = this.style;
            boolean showPullDownPush = this.showPullDownPush;
            ExposureEvent exposureEvent = this.exposureEvent;
            DiverterEntity diverterEntity = this.diverter;
            return "LinkMultiTabNav(id=" + id + ", name=" + name + ", img=" + img + ", showImgOnSelected=" + showImgOnSelected + ", default=" + isDefault + ", link=" + linkEntity + ", guide=" + guide + ", style=" + tabStyle + ", showPullDownPush=" + showPullDownPush + ", exposureEvent=" + exposureEvent + ", diverter=" + diverterEntity + ")";
        }

        public int hashCode() {
            // The fold runs in declaration order: id, name, img, showImgOnSelected (0 for null),
            // and then isDefault through Boolean.hashCode, which is 1231 for true and 1237 for
            // false.
            int baseHash = (((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.img.hashCode()) * 31) + (this.showImgOnSelected == null ? 0 : this.showImgOnSelected.hashCode());
            int defaultHash = Boolean.hashCode(this.isDefault);
            LinkEntity linkEntity = this.link;
            // Each nullable object contributes 0 when null; the trailing * 31 prepares the slot
            // for guide, which is added on the next statement.
            int withLink = ((((baseHash * 31) + defaultHash) * 31) + (linkEntity == null ? 0 : linkEntity.hashCode())) * 31;
            BottomTab.Guide guide = this.guide;
            // style is non-null and is hashed directly, so its value-based hashCode makes two tabs
            // with distinct but identical styles hash alike.
            int withStyle = (((((withLink + (guide == null ? 0 : guide.hashCode())) * 31) + this.style.hashCode()) * 31) + Boolean.hashCode(this.showPullDownPush)) * 31;
            ExposureEvent exposureEvent = this.exposureEvent;
            int withExposure = (withStyle + (exposureEvent == null ? 0 : exposureEvent.hashCode())) * 31;
            DiverterEntity diverterEntity = this.diverter;
            return withExposure + (diverterEntity != null ? diverterEntity.hashCode() : 0);
        }

        /**
         * Checks fields in the same order as hashCode, primitives with != and objects with
         * Intrinsics.areEqual, and returns false at the first mismatch; style compares through
         * TabStyle's value equals.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LinkMultiTabNav)) {
                return false;
            }
            LinkMultiTabNav linkMultiTabNav = (LinkMultiTabNav) other;
            if (!Intrinsics.areEqual(this.id, linkMultiTabNav.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, linkMultiTabNav.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.img, linkMultiTabNav.img)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.showImgOnSelected, linkMultiTabNav.showImgOnSelected)) {
                return false;
            }
            if (this.isDefault != linkMultiTabNav.isDefault) {
                return false;
            }
            if (!Intrinsics.areEqual(this.link, linkMultiTabNav.link)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.guide, linkMultiTabNav.guide)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.style, linkMultiTabNav.style)) {
                return false;
            }
            if (this.showPullDownPush != linkMultiTabNav.showPullDownPush) {
                return false;
            }
            if (!Intrinsics.areEqual(this.exposureEvent, linkMultiTabNav.exposureEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.diverter, linkMultiTabNav.diverter);
        }

        /**
         * These setters mutate in place without copying; setStyle alone checks for null, because
         * style is the only non-null field that has a setter.
         */
        public final void setShowImgOnSelected(@Nullable Boolean showImgOnSelected) {
            this.showImgOnSelected = showImgOnSelected;
        }

        public final void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public final void setGuide(@Nullable BottomTab.Guide guide) {
            this.guide = guide;
        }

        public final void setStyle(@NotNull TabStyle tabStyle) {
            Intrinsics.checkNotNullParameter(tabStyle, "<set-?>");
            this.style = tabStyle;
        }

        public final void setShowPullDownPush(boolean showPullDownPush) {
            this.showPullDownPush = showPullDownPush;
        }

        /**
         * Mutable appearance state for one tab: a boolean, two ints, a float ratio and two more
         * booleans, all primitives. Because the tab's copy shares the reference, a change made
         * through these setters is seen by every tab that holds the same instance.
         */
        public static final class TabStyle {
            private boolean useLightStyle;
            private int primaryColor;
            private float offsetRatio;
            private int currentSelectColor;
            private boolean isSlideBackgroundColorEnable;
            private boolean isSlideBackgroundColorShow;

            public TabStyle(boolean useLightStyle, int primaryColor, float offsetRatio, int currentSelectColor, boolean isSlideBackgroundColorEnable, boolean isSlideBackgroundColorShow) {
                this.useLightStyle = useLightStyle;
                this.primaryColor = primaryColor;
                this.offsetRatio = offsetRatio;
                this.currentSelectColor = currentSelectColor;
                this.isSlideBackgroundColorEnable = isSlideBackgroundColorEnable;
                this.isSlideBackgroundColorShow = isSlideBackgroundColorShow;
            }

            // Substitutes the defaults for every parameter whose bit is set in mask
            public TabStyle(boolean useLightStyle, int primaryColor, float offsetRatio, int currentSelectColor, boolean isSlideBackgroundColorEnable, boolean isSlideBackgroundColorShow, int mask, DefaultConstructorMarker marker) {
                // The defaults differ from the literals the parameterless constructor passes: bit
                // 2 forces primaryColor to -1, not 0, and the other five defaults are false, 0.0f,
                // 0, false and false.
                this((mask & 1) != 0 ? false : useLightStyle, (mask & 2) != 0 ? -1 : primaryColor, (mask & 4) != 0 ? 0.0f : offsetRatio, (mask & 8) != 0 ? 0 : currentSelectColor, (mask & 16) != 0 ? false : isSlideBackgroundColorEnable, (mask & 32) != 0 ? false : isSlideBackgroundColorShow);
            }

            public TabStyle() {
                // 63 sets all six bits, so the literal arguments are ignored and new TabStyle()
                // ends up with primaryColor -1; the tab's default-filling path produces the same
                // result.
                this(false, 0, 0.0f, 0, false, false, 63, null);
            }

            public final boolean getUseLightStyle() {
                return this.useLightStyle;
            }

            public final boolean component1() {
                return this.useLightStyle;
            }

            public final int getPrimaryColor() {
                return this.primaryColor;
            }

            public final int component2() {
                return this.primaryColor;
            }

            public final float getOffsetRatio() {
                return this.offsetRatio;
            }

            public final float component3() {
                return this.offsetRatio;
            }

            public final int getCurrentSelectColor() {
                return this.currentSelectColor;
            }

            public final int component4() {
                return this.currentSelectColor;
            }

            public final boolean getSlideBackgroundColorEnable() {
                return this.isSlideBackgroundColorEnable;
            }

            public final boolean component5() {
                return this.isSlideBackgroundColorEnable;
            }

            public final boolean getSlideBackgroundColorShow() {
                return this.isSlideBackgroundColorShow;
            }

            public final boolean component6() {
                return this.isSlideBackgroundColorShow;
            }

            public final void setUseLightStyle(boolean useLightStyle) {
                this.useLightStyle = useLightStyle;
            }

            public final void setPrimaryColor(int primaryColor) {
                this.primaryColor = primaryColor;
            }

            public final void setOffsetRatio(float offsetRatio) {
                this.offsetRatio = offsetRatio;
            }

            public final void setCurrentSelectColor(int currentSelectColor) {
                this.currentSelectColor = currentSelectColor;
            }

            public final void setSlideBackgroundColorEnable(boolean isSlideBackgroundColorEnable) {
                this.isSlideBackgroundColorEnable = isSlideBackgroundColorEnable;
            }

            /**
             * Returns a new TabStyle; since every field is a primitive, the copy shares nothing
             * with the source, and later setter calls on one leave the other unchanged.
             */
            @NotNull
            public final TabStyle copy(boolean useLightStyle, int primaryColor, float offsetRatio, int currentSelectColor, boolean isSlideBackgroundColorEnable, boolean isSlideBackgroundColorShow) {
                return new TabStyle(useLightStyle, primaryColor, offsetRatio, currentSelectColor, isSlideBackgroundColorEnable, isSlideBackgroundColorShow);
            }

            /**
             * A set bit keeps the source's field. Example: mask 63 - 4 = 59 copies everything
             * except offsetRatio, which takes the argument.
             */
            public static TabStyle copy$default(TabStyle tabStyle, boolean useLightStyle, int primaryColor, float offsetRatio, int currentSelectColor, boolean isSlideBackgroundColorEnable, boolean isSlideBackgroundColorShow, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    useLightStyle = tabStyle.useLightStyle;
                }
                if ((mask & 2) != 0) {
                    primaryColor = tabStyle.primaryColor;
                }
                if ((mask & 4) != 0) {
                    offsetRatio = tabStyle.offsetRatio;
                }
                if ((mask & 8) != 0) {
                    currentSelectColor = tabStyle.currentSelectColor;
                }
                if ((mask & 16) != 0) {
                    isSlideBackgroundColorEnable = tabStyle.isSlideBackgroundColorEnable;
                }
                if ((mask & 32) != 0) {
                    isSlideBackgroundColorShow = tabStyle.isSlideBackgroundColorShow;
                }
                return tabStyle.copy(useLightStyle, primaryColor, offsetRatio, currentSelectColor, isSlideBackgroundColorEnable, isSlideBackgroundColorShow);
            }

            public final void setSlideBackgroundColorShow(boolean isSlideBackgroundColorShow) {
                this.isSlideBackgroundColorShow = isSlideBackgroundColorShow;
            }

            @NotNull
            public String toString() {
                boolean useLightStyle = this.useLightStyle;
                int primaryColor = this.primaryColor;
                float offsetRatio = this.offsetRatio;
                int currentSelectColor = this.currentSelectColor;
                boolean isSlideBackgroundColorEnable = this.isSlideBackgroundColorEnable;
                boolean isSlideBackgroundColorShow = this.isSlideBackgroundColorShow;
                return "TabStyle(useLightStyle=" + useLightStyle + ", primaryColor=" + primaryColor + ", offsetRatio=" + offsetRatio + ", currentSelectColor=" + currentSelectColor + ", isSlideBackgroundColorEnable=" + isSlideBackgroundColorEnable + ", isSlideBackgroundColorShow=" + isSlideBackgroundColorShow + ")";
            }

            public int hashCode() {
                // floatToIntBits gives 0.0f and -0.0f different hashes and maps every NaN to a
                // single value, which matches the way equals compares the ratio.
                int partialHash = ((((Boolean.hashCode(this.useLightStyle) * 31) + this.primaryColor) * 31) + Float.floatToIntBits(this.offsetRatio)) * 31;
                return ((((partialHash + this.currentSelectColor) * 31) + Boolean.hashCode(this.isSlideBackgroundColorEnable)) * 31) + Boolean.hashCode(this.isSlideBackgroundColorShow);
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TabStyle)) {
                    return false;
                }
                TabStyle tabStyle = (TabStyle) other;
                if (this.useLightStyle != tabStyle.useLightStyle) {
                    return false;
                }
                if (this.primaryColor != tabStyle.primaryColor) {
                    return false;
                }
                // Float.compare is used instead of != so that NaN equals NaN and -0.0f differs
                // from 0.0f, which keeps equals consistent with hashCode.
                if (Float.compare(this.offsetRatio, tabStyle.offsetRatio) != 0) {
                    return false;
                }
                if (this.currentSelectColor != tabStyle.currentSelectColor) {
                    return false;
                }
                if (this.isSlideBackgroundColorEnable != tabStyle.isSlideBackgroundColorEnable) {
                    return false;
                }
                return this.isSlideBackgroundColorShow == tabStyle.isSlideBackgroundColorShow;
            }
        }
    }
}
