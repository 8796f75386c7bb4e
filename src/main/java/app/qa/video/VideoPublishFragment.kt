/*
 * Drives a screen for composing and submitting a video post. Starting state comes from fragment
 * arguments into VideoPublishViewModel. The screen then restores an existing post or a draft, or
 * else opens the local video picker. A picked video is previewed, probed for duration and MIME
 * subtype, and uploaded through UploadManager, with progress, pause and resume shown in the
 * binding; the resulting URL is kept in uploadInfo. Forum, game, section, activity label and
 * original/reprint choices come back through onActivityResult, dialogs and callbacks, and live in
 * the view model. submitVideo checks this state and hands a ForumVideoEntity to the view model,
 * whose LiveData results close the screen or show errors, while canPost only sets the post
 * button's alpha.
 */
package app.qa.video

import account.UserSession
import app.analytics.ErrorHelper
import app.analytics.GameBbsTracker
import helper.AnalyticsTracker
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
import app.fragment.tabs.MessageDialogFragment
import app.fragment.tabs.ToolbarHostFragment
import bbs.BbsType
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.LocalVideoEntity
import com.gh.gamecenter.common.entity.NotificationUgc
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentVideoPublishBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.entity.ForumDetailEntity
import com.gh.gamecenter.entity.PrivoRioEntity
import com.gh.gamecenter.entity.VideoEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.gh.gamecenter.qa.dialog.ChooseForumActivity
import com.gh.gamecenter.qa.editor.GameActivity
import com.gh.gamecenter.video.videomanager.PrivoRioActivity
import core.AppExecutors
import core.ThreadUtils
import app.forum2.ActivityChooserDialog
import app.forum2.ChooseSectionDialogFragment
import app.forum2.InputUrlDialog
import java.io.File
import java.util.ArrayList
import app.ui.KeyboardHelper
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import resource.Status
import com.gh.common.util.SpeedUtils
import app.utils.KeyboardAware
import app.utils.KeyboardHeightProvider
import app.utils.TextChecker
import app.utils.ToastUtils2
import app.upload2.UploadListener
import app.upload2.UploadManager
import app.tracking.DialogHelper
import app.tracking.FileUtils
import app.tracking.NotificationPermissionHelper
import app.tracking.PermissionHelper
import app.tracking.SensorsBridge
import app.tracking.TextHelper
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.goneIf
import app.tracking.invokeIfNotRecent
import com.gh.gamecenter.common.utils.observeNonNull as observeNotNull
import com.gh.gamecenter.common.utils.toColor
import app.video.upload.VideoUpload

/**
 * 帖子（视频）发帖页面
 */
class VideoPublishFragment : ToolbarHostFragment(), KeyboardAware {

    //region Fields

    lateinit var mBinding: FragmentVideoPublishBinding

    /**
     * Shared state for the whole screen: draft, existing video, community, game, section, activity
     * label, bbsType and moderator flag. Forum-related decisions throughout read these fields
     * rather than the views.
     */
    lateinit var mViewModel: VideoPublishViewModel
    /**
     * Reused while loadingState keeps reporting a true flag; its message is updated in place, and
     * a new instance is created only when no dialog is currently showing.
     */
    var loadingDialog: MessageDialogFragment? = null
    /**
     * Assigned in onViewCreated before loadInitialData runs, because restoreFromForumVideo hides
     * mMenuDraft and updatePostMenu reads mMenuPost; calling either earlier would throw on the
     * lateinit access.
     */
    lateinit var mMenuPost: MenuItem
    lateinit var mMenuDraft: MenuItem
    /**
     * Set from the is_form_community_activity argument; together with isCommunityLocked it makes
     * onForumClick refuse forum changes when the forum is a game forum.
     */
    var isFormCommunityActivity = false
    var isForumSelectionDisabled = false

    /**
     * Becomes true only when the screen comes from a community activity and a community was passed
     * in, so an activity entry without a community still allows choosing one.
     */
    var isCommunityLocked = false

    /**
     * Reports keyboard height changes to this fragment only between onResume and onPause; the
     * resulting isKeyboardVisible flag adds a 200 ms wait before dialogs open.
     */
    var playbackHelper: KeyboardHeightProvider? = null
    var isKeyboardVisible = false

    /**
     * Describes the current video: local path, remote url, poster, duration in seconds, size and
     * format. The url stays null until an upload succeeds; submitVideo treats a null url as not
     * uploaded, and canPost also rejects an empty one.
     */
    var uploadInfo: VideoUpload? = null

    /**
     * Path of a cover returned by the cover editor. Any non-empty value makes submitVideo upload
     * this poster before publishing.
     */
    var clipPath = ""

    //endregion

    override fun getLayoutRes(): Int
        = 0

    /**
     * The binding is inflated here with no parent, so mBinding exists before onViewCreated and
     * every later method that touches views.
     */
    override fun createContentView(): View {
        val inflater = LayoutInflater.from(requireContext())
        mBinding = FragmentVideoPublishBinding.inflate(inflater, null, false)
        val contentView = mBinding.root
        return contentView
    }

