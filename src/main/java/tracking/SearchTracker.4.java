package tracking;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Static helpers that each send one fixed event name with a flat object of properties. Every
 * method has the same shape: reject null arguments, copy them into an anonymous Function1, and
 * pass that to JsonBuilder.build, whose result goes to trackJsonEvent with the event name.
 */
public final class SearchTracker {
    /**
     * The string values here are the literal key and event names that get written. Renaming a Java
     * identifier is harmless, but editing a value changes the name itself. Property keys and event
     * names are kept side by side in this list.
     */
    public static final String LABEL_ID = "label_id";
    public static final String shareType = "share_type";
    public static final String videoStreamingAdvertisingSpaceClick = "VideoStreamingAdvertisingSpaceClick";
    public static final String firstTimeFlag = "$is_first_time";
    public static final String myPageBannerClick = "MyPageBannerClick";
    public static final String downloadType = "download_type";
    public static final String tabType = "tab_type";
    public static final String pluginInstallDialogShow = "PluginInstallDialogShow";
    public static final String GAME_SCHEMA_TYPE = "game_schema_type";
    public static final String PLUGIN_INSTALL_DIALOG_CLICK_EVENT = "PluginInstallDialogClick";
    public static final String mobileNumberVerificationCompleteEvent = "MobileNumberVerificationComplete";
    /**
     * Methods below that take a parameter named gameType shadow this constant. They write the
     * caller's value under a literal "game_type" key and never read this field.
     */
    public static final String gameType = "game_type";
    public static final String MOBILE_NUMBER_VERIFICATION_DIALOG_EVENT = "MobileNumberVerificationDialog";
    /**
     * trackHaloFunGameManagerEnter writes this same text as a literal "position", so the two must
     * change together to stay one key.
     */
    public static final String POSITION = "position";
    public static final String PAYMENT_AMOUNT = "payment_amount";
    public static final String mobileNumberVerificationPopupClickEvent = "MobileNumberVerificationPopupClick";
    public static final String advertisementType = "advertisement_type";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String VERIFICATION_DIALOG_SHOW_EVENT = "VerificationDialogShow";
    public static final String title = "title";
    public static final String GHUSER_ID = "ghuser_id";
    public static final String eventName = "event_name";
    public static final String VERIFICATION_POPUP_CLICK_EVENT = "VerificationPopupClick";
    public static final String GAME_TAG = "game_tag";
    public static final String CALENDAR_REMIND = "calendar_remind";

