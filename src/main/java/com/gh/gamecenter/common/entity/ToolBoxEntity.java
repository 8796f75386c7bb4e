package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;
import com.google.gson.annotations.SerializedName;

/**
 * A tool of the tool box: its id, names, descriptions, icon and the page it opens. Older lists name
 * and describe a tool by name/des, newer ones by title/description.
 */
public class ToolBoxEntity implements Parcelable {
    @SerializedName("_id")
    private String id;
    private String name;
    private String title;
    private String des;
    private String description;
    private String icon;
    private String url;
    private String link;
    private MeEntity me;

    public ToolBoxEntity() {
    }

    protected ToolBoxEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        des = in.readString();
        description = in.readString();
        icon = in.readString();
        url = in.readString();
        link = in.readString();
        me = in.readParcelable(MeEntity.class.getClassLoader());
    }

    public static final Creator<ToolBoxEntity> CREATOR = new Creator<ToolBoxEntity>() {
        @Override
        public ToolBoxEntity createFromParcel(Parcel in) {
            return new ToolBoxEntity(in);
        }

        @Override
        public ToolBoxEntity[] newArray(int size) {
            return new ToolBoxEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(des);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeString(link);
        dest.writeParcelable(me, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public MeEntity getMe() {
        return me;
    }

    public void setMe(MeEntity me) {
        this.me = me;
    }
}
