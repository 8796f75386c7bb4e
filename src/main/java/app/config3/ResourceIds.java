/*
 * Exposes app R ids as static int fields in nested classes, so feedback code refers to them as
 * members of ResourceIds.Attrs, Icons, drawable and string. Each field copies one R id and holds
 * no other state.
 */
package app.config3;

import com.gh.gamecenter.R;

/**
 * Resource ids of the feedback screens, grouped as their callers read them; each points at the
 * app's R.
 */
public final class ResourceIds {
    /**
     * Theme attribute ids, which must be resolved against a theme rather than used directly as
     * resources.
     */
    public static final class Attrs {
        public static final int COMMON_BG = R.attr.common_bg;
        public static final int RICH_TEXT_TEXT = R.attr.rich_text_text;
    }

    public static final class Icons {
        public static final int suggestApp = R.drawable.ic_suggest_app;
        public static final int suggestCopyright = R.drawable.ic_suggest_copyright;
        public static final int suggestFunction = R.drawable.ic_suggest_function;
        public static final int suggestGame = R.drawable.ic_suggest_game;
        public static final int suggestUpdate = R.drawable.ic_suggest_update;
    }

    /**
     * The lowercase names drawable and string mirror R's own nested class names, so callers write
     * ResourceIds.string.source just as they would write R.string.source.
     */
    public static final class drawable {
        public static final int reason_normal_bg = R.drawable.reason_normal_bg;
        public static final int reason_selected_bg = R.drawable.reason_selected_bg;
    }

    public static final class string {
        public static final int source = R.string.source;
        public static final int source_name = R.string.source_name;
        public static final int updateTipOne = R.string.updateTipOne;
        public static final int updateTipTwo = R.string.updateTipTwo;
        public static final int updateTipThree = R.string.updateTipThree;
        public static final int loadingText = R.string.loadingText;
        public static final int stringMinorWarning = R.string.stringMinorWarning;
        public static final int stringAdultWarning = R.string.stringAdultWarning;
    }
}
