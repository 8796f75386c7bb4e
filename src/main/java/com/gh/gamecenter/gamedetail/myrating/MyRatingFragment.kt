/*
 * Shows the user's game ratings as a list built on ListFragment, with MyRatingViewModel supplying
 * data and MyRatingAdapter drawing rows. It provides its own view binding as the content view, a
 * single cached adapter, a divider decoration and a customised empty state. The empty state has a
 * button that opens the home page. When a rating detail opened from a row returns RESULT_OK,
 * onActivityResult copies the updated vote, reply, content, star and voted flag into that row's
 * MyRating and redraws it.
 */
package com.gh.gamecenter.gamedetail.myrating

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.ListFragment
import com.lg.common.extensions.safeGet
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toResDrawable
import com.gh.gamecenter.common.view.CustomDividerItemDecoration
import com.gh.gamecenter.databinding.FragmentListNodataSkipNewBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.personalhome.rating.MyRating
import app.analytics.GameRouter
import app.utils.DensityUtils

class MyRatingFragment : ListFragment<MyRating, MyRatingViewModel>() {

    private var adapter: MyRatingAdapter? = null
    /**
     * Inflated on first access; getContentView hands its root to the base class.
     */
    val mBinding: FragmentListNodataSkipNewBinding by lazy {
        FragmentListNodataSkipNewBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return mBinding.root
    }

    /**
     * Returns 0; the view comes from getContentView instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun createViewModel(): MyRatingViewModel {
        return ViewModelProviders.of(this).get(MyRatingViewModel::class.java)
    }

    override fun createAdapter(): ListAdapter<*> {
        // The adapter is created once and kept, so onActivityResult can reach its data list and
        // refresh rows.
        if (adapter == null) {
            adapter = MyRatingAdapter(requireContext(), mEntrance, mListViewModel as MyRatingViewModel)
        }
        return adapter!!
    }

    override fun applyEmptyViewStyle() {
        super.applyEmptyViewStyle()
        mBinding.reuseNoneData.noneDataTitleTv.setTextColor(R.color.text_primary.toColor(requireContext()))
        mBinding.reuseNoneData.noneDataDescTv.setTextColor(R.color.text_tertiary.toColor(requireContext()))
        mBinding.reuseNoneData.noneDataIv.setImageResource(R.drawable.ic_empty_data)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val decoration: DividerItemDecoration = CustomDividerItemDecoration(requireContext(), false, false, true, false)
        // The !! throws if the divider drawable cannot be resolved.
        decoration.setDrawable(R.drawable.divider_item_line_space_16.toResDrawable()!!)
        return decoration
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.reuseNoneData.noneDataDescTv.visibility = View.VISIBLE
        mBinding.reuseNoneData.noneDataDescTv.text = getString(R.string.my_game_comment_no_data_desc)
        mBinding.reuseNoneData.noneDataTitleTv.text = "你还没有游戏评论~"
        // Fixes the action button width at 150dp converted to pixels.
        val params = mBinding.reuseNoneData.noneDataActionTv.layoutParams
        params.width = DensityUtils.dip2px(150F)
        mBinding.reuseNoneData.noneDataActionTv.layoutParams = params
        mBinding.reuseNoneData.noneDataActionTv.text = "去首页看看"
        mBinding.reuseNoneData.noneDataActionTv.visibility = View.VISIBLE
        mBinding.reuseNoneData.noneDataActionTv.setOnClickListener {
            onGoHomeClick(it)
        }
    }

    private fun onGoHomeClick(view: View) {
        GameRouter.openHome(requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A missing extra or null data falls back to position -1.
            val position = data?.getIntExtra("DATA_POSITION_TAG", -1) ?: -1
            val myRating = adapter?.dataList?.safeGet(position)
            // The updated comment is read under RatingComment's simple class name as key.
            val ratingResult = data?.getParcelableExtra<RatingComment>(RatingComment::class.java.simpleName)
            // A missing result resets each field to 0, an empty string or false instead of keeping
            // the old values.
            myRating?.vote = ratingResult?.vote ?: 0
            myRating?.reply = (ratingResult?.reply ?: 0)
            myRating?.content = ratingResult?.content ?: ""
            myRating?.star = ratingResult?.star ?: 0
            myRating?.me?.isVoted = ratingResult?.me?.isVoted ?: false
            adapter?.notifyItemChanged(position)
        }
    }
}
