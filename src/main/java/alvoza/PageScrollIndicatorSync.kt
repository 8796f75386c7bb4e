/*
 * Forwards ViewPager2 scroll progress to the function indicator so it follows the swipe.
 */
package alvoza

import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.databinding.FragmentAlvoZaBinding

class PageScrollIndicatorSync(private val binding: FragmentAlvoZaBinding) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // For example, position 0 with offset 0.5 means the pager is halfway to page 1.
        binding.functionIndicator.onPageScrolled(position, positionOffset)
    }
}
