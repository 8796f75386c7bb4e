package com.gh.gamecenter.qa.select

import com.gh.gamecenter.ask.SelectGameFragment
import com.gh.gamecenter.ask.entity.AskGameSelectEntity
import androidx.lifecycle.ViewModelProviders
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.baselist.ListViewModelFactory
import io.reactivex.Observable

/** The picker's 已开通 tab: the communities whose status is "opened". */
class OpenedFragment : SelectGameFragment() {
    // The base reads its view model class from the direct superclass's type arguments, which a subclass lacks.
    override fun createViewModel(): ListViewModelFactory<*> =
        ViewModelProviders.of(this, ListViewModelFactory.Factory(HaloApp.getInstance(), this)).get(ListViewModelFactory::class.java)

    override fun provideDataObservable(): Observable<List<AskGameSelectEntity>> =
        super.provideDataObservable().map { list -> list.filter { "opened" == it.status } }
}
