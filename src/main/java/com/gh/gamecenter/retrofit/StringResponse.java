/*
 * Reads each response body as text for onResponse(String); an IOException while reading goes to
 * onError and arrives as a non-HTTP failure.
 */
package com.gh.gamecenter.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StringResponse extends Response<ResponseBody> {

    public void onResponse(String response) {

    }

    @Override
    public void onResponse(ResponseBody response) {
        try {
            onResponse(response.string());
        } catch (IOException e) {
            this.onError(e);
        }
    }

}
