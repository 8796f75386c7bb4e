/*
 * Lists the current user's uploaded videos in a three-column grid, using ListFragment paging
 * backed by OnlineVideoViewModel. The adapter is built lazily on first request and needs the view
 * model to exist. A result for request 111 from the Matisse picker is turned into a file path.
 * That path starts UploadVideoActivity under request 112. The last grid position spans the full
 * row.
 */
package com.gh.gamecenter.qa.editor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.GridSpacingItemDecoration
import com.gh.common.util.dp
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.ListFragment
import com.gh.gamecenter.databinding.ActivityEditorVideoBinding
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.video.upload.view.UploadVideoActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.utils.PathUtils

class OnlineVideoFragment : ListFragment<MyVideoEntity, OnlineVideoViewModel>() {

    private var adapter: VideoAdapter? = null
    private lateinit var binding: ActivityEditorVideoBinding

    override fun getAdapter(): ListAdapter<*> = ensureAdapter()

    override fun getInflatedLayout(): View {
        binding = ActivityEditorVideoBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = GridSpacingItemDecoration(3, 1f.dp, false)

    /**
     * The adapter is created once and reused, so getAdapter and the span lookup see the same
     * instance.
     */
    protected fun ensureAdapter(): VideoAdapter {
        if (adapter == null) {
            // viewModel is the OnlineVideoViewModel from createViewModel; it must already be
            // set.
            adapter = VideoAdapter(requireContext(), viewModel)
        }
        return adapter!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode 111 with non-null data is handled here; resultCode is not checked.
        if (111 == requestCode && data != null) {
            val selected = Matisse.obtainResult(data)
            // Only the first selected item is uploaded; an empty selection does nothing.
            if (selected.size > 0) {
                val videoPath = PathUtils.getPath(requireContext(), selected[0])
                // Started with requestCode + 1, which is 112, so the upload result comes back
                // under a different code than the picker.
                startActivityForResult(UploadVideoActivity.COMPANION.buildPathIntent(requireContext(),
                        videoPath, mEntrance, "插入视频", null), requestCode + 1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = GridLayoutManager(requireContext(), 3)
        // Example: with itemCount 7, positions 0–5 take one column each and fill two rows, and
        // position 6 takes all three columns.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == this@OnlineVideoFragment.adapter!!.itemCount - 1) {
                    3
                } else {
                    1
                }
            }
        }
        mListRv.layoutManager = layoutManager
    }

    override fun createViewModel(): OnlineVideoViewModel {
        return ViewModelProviders.of(this, null).get(OnlineVideoViewModel::class.java)
    }

}
