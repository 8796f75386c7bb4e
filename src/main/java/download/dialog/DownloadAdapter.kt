/*
 * Turns each DownloadDialogItemData into one of six row kinds. getItemViewType picks the kind from
 * the first non-null field, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * branches on the holder's class to fill the row. Link rows and instruction rows do their own
 * navigation here. Installed rows and version rows pass the shared viewModel, traceEvent,
 * entrance, location and page label on to their holders' bind methods. The public mutable items
 * list is read at every bind, and each version row also gets the whole list and its own position.
 */
package download.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameRouter
import com.gh.download.dialog.DownloadLinkDialog
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.DownloadDialogInstalledItemBinding
import com.gh.gamecenter.databinding.DownloadDialogInstructionItemBinding
import com.gh.gamecenter.databinding.DownloadDialogItemBinding
import com.gh.gamecenter.databinding.DownloadDialogLinkItemBinding
import com.gh.gamecenter.databinding.DownloadDialogPlatformRequestItemBinding
import com.gh.gamecenter.databinding.DownloadDialogSectionItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import web.WebRouter

/**
 * The rows of the download dialog, or of its collection page when containsCollection is set: one
 * row per item, shown by the first field it holds (links, section, installed version, instruction,
 * platform request); any other row is a version to download.
 */
class DownloadAdapter(
    private val context: Context,
    private val viewModel: DownloadViewModel,
    val items: MutableList<DownloadDialogItemData>,
    private val containsCollection: Boolean,
    private val traceEvent: ExposureEvent?,
    private val entrance: String,
    private val location: String,
    private val onDownload: ((Boolean) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The page label goes to every holder and router call, so the collection page can be told
     * apart from the main dialog. It stays fixed for the adapter's life because containsCollection
     * is a val.
     */
    private val pageName = if (containsCollection) "下载弹窗-二级页" else "下载弹窗"

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The order settles ties. An item with both links and section set becomes a link row, and
        // its section is never shown. An item with none of the five fields becomes a version row.
        return when {
            item.links != null -> TYPE_LINK
            item.section != null -> TYPE_SECTION
            item.installed != null -> TYPE_INSTALLED
            item.instruction != null -> TYPE_INSTRUCTION
            item.platformRequest != null -> TYPE_PLATFORM_REQUEST
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each case must match a constant returned by getItemViewType. An unknown type falls to
        // the version-row holder, just as getItemViewType's else branch does.
        return when (viewType) {
            TYPE_LINK -> DownloadLinkItemViewHolder(DownloadDialogLinkItemBinding.inflate(inflater, parent, false))
            TYPE_SECTION -> DownloadSectionViewHolder(DownloadDialogSectionItemBinding.inflate(inflater, parent, false))
            TYPE_INSTALLED -> DownloadDialogInstalledItemViewHolder(DownloadDialogInstalledItemBinding.inflate(inflater, parent, false))
            TYPE_INSTRUCTION -> InstructionViewHolder(DownloadDialogInstructionItemBinding.inflate(inflater, parent, false))
            TYPE_PLATFORM_REQUEST -> DownloadPlatformRequestViewHolder(DownloadDialogPlatformRequestItemBinding.inflate(inflater, parent, false))
            else -> DownloadDialogItemViewHolder(DownloadDialogItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // This branches on the holder's class rather than the view type; the two agree because
        // onCreateViewHolder builds one holder class per type.
        when (holder) {
            is DownloadLinkItemViewHolder -> {
                // A null links list counts as empty. With two links both titles are set. With one
                // link the right link's flag is true and its text is "". With none, both flags are
                // true and both texts are "".
                val links = item.links.orEmpty()
                holder.binding.leftLink.setViewGoneOrVisible(links.isEmpty())
                holder.binding.rightLink.setViewGoneOrVisible(links.size < 2)
                holder.binding.leftLink.text = links.firstOrNull()?.title ?: ""
                holder.binding.rightLink.text = links.getOrNull(1)?.title ?: ""
                // The lambdas capture the list from this bind, so a tap opens the link held at the
                // last bind. A missing index makes the tap do nothing.
                holder.binding.leftLink.setOnClickListener { links.firstOrNull()?.let { openLink(it) } }
                holder.binding.rightLink.setOnClickListener { links.getOrNull(1)?.let { openLink(it) } }
            }
            is DownloadSectionViewHolder -> {
                val isOther = item.section == DownloadSection.OTHER
                // Only OTHER gets the first title; INSTALLED gets the second.
                holder.binding.title.text = if (isOther) "更多版本" else "我的版本"
                // The hint's flag is the reverse of isOther: true for INSTALLED and false for
                // OTHER.
                holder.binding.otherVersionHint.setViewGoneOrVisible(!isOther)
            }
            is DownloadDialogInstalledItemViewHolder ->
                holder.bind(item.installed!!, viewModel, traceEvent, entrance, pageName, location)
            is InstructionViewHolder -> holder.bind(item.instruction ?: "", entrance)
            is DownloadPlatformRequestViewHolder -> holder.bindVoteClick(viewModel.gameEntity)
            is DownloadDialogItemViewHolder ->
                holder.bind(items, position, viewModel, containsCollection, traceEvent, entrance, pageName, location, onDownload)
        }
    }

    /** A "dialog" link opens its text in a dialog; any other link opens the page it names. */
    private fun openLink(link: GameEntity.PluginLink) {
        // Only the exact type "dialog" is shown in place. Every other type, an empty one included,
        // goes through GameRouter with its type, id and text copied into a new LinkEntity.
        if (link.linkType == "dialog") {
            DownloadLinkDialog.show(context, link)
        } else {
            GameRouter.openLink(context, LinkEntity().apply {
                type = link.linkType
                this.link = link.linkId
                text = link.linkText
            }, entrance, pageName)
        }
    }

    /** The download instruction, given as HTML; a tapped link inside it opens through WebRouter. */
    class InstructionViewHolder(val binding: DownloadDialogInstructionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(instruction: String, entrance: String) {
            // The instruction is wrapped in a body with zero margins and a small grey text style,
            // and is loaded with a null base URL as utf-8 HTML.
            binding.webView.loadDataWithBaseURL(null, "<body style='margin:0;padding:0;color:#666666;font-size:12px;line-height:18px;'>$instruction</body>", "text/html", "utf-8", null)
            // A colour of zero is fully transparent, so the row's own background shows behind the
            // text.
            binding.webView.setBackgroundColor(0)
            binding.webView.webViewClient = object : WebViewClient() {
                // Whatever WebRouter.openUrl returns becomes the WebView's answer; true keeps the
                // WebView from loading the url itself. A null url is passed on as an empty string.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                    WebRouter.openUrl(binding.root.context, url ?: "", entrance)
            }
        }
    }

    /**
     * The six view-type values only need to differ from each other. getItemViewType and
     * onCreateViewHolder both use these names, so a new row kind needs a constant and a case in
     * both.
     */
    companion object {
        private const val TYPE_LINK = 200
        private const val TYPE_SECTION = 201
        private const val TYPE_INSTALLED = 202
        private const val TYPE_ITEM = 203
        private const val TYPE_INSTRUCTION = 204
        private const val TYPE_PLATFORM_REQUEST = 205
    }
}
