/*
 * GameInfo holds one game's detail metadata (version, size, update time, status strings, publisher
 * and developer data, tags, permissions, contact and a nested ICP record), filled by Gson from
 * JSON or rebuilt from an Android Parcel. Most fields are nullable backing fields whose getters
 * substitute an empty string, an empty list or 0L, so callers rarely see null. writeToParcel and
 * Creator.createFromParcel must use the same field order and the same 0/1 presence flags, since a
 * Parcel carries no field names. The nested ICP class and its Creator follow the same pattern for
 * a single string.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class GameInfo implements Parcelable {
    /**
     * Android finds this public static field named CREATOR by reflection when unmarshalling, so
     * its name and modifiers must stay as they are.
     */
    @NonNull
    public static final Parcelable.Creator<GameInfo> CREATOR = new GameInfo.Creator();
    @SerializedName("download_status")
    @Nullable
    private String _downloadStatus;
    @SerializedName("top_tag")
    @Nullable
    private ArrayList<TagStyleEntity> _topTags;
    @SerializedName("version")
    @Nullable
    private String _version;
    @SerializedName("request_update_status")
    @Nullable
    private String _requestUpdateStatus;
    @SerializedName("request_speed_status")
    @Nullable
    private String _requestSpeedStatus;
    @SerializedName("update_time")
    @Nullable
    private Long _updateTime;
    @SerializedName("size")
    @Nullable
    private String _size;
    @Nullable
    private com.gh.gamecenter.feature.entity.Contact contact;
    @SerializedName("manufacturer")
    @Nullable
    private String _manufacturer;
    /**
     * Like contact, this binds to the JSON key "permissions" by field name, and its getter returns
     * null rather than an empty list.
     */
    @Nullable
    private List<Permission> permissions;
    @SerializedName("privacy_policy_url")
    @Nullable
    private String privacyPolicyUrl;
    @SerializedName("recommend_age")
    @Nullable
    private String _recommendAge;
    @SerializedName("manufacturer_type")
    @Nullable
    private String _manufacturerType;
    @SerializedName("publisher")
    @Nullable
    private String _publisher;
    @SerializedName("developer")
    @Nullable
    private String _developer;
    @SerializedName("supplier")
    @Nullable
    private String _supplier;
    @SerializedName("credit_code")
    @Nullable
    private String _creditCode;
    /**
     * Gson matches keys case-sensitively, so only an upper-case "ICP" key fills this field.
     */
    @SerializedName("ICP")
    @Nullable
    private ICP icp;
    @SerializedName("internet_app")
    @Nullable
    private String internetApp;
    
    /**
     * Stores every argument as given, null included, with no defaults applied; the null-to-default
     * work is left to the getters.
     */
    public GameInfo(@Nullable final String downloadStatus, @Nullable final ArrayList<TagStyleEntity> topTags, @Nullable final String version, @Nullable final String requestUpdateStatus, @Nullable final String requestSpeedStatus, @Nullable final Long updateTime, @Nullable final String size, @Nullable final com.gh.gamecenter.feature.entity.Contact contact, @Nullable final String manufacturer, @Nullable final List<Permission> permissions, @Nullable final String privacyPolicyUrl, @Nullable final String recommendAge, @Nullable final String manufacturerType, @Nullable final String publisher, @Nullable final String developer, @Nullable final String supplier, @Nullable final String creditCode, @Nullable final ICP icp, @Nullable final String internetApp) {
        this._downloadStatus = downloadStatus;
        this._topTags = topTags;
        this._version = version;
        this._requestUpdateStatus = requestUpdateStatus;
        this._requestSpeedStatus = requestSpeedStatus;
        this._updateTime = updateTime;
        this._size = size;
        this.contact = contact;
        this._manufacturer = manufacturer;
        this.permissions = permissions;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this._recommendAge = recommendAge;
        this._manufacturerType = manufacturerType;
        this._publisher = publisher;
        this._developer = developer;
        this._supplier = supplier;
        this._creditCode = creditCode;
        this.icp = icp;
        this.internetApp = internetApp;
    }

    // Default-argument constructor: every bit set in mask replaces the matching argument with null
    public GameInfo(String downloadStatus, ArrayList<TagStyleEntity> topTags, String version, String requestUpdateStatus,
            String requestSpeedStatus, Long updateTime, String size, Contact contact, String manufacturer,
            List<Permission> permissions, String privacyPolicyUrl, String recommendAge, String manufacturerType,
            String publisher, String developer, String supplier, String creditCode, ICP icp, String internetApp,
            int mask, DefaultConstructorMarker marker) {
        // Each parameter has its own bit, from 1 for downloadStatus up to 0x40000 for internetApp.
        // For example, mask 0x21 sets bits 1 and 0x20, so downloadStatus and updateTime become
        // null while the other arguments pass through.
        this((mask & 1) != 0 ? null : downloadStatus, (mask & 2) != 0 ? null : topTags,
                (mask & 4) != 0 ? null : version, (mask & 8) != 0 ? null : requestUpdateStatus,
                (mask & 0x10) != 0 ? null : requestSpeedStatus, (mask & 0x20) != 0 ? null : updateTime,
                (mask & 0x40) != 0 ? null : size, (mask & 0x80) != 0 ? null : contact,
                (mask & 0x100) != 0 ? null : manufacturer, (mask & 0x200) != 0 ? null : permissions,
                (mask & 0x400) != 0 ? null : privacyPolicyUrl, (mask & 0x800) != 0 ? null : recommendAge,
                (mask & 0x1000) != 0 ? null : manufacturerType, (mask & 0x2000) != 0 ? null : publisher,
                (mask & 0x4000) != 0 ? null : developer, (mask & 0x8000) != 0 ? null : supplier,
                (mask & 0x10000) != 0 ? null : creditCode, (mask & 0x20000) != 0 ? null : icp,
                (mask & 0x40000) != 0 ? null : internetApp);
    }

    public GameInfo() {
        // 524287 is 0x7FFFF, the nineteen low bits, one per field, so every argument is forced to
        // null; the nulls passed here are ignored anyway. Gson and callers can use this
        // no-argument form to get an all-null object.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 524287, null);
    }

    public final void setVersion(@NonNull String version){
        // Passing null fails at once with an exception naming "value", even though the field
        // itself may hold null. A null field can therefore only come from a constructor, Gson or a
        // Parcel.
        Intrinsics.checkNotNullParameter(version, "value");
        this._version = version;
    }

    public final void setSize(@NonNull String size){
        Intrinsics.checkNotNullParameter(size, "value");
        this._size = size;
    }

    public final void setUpdateTime(long time){
        // The primitive argument is autoboxed, so after this call the field is never null and the
        // 0L fallback in getUpdateTime no longer applies.
        this._updateTime = time;
    }

    public final void setManufacturer(@NonNull String manufacturer){
        Intrinsics.checkNotNullParameter(manufacturer, "value");
        this._manufacturer = manufacturer;
    }

    public final void setPermissions(@Nullable List<Permission> permissions){
        // Unlike most setters here, this one accepts null, which makes getPermissions return null.
        this.permissions = permissions;
    }

    public final void setPrivacyPolicyUrl(@Nullable String privacyPolicyUrl){
        // Also accepts null; getPrivacyPolicyUrl passes the field through unchanged, so callers
        // must handle null.
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public final void setRecommendAge(@NonNull String recommendAge){
        Intrinsics.checkNotNullParameter(recommendAge, "value");
        this._recommendAge = recommendAge;
    }

    public final void setRequestSpeedStatus(@NonNull String requestSpeedStatus){
        Intrinsics.checkNotNullParameter(requestSpeedStatus, "value");
        this._requestSpeedStatus = requestSpeedStatus;
    }

    public final void setRequestUpdateStatus(@NonNull String requestUpdateStatus){
        Intrinsics.checkNotNullParameter(requestUpdateStatus, "value");
        this._requestUpdateStatus = requestUpdateStatus;
    }

    public final void setManufacturerType(@NonNull String manufacturerType){
        Intrinsics.checkNotNullParameter(manufacturerType, "value");
        this._manufacturerType = manufacturerType;
    }

    public final void setPublisher(@NonNull String publisher){
        Intrinsics.checkNotNullParameter(publisher, "value");
        this._publisher = publisher;
    }

    public final void setSupplier(@NonNull String supplier){
        Intrinsics.checkNotNullParameter(supplier, "value");
        this._supplier = supplier;
    }

    public final void setTopTags(@NonNull ArrayList<TagStyleEntity> topTags){
        // Stores the caller's list itself, so later changes to that list show through getTopTags.
        Intrinsics.checkNotNullParameter(topTags, "value");
        this._topTags = topTags;
    }

    @Nullable
    public final Contact getContact() {
        // Returns the field unchanged, so a missing contact shows as null, not as an empty object.
        return this.contact;
    }
    
    @NonNull
    public final String getCreditCode() {
        // Copying the field into a local before testing it means the null check and the return
        // read the same value. A missing value gives "", so callers cannot tell an absent field
        // from an empty string.
        final String creditCode = this._creditCode;
        if (creditCode == null) {
            return "";
        }
        return creditCode;
    }
    
    @NonNull
    public final String getDeveloper() {
        final String developer = this._developer;
        if (developer == null) {
            return "";
        }
        return developer;
    }
    
    @NonNull
    public final String getDownloadStatus() {
        final String downloadStatus = this._downloadStatus;
        if (downloadStatus == null) {
            return "";
        }
        return downloadStatus;
    }
    
    @Nullable
    public final ICP getIcp() {
        // Null here means the JSON or Parcel had no ICP object, unlike ICP.getNumber, which never
        // returns null.
        return this.icp;
    }
    
    @Nullable
    public final String getInternetApp() {
        // Returns the field as stored, so it may be null.
        return this.internetApp;
    }
    
    @NonNull
    public final String getManufacturer() {
        final String manufacturer = this._manufacturer;
        if (manufacturer == null) {
            return "";
        }
        return manufacturer;
    }
    
    @NonNull
    public final String getManufacturerType() {
        final String manufacturerType = this._manufacturerType;
        if (manufacturerType == null) {
            return "";
        }
        return manufacturerType;
    }
    
    @Nullable
    public final List<Permission> getPermissions() {
        return this.permissions;
    }
    
    @Nullable
    public final String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl;
    }
    
    @NonNull
    public final String getPublisher() {
        final String publisher = this._publisher;
        if (publisher == null) {
            return "";
        }
        return publisher;
    }
    
    @NonNull
    public final String getRecommendAge() {
        final String recommendAge = this._recommendAge;
        if (recommendAge == null) {
            return "";
        }
        return recommendAge;
    }
    
    @NonNull
    public final String getRequestSpeedStatus() {
        final String requestSpeedStatus = this._requestSpeedStatus;
        if (requestSpeedStatus == null) {
            return "";
        }
        return requestSpeedStatus;
    }
    
    @NonNull
    public final String getRequestUpdateStatus() {
        final String requestUpdateStatus = this._requestUpdateStatus;
        if (requestUpdateStatus == null) {
            return "";
        }
        return requestUpdateStatus;
    }
    
    @NonNull
    public final String getSize() {
        final String size = this._size;
        if (size == null) {
            return "";
        }
        return size;
    }
    
    @NonNull
    public final String getSupplier() {
        final String supplier = this._supplier;
        if (supplier == null) {
            return "";
        }
        return supplier;
    }
    
    @NonNull
    public final ArrayList<TagStyleEntity> getTopTags() {
        // When the field is null, a new empty list is built on every call and never stored. Items
        // added to that result are lost, so use setTopTags to attach tags.
        final ArrayList<TagStyleEntity> topTags = this._topTags;
        ArrayList<TagStyleEntity> value;
        if ((value = topTags) == null) {
            value = new ArrayList<TagStyleEntity>();
        }
        return value;
    }
    
    public final long getUpdateTime() {
        final Long updateTime = this._updateTime;
        long longValue;
        // A missing update time reads as 0L, so callers cannot tell an absent time from an actual
        // zero.
        if (updateTime == null) {
            longValue = 0L;
        }
        else {
            longValue = updateTime;
        }
        return longValue;
    }
    
    @NonNull
    public final String getVersion() {
        final String version = this._version;
        if (version == null) {
            return "";
        }
        return version;
    }
    
    public final void setContact(@Nullable final Contact contact) {
        this.contact = contact;
    }
    
    public final void setCreditCode(@NonNull final String creditCode) {
        Intrinsics.checkNotNullParameter(creditCode, "value");
        this._creditCode = creditCode;
    }
    
    public final void setDeveloper(@NonNull final String developer) {
        Intrinsics.checkNotNullParameter(developer, "value");
        this._developer = developer;
    }
    
    public final void setDownloadStatus(@NonNull final String downloadStatus) {
        Intrinsics.checkNotNullParameter(downloadStatus, "value");
        this._downloadStatus = downloadStatus;
    }
    
    public final void setIcp(@Nullable final ICP icp) {
        this.icp = icp;
    }
    
    public final void setInternetApp(@Nullable final String internetApp) {
        this.internetApp = internetApp;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Write order is a contract with Creator.createFromParcel: every value written here must
        // be read there in the same sequence, or every later field is read misaligned.
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString records null itself, so plain string fields need no presence flag, unlike
        // the list, Long and object fields.
        out.writeString(_downloadStatus);
        ArrayList<TagStyleEntity> topTags = _topTags;
        if (topTags == null) {
            // A 0 flag marks a null list; 1 is followed by the element count and then each
            // element, which the reader uses to size and fill a new ArrayList.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(topTags.size());
            for (TagStyleEntity entity : topTags) {
                // Each tag writes its own fields inline rather than through writeParcelable, so no
                // class name goes into the parcel and the reader must call TagStyleEntity.CREATOR
                // directly.
                entity.writeToParcel(out, flags);
            }
        }
        out.writeString(_version);
        out.writeString(_requestUpdateStatus);
        out.writeString(_requestSpeedStatus);
        Long updateTime = _updateTime;
        if (updateTime == null) {
            // A Long cannot carry null in writeLong, hence the flag: for example, 1 followed by
            // the stored value, or 0 alone when no time is set.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(updateTime);
        }
        out.writeString(_size);
        Contact contact = this.contact;
        if (contact == null) {
            // Same 0/1 flag scheme as the lists; a present contact writes its fields inline, right
            // after the flag.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            contact.writeToParcel(out, flags);
        }
        out.writeString(_manufacturer);
        List<Permission> permissions = this.permissions;
        // Mirrors the tag list layout: flag, then count, then each permission's fields in turn.
        if (permissions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(permissions.size());
            for (Permission permission : permissions) {
                permission.writeToParcel(out, flags);
            }
        }
        out.writeString(privacyPolicyUrl);
        out.writeString(_recommendAge);
        out.writeString(_manufacturerType);
        out.writeString(_publisher);
        out.writeString(_developer);
        out.writeString(_supplier);
        // The seven strings from privacyPolicyUrl to creditCode must keep this exact order, since
        // the reader assigns them by position alone.
        out.writeString(_creditCode);
        ICP icp = this.icp;
        if (icp == null) {
            // Flag then inline ICP fields; internetApp after it is the final value in the parcel.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            icp.writeToParcel(out, flags);
        }
        out.writeString(internetApp);
    }
    
    /**
     * ICP wraps one nullable string, read through getNumber with an empty-string fallback, and
     * parcels that string alone.
     */
    @Parcelize
    public static final class ICP implements Parcelable
    {
        @NonNull
        public static final Parcelable.Creator<ICP> CREATOR = new ICP.Creator();
        @SerializedName("number")
        @Nullable
        private final String _number;
        
        public ICP(@Nullable final String number) {
            this._number = number;
        }

        @NonNull
        public final String getNumber() {
            final String number = this._number;
            if (number == null) {
                return "";
            }
            return number;
        }

        // Default-argument constructor: bit 1 of mask replaces number with null
        public ICP(final String number, final int mask, final DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : number);
        }
        
        public ICP() {
            // Mask 1 clears the only argument, so a no-argument ICP has a null number and
            // getNumber returns "".
            this(null, 1, null);
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(@NonNull final Parcel parcel, final int n) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The whole ICP parcel layout is this one nullable string, which createFromParcel
            // reads back with readString.
            parcel.writeString(this._number);
        }

        public static final class Creator implements Parcelable.Creator<ICP> {
            @Override
            @NonNull
            public final ICP createFromParcel(@NonNull final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the single string written by writeToParcel; a null written there comes
                // back as null.
                return new ICP(parcel.readString());
            }

            @Override
            @NonNull
            public final ICP[] newArray(final int n) {
                return new ICP[n];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<GameInfo> {
        @Override
        @NonNull
        public final GameInfo createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields strictly in the order writeToParcel wrote them; each 0/1 flag is read
            // before its payload to decide whether a payload follows.
            String downloadStatus = parcel.readString();
            ArrayList<TagStyleEntity> topTags;
            if (parcel.readInt() == 0) {
                topTags = null;
            } else {
                int count = parcel.readInt();
                // The count read just before sets the list's capacity. The loop uses != count, so
                // it runs exactly count times and reads nothing for a count of 0.
                topTags = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    topTags.add(TagStyleEntity.CREATOR.createFromParcel(parcel));
                }
            }
            String version = parcel.readString();
            String requestUpdateStatus = parcel.readString();
            String requestSpeedStatus = parcel.readString();
            // A 0 flag yields null with no long consumed; otherwise the next eight bytes are read
            // and boxed.
            Long updateTime = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String size = parcel.readString();
            // Contact fields follow the flag inline and are read by Contact.CREATOR directly, with
            // no class lookup.
            Contact contact = parcel.readInt() == 0 ? null : Contact.CREATOR.createFromParcel(parcel);
            String manufacturer = parcel.readString();
            ArrayList<Permission> permissions;
            if (parcel.readInt() == 0) {
                permissions = null;
            } else {
                int count = parcel.readInt();
                permissions = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    permissions.add(Permission.CREATOR.createFromParcel(parcel));
                }
            }
            String privacyPolicyUrl = parcel.readString();
            String recommendAge = parcel.readString();
            String manufacturerType = parcel.readString();
            String publisher = parcel.readString();
            String developer = parcel.readString();
            String supplier = parcel.readString();
            String creditCode = parcel.readString();
            // The test here is written as != 0 rather than == 0, but it means the same: any
            // nonzero flag means an ICP follows.
            ICP icp = parcel.readInt() != 0 ? ICP.CREATOR.createFromParcel(parcel) : null;
            String internetApp = parcel.readString();
            // Arguments go to the primary constructor, so fields absent from the parcel stay null
            // and the getters' defaults apply as they do for JSON input.
            return new GameInfo(downloadStatus, topTags, version, requestUpdateStatus, requestSpeedStatus, updateTime,
                    size, contact, manufacturer, permissions, privacyPolicyUrl, recommendAge, manufacturerType,
                    publisher, developer, supplier, creditCode, icp, internetApp);
        }

        @Override
        @NonNull
        public final GameInfo[] newArray(int n) {
            // Android uses this to allocate typed arrays when unmarshalling arrays of GameInfo;
            // the slots start as null.
            return new GameInfo[n];
        }
    }
}
