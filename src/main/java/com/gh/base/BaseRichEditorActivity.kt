/*
 * Hosts a WebView rich-text editor and keeps a native toolbar in step with it. Toolbar clicks call
 * RichEditor formatting methods, and JavaScript bridge classes report cursor formats, text length,
 * quote counts, pastes and video actions back to the activity. Insert buttons open picker screens
 * with startActivityForResult, and onActivityResult turns each result into editor content or a
 * view-model upload. The subtype's view model holds the media counts, the pending and uploaded
 * video lists and the upload state. This activity is the view model's video upload listener and
 * forwards each upload event to the editor as a placeholder, progress, poster or finish call.
 */
package com.gh.base

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.analytics.GameBbsTracker
import app.analytics.DialogHelper as TransparentDialogHelper
import core.AppExecutors
import core.ThreadUtils
import app.ui.KeyboardHelper
import app.lifecycle2.AnalyticsSink
import app.lifecycle2.BaseRichEditorViewModel
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import app.utils.DensityUtils
import app.tracking.BitmapUtils
import app.tracking.DarkModeManager
import app.tracking.DialogHelper
import app.tracking.NetworkUtils2
import app.tracking.PermissionHelper
import com.gh.gamecenter.common.utils.applyThemeColor
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.setForceDarkEnabled
import app.upload2.UploadManager
import app.utils.KeyboardAware
import app.utils.KeyboardHeightProvider
import app.utils.SharedPrefsHelper
import androidx.core.animation.doOnEnd
import com.gh.common.view.RichEditor
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.entity.LocalVideoEntity
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.entity.VideoEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.gh.gamecenter.qa.editor.GameActivity
import com.gh.gamecenter.qa.editor.InsertAnswerWrapperActivity
import com.gh.gamecenter.qa.editor.InsertArticleWrapperActivity
import com.gh.gamecenter.qa.editor.InsertGameCollectionWrapperActivity
import com.gh.gamecenter.qa.editor.InsertVideoWrapperActivity
import com.gh.gamecenter.qa.entity.EditorInsertEntity
import com.google.gson.JsonObject
import com.fenrovio.assistant.HaloApp
import com.fenvifen.view.CheckableImageView
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.disposables.Disposable

/**
 * Base rich-text editor activity with full editing toolbar support.
 *
 * Subtypes provide the view model, the upload guide key and the tracking source.
 */
abstract class BaseRichEditorActivity<VM : BaseRichEditorViewModel> : ToolBarActivity(), KeyboardAware, AnalyticsSink {

    /**
     * Request codes for the insert pickers; onActivityResult switches on them, so each must stay
     * distinct from the media codes below.
     */
    companion object {
        const val ANSWER_REQUEST = 411
        const val ARTICLE_REQUEST = 412
        const val GAME_REQUEST = 413
        const val GAME_COLLECTION_REQUEST = 414
        const val VIDEO_REQUEST = 415

        /**
         * Client-side limits: past 10000 characters the counter shows a negative over-limit value,
         * and the image and video pickers will not open once the reported counts reach 70 or 20.
         */
        const val MAX_TEXT_LENGTH = 10000
        const val MAX_VIDEO_COUNT = 20
        const val MAX_IMAGE_COUNT = 70

        /**
         * Request codes for the local media picker (images, videos) and for the cover clip screen
         * that VideoInterface.updatePoster opens.
         */
        const val IMAGE_REQUEST = 120
        const val VIDEO_PICK_REQUEST = 121
        const val CLIP_REQUEST = 122

        /**
         * Markers searched for in the element string sent by the editor's cursor listener;
         * ElementsInterface checks each toolbar button according to whether that string contains
         * the button's tag.
         */
        const val BOLD_TAG = ""
        const val ITALIC_TAG = ""
        const val STRIKE_TAG = " strike "
        const val UNDERLINE_TAG = ""
        const val H1_TAG = ""
        const val H2_TAG = ""
        const val H3_TAG = ""
        const val H4_TAG = ""
        const val QUOTE_TAG = " blockquote "
        const val HR_TAG = ""
    }

    // UI references
    val fileUrlPrefix = "file:///"
    /**
     * Keyboard height tracker, created in onCreate. Its listener is attached in onResume and
     * detached in onPause, so height callbacks only reach a resumed activity, and it is released
     * in onDestroy.
     */
    private var editorHelper: KeyboardHeightProvider? = null
    /**
     * WebView-backed editor; every content change goes through its methods, and the bridge objects
     * registered in onCreate report changes back.
     */
    lateinit var richEditor: RichEditor
    /**
     * Shows the count reported by TextCountInterface; its post also moves bridge callbacks onto
     * the main thread.
     */
    private lateinit var textCountView: TextView
    /**
     * The font and link buttons are mutually exclusive toggles for the insert detail panel;
     * hideInsertPanel unchecks both.
     */
    lateinit var fontButton: CheckableImageView
    lateinit var linkButton: CheckableImageView
    /**
     * Inline format toggles; a click flips them locally, and the editor's next cursor report
     * overwrites them.
     */
    private lateinit var boldButton: CheckableImageView
    private lateinit var italicButton: CheckableImageView
    private lateinit var strikeButton: CheckableImageView
    private lateinit var underlineButton: CheckableImageView
    lateinit var dividerButton: CheckableImageView
    /**
     * Heading and quote toggles; when a button is checked, a click clears the block format instead
     * of applying it.
     */
    private lateinit var h1Button: CheckableImageView
    private lateinit var h2Button: CheckableImageView
    private lateinit var h3Button: CheckableImageView
    private lateinit var h4Button: CheckableImageView
    private lateinit var quoteButton: CheckableImageView
    /**
     * Alignment buttons; onDecorationChange sets all three from the formats the editor reports.
     */
    lateinit var alignLeftButton: CheckableImageView
    lateinit var alignCenterButton: CheckableImageView
    lateinit var alignRightButton: CheckableImageView
    /**
     * Sections of the insert detail panel; updateFontPanel shows font, paragraph and align
     * together, while updateLinkPanel shows only the link section.
     */
    lateinit var alignContainer: View
    lateinit var fontContainer: View
    lateinit var paragraphContainer: View
    lateinit var linkContainer: View
    lateinit var insertDetailContainer: View
    lateinit var tagsContainer: FrameLayout
    /**
     * Video upload guide, faded in by showUploadGuide and faded out by hideUploadGuide.
     */
    private lateinit var uploadVideoGuideContainer: View
    /**
     * Checking this box fades in the tips container, and the close view fades it out again.
     */
    lateinit var originalCheckBox: CheckBox
    private lateinit var originalTipsContainer: View
    lateinit var originalTipsCloseView: TextView

