/*
 * Backs a popup where the user enters new server-opening rows for one game and submits them.
 * initWithEntity must run first. It stores the existing list and the game id, puts the given
 * entity at row 0 with its note split into two colored parts, and adds five blank rows. The
 * fillMissing helpers copy a value from a filled row into the next empty one. submit checks rows 1
 * onward, builds each note and rejects duplicates within the form and against the stored list;
 * after a confirm dialog it posts the rows and reports the result through kaifuListLiveData.
 */
package app.popup

import android.app.Activity
import android.app.Application
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import toast.ToastUtils
import app.tracking.DialogHelper
import app.utils.JsonUtils
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class AddKaiFuViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Row 0 holds the entity passed to initWithEntity, if there is one; the rows after it are the
     * editable entries, and submit reads only those.
     */
    val serverEntities = ArrayList<ServerCalendarEntity>()
    /**
     * Receives the posted rows with their server ids on success, or null on failure.
     */
    val kaifuListLiveData = MutableLiveData<ArrayList<ServerCalendarEntity>>()
    /**
     * Existing entries that submit checks so that an identical time and note is not posted twice.
     */
    private var allKaifuList = ArrayList<ServerCalendarEntity>()
    private var gameId = ""

    /**
     * Callback for the post request; it holds the same list that was sent, so the returned ids can
     * be written back onto those rows.
     */
    class SubmitResponse(
        private val postList: ArrayList<ServerCalendarEntity>,
        private val viewModel: AddKaiFuViewModel
    ) : Response<List<String>>() {
        override fun onResponse(response: List<String>?) {
            response?.let {
                // Ids are matched to rows by position, so the server's list is expected in the
                // order the rows were sent.
                for (i in it.indices) {
                    postList[i].id = it[i]
                }
            }
            viewModel.kaifuListLiveData.postValue(postList)
        }

        override fun onFailure(e: HttpException?) {
            super.onFailure(e)
            // Posting null lets observers tell a failed submit from a successful one.
            viewModel.kaifuListLiveData.postValue(null)
        }
    }

    fun buildHintText(): Spanned {
        // The overload of Html.fromHtml that takes flags exists only from API 24, so older devices
        // use the single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(String.format("<font color='#2496FF'>%1\$s</font>", "&nbsp+"), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(String.format("<font color='#2496FF'>%1\$s</font>", "&nbsp+"))
        }
    }

    /**
     * Fills only the first empty serverName that follows a filled one, then stops. The last run of
     * digits is incremented, so "双线12服" becomes "双线13服". Only that last run is replaced.
     */
    fun fillMissingServerName() {
        for (i in 0 until serverEntities.size) {
            if (i != serverEntities.size - 1) {
                if (!serverEntities[i].serverName.isNullOrEmpty()) {
                    if (serverEntities[i + 1].serverName.isNullOrEmpty()) {
                        // The following row also receives this row's first name, not just an
                        // incremented server name.
                        var new = serverEntities[i].firstName.toString()
                        var serverName = serverEntities[i].serverName.toString()
                        val pattern = "[0-9]+(?=[^0-9]*$)".toRegex() // 正则表达式
                        val matcher = pattern.find(serverName)
                        val lastDigit = matcher?.value
                        if (!lastDigit.isNullOrEmpty()) {
                            val incremented = (lastDigit.toInt() + 1).toString()
                            serverName = pattern.replace(serverName, incremented)
                        }
                        // When the text ends in "+", the last two characters are cut, matching the
                        // space and plus that buildColoredNote appends; a shown "东区 +" becomes
                        // "东区".
                        if (serverName.isNotEmpty() && "+" == serverName[serverName.length - 1].toString()) {
                            serverName = serverName.substring(0, serverName.length - 2)
                        }

                        if (new.isNotEmpty() && "+" == new[new.length - 1].toString()) {
                            new = new.substring(0, new.length - 2)
                        }
                        serverEntities[i + 1].firstName = new
                        serverEntities[i + 1].serverName = serverName
                        break
                    }
                }
            }
        }
    }

    /**
     * Copies the first name of the first filled row into the next row if that row is empty,
     * dropping the trailing plus marker, and stops after one copy.
     */
    fun fillMissingFirstName() {
        for (i in 0 until serverEntities.size) {
            if (i != serverEntities.size - 1) {
                if (!serverEntities[i].firstName.isNullOrEmpty()) {
                    if (serverEntities[i + 1].firstName.isNullOrEmpty()) {
                        var new = serverEntities[i].firstName.toString()
                        if (new.isNotEmpty() && "+" == new[new.length - 1].toString()) {
                            new = new.substring(0, new.length - 2)
                        }
                        serverEntities[i + 1].firstName = new
                        break
                    }
                }
            }
        }
    }

    /**
     * A time of 0 means unset; with times [t, 0, 0], one call fills row 1 and a second call fills
     * row 2.
     */
    fun fillMissingTime() {
        for (i in 0 until serverEntities.size) {
            if (i != serverEntities.size - 1) {
                if (serverEntities[i].time != 0L) {
                    if (serverEntities[i + 1].time == 0L) {
                        serverEntities[i + 1].time = serverEntities[i].time
                        break
                    }
                }
            }
        }
    }

    /**
     * Renders the note in grey followed by the blue plus marker that buildHintText produces on its
     * own.
     */
    fun buildColoredNote(note: String): Spanned {
        val spanAdd = String.format("<font color='#2496FF'>%1\$s</font>", "&nbsp+")
        val spanNote = String.format("<font color='#B3B3B3'>%1\$s</font>", note)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(spanNote + spanAdd, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(spanNote + spanAdd)
        }
    }

    /**
     * Both arguments are kept for submit; the list is stored by reference, so later changes to it
     * are seen here.
     */
    fun initWithEntity(entity: ServerCalendarEntity?, allKaifuList: ArrayList<ServerCalendarEntity>, gameId: String) {
        this.allKaifuList = allKaifuList
        this.gameId = gameId
        var firstName = ""
        var serverName = ""
        var note = entity?.note
        if (!note.isNullOrEmpty()) {
            val parts = note.split("\ufe31")
            if (parts.size == 1) {
                val altParts = note.split("\\|".toRegex())
                if (altParts.size == 1) {
                    firstName = ""
                    serverName = note
                } else {
                    firstName = altParts[0].trim()
                    serverName = altParts[1].trim()
                }
            } else {
                firstName = parts[0].trim()
                serverName = parts[1].trim()
            }
            entity?.apply {
                this.firstName = buildColoredNote(firstName)
                this.serverName = buildColoredNote(serverName)
            }
        }
        entity?.let {
            serverEntities.add(it)
        }
        // Five blank rows follow row 0 for new input.
        for (i in 0 until 5) {
            serverEntities.add(ServerCalendarEntity())
        }
    }

    fun submit(activity: Activity) {
        // Clears the marks from an earlier attempt before the checks below set them to 4 again.
        for (i in 1 until serverEntities.size) {
            serverEntities[i].dataMark = 0
        }
        // Stops at the first row that holds any value; reaching the last row without one means the
        // form is empty. Row 0 is never examined.
        for (i in 1 until serverEntities.size) {
            val serverEntity = serverEntities[i]
            if (serverEntity.time != 0L || !serverEntity.firstName?.trim().isNullOrEmpty() || !serverEntity.serverName?.trim().isNullOrEmpty()) {
                break
            }
            if (i == serverEntities.size - 1) {
                ToastUtils.showToast(getApplication(), "内容为空，不能提交")
                return
            }
        }

        // Builds notes in row order as "first | server" and stops at the first incomplete row,
        // which gets an empty note, so rows after a gap are not rebuilt here.
        for (i in 1 until serverEntities.size) {
            val serverEntity = serverEntities[i]
            if (serverEntity.time == 0L || serverEntity.firstName?.trim().isNullOrEmpty() || serverEntity.serverName?.trim().isNullOrEmpty()) {
                serverEntity.note = ""
                break
            } else {
                serverEntity.note = "${serverEntity.firstName.toString().trim()} | ${serverEntity.serverName.toString().trim()}"
                serverEntity.remark = "新服"
            }
        }

        var isValid = true
        for (i in 1 until serverEntities.size) {
            val serverEntity = serverEntities[i]
            // The count runs over every row including row 0, so a new row equal to row 0 also
            // counts as a duplicate.
            if (serverEntity.time != 0L && !serverEntity.note.isNullOrEmpty()) {
                // A time and note pair that occurs in more than one row marks a duplicate entry
                if (serverEntities.count { it.time == serverEntity.time && it.note == serverEntity.note } > 1) {
                    serverEntities[i].dataMark = 4
                    isValid = false
                }
            }
            // The toast shows only after every row has been checked, so all duplicate rows are
            // marked first.
            if (i == serverEntities.size - 1 && !isValid) {
                ToastUtils.showToast(getApplication(), "内容重复，请检查修改")
                return
            }
        }

        for (i in 1 until serverEntities.size) {
            val serverEntity = serverEntities[i]
            for (serverCalendarEntity in allKaifuList) {
                // Stored notes are trimmed before comparing, while the form notes were already
                // built from trimmed parts.
                if (serverEntity.time == serverCalendarEntity.time && serverEntity.note == serverCalendarEntity.note?.trim()) {
                    serverEntities[i].dataMark = 4
                    isValid = false
                }
            }
            if (i == serverEntities.size - 1 && !isValid) {
                DialogHelper.buildAlertDialog(
                    activity, "提示", "当前开服表中已经存在相同的内容，请检查修改", "返回修改", "",
                    null, null, null, null, DialogHelper.DialogConfig("", false, true, true)
                )
                return
            }
        }

        // Only rows with both a time and a note are sent; rows whose note was left empty are
        // dropped.
        val postList = ArrayList<ServerCalendarEntity>()
        for (i in 1 until serverEntities.size) {
            if (serverEntities[i].time != 0L && !serverEntities[i].note.isNullOrEmpty()) {
                postList.add(serverEntities[i])
            }
        }
        if (postList.size == 0) {
            ToastUtils.showToast(getApplication(), "内容为空，不能提交")
            return
        }
        // The post starts only from the confirm button's callback.
        DialogHelper.buildAlertDialog(
            activity, "提示", "确定提交${postList.size}条开服信息吗？", "确定", "返回",
            { postServerList(postList) }, null, null, null, DialogHelper.DialogConfig("", false, true, true)
        )
    }

    private fun postServerList(postList: ArrayList<ServerCalendarEntity>) {
        // The rows are serialized to JSON and sent with gameId as a separate argument; the request
        // runs on the IO scheduler and SubmitResponse receives the result on the main thread.
        val notes = JsonUtils.toJson(postList).orEmpty()
        val body = notes.toRequestBody("application/json".toMediaTypeOrNull())
        RetrofitManager.getInstance()
            .api
            .postGameServers(body, gameId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitResponse(postList, this))
    }
}
