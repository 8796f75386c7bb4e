/*
 * Runs the screen for publishing a forum video post, in three modes chosen from the fragment
 * arguments: editing an existing post (forumVideo), resuming a draft (draft), or starting a new
 * post. A picked local file is uploaded through VideoUploadManager with live progress, and the
 * remote url it returns is stored in uploadInfo, which canPost and publishVideo both read. Forum,
 * game, section, activity label and reprint source are picked in other screens or dialogs; their
 * results come back through onActivityResult by request code, update the view model, and then
 * refresh the header and the post button. Posting and draft saving both go through publishVideo,
 * and the view model's LiveData reports back to observeViewModel, which closes the screen on
 * success.
 */
package com.gh.gamecenter.qa.video.publish

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import bbs.BbsType
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.LocalVideoEntity
import com.gh.gamecenter.common.entity.NotificationUgc
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.checkLogin
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.showToastMessage
import com.gh.gamecenter.databinding.FragmentVideoPublishBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.entity.ForumDetailEntity
import com.gh.gamecenter.entity.PrivoRioEntity
import com.gh.gamecenter.entity.VideoEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.gh.gamecenter.qa.dialog.ChooseActivityDialogFragment
import com.gh.gamecenter.qa.dialog.ChooseForumActivity
import com.gh.gamecenter.qa.dialog.ChooseSectionDialogFragment
import com.gh.gamecenter.qa.dialog.InputUrlDialogFragment
import com.gh.gamecenter.qa.editor.GameActivity
import com.gh.gamecenter.video.videomanager.PrivoRioActivity
import executor.AdManager
import core.AppExecutors
import app.analytics.DialogHelper
import helper.AnalyticsTracker
import helper.NotificationHelper
import helper.RouterPostcard
import helper.VideoUtils
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import resource.Status
import keyboard.KeyboardUtils
import app.analytics.ErrorHelper
import com.therouter.TheRouter
import upload.VideoUploadCallback
import upload.VideoUploadManager
import account.UserSession
import util.ExposureHelper
import util.OnKeyboardChangeListener
import com.gh.common.util.SpeedUtils
import util.TextFilterUtils
import toast.ToastUtils
import video.UploadInfo
import java.io.File

/**
 * Keyboard callbacks arrive through OnKeyboardChangeListener once softInputHelper is started and
 * this fragment is registered as its observer in onResume.
 */
class VideoPublishFragment : ToolbarFragment(), OnKeyboardChangeListener {

    /**
     * Created in onViewCreated before any argument is read. It holds the editing state shared by
     * every method here: draft, forumVideo, community, game, activityLabel, bbsId and section.
     */
    private lateinit var viewModel: VideoPublishViewModel

    /**
     * Inflated in createCustomView, so it is ready before onViewCreated touches any view.
     */
    private lateinit var binding: FragmentVideoPublishBinding

    /**
     * Null until a local video is loaded, or until restoreForumVideo builds one from the remote
     * post. Its url stays null while the upload runs and is filled by showUploadingState, so a
     * non-empty url means the video is on the server.
     */
    private var uploadInfo: UploadInfo? = null

    /**
     * Both are assigned in onViewCreated right after the menu is inflated; refreshMenuState and
     * restoreForumVideo read them, so they must not run earlier.
     */
    private lateinit var menuDraft: MenuItem
    private lateinit var menuPost: MenuItem

    /**
     * Kept so that a second loading event updates the hint of the dialog already on screen instead
     * of stacking a new one.
     */
    private var waitingDialog: WaitingDialogFragment? = null

    /**
     * Set from keyboard height callbacks; the section and activity pickers use it to wait for the
     * keyboard to close before opening.
     */
    private var isKeyboardShowing = false

    /**
     * Attached as keyboard observer in onResume and detached in onPause, so no callbacks arrive
     * while the fragment is paused.
     */
    private var softInputHelper: ExposureHelper? = null
    /**
     * Read from the arguments; when set, a game-forum community given at start cannot be changed
     * (see loadInitialData).
     */
    private var isForumSelectionDisabled: Boolean = false
    private var isFromCommunityActivity: Boolean = false
    /**
     * True only when the screen came from a community activity and a community was also passed in.
     */
    private var hasValidCommunity: Boolean = false

    // Path of the cover picked in the cover editor
    private var videoPath = ""

