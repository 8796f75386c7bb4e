/*
 * Fetches one primary catalog's sub-catalog data for a fixed catalogId and publishes it through
 * catalogLiveData, with null standing for a failed request. Factory supplies the catalogId and the
 * application instance, which the default construction path cannot pass.
 */
package com.gh.gamecenter.catalog

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.entity.CatalogEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubCatalogViewModel(application: Application, private val catalogId: String) : AndroidViewModel(application) {

    private val api = RetrofitManager.getInstance().api
    var catalogLiveData = MutableLiveData<CatalogEntity?>()

    @SuppressLint("CheckResult")
    fun loadSubCatalog(primaryCatalogId: String) {
        // The request runs on the io scheduler and its callbacks on the main thread. Each call
        // subscribes on its own, so when calls overlap, the response that arrives last is the
        // value observers keep.
        api.getSubCatalog(catalogId, primaryCatalogId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<CatalogEntity>() {
                    override fun onSuccess(data: CatalogEntity) {
                        catalogLiveData.postValue(data)
                    }

                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        // Posting null instead of nothing lets the fragment replace its loading
                        // view with the no-connection view.
                        catalogLiveData.postValue(null)
                    }
                })
    }

    class Factory(private val catalogId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SubCatalogViewModel(HaloApp.getInstance().application, catalogId) as T
        }
    }
}
