/*
 * ARouter service contract that creates a search ViewModel for a Fragment and exposes its
 * search-tab LiveData of string pairs.
 */
package com.gh.gamecenter.core.provider

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.template.IProvider

interface ISearchTabUtilsProvider : IProvider {
    /**
     * Both the ViewModel argument and the returned LiveData may be null.
     */
    fun getSearchTabLiveData(viewModel: ViewModel?): LiveData<Pair<String, String>?>?
    fun createSearchViewModel(fragment: Fragment): ViewModel
}
