/*
 * Lists emulator packages with a per-row action (install, update or uninstall) and two ways to
 * uninstall. Outside edit mode, tapping one installed row opens a confirmation dialog for that
 * row. In edit mode, a bottom popup's button uninstalls every checked row. The fields
 * isPopupShowing and selectedPosition decide which row is bound with the highlight background, and
 * selectedStates holds one checkbox flag per item in mData. setData must run before binding so
 * that selectedStates is as long as the data, and most state changes end by re-binding the
 * affected row so the highlight is redrawn.
 */
package com.gh.gamecenter.simulatorgame

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.SimulatorItemBinding
import com.gh.gamecenter.feature.entity.SimulatorEntity
import com.gh.gamecenter.R
import game.GameJumpHelper
import helper.ApkInstaller
import helper.AnalyticsTracker
import helper.PackageUtils
import toast.ToastUtils
import app.analytics.DialogHelper

class SimulatorManagementAdapter(context: Context, var fragment: SimulatorManagementFragment) :
    ListAdapter<SimulatorEntity>(context) {
    /**
     * True while a single row is picked outside edit mode; together with selectedPosition it makes
     * onBindViewHolder paint that row with the highlight colour. Nothing sets it true in edit
     * mode.
     */
    private var isPopupShowing = false
    private var isEditMode = false
    private var popupWindow: PopupWindow? = null

    /**
     * Adapter position of the row last picked for single uninstall, or -1 for none;
     * performUninstall reads it outside edit mode.
     */
    private var selectedPosition = -1
    /**
     * One checkbox flag per entry of mData, index-aligned; setData rebuilds it, and
     * onBindViewHolder forces the flag of any row whose package is not installed back to false.
     */
    private var selectedStates: ArrayList<Boolean> = arrayListOf()

    /**
     * Closes the bottom popup and re-binds the previously picked row so its highlight is dropped.
     * Unless forced it does nothing in edit mode, so the edit-mode popup stays up until
     * setEditMode passes isForce. selectedPosition is kept; only the showing flag is cleared.
     */
    fun dismissPopup(isForce: Boolean = false) {
        if (isForce || !isEditMode) {
            isPopupShowing = false
            popupWindow?.let {
                if (it.isShowing) {
                    isPopupShowing = false
                    popupWindow?.dismiss()
                }
            }
            if (selectedPosition != -1) {
                this.notifyItemChanged(selectedPosition)
            }
        }
    }


    /**
     * Holds the item binding so onBindViewHolder reaches the row's views directly.
     */
    inner class SimulatorManagementViewHolder(val binding: SimulatorItemBinding) :
        BaseRecyclerViewHolder<Any>(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimulatorManagementViewHolder {
        return SimulatorManagementViewHolder(SimulatorItemBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Opens the uninstall confirmation for one tapped row and marks that row as picked. Cancel
     * clears the pick and re-binds the row; confirm calls performUninstall, which reads the
     * selectedPosition set below.
     */
    private fun confirmUninstall(position: Int = -1) {
        val id = mData[position].id

        AnalyticsTracker.logUninstallDialogShow(id)

        DialogHelper.showDialog(
            mContext,
            title = "提示",
            message = "卸载模拟器可能会导致对应游戏的本地存档数据丢失，请确认后操作",
            cancelText = "再等等",
            confirmText = "卸载",
            onCancel = {
                AnalyticsTracker.logUninstallDialogClick("再等等")
                isPopupShowing = false
                selectedPosition = -1
                notifyItemChanged(position)
            },
            onConfirm = {
                performUninstall()
                AnalyticsTracker.logUninstallDialogClick("卸载")
            },
            extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true),
            onBind = {
                it.confirmTv.setTextColor(getColorByIdWithContext(2131100489, mContext))
                it.cancelTv.setTextColor(getColorByIdWithContext(2131100638, mContext))
                it.contentTv.setTextColor(getColorByIdWithContext(2131100638, mContext))
            }
        )

        // Outside edit mode the row becomes the picked one: tapping row 3 sets isPopupShowing true
        // and selectedPosition 3, and the re-bind paints row 3 with the highlight.
        if (!isEditMode) {
            isPopupShowing = true
        }

        if (!isEditMode) {
            if (isPopupShowing) {
                selectedPosition = position
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Shows or hides the bottom uninstall popup. The PopupWindow is built only while popupWindow
     * is null and reused afterwards, so the button listener below is attached once per built
     * popup. Outside edit mode, showing picks the given row, and hiding clears isPopupShowing so
     * the re-bind removes the highlight.
     */
    @SuppressLint("InflateParams")
    private fun togglePopup(position: Int = -1) {
        if (popupWindow?.isShowing == true) {
            if (!isEditMode) {
                isPopupShowing = false
            }
            popupWindow?.dismiss()
        } else {
            // An existing popup is simply shown again at the bottom of the activity's decor view.
            popupWindow?.let {
                if (!isEditMode) {
                    isPopupShowing = true
                }
                it.showAtLocation(
                    fragment.requireActivity().window.decorView,
                    Gravity.BOTTOM,
                    0,
                    0
                )
            } ?: run {
                if (!isEditMode) {
                    isPopupShowing = true
                }

                // With a null root the layout's own root params are not applied; the PopupWindow
                // constructor below supplies full width and wrap-content height instead.
                val popupView = View.inflate(mContext, R.layout.popup_simulator_uninstall, null)

                popupView.isFocusable = true
                popupView.isFocusableInTouchMode = true

                val unInstallBtn = popupView.findViewById<LinearLayout>(R.id.unInstallBtn)

                popupWindow =
                    PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                popupWindow?.showAtLocation(
                    fragment.requireActivity().window.decorView,
                    Gravity.BOTTOM,
                    0,
                    0
                )

                unInstallBtn.setOnClickListener {
                    // In edit mode the button needs at least one checked row; with none checked it
                    // only shows a toast. Outside edit mode it goes straight to the dialog, and
                    // confirming uninstalls the row at selectedPosition.
                    if (isEditMode && !selectedStates.contains(true)) {
                        ToastUtils.showToast("请选择模拟器")
                    } else {
                        DialogHelper.showDialog(
                            mContext,
                            title = "提示",
                            message = "卸载模拟器可能会导致对应游戏的本地存档数据丢失，请确认后操作",
                            cancelText = "再等等",
                            confirmText = "卸载",
                            onConfirm = {
                                performUninstall()
                            },
                            extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true),
                            onBind = {
                                it.confirmTv.setTextColor(getColorByIdWithContext(2131100489, mContext))
                                it.cancelTv.setTextColor(getColorByIdWithContext(2131100638, mContext))
                                it.contentTv.setTextColor(getColorByIdWithContext(2131100638, mContext))
                            }
                        )
                    }
                }
            }
        }

        // Same pick-and-rebind step as in confirmUninstall. The call without a position comes only
        // from setEditMode while edit mode is on, so this block is skipped there.
        if (!isEditMode) {
            if (isPopupShowing) {
                selectedPosition = position
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Switches between single-row and multi-select uninstall. It clears the pick and, unless
     * isNotUninstall is true or null, clears every checkbox. It then re-binds all rows so the
     * check icons appear or vanish, force-closes any popup and, when entering edit mode, shows the
     * popup again.
     */
    fun setEditMode(isEditMode: Boolean, isNotUninstall: Boolean? = false) {
        this.isEditMode = isEditMode
        this.isPopupShowing = false
        this.selectedPosition = -1

        if (isNotUninstall == false) {
            for (i in 0 until selectedStates.size) {
                selectedStates[i] = false
            }
        }

        this.notifyDataSetChanged()
        dismissPopup(true)

        if (isEditMode) {
            togglePopup()
        }
    }

    /**
     * Uninstalls through ApkInstaller. In edit mode each checked index of selectedStates is used
     * as an index into mData, so the two lists must still be aligned; otherwise only the picked
     * row is uninstalled.
     */
    private fun performUninstall() {
        if (isEditMode) {
            selectedStates.forEachIndexed { index, isSelected ->
                if (isSelected) {
                    ApkInstaller.uninstall(mContext, mData[index].apk?.packageName ?: "")
                }
            }
        } else {
            ApkInstaller.uninstall(mContext, mData[selectedPosition].apk?.packageName ?: "")
            // Not in edit mode here, so dismissPopup acts and re-binds selectedPosition with
            // isPopupShowing false, removing the highlight.
            dismissPopup()
        }
    }

    /**
     * Binds the name, the action label and the edit-mode check icon from the install state, which
     * is read afresh on each bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SimulatorManagementViewHolder) {
            val simulatorEntity = mData[position]
            val pk = simulatorEntity.apk?.packageName
            val isInstalled = PackageUtils.isInstalled(mContext, pk)

            holder.binding.apply {
                val uninstallTextView = this.uninstallTv

                name.text = simulatorEntity.name

                // isUpdatable is null when the package is not installed and true or false
                // otherwise. The label follows it: 更新 when updatable, 卸载 when installed and
                // current, 安装 when missing.
                val isUpdatable: Boolean?
                if (isInstalled) {
                    isUpdatable = PackageUtils.isUpdatable(pk, simulatorEntity.apk?.version)
                    uninstallTextView.text = if (isUpdatable) "更新" else "卸载"

                    val colorId = if (isUpdatable) R.color.text_FF9933 else R.color.text_right_now
                    uninstallTextView.setTextColor(getColorByIdWithContext(colorId, mContext))
                } else {
                    isUpdatable = null
                    uninstallTextView.text = "安装"
                    uninstallTextView.setTextColor(getColorByIdWithContext(R.color.text_FF9933, mContext))
                }

                // Install and update start a download. 卸载 forwards to the row click, which opens
                // the single-row dialog only outside edit mode, so in edit mode that label only
                // logs the click.
                uninstallTextView.setOnClickListener {
                    AnalyticsTracker.logSimulatorManageClick(uninstallTextView.text.toString(), simulatorEntity.id)

                    if (isInstalled) {
                        if (isUpdatable == true) {
                            // 更新
                            GameJumpHelper.getInstance().startDownload(
                                uninstallTextView.context,
                                simulatorEntity,
                                source = GameJumpHelper.Source.SIMULATOR_MANAGE,
                            )
                        } else {
                            // 卸载

                            holder.itemView.performClick()
                        }
                    } else {
                        // 安装
                        GameJumpHelper.getInstance().startDownload(
                            mContext,
                            simulatorEntity,
                            source = GameJumpHelper.Source.SIMULATOR_MANAGE
                        )
                    }

                }

                val uninstallImg = this.uninstallIv
                // The check icon is visible only in edit mode.
                setViewGoneOrVisible(uninstallImg, !isEditMode)

                // A row whose package is not installed cannot be checked. Its flag is reset here,
                // so a check made before the package was removed is dropped on the next bind.
                val imageResId = when {
                    selectedStates[position] && isInstalled -> R.drawable.ic_simulator_selected
                    (!selectedStates[position] && isInstalled) -> R.drawable.ic_simulator_unselect
                    else -> {
                        selectedStates[position] = false
                        R.drawable.ic_simulator_unable
                    }
                }
                uninstallImg.setImageResource(imageResId)

                // Toggling swaps the icon directly instead of re-binding, using the position
                // captured at bind time as the index into selectedStates.
                uninstallImg.setOnClickListener {
                    if (isInstalled) {
                        uninstallImg.setImageResource(
                            if (selectedStates[position]) R.drawable.ic_simulator_unselect
                            else R.drawable.ic_simulator_selected
                        )
                        selectedStates[position] = !selectedStates[position]
                    }
                }

                // Highlight only the picked row, and only while a single-row pick is active.
                if (isPopupShowing && position == selectedPosition) {
                    this.itemContainer.setBackgroundColor(
                        getColorByIdWithContext(com.gh.gamecenter.common.R.color.bg_F6FBFF, mContext)
                    )
                } else {
                    this.itemContainer.setBackgroundColor(getColorByIdWithContext(R.color.white, mContext))
                }


                // Row taps open the single-row confirmation only for installed packages outside
                // edit mode.
                holder.itemView.setOnClickListener {
                    if (isInstalled && !isEditMode) {
                        confirmUninstall(position)
                    }
                }

            }

        }
    }

    /**
     * Closes a showing popup and drops the PopupWindow so the next show builds a new one, then
     * restores the mode. Edit mode re-enters through setEditMode with isNotUninstall true, keeping
     * the checkboxes; otherwise togglePopup rebuilds the popup and shows it for the picked row.
     * Does nothing when no popup is showing.
     */
    fun dismissPopupWindow() {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
                popupWindow = null

                if (isEditMode) {
                    setEditMode(true, isNotUninstall = true)
                } else {
                    togglePopup(selectedPosition)
                }
            }
        }
    }

    /**
     * Rebuilds selectedStates with one false per item before handing the data on, so the
     * index-aligned lookups in onBindViewHolder and performUninstall match the new list; null data
     * leaves it empty.
     */
    override fun setData(data: List<SimulatorEntity>?) {
        selectedStates.clear()
        data?.forEach {
            selectedStates.add(false)
        }
        super.setData(data)
    }
}
