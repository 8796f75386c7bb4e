/*
 * Binds a list of PersonalEntity members into rows that show avatar, name, an optional label and a
 * follow button. setEntities fills the shared entities list, and getItemCount and onBindViewHolder
 * both index that list by position. Taps on the avatar or the name log an event and forward to the
 * row's own click, which opens the member's home page. The follow button calls the listener's
 * followUser, and that call's callback flips the local flag and redraws the matching row.
 */
package moderator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceAction
import app.tracking.layoutInflaterOf
import app.tracking.invokeIfNotRecent as runAfterDelay
import app.tracking.goneIf as setFollowButtonState
import account.UserSession
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ModeratorListItemBinding
import com.gh.gamecenter.feature.entity.PersonalEntity
import com.gh.gamecenter.forum.moderator.ModeratorViewModel
import app.crash.ItemViewHolder

class ModeratorListAdapter(context: Context, val listener: ModeratorViewModel?) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Backing list for every row. Position n in the RecyclerView is entities[n].
     */
    val entities = ArrayList<PersonalEntity>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound without error.
        val modHolder = holder as? ModeratorViewHolder ?: return
        val personData = entities[position]
        // A null or empty nameLabel hides the label view, so a blank label takes no space.
        val showNameLabel = !personData.nameLabel.isNullOrEmpty()
        val binding = modHolder.binding
        ImageUtils.display(binding.userIcon, personData.icon)
        binding.userNameTv.text = personData.name
        binding.labelTv.text = personData.nameLabel
        binding.labelTv.isGone = !showNameLabel
        // Background, text and colour all come from me.isFollowing. For example, true gives the
        // gray background, "已关注" and text_tertiary.
        binding.followTv.background = (if (personData.me.isFollowing) R.drawable.button_round_gray_light else R.drawable.bg_forum_follow).getDrawableWithContext(mContext)
        binding.followTv.text = if (personData.me.isFollowing) "已关注" else "关注"
        binding.followTv.setTextColor((if (personData.me.isFollowing) R.color.text_tertiary else R.color.text_theme).getColorWithContext(mContext))
        // Passes whether this row is the signed-in user's own entry.
        binding.followTv.setFollowButtonState(personData.id == UserSession.getInstance().userId)
        // Avatar and name taps each log their own event, then reuse the root click so they open
        // the same profile.
        binding.userIcon.setOnClickListener {
            AnalyticsTracker.trackUserEvent("click_forum_member_profile_photo", personData.id)
            binding.root.performClick()
        }
        binding.userNameTv.setOnClickListener {
            AnalyticsTracker.trackUserEvent("click_forum_member_nickname", personData.id)
            binding.root.performClick()
        }
        binding.followTv.setOnClickListener { view ->
            SensorsBridge.reportUserFollowClick(
                personData.id,
                personData.name,
                binding.followTv.text.toString()
            )
            mContext.launchEntranceAction("板块成员") {
                // A user's own row never sends a follow request, even if the button was tapped.
                if (personData.id == UserSession.getInstance().userId) {
                    return@launchEntranceAction
                }

                // Keyed by the clicked view's id, using the default interval
                runAfterDelay(view.id) {
                    if (personData.me.isFollowing) {
                        AnalyticsTracker.trackUserEvent("click_forum_member_followed", personData.id)
                        // With a null listener, nothing is sent and the row stays unchanged.
                        listener?.followUser(personData.id, false) {
                            personData.me.isFollowing = false
                            // The row is found again by id because setEntities may have replaced
                            // the list after binding. An index of -1 skips the redraw.
                            val index = entities.indexOfFirst { it.id == personData.id }
                            if (index >= 0) {
                                entities[index].me.isFollowing = false
                                notifyItemChanged(index)
                            }
                        }
                    } else {
                        AnalyticsTracker.trackUserEvent("click_forum_member_follow", personData.id)
                        listener?.followUser(personData.id, true) {
                            personData.me.isFollowing = true
                            val index = entities.indexOfFirst { it.id == personData.id }
                            if (index >= 0) {
                                entities[index].me.isFollowing = true
                                notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
        binding.root.setOnClickListener {
            // Opens the member's home with fixed arguments 1, the entry label and an empty string.
            GameRouter.openUserHome(mContext, personData.id, 1, "板块成员", "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated through its static inflate method looked up by reflection
        val binding = ModeratorListItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as ModeratorListItemBinding
        // attachToRoot is false because RecyclerView adds the row view itself.
        return ModeratorViewHolder(binding)
    }

    /**
     * Copies the items into the adapter's own list, so later changes to data do not reach the
     * rows. It then redraws every row.
     */
    fun setEntities(data: ArrayList<PersonalEntity>) {
        entities.clear()
        entities.addAll(data)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Only keeps the binding for onBindViewHolder.
     */
    class ModeratorViewHolder(val binding: ModeratorListItemBinding) : ItemViewHolder<PersonalEntity>(binding.root)
}
