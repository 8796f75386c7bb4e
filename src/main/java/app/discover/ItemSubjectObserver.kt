package app.discover

import androidx.fragment.app.Fragment
import app.analytics.GameRouter
import com.gh.gamecenter.home.custom.CustomPageViewModel
import home.custom.CustomPageModel
import home.custom.CustomSubjectCollectionItem

/**
 * A game of a subject inside a subject collection card was clicked (CustomPageViewModel
 * subjectItemEventData): opens that subject, of the collection's subject type.
 */
class ItemSubjectObserver(
    viewModel: CustomPageViewModel,
    private val fragment: Fragment
) : (Triple<CustomSubjectCollectionItem, Int, CustomPageModel.CollectionModel.CollectionContent>) -> Unit {

    override fun invoke(payload: Triple<CustomSubjectCollectionItem, Int, CustomPageModel.CollectionModel.CollectionContent>) {
        val (item, _, subject) = payload
        GameRouter.openSubject(
            fragment.requireContext(),
            subject.id,
            subject.title,
            "",
            null,
            item.data.subjectType
        )
    }
}
