/*
 * Binds each help entry of one category as a clickable title row. A click opens the entry in a web
 * screen through the router-provided IWebProvider, then reports the click. Content that starts
 * with "http" is opened as a full URL. Any other entry gets a page URL built from the entry id and
 * the category id, with the prefix chosen by EnvHelper.isDevEnv().
 */
package com.gh.gamecenter.feedback.view.qa

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.feedback.databinding.HelpQaItemBinding
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import app.tracking.EnvHelper
import com.gh.gamecenter.core.provider.IWebProvider
import com.therouter.TheRouter
import helper.AnalyticsTracker
import app.utils.HtmlUtils

class HelpQaAdapter(val context: Context, val helpCategoryEntity: HelpCategoryEntity, val keyword: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return helpCategoryEntity.helpEntities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HelpQaItemViewHolder) {
            val entity = helpCategoryEntity.helpEntities[position]
            // The binding's root must be a TextView, or this cast throws.
            val view = holder.itemView as TextView
            view.text = entity.title
            view.setOnClickListener {
                var intent: Intent? = null
                val router = TheRouter.get(IWebProvider::class.java)
                // A plain prefix check is used, so "https" links also match.
                if (entity.content.startsWith("http")) {
                    context.startActivity(router?.getWebIntentAutoTitle(context, entity.content, false))
                } else {
                    val prefix = if (EnvHelper.isDevEnv()) {
                        "https://dev-static.helpcenter.example/web/help/help.html?content="
                    } else {
                        "https://static.helpcenter.example/web/help/help.html?content="
                    }
                    // If no IWebProvider is registered, the intent stays null and nothing is
                    // started. The last argument is 1 when there is no keyword and 0 otherwise.
                    router?.run {
                        val url = "$prefix${entity.id}&help_id=${helpCategoryEntity.id}"
                        intent = router.getWebIntentWithTitle(context, url,
                                helpCategoryEntity.name, false, if (keyword.isNullOrEmpty()) 1 else 0)
                    }

                    intent?.run {
                        context.startActivity(intent)
                    }
                }

                if (keyword.isNullOrEmpty()) {
                    "点击首页+${HtmlUtils.stripHtml(entity.title)}"
                } else {
                    "点击首页+${HtmlUtils.stripHtml(entity.title)}"
                }
                // Tracking runs whether or not a screen was started. The title has its HTML labels
                // filtered out before it is sent.
                AnalyticsTracker.trackHelpClick("其他位置", entity.id, HtmlUtils.filterHtmlLabel(
                        entity.title), helpCategoryEntity.id, context.javaClass.simpleName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is called through
        // reflection, with null as the receiver. Passing false leaves attaching the row to the
        // RecyclerView.
        return HelpQaItemViewHolder(HelpQaItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.java).invoke(null, parent.getLayoutInflater(), parent, false) as HelpQaItemBinding)
    }

    class HelpQaItemViewHolder(val binding: HelpQaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
