package custom

import com.gh.gamecenter.common.entity.LinkEntity
import home.custom.CardItem

/** The footer row the custom page appends after its cards; view type -1 (the list footer). */
object CustomFooterItem : CardItem(LinkEntity(), -1, -1, "") {
    override fun getLayoutCode(): Int = -1
}
