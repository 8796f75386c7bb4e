/*
 * Holds a settings block read by Gson that says what fills the first position: either a list of
 * banners or a titled card of preview entries. FirstSetting owns an optional position string, an
 * optional Banner list and an optional Card, and Card in turn owns an optional list of Preview.
 * Each level writes its fields to a Parcel in a fixed order, and its Creator reads them back in
 * exactly that order, with nested items written inline. equals, hashCode and copy work on the raw
 * nullable fields, while the non-null getters give "" or an empty list in place of a missing
 * value.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class FirstSetting implements Parcelable {

    /**
     * Holds no members; its marker-taking constructor only delegates to the no-argument one.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Expected values of firstPosition. isBannerPosition compares against its own "banner"
     * literal, so the two texts must stay identical if either changes.
     */
    @NonNull
    public static final String FIRST_POSITION_BANNER = "banner";

    @NonNull
    public static final String FIRST_POSITION_CARD = "card";

    /**
     * Null when the "first_position" key is absent, and in that case isBannerPosition returns
     * false.
     */
    @SerializedName("first_position")
    @Nullable
    private final String firstPosition;

    /**
     * Kept null rather than empty when absent. equals, hashCode and the parcel presence flag all
     * treat null and an empty list as different.
     */
    @Nullable
    private final List<Banner> banner;

    @Nullable
    private final Card card;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three fields start null.
     */
    public FirstSetting() {
        this(null, null, null, 7, null);
    }

    public FirstSetting(@Nullable String firstPosition, @Nullable List<Banner> banner, @Nullable Card card) {
        this.firstPosition = firstPosition;
        this.banner = banner;
        this.card = card;
    }

    @Nullable
    public final List<Banner> getBanner() {
        return this.banner;
    }

    @Nullable
    public final Card getCard() {
        return this.card;
    }

    @Nullable
    public final String getFirstPosition() {
        return this.firstPosition;
    }

    /**
     * True only for the exact, case-sensitive text "banner". A null position or "card" gives
     * false, and areEqual accepts null on either side.
     */
    public final boolean isBannerPosition() {
        return Intrinsics.areEqual(this.firstPosition, "banner");
    }

    @Keep
    public static final class Banner implements Parcelable {

        /**
         * Used by Android to rebuild a Banner, and called directly by FirstSetting.Creator for
         * each inline list element.
         */
        @NonNull
        public static final Parcelable.Creator<Banner> CREATOR = new Creator();

        /**
         * Raw value from the "id" key, which may be null. getId turns null into "", but equals and
         * hashCode use this raw value.
         */
        @SerializedName("id")
        @Nullable
        private final String _id;

        @SerializedName("icon")
        @Nullable
        private final String _icon;

        @SerializedName("link")
        @Nullable
        private final LinkEntity link;

        public static final class Creator implements Parcelable.Creator<Banner> {
            @Override // android.os.Parcelable.Creator
            @NonNull
            public final Banner createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the order writeToParcel writes: id, icon, then link. Banner's class
                // loader is passed so readParcelable can instantiate the LinkEntity class named in
                // the parcel.
                return new Banner(parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(Banner.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            @NonNull
            public final Banner[] newArray(int size) {
                return new Banner[size];
            }
        }

        public Banner() {
            // Mask 7 nulls the id, the icon and the link.
            this(null, null, null, 7, null);
        }

        public Banner(@Nullable String _id, @Nullable String _icon, @Nullable LinkEntity link) {
            this._id = _id;
            this._icon = _icon;
            this.link = link;
        }

        /**
         * A set bit keeps this banner's current value for that argument (1 = id, 2 = icon, 4 =
         * link). For example, mask 6 with _id "x" returns Banner("x", banner._icon, banner.link).
         * marker is not read.
         */
        public static Banner copy$default(Banner banner, String _id, String _icon, LinkEntity link, int mask, Object marker) {
            if ((mask & 1) != 0) {
                _id = banner._id;
            }
            if ((mask & 2) != 0) {
                _icon = banner._icon;
            }
            if ((mask & 4) != 0) {
                link = banner.link;
            }
            return banner.copy(_id, _icon, link);
        }

        public final String component1() {
            return this._id;
        }

        public final String component2() {
            return this._icon;
        }

        @Nullable
        public final LinkEntity component3() {
            return this.link;
        }

        @NonNull
        public final Banner copy(@Nullable String _id, @Nullable String _icon, @Nullable LinkEntity link) {
            return new Banner(_id, _icon, link);
        }

        /**
         * 0 means no file descriptors are carried, and the same holds for Card, Preview and
         * FirstSetting.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Compares the raw fields, so Banner(null, …) and Banner("", …) are unequal even though
         * getId returns "" for both.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Banner)) {
                return false;
            }
            Banner banner = (Banner) obj;
            if (!Intrinsics.areEqual(this._id, banner._id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._icon, banner._icon)) {
                return false;
            }
            return Intrinsics.areEqual(this.link, banner.link);
        }

        @NonNull
        public final String getIcon() {
            String _icon = this._icon;
            return _icon == null ? "" : _icon;
        }

        @NonNull
        public final String getId() {
            String _id = this._id;
            return _id == null ? "" : _id;
        }

        @Nullable
        public final LinkEntity getLink() {
            return this.link;
        }

        /**
         * Computes (h(id) * 31 + h(icon)) * 31 + h(link), where a null field counts as 0; an
         * all-null Banner hashes to 0. It uses the same three fields as equals, so equal banners
         * hash alike.
         */
        public int hashCode() {
            String id = this._id;
            int linkHash = 0;
            int hashCode = (id == null ? 0 : id.hashCode()) * 31;
            String icon = this._icon;
            int combinedHash = (hashCode + (icon == null ? 0 : icon.hashCode())) * 31;
            LinkEntity link = this.link;
            if (link != null) {
                linkHash = link.hashCode();
            }
            return combinedHash + linkHash;
        }

        @NonNull
        public String toString() {
            return "Banner(_id=" + this._id + ", _icon=" + this._icon + ", link=" + this.link + ")";
        }

        /**
         * The write order must match Creator.createFromParcel. writeParcelable records the link's
         * class name, which readParcelable needs; writeString accepts null ids and icons.
         */
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this._id);
            parcel.writeString(this._icon);
            parcel.writeParcelable(this.link, flags);
        }

        /**
         * Bit 1 nulls the id, bit 2 the icon and bit 4 the link; an unset bit keeps the passed
         * argument.
         */
        public Banner(String _id, String _icon, LinkEntity link, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : _id, (mask & 2) != 0 ? null : _icon, (mask & 4) != 0 ? null : link);
        }
    }

    @Keep
    public static final class Card implements Parcelable {

        @NonNull
        public static final Parcelable.Creator<Card> CREATOR = new Creator();

        @SerializedName("title")
        @Nullable
        private final String _title;

        /**
         * Null when the "preview" key is absent; getPreview substitutes an empty list, but the
         * parcel flag and equals keep the null.
         */
        @SerializedName("preview")
        @Nullable
        private final List<Preview> _preview;

        public static final class Creator implements Parcelable.Creator<Card> {
            @Override // android.os.Parcelable.Creator
            @NonNull
            public final Card createFromParcel(@NonNull Parcel parcel) {
                // Mirrors Card.writeToParcel: the title, then a presence int where 0 means a null
                // list. Otherwise a count follows, then that many Preview records read inline. For
                // example, "Hot", 1, 2, previewA, previewB rebuilds a two-element list.
                ArrayList _preview;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                if (parcel.readInt() == 0) {
                    _preview = null;
                } else {
                    int readInt = parcel.readInt();
                    // Sized to the read count, and the loop stops once exactly that many previews
                    // are added.
                    ArrayList previews = new ArrayList(readInt);
                    for (int index = 0; index != readInt; index++) {
                        previews.add(Preview.CREATOR.createFromParcel(parcel));
                    }
                    _preview = previews;
                }
                return new Card(readString, _preview);
            }

            @Override // android.os.Parcelable.Creator
            @NonNull
            public final Card[] newArray(int size) {
                return new Card[size];
            }
        }

        @Keep
        public static final class Preview implements Parcelable {

            @NonNull
            public static final Parcelable.Creator<Preview> CREATOR = new Creator();

            /**
             * Unlike Banner's "id", this reads the "_id" key.
             */
            @SerializedName("_id")
            @Nullable
            private final String _id;

            @SerializedName("card_name")
            @Nullable
            private final String _cardName;

            @SerializedName("icon")
            @Nullable
            private final String _icon;

            /**
             * The only mutable field, through setLink. Because it feeds equals and hashCode,
             * changing it also changes both results for this object.
             */
            @SerializedName("link")
            @Nullable
            private LinkEntity link;

            public static final class Creator implements Parcelable.Creator<Preview> {
                @Override // android.os.Parcelable.Creator
                @NonNull
                public final Preview createFromParcel(@NonNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Reads id, card name, icon and link in writeToParcel's order; the class
                    // loader lets the LinkEntity be instantiated.
                    return new Preview(parcel.readString(), parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(Preview.class.getClassLoader()));
                }

                @Override // android.os.Parcelable.Creator
                @NonNull
                public final Preview[] newArray(int size) {
                    return new Preview[size];
                }
            }

            public Preview() {
                // Mask 15 sets all four bits, so every field starts null.
                this(null, null, null, null, 15, null);
            }

            public Preview(@Nullable String _id, @Nullable String _cardName, @Nullable String _icon, @Nullable LinkEntity link) {
                this._id = _id;
                this._cardName = _cardName;
                this._icon = _icon;
                this.link = link;
            }

            /**
             * A set bit keeps this preview's current value (1 = id, 2 = card name, 4 = icon, 8 =
             * link). For example, mask 14 with _id "p1" copies everything but the id.
             */
            public static Preview copy$default(Preview preview, String _id, String _cardName, String _icon, LinkEntity link, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    _id = preview._id;
                }
                if ((mask & 2) != 0) {
                    _cardName = preview._cardName;
                }
                if ((mask & 4) != 0) {
                    _icon = preview._icon;
                }
                if ((mask & 8) != 0) {
                    link = preview.link;
                }
                return preview.copy(_id, _cardName, _icon, link);
            }

            public final String component1() {
                return this._id;
            }

            public final String component2() {
                return this._cardName;
            }

            public final String component3() {
                return this._icon;
            }

            @Nullable
            public final LinkEntity component4() {
                return this.link;
            }

            public int describeContents() {
                return 0;
            }

            @NonNull
            public final Preview copy(@Nullable String _id, @Nullable String _cardName, @Nullable String _icon, @Nullable LinkEntity link) {
                return new Preview(_id, _cardName, _icon, link);
            }

            /**
             * Checks the four raw fields in declaration order, so a null and an empty name are
             * unequal.
             */
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Preview)) {
                    return false;
                }
                Preview preview = (Preview) obj;
                if (!Intrinsics.areEqual(this._id, preview._id)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._cardName, preview._cardName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._icon, preview._icon)) {
                    return false;
                }
                return Intrinsics.areEqual(this.link, preview.link);
            }

            /**
             * Never null. A missing card name reads as "", as do a missing icon and id below.
             */
            @NonNull
            public final String getCardName() {
                String _cardName = this._cardName;
                return _cardName == null ? "" : _cardName;
            }

            @NonNull
            public final String getIcon() {
                String _icon = this._icon;
                return _icon == null ? "" : _icon;
            }

            @NonNull
            public final String getId() {
                String _id = this._id;
                return _id == null ? "" : _id;
            }

            @Nullable
            public final LinkEntity getLink() {
                return this.link;
            }

            /**
             * Folds the four fields with a multiplier of 31, using 0 for each null: ((h(id) * 31 +
             * h(name)) * 31 + h(icon)) * 31 + h(link).
             */
            public int hashCode() {
                String id = this._id;
                int linkHash = 0;
                int hashCode = (id == null ? 0 : id.hashCode()) * 31;
                String cardName = this._cardName;
                int cardNameHash = (hashCode + (cardName == null ? 0 : cardName.hashCode())) * 31;
                String icon = this._icon;
                int iconHash = (cardNameHash + (icon == null ? 0 : icon.hashCode())) * 31;
                LinkEntity link = this.link;
                if (link != null) {
                    linkHash = link.hashCode();
                }
                return iconHash + linkHash;
            }

            public final void setLink(@Nullable LinkEntity link) {
                this.link = link;
            }

            @NonNull
            public String toString() {
                return "Preview(_id=" + this._id + ", _cardName=" + this._cardName + ", _icon=" + this._icon + ", link=" + this.link + ")";
            }

            /**
             * The field order here is the contract with Creator.createFromParcel. Reordering one
             * side without the other misreads every later value in the parcel.
             */
            public void writeToParcel(@NonNull Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this._id);
                parcel.writeString(this._cardName);
                parcel.writeString(this._icon);
                parcel.writeParcelable(this.link, flags);
            }

            /**
             * Bits 1, 2, 4 and 8 null the id, the card name, the icon and the link respectively.
             */
            public Preview(String _id, String _cardName, String _icon, LinkEntity link, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : _id, (mask & 2) != 0 ? null : _cardName, (mask & 4) != 0 ? null : _icon, (mask & 8) != 0 ? null : link);
            }
        }

        public Card() {
            // Mask 3 nulls both the title and the preview list.
            this(null, null, 3, null);
        }

        public Card(@Nullable String _title, @Nullable List<Preview> _preview) {
            this._title = _title;
            this._preview = _preview;
        }

        /**
         * Bit 1 keeps the current title and bit 2 the current preview list; a kept list is the
         * same list object, not a copy.
         */
        public static Card copy$default(Card card, String _title, List _preview, int mask, Object marker) {
            if ((mask & 1) != 0) {
                _title = card._title;
            }
            if ((mask & 2) != 0) {
                _preview = card._preview;
            }
            return card.copy(_title, _preview);
        }

        public final String component1() {
            return this._title;
        }

        public final List<Preview> component2() {
            return this._preview;
        }

        @NonNull
        public final Card copy(@Nullable String _title, @Nullable List<Preview> _preview) {
            return new Card(_title, _preview);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The preview lists compare through List.equals, element by element with Preview.equals,
         * so order matters.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Card)) {
                return false;
            }
            Card card = (Card) obj;
            if (!Intrinsics.areEqual(this._title, card._title)) {
                return false;
            }
            return Intrinsics.areEqual(this._preview, card._preview);
        }

        /**
         * Gives the stored list itself when present, otherwise an empty list, so callers can
         * iterate without a null check.
         */
        @NonNull
        public final List<Preview> getPreview() {
            List<Preview> _preview = this._preview;
            return _preview == null ? CollectionsKt.emptyList() : _preview;
        }

        @NonNull
        public final String getTitle() {
            String _title = this._title;
            return _title == null ? "" : _title;
        }

        /**
         * Computes h(title) * 31 + h(list), where List.hashCode depends on every Preview's
         * hashCode and a null title or list counts as 0.
         */
        public int hashCode() {
            String title = this._title;
            int listHash = 0;
            int hashCode = (title == null ? 0 : title.hashCode()) * 31;
            List<Preview> _preview = this._preview;
            if (_preview != null) {
                listHash = _preview.hashCode();
            }
            return hashCode + listHash;
        }

        @NonNull
        public String toString() {
            return "Card(_title=" + this._title + ", _preview=" + this._preview + ")";
        }

        /**
         * Writes the title, then 0 for a null list and stops there. Otherwise it writes 1, the
         * size and each Preview inline.
         */
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this._title);
            List<Preview> _preview = this._preview;
            if (_preview == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeInt(_preview.size());
            for (Preview preview : _preview) {
                preview.writeToParcel(parcel, flags);
            }
        }

        public Card(String _title, List _preview, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : _title, (mask & 2) != 0 ? null : _preview);
        }
    }

    public static final class Creator implements Parcelable.Creator<FirstSetting> {
        @Override // android.os.Parcelable.Creator
        @NonNull
        public final FirstSetting createFromParcel(@NonNull Parcel parcel) {
            // Reads firstPosition, then the banner list and then the card, each guarded by a
            // presence int. The whole layout must match writeToParcel.
            ArrayList banner;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            Card card = null;
            // A 0 flag means the list was null. No count follows in that case, so the next int
            // read is the card flag.
            if (parcel.readInt() == 0) {
                banner = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList banners = new ArrayList(readInt);
                for (int index = 0; index != readInt; index++) {
                    banners.add(Banner.CREATOR.createFromParcel(parcel));
                }
                banner = banners;
            }
            // Any non-zero flag means a Card follows inline; 0 leaves card null.
            if (parcel.readInt() != 0) {
                card = Card.CREATOR.createFromParcel(parcel);
            }
            return new FirstSetting(readString, banner, card);
        }

        @Override // android.os.Parcelable.Creator
        @NonNull
        public final FirstSetting[] newArray(int size) {
            return new FirstSetting[size];
        }
    }

    /**
     * Android looks up a static field named exactly CREATOR on a Parcelable class to rebuild
     * instances.
     */
    @NonNull
    public static final Parcelable.Creator<FirstSetting> CREATOR = new Creator();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public FirstSetting(String firstPosition, List banner, Card card, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : firstPosition, (mask & 2) != 0 ? null : banner, (mask & 4) != 0 ? null : card);
    }

    /**
     * A set bit keeps this object's current value (1 = position, 2 = banner list, 4 = card). Kept
     * lists and cards are shared, not copied.
     */
    public static FirstSetting copy$default(FirstSetting firstSetting, String firstPosition, List banner, Card card, int mask, Object marker) {
        if ((mask & 1) != 0) {
            firstPosition = firstSetting.firstPosition;
        }
        if ((mask & 2) != 0) {
            banner = firstSetting.banner;
        }
        if ((mask & 4) != 0) {
            card = firstSetting.card;
        }
        return firstSetting.copy(firstPosition, banner, card);
    }

    @Nullable
    public final String component1() {
        return this.firstPosition;
    }

    @Nullable
    public final List<Banner> component2() {
        return this.banner;
    }

    @Nullable
    public final Card component3() {
        return this.card;
    }

    @NonNull
    public final FirstSetting copy(@Nullable String firstPosition, @Nullable List<Banner> banner, @Nullable Card card) {
        return new FirstSetting(firstPosition, banner, card);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Banner lists compare element by element through Banner.equals, and cards through
     * Card.equals. A null field equals only another null.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstSetting)) {
            return false;
        }
        FirstSetting firstSetting = (FirstSetting) obj;
        if (!Intrinsics.areEqual(this.firstPosition, firstSetting.firstPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, firstSetting.banner)) {
            return false;
        }
        return Intrinsics.areEqual(this.card, firstSetting.card);
    }

    /**
     * Computes (h(position) * 31 + h(banners)) * 31 + h(card), with 0 for each null field, so an
     * empty FirstSetting hashes to 0.
     */
    public int hashCode() {
        String position = this.firstPosition;
        int cardHash = 0;
        int hashCode = (position == null ? 0 : position.hashCode()) * 31;
        List<Banner> banner = this.banner;
        int combinedHash = (hashCode + (banner == null ? 0 : banner.hashCode())) * 31;
        Card card = this.card;
        if (card != null) {
            cardHash = card.hashCode();
        }
        return combinedHash + cardHash;
    }

    @NonNull
    public String toString() {
        return "FirstSetting(firstPosition=" + this.firstPosition + ", banner=" + this.banner + ", card=" + this.card + ")";
    }

    /**
     * For example, position "card", null banners and a card with two previews write "card", 0, 1,
     * "title", 1, 2, preview, preview.
     */
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.firstPosition);
        List<Banner> banner = this.banner;
        if (banner == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(banner.size());
            for (Banner item : banner) {
                item.writeToParcel(parcel, flags);
            }
        }
        Card card = this.card;
        if (card == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        card.writeToParcel(parcel, flags);
    }
}
