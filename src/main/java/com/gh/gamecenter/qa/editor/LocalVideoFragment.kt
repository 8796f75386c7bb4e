/*
 * Shows the videos of one media-store album in a three-column grid. An AlbumMediaCollection loads
 * the album and hands cursors back through the AlbumMediaCallbacks methods, which swap them into
 * LocalVideoAdapter. onCreate must run before loadAlbum, because the callbacks need the adapter
 * and the binding it sets up. The fragment also passes one specific activity result on to its host
 * activity.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.base.fragment.BaseFragment
import com.gh.common.util.dp
import app.ui.widget.GridSpacingItemDecoration
import com.gh.gamecenter.databinding.ActivityEditorVideoBinding
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.model.AlbumMediaCollection
import com.zhihu.matisse.internal.model.AlbumMediaCollection.AlbumMediaCallbacks

class LocalVideoFragment : BaseFragment<Any>(), AlbumMediaCallbacks {

    private lateinit var adapter: LocalVideoAdapter
    lateinit var binding: ActivityEditorVideoBinding
    private var mediaCollection: AlbumMediaCollection? = null

    override fun getLayoutId() = 0

    override fun getInflatedLayout(): View {
        // Inflated with no parent; the binding is kept so onCreate and the loader callbacks can
        // reach its views.
        binding = ActivityEditorVideoBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.reuseTvNoneData.text = "暂无数据~"
        binding.listRv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listRv.addItemDecoration(GridSpacingItemDecoration(3, 1f.dp, false))
        adapter = LocalVideoAdapter()
        binding.listRv.adapter = adapter
        // Pull-to-refresh is turned off, so new content arrives only through loadAlbum.
        binding.listRefresh.isEnabled = false
    }

    override fun onAlbumMediaReset() {
        // On a loader reset the cursor is dropped, so the adapter stops reading a cursor the
        // loader is releasing.
        adapter.swapCursor(null)
    }

    override fun onAlbumMediaLoad(cursor: Cursor?) {
        adapter.swapCursor(cursor)
        // Every load hides the empty, loading and no-connection views, even when the cursor is
        // null or has no rows.
        binding.reuseNoneData.visibility = View.GONE
        binding.reuseLlLoading.root.visibility = View.GONE
        binding.reuseNoConnection.root.visibility = View.GONE
        binding.listRefresh.isRefreshing = false
    }

    fun loadAlbum(album: Album) {
        // Each call tears down the previous collection before starting a new one, so only the
        // latest album's results reach the adapter.
        mediaCollection?.onDestroy()
        mediaCollection = AlbumMediaCollection()
        mediaCollection?.onCreate(requireActivity(), this)
        mediaCollection?.load(album)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Only requestCode 414 with resultCode 117 and non-null data returns the data as
            // RESULT_OK and closes the host activity; any other result is ignored.
            if (requestCode == 414 && resultCode == 117) {
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaCollection?.onDestroy()
    }

}
