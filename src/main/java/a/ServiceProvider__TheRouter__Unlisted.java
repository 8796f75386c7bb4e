/*
 * Answers TheRouter service lookups for a fixed set of interfaces by building an implementation on
 * each request. interception compares the requested class with each listed interface in turn and
 * returns a new object of the paired class on the first exact match. A request with any params, an
 * unlisted class or a null class gets null. Nothing is cached between calls, so two lookups of the
 * same interface yield two separate objects, and initFlowTask adds nothing to the start-up graph.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge.AnswerDetailIntentProvider;
import app.bridge.AppInfoProvider;
import app.bridge.AppLaunchService;
import app.bridge.ArticleProviderImpl;
import app.bridge.ClearCacheService;
import app.bridge.CommentDetailRouter;
import app.bridge.CommentTimeProviderImpl;
import app.bridge.ExposureReporter;
import app.bridge.FilterServiceImpl;
import app.bridge.GameCollectionRouter;
import app.bridge.GameDetailRouter;
import app.bridge.GameIdsProviderImpl;
import app.bridge.GameViewBinder;
import app.bridge.GiftPackProviderImpl;
import app.bridge.ImageSpaceModel;
import app.bridge.InstallServiceImpl;
import app.bridge.LifecycleServiceImpl;
import app.bridge.LimitedRuleProviderImpl;
import app.bridge.LoginNavigator;
import app.bridge.NewsService;
import app.bridge.ShellIntentServiceImpl;
import app.bridge.SubjectNavigator;
import app.bridge.UrlGameResolverImpl;
import app.bridge.ViewModelServiceImpl;
import app.bridge.VipProviderImpl;
import app.bridge2.AppConfig;
import app.bridge2.ArticleProvider;
import app.bridge2.ChannelInfo;
import app.bridge2.DocumentLoader;
import app.bridge2.ErrorHandler;
import app.bridge2.EventBridge;
import app.bridge2.GameIdsProvider;
import app.bridge2.GiftPackProvider;
import app.bridge2.LiveDataProvider;
import app.bridge2.MessageDisplay;
import app.bridge2.ParcelableIntentFactory;
import app.bridge2.Refreshable;
import app.bridge2.ServiceLifecycle;
import app.bridge2.VipProvider;
import app.navigation.CommunityIntentFactory;
import app.navigation.ExposureListener;
import app.navigation.GameDetailNavigator;
import app.navigation.GameIntentFactory;
import app.navigation.GameListProcessor;
import app.navigation.InstallStateChecker;
import app.navigation.IntentFactory;
import app.navigation.LimitedRuleResolver;
import app.navigation.NotifyActionHandler;
import app.navigation.SellingPointBinder;
import app.navigation.TimeFormatter;
import app.bridge2.FollowedGameViewModel;
import app.bridge2.FollowedGameViewModelImpl;
import app.bridge2.WeChatConfig;
import app.bridge2.WeChatConfigImpl;

import com.gh.common.provider.ConfigProviderImpl;
import app.bridge.DialogServiceImpl;
import app.bridge.OrderRechargeHandler;
import app.bridge2.PaymentCallbackHandler;
import bridge.AlipayBridge;
import com.game.gamecenter.alipay.AlipayBridgeImpl;
import app.bridge.HandleGameResponseProviderImpl;
import app.bridge.PackageServiceImpl;
import app.bridge.PlatformHelper;
import app.bridge.ShareServiceImpl;
import app.bridge.TimestampProvider;
import app.bridge.UpdateChecker;
import app.bridge.VSpaceHelper;
import app.bridge.WebIntentProviderImpl;
import app.bridge.WechatConfigProviderImpl;
import app.bridge2.AppVersionInfo;
import app.bridge2.DialogFactory;
import app.bridge2.GameResponseProvider;
import app.bridge2.LoadingController;
import app.bridge2.Navigator;
import app.bridge2.ShareIntentProvider;
import app.bridge2.StorageBridge;
import app.bridge2.TimeProvider;
import app.bridge2.UrlInterceptor;
import app.bridge2.WechatConfigProvider;
import app.navigation.GameLauncher;
import com.gh.common.provider.DefaultUrlHandlerProviderImpl;
import com.gh.common.provider.LinkDirectUtilsProviderImpl;
import com.gh.common.provider.NewCommentDetailProviderImpl;
import com.gh.gamecenter.feature.provider.INewCommentDetailProvider;
import com.gh.common.provider.ConcernShareNewsProviderImpl;
import com.gh.gamecenter.core.provider.IConcernShareNewsProvider;
import app.navigation.NavigationHelper;
import com.gh.gamecenter.core.provider.IConfigProvider;
import com.gh.common.provider.WebProviderImpl;
import com.gh.gamecenter.core.provider.IWebProvider;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import provider.CollectionRouterService;
import provider.CollectionRouterServiceImpl;

/**
 * The table of the services that callers look up and no built a.ServiceProvider__TheRouter__ table
 * registers: WeChatConfig, AppConfig and the other entries of the app module's table
 * ServiceProvider__TheRouter__229614618 whose classes are built (that table stays out of the build: it
 * names classes that stand nowhere; they go from here when it enters; UrlInterceptor is served by the
 * built DefaultUrlHandlerProviderImpl, which its UrlOpenHandler stands for, and NavigationHelper by the
 * built LinkDirectUtilsProviderImpl, for its SuggestNavigator), FollowedGameViewModel
 * (app settings; ShareHelper looks it up), the payment results' handlers (PaymentCallbackHandler:
 * the table's OrderRechargeHandler; AlipayBridge), IConfigProvider (the app config: QQ/WeChat app ids,
 * share address; ThirdPartyLogin, ShareUtils, ShareGhActivity look it up), INewCommentDetailProvider
 * (the comment detail page's intents), CollectionRouterService (a help category's page),
 * IConcernShareNewsProvider (the game news feed's share) and IWebProvider (WebProviderImpl, the help
 * entries' web page). TheRouter finds it as it finds the other tables.
 */
