/*
 * Previews the videos passed in under "video_list", plays one at a time in a preview player, and
 * hands the finished list back to the calling activity. Each incoming Item becomes a
 * LocalVideoEntity at the same index in localVideoList. That list is shared by reference with
 * VideoSelectorAdapter. The adapter's selectPosition decides which video a cover change reads from
 * and which entity an uploaded poster is written into. A cover goes out to PosterEditActivity
 * under request code 120 and comes back through onActivityResult to uploadPoster. Confirm returns
 * localVideoList with any poster URLs already stored.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.matisse.internal.utils.PathUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.FragmentPreviewVideoBinding
import com.gh.gamecenter.databinding.ItemVideoSelectorBinding
import com.gh.gamecenter.entity.LocalVideoEntity
import com.gh.gamecenter.video.poster.PosterEditActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zhihu.matisse.internal.entity.Item
import com.gh.common.util.ImageLoader
import app.tracking.UploadImageUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import app.util2.HashUtils
import toast.ToastUtils

class PreviewVideoFragment : BaseFragment<Any?>() {
    private lateinit var binding: FragmentPreviewVideoBinding
    private lateinit var videoSelectorAdapter: VideoSelectorAdapter

    /**
     * Index i here matches index i in localVideoList, because the entities are built from these
     * items in order; the cover button relies on this when it indexes with selectPosition.
     */
    private var videoItems = arrayListOf<Item>()
    private val localVideoList = arrayListOf<LocalVideoEntity>()
    /**
     * Kept in a field so both upload callbacks can dismiss the dialog that uploadPoster opened.
     */
    private var waitingDialog: WaitingDialogFragment? = null

    override fun createCustomView(): View {
        binding = FragmentPreviewVideoBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun getLayoutId2(): Int {
        return 0
    }

    /**
     * Returns the text after the first slash, or the whole string if there is none, and "" for
     * null or on any exception. For example, "video/mp4" splits into ["video", "mp4"], which gives
     * "mp4".
     */
    private fun extractSubtype(mimeType: String?): String {
        return try {
            mimeType?.split("/")?.let { parts ->
                if (parts.size >= 2) parts[1] else mimeType
            } ?: ""
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Builds a non-looping, non-caching player for the entity's file path, then sets its
     * thumbnail.
     */
    private fun playVideo(item: LocalVideoEntity) {
        GSYVideoOptionBuilder().setIsTouchWiget(false).setUrl(
            item.filePath
        ).setRotateViewAuto(false).setCacheWithPlay(false).setRotateWithSystem(false)
            .setReleaseWhenLossAudio(true).setLooping(false).setShowFullAnimation(false).build(binding.videoView)

        if (item.poster.isNotEmpty()) {
            binding.videoView.loadThumbImage(item.poster)
        } else {
            binding.videoView.loadThumbImage("file:///" + PathUtils.getPath(requireContext(), item.contentUri))
        }
    }

    /**
     * Shows a waiting dialog, uploads the edited cover as a poster, and on success stores the
     * returned URL on the selected video.
     */
    private fun uploadPoster(posterPath: String){
        waitingDialog = WaitingDialogFragment.newInstance(
            "图片上传中...",
            false
        )
        waitingDialog?.show(requireActivity().supportFragmentManager, WaitingDialogFragment::class.java.name)

        UploadImageUtils.INSTANCE.uploadImage2(
            UploadImageUtils.UploadType.poster,
            posterPath,
            true,
            object : UploadImageUtils.SingleUploadListener {
                override fun onError(error: Throwable?) {
                    waitingDialog?.dismiss()
                    ToastUtils.showToast("上传失败")
                }

                override fun onSuccess(imageUrl: String) {
                    waitingDialog?.dismiss()
                    // selectPosition is read when the upload finishes, not when it starts, so the
                    // URL goes to whichever item is selected at that moment.
                    localVideoList[videoSelectorAdapter.selectPosition].poster = imageUrl
                    binding.videoView.loadThumbImage(imageUrl)
                }

                override fun onProgress(current: Long, max: Long) {

                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the cover-editor request (120) is handled, and only when it returned OK with data.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 120) {
            val result = data.getStringExtra("result_clip_path").orEmpty()
            // An empty "result_clip_path" means no cover file came back, so nothing is uploaded.
            if (result.isNotEmpty()) {
                uploadPoster(result)
            }
        }
    }

    /**
     * Horizontal thumbnail strip over the fragment's own localVideoList. selectPosition starts at
     * 0, which matches the first video played in onViewCreated.
     */
    class VideoSelectorAdapter(
        context: Context,
        val localVideoList: ArrayList<LocalVideoEntity>,
        val callback: (LocalVideoEntity, Int) -> Unit
    ) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
        var selectPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemVideoSelectorBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return VideoSelectorViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is VideoSelectorViewHolder) {
                val item = localVideoList[position]
                // The separate border view is visible only on the selected row.
                holder.binding.previewBorder.goneIf(selectPosition != position)

                setPreviewBorder(holder.binding.preview, selectPosition == position)

                ImageLoader.display(holder.binding.preview, "file:///" + PathUtils.getPath(mContext, item.contentUri))
                // The position is captured at bind time. After the callback, notifyDataSetChanged
                // rebinds every row so that the previously selected row loses its border.
                holder.binding.root.setOnClickListener {
                    selectPosition = position
                    callback(localVideoList[position], position)
                    notifyDataSetChanged()
                }
            }
        }

        // Selected previews get a black border, the others a transparent one
        fun setPreviewBorder(view: SimpleDraweeView, isSelected: Boolean) {
            // Selected: 1dp black border; otherwise a 0-width transparent border. Both get 4dp
            // corners.
            val roundingOptions = RoundingParams().apply {
                setBorder(
                    (if (isSelected) R.color.black else R.color.transparent).toColor(view.context),
                    if (isSelected) dpToPx(1f).toFloat() else 0f
                )
                setCornersRadius(dpToPx(4f).toFloat())
            }

            // A fresh hierarchy is built on every bind, so the border always matches the current
            // selection.
            view.hierarchy = GenericDraweeHierarchyBuilder.newInstance(mContext.resources).setRoundingParams(roundingOptions).build()
        }

        override fun getItemCount() = localVideoList.size
    }

    class VideoSelectorViewHolder(val binding: ItemVideoSelectorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onPause() {
        super.onPause()
        /**
         * GSYVideoManager drives a shared player, so playback is paused and resumed with the
         * fragment.
         */
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by the manager once the fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, videoItems stays empty and nothing is played.
        arguments?.getParcelableArrayList<Item>("video_list")?.also {
            videoItems = it
        }
        // Playback starts only when there is at least one video, because localVideoList[0] would
        // fail on an empty list.
        if (!videoItems.isNullOrEmpty()) {
            videoItems.forEach { video ->
                localVideoList.add(
                    LocalVideoEntity(
                        HashUtils.md5OfText(PathUtils.getPath(requireContext(), video.contentUri)) + System.currentTimeMillis(),
                        PathUtils.getPath(requireContext(), video.contentUri),
                        contentUri = video.contentUri,
                        format = extractSubtype(video.mimeType),
                        size = video.e,
                        duration = video.d

                    )
                )
            }
            playVideo(localVideoList[0])
        }

        // The counter always starts at 1; with no videos it reads "(1/0)".
        binding.numTv.text = "(1/${videoItems.size})"

        //adapter
        videoSelectorAdapter = VideoSelectorAdapter(requireContext(), localVideoList) { video, index ->
            binding.videoView.release()
            // A zero-based index is shown one-based: tapping the second of three items gives
            // "(2/3)".
            binding.numTv.text = "(${index + 1}/${videoItems.size})"
            playVideo(video)
        }

        binding.videoSelectorRv.adapter = videoSelectorAdapter
        binding.videoSelectorRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Adds 4 of transparent spacing between thumbnails.
        binding.videoSelectorRv.addItemDecoration(
            GridSpacingItemColorDecoration(
                requireContext(),
                4,
                0,
                R.color.transparent
            )
        )

        binding.confirmTv.setOnClickListener {
            val intent = Intent()
            // The whole list is returned under the LocalVideoEntity class name, including any
            // poster URLs set by uploads.
            intent.putExtra(LocalVideoEntity::class.java.name, localVideoList)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        binding.changeCoverTv.setOnClickListener {
            // The poster editor gets the file path from the item's uri, while thumbnails use
            // contentUri.
            val videoItem = videoItems[videoSelectorAdapter.selectPosition]
            startActivityForResult(
                PosterEditActivity.newIntent(
                    requireContext(),
                    PathUtils.getPath(requireContext(), videoItem.uri)
                ),
                120
            )
        }

        binding.backBtn.setOnClickListener {
            // Back closes the screen without setting a result.
            requireActivity().finish()
        }
    }
}
