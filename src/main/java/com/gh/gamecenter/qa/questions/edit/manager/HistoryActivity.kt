/*
 * Shows the paged list of earlier revisions of one question, taking the question id from the
 * launching intent. The inherited list screen asks this class for its adapter, its view model and
 * one network request per page. fetchObservable pairs the stored question id with the page number
 * it is given. onCreate also watches the view model's HTTP errors, and one specific permission
 * error closes the screen.
 */
package com.gh.gamecenter.qa.questions.edit.manager

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.baselist.ListActivity
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.qa.entity.QuestionHistoryEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import com.fenvifen.utils.Utils
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.HttpException

class HistoryActivity : ListActivity<QuestionHistoryEntity, NormalListViewModel<QuestionHistoryEntity>>() {

    private lateinit var mQuestionId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the lateinit id already exists if the base class
        // builds the adapter or starts a fetch while it is being created.
        mQuestionId = intent.getStringExtra("questionsId") ?: ""
        super.onCreate(savedInstanceState)
        setNavigationTitle("历史修改版本")
        viewModel.apply {
            errorData.observe(this@HistoryActivity, Observer<HttpException> {
                // Only a 403 whose JSON body has code 403059 shows a toast and finishes with
                // RESULT_OK. An unparseable body becomes null and is ignored. Other errors are
                // left to the base class.
                if (it != null && it.code() == 403) {
                    val errorJson = it.response()?.errorBody()?.string()
                    val errorBean = try { JSONObject(errorJson) } catch (e: Exception) { null }
                    if (errorBean?.optInt("code") == 403059) {
                        Utils.toast(this@HistoryActivity, "权限错误，请刷新后重试")
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
        }
    }

    override fun getAdapter(): HistoryAdapter {
        // The adapter is built once and then reused, so every page goes into the same adapter.
        if (adapter == null) {
            adapter = HistoryAdapter(this, viewModel, mQuestionId)
        }
        return adapter!!
    }

    override fun createViewModel(): NormalListViewModel<QuestionHistoryEntity> {
        val app = HaloApp.getInstance()
        app.getApplication()
        return ViewModelProviders.of(this, NormalListViewModel.Factory(app, this))
            .get(NormalListViewModel::class.java) as NormalListViewModel<QuestionHistoryEntity>
    }

    override fun fetchObservable(page: Int): Observable<List<QuestionHistoryEntity>> {
        return RetrofitManager.getInstance().api.getQuestionHistoryVersion(mQuestionId, page)
    }

    private var adapter: HistoryAdapter? = null

}