    // State
    private var lastElements = ""
    /**
     * True only while the font or link panel is visible; back presses and editor touches check it
     * so they close the panel first.
     */
    var insertPanelShown = false
    /**
     * Set from the keyboard height callback; any positive height counts as shown.
     */
    var keyboardShown = false
    /**
     * Limits the mobile data warning to one showing per activity instance; after that, image
     * clicks go straight to the picker.
     */
    var mobileDataWarningShown = false
    /**
     * Guide countdown subscription, disposed when the guide is closed by hand or the activity is
     * destroyed.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Number of times the upload guide may appear across launches; the count shown so far is
     * stored under getGuideKey().
     */
    private var guideShowLimit = 2

    /**
     * Assigned by createViewModel in onCreate after the views are bound; reading it earlier
     * throws.
     */
    lateinit var viewModel: VM

    /**
     * Subtype hooks: the view model, the preferences key that counts guide showings, and the
     * tracking source string read by click handlers and media picker intents.
     */
    abstract fun createViewModel(): VM
    abstract fun getGuideKey(): String
    abstract fun getTrackingSource(): String
    open fun getEditorMode(): Int = 0

    override fun shouldApplyTheme(): Boolean = true

    /**
     * The suppression covers the JavaScript interfaces and the raw touch listener registered
     * below.
     */
    @SuppressLint("AddJavascriptInterface", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DensityUtils.setupWindow(this)
        // Views are bound before any listener is set, because the lateinit fields are read by the
        // handlers and by the setup further down.
        bindViews()
        bindClickListeners()

        // The view model gets this activity as its upload listener, so upload events arrive
        // through the AnalyticsSink overrides at the end of the class.
        viewModel = createViewModel()
        viewModel.videoUploadListener = this

        editorHelper = KeyboardHeightProvider(this)
        // Posting waits until the editor has been laid out before the keyboard height provider is
        // shown.
        richEditor.post { notifyEditorReady() }
        // Matches refreshThemeMode: dark forcing follows the system setting, and the text is light
        // gray at night and dark gray otherwise.
        richEditor.setForceDarkEnabled(DarkModeManager.isSystemDarkMode(this))
        richEditor.setEditorBackgroundColor(getColorWithContext(R.color.ui_surface, this))
        richEditor.setEditorFontColor(Color.parseColor(if (nightModeEnabled) "#EEEEEE" else "#333333"))
        // Each bridge object is exposed to the editor's JavaScript under the given name; the
        // script calls these exact names, so renaming either side silently breaks that callback.
        richEditor.addJavascriptInterface(PasteInterface(), "onPasteListener")
        richEditor.addJavascriptInterface(ElementsInterface(), "OnCursorChangeListener")
        richEditor.addJavascriptInterface(TextCountInterface(), "OnEditorTextChangeListener")
        richEditor.addJavascriptInterface(VideoInterface(), "onVideoListener")
        richEditor.addJavascriptInterface(QuoteCountInterface(), "OnQuoteCountChangeListener")
        richEditor.setInputEnabled(true)
        richEditor.setPadding(16, 12, 16, 12)
        // The touch listener closes an open insert panel before the editor handles the tap.
        richEditor.setOnTouchListener { view, event -> onEditorTouch(view, event) }
        richEditor.setOnDecorationChangeListener { html, elements -> onDecorationChange(html, elements) }
        originalCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> onOriginalCheckedChange(buttonView, isChecked) }

