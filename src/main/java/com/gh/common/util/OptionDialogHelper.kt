/*
 * Builds a plain vertical list dialog at run time, with one text row for each string in typeList
 * and no layout resource. A tap on a row passes that row's text to the callback and then dismisses
 * the dialog. Each row is 90% of the screen width, so the dialog is sized by its rows.
 */
package com.gh.common.util

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gh.gamecenter.R

object OptionDialogHelper {
    fun showOptionDialog(context: Context, typeList: List<String>, callback: (type: String) -> Unit) {
        val dialog = Dialog(context)
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setBackgroundColor(0xffffffff.toInt())
        val dp12 = DisplayUtils.dip2px(context, 12f)
        linearLayout.setPadding(0, dp12, 0, dp12)
        for (type in typeList) {
            val text = TextView(context)
            text.text = type
            text.textSize = 17f
            text.setTextColor(ContextCompat.getColor(context, R.color.text_important))
            text.setBackgroundResource(R.drawable.dialog_list_selector)
            // The width is an integer fraction of the screen width in pixels. For example, a 1080
            // px screen gives rows 1080 * 9 / 10 = 972 px wide.
            text.layoutParams = LinearLayout.LayoutParams(context.resources.displayMetrics.widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
            val dp20 = DisplayUtils.dip2px(context, 20f)
            text.setPadding(dp20, dp12, 0, dp12)
            linearLayout.addView(text)
            text.setOnClickListener {
                // 回传所选项并关闭弹窗
                callback(text.text.toString())
                dialog.dismiss()
            }
        }
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been set. Moving this call below the next line would
        // throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // 去掉标题栏
        dialog.setContentView(linearLayout)
        dialog.show()
    }
}
