/*
 * Lets the user pick local images or videos from an album in a three-column grid and returns the
 * choice to the host activity as its result. loadAlbum starts an AlbumMediaCollection query, whose
 * cursor arrives in onAlbumMediaLoad and is swapped into LocalMediaAdapter. The adapter holds
 * selectedItems and reports each change through the callback built in onCreate, which updates the
 * buttons and the counter. Preview opens either PreviewVideoActivity or SelectedPreviewActivity;
 * an applied selection from the latter replaces the adapter's selection. Confirm packs the
 * selection into a result Intent and finishes the activity, and mediaType decides the video or
 * image branch in both actions.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.toColor
import app.ui.widget.GridSpacingItemDecoration
import com.gh.gamecenter.databinding.FragmentLocalMediaBinding
import com.gh.gamecenter.entity.LocalVideoEntity
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.model.AlbumMediaCollection
import com.zhihu.matisse.internal.ui.SelectedPreviewActivity
import com.zhihu.matisse.internal.utils.PathUtils
import app.util2.HashUtils
import java.util.ArrayList
import helper.AnalyticsTracker

class LocalMediaFragment : BaseFragment<Any>(), AlbumMediaCollection.AlbumMediaCallbacks {

    private lateinit var binding: FragmentLocalMediaBinding
    private lateinit var adapter: LocalMediaAdapter
    /**
     * Recreated by every loadAlbum call and released in onDestroy; stays null until the first
     * album is loaded.
     */
    private var albumMediaCollection: AlbumMediaCollection? = null
    /**
     * Read from the "type" argument; any value other than the VIDEO media type takes the image
     * branch in preview and confirm.
     */
    private var mediaType: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, such as a cancelled screen, is ignored, so the current selection
        // stays as it was.
        if (data == null) return
        when (requestCode) {
            PREVIEW_REQUEST_CODE -> {
                // Hands the preview screen's result Intent on unchanged as the host activity's
                // result.
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
            SELECTED_PREVIEW_REQUEST_CODE -> {
                val bundle: Bundle? = data.getBundleExtra("extra_result_bundle")
                val apply = data.getBooleanExtra("extra_result_apply", false)
                val selected: ArrayList<Item>? = bundle?.getParcelableArrayList("state_selection")
                // Replaces the selection only when the preview screen was applied with at least
                // one item; a preview that was emptied leaves the grid selection untouched.
                if (apply && !selected.isNullOrEmpty()) {
                    adapter.selectedItems.clear()
                    adapter.selectedItems.addAll(selected)
                    adapter.notifyDataSetChanged()
                    binding.numTv.text = "(${selected.size}/${adapter.maxChooseSize})"
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaType = arguments?.getString("type") ?: ""
        binding.listRv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listRv.addItemDecoration(GridSpacingItemDecoration(3, 4F.dpToPx(), false))

        // Falls back to 1 when the argument is missing or there are no arguments at all.
        val maxCount = arguments?.getInt("choose_max_count", 1) ?: 1
        // Called with the current selection after each change: an empty list disables both
        // buttons, greys the preview text and dims confirm to 0.6 alpha, and the counter shows
        // e.g. "(2/9)" for two items against a limit of 9.
        adapter = LocalMediaAdapter(requireContext(), mediaType, maxCount, entrance) {
            binding.previewTv.isEnabled = it.isNotEmpty()
            binding.confirmTv.isEnabled = it.isNotEmpty()
            if(it.isEmpty()) {
                binding.previewTv.setTextColor(R.color.text_instance.toColor(requireContext()))
                binding.confirmTv.alpha = 0.6f
            } else {
                binding.previewTv.setTextColor(R.color.text_secondary.toColor(requireContext()))
                binding.confirmTv.alpha = 1f
            }
            binding.numTv.text = "(${it.size}/${adapter.maxChooseSize})"
        }
        binding.numTv.text = "(0/${adapter.maxChooseSize})"

        binding.listRv.adapter = adapter
        // Pull-to-refresh is turned off; the refresh indicator is only reset in onAlbumMediaLoad.
        binding.listRefresh.isEnabled = false

        // These labels feed only the analytics calls; any entrance other than the first two gets
        // the third label.
        val entranceStr =  when(entrance) {
            "发帖子" ->"帖子"
            "发提问帖" ->"提问帖"
            else -> "视频帖"
        }
        // Every media type other than IMAGE is labelled as video.
        val mediaTypeStr =  when(mediaType) {
            LocalMediaActivity.MediaType.IMAGE.value -> "图片"
            else -> "视频"
        }
        binding.previewTv.setOnClickListener {
            onPreviewClick(entranceStr, mediaTypeStr, it)
        }
        binding.confirmTv.setOnClickListener {
            onConfirmClick(entranceStr, mediaTypeStr, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        albumMediaCollection?.onDestroy()
    }

    override fun createCustomView(): View {
        binding = FragmentLocalMediaBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun getLayoutId2(): Int {
        return 0
    }

    /**
     * Returns the subtype part of a MIME type ("mp4" for "video/mp4"), the whole value if it has no "/",
     * or an empty string for null.
     */
    fun getMimeSubType(mimeType: String?): String {
        // For example "video/x-matroska" gives "x-matroska", and "a/b/c" gives "b" because only
        // the second part is kept.
        return mimeType?.let {
            try {
                val split = it.split("/")
                if (split.size >= 2) {
                    split[1]
                } else it
            } catch (e: Throwable) {
                ""
            }
        } ?: ""
    }

    /**
     * Must run after onCreate, since the load callback uses adapter and binding; the old
     * collection is destroyed first, so only one query delivers cursors at a time.
     */
    fun loadAlbum(album: Album) {
        albumMediaCollection?.onDestroy()
        albumMediaCollection = AlbumMediaCollection().apply {
            onCreate(requireActivity(), this@LocalMediaFragment)
        }
        albumMediaCollection?.load(album)
    }

    /**
     * Hides the empty, loading and no-connection views and stops the refresh indicator whenever a
     * cursor arrives, even a null or empty one.
     */
    override fun onAlbumMediaLoad(cursor: Cursor?) {
        adapter.swapCursor(cursor)
        binding.reuseNoneData.emptyView.visibility = View.GONE
        binding.reuseLlLoading.root.visibility = View.GONE
        binding.reuseNoConnection.root.visibility = View.GONE
        binding.listRefresh.isRefreshing = false
    }

    override fun onAlbumMediaReset() {
        adapter.swapCursor(null)
    }

    private fun onPreviewClick(publishContentType: String, publishMediaType: String, view: View) {
        // Only the video branch sends an analytics event; it starts the preview from the activity
        // rather than from this fragment.
        val isVideo = mediaType == LocalMediaActivity.MediaType.VIDEO.value
        if (isVideo) {
            val intent = PreviewVideoActivity.createIntent(requireContext(), adapter.selectedItems)
            requireActivity().startActivityForResult(intent, PREVIEW_REQUEST_CODE)
            AnalyticsTracker.trackLocalMediaClick("click_preview", publishContentType, publishMediaType)

        } else {
            // Passes the current selection in the bundle form the library screen reads; its result
            // comes back in the SELECTED_PREVIEW_REQUEST_CODE branch of onActivityResult.
            val intent = Intent(requireContext(), SelectedPreviewActivity::class.java).apply {
                putExtra(
                    "extra_default_bundle", bundleOf(
                        "state_selection" to adapter.selectedItems,
                        "state_collection_type" to 1
                    )
                )
            }
            startActivityForResult(intent, SELECTED_PREVIEW_REQUEST_CODE)

        }
    }

    private fun onConfirmClick(publishContentType: String, publishMediaType: String, view: View) {
        AnalyticsTracker.trackLocalMediaClick("click_confirm", publishContentType, publishMediaType)
        val intent = Intent()
        val isVideo = mediaType == LocalMediaActivity.MediaType.VIDEO.value
        if (isVideo) {
            val videoList = arrayListOf<LocalVideoEntity>()
            // An item whose file path can no longer be resolved is skipped with a toast, so the
            // result may hold fewer videos than were selected, or none.
            for (item in adapter.selectedItems) {
                val path = PathUtils.getPath(requireContext(), item.contentUri)
                if (path == null) {
                    showToast("视频已不存在，请重新选择")
                    continue
                }
                // Appending the current time in milliseconds gives the same file a different id on
                // every confirm.
                val md5 = HashUtils.md5OfText(path).plus(System.currentTimeMillis())

                val subType = getMimeSubType(item.mimeType)

                videoList.add(LocalVideoEntity(md5, path, format = subType, contentUri = item.contentUri, duration = item.duration, size = item.size))

            }
            intent.putExtra(LocalVideoEntity::class.java.name, videoList)
        } else {
            // Two lists in selection order; an entry in paths is null wherever a URI could not be
            // resolved to a file path.
            val selection = adapter.selectedItems.map { it.contentUri }.toList()
            val paths = selection.map { PathUtils.getPath(requireContext(), it) }.toList()
            intent.putParcelableArrayListExtra("extra_result_selection", ArrayList(selection))
            intent.putStringArrayListExtra("extra_result_selection_path", ArrayList(paths))
        }

        // Both branches return RESULT_OK, even when every selected video was skipped.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    companion object {
        const val PREVIEW_REQUEST_CODE = 100
        const val SELECTED_PREVIEW_REQUEST_CODE = 101
    }
}
