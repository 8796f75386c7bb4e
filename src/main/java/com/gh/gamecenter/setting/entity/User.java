/*
 * Carries a user's id, name, icon and optional badge, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel share a fixed
 * field order: id, name, icon, badge. ConflictUserEntity calls these same methods directly when it
 * nests a User, so changing this order also shifts that parent's parcel format. Every field is
 * mutable through its setter.
 */
package com.gh.gamecenter.setting.entity;

/**
 * 功能：用户信息实体
 */
@kotlinx.parcelize.Parcelize
public final class User implements android.os.Parcelable {
    /**
     * Gson fills this from the JSON key _id rather than id.
     */
    @com.google.gson.annotations.SerializedName(value = "_id")
    @org.jetbrains.annotations.NotNull
    private java.lang.String id;
    @org.jetbrains.annotations.NotNull
    private java.lang.String name;
    @org.jetbrains.annotations.NotNull
    private java.lang.String icon;
    /**
     * This is the only nullable field. It is parcelled with writeParcelable, which also records
     * the Badge class so that readParcelable can rebuild it.
     */
    @org.jetbrains.annotations.Nullable
    private com.gh.gamecenter.feature.entity.Badge badge;
    @org.jetbrains.annotations.NotNull
    public static final android.os.Parcelable.Creator<com.gh.gamecenter.setting.entity.User> CREATOR = new Creator();
    
    public User(@org.jetbrains.annotations.NotNull
    java.lang.String id, @org.jetbrains.annotations.NotNull
    java.lang.String name, @org.jetbrains.annotations.NotNull
    java.lang.String icon, @org.jetbrains.annotations.Nullable
    com.gh.gamecenter.feature.entity.Badge badge) {
        super();
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.badge = badge;
    }
    
    @org.jetbrains.annotations.Nullable
    public final com.gh.gamecenter.feature.entity.Badge getBadge() {
        return badge;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getIcon() {
        return icon;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getId() {
        return id;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getName() {
        return name;
    }
    
    public final void setBadge(@org.jetbrains.annotations.Nullable
    com.gh.gamecenter.feature.entity.Badge badge) {
        this.badge = badge;
    }
    
    public final void setIcon(@org.jetbrains.annotations.NotNull
    java.lang.String icon) {
        this.icon = icon;
    }
    
    public final void setId(@org.jetbrains.annotations.NotNull
    java.lang.String id) {
        this.id = id;
    }
    
    public final void setName(@org.jetbrains.annotations.NotNull
    java.lang.String name) {
        this.name = name;
    }
    
    /**
     * The no-argument form sets the three strings to empty and leaves the badge null.
     */
    public User() {
        this("", "", "", null);
    }
    
    @java.lang.Override
    public int describeContents() {
        return 0;
    }
    
    @java.lang.Override
    public void writeToParcel(@org.jetbrains.annotations.NotNull
    android.os.Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(icon);
        // The badge goes last and through the generic Parcelable path, which also accepts null.
        out.writeParcelable(badge, flags);
    }
    
    public static final class Creator implements android.os.Parcelable.Creator<com.gh.gamecenter.setting.entity.User> {
        
        public Creator() {
            super();
        }
        
        @java.lang.Override
        @org.jetbrains.annotations.NotNull
        public final com.gh.gamecenter.setting.entity.User createFromParcel(@org.jetbrains.annotations.NotNull
        android.os.Parcel parcel) {
            // The three readString calls run left to right, matching the id, name, icon write
            // order. User's class loader is passed so the Badge type can be resolved while
            // reading.
            return new com.gh.gamecenter.setting.entity.User(parcel.readString(), parcel.readString(), parcel.readString(),
                    (com.gh.gamecenter.feature.entity.Badge) parcel.readParcelable(com.gh.gamecenter.setting.entity.User.class.getClassLoader()));
        }
        
        @java.lang.Override
        @org.jetbrains.annotations.NotNull
        public final com.gh.gamecenter.setting.entity.User[] newArray(int size) {
            return new com.gh.gamecenter.setting.entity.User[size];
        }
    }
}
