/*
 * Registers a fixed table of 48 page routes with TheRouter. Each route maps a path string, such as
 * /activity/toolbox, to the fully qualified name of a class, along with an action and a
 * description. The IRouterMapAPT init method and the static addRoute both forward to the single
 * Companion instance. Its addRoute builds one RouteItem per route and passes each to
 * RouteMapKt.addRouteItem in a fixed order. ROUTERMAP0 holds the same table as JSON text next to
 * the code. The class keeps no mutable state, so every call to either entry point passes all 48
 * items to the router again.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public final class RouterMap__TheRouter__229614618 implements IRouterMapAPT {
   /**
    * Set to one, and this class declares exactly one ROUTERMAP field, ROUTERMAP0. No code in this
    * class reads COUNT, so changing it has no effect on what addRoute registers.
    */
   public static final int COUNT = 1;
   /**
    * Holds the same 48 routes as addRoute, in the same order, as a JSON array with path,
    * className, action, description and params per entry. Any route added, removed or changed in
    * addRoute must change here too, or the two lists disagree. Every action is the empty string
    * and every params object but the game detail's is empty.
    */
   @NotNull
   public static final String ROUTERMAP0 = "[{\"path\":\"/activity/my_assets\",\"className\":\"com.fenrovio.assistant.accelerator.MyAssetsActivity\",\"action\":\"\",\"description\":\"我的资产\",\"params\":{}},{\"path\":\"/activity/upload_video\",\"className\":\"com.gh.gamecenter.video.videomanager.VideoManagerActivity\",\"action\":\"\",\"description\":\"视频投稿（上传视频）\",\"params\":{}},{\"path\":\"/app/videoCoverEditActivity\",\"className\":\"com.gh.gamecenter.video.poster.PosterEditActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/game_video\",\"className\":\"com.gh.gamecenter.video.game.GameVideoActivity\",\"action\":\"\",\"description\":\"视频合集\",\"params\":{}},{\"path\":\"/activity/video_detail\",\"className\":\"com.gh.gamecenter.video.detail.VideoDetailActivity\",\"action\":\"\",\"description\":\"旧视频页面\",\"params\":{}},{\"path\":\"/activity/toolbox\",\"className\":\"com.gh.gamecenter.toolbox.ToolBoxActivity\",\"action\":\"\",\"description\":\"工具箱\",\"params\":{}},{\"path\":\"/activity/teen_mode\",\"className\":\"com.gh.gamecenter.teenagermode.TeenagerModeActivity\",\"action\":\"\",\"description\":\"青少年模式\",\"params\":{}},{\"path\":\"/activity/subject\",\"className\":\"com.gh.gamecenter.subject.SubjectActivity\",\"action\":\"\",\"description\":\"专题详情\",\"params\":{}},{\"path\":\"/activity/simulator\",\"className\":\"com.gh.gamecenter.simulatorgame.SimulatorGameActivity\",\"action\":\"\",\"description\":\"模拟器游戏\",\"params\":{}},{\"path\":\"/activity/game_servers_activity\",\"className\":\"com.gh.gamecenter.servers.GameServersActivity\",\"action\":\"\",\"description\":\"开服表\",\"params\":{}},{\"path\":\"/activity/game_archive\",\"className\":\"com.gh.gamecenter.savegame.GameArchiveListActivity\",\"action\":\"\",\"description\":\"游戏存档\",\"params\":{}},{\"path\":\"/activity/video_publish_activity\",\"className\":\"com.gh.gamecenter.qa.video.publish.VideoPublishActivity\",\"action\":\"\",\"description\":\"发布视频\",\"params\":{}},{\"path\":\"/activity/forum_video_detail\",\"className\":\"com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity\",\"action\":\"\",\"description\":\"视频详情\",\"params\":{}},{\"path\":\"/activity/community_subject\",\"className\":\"com.gh.gamecenter.qa.subject.CommunitySubjectActivity\",\"action\":\"\",\"description\":\"社区专题\",\"params\":{}},{\"path\":\"/activity/question_detail\",\"className\":\"com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity\",\"action\":\"\",\"description\":\"提问详情(question)\",\"params\":{}},{\"path\":\"/app/FullScreenVideoActivity\",\"className\":\"com.gh.gamecenter.qa.editor.FullScreenVideoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/article_detail\",\"className\":\"com.gh.gamecenter.qa.article.detail.ArticleDetailActivity\",\"action\":\"\",\"description\":\"社区文章（帖子详情）\",\"params\":{}},{\"path\":\"/activity/answer_detail\",\"className\":\"com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity\",\"action\":\"\",\"description\":\"回答详情\",\"params\":{}},{\"path\":\"/activity/user_home\",\"className\":\"com.gh.gamecenter.personalhome.UserHomeActivity\",\"action\":\"\",\"description\":\"个人主页\",\"params\":{}},{\"path\":\"/activity/receiving_information\",\"className\":\"com.gh.gamecenter.personal.DeliveryInfoActivity\",\"action\":\"\",\"description\":\"收货信息\",\"params\":{}},{\"path\":\"/activity/news_detail\",\"className\":\"com.gh.gamecenter.newsdetail.NewsDetailActivity\",\"action\":\"\",\"description\":\"新闻详情\",\"params\":{}},{\"path\":\"/activity/my_game\",\"className\":\"com.gh.gamecenter.mygame.MyGameActivity\",\"action\":\"\",\"description\":\"我的游戏\",\"params\":{}},{\"path\":\"/activity/dorsania_detail\",\"className\":\"com.gh.gamecenter.dorsania.DorsaniaDetailActivity\",\"action\":\"\",\"description\":\"礼包详情\",\"params\":{}},{\"path\":\"/activity/rating_reply_activity\",\"className\":\"com.gh.gamecenter.gamedetail.rating.RatingReplyActivity\",\"action\":\"\",\"description\":\"游戏评论详情\",\"params\":{}},{\"path\":\"/activity/history_apk_list_activity\",\"className\":\"com.gh.gamecenter.gamedetail.history.HistoryApkListActivity\",\"action\":\"\",\"description\":\"游戏历史版本\",\"params\":{}},{\"path\":\"/activity/server_manager\",\"className\":\"com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarManagementActivity\",\"action\":\"\",\"description\":\"开服订阅\",\"params\":{}},{\"path\":\"/activity/servers_calendar_activity\",\"className\":\"com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity\",\"action\":\"\",\"description\":\"游戏日历表\",\"params\":{}},{\"path\":\"/activity/game_collection_square_activity\",\"className\":\"com.gh.gamecenter.gamecollection.square.GameCollectionSquareActivity\",\"action\":\"\",\"description\":\"游戏单广场\",\"params\":{}},{\"path\":\"/activity/game_collection_edit_activity\",\"className\":\"com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity\",\"action\":\"\",\"description\":\"创建/编辑游戏单\",\"params\":{}},{\"path\":\"/activity/game_collection_detail_activity\",\"className\":\"com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity\",\"action\":\"\",\"description\":\"游戏单详情\",\"params\":{}},{\"path\":\"/app/gameSubmissionActivity\",\"className\":\"com.gh.gamecenter.game.upload.GameSubmissionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/column_collection\",\"className\":\"com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity\",\"action\":\"\",\"description\":\"专题合集\",\"params\":{}},{\"path\":\"/activity/community_activity\",\"className\":\"com.gh.gamecenter.forum.home.CommunityActivity\",\"action\":\"\",\"description\":\"论坛首页\",\"params\":{}},{\"path\":\"/activity/forum_detail_activity\",\"className\":\"com.gh.gamecenter.forum.detail.ForumDetailActivity\",\"action\":\"\",\"description\":\"论坛详情\",\"params\":{}},{\"path\":\"/activity/category\",\"className\":\"com.gh.gamecenter.category2.CategoryV2Activity\",\"action\":\"\",\"description\":\"新分类2.0\",\"params\":{}},{\"path\":\"/activity/bravimex_activity\",\"className\":\"com.gh.gamecenter.bravimex.BravimexActivity\",\"action\":\"\",\"description\":\"安利墙\",\"params\":{}},{\"path\":\"/setting/weiBoShareActivity\",\"className\":\"com.gh.gamecenter.WeiBoShareActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/setting/WebActivity\",\"className\":\"com.gh.gamecenter.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/user_info\",\"className\":\"com.gh.gamecenter.UserInfoActivity\",\"action\":\"\",\"description\":\"个人中心\",\"params\":{}},{\"path\":\"/app/SplashScreenActivity\",\"className\":\"com.gh.gamecenter.SplashScreenActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/shell_activity\",\"className\":\"com.gh.gamecenter.ShellActivity\",\"action\":\"\",\"description\":\"ShellActivity 用来包裹那些几乎没有交互且运营也不会想要知道页面访问量的静态 fragment (如安利墙的评论提交成功页面)\",\"params\":{}},{\"path\":\"/activity/share_gh\",\"className\":\"com.gh.gamecenter.ShareGhActivity\",\"action\":\"\",\"description\":\"分享光环\",\"params\":{}},{\"path\":\"/app/imageViewerActivity\",\"className\":\"com.gh.gamecenter.ImageViewerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/game_news_activity\",\"className\":\"com.gh.gamecenter.GameNewsActivity\",\"action\":\"\",\"description\":\"游戏新闻/游戏攻略\",\"params\":{}},{\"path\":\"/activity/game_detail\",\"className\":\"com.gh.gamecenter.wrapper.ToolbarWrapperActivity\",\"action\":\"\",\"description\":\"游戏详情页\",\"params\":{\"WrapperFragmentName\":\"com.gh.gamecenter.gamedetail.GameDetailWrapperFragment\"}},{\"path\":\"/activity/dsp_game_detail\",\"className\":\"com.gh.gamecenter.DspGameDetailActivity\",\"action\":\"\",\"description\":\"dsp广告游戏详情页\",\"params\":{}},{\"path\":\"/app/cleanApkActivity\",\"className\":\"com.gh.gamecenter.CleanApkActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/block_activity\",\"className\":\"com.gh.gamecenter.BlockActivity\",\"action\":\"\",\"description\":\"板块\",\"params\":{}}]";
   /**
    * A fixed label string that no method in this class reads. It plays no part in registering
    * routes.
    */
   @NotNull
   public static final String TAG = "Created by devuser, and KSP Version is 1.2.4.";
   /**
    * A plain version string that nothing in this class reads. Editing it does not change which
    * routes are added.
    */
   @NotNull
   public static final String THEROUTER_APT_VERSION = "1.2.4";
   /**
    * Created once, during class initialization, through the marker constructor with a null
    * argument. Both init and the static addRoute call through this one instance, so no other
    * Companion object is needed.
    */
   @NotNull
   public static final RouterMap__TheRouter__229614618.Companion Companion = new RouterMap__TheRouter__229614618.Companion((DefaultConstructorMarker)null);

   /**
    * Holds no state, because every route is built inside Companion.addRoute. All instances
    * therefore behave the same, and creating one registers nothing until init is called.
    */
   public RouterMap__TheRouter__229614618() {
   }

   /**
    * Meets the IRouterMapAPT contract by delegating to Companion.addRoute. The routes reach the
    * router only when this is called, not when the class loads. Nothing records a previous call,
    * so a second call hands the same 48 items to addRouteItem again.
    */
   @Override
   public void init() {
      Companion.addRoute();
   }

   /**
    * A static route into the same Companion.addRoute for callers without an instance. The result
    * is identical to calling init, and the same rule applies: each call resubmits every item.
    */
   @JvmStatic
   public static final void addRoute() {
      Companion.addRoute();
   }

   /**
    * A stateless holder for the registration logic. Its only field-free method, addRoute, builds
    * fresh RouteItem objects on every call instead of reusing stored ones.
    */
   public static final class Companion {
      /**
       * Does nothing beyond creating the object. The marker constructor below chains to it.
       */
      public Companion() {
      }

      // Registers every route of this module with the router.
      @JvmStatic
      public final void addRoute() {
         // Each RouteItem takes path, class name, action and description in that order, matching
         // the JSON keys of ROUTERMAP0. The class name is a plain string, so the compiler never
         // checks that it exists. A moved or renamed class must be edited here by hand. This first
         // class sits in a different package from the rest.
         RouteMapKt.addRouteItem(new RouteItem("/activity/my_assets", "com.fenrovio.assistant.accelerator.MyAssetsActivity", "",
               "我的资产"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/upload_video", "com.gh.gamecenter.video.videomanager.VideoManagerActivity",
               "", "视频投稿（上传视频）"));
         // An empty description, as with most /app/ and /setting/ paths here. Only the description
         // is blank; the path and class name still register normally.
         RouteMapKt.addRouteItem(new RouteItem("/app/videoCoverEditActivity", "com.gh.gamecenter.video.poster.PosterEditActivity", "",
               ""));
         RouteMapKt.addRouteItem(new RouteItem("/activity/game_video", "com.gh.gamecenter.video.game.GameVideoActivity", "",
               "视频合集"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/video_detail", "com.gh.gamecenter.video.detail.VideoDetailActivity", "",
               "旧视频页面"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/toolbox", "com.gh.gamecenter.toolbox.ToolBoxActivity", "",
               "工具箱"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/teen_mode", "com.gh.gamecenter.teenagermode.TeenagerModeActivity", "",
               "青少年模式"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/subject", "com.gh.gamecenter.subject.SubjectActivity", "",
               "专题详情"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/simulator", "com.gh.gamecenter.simulatorgame.SimulatorGameActivity", "",
               "模拟器游戏"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/game_servers_activity", "com.gh.gamecenter.servers.GameServersActivity", "",
               "开服表"));
         // The path text and the class name need not resemble each other. Here
         // /activity/game_archive points to GameArchiveListActivity, so a maintainer must search
         // by path, not by class name, to find a route.
         RouteMapKt.addRouteItem(new RouteItem("/activity/game_archive", "com.gh.gamecenter.savegame.GameArchiveListActivity", "",
               "游戏存档"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/video_publish_activity",
               "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "", "发布视频"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/forum_video_detail",
               "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "", "视频详情"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/community_subject", "com.gh.gamecenter.qa.subject.CommunitySubjectActivity",
               "", "社区专题"));
         // The description may mix text and markers like "(question)". It is stored on the item as
         // given and is not parsed or checked anywhere in this class.
         RouteMapKt.addRouteItem(new RouteItem("/activity/question_detail",
               "com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity", "",
               "提问详情(question)"));
         RouteMapKt.addRouteItem(new RouteItem("/app/FullScreenVideoActivity", "com.gh.gamecenter.qa.editor.FullScreenVideoActivity",
               "", ""));
         RouteMapKt.addRouteItem(new RouteItem("/activity/article_detail", "com.gh.gamecenter.qa.article.detail.ArticleDetailActivity",
               "", "社区文章（帖子详情）"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/answer_detail",
               "com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity", "", "回答详情"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/user_home", "com.gh.gamecenter.personalhome.UserHomeActivity", "",
               "个人主页"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/receiving_information", "com.gh.gamecenter.personal.DeliveryInfoActivity",
               "", "收货信息"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/news_detail", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "",
               "新闻详情"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/my_game", "com.gh.gamecenter.mygame.MyGameActivity", "",
               "我的游戏"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/dorsania_detail", "com.gh.gamecenter.dorsania.DorsaniaDetailActivity", "",
               "礼包详情"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/rating_reply_activity",
               "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "",
               "游戏评论详情"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/history_apk_list_activity",
               "com.gh.gamecenter.gamedetail.history.HistoryApkListActivity", "",
               "游戏历史版本"));
         // Two consecutive routes here name classes in the same package but use unrelated paths.
         // Each path string is passed as its own item, independent of the other.
         RouteMapKt.addRouteItem(new RouteItem("/activity/server_manager",
               "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarManagementActivity", "",
               "开服订阅"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/servers_calendar_activity",
               "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "",
               "游戏日历表"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/game_collection_square_activity",
               "com.gh.gamecenter.gamecollection.square.GameCollectionSquareActivity", "",
               "游戏单广场"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/game_collection_edit_activity",
               "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "",
               "创建/编辑游戏单"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/game_collection_detail_activity",
               "com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity", "",
               "游戏单详情"));
         // Routes with empty descriptions and routes with filled ones go through the same call.
         // The description plays no part in what addRoute does.
         RouteMapKt.addRouteItem(new RouteItem("/app/gameSubmissionActivity", "com.gh.gamecenter.game.upload.GameSubmissionActivity",
               "", ""));
         RouteMapKt.addRouteItem(new RouteItem("/activity/column_collection",
               "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "",
               "专题合集"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/community_activity", "com.gh.gamecenter.forum.home.CommunityActivity", "",
               "论坛首页"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/forum_detail_activity", "com.gh.gamecenter.forum.detail.ForumDetailActivity",
               "", "论坛详情"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/category", "com.gh.gamecenter.category2.CategoryV2Activity", "",
               "新分类2.0"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/bravimex_activity", "com.gh.gamecenter.bravimex.BravimexActivity", "",
               "安利墙"));
         // The /setting/ prefix is just part of the path string. Nothing here splits or interprets
         // path segments, so /setting/, /app/ and /activity/ paths are all handled the same way.
         RouteMapKt.addRouteItem(new RouteItem("/setting/weiBoShareActivity", "com.gh.gamecenter.WeiBoShareActivity", "", ""));
         RouteMapKt.addRouteItem(new RouteItem("/setting/WebActivity", "com.gh.gamecenter.WebActivity", "", ""));
         RouteMapKt.addRouteItem(new RouteItem("/activity/user_info", "com.gh.gamecenter.UserInfoActivity", "",
               "个人中心"));
         RouteMapKt.addRouteItem(new RouteItem("/app/SplashScreenActivity", "com.gh.gamecenter.SplashScreenActivity", "", ""));
         // A long, sentence-length description is accepted like any other, since this method only
         // forwards it inside the RouteItem.
         RouteMapKt.addRouteItem(new RouteItem("/activity/shell_activity", "com.gh.gamecenter.ShellActivity", "",
               "ShellActivity 用来包裹那些几乎没有交互且运营也不会想要知道页面访问量的静态 fragment (如安利墙的评论提交成功页面)"));
         RouteMapKt.addRouteItem(new RouteItem("/activity/share_gh", "com.gh.gamecenter.ShareGhActivity", "",
               "分享光环"));
         RouteMapKt.addRouteItem(new RouteItem("/app/imageViewerActivity", "com.gh.gamecenter.ImageViewerActivity", "", ""));
         RouteMapKt.addRouteItem(new RouteItem("/activity/game_news_activity", "com.gh.gamecenter.GameNewsActivity", "",
               "游戏新闻/游戏攻略"));
         // The game page as the app opens it elsewhere: GameDetailWrapperFragment in the toolbar
         // wrapper, which reads the link's game_id.
         RouteItem gameDetail = new RouteItem("/activity/game_detail", "com.gh.gamecenter.wrapper.ToolbarWrapperActivity", "",
               "游戏详情页");
         // Adds one key-value pair to this item's params. This is the only route here with a
         // non-empty params, which the game detail entry of ROUTERMAP0 mirrors. The value is a
         // class name string, so, like the route class names, it is not checked by the compiler.
         gameDetail.addParams("WrapperFragmentName", "com.gh.gamecenter.gamedetail.GameDetailWrapperFragment");
         // Registered only after addParams, so the item already carries WrapperFragmentName when
         // addRouteItem receives it. Moving this call above addParams would register the item
         // before its parameter is set.
         RouteMapKt.addRouteItem(gameDetail);
         // A separate path to a different class than /activity/game_detail, even though both
         // descriptions concern a game detail page. The two routes do not share parameters.
         RouteMapKt.addRouteItem(new RouteItem("/activity/dsp_game_detail", "com.gh.gamecenter.DspGameDetailActivity", "",
               "dsp广告游戏详情页"));
         RouteMapKt.addRouteItem(new RouteItem("/app/cleanApkActivity", "com.gh.gamecenter.CleanApkActivity", "", ""));
         // The 48th and last call. addRoute returns nothing and reports no count, so a caller
         // cannot tell from its result how many routes were added.
         RouteMapKt.addRouteItem(new RouteItem("/activity/block_activity", "com.gh.gamecenter.BlockActivity", "", "板块"));
      }

      /**
       * Ignores its marker argument and chains to the no-argument constructor. It exists only so
       * the static Companion field can be built with a null marker.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
