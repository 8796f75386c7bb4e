/*
 * Backs a ViewPager with a mutable fragment list and lets the fragment at a given page be swapped
 * at runtime. Item ids are fragment hash codes. Two hash-to-position maps track the layout:
 * pendingIndexes holds the list as it is now, and committedIndexes holds the list the pager last
 * saw. refresh fills pending, lets notifyDataSetChanged ask getItemPosition about each shown
 * fragment, then updates committed, so the order of those three steps matters.
 */
package com.gh.gamecenter.adapter

import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class MainFragmentPagerAdapter(private val mContext: Context, private val mFragmentManager: FragmentManager, private val mFragmentsList: ArrayList<Fragment>) : FragmentPagerAdapter(mFragmentManager) {

    private val committedIndexes = SparseIntArray()
    private val pendingIndexes = SparseIntArray()

    init {
        rebuildCommittedIndexes()
        rebuildPendingIndexes()
    }

    fun refresh() {
        rebuildPendingIndexes()

        // notify the pager that any changes made with finishUpdate will result in a new state
        notifyDataSetChanged()

        rebuildCommittedIndexes()
    }

    // 替换对应 position 的 Fragment
    fun replaceFragment(position: Int, newFragment: Fragment) {
        // The old fragment is removed from the manager at once, even after state has been saved,
        // and the new one takes the same index. refresh then reports the old page as gone.
        val fragment = mFragmentsList[position]

        // 移除原有的 Fragment，并立刻执行
        val fragmentTransaction = mFragmentManager.beginTransaction()
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commitNowAllowingStateLoss()
        mFragmentsList.remove(fragment)

        // 添加修改后的 Fragment
        mFragmentsList.add(position, newFragment)

        // 通知数据刷新
        refresh()
    }

    private fun rebuildCommittedIndexes() {
        committedIndexes.clear()
        for (i in mFragmentsList.indices) {
            committedIndexes.put(getItemId(i).toInt(), i)
        }
    }

    private fun rebuildPendingIndexes() {
        pendingIndexes.clear()
        for (i in mFragmentsList.indices) {
            pendingIndexes.put(getItemId(i).toInt(), i)
        }
    }

    /**
     * If the base commit throws, the app is relaunched as a fresh task from its launcher intent
     * and the process exits.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container) // 更新失败时重启应用
        } catch (e: Throwable) {
            val intent: Intent = mContext.packageManager?.getLaunchIntentForPackage(mContext.packageName)!!
            val restartIntent: Intent = Intent.makeRestartActivityTask(intent.component)
            mContext.startActivity(restartIntent)
            Runtime.getRuntime().exit(0)
        }
    }

    override fun getCount(): Int {
        return mFragmentsList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentsList[position]
    }

    /**
     * The Int hash is widened to Long, so the toInt in the rebuild methods gets it back unchanged.
     */
    override fun getItemId(position: Int): Long {
        return mFragmentsList[position].hashCode().toLong()
    }

    /**
     * Example: list [A, B, C] with B replaced by D gives pending {A:0, D:1, C:2} and committed
     * {A:0, B:1, C:2}. B is not pending, so it gets POSITION_NONE, while A is 0 in both maps, so
     * it stays unchanged. A fragment that is pending but absent from committed also stays
     * unchanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        val hashCode = `object`.hashCode()
        val pendingPosition = pendingIndexes.get(hashCode, -1)
        if (pendingPosition == -1) {
            return PagerAdapter.POSITION_NONE
        } else {
            val index = committedIndexes
            val indexSize = index.size()
            if (indexSize > 0) {
                var i = 0
                do {
                    val committedKey = index.keyAt(i)
                    val committedPosition = index.valueAt(i)
                    if (committedKey == hashCode) {
                        return if (pendingPosition == committedPosition) {
                            PagerAdapter.POSITION_UNCHANGED
                        } else {
                            PagerAdapter.POSITION_NONE
                        }
                    }
                    ++i
                } while (i < indexSize)
            }

            return PagerAdapter.POSITION_UNCHANGED
        }
    }
}
