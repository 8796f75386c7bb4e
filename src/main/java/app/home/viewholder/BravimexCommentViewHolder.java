/*
 * Binds a card that pairs a game (icon, name, score, tags, subtitle) with one user's comment
 * (avatar, badge, name, star rating, rich text). bind stores the entry's game in the game field,
 * and getExposureEvent reads that field later, so exposure data exists only after a bind.
 * Backgrounds and text colors are resolved again on every bind through the root view's context.
 */
package app.home.viewholder;

import android.text.SpannableStringBuilder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.HomeBravimexItemCustomBinding;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.crash.ItemViewHolder;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;
import app.tracking.TextHelper;
import app.install.GameItemViewHolder;
import app.download8.GameDownloadViews;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.regex.Pattern;

// 热门点评
public final class BravimexCommentViewHolder extends ItemViewHolder<Object> implements ExposureEventProvider {
    public final @NotNull HomeBravimexItemCustomBinding binding;
    public @Nullable BravimexCommentEntity.Game game;

    public BravimexCommentViewHolder(@NotNull HomeBravimexItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final @NotNull HomeBravimexItemCustomBinding getBinding() {
        return binding;
    }

    @Override
    public @Nullable ExposureEvent getExposureEvent() {
        // Returns null until bind has set game, or when the game has no exposure event; otherwise
        // returns whatever getFreshExposureEvent gives for it.
        if(game != null) {
            ExposureEvent event = game.getExposureEvent();
            if(event != null) return event.getFreshExposureEvent();
        }
        return null;
    }

    public final void bind(@NotNull BravimexCommentEntity bravimex) {
        // The game is converted to a GameEntity once, and that entity feeds both the icon view
        // here and the subtitle binding at the end.
        GameEntity entity = bravimex.getGame().toGameEntity();
        game = bravimex.getGame();

        binding.gameIcon.displayGameIcon(entity);
        binding.gameName.setText(bravimex.getGame().getName());
        binding.bravimexScoreNumber.setText(String.valueOf(bravimex.getGame().getStar()));
        GameDownloadViews.setTagSummary(binding.gameTags, bravimex.getGame().getTags(), 2);
        ImageUtils.display(binding.userIcon, bravimex.getComment().getUser().getIcon());
        // Passes null for the badge image instead of dereferencing a user with no auth entry.
        ImageUtils.display(binding.userBadge, bravimex.getComment().getUser().getAuth() != null ? bravimex.getComment().getUser().getAuth().getIcon() : null);
        binding.userName.setText(bravimex.getComment().getUser().getName());
        binding.ratingStart.setRating(bravimex.getComment().getStar());

        // Overwrites the color of each of the game's tag entities in place; a null or empty tag
        // list is skipped.
        List<TagStyleEntity> tags = bravimex.getGame().getTags();
        if(tags != null && !tags.isEmpty()) {
            for(TagStyleEntity it : tags) {
                it.setColor("999999");
            }
        }

        // The pattern needs a tag pair with non-whitespace text inside, followed by at least one
        // more character: "<tag>RPG</tag>Fun" matches, plain "Fun" does not. Matching content is
        // first run through colorizeTags and then given link handling; other content goes straight
        // to setWrappedTextOrEmpty. Both branches use the same {{…}} or ###…### pattern, whose
        // lazy groups stop at the first closing marker, so "{{a}} x {{b}}" yields two matches
        // rather than one.
        String CONTENT_TAG_PATTERN = "<tag>(\\S+)</tag>([\\S\\s\n]+)";
        if(Pattern.compile(CONTENT_TAG_PATTERN).matcher(bravimex.getComment().getContent()).find()) {
            SpannableStringBuilder sb = TextHelper.colorizeTags(bravimex.getComment().getContent(), R.color.text_theme);
            TextHelper.setWrappedText(binding.content,
                    sb, "\\{\\{(.+?)\\}\\}|###(.+?)###", R.color.theme_font, new TextHelper.LinkAction(binding.getRoot().getContext(), "自定义页-热门评论"));
        } else {
            TextHelper.setWrappedTextOrEmpty(binding.content,
                    bravimex.getComment().getContent(), "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(binding.getRoot().getContext(), "自定义页-热门评论"));
        }

        // Drawables and the colors below are looked up through the root view's context on each
        // bind rather than cached.
        binding.bravimexBackground.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.home_bravimex_selector, binding.getRoot().getContext()));
        binding.ratingBlock.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.home_bravimex_rating_selector, binding.getRoot().getContext()));
        binding.all.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.home_bravimex_selector, binding.getRoot().getContext()));

        binding.gameName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, binding.getRoot().getContext()));
        binding.content.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, binding.getRoot().getContext()));
        binding.userName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, binding.getRoot().getContext()));
        binding.ratingName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, binding.getRoot().getContext()));
        binding.all.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, binding.getRoot().getContext()));

        // The subtitle is bound from the converted entity, with the remaining options left null or
        // false.
        GameItemViewHolder.Companion.bindSubtitleFullDefaults(GameItemViewHolder.companion, entity, binding.gameSubtitleTv, null, null, false, null, false, null,252,null);
    }
}
