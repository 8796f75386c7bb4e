/*
 * Reports user-interface events to an analytics bridge, one public method per event. Each method
 * packs its arguments into a payload object and serializes it with JsonBuilder.build. It then
 * hands the fixed event name and that JSON to SensorsBridge.trackJsonEvent. The methods keep no
 * state of their own and can be called in any order. The only shared state is the singleton
 * INSTANCE and the lazily created service object that getService returns.
 */
package app.tracking;

import app.bridge2.Analytics;
import java.util.List;
import json.JsonBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static app.tracking.SensorsBridge.trackJsonEvent;

// Event-name and property-key constants, plus the helpers that build and send tracking events.
public final class SearchTracker {
   /**
    * Kotlin lazy holder with GameServiceProvider.INSTANCE as its initializer, which runs on the
    * first getValue call only. The default LazyKt.lazy mode synchronizes that first call, so
    * threads racing on it all receive the same object. In this class only getService reads it.
    */
   @NotNull
   public static final Lazy service = LazyKt.lazy(GameServiceProvider.INSTANCE);
   @NotNull
   public static final String APP_KEY_SECONDARY = "YOUR_APP_KEY_SECONDARY";
   @NotNull
   public static final String APP_KEY_PRIMARY = "YOUR_APP_KEY_PRIMARY";
   @NotNull
   public static final String EVENT_ARTICLE_SHARE = "ArticleShare";
   @NotNull
   public static final String EVENT_ARTICLE_SHARE_RESULT = "ArticleShareResult";
   @NotNull
   public static final String EVENT_ARTICLE_REPLY_RESULT = "ArticleReplyResult";
   @NotNull
   public static final String EVENT_ARTICLE_REPLY = "ArticleReply";
   @NotNull
   public static final String EVENT_ARTICLE_COMMENT_RESULT = "ArticleCommentResult";
   @NotNull
   public static final String EVENT_ARTICLE_LIKE_CLICK = "ArticleLikeClick";
   @NotNull
   public static final String EVENT_LAUNCH_SERVER_REMINDER_CANCEL_CLICK = "LaunchServerReminderCancelClick";
   @NotNull
   public static final String EVENT_OVERSEAS_ADDRESS_DIALOG_CLICK = "OverseasAddressDialogClick";
   @NotNull
   public static final String EVENT_GAME_DOWNLOAD_DIALOG_CLICK = "GameDownloadDialogClick";
   @NotNull
   public static final String EVENT_GAME_DOWNLOAD_DIALOG_SHOW = "GameDownloadDialogShow";
   @NotNull
   public static final String EVENT_SIMULATOR_INSTALL_DIALOG_CLICK = "SimulatorInstallDialogClick";
   @NotNull
   public static final String EVENT_GAME_DEMO_DIALOG_CLICK = "GameDemoDialogClick";
   @NotNull
   public static final String EVENT_GAME_DEMO_DIALOG_SHOW = "GameDemoDialogShow";
   @NotNull
   public static final String EVENT_NETWORK_CHECK_DIALOG_SHOW = "NetworkCheckDialogShow";
   @NotNull
   public static final String EVENT_GAME_SEARCH_FIRST_GAME_CARD_CLICK = "GameSearchFirstGameCardClick";
   @NotNull
   public static final String BBS_NAME = "bbs_name";
   @NotNull
   public static final String BOTTOM_TAB = "bottom_tab";
   @NotNull
   public static final String NUMBER = "number";
   @NotNull
   public static final String GAME_COLUMN_ID = "game_column_id";
   @NotNull
   public static final String GAME_LIST_COLLECTION_ID = "game_list_collection_id";
   @NotNull
   public static final String GAME_LIST_COLLECTION_NAME = "game_list_collection_name";
   @NotNull
   public static final String IS_NOT_PROMPT = "is_not_prompt";
   @NotNull
   public static final String LABEL_ID = "label_id";
   /**
    * Unlike the other key constants, this one has a lowercase name. Several methods here have a
    * parameter called searchContent, and inside those methods the parameter shadows this field.
    * Their payloads therefore carry the caller's search text, not the literal "search_content".
    */
   @NotNull
   public static final String searchContent = "search_content";
   @NotNull
   public static final String SEARCH_RESULT = "search_result";
   @NotNull
   public static final String SEARCH_TYPE = "search_type";
   @NotNull
   public static final String SOURCE = "source";
   @NotNull
   public static final String SOURCE_ENTRANCE = "source_entrance";
   @NotNull
   public static final String RESULT = "result";
   @NotNull
   public static final String DIALOG_REMINDER_TIME = "dialog_reminder_time";
   @NotNull
   public static final String POST_RESULT = "post_result";
   @NotNull
   public static final String MONGOLD_ID = "mongold_id";
   /**
    * Shared singleton. No track method reads or writes instance fields, so calls through it need
    * no setup step and no particular order.
    */
   @NotNull
   public static final SearchTracker INSTANCE = new SearchTracker();

