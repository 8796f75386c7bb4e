/*
 * Models a content card that Gson decodes from JSON. The card has an optional VIP section and an
 * optional function section, each built from Kotlin-style data classes nested in one another.
 * AlvoZaContentCard wraps a VipCard, which holds a style string and a list of VipCardData entries,
 * and a Function, which holds a compliance flag and a list of FunctionData entries. Every class
 * has a no-argument constructor that fills defaults through its mask constructor, so Gson can
 * build instances from it and keys absent from the JSON keep those defaults. Equality, hashing and
 * copying compare values, and the only non-final fields are FunctionData.remindSwitch and the
 * public VipCard.title.
 */
package com.gh.gamecenter.entity;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Either section may be null, both through the constructor and through the no-argument default, so
 * callers must check each one before use. A JSON object without vip_card or function decodes to a
 * card with that part null.
 */
public final class AlvoZaContentCard {

    /**
     * Read from the JSON key vip_card, while the other field is read under its own name, function.
     */
    @SerializedName("vip_card")
    @Nullable
    private final VipCard vipCard;

    @Nullable
    private final Function function;

    /**
     * component1 and component2 follow constructor order, vipCard then function, for Kotlin
     * destructuring. They return the same references as the getters.
     */
    @Nullable
    public final VipCard component1() {
        return this.vipCard;
    }

    @Nullable
    public final Function component2() {
        return this.function;
    }

    /**
     * Stores the given sections by reference, so a copy and the original share any VipCard or
     * Function passed back in.
     */
    @NonNull
    public final AlvoZaContentCard copy(@Nullable VipCard vipCard, @Nullable Function function) {
        return new AlvoZaContentCard(vipCard, function);
    }

    // Each set bit of the mask keeps the current value of that field.
    public static AlvoZaContentCard copy$default(AlvoZaContentCard card, VipCard vipCard, Function function, int mask, Object marker) {
        // For example, mask = 1 keeps this card's vipCard and takes the passed function. mask = 3
        // returns an equal copy whatever is passed.
        return card.copy((mask & 1) != 0 ? card.vipCard : vipCard, (mask & 2) != 0 ? card.function : function);
    }

    /**
     * Two cards are equal when both sections are equal by their own equals. Intrinsics.areEqual
     * treats two nulls as equal and a null against a non-null as unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvoZaContentCard)) {
            return false;
        }
        AlvoZaContentCard alvoZaContentCard = (AlvoZaContentCard) obj;
        return Intrinsics.areEqual(this.vipCard, alvoZaContentCard.vipCard) && Intrinsics.areEqual(this.function, alvoZaContentCard.function);
    }

    /**
     * Combines the hashes as vipHash * 31 + functionHash, with null counting as 0, to match
     * equals. A card with no vipCard and a Function(false, emptyList()) hashes to 0 * 31 + 38348 =
     * 38348.
     */
    @Override
    public int hashCode() {
        VipCard vipCard = this.vipCard;
        int hashCode = (vipCard != null ? vipCard.hashCode() : 0) * 31;
        Function function = this.function;
        return hashCode + (function != null ? function.hashCode() : 0);
    }

    @Override
    @NonNull
    public String toString() {
        return "AlvoZaContentCard(vipCard=" + this.vipCard + ", function=" + this.function + ")";
    }

    /**
     * The two strings named for VipCard.style. Nothing in this class compares style against them,
     * so any matching happens in callers.
     */
    @NonNull
    public static final String VIP_CARD_STYLE_A_LONG_CARD = "a_long_card";

    @NonNull
    public static final String VIP_CARD_STYLE_TWO_SHORT_CARDS = "two_short_cards";

    /**
     * An empty holder, created once when the class loads.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Stores both sections as given, with no null check on either.
     */
    public AlvoZaContentCard(@Nullable VipCard vipCard, @Nullable Function function) {
        this.vipCard = vipCard;
        this.function = function;
    }

    @Nullable
    public final Function getFunction() {
        return this.function;
    }

    @Nullable
    public final VipCard getVipCard() {
        return this.vipCard;
    }