    /**
     * Order matters: menu items are looked up first, then the view model is filled from arguments,
     * and only then does loadInitialData restore content. Observers and the initial post-button
     * state follow. Listeners are attached last, so restored text does not go through the title
     * clean-up yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSubtitle("")
        setMenuRes(R.menu.menu_answer_post)
        mMenuDraft = findMenuItem(R.id.menu_draft)
        mMenuPost = findMenuItem(R.id.menu_answer_post)
        mViewModel = ViewModelProviders.of(this, null).get(VideoPublishViewModel::class.java)
        // Any missing argument leaves the field null; loadInitialData then picks its path,
        // checking the existing video first, then the draft.
        mViewModel.draft = arguments?.getParcelable("Video_Draft_Entity")
        mViewModel.video = arguments?.getParcelable("forum_video_entity")
        mViewModel.community = arguments?.getParcelable("community_data")
        mViewModel.game = arguments?.getParcelable("game")
        mViewModel.activityLabel = arguments?.getParcelable("activity_label_entity")
        mViewModel.bbsType = arguments?.getString("").orEmpty()
        // Missing boolean arguments default to false, which leaves forum selection enabled.
        isForumSelectionDisabled = arguments?.getBoolean("is_forum_selection_disabled") ?: false
        isFormCommunityActivity = arguments?.getBoolean("is_form_community_activity") ?: false
        if (isFormCommunityActivity) {
            isCommunityLocked = mViewModel.community != null
        }
        playbackHelper = KeyboardHeightProvider(requireActivity())
        // Posting to the title view defers showing the keyboard height provider until the view
        // hierarchy has been laid out.
        mBinding.title.post { onLayoutReady() }
        loadInitialData()
        observeViewModel()
        updatePostMenu()

        // Caps the title at 50 characters; the filter carries the message shown when input exceeds
        // the cap.
        mBinding.title.filters = arrayOf<InputFilter>(TextHelper.maxLengthFilter(50, "标题最多50个字"))
        mBinding.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Calling setText inside onTextChanged fires this listener again with the cleaned
            // text. For example, pasting "a\nb" becomes "ab", and the second call, finding no
            // newline, reaches updatePostMenu. The cursor goes back to where the edit started.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 去除输入框中的换行符
                if (s != null && s.contains("\n")) {
                    mBinding.title.setText(s.toString().replace("\n", ""))
                    mBinding.title.setSelection(start)
                } else if (TextChecker.hasMultipleSpaces(s.toString())) {
                    mBinding.title.setText(TextChecker.collapseSpaces(s.toString()))
                    mBinding.title.setSelection(start)
                } else {
                    updatePostMenu()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.videoDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePostMenu()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Click wiring follows the methods' code rather than their names: deleteVideoIv shows the
        // remove-video dialog, sectionName opens the section chooser, and clearIv resets the
        // section.
        mBinding.uploadButton.setOnClickListener { onSelectVideoClick(it) }
        mBinding.editCover.setOnClickListener { onCoverEditClick(it) }
        mBinding.forumContainer.setOnClickListener {
            onForumClick(it)
        }
        mBinding.chooseActivityContainer.setOnClickListener { onActivityLabelClick(it) }
        mBinding.deleteVideoIv.setOnClickListener { onGameSelectClick(it) }
        mBinding.originalTv.setOnClickListener { onOriginalCheckClick(it) }
        mBinding.reprintTv.setOnClickListener {
            onOriginalToggleClick(it)
        }
        mBinding.reprintUrlTv.setOnClickListener { onReprintUrlClick(it) }
        mBinding.sectionName.setOnClickListener { onPreviewClick(it) }
        mBinding.clearIv.setOnClickListener { onClearCoverClick(it) }
        // The action value and forum id are sent with the ViewPostArticle event; the forum id is
        // empty when no community is set.
        val action = if (mViewModel.community?.type == "official_bbs") {
            ""
        } else {
            ""
        }
        val forumId = mViewModel.community?.id ?: ""
        SensorsBridge.trackEventArgs(
            "ViewPostArticle",
            "source_entrance", entrance,
            "article_type", "",
            "", action,
            "", forumId
        )
    }

    /**
     * 监听键盘变化
     */
    override fun onKeyboardHeightChanged(state: Int, keyboardHeight: Int) {
        // Any positive state counts as the keyboard being shown.
        isKeyboardVisible = state > 0
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only while resumed, so keyboard callbacks never reach a paused
        // fragment.
        playbackHelper?.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        playbackHelper?.setListener(null)
    }

    /**
     * An upload still in flight for the current path is cancelled when the fragment is destroyed;
     * finished or never-started uploads are left alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        uploadInfo?.path?.let {
            if (UploadManager.INSTANCE.isUploading(it)) {
                UploadManager.INSTANCE.cancelUpload(it)
            }
        }
    }

    /**
     * Reapplies theme-dependent colors and drawables. The section chip style follows whether a
     * section is selected, the activity label is highlighted only when one is set, and the forum
     * chip style follows whether a community is set.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        setPublishStyle(mViewModel.section == null)
        mBinding.activityTv.setTextColor(
            if (mViewModel.activityLabel != null) {
                R.color.text_FA8500.getColorWithContext(requireContext())
            } else {
                R.color.text_primary.getColorWithContext(requireContext())
            }
        )
        mBinding.forumContainer.background = if (mViewModel.community == null) {
            R.drawable.button_round_primary_light.getDrawableWithContext(requireContext())
        } else {
            R.drawable.bg_shape_f5_radius_999.getDrawableWithContext(requireContext())
        }
        mBinding.chooseForumTv.setTextColor(
            if (mViewModel.community == null) {
                R.color.text_theme.getColorWithContext(requireContext())
            } else {
                R.color.text_secondary.getColorWithContext(requireContext())
            }
        )
    }

    //region 菜单处理

    override fun onMenuItemSelected(item: MenuItem?) {
        // The post action is throttled per menu id for 3000 ms, so a double tap within three
        // seconds submits once.
        super.onMenuItemSelected(item)
        when (item?.itemId) {
            R.id.menu_answer_post -> invokeIfNotRecent(R.id.menu_answer_post, 3000L) {
                trackPublishEvent("click_video_post_button")

                val bbsType =
                    if (mViewModel.community?.type == "official_bbs") "" else ""
                val activityLabel = mViewModel.activityLabel?.labelName ?: ""
                val bbsId = mViewModel.community?.id ?: ""

                SensorsBridge.trackEventArgs(
                    "ArticlePostClick",
                    "", bbsId,
                    "", bbsType,
                    "activity_tag", activityLabel,
                    "article_type", ""
                )
                // A non-forced submit runs every validation step in submitVideo.
                submitVideo(false)

            }
            // Opens the draft list; the chosen draft returns under REQUEST_VIDEO_DRAFT.
            R.id.menu_draft -> {
                GameBbsTracker.INSTANCE.trackPrivoRioClick()
                startActivityForResult(
                    PrivoRioActivity.COMPANION.newIntent(requireContext()),
                    REQUEST_VIDEO_DRAFT
                )
            }

        }
    }

    /**
     * @param request 请求码
     * @param result 返回码
     */
    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        // Cancelled results and results without data are ignored, so backing out of any picker
        // leaves the current state unchanged.
        super.onActivityResult(request, result, data)
        if (data == null || result != Activity.RESULT_OK) {
            return
        }

