/*
 * Turns marked-up strings into styled Android text and limits what an EditText accepts. Tag markup
 * of the form <tag>x</tag> is split apart and rebuilt in a SpannableStringBuilder, either as a
 * coloured #x# label or as a label with a rounded background. Wrapper patterns such as {{x}} or
 * ###x### are replaced by their inner text and made clickable through LinkSpan, whose clicks go to
 * a ValueCallback2 such as CopyAction or LinkAction. Length limits come either from a TextWatcher
 * that truncates after a change or from InputFilters that trim the incoming text, where spaces or
 * wide characters can widen the allowance. Several methods call
 * ApplicationDelegate.requireApplication(), so the application must be available when they run.
 */
package app.tracking

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bridge2.Navigator
import core.ApplicationDelegate
import com.gh.gamecenter.R
import com.therouter.TheRouter
import app.ui.widget.ClickThroughMovementMethod
import app.ui.widget.RoundedBackgroundSpan
import app.utils.ClickUtils
import app.utils.DensityUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern
import ui.events.ValueCallback2
import toast.ToastUtils

object TextHelper {

    /**
     * 把<tag>标签转换为带颜色的#标签#文本
     */
    @JvmStatic
    fun colorizeTags(comment: CharSequence, colorId: Int): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        var offset = 0
        // Splitting on the opening marker leaves any text before the first tag in part 0, which is
        // copied unchanged. Each later part is re-prefixed and must match the pattern: a tag with
        // at least one non-space character, followed by at least one character. A part that does
        // not match, such as one ending right at </tag>, is left out entirely. For example,
        // "a<tag>x</tag>b" becomes "a#x#  b " with "#x# " coloured.
        val parts = comment.split("<tag>")
        parts.withIndex().forEach {
            if (it.index == 0) {
                val segment = it.value
                spanBuilder.append(segment)
                offset += segment.length
            } else {
                val segment = "<tag>" + it.value
                val m = Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(segment)
                if (m.find()) {
                    //匹配内容，第一个分组就是要的标签内容
                    var tag = m.group(1)
                    // This is the text after the first closing marker in this part, appended
                    // unstyled after the label.
                    var context = segment.substring(segment.indexOf("</tag>") + "</tag>".length)
                    // Only the final part gets a trailing space.
                    if (it.index == parts.size - 1) {
                        context += " "
                    }
                    tag = "#$tag#  "
                    spanBuilder.append(tag)
                    // The span ends one character before the label's end, so the last of its two
                    // trailing spaces stays uncoloured. For example, with offset 1 and label "#x#
                    // " (length 5), the span covers indexes 1 to 5.
                    spanBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(ApplicationDelegate.requireApplication(), colorId)),
                        offset,
                        offset + tag.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    offset += tag.length
                    spanBuilder.append(context)
                    offset += context.length
                }
            }
        }
        return spanBuilder
    }

    interface ExceedListener {
        fun onLimitExceeded()
    }

    /**
     * 限制EditText可输入文本的长度
     */
    @JvmStatic
    fun limitTextLength(editText: EditText, maxLength: Int, listener: ExceedListener? = null) {
        // The check runs after every edit. Calling setText inside onTextChanged fires the watcher
        // again, but by then the text is at most maxLength, so the nested call does nothing.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (editText.text.toString().length > maxLength) {
                    val truncated = editText.text.toString().substring(0, maxLength)
                    // 新字符串
                    editText.setText(truncated)
                    // 设置新光标所在的位置
                    editText.setSelection(truncated.length)

                    // The optional listener is notified only when ClickUtils.isFastClick for this
                    // view's id and 2000 returns false.
                    if (!ClickUtils.isFastClick(editText.id, 2000)) {
                        listener?.onLimitExceeded()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * 计算字符串中的空格数
     */
    fun countSpaces(text: String): Int {
        // Only the plain space character U+0020 is counted, not tabs, newlines or other
        // whitespace.
        var count = 0
        text.toCharArray().forEach {
            if (it == ' ') {
                count++
            }
        }
        return count
    }

    /**
     * Counts the wide (non-ASCII, such as CJK) characters of the string; widthLengthFilter adds
     * them to its allowance.
     */
    fun countWideChars(text: String): Int = text.count { it.code > 0x7F }

    /**
     * 限制可输入的字符数量
     */
    @JvmStatic
    fun maxLengthFilter(maxLength: Int, msg: String): InputFilter {
        // dvalue is what remains of dest once the replaced range is removed, and svalue is the
        // incoming length. For example, with maxLength 10, dest "abcdefgh" and "xyz" pasted with
        // no selection, dvalue is 8, svalue is 3 and allowCount is 2. The toast is shown and "xy"
        // is returned.
        return InputFilter { source, start, end, dest, dstart, dend ->
            // 删除后的计算
            val dvalue = dest.length - (dend - dstart)
            // 新增后的计算
            val svalue = end - start

            // 允许最大可输入的数量
            val allowCount = maxLength - dvalue

            // The message is shown whenever input is cut short or rejected outright, including
            // when allowCount is zero or less.
            if (allowCount < svalue) {
                ToastUtils.show(msg)
            }

            // 允许输入的数量为0时，返回空字符串
            if (allowCount <= 0) return@InputFilter ""
            // 允许的最大输入数量大于或等于即将输入的数量，返回null，表示允许
            if (allowCount >= svalue) {
                return@InputFilter null
            }
            // Returns the first allowCount characters of the incoming range.
            source.subSequence(start, allowCount + start)
        }
    }

    @JvmStatic
    fun spaceAwareLengthFilter(maxLength: Int, msg: String): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            // 删除后的计算
            val dvalue = dest.length - (dend - dstart)
            // 新增后的计算
            val svalue = end - start

            // 允许最大可输入的数量
            val allowCount = maxLength + countSpaces(source.toString()) + countSpaces(dest.toString()) - dvalue

            if (allowCount < svalue) {
                ToastUtils.show(msg)
            }

            // 允许输入的数量为0时，返回空字符串
            if (allowCount <= 0) return@InputFilter ""
            // 允许的最大输入数量大于或等于即将输入的数量，返回null，表示允许
            if (allowCount >= svalue) {
                return@InputFilter null
            }
            source.subSequence(start, allowCount + start)
        }
    }

    @JvmStatic
    fun widthLengthFilter(maxLength: Int, msg: String): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            // 删除后的计算
            val dvalue = dest.length - (dend - dstart)
            // 新增后的计算
            val svalue = end - start

            // 允许最大可输入的数量
            val allowCount = maxLength + countWideChars(source.toString()) + countWideChars(dest.toString()) - dvalue

            if (allowCount < svalue) {
                ToastUtils.show(msg)
            }

            // 允许输入的数量为0时，返回空字符串
            if (allowCount <= 0) return@InputFilter ""
            // 允许的最大输入数量大于或等于即将输入的数量，返回null，表示允许
            return@InputFilter if (allowCount >= svalue) {
                null
            } else {
                // When trimming, the source's wide-character count is taken off the cut length.
                // For example, with maxLength 3, dest "ab" and "中文xy" pasted, allowCount is 3 + 2
                // + 0 - 2 = 3, which is below 4, so the filter returns subSequence(0, 1), which is
                // "中".
                source.subSequence(start, allowCount + start - countWideChars(source.toString()))
            }
        }

    }

    /**
     * The span keeps the Ref rather than a String, so it reads the replacement text when clicked.
     * applyClickableLinks attaches a span only after the Ref holds a non-null value.
     */
    class LinkSpan(
        private val context: Context,
        private val colorId: Int,
        private val action: ValueCallback2<String>?,
        private val holder: Ref.ObjectRef<String?>
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // With a null action, a click does nothing.
            action?.onValue(holder.element!!)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The link takes the resource colour and loses the default underline.
            ds.color = ContextCompat.getColor(context, colorId)
            ds.isUnderlineText = false
        }
    }

    /**
     * 通用链接处理
     */
    @JvmStatic
    @JvmOverloads
    fun buildWrappedText(
        context: Context,
        text: CharSequence,
        wrapper: String = "\\{\\{(.+?)\\}\\}|###(.+?)###",
        colorId: Int = R.color.theme_font,
        action: ValueCallback2<String>? = null
    ): SpannableStringBuilder {
        // applyClickableLinks edits the builder in place, so the input is first copied into a new
        // SpannableStringBuilder. The default wrapper matches {{x}} in group 1 or ###x### in group
        // 2, non-greedily.
        val ssb = SpannableStringBuilder(text)
        return applyClickableLinks(context, ssb, wrapper, colorId, action)
    }

    /**
     * 为TextView设置特殊文本，wrapper包围的文字显示为可点击的链接
     */
    @JvmStatic
    fun setWrappedText(
        view: TextView, text: CharSequence,
        wrapper: String = "\\{\\{(.+?)\\}\\}|###(.+?)###",
        colorId: Int,
        action: ValueCallback2<String>? = null
    ) {
        val context = view.context
        val ssb = buildWrappedText(context, text, wrapper = wrapper, colorId = colorId, action = action)
        view.text = ssb
        // ClickableSpans only receive taps when the TextView has a movement method that dispatches
        // them. The transparent highlight colour hides the selection tint on press.
        view.movementMethod = ClickThroughMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    /**
     * TextView设置链接跳转文本
     */
    @JvmStatic
    @JvmOverloads
    fun setWrappedTextOrEmpty(
        view: TextView, text: String?,
        wrapper: String = "\\{\\{(.+?)\\}\\}|###(.+?)###",
        action: ValueCallback2<String>? = null
    ) {
        // A null text is shown as empty. Both branches use the theme_font colour.
        if (text == null) {
            setWrappedText(view, "", wrapper = wrapper, colorId = R.color.theme_font, action = action)
        } else {
            setWrappedText(view, text, wrapper = wrapper, colorId = R.color.theme_font, action = action)
        }
    }

    class CopyAction : ValueCallback2<String> {

        override fun onValue(arg: String) {
            val context = ApplicationDelegate.requireApplication()
            // Puts the value on the clipboard, then shows a toast that includes it.
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.text = arg
            ToastUtils.show(context, "已复制：$arg")
        }
    }

    class LinkAction(private val context: Context, private val source: String? = null) : ValueCallback2<String> {

        companion object {
            // http/https开头的视为链接
            const val URL_PATTERN = """(?:http|https)://.+"""
        }

        override fun onValue(arg: String) {
            // 如果命中链接，则意味着是http或https链接
            if (Pattern.compile(URL_PATTERN).matcher(arg).lookingAt()) {
                TheRouter.get(Navigator::class.java)?.navigateToWebView(context, arg, source)
            }
            // 否则仅做复制
            else {
                CopyAction().onValue(arg)
            }
        }
    }

    /**
     * 通用的链接扫描，把wrapper匹配到的文本替换为第一个非空分组，并设置为可点击的链接
     *
     * @param ssb            基本文本
     * @param colorId        文字颜色
     */
    fun applyClickableLinks(
        context: Context,
        ssb: SpannableStringBuilder,
        wrapper: String = "\\{\\{(.+?)\\}\\}|###(.+?)###",
        colorId: Int = R.color.theme_font,
        action: ValueCallback2<String>? = null
    ): SpannableStringBuilder {
        // When the text contains at least one match, a space is appended before any replacement
        // takes place.
        if (Pattern.compile(wrapper, Pattern.DOTALL).matcher(ssb).find()) {
            ssb.append(" ")
        }
        val m = Pattern.compile(wrapper, Pattern.DOTALL).matcher(ssb)
        // 增量
        var incremental = 0
        while (m.find()) {
            val group = m.group()
            // 准备替换的字符串
            val holder = Ref.ObjectRef<String?>()
            // 从group 1开始，取第一个非空的分组
            for (i in 0 until m.groupCount()) {
                holder.element = m.group(i + 1)
                if (holder.element != null) break
            }

            // 既定的监听器和替换字符串
            if (holder.element != null) {
                // 原始字符串
                val sourceLength = group.length
                // 替换后字符串
                val replacedLength = holder.element!!.length

                // 计算修正值
                val start = m.start() + incremental
                // 替换字符串
                ssb.replace(start, start + sourceLength, holder.element!!)
                // 累加差量
                incremental += (replacedLength - sourceLength)
                // 设置span
                ssb.setSpan(LinkSpan(context, colorId, action, holder), start, start + replacedLength, 0)
            }
        }
        return ssb
    }

    /**
     * 标签的背景样式，isHit时带描边和圆角
     */
    fun createTagStyle(isHit: Boolean, tagColor: String, tagTextColor: String): RoundedBackgroundSpan {
        // A hit passes a stroke of 1dp and a second value of 10dp, converted with the application
        // context. Otherwise the six-argument constructor is used with 0, 0, 12 and null.
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse.
        return if (isHit) {
            val strokeWidth = DensityUtils.dpToPx(1f)
            RoundedBackgroundSpan(
                Color.parseColor(tagColor),
                Color.parseColor(tagTextColor),
                strokeWidth, DensityUtils.dpToPxWithContext(ApplicationDelegate.requireApplication(), 10f)
            )
        } else {
            RoundedBackgroundSpan(Color.parseColor(tagColor), Color.parseColor(tagTextColor), 0, 0, 12, null)
        }
    }

    /**
     * 把<tag>标签转换为带背景样式的标签文本
     */
    fun styleTags(comment: CharSequence,  isHit: Boolean = false, tagColor: String = "#FA8E00", tagTextColor: String = "#FA8E00"): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        var offset = 0
        // Uses the same split-and-match steps as colorizeTags, and unmatched parts are dropped the
        // same way.
        val parts = comment.split("<tag>")
        parts.withIndex().forEach {
            if (it.index == 0) {
                val segment = it.value
                spanBuilder.append(segment)
                offset += segment.length
            } else {
                val segment = "<tag>" + it.value
                val m = Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(segment)
                if (m.find()) {
                    //匹配内容，第一个分组就是要的标签内容
                    val tag = m.group(1)
                    var context = segment.substring(segment.indexOf("</tag>") + "</tag>".length)
                    if (it.index == parts.size - 1) {
                        context += " "
                    }
                    // The tag is padded with two spaces before and three after. For "ab" this
                    // gives a length of 7, and both spans cover the first 6 characters.
                    val realtag = "  $tag   "
                    spanBuilder.append(realtag)
                    spanBuilder.setSpan(RelativeSizeSpan(0.8f), offset, offset + realtag.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // createTagStyle is called once per tag because attaching the same span object
                    // again would move it rather than add a second copy.
                    spanBuilder.setSpan(createTagStyle(isHit, tagColor, tagTextColor), offset, offset + realtag.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    offset += realtag.length
                    spanBuilder.append(context)
                    offset += context.length
                }
            }
        }
        return spanBuilder
    }
}
