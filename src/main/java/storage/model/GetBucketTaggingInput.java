/*
 * Request model for reading a bucket's tags, holding only the bucket name; it has no builder, so
 * it is filled with the chaining setter.
 */
package storage.model;

import common.BaseRequest;

public class GetBucketTaggingInput extends BaseRequest {

    public String bucket;

    public String getBucket() {
        return bucket;
    }

    public GetBucketTaggingInput setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    @Override
    public String toString() {
        return "GetBucketTaggingInput{bucket='" + bucket + "'}";
    }
}
