/*
 * Shows a list of DorsaniaEntity items in a vertical RecyclerView, with a fixed title and a back
 * button that forwards to the activity. Callers build the arguments with newArguments and pass
 * them to newInstance, and onViewCreated reads the same three keys back.
 */
package com.gh.gamecenter.gamedetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.gamedetail.desc.GameDorsaniaAdapter

class DorsaniaListFragment : BaseFragment<Any>() {
    override fun getLayoutId(): Int = R.layout.fragment_dorsania_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is nullable, so without it list setup is skipped, while the title and
        // back views are typed non-null and a missing one would throw.
        val recyclerView: RecyclerView? = view.findViewById(R.id.recyclerView)
        val normalTitle: TextView = view.findViewById(R.id.normal_title)
        val backView: View = view.findViewById(R.id.backContainer)

        normalTitle.text = "游戏礼包"

        backView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Missing arguments fall back to empty strings and an empty list, so the screen shows no
        // rows instead of failing.
        val gameId = arguments?.getString(ARG_GAME_ID) ?: ""
        val gameName = arguments?.getString(ARG_GAME_NAME) ?: ""
        val dorsaniaList: ArrayList<DorsaniaEntity> = arguments?.getParcelableArrayList(ARG_DORSANIA_LIST) ?: ArrayList()

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Reuse an existing adapter if one is already attached
            adapter = adapter ?: GameDorsaniaAdapter(requireContext(), dorsaniaList, gameName, gameId, false, true)
        }
    }

    companion object {
        const val ARG_GAME_ID = "game_id"
        const val ARG_GAME_NAME = "game_name"
        const val ARG_DORSANIA_LIST = "dorsania_list"

        /**
         * These keys must match the ones read in onViewCreated.
         */
        fun newArguments(
            gameId: String,
            gameName: String,
            dorsaniaList: ArrayList<DorsaniaEntity>
        ): Bundle {
            return Bundle().apply {
                putString(ARG_GAME_ID, gameId)
                putString(ARG_GAME_NAME, gameName)
                putParcelableArrayList(ARG_DORSANIA_LIST, dorsaniaList)
            }
        }

        /**
         * A null bundle leaves arguments unset, which onViewCreated treats as an empty id, name
         * and list.
         */
        fun newInstance(bundle: Bundle?): DorsaniaListFragment {
            return DorsaniaListFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }
}
