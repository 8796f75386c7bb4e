/*
 * Models a catalog entry with an id, a type string, a SpecialLink that carries its own id and game
 * list, an Image with a url and title, and a list of Banner items, each holding three strings and
 * a LinkEntity. Gson fills the values from JSON using the @SerializedName keys, and the whole tree
 * travels between Android components as Parcelables. The outer writeToParcel writes id and type,
 * then the link and image inline, then a banner count and each banner. The outer Creator reads
 * this same sequence through the nested CREATOR objects, so a change on one side must be mirrored
 * on the other. The default constructors start from empty strings, read-only empty lists or new
 * default nested objects.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class SpecialCatalogEntity implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild the entry from a Parcel. Each nested
     * Parcelable class declares its own CREATOR for the same reason.
     */
    @NotNull
    public static final Parcelable.Creator<SpecialCatalogEntity> CREATOR = new Creator();

    @SerializedName("_id")
    @NotNull
    private String id;

    @NotNull
    private String type;

    @NotNull
    private SpecialLink link;

    @NotNull
    private Image image;

    @NotNull
    private List<Banner> data;

    public SpecialCatalogEntity() {
        // Mask 31 sets all five bits. id and type become "", link becomes a SpecialLink with id ""
        // and an empty game list (its mask 3), image becomes an Image with url and title "" (mask
        // 3), and data becomes a read-only empty list.
        this(null, null, null, null, null, 31, null);
    }

    /**
     * The nested objects are stored by reference, so the SpecialLink and Image passed here are the
     * same objects getLink and getImage return.
     */
    public SpecialCatalogEntity(@NotNull String id, @NotNull String type, @NotNull SpecialLink link, @NotNull Image image, @NotNull List<Banner> data) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(data, "data");
        this.id = id;
        this.type = type;
        this.link = link;
        this.image = image;
        this.data = data;
    }

    @NotNull
    public final List<Banner> getData() {
        return this.data;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final Image getImage() {
        return this.image;
    }

    @NotNull
    public final SpecialLink getLink() {
        return this.link;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setData(@NotNull List<Banner> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setImage(@NotNull Image image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setLink(@NotNull SpecialLink link) {
        Intrinsics.checkNotNullParameter(link, "<set-?>");
        this.link = link;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * link and image are written by calling their own writeToParcel, so no class name precedes
     * them and the reader must know their exact types. The banners follow as a count and then each
     * banner's values. Example: one banner gives id, type, the link's values, the image's two
     * strings, the int 1, then four banner values.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        this.link.writeToParcel(parcel, flags);
        this.image.writeToParcel(parcel, flags);
        List<Banner> list = this.data;
        parcel.writeInt(list.size());
        Iterator<Banner> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags);
        }
    }

    // Uses the default value for each argument whose bit is set in mask.
    public SpecialCatalogEntity(String id, String type, SpecialLink link, Image image, List data, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 each build a fresh default SpecialLink or Image through its mask-3
        // constructor, and bit 16 supplies a read-only empty list. Example: mask 24 (8+16) keeps
        // id, type and link, and supplies a default image and an empty banner list.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? new SpecialLink(null, null, 3, null) : link, (mask & 8) != 0 ? new Image(null, null, 3, null) : image, (mask & 16) != 0 ? CollectionsKt.emptyList() : data);
    }

    /**
     * One banner: an id, a title, an image string and a LinkEntity. All four can be replaced
     * through setters, and each setter rejects null.
     */
    @Parcelize
    public static final class Banner implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<Banner> CREATOR = new Creator();

        @SerializedName("_id")
        @NotNull
        private String id;

        @NotNull
        private String title;

        @NotNull
        private String image;

        @NotNull
        private LinkEntity link;

        public Banner() {
            // Mask 15 gives id, title and image "" and a new LinkEntity from its no-argument
            // constructor.
            this(null, null, null, null, 15, null);
        }

        public Banner(@NotNull String id, @NotNull String title, @NotNull String image, @NotNull LinkEntity link) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(link, "link");
            this.id = id;
            this.title = title;
            this.image = image;
            this.link = link;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final String getImage() {
            return this.image;
        }

        @NotNull
        public final LinkEntity getLink() {
            return this.link;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        public final void setId(@NotNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        public final void setImage(@NotNull String image) {
            Intrinsics.checkNotNullParameter(image, "<set-?>");
            this.image = image;
        }

        public final void setLink(@NotNull LinkEntity link) {
            Intrinsics.checkNotNullParameter(link, "<set-?>");
            this.link = link;
        }

        public final void setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Unlike the three strings, link goes through writeParcelable, which writes the class name
         * ahead of the contents so that readParcelable in Banner.Creator can find the matching
         * CREATOR.
         */
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.id);
            parcel.writeString(this.title);
            parcel.writeString(this.image);
            parcel.writeParcelable(this.link, flags);
        }

        // Uses the default value for each argument whose bit is set in mask.
        public Banner(String id, String title, String image, LinkEntity link, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : image, (mask & 8) != 0 ? new LinkEntity() : link);
        }

        public static final class Creator implements Parcelable.Creator<Banner> {
            @Override
            @NotNull
            public final Banner createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, which matches the write order.
                // readParcelable resolves the stored class name with Banner's class loader, and
                // the result is cast to LinkEntity. A null link read here fails the constructor's
                // null check.
                return new Banner(parcel.readString(), parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(Banner.class.getClassLoader()));
            }

            @Override
            @NotNull
            public final Banner[] newArray(int size) {
                return new Banner[size];
            }
        }
    }

    /**
     * An image reference of a url and a title, both mutable and both non-null.
     */
    @Parcelize
    public static final class Image implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<Image> CREATOR = new Creator();

        @NotNull
        private String url;

        @NotNull
        private String title;

        public Image() {
            // Mask 3 sets both bits, so url and title become "".
            this(null, null, 3, null);
        }

        public Image(@NotNull String url, @NotNull String title) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(title, "title");
            this.url = url;
            this.title = title;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public final void setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final void setUrl(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes url first and title second, the same order in which Image.Creator passes its two
         * reads to the constructor. Swapping either side would exchange the two values.
         */
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.url);
            parcel.writeString(this.title);
        }

        // Uses the default value for each argument whose bit is set in mask.
        public Image(String url, String title, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? "" : title);
        }

        public static final class Creator implements Parcelable.Creator<Image> {
            @Override
            @NotNull
            public final Image createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Image(parcel.readString(), parcel.readString());
            }

            @Override
            @NotNull
            public final Image[] newArray(int size) {
                return new Image[size];
            }
        }
    }

    /**
     * A LinkEntity subtype that adds its own id, under key "_id", and a list of games. The
     * constructor calls LinkEntity's no-argument constructor, so inherited state starts as that
     * constructor leaves it.
     */
    @Parcelize
    public static final class SpecialLink extends LinkEntity implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<SpecialLink> CREATOR = new Creator();

        @SerializedName("_id")
        @NotNull
        private String id;

        @NotNull
        private List<GameEntity> data;

        public SpecialLink() {
            // Mask 3 gives id "" and a read-only empty game list.
            this(null, null, 3, null);
        }

        public SpecialLink(@NotNull String id, @NotNull List<GameEntity> data) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(data, "data");
            this.id = id;
            this.data = data;
        }

        @NotNull
        public final List<GameEntity> getData() {
            return this.data;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        public final void setData(@NotNull List<GameEntity> data) {
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            this.data = data;
        }

        public final void setId(@NotNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        /**
         * Writes only this class's id, a game count and each game through writeParcelable, which
         * records each game's class name ahead of its contents. No super.writeToParcel call is
         * made, so this method writes nothing held by LinkEntity, and SpecialLink.Creator reads
         * back just these values.
         */
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.id);
            List<GameEntity> list = this.data;
            parcel.writeInt(list.size());
            Iterator<GameEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), flags);
            }
        }

        // Uses the default value for each argument whose bit is set in mask.
        public SpecialLink(String id, List data, int mask, DefaultConstructorMarker marker) {
            // Bit 1 defaults id to "" and bit 2 defaults data to a read-only empty list. Example:
            // mask 2 keeps id and leaves no games.
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? CollectionsKt.emptyList() : data);
        }

        public static final class Creator implements Parcelable.Creator<SpecialLink> {
            @Override
            @NotNull
            public final SpecialLink createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                int size = parcel.readInt();
                // The stored count sizes the list, and a count of 0 leaves it empty but mutable.
                ArrayList games = new ArrayList(size);
                for (int index = 0; index != size; index++) {
                    // Each game is read with readParcelable, which uses SpecialLink's class loader
                    // to resolve the class name that writeParcelable stored.
                    games.add(parcel.readParcelable(SpecialLink.class.getClassLoader()));
                }
                return new SpecialLink(id, games);
            }

            @Override
            @NotNull
            public final SpecialLink[] newArray(int size) {
                return new SpecialLink[size];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<SpecialCatalogEntity> {
        @Override
        @NotNull
        public final SpecialCatalogEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String type = parcel.readString();
            // link and image are read through their CREATOR objects directly because writeToParcel
            // wrote them without a class header. The link must be read before the image, as it was
            // written first.
            SpecialLink link = SpecialLink.CREATOR.createFromParcel(parcel);
            Image image = Image.CREATOR.createFromParcel(parcel);
            // The banner count is read next, and each banner is rebuilt through Banner.CREATOR in
            // the order written. A count of 0 gives an empty, mutable ArrayList.
            int size = parcel.readInt();
            ArrayList banners = new ArrayList(size);
            for (int index = 0; index != size; index++) {
                banners.add(Banner.CREATOR.createFromParcel(parcel));
            }
            return new SpecialCatalogEntity(id, type, link, image, banners);
        }

        @Override
        @NotNull
        public final SpecialCatalogEntity[] newArray(int size) {
            return new SpecialCatalogEntity[size];
        }
    }
}
