/*
 * Groups two optional startup dialogs read from JSON: a WelcomeDialogEntity under key `index` and
 * a PrivacyPolicyEntity under key `privacy_policy`, either of which may be null. The nested
 * PrivacyPolicyEntity is a mutable Parcelable record whose setters let callers change any field
 * after parsing. Its writeToParcel and Creator must keep the same field sequence, five strings
 * followed by one long. The outer class is not Parcelable and has no equals, so only the nested
 * record can travel through a Parcel.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogEntity {

    /**
     * Null when the JSON has no `index` entry or when the mask constructor drops it.
     */
    @SerializedName("index")
    @Nullable
    private final WelcomeDialogEntity welcomeDialog;

    @SerializedName("privacy_policy")
    @Nullable
    private final PrivacyPolicyEntity privacyPolicyDialog;

    /**
     * Every field here is mutable, so a parcelled copy reflects only the values set before
     * writeToParcel was called.
     */
    @Parcelize
    public static final class PrivacyPolicyEntity implements Parcelable {


        @NotNull
        private String alert;

        @SerializedName("alert_type")
        @NotNull
        private String alertType;

        @NotNull
        private String content;

        @SerializedName("_id")
        @NotNull
        private String id;

        /**
         * Primitive, so it is 0 rather than null when never set, and it is written with writeLong
         * rather than as a string.
         */
        private long time;

        @NotNull
        private String type;

        @NotNull
        public static final Parcelable.Creator<PrivacyPolicyEntity> CREATOR = new Creator();

        public PrivacyPolicyEntity(@NotNull String id, @NotNull String type, @NotNull String alert, @NotNull String alertType, @NotNull String content, long time) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(alert, "alert");
            Intrinsics.checkNotNullParameter(alertType, "alertType");
            Intrinsics.checkNotNullParameter(content, "content");
            this.id = id;
            this.type = type;
            this.alert = alert;
            this.alertType = alertType;
            this.content = content;
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public final String getAlert() {
            return this.alert;
        }

        @NotNull
        public final String getAlertType() {
            return this.alertType;
        }

        @NotNull
        public final String getContent() {
            return this.content;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        public final long getTime() {
            return this.time;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        /**
         * The null check uses the generic name `<set-?>`, so a failure message from any setter
         * does not name the field.
         */
        public final void setAlert(@NotNull String alert) {
            Intrinsics.checkNotNullParameter(alert, "<set-?>");
            this.alert = alert;
        }

        public final void setAlertType(@NotNull String alertType) {
            Intrinsics.checkNotNullParameter(alertType, "<set-?>");
            this.alertType = alertType;
        }

        public final void setContent(@NotNull String content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        public final void setId(@NotNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        public final void setTime(long time) {
            this.time = time;
        }

        public final void setType(@NotNull String type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.id);
            parcel.writeString(this.type);
            parcel.writeString(this.alert);
            parcel.writeString(this.alertType);
            parcel.writeString(this.content);
            parcel.writeLong(this.time);
        }

        public static final class Creator implements Parcelable.Creator<PrivacyPolicyEntity> {
            @Override
            @NotNull
            public final PrivacyPolicyEntity createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The long is read last because it was written last; reading it earlier would
                // shift every value that follows.
                return new PrivacyPolicyEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
            }

            @Override
            @NotNull
            public final PrivacyPolicyEntity[] newArray(int size) {
                return new PrivacyPolicyEntity[size];
            }
        }
    }

    public DialogEntity(@Nullable WelcomeDialogEntity welcomeDialog, @Nullable PrivacyPolicyEntity privacyPolicyDialog) {
        this.welcomeDialog = welcomeDialog;
        this.privacyPolicyDialog = privacyPolicyDialog;
    }

    @Nullable
    public final PrivacyPolicyEntity getPrivacyPolicyDialog() {
        return this.privacyPolicyDialog;
    }

    @Nullable
    public final WelcomeDialogEntity getWelcomeDialog() {
        return this.welcomeDialog;
    }

    public DialogEntity() {
        // Mask 3 sets both bits, so both dialogs are null.
        this(null, null, 3, null);
    }

    public DialogEntity(WelcomeDialogEntity welcomeDialog, PrivacyPolicyEntity privacyPolicyDialog, int mask, DefaultConstructorMarker marker) {
        // Bit 1 drops welcomeDialog and bit 2 drops privacyPolicyDialog; for these nullable fields
        // the default is null rather than an empty value.
        this((mask & 1) != 0 ? null : welcomeDialog, (mask & 2) != 0 ? null : privacyPolicyDialog);
    }
}