   /**
    * The ten strings go into the PkClick payload in the same order as the parameters. Adding a
    * property means extending the parameter list and the PageLinkClickPayload constructor
    * together.
    */
   public final void trackPkClick(@NotNull String pageId, @NotNull String pageName, @NotNull String pageBusinessId,
         @NotNull String pkId, @NotNull String pkName, @NotNull String option, @NotNull String linkType,
         @NotNull String linkId, @NotNull String linkText, @NotNull String clickSite) {
      // Java evaluates the arguments first, so an exception from the payload constructor or from
      // JsonBuilder.build propagates before trackJsonEvent is reached, and no event is sent.
      trackJsonEvent("PkClick",
            JsonBuilder.build(new PageLinkClickPayload(pageId, pageName, pageBusinessId, pkId, pkName, option, linkType,
            linkId, linkText, clickSite)));
   }

   /**
    * ButtonGameEventJson is also used by trackJumpLandPageAddressDialogClick, so a change to that
    * class alters the properties of both events.
    */
   public final void trackCalendarPermissionsDialogClick(@NotNull String buttonName, @NotNull String gameId,
         @NotNull String gameName, @NotNull String gameType) {
      trackJsonEvent("CalendarPermissionsDialogClick",
            JsonBuilder.build(new ButtonGameEventJson(buttonName, gameId, gameName, gameType)));
   }

   /**
    * PageSearchResultEvent is shared with trackQaSearchResultReturn. Both pass the same six values
    * in the same order, and the boolean goes into the payload as a boolean, not as text.
    */
   public final void trackForumSearchResultReturn(@NotNull String pageId, @NotNull String pageName,
         @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType,
         boolean searchResult) {
      trackJsonEvent("ForumSearchResultReturn",
            JsonBuilder.build(new PageSearchResultEvent(pageId, pageName, sourceEntrance, searchContent,
            searchType, searchResult)));
   }

   /**
    * This is the only method here that sends an event with no properties at all.
    */
   public final void trackInstalledListPermissionsDialogShow() {
      // trackEventArgs is given just the event name, so no payload object or JSON is built for
      // this event.
      trackEventArgs("InstalledListPermissionsDialogShow");
   }

   /**
    * granted takes the first slot in the payload, ahead of the game fields, matching the parameter
    * order.
    */
   public final void trackCalendarPermissionsDialogResult(boolean granted, @NotNull String gameId,
         @NotNull String gameName, @NotNull String gameType) {
      trackJsonEvent("CalendarPermissionsDialogResult",
            JsonBuilder.build(new CalendarPermissionsDialogResultProperties(granted, gameId, gameName, gameType)));
   }

   /**
    * position is an int and is the only non-string argument. The other seven strings are passed
    * through in parameter order.
    */
   public final void trackGameCollectSearchResultClick(@NotNull String pageId, @NotNull String pageName,
         @NotNull String searchContent, @NotNull String searchType, @NotNull String location,
         @NotNull String gameCollectId, @NotNull String gameCollectTitle, int position) {
      trackJsonEvent("GameCollectSearchResultClick",
            JsonBuilder.build(new GameCollectSearchEvent(pageId, pageName, searchContent, searchType,
            location, gameCollectId, gameCollectTitle, position)));
   }

   /**
    * The single result string is wrapped in ResultEventJson, so the event carries exactly one
    * property.
    */
   public final void trackInstalledListPermissionsResult(@NotNull String result) {
      trackJsonEvent("InstalledListPermissionsResult",
            JsonBuilder.build(new ResultEventJson(result)));
   }

