/*
 * Lets callers build an article row and reach its views without knowing its binding class.
 * inflateArticleBinding makes the row, and each getter takes that same binding back to find one
 * view in it. The default methods only forward under other names, so an implementation supplies
 * just the abstract ones.
 */
package app.bridge2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * Builds the article row of a list and hands out its views, handed out by the service locator.
 * The other names its callers use stand for the same calls and forward to these.
 */
public interface ArticleProvider {
    /**
     * Each getter expects a binding made by inflateArticleBinding of the same provider; what a
     * binding from elsewhere does depends on the implementation.
     */
    @NonNull TextView getGameNameView(@NonNull ViewBinding binding);

    @NonNull TextView getTimeView(@NonNull ViewBinding binding);

    @NonNull ViewBinding inflateArticleBinding(@NonNull ViewGroup parent);

    @NonNull TextView getCommentView(@NonNull ViewBinding binding);

    void bindImages(@NonNull ViewBinding binding, @NonNull List<String> img);

    @NonNull TextView getTitleView(@NonNull ViewBinding binding);

    @NonNull TextView getDescriptionView(@NonNull ViewBinding binding);

    @NonNull TextView getShareView(@NonNull ViewBinding binding);

    void applyArticleTheme(@NonNull ViewBinding binding);

    @NonNull View getIconView(@NonNull ViewBinding binding);

    void bindTags(@NonNull Context context, @NonNull LinearLayout linearLayout, @NonNull List<String> list,
                  @NonNull String entrance, int spanCount);

    @NonNull default ViewBinding createBinding(@NonNull ViewGroup parent) {
        return inflateArticleBinding(parent);
    }

    @NonNull default TextView getContentView(@NonNull ViewBinding binding) {
        return getDescriptionView(binding);
    }

    @NonNull default View getGameIconView(@NonNull ViewBinding binding) {
        return getIconView(binding);
    }

    /**
     * Returns nothing: it only forwards to applyArticleTheme on the binding.
     */
    default void getGiftPackView(@NonNull ViewBinding binding) {
        applyArticleTheme(binding);
    }
}
