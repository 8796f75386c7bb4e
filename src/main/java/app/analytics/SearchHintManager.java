/*
 * Keeps a shared list of search-box hints read from the app settings and animates a TextView
 * through them. The list is filled when the class is initialized and reloaded by
 * startHintAnimation if empty; each hint loses one trailing period. With two or more hints the
 * view gets the fade animation. The fade's end listener sets a hint and starts the scale
 * animation, and the scale's end listener starts the fade again, so hints rotate until the list is
 * empty. One hint is set directly; with none, the view is left unchanged.
 */
package app.analytics;

import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import settings.AppSettings;

public final class SearchHintManager {
    @NonNull
    public static final SearchHintManager instance = new SearchHintManager();
    @NonNull
    public static final ArrayList<String> searchHints = new ArrayList<>();
    
    static {
        instance.loadSearchHints();
    }
    
    public SearchHintManager() {
        super();
    }
    
    public static final ArrayList<String> getSearchHints() {
        return searchHints;
    }
    
    public final void loadSearchHints() {
        // Clearing first means absent settings leave the list empty, which also stops a running
        // rotation at its next fade end.
        searchHints.clear();
        SettingsEntity entity = AppSettings.getSettings();
        if (entity != null) {
            SettingsEntity.Search search = entity.getSearch();
            if (search != null) {
                List<String> hints = search.getDefaultData();
                if (hints != null && !hints.isEmpty()) {
                    for (String hint : hints) {
                        searchHints.add(kotlin.text.StringsKt.removeSuffix(hint, "."));
                    }
                }
            }
        }
    }
    
    /**
     * 多条提示时轮播显示，只有一条时直接设为 hint
     */
    public final void startHintAnimation(@NonNull TextView searchTv) {
        // Each call gets its own counter, starting at 0, that is shared with this view's rotate
        // listener across every cycle.
        Ref.IntRef index = new Ref.IntRef();
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.4F, 1.0F, 0.4F, 1.0F, 1, 0.5F, 1, 0.5F);
        scaleAnimation.setDuration(500L);
        AlphaAnimation fadeAnimation = new AlphaAnimation(1.0F, 0.2F);
        fadeAnimation.setDuration(300L);
        // A hint grows in for 500 ms, stays for 5000 ms and fades for 300 ms, so each hint takes
        // about 5.8 seconds.
        fadeAnimation.setStartOffset(5000L);
        scaleAnimation.setAnimationListener(new SearchHintManager$HintFadeListener(searchTv, fadeAnimation));
        fadeAnimation.setAnimationListener(new SearchHintManager$HintRotateListener(index, searchTv, scaleAnimation));
        if (searchHints.isEmpty()) {
            loadSearchHints();
        }
        if (!searchHints.isEmpty()) {
            if (searchHints.size() > 1) {
                // The rotation begins with a fade, so the first hint from the list is set only
                // when that fade ends.
                searchTv.setAnimation(fadeAnimation);
            } else {
                searchTv.setHint(searchHints.get(0));
            }
        }
    }
}
