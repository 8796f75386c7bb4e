/*
 * Carries an integer ret code and a non-null message string, each readable through two getters
 * that return the same field. The mask constructor turns unset values into 0 and "", so the no-arg
 * constructor yields ret 0 with an empty message. The checking constructor and copy throw on a
 * null message. equals and hashCode use both fields; for example, ret 2 hashes to 2 * 31 +
 * msg.hashCode().
 */
package com.gh.gamecenter.feature.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WXMiniGameCPMResponse {

    private final int ret;

    @NotNull
    private final String msg;

    /**
     * validated property
     */

    public final int getRetCode() {
        return ret;
    }

    @NotNull
    public final String getMessage() {
        return msg;
    }

    public WXMiniGameCPMResponse(int ret, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.ret = ret;
        this.msg = msg;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public WXMiniGameCPMResponse(int ret, String msg, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets ret to 0 and bit 2 replaces msg with ""; mask 3 from the no-arg constructor
        // sets both bits, so the null passed there never reaches the check.
        this((mask & 1) != 0 ? 0 : ret, (mask & 2) != 0 ? "" : msg);
    }

    public WXMiniGameCPMResponse() {
        this(0, null, 3, null);
    }

    public final int getRet() {
        return this.ret;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    public static WXMiniGameCPMResponse copy$default(WXMiniGameCPMResponse response, int ret, String msg, int mask, Object marker) {
        // Set bits keep this response's values; for example, mask 1 keeps ret and takes msg from
        // the argument, which must not be null.
        if ((mask & 1) != 0) {
            ret = response.ret;
        }

        if ((mask & 2) != 0) {
            msg = response.msg;
        }

        return response.copy(ret, msg);
    }

    @NotNull
    public final WXMiniGameCPMResponse copy(int ret, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        return new WXMiniGameCPMResponse(ret, msg);
    }

    @Override
    @NotNull
    public String toString() {
        return "WXMiniGameCPMResponse(ret=" + this.ret + ", msg=" + this.msg + ")";
    }

    @Override
    public int hashCode() {
        int result = this.ret * 31;
        return result + this.msg.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WXMiniGameCPMResponse)) {
            return false;
        } else {
            WXMiniGameCPMResponse response = (WXMiniGameCPMResponse) other;
            if (this.ret != response.ret) {
                return false;
            } else {
                return Intrinsics.areEqual(this.msg, response.msg);
            }
        }
    }
}
