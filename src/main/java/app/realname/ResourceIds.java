/*
 * Fixed integer Android resource ids grouped by kind: strings, layouts, colours, view ids,
 * drawables and dimensions. They are literals, so they are valid only while they match the
 * resource table of the build they were taken from. A stale id resolves to another resource, or
 * makes lookups such as ContextCompat.getColor throw Resources.NotFoundException.
 */
package app.realname;

public final class ResourceIds {

    /**
     * String resource ids, for Context.getString.
     */
    public static final class Strings {

        public static final int string7f120079 = 2131886201;
        public static final int string7f1200ac = 2131886252;
        public static final int stringTitle = 2131886573;
        public static final int stringAdultWarning = 2131886990;
        public static final int stringMinorWarning = 2131886991;
        public static final int string7f120391 = 2131886993;
        public static final int string7f120393 = 2131886995;
        public static final int string7f120518 = 2131887384;
        public static final int string7f12051d = 2131887389;
    }

    /**
     * Layout resource ids, for inflation.
     */
    public static final class Layouts {

        public static final int dialogLayout = 2131558572;
        public static final int itemLayout = 2131558614;
        public static final int headerLayout = 2131558634;
        public static final int footerLayout = 2131558667;
    }

    /**
     * Colour ids; the spans resolve colorAccent through ContextCompat.getColor when they draw.
     */
    public static final class Colors {

        public static final int colorAccent = 2131099785;
        public static final int colorBlack = 2131099783;
        public static final int colorWhite = 2131099786;
        public static final int colorGray = 2131099787;
        public static final int colorRed = 2131099788;
        public static final int colorBlue = 2131099789;
        public static final int colorGreen = 2131099790;
        public static final int colorDark = 2131099791;
        public static final int colorLight = 2131099792;
    }

    /**
     * View ids inside the inflated layouts.
     */
    public static final class Views {

        public static final int titleView = 2131362108;
        public static final int buttonView = 2131362386;
        public static final int messageView = 2131362388;
        public static final int closeView = 2131362562;
        public static final int contentView = 2131362577;
        public static final int iconView = 2131363440;
        public static final int progressView = 2131364438;
        public static final int rootView = 2131365113;
        public static final int labelView = 2131365164;
        public static final int footerView = 2131365165;
    }

    /**
     * Drawable ids; buttonEnterGame becomes the title view's background when the dialog is
     * verified.
     */
    public static final class Drawables {

        public static final int iconClose = 2131231070;
        public static final int iconInfo = 2131231071;
        public static final int iconLogo = 2131231187;
        public static final int iconArrow = 2131231733;
        public static final int buttonBackground = 2131232113;
        public static final int buttonBackgroundPressed = 2131232114;
        public static final int buttonEnterGame = 2131232630;
        public static final int panelBackground = 2131232631;
        public static final int panelBorder = 2131232632;
    }

    /**
     * Dimension ids, read through Resources at run time.
     */
    public static final class Dimens {

        public static final int dialogPadding = 2131165288;
    }
}