@Keep
public final class ServiceProvider__TheRouter__Unlisted implements Interceptor {

    /**
     * No flow tasks.
     */
    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
    }

    /**
     * A new implementation for an exact request of one of the services above with no params, else
     * null.
     */
    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        // Every implementation here is built with its no-argument constructor, so a lookup that
        // passes params is refused rather than having its params dropped. The check runs before
        // any class test, so even a listed interface returns null when params are given.
        if (params.length != 0) return null;
        // Each test calls equals on the Class object, so only a request for exactly this interface
        // matches; asking for a subtype or supertype of it, or passing null, falls through to the
        // next test. The cast to T is unchecked because T is erased, so any type mismatch would
        // show up at the caller's assignment, not here.
        if (WeChatConfig.class.equals(clazz)) return (T) new WeChatConfigImpl();
        if (ChannelInfo.class.equals(clazz)) return (T) new AppInfoProvider();
        // The paired class need not share the interface's name, as with AppConfig and
        // ImageSpaceModel. The lookup key is only the requested class, so a caller never names the
        // class that stands behind it.
        if (AppConfig.class.equals(clazz)) return (T) new ImageSpaceModel();
        if (SellingPointBinder.class.equals(clazz)) return (T) new GameViewBinder();
        if (IntentFactory.class.equals(clazz)) return (T) new CommentDetailRouter();
        if (GameIdsProvider.class.equals(clazz)) return (T) new GameIdsProviderImpl();
        if (TimeFormatter.class.equals(clazz)) return (T) new CommentTimeProviderImpl();
        if (ArticleProvider.class.equals(clazz)) return (T) new ArticleProviderImpl();
        if (GiftPackProvider.class.equals(clazz)) return (T) new GiftPackProviderImpl();
        if (DocumentLoader.class.equals(clazz)) return (T) new UrlGameResolverImpl();
        if (EventBridge.class.equals(clazz)) return (T) new AppLaunchService();
        if (ErrorHandler.class.equals(clazz)) return (T) new LoginNavigator();
        if (ExposureListener.class.equals(clazz)) return (T) new ExposureReporter();
        if (GameIntentFactory.class.equals(clazz)) return (T) new GameCollectionRouter();
        if (GameDetailNavigator.class.equals(clazz)) return (T) new GameDetailRouter();
        if (Refreshable.class.equals(clazz)) return (T) new ClearCacheService();
        if (LimitedRuleResolver.class.equals(clazz)) return (T) new LimitedRuleProviderImpl();
        if (VipProvider.class.equals(clazz)) return (T) new VipProviderImpl();
        if (InstallStateChecker.class.equals(clazz)) return (T) new InstallServiceImpl();
        if (GameListProcessor.class.equals(clazz)) return (T) new FilterServiceImpl();
        if (ServiceLifecycle.class.equals(clazz)) return (T) new LifecycleServiceImpl();
        if (LiveDataProvider.class.equals(clazz)) return (T) new ViewModelServiceImpl();
        if (ParcelableIntentFactory.class.equals(clazz)) return (T) new ShellIntentServiceImpl();
        if (CommunityIntentFactory.class.equals(clazz)) return (T) new AnswerDetailIntentProvider();
        if (NotifyActionHandler.class.equals(clazz)) return (T) new SubjectNavigator();
        if (MessageDisplay.class.equals(clazz)) return (T) new NewsService();
        // IConfigProvider and the other com.gh interfaces below are matched the same way as the
        // bridge interfaces above. Their place in the chain does not change any result: no
        // interface appears twice, and exact equality lets at most one test match.
        if (IConfigProvider.class.equals(clazz)) return (T) new ConfigProviderImpl();
        if (Navigator.class.equals(clazz)) return (T) new ShareServiceImpl();
        if (DialogFactory.class.equals(clazz)) return (T) new DialogServiceImpl();
        if (UrlInterceptor.class.equals(clazz)) return (T) new DefaultUrlHandlerProviderImpl();
        if (NavigationHelper.class.equals(clazz)) return (T) new LinkDirectUtilsProviderImpl();
        if (StorageBridge.class.equals(clazz)) return (T) new PlatformHelper();
        if (ShareIntentProvider.class.equals(clazz)) return (T) new WebIntentProviderImpl();
        if (AppVersionInfo.class.equals(clazz)) return (T) new PackageServiceImpl();
        // WechatConfigProvider is not the WeChatConfig tested first in the chain; the names differ
        // in letter case and suffix, and each maps to its own implementation, so a caller must ask
        // for the exact interface it uses.
        if (WechatConfigProvider.class.equals(clazz)) return (T) new WechatConfigProviderImpl();
        if (TimeProvider.class.equals(clazz)) return (T) new TimestampProvider();
        if (LoadingController.class.equals(clazz)) return (T) new UpdateChecker();
        if (GameLauncher.class.equals(clazz)) return (T) new VSpaceHelper();
        if (GameResponseProvider.class.equals(clazz)) return (T) new HandleGameResponseProviderImpl();
        if (INewCommentDetailProvider.class.equals(clazz)) return (T) new NewCommentDetailProviderImpl();
        if (IConcernShareNewsProvider.class.equals(clazz)) return (T) new ConcernShareNewsProviderImpl();
        if (IWebProvider.class.equals(clazz)) return (T) new WebProviderImpl();
        if (CollectionRouterService.class.equals(clazz)) return (T) new CollectionRouterServiceImpl();
        // A payment callback handler is also built fresh on each lookup, and nothing here keeps a
        // reference to it. A handler that has to last through a pay call must therefore be held by
        // the code that looked it up.
        if (PaymentCallbackHandler.class.equals(clazz)) return (T) new OrderRechargeHandler();
        if (AlipayBridge.class.equals(clazz)) return (T) new AlipayBridgeImpl();
        // The last test is folded into a ternary, but it works like the if lines above:
        // FollowedGameViewModel gets a new FollowedGameViewModelImpl, and every other class, null
        // included, ends here with null. A new entry belongs above this line, so that the null
        // fallback stays last.
        return FollowedGameViewModel.class.equals(clazz) ? (T) new FollowedGameViewModelImpl() : null;
    }
}