    override fun createCustomView(): View {
        binding = FragmentVideoPublishBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun getLayoutId(): Int = 0

    /**
     * Any positive height counts as the keyboard being visible; zero means it is hidden.
     */
    override fun onKeyboardVisibilityChanged(keyboardHeight: Int, contentBottom: Int) {
        isKeyboardShowing = keyboardHeight > 0
    }

    /**
     * Returns true when a dialog has taken over the back press and false to let the activity
     * close. Logged-out users always leave at once. A new post with text in either field asks
     * whether to save; an edit of a published post exits if title and description are unchanged
     * and otherwise offers a draft save. Every other case goes to saveDraftIfChanged. Example:
     * forumVideo title "A", field still "A", same description, gives false and the screen closes.
     */
    override fun onBackPressed(): Boolean {
        trackPublishEvent("click_video_cancel")

        val hasLogin = !TextUtils.isEmpty(UserSession.getInstance().userId)
        if (!hasLogin) {
            return false
        }

        if (viewModel.forumVideo == null && viewModel.draft == null &&
            (binding.title.text.isNotEmpty() || binding.videoDes.text.isNotEmpty())
        ) {
            AnalyticsTracker.trackEvent("ArticleCancelDialogShow")
            return showCancelDialogDefault()
        }
        if (viewModel.forumVideo != null && viewModel.draft == null) {
            if (
                viewModel.forumVideo?.title == binding.title.text.toString() &&
                viewModel.forumVideo?.des == binding.videoDes.text.toString()
            ) {
                return false
            }
            showSaveDraftDialog()
            return true
        }

        return saveDraftIfChanged()
    }

    /**
     * An upload still running for the chosen file is paused when the screen is destroyed, keyed by
     * its local path.
     */
    override fun onDestroy() {
        super.onDestroy()
        val filePath = uploadInfo?.filePath
        if (filePath != null && VideoUploadManager.isUploading(filePath)) {
            VideoUploadManager.pauseUpload(filePath)
        }
    }

    override fun onPause() {
        super.onPause()
        softInputHelper?.setKeyboardHeightObserver(null)
    }

    override fun onResume() {
        super.onResume()
        softInputHelper?.setKeyboardHeightObserver(this)
    }

    /**
     * The menu is inflated and its items fetched before loadInitialData and refreshMenuState run,
     * since both reach menuPost or menuDraft. Every view model field is filled from the arguments
     * first, because loadInitialData branches on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationTitle("")
        inflateToolbarMenu(R.menu.menu_answer_post)
        menuDraft = getItemMenu(R.id.menu_draft)
        menuPost = getItemMenu(R.id.menu_answer_post)
        viewModel = ViewModelProviders.of(this, null).get(VideoPublishViewModel::class.java)
        viewModel.draft = arguments?.getParcelable<PrivoRioEntity>(PrivoRioEntity::class.java.simpleName)
        viewModel.forumVideo =
            arguments?.getParcelable<ForumVideoEntity>(ForumVideoEntity::class.java.simpleName)
        viewModel.community =
            arguments?.getParcelable<CommunityEntity>(CommunityEntity::class.java.simpleName)
        viewModel.game = arguments?.getParcelable<GameEntity>(GameEntity::class.java.simpleName)
        viewModel.activityLabel =
            arguments?.getParcelable<ActivityLabelEntity>(ActivityLabelEntity::class.java.simpleName)
        // A missing forum type becomes the empty string, which matches neither GAME_BBS nor
        // OFFICIAL_BBS in the header logic.
        viewModel.bbsId = arguments?.getString(BbsType::class.java.simpleName) ?: ""
        isForumSelectionDisabled = arguments?.getBoolean(FORUM_SELECTION_DISABLE_KEY) ?: false
        isFromCommunityActivity = arguments?.getBoolean(FORM_COMMUNITY_ACTIVITY_KEY) ?: false
        hasValidCommunity = isFromCommunityActivity && viewModel.community != null

        softInputHelper = ExposureHelper(requireActivity())

        // Posted to the title view, so the keyboard watcher starts only after the view is attached
        // to the window.
        binding.title.post {
            softInputHelper?.start()
        }

        // Sets up the initial mode, then subscribes to results, then sets the first enabled look
        // of the post button.
        loadInitialData()
        observeViewModel()
        refreshMenuState()

        // Caps the title at 50 characters; the filter carries its own hint text for when the limit
        // is hit.
        binding.title.filters = arrayOf<InputFilter>(
            TextHelper.maxLengthFilter(50, "标题最多50个字")
        )

        binding.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // setText inside this callback fires it again with the cleaned text, and that second
            // pass reaches refreshMenuState. i is where the change began, so the cursor returns
            // there. Example: pressing Enter after "Hello" gives "Hello\n", the text is reset to
            // "Hello", and the cursor is put at 5.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null && charSequence.contains("\n")) {
                    binding.title.setText(charSequence.toString().replace("\n", ""))
                    binding.title.setSelection(i)
                } else if (TextFilterUtils.needFilter(charSequence.toString())) {
                    binding.title.setText(TextFilterUtils.filter(charSequence.toString()))
                    binding.title.setSelection(i)
                } else {
                    refreshMenuState()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })

        binding.videoDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // The description takes part in canPost only when editing a published post, where a
            // changed description enables posting.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                refreshMenuState()
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })

        // Request code 121 asks the picker for a single video; onActivityResult hands the first
        // pick to loadVideoThumbnail.
        binding.chooseVideoContainer.setOnClickListener {
            checkLogin {
                startActivityForResult(
                    LocalMediaActivity.getIntent(requireContext(), MediaType.VIDEO, 1, ""),
                    121
                )
            }
        }

        binding.changePosterBtn.setOnClickListener {
            selectCoverImage()
        }

        // hasValidCommunity already implies isFromCommunityActivity. In that case a game forum is
        // locked with a toast, and any other forum type still opens the chooser.
        binding.forumContainer.setOnClickListener {
            if (isFromCommunityActivity && hasValidCommunity) {
                if (viewModel.bbsId == BbsType.GAME_BBS.value)
                    ToastUtils.toast("当前活动不支持修改论坛噢~")
                else
                    showForumChooser()
            } else {
                showForumChooser()
            }
        }

        // The activity dialog needs a community whose id is not empty; a null id also passes this
        // test. Without one, a toast is shown and the user is sent to pick a forum first.
        binding.chooseActivityContainer.setOnClickListener {
            if (viewModel.community != null) {
                if (viewModel.community?.id?.isEmpty() != true) {
                    // Give the keyboard time to close before the dialog shows
                    val delay = if (isKeyboardShowing) {
                        KeyboardUtils.hide(requireActivity())
                        200L
                    } else 0L
                    AppExecutors.mainExecutor().postDelayed({ showChooseActivityDialog() }, delay)
                    return@setOnClickListener
                }
            }
            showToast("")
            showForumChooser()
        }

        // Confirming clears uploadInfo, so canPost fails until a new video is chosen, and the
        // video area goes back to its empty layout.
        binding.deleteVideoIv.setOnClickListener {
            DialogHelper.showDialog(requireContext(), "", "", "", "", {
                uploadInfo = null
                showEditingState()
            })
        }

        // Tapping a checked option only unchecks it, so neither option may be selected; tapping an
        // unchecked one selects it and clears the other.
        binding.originalTv.setOnClickListener {
            if (binding.originalTv.isChecked) {
                binding.originalTv.isChecked = false
            } else
                setReprintChecked(true)
        }

        // Unchecking reprint also hides the source URL field, since a source is only needed for
        // reprints.
        binding.reprintTv.setOnClickListener {
            if (binding.reprintTv.isChecked) {
                binding.reprintTv.isChecked = false
                binding.reprintUrlTv.visibility = View.GONE
            } else
                setReprintChecked(false)
        }

        // Opens with the current source text; onActivityResult's 1104 branch is what writes a
        // returned string into reprintUrlTv.
        binding.reprintUrlTv.setOnClickListener {
            InputUrlDialogFragment.show(
                requireActivity() as AppCompatActivity,
                binding.reprintUrlTv.text.toString(),
                tag ?: ""
            )
        }

        binding.sectionName.setOnClickListener {
            // Give the keyboard time to close before the dialog shows
            val delay = if (isKeyboardShowing) {
                KeyboardUtils.hide(requireActivity())
                200L
            } else 0L
            AppExecutors.mainExecutor().postDelayed({ showChooseSectionDialog() }, delay)
        }

        // Clears the chosen section in both the view model and the row's look; bindCommunityEntity
        // triggers this same listener whenever the community changes.
        binding.clearIv.setOnClickListener {
            updateTitleClearState(true)
            viewModel.chooseSection(null)
        }

        // Logs the post screen view with the entrance and community id.
        val game = viewModel.community
        val s = if (game?.type == "official_bbs") "" else ""
        //帖子埋点
        AnalyticsTracker.trackEvent(
            "ViewPostArticle",
            "source_entrance", mEntrance,
            "article_type", "",
            "", s,
            "", viewModel.community?.id ?: ""
        )
    }

    /**
     * Logs the tap, then calls publishVideo(false), so every validation runs before anything is
     * sent.
     */
    private fun showPostClick() {
        trackPublishEvent("click_video_post_button")
        val game = viewModel.community
        val s = if (game?.type == "official_bbs") "" else ""
        AnalyticsTracker.trackEvent(
            "ArticlePostClick",
            "", viewModel.community?.id ?: "",
            "", s,
            "activity_tag", viewModel.activityLabel?.name ?: "",
            "article_type", ""
        )
        publishVideo(false)
    }

    override fun onToolbarMenuItemSelected(item: MenuItem?) {
        super.onToolbarMenuItemSelected(item)
        when (item?.itemId) {
            // Throttled per menu id for 3000 ms, so repeat taps within that window do not submit
            // twice.
            R.id.menu_answer_post -> invokeIfNotThrottled(R.id.menu_answer_post, 3000L) {
                showPostClick()
            }

            R.id.menu_draft -> {
                // The chosen draft comes back under REQUEST_CODE_DRAFT and is loaded by
                // restoreDraft.
                AnalyticsTracker.logPrivoRioClick()
                startActivityForResult(PrivoRioActivity.getIntent(requireContext()), REQUEST_CODE_DRAFT)
            }
        }
    }

    /**
     * Only drives the post button's look; publishVideo runs its own checks. The first matching
     * case decides. No uploaded url, no forum for a new post, or an empty title give false, and so
     * does an edit whose title and description equal the saved post. Example: saved post "A"/"B"
     * with unchanged fields gives false; changing the description to "C" gives true.
     */
    private fun canPost(): Boolean {
        val title = binding.title.text.toString()
        val content = binding.videoDes.text.toString()
        return when {
            uploadInfo?.url.isNullOrEmpty() -> {
                false
            }
            viewModel.forumVideo == null && viewModel.community == null -> {
                false
            }
            title.isEmpty() -> {
                false
            }
            viewModel.forumVideo != null &&
                    viewModel.forumVideo?.title == title &&
                    viewModel.forumVideo?.des == content -> {
                false
            }
            else -> true
        }
    }

    /**
     * Only used when a draft is loaded. Returns true when the title or description differs from
     * the draft and the save dialog has been shown; otherwise false, so back closes the screen.
     */
    private fun saveDraftIfChanged(): Boolean {
        val editEntity = viewModel.draft
        if (editEntity != null) {
            if (
                editEntity.title != binding.title.text.toString() ||
                editEntity.des != binding.videoDes.text.toString()
            ) {
                showSaveDraftDialog()
                return true
            }
        }
        return false
    }

    /**
     * Runs 100 ms later on the menu's action view, after text changes settle; with no action view
     * nothing happens. A dimmed button stays clickable, and publishVideo decides whether a tap
     * does anything.
     */
    private fun refreshMenuState() {
        menuPost.actionView?.postDelayed({
            val canPost = canPost()
            menuPost.actionView?.alpha = if (canPost) 1f else 0.6f
        }, 100)
    }

    /**
     * Gathers the forum id, activity label name, description length and origin choice for the
     * publish log entry.
     */
    private fun trackPublishEvent(action: String) {
        val bbsType = if (viewModel.bbsId.isNotEmpty()) {
            if (viewModel.bbsId == "") "" else ""
        } else {
            ""
        }
        val originalType = when {
            binding.originalTv.isChecked && !binding.reprintTv.isChecked -> ""
            !binding.originalTv.isChecked -> if (binding.reprintTv.isChecked) "" else ""
            else -> ""
        }
        AnalyticsTracker.logVideoPublish(
            action,
            viewModel.community?.id ?: "",
            bbsType,
            viewModel.activityLabel?.name ?: "",
            binding.videoDes.text.toString().length,
            originalType
        )
    }

    /**
     * Upload callbacks may arrive off the main thread, so every view change is posted back to it.
     * On failure the error is shown and the empty layout returns. On success showUploadingState
     * stores the remote url.
     */
    private fun uploadVideoFile(filePath: String) {
        binding.uploadStatus.text = ""
        VideoUploadManager.startUpload(filePath, object : VideoUploadCallback {
            override fun onFailure(uploadFilePath: String, errorMsg: String) {
                AdManager.runOnUiThread {
                    showToast(errorMsg)
                    showUploadPlaceholder()
                }
            }

            override fun onSuccess(uploadFilePath: String, url: String) {
                AdManager.runOnUiThread {
                    showUploadingState(url)
                }
            }

            override fun onProgress(uploadFilePath: String, uploadedSize: Long, totalSize: Long, speed: Long) {
                handler.post {
                    binding.uploadContainer.visibility = View.VISIBLE
                    binding.uploadStatus.text = ""
                    binding.uploadSpeed.visibility = View.VISIBLE
                    binding.uploadStatusIv.visibility = View.VISIBLE
                    binding.uploadSpeed.text =
                        SpeedUtils.getSpeed(speed) + "" + SpeedUtils.getRemainingTime(totalSize, uploadedSize, speed)
                    // The ring takes degrees: 25 MB of 100 MB gives 360 * 25 / 100 = 90.
                    // Multiplying before dividing keeps the Long division from rounding to 0
                    // before the end.
                    binding.uploadProgress.update((360 * uploadedSize / totalSize).toInt(), "")
                }
            }
        })
    }

    /**
     * Always returns true because the dialog now owns the back press. The first button saves a
     * draft via publishVideo(true); the second closes without saving.
     */
    private fun showCancelDialogDefault(): Boolean {
        DialogHelper.showDialog(
            requireContext(), "",
            "是否保存内容再退出？", "", "",
            {
                AnalyticsTracker.trackEvent("ArticleCancelDialogClick", "button_name", "")
                publishVideo(true)
            },
            {
                AnalyticsTracker.trackEvent("ArticleCancelDialogClick", "button_name", "")
                requireActivity().finish()
            },
            extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true, showCloseIcon = true)
        )
        return true
    }

