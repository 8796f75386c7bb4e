/*
 * Holds a timestamp and a text value and carries them between processes as a Parcelable;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.elrozo.virtual.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class GameParamsData implements Parcelable {

    public long timestamp;
    public String text;


    public GameParamsData() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the long before the string. The Parcel constructor reads them back in exactly
        // this order, so changing one side without the other mixes up both fields.
        dest.writeLong(this.timestamp);
        dest.writeString(this.text);
    }

    public GameParamsData(Parcel in) {
        this.timestamp = in.readLong();
        this.text = in.readString();
    }

    public static final Creator<GameParamsData> CREATOR = new Creator<GameParamsData>() {
        @Override
        public GameParamsData createFromParcel(Parcel source) {
            return new GameParamsData(source);
        }

        @Override
        public GameParamsData[] newArray(int size) {
            return new GameParamsData[size];
        }
    };
}
