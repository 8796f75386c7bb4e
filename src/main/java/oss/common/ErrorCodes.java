/*
 * Gathers error-code strings as interface constants. Java makes these implicitly public, static
 * and final, so any class can read them as ErrorCodes.X or by implementing the interface. Each
 * value repeats its field name, with one exception noted below. Code comparing a received code
 * against these should use equals rather than ==, because text built at run time does not share
 * identity with the interned literal.
 */
package oss.common;

public interface ErrorCodes {
    String InvalidDigest = "InvalidDigest";
    String EntityTooLarge = "EntityTooLarge";
    String UnImplemented = "UnImplemented";
    String MethodNotAllowed = "MethodNotAllowed";
    String InvalidAccessKeyId = "InvalidAccessKeyId";
    String InvalidSecurityToken = "InvalidSecurityToken";
    String ContentSHA256Mismatch = "ContentSHA256Mismatch";
    String ExceedQPSLimit = "ExceedQPSLimit";
    String ExceedRateLimit = "ExceedRateLimit";
    String NoSuchCORSConfiguration = "NoSuchCORSConfiguration";
    String NoSuchMirrorConfiguration = "NoSuchMirrorConfiguration";
    String NoSuchWebsiteConfiguration = "NoSuchWebsiteConfiguration";
    String MissingRequestBodyError = "MissingRequestBodyError";
    String BucketAlreadyOwnedByYou = "BucketAlreadyOwnedByYou";
    String NoSuchBucketPolicy = "NoSuchBucketPolicy";
    String PolicyTooLarge = "PolicyTooLarge";
    String MalformedPolicy = "MalformedPolicy";
    String InvalidKey = "InvalidKey";
    String MirrorFailed = "MirrorFailed";
    String Timeout = "Timeout";
    String OffsetNotMatched = "OffsetNotMatched";
    String NotAppendable = "NotAppendable";
    String ContextCanceled = "ContextCanceled";
    String InternalError = "InternalError";
    String TooManyRequests = "TooManyRequests";
    String ConcurrencyUpdateObjectLimit = "ConcurrencyUpdateObjectLimit";
    /**
     * NotFound, Forbidden, Found, TooManyRequests, MethodNotAllowed and PreconditionFailed share
     * their words with HttpStatusCodes entries that carry numeric suffixes there. A class
     * implementing both interfaces can therefore use each name without ambiguity.
     */
    String NotFound = "NotFound";
    String DuplicateUpload = "DuplicateUpload";
    String Forbidden = "Forbidden";
    String DuplicateObject = "DuplicateObject";
    String NoSuchBucket = "NoSuchBucket";
    String InvalidVersionId = "InvalidVersionId";
    String NoSuchKey = "NoSuchKey";
    String StorageClassNotMatch = "StorageClassNotMatch";
    String NoSuchUpload = "NoSuchUpload";
    String UploadStatusNotUploading = "UploadStatusNotUploading";
    String AccessDenied = "AccessDenied";
    String PartSizeNotMatch = "PartSizeNotMatch";
    String MalformedAclError = "MalformedAclError";
    String NoUploadPart = "NoUploadPart";
    String UnexpectedContent = "UnexpectedContent";
    String PartsLenInvalid = "PartsLenInvalid";
    String InvalidRequest = "InvalidRequest";
    String PartSizeSmall = "PartSizeSmall";
    String MissingSecurityHeader = "MissingSecurityHeader";
    String PrefixNotNextKeyPrefix = "PrefixNotNextKeyPrefix";
    String InvalidArgument = "InvalidArgument";
    String InvalidPart = "InvalidPart";
    String EntityTooSmall = "EntityTooSmall";
    String InvalidPartOffset = "InvalidPartOffset";
    String InvalidBucketName = "InvalidBucketName";
    String MismatchObject = "MismatchObject";
    String BucketNotEmpty = "BucketNotEmpty";
    String UploadStatusMismatch = "UploadStatusMismatch";
    String TooManyBuckets = "TooManyBuckets";
    String CompletingStatusNoExpiration = "CompletingStatusNoExpiration";
    String BucketAlreadyExists = "BucketAlreadyExists";
    String Found = "Found";
    String MalformedBody = "MalformedBody";
    String InvalidRedirectLocation = "InvalidRedirectLocation";
    String NoSuchLifecycleConfiguration = "NoSuchLifecycleConfiguration";
    String InvalidObjectState = "InvalidObjectState";
    String ReplicationConfigurationNotFoundError = "ReplicationConfigurationNotFoundError";
    String InvalidLocationConstraint = "InvalidLocationConstraint";
    String AuthorizationQueryParametersError = "AuthorizationQueryParametersError";
    String RequestTimeTooSkewed = "RequestTimeTooSkewed";
    String SignatureDoesNotMatch = "SignatureDoesNotMatch";
    /**
     * The only value that differs from its name: it holds spaced words. An equals check against
     * the unspaced text RequestedRangeNotSatisfiable fails; only this exact spaced string matches.
     */
    String RequestedRangeNotSatisfiable = "Requested Range Not Satisfiable";
    String PreconditionFailed = "PreconditionFailed";
    String BadDigest = "BadDigest";
}
