package app.discover

import androidx.fragment.app.Fragment
import com.gh.gamecenter.home.custom.CustomPageViewModel
import home.custom.CustomPageModel
import home.custom.CustomSubjectCollectionItem

/**
 * A subject of a subject collection card was clicked (CustomPageViewModel subjectItemClickData):
 * hands it to the view model's subject-of-a-collection member, whose event opens that subject.
 */
class ItemSubjectClickObserver(
    private val viewModel: CustomPageViewModel,
    fragment: Fragment
) : (Triple<CustomSubjectCollectionItem, Int, CustomPageModel.CollectionModel.CollectionContent?>) -> Unit {

    override fun invoke(payload: Triple<CustomSubjectCollectionItem, Int, CustomPageModel.CollectionModel.CollectionContent?>) {
        val (item, _, subject) = payload
        if (subject != null) {
            viewModel.onSubjectTypeClick(item, subject)
        }
    }
}