    // Each set bit of the mask replaces that argument with its default value.
    public AlvoZaContentCard(VipCard vipCard, Function function, int mask, DefaultConstructorMarker marker) {
        // Both defaults are null. So mask = 2 keeps the passed vipCard and drops function,
        // whatever was passed for it.
        this((mask & 1) != 0 ? null : vipCard, (mask & 2) != 0 ? null : function);
    }

    /**
     * Mask 3 sets both bits and gives a card with both sections null. Gson uses a no-argument
     * constructor like this one when decoding, when one exists.
     */
    public AlvoZaContentCard() {
        this(null, null, 3, null);
    }

    /**
     * Both fields are final, and data is never null after construction, though the list itself is
     * whatever the caller or decoder supplied.
     */
    public static final class Function {

        /**
         * Read from compliance_status. When the key is missing, the no-argument default false
         * stays.
         */
        @SerializedName("compliance_status")
        private final boolean complianceStatus;

        /**
         * Read from the key data. The no-argument constructor starts it as an empty list, so a
         * missing key yields an empty list rather than null.
         */
        @NonNull
        private final List<FunctionData> data;

        public final boolean component1() {
            return this.complianceStatus;
        }

        @NonNull
        public final List<FunctionData> component2() {
            return this.data;
        }

        /**
         * Fails through checkNotNullParameter before building if data is null. The list reference
         * is shared, not copied.
         */
        @NonNull
        public final Function copy(boolean complianceStatus, @NonNull List<FunctionData> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            return new Function(complianceStatus, data);
        }

        public static Function copy$default(Function function, boolean complianceStatus, List data, int mask, Object marker) {
            // Bit 1 keeps complianceStatus and bit 2 keeps data. With mask = 2 the copy shares the
            // same list instance rather than a copy of it.
            return function.copy((mask & 1) != 0 ? function.complianceStatus : complianceStatus, (mask & 2) != 0 ? function.data : data);
        }

        /**
         * Compares the flag directly and the lists with List.equals. Two Functions whose lists
         * hold equal elements in the same order are equal even when the list classes differ.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Function)) {
                return false;
            }
            Function function = (Function) obj;
            return this.complianceStatus == function.complianceStatus && Intrinsics.areEqual(this.data, function.data);
        }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false, and an empty list hashes to 1.
         * So Function(true, emptyList()) hashes to 1231 * 31 + 1 = 38162.
         */
        @Override
        public int hashCode() {
            return (Boolean.hashCode(this.complianceStatus) * 31) + this.data.hashCode();
        }

        @Override
        @NonNull
        public String toString() {
            return "Function(complianceStatus=" + this.complianceStatus + ", data=" + this.data + ")";
        }

        /**
         * One entry of the function section. All fields are final except remindSwitch, which
         * setRemindSwitch changes in place.
         */
        public static final class FunctionData {

            /**
             * The JSON key _id maps to id. The other String fields use their own names as keys.
             */
            @SerializedName("_id")
            @NonNull
            private final String id;

            @NonNull
            private final String name;

            @NonNull
            private final String icon;

            @NonNull
            private final String category;

            /**
             * The only nullable field. It stays null when the key is absent or when the
             * no-argument constructor is used.
             */
            @Nullable
            private final LinkEntity link;

            /**
             * Read from remind_switch and also mutable. Because equals and hashCode include it,
             * change it only on instances not held as keys in hash-based sets or maps.
             */
            @SerializedName("remind_switch")
            private boolean remindSwitch;

            /**
             * component1 through component6 follow constructor order for Kotlin destructuring: id,
             * name, icon, category, link, remindSwitch.
             */
            @NonNull
            public final String component1() {
                return this.id;
            }

            @NonNull
            public final String component2() {
                return this.name;
            }

            @NonNull
            public final String component3() {
                return this.icon;
            }

            @NonNull
            public final String component4() {
                return this.category;
            }

            @Nullable
            public final LinkEntity component5() {
                return this.link;
            }

            public final boolean component6() {
                return this.remindSwitch;
            }

