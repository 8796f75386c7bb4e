/*
 * Models one linked entry as immutable values filled by Gson from JSON: title, img, imgScale and
 * text strings, plus an optional ComponentIcon and an optional LinkEntity. Default constructors
 * and copy$default use bit masks to choose which arguments are replaced by defaults or by an
 * existing instance's values. Both then go through a constructor that rejects null for the four
 * string fields. The nested ComponentIcon follows the same pattern with three strings.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailLink {
    /**
     * The only nested object built from this JSON; a null value hashes to 0 and prints as null.
     */
    @SerializedName("component_icon")
    @Nullable
    private final ComponentIcon componentIcon;
    /**
     * Fields without SerializedName, such as this one, link, text and title, are read by Gson from
     * keys of the same name under its default naming.
     */
    @NotNull
    private final String img;
    @SerializedName("img_scale")
    @NotNull
    private final String imgScale;
    @Nullable
    private final LinkEntity link;
    @NotNull
    private final String text;
    @NotNull
    private final String title;

    // Arguments whose bit is set in mask are taken from the given link.
    public static GameDetailLink copy$default(GameDetailLink gameDetailLink, String title, ComponentIcon componentIcon, String img, String imgScale, String text, LinkEntity linkEntity, int mask, Object unused) {
        // Bits follow constructor parameter order: 1 title, 2 componentIcon, 4 img, 8 imgScale, 16
        // text, 32 link. Example: mask 48 keeps text and link from gameDetailLink and takes the
        // other four from the arguments.
        if ((mask & 1) != 0) {
            title = gameDetailLink.title;
        }
        if ((mask & 2) != 0) {
            componentIcon = gameDetailLink.componentIcon;
        }
        if ((mask & 4) != 0) {
            img = gameDetailLink.img;
        }
        if ((mask & 8) != 0) {
            imgScale = gameDetailLink.imgScale;
        }
        if ((mask & 16) != 0) {
            text = gameDetailLink.text;
        }
        if ((mask & 32) != 0) {
            linkEntity = gameDetailLink.link;
        }
        // copy re-checks the four strings, so a null passed with its bit clear still throws.
        return gameDetailLink.copy(title, componentIcon, img, imgScale, text, linkEntity);
    }

    /**
     * The ...Value getters return the same fields as the plain getters below.
     */
    @NotNull
    public final String getTitleValue() {
        return this.title;
    }

    @Nullable
    public final ComponentIcon getComponentIconValue() {
        return this.componentIcon;
    }

    @NotNull
    public final String getImgValue() {
        return this.img;
    }

    @NotNull
    public final String getImgScaleValue() {
        return this.imgScale;
    }

    @NotNull
    public final String getTextValue() {
        return this.text;
    }

    @Nullable
    public final LinkEntity getLinkValue() {
        return this.link;
    }

    public GameDetailLink() {
        // 63 is 1+2+4+8+16+32, so every bit is set. All six nulls become defaults: four empty
        // strings and two nulls.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Only title, img, imgScale and text are checked; componentIcon and linkEntity may be null and
     * are stored as given.
     */
    public GameDetailLink(@NotNull String title, @Nullable ComponentIcon componentIcon, @NotNull String img, @NotNull String imgScale, @NotNull String text, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(imgScale, "imgScale");
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = title;
        this.componentIcon = componentIcon;
        this.img = img;
        this.imgScale = imgScale;
        this.text = text;
        this.link = linkEntity;
    }

    @Nullable
    public final ComponentIcon getComponentIcon() {
        return this.componentIcon;
    }

    @NotNull
    public final String getImg() {
        return this.img;
    }

    @NotNull
    public final String getImgScale() {
        return this.imgScale;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public GameDetailLink(String title, ComponentIcon componentIcon, String img, String imgScale, String text, LinkEntity linkEntity, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 34 (bits 2 and 32) sets componentIcon and link to null while keeping the
        // four passed strings.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? null : componentIcon, (mask & 4) != 0 ? "" : img, (mask & 8) != 0 ? "" : imgScale, (mask & 16) != 0 ? "" : text, (mask & 32) != 0 ? null : linkEntity);
    }

    /**
     * Returns a new object; componentIcon and link are shared by reference with this one.
     */
    @NotNull
    public final GameDetailLink copy(@NotNull String title, @Nullable ComponentIcon componentIcon, @NotNull String img, @NotNull String imgScale, @NotNull String text, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(imgScale, "imgScale");
        Intrinsics.checkNotNullParameter(text, "text");
        return new GameDetailLink(title, componentIcon, img, imgScale, text, linkEntity);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailLink)) {
            return false;
        }
        GameDetailLink gameDetailLink = (GameDetailLink) other;
        // Compares all six fields in order through Intrinsics.areEqual, which matches two nulls
        // and otherwise calls equals, so a null icon or link equals only another null.
        return Intrinsics.areEqual(this.title, gameDetailLink.title) && Intrinsics.areEqual(this.componentIcon, gameDetailLink.componentIcon) && Intrinsics.areEqual(this.img, gameDetailLink.img) && Intrinsics.areEqual(this.imgScale, gameDetailLink.imgScale) && Intrinsics.areEqual(this.text, gameDetailLink.text) && Intrinsics.areEqual(this.link, gameDetailLink.link);
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        ComponentIcon componentIcon = this.componentIcon;
        int linkHash = 0;
        // Continues the 31-based fold through img, imgScale and text, leaving the last slot for
        // the link term; a null componentIcon adds 0 at its step.
        int result = (((((((hashCode + (componentIcon == null ? 0 : componentIcon.hashCode())) * 31) + this.img.hashCode()) * 31) + this.imgScale.hashCode()) * 31) + this.text.hashCode()) * 31;
        LinkEntity linkEntity = this.link;
        if (linkEntity != null) {
            linkHash = linkEntity.hashCode();
        }
        // Adds the link's hash, or 0 when the link is null, completing a fold in the same field
        // order as equals.
        return result + linkHash;
    }

    @Override
    @NotNull
    public String toString() {
        String title = this.title;
        ComponentIcon componentIcon = this.componentIcon;
        String img = this.img;
        String imgScale = this.imgScale;
        String text = this.text;
        LinkEntity linkEntity = this.link;
        return "GameDetailLink(title=" + title + ", componentIcon=" + componentIcon + ", img=" + img + ", imgScale=" + imgScale + ", text=" + text + ", link=" + linkEntity + ")";
    }

    /**
     * Three non-null strings; only id is read from a key that differs from its name, _id.
     */
    public static final class ComponentIcon {
        @SerializedName("_id")
        @NotNull
        private final String id;
        @NotNull
        private final String icon;
        @NotNull
        private final String name;

        // Arguments whose bit is set in mask are taken from the given icon.
        public static ComponentIcon copy$default(ComponentIcon componentIcon, String id, String name, String icon, int mask, Object unused) {
            // Bits: 1 id, 2 name, 4 icon. Example: mask 3 takes id and name from componentIcon and
            // icon from the argument.
            if ((mask & 1) != 0) {
                id = componentIcon.id;
            }
            if ((mask & 2) != 0) {
                name = componentIcon.name;
            }
            if ((mask & 4) != 0) {
                icon = componentIcon.icon;
            }
            return componentIcon.copy(id, name, icon);
        }

        @NotNull
        public final String getIdValue() {
            return this.id;
        }

        @NotNull
        public final String getNameValue() {
            return this.name;
        }

        @NotNull
        public final String getIconValue() {
            return this.icon;
        }

        public ComponentIcon() {
            // Mask 7 sets all three bits, so each field becomes an empty string.
            this(null, null, null, 7, null);
        }

        /**
         * Rejects null for each argument, so hashCode can call hashCode on every field without a
         * null check.
         */
        public ComponentIcon(@NotNull String id, @NotNull String name, @NotNull String icon) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.name = name;
            this.icon = icon;
        }

        @NotNull
        public final String getIcon() {
            return this.icon;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        // Arguments whose bit is set in mask fall back to an empty string.
        public ComponentIcon(String id, String name, String icon, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 4 sets only icon to an empty string and keeps the passed id and name.
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : icon);
        }

        @NotNull
        public final ComponentIcon copy(@NotNull String id, @NotNull String name, @NotNull String icon) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            return new ComponentIcon(id, name, icon);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ComponentIcon)) {
                return false;
            }
            ComponentIcon componentIcon = (ComponentIcon) other;
            return Intrinsics.areEqual(this.id, componentIcon.id) && Intrinsics.areEqual(this.name, componentIcon.name) && Intrinsics.areEqual(this.icon, componentIcon.icon);
        }

        @Override
        public int hashCode() {
            // Uses the same field order as equals: id, name, icon, each step multiplied by 31.
            return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.icon.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            String id = this.id;
            String name = this.name;
            String icon = this.icon;
            return "ComponentIcon(id=" + id + ", name=" + name + ", icon=" + icon + ")";
        }
    }
}
