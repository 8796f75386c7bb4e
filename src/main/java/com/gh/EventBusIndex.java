/*
 * Tells EventBus ahead of time which methods of each subscriber class handle which event types,
 * and on which thread. A static block fills one map keyed by class, holding one
 * SimpleSubscriberInfo per subscriber. Each of those lists the handler name, the event parameter
 * type and the ThreadMode. getSubscriberInfo answers lookups from that map and returns null for
 * classes it does not hold. Only the static block writes the map, through putIndex, so after class
 * loading it is only read.
 */
package com.gh;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Maps each subscriber class to its event handler methods. */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class object, so a subclass without an entry of its own gets
     * null from getSubscriberInfo even when its superclass is listed. Java class initialization
     * finishes the static block before any other thread can use the class, so later reads see the
     * filled map without extra locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Created before the first putIndex call below, which would otherwise hit a null map while
        // the class initializes.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The arguments are the subscriber class, true for the library's should-check-superclass
        // flag, then one SubscriberMethodInfo per handler with method name, event parameter type
        // and delivery thread. EventBus resolves each handler by that name and parameter type on
        // the subscriber class. Renaming a handler or changing its parameter type there must
        // therefore be mirrored here, or registering that class fails. ThreadMode.MAIN delivers on
        // the Android main thread whatever thread posted the event.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.collection.ToolsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBCollectionChanged.class, ThreadMode.MAIN),
        }));

        // EBReuse is listed by many entries in this block, and one post of it reaches every
        // registered subscriber that lists it, each on the main thread.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.dorsania.Dorsania1Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.dorsania.DorsaniaFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        // Both handlers are named onEventMainThread and differ only in parameter type. They are
        // Java overloads, and the event's class picks the one EventBus calls. For example, posting
        // an EBDownloadStatus calls onEventMainThread(EBDownloadStatus), not the EBReuse overload.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.fragment.SearchToolbarFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        // Classes from any package are indexed the same way, because only the Class object serves
        // as the key.
        putIndex(new SimpleSubscriberInfo(com.fenrovio.assistant.fragment.game.GameNewsSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBTypeChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.dorsania.Dorsania3Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        // With three handlers, a registered MainWrapperFragment gets three subscriptions, one per
        // event type. A post of EBSkip, EBReuse or EBConcernChanged each calls exactly one of its
        // methods.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.fragment.MainWrapperFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBSkip.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBConcernChanged.class, ThreadMode.MAIN),
        }));

        // EBMiPush handlers here, in DownloadFragment and in GameDownloadFragment run on the main
        // thread. BaseFragment's handler for the same event type is registered with BACKGROUND
        // instead.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.download.GameUpdateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBMiPush.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        // Shares EBSkip with MainWrapperFragment, so when both are registered one EBSkip post
        // reaches both.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.download.DownloadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBMiPush.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBSkip.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.subject.SubjectListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        // Five handlers make this the largest entry in the index. Each one needs a matching
        // onEventMainThread overload on the class, or registration fails as described for the
        // first entry.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.fragment.GameFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.gamedetail.XinXiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.collection.ArticleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBCollectionChanged.class, ThreadMode.MAIN),
        }));

        // The EBDownloadStatus handler is named onEvent while the others are onEventMainThread,
        // yet all four use ThreadMode.MAIN. The delivery thread comes from the ThreadMode value
        // here, never from the method name.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.NewsDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBConcernChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.InstallActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.message.MessageCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.download.GameDownloadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBMiPush.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        // Lists EBUISwitch, EBConcernChanged and EBReuse, so this fragment reacts to all three
        // kinds of post while registered.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.dorsania.Dorsania2Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBConcernChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        // Every handler here is named onEvent, and the three are told apart only by their
        // parameter types EBPackage, EBDownloadStatus and EBReuse.
        putIndex(new SimpleSubscriberInfo(com.gh.common.view.DownloadDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.info.OriginalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.subject.SubjectTileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.info.ConcernFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBConcernChanged.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.FileReceiverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.message.MessageDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        // Keyed by its own class from a different package. The EBConcernChanged and EBReuse
        // handlers must exist on this exact class for the lookup to succeed.
        putIndex(new SimpleSubscriberInfo(com.fenrovio.assistant.fragment.myconcern.MyConcernFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBConcernChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.PluginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
        }));

        // BaseActivity needs an entry of its own because the map matches exact classes only. Its
        // single handler takes EBShowDialog, an event type no other entry lists.
        putIndex(new SimpleSubscriberInfo(com.gh.base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBShowDialog.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.discover.DiscoverFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.search.SearchGameDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        // EBKaiFuReset appears only in this entry, so among the indexed classes only a registered
        // KaiFuWrapperFragment receives it.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.kaifu.KaiFuWrapperFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBKaiFuReset.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.gamedetail.FuliFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.info.InfoWrapperFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.info.StrategyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBConcernChanged.class, ThreadMode.MAIN),
        }));

        // The only handler takes EBSearch, which no other entry lists. An EBSearch post therefore
        // reaches only SearchActivity instances among the classes indexed here.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.SearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.eventbus.EBSearch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.kaifu.KaiFuVpFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.personal.PersonalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        // This is the only entry using ThreadMode.BACKGROUND. EventBus calls onDummyEvent directly
        // on the posting thread when the post comes from a background thread. When the post comes
        // from the main thread, it hands the call to its own background thread instead.
        putIndex(new SimpleSubscriberInfo(com.gh.base.fragment.BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDummyEvent", com.gh.gamecenter.common.eventbus.EBMiPush.class, ThreadMode.BACKGROUND),
        }));

        // Same naming pattern as NewsDetailActivity: only the EBDownloadStatus handler is called
        // onEvent, and all three still run on the main thread.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.DorsaniaDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.dorsania.DorsaniaWrapperFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.message.view.KeFuFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        // A single onEvent handler for EBReuse. The index holds any class that declares handlers,
        // not just activities and fragments.
        putIndex(new SimpleSubscriberInfo(com.gh.common.view.Gh_ViewPager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.info.InfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBNetworkState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.search.SearchGameListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        // Four handlers, where again only the EBDownloadStatus one is named onEvent. Its lookup
        // uses that name, so it cannot be renamed to match the others without changing this line.
        putIndex(new SimpleSubscriberInfo(com.gh.gamecenter.gamedetail.GameDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.common.eventbus.EBReuse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.gh.gamecenter.eventbus.EBDownloadStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBPackage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.gh.gamecenter.eventbus.EBConcernChanged.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores the entry under info.getSubscriberClass(). HashMap.put replaces an existing value, so
     * listing a class twice would keep only the later entry and drop the earlier handlers. Each
     * class appears once in the block above.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this while finding handlers for a class being registered. A null result tells
     * it this index knows nothing about that class, and it then uses its other lookup paths.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Class does not override equals, so the HashMap lookup matches by identity. A subclass,
        // or the same class loaded by another class loader, finds no entry.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Returned for any class without its own entry, and for a null argument, since
            // HashMap.get(null) finds no null key in this map.
            return null;
        }
    }
}
