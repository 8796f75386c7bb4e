/*
 * Splits the function card's items into two pages for the content adapter and sets up the page
 * indicator.
 */
package alvoza

import app.tracking.setVisibleOrHide
import com.gh.gamecenter.databinding.FragmentAlvoZaBinding
import com.gh.gamecenter.entity.AlvoZaContentCard

class FunctionListBinder(
    private val function: AlvoZaContentCard.Function?,
    private val owner: AlvoZaFragment,
    private val binding: FragmentAlvoZaBinding
) : () -> Unit {

    override fun invoke() {
        // Returns without touching the adapter when the card or its data is null.
        val items = function?.data ?: return
        var items1 = items
        // The first 4 items go on the first page, items 4 until 16 on the second
        items1 = items1.take(4)
        // Example: 20 items put items 4 to 15 on page two and drop the last four, while 3 items
        // leave page two empty.
        val remained = if (items.size > 4) items.slice(4 until items.size.coerceAtMost(16)) else emptyList()
        owner.contentAdapter.setItems(items1, remained)
        // Visibility depends on whether page two is empty, and IndicatorSetup is passed to
        // configure the indicator.
        binding.functionIndicator.setVisibleOrHide(remained.isEmpty(), IndicatorSetup(binding))
    }
}
