/*
 * Upper-case HTTP method names as string constants, usable as case labels in a string switch.
 */
package oss.common;

public interface HttpMethods {
    String Get = "GET";
    String Head = "HEAD";
    String Post = "POST";
    String Put = "PUT";
    String Delete = "DELETE";
}
