/*
 * Result of deleting a bucket lifecycle configuration, holding only the response info;
 * setRequestInfo returns this for chaining.
 */
package storage.model;

import common.ResponseInfo;

public class DeleteBucketLifecycleOutput {

    public ResponseInfo requestInfo;

    public ResponseInfo getRequestInfo() {
        return requestInfo;
    }

    public DeleteBucketLifecycleOutput setRequestInfo(ResponseInfo requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public String toString() {
        return "DeleteBucketLifecycleOutput{requestInfo=" + requestInfo + "}";
    }
}