   public final void trackPersonalHomepageBrowsing(@NotNull String userId, @NotNull String customerType) {
      trackJsonEvent("PersonalHomepageBrowsing",
            JsonBuilder.build(new PersonalHomepageBrowsingProperties(userId, customerType)));
   }

   /**
    * GameTypeEventJson also backs CancelAppointmentAutomaticDownload, CancelAppointmentDialogShow,
    * JumpLandPageAddressDialogShow and PureModeDialogShow. All five events therefore share one
    * three-field shape.
    */
   public final void trackCalendarPermissionsDialogShow(@NotNull String gameId, @NotNull String gameName,
         @NotNull String gameType) {
      trackJsonEvent("CalendarPermissionsDialogShow",
            JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
   }

   /**
    * Here location holds the third slot, before searchContent. It is carried by its own payload
    * class rather than PageSearchResultEvent, even though the argument count and the trailing
    * boolean are the same.
    */
   public final void trackGameCollectSearchResultReturn(@NotNull String pageId, @NotNull String pageName,
         @NotNull String location, @NotNull String searchContent, @NotNull String searchType,
         boolean searchResult) {
      trackJsonEvent("GameCollectSearchResultReturn",
            JsonBuilder.build(new GameCollectSearchResultReturnProperties(pageId, pageName, location, searchContent,
            searchType, searchResult)));
   }

   /**
    * Same four game and entrance values as trackInsufficientDurationDialogShow, plus buttonName
    * last. The two events use different payload classes, GameButtonClickPayload and
    * GameEntranceEventJson.
    */
   public final void trackInsufficientDurationDialogClick(@NotNull String gameId, @NotNull String gameName,
         @NotNull String packageName, @NotNull String sourceEntrance, @NotNull String buttonName) {
      trackJsonEvent("InsufficientDurationDialogClick",
            JsonBuilder.build(new GameButtonClickPayload(gameId, gameName, packageName,
            sourceEntrance, buttonName)));
   }

   public final void trackCancelAppointmentAutomaticDownload(@NotNull String gameId, @NotNull String gameName,
         @NotNull String gameType) {
      trackJsonEvent("CancelAppointmentAutomaticDownload",
            JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
   }

   public final void trackInsufficientDurationDialogShow(@NotNull String gameId, @NotNull String gameName,
         @NotNull String packageName, @NotNull String sourceEntrance) {
      trackJsonEvent("InsufficientDurationDialogShow",
            JsonBuilder.build(new GameEntranceEventJson(gameId, gameName, packageName,
            sourceEntrance)));
   }

   /**
    * buttonName is appended after the three game fields. The matching show event,
    * trackCancelAppointmentDialogShow, omits it and reuses GameTypeEventJson.
    */
   public final void trackCancelAppointmentDialogClick(@NotNull String gameId, @NotNull String gameName,
         @NotNull String gameType, @NotNull String buttonName) {
      trackJsonEvent("CancelAppointmentDialogClick",
            JsonBuilder.build(new CancelAppointmentDialogClickProperties(gameId, gameName, gameType, buttonName)));
   }

   public final void trackCancelAppointmentDialogShow(@NotNull String gameId, @NotNull String gameName,
         @NotNull String gameType) {
      trackJsonEvent("CancelAppointmentDialogShow",
            JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
   }

   public final void trackJumpLandPageAddressDialogClick(@NotNull String buttonName, @NotNull String gameId,
         @NotNull String gameName, @NotNull String gameType) {
      trackJsonEvent("JumpLandPageAddressDialogClick",
            JsonBuilder.build(new ButtonGameEventJson(buttonName, gameId, gameName, gameType)));
   }

   /**
    * position is the only int among the ten arguments and keeps its fifth place in the payload
    * constructor.
    */
   public final void trackPluginAreaClick(@NotNull String text, @NotNull String bottomTab, @NotNull String multiTabId,
         @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId,
         @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
      trackJsonEvent("PluginAreaClick",
            JsonBuilder.build(new TabPageEventJson(text, bottomTab, multiTabId, multiTabName, position,
            tabContent, customPageId, customPageName, gameId, gameName)));
   }

   public final void trackColumnClick(@NotNull String bottomTab, @NotNull String multiTabId,
         @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId,
         @NotNull String customPageName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText,
         @NotNull String gameColumnId, @NotNull String gameColumnName, @NotNull String gameId,
         @NotNull String gameName, @NotNull String location, @NotNull String columnPattern, @NotNull String text,
         @NotNull String buttonType, @NotNull String adGroupId, @NotNull List<String> gameTag, @NotNull String sort,
         @NotNull String inclusionSize) {
      // The constructor takes tabContent before position, which swaps these two relative to the
      // parameter list. When editing, match arguments by name, not by place. gameTag is a List
      // that is handed over as received.
      trackJsonEvent("ColumnClick",
            JsonBuilder.build(new PageTabLinkParams(bottomTab, multiTabId, multiTabName, tabContent, position,
            customPageId, customPageName, linkType, linkId, linkText, gameColumnId, gameColumnName, gameId, gameName,
            location, columnPattern, text, buttonType, adGroupId, gameTag, sort, inclusionSize)));
   }

   public final void trackJumpLandPageAddressDialogShow(@NotNull String gameId, @NotNull String gameName,
         @NotNull String gameType) {
      trackJsonEvent("JumpLandPageAddressDialogShow",
            JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
   }

   /**
    * Every parameter is nullable, including the boxed Integer sequences. All are forwarded
    * unchanged, and no defaults are filled in here.
    */
   public final void trackGameDetailModuleClick(@Nullable String gameId, @Nullable String gameName,
         @Nullable String gameType, @Nullable String moduleType, @Nullable String moduleName,
         @Nullable String moduleStyle, @Nullable Integer moduleSequence, @Nullable String subModuleName,
         @Nullable Integer subModuleSequence, @Nullable String linkType, @Nullable String linkId,
         @Nullable String linkText, @Nullable String text) {
      trackJsonEvent("GameDetailModuleClick",
            JsonBuilder.build(new GameDetailModuleClickProperties(gameId, gameName, gameType, moduleType, moduleName,
            moduleStyle, moduleSequence, subModuleName, subModuleSequence, linkType, linkId, linkText, text)));
   }

   public final void trackPureModeDialogClick(@NotNull String gameId, @NotNull String gameName,
         @NotNull String gameType, @NotNull String buttonName, boolean checked, @NotNull String linkId,
         @NotNull String linkType, @NotNull String linkText) {
      // The link values reach the constructor as linkText, linkType, linkId, the reverse of their
      // parameter order. Keep that mapping when adding or moving fields.
      trackJsonEvent("PureModeDialogClick",
            JsonBuilder.build(new PureModeDialogClickProperties(gameId, gameName, gameType, buttonName, checked,
            linkText, linkType, linkId)));
   }

   public final void trackPureModeDialogShow(@NotNull String gameId, @NotNull String gameName,
         @NotNull String gameType) {
      trackJsonEvent("PureModeDialogShow",
            JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
   }

   /**
    * Reading the service here triggers the lazy initializer on first use. Later calls return the
    * same cached object.
    */
   public final Analytics getService() {
      // The cast is checked at run time, so a provider value that is not an Analytics would raise
      // ClassCastException here.
      return (Analytics) service.getValue();
   }

   public final void trackColumnTestClick(@NotNull String location, @NotNull String recommendType,
         @NotNull String text, @Nullable String columnId, @Nullable String columnName, @Nullable String columnPattern,
         @Nullable Integer columnSequence, @Nullable String linkId, @Nullable String linkType,
         @Nullable String linkText, @Nullable String bottomTab, @Nullable String multiTabId,
         @Nullable String multiTabName, @NotNull String gameId, @NotNull String gameName,
         @NotNull String buttonType) {
      // Several arguments change places on the way in. columnPattern precedes columnName, linkText
      // precedes linkType, and the tab fields arrive as multiTabName, multiTabId, bottomTab. The
      // nullable column and tab values pass through without checks.
      trackJsonEvent("ColumnTestClick",
            JsonBuilder.build(new ColumnTestClickProperties(location, recommendType, text, columnId, columnPattern,
            columnName, columnSequence, linkId, linkText, linkType, multiTabName, multiTabId, bottomTab, gameId,
            gameName, buttonType)));
   }

   /**
    * Besides the search fields, contentId, contentName and the int position identify which result
    * was clicked. All eight values are passed in parameter order.
    */
   public final void trackQaSearchResultClick(@NotNull String pageId, @NotNull String pageName,
         @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType,
         @NotNull String contentId, @NotNull String contentName, int position) {
      trackJsonEvent("QASearchResultClick",
            JsonBuilder.build(new QaSearchResultClickProperties(pageId, pageName, sourceEntrance, searchContent,
            searchType, contentId, contentName, position)));
   }

   public final void trackQaSearchResultReturn(@NotNull String pageId, @NotNull String pageName,
         @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType,
         boolean searchResult) {
      trackJsonEvent("QASearchResultReturn",
            JsonBuilder.build(new PageSearchResultEvent(pageId, pageName, sourceEntrance, searchContent,
            searchType, searchResult)));
   }

   /**
    * Only the page id and name are sent. The matching return event,
    * trackClassificationSearchReturn, adds searchContent and the boolean result.
    */
   public final void trackClassificationSearch(@NotNull String pageId, @NotNull String pageName) {
      trackJsonEvent("ClassificationSearch",
            JsonBuilder.build(new ClassificationSearchProperties(pageId, pageName)));
   }

   /**
    * The double goes into the payload exactly as given. No unit conversion, rounding or range
    * check happens here.
    */
   public final void trackCommunityBrowsingDuration(double duration) {
      trackJsonEvent("CommunityBrowsingDuration",
            JsonBuilder.build(new CommunityBrowsingDurationProperties(duration)));
   }

   public final void trackQqGameClick(@NotNull String bottomTab, @NotNull String multiTabId,
         @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId,
         @NotNull String customPageName, @NotNull String gameColumnId, @NotNull String gameColumnName,
         @NotNull String location, @NotNull String columnPattern, @NotNull String searchContent,
         @NotNull String gameId, @NotNull String gameName) {
      // As in trackColumnClick, tabContent is placed before position in the constructor call, so
      // the argument and parameter orders differ at that point.
      trackJsonEvent("QqGameClick",
            JsonBuilder.build(new TabGameColumnParams(bottomTab, multiTabId, multiTabName, tabContent, position,
            customPageId, customPageName, gameColumnId, gameColumnName, location, columnPattern, searchContent, gameId,
            gameName)));
   }

   public final void trackClassificationSearchReturn(@NotNull String pageId, @NotNull String pageName,
         @NotNull String searchContent, boolean searchResult) {
      // Here searchContent is the parameter, which shadows the constant of the same name.
      trackJsonEvent("ClassificationSearchReturn",
            JsonBuilder.build(new ClassificationSearchReturnProperties(pageId, pageName, searchContent,
            searchResult)));
   }

   /**
    * tabType is the only property, wrapped in TabTypePayload.
    */
   public final void trackCommunityTopTabSelected(@NotNull String tabType) {
      trackJsonEvent("CommunityTopTabSelected",
            JsonBuilder.build(new TabTypePayload(tabType)));
   }

   public final void trackGameDetailVideoClick(@NotNull String gameName, @NotNull String gameId,
         @NotNull String gameType, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String action,
         @NotNull String playType, boolean autoPlay, int position, @NotNull String tabName,
         @NotNull String playLength) {
      // The parameters start with gameName and gameId, but the constructor receives gameId first,
      // and lastPageId before lastPageName. Swapping by position when editing would mislabel these
      // values in the payload.
      trackJsonEvent("GameDetailVideoClick",
            JsonBuilder.build(new GameDetailVideoClickProperties(gameId, gameName, gameType, lastPageId, lastPageName,
            action, playType, autoPlay, position, tabName, playLength)));
   }

   public final void trackMemberPaymentButtonClick(boolean checked, @NotNull String paymentType,
         @NotNull String setMenuName, @NotNull String paymentAmount) {
      // The constructor order is checked, setMenuName, paymentAmount, paymentType. This differs
      // from the parameter order, in which paymentType comes second.
      trackJsonEvent("MemberPaymentButtonClick",
            JsonBuilder.build(new MemberPaymentButtonClickProperties(checked, setMenuName, paymentAmount,
            paymentType)));
   }
}
