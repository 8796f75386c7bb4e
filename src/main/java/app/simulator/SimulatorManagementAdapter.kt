/*
 * Lists simulators in a RecyclerView and lets the user install, update or uninstall them, either
 * one at a time or by checking several in a multi-select mode. Each bind reads the package's
 * install state and file hash to choose the row's button text, colour and click action. In single
 * mode a tap on an installed row opens an uninstall confirmation and highlights that row through
 * popupOpen and selectedPosition. In multi-select mode the rows show check icons, and a bottom
 * PopupWindow holds an uninstall button that acts on every checked row. checkedStates runs
 * parallel to items by position, so submitList must rebuild it for each new list.
 */
package app.simulator

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.SimulatorItemBinding
import com.gh.gamecenter.feature.entity.SimulatorEntity
import app.analytics.EventLogUtils
import app.emulator.GameLaunchManager
import app.analytics.InstallHelper
import app.analytics.PackageUtils
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.DialogHelper
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import app.utils.ToastUtils2

/**
 * Shared mode state: setSelectMode, togglePopup, hidePopup and the dialog callbacks all change
 * these fields, and every rebind reads them.
 */
class SimulatorManagementAdapter(context: Context, fragment: SimulatorManagementFragment) :
    BaseListAdapter<SimulatorEntity>(context) {

    /**
     * True while multi-select is on; only setSelectMode changes it.
     */
    private var selectMode = false

    /**
     * In single mode, marks that a row is highlighted; together with selectedPosition it sets the
     * row background.
     */
    private var popupOpen = false

    /**
     * Created lazily by togglePopup and reused after that; dismissPopup sets it back to null, so
     * the next toggle inflates a new one.
     */
    private var popupWindow: PopupWindow? = null

    var fragment = fragment

    /**
     * -1 means no row is highlighted; in single mode uninstallChecked uninstalls the item at this
     * index.
     */
    private var selectedPosition = -1

    // 是否选中了该模拟器
    private val checkedStates = arrayListOf<Boolean>()

    /**
     * The install and hash checks run on every bind, so a row shows a package change only after it
     * is bound again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SimulatorViewHolder)?.apply {
            val data = items[position]
            val context = mContext
            val simulatorInstall = PackageUtils.isPackageInstalled(context, data.apk?.packageNameText)
            binding.apply {
                simulatorInstallBtn.apply {
                    simulatorName.text = data.name
                    var needUpdate = false
                    if (simulatorInstall) {
                        // needUpdate is computed only when the package is installed; an
                        // uninstalled row always shows "安装".
                        needUpdate = PackageUtils.isFileHashChanged(data.apk?.packageNameText,
                            data.apk?.md5Value)

                        text = if (needUpdate) "更新" else "卸载"
                        setTextColor(
                            getColorWithContext(
                                if (needUpdate) R.color.primary_theme else R.color.text_tertiary,
                                mContext
                            )
                        )
                    } else {
                        text = "安装"
                        setTextColor(getColorWithContext(R.color.primary_theme, mContext))
                    }
                    // The listener captures simulatorInstall and needUpdate as they were at bind
                    // time, not at click time.
                    setOnClickListener {
                        EventLogUtils.INSTANCE.logSimulatorTypeEvent(text.toString(), data.type)
                        if (simulatorInstall) {
                            if (needUpdate) {
                                GameLaunchManager.instance.launch(it.context, data,
                                        GameLaunchManager.LaunchSource.SIMULATOR_MANAGE)
                            } else {
                                // An installed, current package forwards its button tap to the row
                                // click, so it opens the uninstall dialog only outside select
                                // mode.
                                holder.itemView.performClick()
                            }
                        } else {
                            GameLaunchManager.instance.launch(mContext, data, GameLaunchManager.LaunchSource.SIMULATOR_MANAGE)
                        }
                    }
                }

                selectIv.apply {
                    setViewGoneOrVisible(!selectMode)
                    // An uninstalled row is forced to unchecked, so uninstallChecked can never
                    // reach a package that is not installed.
                    setImageResource(if (checkedStates[position] && simulatorInstall) R.drawable.ic_simulator_selected else if (!checkedStates[position] && simulatorInstall) R.drawable.ic_simulator_unselect else {
                        //未安装的模拟器不可选中，重置为false
                        checkedStates[position] = false
                        R.drawable.ic_simulator_unable
                    })
                    // 已安装时，可点击多选按钮，选中或者取消
                    setOnClickListener {
                        if (simulatorInstall) {
                            // The icon is flipped before the state, and no notify follows, so only
                            // this view changes in place.
                            setImageResource(if (checkedStates[position]) R.drawable.ic_simulator_unselect else R.drawable.ic_simulator_selected)
                            checkedStates[position] = !checkedStates[position]
                        }
                    }
                }

                // For example, if popupOpen is true and selectedPosition is 3, row 3 gets the
                // light highlight and every other row gets the surface colour.
                if (popupOpen && position == selectedPosition ) {
                    container.setBackgroundColor(getColorWithContext(R.color.bg_F6FBFF, mContext))
                } else {
                    container.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
                }
            }
            // 单选模式
            holder.itemView.setOnClickListener {
                if (simulatorInstall && !selectMode) {
                    showUninstallDialog(position)
                }
            }
        }
    }

    /**
     * Fills checkedStates with one false per item, so checks never carry over to a new list and
     * indices match items. A null list leaves it empty.
     */
    override fun submitList(list: List<SimulatorEntity>?) {
        checkedStates.clear()
        list?.forEach { _ ->
            checkedStates.add(false)
        }
        super.submitList(list)
    }

    /**
     *
     * @param force: 是否强制隐藏
     */
    fun hidePopup(force: Boolean = false) {
        // While select mode is on, only a forced call closes the popup.
        if (!force && selectMode) {
            return
        }
        popupOpen = false
        popupWindow?.apply {
            if (isShowing) {
                popupOpen = false
                dismiss()
            }
        }

        // Rebinds the row that was highlighted so its background goes back to normal;
        // selectedPosition itself keeps its value.
        selectedPosition.apply {
            if (this != -1) {
                notifyItemChanged(selectedPosition)
            }
        }
    }

    inner class SimulatorViewHolder(val binding: SimulatorItemBinding) : ItemViewHolder<Any>(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimulatorViewHolder {
        return SimulatorViewHolder(SimulatorItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }

    /**
     * Does nothing unless the window is showing. In select mode it goes back to select mode and
     * keeps the checks (selectedState is true). Otherwise togglePopup runs while the window is
     * null.
     */
    fun dismissPopup() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            popupWindow = null
            if (selectMode) {
                //多选模式下关闭弹窗后，要回到多选模式
                setSelectMode(true, true)
            } else {
                togglePopup(selectedPosition)
            }
        }
    }

    /**
     * Confirm calls uninstallChecked, which in single mode reads selectedPosition, and that value
     * is set at the end of this method. Cancel clears the highlight and rebinds the row.
     */
    fun showUninstallDialog(position: Int = -1) {
        val data = items[position]
        EventLogUtils.INSTANCE.logSimulatorUninstallPopShow(data.type)
        DialogHelper.buildAlertDialog(
            context = mContext,
            title = "提示",
            content = "卸载模拟器可能会导致对应游戏的本地存档数据丢失，请确认后操作",
            cancelText = "再等等",
            confirmText = "卸载",
            cancelClickCallback = {
                EventLogUtils.INSTANCE.logSimulatorButtonEvent("再等等")
                popupOpen = false
                selectedPosition = -1
                notifyItemChanged(position)
            },
            confirmClickCallback = {
                uninstallChecked()
                EventLogUtils.INSTANCE.logSimulatorButtonEvent("卸载")
            },
            config = DialogHelper.DialogConfig(
                titleCentered = true,
                contentCentered = true
            ),
            listener = { binding ->
                binding.cancelButton.setTextColor(getColorWithContext(R.color.secondary_red, mContext))
                binding.confirmButton.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
                binding.contentText.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
            }
        )

        //设置为非多选模式时，不用展示卸载按钮，展示样式和点击事件一致
        if (!selectMode) {
            // Outside select mode, the highlight is set the same way a tap on the popup would set
            // it.
            popupOpen = true
        }

        if (!selectMode) {
            if (popupOpen) selectedPosition = position
            if (selectedPosition != -1) notifyItemChanged(selectedPosition)
        }
    }

    /**
     * 显示或隐藏底部卸载弹窗
     * @param position 非多选模式下高亮的位置
     */
    fun togglePopup(position: Int = -1) {
        // There are three paths: if the window is showing it is dismissed; if it exists but is
        // hidden it is shown again; if there is none, one is inflated, shown at the bottom of the
        // activity, and given its button listener.
        if (popupWindow?.isShowing == true) {
            //设置为非多选模式时，不用展示卸载按钮，展示样式和点击事件一致
            if (!selectMode) {
                popupOpen = false
            }
            popupWindow?.dismiss()
        } else {
            if (popupWindow != null) {
                if (!selectMode) {
                    popupOpen = true
                }
                popupWindow?.showAtLocation(
                    fragment.requireActivity().window.decorView, Gravity.BOTTOM, 0, 0
                )
            } else {
                //设置为非多选模式时，不用展示卸载按钮，展示样式和点击事件一致
                if (!selectMode) {
                    popupOpen = true
                }
                val popupView =
                    View.inflate(mContext, R.layout.popup_simulator_uninstall, null).apply {
                        // The content view is made focusable, including in touch mode.
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                val unInstallBtn = popupView.findViewById<LinearLayout>(R.id.unInstallBtn)
                popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                popupWindow?.showAtLocation(
                    fragment.requireActivity().window.decorView, Gravity.BOTTOM, 0, 0
                )
                unInstallBtn.setOnClickListener {
                    // In select mode, with nothing checked, only a toast is shown. In single mode
                    // the confirmation always opens and uninstallChecked acts on selectedPosition.
                    if (selectMode && !checkedStates.contains(true)) ToastUtils2.show("请选择模拟器")
                    else {
                        DialogHelper.buildAlertDialog(
                            context = mContext,
                            title = "提示",
                            content = "卸载模拟器可能会导致对应游戏的本地存档数据丢失，请确认后操作",
                            cancelText = "再等等",
                            confirmText = "卸载",
                            confirmClickCallback = { uninstallChecked() },
                            config = DialogHelper.DialogConfig(
                                titleCentered = true,
                                contentCentered = true
                            ),
                            listener = { binding ->
                                binding.cancelButton.setTextColor(getColorWithContext(R.color.secondary_red, mContext))
                                binding.confirmButton.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
                                binding.contentText.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
                            }
                        )
                    }
                }
            }
        }
        // When the popup closes in single mode, popupOpen is false, so selectedPosition keeps its
        // old value and that row is rebound without the highlight.
        if (!selectMode) {
            if (popupOpen) selectedPosition = position
            if (selectedPosition != -1) notifyItemChanged(selectedPosition)
        }
    }

    /**
     * 切换多选模式
     * @param open 是否开启多选模式
     * @param selectedState 为false时清空所有选中状态
     */
    fun setSelectMode(open: Boolean, selectedState: Boolean? = false) {
        selectMode = open
        popupOpen = false
        selectedPosition = -1
        if (selectedState == false) {
            for (index in 0 until checkedStates.size) {
                checkedStates[index] = false
            }
        }
        // A full rebind is needed because every row's check icon and background depend on
        // selectMode.
        notifyDataSetChanged()
        hidePopup(true)
        if (open) {
            togglePopup()
        }
    }

    /**
     * Two paths: in select mode every checked index is uninstalled; otherwise only
     * selectedPosition is uninstalled and the popup is hidden.
     */
    private fun uninstallChecked() {
        if (selectMode) {
            // The index into checkedStates is used directly on items, which relies on the
            // alignment set up in submitList.
            for ((index, data) in checkedStates.withIndex()) {
                if (data) {
                    // An entry with no apk passes an empty package name.
                    InstallHelper.uninstallPackage(mContext, items[index].apk?.packageNameText ?: "")
                }
            }
        } else {
            InstallHelper.uninstallPackage(mContext, items[selectedPosition].apk?.packageNameText ?: "")
            // This call is non-forced, so it hides the popup and rebinds the highlighted row only
            // because select mode is off on this path.
            hidePopup()
        }
    }
}
