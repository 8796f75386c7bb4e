/*
 * Shows a horizontal list of top categories for a post and hands the chosen category id to a
 * callback. The view model loads the categories and holds the current selection. The list pushes
 * taps into that selection, and its LiveData decides whether submit is enabled. Submit reads the
 * selection, passes its id to onCategorySelected and closes the dialog.
 */
package com.gh.gamecenter.qa.article.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.base.fragment.BaseDialogFragment
import com.gh.gamecenter.databinding.DialogTopCommunityCategoryBinding

/**
 * Lets a moderator pick the top category of a post; submitting hands the chosen category id to
 * onCategorySelected and closes the dialog.
 */
class TopCommunityCategoryDialog : BaseDialogFragment() {

    private lateinit var binding: DialogTopCommunityCategoryBinding
    private val viewModel by viewModels<TopCommunityCategoryViewModel>()
    var onCategorySelected: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTopCommunityCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on an item only records it as the selection in the view model; nothing is sent
        // until tvSubmit is pressed.
        val adapter = TopCommunityCategoryAdapter { viewModel.selectCategory(it) }
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = adapter
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Submit is enabled only while the selection is non-null.
        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) { binding.tvSubmit.isEnabled = it != null }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvSubmit.setOnClickListener {
            // A null selection ends the click without calling the callback or closing the dialog.
            val category = viewModel.selectedCategoryLiveData.value ?: return@setOnClickListener
            onCategorySelected?.invoke(category.id)
            dismissAllowingStateLoss()
        }
        // Loading starts only after both observers are attached.
        viewModel.loadCategories()
    }

    companion object {
        /**
         * The callback is set on the new instance before it is shown, and the class name serves as
         * the fragment tag.
         */
        fun show(fragmentManager: FragmentManager, onCategorySelected: (String) -> Unit) {
            TopCommunityCategoryDialog().apply {
                this.onCategorySelected = onCategorySelected
            }.show(fragmentManager, TopCommunityCategoryDialog::class.java.name)
        }
    }
}
