/*
 * Renders a home-page card that lists games which can be upgraded to a plugin version, with a
 * header and a list whose display mode is held in pluginStatus. bindPlugin hides the whole section
 * when the list is empty. Otherwise it settles on a mode, passes the mode and the list to the
 * adapter, and then sets the header, the expand bar, the icons and the margins to match that mode.
 * The mode can come from HomePluggableHelper on a first bind, from the adapter's callback, or from
 * clicks. A click switches the mode, sets userToggled and calls the caller's callback so the card
 * gets bound again.
 */
package app.home.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.analytics.HomePluggableHelper
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.CustomPageExposureExtKt.createExposureEvent
import app.exposure.page.ButtonMode
import app.presenter.CommentPresenter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.goneIf as setVisibleOrHide
import core.ThreadUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.GamePluginItemCustomBinding
import com.gh.gamecenter.home.custom.adapter.CustomGamePluginAdapter
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import home.custom.CardItem
import home.custom.CustomPluginItem
import java.util.Locale

class CustomGamePluginViewHolder(
    private val useTransparentBackground: Boolean,
    viewModel: CustomPageViewModel,
    val pluginBinding: GamePluginItemCustomBinding,
) : SubjectTitleViewHolder(viewModel, pluginBinding.root) {

    /**
     * Created on first use. The listener copies the mode that the adapter reports into
     * pluginStatus only until the user has clicked, so a mode the user chose is not overwritten.
     */
    private val pluginAdapter by lazy {
        CustomGamePluginAdapter(
            hostContext,
            viewModel,
            eventHelper,
            object : CustomGamePluginAdapter.DisplayTypeListener {
                override fun onDisplayTypeChanged(status: ButtonMode) {
                    if (!userToggled) {
                        pluginStatus = status
                    }
                }
            })
    }

    /**
     * Built once from the page view model. getEventHelper returns it, so the adapter and the click
     * handler report through the same presenter.
     */
    private val pluginViewModel by lazy(LazyThreadSafetyMode.NONE) { CommentPresenter(viewModel) }

    override fun getEventHelper(): CommentPresenter
        = pluginViewModel

    /**
     * DEFAULT means the mode has not been resolved yet. The value lasts across binds of this
     * holder, so a toggled mode survives a rebind.
     */
    private var pluginStatus: ButtonMode = ButtonMode.DEFAULT

    /**
     * Set by the first toggle click. No shown code ever resets it.
     */
    private var userToggled: Boolean = false

    init {
        // Item animations are removed, so a resubmitted list or a mode change redraws without
        // change animations.
        pluginBinding.recyclerView.itemAnimator = null
    }

    private val hostContext: Context
        get() = itemView.context
    /**
     * Returns true. Exposure events for each game are set up in fillExposureEvent instead.
     */
    override fun shouldSkipExposure(): Boolean
        = true

    /**
     * The base bind runs first. An item that is not a CustomPluginItem gets only that base
     * binding. notifyPluginCallback is called after each toggle so the caller can bind the card
     * again.
     */
    fun bindPlugin(item: CardItem, notifyPluginCallback: () -> Unit) {
        super.bind(item)
        if (item is CustomPluginItem) {
            fillExposureEvent(item)
            val gameItems = item.getGameList()

            // goneIf is imported as setVisibleOrHide, so true hides the view. The method returns
            // before the mode is resolved, so pluginStatus keeps its current value.
            if (gameItems.isEmpty()) {
                // 没有可升级的游戏时隐藏插件区域
                pluginBinding.pluginHead.setVisibleOrHide(true)
                pluginBinding.pluginExtend.setVisibleOrHide(true)
                pluginBinding.pluginExtendContainer.setVisibleOrHide(true)
                pluginBinding.recyclerView.setAdapter(null)
                return
            }
            // The views are shown again because an earlier bind with an empty list may have hidden
            // them.
            pluginBinding.pluginHead.setVisibleOrHide(false)
            pluginBinding.pluginExtend.setVisibleOrHide(false)
            pluginBinding.pluginExtendContainer.setVisibleOrHide(false)

            if (useTransparentBackground) {
                itemView.setBackgroundColor(getColorWithContext(R.color.transparent, hostContext))
            }

            // The mode is resolved only while it is still DEFAULT, so a mode set by the adapter or
            // by a click is kept.
            if (pluginStatus == ButtonMode.DEFAULT) {
                pluginStatus = HomePluggableHelper.instance.resolveState(gameItems)
            }

            // The adapter is attached only when none is set. After an empty bind has set it to
            // null, this attaches it again.
            if (pluginBinding.recyclerView.adapter == null) {
                pluginBinding.recyclerView.adapter = pluginAdapter
            }
            // The display type is set before the list is submitted.
            pluginAdapter.setDisplayType(pluginStatus)
            pluginAdapter.submitList(gameItems)

            // The two *_AND_BUTTON modes show the bottom expand bar and hide the header arrow, and
            // every other mode does the reverse. OPEN_TWO_AND_BUTTON labels the bar "展开" in the
            // theme colour, while OPEN_AND_BUTTON labels it "收起" in the tertiary colour.
            if (pluginStatus == ButtonMode.OPEN_AND_BUTTON || pluginStatus == ButtonMode.OPEN_TWO_AND_BUTTON) {
                pluginBinding.pluginExtendContainer.visibility = View.VISIBLE
                pluginBinding.pluginHeadOpen.visibility = View.GONE

                if (pluginStatus == ButtonMode.OPEN_TWO_AND_BUTTON) {
                    pluginBinding.pluginExtend.text = "展开"
                    pluginBinding.icPluginExtend.setImageResource(R.drawable.home_plugin_bottom_open)
                    pluginBinding.pluginExtend.setTextColor(
                        getColorWithContext(
                            R.color.primary_theme,
                            hostContext
                        )
                    )
                } else {
                    pluginBinding.pluginExtend.text = "收起"
                    pluginBinding.icPluginExtend.setImageResource(R.drawable.home_plugin_bottom_close)
                    pluginBinding.pluginExtend.setTextColor(
                        getColorWithContext(
                            R.color.text_tertiary,
                            hostContext
                        )
                    )
                }
            } else {
                pluginBinding.pluginExtendContainer.visibility = View.GONE
                pluginBinding.pluginHeadOpen.visibility = View.VISIBLE
            }

            // CLOSE shows the open arrow and puts a 16dp bottom margin under the header icon. Any
            // other mode shows the close arrow with an 8dp margin.
            if (pluginStatus == ButtonMode.CLOSE) {
                pluginBinding.pluginHeadOpen.setImageResource(R.drawable.home_plugin_open)
                pluginBinding.pluginHeadIcon.layoutParams =
                    (pluginBinding.pluginHeadIcon.layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = dpToPxFloat(16f) }
            } else {
                pluginBinding.pluginHeadOpen.setImageResource(R.drawable.home_plugin_close)
                pluginBinding.pluginHeadIcon.layoutParams =
                    (pluginBinding.pluginHeadIcon.layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = dpToPxFloat(8f) }
            }

            // Uses the default locale. For example, 3 games give "你有3个游戏可以升级插件版".
            pluginBinding.pluginHeadTitle.text =
                java.lang.String.format(
                    Locale.getDefault(),
                    "你有%d个游戏可以升级插件版",
                    gameItems.size
                )

            // A click on the header changes nothing while the bottom bar is visible, but a click
            // on the bar always toggles. The transitions are CLOSE→OPEN,
            // OPEN_TWO_AND_BUTTON→OPEN_AND_BUTTON, and any other mode (including DEFAULT)→CLOSE.
            // The tracked label is worked out from the mode after the change and is sent on every
            // click, including header clicks that change nothing.
            val clickAction = { view: View ->
                if (view.id != R.id.plugin_head || pluginBinding.pluginExtendContainer.visibility == View.GONE) {
                    if (pluginStatus == ButtonMode.CLOSE || pluginStatus == ButtonMode.OPEN_TWO_AND_BUTTON) {
                        if (pluginStatus == ButtonMode.CLOSE) pluginStatus = ButtonMode.OPEN
                        if (pluginStatus == ButtonMode.OPEN_TWO_AND_BUTTON) pluginStatus =
                            ButtonMode.OPEN_AND_BUTTON
                    } else {
                        pluginStatus = ButtonMode.CLOSE
                    }

                    userToggled = true
                    // Clears the pooled item views, so the rebind started by notifyPluginCallback
                    // creates new views instead of reusing ones laid out for the old mode.
                    pluginBinding.recyclerView.recycledViewPool.clear()
                    notifyPluginCallback()
                }
                eventHelper.onTextClicked(
                    if (pluginStatus == ButtonMode.CLOSE || pluginStatus == ButtonMode.OPEN_TWO_AND_BUTTON) "收起" else "展开",
                    null
                )
            }
            // One handler serves both views. It is set again on every bind, so it always captures
            // the latest callback and state.
            pluginBinding.pluginExtendContainer.setOnClickListener(clickAction)
            pluginBinding.pluginHead.setOnClickListener(clickAction)
        }
    }

    /**
     * Handed to ThreadUtils.postTask. For each game in list order, it sets the page location and
     * an exposure event whose position is the game's index, together with the card's column index,
     * a "插件化" source and the card's track data.
     */
    private fun fillExposureEvent(pluginItem: CustomPluginItem) {
        ThreadUtils.postTask(true) {
            pluginItem.getGameList().forEachIndexed { index, it ->
                it.setPageLocation(pageLocation.pageName)
                it.setExposureEvent(
                    createExposureEvent(
                        it,
                        listOf(ExposureSource("插件化", "")),
                        exposureSource.exposureSources,
                        index,
                        pluginItem.getColumnIndex(),
                        createTrackData(pluginItem)
                    )
                )
            }
        }
    }
}