    /**
     * Sends "DownloadManagerTabSelect" with a single tab_content property.
     */
    @JvmStatic
    public static void trackDownloadManagerTabSelect(@NotNull String tabContent) {
        // Kotlin's @NotNull is not enforced for Java callers, so this call is what throws on null,
        // before any object is built.
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        // The anonymous Function1 only records the arguments. Nothing is written until its invoke
        // runs with a builder.
        SearchTracker.trackJsonEvent("DownloadManagerTabSelect", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $tabContent;

            {
                // Copied at construction, so invoke sees the values from this call no matter when
                // it runs.
                this.$tabContent = tabContent;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                // "$this$json" is the name reported for the builder receiver. A null builder
                // throws here instead of at the first put.
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Click counterpart of trackSimulatorUpdateDialogShow: the same six properties plus
     * button_name.
     */
    @JvmStatic
    public static void trackSimulatorUpdateDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
        Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
        Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
        SearchTracker.trackJsonEvent("SimulatorUpdateDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;
            public final String $lastPageBusinessId;
            public final String $lastPageId;
            public final String $lastPageName;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
                // Each field is tied to its key only in invoke, so this assignment order need not
                // match the field or put order.
                this.$lastPageId = lastPageId;
                this.$lastPageName = lastPageName;
                this.$lastPageBusinessId = lastPageBusinessId;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                // The last_page_* keys are written as id, name, business id, but the parameters
                // run name, id, business id. Positional callers must follow the signature, not
                // this order.
                jsonObjectBuilder.put("last_page_id", this.$lastPageId);
                jsonObjectBuilder.put("last_page_name", this.$lastPageName);
                jsonObjectBuilder.put("last_page_business_id", this.$lastPageBusinessId);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Click counterpart of trackDownloadMobileDataDialogShow: the same game_id, game_name and
     * game_type plus button_name.
     */
    @JvmStatic
    public static void trackDownloadMobileDataDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("DownloadMobileDataDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends "SimulatorUpdateDialogShow" with the three game properties and the three last_page_*
     * properties. All six arguments must be non-null.
     */
    @JvmStatic
    public static void trackSimulatorUpdateDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
        Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
        Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
        SearchTracker.trackJsonEvent("SimulatorUpdateDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;
            public final String $lastPageBusinessId;
            public final String $lastPageId;
            public final String $lastPageName;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
                this.$lastPageId = lastPageId;
                this.$lastPageName = lastPageName;
                this.$lastPageBusinessId = lastPageBusinessId;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                // The argument order differs from the key order here too: lastPageName comes
                // before lastPageId in the signature.
                jsonObjectBuilder.put("last_page_id", this.$lastPageId);
                jsonObjectBuilder.put("last_page_name", this.$lastPageName);
                jsonObjectBuilder.put("last_page_business_id", this.$lastPageBusinessId);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Click counterpart of trackAdolescentModeDialogShow, adding button_name to the three game
     * properties.
     */
    @JvmStatic
    public static void trackAdolescentModeDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("AdolescentModeDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends "DownloadMobileDataDialogShow" with game_id, game_name and game_type only.
     */
    @JvmStatic
    public static void trackDownloadMobileDataDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("DownloadMobileDataDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Click counterpart of trackMiuiOptimizeCloseDialogShow, adding button_name to the three game
     * properties.
     */
    @JvmStatic
    public static void trackMiuiOptimizeCloseDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("MiuiOptimizeCloseDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends "AdolescentModeDialogShow" with game_id, game_name and game_type only.
     */
    @JvmStatic
    public static void trackAdolescentModeDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("AdolescentModeDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends "MiuiOptimizeCloseDialogShow" with game_id, game_name and game_type only.
     */
    @JvmStatic
    public static void trackMiuiOptimizeCloseDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("MiuiOptimizeCloseDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * This is the only method with a non-string argument. position is a primitive int, so it has
     * no null check and has no "missing" state. A caller that has no position must still choose a
     * number.
     */
    @JvmStatic
    public static void trackHaloFunGameManagerEnter(@NotNull String entrance, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        // position is skipped in these checks because an int cannot be null.
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        SearchTracker.trackJsonEvent("HaloFunGameManagerEnter", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $bottomTab;
            public final String $customPageId;
            public final String $customPageName;
            public final String $entrance;
            public final String $multiTabId;
            public final String $multiTabName;
            public final int $position;
            public final String $tabContent;

            {
                this.$entrance = entrance;
                this.$bottomTab = bottomTab;
                this.$multiTabId = multiTabId;
                this.$multiTabName = multiTabName;
                this.$position = position;
                this.$tabContent = tabContent;
                this.$customPageId = customPageId;
                this.$customPageName = customPageName;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("entrance", this.$entrance);
                jsonObjectBuilder.put("bottom_tab", this.$bottomTab);
                // Argument names and keys differ here: multiTabId and multiTabName are written as
                // several_tab_page_id and several_tab_page_name.
                jsonObjectBuilder.put("several_tab_page_id", this.$multiTabId);
                jsonObjectBuilder.put("several_tab_page_name", this.$multiTabName);
                // Passed as an int, not converted to text, unlike every other value in this class.
                jsonObjectBuilder.put("position", this.$position);
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                jsonObjectBuilder.put("custom_page_id", this.$customPageId);
                jsonObjectBuilder.put("custom_page_name", this.$customPageName);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Writes the same tab_content property as trackDownloadManagerTabSelect, under a different
     * event name.
     */
    @JvmStatic
    public static void trackHaloFunGameManagerTabSelect(@NotNull String tabContent) {
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        SearchTracker.trackJsonEvent("HaloFunGameManagerTabSelect", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $tabContent;

            {
                this.$tabContent = tabContent;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Click counterpart of trackSwitchInstallDialogShow, adding button_name to the three game
     * properties.
     */
    @JvmStatic
    public static void trackSwitchInstallDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("SwitchInstallDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends "SwitchInstallDialogShow" with game_id, game_name and game_type only.
     */
    @JvmStatic
    public static void trackSwitchInstallDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("SwitchInstallDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }
}
