/*
 * Lets the user preview a personal home background image and set its opacity and blur before
 * uploading it. The image is decoded from the "local_path" argument into originalBitmap. Blur is
 * always computed from originalBitmap into processedBitmap, while opacity is previewed only
 * through view alpha and written into the pixels at upload time. Saving applies opacity, writes a
 * PNG to the cache, uploads it and then sends the resulting URL with the slider values to
 * UserInfoViewModel. When the ViewModel's uploadBackground becomes true, the activity finishes
 * with RESULT_OK. Without an existing entity, the change button picks an image and then clips it
 * through two chained activity results.
 */
package com.gh.gamecenter.personalhome.background

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.fragment.tabs.MessageDialogFragment
import app.fragment.tabs.ToolbarHostFragment
import com.zhihu.matisse.Matisse
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import app.tracking.BitmapUtils
import app.tracking.PermissionHelper
import app.tracking.UploadImageUtils
import app.tracking.getDrawableWithContext
import helper.isX86Device
import app.tracking.observeLiveData
import app.extensions.setSeekBarChangeCallback
import app.utils.DensityUtils
import com.gh.common.util.DisplayUtils
import app.utils.JsonUtils
import app.utils.Md5Utils
import app.utils.ToastUtils2
import account.UserInfoViewModel
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.ErrorEntity
import com.gh.gamecenter.common.utils.ImageUtils
import app.extensions.fromJson
import com.gh.gamecenter.databinding.FragmentBackgroundPreviewBinding
import com.gh.gamecenter.feature.entity.BackgroundImageEntity
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.fenrovio.assistant.HaloApp
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.File

class BackgroundPreviewFragment : ToolbarHostFragment() {

    companion object {
        /**
         * Request code for the image picker; its result starts the clip step, whose result is
         * matched by REQUEST_CLIP_IMAGE.
         */
        const val REQUEST_PICK_IMAGE = 101
        const val REQUEST_CLIP_IMAGE = 100
    }

    /**
     * Unblurred decoded source; every blur starts from it, so moving the slider never stacks blur
     * on blur.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * The currently blurred bitmap shown in the preview; this is the one saveAsPng writes and
     * uploads.
     */
    private var processedBitmap: Bitmap? = null
    lateinit var mBinding: FragmentBackgroundPreviewBinding
    private lateinit var mUserViewModel: UserInfoViewModel
    private var loadingDialog: MessageDialogFragment? = null
    /**
     * Background being previewed, if any; when its id matches the user's current background, saved
     * slider values are restored and the save button tracks changes.
     */
    private var backgroundImageEntity: BackgroundImageEntity? = null
    /**
     * Source file path; besides decoding, its MD5 names the cache file written on save.
     */
    private var localPath: String = ""

