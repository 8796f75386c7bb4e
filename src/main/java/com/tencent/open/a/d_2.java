/*
 * Adapts an OkHttp Response to g_2. The constructor records a value from A(), the body's content
 * length and a size given by the caller, and a() reads the body text once and caches it.
 */
package com.tencent.open.a;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

class d_2 implements g_2 {
    private int c;
    private int e;
    private int d;
    private String b = null;
    private Response a;

    public d_2(Response okResponse, int size) {
        this.a = okResponse;
        this.d = size;
        this.c = this.a.A();
        ResponseBody responseBody = this.a.w();
        if (responseBody != null) {
            // contentLength() returns a long, which is -1 when the length is unknown; with no body
            // the field is 0.
            this.e = (int) responseBody.contentLength();
        } else {
            this.e = 0;
        }
    }

    @Override
    public int d() {
        return this.c;
    }

    @Override
    public int b() {
        return this.e;
    }

    @Override
    public int c() {
        return this.d;
    }

    @Override
    public String a() throws IOException {
        // ResponseBody.string() consumes the body, so the text is cached here. A missing body
        // yields "" rather than null, and if reading throws, the field stays null.
        if (this.b == null) {
            ResponseBody responseBody = this.a.w();
            if (responseBody != null) {
                this.b = responseBody.string();
            }
            if (this.b == null) {
                this.b = "";
            }
        }
        return this.b;
    }

    @Override
    public String toString() {
        // Before a() has run, the text field is null and is appended as the word "null".
        return new StringBuilder(getClass().getSimpleName()).append('@').append(hashCode()).append(this.b).append(this.c).append(this.d).append(this.e).toString();
    }
}