            /**
             * Null-checks the four strings before building. link may be null and remindSwitch is
             * taken as passed, so the copy's flag changes independently of the original's
             * afterwards.
             */
            @NonNull
            public final FunctionData copy(@NonNull String id, @NonNull String name, @NonNull String icon, @NonNull String category, @Nullable LinkEntity link, boolean remindSwitch) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(icon, "icon");
                Intrinsics.checkNotNullParameter(category, "category");
                return new FunctionData(id, name, icon, category, link, remindSwitch);
            }

            public static FunctionData copy$default(FunctionData functionData, String id, String name, String icon, String category, LinkEntity link, boolean remindSwitch, int mask, Object marker) {
                // Six mask bits, 1 through 32, in parameter order: id, name, icon, category, link,
                // remindSwitch. For example, mask = 31 keeps everything but remindSwitch, giving a
                // copy that differs only in that flag.
                return functionData.copy((mask & 1) != 0 ? functionData.id : id, (mask & 2) != 0 ? functionData.name : name, (mask & 4) != 0 ? functionData.icon : icon, (mask & 8) != 0 ? functionData.category : category, (mask & 16) != 0 ? functionData.link : link, (mask & 32) != 0 ? functionData.remindSwitch : remindSwitch);
            }

            /**
             * Compares all six fields, including the mutable remindSwitch. Two entries with the
             * same id and texts are unequal when only their switch differs.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof FunctionData)) {
                    return false;
                }
                FunctionData functionData = (FunctionData) obj;
                return Intrinsics.areEqual(this.id, functionData.id) && Intrinsics.areEqual(this.name, functionData.name) && Intrinsics.areEqual(this.icon, functionData.icon) && Intrinsics.areEqual(this.category, functionData.category) && Intrinsics.areEqual(this.link, functionData.link) && this.remindSwitch == functionData.remindSwitch;
            }

            /**
             * A 31-multiplier chain over the six fields in declaration order. A null link
             * contributes 0, and remindSwitch contributes 1231 for true or 1237 for false.
             */
            @Override
            public int hashCode() {
                int hashCode = ((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.category.hashCode()) * 31;
                LinkEntity link = this.link;
                return ((hashCode + (link == null ? 0 : link.hashCode())) * 31) + Boolean.hashCode(this.remindSwitch);
            }

            @Override
            @NonNull
            public String toString() {
                return "FunctionData(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", category=" + this.category + ", link=" + this.link + ", remindSwitch=" + this.remindSwitch + ")";
            }

            @NonNull
            public final String getCategory() {
                return this.category;
            }

            @NonNull
            public final String getIcon() {
                return this.icon;
            }

            @NonNull
            public final String getId() {
                return this.id;
            }

            @Nullable
            public final LinkEntity getLink() {
                return this.link;
            }

            @NonNull
            public final String getName() {
                return this.name;
            }

            public final boolean getRemindSwitch() {
                return this.remindSwitch;
            }

            /**
             * Updates the entry in place. Every list or card holding this instance sees the new
             * value, since nothing here copies entries.
             */
            public final void setRemindSwitch(boolean remindSwitch) {
                this.remindSwitch = remindSwitch;
            }

            /**
             * All four strings must be non-null, while link may be null.
             */
            public FunctionData(@NonNull String id, @NonNull String name, @NonNull String icon, @NonNull String category, @Nullable LinkEntity link, boolean remindSwitch) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(icon, "icon");
                Intrinsics.checkNotNullParameter(category, "category");
                this.id = id;
                this.name = name;
                this.icon = icon;
                this.category = category;
                this.link = link;
                this.remindSwitch = remindSwitch;
            }

