/*
 * Contract for objects that report their current non-null page level.
 */
package pagelevel;

import com.gh.gamecenter.common.pagelevel.PageLevel;

import androidx.annotation.NonNull;

public interface PageLevelProvider {
    @NonNull
    PageLevel getPageLevel();
}
