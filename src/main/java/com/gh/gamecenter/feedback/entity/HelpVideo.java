/*
 * Describes a help video entry that Gson reads: id, title, description, recommendType and an
 * optional nested Video with id, name, url, poster and length. Both classes are value types whose
 * equals, hashCode and toString cover every field, with copy and copy$default for building changed
 * instances. The outer video field is the only field allowed to be null. Its default is null
 * rather than an empty Video, so callers of getVideo must handle that case. Neither class has
 * setters.
 */
package com.gh.gamecenter.feedback.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelpVideo {
    @SerializedName("_id")
    @NotNull
    private final String id;
    @NotNull
    private final String title;
    @NotNull
    private final String description;
    /**
     * Read from and written to the JSON key "recommend_type".
     */
    @SerializedName("recommend_type")
    @NotNull
    private final String recommendType;
    /**
     * Stays null when the entry has no video; equals and hashCode treat null as a valid value.
     */
    @Nullable
    private final Video video;

    /**
     * No field here carries a SerializedName, so each JSON key must match its field name under
     * Gson's default naming: "id", "length", "name", "poster" and "url".
     */
    public static final class Video {
        @NotNull
        private final String id;
        /**
         * A primitive int, so it cannot be null, and the default-value constructor sets it to 0.
         */
        private final int length;
        @NotNull
        private final String name;
        @NotNull
        private final String poster;
        @NotNull
        private final String url;

        public Video() {
            // 31 sets the five bits 1 through 16, so the four strings become "" and length becomes
            // 0.
            this(null, null, null, null, 0, 31, null);
        }

        // Each set bit in mask keeps the video's current value for that argument
        public static Video copy$default(Video video, String id, String name, String url, String poster, int length, int mask, Object marker) {
            if ((mask & 1) != 0) {
                id = video.id;
            }
            if ((mask & 2) != 0) {
                name = video.name;
            }
            if ((mask & 4) != 0) {
                url = video.url;
            }
            if ((mask & 8) != 0) {
                poster = video.poster;
            }
            if ((mask & 16) != 0) {
                length = video.length;
            }
            // The argument order is id, name, url, poster, length, which differs from the field
            // declaration order; positional callers must follow this order.
            return video.copy(id, name, url, poster, length);
        }

        @NotNull
        public final String component1() {
            return this.id;
        }

        @NotNull
        public final String component2() {
            return this.name;
        }

        @NotNull
        public final String component3() {
            return this.url;
        }

        @NotNull
        public final String component4() {
            return this.poster;
        }

        public final int component5() {
            return this.length;
        }

        @NotNull
        public final Video copy(@NotNull String id, @NotNull String name, @NotNull String url, @NotNull String poster, int length) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(poster, "poster");
            return new Video(id, name, url, poster, length);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Video)) {
                return false;
            }
            Video video = (Video) obj;
            if (!Intrinsics.areEqual(this.id, video.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, video.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, video.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.poster, video.poster)) {
                return false;
            }
            // length is a primitive, so it is compared by value as the last check, after the four
            // strings.
            if (this.length == video.length) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // length is added directly as the last term. A Video whose strings are all "" and
            // whose length is 120 hashes to 120, since each empty string hashes to 0.
            return (((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.url.hashCode()) * 31) + this.poster.hashCode()) * 31) + this.length;
        }

        @Override
        @NotNull
        public String toString() {
            String id = this.id;
            String name = this.name;
            String url = this.url;
            String poster = this.poster;
            int length = this.length;
            return "Video(id=" + id + ", name=" + name + ", url=" + url + ", poster=" + poster + ", length=" + length + ")";
        }

        public Video(@NotNull String id, @NotNull String name, @NotNull String url, @NotNull String poster, int length) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(poster, "poster");
            this.id = id;
            this.name = name;
            this.url = url;
            this.poster = poster;
            this.length = length;
        }

        // Each set bit in mask replaces that argument with its default value
        public Video(String id, String name, String url, String poster, int length, int mask, DefaultConstructorMarker marker) {
            // For example, mask 16 keeps the four strings passed in and sets length to 0.
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? "" : poster, (mask & 16) != 0 ? 0 : length);
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        public final int getLength() {
            return this.length;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getPoster() {
            return this.poster;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }
    }

    public HelpVideo() {
        // 31 sets all five bits, giving four empty strings and a null video.
        this(null, null, null, null, null, 31, null);
    }

    // Each set bit in mask keeps the entity's current value for that argument
    public static HelpVideo copy$default(HelpVideo helpVideo, String id, String title, String description, String recommendType, Video video, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = helpVideo.id;
        }
        if ((mask & 2) != 0) {
            title = helpVideo.title;
        }
        if ((mask & 4) != 0) {
            description = helpVideo.description;
        }
        if ((mask & 8) != 0) {
            recommendType = helpVideo.recommendType;
        }
        if ((mask & 16) != 0) {
            video = helpVideo.video;
        }
        // When bit 16 is clear, a null video argument is passed through as null, so copy$default
        // can remove the video.
        return helpVideo.copy(id, title, description, recommendType, video);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.title;
    }

    @NotNull
    public final String component3() {
        return this.description;
    }

    @NotNull
    public final String component4() {
        return this.recommendType;
    }

    @Nullable
    public final Video component5() {
        return this.video;
    }

    @NotNull
    public final HelpVideo copy(@NotNull String id, @NotNull String title, @NotNull String description, @NotNull String recommendType, @Nullable Video video) {
        // video is not checked, so null is accepted here, as it is in the constructor.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        return new HelpVideo(id, title, description, recommendType, video);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpVideo)) {
            return false;
        }
        HelpVideo helpVideo = (HelpVideo) obj;
        if (!Intrinsics.areEqual(this.id, helpVideo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, helpVideo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, helpVideo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendType, helpVideo.recommendType)) {
            return false;
        }
        // areEqual handles null on either side: two null videos are equal, while null and any
        // Video are not.
        if (!Intrinsics.areEqual(this.video, helpVideo.video)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.recommendType.hashCode()) * 31;
        Video video = this.video;
        // A null video adds 0, the same as a Video whose fields all hash to 0. Such pairs share a
        // hash, yet equals still tells them apart.
        return hashCode + (video == null ? 0 : video.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        String id = this.id;
        String title = this.title;
        String description = this.description;
        String recommendType = this.recommendType;
        Video video = this.video;
        return "HelpVideo(id=" + id + ", title=" + title + ", description=" + description + ", recommendType=" + recommendType + ", video=" + video + ")";
    }

    public HelpVideo(@NotNull String id, @NotNull String title, @NotNull String description, @NotNull String recommendType, @Nullable Video video) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        this.id = id;
        this.title = title;
        this.description = description;
        this.recommendType = recommendType;
        this.video = video;
    }

    // Each set bit in mask replaces that argument with its default value
    public HelpVideo(String id, String title, String description, String recommendType, Video video, int mask, DefaultConstructorMarker marker) {
        // Bit 16 sets video to null, not to a new Video, unlike the string bits, which default to
        // "".
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? "" : recommendType, (mask & 16) != 0 ? null : video);
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getRecommendType() {
        return this.recommendType;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Video getVideo() {
        return this.video;
    }
}
