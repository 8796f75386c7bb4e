/*
 * Request model for setting a bucket's real-time log configuration. The bucket is excluded from
 * JSON, so only the configuration is serialized, under RealTimeLogConfiguration. The builder
 * copies both fields into a new instance.
 */
package storage.model;

import common.BaseRequest;

import json.JsonExclude;
import json.JsonField;

public class PutBucketRealTimeLogInput extends BaseRequest {

    /**
     * Excluded from the JSON body, so a serialized request carries only the configuration.
     */
    @JsonExclude
    public String bucket;

    @JsonField("RealTimeLogConfiguration")
    public RealTimeLogConfig configuration;

    public static PutBucketRealTimeLogInputBuilder builder() {
        return new PutBucketRealTimeLogInputBuilder();
    }

    public String getBucket() {
        return bucket;
    }

    public RealTimeLogConfig getConfiguration() {
        return configuration;
    }

    public PutBucketRealTimeLogInput setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public PutBucketRealTimeLogInput setConfiguration(RealTimeLogConfig configuration) {
        this.configuration = configuration;
        return this;
    }

    @Override
    public String toString() {
        return "PutBucketRealTimeLogInput{bucket='" + bucket + "', configuration=" + configuration + "}";
    }

    public static final class PutBucketRealTimeLogInputBuilder {

        public String bucket;

        public RealTimeLogConfig configuration;

        public PutBucketRealTimeLogInputBuilder bucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        /**
         * Copies both fields as is; null values are not rejected.
         */
        public PutBucketRealTimeLogInput build() {
            PutBucketRealTimeLogInput input = new PutBucketRealTimeLogInput();
            input.setBucket(bucket);
            input.setConfiguration(configuration);
            return input;
        }

        public PutBucketRealTimeLogInputBuilder configuration(RealTimeLogConfig configuration) {
            this.configuration = configuration;
            return this;
        }
    }
}
