/*
 * Hosts three switchable tabs for one user's games: game collections, played games and game
 * reviews, each backed by its own child fragment placed in R.id.contentContainer. The user id, a
 * tab to open first and a set of counts arrive through the arguments built by newInstance and are
 * read in onCreate. The tab id kept in currentType drives both updateTabStyles, which highlights
 * one tab, and showChildFragment, which swaps the content. On the review tab a popup of filter
 * options passes the chosen option to the review child fragment through selectFilter. The
 * played-games label is refreshed from the view model's totalCount, while the other two labels
 * come from the passed counts.
 */
package com.gh.gamecenter.personalhome.home.game

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import collection.GamesCollectionFragment
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.databinding.FragmentUserGameBinding
import com.gh.gamecenter.feature.entity.PersonalEntity

class UserGameFragment : ToolbarFragment() {

    private var binding: FragmentUserGameBinding? = null
    /**
     * Built in onCreate with a factory that receives userId, so userId must already be read from
     * the arguments at that point.
     */
    private var viewModel: UserGameViewModel? = null

    /**
     * Each child fragment reference is reassigned every time its tab is shown; only
     * commentHistoryFragment is read elsewhere, by filterComments.
     */
    private var gamesCollectionFragment: GamesCollectionFragment? = null
    private var playedGameFragment: UserPlayedGameFragment? = null
    private var commentHistoryFragment: UserCommentHistoryFragment? = null

    private var userId = ""

    /**
     * Starts as the first popup option, so that option is highlighted the first time the popup
     * opens.
     */
    private var selectedSubType = "全部"

    /**
     * Stays an empty PersonalEntity.Count when the arguments carry none, so the collection and
     * review labels then show its default values.
     */
    private var count = PersonalEntity.Count()
    /**
     * Holds one of the TYPE_ constants and is the single source for which tab is highlighted and
     * which child fragment is shown.
     */
    private var currentType = TYPE_COLLECTION
    /**
     * Reapplies the tab backgrounds and text colors for the current tab when the night mode
     * changes.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        updateTabStyles(currentType)
    }

    override fun getLayoutId2() = 0

    override fun createCustomView(): RelativeLayout {
        binding = FragmentUserGameBinding.inflate(layoutInflater)

        return binding!!.root
    }

    /**
     * Does nothing if the review tab has never been shown, because commentHistoryFragment is still
     * null then.
     */
    private fun filterComments(newType: String) {
        commentHistoryFragment?.selectFilter(newType)
    }

