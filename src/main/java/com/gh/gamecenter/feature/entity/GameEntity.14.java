package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.gh.gamecenter.common.entity.LinkEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlinx.parcelize.Parcelize;

@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
@Parcelize
public final class GameEntity implements Parcelable {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final Parcelable.Creator<GameEntity> CREATOR = new GameEntity.Creator();

    @Nullable
    private ArrayList<ApkEntity> apk;

    @Nullable
    private String type;

    @Nullable
    private String link;

    @Nullable
    private String text;

    @SerializedName("home_setting")
    @NotNull
    private HomeSetting homeSetting;

    @SerializedName("index_plugin")
    @NotNull
    private String indexPlugin;

    @Nullable
    private GameInfo info;

    /**
     * The "zone_setting" key is also used by ContentTag.zone. Both map the same JSON key to a
     * ZoneEntity, at different nesting levels.
     */
    @SerializedName("zone_setting")
    @NotNull
    private ZoneEntity zone;

    @SerializedName("show_subtitle")
    private final boolean showSubtitle;

    @SerializedName("show_icon_subscript")
    private final boolean showIconSubscript;

    private long lastPlayedTime;

    @SerializedName("display_content")
    @NotNull
    private String displayContent;

    private boolean isPlatformRecommend;

    @Nullable
    private String showUrl;

    @Nullable
    private String clickUrl;


    public final boolean getShowSubtitle() {
        return this.showSubtitle;
    }

    public final long getLastPlayedTime2() {
        return this.lastPlayedTime;
    }

    @Nullable
    public final String getType2() {
        return this.type;
    }

    @NotNull
    public final HomeSetting getHomeSetting2() {
        return this.homeSetting;
    }

    public final boolean getShowIconSubscript() {
        return this.showIconSubscript;
    }

    @NotNull
    public final String getDisplayContent2() {
        return this.displayContent;
    }

    @Nullable
    public final String getShowUrl2() {
        return this.showUrl;
    }

    @NotNull
    public final String getIndexPlugin2() {
        return this.indexPlugin;
    }

    public final ArrayList<ApkEntity> getApk() {
        return this.apk;
    }

    public final boolean isPlatformRecommend2() {
        return this.isPlatformRecommend;
    }

    @Nullable
    public final String getClickUrl2() {
        return this.clickUrl;
    }

    @Nullable
    public final GameInfo getInfo2() {
        return this.info;
    }

    @Parcelize
    public static final class AddressDialog implements Parcelable {
        @SerializedName("show_only")
        @Nullable
        private Boolean showOnly;

        @NotNull
        public static final Parcelable.Creator<AddressDialog> CREATOR = new Creator();

        @Nullable
        private String status;

        @Nullable
        private String link;

        public AddressDialog(@Nullable String status, @Nullable String link, @Nullable Boolean showOnly) {
            this.status = status;
            this.link = link;
            this.showOnly = showOnly;
        }

        @Nullable
        public final String getLink() {
            return this.link;
        }

        @Nullable
        public final Boolean getShowOnly() {
            return this.showOnly;
        }

        @Nullable
        public final String getStatus() {
            return this.status;
        }

        public final void setLink(@Nullable String str) {
            this.link = str;
        }

        public final void setShowOnly(@Nullable Boolean bool) {
            this.showOnly = bool;
        }

        public final void setStatus(@Nullable String str) {
            this.status = str;
        }

        /**
         * Each bit of i tells the constructor to ignore its argument and use the default instead:
         * bit 1 for status, bit 2 for link, bit 4 for showOnly. The defaults are "", "" and FALSE,
         * never null.
         */
        public /* synthetic */ AddressDialog(String str, String str2, Boolean bool, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? Boolean.FALSE : bool);
        }

        public AddressDialog() {
            // Mask 7 (binary 111) sets all three bits, so a no-argument AddressDialog holds "", ""
            // and FALSE.
            this(null, null, null, 7, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * The layout is status, link, then showOnly as a presence flag. A null showOnly is written
         * as a single 0 with nothing after it. Otherwise a 1 is written, followed by 1 or 0 for
         * the value. createFromParcel must read this exact sequence, because reordering shifts
         * every later value.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.status);
            dest.writeString(this.link);
            Boolean bool = this.showOnly;
            // Writing only the 0 flag for null lets the reader restore null rather than false.
            // Dropping the flag would make null and false indistinguishable.
            if (bool == null) {
                dest.writeInt(0);
                return;
            }
            dest.writeInt(1);
            dest.writeInt(bool.booleanValue() ? 1 : 0);
        }

