/*
 * Answers whether a package name is one of the names from PackageConfig, using an exact string
 * match through a Kotlin-style Companion singleton.
 */
package plugin.info;

import config.PackageConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 包名过滤
 */
public final class PackageFilters {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * 是否在包名白名单内
         */
        public final boolean isWhitelisted(@NotNull String packageName) {
            // A linear scan that stops at the first equal entry. areEqual treats two nulls as
            // equal, and a null against a non-null as unequal.
            for(String item : PackageConfig.getPackageNames()) {
                if (Intrinsics.areEqual(packageName, item)) {
                    return true;
                }
            }
            return false;
        }

        public Companion(){
        }

        public /* synthetic */ Companion(DefaultConstructorMarker roomDatabase) {
            this();
        }
    }


}
