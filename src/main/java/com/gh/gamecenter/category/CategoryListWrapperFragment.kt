/*
 * Hosts a CategoryListTabFragment in the subject_tiled container and sets the navigation title
 * from the name of the CategoryEntity passed as the "data" argument. When the view is created, it
 * reuses a tab fragment that the child fragment manager already holds. Otherwise it hides the
 * loading view and adds a new tab fragment that gets a copy of this fragment's arguments. Touch
 * events are forwarded to whichever tab fragment is current, and the view cache is cleared when
 * the view is destroyed.
 */
package com.gh.gamecenter.category

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.CategoryEntity
import com.gh.gamecenter.normal.NormalFragment
import java.util.HashMap

class CategoryListWrapperFragment : NormalFragment() {
    private var viewCache: HashMap<*, *>? = null
    private var categoryName: String? = ""
    @BindView(R.id.subject_loading)
    lateinit var mLoading: LinearLayout
    @BindView(R.id.subject_no_conn)
    lateinit var mNoConn: View
    @BindView(R.id.subject_vp)
    lateinit var mViewPager: ViewPager

    private var tabFragment: CategoryListTabFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the "data" argument is missing, categoryName becomes null and setNavigationTitle
        // receives null.
        val data = arguments?.getParcelable<CategoryEntity>("data")
        categoryName = data?.name
        setNavigationTitle(categoryName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looking up the container first keeps a tab fragment the child manager still holds from
        // being added a second time on top of it.
        val existing = childFragmentManager.findFragmentById(R.id.subject_tiled) as? CategoryListTabFragment
        if (existing != null) {
            tabFragment = existing
            mLoading.visibility = View.GONE
        } else {
            addTabFragment()
        }
    }

    private fun addTabFragment() {
        mLoading.visibility = View.GONE
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // 拷贝当前参数传给标签页
        val argument = arguments?.clone() as Bundle
        tabFragment = CategoryListTabFragment()
        tabFragment?.arguments = argument
        fragmentTransaction.add(R.id.subject_tiled, tabFragment)
        // commitAllowingStateLoss lets the add go through even after state has been saved, where
        // commit would throw; in that case the add may not be restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Nothing happens with the event until a tab fragment has been found or added.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) {
        tabFragment?.dispatchTouchEvent(ev)
    }

    fun clearCache() {
        viewCache?.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject_wrapper
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
