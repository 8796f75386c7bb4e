/*
 * Single-method contract: send a request with options and return its response, or throw any
 * exception.
 */
package app.sign;

import transport.Request;
import app.client.RequestOptions;
import com.gh.gamecenter.common.retrofit.Response;

public interface RequestHandler {
    Response execute(Request request, RequestOptions options) throws Exception;
}
