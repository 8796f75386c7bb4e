/*
 * Parcelable holder of three nullable Long values, create, open and update, with getters and
 * setters. It has a CREATOR that Android uses to rebuild it from a Parcel. writeToParcel and the
 * Parcel constructor share one field sequence, which differs from declaration order.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class AskTimeEntity implements Parcelable {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {

        }
    }

    private Long create;

    private Long open;

    private Long update;

    public static final Creator<AskTimeEntity> CREATOR = new Creator<AskTimeEntity>() {
        @Override
        public AskTimeEntity createFromParcel(final Parcel parcel) {
            return new AskTimeEntity(parcel);
        }

        @Override
        public AskTimeEntity[] newArray(final int i) {
            return new AskTimeEntity[i];
        }
    };

    public AskTimeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Long getCreate() {
        return this.create;
    }

    public final void setCreate(final Long create) {
        this.create = create;
    }

    public final Long getOpen() {
        return this.open;
    }

    public final void setOpen(final Long open) {
        this.open = open;
    }

    public final Long getUpdate() {
        return this.update;
    }

    public final void setUpdate(final Long update) {
        this.update = update;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The sequence is create, update, open, not the declared order. writeValue tags each entry
        // with its type and also handles null, which lets the fields stay nullable Long rather
        // than long.
        parcel.writeValue(this.create);
        parcel.writeValue(this.update);
        parcel.writeValue(this.open);
    }

    public AskTimeEntity(final Parcel parcel) {
        this();
        // Long.TYPE is the primitive long class, whose class loader is null, and a Long needs no
        // custom loader to be read. Anything that is not a Long, including a written null, leaves
        // the field null instead of failing the cast.
        final Object value = parcel.readValue(Long.TYPE.getClassLoader());
        Long longValue;
        if (value instanceof Long) {
            longValue = (Long)value;
        } else {
            longValue = null;
        }
        this.create = longValue;
        final Object value2 = parcel.readValue(Long.TYPE.getClassLoader());
        Long longValue2;
        if (value2 instanceof Long) {
            longValue2 = (Long)value2;
        } else {
            longValue2 = null;
        }
        this.update = longValue2;
        final Object value3 = parcel.readValue(Long.TYPE.getClassLoader());
        Long longValue3;
        if (value3 instanceof Long) {
            longValue3 = (Long)value3;
        } else {
            longValue3 = null;
        }
        this.open = longValue3;
    }
}