        public static final class Creator implements Parcelable.Creator<AddressDialog> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AddressDialog createFromParcel(@NotNull Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                // Java evaluates arguments left to right, so the reads happen in the written
                // order. The second readInt runs only when the flag is nonzero, which matches the
                // writer skipping it for null.
                return new AddressDialog(in2.readString(), in2.readString(), in2.readInt() == 0 ? null : Boolean.valueOf(in2.readInt() != 0));
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AddressDialog[] newArray(int i) {
                return new AddressDialog[i];
            }
        }
    }

    @Parcelize
    public static final class AssignRemark implements Parcelable {
        @SerializedName("first_line")
        @NotNull
        private final String firstLine;
        @SerializedName("marked_red")
        private final boolean markedRed;

        @NotNull
        public static final Parcelable.Creator<AssignRemark> CREATOR = new Creator();

        @SerializedName("second_line")
        @NotNull
        private final String secondLine;
        private final boolean recommend;

        @SerializedName("start_time")
        private final long startTime;

        @SerializedName("end_time")
        private final long endTime;

        public AssignRemark(@NotNull String firstLine, @NotNull String secondLine, boolean markedRed, boolean recommend, long j, long j2) {
            Intrinsics.checkNotNullParameter(firstLine, "firstLine");
            Intrinsics.checkNotNullParameter(secondLine, "secondLine");
            this.firstLine = firstLine;
            this.secondLine = secondLine;
            this.markedRed = markedRed;
            this.recommend = recommend;
            this.startTime = j;
            this.endTime = j2;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        @NotNull
        public final String getFirstLine() {
            return this.firstLine;
        }

        public final boolean getMarkedRed() {
            return this.markedRed;
        }

        public final boolean getRecommend() {
            return this.recommend;
        }

        @NotNull
        public final String getSecondLine() {
            return this.secondLine;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public /* synthetic */ AssignRemark(String str, String str2, boolean z, boolean z2, long j, long j2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 1 to 32 cover the six parameters in declaration order. Mask 63 (binary 111111)
            // sets all six.
            this((i & 1) != 0 ? "" : str, (i & 2) == 0 ? str2 : "", (i & 4) != 0 ? false : z, (i & 8) != 0 ? false : z2, (i & 16) != 0 ? 0L : j, (i & 32) != 0 ? 0L : j2);
        }

        public AssignRemark() {
            this(null, null, false, false, 0L, 0L, 63, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * Fixed layout: two strings, two ints carrying the booleans as 1 or 0, then two longs. The
         * reader below consumes the same six slots in the same order.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.firstLine);
            dest.writeString(this.secondLine);
            dest.writeInt(this.markedRed ? 1 : 0);
            dest.writeInt(this.recommend ? 1 : 0);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
        }

        public static final class Creator implements Parcelable.Creator<AssignRemark> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AssignRemark createFromParcel(@NotNull Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                // The constructor rejects null strings. A parcel whose string slots hold null
                // fails here. The writer never produces that, because firstLine and secondLine are
                // non-null.
                return new AssignRemark(in2.readString(), in2.readString(), in2.readInt() != 0, in2.readInt() != 0, in2.readLong(), in2.readLong());
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AssignRemark[] newArray(int i) {
                return new AssignRemark[i];
            }
        }
    }

    @Parcelize
    public static final class ColumnRank implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<ColumnRank> CREATOR = new Creator();
        private final int position;


        @NotNull
        private final String name;

        public ColumnRank(@NotNull String name, int i) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.position = i;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        public final int getPosition() {
            return this.position;
        }

        public /* synthetic */ ColumnRank(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? 0 : i);
        }

        public ColumnRank() {
            // Mask 3 defaults both parameters, giving name "" and position 0.
            this(null, 0, 3, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            // The name is written before position, and createFromParcel reads them in that same
            // order.
            dest.writeString(this.name);
            dest.writeInt(this.position);
        }

        public static final class Creator implements Parcelable.Creator<ColumnRank> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ColumnRank createFromParcel(@NotNull Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                return new ColumnRank(in2.readString(), in2.readInt());
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ColumnRank[] newArray(int i) {
                return new ColumnRank[i];
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Parcelize
    public static final class ContentTag implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<ContentTag> CREATOR = new Creator();

        @NotNull
        private final List<CustomTag> custom;

        @SerializedName("zone_setting")
        @NotNull
        private final ZoneEntity zone;

        @SerializedName("ling_dorsania_exists")
        private final boolean isDorsaniaExists;

        private final boolean server;

        @SerializedName("bbs_exists")
        private final boolean isBbsExists;

        public ContentTag(@NotNull List<CustomTag> custom, @NotNull ZoneEntity zone, boolean z, boolean z2, boolean z3) {
            Intrinsics.checkNotNullParameter(custom, "custom");
            Intrinsics.checkNotNullParameter(zone, "zone");
            this.custom = custom;
            this.zone = zone;
            this.isDorsaniaExists = z;
            this.server = z2;
            this.isBbsExists = z3;
        }

        @NotNull
        public final List<CustomTag> getCustomTags() {
            return this.custom;
        }

        public final boolean isServer() {
            return this.server;
        }

        @NotNull
        public final ZoneEntity getZoneEntity() {
            return this.zone;
        }

        public ContentTag() {
            this(null, null, false, false, false, 31, null);
        }

        public /* synthetic */ ContentTag(List list, ZoneEntity zoneEntity, boolean z, boolean z2, boolean z3, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 31 sets all five default bits: an empty list, a fresh ZoneEntity (itself built
            // with mask 31), and three false flags.
            this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? new ZoneEntity(null, null, null, null, null, 31, null) : zoneEntity, (i & 4) != 0 ? false : z, (i & 8) != 0 ? false : z2, (i & 16) != 0 ? false : z3);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @NotNull
        public final List<CustomTag> component1() {
            return this.custom;
        }

        @NotNull
        public final ZoneEntity component2() {
            return this.zone;
        }

        public final boolean component3() {
            return this.isDorsaniaExists;
        }

        public final boolean component4() {
            return this.server;
        }

        public final boolean component5() {
            return this.isBbsExists;
        }

        @NotNull
        public final ContentTag copy(@NotNull List<CustomTag> custom, @NotNull ZoneEntity zone, boolean z, boolean z2, boolean z3) {
            Intrinsics.checkNotNullParameter(custom, "custom");
            Intrinsics.checkNotNullParameter(zone, "zone");
            return new ContentTag(custom, zone, z, z2, z3);
        }

        /**
         * A set bit in i keeps the current field and ignores the passed value. For example, i = 27
         * (1 + 2 + 8 + 16) leaves every bit set except 4, so only isDorsaniaExists takes the new z.
         */
        public static /* synthetic */ ContentTag copy$default(ContentTag contentTag, List list, ZoneEntity zoneEntity, boolean z, boolean z2, boolean z3, int i, Object obj) {
            if ((i & 1) != 0) {
                list = contentTag.custom;
            }
            if ((i & 2) != 0) {
                zoneEntity = contentTag.zone;
            }
            ZoneEntity zoneEntity2 = zoneEntity;
            if ((i & 4) != 0) {
                z = contentTag.isDorsaniaExists;
            }
            boolean z4 = z;
            if ((i & 8) != 0) {
                z2 = contentTag.server;
            }
            boolean z5 = z2;
            if ((i & 16) != 0) {
                z3 = contentTag.isBbsExists;
            }
            return contentTag.copy(list, zoneEntity2, z4, z5, z3);
        }

        public final boolean isDorsaniaExists() {
            return this.isDorsaniaExists;
        }

        public final boolean isBbsExists() {
            return this.isBbsExists;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContentTag)) {
                return false;
            }
            ContentTag contentTag = (ContentTag) obj;
            // All five fields take part. The list comparison uses List.equals, so two tags with
            // equal elements in the same order compare equal.
            if (!Intrinsics.areEqual(this.custom, contentTag.custom) || !Intrinsics.areEqual(this.zone, contentTag.zone) || this.isDorsaniaExists != contentTag.isDorsaniaExists || this.server != contentTag.server || this.isBbsExists != contentTag.isBbsExists) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // This mixes the same five fields as equals with the usual multiplier of 31, so equal
            // objects hash equally. Any field added to equals must also be added here.
            return (((((((this.custom.hashCode() * 31) + this.zone.hashCode()) * 31) + Boolean.hashCode(this.isDorsaniaExists)) * 31) + Boolean.hashCode(this.server)) * 31) + Boolean.hashCode(this.isBbsExists);
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
            return "ContentTag(custom=" + this.custom + ", zone=" + this.zone + ", isDorsaniaExists=" + this.isDorsaniaExists + ", server=" + this.server + ", isBbsExists=" + this.isBbsExists + ')';
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            List<CustomTag> list = this.custom;
            // The element count comes first. The reader uses it to know how many CustomTag records
            // to consume before the zone data starts.
            dest.writeInt(list.size());
            for (CustomTag customTag : list) {
                // Elements are written inline with no class-name header. The reader must therefore
                // build them with CustomTag.CREATOR directly, not with readParcelable.
                customTag.writeToParcel(dest, flags);
            }
            // The zone is also written inline, at this exact point after the tags. Its internal
            // layout is owned by ZoneEntity and has to be read back by ZoneEntity.CREATOR.
            this.zone.writeToParcel(dest, flags);
            dest.writeInt(this.isDorsaniaExists ? 1 : 0);
            dest.writeInt(this.server ? 1 : 0);
            dest.writeInt(this.isBbsExists ? 1 : 0);
        }

        public static final class Creator implements Parcelable.Creator<ContentTag> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ContentTag createFromParcel(@NotNull Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                int readInt = in2.readInt();
                // The list is pre-sized from the count. The loop stops when i reaches the count,
                // so a count of 0 reads no elements and yields an empty list.
                ArrayList arrayList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i++;
                    arrayList.add(CustomTag.CREATOR.createFromParcel(in2));
                }
                // The three booleans are read left to right, matching the writer's order of
                // isDorsaniaExists, server, isBbsExists.
                return new ContentTag(arrayList, ZoneEntity.CREATOR.createFromParcel(in2), in2.readInt() != 0, in2.readInt() != 0, in2.readInt() != 0);
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ContentTag[] newArray(int i) {
                return new ContentTag[i];
            }
        }
    }

    @Parcelize
    public static final class CustomTag implements Parcelable {

        @SerializedName("_id")
        @NotNull
        private final String id;

        @NotNull
        private final String text;

        @NotNull
        public static final Parcelable.Creator<CustomTag> CREATOR = new Creator();

        @NotNull
        private final LinkEntity link;

        @NotNull
        private final Icon icon;

        public CustomTag(@NotNull String id, @NotNull String text, @NotNull LinkEntity link, @NotNull Icon icon) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.text = text;
            this.link = link;
            this.icon = icon;
        }

        @NotNull
        public final Icon getIcon() {
            return this.icon;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final LinkEntity getLink() {
            return this.link;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        public /* synthetic */ CustomTag(String str, String str2, LinkEntity linkEntity, Icon icon, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 134217727 is 2^27 − 1, one bit for each of the 27 LinkEntity parameters, so
            // every one takes its default. The Icon gets mask 7 in the same way.
            this((i & 1) != 0 ? "" : str, (i & 2) == 0 ? str2 : "", (i & 4) != 0 ? new LinkEntity(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, 134217727, null) : linkEntity, (i & 8) != 0 ? new Icon(null, null, null, 7, null) : icon);
        }

        public CustomTag() {
            // Mask 15 (binary 1111) defaults all four parameters.
            this(null, null, null, null, 15, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.id);
            dest.writeString(this.text);
            // The link goes through writeParcelable, which records a class name ahead of the data.
            // The icon that follows is written inline. The reader pairs these with readParcelable,
            // using CustomTag's class loader, and Icon.CREATOR, so each side must change together
            // with its counterpart.
            dest.writeParcelable(this.link, flags);
            this.icon.writeToParcel(dest, flags);
        }

        public static final class Creator implements Parcelable.Creator<CustomTag> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final CustomTag createFromParcel(@NotNull Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                // A null link read back from the parcel would fail the constructor's non-null
                // check. The writer always has a non-null link to write.
                return new CustomTag(in2.readString(), in2.readString(), (LinkEntity) in2.readParcelable(CustomTag.class.getClassLoader()), Icon.CREATOR.createFromParcel(in2));
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final CustomTag[] newArray(int i) {
                return new CustomTag[i];
            }
        }

        /**
         * Icon is mutable, unlike its enclosing CustomTag. Each setter still rejects null, so all
         * three strings stay non-null after construction.
         */
        @Parcelize
        public static final class Icon implements Parcelable {

            @SerializedName("_id")
            @NotNull
            private String id;

            @NotNull
            public static final Parcelable.Creator<Icon> CREATOR = new Creator();

            @NotNull
            private String name;

            @NotNull
            private String url;

            public Icon(@NotNull String id, @NotNull String name, @NotNull String url) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(url, "url");
                this.id = id;
                this.name = name;
                this.url = url;
            }

            @NotNull
            public final String getId() {
                return this.id;
            }

            @NotNull
            public final String getName() {
                return this.name;
            }

            @NotNull
            public final String getUrl() {
                return this.url;
            }

            public final void setId(@NotNull String str) {
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                this.id = str;
            }

            public final void setName(@NotNull String str) {
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                this.name = str;
            }

            public final void setUrl(@NotNull String str) {
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                this.url = str;
            }

            public /* synthetic */ Icon(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
                this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
            }

            public Icon() {
                this(null, null, null, 7, null);
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            /**
             * Three strings in the order id, name, url. Icon.CREATOR reads them back in the same
             * order.
             */
            @Override // android.os.Parcelable
            public void writeToParcel(@NotNull Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "out");
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.url);
            }

            public static final class Creator implements Parcelable.Creator<Icon> {
                @Override // android.os.Parcelable.Creator
                @NotNull
                public final Icon createFromParcel(@NotNull Parcel in2) {
                    Intrinsics.checkNotNullParameter(in2, "parcel");
                    return new Icon(in2.readString(), in2.readString(), in2.readString());
                }

                @Override // android.os.Parcelable.Creator
                @NotNull
                public final Icon[] newArray(int i) {
                    return new Icon[i];
                }
            }
        }
    }
}
