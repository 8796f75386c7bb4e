/*
 * Hosts the feedback category list together with a text input and a QQ share button. The
 * ListFragment base obtains the view, adapter and view model through the overridden factory
 * methods. The adapter is created once and reused, and it receives this fragment's arguments so
 * the chosen category form gets them too. onViewCreated sets the status bar and toolbar and
 * prefills the input from a router-provided QqShareInfo. It also wires the share button and turns
 * off pull-to-refresh.
 */
package com.gh.gamecenter.feedback.view.suggest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.ShareUtils
import com.gh.gamecenter.common.utils.setStatusBarColor
import com.gh.gamecenter.feedback.databinding.FragmentSuggestionBinding
import com.gh.gamecenter.feedback.entity.SuggestionItem
import la.QqShareHelper
import la.QqShareInfo
import com.therouter.TheRouter

class SuggestionCategoryFragment : ListFragment<SuggestionItem, SuggestionCategoryViewModel>() {

    private lateinit var viewModel: SuggestionCategoryViewModel
    private lateinit var binding: FragmentSuggestionBinding
    private var adapter: SuggestionCategoryAdapter? = null

    override fun createCustomView(): View {
        // The binding is assigned here, and onViewCreated depends on it when it reads
        // binding.input and binding.shareButton.
        binding = FragmentSuggestionBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * Built lazily on the first call; that call needs an attached context, because requireContext
     * throws otherwise.
     */
    override fun getAdapter(): SuggestionCategoryAdapter {
        if (adapter == null) {
            adapter = SuggestionCategoryAdapter(requireContext(), arguments)
        }
        return adapter!!
    }

    override fun createViewModel(): SuggestionCategoryViewModel {
        // A null factory means the default factory is used, and the view model is scoped to this
        // fragment.
        viewModel = ViewModelProviders.of(this, null)[SuggestionCategoryViewModel::class.java]
        return viewModel
    }

    override fun getLayoutId(): Int = 0

    /**
     * No decoration is added between rows; each row draws its own divider, which the adapter
     * colors.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(requireActivity(), R.color.ui_surface, R.color.ui_surface)
        setToolbarTitle("意见反馈")

        // Either lookup may yield null. Every later use goes through safe calls, so a missing
        // share helper leaves the share button doing nothing.
        val shareInfo = TheRouter.get(QqShareInfo::class.java)
        val qqShareHelper = TheRouter.get(QqShareHelper::class.java)
        // The input is prefilled only when the default text is neither null nor empty.
        if (!shareInfo?.defaultText.isNullOrEmpty()) {
            binding.input.setText(shareInfo?.defaultText)
        }
        // Whether QQ is installed is checked on each click; without it only a toast is shown.
        binding.shareButton.setOnClickListener { view ->
            if (ShareUtils.isQqInstalled(requireContext())) {
                // Falls back to the literal string when shareInfo or its appId is null or empty.
                val appId = if (!shareInfo?.appId.isNullOrEmpty()) shareInfo?.appId!! else "YOUR_QQ_APP_ID"
                qqShareHelper?.shareToQq(requireContext(), appId)
            } else {
                toast("请先安装QQ")
            }
        }
        // 下拉刷新不做逻辑
        refreshLayout?.isEnabled = false
    }
}
