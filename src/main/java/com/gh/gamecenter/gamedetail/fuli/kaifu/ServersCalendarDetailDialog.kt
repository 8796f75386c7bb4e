/*
 * Shows a bottom-anchored dialog listing the server openings of one calendar day, and lets the
 * user either add an opening or report wrong ones. onCreate builds a
 * ServersCalendarDetailViewModel from two inputs: the calendar list of the activity-scoped
 * ServersCalendarViewModel, and the year, month, day and remind flag from the arguments.
 * onViewCreated observes that view model's entity and feeds its servers to the list and its date
 * to the header. The bottom link depends on whether the user is an admin. Admins open
 * AddKaiFuActivity. Everyone else gets a second bottom sheet of checkable rows, and sendReport
 * joins the picked rows into one suggestion message.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.databinding.DialogServersCalendearDetailBinding
import com.gh.gamecenter.databinding.LayoutServersCalendarDetailListBinding
import com.gh.gamecenter.entity.CalendarEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.servers.add.AddKaiFuActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import servers.calendar.ServersCalendarDetailReportAdapter
import suggest.SuggestRouter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ServersCalendarDetailDialog : DialogFragment() {

    /**
     * Formats only month and day, so 15 March prints as "03-15" in the header.
     */
    private val dateFormat = SimpleDateFormat("MM-dd", Locale.CHINA)

    /**
     * Scoped to the host activity, so the current user, the game and the full server calendar list
     * come from the instance the calendar screen shares.
     */
    private val calendarViewModel by activityViewModels<ServersCalendarViewModel>()
    private lateinit var viewModel: ServersCalendarDetailViewModel

    private lateinit var detailBinding: DialogServersCalendearDetailBinding
    private lateinit var listBinding: LayoutServersCalendarDetailListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing arguments fall back to 0 or false; these values reach the detail view model only
        // through the factory.
        val year = requireArguments().getInt("calendar_year", 0)
        val month = requireArguments().getInt("calendar_month", 0)
        val day = requireArguments().getInt("calendar_day", 0)
        val isShowRemind = requireArguments().getBoolean("show_remind", false)
        val factory = ServersCalendarDetailViewModel.Factory(
            calendarViewModel.getCalendarList(),
            year,
            month,
            day,
            isShowRemind
        )
        // Must be assigned before onViewCreated, which reads viewModel.enabled and its entity
        // LiveData.
        viewModel =
            ViewModelProviders.of(this, factory).get(ServersCalendarDetailViewModel::class.java)

        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogWindowTransparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(2131952803)
            // Anchors the window to the screen bottom; onViewCreated later widens it to full
            // width.
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogServersCalendearDetailBinding.inflate(inflater, container, false)
        // The content stub is given the list layout and inflated at once, so both bindings are
        // ready before onViewCreated.
        binding.content.setLayoutResource(R.layout.layout_servers_calendar_detail_list)
        listBinding = LayoutServersCalendarDetailListBinding.bind(binding.content.inflate())
        detailBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val meEntity = calendarViewModel.me
        // Only an admin user may add openings; a null user counts as not admin.
        val isKaiFuViewer = meEntity?.isAdmin == true
        listBinding.titleInclude.add.visibility = if (isKaiFuViewer) View.VISIBLE else View.GONE
        // The remind column header follows the view model's enabled flag.
        listBinding.titleInclude.remindTitle.visibility = if (viewModel.enabled) View.VISIBLE else View.GONE

        detailBinding.close.setOnClickListener { onCloseClicked(it) }

        // Assigning flags replaces every existing paint flag with underline only, which is why
        // anti-aliasing is switched back on in the next line.
        detailBinding.feedback.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        detailBinding.feedback.paint.isAntiAlias = true
        // Admins see "新增" (add) and the link opens the add screen; everyone else sees "意见反馈"
        // (feedback) and the link opens the report sheet.
        detailBinding.feedback.text = if (isKaiFuViewer) "新增" else "意见反馈"
        detailBinding.feedback.setOnClickListener { onSubmitClicked(isKaiFuViewer, it) }

        val listAdapter = ServersCalendarDetailAdapter(this, viewModel, calendarViewModel)
        listBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        listBinding.recyclerView.adapter = listAdapter

        // A null entity is skipped, leaving the previous header and list on screen.
        viewModel.getEntityLiveData().observe(viewLifecycleOwner) { entity ->
            if (entity == null) return@observe

            // Calendar months are zero-based, so an entity month of 3 is set as 2 and prints as
            // "03".
            Calendar.getInstance().apply {
                set(entity.year, entity.month - 1, entity.day)
            }.also { calendar ->
                detailBinding.calendarHint.text = dateFormat.format(calendar.time) + "详细开服"
            }

            listAdapter.submitList(entity.servers)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClicked(isKaiFuViewer: Boolean, view: View) {
        // Nothing happens until the entity LiveData holds a value.
        val entity = viewModel.getEntityLiveData().value ?: return
        if (isKaiFuViewer) {
            // Passes the last server calendar, the whole list cast to ArrayList, the game id and a
            // start time in milliseconds, with request code 50. The start time is the first
            // server's time times 1000, so 1700000000 becomes 1700000000000. With no servers, it
            // is midnight of the entity's day.
            startActivityForResult(
                AddKaiFuActivity.factory.createIntent(
                    view.context,
                    calendarViewModel.serverCalendars.value!!.last(),
                    calendarViewModel.serverCalendars.value as ArrayList<ServerCalendarEntity>,
                    calendarViewModel.getGame().id,
                    entity.servers.firstOrNull()?.let { 1000 * it.time }
                        ?: Calendar.getInstance().apply {
                            set(entity.year, entity.month - 1, entity.day, 0, 0, 0)
                        }.timeInMillis
                ), 50
            )
        } else {
            // showReportDialog runs to completion, including all of its requireContext() calls,
            // before this fragment is dismissed.
            showReportDialog(entity)
            dismissAllowingStateLoss()
        }
    }

    private fun showReportDialog(entity: CalendarEntity) {
        val layout =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_servers_calendear_detail_report, null)
        // The sheet content takes the full screen width in pixels and wraps its height.
        val width = resources.displayMetrics.widthPixels
        val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialog = BottomSheetDialog(requireContext(), R.style.DialogWindowTransparent).apply {
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(2131952803)
            }
            setContentView(layout, layoutParams)
        }

        dialog.show()

        val recycler = layout.findViewById<RecyclerView>(R.id.recycler_view)

        // The adapter keeps its own selection state, which sendReport reads back through
        // getSelectedServers.
        val adapter = ServersCalendarDetailReportAdapter(requireContext(), entity.servers)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter

        val submitView = layout.findViewById<TextView>(R.id.submit)
        val closeView = layout.findViewById<View>(R.id.close)

        submitView.setOnClickListener {
            sendReport(adapter, dialog, it)
        }

        closeView.setOnClickListener {
            onCancelClicked(dialog, it)
        }
    }

    /**
     * Builds one message from the picked servers in list order. Each piece is the server's date as
     * yyyy年MM月dd日, then "开服信息有误：", then its note, and pieces are joined by a full-width "；", so
     * two picks give "A；B". The message is sent as a GAME suggestion tagged "service", then the
     * sheet closes.
     */
    private fun sendReport(adapter: ServersCalendarDetailReportAdapter, dialog: BottomSheetDialog, view: View) {
        val message = StringBuilder()
        adapter.getSelectedServers().forEachIndexed { index, serverCalendarEntity ->
            if (index != 0) {
                message.append("；")
            }

            val s = "${serverCalendarEntity.formatTime("yyyy年MM月dd日")}开服信息有误：${serverCalendarEntity.note}"
            message.append(s)
        }

        SuggestRouter.reportSuggest(view.context, SuggestType.GAME, "service", message.toString())
        dialog.dismiss()
    }

    /**
     * Closes only the report sheet; this dialog fragment was already dismissed when the sheet
     * opened.
     */
    private fun onCancelClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }
}
