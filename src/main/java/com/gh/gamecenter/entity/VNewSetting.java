/*
 * Groups two optional settings blocks read through Gson. "va" carries only a 32-bit VaArch package
 * description, and "va_plugin" is a VaPlugin release record with a change log and separate 32-bit
 * and 64-bit download URLs. Both top-level fields are nullable and have plain setters, so callers
 * must check for absence. VaArch cannot change after construction, and its constructor rejects
 * null strings. In VaPlugin only changeLog can change, and its equals and hashCode cover all five
 * fields.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VNewSetting {

    @SerializedName("va")
    @Nullable
    private Va va;

    @SerializedName("va_plugin")
    @Nullable
    private VaPlugin vaPlugin;

    /**
     * Holds only the JSON "32-bit" entry, unlike VSetting.Va, which also has "64-bit"; it has no
     * setter.
     */
    public static final class Va {

        @SerializedName("32-bit")
        @Nullable
        private final VNewSetting.VaArch arch32;

        public Va(@Nullable VNewSetting.VaArch arch32) {
            this.arch32 = arch32;
        }

        @Nullable
        public final VNewSetting.VaArch getArch32() {
            return this.arch32;
        }

        public Va() {
            // Mask 1 makes arch32 null.
            this(null, 1, null);
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public Va(VNewSetting.VaArch arch32, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : arch32);
        }
    }

    /**
     * Package description with final fields read from "package", "size", "url", "version_code" and
     * "version". It has no no-argument constructor, and size is kept as a String.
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
         * field order, so positional calls must follow this signature; every String argument is
         * checked for null.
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

    public static final class VaPlugin {

        /**
         * The only non-final field here, changed through setChangeLog.
         */
        @SerializedName("change_log")
        @Nullable
        private String changeLog;

        @SerializedName("_id")
        @Nullable
        private final String id;

        @SerializedName("url_32")
        @Nullable
        private final String url32;

        @SerializedName("url_64")
        @Nullable
        private final String url64;

        @SerializedName("version_name")
        @Nullable
        private final String versionName;

        public VaPlugin(@Nullable String id, @Nullable String versionName, @Nullable String changeLog, @Nullable String url32, @Nullable String url64) {
            this.id = id;
            this.versionName = versionName;
            this.changeLog = changeLog;
            this.url32 = url32;
            this.url64 = url64;
        }

        // Each set bit of mask keeps the matching value of vaPlugin.
        public static VNewSetting.VaPlugin copy$default(VNewSetting.VaPlugin vaPlugin, String id, String versionName, String changeLog, String url32, String url64, int mask, Object marker) {
            // Bits 1, 2, 4, 8 and 16 map to id, versionName, changeLog, url32 and url64. For
            // example, mask 30 keeps every field except id, so the copy differs only in the id
            // passed in.
            if ((mask & 1) != 0) {
                id = vaPlugin.id;
            }
            if ((mask & 2) != 0) {
                versionName = vaPlugin.versionName;
            }
            if ((mask & 4) != 0) {
                changeLog = vaPlugin.changeLog;
            }
            if ((mask & 8) != 0) {
                url32 = vaPlugin.url32;
            }
            if ((mask & 16) != 0) {
                url64 = vaPlugin.url64;
            }
            return vaPlugin.copy(id, versionName, changeLog, url32, url64);
        }

        @Nullable
        public final String component1() {
            return this.id;
        }

        @Nullable
        public final String component2() {
            return this.versionName;
        }

        @Nullable
        public final String component3() {
            return this.changeLog;
        }

        @Nullable
        public final String component4() {
            return this.url32;
        }

        @Nullable
        public final String component5() {
            return this.url64;
        }

        @NonNull
        public final VNewSetting.VaPlugin copy(@Nullable String id, @Nullable String versionName, @Nullable String changeLog, @Nullable String url32, @Nullable String url64) {
            // Performs no null checks, since every field of VaPlugin may be null.
            return new VNewSetting.VaPlugin(id, versionName, changeLog, url32, url64);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VNewSetting.VaPlugin)) {
                return false;
            }
            VNewSetting.VaPlugin vaPlugin = (VNewSetting.VaPlugin) obj;
            // Short-circuits at the first differing field, in the order id, versionName,
            // changeLog, url32, url64; two null fields count as equal.
            return Intrinsics.areEqual(this.id, vaPlugin.id) && Intrinsics.areEqual(this.versionName, vaPlugin.versionName) && Intrinsics.areEqual(this.changeLog, vaPlugin.changeLog) && Intrinsics.areEqual(this.url32, vaPlugin.url32) && Intrinsics.areEqual(this.url64, vaPlugin.url64);
        }

        @Nullable
        public final String getChangeLog() {
            return this.changeLog;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getUrl32() {
            return this.url32;
        }

        @Nullable
        public final String getUrl64() {
            return this.url64;
        }

        @Nullable
        public final String getVersionName() {
            return this.versionName;
        }

        public int hashCode() {
            String id = this.id;
            // Each null field adds 0 before the next multiply by 31, so an instance with all
            // fields null hashes to 0.
            int iHashCode = (id == null ? 0 : id.hashCode()) * 31;
            String versionName = this.versionName;
            int iHashCode2 = (iHashCode + (versionName == null ? 0 : versionName.hashCode())) * 31;
            String changeLog = this.changeLog;
            int iHashCode3 = (iHashCode2 + (changeLog == null ? 0 : changeLog.hashCode())) * 31;
            String url32 = this.url32;
            int iHashCode4 = (iHashCode3 + (url32 == null ? 0 : url32.hashCode())) * 31;
            String url64 = this.url64;
            return iHashCode4 + (url64 != null ? url64.hashCode() : 0);
        }

        /**
         * changeLog takes part in equals and hashCode, so changing it while the instance is a key
         * in a hash-based collection changes its hash there.
         */
        public final void setChangeLog(@Nullable String changeLog) {
            this.changeLog = changeLog;
        }

        @NonNull
        public String toString() {
            return "VaPlugin(id=" + this.id + ", versionName=" + this.versionName + ", changeLog=" + this.changeLog + ", url32=" + this.url32 + ", url64=" + this.url64 + ')';
        }
    }

    @Nullable
    public final VNewSetting.Va getVa() {
        return this.va;
    }

    @Nullable
    public final VNewSetting.VaPlugin getVaPlugin() {
        return this.vaPlugin;
    }

    public final void setVa(@Nullable VNewSetting.Va va) {
        this.va = va;
    }

    public final void setVaPlugin(@Nullable VNewSetting.VaPlugin vaPlugin) {
        this.vaPlugin = vaPlugin;
    }
}
