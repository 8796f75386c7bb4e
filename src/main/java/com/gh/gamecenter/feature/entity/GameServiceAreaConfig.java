/*
 * Holds a service-area configuration for one package: an id, a package name and a list of zone
 * entries, read from the JSON keys "_id", "package" and "service_area". The raw fields may be
 * null; getPackageName and getServiceArea turn null into "" and an empty list. writeToParcel sends
 * the class through a Parcel and Creator.createFromParcel rebuilds it. Both must use the same
 * sequence: id, package, a presence flag for the list, then its size and each entry.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class GameServiceAreaConfig implements Parcelable {
    @SerializedName("_id")
    @Nullable
    private final String id;
    /**
     * A raw nullable value; callers read it through getPackageName, which never returns null.
     */
    @SerializedName("package")
    @Nullable
    private final String _package;
    @SerializedName("service_area")
    @Nullable
    private final List<AcctGameInfo.ZoneInfo> _serviceArea;
    /**
     * Android uses this static field to rebuild instances from a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<GameServiceAreaConfig> CREATOR = new GameServiceAreaConfig.Creator();

    public GameServiceAreaConfig(@Nullable String id, @Nullable String _package, @Nullable List<AcctGameInfo.ZoneInfo> _serviceArea) {
        super();
        this.id = id;
        this._package = _package;
        this._serviceArea = _serviceArea;
    }

    // Default-argument constructor: each set bit of mask replaces the matching argument with null.
    public GameServiceAreaConfig(String id, String _package, List<AcctGameInfo.ZoneInfo> _serviceArea, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Every omitted value falls back to null, unlike the empty-string defaults in GameInstall.
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : _package,
                (mask & 4) != 0 ? null : _serviceArea);
    }

    public GameServiceAreaConfig() {
        // Mask 7 sets bits 1, 2 and 4, so all three properties start as null.
        this(null, null, null, 7, null);
    }

    public final String component1() {
        return this.id;
    }

    public final String component2() {
        return this._package;
    }

    public final List<AcctGameInfo.ZoneInfo> component3() {
        return this._serviceArea;
    }

    @NotNull
    public final GameServiceAreaConfig copy(@Nullable String id, @Nullable String _package, @Nullable List<AcctGameInfo.ZoneInfo> _serviceArea) {
        return new GameServiceAreaConfig(id, _package, _serviceArea);
    }

    /**
     * A set mask bit keeps this config's value for id (1), _package (2) or _serviceArea (4). For
     * example, mask 3 keeps id and package and takes the new list.
     */
    public static GameServiceAreaConfig copy$default(GameServiceAreaConfig config, String id, String _package, List<AcctGameInfo.ZoneInfo> _serviceArea, int mask, Object marker) {
        if((mask & 1) != 0) {
            id = config.id;
        }
        if((mask & 2) != 0) {
            _package = config._package;
        }
        if((mask & 4) != 0) {
            _serviceArea = config._serviceArea;
        }
        return config.copy(id, _package, _serviceArea);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares id, then package, then the list. List equality is element by element in order, so
     * the same zones in a different order are not equal.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof GameServiceAreaConfig)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((GameServiceAreaConfig)object).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this._package, ((GameServiceAreaConfig)object)._package)) {
            return false;
        }
        return Intrinsics.areEqual(this._serviceArea, ((GameServiceAreaConfig)object)._serviceArea);
    }

    @NotNull
    public final String getPackageName() {
        String packageName = this._package;
        if(packageName == null) {
            packageName = "";
        }
        return packageName;
    }

    /**
     * Returns an empty list instead of null, so callers can iterate without a null check; a
     * non-null list is returned as stored, not copied.
     */
    @NotNull
    public final List<AcctGameInfo.ZoneInfo> getServiceArea() {
        List<AcctGameInfo.ZoneInfo> serviceArea = this._serviceArea;
        if(serviceArea == null) {
            serviceArea = CollectionsKt.emptyList();
        }
        return serviceArea;
    }

    /**
     * Uses the same 31-multiplier scheme over the fields equals compares; when all three
     * properties are null, the hash is 0.
     */
    @Override
    public int hashCode() {
        int idHash = (this.id == null ? 0 : this.id.hashCode());
        int packageHash = (this._package == null ? 0 : this._package.hashCode());
        int serviceAreaHash = 0;
        List<AcctGameInfo.ZoneInfo> serviceArea = this._serviceArea;
        if(serviceArea != null) {
            serviceAreaHash = serviceArea.hashCode();
        }
        return (idHash * 0x1F + packageHash) * 0x1F + serviceAreaHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "GameServiceAreaConfig(id=" + this.id + ", _package=" + this._package + ", _serviceArea=" + this._serviceArea + ")";
    }

    /**
     * writeString keeps null strings. The list gets a leading 0 when it is null, or a 1 followed
     * by its size and each entry written in place.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this._package);
        List<AcctGameInfo.ZoneInfo> serviceArea = this._serviceArea;
        if(serviceArea == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(serviceArea.size());
        // Each entry writes itself with no per-item null marker, so the list must not contain null
        // entries.
        for(AcctGameInfo.ZoneInfo info: serviceArea) {
            info.writeToParcel(parcel, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<GameServiceAreaConfig> {
        @Override
        @NotNull
        public final GameServiceAreaConfig createFromParcel(@NotNull Parcel parcel) {
            // Reads in exactly the order writeToParcel wrote; reordering either side corrupts
            // every value read after that point.
            String id = parcel.readString();
            String packageName = parcel.readString();
            ArrayList<AcctGameInfo.ZoneInfo> serviceArea;
            // A leading 0 marks a null list; otherwise the size and the items follow.
            if (parcel.readInt() == 0) {
                serviceArea = null;
            } else {
                // The size read here sets both the list capacity and the loop count;
                // ZoneInfo.CREATOR rebuilds each entry from the current parcel position.
                int size = parcel.readInt();
                serviceArea = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    serviceArea.add(AcctGameInfo.ZoneInfo.CREATOR.createFromParcel(parcel));
                }
            }
            return new GameServiceAreaConfig(id, packageName, serviceArea);
        }

        @Override
        @NotNull
        public final GameServiceAreaConfig[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of nulls of the given length.
            return new GameServiceAreaConfig[size];
        }
    }
}
