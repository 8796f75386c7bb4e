package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.parcelize.Parcelize;

@SourceDebugExtension({"SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n"})
@Parcelize
public final class GameEntity implements Parcelable {
    @NotNull
    public static final Companion Companion = new Companion(null);

    // Android finds the unparceling factory through a public static field named CREATOR, so this
    // name must not change.
    @NotNull
    public static final Parcelable.Creator<GameEntity> CREATOR = new Creator();

    @Nullable
    private String text;

    public static final class Companion {
        public Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Parcelize
    public static final class WelfareText implements Parcelable {

        @NotNull
        public static final Companion Companion = new Companion(null);

        @NotNull
        public static final Parcelable.Creator<WelfareText> CREATOR = new Creator();

        @NotNull
        public static final String HIGHLIGHT_DISCOUNT = "discount";

        @NotNull
        public static final String HIGHLIGHT_WELFARE = "welfare";

        @NotNull
        private final String discount;

        /**
         * Gson maps this field to the JSON key "discount_icon", so renaming the field leaves the
         * key unchanged.
         */
        @Nullable
        @SerializedName("discount_icon")
        private final Icon discountIcon;

        @NotNull
        @SerializedName("highlight_info")
        private final String highlightInfo;

        @NotNull
        private final String status;

        @NotNull
        private final String text;

        @Parcelize
        public static final class Icon implements Parcelable {

            /**
             * Android looks this factory up through a public static field named CREATOR.
             */
            @NotNull
            public static final Parcelable.Creator<Icon> CREATOR = new Creator();

            @SerializedName("_id")
            @NotNull
            private final String id;

            @NotNull
            private final String name;

            @NotNull
            private final String url;

            public Icon(@NotNull String id, @NotNull String name, @NotNull String url) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(url, "url");
                this.id = id;
                this.name = name;
                this.url = url;
            }

            // Each set bit in mask replaces the matching argument with an empty string.
            public /* synthetic */ Icon(String id, String name, String url, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : url);
            }

            @NotNull public final String getId() {
                return this.id;
            }

            @NotNull public final String getName() {
                return this.name;
            }

            @NotNull public final String getUrl() {
                return this.url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this.id);
                parcel.writeString(this.name);
                parcel.writeString(this.url);
            }

            public Icon() {
                // 7 is 1|2|4, so id, name and url all become empty strings.
                this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
            }

            public static final class Creator implements Parcelable.Creator<Icon> {
                @Override
                @NotNull
                public final Icon createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so the strings are read as id, name,
                    // url, matching writeToParcel.
                    return new Icon(parcel.readString(), parcel.readString(), parcel.readString());
                }

                @Override
                @NotNull
                public final Icon[] newArray(int size) {
                    return new Icon[size];
                }
            }
        }

        public static final class Creator implements Parcelable.Creator<WelfareText> {
            @Override
            @NotNull
            public final WelfareText createFromParcel(@NotNull Parcel parcel) {
                Icon icon;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads must follow the exact order writeToParcel writes: status, text, discount,
                // highlightInfo, then the icon flag. Reordering either side shifts every later
                // value.
                String status = parcel.readString();
                String text = parcel.readString();
                String discount = parcel.readString();
                String highlightInfo = parcel.readString();
                // The flag is 0 when writeToParcel found no icon; any other value means the three
                // Icon strings follow in this same parcel.
                if (parcel.readInt() == 0) {
                    icon = null;
                } else {
                    icon = Icon.CREATOR.createFromParcel(parcel);
                }
                return new WelfareText(status, text, discount, highlightInfo, icon);
            }

            @Override
            @NotNull
            public final WelfareText[] newArray(int size) {
                return new WelfareText[size];
            }
        }

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * The four strings must be non-null or the checks throw; only discountIcon may be null.
         */
        public WelfareText(@NotNull String status, @NotNull String text, @NotNull String discount, @NotNull String highlightInfo, @Nullable Icon discountIcon) {
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(discount, "discount");
            Intrinsics.checkNotNullParameter(highlightInfo, "highlightInfo");
            this.status = status;
            this.text = text;
            this.discount = discount;
            this.highlightInfo = highlightInfo;
            this.discountIcon = discountIcon;
        }

        @NotNull public final String getDiscount() {
            return this.discount;
        }

        @Nullable public final Icon getDiscountIcon() {
            return this.discountIcon;
        }

        @NotNull public final String getHighlightInfo() {
            return this.highlightInfo;
        }

        @NotNull public final String getStatus() {
            return this.status;
        }

        @NotNull public final String getText() {
            return this.text;
        }

        public final boolean isHighlightDiscount() {
            // This literal equals HIGHLIGHT_DISCOUNT. Any other value, including HIGHLIGHT_WELFARE
            // or an empty string, gives false, and case must match exactly.
            return Intrinsics.areEqual(this.highlightInfo, "discount");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.status);
            parcel.writeString(this.text);
            parcel.writeString(this.discount);
            parcel.writeString(this.highlightInfo);
            Icon icon = this.discountIcon;
            // A null icon writes only the 0 flag and no Icon strings, so the reader must not try
            // to read them.
            if (icon == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            icon.writeToParcel(parcel, flags);
        }

        public WelfareText() {
            // 31 is 1|2|4|8|16, so all five arguments take defaults: empty strings, no icon, and
            // highlightInfo "discount", which makes isHighlightDiscount true.
            this((String) null, (String) null, (String) null, (String) null, (Icon) null, 31, (DefaultConstructorMarker) null);
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public /* synthetic */ WelfareText(String status, String text, String discount, String highlightInfo, Icon discountIcon, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : discount, (mask & 8) != 0 ? HIGHLIGHT_DISCOUNT : highlightInfo, (mask & 16) != 0 ? null : discountIcon);
        }
    }
}
