/*
 * Holds one transition rule for noncurrent versions: a day count, a storage class and a date,
 * serialized to JSON under NoncurrentDays, StorageClass and NoncurrentDate. It is filled through
 * chaining setters or through the builder, whose build copies all three fields into a new
 * instance.
 */
package storage.model;

import codec.DateSerializer;

import enums.StorageClass;

import java.util.Date;

import json.JsonField;

import serialization.JsonSerialize;

public class NoncurrentVersionTransition {

    /**
     * A primitive int, so an unset value is 0 rather than absent.
     */
    @JsonField("NoncurrentDays")
    public int noncurrentDays;

    @JsonField("StorageClass")
    public StorageClass storageClass;

    /**
     * Written to JSON through DateSerializer instead of default date handling.
     */
    @JsonField("NoncurrentDate")
    @JsonSerialize(using = DateSerializer.class)
    public Date noncurrentDate;

    public static NoncurrentVersionTransitionBuilder builder() {
        return new NoncurrentVersionTransitionBuilder();
    }

    public Date getNoncurrentDate() {
        return noncurrentDate;
    }

    public int getNoncurrentDays() {
        return noncurrentDays;
    }

    public StorageClass getStorageClass() {
        return storageClass;
    }

    public NoncurrentVersionTransition setNoncurrentDate(Date noncurrentDate) {
        this.noncurrentDate = noncurrentDate;
        return this;
    }

    public NoncurrentVersionTransition setNoncurrentDays(int noncurrentDays) {
        this.noncurrentDays = noncurrentDays;
        return this;
    }

    public NoncurrentVersionTransition setStorageClass(StorageClass storageClass) {
        this.storageClass = storageClass;
        return this;
    }

    @Override
    public String toString() {
        return "NoncurrentVersionTransition{noncurrentDays=" + noncurrentDays + ", storageClass=" + storageClass + ", noncurrentDate=" + noncurrentDate + "}";
    }

    public static final class NoncurrentVersionTransitionBuilder {

        /**
         * Builder defaults match the model: 0 days and null class and date until set.
         */
        public int noncurrentDays;

        public StorageClass storageClass;

        public Date noncurrentDate;

        /**
         * Copies every field as is; no combination of days and date is checked here.
         */
        public NoncurrentVersionTransition build() {
            NoncurrentVersionTransition transition = new NoncurrentVersionTransition();
            transition.setNoncurrentDays(noncurrentDays);
            transition.setStorageClass(storageClass);
            transition.setNoncurrentDate(noncurrentDate);
            return transition;
        }

        public NoncurrentVersionTransitionBuilder noncurrentDate(Date noncurrentDate) {
            this.noncurrentDate = noncurrentDate;
            return this;
        }

        public NoncurrentVersionTransitionBuilder noncurrentDays(int noncurrentDays) {
            this.noncurrentDays = noncurrentDays;
            return this;
        }

        public NoncurrentVersionTransitionBuilder storageClass(StorageClass storageClass) {
            this.storageClass = storageClass;
            return this;
        }
    }
}
