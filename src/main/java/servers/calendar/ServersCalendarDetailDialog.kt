/*
 * Shows one calendar day's server openings in a bottom-anchored dialog, and lets the user either
 * add an opening or report wrong entries. The fragment builds a CalendarEntityViewModel from three
 * inputs: the activity-scoped CalendarViewModel's calendar list, and the year, month, day and
 * remind flag read from its arguments. It then observes that model's matched entity to set the
 * date heading and fill ServerCalendarAdapter. The feedback link depends on whether the current
 * user may add openings. If so, it launches AddKaiFuActivity. If not, it opens a second bottom
 * sheet whose ServersCalendarDetailReportAdapter collects the rows to report.
 */
package servers.calendar

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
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
import com.gh.gamecenter.gamedetail.fuli.kaifu.CalendarViewModel
import com.gh.gamecenter.servers.add.AddKaiFuActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import suggest.SuggestRouter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ServersCalendarDetailDialog : DialogFragment() {

    /**
     * Set in onCreate, before any view exists, because onViewCreated, the adapter and the observer
     * all read it.
     */
    private lateinit var viewModel: CalendarEntityViewModel

    private val kaifuViewModel by activityViewModels<CalendarViewModel>()

    private lateinit var detailViewBinding: DialogServersCalendearDetailBinding

    private lateinit var listViewBinding: LayoutServersCalendarDetailListBinding

    private val dateFormat = SimpleDateFormat("MM-dd", Locale.CHINA)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.community_publication_animation)
        dialog.window?.setGravity(Gravity.BOTTOM)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // requireArguments throws if the fragment has no argument bundle, while missing keys fall
        // back to 0 or false. The factory is handed the activity model's calendarList reference as
        // it stands.
        viewModel = ViewModelProviders.of(this, CalendarEntityViewModel.Factory(
            kaifuViewModel.calendarList,
            requireArguments().getInt("calendar_year", 0),
            requireArguments().getInt("calendar_month", 0),
            requireArguments().getInt("calendar_day", 0),
            requireArguments().getBoolean("show_remind", false)
        )).get(CalendarEntityViewModel::class.java)

        super.onCreate(savedInstanceState)
        // The style is set here because onCreateDialog, which runs after onCreate, is where it is
        // applied to the new dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogWindowTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogServersCalendearDetailBinding.inflate(inflater, container, false)

        // The content placeholder is inflated at once with the list layout, so listViewBinding is
        // ready before onViewCreated uses it.
        binding.content.setLayoutResource(R.layout.layout_servers_calendar_detail_list)
        listViewBinding = LayoutServersCalendarDetailListBinding.bind(binding.content.inflate())

        detailViewBinding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied after the dialog window exists: full screen width, height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A null meEntity counts as not allowed to add, so the add button is hidden and the link
        // reads as feedback.
        val canAdd = kaifuViewModel.meEntity?.canAddKaiFu == true
        listViewBinding.titleInclude.addButton.isVisible = canAdd
        listViewBinding.titleInclude.hintText.visibility =
            if (viewModel.isEnabled) View.VISIBLE else View.GONE

        detailViewBinding.close.setOnClickListener {
            dismiss()
        }
        detailViewBinding.feedback.paint.run {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        detailViewBinding.feedback.text = if (canAdd) "新增" else "意见反馈"
        detailViewBinding.feedback.setOnClickListener {
            // Taps do nothing until the matched entity has been delivered.
            val entity = viewModel.matchedEntity.value ?: return@setOnClickListener
            if (canAdd) {
                // Both lines need kaifuListLiveData to already hold a non-empty ArrayList. The
                // last opening in it is passed along with the whole list.
                val finallyKaiFu = kaifuViewModel.kaifuListLiveData.value!!.last()
                val finallyKaiFuList = kaifuViewModel.kaifuListLiveData.value as ArrayList<ServerCalendarEntity>
                val isNormalModeGame = kaifuViewModel.game.isNormalModeGame
                // server time is in seconds; a day without servers gives its own start
                val time = entity.servers.firstOrNull()?.let { 1000L * it.time }
                    ?: Calendar.getInstance().apply {
                        set(entity.year, entity.month - 1, entity.day, 0, 0, 0)
                    }.timeInMillis
                // The activity is started for a result with request code 50, and this dialog stays
                // open meanwhile.
                startActivityForResult(
                    AddKaiFuActivity.IntentFactory.createIntent(
                        it.context,
                        finallyKaiFu,
                        finallyKaiFuList,
                        isNormalModeGame,
                        time
                    ),
                    50
                )
            } else {
                // The report sheet is a separate BottomSheetDialog, so dismissing this dialog
                // afterwards leaves the sheet on screen.
                showReportDialog(entity)
                dismiss()
            }
        }

        val adapter =
            ServerCalendarAdapter(this, viewModel, kaifuViewModel)
        listViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        listViewBinding.recyclerView.adapter = adapter

        // Null values are skipped. For month 3 and day 5, the Calendar gets month index 2, and the
        // heading starts with "03-05".
        viewModel.matchedEntity.observe(viewLifecycleOwner) {
            it?.run {
                // Only the date fields are set, so the current time of day remains, but the
                // "MM-dd" format ignores it.
                val targetTimestamp = Calendar.getInstance().let { calendar ->
                    calendar.set(year, month - 1, day)

                    calendar.time
                }

                detailViewBinding.calendarHint.text = dateFormat.format(targetTimestamp) + "详细开服"

                adapter.submitList(it.servers)
            }
        }
    }

    /**
     * Builds a screen-wide bottom sheet that lists the entity's servers as checkable rows. On
     * submit, each selected server becomes one dated sentence, the sentences are joined with a
     * full-width semicolon, and the text is sent through SuggestRouter as a game suggestion tagged
     * "service".
     */
    fun showReportDialog(entity: CalendarEntity) {
        val reportDialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_servers_calendear_detail_report, null)

        val params =
            ViewGroup.LayoutParams(resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)

        val reportDialog = BottomSheetDialog(requireContext(), R.style.DialogWindowTransparent)
        reportDialog.window?.run {
            setGravity(Gravity.BOTTOM)
            val animRes = R.style.community_publication_animation
            setWindowAnimations(animRes)
        }
        reportDialog.setContentView(reportDialogView, params)
        reportDialog.show()

        // The views can be looked up after show() because the layout was inflated before the sheet
        // was built.
        val recyclerView = reportDialogView.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = ServersCalendarDetailReportAdapter(requireContext(), entity.servers)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        reportDialogView.findViewById<TextView>(R.id.submit).setOnClickListener {
            // With no row selected, an empty string is still reported and the sheet closes.
            val suggestion = StringBuilder()
            adapter.getSelectedServers().forEachIndexed { index, serversCalendarEntity ->
                if (index != 0) suggestion.append("；")
                suggestion.append("${serversCalendarEntity.formatTime("yyyy年MM月dd日")}开服信息有误：${serversCalendarEntity.note}")
            }
            SuggestRouter.reportSuggest(it.context, SuggestType.GAME, "service", suggestion.toString())
            reportDialog.dismiss()
        }
        reportDialogView.findViewById<View>(R.id.close).setOnClickListener {
            reportDialog.dismiss()
        }
    }

}
