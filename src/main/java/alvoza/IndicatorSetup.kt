/*
 * Sets the function indicator to two pages and refreshes it so the new size is drawn.
 */
package alvoza

import com.gh.gamecenter.databinding.FragmentAlvoZaBinding

class IndicatorSetup(private val binding: FragmentAlvoZaBinding) : () -> Unit {

    override fun invoke() {
        binding.functionIndicator.pageSize = 2
        binding.functionIndicator.refresh()
    }
}
