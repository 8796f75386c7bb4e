/*
 * Pages customer-service messages for the current user through ApiService. fetchObservable
 * supplies each page, and initPaging copies every listData update into idList. Deleting a message
 * removes it from the local list only after the server answers successfully. Marking a message
 * read does the reverse: the local flag is set first, then the read request is sent.
 */
package com.gh.gamecenter.message.view

import android.app.Application
import app.paging.BasePagedViewModel
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.entity.MessageKeFuEntity
import com.gh.gamecenter.message.retrofit.ApiService
import com.gh.gamecenter.message.retrofit.RetrofitManager
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaType
import account.UserSession as UserHelper
import io.reactivex.Observable
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeFuViewModel(application: Application) : BasePagedViewModel<MessageKeFuEntity, MessageKeFuEntity>(application) {

    private val apiService: ApiService = RetrofitManager.getInstance().api

    override fun initPaging() {
        // idList simply re-posts whatever listData holds, so both always carry the same list
        // instance.
        idList.addSource(listData) {
            idList.postValue(it)
        }
    }

    override fun fetchObservable(page: Int): Observable<List<MessageKeFuEntity>> {
        return apiService.getMessageKeFuData(UserHelper.getInstance().userId, page)
    }

    fun deleteMessage(messageId: String) {
        apiService.deletePrivateMessage(UserHelper.getInstance().userId, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onResponse(responseBody: ResponseBody?) {
                        val list = listData.value

                        // The filter only locates the entity; the removal happens on the original
                        // list, which is then re-posted so observers refresh. If no id matches,
                        // nothing changes.
                        list?.filter { it.id == messageId }?.apply {
                            val entity = firstOrNull() ?: return@apply
                            list.remove(entity)
                            listData.postValue(list)
                        }
                    }
                })
    }

    fun markMessageRead(messageId: String) {
        val list = listData.value

        // filter returns the same entity objects, so setting isRead changes the item inside
        // listData. Re-posting the list notifies observers.
        list?.filter { messageId == it.id }?.apply {
            val entity = firstOrNull() ?: return@apply
            entity.isRead = true
            listData.postValue(list)
        }

        val jsonObject = JSONObject()
        // The request body is the fixed JSON {"type":"system_message"} sent as application/json.
        jsonObject.put("type", "system_message")
        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())

        val apiService = RetrofitManager.getInstance().api
        apiService.postMessageRead(UserHelper.getInstance().userId, messageId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageReadResponse())
    }
}
