/*
 * HTTP status codes as integer interface constants; the explicit public final static repeats what
 * Java already implies for interface fields. Entries are not in numeric order: the higher 4xx
 * codes and the 5xx codes come first, then 2xx, 3xx and the lower 4xx codes. Scan by value, not
 * position. As compile-time constants, they can serve as switch case labels.
 */
package oss.common;

public interface HttpStatusCodes {
    public final static int RequestUriTooLong = 414;
    public final static int UnsupportedMediaType = 415;
    public final static int RequestedRangeNotSatisfiable416 = 416;
    public final static int ExpectationFailed = 417;
    /**
     * 419 and 420 carry only their number as a name.
     */
    public final static int Http419 = 419;
    public final static int Http420 = 420;
    public final static int UnprocessableEntity = 422;
    public final static int Locked = 423;
    public final static int FailedDependency = 424;
    public final static int TooManyRequests429 = 429;
    public final static int InternalServerError = 500;
    public final static int NotImplemented = 501;
    public final static int BadGateway = 502;
    public final static int ServiceUnavailable = 503;
    public final static int GatewayTimeout = 504;
    public final static int HttpVersionNotSupported = 505;
    public final static int InsufficientStorage = 507;
    public final static int Ok = 200;
    public final static int Accepted = 202;
    public final static int NonAuthoritative = 203;
    public final static int NoContent = 204;
    public final static int PartialContent = 206;
    public final static int MultipleChoices = 300;
    public final static int MovedPermanently = 301;
    /**
     * Found302 and the other suffixed names (Forbidden403, NotFound404, MethodNotAllowed405,
     * PreconditionFailed412, RequestedRangeNotSatisfiable416, TooManyRequests429) differ from the
     * like-named ErrorCodes strings. Both sets can therefore coexist in one implementing class.
     */
    public final static int Found302 = 302;
    public final static int SeeOther = 303;
    public final static int NotModified = 304;
    public final static int UseProxy = 305;
    public final static int TemporaryRedirect = 307;
    public final static int BadRequest = 400;
    public final static int Unauthorized = 401;
    public final static int PaymentRequired = 402;
    public final static int Forbidden403 = 403;
    public final static int NotFound404 = 404;
    public final static int MethodNotAllowed405 = 405;
    public final static int NotAcceptable = 406;
    public final static int ProxyAuthRequired = 407;
    public final static int RequestTimeout = 408;
    public final static int Conflict = 409;
    public final static int Gone = 410;
    public final static int LengthRequired = 411;
    public final static int PreconditionFailed412 = 412;
    public final static int RequestEntityTooLarge = 413;
}
