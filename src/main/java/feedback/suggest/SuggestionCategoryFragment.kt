/*
 * Shows a feedback screen inside the base list fragment, using a layout inflated from its own
 * binding, one cached adapter built from the fragment arguments and a view model from the
 * fragment's provider. Once the view exists it applies theme colors, sets a subtitle, shows the
 * group name from the router-resolved user service and wires the join button. The button opens the
 * group through the router-resolved navigator when the share app check passes, and shows a toast
 * otherwise.
 */
package feedback.suggest

import com.gh.gamecenter.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.bridge2.Navigator
import app.bridge2.UserService
import app.core3.R2
import app.tracking.ShareHelper
import com.gh.gamecenter.common.utils.applyThemeColor
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.feedback.databinding.FragmentSuggestionBinding
import com.gh.gamecenter.feedback.entity.SuggestionItem
import com.therouter.TheRouter

class SuggestionCategoryFragment : BaseListFragment<SuggestionItem, SuggestionViewModel>() {
    private lateinit var viewModel: SuggestionViewModel
    private lateinit var binding: FragmentSuggestionBinding
    private var adapter: SuggestionCategoryAdapter? = null

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun getLayoutRes(): Int = 0

    override fun createContentView(): View {
        binding = FragmentSuggestionBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun getAdapter(): SuggestionCategoryAdapter {
        // Builds the adapter on the first call and caches it, so every later call returns the same
        // instance with the arguments read at that first call.
        return adapter ?: SuggestionCategoryAdapter(requireContext(), arguments).also { adapter = it }
    }

    override fun createViewModel(): SuggestionViewModel {
        // Keeps the result in the lateinit field as well as returning it; the field must not be
        // read before this runs.
        viewModel = ViewModelProviders.of(this, null).get(SuggestionViewModel::class.java)
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyThemeColor(requireActivity(), R.color.themeColor, R.color.themeColor)

        setSubtitle("\u610f\u89c1\u53cd\u9988")

        // 获取服务
        val userService = TheRouter.get(UserService::class.java)
        val navigator = TheRouter.get(Navigator::class.java)

        // 设置QQ群名
        val qqGroupName = userService?.getQqGroupName()
        // Replaces the layout's default text only when the service exists and returns a non-empty
        // name.
        if (!qqGroupName.isNullOrEmpty()) {
            binding.groupName.setText(qqGroupName)
        }

        // 按钮点击
        binding.joinGroup.setOnClickListener {
            onSubmitClick(this, userService, navigator, it)
        }

        // Pull-to-refresh is turned off; the safe call covers a null layout.
        swipeRefreshLayout?.isEnabled = false
    }

    private fun onSubmitClick(fragment: SuggestionCategoryFragment, userService: UserService?, navigator: Navigator?, view: View) {
        val context = fragment.requireContext()
        // With the app missing only a toast is shown; with no navigator the click does nothing.
        if (ShareHelper.isShareAppInstalled(context)) {
            // A missing or empty key from the service falls back to the fixed key string below.
            val qqGroupKey = userService?.getQqGroupKey()?.takeIf { it.isNotEmpty() }
                ?: "YOUR_QQ_GROUP_KEY"

            navigator?.navigateToQqGroup(context, qqGroupKey)
        } else {
            fragment.showToast("\u8bf7\u5148\u5b89\u88c5QQ")
        }
    }
}
