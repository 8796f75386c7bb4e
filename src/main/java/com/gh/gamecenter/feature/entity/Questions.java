/*
 * Holds one question record with its title, community name, answer count, description, videos,
 * images, image infos, time, a MeEntity and a Count. Gson reads it from JSON through the
 * SerializedName keys, and Android passes it between components as a Parcelable. writeToParcel
 * writes the properties in a fixed order and Creator.createFromParcel reads them back in exactly
 * that order, so the two must change together. copy, copy$default and the componentN accessors
 * give value-style access, and equals, hashCode and toString cover all eleven properties. Most
 * properties have setters, but time and count are fixed once the object is built.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import annotations2.SyncedField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Questions implements Parcelable {

    /**
     * Mapped from the JSON key answer_count. It can change through setAnswerCount and takes part
     * in equals and hashCode.
     */
    @SerializedName("answer_count")
    @SyncedField(syncNames = "ANSWER_COUNT")
    private int answerCount;

    @SerializedName("community_name")
    @Nullable
    private String communityName;

    /**
     * Final with no setter, so only the constructors and copy choose it. The defaulting
     * constructor builds a fresh Count when its mask bit is set.
     */
    @NotNull
    private final Count count;

    @Nullable
    private String description;

    /**
     * Read from the JSON key _id and written first to a parcel.
     */
    @SerializedName("_id")
    @NotNull
    private String id;

    @SerializedName("images_info")
    @NotNull
    private ArrayList<ImageInfo> imagesInfo;

    /**
     * Stored by reference: the constructor, copy and setVideos keep the caller's list, so later
     * edits to that list show through this object.
     */
    @NotNull
    private List<CommunityVideoEntity> videos;

    @NotNull
    private ArrayList<String> images;

    @NotNull
    private MeEntity me;

    @NotNull
    public static final Parcelable.Creator<Questions> CREATOR = new Creator();

    @Nullable
    private String title;

    /**
     * Final and without a setter. In a parcel it sits after the image infos and before me.
     */
    private final long time;

    public static final class Creator implements Parcelable.Creator<Questions> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Questions createFromParcel(@NotNull Parcel parcel) {
            // Reads must follow the exact order of writeToParcel: id, title, communityName,
            // answerCount, description, videos, images, imagesInfo, time, me, count. Any mismatch
            // shifts every later value.
            String id = parcel.readString();
            String title = parcel.readString();
            String communityName = parcel.readString();
            int answerCount = parcel.readInt();
            String description = parcel.readString();
            int videoCount = parcel.readInt();
            // The list is prefixed with its size, and each element is read by
            // CommunityVideoEntity's own creator. A size of 0 skips the loop and yields an empty
            // list.
            ArrayList videos = new ArrayList(videoCount);
            for (int index = 0; index != videoCount; index++) {
                videos.add(CommunityVideoEntity.CREATOR.createFromParcel(parcel));
            }
            // Pairs with writeStringList in writeToParcel.
            ArrayList<String> images = parcel.createStringArrayList();
            int imageInfoCount = parcel.readInt();
            ArrayList imagesInfo = new ArrayList(imageInfoCount);
            for (int index = 0; index != imageInfoCount; index++) {
                imagesInfo.add(ImageInfo.CREATOR.createFromParcel(parcel));
            }
            // Java evaluates arguments left to right, so the long time is read before me, and me
            // before count, matching the last three writes.
            return new Questions(id, title, communityName, answerCount, description, videos, images, imagesInfo, parcel.readLong(), MeEntity.CREATOR.createFromParcel(parcel), Count.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Questions[] newArray(int size) {
            return new Questions[size];
        }
    }

    /**
     * Assigns every argument directly, with no copying or checks.
     */
    public Questions(@NotNull String id, @Nullable String title, @Nullable String communityName, int answerCount, @Nullable String description, @NotNull List<CommunityVideoEntity> videos, @NotNull ArrayList<String> images, @NotNull ArrayList<ImageInfo> imagesInfo, long time, @NotNull MeEntity me, @NotNull Count count) {
        this.id = id;
        this.title = title;
        this.communityName = communityName;
        this.answerCount = answerCount;
        this.description = description;
        this.videos = videos;
        this.images = images;
        this.imagesInfo = imagesInfo;
        this.time = time;
        this.me = me;
        this.count = count;
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static Questions copy$default(Questions questions, String id, String title, String communityName, int answerCount, String description, List videos, ArrayList images, ArrayList imagesInfo, long time, MeEntity me, Count count, int mask, Object marker) {
        // For example, mask 6 sets bits 2 and 4, so title and communityName come from questions
        // while the other nine values come from the arguments.
        return questions.copy((mask & 1) != 0 ? questions.id : id, (mask & 2) != 0 ? questions.title : title, (mask & 4) != 0 ? questions.communityName : communityName, (mask & 8) != 0 ? questions.answerCount : answerCount, (mask & 16) != 0 ? questions.description : description, (mask & 32) != 0 ? questions.videos : videos, (mask & 64) != 0 ? questions.images : images, (mask & 128) != 0 ? questions.imagesInfo : imagesInfo, (mask & 256) != 0 ? questions.time : time, (mask & 512) != 0 ? questions.me : me, (mask & 1024) != 0 ? questions.count : count);
    }

    /**
     * component1 through component11 return the properties in constructor order, so component9 is
     * time and component11 is count.
     */
    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final MeEntity component10() {
        return this.me;
    }

    @NotNull
    public final Count component11() {
        return this.count;
    }

    @Nullable
    public final String component2() {
        return this.title;
    }

    @Nullable
    public final String component3() {
        return this.communityName;
    }

    public final int component4() {
        return this.answerCount;
    }

    @Nullable
    public final String component5() {
        return this.description;
    }

    @NotNull
    public final List<CommunityVideoEntity> component6() {
        return this.videos;
    }

    @NotNull
    public final ArrayList<String> component7() {
        return this.images;
    }

    @NotNull
    public final ArrayList<ImageInfo> component8() {
        return this.imagesInfo;
    }

    public final long component9() {
        return this.time;
    }

    @NotNull
    public final Questions copy(@NotNull String id, @Nullable String title, @Nullable String communityName, int answerCount, @Nullable String description, @NotNull List<CommunityVideoEntity> videos, @NotNull ArrayList<String> images, @NotNull ArrayList<ImageInfo> imagesInfo, long time, @NotNull MeEntity me, @NotNull Count count) {
        // Builds a shallow copy: the new object shares the same list, MeEntity and Count instances
        // that were passed in.
        return new Questions(id, title, communityName, answerCount, description, videos, images, imagesInfo, time, me, count);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 to report no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Questions)) {
            return false;
        }
        Questions questions = (Questions) other;
        // Compares all eleven properties. Intrinsics.areEqual treats two nulls as equal, and the
        // lists compare element by element through their own equals.
        return Intrinsics.areEqual(this.id, questions.id) && Intrinsics.areEqual(this.title, questions.title) && Intrinsics.areEqual(this.communityName, questions.communityName) && this.answerCount == questions.answerCount && Intrinsics.areEqual(this.description, questions.description) && Intrinsics.areEqual(this.videos, questions.videos) && Intrinsics.areEqual(this.images, questions.images) && Intrinsics.areEqual(this.imagesInfo, questions.imagesInfo) && this.time == questions.time && Intrinsics.areEqual(this.me, questions.me) && Intrinsics.areEqual(this.count, questions.count);
    }

    public final int getAnswerCount() {
        return this.answerCount;
    }

    @Nullable
    public final String getCommunityName() {
        return this.communityName;
    }

    @NotNull
    public final Count getCount() {
        return this.count;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final ArrayList<String> getImages() {
        return this.images;
    }

    @NotNull
    public final ArrayList<ImageInfo> getImagesInfo() {
        return this.imagesInfo;
    }

    @NotNull
    public final MeEntity getMe() {
        return this.me;
    }

    public final long getTime() {
        return this.time;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final List<CommunityVideoEntity> getVideos() {
        return this.videos;
    }

    @Override
    public int hashCode() {
        // Combines the same eleven properties as equals in a base-31 polynomial, with a null
        // string contributing 0, so objects equal under equals produce equal hashes.
        int hashCode = this.id.hashCode() * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String communityName = this.communityName;
        int hashCode3 = (((hashCode2 + (communityName == null ? 0 : communityName.hashCode())) * 31) + this.answerCount) * 31;
        String description = this.description;
        return ((((((((((((hashCode3 + (description != null ? description.hashCode() : 0)) * 31) + this.videos.hashCode()) * 31) + this.images.hashCode()) * 31) + this.imagesInfo.hashCode()) * 31) + Long.hashCode(this.time)) * 31) + this.me.hashCode()) * 31) + this.count.hashCode();
    }

    /**
     * Setters change values that feed equals and hashCode, so an instance held in a hash-based
     * collection hashes differently after a setter call.
     */
    public final void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public final void setCommunityName(@Nullable String communityName) {
        this.communityName = communityName;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setImages(@NotNull ArrayList<String> images) {
        this.images = images;
    }

    public final void setImagesInfo(@NotNull ArrayList<ImageInfo> imagesInfo) {
        this.imagesInfo = imagesInfo;
    }

    public final void setMe(@NotNull MeEntity me) {
        this.me = me;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setVideos(@NotNull List<CommunityVideoEntity> videos) {
        this.videos = videos;
    }

    @Override
    @NotNull
    public String toString() {
        return "Questions(id=" + this.id + ", title=" + this.title + ", communityName=" + this.communityName + ", answerCount=" + this.answerCount + ", description=" + this.description + ", videos=" + this.videos + ", images=" + this.images + ", imagesInfo=" + this.imagesInfo + ", time=" + this.time + ", me=" + this.me + ", count=" + this.count + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Writes in the order Creator.createFromParcel reads.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.communityName);
        parcel.writeInt(this.answerCount);
        parcel.writeString(this.description);
        List<CommunityVideoEntity> videos = this.videos;
        // The size goes first so the reader knows how many CommunityVideoEntity records follow.
        parcel.writeInt(videos.size());
        Iterator<CommunityVideoEntity> videoIterator = videos.iterator();
        while (videoIterator.hasNext()) {
            videoIterator.next().writeToParcel(parcel, flags);
        }
        parcel.writeStringList(this.images);
        ArrayList<ImageInfo> imagesInfo = this.imagesInfo;
        // Same size-then-elements layout for the image infos.
        parcel.writeInt(imagesInfo.size());
        Iterator<ImageInfo> imageInfoIterator = imagesInfo.iterator();
        while (imageInfoIterator.hasNext()) {
            imageInfoIterator.next().writeToParcel(parcel, flags);
        }
        parcel.writeLong(this.time);
        this.me.writeToParcel(parcel, flags);
        this.count.writeToParcel(parcel, flags);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Questions(String id, String title, String communityName, int answerCount, String description, List videos, ArrayList images, ArrayList imagesInfo, long time, MeEntity me, Count count, int mask, DefaultConstructorMarker marker) {
        // Defaults are an empty string for each string, 0 for answerCount and time, new empty
        // lists, a new MeEntity and a Count from its own defaulting constructor. For example, mask
        // 3 gives id and title empty strings and keeps the remaining arguments.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : communityName, (mask & 8) != 0 ? 0 : answerCount, (mask & 16) != 0 ? "" : description, (mask & 32) != 0 ? new ArrayList() : videos, (mask & 64) != 0 ? new ArrayList() : images, (mask & 128) != 0 ? new ArrayList() : imagesInfo, (mask & 256) != 0 ? 0L : time, (mask & 512) != 0 ? new MeEntity() : me, (mask & 1024) != 0 ? new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null) : count);
    }

    public Questions() {
        // Passes 2047, which sets all eleven low bits (1 through 1024), so every property takes
        // its default and the null arguments are never used.
        this(null, null, null, 0, null, null, null, null, 0L, null, null, 2047, null);
    }
}
