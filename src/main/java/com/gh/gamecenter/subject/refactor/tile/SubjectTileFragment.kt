/*
 * Shows a subject's game list filtered by a type chosen in a four-column grid and sorted by
 * hottest or newest, with one SubjectListFragment kept for each type-and-order pair. The type grid
 * and the two order buttons write mTileType and listOrder into the shared SubjectData, then call
 * showContentFragment. That method builds a tag from both values and either shows the matching
 * child fragment or adds a new one. A listener on the app bar offset changes the activity's
 * toolbar title as the header collapses.
 */
package com.gh.gamecenter.subject.refactor.tile

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView

import butterknife.OnClick

import com.gh.base.fragment.BaseFragment
import com.gh.common.util.StringUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.normal.ToolbarController
import com.gh.gamecenter.subject.refactor.SubjectListFragment

import kotlin.math.abs

import kotterknife.bindView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectTileFragment : BaseFragment<Any>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject_tiled
    }

    private var data: SubjectData? = null
    private var appBarOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Type and order are reset each time the view is created, so a new view starts on "全部"
        // with the hottest order, which matches the adapter's initial selection.
        data = arguments?.getParcelable("subjectData")
        data?.mTileType = "全部"
        data?.listOrder = ""

        val mLayoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mTypeList.isNestedScrollingEnabled = false
        mTypeList.layoutManager = mLayoutManager

        data?.typeList?.let {
            // The grid gets an adapter only for two or more types; otherwise it stays empty and
            // mTileType stays "全部".
            if (it.size > 1) {
                val adapter = SubjectTypeListAdapter(this.context!!, {
                    data?.mTileType = it
                    showContentFragment()
                }, it)
                mTypeList.adapter = adapter
            }
        }

        mAppbar.addOnOffsetChangedListener { appBarLayout, i ->
            if (!TextUtils.isEmpty(data?.subjectName)) {
                val totalScrollRange = appBarLayout.totalScrollRange
                // Below half collapsed, the title is just the subject name. Fully collapsed, name
                // "A" with type "全部" gives "A-全部↑". Between half and full the title is left as it
                // was, and a zero scroll range never reaches the second branch.
                if (abs(i) < totalScrollRange / 2) {
                    if (activity is ToolbarController) {
                        (activity as ToolbarController).setToolbarTitle(data?.subjectName)
                    }
                } else if (abs(i) == totalScrollRange && totalScrollRange != 0) {
                    if (activity is ToolbarController) {
                        (activity as ToolbarController).setToolbarTitle(StringUtils.buildString(data?.subjectName, "-", data?.mTileType, "↑"))
                    }
                }
            }
        }

        showContentFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if ("openAppBar" == reuse.type && !appBarOpened) {
            mAppbar.setExpanded(true, true)
        }
    }

    @OnClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.subject_tabbar_hottest -> {
                mBarHottest.isChecked = true
                mBarNewest.isChecked = false
                data?.listOrder = ""
                showContentFragment()
            }
            R.id.subject_tabbar_newest -> {
                mBarHottest.isChecked = false
                mBarNewest.isChecked = true
                // The two orders differ only by this suffix, which also becomes part of the
                // fragment tag.
                data?.listOrder = "-1"
                showContentFragment()
            }
            else -> {
            }
        }
    }

    fun showContentFragment() {
        val transaction = childFragmentManager.beginTransaction()
        prepareTransaction(transaction)
        // The tag joins type and order: "全部" + "" gives "全部" and "全部" + "-1" gives "全部-1", so each
        // combination keeps its own fragment instance.
        addOrShowFragment(transaction, data?.mTileType + data?.listOrder)
        // The commit still goes through after the state has been saved, but that change can be
        // lost if the state is later restored.
        transaction.commitAllowingStateLoss()
    }

    private fun prepareTransaction(transaction: FragmentTransaction) {
    }

    private fun addOrShowFragment(transaction: FragmentTransaction, tag: String) {
        val fragment: Fragment?
        fragment = childFragmentManager.findFragmentByTag(tag)

        try {
            // A fragment already stored under the tag is shown again rather than recreated. A new
            // one gets the current SubjectData under "subjectData" and is added to
            // subject_content_rl.
            if (fragment != null) {
                transaction.show(fragment)
            } else {
                val f = SubjectListFragment()
                val bundle = Bundle()
                bundle.putParcelable("subjectData", data)
                f.arguments = bundle
                transaction.add(R.id.subject_content_rl, f, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val mAppbar: AppBarLayout by bindView(R.id.subject_appbar)

    private val mTypeList: RecyclerView by bindView(R.id.subject_type_list)

    private val mBarHottest: CheckedTextView by bindView(R.id.subject_tabbar_hottest)

    private val mBarNewest: CheckedTextView by bindView(R.id.subject_tabbar_newest)

    companion object
}
