/*
 * Loads the current user's game ratings one page at a time and sends like and cancel-like requests
 * for a game comment. List results are forwarded unchanged to the result data. A successful
 * request shows a toast and then runs the caller's callback. A failure passes the raw error body
 * text to ErrorHelper. For likes, that body is first parsed as ErrorEntity so that one error code
 * can be treated as a success.
 */
package com.gh.gamecenter.gamedetail.myrating

import android.app.Application
import com.gh.gamecenter.common.baselist.ListViewModel
import com.gh.gamecenter.common.entity.ErrorEntity
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.personalhome.rating.MyRating
import com.gh.gamecenter.retrofit.RetrofitManager
import g80.f0
import nd.UserManager
import o00.b0_2
import o00.k0_2
import pf.GameApi
import qd0.h_2
import r00.a_2
import r10.b_2
import v7.ErrorHelper
import app.utils.JsonUtils
import com.fenvifen.utils.toast.ToastHelper

class MyRatingViewModel(application: Application): ListViewModel<MyRating, MyRating>(application){

    private val mApi: GameApi = RetrofitManager.getInstance().api

    /**
     * Requests the given page for the user id held by UserManager, always with the fixed
     * "view:halo" argument.
     */
    override fun loadData(page: Int): k0_2<MutableList<MyRating>> {
        return mApi.getMyRating(
            UserManager.getInstance().userId,
            page,
            "view:halo")
    }

    override fun createPageSource(page: Int): b0_2<MutableList<MyRating>>? {
        return null
    }

    override fun bindSources() {
        // Each list emission is posted unchanged to mResultLiveData, so the result is the list as
        // loaded.
        mResultLiveData.addSource(mListLiveData) {
            mResultLiveData.postValue(it)
        }
    }

    fun cancelLike(gameId: String, commentId: String, callback: () -> Unit) {
        mApi.cancelLikeGameComment(gameId, commentId).H5(b_2.d())
            .Z3(a_2.c())
            .subscribe(object : Response<f0>() {
                override fun onFailure(exception: h_2?) {
                    // If the exception, its response or the body is missing, text is null, and
                    // handleError receives that null.
                    val text = exception?.response()?.e()?.string()
                    ErrorHelper.handleError(getApplication(), text)
                }

                override fun onResponse(response: f0?) {
                    super.onResponse(response)
                    ToastHelper.toast(getApplication(), "取消点赞")
                    // The callback runs only after the success toast, never on failure.
                    callback.invoke()
                }
            })
    }

    fun likeComment(gameId: String, commentId: String, callback: () -> Unit) {
        mApi.voteGameComment(gameId, commentId).H5(b_2.d())
            .Z3(a_2.c())
            .subscribe(object : Response<f0>() {

                override fun onResponse(response: f0?) {
                    ToastHelper.toast(getApplication(), "点赞成功")
                    callback.invoke()
                }

                override fun onFailure(exception: h_2?) {
                    val text = exception?.response()?.e()?.string()
                    val error = if (text != null) {
                        try {
                            // Malformed JSON is caught and printed, and error becomes null, so the
                            // code falls through to handleError with the raw text.
                            JsonUtils.gson.fromJson<ErrorEntity>(text, ErrorEntityTypeToken().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    val code = error?.code

                    // Error code 403008 is handled the same way as a successful response
                    if (code == 403008) {
                        // A body that parses to code 403008 runs onResponse(null), which shows the
                        // success toast and invokes the callback exactly as a real success would.
                        onResponse(null)
                    } else {
                        ErrorHelper.handleError(getApplication(), text)
                    }
                }
            })
    }
}
