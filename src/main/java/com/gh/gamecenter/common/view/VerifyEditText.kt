/*
 * Shows a row of character boxes that mirror the text typed into one hidden, 1x1 EditText, for
 * entering a short code. The EditText holds the real text. A TextWatcher copies each inserted
 * character into the box at its position and blanks a box on deletion. It also moves the focus
 * background to the box that takes the next character. On every change a listener gets the full
 * string, and a completion listener fires once its length equals the box count. Box count, sizes,
 * colours and backgrounds are read once from XML attributes in the constructor; setBoxStyle, clear
 * and setDefaultContent re-apply box state afterwards.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gh.gamecenter.R

class VerifyEditText : LinearLayout {

    companion object {
        const val DEFAULT_COUNT: Int = 4
        /**
         * The width and margin defaults are raw pixels, because getDimension returns pixels and
         * the results go straight into LayoutParams.
         */
        const val DEFAULT_BOX_WIDTH: Int = 100
        const val DEFAULT_BOX_MARGIN: Int = 50
        const val DEFAULT_TEXT_SIZE: Int = 14
        /**
         * Milliseconds a newly typed character stays visible before it is masked, when
         * revealLastDigit is on.
         */
        const val DEFAULT_HIDE_DELAY = 200
    }

    private var editText: EditText? = null

    /**
     * Boxes in left-to-right order; box i shows character i of the EditText text. After
     * construction its size equals boxCount.
     */
    private val textViews: MutableList<TextView> = ArrayList()
    private var normalDrawable: Drawable? = null
    private var focusDrawable: Drawable? = null
    private var textColor: Int = 0

    private var changeListener: OnChangeListener? = null
    private var completeListener: OnCompleteListener? = null

    /**
     * Empty or missing EditText text yields "" rather than null.
     */
    val content: String
        get() {
            val text = editText?.text
            return if (TextUtils.isEmpty(text)) "" else text.toString()
        }
    /**
     * Kept for showSoftKeyboard, which looks up the input method service through it.
     */
    private var context: Context? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        this.context = context
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyEditText)
        normalDrawable = typedArray.getDrawable(R.styleable.VerifyEditText_boxNormalBackground)
        focusDrawable = typedArray.getDrawable(R.styleable.VerifyEditText_boxFocusBackground)
        textColor = typedArray.getColor(R.styleable.VerifyEditText_textColor,
                ContextCompat.getColor(context, R.color.text_primary))

        var boxCount = typedArray.getInt(R.styleable.VerifyEditText_boxCount, DEFAULT_COUNT)
        val inputType = typedArray.getInt(R.styleable.VerifyEditText_inputType, InputType.TYPE_CLASS_NUMBER)
        val revealLastDigitDelay = typedArray.getInt(R.styleable.VerifyEditText_revealLastDigitDelay, DEFAULT_HIDE_DELAY)
        val width = typedArray.getDimension(R.styleable.VerifyEditText_boxWidth, DEFAULT_BOX_WIDTH.toFloat()).toInt()
        val height = typedArray.getDimension(R.styleable.VerifyEditText_boxHeight, 0f).toInt()
        val margin = typedArray.getDimension(R.styleable.VerifyEditText_boxMargin, DEFAULT_BOX_MARGIN.toFloat()).toInt()
        // setTextSize(float) takes sp, so the pixel dimension is converted back to sp. With
        // scaledDensity 3, the 14sp default becomes (14*3+0.5)=42px and then (42/3+0.5)=14sp.
        val fontSize = pxToSp(context, typedArray.getDimension(R.styleable.VerifyEditText_textSize,
                spToPx(context, DEFAULT_TEXT_SIZE.toFloat()).toFloat()).toFloat()).toFloat()
        val revealLastDigit = typedArray.getBoolean(R.styleable.VerifyEditText_revealLastDigit, false)

        typedArray.recycle()

        // At least two boxes are built. boxCount also caps the EditText length below, so the
        // watcher's start index stays inside textViews.
        if (boxCount < 2) boxCount = 2

        editText = EditText(context)
        editText?.inputType = inputType
        // A 1x1 size keeps the EditText practically invisible while it can still take focus and
        // keyboard input.
        editText?.layoutParams = LayoutParams(1, 1)
        editText?.isCursorVisible = false
        editText?.background = null
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(boxCount))
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            fun maskView(textView: TextView) {
                textView.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // start is where the edit begins. When setText replaces the whole text, start is
                // 0, so box 0 receives the whole string; setDefaultContent then rewrites every box
                // one character each.
                val currentView = textViews[start]

                // One inserted character moves the focus background to the following box. With 4
                // boxes, typing the third character (start 2) highlights box 3.
                if (count == 1) {
                    if (start < boxCount - 1) {
                        setBoxBackground(textViews[start + 1], focusDrawable)
                    }
                }

                // On deletion the emptied box becomes focused and the box after it returns to
                // normal. Deleting the third character focuses box 2 and un-highlights box 3.
                if (count == 0) {
                    if (start < boxCount - 1) {
                        setBoxBackground(textViews[start + 1], normalDrawable)
                    }
                    setBoxBackground(currentView, focusDrawable)
                } else {
                    setBoxBackground(currentView, normalDrawable)
                }

                // before == 0 means an insertion, so the box shows the text from start onward. For
                // a single keystroke that is one character.
                if (before == 0) {
                    currentView.text = s.subSequence(start, s.length)
                    // The character is shown in clear text first and masked with the password
                    // transformation after the delay.
                    if (revealLastDigit) {
                        currentView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        currentView.postDelayed({ maskView(currentView) }, revealLastDigitDelay.toLong())
                    }
                } else {
                    currentView.text = ""
                }

                changeListener?.onChange(s.toString())
                // The LengthFilter keeps the text from growing past textViews.size, so completion
                // fires exactly when every box is filled.
                if (completeListener != null && s.length == textViews.size) {
                    completeListener?.onComplete(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        addView(editText)

        // Tapping anywhere on the row focuses the hidden EditText and raises the keyboard, because
        // the boxes themselves accept no input.
        setOnClickListener {
            editText?.requestFocus()
            showSoftKeyboard()
        }

        for (index in 0 until boxCount) {
            val textView = TextView(context)
            textView.setTextSize(fontSize)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(textColor)
            val layoutParams = LayoutParams(width, if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height)
            // Only the first box gets a -1 left margin; every later box is spaced by margin
            // pixels.
            layoutParams.leftMargin = if (index == 0) -1 else margin
            textView.layoutParams = layoutParams
            setBoxBackground(textView, if (index == 0) focusDrawable else normalDrawable)
            addView(textView)
            textViews.add(textView)
        }
    }

    /**
     * If the text is already full when the listener is set, the listener is called at once.
     */
    fun setOnCompleteListener(listener: OnCompleteListener?) {
        this.completeListener = listener
        val text = editText?.text
        if (!TextUtils.isEmpty(text) && text.toString().length == textViews.size) {
            completeListener?.onComplete(text.toString())
        }
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        changeListener = listener
        // The new listener is called immediately with the current text.
        changeListener?.onChange(editText?.text.toString())
    }

    /**
     * setText("") runs the watcher's deletion path; the loop below then resets every box, with the
     * focus background on the first box.
     */
    fun clear() {
        editText?.setText("")
        var index = 0
        val len = textViews.size
        while (index < len) {
            val textView = textViews[index]
            textView.text = ""
            setBoxBackground(textView, if (index == 0) focusDrawable else normalDrawable)
            ++index
        }
    }

    /**
     * Adding 0.5 before truncation rounds a positive result to the nearest integer.
     */
    fun spToPx(context: Context, sp: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (sp * scale + 0.5f).toInt()
    }

    fun pxToSp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * A null drawable leaves the current background in place rather than clearing it.
     */
    private fun setBoxBackground(view: TextView, drawable: Drawable?) {
        if (drawable != null) {
            view.background = drawable
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Shows the keyboard 500 ms after attachment, posted on the EditText.
        editText?.postDelayed({ this@VerifyEditText.showSoftKeyboard() }, 500)
    }

    /**
     * @param normalDrawable 普通样式
     * @param focusDrawable  获取焦点的样式
     * @param textColor      文字颜色
     */
    fun setBoxStyle(normalDrawable: Drawable?, focusDrawable: Drawable?, textColor: Int) {
        // The first empty box gets the focus background and every other box gets the normal one.
        // Boxes holding "1","2","","" give focus to box 2 only.
        this.normalDrawable = normalDrawable
        this.focusDrawable = focusDrawable
        this.textColor = textColor
        var removeFocus = false
        var index = 0
        val len = textViews.size
        while (index < len) {
            val textView = textViews[index]
            val text = textView.text
            if (!(text == null || text.isEmpty()) || removeFocus) {
                setBoxBackground(textView, this.normalDrawable)
            } else {
                setBoxBackground(textView, this.focusDrawable)
                removeFocus = true
            }
            textView.setTextColor(this.textColor)
            ++index
        }
    }

    /**
     * 显示键盘
     */
    private fun showSoftKeyboard() {
        // Uses the stored context and forces the keyboard to show for the hidden EditText.
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    interface OnChangeListener {
        fun onChange(content: String)
    }

    interface OnCompleteListener {
        fun onComplete(content: String)
    }

    /**
     * The completion listener is detached while setText runs, so only the single call at the end
     * can fire it. The change listener is not detached.
     */
    fun setDefaultContent(content: String) {
        val listener = completeListener
        completeListener = null
        editText?.setText(content)
        completeListener = listener
        editText?.requestFocus()

        // The boxes take their characters from content, not from the filtered EditText text. With
        // 4 boxes, "123456" fills "1","2","3","4", the LengthFilter leaves "1234" in the EditText,
        // and onComplete receives "1234".
        val chars = content.toCharArray()

        // 最大为VerifyEditText长度
        val size = chars.size.coerceAtMost(textViews.size)

        for (i in 0 until size) {
            val text = chars[i].toString()
            val currentView = textViews[i]
            currentView.text = text
            setBoxBackground(currentView, normalDrawable)
        }
        // When content is shorter than the box count, the first unfilled box gets the focus
        // background.
        if (size < textViews.size) {
            setBoxBackground(textViews[size], focusDrawable)
        }

        // 回调
        if (completeListener != null && size == textViews.size) {
            completeListener?.onComplete(content.substring(0, size))
        }
    }
}
