/*
 * Holds two optional settings blocks: gsf, a GApp with a download URL and an md5 string, and va,
 * with nullable 32-bit and 64-bit VaArch entries under the JSON keys "32-bit" and "64-bit". Every
 * holder field may be null and can be replaced through its setter. VaArch is the only part whose
 * constructor rejects nulls. None of the nested types overrides equals or hashCode, so instances
 * compare by identity.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VSetting {

    @Nullable
    private GApp gsf;

    @Nullable
    private Va va;

    /**
     * url is final, while md5 can be replaced through setMd5; both may be null.
     */
    public static final class GApp {

        @Nullable
        private String md5;

        @Nullable
        private final String url;

        public GApp(@Nullable String url, @Nullable String md5) {
            this.url = url;
            this.md5 = md5;
        }

        @Nullable
        public final String getMd5() {
            return this.md5;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        public final void setMd5(@Nullable String md5) {
            this.md5 = md5;
        }

        public GApp() {
            // Mask 3 makes both url and md5 null.
            this(null, null, 3, null);
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public GApp(String url, String md5, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? null : md5);
        }
    }

    public static final class Va {

        @SerializedName("32-bit")
        @Nullable
        private final VSetting.VaArch arch32;

        @SerializedName("64-bit")
        @Nullable
        private final VSetting.VaArch arch64;

        /**
         * Either architecture may be absent, so callers must null-check each one before use.
         */
        public Va(@Nullable VSetting.VaArch arch32, @Nullable VSetting.VaArch arch64) {
            this.arch32 = arch32;
            this.arch64 = arch64;
        }

        @Nullable
        public final VSetting.VaArch getArch32() {
            return this.arch32;
        }

        @Nullable
        public final VSetting.VaArch getArch64() {
            return this.arch64;
        }

        public Va() {
            // Mask 3 makes both arch32 and arch64 null.
            this(null, null, 3, null);
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public Va(VSetting.VaArch arch32, VSetting.VaArch arch64, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : arch32, (mask & 2) != 0 ? null : arch64);
        }
    }

    /**
     * Same fields and JSON keys as VNewSetting.VaArch, but a separate type, so the two cannot be
     * used in place of each other.
     */
    public static final class VaArch {

        @SerializedName("package")
        @NonNull
        private final String packageName;

        @NonNull
        private final String size;

        @NonNull
        private final String url;

        @SerializedName("version_code")
        private final int versionCode;

        @SerializedName("version")
        @NonNull
        private final String versionName;

        /**
         * The argument order (size, packageName, versionName, versionCode, url) differs from the
         * field order; each String argument is checked for null.
         */
        public VaArch(@NonNull String size, @NonNull String packageName, @NonNull String versionName, int versionCode, @NonNull String url) {
            Intrinsics.checkNotNullParameter(size, "size");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(versionName, "versionName");
            Intrinsics.checkNotNullParameter(url, "url");
            this.size = size;
            this.packageName = packageName;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.url = url;
        }

        @NonNull
        public final String getPackageName() {
            return this.packageName;
        }

        @NonNull
        public final String getSize() {
            return this.size;
        }

        @NonNull
        public final String getUrl() {
            return this.url;
        }

        public final int getVersionCode() {
            return this.versionCode;
        }

        @NonNull
        public final String getVersionName() {
            return this.versionName;
        }
    }

    @Nullable
    public final VSetting.GApp getGsf() {
        return this.gsf;
    }

    @Nullable
    public final VSetting.Va getVa() {
        return this.va;
    }

    public final void setGsf(@Nullable VSetting.GApp gApp) {
        this.gsf = gApp;
    }

    public final void setVa(@Nullable VSetting.Va va) {
        this.va = va;
    }
}