    override fun getLayoutRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localPath = arguments?.getString("local_path") ?: ""
        backgroundImageEntity = arguments?.getParcelable(BackgroundImageEntity::class.java.simpleName)
        mUserViewModel = ViewModelProvider(this, UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().asApplication()))[UserInfoViewModel::class.java]

        // When the flag turns true the activity finishes with RESULT_OK, and resetting it to false
        // keeps a later re-delivery of the same value from finishing again.
        mUserViewModel.uploadBackground.observeLiveData(this, { loading ->
            loadingDialog?.dismissAllowingStateLoss()
            if (loading) {
                requireActivity().run { setResult(Activity.RESULT_OK); finish() }
                mUserViewModel.uploadBackground.value = false
            }
        })

        // Posted so the sizing runs after layout, when previewHomeIv has a measured width to
        // derive its height from.
        mBinding.root.post { adjustPreviewHeight() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localPath = arguments?.getString("local_path") ?: ""
        backgroundImageEntity = arguments?.getParcelable(BackgroundImageEntity::class.java.simpleName)
        val bitmap = BitmapUtils.decodeFileFullSize(localPath, Bitmap.Config.ARGB_8888)
        originalBitmap = bitmap
        // A file that can't be decoded leaves the preview empty and skips listeners and slider
        // restoration.
        if (bitmap == null) return
        // The initial processed image is an unblurred copy, so saving without touching blur
        // uploads the source pixels.
        processedBitmap = Bitmap.createBitmap(bitmap)
        mBinding.personalHomeIv.setImageBitmap(originalBitmap)
        val width = DisplayUtils.getScreenWidth(requireActivity())
        // Screens wider than 640 px get the taller mock-up image; adjustPreviewHeight uses the
        // same threshold to pick the matching aspect ratio.
        if (width > 640) {
            ImageUtils.display(mBinding.previewHomeIv, "https://cdn.example/image/game/home/setting/2024/09/11/66e132305d28e599fc08951a.webp")
        } else {
            ImageUtils.display(mBinding.previewHomeIv, "https://cdn.example/image/game/home/setting/2024/09/11/66e12f335d28e599fc089517.webp")
        }

        mBinding.normalTitle.text = ""
        initListeners()

        UserSession.getInstance().getUserInfo()?.run {
            background?.let { bg ->
                if (backgroundImageEntity?.id != bg.id) return@let
                mBinding.alphaSeek.progress = bg.opacity
                // Blur is restored only in 1..25, the radius range RenderScript blur accepts; 0
                // means no blur and needs no work.
                if (bg.blur in 1..25) {
                    mBinding.blurSeek.progress = bg.blur
                    applyBlur()
                }
                mBinding.commitTv.text = ""
            }
        }

        mBinding.topBackground.background = if (isNightMode) null else
            getDrawableWithContext(R.drawable.bg_background_preview_top, requireContext())
    }
    override fun onDestroyView() {
        super.onDestroyView()
        originalBitmap = null
        processedBitmap = null
    }

    override fun createContentView(): View {
        mBinding = FragmentBackgroundPreviewBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    private fun initListeners() {
        mBinding.normalToolbar.setNavigationOnClickListener(::onNavigationClick)

        // Opacity is previewed through view alpha only, e.g. progress 40 gives alpha 0.4; pixels
        // change only in uploadImage.
        mBinding.alphaSeek.setSeekBarChangeCallback(
            onProgress = { progress ->
                mBinding.personalHomeIv.alpha = progress / 100f
                updateSaveButton()
            }
        )

        // Blur is recomputed only when the drag stops, so the costly RenderScript pass doesn't run
        // on every progress tick.
        mBinding.blurSeek.setSeekBarChangeCallback(
            onProgress = { _ -> updateSaveButton() },
            onStop = { applyBlur() }
        )

        mBinding.changeBackgroundTv.setOnClickListener(::onNextClick)
        mBinding.commitTv.setOnClickListener(::onSaveClick)
    }

    private fun onNavigationClick(view: View) {
        requireActivity().finish()
    }

    /**
     * A fresh local image lets the user pick another one; an existing background entity simply
     * closes the screen instead.
     */
    private fun onNextClick(view: View) {
        if (backgroundImageEntity == null) {
            checkPermissionAndPick(requireActivity())
        } else {
            requireActivity().finish()
        }
    }

    private fun onSaveClick(view: View) {
        PermissionHelper.requestStoragePermission(requireContext()) {
            processedBitmap?.also {
                // The cache file name is the MD5 of localPath, so saving from the same source
                // overwrites one file. If processedBitmap is null nothing happens.
                val path = "${requireContext().cacheDir.absolutePath}${File.separator}${Md5Utils.stringMd5(localPath)}"
                uploadImage(path, it)
            }
        }
    }

    private fun checkPermissionAndPick(activity: Activity) {
        PermissionHelper.requestStoragePermission(activity) { launchImagePicker() }
    }

    private fun launchImagePicker() {
        val ctx = requireContext()
        startActivityForResult(
            LocalMediaActivity.createIntent(ctx, MediaType.IMAGE, 1, ""),
            REQUEST_PICK_IMAGE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // An empty picker result is ignored; otherwise only the first path goes to the clip
            // screen.
            requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK -> {
                val paths = Matisse.obtainPathResult(data)
                if (paths.isNotEmpty()) {
                    startActivityForResult(BackgroundClipActivity.launcher.newIntent(requireContext(), paths[0], entrance), REQUEST_CLIP_IMAGE)
                }
            }
            requestCode == REQUEST_CLIP_IMAGE && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    val clipResultPath = it.getStringExtra("result_clip_path")
                    originalBitmap = BitmapUtils.decodeFileFullSize(clipResultPath, Bitmap.Config.ARGB_8888)
                    // If the clipped file can't be decoded, the method returns with
                    // processedBitmap and the image view unchanged.
                    if (originalBitmap == null) return
                    // The current blur slider value is reapplied to the newly clipped image so the
                    // preview matches the controls.
                    processedBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mBinding.blurSeek.progress != 0)
                        BitmapUtils.blurWithRenderScript(requireContext(), originalBitmap!!, mBinding.blurSeek.progress)
                    else
                        Bitmap.createBitmap(originalBitmap!!)
                    mBinding.personalHomeIv.setImageBitmap(processedBitmap)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadImage(path: String, backgroundBitmap: Bitmap) {
        loadingDialog = MessageDialogFragment.newInstance("")
        loadingDialog?.show(childFragmentManager, null)
        // Decoding, saving and uploading run on the io scheduler. Opacity is baked in only below
        // 100, because at 100 the bitmap is already opaque as previewed.
        Single.just(backgroundBitmap)
            .map { if (mBinding.alphaSeek.progress != 100) BitmapUtils.applyOpacity(backgroundBitmap, Bitmap.Config.ARGB_8888, mBinding.alphaSeek.progress) else it }
            .map { BitmapUtils.saveAsPng(it, path); path }
            .flatMap { uploadBackground(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                loadingDialog?.dismissAllowingStateLoss()
                // The blur value stored alongside is informational, since the uploaded pixels
                // already carry the blur. A missing entity id becomes an empty string.
                val entity = BackgroundImageEntity(
                    backgroundImageEntity?.id ?: "",
                    url,
                    "",
                    mBinding.alphaSeek.progress,
                    mBinding.blurSeek.progress
                )
                // The ViewModel's uploadBackground flag, observed in onCreate, finishes the
                // activity once this update completes.
                mUserViewModel.updateUserInfo(JsonUtils.toJson(entity), "background")
            }, {
                // On failure only the dialog closes; the user stays on the screen with the sliders
                // intact.
                loadingDialog?.dismissAllowingStateLoss()
            })
    }

    /**
     * Wraps the callback-based uploader in a Single so it can join the Rx chain in uploadImage.
     */
    private fun uploadBackground(path: String): Single<String> =
        Single.create { emitter: SingleEmitter<String> -> subscribeUpload(path, emitter) }

    private fun subscribeUpload(path: String, emitter: SingleEmitter<String>) {
        UploadImageUtils.INSTANCE.uploadImageWithoutCompression(UploadImageUtils.UploadType.user_background, path, object : UploadImageUtils.SingleUploadListener {
            override fun onError(e: Throwable?) {
                if (e is HttpException) {
                    // For HTTP errors the error body is parsed as ErrorEntity; code 403033
                    // additionally shows a toast before the error is propagated.
                    val errorEntity = e.response()?.errorBody()?.string()?.fromJson<ErrorEntity>()
                    if (errorEntity?.code == 403033) showToast("")
                }
                // The emitter needs a non-null Throwable, so a null error becomes a bare
                // Throwable.
                emitter.onError(e ?: Throwable())
            }

            override fun onSuccess(imageUrl: String) { emitter.onSuccess(imageUrl) }
            override fun onProgress(current: Long, total: Long) {}
        })
    }

    private fun applyBlur() {
        // x86 devices skip blurring entirely and only see a toast.
        if (isX86Device()) {
            ToastUtils2.show("您的设备暂不支持调整模糊度")
            return
        }
        val baseBitmap = originalBitmap ?: return
        val radius = mBinding.blurSeek.progress
        try {
            // Radius 0 restores an unblurred copy of the source instead of running RenderScript
            // with a zero radius.
            processedBitmap = if (radius == 0) Bitmap.createBitmap(baseBitmap)
                              else BitmapUtils.blurWithRenderScript(requireContext(), baseBitmap, radius)
            mBinding.personalHomeIv.setImageBitmap(processedBitmap)
        } catch (t: Throwable) {
            ToastUtils2.show("您的设备暂不支持调整模糊度")
        }
    }

    private fun updateSaveButton() {
        val userInfo = UserSession.getInstance().getUserInfo()
        val background = userInfo?.background
        // The save button is managed only when previewing the user's current background; otherwise
        // its state is left alone.
        if (backgroundImageEntity != null && backgroundImageEntity?.id == background?.id) {
            // Saving is disabled when both sliders still equal the stored opacity and blur, e.g.
            // 80 and 10 against saved 80 and 10.
            if (mBinding.alphaSeek.progress == background?.opacity && mBinding.blurSeek.progress == background?.blur) {
                mBinding.commitTv.isEnabled = false
                mBinding.commitTv.text = ""
            } else {
                mBinding.commitTv.text = ""
                mBinding.commitTv.isEnabled = true
            }
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        mBinding.normalToolbar.setNavigationIcon(R.drawable.ic_bar_back)
        // Reapplies the same night-dependent top background as onViewCreated, since night mode
        // removes it.
        mBinding.topBackground.background = if (isNightMode) null else
            getDrawableWithContext(R.drawable.bg_background_preview_top, requireContext())
    }

    private fun adjustPreviewHeight() {
        val width = DisplayUtils.getScreenWidth(requireActivity())
        // The ratio is width over height of the mock-up image, so for 1080/2340 a 540 px wide view
        // gets 540 / 0.4615 ≈ 1170 px height.
        val ratio = if (width > 640) 1080f / 2340f else 720f / 1280f
        mBinding.previewHomeIv.apply {
            val newHeight = (this.width / ratio).toInt()
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { this.height = newHeight }
        }
        // The container and change button are revealed only after sizing, so the preview never
        // shows at its unadjusted height.
        mBinding.homeContainer.isVisible = true
        mBinding.changeBackgroundTv.isVisible = true
    }
}
