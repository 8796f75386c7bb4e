/*
 * Models one cover tab of a game detail page as a mutable value object that Gson can fill from
 * JSON: four required strings, a selection flag, an optional nested Video and an optional list of
 * Gallery images. The no-argument constructor gives Gson a starting object whose strings are ""
 * and whose video and gallery are null, so keys absent from the JSON keep those values. Video and
 * Gallery follow the same pattern as the outer class: null-checked constructors, a bitmask
 * constructor that fills defaults, a copy$default that keeps masked fields, and equals, hashCode
 * and toString over every field.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoverTabEntity {

    /**
     * Read from and written to the JSON key "_id"; required, so the constructor and setId reject
     * null.
     */
    @NotNull
    @SerializedName("_id")
    private String id;
    /**
     * Maps to the JSON key "game_id".
     */
    @NotNull
    @SerializedName("game_id")
    private String gameId;
    @NotNull
    private String name;
    @NotNull
    private String type;
    /**
     * Nested object under "video_link"; null when the JSON omits it or the entity was built
     * without one.
     */
    @Nullable
    @SerializedName("video_link")
    private Video video;
    /**
     * Images under "gallery_info"; the entity stores and hands out this exact list instance, with
     * no copy.
     */
    @Nullable
    @SerializedName("gallery_info")
    private List<Gallery> gallery;
    /**
     * Takes part in equals and hashCode, so toggling it changes both; an entity held in a
     * hash-based set or used as a map key must not be toggled while stored there.
     */
    private boolean select;


    /**
     * All four strings are checked before any field is assigned, so a null among them throws and
     * no entity is returned; video and gallery accept null.
     */
    public CoverTabEntity(@NotNull String id, @NotNull String gameId, @NotNull String name, @NotNull String type, boolean select, @Nullable Video video, @Nullable List<Gallery> gallery) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.gameId = gameId;
        this.name = name;
        this.type = type;
        this.select = select;
        this.video = video;
        this.gallery = gallery;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity and in its
     * equals and hashCode.
     */
    @Nullable
    public final List<Gallery> getGallery() {
        return gallery;
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final boolean getSelect() {
        return select;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @Nullable
    public final Video getVideo() {
        return video;
    }

    public final void setGallery(@Nullable List<Gallery> gallery) {
        this.gallery = gallery;
    }

    /**
     * Each String setter rejects null, naming the parameter "<set-?>" in the failure.
     */
    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setVideo(@Nullable Video video) {
        this.video = video;
    }

    /**
     * One image of the gallery list; width and height are kept as strings and no numeric parsing
     * happens here.
     */
    public static final class Gallery {

        @NotNull
        private String url;
        @NotNull
        private String width;
        @NotNull
        private String height;

        /**
         * Rejects null for every argument before storing any of them.
         */
        public Gallery(@NotNull String url, @NotNull String width, @NotNull String height) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(width, "width");
            Intrinsics.checkNotNullParameter(height, "height");
            this.url = url;
            this.width = width;
            this.height = height;
        }

        @NotNull
        public final String getHeight() {
            return height;
        }

        @NotNull
        public final String getUrl() {
            return url;
        }

        @NotNull
        public final String getWidth() {
            return width;
        }

        public final void setHeight(@NotNull String height) {
            Intrinsics.checkNotNullParameter(height, "<set-?>");
            this.height = height;
        }

        public final void setUrl(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            this.url = url;
        }

        public final void setWidth(@NotNull String width) {
            Intrinsics.checkNotNullParameter(width, "<set-?>");
            this.width = width;
        }

        /**
         * Bits 1, 2 and 4 of mask replace url, width and height with "".
         */
        public Gallery(String url, String width, String height, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? "" : width, (mask & 4) != 0 ? "" : height);
        }

        /**
         * Passes mask 7 (bits 1, 2 and 4), so all three nulls are replaced with "" before the main
         * constructor's null checks run.
         */
        public Gallery() {
            this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
        }

        /**
         * A set mask bit keeps this gallery's own field and a clear bit takes the argument; for
         * example mask 6 with url "a.png" yields Gallery("a.png", old width, old height). The
         * result always goes through copy, so a null left in an unmasked slot still fails its
         * checks.
         */
        public static Gallery copy$default(Gallery gallery, String url, String width, String height, int mask, Object marker) {
            if ((mask & 1) != 0) {
                url = gallery.url;
            }
            if ((mask & 2) != 0) {
                width = gallery.width;
            }
            if ((mask & 4) != 0) {
                height = gallery.height;
            }
            return gallery.copy(url, width, height);
        }

        /**
         * component1 to component3 return url, width and height in constructor order, for
         * positional destructuring.
         */
        @NotNull
        public final String component1() {
            return this.url;
        }

        @NotNull
        public final String component2() {
            return this.width;
        }

        @NotNull
        public final String component3() {
            return this.height;
        }

        /**
         * Builds a new Gallery and leaves the source unchanged.
         */
        @NotNull
        public final Gallery copy(@NotNull String url, @NotNull String width, @NotNull String height) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(width, "width");
            Intrinsics.checkNotNullParameter(height, "height");
            return new Gallery(url, width, height);
        }

        /**
         * Equal only when url, width and height all match by String.equals; Intrinsics.areEqual
         * also tolerates null fields.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Gallery)) {
                return false;
            }
            Gallery gallery = (Gallery) obj;
            if (!Intrinsics.areEqual(this.url, gallery.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.width, gallery.width)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.height, gallery.height)) {
                return false;
            }
            return true;
        }

        /**
         * Expands to url.hashCode()*961 + width.hashCode()*31 + height.hashCode(), wrapping on int
         * overflow, so equal galleries hash alike.
         */
        public int hashCode() {
            return (((this.url.hashCode() * 31) + this.width.hashCode()) * 31) + this.height.hashCode();
        }

        @NotNull
        public String toString() {
            return "Gallery(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ")";
        }
    }

    /**
     * Video attached to a cover tab, holding an id, poster, title and url, all required strings.
     */
    public final static class Video {

        /**
         * Gson accepts either "_id" or "video_id" when reading, and writes only "_id".
         */
        @SerializedName(value = "_id", alternate = {"video_id"})
        @NotNull
        private String videoId;
        @NotNull
        private String poster;
        @NotNull
        private String title;
        @NotNull
        private String url;

        /**
         * Checks all four arguments for null before assigning any.
         */
        public Video(@NotNull String videoId, @NotNull String poster, @NotNull String title, @NotNull String url) {
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter(poster, "poster");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            this.videoId = videoId;
            this.poster = poster;
            this.title = title;
            this.url = url;
        }

        @NotNull
        public final String getPoster() {
            return poster;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        @NotNull
        public final String getUrl() {
            return url;
        }

        @NotNull
        public final String getVideoId() {
            return videoId;
        }

        public final void setPoster(@NotNull String poster) {
            Intrinsics.checkNotNullParameter(poster, "<set-?>");
            this.poster = poster;
        }

        public final void setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final void setUrl(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            this.url = url;
        }

        public final void setVideoId(@NotNull String videoId) {
            Intrinsics.checkNotNullParameter(videoId, "<set-?>");
            this.videoId = videoId;
        }

        /**
         * Bits 1, 2, 4 and 8 of mask replace videoId, poster, title and url with "".
         */
        public Video(String videoId, String poster, String title, String url, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : videoId, (mask & 2) != 0 ? "" : poster, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : url);
        }

        /**
         * Mask 15 sets every bit, so all four fields start as "".
         */
        public Video() {
            this((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
        }

        /**
         * Same scheme as Gallery.copy$default with four bits: 1 videoId, 2 poster, 4 title, 8 url;
         * for example mask 14 keeps poster, title and url and takes only the passed videoId.
         */
        public static Video copy$default(Video video, String videoId, String poster, String title, String url, int mask, Object marker) {
            if ((mask & 1) != 0) {
                videoId = video.videoId;
            }
            if ((mask & 2) != 0) {
                poster = video.poster;
            }
            if ((mask & 4) != 0) {
                title = video.title;
            }
            if ((mask & 8) != 0) {
                url = video.url;
            }
            return video.copy(videoId, poster, title, url);
        }

        /**
         * component1 to component4 follow constructor order: videoId, poster, title, url.
         */
        @NotNull
        public final String component1() {
            return this.videoId;
        }

        @NotNull
        public final String component2() {
            return this.poster;
        }

        @NotNull
        public final String component3() {
            return this.title;
        }

        @NotNull
        public final String component4() {
            return this.url;
        }

        @NotNull
        public final Video copy(@NotNull String videoId, @NotNull String poster, @NotNull String title, @NotNull String url) {
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter(poster, "poster");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            return new Video(videoId, poster, title, url);
        }

        /**
         * Compares all four strings in declaration order and stops at the first mismatch.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Video)) {
                return false;
            }
            Video video = (Video) obj;
            if (!Intrinsics.areEqual(this.videoId, video.videoId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.poster, video.poster)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, video.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, video.url)) {
                return false;
            }
            return true;
        }

        /**
         * Equals videoId.hashCode()*29791 + poster.hashCode()*961 + title.hashCode()*31 +
         * url.hashCode() with int wraparound, 29791 being 31 cubed.
         */
        public int hashCode() {
            return (((((this.videoId.hashCode() * 31) + this.poster.hashCode()) * 31) + this.title.hashCode()) * 31) + this.url.hashCode();
        }

        @NotNull
        public String toString() {
            return "Video(videoId=" + this.videoId + ", poster=" + this.poster + ", title=" + this.title + ", url=" + this.url + ")";
        }
    }

    /**
     * Each set bit of mask swaps the matching argument for its default. Bit 1 is id, 2 is gameId, 4
     * is name and 8 is type, all defaulting to "". Bit 16 is select (false), 32 is video (null)
     * and 64 is gallery (null).
     */
    public CoverTabEntity(String id, String gameId, String name, String type, boolean select, Video video, List gallery, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : gameId, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : type, (mask & 16) != 0 ? false : select, (mask & 32) != 0 ? null : video, (mask & 64) != 0 ? null : gallery);
    }

    /**
     * Mask 127 sets all seven bits: the four strings become "", select false, and video and
     * gallery null.
     */
    public CoverTabEntity() {
        this((String) null, (String) null, (String) null, (String) null, false, (Video) null, (List) null, 127, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit keeps the source's own value for that field, and a clear bit takes the argument.
     * For example, mask = 111 (127 without bit 16) copies everything but select, which takes the passed value.
     */
    public static CoverTabEntity copy$default(CoverTabEntity coverTabEntity, String id, String gameId, String name, String type, boolean select, Video video, List gallery, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = coverTabEntity.id;
        }
        if ((mask & 2) != 0) {
            gameId = coverTabEntity.gameId;
        }
        if ((mask & 4) != 0) {
            name = coverTabEntity.name;
        }
        if ((mask & 8) != 0) {
            type = coverTabEntity.type;
        }
        if ((mask & 16) != 0) {
            select = coverTabEntity.select;
        }
        if ((mask & 32) != 0) {
            video = coverTabEntity.video;
        }
        if ((mask & 64) != 0) {
            gallery = coverTabEntity.gallery;
        }
        return coverTabEntity.copy(id, gameId, name, type, select, video, gallery);
    }

    /**
     * component1 through component7 mirror the constructor order id, gameId, name, type, select,
     * video, gallery; reordering the constructor would shift destructured values.
     */
    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.gameId;
    }

    @NotNull
    public final String component3() {
        return this.name;
    }

    @NotNull
    public final String component4() {
        return this.type;
    }

    public final boolean component5() {
        return this.select;
    }

    @Nullable
    public final Video component6() {
        return this.video;
    }

    @Nullable
    public final List<Gallery> component7() {
        return this.gallery;
    }

    /**
     * Returns a new entity with the given values; video and gallery are stored by reference, so a
     * copy made through copy$default shares the source's Video object and gallery list.
     */
    @NotNull
    public final CoverTabEntity copy(@NotNull String id, @NotNull String gameId, @NotNull String name, @NotNull String type, boolean select, @Nullable Video video, @Nullable List<Gallery> gallery) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        return new CoverTabEntity(id, gameId, name, type, select, video, gallery);
    }

    /**
     * Checks fields in declaration order; video uses Video.equals and gallery the list's own
     * equals, and Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverTabEntity)) {
            return false;
        }
        CoverTabEntity coverTabEntity = (CoverTabEntity) obj;
        if (!Intrinsics.areEqual(this.id, coverTabEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, coverTabEntity.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, coverTabEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, coverTabEntity.type)) {
            return false;
        }
        if (this.select != coverTabEntity.select) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, coverTabEntity.video)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gallery, coverTabEntity.gallery)) {
            return false;
        }
        return true;
    }

    /**
     * Nested 31-multiplier hash over all seven fields, with a null video or gallery adding 0.
     * Boolean.hashCode gives 1231 for true and 1237 for false, and that term is multiplied by 31
     * twice more, so flipping select alone shifts the hash by 6 * 961 = 5766.
     */
    public int hashCode() {
        return (((((((((((this.id.hashCode() * 31) + this.gameId.hashCode()) * 31) + this.name.hashCode()) * 31) + this.type.hashCode()) * 31) + Boolean.hashCode(this.select)) * 31) + (this.video == null ? 0 : this.video.hashCode())) * 31) + (this.gallery != null ? this.gallery.hashCode() : 0);
    }

    /**
     * Embeds the nested Video and gallery list through their own toString; a null one prints as
     * "null".
     */
    @NotNull
    public String toString() {
        return "CoverTabEntity(id=" + this.id + ", gameId=" + this.gameId + ", name=" + this.name + ", type=" + this.type + ", select=" + this.select + ", video=" + this.video + ", gallery=" + this.gallery + ")";
    }
}
