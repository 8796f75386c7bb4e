/*
 * Holds the description of one transferable file: path, size, name, package name, tag, icon, type,
 * modified time and bytes already transferred. There are two encodings: toJson and fromJson carry
 * only path, size, name, package name and tag as a JSON string, while the Parcel form also carries
 * icon, type and modified time. Progress is in neither form, so any copy made through them starts
 * at 0 transferred bytes.
 */
package com.gh.gamecenter.kuaichuan;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FileInfo implements Parcelable, Serializable {

    private String filePath;
    private long size;      //文件大小
    private String name;
    private String packageName;
    private Bitmap icon;    //icon
    private String fileTag;

    private long modifiedTime;

    private long progress;  //已传输的字节数

    private int type;


    /**
     * A null field is dropped from the JSON, because org.json's put with null removes the key.
     * fromJson then reads that key back as null.
     */
    public static String toJson(FileInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filePath", info.getFilePath());
            jsonObject.put("size", info.getSize());
            jsonObject.put("name", info.getName());
            jsonObject.put("packageName", info.getPackageName());
            jsonObject.put("fileTag", info.getFileTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileTag() {
        return fileTag;
    }

    public void setFileTag(String fileTag) {
        this.fileTag = fileTag;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * All keys are read before any setter runs. A missing or mistyped size key therefore yields a
     * completely empty FileInfo, never null. Missing string keys read as null. Icon, type and modifiedTime always stay at their
     * defaults here.
     */
    public static FileInfo fromJson(String json) {
        FileInfo info = new FileInfo();
        try {
            // Malformed text throws here, before any setter runs, so the result is an empty
            // FileInfo.
            JSONObject jsonObject = new JSONObject(json);
            // opt returns null for an absent key, matching the null fallback of the optString
            // reads below.
            String filePath = (String) jsonObject.opt("filePath");
            // getLong also accepts a numeric string such as "1024", and it throws for an absent
            // key.
            long fileSize = jsonObject.getLong("size");
            String fileName = jsonObject.optString("name", null);
            String packageName = jsonObject.optString("packageName", null);
            String fileTag = jsonObject.optString("fileTag", null);
            info.setFilePath(filePath);
            info.setSize(fileSize);
            info.setName(fileName);
            info.setPackageName(packageName);
            info.setFileTag(fileTag);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return info;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeLong(this.size);
        dest.writeString(this.name);
        // A null icon is written as a null marker and comes back as null.
        dest.writeParcelable(this.icon, flags);
        dest.writeString(this.fileTag);
        dest.writeInt(this.type);
        dest.writeLong(this.modifiedTime);
        dest.writeString(this.packageName);
    }

    /**
     * Leaves every field at its default, with null strings and icon and zero numbers; fromJson
     * starts from this.
     */
    public FileInfo() {
    }

    protected FileInfo(Parcel in) {
        this.filePath = in.readString();
        this.size = in.readLong();
        this.name = in.readString();
        // The Bitmap class loader is passed so the icon can be recreated from the parcel.
        this.icon = in.readParcelable(Bitmap.class.getClassLoader());
        this.fileTag = in.readString();
        this.type = in.readInt();
        this.modifiedTime = in.readLong();
        this.packageName = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a parcel; newArray returns an array of
     * the given size filled with null.
     */
    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
