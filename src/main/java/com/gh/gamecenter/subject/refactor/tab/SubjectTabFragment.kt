/*
 * Shows one tab and one SubjectListFragment page for each entry in the subject's typeList.
 * onViewCreated reads the "subjectData" parcelable and builds the tabs and pages in list order. It
 * then gives the pages and type names to a pager adapter and links the TabLayout to the ViewPager.
 */
package com.gh.gamecenter.subject.refactor.tab

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.gh.base.fragment.BaseFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.subject.refactor.SubjectListFragment
import com.fenvifen.adapter.BaseFragmentPagerAdapter

import kotterknife.bindView

class SubjectTabFragment : BaseFragment<Any>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject_tab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments, the parcelable or its typeList is null, nothing below runs and the
        // pager gets no adapter.
        val subjectData = arguments?.getParcelable<SubjectData>("subjectData")
        subjectData?.run {
            typeList?.let {
                // The tab row is made visible only for two or more types; with one or zero it
                // keeps the visibility set by the layout.
                if (it.size > 1) {
                    mTabLayout.visibility = View.VISIBLE
                }
                val fragmentList = ArrayList<Fragment>()
                for (type in it) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(type))
                    val fragment = SubjectListFragment().apply {
                        // Each page gets its own copy of this fragment's arguments. All pages
                        // therefore start from the same values, and no per-type key is added here.
                        arguments = this@SubjectTabFragment.arguments?.clone() as Bundle?
                    }
                    fragmentList.add(fragment)
                }

                val listPagerAdapter = BaseFragmentPagerAdapter.newInstance(childFragmentManager, fragmentList, it)
                mViewPager.adapter = listPagerAdapter
                mTabLayout.setupWithViewPager(mViewPager)
            }
        }
    }

    private val mTabLayout: TabLayout by bindView(R.id.subject_tab)

    private val mViewPager: ViewPager by bindView(R.id.subject_viewpager)
}
