/*
 * Dialog that loads the communities the signed-in user follows, shows one check box for each, and
 * offers a radio group for the number of days. Each tick or untick is mirrored into
 * selectedCommunityList. Confirm with at least one tick hands a copy of that list and the days to
 * onTopSelected and closes; cancel closes with no callback. The callback lives only in its field,
 * so a dialog the system re-creates has none, and confirming then only closes it.
 */
package app.article.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lets a moderator top a post: it lists the communities the user follows to tick, and the number
 * of days to top it for. Confirming with at least one community ticked hands the ticked
 * communities and the days to onTopSelected and closes the dialog.
 */
class TopDialog : DialogFragment() {

    var onTopSelected: ((List<ForumEntity>, Int) -> Unit)? = null

    private val communityList = ArrayList<ForumEntity>()
    /**
     * Ticked communities in tick order; an untick removes the first equal entry.
     */
    private val selectedCommunityList = ArrayList<ForumEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_top, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<LinearLayout>(R.id.top_community_container)
        val daysGroup = view.findViewById<RadioGroup>(R.id.top_days_group)
        view.findViewById<TextView>(R.id.top_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<TextView>(R.id.top_confirm).setOnClickListener {
            // With nothing ticked, confirm does nothing and the dialog stays open.
            if (selectedCommunityList.isEmpty()) return@setOnClickListener
            // The checked button's String tag is read as a number, so tag "3" gives 3. With no
            // button checked, or a tag that is not a String, it is 1. A non-numeric String tag
            // throws NumberFormatException.
            val days = (view.findViewById<RadioButton>(daysGroup.checkedRadioButtonId)?.tag as? String)?.toInt() ?: 1
            // A copy is passed, so ticks made later do not change the list the callback got.
            onTopSelected?.invoke(ArrayList(selectedCommunityList), days)
            dismissAllowingStateLoss()
        }
        loadCommunities(container)
    }

    @SuppressLint("CheckResult")
    private fun loadCommunities(container: LinearLayout) {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are changed. The subscription is not kept, so a late result still arrives; the
        // isAdded checks guard it.
        RetrofitManager.getInstance().getApi()
            .getFollowedBbses(UserSession.getInstance().getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (!isAdded) return@subscribe
                communityList.clear()
                communityList.addAll(list)
                // Clears earlier boxes or the retry text before the new boxes go in.
                container.removeAllViews()
                communityList.forEach { community ->
                    container.addView(CheckBox(requireContext()).apply {
                        text = community.name
                        setOnCheckedChangeListener { _, checked ->
                            if (checked) selectedCommunityList.add(community) else selectedCommunityList.remove(community)
                        }
                    })
                }
            }, {
                // Draws only while attached, since requireContext throws otherwise.
                if (isAdded) {
                    container.removeAllViews()
                    container.addView(TextView(requireContext()).apply {
                        text = "加载失败，点击重试"
                        // Tapping the error text sends the same request again into the same
                        // container.
                        setOnClickListener { loadCommunities(container) }
                    })
                }
            })
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onTopSelected: (List<ForumEntity>, Int) -> Unit) {
            TopDialog().apply {
                this.onTopSelected = onTopSelected
            }.show(fragmentManager, TopDialog::class.java.name)
        }
    }
}
