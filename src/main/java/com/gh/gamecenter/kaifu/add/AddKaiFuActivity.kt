/*
 * Lets the user add opening-server time entries for a game and hands the result back to the
 * caller. onCreate passes the Intent's entity, list and game id to AddKaiFuViewModel, observes b()
 * before building the binding, and binds the layout's model to a(). Row 0 clicks call d() or c()
 * depending on the tapped view, while the time field on later rows opens a bottom date-time picker
 * that writes its choice, in seconds, back to that row. Submitting calls the view model, and the
 * observed list decides between a failure hint and finishing with RESULT_OK.
 */
package com.gh.gamecenter.kaifu.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gh.base.BaseActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ActivityKaifuAddBinding
import com.gh.gamecenter.entity.KaiFuCalendarEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddKaiFuActivity : BaseActivity() {

    /**
     * Half-width of the picker's selectable window around the current moment, so the range spans
     * 120 days in total.
     */
    private val dateRangeMillis: Long = 5184000000 // 60 * 86400 * 1000

    private var binding: ActivityKaifuAddBinding? = null
    private var viewModel: AddKaiFuViewModel? = null

    companion object {
        /**
         * Builds the launch Intent; its three extra keys must match those read in onCreate, where
         * a missing entity or game id fails the non-null casts.
         */
        fun createIntent(context: Context, entity: KaiFuCalendarEntity, kaifuList: ArrayList<KaiFuCalendarEntity>, gameId: String): Intent {
            return Intent(context, AddKaiFuActivity::class.java).apply {
                putExtra("KaiFuCalendarEntity", entity)
                putExtra("gameId", gameId)
                putParcelableArrayListExtra("kaifuList", kaifuList)
            }
        }
    }

    override fun h(): Int = R.layout.activity_kaifu_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b("新增开服")
        viewModel = ViewModelProviders.of(this).get(AddKaiFuViewModel::class.java)
        viewModel?.let {
            it.a(intent.getParcelableExtra("KaiFuCalendarEntity") as KaiFuCalendarEntity,
                    intent.getParcelableArrayListExtra("kaifuList"),
                    intent.getStringExtra("gameId") as String)
        }
        // Registered before the binding and click listeners exist; a null list means the post
        // failed and the screen stays open, while a non-null list is sent back under
        // GAME_DETAIL_ADD_KAIFU_KEY and the activity finishes.
        viewModel?.b()?.let {
            it.observe(this, object : Observer<ArrayList<KaiFuCalendarEntity>> {
                override fun onChanged(t: ArrayList<KaiFuCalendarEntity>?) {
                    if (t == null) {
                        c_(R.string.post_failure_hint)
                    } else {
                        val data = Intent()
                        data.putParcelableArrayListExtra("GAME_DETAIL_ADD_KAIFU_KEY", t)
                        setResult(Activity.RESULT_OK, data)
                        a("提交成功")
                        finish()
                    }

                }

            })
        }
        binding = ActivityKaifuAddBinding.c(h).apply {
            this.model = viewModel?.a()
        }
        // Position arrives as Any and only Int values are handled; on rows after 0, taps on views
        // other than the time field do nothing.
        binding?.setOnItemClickListener { view: View, position: Any ->
            if (position is Int) {
                if (position == 0) {
                    if (view.id == R.id.kaifu_add_name) {
                        viewModel?.d()
                    } else {
                        viewModel?.c()
                    }
                } else {
                    if (view.id == R.id.kaifu_add_time) {
                        // Row times are stored in seconds, matching the factor of 1000 applied in
                        // showDataPicker.
                        showDataPicker(viewModel?.a()!![position as Int].time, object : OnTimeSelectListener {
                            override fun onTimeSelect(date: Date?, v: View?) {
                                // A null date, as sent by the clear span, stores 0, which
                                // showDataPicker later treats as unset; otherwise milliseconds
                                // become seconds, e.g. 12,345,678 ms becomes 12,345.
                                viewModel?.a()!![position as Int].time = if (date == null) 0 else date.time / 1000
                            }
                        })
                    }
                }
            }
        }
        // Passes this activity to the view model; the outcome comes back only through the observer
        // registered above.
        binding?.constituentsSubmitLl?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel?.let {
                    it.a(this@AddKaiFuActivity)
                }
            }

        })
    }

    /**
     * Opens a bottom date-time picker preset to the given time in seconds, or to the current
     * minute when time is 0, limited to now plus or minus dateRangeMillis.
     */
    private fun showDataPicker(time: Long, timeSelectListener: OnTimeSelectListener) {
        val selectedDate = Calendar.getInstance()
        if (time != 0L) {// 输入了时间
            selectedDate.time = Date(time * 1000)
        } else { // 没输入时间先默认今天
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            val date = Date(System.currentTimeMillis())
            // Formatting and reparsing with a minute pattern drops seconds and milliseconds, so
            // the default lands on the start of the current minute.
            selectedDate.time = Date(dateFormat.parse(dateFormat.format(date)).time)
        }

        var startDate = Calendar.getInstance()
        var endDate = Calendar.getInstance()
        startDate.time = Date(System.currentTimeMillis() - dateRangeMillis)
        endDate.time = Date(System.currentTimeMillis() + dateRangeMillis)

        val pvTime = TimePickerBuilder(this, timeSelectListener)
                .setType(booleanArrayOf(true, true, true, true, true, false))//分别对应年月日时分秒
                .b("取消")//取消按钮文字
                .a("确定")//确认按钮文字
                .e(15)
                .c(false)
                .b(false)
                .a(ContextCompat.getColor(this, R.color.theme))
                .b(ContextCompat.getColor(this, R.color.hint))
                .d(Color.WHITE)
                .c(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "") //单位
                .d(false)
                .a(true)
                .f(15)
                .build()
//        获取dialog
        val container = pvTime.dialog
        // The picker is shown only inside this block, so a null dialog means nothing appears.
        container?.let {
            val dialogWindowLayoutParam = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            dialogWindowLayoutParam.leftMargin = 0
            dialogWindowLayoutParam.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = dialogWindowLayoutParam
            val dialogWindow = container.window
            //        设置dialog动画
            dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim)
            //         设置dialog的位置
            dialogWindow?.setGravity(Gravity.BOTTOM)
            val cancelText = container.findViewById<TextView>(R.id.btnCancel)
            // The span covers indices 7 to 8: 取消 takes 0 to 1, five spaces take 2 to 6, then 清空,
            // with 9 as the exclusive end.
            val spannableString = SpannableString("取消     清空")
            // 点击"清空"时以空日期回调
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    timeSelectListener.onTimeSelect(null, null)
                }
            }, 7, 9, 33)
            cancelText.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            cancelText.movementMethod = LinkMovementMethod.getInstance()
            container.show()
        }
    }
}
