/*
 * Holds one order's goods id, set-menu name, payment amount and type, filled from JSON through
 * Gson's SerializedName keys. Its getters turn null into an empty string or, for the type, into
 * TYPE_USER. Instances never change after construction: copy and copy$default build new objects,
 * taking each field either from the arguments or, where a mask bit is set, from the source. equals
 * and hashCode cover all four fields, so two orders with the same values compare equal and hash
 * alike.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderEntity {

    @SerializedName("good_id")
    @Nullable
    private final String _goodId;

    @SerializedName("set_menu_name")
    @Nullable
    private final String _setMenuName;

    @SerializedName("payment_amount")
    @Nullable
    private final String _paymentAmount;

    /**
     * This is the only field whose constructor argument is checked for null. The other three may
     * stay null and are read through the OrEmpty getters.
     */
    @SerializedName("type")
    @NotNull
    private final String _type;


    @NotNull
    public final String getGoodIdOrEmpty() {
        return this._goodId == null ? "" : this._goodId;
    }

    @NotNull
    public final String getPaymentAmountOrEmpty() {
        return this._paymentAmount == null ? "" : this._paymentAmount;
    }

    @NotNull
    public final String getSetMenuNameOrEmpty() {
        return this._setMenuName == null ? "" : this._setMenuName;
    }

    /**
     * Falls back to TYPE_USER only when _type holds null. Any stored value, TYPE_TIMING or
     * otherwise, is returned unchanged.
     */
    @NotNull
    public final String getTypeOrDefault() {
        return this._type == null ? TYPE_USER : this._type;
    }

    public OrderEntity(@Nullable String goodId, @Nullable String setMenuName, @Nullable String paymentAmount, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "_type");
        this._goodId = goodId;
        this._setMenuName = setMenuName;
        this._paymentAmount = paymentAmount;
        this._type = type;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public OrderEntity(String goodId, String setMenuName, String paymentAmount, String type, int mask, DefaultConstructorMarker marker) {
        // The no-arg constructor passes mask 15, which sets bits 1, 2, 4 and 8. That gives null
        // for the three optional fields and an empty string for type, so the non-null check in the
        // main constructor passes.
        this((mask & 1) != 0 ? null : goodId, (mask & 2) != 0 ? null : setMenuName, (mask & 4) != 0 ? null : paymentAmount, (mask & 8) != 0 ? "" : type);
    }

    public OrderEntity() {
        this(null, null, null, null, 15, null);
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static OrderEntity copy$default(OrderEntity orderEntity, String goodId, String setMenuName, String paymentAmount, String type, int mask, Object ignored) {
        // Example: copy$default(o, "g2", null, null, "x", 14, null) sets bits 2, 4 and 8. It keeps
        // setMenuName, paymentAmount and type from o and takes only goodId "g2" from the
        // arguments.
        if ((mask & 1) != 0) {
            goodId = orderEntity._goodId;
        }
        if ((mask & 2) != 0) {
            setMenuName = orderEntity._setMenuName;
        }
        if ((mask & 4) != 0) {
            paymentAmount = orderEntity._paymentAmount;
        }
        if ((mask & 8) != 0) {
            type = orderEntity._type;
        }
        return orderEntity.copy(goodId, setMenuName, paymentAmount, type);
    }

    /**
     * component1 to component4 return the raw fields in declaration order for Kotlin
     * destructuring. Nulls come back as null, without the getters' fallbacks.
     */
    public final String component1() {
        return this._goodId;
    }

    public final String component2() {
        return this._setMenuName;
    }

    public final String component3() {
        return this._paymentAmount;
    }

    public final String component4() {
        return this._type;
    }

    @NotNull
    public final OrderEntity copy(@Nullable String goodId, @Nullable String setMenuName, @Nullable String paymentAmount, @NotNull String type) {
        // Rejects a null type before building the copy, the same rule the constructor keeps.
        Intrinsics.checkNotNullParameter(type, "_type");
        return new OrderEntity(goodId, setMenuName, paymentAmount, type);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderEntity)) {
            return false;
        }
        OrderEntity orderEntity = (OrderEntity) other;
        // Intrinsics.areEqual treats two nulls as equal, so orders whose goodId fields are both
        // null still match on that field.
        return Intrinsics.areEqual(this._goodId, orderEntity._goodId) && Intrinsics.areEqual(this._setMenuName, orderEntity._setMenuName) && Intrinsics.areEqual(this._paymentAmount, orderEntity._paymentAmount) && Intrinsics.areEqual(this._type, orderEntity._type);
    }

    @Override
    public int hashCode() {
        String goodId = this._goodId;
        // Builds a 31-based polynomial in which a null field adds 0. With only type set, the
        // result is ((0*31+0)*31+0)*31 + type.hashCode(), which is just type.hashCode().
        int goodIdPart = (goodId == null ? 0 : goodId.hashCode()) * 31;
        String setMenuName = this._setMenuName;
        int setMenuNamePart = (goodIdPart + (setMenuName == null ? 0 : setMenuName.hashCode())) * 31;
        String paymentAmount = this._paymentAmount;
        int paymentAmountPart = (setMenuNamePart + (paymentAmount == null ? 0 : paymentAmount.hashCode())) * 31;
        // _type needs no null guard here because both the constructor and copy reject null.
        return paymentAmountPart + this._type.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "OrderEntity(_goodId=" + this._goodId + ", _setMenuName=" + this._setMenuName + ", _paymentAmount=" + this._paymentAmount + ", _type=" + this._type + ")";
    }


    /**
     * Companion carries no members. TYPE_TIMING and TYPE_USER are static fields of OrderEntity
     * itself and are read as OrderEntity.TYPE_USER.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String TYPE_TIMING = "duration_vip";
    @NotNull
    public static final String TYPE_USER = "gjonline_vip";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
