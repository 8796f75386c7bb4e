/*
 * Backs a form for adding new-server rows to a game's server calendar. initData must run first. It
 * puts the given entry at row 0, with its note split into a gray first name and server name, and
 * appends five blank rows. The fill methods copy one field from a filled row into the empty row
 * below it. submit checks rows 1 onward, builds their notes, looks for duplicates, asks for
 * confirmation and posts them. PostResponse writes the returned ids back and publishes the posted
 * rows, or null, through serverListLiveData.
 */
package com.gh.gamecenter.servers.add

import android.app.Activity
import android.app.Application
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import app.analytics.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.GsonHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import toast.ToastUtils

class AddKaiFuViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Index 0 holds the entry passed to initData when one is given; submit and all its checks
     * start at index 1, so only later rows are treated as input.
     */
    val serverList = arrayListOf<ServerCalendarEntity>()
    /**
     * Set by PostResponse: the posted rows with their server ids on success, null on failure.
     */
    val serverListLiveData = MutableLiveData<ArrayList<ServerCalendarEntity>>()
    /**
     * Existing calendar entries; submit compares new rows against them by time and trimmed note.
     */
    private var allKaiFuList = arrayListOf<ServerCalendarEntity>()
    /**
     * Sent with the posted rows; stays empty until initData sets it.
     */
    private var gameId = ""

    /**
     * "&nbsp+" renders as a non-breaking space and a blue "+"; API N and up get legacy mode to
     * parse it like the older overload.
     */
    fun buildPlaceholderSpanned(): Spanned {
        val placeholder = String.format("<font color='#2496FF'>%1\$s</font>", "&nbsp+")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(placeholder, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(placeholder)
        }
    }

    fun fillServerName() {
        for (i in 0 until serverList.size) {
            // Acts only on the first row i that has a server name while row i+1 has none, so one
            // call fills at most one row and then returns.
            if (i != serverList.size - 1 && !serverList[i].serverName.isNullOrEmpty() && serverList[i + 1].serverName.isNullOrEmpty()) {
                var firstName = serverList[i].firstName.toString()
                var serverName = serverList[i].serverName.toString()
                // Matches only the last run of digits, because the lookahead allows only
                // non-digits up to the end; for "S12a" it finds "12", and the replace gives
                // "S13a".
                val lastIntPattern = "[0-9]+(?=[^0-9]*$)"
                val result = lastIntPattern.toRegex().find(serverName)?.value
                if (!result.isNullOrEmpty()) {
                    serverName = lastIntPattern.toRegex().replace(serverName, (result.toInt() + 1).toString())
                }
                if (serverName.isNotEmpty() && "+" == serverName.last().toString()) {
                    serverName = serverName.substring(0, serverName.length - 2)
                }
                if (firstName.isNotEmpty() && "+" == firstName.last().toString()) {
                    firstName = firstName.substring(0, firstName.length - 2)
                }
                serverList[i + 1].firstName = firstName
                serverList[i + 1].serverName = serverName
                return
            }
        }
    }

    fun fillFirstName() {
        for (i in 0 until serverList.size) {
            // Same rule as fillServerName: only the first empty first name below a filled one is
            // set, with the placeholder's two trailing characters removed.
            if (i != serverList.size - 1 && !serverList[i].firstName.isNullOrEmpty() && serverList[i + 1].firstName.isNullOrEmpty()) {
                var firstName = serverList[i].firstName.toString()
                if (firstName.isNotEmpty() && "+" == firstName.last().toString()) {
                    firstName = firstName.substring(0, firstName.length - 2)
                }
                serverList[i + 1].firstName = firstName
                return
            }
        }
    }

    fun fillTime() {
        for (i in 0 until serverList.size) {
            // 0L means no time is set; the first zero-time row that follows a timed row gets the
            // same time.
            if (i != serverList.size - 1 && serverList[i].time != 0L && serverList[i + 1].time == 0L) {
                serverList[i + 1].time = serverList[i].time
                return
            }
        }
    }

    /**
     * Gray note text followed by the same blue placeholder that buildPlaceholderSpanned makes,
     * with the same API-level split.
     */
    fun buildGrayNoteSpanned(str: String): Spanned {
        val placeholder = String.format("<font color='#2496FF'>%1\$s</font>", "&nbsp+")
        val note = String.format("<font color='#B3B3B3'>%1\$s</font>", str)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("$note$placeholder", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("$note$placeholder")
        }
    }

    fun initData(entity: ServerCalendarEntity?, allKaifuList: ArrayList<ServerCalendarEntity>, gameId: String) {
        this.allKaiFuList = allKaifuList
        this.gameId = gameId
        //初始化数据
        var gray = entity?.note
        if (gray != null && gray.isNotEmpty()) {
            //将备注拆分为首名和服名
            val regexArray = gray.split("︱")
            var firstName = ""
            var serverName: String
            // The full-width bar is tried first, and the ASCII "|" only if that split found
            // nothing; a note with neither becomes only a server name. Only the first two parts
            // are kept, so "A | B | C" gives "A" and "B".
            if (regexArray.size == 1) {
                val regexArray1 = gray.split("|")
                if (regexArray1.size == 1) {
                    firstName = ""
                    serverName = gray
                } else {
                    firstName = regexArray1[0].trim()
                    serverName = regexArray1[1].trim()
                }
            } else {
                firstName = regexArray[0].trim()
                serverName = regexArray[1].trim()
            }
            // Both parts are stored as gray text plus the "+" placeholder, which the fill methods
            // strip when they copy down.
            entity?.firstName = buildGrayNoteSpanned(firstName)
            entity?.serverName = buildGrayNoteSpanned(serverName)
        }
        entity?.let { serverList.add(it) }
        // Five blank input rows follow, so the list has six rows when an entry is given and five
        // when it is null.
        for (i in 0..4) {
            serverList.add(ServerCalendarEntity())
        }
    }

    fun submit(activity: Activity) {
        //恢复数据初始状态
        for (i in 1 until serverList.size) {
            serverList[i].dataMark = 0
        }
        // Stops at the first row with any time or text; reaching the last row means every input
        // row is empty.
        for (i in 1 until serverList.size) {
            if (serverList[i].time == 0L && serverList[i].firstName?.trim().isNullOrEmpty() && serverList[i].serverName?.trim().isNullOrEmpty()) {
                if (i == serverList.size - 1) {
                    ToastUtils.showToast(getApplication(), "内容为空，不能提交")
                    return
                }
            } else {
                break
            }
        }
        //从第2行开始生成备注，遇到不完整的行即停止
        for (i in 1 until serverList.size) {
            // A row counts only with a time, a first name and a server name; its note becomes
            // "first | server", for example "A | S13". Rows after the first incomplete row are not
            // touched.
            if (serverList[i].time != 0L && !serverList[i].firstName?.trim().isNullOrEmpty() && !serverList[i].serverName?.trim().isNullOrEmpty()) {
                serverList[i].note = serverList[i].firstName.toString().trim() + " | " + serverList[i].serverName.toString().trim()
                serverList[i].remark = "新服"
            } else {
                serverList[i].note = ""
                break
            }
        }
        var flag = true
        // Row 0 is counted too, so a clash with it also counts as a duplicate.
        for (i1 in 1 until serverList.size) {
            if (serverList[i1].time != 0L && !serverList[i1].note.isNullOrEmpty()) {
                // 同一行的时间和备注组合在整个列表中出现多次，视为重复
                if (serverList.count { it.time == serverList[i1].time && it.note == serverList[i1].note } > 1) {
                    serverList[i1].dataMark = 4
                    flag = false
                }
            }
            // The verdict comes at the last row, after every row has been checked, so all clashing
            // rows are marked before the toast.
            if (i1 == serverList.size - 1) {
                if (flag) {
                    break
                } else {
                    ToastUtils.showToast(getApplication(), "内容重复，请检查修改")
                    return
                }
            }
        }
        // flag is still true here, since a false flag returned above; each row whose time and note
        // equal an existing entry's time and trimmed note is marked.
        for (i in 1 until serverList.size) {
            for (j in allKaiFuList) {
                if (serverList[i].time == j.time && serverList[i].note == j.note?.trim()) {
                    //该行数据和所有列表的某行数据重复
                    serverList[i].dataMark = 4
                    flag = false
                }
            }
            if (i == serverList.size - 1) {
                if (flag) {
                    break
                } else {
                    DialogHelper.showDialog(
                        activity, "提示", "当前开服表中已经存在相同的内容，请检查修改", "返回修改", "",
                        extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
                    )
                    return
                }
            }
        }
        // Rows with both a time and a note; these are the ones counted, confirmed and posted.
        val dataList = arrayListOf<ServerCalendarEntity>()
        for (i1 in 1 until serverList.size) {
            if (serverList[i1].time != 0L && !serverList[i1].note.isNullOrEmpty()) {
                dataList.add(serverList[i1])
            }
        }
        if (dataList.size == 0) {
            ToastUtils.showToast(getApplication(), "内容为空，不能提交")
            return
        } else {
            // postList runs only from the OK callback, so nothing is sent until the user confirms.
            DialogHelper.showDialog(activity, "提示", "确定提交${dataList.size}条开服信息吗？", okText = "确定", cancelText = "返回",
                okCallback = {
                    postList(dataList)
                },
                extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
            )
        }
    }

    private fun postList(list: ArrayList<ServerCalendarEntity>) {
        // Sends the rows as a JSON body together with gameId; the request runs on the IO scheduler
        // and PostResponse handles the result on the main thread.
        val face = GsonHelper.toJson(list).toRequestBody("application/json".toMediaTypeOrNull())
        RetrofitManager.getInstance().api.addKaiFuServers(face, gameId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(PostResponse(list, this))
    }


}
