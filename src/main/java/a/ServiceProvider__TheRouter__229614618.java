/*
 * Answers TheRouter's service lookups for one module by mapping each requested interface class to
 * a newly constructed implementation, and registers no startup flow tasks. interception is the
 * only method that does work. It runs the requested Class through a fixed chain of exact-equality
 * tests, requires an empty argument list, and returns a new object from the matching branch or
 * null when none matches. initFlowTask and the static addFlowTask both forward to
 * Companion.requireArgs, whose body is empty, so neither touches the Context or the Digraph. No
 * state is kept between calls; the only fields are constants and the Companion singleton.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import app.suggestion.SuggestionViewFactory;
import suggestionview.SuggestionViewFactoryImpl;
import app.bridge2.ChannelInfo;
import app.bridge.AppInfoProvider;
import app.navigation.SellingPointBinder;
import app.bridge.GameViewBinder;
import bridge.SwitchInstallSettingsProvider;
import app.bridge.SwitchInstallSettings;
import app.bridge2.AppConfig;
import app.bridge.ImageSpaceModel;
import bridge.ActionRouterProvider;
import app.bridge.ActionRouter;
import app.navigation.IntentFactory;
import app.bridge.CommentDetailRouter;
import app.bridge2.GameIdsProvider;
import app.bridge.GameIdsProviderImpl;
import app.navigation.TimeFormatter;
import app.bridge.CommentTimeProviderImpl;
import app.bridge2.ArticleProvider;
import app.bridge.ArticleProviderImpl;
import app.bridge2.GiftPackProvider;
import app.bridge.GiftPackProviderImpl;
import bridge.ConcernIntentProvider;
import app.navigation.ConcernIntentFactory;
import bridge.ThirdPartyShareLauncherProvider;
import app.bridge.ThirdPartyShareLauncher;
import bridge.AppSettingsSource;
import app.bridge.AppSettingsProvider;
import app.navigation.SettingsProvider;
import app.bridge.SettingsProviderImpl;
import app.bridge2.ShareIntentFactory;
import app.bridge.ImageCropIntentFactory;
import app.navigation.MultiLinkLauncher;
import app.bridge.ArgsActionDispatcher;
import bridge.AppRefresherProvider;
import app.bridge.AppRefresherImpl;
import app.bridge2.UrlInterceptor;
import app.bridge.UrlOpenHandler;
import app.bridge2.DialogFactory;
import app.bridge.DialogServiceImpl;
import app.bridge2.Navigator;
import app.bridge.ShareServiceImpl;
import app.navigation.DownloadButtonListener;
import app.bridge.DownloadButtonClickedProviderImpl;
import app.bridge2.DocumentLoader;
import app.bridge.UrlGameResolverImpl;
import app.bridge2.EventBridge;
import app.bridge.AppLaunchService;
import app.bridge2.ErrorHandler;
import app.bridge.LoginNavigator;
import app.navigation.ExposureListener;
import app.bridge.ExposureReporter;
import app.bridge2.TimeProvider;
import app.bridge.TimestampProvider;
import app.navigation.GameIntentFactory;
import app.bridge.GameCollectionRouter;
import app.navigation.GameDetailNavigator;
import app.bridge.GameDetailRouter;
import app.bridge2.Refreshable;
import app.bridge.ClearCacheService;
import app.navigation.LimitedRuleResolver;
import app.bridge.LimitedRuleProviderImpl;
import app.bridge2.GameResponseProvider;
import app.bridge.HandleGameResponseProviderImpl;
import app.bridge2.HistoryProvider;
import app.bridge.HistoryProviderImpl;
import app.bridge2.VipProvider;
import app.bridge.VipProviderImpl;
import app.bridge2.GameFetchProvider;
import app.bridge.GameFetchProviderImpl;
import app.navigation.NavigationHelper;
import app.bridge.SuggestNavigator;
import bridge.LoginStatisticsProvider;
import app.bridge.LoginStatisticsReporter;
import app.navigation.ConcernNavigator;
import app.bridge.MessageIntentFactory;
import app.navigation.UnreadMessageSource;
import app.bridge.MessageUnreadProvider;
import bridge.GameSdkProvider;
import app.bridge.GameSdkBridge;
import app.navigation.SpecialPageNavigator;
import app.bridge.CommentDetailIntentFactory;
import bridge.DownloadActionProvider;
import app.bridge.DownloadActionHandler;
import app.bridge2.AppVersionInfo;
import app.bridge.PackageServiceImpl;
import app.navigation.InstallStateChecker;
import app.bridge.InstallServiceImpl;
import app.navigation.GameListProcessor;
import app.bridge.FilterServiceImpl;
import app.bridge2.ServiceLifecycle;
import app.bridge.LifecycleServiceImpl;
import app.bridge2.LiveDataProvider;
import app.bridge.ViewModelServiceImpl;
import app.bridge2.ParcelableIntentFactory;
import app.bridge.ShellIntentServiceImpl;
import app.navigation.CommunityIntentFactory;
import app.bridge.AnswerDetailIntentProvider;
import app.navigation.NotifyActionHandler;
import app.bridge.SubjectNavigator;
import app.bridge2.LoadingController;
import app.bridge.UpdateChecker;
import app.bridge2.StorageBridge;
import app.bridge.PlatformHelper;
import app.navigation.GameLauncher;
import app.bridge.VSpaceHelper;
import app.bridge2.MessageDisplay;
import app.bridge.NewsService;
import app.bridge2.ShareIntentProvider;
import app.bridge.WebIntentProviderImpl;
import app.bridge2.WechatConfigProvider;
import app.bridge.WechatConfigProviderImpl;
import app.bridge2.WeChatConfig;
import app.bridge2.WeChatConfigImpl;
import bridge.OrderRechargeProvider;
import app.bridge.OrderRechargeHandler;
import app.bridge2.PluginListProvider;
import com.gh.gamecenter.pkg.PkgConfigProviderImpl;

@Keep
public final class ServiceProvider__TheRouter__229614618 implements Interceptor {

    @NotNull
    public static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";

    @NotNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    /**
     * Holds an empty JSON object, which agrees with the flow-task methods below adding nothing to
     * the Digraph.
     */
    @NotNull
    public static final String FLOW_TASK_JSON = "{}";

    /**
     * The single Companion instance is created during static initialisation, so it already exists
     * when initFlowTask or addFlowTask routes through it.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        // Delegates to the empty requireArgs, so this call leaves the digraph unchanged; any flow
        // task placed in requireArgs would be registered through both this method and addFlowTask.
        ServiceProvider__TheRouter__229614618.Companion.requireArgs(context, digraph);
    }

    /**
     * Resolves a provider interface to a new implementation instance. Each test uses Class.equals,
     * so only an exact listed class matches; a subclass, superinterface or implementation class
     * falls through to null unless it is listed itself. A null provider fails every equals call
     * and returns null without throwing. Any non-empty args also returns null, because every
     * branch requires args.length == 0. The requested classes are all distinct, so at most one
     * branch can match and the order of the tests does not change the result. Each successful call
     * constructs a new object; nothing is cached.
     */
    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> provider, @NotNull Object... args) {
        // Example: interception(SuggestionViewFactory.class) with no extra arguments passes both
        // conditions and returns a new SuggestionViewFactoryImpl.
        // interception(SuggestionViewFactory.class, "x") has args.length 1, fails this test and
        // every later one, and ends at return null.
        if (SuggestionViewFactory.class.equals(provider) && args.length == 0) {
            // The (T) cast is unchecked, so the object is not checked against provider here; a
            // type mismatch would only appear as a ClassCastException where the caller assigns the
            // result.
            return (T) new SuggestionViewFactoryImpl();
        }
        if (ChannelInfo.class.equals(provider) && args.length == 0) {
            return (T) new AppInfoProvider();
        }
        if (SellingPointBinder.class.equals(provider) && args.length == 0) {
            return (T) new GameViewBinder();
        }
        if (SwitchInstallSettingsProvider.class.equals(provider) && args.length == 0) {
            return (T) new SwitchInstallSettings();
        }
        if (AppConfig.class.equals(provider) && args.length == 0) {
            return (T) new ImageSpaceModel();
        }
        if (ActionRouterProvider.class.equals(provider) && args.length == 0) {
            return (T) new ActionRouter();
        }
        // This IntentFactory is the app.navigation type. It is a different class from
        // ShareIntentFactory, ParcelableIntentFactory and the other factory interfaces below, and
        // each of those has its own branch.
        if (IntentFactory.class.equals(provider) && args.length == 0) {
            return (T) new CommentDetailRouter();
        }
        if (GameIdsProvider.class.equals(provider) && args.length == 0) {
            return (T) new GameIdsProviderImpl();
        }
        if (TimeFormatter.class.equals(provider) && args.length == 0) {
            return (T) new CommentTimeProviderImpl();
        }
        if (ArticleProvider.class.equals(provider) && args.length == 0) {
            return (T) new ArticleProviderImpl();
        }
        if (GiftPackProvider.class.equals(provider) && args.length == 0) {
            return (T) new GiftPackProviderImpl();
        }
        if (ConcernIntentProvider.class.equals(provider) && args.length == 0) {
            return (T) new ConcernIntentFactory();
        }
        if (ThirdPartyShareLauncherProvider.class.equals(provider) && args.length == 0) {
            return (T) new ThirdPartyShareLauncher();
        }
        if (AppSettingsSource.class.equals(provider) && args.length == 0) {
            return (T) new AppSettingsProvider();
        }
        if (SettingsProvider.class.equals(provider) && args.length == 0) {
            return (T) new SettingsProviderImpl();
        }
        if (ShareIntentFactory.class.equals(provider) && args.length == 0) {
            return (T) new ImageCropIntentFactory();
        }
        if (MultiLinkLauncher.class.equals(provider) && args.length == 0) {
            return (T) new ArgsActionDispatcher();
        }
        if (AppRefresherProvider.class.equals(provider) && args.length == 0) {
            return (T) new AppRefresherImpl();
        }
        if (UrlInterceptor.class.equals(provider) && args.length == 0) {
            return (T) new UrlOpenHandler();
        }
        if (DialogFactory.class.equals(provider) && args.length == 0) {
            return (T) new DialogServiceImpl();
        }
        // The pairs are fixed in code, not discovered at run time, so changing which
        // implementation serves Navigator means editing this branch.
        if (Navigator.class.equals(provider) && args.length == 0) {
            return (T) new ShareServiceImpl();
        }
        if (DownloadButtonListener.class.equals(provider) && args.length == 0) {
            return (T) new DownloadButtonClickedProviderImpl();
        }
        if (DocumentLoader.class.equals(provider) && args.length == 0) {
            return (T) new UrlGameResolverImpl();
        }
        if (EventBridge.class.equals(provider) && args.length == 0) {
            return (T) new AppLaunchService();
        }
        if (ErrorHandler.class.equals(provider) && args.length == 0) {
            return (T) new LoginNavigator();
        }
        if (ExposureListener.class.equals(provider) && args.length == 0) {
            return (T) new ExposureReporter();
        }
        if (TimeProvider.class.equals(provider) && args.length == 0) {
            return (T) new TimestampProvider();
        }
        if (GameIntentFactory.class.equals(provider) && args.length == 0) {
            return (T) new GameCollectionRouter();
        }
        if (GameDetailNavigator.class.equals(provider) && args.length == 0) {
            return (T) new GameDetailRouter();
        }
        // Every branch builds its object with a no-argument constructor, so each implementation
        // named here must keep an accessible no-arg constructor or this file stops compiling.
        if (Refreshable.class.equals(provider) && args.length == 0) {
            return (T) new ClearCacheService();
        }
        if (LimitedRuleResolver.class.equals(provider) && args.length == 0) {
            return (T) new LimitedRuleProviderImpl();
        }
        if (GameResponseProvider.class.equals(provider) && args.length == 0) {
            return (T) new HandleGameResponseProviderImpl();
        }
        if (HistoryProvider.class.equals(provider) && args.length == 0) {
            return (T) new HistoryProviderImpl();
        }
        if (VipProvider.class.equals(provider) && args.length == 0) {
            return (T) new VipProviderImpl();
        }
        if (GameFetchProvider.class.equals(provider) && args.length == 0) {
            return (T) new GameFetchProviderImpl();
        }
        if (NavigationHelper.class.equals(provider) && args.length == 0) {
            return (T) new SuggestNavigator();
        }
        if (LoginStatisticsProvider.class.equals(provider) && args.length == 0) {
            return (T) new LoginStatisticsReporter();
        }
        if (ConcernNavigator.class.equals(provider) && args.length == 0) {
            return (T) new MessageIntentFactory();
        }
        if (UnreadMessageSource.class.equals(provider) && args.length == 0) {
            return (T) new MessageUnreadProvider();
        }
        if (GameSdkProvider.class.equals(provider) && args.length == 0) {
            return (T) new GameSdkBridge();
        }
        if (SpecialPageNavigator.class.equals(provider) && args.length == 0) {
            return (T) new CommentDetailIntentFactory();
        }
        if (DownloadActionProvider.class.equals(provider) && args.length == 0) {
            return (T) new DownloadActionHandler();
        }
        if (AppVersionInfo.class.equals(provider) && args.length == 0) {
            return (T) new PackageServiceImpl();
        }
        if (InstallStateChecker.class.equals(provider) && args.length == 0) {
            return (T) new InstallServiceImpl();
        }
        if (GameListProcessor.class.equals(provider) && args.length == 0) {
            return (T) new FilterServiceImpl();
        }
        if (ServiceLifecycle.class.equals(provider) && args.length == 0) {
            return (T) new LifecycleServiceImpl();
        }
        if (LiveDataProvider.class.equals(provider) && args.length == 0) {
            return (T) new ViewModelServiceImpl();
        }
        if (ParcelableIntentFactory.class.equals(provider) && args.length == 0) {
            return (T) new ShellIntentServiceImpl();
        }
        if (CommunityIntentFactory.class.equals(provider) && args.length == 0) {
            return (T) new AnswerDetailIntentProvider();
        }
        if (NotifyActionHandler.class.equals(provider) && args.length == 0) {
            return (T) new SubjectNavigator();
        }
        if (LoadingController.class.equals(provider) && args.length == 0) {
            return (T) new UpdateChecker();
        }
        if (StorageBridge.class.equals(provider) && args.length == 0) {
            return (T) new PlatformHelper();
        }
        if (GameLauncher.class.equals(provider) && args.length == 0) {
            return (T) new VSpaceHelper();
        }
        if (MessageDisplay.class.equals(provider) && args.length == 0) {
            return (T) new NewsService();
        }
        if (ShareIntentProvider.class.equals(provider) && args.length == 0) {
            return (T) new WebIntentProviderImpl();
        }
        if (WechatConfigProvider.class.equals(provider) && args.length == 0) {
            return (T) new WechatConfigProviderImpl();
        }
        // WechatConfigProvider and WeChatConfig are two distinct classes whose names differ in
        // letter case. equals compares Class objects, so a request for one never returns the
        // other's implementation.
        if (WeChatConfig.class.equals(provider) && args.length == 0) {
            return (T) new WeChatConfigImpl();
        }
        if (OrderRechargeProvider.class.equals(provider) && args.length == 0) {
            return (T) new OrderRechargeHandler();
        }
        // This is the last mapping. A new interface can be added as another branch before return
        // null, and because matches are exact it can sit anywhere in the chain.
        if (PluginListProvider.class.equals(provider) && args.length == 0) {
            return (T) new PkgConfigProviderImpl();
        }
        // Reached when provider is null, is not one of the listed classes, or arrives with
        // arguments.
        return null;
    }

    /**
     * Static counterpart of initFlowTask that needs no instance. It forwards to the same empty
     * requireArgs, so it also leaves context and digraph untouched.
     */
    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        Companion.requireArgs(context, digraph);
    }

    /**
     * Stateless holder for requireArgs; its only instance is the Companion field above.
     */
    public static final class Companion {
        /*
         * No flow tasks are registered by this module.
         */
        @JvmStatic
        public final void requireArgs(@NotNull Context context, @NotNull Digraph digraph) {
        }
    }

}
