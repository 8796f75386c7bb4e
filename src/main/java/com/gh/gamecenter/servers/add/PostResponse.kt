/*
 * Handles the add-servers reply: each returned id goes onto the posted row at the same index, then
 * the rows, or null after a failure, are posted to the view model's LiveData.
 */
package com.gh.gamecenter.servers.add

import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import retrofit2.HttpException

class PostResponse(private val serverList: ArrayList<ServerCalendarEntity>, private val model: AddKaiFuViewModel) : Response<List<String>>() {
    override fun onResponse(`object`: List<String>?) {
        `object`?.forEachIndexed { i, it ->
            serverList[i].serverId = it
        }
        model.serverListLiveData.postValue(serverList)
    }

    override fun onFailure(e: HttpException?) {
        super.onFailure(e)
        model.serverListLiveData.postValue(null)
    }
}
