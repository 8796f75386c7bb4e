/*
 * Each entry is built by Gson from the server's JSON and moved between screens as a Parcelable.
 * The Parcel constructor and writeToParcel must stay in step, field for field. Only me, the three
 * link fields and lastOpenTime have setters, so these are the parts that callers change after
 * parsing. toLinkEntity turns the link fields into the LinkEntity that opens the tool's page.
 */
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
    /**
     * The three link fields start as "" rather than null. When Gson builds the entity through the
     * no-arg constructor, a missing key leaves them at "", and toLinkEntity then hands on "" in
     * place of null.
     */
    @SerializedName("link_type")
    private String linkType = "";
    @SerializedName("link_id")
    private String linkId = "";
    @SerializedName("link_text")
    private String linkText = "";
    // When the tool was last opened (ms); kept with the local open history.
    private long lastOpenTime;

    public ToolBoxEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place but not the other shifts every later value.
     */
    protected ToolBoxEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        des = in.readString();
        description = in.readString();
        icon = in.readString();
        url = in.readString();
        link = in.readString();
        // MeEntity's class loader lets the nested parcelable be rebuilt. A null me written by
        // writeParcelable reads back as null.
        me = in.readParcelable(MeEntity.class.getClassLoader());
        linkType = in.readString();
        linkId = in.readString();
        linkText = in.readString();
        // lastOpenTime comes last on both sides, so a new field is safest appended after it in
        // both methods.
        lastOpenTime = in.readLong();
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
        // The flags are passed on so that me is written under the same rules as this entity.
        dest.writeParcelable(me, flags);
        dest.writeString(linkType);
        dest.writeString(linkId);
        dest.writeString(linkText);
        dest.writeLong(lastOpenTime);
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

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    /**
     * The tool's link as a LinkEntity: type, link and text from link_type, link_id and link_text.
     */
    public LinkEntity toLinkEntity() {
        // The link comes from linkId, not from the link or url fields. For example, link_type
        // "game" with link_id "123" and no link_text gives type "game", link "123" and text "".
        LinkEntity linkEntity = new LinkEntity();
        linkEntity.setType(linkType);
        linkEntity.setLink(linkId);
        linkEntity.setText(linkText);
        return linkEntity;
    }
}
