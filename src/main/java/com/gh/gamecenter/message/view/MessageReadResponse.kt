/*
 * Subscriber for read requests that overrides none of Response's callbacks.
 */
package com.gh.gamecenter.message.view

import com.gh.gamecenter.common.retrofit.Response
import okhttp3.ResponseBody

class MessageReadResponse : Response<ResponseBody>() {

}