    /**
     * Shown when an edited post or draft differs from its saved text; saving goes through the
     * draft path of publishVideo.
     */
    private fun showSaveDraftDialog() {
        DialogHelper.showDialog(
            requireContext(), "",
            "是否保存修改内容用于下次编辑？", "", "",
            {
                publishVideo(true)
            },
            { requireActivity().finish() },
            extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true, showCloseIcon = true)
        )
    }

    /**
     * For an official forum whose community is already set, the choice left is the game, returned
     * under REQUEST_CODE_GAME; otherwise the full forum chooser opens.
     */
    private fun showForumChooser() {
        if (viewModel.bbsId == BbsType.OFFICIAL_BBS.value && viewModel.community != null) {
            startActivityForResult(
                GameActivity.getIntent(requireContext(), ""),
                REQUEST_CODE_GAME
            )
            return
        }

        ChooseForumActivity.start2(requireActivity(), "")
        AnalyticsTracker.logForumSelect("")
    }

    /**
     * Runs only after the storage permission check passes. An uploaded video is passed to the
     * cover editor as a VideoEntity with its url and duration; without one, a path extra is added
     * or a toast is shown. The edited cover comes back under REQUEST_CODE_VIDEO. Any exception
     * while routing shows the image hint toast.
     */
    private fun selectCoverImage() {
        try {
            RouterPostcard.checkStoragePermission(requireContext()) {
                TheRouter.get("/app/videoCoverEditActivity").apply {
                    if (uploadInfo?.url?.isNotEmpty() == true) {
                        m0(
                            "key_video_entity", VideoEntity(
                                url = uploadInfo?.url ?: "",
                                duration = uploadInfo?.duration ?: 0L
                            )
                        )
                    } else if (uploadInfo?.filePath?.isNotEmpty() == true) {
                        o0("pathVideo", uploadInfo?.url ?: "")
                    } else {
                        showToastMessage("video not found")
                    }
                    M(requireActivity(), REQUEST_CODE_VIDEO)
                }
            }
        } catch (e: Exception) {
            toast(R.string.media_image_hint)
            e.printStackTrace()
        }
    }

    /**
     * Keeps the two options exclusive: true checks original and hides the source URL field, false
     * checks reprint and shows it.
     */
    private fun setReprintChecked(isOriginality: Boolean) {
        binding.originalTv.isChecked = isOriginality
        binding.reprintTv.isChecked = !isOriginality
        binding.reprintUrlTv.setViewGoneOrVisible(isOriginality)
    }

    /**
     * Passes the current section id so the dialog can mark it, and the moderator flag the view
     * model loaded in bindCommunityEntity.
     */
    private fun showChooseSectionDialog() {
        ChooseSectionDialogFragment.show(
            requireActivity() as AppCompatActivity,
            viewModel.community?.id ?: "",
            viewModel.section?.id ?: "",
            viewModel.isModerator(),
            tag ?: ""
        )
    }

    /**
     * Opens the activity list for video posts in the current community, with the chosen label id,
     * which may be null.
     */
    private fun showChooseActivityDialog() {
        ChooseActivityDialogFragment.show(
            requireActivity() as AppCompatActivity,
            ChooseActivityDialogFragment.Location.BBS_VIDEO,
            viewModel.community?.id ?: "",
            viewModel.activityLabel?.id,
            tag ?: ""
        )
    }

    /**
     * Subscribed once in onViewCreated, with the fragment as lifecycle owner, so each event
     * reaches live views.
     */
    private fun observeViewModel() {
        // Either updates the hint of the dialog already showing or creates a non-cancelable one;
        // hiding dismisses whichever dialog is stored.
        viewModel.loading.observeNonNull(this) {
            if (it.isShow) {
                if (waitingDialog?.dialog?.isShowing == true) {
                    waitingDialog?.updateHint(it.msg)
                } else {
                    waitingDialog = WaitingDialogFragment.newInstance(it.msg, false)
                    waitingDialog?.show(childFragmentManager, null)
                }
            } else {
                waitingDialog?.dismiss()
            }
        }

        // A saved draft closes the screen; an error passes the server's error body to the shared
        // error handler.
        viewModel.saveDraftResult.observeNonNull(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showToast("")
                    requireActivity().finish()
                }
                Status.ERROR -> {
                    ErrorHelper.handleErrorJson(
                        requireContext(),
                        it.exception?.response()?.errorBody()?.string()
                    )
                }
                else -> {
                }
            }
        }

        // On success the returned entity gets the on-screen title and description, goes back to
        // the caller with RESULT_OK, and the screen closes. The notification hint is posted with a
        // one-second delay, and the finished upload record is deleted by file path.
        viewModel.postResult.observeNonNull(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showToast("提交成功，审核通过即可生效")
                    val data = it.data
                    val intent = Intent().apply {
                        data?.title = binding.title.text.toString()
                        data?.des = binding.videoDes.text.toString()
                        putExtra(ForumVideoEntity::class.java.simpleName, data)
                    }
                    requireActivity().run {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    AppExecutors.mainExecutor().postDelayed({
                        NotificationHelper.showNotificationHint(NotificationUgc.VIDEO)
                    }, 1000L)

                    VideoUploadManager.deleteUpload(uploadInfo?.filePath)
                }
                Status.ERROR -> {
                    ErrorHelper.handleErrorJson(
                        requireContext(),
                        it.exception?.response()?.errorBody()?.string(),
                        false,
                        "发帖子（视频）",
                        "",
                        "",
                        retry = {
                            if (::menuPost.isInitialized) {
                                onToolbarMenuItemSelected(menuPost)
                            }
                        }
                    )
                }
                else -> {
                }
            }
        }

        // An empty section list hides both the section row and its arrow.
        viewModel.sections.observeNonNull(this) {
            binding.arrowIv.setViewGoneOrVisible(it.isEmpty())
            binding.sectionContainer.setViewGoneOrVisible(it.isEmpty())
        }
    }

    /**
     * skip=true means saving a draft, so nearly every check is skipped. For a new post, the local
     * file must still exist, the upload must have a url, and a community with a non-empty id must
     * be chosen; a missing forum opens the chooser. Title, original requirement and reprint source
     * are then checked, and an edit that changes nothing returns without any call.
     */
    private fun publishVideo(skip: Boolean = false) {
        if (viewModel.forumVideo == null) {
            if (!skip && uploadInfo != null) {
                val path = uploadInfo?.filePath ?: ""
                if (File(path).exists().not()) {
                    showToast("提交失败，视频文件不存在")
                    showUploadPlaceholder()
                    return
                }
            }
            if (!skip && uploadInfo?.url == null) {
                showToast("视频尚未上传完成")
                return
            }

            if (!skip && viewModel.community == null) {
                showForumChooser()
                return
            }

            if (skip.not() && viewModel.community?.id?.isEmpty() == true) {
                showForumChooser()
                return
            }
        }

        // Title and description are trimmed before they are compared and stored.
        val title = binding.title.text.trim()

        if (!skip && title.isEmpty()) {
            showToast("")
            return
        }

        // An activity that requires original content rejects a new post unless original is
        // checked; edits are exempt.
        if (!skip && viewModel.forumVideo == null && viewModel.activityLabel?.isOriginalRequired == true) {
            if (!binding.originalTv.isChecked) {
                showToast("本次话题内容要求原创")
                return
            }
        }

        if (!skip && viewModel.forumVideo == null && binding.reprintTv.isChecked && binding.reprintUrlTv.text.isEmpty()) {
            showToast("请填写转载来源")
            return
        }

        val content = binding.videoDes.text.trim()

        if (viewModel.forumVideo != null &&
            viewModel.forumVideo?.title == title &&
            viewModel.forumVideo?.des == content) {
            return
        }

        // Editing writes the new text into the view model's forumVideo itself, so later
        // comparisons in onBackPressed and canPost see the submitted values.
        val data = if (viewModel.forumVideo != null) {
            viewModel.forumVideo!!.title = title.toString()
            viewModel.forumVideo!!.des = content.toString()
            viewModel.forumVideo!!
        } else {
            // A new post reuses the draft's id and poster when there is a draft, and the uploaded
            // file's url, size, duration and format.
            ForumVideoEntity(
                id = viewModel.draft?.id ?: "",
                title = title.toString(),
                des = content.toString(),
                poster = viewModel.draft?.poster ?: "",
                url = uploadInfo?.url ?: "",
                size = uploadInfo?.size ?: 0L,
                duration = uploadInfo?.duration ?: 0L,
                format = uploadInfo?.format ?: "",
                tagActivityId = viewModel.activityLabel?.id ?: "",
                tagActivityName = viewModel.activityLabel?.name ?: "",
                communityId = viewModel.community?.id ?: "",
                gameId = viewModel.game?.id ?: viewModel.community?.game?.id ?: "",
                type = viewModel.bbsId,
                original = when {
                    binding.originalTv.isChecked -> "yes"
                    binding.reprintTv.isChecked -> ""
                    else -> ""
                },
                source = if (binding.reprintTv.isChecked) binding.reprintUrlTv.text.toString() else ""
            )
        }

        // An unchanged cover is submitted directly, a new one is uploaded first
        if (videoPath.isEmpty() && data.poster.isNotEmpty()) {
            // Example: a draft with poster "p.jpg" and no edited cover is posted as is.
            viewModel.postVideo(skip, data, uploadInfo?.filePath)
            return
        }

        // A draft saved before any video was chosen has nothing to upload and is submitted
        // directly.
        if (skip && uploadInfo == null) {
            viewModel.postVideo(skip, data, uploadInfo?.filePath)
            return
        }

        // All other cases, such as a newly edited cover in videoPath, upload the poster first and
        // then submit.
        viewModel.uploadPosterAndPostVideo(skip, data, videoPath, uploadInfo?.filePath)
    }

    /**
     * Goes back to the pick-a-video layout after a failed or impossible upload.
     */
    private fun showUploadPlaceholder() {
        binding.chooseVideoContainer.visibility = View.VISIBLE
        binding.uploadContainer.visibility = View.GONE
        binding.videoPosterPlaceholder.visibility = View.VISIBLE
    }

    /**
     * Despite the name, sets the finished layout: full progress ring, cover change and delete
     * shown. It stores the remote url in uploadInfo if one exists, then re-checks the post button.
     */
    private fun showUploadingState(url: String) {
        binding.chooseVideoContainer.visibility = View.GONE
        binding.uploadContainer.visibility = View.GONE
        binding.videoPosterPlaceholder.visibility = View.GONE
        binding.changePosterBtn.visibility = View.VISIBLE

        binding.deleteVideoIv.visibility = View.VISIBLE
        binding.uploadProgress.update(360, "")

        uploadInfo?.url = url
        refreshMenuState()
    }

    /**
     * The empty layout after the video is deleted; the cover button is hidden because there is no
     * video to edit.
     */
    private fun showEditingState() {
        binding.deleteVideoIv.visibility = View.GONE
        binding.chooseVideoContainer.visibility = View.VISIBLE
        binding.videoPosterPlaceholder.visibility = View.VISIBLE
        binding.uploadContainer.visibility = View.GONE
        binding.changePosterBtn.visibility = View.GONE
        refreshMenuState()
    }

    /**
     * A published post wins over a draft, and a draft over a new post. For a new post the given
     * community is shown and its sections loaded, a game forum is locked when selection is
     * disabled, and a given activity label is shown highlighted. The video picker opens at once
     * only if storage read permission is already granted.
     */
    private fun loadInitialData() {
        val forumVideo = viewModel.forumVideo
        val draft = viewModel.draft
        when {
            forumVideo != null -> {
                setNavigationTitle("")
                restoreForumVideo(forumVideo)
            }
            draft != null -> {
                setNavigationTitle("")
                restoreDraft()
            }
            else -> {
                setNavigationTitle("")
                if (viewModel.community != null) {
                    updateForumHeader()
                    bindCommunityEntity()

                    if (isForumSelectionDisabled) {
                        if (viewModel.bbsId == BbsType.GAME_BBS.value) {
                            binding.forumContainer.isEnabled = false
                        }
                    }
                }

                if (viewModel.activityLabel != null) {
                    binding.activityTv.text = viewModel.activityLabel?.name ?: ""
                    binding.activityTv.setTextColor(
                        if (viewModel.activityLabel != null) getColorByIdWithContext(
                            com.gh.gamecenter.common.R.color.text_FA8500,
                            requireContext()
                        ) else getColorByIdWithContext(
                            R.color.text_secondary,
                            requireContext()
                        )
                    )
                }

                if (requireContext().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // 121: pick a local video
                    startActivityForResult(
                        LocalMediaActivity.getIntent(requireContext(), MediaType.VIDEO, 1, ""),
                        121
                    )
                }
            }
        }
    }

    /**
     * Does nothing but show the empty layout unless the file exists. The cover comes from
     * thumbnailPath or is made from the video as a small thumbnail. The status icon becomes a
     * pause/resume toggle, uploadInfo is rebuilt with a null url, and the upload starts at once.
     */
    @Suppress("DEPRECATION")
    private fun loadVideoThumbnail(filePath: String?, thumbnailPath: String) {
        when {
            filePath != null && File(filePath).exists() -> {
                if (thumbnailPath.isNotEmpty())
                    ImageUtils.display(binding.videoPoster, thumbnailPath)
                else {
                    val bp: Bitmap? =
                        ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND)
                    binding.videoPoster.setImageBitmap(bp)
                }

                binding.chooseVideoContainer.visibility = View.GONE
                binding.videoPosterPlaceholder.visibility = View.GONE

                binding.uploadStatusIv.setOnClickListener {
                    // A running upload is paused and the icon shows resume. A paused one restarts
                    // if the file still exists. A vanished file returns to the empty layout.
                    when {
                        VideoUploadManager.isUploading(filePath) -> {
                            binding.uploadStatus.text = ""
                            binding.uploadContainer.visibility = View.VISIBLE
                            binding.uploadSpeed.visibility = View.GONE

                            binding.uploadStatusIv.setImageResource(R.drawable.upload_resume)
                            binding.uploadStatusIv.visibility = View.VISIBLE
                            VideoUploadManager.pauseUpload(filePath)
                        }
                        File(filePath).exists() -> {
                            binding.uploadStatus.text = ""
                            binding.uploadContainer.visibility = View.VISIBLE

                            binding.uploadStatusIv.setImageResource(R.drawable.upload_pause)
                            binding.uploadStatusIv.visibility = View.VISIBLE

                            uploadVideoFile(filePath)
                        }
                        else -> {
                            showUploadPlaceholder()
                            showToast("上传失败，视频文件不存在")
                        }
                    }
                }

                val videoFile = File(filePath)
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(requireContext(), Uri.fromFile(videoFile))
                // Duration metadata is in milliseconds and stored in whole seconds: "125400" gives
                // 125. Missing metadata counts as 0.
                val duration: Long =
                    (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0").toLong() / 1000
                retriever.release()
                var format = ""
                try {
                    val mimeType = VideoUtils.getMimeType(requireContext(), filePath)
                    if (mimeType != null) {
                        // The format is the MIME subtype: "video/mp4" gives "mp4", and a type
                        // without a slash is kept whole. Lookup errors leave it empty.
                        val parts = mimeType.split("/")
                        format = if (parts.size >= 2) parts[1] else mimeType
                    }
                } catch (ignore: Throwable) {
                }

                uploadInfo = UploadInfo(filePath, null, thumbnailPath, duration, videoFile.length(), format)

                uploadVideoFile(filePath)
            }
            else -> {
                showUploadPlaceholder()
            }
        }
    }

    /**
     * A community is rebuilt from the draft's communityId and game only when both exist; bbsId,
     * texts, label and origin choice are then restored. A draft with a remote url first shows the
     * finished layout. loadVideoThumbnail runs after that, so when the local file exists the
     * upload is restarted, and when it is missing the empty layout is shown.
     */
    private fun restoreDraft() {
        viewModel.draft?.run {
            if (this.communityId.isNotEmpty() && this.game != null) {
                viewModel.community = CommunityEntity(
                    this.communityId,
                    this.game?.name ?: "",
                    icon = this.game?.icon,
                    iconSubscript = this.game?.iconSubscript
                )
                viewModel.game = this.game
            }
            viewModel.game = this.game
            viewModel.bbsId = this.type
            binding.title.setText(this.title)
            binding.videoDes.setText(this.des)
            if (this.tagActivityId.isNotEmpty() && this.tagActivityName.isNotEmpty()) {
                binding.activityTv.text = this.tagActivityName
                binding.activityTv.setTextColor(getColorById(com.gh.gamecenter.common.R.color.text_FA8500))
                viewModel.activityLabel = ActivityLabelEntity(this.tagActivityId, this.tagActivityName)
            }

            if (this.url.isNotEmpty()) {
                ImageUtils.display(binding.videoPoster, this.poster)
                showUploadingState(this.url)
            }

            when (this.original) {
                "yes" -> {
                    setReprintChecked(true)
                }
                "" -> {
                    setReprintChecked(false)
                    binding.reprintUrlTv.setText(this.source)
                }
            }
            loadVideoThumbnail(this.localPath, this.poster)
            updateForumHeader()
            bindCommunityEntity()
        }
    }

    /**
     * Published posts allow only the title and description to change, so forum, section, activity,
     * origin and draft controls are locked. uploadInfo is built from the remote url with an empty
     * local path, which makes publishVideo skip the file checks.
     */
    private fun restoreForumVideo(data: ForumVideoEntity) {
        menuDraft.isVisible = false
        viewModel.bbsId = data.type
        viewModel.game = data.game
        viewModel.community = data.bbs
        // The forum header draws the community icon, so it is copied from the post's game.
        viewModel.community?.icon = viewModel.game?.icon
        viewModel.community?.iconSubscript = viewModel.game?.iconSubscript
        binding.forumContainer.isEnabled = false
        binding.sectionName.isEnabled = false
        binding.clearIv.isEnabled = false
        binding.deleteVideoIv.visibility = View.GONE

        binding.title.setText(data.title)
        binding.videoDes.setText(data.des)
        binding.activityTv.text = data.tagActivityName
        binding.chooseActivityContainer.isEnabled = false
        ImageUtils.display(binding.videoPoster, data.poster)

        binding.originalTv.isEnabled = false
        binding.reprintTv.isEnabled = false
        when (data.original) {
            "yes" -> {
                setReprintChecked(true)
            }
            "" -> {
                setReprintChecked(false)
                binding.reprintUrlTv.setText(data.source)
                binding.reprintUrlTv.isEnabled = false
            }
        }
        if (uploadInfo == null) {
            uploadInfo = UploadInfo("", data.url, data.poster, data.duration, data.duration, data.format)
        }
        showUploadingState(data.url)
        // Hidden again because showUploadingState just made the delete button visible.
        binding.deleteVideoIv.visibility = View.GONE
        updateForumHeader()
        bindCommunityEntity()
    }

    /**
     * For game forums the community name and icon are shown; for official forums the chosen game
     * is shown, or a prompt when none is chosen. Without a community only the label text changes,
     * and other forum types leave the header as it was.
     */
    private fun updateForumHeader() {
        when {
            viewModel.community != null -> {
                when (viewModel.bbsId) {
                    BbsType.GAME_BBS.value -> {
                        binding.chooseForumTv.text = viewModel.community?.name
                        binding.forumIconView.setImageFromGameIcon(
                            viewModel.community?.icon,
                            viewModel.community?.iconSubscript
                        )
                        showForumIconForGame()
                    }
                    BbsType.OFFICIAL_BBS.value -> {
                        if (viewModel.game == null) {
                            binding.chooseForumTv.text = ""
                            binding.forumIconView.visibility = View.GONE
                        } else {
                            binding.chooseForumTv.text = viewModel.game?.name
                            binding.forumIconView.setImageFromGameIcon(
                                viewModel.game?.icon,
                                viewModel.game?.iconSubscript
                            )
                            showForumIconForGame()
                        }
                    }
                }
            }
            else -> {
                when (viewModel.bbsId) {
                    BbsType.GAME_BBS.value -> {
                        binding.chooseForumTv.text = ""
                    }
                    BbsType.OFFICIAL_BBS.value -> {
                        binding.chooseForumTv.text = ""
                    }
                }
            }
        }
        refreshMenuState()
    }

    /**
     * Each time a community is bound, the clear button's listener resets any previously chosen
     * section, since sections belong to one forum. Then sections and moderator status are loaded
     * for that community id.
     */
    private fun bindCommunityEntity() {
        binding.clearIv.performClick()
        viewModel.community?.id?.let {
            viewModel.getForumSections(it)
            viewModel.checkModeratorPermission(it)
        }
    }

    private fun showForumIconForGame() {
        binding.forumIconView.visibility = View.VISIBLE
        binding.forumContainer.background = getDrawableByIdWithContext(R.drawable.bg_forum_info, requireContext())
        binding.chooseForumTv.setTextColor(getColorByIdWithContext(2131100638, requireContext()))
    }

    /**
     * isShow true means no section is chosen: the row gets the primary background, the clear icon
     * is hidden and the name is reset. false gives the chosen-section look.
     */
    private fun updateTitleClearState(isShow: Boolean) {
        binding.sectionContainer.background = if (isShow) getDrawableByIdWithContext(R.drawable.button_round_primary_light, requireContext()) else getDrawableByIdWithContext(R.drawable.bg_forum_info, requireContext())
        binding.sectionName.setTextColor(if (isShow) getColorByIdWithContext(2131100643, requireContext()) else getColorByIdWithContext(2131100638, requireContext()))
        binding.clearIv.setViewGoneOrVisible(isShow)
        if (isShow) {
            binding.sectionName.text = ""
        }
    }

    /**
     * Returns the setter that the 1104 result uses to fill the reprint source field.
     */
    private fun createTitleSetter(): (String) -> Unit = {
        binding.reprintUrlTv.setText(it)
    }

    /**
     * A null label clears the text and goes back to the secondary color, so cancelling a label
     * choice undoes it.
     */
    private fun createActivityLabelSetter(): (ActivityLabelEntity?) -> Unit = {
        viewModel.activityLabel = it
        binding.activityTv.text = it?.name ?: ""
        binding.activityTv.setTextColor(
            if (it != null) getColorByIdWithContext(
                com.gh.gamecenter.common.R.color.text_FA8500,
                requireContext()
            ) else getColorByIdWithContext(R.color.text_secondary, requireContext())
        )
    }

    /**
     * Colors and backgrounds set in code are applied again from the current state, so they match
     * the new theme.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        updateTitleClearState(viewModel.section == null)
        binding.activityTv.setTextColor(
            if (viewModel.activityLabel != null) getColorByIdWithContext(
                com.gh.gamecenter.common.R.color.text_FA8500,
                requireContext()
            ) else getColorByIdWithContext(R.color.text_secondary, requireContext())
        )
        binding.forumContainer.background = if (viewModel.community == null) getDrawableByIdWithContext(R.drawable.button_round_primary_light, requireContext()) else getDrawableByIdWithContext(R.drawable.bg_forum_info, requireContext())
        binding.chooseForumTv.setTextColor(if (viewModel.community == null) getColorByIdWithContext(2131100643, requireContext()) else getColorByIdWithContext(2131100638, requireContext()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or empty result leaves everything unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // A forum was picked; its type becomes bbsId. Game forums clear any chosen game, so
            // the header draws the community's own icon.
            10 -> {
                val community = data.getParcelableExtra<CommunityEntity>("communityData")
                viewModel.community = community
                viewModel.bbsId = community?.type ?: ""
                if (viewModel.bbsId == BbsType.GAME_BBS.value) {
                    viewModel.game = null
                }
                updateForumHeader()
                bindCommunityEntity()
            }
            // Only the first selected video is used; an empty selection does nothing.
            121 -> {
                val selectedMedias: ArrayList<LocalVideoEntity> =
                    data.getParcelableArrayListExtra<LocalVideoEntity>(
                        LocalVideoEntity::class.java.name
                    ) ?: arrayListOf()
                if (selectedMedias.isNotEmpty()) {
                    loadVideoThumbnail(selectedMedias[0].filePath, selectedMedias[0].poster)
                }
            }
            1102 -> {
                createActivityLabelSetter().invoke(data.getParcelableExtra("data"))
            }
            1104 -> {
                createTitleSetter().invoke(data.getStringExtra("data") ?: "")
            }
            // Shows the chosen section name, stores it, and switches the row to its chosen look.
            1106 -> {
                data.getParcelableExtra<ForumDetailEntity.Section>("data")?.let {
                    binding.sectionName.text = it.name
                    viewModel.chooseSection(it)
                    updateTitleClearState(false)
                }
            }
            // videoPath is what makes publishVideo upload a new cover. A missing extra leaves it
            // empty, so the existing poster is kept.
            REQUEST_CODE_VIDEO -> {
                val clipPath = data.getStringExtra("result_clip_path")
                binding.videoPoster.setImageURI("file://$clipPath")
                videoPath = clipPath ?: ""
            }
            // Sets the game for an official forum and redraws the header.
            REQUEST_CODE_GAME -> {
                data.getParcelableExtra<GameEntity>(GameEntity::class.java.simpleName)?.let {
                    viewModel.game = it
                    updateForumHeader()
                }
            }
            // Replaces the current draft and loads it into the views.
            REQUEST_CODE_DRAFT -> {
                data.getParcelableExtra<PrivoRioEntity>(PrivoRioEntity::class.java.simpleName)?.let {
                    viewModel.draft = it
                    restoreDraft()
                }
            }
        }
    }

    /**
     * Argument keys and request codes; 101 to 103 differ from the literal codes 10, 121, 1102,
     * 1104 and 1106 used in onActivityResult.
     */
    companion object {
        const val FORUM_SELECTION_DISABLE_KEY = "is_forum_selection_disable"
        const val FORM_COMMUNITY_ACTIVITY_KEY = "is_form_community_activity"
        const val REQUEST_CODE_VIDEO = 101
        const val REQUEST_CODE_GAME = 102
        const val REQUEST_CODE_DRAFT = 103
    }
}
