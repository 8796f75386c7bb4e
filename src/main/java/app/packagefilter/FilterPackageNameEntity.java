/*
 * A Room row holding one package name as its primary key, so a table can hold each name at most
 * once. Both the constructor and the setter reject null.
 */
package app.packagefilter;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Entity
public final class FilterPackageNameEntity {

    @NotNull
    @PrimaryKey
    public String packageName;

    public FilterPackageNameEntity(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.packageName = value;
    }
}
