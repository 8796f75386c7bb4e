/*
 * Shows one category's game list as child fragments, one per pair of selected subcategory name and
 * sort order, added on first use and only shown again afterwards. onCreate reads the arguments,
 * builds the subcategory grid when there is more than one entry, and shows the first list. The
 * adapter callback and the two sort tabs change type or sort and then call showSelectedList again.
 * App bar scrolling sets the activity toolbar title, and a matching EBReuse event expands the app
 * bar unless a touch is in progress.
 */
package com.gh.gamecenter.category

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.gh.common.util.StringUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.SubjectTypeAdapter
import com.gh.gamecenter.entity.CategoryEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.normal.NormalFragment
import com.gh.gamecenter.normal.ToolbarController
import com.google.android.material.appbar.AppBarLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryListTabFragment : NormalFragment(), SubjectTypeAdapter.OnSelectTypeListener {

    private var category: CategoryEntity? = null
    private lateinit var categories: ArrayList<CategoryEntity>
    private var title: String? = null
    private var type: String? = null
    private var sort: String? = null
    private var tagType: String? = null

    @BindView(R.id.subject_appbar)
    lateinit var mAppbar: AppBarLayout

    @BindView(R.id.subject_subject_rv)
    lateinit var mSubjectRv: RecyclerView

    @BindView(R.id.subject_tabbar_hottest)
    lateinit var mTabbarHotTv: TextView

    @BindView(R.id.subject_tabbar_newest)
    lateinit var mTabbarNewTv: TextView

    private var eventType: String? = null
    private var sortKey: String? = "listOrder"
    private var touching: Boolean = false

    /**
     * Runs hideFragments and then attachFragment on one transaction and commits once, so the
     * switch happens as a single change; for example, type "A" with sort "publish:-1" uses the tag
     * "Apublish:-1".
     */
    fun showSelectedList() {
        val fragmentManger = childFragmentManager
        val ft = fragmentManger.beginTransaction()

        hideFragments(ft)
        attachFragment(ft, type + sort)

        ft.commit()
    }

    /**
     * Reuses the child with this tag if the child manager already has one; otherwise adds a new
     * CategoryListFragment into subject_content_rl. Any exception is printed and dropped, so the
     * transaction keeps only the steps already queued.
     */
    private fun attachFragment(ft: FragmentTransaction, tag: String) {
        val fragmentManager = childFragmentManager
        var itemFragment: Fragment?

        itemFragment = fragmentManager.findFragmentByTag(tag)

        try {
            if (itemFragment != null) {
                ft.show(itemFragment)
            } else {
                itemFragment = CategoryListFragment()
                // Bundle.clone gives the child its own copy, so the id, type and sort put below do
                // not change this fragment's arguments.
                val args = arguments?.clone() as Bundle
                args.putString("id", getCategoryId(type!!))
                args.putString("type", type)
                // The sort value is stored under the key held in sortKey, which is "listOrder"
                // unless reassigned.
                args.putString(sortKey, sort)
                itemFragment.arguments = args
                ft.add(R.id.subject_content_rl, itemFragment, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Linear search that returns the id of the first entity whose name equals the given name, or
     * an empty string when none matches.
     */
    private fun getCategoryId(name: String): String {
        for (entity in categories) {
            if (name == entity.name) {
                return entity.id!!
            }
        }
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = arguments?.getString("name")
        mEntrance = arguments?.getString("entrance") ?: "(unknown)"
        tagType = arguments?.getString("tagType")

        category = arguments?.getParcelable("data")
        // The subcategories are the data list of the parcelled category, and getCategoryId
        // searches them by name.
        categories = category?.data as ArrayList<CategoryEntity>

        // The default sort matches the hottest tab; type is replaced by the init-title argument
        // further down.
        type = "全部"
        sort = "download:-1"

        val gridLayoutManager = object : GridLayoutManager(context, 4) {
            override fun g(): Boolean {
                return false
            }
        }

        gridLayoutManager.c(true)
        mSubjectRv.isNestedScrollingEnabled = false
        mSubjectRv.layoutManager = gridLayoutManager

        // The subcategory grid is built only when there are at least two entries, and names that
        // are null are left out of it.
        if (categories.size > 1) {
            val itemAnimator = mSubjectRv.itemAnimator as DefaultItemAnimator
            itemAnimator.a(false)

            val names = ArrayList<String>()
            for (cce in categories) {
                val name = cce.name
                if (name != null) {
                    names.add(name)
                }
            }

            val subjectTypeAdapter = SubjectTypeAdapter(context, this, names, arguments?.getString("category_init_title"))

            mSubjectRv.adapter = subjectTypeAdapter
        }
        // The first list comes from "category_init_title", which has to equal a subcategory name
        // for getCategoryId to return a non-empty id.
        type = arguments?.getString("category_init_title")

        showSelectedList()

        // If the offset is under half the range, the plain title is shown; if the bar is fully
        // collapsed, the title becomes title-type-↑. Between these the title is left as it is.
        // With a range of 200, offset -50 shows the plain title, -200 shows the long title, and
        // -150 changes nothing.
        mAppbar.addOnOffsetChangedListener { appBarLayout, offSet ->

            if (!TextUtils.isEmpty(title)) {
                val totalScrollRange = appBarLayout.totalScrollRange

                if (Math.abs(offSet) < totalScrollRange / 2) {
                    if (activity is ToolbarController) {
                        (activity as ToolbarController).setNavigationTitle(title)
                    }
                } else if (Math.abs(offSet) == totalScrollRange && totalScrollRange != 0) {
                    if (activity is ToolbarController) {
                        (activity as ToolbarController).setNavigationTitle(StringUtils.buildString(title, "-", type, "↑"))
                    }
                }
            }
        }
    }

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; any other action, including a cancel, leaves
     * the flag as it was.
     */
    override fun onRootTouch(motionEvent: MotionEvent) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP -> touching = false
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ebReuse: EBReuse) {
        // Only an event whose type equals eventType expands the bar, and never while the finger is
        // down.
        if (eventType == ebReuse.type && !touching) {
            mAppbar.setExpanded(true, true)
        }
    }

    /**
     * Callback from the subcategory adapter: it keeps the current sort and switches only the type.
     */
    override fun onSelectType(type: String) {
        this.type = type
        showSelectedList()
    }

    /**
     * The tag includes sort, so each tab keeps its own child list for every type instead of
     * reloading a shared one.
     */
    @OnClick(R.id.subject_tabbar_hottest, R.id.subject_tabbar_newest)
    override fun onClick(view: View) {
        when (view.id) {
            R.id.subject_tabbar_hottest -> {
                mTabbarHotTv.setTextColor(Color.WHITE)
                mTabbarHotTv.setBackgroundResource(R.drawable.tabbar_left_bg)
                mTabbarNewTv.setTextColor(Color.BLACK)
                mTabbarNewTv.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                sort = "download:-1"
                showSelectedList()
            }
            R.id.subject_tabbar_newest -> {
                mTabbarHotTv.setTextColor(Color.BLACK)
                mTabbarHotTv.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mTabbarNewTv.setTextColor(Color.WHITE)
                mTabbarNewTv.setBackgroundResource(R.drawable.tabbar_right_bg)
                sort = "publish:-1"
                showSelectedList()
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject_tiled
    }
}
