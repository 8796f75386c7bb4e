/*
 * Shows a full-width, top-anchored dialog for picking games, with one content container that holds
 * either a choose-list child fragment or a search child fragment, depending on whether the search
 * box is empty. The picked games live in the games LiveData of ChooseGamesViewModel. selectedGames
 * copies that value when the view is created, and the discard path of the back prompt writes the
 * copy back. Child fragments are detached rather than removed, so later switches re-attach the
 * instance found under their class-name tag. A guide popup appears 500 ms after view creation
 * until its first dismissal clears a shared-preferences flag.
 */
package com.gh.gamecenter.gamecollection.choose

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow

import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogAddGamesBinding
import com.gh.gamecenter.databinding.LayoutGameCollectionAddGamesGuideBinding
import com.gh.gamecenter.feature.entity.GameEntity

import app.fragment.tabs.BaseDialogFragment
import app.tracking.DialogHelper
import com.gh.gamecenter.common.utils.visibleIf
import app.ui.widget.DrawablePopupWindow
import app.utils.ActivityStack
import keyboard.KeyboardUtils
import app.utils.SharedPrefsHelper

class AddGamesDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Uses the given context if it is a FragmentActivity, otherwise the top activity, and
         * throws IllegalStateException if neither is one. It returns early when a dialog is
         * already attached, so repeated calls never stack two dialogs.
         */
        @JvmStatic
        fun show(context: Context?) {
            var fragmentContext = context
            val activity = if (fragmentContext is FragmentActivity) fragmentContext
            else (ActivityStack.getTopActivity() as? FragmentActivity) ?: throw IllegalStateException("current activity context must be FragmentActivity")

            if (isShown(activity)) {
                return
            }

            val fragment = AddGamesDialogFragment()
            fragment.arguments = Bundle()
            fragment.show(activity.supportFragmentManager, AddGamesDialogFragment::class.java.name)
        }

        /**
         * Scans only the activity's top-level fragments, so a dialog added under a child fragment
         * manager is not found.
         */
        fun isShown(activity: FragmentActivity): Boolean {
            val fragments = activity.supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is AddGamesDialogFragment) {
                    return true
                }
            }
            return false
        }
    }

    private val binding by lazy { DialogAddGamesBinding.inflate(layoutInflater) }
    private val chooseGamesViewModel by lazy { ViewModelProviders.of(this, ChooseGamesViewModel.ChooseGamesViewModelFactory()).get(ChooseGamesViewModel::class.java) }

    private var chooseGamesFragment: Fragment? = null
    private var searchFragment: Fragment? = null
    /**
     * Copy of the ViewModel games taken in onViewCreated. It serves as the restore point when the
     * user discards changes in the back prompt.
     */
    private var selectedGames = ArrayList<GameEntity>()

    /**
     * Non-null only while the guide is showing, because the popup's dismiss listener resets it.
     */
    private var guidePopupWindow: PopupWindow? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)

            window?.setGravity(Gravity.TOP)
            window?.setWindowAnimations(R.style.community_publication_animation)
        }
    }

    /**
     * Back is consumed in order. An open guide popup is closed first. If both the live list and
     * the copy are empty, default handling runs. Otherwise a save/cancel prompt opens and true is
     * returned.
     */
    override fun handleBackPressed(): Boolean {
        if (guidePopupWindow?.isShowing == true) {
            guidePopupWindow?.dismiss()

            return true
        }

        val games = chooseGamesViewModel.getGames().value
        if (games.isNullOrEmpty() && selectedGames.isEmpty()) {
            return super.handleBackPressed()
        }

        val config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        DialogHelper.buildAlertDialog(requireContext(), "提示", "是否保存本次选择的游戏", "保存", "取消", {
            binding.saveTv.performClick()
        },  {
            // Assigns the copied list instance back to the LiveData, which also refreshes the save
            // button count.
            chooseGamesViewModel.getGames().value = selectedGames
            dismiss()
        }, config = config)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Queues the choose fragment before any view exists. The transaction commits
        // asynchronously into contentContainer.
        switchChildFragment(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Forces the window to screen width and keeps the existing height attribute, or
        // WRAP_CONTENT when none is available.
        val width = requireContext().resources.displayMetrics.widthPixels
        val height = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // 选中的游戏
            with(selectedGames) {
                // Clearing first keeps a recreated view from appending duplicates of the ViewModel
                // list.
                clear()
                addAll(chooseGamesViewModel.getGames().value ?: arrayListOf())
            }

            searchInput.addTextChangedListener(afterTextChanged = {}, beforeTextChanged = {_, _, _, _ ->}, onTextChanged = { s, _, _, _ ->
                searchBack.visibleIf(!s.isNullOrEmpty())
            })

            // Every text change runs a transaction: empty text shows the choose list and any other
            // text shows search. For example, typing "a" creates the search fragment with
            // searchKey "a". Typing "ab" then re-attaches it and pushes "ab" through
            // searchGames(false).
            searchInput.doAfterTextChanged {
                switchChildFragment(it.isNullOrEmpty())
            }

            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    searchGames(true)
                }

                // Returning false leaves the IME action to the editor's default handling as well.
                false
            }

            searchBack.setOnClickListener { view ->
                searchBack.visibility = View.GONE
                // Clearing the text fires doAfterTextChanged, which switches back to the choose
                // list.
                searchInput.setText("")
            }

            searchButton.setOnClickListener {
                KeyboardUtils.hideKeyboard(requireActivity())
                searchGames(true)
            }

            // A tap on the root follows the same path as the close icon, including the save
            // prompt.
            root.setOnClickListener { closeIv.performClick() }

            closeIv.setOnClickListener {
                // handleBackPressed returns false only when nothing is selected, so the dialog is
                // closed directly.
                if (!handleBackPressed()) {
                    dismiss()
                }
            }

            saveTv.setOnClickListener {
                dismiss()
            }

            chooseGamesViewModel.getGames().observe(viewLifecycleOwner) {
                saveTv.text = "保存 (${it.size})"
            }

            // Delayed so the guide appears after the dialog's window animation. showGuidePopup
            // re-checks isAdded because the dialog may be gone by then.
            root.postDelayed({
                if (SharedPrefsHelper.getBooleanOrDefault("show_game_collection_add_games_guide", true)) {
                    guidePopupWindow = showGuidePopup()
                }
            }, 500)
        }
    }

    /**
     * Looks up the child by its simple class name. An existing child is re-attached and the
     * current key is re-applied. A new child is created reflectively, and only the search fragment
     * gets the trimmed "searchKey" argument. Exceptions are printed, not rethrown.
     */
    private fun <T: Fragment> showChildFragment(transaction: FragmentTransaction, clazz: Class<T>, hasChoose: Boolean): T {
        transaction.apply {
            val tag = clazz.simpleName
            var fragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
            try {
                if (fragment != null) {
                    attach(fragment)
                    searchGames(false)
                } else {
                    fragment = clazz.newInstance()

                    if (!hasChoose) {
                        // 携带参数 搜索游戏时的关键字
                        val args = Bundle()
                        args.putString("searchKey", binding.searchInput.text.toString().trim())
                        fragment.arguments = args
                    }

                    add(R.id.contentContainer, fragment, tag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return fragment!! as T
        }
    }

    private fun switchChildFragment(hasChoose: Boolean) {
        with(childFragmentManager.beginTransaction()) {
            // Detaching every child in the same transaction leaves only the fragment attached or
            // added below visible after commit.
            detachAllFragments(this)

            if (hasChoose) {
                chooseGamesFragment = showChildFragment(this, NewAddGamesFragment::class.java, hasChoose)
            } else {
                searchFragment = showChildFragment(this, NewAddSearchGameFragment::class.java, hasChoose)
            }

            commit()
        }
    }

    private fun detachAllFragments(transaction: FragmentTransaction) {
        for (fragment in childFragmentManager.fragments) {
            transaction.detach(fragment)
        }
    }

    private fun searchGames(showToast: Boolean) {
        val key = binding.searchInput.text.toString().trim()
        // The empty-input toast appears only for explicit searches, never for the silent re-apply
        // done on re-attach.
        if (key.isEmpty() && showToast) {
            showToast("请输入搜索内容")
        }

        if (key.isNotEmpty()) {
            (searchFragment as? NewAddSearchGameFragment)?.updateSearchKey(key)
        }
    }

    private fun showGuidePopup(): PopupWindow? {
        // Guards the delayed call against a dialog that was dismissed during the 500 ms wait.
        if (!isAdded) return null

        val guideBinding = LayoutGameCollectionAddGamesGuideBinding.inflate(layoutInflater)
        val popupWindow = DrawablePopupWindow(guideBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        guideBinding.container.setOnClickListener { popupWindow.dismiss() }

        popupWindow.apply {
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            // Disabling clipping lets the full-screen guide extend beyond the normal window
            // bounds.
            isClippingEnabled = false
            setAnimationStyle(R.style.popup_window_ease_in_and_out_anim_style)
            setOnDismissListener {
                // Any dismissal path (container tap, outside touch or the back handler) stores
                // false, so the guide is shown only until it is first closed.
                SharedPrefsHelper.putBoolean2("show_game_collection_add_games_guide", false)
                guidePopupWindow = null
            }
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }

        return popupWindow
    }

}
