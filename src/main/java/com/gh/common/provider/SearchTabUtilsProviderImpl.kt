/*
 * Routed service that lets other modules create and read the search-location ViewModel without
 * referring to its class. createSearchViewModel obtains a SearchLocationViewModel, and
 * getSearchTabLiveData reads the keyword-type LiveData from a ViewModel handed back to it.
 */
package com.gh.common.provider

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.ISearchTabUtilsProvider

import search2.SearchLocationViewModel

@Route(path = "/services/SearchTabUtils", name = "SearchTabUtils暴露服务")
class SearchTabUtilsProviderImpl : ISearchTabUtilsProvider{

    override fun init(context: Context?) {
    }

    override fun getSearchTabLiveData(viewModel: ViewModel?): LiveData<Pair<String, String>?>? {
        // This returns null for any ViewModel that is not a SearchLocationViewModel, including null.
        return if (viewModel is SearchLocationViewModel) {
            viewModel.getKeywordType()
        } else null
    }

    override fun createSearchViewModel(fragment: Fragment): ViewModel {
        // 优先与父Fragment共享ViewModel
        val owner = fragment.parentFragment ?: fragment
        // Pairing the parent's store with the child's factory gives every child of the same parent
        // one shared instance. A fragment with no parent gets its own instance.
        return ViewModelProvider(owner.viewModelStore, fragment.defaultViewModelProviderFactory)
                .get(SearchLocationViewModel::class.java)
    }
}
