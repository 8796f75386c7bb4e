/*
 * Request model for deleting a bucket's lifecycle configuration, carrying only the bucket name. It
 * is filled through the chaining setter or through the builder, whose build copies that name into
 * a new instance.
 */
package storage.model;

import common.BaseRequest;

public class DeleteBucketLifecycleInput extends BaseRequest {

    public String bucket;

    public static DeleteBucketLifecycleInputBuilder builder() {
        return new DeleteBucketLifecycleInputBuilder();
    }

    public String getBucket() {
        return bucket;
    }

    public DeleteBucketLifecycleInput setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    @Override
    public String toString() {
        return "DeleteBucketLifecycleInput{bucket='" + bucket + "'}";
    }

    public static final class DeleteBucketLifecycleInputBuilder {

        public String bucket;

        public DeleteBucketLifecycleInputBuilder bucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        /**
         * Each call returns a new instance, so one builder can produce several requests.
         */
        public DeleteBucketLifecycleInput build() {
            DeleteBucketLifecycleInput input = new DeleteBucketLifecycleInput();
            input.setBucket(bucket);
            return input;
        }
    }
}