            public FunctionData(String id, String name, String icon, String category, LinkEntity link, boolean remindSwitch, int mask, DefaultConstructorMarker marker) {
                // String defaults are empty, link defaults to null and the flag to false. Bit 8 is
                // tested with == 0, but it selects the same way as the other bits, so category is
                // empty when bit 8 is set.
                this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : icon, (mask & 8) == 0 ? category : "", (mask & 16) != 0 ? null : link, (mask & 32) != 0 ? false : remindSwitch);
            }

            public FunctionData() {
                // Mask 63 sets all six bits, so each null passed here is replaced by its default
                // before the primary constructor's null checks run.
                this(null, null, null, null, null, false, 63, null);
            }
        }

        @NonNull
        public final List<FunctionData> getData() {
            return this.data;
        }

        public final boolean getComplianceStatus() {
            return this.complianceStatus;
        }

        /**
         * data must be non-null, and the reference is stored as given.
         */
        public Function(boolean complianceStatus, @NonNull List<FunctionData> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.complianceStatus = complianceStatus;
            this.data = data;
        }

        public Function(boolean complianceStatus, List data, int mask, DefaultConstructorMarker marker) {
            // Bit 2 substitutes Kotlin's shared empty list, so an unset data list is empty and
            // read-only.
            this((mask & 1) != 0 ? false : complianceStatus, (mask & 2) != 0 ? CollectionsKt.emptyList() : data);
        }

        public Function() {
            // Mask 3 sets both bits: the flag is false and data is an empty list.
            this(false, null, 3, null);
        }
    }

    /**
     * style and data are final and null-checked. title is a public mutable field outside the
     * constructor, copy, equals, hashCode and toString, so it is lost on copy and ignored in
     * comparison.
     */
    public static final class VipCard {

        /**
         * Read from vip_card_style. The no-argument default is the empty string.
         */
        @SerializedName("vip_card_style")
        @NonNull
        private final String style;

        @NonNull
        private final List<VipCardData> data;

        /**
         * Assigned directly by callers. It starts null on every new instance, copies included.
         */
        @Nullable
        public String title;

        @NonNull
        public final String component1() {
            return this.style;
        }

        @NonNull
        public final List<VipCardData> component2() {
            return this.data;
        }

        /**
         * Null-checks both arguments. title is not carried over, so the copy always starts with a
         * null title.
         */
        @NonNull
        public final VipCard copy(@NonNull String style, @NonNull List<VipCardData> data) {
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(data, "data");
            return new VipCard(style, data);
        }

        /**
         * Bit 1 keeps style and bit 2 keeps data. No mask carries title, so mask = 3 yields an
         * equal VipCard whose title is null.
         */
        public static VipCard copy$default(VipCard vipCard, String style, List data, int mask, Object marker) {
            return vipCard.copy((mask & 1) != 0 ? vipCard.style : style, (mask & 2) != 0 ? vipCard.data : data);
        }

        /**
         * Compares style and data only, so two cards that differ only in title are equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VipCard)) {
                return false;
            }
            VipCard vipCard = (VipCard) obj;
            return Intrinsics.areEqual(this.style, vipCard.style) && Intrinsics.areEqual(this.data, vipCard.data);
        }

        @Override
        public int hashCode() {
            // Computes style hash * 31 + data hash. title is left out, to match equals.
            return (this.style.hashCode() * 31) + this.data.hashCode();
        }

        @Override
        @NonNull
        public String toString() {
            return "VipCard(style=" + this.style + ", data=" + this.data + ")";
        }

        /**
         * One entry of the VIP card list: four required strings and no mutable field.
         */
        public static final class VipCardData {

            @NonNull
            public static final Companion Companion = new Companion(null);

            /**
             * Values named for vipType. Nothing in this class compares vipType against them.
             */
            @NonNull
            public static final String TYPE_ACCELERATOR = "accelerator";

            @NonNull
            public static final String TYPE_WORK_WECHAT = "wechat_work";

            /**
             * Read from vip_type. userType is read from user_type, while des and button use their
             * own names as keys.
             */
            @SerializedName("vip_type")
            @NonNull
            private final String vipType;

            @SerializedName("user_type")
            @NonNull
            private final String userType;

            @NonNull
            private final String des;

            @NonNull
            private final String button;

            @NonNull
            public final String component1() {
                return this.vipType;
            }

            @NonNull
            public final String component2() {
                return this.userType;
            }

            @NonNull
            public final String component3() {
                return this.des;
            }

            @NonNull
            public final String component4() {
                return this.button;
            }

            /**
             * Null-checks each string before the new instance is built.
             */
            @NonNull
            public final VipCardData copy(@NonNull String vipType, @NonNull String userType, @NonNull String des, @NonNull String button) {
                Intrinsics.checkNotNullParameter(vipType, "vipType");
                Intrinsics.checkNotNullParameter(userType, "userType");
                Intrinsics.checkNotNullParameter(des, "des");
                Intrinsics.checkNotNullParameter(button, "button");
                return new VipCardData(vipType, userType, des, button);
            }

            public static VipCardData copy$default(VipCardData vipCardData, String vipType, String userType, String des, String button, int mask, Object marker) {
                // Bits 1, 2, 4 and 8 keep vipType, userType, des and button. For example, mask =
                // 14 keeps all but vipType, giving the same entry with a new type.
                return vipCardData.copy((mask & 1) != 0 ? vipCardData.vipType : vipType, (mask & 2) != 0 ? vipCardData.userType : userType, (mask & 4) != 0 ? vipCardData.des : des, (mask & 8) != 0 ? vipCardData.button : button);
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof VipCardData)) {
                    return false;
                }
                VipCardData vipCardData = (VipCardData) obj;
                return Intrinsics.areEqual(this.vipType, vipCardData.vipType) && Intrinsics.areEqual(this.userType, vipCardData.userType) && Intrinsics.areEqual(this.des, vipCardData.des) && Intrinsics.areEqual(this.button, vipCardData.button);
            }

            @Override
            public int hashCode() {
                // A 31-multiplier chain in field order. Every field is non-null, so no null branch
                // is needed.
                return (((((this.vipType.hashCode() * 31) + this.userType.hashCode()) * 31) + this.des.hashCode()) * 31) + this.button.hashCode();
            }

            @Override
            @NonNull
            public String toString() {
                return "VipCardData(vipType=" + this.vipType + ", userType=" + this.userType + ", des=" + this.des + ", button=" + this.button + ")";
            }

            public static final class Companion {
                public Companion() {
                }

                public Companion(DefaultConstructorMarker marker) {
                    this();
                }
            }

            @NonNull
            public final String getButton() {
                return this.button;
            }

            @NonNull
            public final String getDes() {
                return this.des;
            }

            @NonNull
            public final String getUserType() {
                return this.userType;
            }

            @NonNull
            public final String getVipType() {
                return this.vipType;
            }

            public VipCardData(@NonNull String vipType, @NonNull String userType, @NonNull String des, @NonNull String button) {
                Intrinsics.checkNotNullParameter(vipType, "vipType");
                Intrinsics.checkNotNullParameter(userType, "userType");
                Intrinsics.checkNotNullParameter(des, "des");
                Intrinsics.checkNotNullParameter(button, "button");
                this.vipType = vipType;
                this.userType = userType;
                this.des = des;
                this.button = button;
            }

            public VipCardData(String vipType, String userType, String des, String button, int mask, DefaultConstructorMarker marker) {
                // Each set bit puts the empty string in that place.
                this((mask & 1) != 0 ? "" : vipType, (mask & 2) != 0 ? "" : userType, (mask & 4) != 0 ? "" : des, (mask & 8) != 0 ? "" : button);
            }

            public VipCardData() {
                // Mask 15 sets all four bits, so every field becomes the empty string.
                this(null, null, null, null, 15, null);
            }
        }

        @NonNull
        public final List<VipCardData> getData() {
            return this.data;
        }

        @NonNull
        public final String getStyle() {
            return this.style;
        }

        public VipCard(@NonNull String style, @NonNull List<VipCardData> data) {
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(data, "data");
            this.style = style;
            this.data = data;
        }

        public VipCard(String style, List data, int mask, DefaultConstructorMarker marker) {
            // The defaults are the empty string for style and Kotlin's read-only empty list for
            // data.
            this((mask & 1) != 0 ? "" : style, (mask & 2) != 0 ? CollectionsKt.emptyList() : data);
        }

        public VipCard() {
            // Mask 3 gives an empty style and empty data, and title stays null.
            this(null, null, 3, null);
        }
    }

    /**
     * An empty holder referenced by the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
