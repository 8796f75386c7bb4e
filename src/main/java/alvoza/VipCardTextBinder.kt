/*
 * Copies the VIP card entry's button text into the owner's action text view.
 */
package alvoza

import com.gh.gamecenter.entity.AlvoZaContentCard

class VipCardTextBinder(
    private val owner: AlvoZaFragment,
    private val first: AlvoZaContentCard.VipCard.VipCardData
) : () -> Unit {

    override fun invoke() {
        owner.binding.actionTv.text = first.button
    }
}
