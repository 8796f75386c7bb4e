/*
 * Carries one optional service id read from the JSON key "service_id" and can be passed through an
 * Android Parcel. writeToParcel writes the raw, possibly null, _serviceId as a single string, and
 * CREATOR reads it back with readString into the one-argument constructor, so the write and read
 * steps must stay in step. getServiceId turns a missing value into "". @Keep keeps the class from
 * being removed or renamed during code shrinking.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ValidateCodeResponse implements Parcelable {

    /**
     * Android finds this public static field by its name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    @NonNull
    public static final Parcelable.Creator<ValidateCodeResponse> CREATOR = new ValidateCodeResponse.Creator();

    @SerializedName("service_id")
    @Nullable
    private final String _serviceId;

    public static final class Creator implements Parcelable.Creator<ValidateCodeResponse> {
        @Override // android.os.Parcelable.Creator
        @NonNull
        public final ValidateCodeResponse createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads exactly the one string written by writeToParcel; a null written there comes
            // back as null.
            return new ValidateCodeResponse(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NonNull
        public final ValidateCodeResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ValidateCodeResponse[size];
        }
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ValidateCodeResponse(String serviceId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : serviceId);
    }

    @NonNull
    public final String getServiceId() {
        // Maps null to "", so callers cannot tell a missing service id from an empty one.
        String serviceId = this._serviceId;
        return serviceId == null ? "" : serviceId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this._serviceId);
    }

    public ValidateCodeResponse(@Nullable String serviceId) {
        this._serviceId = serviceId;
    }

    public ValidateCodeResponse() {
        // Mask 1 makes the service id null, which getServiceId reports as "".
        this(null, 1, null);
    }
}
