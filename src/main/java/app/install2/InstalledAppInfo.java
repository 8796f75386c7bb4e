/*
 * Immutable value pairing an installed package name with a flag for whether it is the 64-bit
 * build. Equality, hashing and copying all use both fields, so the same package seen once as
 * 32-bit and once as 64-bit gives two distinct values, such as two keys in a set. copy and
 * copy$default give new instances rather than changing one.
 */
package app.install2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstalledAppInfo {
    @NotNull
    public final String packageName;
    public final boolean is64bit;

    public InstalledAppInfo(@NotNull String packageName, boolean is64bit) {
        this.packageName = packageName;
        this.is64bit = is64bit;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean is64bit() {
        return this.is64bit;
    }

    // Each bit set in mask keeps the current value of that argument instead of the given one.
    public static InstalledAppInfo copy$default(InstalledAppInfo info, String packageName, boolean is64bit, int mask, Object unused) {
        // Example: mask 2 with packageName "x" gives a copy named "x" that keeps the original
        // is64bit flag.
        return info.copy((mask & 1) != 0 ? info.packageName : packageName, (mask & 2) != 0 ? info.is64bit : is64bit);
    }

    @NotNull
    public final String component1() {
        return this.packageName;
    }

    public final boolean component2() {
        return this.is64bit;
    }

    @NotNull
    public final InstalledAppInfo copy(@NotNull String packageName, boolean is64bit) {
        return new InstalledAppInfo(packageName, is64bit);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof InstalledAppInfo)) {
            return false;
        } else {
            InstalledAppInfo that = (InstalledAppInfo)other;
            // Intrinsics.areEqual is a null-tolerant equals, so a null name slipped in from Java
            // compares without throwing here.
            if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
                return false;
            } else {
                return this.is64bit == that.is64bit;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: Boolean.hashCode(true) is 1231, so name hash h with is64bit true gives h * 31 +
        // 1231; the same name with false adds 1237 instead.
        return this.packageName.hashCode() * 31 + Boolean.hashCode(this.is64bit);
    }

    @Override
    @NotNull
    public String toString() {
        return "InstalledAppInfo(packageName=" + this.packageName + ", is64bit=" + this.is64bit + ")";
    }

}
