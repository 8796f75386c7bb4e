/*
 * Fills one invite-candidate row: icon, name, optional description, auth badge, invite button
 * style, answer and vote counts, and level badge. The constructor makes the holder itself the
 * invite button's click listener, handled through ItemViewHolder with the listener passed in.
 * bindData first records the entity with setItem and then sets every view, so a recycled row shows
 * no leftover state. Tapping the level badge opens a badge dialog whose callback runs trackInvite,
 * which opens the user's home page.
 */
package app.qa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.QuestionsinviteItemBinding;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.entity.InviteEntity;

import app.analytics.DialogHelper;
import app.analytics.GameRouter;

import app.crash.ItemViewHolder;

import app.utils.NumberFormatter;

import ui.events.ViewEventCallback;

public class InviteViewHolder extends ItemViewHolder<InviteEntity> {

    public QuestionsinviteItemBinding binding;

    public InviteViewHolder(QuestionsinviteItemBinding binding, ViewEventCallback listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        binding.questionsinviteItemInvite.setOnClickListener(this);
    }

    public void bindData(Context context, InviteEntity entity, String path) {
        setItem(entity);
        // 图标
        ImageUtils.loadImage(binding.questionsinviteItemIcon, entity.getIcon());
        // 名字
        binding.questionsinviteItemName.setText(entity.getName());
        // 描述
        if (!TextUtils.isEmpty(entity.getDescription())) {
            // The description view is hidden when the text is empty, so the row takes no blank
            // line for it.
            binding.questionsinviteItemDes.setVisibility(View.VISIBLE);
            binding.questionsinviteItemDes.setText(entity.getDescription());
        } else {
            binding.questionsinviteItemDes.setVisibility(View.GONE);
        }

        // 大V 认证
        if (entity.getAuth() != null) {
            ImageUtils.loadImage(binding.questionsinviteItemBadge, entity.getAuth().getIcon());
        } else {
            ImageUtils.loadImage(binding.questionsinviteItemBadge, "");
        }

        // 邀请按钮
        MeEntity meEntity = entity.getMe();
        // The invited style needs a MeEntity whose invite flag is set, which is what the adapter's
        // markInvited produces. Otherwise the plain invite style is used.
        if (meEntity != null && meEntity.isUserInvite()) {
            binding.questionsinviteItemInvite.setTextColor(ContextCompat.getColor(context, R.color.primary_theme));
            binding.questionsinviteItemInvite.setText(R.string.invited);
            binding.questionsinviteItemInvite.setBackgroundResource(R.drawable.button_border_blue_oval);
        } else {
            binding.questionsinviteItemInvite.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.questionsinviteItemInvite.setText(R.string.invite);
            binding.questionsinviteItemInvite.setBackgroundResource(R.drawable.button_blue_oval);
        }

        // 计数
        if (entity.getCount() != null) {
            String answerString = context.getString(R.string.ask_answer_count, NumberFormatter.formatCountWan(entity.getCount().getAnswer()));
            binding.questionsinviteItemAnswercount.setText(answerString);
            String voteCountString = context.getString(R.string.ask_vote_count, NumberFormatter.formatCountWan(entity.getCount().getVote()));
            binding.questionsinviteItemVotecount.setText(voteCountString);
        } else {
            binding.questionsinviteItemAnswercount.setText("");
            binding.questionsinviteItemVotecount.setText("");
        }

        // 等级
        if (entity.getBadge() != null) {
            // The badge is shown only when the entity has one.
            binding.sdvUserBadge.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(binding.sdvUserBadge, entity.getBadge().getIcon());
        } else {
            binding.sdvUserBadge.setVisibility(View.GONE);
        }
        // The badge listener is set even when the badge is hidden. It passes entity.getBadge() to
        // the dialog, and the callback opens the user's home page.
        binding.sdvUserBadge.setOnClickListener(view -> {
            DialogHelper.showViewBadgeDialog(context, entity.getBadge(), () -> trackInvite(path, entity, context));
        });
    }

    /**
     * Both listed path values just leave the switch, so for any path value this ends by opening
     * the user's home page.
     */
    public static void trackInvite(String path, InviteEntity entity, Context context) {
        switch (path) {
            case "问题详情-邀请列表":
            case "问题详情-邀请回答":
                break;
        }
        GameRouter.openUserHome(context, entity.getId());
    }
}
