/*
 * Holds a user record paired with a register-type string. Gson reads it from JSON by its field
 * names, and it is carried between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one wire format: a presence flag, then the nested User when the
 * flag is 1, then registerType. Both methods must therefore change together. The nested User is
 * written and read through its own parcel methods, so its field order is part of this format too.
 */
package com.gh.gamecenter.setting.entity;

@kotlinx.parcelize.Parcelize
public final class ConflictUserEntity implements android.os.Parcelable {
    @org.jetbrains.annotations.Nullable
    private final com.gh.gamecenter.setting.entity.User user;
    /**
     * Gson maps the JSON key register_type to this field. It is the only field that can change
     * after construction, through setRegisterType.
     */
    @com.google.gson.annotations.SerializedName(value = "register_type")
    @org.jetbrains.annotations.NotNull
    private java.lang.String registerType;
    @org.jetbrains.annotations.NotNull
    public static final android.os.Parcelable.Creator<com.gh.gamecenter.setting.entity.ConflictUserEntity> CREATOR = new Creator();
    
    public ConflictUserEntity(@org.jetbrains.annotations.Nullable
    com.gh.gamecenter.setting.entity.User user, @org.jetbrains.annotations.NotNull
    java.lang.String registerType) {
        super();
        this.user = user;
        this.registerType = registerType;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getRegisterType() {
        return registerType;
    }
    
    @org.jetbrains.annotations.Nullable
    public final com.gh.gamecenter.setting.entity.User getUser() {
        return user;
    }
    
    public final void setRegisterType(@org.jetbrains.annotations.NotNull
    java.lang.String registerType) {
        this.registerType = registerType;
    }
    
    /**
     * The no-argument form gives a null user and an empty register type.
     */
    public ConflictUserEntity() {
        this(null, "");
    }
    
    @java.lang.Override
    public int describeContents() {
        return 0;
    }
    
    @java.lang.Override
    public void writeToParcel(@org.jetbrains.annotations.NotNull
    android.os.Parcel out, int flags) {
        com.gh.gamecenter.setting.entity.User user = this.user;
        // A leading flag marks whether a user follows
        if (user == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The User's fields follow the flag directly, so the reader must call User.CREATOR at
            // exactly this point. Example: a non-null user yields 1, id, name, icon, badge, then
            // registerType. A null user yields 0, then registerType.
            user.writeToParcel(out, flags);
        }
        // This is written last in both branches, so where it sits in the parcel depends on the
        // flag.
        out.writeString(registerType);
    }
    
    public static final class Creator implements android.os.Parcelable.Creator<com.gh.gamecenter.setting.entity.ConflictUserEntity> {
        
        public Creator() {
            super();
        }
        
        @java.lang.Override
        @org.jetbrains.annotations.NotNull
        public final com.gh.gamecenter.setting.entity.ConflictUserEntity createFromParcel(@org.jetbrains.annotations.NotNull
        android.os.Parcel parcel) {
            // Reads in write order: first the flag, where zero means no user, then the User's own
            // fields, then registerType. Java evaluates arguments left to right, which keeps that
            // order.
            return new com.gh.gamecenter.setting.entity.ConflictUserEntity(
                    parcel.readInt() == 0 ? null : com.gh.gamecenter.setting.entity.User.CREATOR.createFromParcel(parcel),
                    parcel.readString());
        }
        
        @java.lang.Override
        @org.jetbrains.annotations.NotNull
        public final com.gh.gamecenter.setting.entity.ConflictUserEntity[] newArray(int size) {
            return new com.gh.gamecenter.setting.entity.ConflictUserEntity[size];
        }
    }
}
