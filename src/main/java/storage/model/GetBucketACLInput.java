/*
 * Request model for reading a bucket's ACL, holding only the bucket name. It is set by a chaining
 * setter or by the builder, whose build copies the name into a new instance.
 */
package storage.model;

import common.BaseRequest;

public class GetBucketACLInput extends BaseRequest {

    public String bucket;

    public static GetBucketACLInputBuilder builder() {
        return new GetBucketACLInputBuilder();
    }

    public String getBucket() {
        return bucket;
    }

    public GetBucketACLInput setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    @Override
    public String toString() {
        return "GetBucketACLInput{bucket='" + bucket + "'}";
    }

    public static final class GetBucketACLInputBuilder {

        public String bucket;

        public GetBucketACLInputBuilder bucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        /**
         * A null bucket is copied as is; nothing is checked here.
         */
        public GetBucketACLInput build() {
            GetBucketACLInput input = new GetBucketACLInput();
            input.setBucket(bucket);
            return input;
        }
    }
}
