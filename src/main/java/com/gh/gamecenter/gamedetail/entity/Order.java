/*
 * Holds three integer values read from JSON under before_download, installed and updatable. A
 * missing value defaults to -1, not 0: the mask constructor puts -1 in each masked slot, and the
 * no-argument constructor masks all three. The remaining members copy, compare, hash and print the
 * three ints.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Order {
    @SerializedName("before_download")
    private final int beforeDownload;
    private final int installed;
    private final int updatable;

    /**
     * Stores the three ints unchecked; any value, including -1, is accepted.
     */
    public Order(int beforeDownload, int installed, int updatable) {
        this.beforeDownload = beforeDownload;
        this.installed = installed;
        this.updatable = updatable;
    }

    public final int getBeforeDownload() {
        return this.beforeDownload;
    }

    public final int getInstalled() {
        return this.installed;
    }

    public final int getUpdatable() {
        return this.updatable;
    }

    /**
     * Bits 1, 2 and 4 replace beforeDownload, installed and updatable with -1. The zeros passed by
     * the no-argument constructor are discarded.
     */
    public Order(int beforeDownload, int installed, int updatable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : beforeDownload, (mask & 2) != 0 ? -1 : installed, (mask & 4) != 0 ? -1 : updatable);
    }

    /**
     * Mask 7 (binary 111) makes the default instance Order(-1, -1, -1).
     */
    public Order() {
        this(0, 0, 0, 7, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit keeps the receiver's value. For example, mask 6 with beforeDownload 2 changes only
     * the first field.
     */
    public static /* synthetic */ Order copy$default(Order order, int beforeDownload, int installed, int updatable, int mask, Object marker) {
        if ((mask & 1) != 0) {
            beforeDownload = order.beforeDownload;
        }
        if ((mask & 2) != 0) {
            installed = order.installed;
        }
        if ((mask & 4) != 0) {
            updatable = order.updatable;
        }
        return order.copy(beforeDownload, installed, updatable);
    }

    public final int component1() {
        return this.beforeDownload;
    }

    public final int component2() {
        return this.installed;
    }

    public final int component3() {
        return this.updatable;
    }

    @NotNull
    public final Order copy(int beforeDownload, int installed, int updatable) {
        return new Order(beforeDownload, installed, updatable);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Order)) {
            return false;
        }
        Order order = (Order) object;
        if (this.beforeDownload != order.beforeDownload) {
            return false;
        }
        else {
            if (this.installed != order.installed) {
                return false;
            }
            else {
                if (this.updatable != order.updatable) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For Order(1, 2, 3): (1*31+2)*31+3 = 1026. The default Order(-1, -1, -1) gives
        // (-31-1)*31-1 = -993.
        return (((this.beforeDownload * 31) + this.installed) * 31) + this.updatable;
    }

    @Override
    @NotNull
    public String toString() {
        return "Order(beforeDownload=" + this.beforeDownload + ", installed=" + this.installed + ", updatable=" + this.updatable + ')';
    }
}