        when (request) {
            // 选择视频
            121 -> {
                val files =
                    data.getParcelableArrayListExtra<LocalVideoEntity>(LocalVideoEntity::class.java.name)
                        ?: ArrayList()

                files.let {
                    if (it.isNotEmpty()) loadVideoPreview(it[0].filePath, it[0].poster)
                }
            }
            // A returned section is shown by name, stored in the view model, and switches the
            // section chip to its selected style with the clear icon visible.
            1106 -> {
                val section = data.getParcelableExtra<ForumDetailEntity.Section>("data")
                if (section != null) {
                    mBinding.sectionName.text = section.name
                    mViewModel.section = section
                    setPublishStyle(false)
                }
            }

            // The cropped cover replaces the preview image, and its path is kept so that
            // submitVideo uploads it as the poster.
            REQUEST_CLIP -> {
                val clipResult = data.getStringExtra("result_clip_path")
                mBinding.videoPoster.setImageURI("file://$clipResult")
                clipPath = clipResult ?: ""
            }
            // Returned data is routed into the same callbacks the screen uses for the reprint URL
            // and the activity label.
            1104 -> {
                getReprintUrlCallback().invoke(data.getStringExtra("data") ?: "")
            }
            1102 -> {
                getActivityLabelCallback().invoke(data.getParcelableExtra("data"))
            }

            // A game picked for an official forum is stored and reflected in the forum header.
            REQUEST_GAME -> {
                val game = data.getParcelableExtra<GameEntity>(GameEntity::class.java.simpleName)
                if (game != null) {
                    mViewModel.game = game
                    updateForumHeader()
                }
            }
            // A newly chosen community also sets bbsType. For a game forum the separate game is
            // cleared, because the forum itself carries the game. refreshForumSections then resets
            // the section and reloads sections and moderator status.
            10 -> {
                val community = data.getParcelableExtra<CommunityEntity>("community_data")
                mViewModel.community = community
                mViewModel.bbsType = community?.type.orEmpty()
                if (mViewModel.bbsType == BbsType.GAME_BBS.value) mViewModel.game = null
                updateForumHeader()
                refreshForumSections()
            }

            // A chosen draft replaces the current draft and is applied to the views by
            // restoreFromDraft.
            REQUEST_VIDEO_DRAFT -> {

                val privoRio =
                    data.getParcelableExtra<PrivoRioEntity>(PrivoRioEntity::class.java.simpleName)
                if (privoRio != null) {
                    mViewModel.draft = privoRio
                    restoreFromDraft()

                }
            }
        }
    }

    //endregion

    //region UI 初始化

    /**
     * 加载初始数据
     */
    fun loadInitialData() {
        // Priority is existing post first, then draft, then a new post. Only the new-post branch
        // shows preset forum and label values and may open the picker automatically.
        val videoEntity = mViewModel.video
        val draft = mViewModel.draft
        when {
            videoEntity != null -> {
                setSubtitle("")
                restoreFromForumVideo(videoEntity)
            }
            draft != null -> {
                setSubtitle("")
                restoreFromDraft()
            }
            else -> {
                setSubtitle("")

                // 回显论坛
                if (mViewModel.community != null) {
                    updateForumHeader()
                    refreshForumSections()
                    // A preset game forum can be made unchangeable by disabling its container when
                    // the caller turned forum selection off.
                    if (isForumSelectionDisabled && mViewModel.bbsType == BbsType.GAME_BBS.value) {
                        mBinding.forumContainer.isEnabled = false
                    }
                }

                // 回显活动话题
                if (mViewModel.activityLabel != null) {
                    mBinding.activityTv.text = mViewModel.activityLabel?.labelName.orEmpty()
                    val color = if (mViewModel.activityLabel != null) R.color.text_FA8500 else R.color.text_primary
                    mBinding.activityTv.setTextColor(color.getColorWithContext(requireContext()))
                }

                // The video picker opens by itself only when storage permission is already
                // granted; otherwise the user must tap the upload button, which asks for
                // permission first.
                if (requireContext().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // 有存储权限
                    startActivityForResult(
                        LocalMediaActivity.createIntent(
                            requireContext(),
                            MediaType.VIDEO,
                            1,
                            ""
                        ), 121
                    )
                }
            }
        }
    }

    /**
     * 布局完成后的回调
     */
    fun onLayoutReady() {
        playbackHelper?.show()
    }

    /**
     * The lock applies only to game forums; official forums still go through chooseForum even when
     * locked.
     */
    fun onForumClick(it: View) {
        if (isFormCommunityActivity && isCommunityLocked) {
            if (mViewModel.bbsType == BbsType.GAME_BBS.value) {
                ToastUtils2.show("当前活动不支持修改论坛噢~")
                return
            }
        }
        chooseForum()
    }

    /**
     * Tapping a checked original box only unchecks it, so both boxes can end up unchecked. Tapping
     * it while unchecked selects original and clears reprint through setOriginalChecked.
     */
    fun onOriginalCheckClick(it: View) {
        if (mBinding.originalTv.isChecked) {
            mBinding.originalTv.isChecked = false
        } else {
            setOriginalChecked(true)
        }
    }

    /**
     * On confirm, uploadInfo is dropped and the video area returns to its picker state, so canPost
     * becomes false until a new video finishes uploading. An upload in progress is not cancelled
     * here.
     */
    fun onGameSelectClick(it: View) {
        DialogHelper.buildAlertDialog(
            context = requireContext(),
            title = "",
            content = "",
            confirmText = "",
            cancelText = "",
            confirmClickCallback = {
                uploadInfo = null
                executeClearCover()
            }
        )
    }

    /**
     * The activity chooser needs a community with a non-empty id; otherwise the user is sent to
     * choose a forum. When the keyboard is up, it is hidden and the dialog opens 200 ms later.
     */
    fun onActivityLabelClick(it: View) {
        if (mViewModel.community != null && mViewModel.community?.id?.isEmpty() != true) {
            val delay = if (isKeyboardVisible) {
                KeyboardHelper.hideKeyboard(requireActivity())
                200L
            } else {
                0L
            }
            AppExecutors.mainExecutor().postDelayed({
                ActivityChooserDialog.show(
                    requireActivity() as AppCompatActivity,
                    ActivityChooserDialog.BbsLocation.BBS_VIDEO,
                    mViewModel.community?.id ?: "",
                    mViewModel.activityLabel?.identifier,
                    tag ?: ""
                )
            }, delay)
            return
        }
        showToast("")
        chooseForum()
    }

    /**
     * Returns the section chip to its unselected style and forgets the section.
     * refreshForumSections also triggers this through performClick.
     */
    fun onClearCoverClick(it: View) {
        setPublishStyle(true)
        mViewModel.section = null
    }

    fun onCoverEditClick(it: View) {
        requestCoverEdit()
    }

    /**
     * The picker is launched only from the permission callback; its result arrives as request 121.
     */
    fun onSelectVideoClick(it: View) {
        PermissionHelper.requestStoragePermission(requireContext()) {
            startActivityForResult(
                LocalMediaActivity.createIntent(
                    requireContext(),
                    MediaType.VIDEO,
                    1,
                    ""
                ), 121
            )
        }
    }

    /**
     * The URL dialog opens with the current reprint URL filled in.
     */
    fun onReprintUrlClick(it: View) {
        InputUrlDialog.show(
            requireActivity() as AppCompatActivity,
            mBinding.reprintUrlTv.text.toString(),
            tag ?: ""
        )
    }

    /**
     * Mirrors onOriginalCheckClick for the reprint box. Unchecking reprint also hides the source
     * URL field, while checking it goes through setOriginalChecked(false), which shows the field.
     */
    fun onOriginalToggleClick(it: View) {
        if (mBinding.reprintTv.isChecked) {
            mBinding.reprintTv.isChecked = false
            mBinding.reprintUrlTv.visibility = View.GONE
        } else {
            setOriginalChecked(false)
        }
    }

    /**
     * Opens the section chooser with the current community, section and moderator flag, waiting
     * 200 ms first when the keyboard has to be hidden.
     */
    fun onPreviewClick(it: View) {
        val delay: Long
        if (isKeyboardVisible) {
            KeyboardHelper.hideKeyboard(requireActivity())
            delay = 200L
        } else {
            delay = 0L
        }
        AppExecutors.mainExecutor().postDelayed(
            {
                ChooseSectionDialogFragment.show(
                    requireActivity() as AppCompatActivity,
                    mViewModel.community?.id ?: "",
                    mViewModel.section?.id ?: "",
                    mViewModel.isModerator,
                    tag ?: ""
                )
            },
            delay
        )
    }

    /**
     * 初始化样式：是否可选板块
     */
    fun setPublishStyle(isChooseForum: Boolean) {
        // A true argument means no section is chosen: highlighted background, theme text color,
        // clear icon hidden and name reset. A false argument shows the neutral chosen style with
        // the clear icon.
        val tvBg = if (isChooseForum) {
            R.drawable.button_round_primary_light.getDrawableWithContext(requireContext())
        } else {
            R.drawable.bg_shape_f5_radius_999.getDrawableWithContext(requireContext())
        }
        mBinding.sectionContainer.background = tvBg

        val tvColor = if (isChooseForum) {
            R.color.text_theme
        } else {
            R.color.text_secondary
        }
        mBinding.sectionName.setTextColor(tvColor.getColorWithContext(requireContext()))

        mBinding.clearIv.goneIf(isChooseForum)

        if (isChooseForum) {
            mBinding.sectionName.text = ""
        }
    }

    /**
     * 退出页面前的处理，在有未保存内容的时候会弹出 Dialog
     * true，不会关闭页面
     */
    override fun hasToolbar(): Boolean {
        // Returns true when a dialog was shown and the page must stay open. Logged-out users leave
        // at once. A new post with any title or description text gets the cancel dialog, and an
        // edited existing post gets the save dialog when its text differs. Every other case falls
        // to checkDraftChanges, which returns false when there is no draft.
        trackPublishEvent("click_video_cancel")
        val notLogin = TextUtils.isEmpty(UserSession.getInstance().token)
        if (notLogin) {
            return false
        }
        if (mViewModel.video == null && mViewModel.draft == null) {
            if (mBinding.title.text.isNotEmpty() || mBinding.videoDes.text.isNotEmpty()) {
                showCancelDialog()
                return true
            }
        }
        // The comparison uses the raw field text, so adding only whitespace still counts as a
        // change.
        if (mViewModel.video != null && mViewModel.draft == null) {
            val changeContentDialogFragment =
                mViewModel.video?.title != mBinding.title.text.toString() || mViewModel.video?.des != mBinding.videoDes.text.toString()
            if (changeContentDialogFragment) {
                showSaveDraftDialog()
                return true
            } else {
                return false
            }
        }
        // 草稿判断，退出编辑逻辑
        return checkDraftChanges()
    }

    //endregion

    //region 视频上传处理

    /**
     * 执行上传
     */
    fun uploadVideo(path: String) {
        // UploadManager callbacks are moved to the main thread before touching views: errors and
        // success go through ThreadUtils, and progress goes through uiHandler.
        mBinding.uploadStatus.text = ""
        UploadManager.INSTANCE.startUpload(path, object : UploadListener {
            // A failed upload restores the picker placeholder and shows the error message as a
            // toast.
            override fun onError(uploadFilePath: String, errorMsg: String) {
                ThreadUtils.runOnMainThread {
                    showUploadPlaceholder()
                    showToast(errorMsg)
                }
            }

            override fun onSuccess(uploadFilePath: String, url: String) {
                ThreadUtils.runOnMainThread {
                    showUploadedVideo(url)
                }
            }

            override fun onProgress(
                uploadFilePath: String,
                uploadedSize: Long,
                fileSize: Long,
                speed: Long
            ) {
                uiHandler.post {
                    mBinding.uploadInfoContainer.visibility = View.VISIBLE
                    mBinding.uploadStatus.text = ""
                    mBinding.uploadSpeed.visibility = View.VISIBLE
                    mBinding.pauseButton.visibility = View.VISIBLE
                    mBinding.uploadSpeed.text =
                        SpeedUtils.getSpeed(speed) + "" + SpeedUtils.getRemainTime(fileSize, uploadedSize, speed)
                    // Progress is measured in degrees of the ring and computed in Long before
                    // narrowing. For example, 25 MB of 100 MB gives 360 × 25 / 100 = 90.
                    val circularProgress = (360 * uploadedSize / fileSize).toInt()
                    mBinding.uploadProgress.setProgress(circularProgress, "")
                }
            }

        })
    }

    //endregion

    //region 视频预览加载

    fun loadVideoPreview(path: String?, cover: String) {
        // With no path, or a path whose file is gone, only the picker placeholder is shown and no
        // upload starts.
        if (path == null || !File(path).exists()) {
            showUploadPlaceholder()
            return
        }

        // A supplied cover is displayed directly; otherwise a mini thumbnail is built from the
        // video file itself.
        if (cover.isNotEmpty()) {
            ImageUtils.display(mBinding.videoPoster, cover)
        } else {
            val bitmap: Bitmap? =
                ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND)
            mBinding.videoPoster.setImageBitmap(bitmap)
        }

        mBinding.uploadButton.visibility = View.GONE
        mBinding.uploadStatusContainer.visibility = View.GONE

        // From now on the pause button toggles pausing and resuming for this path.
        mBinding.pauseButton.setOnClickListener {
            onVideoAreaClick(path)
        }

        // 获取视频时长和文件格式
        val file = File(path)
        // The duration is read as milliseconds and turned into whole seconds by integer division,
        // so "65432" gives 65 and missing metadata gives 0. The retriever is released right after
        // reading.
        val media = MediaMetadataRetriever()
        val fileUri = Uri.fromFile(file)
        media.setDataSource(requireContext(), fileUri)

        // 时长
        val duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val videoDuration = (duration?.toLong() ?: 0) / 1000
        media.release()

        // 文件格式
        val format = try {
            FileUtils.getMediaMimeType(requireContext(), path)?.let {
                if (it.split("/").size < 2) it else it.split("/")[1]
            }.orEmpty()
        } catch (e: Throwable) {
            ""
        }

        // 补全视频信息，用于上传
        uploadInfo = VideoUpload(path, null, cover, videoDuration, file.length(), format)

        uploadVideo(path)
    }

    fun showUploadPlaceholder() {
        mBinding.uploadButton.visibility = View.VISIBLE
        mBinding.uploadInfoContainer.visibility = View.GONE
        mBinding.uploadStatusContainer.visibility = View.VISIBLE
    }


    /**
     * isUploading decides the action. Pausing cancels the upload, and resuming calls uploadVideo
     * again for the same path. A file that was deleted in between sends the user back to the
     * picker.
     */
    fun onVideoAreaClick(path: String) {
        if (UploadManager.INSTANCE.isUploading(path)) {
            // 点击正在上传的 -> 暂停
            mBinding.uploadStatus.text = ""
            mBinding.uploadInfoContainer.visibility = View.VISIBLE
            mBinding.uploadSpeed.visibility = View.GONE
            mBinding.pauseButton.setImageResource(R.drawable.upload_resume)
            mBinding.pauseButton.visibility = View.VISIBLE

            UploadManager.INSTANCE.cancelUpload(path)

        } else if (File(path).exists()) {

            mBinding.uploadStatus.text = ""
            mBinding.uploadInfoContainer.visibility = View.VISIBLE
            mBinding.pauseButton.setImageResource(R.drawable.upload_pause)
            mBinding.pauseButton.visibility = View.VISIBLE

            uploadVideo(path)
        } else {
            // 文件已经被删
            showUploadPlaceholder()
            showToast("上传失败，视频文件不存在")
        }
    }

    /**
     * Success hides the upload controls, shows the edit-cover and delete actions, and fills the
     * ring to 360. It stores the url that canPost and submitVideo check, then refreshes the post
     * button.
     */
    fun showUploadedVideo(url: String) {
        mBinding.uploadButton.visibility = View.GONE
        mBinding.uploadInfoContainer.visibility = View.GONE
        mBinding.uploadStatusContainer.visibility = View.GONE
        mBinding.editCover.visibility = View.VISIBLE
        mBinding.deleteVideoIv.visibility = View.VISIBLE
        mBinding.uploadProgress.setProgress(360, "")
        uploadInfo?.url = url

        updatePostMenu()
    }

    //endregion

    //region 游戏/论坛选择

    fun chooseForum() {
        // With an official forum already chosen, the button picks a game (REQUEST_GAME); in every
        // other case it opens the forum chooser and logs the choice.
        if (mViewModel.bbsType == BbsType.OFFICIAL_BBS.value) {
            if (mViewModel.community != null) {
                startActivityForResult(
                    GameActivity.companion.createIntent(requireContext(), ""),
                    REQUEST_GAME
                )
            } else {
                ChooseForumActivity.start2(requireActivity(), "")
                AnalyticsTracker.trackChooseForum("")
            }
        } else {
            ChooseForumActivity.start2(requireActivity(), "")
            AnalyticsTracker.trackChooseForum("")
        }
    }

    /**
     * Game forums show the community's name and icon, while official forums show the chosen game
     * or hide the icon when none is set. Without a community the label is reset. Every path ends
     * by refreshing the post button.
     */
    fun updateForumHeader() {
        if (mViewModel.community != null) {
            if (mViewModel.bbsType == BbsType.GAME_BBS.value) {
                mBinding.chooseForumTv.text = mViewModel.community?.name
                mBinding.forumIconView.setIcon(
                    mViewModel.community?.icon,
                    mViewModel.community?.iconSubscript
                )
                showForumIcon()
            } else if (mViewModel.bbsType == BbsType.OFFICIAL_BBS.value) {
                // 游戏情况
                if (mViewModel.game == null) {
                    mBinding.chooseForumTv.text = ""
                    mBinding.forumIconView.visibility = View.GONE
                } else {
                    mBinding.chooseForumTv.text = mViewModel.game?.name
                    mBinding.forumIconView.setIcon(
                        mViewModel.game?.icon,
                        mViewModel.game?.iconSubscript
                    )
                    showForumIcon()
                }
            }
        } else {
            if (mViewModel.bbsType == BbsType.GAME_BBS.value) {
                mBinding.chooseForumTv.text = ""
            } else if (mViewModel.bbsType == BbsType.OFFICIAL_BBS.value) {
                mBinding.chooseForumTv.text = ""
            }
        }

        updatePostMenu()
    }

    /**
     * Applies the chosen-forum style: icon visible, neutral chip background and secondary text
     * color.
     */
    fun showForumIcon() {
        mBinding.forumIconView.visibility = View.VISIBLE
        mBinding.forumContainer.background =
            R.drawable.bg_shape_f5_radius_999.getDrawableWithContext(requireContext())
        mBinding.chooseForumTv.setTextColor(R.color.text_secondary.getColorWithContext(requireContext()))
    }

    /**
     * 重置板块选择并重新加载论坛相关数据
     */
    fun refreshForumSections() {
        mBinding.clearIv.performClick()
        // Sections and moderator status are requested only when the community has an id; their
        // results come back through sectionsLiveData and the view model.
        mViewModel.community?.id?.let {
            mViewModel.loadSections(it)
            mViewModel.checkModerator(it)
        }
    }

    //endregion

    //region 草稿处理

    fun restoreFromDraft() {
        // The community is rebuilt from the draft only when it has both a forum id and a game;
        // otherwise any existing community is kept. The game is then overwritten from the draft in
        // either case.
        val draft = mViewModel.draft ?: return

        if (draft.bbsIdValue.isNotEmpty() && draft.gameValue != null) {
            mViewModel.community = CommunityEntity(
                draft.bbsIdValue,
                draft.gameValue?.name ?: "",
                null, draft.gameValue?.icon,
                draft.gameValue?.iconSubscript, null, null
            )
            mViewModel.game = draft.gameValue
        }

        mViewModel.game = draft.gameValue
        mViewModel.bbsType = draft.typeValue

        mBinding.title.setText(draft.titleValue)
        mBinding.videoDes.setText(draft.des)

        // 活动标签
        if (draft.tagActivityIdValue.isNotEmpty() && draft.tagActivityNameValue.isNotEmpty()) {
            mBinding.activityTv.text = draft.tagActivityNameValue
            mBinding.activityTv.setTextColor(R.color.text_FA8500.toColor(requireContext()))
            mViewModel.activityLabel = ActivityLabelEntity(
                draft.tagActivityIdValue,
                draft.tagActivityNameValue, "", "", false
            )
        }

        // A non-empty draft url means the video was already uploaded, so uploadInfo is rebuilt and
        // marked uploaded through showUploadedVideo. loadVideoPreview below then either replaces
        // uploadInfo and uploads the local file again, or shows the placeholder when that file no
        // longer exists.
        if (draft.urlValue.isNotEmpty()) {
            ImageUtils.display(mBinding.videoPoster, draft.poster)
            uploadInfo = VideoUpload(draft.localPathValue.orEmpty(), null, draft.poster, draft.lengthValue, draft.sizeValue, "")
            showUploadedVideo(draft.urlValue)
        }
        // One stored value selects original, and the other recognized value selects reprint and
        // restores its source URL.
        if (draft.originalValue == "yes") {
            setOriginalChecked(true)
        } else if (draft.originalValue == "") {
            setOriginalChecked(false)
            mBinding.reprintUrlTv.text = draft.sourceValue
        }

        loadVideoPreview(draft.localPathValue, draft.poster)
        updateForumHeader()
        refreshForumSections()
    }

    /**
     * Confirming saves the content as a draft through submitVideo(true); cancelling closes the
     * activity without saving.
     */
    fun showSaveDraftDialog() {
        DialogHelper.buildAlertDialog(
            context = requireContext(),
            title = "",
            content = "是否保存修改内容用于下次编辑？",
            confirmText = "",
            cancelText = "",
            confirmClickCallback = {
                submitVideo(true)
            },
            cancelClickCallback = { requireActivity().finish() },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )

    }

    //endregion

    //region 恢复视频信息
    /**
     *  恢复视频信息
     * */
    fun restoreFromForumVideo(video: ForumVideoEntity) {
        // Editing an existing post hides the draft menu and locks the forum, section, activity and
        // original/reprint controls, copying the game's icon onto the community. uploadInfo comes
        // from the remote url with an empty local path. The delete icon is hidden again after
        // showUploadedVideo, because that method makes it visible.
        mMenuDraft.isVisible = false
        mViewModel.bbsType = video.type
        mViewModel.game = video.game
        mViewModel.community = video.bbs
        mViewModel.community?.icon = mViewModel.game?.icon
        mViewModel.community?.iconSubscript = mViewModel.game?.iconSubscript
        //已选论坛
        mBinding.forumContainer.isEnabled = false
        mBinding.sectionName.isEnabled = false

        mBinding.clearIv.isEnabled = false
        mBinding.deleteVideoIv.visibility = View.GONE

        mBinding.title.setText(video.title)
        mBinding.videoDes.setText(video.des)
        mBinding.activityTv.text = video.tagActivityName
        mBinding.chooseActivityContainer.isEnabled = false
        ImageUtils.display(mBinding.videoPoster, video.poster)
        mBinding.originalTv.isEnabled = false
        mBinding.reprintTv.isEnabled = false
        if (video.original == "yes") {
            setOriginalChecked(true)
        } else if (video.original == "") {
            setOriginalChecked(false)
            mBinding.reprintUrlTv.text = video.source
            mBinding.reprintUrlTv.isEnabled = false
        }
        if (uploadInfo == null) {
            uploadInfo = VideoUpload(
                "",
                video.url,
                video.poster,
                video.length,
                video.length,
                video.format
            )
        }
        showUploadedVideo(video.url)
        mBinding.deleteVideoIv.visibility = View.GONE


        updateForumHeader()
        refreshForumSections()
    }

    //endregion

    //region 视频发布

    fun submitVideo(isForce: Boolean) {
        // These checks apply only to new posts; edits skip them. Because isForce matches first,
        // saving a draft skips the file, upload and forum checks. The missing-file check comes
        // before the upload check, and a null uploadInfo counts as not uploaded.
        val videoEntity = mViewModel.video
        val videoResult: ForumVideoEntity;
        if (videoEntity == null) {
            val notUploaded = uploadInfo?.url == null
            // 判断发布流程是否继续提交
            when {

                isForce -> {

                }// 草稿
                uploadInfo != null && !File(uploadInfo?.path ?: "").exists() -> {
                    showToast("提交失败，视频文件不存在")
                    showUploadPlaceholder()
                    return
                } // 文件不存在
                notUploaded -> {
                    showToast("视频尚未上传完成")
                    return
                } // 未上传完成
                mViewModel.community == null -> {
                    chooseForum()
                    return
                } // 未选择论坛
                mViewModel.community?.id?.isEmpty() == true -> {
                    chooseForum()
                    return
                } // 论坛ID为空
            }
        }

        // 检查标题
        val title = mBinding.title.text.toString().trim()
        // An empty title after trimming blocks only a normal submit; drafts may be saved without a
        // title.
        if (!isForce) {
            if (title.isEmpty()) {
                showToast("")
                return
            }
        }

        if (mViewModel.video == null) {
            // 检查原创要求
            if (mViewModel.activityLabel?.isOriginal == true) {
                if (!mBinding.originalTv.isChecked) {
                    if (!isForce) {
                        showToast("本次话题内容要求原创")
                        return
                    }
                }
            }
        }


        if (!isForce) {
            if (mViewModel.video == null) {
                // 转载检查
                if (mBinding.reprintTv.isChecked && mBinding.reprintUrlTv.text.isEmpty()) {
                    showToast("请填写转载来源")
                    return
                }
            }
        }

        val des = mBinding.videoDes.text.toString().trim()
        // An edited post whose trimmed title and description both match the original returns with
        // no feedback. New posts never match here because video is null.
        if (mViewModel.video?.title == title && mViewModel.video?.des == des) {
            return
        }
        if (mViewModel.video != null) {
            mViewModel.video?.apply {
                this.title = title
                this.des = des
            }
            // Edits change the view model's existing entity in place and submit it.
            videoResult = mViewModel.video as ForumVideoEntity
        } else {
            // New posts build a fresh entity. Its id comes from the draft, so saving again refers
            // to the same draft. The game id falls back to the community's game when no game is
            // set.
            videoResult = ForumVideoEntity().apply {
                this.id = mViewModel.draft?.idValue.orEmpty()
                this.title = title
                this.des = des
                this.poster = mViewModel.draft?.poster.orEmpty()
                this.url = uploadInfo?.url.orEmpty()
                this.size = uploadInfo?.fileSize ?: 0L
                this.length = uploadInfo?.duration ?: 0L
                this.format = uploadInfo?.format.orEmpty()
                this.tagActivityId = mViewModel.activityLabel?.identifier.orEmpty()
                this.tagActivityName = mViewModel.activityLabel?.labelName.orEmpty()
                this.bbsId = mViewModel.community?.id.orEmpty()
                this.gameId = mViewModel.game?.id ?: mViewModel.community?.game?.id.orEmpty()
                this.type = mViewModel.bbsType
                this.original = if (mBinding.originalTv.isChecked) {
                    "yes"
                } else if (mBinding.reprintTv.isChecked) {
                    ""
                } else {
                    ""
                }
                this.source = if (mBinding.reprintTv.isChecked) {
                    mBinding.reprintUrlTv.text.toString()
                } else {
                    ""
                }
            }
        }

        // 没有新裁剪的封面且已有封面时直接提交
        if (clipPath.isEmpty() && videoResult.poster.isNotEmpty()) {
            mViewModel.publishVideo(isForce, videoResult, uploadInfo?.path)
        } else {
            if (isForce && uploadInfo == null) {
                mViewModel.publishVideo(isForce, videoResult, uploadInfo?.path)
            } else {
                mViewModel.uploadPosterAndPublish(isForce, videoResult, clipPath, uploadInfo?.path)
            }
        }
    }

    /***
     * 检查草稿是否有修改
     */
    fun checkDraftChanges(): Boolean {
        // Only title and description are compared with the draft, using untrimmed text; other
        // changes do not trigger the save prompt.
        val draft = mViewModel.draft ?: return false

        if (draft.titleValue != mBinding.title.text.toString()
            || draft.des != mBinding.videoDes.text.toString()
        ) {
            showSaveDraftDialog()
            return true
        }

        return false
    }

    //endregion

    //region 发布按钮状态管理

    fun updatePostMenu() {
        // The alpha update runs 100 ms later, and only when the post item has an action view;
        // without one, nothing changes.
        mMenuPost.actionView?.let {
            it.postDelayed({
                updatePostButtonAlpha()
            }, 100)
        }
    }

    fun updatePostButtonAlpha() {
        val canPost = canPost()
        // The dimmed 0.6 alpha only signals that posting is not ready; the item stays tappable and
        // submitVideo still does the real checks.
        val alpha = if (canPost) 1f else 0.6f
        mMenuPost.actionView?.alpha = alpha
    }

    /**
     * canPost requires a non-empty upload url, a community for new posts and a non-empty untrimmed
     * title. For edits, at least one of title or description must differ from the original.
     */
    fun canPost(): Boolean {
        val title = mBinding.title.text.toString()
        val des = mBinding.videoDes.text.toString()

        // 检查视频是否上传完成
        val notUploaded = uploadInfo?.url.isNullOrEmpty()
        if (notUploaded) return false

        // 新帖需要选择论坛
        if (mViewModel.video == null && mViewModel.community == null) return false

        // 需要输入标题
        if (title.isEmpty()) return false

        // 编辑时内容未改动则不可发布
        return !(mViewModel.video?.title == title && mViewModel.video?.des == des)
    }

    //endregion

    //region 原创/转载设置

    fun setOriginalChecked(checked: Boolean) {
        // Keeps the two boxes mutually exclusive and shows the source URL field only when reprint
        // is chosen.
        mBinding.originalTv.isChecked = checked
        mBinding.reprintTv.isChecked = !checked
        mBinding.reprintUrlTv.goneIf(checked)
    }

    fun getReprintUrlCallback(): (String) -> Unit {
        return {
            mBinding.reprintUrlTv.text = it
        }
    }

    /**
     * A null entity clears the label text and restores the primary color.
     */
    fun getActivityLabelCallback(): (ActivityLabelEntity?) -> Unit {
        return { entity ->
            mViewModel.activityLabel = entity
            mBinding.activityTv.text = entity?.labelName ?: ""
            val color = if (entity != null) R.color.text_FA8500 else R.color.text_primary
            mBinding.activityTv.setTextColor(color.getColorWithContext(requireContext()))
        }
    }

    //endregion

    //region ViewModel 观察

    fun observeViewModel() {
        // The loading dialog follows the view model's flag: true shows the dialog or updates its
        // message, and false dismisses it.
        mViewModel.loadingState.observeNotNull(this) {
            if (it.flag) {
                if (loadingDialog?.getDialog()?.isShowing == true) {
                    loadingDialog?.setMessage(it.text)
                } else {
                    loadingDialog = MessageDialogFragment.newInstanceCancelable(it.text, false)
                    loadingDialog?.show(childFragmentManager, null)
                }
            } else {
                loadingDialog?.dismiss()
            }
        }

        // The draft-save path: success shows a toast and closes the activity without a result,
        // while errors are shown from the response body.
        mViewModel.publishResult.observeNotNull(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showToast("")
                    requireActivity().finish()
                }
                Status.ERROR -> {
                    ErrorHelper.handleErrorJson(requireContext(), it.error?.response()?.errorBody()?.string())
                }
                else -> {}
            }
        }

        // The publish path: success returns the entity as RESULT_OK and closes the activity. A
        // notification hint is posted for one second later, and the upload record for the local
        // path is deleted.
        mViewModel.videoResult.observeNotNull(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showToast("提交成功，审核通过即可生效")
                    val data = it.data
                    val intent = Intent().apply {
                        // The returned entity carries the current untrimmed title and description.
                        data?.title = mBinding.title.text.toString()
                        data?.des = mBinding.videoDes.text.toString()
                        putExtra(ForumVideoEntity::class.java.simpleName, data)
                    }
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()

                    // 延迟打开通知提示框
                    AppExecutors.mainExecutor().postDelayed({
                        NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.VIDEO, null)
                    }, 1000L)
                    UploadManager.INSTANCE.deleteUploadEntity(uploadInfo?.path)
                }
                Status.ERROR -> {
                    ErrorHelper.handleErrorJson(
                        requireContext(),
                        it.error?.response()?.errorBody()?.string(),
                        false,
                        "发帖子（视频）",
                        "",
                        "",
                        callback = {
                            if (::mMenuPost.isInitialized) {
                                onMenuItemSelected(mMenuPost)
                            }
                        }
                    )
                }
                else -> {}
            }
        }

        // The section row and its arrow are hidden whenever the forum has no sections.
        mViewModel.sectionsLiveData.observeNotNull(this) {
            mBinding.arrowIv.goneIf(it.isEmpty())
            mBinding.sectionContainer.goneIf(it.isEmpty())
        }
    }

    //endregion

    //region Dialog 和其他操作

    fun showCancelDialog() {
        // Both dialog buttons log the same click event with their button name: confirm then saves
        // a draft and cancel closes the activity.
        val trackCancel: (String) -> Unit = { eventParam ->
            SensorsBridge.trackEventArgs(
                "ArticleCancelDialogClick",
                "button_name", eventParam
            )
            submitVideo(true)
        }

        val trackExit: (String) -> Unit = { eventParam ->
            SensorsBridge.trackEventArgs(
                "ArticleCancelDialogClick",
                "button_name", eventParam
            )
            requireActivity().finish()
        }

        SensorsBridge.trackEventArgs("ArticleCancelDialogShow")

        DialogHelper.buildAlertDialog(
            context = requireContext(),
            title = "",
            content = "是否保存内容再退出？",
            confirmText = "",
            cancelText = "",
            confirmClickCallback = { trackCancel("") },
            cancelClickCallback = { trackExit("") },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    /**
     * Resets the video area to its picker state and refreshes the post button; it does not touch
     * uploadInfo or any running upload.
     */
    fun executeClearCover() {
        mBinding.deleteVideoIv.visibility = View.GONE
        mBinding.uploadButton.visibility = View.VISIBLE
        mBinding.uploadStatusContainer.visibility = View.VISIBLE
        mBinding.uploadInfoContainer.visibility = View.GONE
        mBinding.editCover.visibility = View.GONE

        updatePostMenu()
    }

    /**
     * The cover editor receives the remote video when it is uploaded, or else the local path. The
     * result returns under REQUEST_CLIP and sets clipPath.
     */
    fun openCoverEditor() {
        val videoActivity = com.therouter.TheRouter.build("/app/videoCoverEditActivity")

        if (!uploadInfo?.url.isNullOrEmpty()) {
            videoActivity.withParcelable(
                "key_video_entity",
                VideoEntity(
                    uploadInfo?.url ?: "",
                    uploadInfo?.duration ?: 0L
                )
            )
        } else if (!uploadInfo?.path.isNullOrEmpty()) {
            videoActivity.withString("pathVideo", uploadInfo?.path ?: "")
        } else {
            showToast("video not found")
        }

        videoActivity.navigation(requireActivity(), REQUEST_CLIP)
    }

    /**
     * An exception from the permission request shows the media hint toast instead of opening the
     * editor.
     */
    fun requestCoverEdit() {
        try {
            PermissionHelper.requestStoragePermission(requireContext()) {
                openCoverEditor()
            }
        } catch (e: Exception) {
            showToastRes(R.string.media_image_hint)
            e.printStackTrace()
        }
    }

    /**
     * Collects analytics fields from the current state, including the forum id, the activity label
     * name, the description length and the original/reprint choice.
     */
    fun trackPublishEvent(type: String) {
        val bbsType = if (mViewModel.bbsType.isNotEmpty()) {
            if (mViewModel.bbsType == "") "" else ""
        } else {
            ""
        }
        val originalType = if (mBinding.originalTv.isChecked && !mBinding.reprintTv.isChecked) {
            ""
        } else if (!mBinding.originalTv.isChecked) {
            if (mBinding.reprintTv.isChecked) "" else ""
        } else {
            ""
        }
        AnalyticsTracker.logVideoPublish(
            type,
            mViewModel.community?.id ?: "",
            bbsType,
            mViewModel.activityLabel?.labelName ?: "",
            mBinding.videoDes.text.toString().length,
            originalType
        )
    }

    //endregion

    companion object {
        /**
         * Named request codes; the picker (121), forum (10), activity (1102), URL (1104) and
         * section (1106) results use literal codes in onActivityResult.
         */
        const val REQUEST_CLIP = 101
        const val REQUEST_GAME = 102
        const val REQUEST_VIDEO_DRAFT = 103
    }
}
