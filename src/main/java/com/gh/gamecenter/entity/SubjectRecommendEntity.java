/*
 * Holds one recommended-subject item read from JSON through Gson and passes it between Android
 * components as a Parcelable. It also gives value-style equality, hashing, copying and positional
 * accessors over its 22 properties. JSON keys are bound by @SerializedName, some with an alternate
 * key, while the later fields such as position, colors and offsetRatio are plain mutable state
 * changed through setters. writeToParcel and the nested Creator must write and read fields in the
 * same order and encoding. The constructors, copy, equals, hashCode and toString each list every
 * field, so adding a field means touching all of them.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class SubjectRecommendEntity implements Parcelable {
    /**
     * Android finds this static field by name when unparceling; it hands the work to the nested
     * Creator, whose read order mirrors writeToParcel.
     */
    @NotNull
    public static final Parcelable.Creator<SubjectRecommendEntity> CREATOR = new SubjectRecommendEntity.Creator();
    /**
     * Gson accepts either the key "link" or "link_id" for this field; text and type use the same
     * two-key scheme with "link_text" and "link_type".
     */
    @SerializedName(alternate = {"link_id"}, value = "link")
    @Nullable
    private String link;
    @Nullable
    @SerializedName("name_normal")
    private String nameNormal;
    @SerializedName(alternate = {"link_text"}, value = "text")
    @Nullable
    private String text;
    @Nullable
    private String icon;
    @Nullable
    private String name;
    @SerializedName(alternate = {"link_type"}, value = "type")
    @Nullable
    private String type;
    private boolean order;
    /**
     * Bound to the JSON key "default", which cannot be a Java field name because it is a keyword.
     */
    @SerializedName("default")
    private boolean default_;

    /**
     * Declared non-null, but Gson writes fields directly; when the key is missing, the empty
     * string set by the no-argument constructor stays in place.
     */
    @SerializedName("icon_select")
    @NotNull
    private String iconSelect;

    @SerializedName("icon_unselect")
    @NotNull
    private String iconUnselect;

    @SerializedName("js_code")
    @NotNull
    private String animationCode;

    /**
     * Kept non-null by every path shown: the default constructor substitutes a new Display, and
     * setDisplay and copy reject null.
     */
    @NotNull
    private Display display;

    @Nullable
    private String img;

    /**
     * Three-state value (null, true or false); the no-argument constructor starts it at false, and
     * the parcel format keeps null distinct from false.
     */
    @SerializedName("tab_show_img")
    @Nullable
    private Boolean showImgOnSelected;
    private int position;
    private boolean useLightStyle;
    private int primaryColor;
    private float offsetRatio;
    private int currentSelectColor;
    private boolean isTopViewShow;
    private boolean isSlideEmpty;

    /**
     * May stay null; it is written to and read from the parcel as a nested Parcelable.
     */
    @Nullable
    private ExposureEvent exposureEvent;

    /**
     * Stores every argument as given with no null checks, unlike copy, which checks the four
     * non-null parameters first.
     */
    public SubjectRecommendEntity(
            @Nullable String link,
            @Nullable String nameNormal,
            @Nullable String text,
            @Nullable String icon,
            @Nullable String name,
            @Nullable String type,
            boolean order,
            boolean default_,
            @NotNull String iconSelect,
            @NotNull String iconUnselect,
            @NotNull String animationCode,
            @NotNull Display display,
            @Nullable String img,
            @Nullable Boolean showImgOnSelected,
            int position,
            boolean useLightStyle,
            int primaryColor,
            float offsetRatio,
            int currentSelectColor,
            boolean isTopViewShow,
            boolean isSlideEmpty,
            @Nullable ExposureEvent exposureEvent) {
        this.link = link;
        this.nameNormal = nameNormal;
        this.text = text;
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.order = order;
        this.default_ = default_;
        this.iconSelect = iconSelect;
        this.iconUnselect = iconUnselect;
        this.animationCode = animationCode;
        this.display = display;
        this.img = img;
        this.showImgOnSelected = showImgOnSelected;
        this.position = position;
        this.useLightStyle = useLightStyle;
        this.primaryColor = primaryColor;
        this.offsetRatio = offsetRatio;
        this.currentSelectColor = currentSelectColor;
        this.isTopViewShow = isTopViewShow;
        this.isSlideEmpty = isSlideEmpty;
        this.exposureEvent = exposureEvent;
    }

    /**
     * Default-argument constructor: bit i of mask (value 1 << i) stands for the i-th parameter in
     * declaration order, and a set bit replaces the passed value with a default; marker is never
     * read. For example, mask 16384 (bit 14) ignores the passed position and uses -1, while every
     * other argument passes through unchanged.
     */
    public SubjectRecommendEntity(
            String link,
            String nameNormal,
            String text,
            String icon,
            String name,
            String type,
            boolean order,
            boolean default_,
            String iconSelect,
            String iconUnselect,
            String animationCode,
            Display display,
            String img,
            Boolean showImgOnSelected,
            int position,
            boolean useLightStyle,
            int primaryColor,
            float offsetRatio,
            int currentSelectColor,
            boolean isTopViewShow,
            boolean isSlideEmpty,
            ExposureEvent exposureEvent,
            int mask,
            DefaultConstructorMarker marker) {
        // Defaults are null for link through type and for exposureEvent, an empty string for
        // iconSelect, iconUnselect, animationCode and img, and false for the booleans except
        // isTopViewShow, which is true. showImgOnSelected gets Boolean.FALSE, position and
        // primaryColor get -1, and offsetRatio and currentSelectColor get 0. The tests written as
        // == 0 just swap the branches and mean the same thing.
        this(
                (mask & 1) != 0 ? null : link,
                (mask & 2) != 0 ? null : nameNormal,
                (mask & 4) != 0 ? null : text,
                (mask & 8) != 0 ? null : icon,
                (mask & 16) != 0 ? null : name,
                (mask & 32) == 0 ? type : null,
                (mask & 64) != 0 ? false : order,
                (mask & 128) != 0 ? false : default_,
                (mask & 256) != 0 ? "" : iconSelect,
                (mask & 512) != 0 ? "" : iconUnselect,
                (mask & 1024) != 0 ? "" : animationCode,
                (mask & 2048) != 0 ? new Display(null, null, null, null, 15, null) : display,
                (mask & 4096) == 0 ? img : "",
                (mask & 8192) != 0 ? Boolean.FALSE : showImgOnSelected,
                (mask & 16384) != 0 ? -1 : position,
                (32768 & mask) != 0 ? false : useLightStyle,
                (mask & 65536) == 0 ? primaryColor : -1,
                (mask & 131072) != 0 ? 0.0f : offsetRatio,
                (mask & 262144) != 0 ? 0 : currentSelectColor,
                (mask & 524288) != 0 ? true : isTopViewShow,
                (mask & 1048576) != 0 ? false : isSlideEmpty,
                (mask & 2097152) != 0 ? null : exposureEvent);
    }

    /**
     * 4194303 is 2^22 - 1, so all 22 bits are set and every argument becomes its default; the
     * nulls passed for non-null parameters never reach the fields. Gson uses a no-argument
     * constructor when one exists, so these defaults are what missing JSON keys leave behind.
     */
    public SubjectRecommendEntity() {
        this(null, null, null, null, null, null, false, false, null,
                null, null, null, null, null, 0, false, 0, 0f, 0,
                false, false, null, 4194303, null);
    }

    /**
     * Empty body; a call only forces class initialization, which runs the CREATOR assignment.
     */
    public static void preload() {
    }

    /**
     * Helper for default arguments of copy, using the same bit numbering as the mask constructor;
     * marker is not read. A set bit keeps entity's current value for that position, and a clear
     * bit takes the passed argument. For example, mask 2097151 (bits 0 to 20) with a new
     * exposureEvent yields a copy that differs only in exposureEvent.
     */
    public static SubjectRecommendEntity copyWithMask(SubjectRecommendEntity entity, String link, String nameNormal, String text, String icon, String name, String type, boolean order, boolean default_, String iconSelect, String iconUnselect, String animationCode, Display display, String img, Boolean showImgOnSelected, int position, boolean useLightStyle, int primaryColor, float offsetRatio, int currentSelectColor, boolean isTopViewShow, boolean isSlideEmpty, ExposureEvent exposureEvent, int mask, Object marker) {
        return entity.copy((mask & 1) != 0 ? entity.link : link, (mask & 2) != 0 ? entity.nameNormal : nameNormal, (mask & 4) != 0 ? entity.text : text, (mask & 8) != 0 ? entity.icon : icon, (mask & 16) != 0 ? entity.name : name, (mask & 32) != 0 ? entity.type : type, (mask & 64) != 0 ? entity.order : order, (mask & 128) != 0 ? entity.default_ : default_, (mask & 256) != 0 ? entity.iconSelect : iconSelect, (mask & 512) != 0 ? entity.iconUnselect : iconUnselect, (mask & 1024) != 0 ? entity.animationCode : animationCode, (mask & 2048) != 0 ? entity.display : display, (mask & 4096) != 0 ? entity.img : img, (mask & 8192) != 0 ? entity.showImgOnSelected : showImgOnSelected, (mask & 16384) != 0 ? entity.position : position, (32768 & mask) != 0 ? entity.useLightStyle : useLightStyle, (mask & 65536) != 0 ? entity.primaryColor : primaryColor, (mask & 131072) != 0 ? entity.offsetRatio : offsetRatio, (mask & 262144) != 0 ? entity.currentSelectColor : currentSelectColor, (mask & 524288) != 0 ? entity.isTopViewShow : isTopViewShow, (mask & 1048576) != 0 ? entity.isSlideEmpty : isSlideEmpty, (mask & 2097152) != 0 ? entity.exposureEvent : exposureEvent);
    }

    public final @Nullable String getLink() {
        return this.link;
    }

    public final @NotNull String getIconUnselect() {
        return this.iconUnselect;
    }

    public final @NotNull String getAnimationCode() {
        return this.animationCode;
    }

    public final @NotNull Display getDisplay() {
        return this.display;
    }

    /**
     * Throws instead of storing null, which keeps display non-null; setIconSelect, setIconUnselect
     * and setAnimationCode guard their fields the same way.
     */
    public final void setDisplay(@NotNull Display display) {
        Intrinsics.checkNotNullParameter(display, "<set-?>");
        this.display = display;
    }

    public final @Nullable String getImg() {
        return this.img;
    }

    public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
        this.exposureEvent = exposureEvent;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    /**
     * Reports no special parcel contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final void setIconSelect(@NotNull String iconSelect) {
        Intrinsics.checkNotNullParameter(iconSelect, "<set-?>");
        this.iconSelect = iconSelect;
    }

    public final void setIconUnselect(@NotNull String iconUnselect) {
        Intrinsics.checkNotNullParameter(iconUnselect, "<set-?>");
        this.iconUnselect = iconUnselect;
    }

    public final void setImg(@Nullable String img) {
        this.img = img;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNameNormal(@Nullable String nameNormal) {
        this.nameNormal = nameNormal;
    }

    public final void setOffsetRatio(float offsetRatio) {
        this.offsetRatio = offsetRatio;
    }

    public final void setOrder(boolean order) {
        this.order = order;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Maps the type code to a fixed Chinese label by exact, case-sensitive match, e.g. "column"
     * gives "专题". A null type or any unlisted code, such as "COLUMN", yields the empty string
     * rather than null.
     */
    public final @NotNull String getTypeLabel() {
        String type = this.type;
        if (type != null) {
            switch (type) {
                case "community":
                    return "论坛";
                case "column":
                    return "专题";
                case "server":
                    return "开服表";
                case "column_test":
                    return "开测表";
                case "column_collection":
                    return "专题合集";
                case "web":
                    return "web链接";
                case "common_collection":
                    return "通用内容合集";
                case "video_stream":
                    return "视频信息流";
                case "block":
                    return "版块";
                case "game_list":
                    return "游戏单广场";
                case "top_game_comment":
                    return "安利墙";
                case "explore_column":
                    return "发现页";
                case "category_v2":
                    return "新分类2.0";
            }
        }
        return "";
    }

    public final void setShowImgOnSelected(@Nullable Boolean showImgOnSelected) {
        this.showImgOnSelected = showImgOnSelected;
    }

    public final void setSlideEmpty(boolean isSlideEmpty) {
        this.isSlideEmpty = isSlideEmpty;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setTopViewShow(boolean isTopViewShow) {
        this.isTopViewShow = isTopViewShow;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setUseLightStyle(boolean useLightStyle) {
        this.useLightStyle = useLightStyle;
    }

    public final @Nullable String getName() {
        return this.name;
    }

    public final float getOffsetRatio() {
        return this.offsetRatio;
    }

    public final boolean getOrder() {
        return this.order;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    public final @Nullable Boolean getShowImgOnSelected() {
        return this.showImgOnSelected;
    }

    public final @Nullable String getText() {
        return this.text;
    }

    public final @Nullable String getType() {
        return this.type;
    }

    public final boolean getUseLightStyle() {
        return this.useLightStyle;
    }

    public final int getCurrentSelectColor() {
        return this.currentSelectColor;
    }

    public final @Nullable String getNameNormal() {
        return this.nameNormal;
    }

    public final boolean isTopViewShow() {
        return this.isTopViewShow;
    }

    public final boolean isSlideEmpty() {
        return this.isSlideEmpty;
    }

    public final void setAnimationCode(@NotNull String animationCode) {
        Intrinsics.checkNotNullParameter(animationCode, "<set-?>");
        this.animationCode = animationCode;
    }

    public final void setCurrentSelectColor(int currentSelectColor) {
        this.currentSelectColor = currentSelectColor;
    }

    public final @Nullable ExposureEvent getExposureEvent() {
        return this.exposureEvent;
    }

    public final @Nullable String getIcon() {
        return this.icon;
    }

    public final void setDefault(boolean default_) {
        this.default_ = default_;
    }

    public final boolean isDefault() {
        return this.default_;
    }

    public final @NotNull String getIconSelect() {
        return this.iconSelect;
    }

    /**
     * Field order and encoding here must match createFromParcel exactly: booleans go out as int 1
     * or 0, strings may be null, and display and exposureEvent are nested Parcelables.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.link);
        parcel.writeString(this.nameNormal);
        parcel.writeString(this.text);
        parcel.writeString(this.icon);
        parcel.writeString(this.name);
        parcel.writeString(this.type);
        parcel.writeInt(this.order ? 1 : 0);
        parcel.writeInt(this.default_ ? 1 : 0);
        parcel.writeString(this.iconSelect);
        parcel.writeString(this.iconUnselect);
        parcel.writeString(this.animationCode);
        parcel.writeParcelable(this.display, flags);
        parcel.writeString(this.img);
        // showImgOnSelected is written as a presence flag plus a value: null writes a single 0,
        // true writes 1 then 1, and false writes 1 then 0, so the reader takes one or two ints.
        Boolean showImg = this.showImgOnSelected;
        int showImgValue;
        if (showImg == null) {
            showImgValue = 0;
        } else {
            parcel.writeInt(1);
            showImgValue = showImg.booleanValue() ? 1 : 0;
        }
        parcel.writeInt(showImgValue);
        parcel.writeInt(this.position);
        parcel.writeInt(this.useLightStyle ? 1 : 0);
        parcel.writeInt(this.primaryColor);
        parcel.writeFloat(this.offsetRatio);
        parcel.writeInt(this.currentSelectColor);
        parcel.writeInt(this.isTopViewShow ? 1 : 0);
        parcel.writeInt(this.isSlideEmpty ? 1 : 0);
        parcel.writeParcelable(this.exposureEvent, flags);
    }

    /**
     * Builds a new instance from the given values after checking the four non-null parameters, so
     * a null there throws before anything is built. The display and exposureEvent references are
     * shared with the caller, not duplicated.
     */
    public final @NotNull SubjectRecommendEntity copy(
            @Nullable String link,
            @Nullable String nameNormal,
            @Nullable String text,
            @Nullable String icon,
            @Nullable String name,
            @Nullable String type,
            boolean order,
            boolean default_,
            @NotNull String iconSelect,
            @NotNull String iconUnselect,
            @NotNull String animationCode,
            @NotNull Display display,
            @Nullable String img,
            @Nullable Boolean showImgOnSelected,
            int position,
            boolean useLightStyle,
            int primaryColor,
            float offsetRatio,
            int currentSelectColor,
            boolean isTopViewShow,
            boolean isSlideEmpty,
            @Nullable ExposureEvent exposureEvent) {
        Intrinsics.checkNotNullParameter(iconSelect, "iconSelect");
        Intrinsics.checkNotNullParameter(iconUnselect, "iconUnselect");
        Intrinsics.checkNotNullParameter(animationCode, "animationCode");
        Intrinsics.checkNotNullParameter(display, "display");
        return new SubjectRecommendEntity(link, nameNormal, text, icon, name, type, order, default_, iconSelect, iconUnselect, animationCode, display, img, showImgOnSelected, position, useLightStyle, primaryColor, offsetRatio, currentSelectColor, isTopViewShow, isSlideEmpty, exposureEvent);
    }

    /**
     * componentN returns the N-th constructor parameter, so component1 is link and component22 is
     * exposureEvent; these back positional destructuring.
     */
    public final @Nullable String component1() {
        return this.link;
    }

    public final @NotNull String component10() {
        return this.iconUnselect;
    }

    public final @NotNull String component11() {
        return this.animationCode;
    }

    public final @NotNull Display component12() {
        return this.display;
    }

    public final @Nullable String component13() {
        return this.img;
    }

    public final @Nullable Boolean component14() {
        return this.showImgOnSelected;
    }

    public final int component15() {
        return this.position;
    }

    public final boolean component16() {
        return this.useLightStyle;
    }

    public final int component17() {
        return this.primaryColor;
    }

    public final float component18() {
        return this.offsetRatio;
    }

    public final int component19() {
        return this.currentSelectColor;
    }

    public final @Nullable String component2() {
        return this.nameNormal;
    }

    public final boolean component20() {
        return this.isTopViewShow;
    }

    public final boolean component21() {
        return this.isSlideEmpty;
    }

    public final @Nullable ExposureEvent component22() {
        return this.exposureEvent;
    }

    public final @Nullable String component3() {
        return this.text;
    }

    public final @Nullable String component4() {
        return this.icon;
    }

    public final @Nullable String component5() {
        return this.name;
    }

    public final @Nullable String component6() {
        return this.type;
    }

    public final boolean component7() {
        return this.order;
    }

    public final boolean component8() {
        return this.default_;
    }

    public final @NotNull String component9() {
        return this.iconSelect;
    }

    /**
     * Value equality over all 22 fields: references use null-safe equals, and offsetRatio uses
     * Float.compare, so NaN equals NaN but 0.0f differs from -0.0f.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectRecommendEntity)) {
            return false;
        }
        SubjectRecommendEntity other = (SubjectRecommendEntity) obj;
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameNormal, other.nameNormal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        if (this.default_ != other.default_) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconSelect, other.iconSelect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUnselect, other.iconUnselect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animationCode, other.animationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, other.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.img, other.img)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showImgOnSelected, other.showImgOnSelected)) {
            return false;
        }
        if (this.position != other.position) {
            return false;
        }
        if (this.useLightStyle != other.useLightStyle) {
            return false;
        }
        if (this.primaryColor != other.primaryColor) {
            return false;
        }
        if (Float.compare(this.offsetRatio, other.offsetRatio) != 0) {
            return false;
        }
        if (this.currentSelectColor != other.currentSelectColor) {
            return false;
        }
        if (this.isTopViewShow != other.isTopViewShow) {
            return false;
        }
        if (this.isSlideEmpty != other.isSlideEmpty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exposureEvent, other.exposureEvent)) {
            return false;
        }
        return true;
    }

    /**
     * Multiply-by-31 fold over the fields in declaration order, using 0 for null references and
     * floatToIntBits for offsetRatio, which stays consistent with equals' use of Float.compare.
     */
    @Override
    public int hashCode() {
        String link = this.link;
        int nullHash = 0;
        // With link "a" (hash 97) this is 97 * 31 = 3007; a null link gives 0.
        int upToLink = (link == null ? 0 : link.hashCode()) * 31;
        String nameNormal = this.nameNormal;
        int upToNameNormal = (upToLink + (nameNormal == null ? 0 : nameNormal.hashCode())) * 31;
        String text = this.text;
        int upToText = (upToNameNormal + (text == null ? 0 : text.hashCode())) * 31;
        String icon = this.icon;
        int upToIcon = (upToText + (icon == null ? 0 : icon.hashCode())) * 31;
        String name = this.name;
        int upToName = (upToIcon + (name == null ? 0 : name.hashCode())) * 31;
        String type = this.type;
        // Assumes iconSelect, iconUnselect, animationCode and display are non-null, since they are
        // dereferenced directly.
        int upToDisplay = (((((((((((((upToName + (type == null ? 0 : type.hashCode())) * 31) + Boolean.hashCode(this.order)) * 31) + Boolean.hashCode(this.default_)) * 31) + this.iconSelect.hashCode()) * 31) + this.iconUnselect.hashCode()) * 31) + this.animationCode.hashCode()) * 31) + this.display.hashCode()) * 31;
        String img = this.img;
        int upToImg = (upToDisplay + (img == null ? 0 : img.hashCode())) * 31;
        Boolean showImg = this.showImgOnSelected;
        int upToSlideEmpty = (((((((((((((((upToImg + (showImg == null ? 0 : showImg.hashCode())) * 31) + this.position) * 31) + Boolean.hashCode(this.useLightStyle)) * 31) + this.primaryColor) * 31) + Float.floatToIntBits(this.offsetRatio)) * 31) + this.currentSelectColor) * 31) + Boolean.hashCode(this.isTopViewShow)) * 31) + Boolean.hashCode(this.isSlideEmpty)) * 31;
        ExposureEvent exposure = this.exposureEvent;
        return upToSlideEmpty + (exposure != null ? exposure.hashCode() : nullHash);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints default_ under the label "default", matching its JSON key.
        return "SubjectRecommendEntity(link=" + this.link + ", nameNormal=" + this.nameNormal + ", text=" + this.text + ", icon=" + this.icon + ", name=" + this.name + ", type=" + this.type + ", order=" + this.order + ", default=" + this.default_ + ", iconSelect=" + this.iconSelect + ", iconUnselect=" + this.iconUnselect + ", animationCode=" + this.animationCode + ", display=" + this.display + ", img=" + this.img + ", showImgOnSelected=" + this.showImgOnSelected + ", position=" + this.position + ", useLightStyle=" + this.useLightStyle + ", primaryColor=" + this.primaryColor + ", offsetRatio=" + this.offsetRatio + ", currentSelectColor=" + this.currentSelectColor + ", isTopViewShow=" + this.isTopViewShow + ", isSlideEmpty=" + this.isSlideEmpty + ", exposureEvent=" + this.exposureEvent + ")";
    }

    /**
     * Factory that rebuilds instances from a Parcel and allocates typed arrays.
     */
    public static final class Creator implements Parcelable.Creator<SubjectRecommendEntity> {
        @Override
        @NotNull
        public final SubjectRecommendEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads happen right in the constructor argument list, which works because Java
            // evaluates arguments left to right in the same order writeToParcel wrote them. The
            // showImgOnSelected argument takes one int, or two when the first is non-zero. Nested
            // Parcelables are loaded with this class's class loader.
            return new SubjectRecommendEntity(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(),
                    (Display) parcel.readParcelable(SubjectRecommendEntity.class.getClassLoader()), parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt(),
                    parcel.readInt() != 0, parcel.readInt(), parcel.readFloat(), parcel.readInt(),
                    parcel.readInt() != 0, parcel.readInt() != 0,
                    (ExposureEvent) parcel.readParcelable(SubjectRecommendEntity.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final SubjectRecommendEntity[] newArray(int size) {
            // Array elements start as null.
            return new SubjectRecommendEntity[size];
        }
    }
}
