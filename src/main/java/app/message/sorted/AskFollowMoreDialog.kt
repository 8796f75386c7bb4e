/*
 * Shows a cancelable dialog that lists users, each row with an avatar, a name and a formatted
 * time, and opens that user's home page when a row is tapped. newInstance packs a title string, a
 * path and the user list into the fragment arguments, and onCreate unpacks them into the public
 * fields. onViewCreated then hands the list and path to the nested adapter. The path is forwarded
 * unchanged to every row's navigation call.
 */
package app.message.sorted

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge2.Navigator
import app.fragment.tabs.BaseDialogFragment
import app.navigation.TimeFormatter
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.databinding.DialogAskFollowMoreBinding
import com.gh.gamecenter.message.databinding.ItemAskFollowMoreBinding
import com.therouter.TheRouter

class AskFollowMoreDialog : BaseDialogFragment() {

    companion object {

        const val KEY_TYPE = "type"
        const val KEY_PATH = "path"
        const val KEY_USER_LIST = "user_list"

        /**
         * Values travel through the arguments Bundle, not constructor parameters, so they must be
         * read back in onCreate. putParcelableArrayList requires UserEntity to be Parcelable.
         */
        @JvmStatic
        fun newInstance(type: String, path: String, userList: ArrayList<UserEntity>): AskFollowMoreDialog {
            return AskFollowMoreDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TYPE, type)
                    putString(KEY_PATH, path)
                    putParcelableArrayList(KEY_USER_LIST, userList)
                }
            }
        }

    }

    var type = ""
    var path = ""
    var userList: ArrayList<UserEntity> = ArrayList()

    private lateinit var mBinding: DialogAskFollowMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to an empty string or an empty list, so an absent list shows no
        // rows instead of failing.
        requireArguments().apply {
            type = getString(KEY_TYPE) ?: ""
            path = getString(KEY_PATH) ?: ""
            userList = getParcelableArrayList(KEY_USER_LIST) ?: ArrayList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated with no parent and is not attached; the dialog attaches the
        // returned view itself.
        mBinding = DialogAskFollowMoreBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)

        val layoutParams = mBinding.listLayout.layoutParams
        // The list takes 80% of the screen width in pixels; for example, a 1080-pixel display
        // gives 864.
        layoutParams.width = (0.8 * getScreenWidth(requireActivity())).toInt()
        mBinding.listLayout.layoutParams = layoutParams

        // The type argument is shown as given as the dialog title.
        mBinding.titleView.text = type

        with(mBinding.recyclerView) {
            adapter = AskFollowMoreAdapter(requireContext(), userList, path)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun getScreenWidth(activity: Activity): Int {
        val point = Point()
        // getSize fills the point with the display size in pixels, and only x, the width, is used.
        activity.windowManager.defaultDisplay.getSize(point)
        return point.x
    }

    /**
     * Binds each UserEntity in list to one row and passes path to every row's click navigation.
     */
    class AskFollowMoreAdapter(var context: Context, var list: ArrayList<UserEntity>, var path: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AskFollowMoreViewHolder(ItemAskFollowMoreBinding.inflate(parent.layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as AskFollowMoreViewHolder).apply {
                val entity = list[position]

                ImageUtils.loadImage(binding.avatarImage, entity.icon)

                binding.nameTextView.text = entity.name

                // The formatter is looked up through TheRouter on every bind, and a null time
                // counts as 0. If no formatter is found, the call yields null and the label shows
                // empty.
                binding.timeTextView.text = TheRouter.get(TimeFormatter::class.java)?.formatDuration(entity.time ?: 0L)

                binding.root.setOnClickListener {
                    // Opens the tapped user's home page by id, with an empty string as the third
                    // argument and the dialog's path. Nothing happens if no Navigator is
                    // registered.
                    TheRouter.get(Navigator::class.java)?.navigateToHome(context, entity.id, "", path)
                }
            }
        }

        override fun getItemCount(): Int = list.size

        class AskFollowMoreViewHolder(var binding: ItemAskFollowMoreBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
