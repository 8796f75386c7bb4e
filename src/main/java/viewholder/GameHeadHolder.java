/*
 * Renders a section header for a subject: either a full header with title, a "more" label, an
 * arrow and an ad label, or, when the title is hidden, an 8 dp invisible spacer. bindSubject first
 * picks the label text from the subject's action. It then lets a moreType other than null or
 * "none" override both the text and the visibility. Finally it shows the arrow based on the
 * label's final state, so that check must stay after the label logic. The getter and setter give
 * access to the same public binding field.
 */
package viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GameHeadItemBinding;
import com.gh.gamecenter.entity.SubjectEntity;

import java.util.Objects;

import androidx.annotation.NonNull;

public final class GameHeadHolder extends ItemViewHolder<Object> {

    @NonNull
    public GameHeadItemBinding binding;

    public GameHeadHolder(@NonNull GameHeadItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindSubject(@NonNull SubjectEntity subject) {
        // The same layout params object is edited in both branches and then reassigned, so the new
        // height takes effect.
        ViewGroup.LayoutParams layoutParams = binding.headContainer.getLayoutParams();
        if (!subject.isHideTitle()) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, letting the header grow to fit its
            // content again if this holder last showed the 8 dp spacer.
            layoutParams.height = -2;
            binding.headContainer.setLayoutParams(layoutParams);
            binding.headContainer.setVisibility(View.VISIBLE);

            binding.headTitle.setText(subject.getName());
            binding.headProgress.setVisibility(View.GONE);
            // The arrow starts hidden on every bind and is turned back on only by the check after
            // the label logic.
            binding.arrowIv.setVisibility(View.GONE);

            // Unknown or null actions fall through to "全部"; "hide" yields empty text and is
            // hidden below.
            String moreText = Objects.equals("change", subject.getAction()) ? "换一批"
                    : Objects.equals(subject.getAction(), "game_list_square") ? "游戏单广场"
                    : Objects.equals(subject.getAction(), "more") ? "更多"
                    : Objects.equals(subject.getAction(), "hide") ? "" : "全部";
            binding.headMore.setText(moreText);

            // A null or "none" moreType keeps the action-based text; any other value forces the
            // label visible and replaces its text.
            if (subject.getMoreType() == null || Objects.equals(subject.getMoreType(), "none")) {
                // "All" is hidden once every game of the subject is already shown
                if (Objects.equals(moreText, "全部") && subject.getGames() != null &&
                        subject.getGames().size() >= (subject.getMore() != null ? subject.getMore() : 0) &&
                        !Objects.equals(subject.getType(), "column_collection") && !Objects.equals(subject.getType(), "gallery_slide") &&
                        !Objects.equals(subject.getType(), "game_list_collection") && !Objects.equals(subject.getType(), "top_game_comment")) {
                    // Example: with more = 6 and 6 games the label is hidden, while with 4 games
                    // it stays visible. A null more counts as 0, so any non-null game list hides
                    // the label unless the type is one of the four excluded types.
                    binding.headMore.setVisibility(View.GONE);
                } else if (Objects.equals(subject.getAction(), "hide")) {
                    binding.headMore.setVisibility(View.GONE);
                } else {
                    binding.headMore.setVisibility(View.VISIBLE);
                }
            } else {
                binding.headMore.setVisibility(View.VISIBLE);
                // Only "all" gives "全部"; every other value, whatever the action was, shows "更多".
                if (Objects.equals(subject.getMoreType(), "all")) {
                    binding.headMore.setText("全部");
                } else {
                    binding.headMore.setText("更多");
                }
            }

            // This check sees the final text from both branches, so "换一批" gets no arrow, and a
            // hidden label never gets one.
            if (binding.headMore.getVisibility() == View.VISIBLE && (Objects.equals(binding.headMore.getText(), "更多") ||
                    Objects.equals(binding.headMore.getText(), "全部") || Objects.equals(binding.headMore.getText(), "游戏单广场"))) {
                binding.arrowIv.setVisibility(View.VISIBLE);
            }

            binding.headTitle.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, binding.getRoot().getContext()));
            TextView adLabelTv = binding.adLabelTv;
            ExtensionsKt.goneIf(adLabelTv, !subject.getShowAdLabel());
        } else {
            // A hidden title keeps an 8 dp invisible strip, so the row leaves a gap instead of
            // collapsing.
            layoutParams.height = ExtensionsKt.dpToPxFloat(8f);
            binding.headContainer.setLayoutParams(layoutParams);
            binding.headContainer.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    public final GameHeadItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NonNull GameHeadItemBinding binding) {
        this.binding = binding;
    }
}