    /**
     * Each branch looks for a fragment already registered under its class-name tag, creates one if
     * none is found, resets its arguments and replaces the container content. Any value other than
     * TYPE_PLAYED or TYPE_COLLECTION opens the review history.
     */
    private fun showChildFragment(newType: Int) {
        when (newType) {
            TYPE_PLAYED -> {

                val fragment = childFragmentManager.findFragmentByTag(UserPlayedGameFragment::class.java.name)
                playedGameFragment = (if (fragment is UserPlayedGameFragment) fragment else null) ?: UserPlayedGameFragment()

                playedGameFragment!!.arguments = bundleOf(Pair("user_id", userId))

                val transaction = childFragmentManager.beginTransaction()
                // commitAllowingStateLoss lets the swap go through even after the host has saved
                // its state, at the cost that this change may not be restored later.
                transaction.replace(R.id.contentContainer, playedGameFragment!!, UserPlayedGameFragment::class.java.name).commitAllowingStateLoss()
            }
            TYPE_COLLECTION -> {
                val fragment = childFragmentManager.findFragmentByTag(GamesCollectionFragment::class.java.name)
                gamesCollectionFragment = ((fragment as? GamesCollectionFragment) ?: GamesCollectionFragment())

                gamesCollectionFragment!!.arguments = bundleOf(
                    Pair("user_id", userId),
                    Pair(TYPE_KEY, "user")
                )
                val transaction = childFragmentManager.beginTransaction()

                transaction.replace(R.id.contentContainer, gamesCollectionFragment!!, GamesCollectionFragment::class.java.name).commitAllowingStateLoss()
            }
            else -> {
                val fragment = childFragmentManager.findFragmentByTag(UserCommentHistoryFragment::class.java.name)
                commentHistoryFragment = (if (fragment is UserCommentHistoryFragment) fragment else null) ?: UserCommentHistoryFragment()

                commentHistoryFragment!!.arguments = bundleOf(Pair("user_id", userId))

                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.contentContainer, commentHistoryFragment!!, UserCommentHistoryFragment::class.java.name).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Builds a new popup on each call; nothing outside the local scope keeps a reference to it.
     */
    private fun showSubTypePopup() {
        binding?.let { binding ->
            val options = listOf("全部", "精华", "安利墙")
            val inflater = LayoutInflater.from(requireContext())
            val popupView = inflater.inflate(R.layout.layout_popup_option, null)
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The transparent background together with the outside-touchable and focusable
                // flags lets a touch outside the popup or the back key close it.
                setBackgroundDrawable(ColorDrawable(0))
                isTouchable = true
                isFocusable = true
                isOutsideTouchable = true
            }

            val container = popupView.findViewById<LinearLayout>(R.id.container)
            options.forEach { option ->
                val itemView = inflater.inflate(R.layout.layout_popup_option_item, container, false)
                // The option equal to selectedSubType gets the theme color and the rest get the
                // primary text color, so the current filter stands out.
                if (selectedSubType == option) {
                    (itemView as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.theme))
                } else {
                    (itemView as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.textPrimary))
                }
                container.addView(itemView)
                itemView.findViewById<TextView>(R.id.hint_text).text = option

                // A tap stores the option, shows it on the filter label, passes it to the review
                // fragment and closes the popup, which in turn resets the arrow.
                itemView.setOnClickListener {
                    selectedSubType = option
                    binding.commentSubType.text = option
                    filterComments(option)
                    popupWindow.dismiss()
                }
            }

            popupWindow.setOnDismissListener {
                binding.arrowIv.rotation = 0f
            }

            // The arrow stays turned over while the popup is open, and the dismiss listener above
            // turns it back.
            binding.arrowIv.rotation = 180f
            popupWindow.showPopupWindow(binding.commentSubType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tab id falls back to the Bundle default for a missing key, and the id and counts
        // fall back to empty values.
        arguments?.run {
            userId = getString("user_id", "") ?: ""
            count = getParcelable(COUNT_KEY) ?: PersonalEntity.Count()
            currentType = getInt(TYPE_KEY)
        }

        viewModel = ViewModelProviders.of(this,
            UserGameViewModel.Factory(userId)
        )
            .get(UserGameViewModel::class.java)

        // Styling and content both follow currentType, so the first tab shown matches the one
        // asked for in newInstance.
        updateTabStyles(currentType)
        showChildFragment(currentType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle owner keeps updates from reaching a binding whose view
        // has been torn down; only the played-games label changes this way.
        viewModel?.totalCount?.observeNonNull(this.viewLifecycleOwner) { count ->
            binding?.gameType?.text = "玩过 $count"
        }
        binding?.apply {
            // These two labels are set once from the counts in the arguments and are not refreshed
            // afterwards.
            gameCollectionType.text = "游戏单 ${count.gameList}"
            commentType.text = "评价 ${count.gameComment}"

            val tabs = listOf(
                Pair(TYPE_COLLECTION, gameCollectionType),
                Pair(TYPE_PLAYED, gameType),
                Pair(TYPE_COMMENT, commentType)
            )

            tabs.forEach { (type, textView) ->
                textView.setOnClickListener {
                    // Tapping the tab that is already selected is ignored, so its child fragment
                    // is not replaced again.
                    if (currentType != type) {
                        currentType = type
                        updateTabStyles(type)
                        showChildFragment(type)
                    }
                }
            }

            commentSubType.setOnClickListener {
                showSubTypePopup()
            }
        }

    }

    /**
     * commentSubType and arrowIv (the review filter) are shown only on the review tab.
     */
    private fun updateTabStyles(type: Int) {
        binding?.apply {
            // Each branch gives one tab the selected background and theme text color and gives the
            // other two the unselected background and secondary text color.
            when (type) {
                TYPE_COLLECTION -> {
                    // 设置游戏单选中样式
                    commentSubType.visibility = View.GONE
                    arrowIv.visibility = View.GONE
                    gameCollectionType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_selected, requireContext())
                    gameCollectionType.setTextColor(getColorByIdWithContext(R.color.theme, requireContext()))

                    // 设置玩过未选中样式
                    gameType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_unselect, requireContext())
                    gameType.setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))

                    // 设置评价未选中样式
                    commentType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_unselect, requireContext())
                    commentType.setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))
                }

                TYPE_PLAYED -> {
                    // 设置游戏单未选中样式
                    commentSubType.visibility = View.GONE
                    arrowIv.visibility = View.GONE
                    gameCollectionType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_unselect, requireContext())
                    gameCollectionType.setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))

                    // 设置玩过选中样式
                    gameType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_selected, requireContext())
                    gameType.setTextColor(getColorByIdWithContext(R.color.theme, requireContext()))

                    // 设置评价未选中样式
                    commentType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_unselect, requireContext())
                    commentType.setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))
                }

                else -> {
                    // 设置游戏单未选中样式
                    commentSubType.visibility = View.VISIBLE
                    arrowIv.visibility = View.VISIBLE
                    gameCollectionType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_unselect, requireContext())
                    gameCollectionType.setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))

                    // 设置玩过未选中样式
                    gameType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_unselect, requireContext())
                    gameType.setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))

                    // 设置评价选中样式
                    commentType.background = getDrawableByIdWithContext(R.drawable.bg_user_game_type_selected, requireContext())
                    commentType.setTextColor(getColorByIdWithContext(R.color.theme, requireContext()))
                }
            }
        }
    }

    companion object {
        const val TYPE_KEY = "type"
        /**
         * The tab ids are arbitrary distinct integers. They are only compared with each other and
         * stored under TYPE_KEY.
         */
        const val TYPE_COLLECTION = 100
        const val TYPE_PLAYED = 101
        const val TYPE_COMMENT = 102
        const val COUNT_KEY = "count"

        /**
         * Converts the string tab name into a tab id: "played_game" gives TYPE_PLAYED, "comment"
         * gives TYPE_COMMENT, and any other value, for example "foo", gives TYPE_COLLECTION, which
         * is also the default.
         */
        fun newInstance(userId: String, count: PersonalEntity.Count, gameType: String = "game_collection") = UserGameFragment().apply {
            withArguments(
                bundleOf(
                    Pair(COUNT_KEY, count),
                    Pair(TYPE_KEY, when (gameType) {
                        "played_game" -> TYPE_PLAYED
                        "comment" -> TYPE_COMMENT
                        else -> TYPE_COLLECTION
                    }),
                    Pair("user_id", userId)
                )
            )
        }
    }


}
