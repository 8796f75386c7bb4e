/*
 * A dialog fragment that lists the users passed in its arguments, showing each one's avatar, name
 * and formatted count, and opens that user's home page when a row is tapped. newInstance packs the
 * title text, a path string and the user list into a Bundle, and onCreate reads them back. Because
 * requireArguments throws when no arguments are set, the dialog has to be created through
 * newInstance. onViewCreated sets the list width to 80% of the screen and hands the users and path
 * to the nested adapter.
 */
package com.gh.gamecenter.message.view.message

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.databinding.DialogAskFollowMoreBinding
import com.gh.gamecenter.message.databinding.ItemAskFollowMoreBinding
import follow.FollowManager
import com.therouter.TheRouter
import user.UserHomeProvider

class AskFollowMoreDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogAskFollowMoreBinding

    private var type = ""
    private var path = ""
    private var userList = ArrayList<UserEntity>()

    /**
     * Returns the display width in pixels through the deprecated defaultDisplay.getSize; 1080 px
     * gives a list width of 864 px.
     */
    @Suppress("DEPRECATION")
    private fun getScreenWidth(activity: Activity): Int {
        val point = Point()
        activity.windowManager.defaultDisplay.getSize(point)
        return point.x
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            type = this.getString(KEY_TYPE) ?: ""
            path = this.getString(KEY_PATH) ?: ""
            // Missing values fall back to an empty title, an empty path and no rows.
            userList = getParcelableArrayList(KEY_USER_LIST) ?: ArrayList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the width is set afterwards in onViewCreated.
        mBinding = DialogAskFollowMoreBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap outside the dialog dismisses it.
        dialog?.setCanceledOnTouchOutside(true)

        val layoutParams = mBinding.listLayout.layoutParams
        layoutParams.width = (getScreenWidth(requireActivity()) * 0.8).toInt()
        mBinding.listLayout.layoutParams = layoutParams

        mBinding.titleView.text = type

        mBinding.recyclerView.adapter = AskFollowMoreAdapter(requireContext(), userList, path)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
    }

    /**
     * Keeps the passed list by reference and forwards path with a fixed label to each home-page
     * launch.
     */
    class AskFollowMoreAdapter(
        var context: Context,
        var list: ArrayList<UserEntity>,
        var path: String
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ItemViewHolder
            val entity = list[position]

            ImageUtils.display(holder.binding.avatarIv, entity.icon)
            holder.binding.nameTv.text = entity.name
            holder.binding.countTv.text =
                TheRouter.get(FollowManager::class.java)?.format(entity.count ?: 0)
            holder.binding.root.setOnClickListener {
                // The row reads list[position] when clicked, using the position captured at bind
                // time. Nothing happens if UserHomeProvider is not registered.
                TheRouter.get(UserHomeProvider::class.java)
                    ?.startHomePage(context, list[position].id, "问答-关注", path)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding =
                ItemAskFollowMoreBinding.inflate(parent.getLayoutInflater(), parent, false)
            return ItemViewHolder(binding)
        }

        class ItemViewHolder(var binding: ItemAskFollowMoreBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_PATH = "path"
        private const val KEY_USER_LIST = "user_list"

        /**
         * JvmStatic lets Java callers use AskFollowMoreDialog.newInstance directly.
         */
        @JvmStatic
        fun newInstance(type: String, path: String, userList: ArrayList<UserEntity>) =
            AskFollowMoreDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TYPE, type)
                    putString(KEY_PATH, path)
                    putParcelableArrayList(KEY_USER_LIST, userList)
                }
            }
    }
}
