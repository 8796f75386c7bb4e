/*
 * Process-wide holder for the current PageLevel and an on/off flag. The state lives in static
 * fields that every caller shares through INSTANCE; the flag starts false, and the level stays
 * null until setPageLevel is called.
 */
package pagelevel;

import com.gh.gamecenter.common.pagelevel.PageLevel;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PageLevelManager {

    public static final String TAG = "PageLevelManager";

    public static final String PAGE_LEVEL_KEY = "page_level";

    public static PageLevel pageLevel;

    public static boolean enabled = false;

    public static final PageLevelManager INSTANCE = new PageLevelManager();

    @Nullable
    public final PageLevel getPageLevel(){
        return INSTANCE.pageLevel;
    }

    public final boolean isEnabled(){
        return INSTANCE.enabled;
    }

    public final void disable(){
        INSTANCE.enabled = false;
    }

    /**
     * Rejects null, so once a level is set it can only be replaced.
     */
    public final void setPageLevel(@NonNull PageLevel pagelevel){
        Intrinsics.checkNotNullParameter(pagelevel, "pageLevel");
        INSTANCE.pageLevel = pagelevel;
    }

    public final void enable() {
        INSTANCE.enabled = true;
    }
}