        // Observers are attached last, after the editor is configured, because both of them write
        // into the editor.
        observeViewModel()
    }

    /**
     * Looks up every stored view by id; this must run before any listener binding or field access,
     * since the fields are lateinit.
     */
    private fun bindViews() {
        richEditor = findViewById<RichEditor>(R.id.rich_editor)
        textCountView = findViewById<TextView>(R.id.editorTextNumTv)
        fontButton = findViewById<CheckableImageView>(R.id.editor_font)
        linkButton = findViewById<CheckableImageView>(R.id.editor_link)
        boldButton = findViewById<CheckableImageView>(R.id.editor_font_bold)
        italicButton = findViewById<CheckableImageView>(R.id.editor_font_italic)
        strikeButton = findViewById<CheckableImageView>(R.id.editor_font_strikethrough)
        underlineButton = findViewById<CheckableImageView>(R.id.editor_font_underline)
        h1Button = findViewById<CheckableImageView>(R.id.editor_paragraph_h1)
        h2Button = findViewById<CheckableImageView>(R.id.editor_paragraph_h2)
        h3Button = findViewById<CheckableImageView>(R.id.editor_paragraph_h3)
        h4Button = findViewById<CheckableImageView>(R.id.editor_paragraph_h4)
        dividerButton = findViewById<CheckableImageView>(R.id.editor_paragraph_divider)
        quoteButton = findViewById<CheckableImageView>(R.id.editor_paragraph_quote)
        alignLeftButton = findViewById<CheckableImageView>(R.id.editor_align_left)
        alignCenterButton = findViewById<CheckableImageView>(R.id.editor_align_center)
        alignRightButton = findViewById<CheckableImageView>(R.id.editor_align_right)
        alignContainer = findViewById<View>(R.id.editor_align_container)
        fontContainer = findViewById<View>(R.id.editor_font_container)
        paragraphContainer = findViewById<View>(R.id.editor_paragraph_container)
        linkContainer = findViewById<View>(R.id.editor_link_container)
        insertDetailContainer = findViewById<View>(R.id.editor_insert_detail_container)
        tagsContainer = findViewById<FrameLayout>(R.id.tagsContainer)
        uploadVideoGuideContainer = findViewById<View>(R.id.uploadVideoGuideContainer)
        originalCheckBox = findViewById<CheckBox>(R.id.originalCb)
        originalTipsContainer = findViewById<View>(R.id.originalTipsContainer)
        originalTipsCloseView = findViewById<TextView>(R.id.originalTipsClose)
    }

    /**
     * Wires each toolbar button to its handler; the link-insert, media and close views are looked
     * up inline because no field keeps them.
     */
    private fun bindClickListeners() {
        fontButton.setOnClickListener { onFontClicked(it) }
        linkButton.setOnClickListener { onLinkClicked(it) }
        boldButton.setOnClickListener { onBoldClicked(it) }
        italicButton.setOnClickListener { onItalicClicked(it) }
        strikeButton.setOnClickListener { onStrikeClicked(it) }
        underlineButton.setOnClickListener { onUnderlineClicked(it) }
        dividerButton.setOnClickListener { onDividerClicked(it) }
        h1Button.setOnClickListener { onHeading1Clicked(it) }
        h2Button.setOnClickListener { onHeading2Clicked(it) }
        h3Button.setOnClickListener { onHeading3Clicked(it) }
        h4Button.setOnClickListener { onHeading4Clicked(it) }
        quoteButton.setOnClickListener { onQuoteClicked(it) }
        alignLeftButton.setOnClickListener { onAlignLeftClicked(it) }
        alignCenterButton.setOnClickListener { onAlignCenterClicked(it) }
        alignRightButton.setOnClickListener { onAlignRightClicked(it) }
        findViewById<View>(R.id.editor_link_answer).setOnClickListener { onLinkAnswerClicked(it) }
        findViewById<View>(R.id.editor_link_article).setOnClickListener { onLinkArticleClicked(it) }
        findViewById<View>(R.id.editor_link_game).setOnClickListener { onLinkGameClicked(it) }
        findViewById<View>(R.id.editor_link_video).setOnClickListener { onLinkVideoClicked(it) }
        findViewById<View>(R.id.editor_link_game_collection).setOnClickListener { onLinkGameCollectionClicked(it) }
        findViewById<View>(R.id.editor_video).setOnClickListener { onEditorVideoClicked(it) }
        findViewById<View>(R.id.editor_image).setOnClickListener { onEditorImageClicked(it) }
        findViewById<View>(R.id.uploadVideoGuideClose).setOnClickListener { onUploadGuideCloseClicked(it) }
        findViewById<View>(R.id.originalTipsClose).setOnClickListener { onOriginalTipsCloseClicked(it) }
    }

    private fun observeViewModel() {
        // New image ids become editor placeholders, and updated id-to-url maps swap those
        // placeholders for the uploaded urls.
        viewModel.addedImagesLiveData.observe(this) { refreshUploadedImages(it) }
        viewModel.updatedImagesLiveData.observe(this) { notifyVideoUploads(it) }
    }

    /**
     * A keyboard opening closes the insert panel, so this callback never leaves both the panel and
     * the keyboard open.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        keyboardShown = height > 0
        if (height > 0) hideInsertPanel()
    }

    /**
     * Reapplies the same editor colors as onCreate after a theme switch.
     */
    override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
        richEditor.setForceDarkEnabled(DarkModeManager.isSystemDarkMode(this))
        richEditor.setEditorBackgroundColor(getColorWithContext(R.color.ui_surface, this))
        richEditor.setEditorFontColor(Color.parseColor(if (nightModeEnabled) "#EEEEEE" else "#333333"))
    }

    /**
     * Back first closes an open insert panel and consumes the press; otherwise the base class
     * handles it.
     */
    override fun dispatchBackPressed(): Boolean {
        if (insertPanelShown) {
            hideInsertPanel()
            return true
        }
        return super.dispatchBackPressed()
    }

    /**
     * Releases the height provider, cancels the current video's upload if UploadManager still
     * reports it as uploading, and stops any running guide countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        editorHelper?.release()
        val filePath = viewModel.currentVideo?.filePath
        if (filePath != null && UploadManager.INSTANCE.isUploading(filePath)) {
            UploadManager.INSTANCE.cancelUpload(filePath)
        }
        countdownDisposable?.let {
            if (!it.isDisposed) { it.dispose(); countdownDisposable = null }
        }
    }

    /**
     * Detaching while paused keeps keyboard height callbacks away from a background activity;
     * onResume reattaches the listener.
     */
    override fun onPause() {
        super.onPause()
        editorHelper?.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        editorHelper?.setListener(this)
    }

    // ========== Click Handlers ==========

    private fun onFontClicked(view: View) { toggleFontPanel() }
    private fun onLinkClicked(view: View) { toggleLinkPanel() }
    /**
     * The button flips before the editor toggles bold, so it shows the new state until the next
     * cursor report overwrites it.
     */
    private fun onBoldClicked(view: View) {
        boldButton.isChecked = !boldButton.isChecked
        richEditor.setBold()
        if (boldButton.isChecked) getTrackingSource()
    }
    private fun onItalicClicked(view: View) {
        italicButton.isChecked = !italicButton.isChecked
        richEditor.setItalic()
        if (italicButton.isChecked) getTrackingSource()
    }
    private fun onStrikeClicked(view: View) {
        strikeButton.isChecked = !strikeButton.isChecked
        richEditor.setStrikeThrough()
        if (strikeButton.isChecked) getTrackingSource()
    }
    private fun onUnderlineClicked(view: View) {
        underlineButton.isChecked = !underlineButton.isChecked
        richEditor.setUnderline()
        if (underlineButton.isChecked) getTrackingSource()
    }
    private fun onDividerClicked(view: View) { richEditor.insertHorizontalRule() }
    private fun onHeading1Clicked(view: View) { onHeadingClicked(h1Button, 1) }
    private fun onHeading2Clicked(view: View) { onHeadingClicked(h2Button, 2) }
    private fun onHeading3Clicked(view: View) { onHeadingClicked(h3Button, 3) }
    private fun onHeading4Clicked(view: View) { onHeadingClicked(h4Button, 4) }
    /**
     * A checked heading means the block already has that level, so the click resets it with
     * formatBlock; otherwise the level is applied. The button flips afterwards in both cases.
     * Example: with h2 unchecked, a click sets heading 2 and checks h2, and a second click resets
     * the block and unchecks it.
     */
    private fun onHeadingClicked(button: CheckableImageView, level: Int) {
        if (button.isChecked) {
            richEditor.formatBlock()
        } else {
            getTrackingSource()
            richEditor.setHeading(level)
        }
        button.isChecked = !button.isChecked
    }
    /**
     * Same toggle rule as the headings, applied to blockquote.
     */
    private fun onQuoteClicked(view: View) {
        if (quoteButton.isChecked) {
            richEditor.formatBlock()
        } else {
            getTrackingSource()
            richEditor.setBlockquote()
        }
        quoteButton.isChecked = !quoteButton.isChecked
    }
    /**
     * Acts only when this alignment is not already checked, so a click on the active alignment
     * does nothing; the editor's next decoration report unchecks the other two.
     */
    private fun onAlignLeftClicked(view: View) {
        if (!alignLeftButton.isChecked) {
            richEditor.setJustifyLeft()
            getTrackingSource()
            alignLeftButton.isChecked = !alignLeftButton.isChecked
        }
    }
    private fun onAlignCenterClicked(view: View) {
        if (!alignCenterButton.isChecked) {
            richEditor.setJustifyCenter()
            getTrackingSource()
            alignCenterButton.isChecked = !alignCenterButton.isChecked
        }
    }
    private fun onAlignRightClicked(view: View) {
        if (!alignRightButton.isChecked) {
            richEditor.setJustifyRight()
            getTrackingSource()
            alignRightButton.isChecked = !alignRightButton.isChecked
        }
    }
    /**
     * Each link insert opens a picker screen, and the chosen entity comes back through
     * onActivityResult under the matching request code.
     */
    private fun onLinkAnswerClicked(view: View) {
        getTrackingSource()
        startActivityForResult(InsertAnswerWrapperActivity.createIntent(this), ANSWER_REQUEST)
    }
    private fun onLinkArticleClicked(view: View) {
        getTrackingSource()
        startActivityForResult(InsertArticleWrapperActivity.createIntent(this), ARTICLE_REQUEST)
    }
    private fun onLinkGameClicked(view: View) {
        getTrackingSource()
        startActivityForResult(GameActivity.createIntent(this, ""), GAME_REQUEST)
    }
    private fun onLinkVideoClicked(view: View) {
        startActivityForResult(InsertVideoWrapperActivity.createIntent(this), VIDEO_REQUEST)
    }
    private fun onLinkGameCollectionClicked(view: View) {
        startActivityForResult(InsertGameCollectionWrapperActivity.createIntent(this), GAME_COLLECTION_REQUEST)
    }
    private fun onEditorVideoClicked(view: View) { openVideoPicker() }
    /**
     * On the first image click without Wi-Fi, shows a warning that uploading images uses mobile
     * data; its confirm button opens the picker, and this click returns there. Later clicks, and
     * any click on Wi-Fi, open the picker directly and record a view_media publish event.
     */
    private fun onEditorImageClicked(view: View) {
        if (!mobileDataWarningShown && !NetworkUtils2.isWifiConnected(this)) {
            mobileDataWarningShown = true
            DialogHelper.buildAlertDialog(
                context = this, title = "", content = "当前使用移动网络，上传图片会消耗手机流量",
                confirmText = "", cancelText = "", confirmClickCallback = { openMediaPicker() },
                config = DialogHelper.DialogConfig(showClose = true, showCancel = true)
            )
            return
        }
        openMediaPicker()
        GameBbsTracker.INSTANCE.trackPublish("view_media", if (getTrackingSource() != "") "" else "", "")
    }
    /**
     * Closing the guide by hand also stops the countdown, so it cannot hide the guide a second
     * time.
     */
    private fun onUploadGuideCloseClicked(view: View) {
        hideUploadGuide()
        countdownDisposable?.let {
            if (!it.isDisposed) { it.dispose(); countdownDisposable = null }
        }
    }
    /**
     * Fades the original-content tips out over 200 ms and removes them from layout only when the
     * animation ends.
     */
    private fun onOriginalTipsCloseClicked(view: View) {
        ObjectAnimator.ofFloat(originalTipsContainer, "alpha", 1f, 0f)
            .setDuration(200)
            .apply { doOnEnd { originalTipsContainer.visibility = View.GONE } }
            .start()
    }

    // ========== Media ==========

    private fun openMediaPicker() {
        getTrackingSource()
        // imageCount is written by QuoteCountInterface, so this is the count the editor last
        // reported.
        val count = viewModel.quoteCount.imageCount
        if (count >= MAX_IMAGE_COUNT) { showToastResId(R.string.answer_edit_max_img_hint); return }
        try {
            // The picker opens only from the permission callback, using the count read before the
            // request; a thrown exception is reported with a toast.
            PermissionHelper.requestStoragePermission(this) { pickImages(count) }
        } catch (e: Exception) {
            showToastResId(R.string.media_image_hint); e.printStackTrace()
        }
    }

    private fun pickImages(count: Int) {
        // Allows at most 10 images per pick, and fewer near the cap. Example: with 65 images, 65 +
        // 10 exceeds 70, so only 5 are allowed; with 40 images, all 10 are.
        val remaining = if (count + 10 <= MAX_IMAGE_COUNT) 10 else MAX_IMAGE_COUNT - count
        val source = if (getTrackingSource().isEmpty()) "" else ""
        startActivityForResult(LocalMediaActivity.createIntent(this, MediaType.IMAGE, remaining, source), IMAGE_REQUEST)
    }

    /**
     * Video counterpart of openMediaPicker, capped at 20 videos, with the same permission and
     * error handling.
     */
    private fun openVideoPicker() {
        getTrackingSource()
        val count = viewModel.quoteCount.videoCount
        if (count >= MAX_VIDEO_COUNT) { showToastResId(R.string.answer_edit_max_video_hint); return }
        try {
            PermissionHelper.requestStoragePermission(this) { pickVideos(count) }
        } catch (e: Exception) {
            showToastResId(R.string.media_image_hint); e.printStackTrace()
        }
    }

    private fun pickVideos(count: Int) {
        // Allows at most 3 videos per pick. Example: 18 existing gives 18 + 3 = 21, which exceeds
        // 20, so 2 are allowed.
        val remaining = if (count + 3 <= MAX_VIDEO_COUNT) 3 else MAX_VIDEO_COUNT - count
        val source = if (getTrackingSource().isEmpty()) "" else ""
        startActivityForResult(LocalMediaActivity.createIntent(this, MediaType.VIDEO, remaining, source), VIDEO_PICK_REQUEST)
        GameBbsTracker.INSTANCE.trackPublish("view_media", if (getTrackingSource() != "") "" else "", "")
    }

    // ========== Insert Panel ==========

    fun hideInsertPanel() {
        // Closes the whole detail panel and unchecks both toggles; the sections inside keep their
        // own visibility until the next update call.
        insertDetailContainer.visibility = View.GONE
        fontButton.isChecked = false
        linkButton.isChecked = false
        insertPanelShown = false
    }

    /**
     * Lets subtypes disable the font toggle.
     */
    fun setFontButtonEnabled(enabled: Boolean) {
        fontButton.isEnabled = enabled
    }

    /**
     * Flips the font toggle and clears the link toggle. Opening hides the keyboard and waits 200
     * ms before showing the panel so the keyboard can get out of the way; closing shows the
     * keyboard and updates the panel at once.
     */
    private fun toggleFontPanel() {
        fontButton.isChecked = !fontButton.isChecked
        linkButton.isChecked = false
        val hadKeyboard = fontButton.isChecked
        if (fontButton.isChecked) {
            KeyboardHelper.hideKeyboard(this)
        } else {
            KeyboardHelper.showKeyboard(this)
        }
        insertDetailContainer.postDelayed({ updateFontPanel() }, if (hadKeyboard) 200L else 0L)
    }

    /**
     * Mirror of toggleFontPanel for the link section.
     */
    private fun toggleLinkPanel() {
        linkButton.isChecked = !linkButton.isChecked
        fontButton.isChecked = false
        val hadKeyboard = linkButton.isChecked
        if (linkButton.isChecked) {
            KeyboardHelper.hideKeyboard(this)
        } else {
            KeyboardHelper.showKeyboard(this)
        }
        insertDetailContainer.postDelayed({ updateLinkPanel() }, if (hadKeyboard) 200L else 0L)
    }

    /**
     * Shows or hides the font, paragraph and align sections together with their container, hides
     * link and tags in every case, and records the result in insertPanelShown.
     */
    private fun updateFontPanel() {
        val vis = if (fontButton.isChecked) View.VISIBLE else View.GONE
        insertDetailContainer.visibility = vis
        fontContainer.visibility = vis
        paragraphContainer.visibility = vis
        alignContainer.visibility = vis
        linkContainer.visibility = View.GONE
        tagsContainer.visibility = View.GONE
        insertPanelShown = fontButton.isChecked
    }

    /**
     * Shows or hides only the link section together with the container; the other sections and
     * tags are hidden in both cases.
     */
    private fun updateLinkPanel() {
        val vis = if (linkButton.isChecked) View.VISIBLE else View.GONE
        insertDetailContainer.visibility = vis
        linkContainer.visibility = vis
        fontContainer.visibility = View.GONE
        alignContainer.visibility = View.GONE
        paragraphContainer.visibility = View.GONE
        tagsContainer.visibility = View.GONE
        insertPanelShown = linkButton.isChecked
    }

    // ========== Video Upload ==========

    fun scheduleUploadGuide() {
        // Waits one second and then asks showUploadGuide, which decides whether the guide actually
        // appears.
        uploadVideoGuideContainer.postDelayed({ showUploadGuide() }, 1000L)
    }

    private fun showUploadGuide() {
        // Reads how often the guide has been shown and returns at the limit of 2. Example: a
        // stored 1 shows the guide once more and stores 2.
        val shown = SharedPrefsHelper.getIntOrDefault(getGuideKey(), 0)
        if (shown >= guideShowLimit) return
        uploadVideoGuideContainer.alpha = 0f
        uploadVideoGuideContainer.visibility = View.VISIBLE
        uploadVideoGuideContainer.animate().alpha(1f).setDuration(200).start()

        // Ticks once per second and hides the guide after three seconds
        var disposable: Disposable? = null
        // interval emits 0, 1, 2, 3 one second apart starting at once, so count reaches 3 about
        // three seconds in; the subscriber then hides the guide and disposes itself through the
        // captured variable.
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count -> if (count >= 3) { hideUploadGuide(); disposable?.let { if (!it.isDisposed) it.dispose() } } }
        // Kept so that a manual close or onDestroy can stop the countdown early.
        countdownDisposable = disposable
        // The stored count goes up when the guide is shown, whether or not the user closes it.
        SharedPrefsHelper.putInt2(getGuideKey(), shown + 1)
    }

    /**
     * Fades out over 200 ms and removes the guide from layout in the end action.
     */
    fun hideUploadGuide() {
        uploadVideoGuideContainer.animate().alpha(0f).setDuration(200)
            .apply { withEndAction { uploadVideoGuideContainer.visibility = View.GONE } }
            .start()
    }

    /**
     * Queues the videos in the view model, then inserts a placeholder for each one. Posters
     * starting with http are used as they are. For any other video, a frame is extracted and saved
     * in the cache directory, and that file replaces the poster before the placeholder is added
     * with the file URL prefix.
     */
    private fun uploadVideos(videos: ArrayList<LocalVideoEntity>) {
        viewModel.pendingVideos.addAll(videos)
        // Frame extraction and file writes run off the main thread, and every editor call goes
        // back through runOnUiThread.
        ThreadUtils.postTask(false, false) {
            for (video in videos) {
                if (video.poster.startsWith("http")) {
                    runOnUiThread { richEditor.focusEditor(); richEditor.insertPlaceholderVideo(video.id, video.poster) }
                } else {
                    val bitmap = BitmapUtils.extractVideoFrame(video.filePath)
                    val outputPath = cacheDir.absolutePath + File.separator + video.id + ""
                    BitmapUtils.saveAsPng(bitmap, outputPath)
                    // Changes the same entity objects that were already added to pendingVideos, so
                    // the queued videos also carry the new poster path.
                    video.poster = outputPath
                    runOnUiThread { richEditor.focusEditor(); richEditor.insertPlaceholderVideo(video.id, fileUrlPrefix + video.poster) }
                }
            }
            // Runs after the loop, once every placeholder insertion has been posted, and starts
            // the uploads.
            viewModel.loadNextVideo()
        }
    }

    // ========== Insert Result ==========

    /** A choice that a dialog of this page hands back as an activity result (request code, result code, data). */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)

    /**
     * Routes each picker result into the editor. The transparent dialog is created before the
     * result code is checked, so cancelled results create it as well. Link entities become
     * custom-style links at the focused cursor; other results start uploads through the view model
     * or uploadVideos.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        TransparentDialogHelper.createTransparentDialog(this)
        // Cancelled or failed results stop here, so the panel and the keyboard are left as they
        // were.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            VIDEO_REQUEST -> {
                // Entity extras are keyed by the entity's simple class name; null data or a
                // missing extra skips the insert.
                val entity = data?.getParcelableExtra<MyVideoEntity>(MyVideoEntity::class.java.simpleName)
                entity?.let {
                    richEditor.focusEditor()
                    richEditor.insertCustomStyleLink(EditorInsertEntity.fromVideo(it))
                }
            }
            GAME_COLLECTION_REQUEST -> {
                val entity = data?.getParcelableExtra<GamesCollectionEntity>(GamesCollectionEntity::class.java.simpleName)
                entity?.let {
                    richEditor.focusEditor()
                    richEditor.insertCustomStyleLink(EditorInsertEntity.fromGamesCollection(it))
                }
            }
            // Result of the cover clip screen opened by VideoInterface.updatePoster; a null or
            // empty path is ignored.
            CLIP_REQUEST -> {
                val clipPath = data?.getStringExtra("result_clip_path")
                if (!clipPath.isNullOrEmpty()) viewModel.uploadPosterPicture(clipPath)
            }
            IMAGE_REQUEST -> data?.let { viewModel.uploadPic(it) }
            VIDEO_PICK_REQUEST -> {
                // Unlike the other extras, the video list is keyed by the full class name; missing
                // data gives an empty list, and nothing happens.
                val videos = data?.getParcelableArrayListExtra<LocalVideoEntity>(LocalVideoEntity::class.java.name) ?: ArrayList()
                if (videos.isNotEmpty()) { richEditor.focusEditor(); uploadVideos(videos) }
            }
            ANSWER_REQUEST -> {
                val entity = data?.getParcelableExtra<AnswerEntity>(AnswerEntity::class.java.simpleName)
                entity?.let {
                    richEditor.focusEditor()
                    richEditor.insertCustomStyleLink(EditorInsertEntity.fromAnswer(it))
                }
            }
            ARTICLE_REQUEST -> {
                val entity = data?.getParcelableExtra<ArticleEntity>(ArticleEntity::class.java.simpleName)
                entity?.let {
                    richEditor.focusEditor()
                    richEditor.insertCustomStyleLink(EditorInsertEntity.fromArticle(it))
                }
            }
            GAME_REQUEST -> {
                val entity = data?.getParcelableExtra<GameEntity>(GameEntity::class.java.simpleName)
                entity?.let {
                    richEditor.focusEditor()
                    richEditor.insertCustomStyleLink(EditorInsertEntity.fromGame(it))
                }
            }
        }

        // Reached only for successful results, whatever the request code was.
        hideInsertPanel()
        // Hides the keyboard 100 ms later, after the editor calls above.
        AppExecutors.mainExecutor().postDelayed({ hideSoftInput() }, 100)
    }

    open fun onExtraResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    // ========== WebView JS Bridge ==========

    private fun refreshUploadedImages(map: LinkedHashMap<String, String>) {
        // Adds one placeholder per new image id, in the map's insertion order because it is a
        // LinkedHashMap.
        richEditor.focusEditor()
        for (id in map.keys) { richEditor.insertPlaceholderImage(id) }
    }

    private fun notifyVideoUploads(map: LinkedHashMap<String, String>) {
        // Builds a JSON array with one object per map entry, holding the id and its url under url,
        // and hands it to the editor to replace the matching image placeholders.
        val array = JSONArray()
        for (id in map.keys) {
            val json = JSONObject()
            json.put("", id); json.put("url", map[id])
            array.put(json)
        }
        richEditor.replacePlaceholderImage(array.toString())
    }

    private fun hideSoftInput() { KeyboardHelper.hideKeyboard(this) }
    /**
     * Runs once the editor has been laid out, posted from onCreate.
     */
    private fun notifyEditorReady() { editorHelper?.show() }

    /**
     * While the insert panel is open, a touch closes it and hides the keyboard, and the touch is
     * consumed only if the editor already has focus. With the panel closed, the touch is never
     * consumed here.
     */
    private fun onEditorTouch(view: View, event: MotionEvent): Boolean {
        if (insertPanelShown) {
            hideInsertPanel()
            KeyboardHelper.hideKeyboard(this)
            return richEditor.hasFocus()
        }
        return false
    }

    private fun onDecorationChange(html: String, elements: List<RichEditor.FormatType>) {
        // Each alignment button is checked exactly when its format appears in the reported list.
        alignLeftButton.isChecked = elements.contains(RichEditor.FormatType.JUSTIFYLEFT)
        alignCenterButton.isChecked = elements.contains(RichEditor.FormatType.JUSTIFYCENTER)
        alignRightButton.isChecked = elements.contains(RichEditor.FormatType.JUSTIFYRIGHT)
    }

    private fun onOriginalCheckedChange(buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        // Only checking the box fades the tips in; unchecking leaves them as they are.
        if (isChecked) {
            originalTipsContainer.alpha = 0f
            originalTipsContainer.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(originalTipsContainer, "alpha", 0f, 1f).setDuration(200).start()
        }
    }

    /**
     * JavaScript calls this on paste from a bridge thread, not the main thread, so the insert is
     * posted to messageHandler.
     */
    inner class PasteInterface {
        @JavascriptInterface fun onPaste() {
            val clipboard = HaloApp.getInstance().asApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null clipboard text becomes empty, and then nothing is inserted.
            val text = clipboard.text?.toString() ?: ""
            if (!TextUtils.isEmpty(text)) {
                // Removes the characters matched by the first pattern and every carriage return
                // and newline, then HTML-escapes the text so it goes in as plain text. Example:
                // a<b, a newline and c becomes a&lt;bc.
                val cleaned = TextUtils.htmlEncode(text.replace("[  ]".toRegex(), "").replace("[\r\n]".toRegex(), ""))
                messageHandler.post { richEditor.insertHtml(cleaned) }
            }
        }
    }

    inner class ElementsInterface {
        /**
         * lastElements is set right away on the bridge thread, while the button states change
         * later on the main thread; a quote tag in the string takes precedence.
         */
        @JavascriptInterface fun onElements(elements: String) {
            lastElements = if (elements.contains(QUOTE_TAG)) QUOTE_TAG else if (elements.contains("")) "" else ""
            messageHandler.post {
                boldButton.isChecked = elements.contains(BOLD_TAG)
                italicButton.isChecked = elements.contains(ITALIC_TAG)
                strikeButton.isChecked = elements.contains(STRIKE_TAG)
                underlineButton.isChecked = elements.contains(UNDERLINE_TAG)
                h1Button.isChecked = elements.contains(H1_TAG)
                h2Button.isChecked = elements.contains(H2_TAG)
                h3Button.isChecked = elements.contains(H3_TAG)
                h4Button.isChecked = elements.contains(H4_TAG)
                quoteButton.isChecked = elements.contains(QUOTE_TAG)
            }
        }
    }

    inner class TextCountInterface {
        @JavascriptInterface fun onTextChange(count: Int) {
            // Counts up to 10000 pass through unchanged; above that the value is 10000 minus the
            // count, so 10005 gives -5, and this value is both shown and stored in
            // quoteCount.textCount.
            val actual = if (count > MAX_TEXT_LENGTH) MAX_TEXT_LENGTH - count else count
            textCountView.post { textCountView.text = actual.toString(); viewModel.quoteCount.textCount = actual }
        }
    }

    inner class QuoteCountInterface {
        /**
         * Stores the editor's counts of images, videos, answers, articles and games on the main
         * thread; openMediaPicker and openVideoPicker check the image and video counts against
         * their limits.
         */
        @JavascriptInterface fun onQuoteCountChange(img: Int, video: Int, answer: Int, article: Int, game: Int) {
            textCountView.post {
                val quoteCount = viewModel.quoteCount
                quoteCount.imageCount = img
                quoteCount.videoCount = video
                quoteCount.answerCount = answer
                quoteCount.articleCount = article
                quoteCount.gameCount = game
            }
        }
    }

    /**
     * Video actions that the editor's placeholders trigger from JavaScript.
     */
    inner class VideoInterface {
        @JavascriptInterface fun deleteUploadingVideo(id: String) { viewModel.removeVideo(id) }
        /**
         * Retries an upload by moving the video from uploaded back to pending and starting the
         * next upload; an unknown id is ignored.
         */
        @JavascriptInterface fun reUploadVideo(id: String) {
            val video = viewModel.uploadedVideos.firstOrNull { it.id == id }
            if (video != null) { viewModel.pendingVideos.add(video); viewModel.uploadedVideos.remove(video); viewModel.loadNextVideo() }
        }
        /**
         * Asks for confirmation, and only on confirm removes the placeholder from the editor and
         * the video from the view model, on the UI thread.
         */
        @JavascriptInterface fun showDeleteDialog(id: String) {
            DialogHelper.buildAlertDialog(context = this@BaseRichEditorActivity, title = "", content = "", confirmText = "", cancelText = "",
                confirmClickCallback = { runOnUiThread { richEditor.delPlaceholderVideo(id); viewModel.removeVideo(id) } })
        }
        /**
         * Opens the cover edit screen for url; its clip path comes back under CLIP_REQUEST, and
         * onActivityResult passes it to uploadPosterPicture.
         */
        @JavascriptInterface fun updatePoster(id: String, videoId: String, url: String) {
            viewModel.videoId = id
            viewModel.uploadUrl = videoId
            val entity = VideoEntity(url, 0)
            com.therouter.TheRouter.build("/app/videoCoverEditActivity").withParcelable("key_video_entity", entity).navigation(this@BaseRichEditorActivity, CLIP_REQUEST)
        }
    }

    // ========== Video Upload Callbacks (AnalyticsSink is the view model's upload listener) ==========

    override fun trackWithParams(id: String, url: String, msg: JsonObject) {
        // Called when a video upload finishes. It builds the JSON the editor expects from the
        // poster, url, formatted length and one more field of msg, marked pending. If a field is
        // missing, Gson's get returns null and the call throws; the catch logs it, and the editor
        // is not told.
        try {
            val json = JSONObject()
            json.put("poster", msg.get("poster").getAsString())
            json.put("url", msg.get("url").getAsString())
            json.put("duration", RichEditor.formatDuration(msg.get("length").getAsLong()))
            json.put("", msg.get("").getAsString())
            json.put("status", "pending")
            richEditor.videoUploadFinished(id, url, json.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Upload listener callback that inserts a placeholder for the video id with the given poster.
     */
    override fun trackSimple(id: String, poster: String) {
        richEditor.insertPlaceholderVideo(id, poster)
    }

    /**
     * Forwards the upload progress for the given video id to the editor.
     */
    override fun trackWithAction(id: String, progress: String) {
        richEditor.updateVideoProgress(id, progress)
    }

    /**
     * Marks the video placeholder as failed in the editor.
     */
    override fun trackScreen(id: String) {
        richEditor.videoUploadFailed(id)
    }

    /**
     * Replaces the poster shown on the video placeholder.
     */
    override fun trackTarget(id: String, poster: String) {
        richEditor.changePoster(id, poster)
    }
}
