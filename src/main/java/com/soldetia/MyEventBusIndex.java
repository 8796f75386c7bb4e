/*
 * Precomputes for EventBus which methods of each screen, dialog and view receive which event
 * types, so registering an object can read a table instead of scanning its class by reflection. A
 * static block fills one class-keyed map once, at class initialization, through putIndex, and
 * getSubscriberInfo answers the library's per-class queries from that map. Each entry pairs a
 * handler method name with its single event parameter type and a delivery thread mode, and every
 * entry here uses ThreadMode.MAIN. The table must match the handler methods it names: if a method
 * is renamed or its parameter type changes without the entry changing, registering that class
 * fails.
 */
package com.soldetia;

import com.gh.base.BaseActivity;
import com.gh.base.BaseDetailActivity;
import com.gh.base.HomeFragment;
import com.gh.common.view.DownloadDialog;
import com.gh.common.view.Gh_ViewPager;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.FileReceiverActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.GameNewsActivity;
import com.gh.gamecenter.KaiFuActivity;
import com.gh.gamecenter.DorsaniaActivity;
import com.gh.gamecenter.DorsaniaDetailActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.PluginActivity;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.download.GameDownLoadFragment;
import com.gh.gamecenter.download.GameUpdateFragment;
import com.gh.gamecenter.eventbus.EBConcernChanged;
import com.gh.gamecenter.eventbus.EBDownloadChanged;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.common.eventbus.EBMiPush;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.common.eventbus.EBShowDialog;
import com.gh.gamecenter.eventbus.EBSkip;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.game.GameFragment;
import com.gh.gamecenter.gamedetail.FuliFragment;
import com.gh.gamecenter.gamedetail.XinXiFragment;
import com.gh.gamecenter.dorsania.Dorsania1Fragment;
import com.gh.gamecenter.dorsania.Dorsania2Fragment;
import com.gh.gamecenter.dorsania.Dorsania3Fragment;
import com.gh.gamecenter.message.CommentFragment;
import com.gh.gamecenter.message.view.KeFuFragment;
import com.gh.gamecenter.message.MessageFragment;
import com.gh.gamecenter.message.NoticeFragment;
import com.gh.gamecenter.news.News1Fragment;
import com.gh.gamecenter.news.News2Fragment;
import com.gh.gamecenter.news.News3Fragment;
import com.gh.gamecenter.news.News4Fragment;
import com.gh.gamecenter.news.NewsFragment;
import com.gh.gamecenter.personal.ConcernFragment;
import com.gh.gamecenter.personal.InstallFragment;
import com.gh.gamecenter.personal.PersonalFragment;
import com.gh.gamecenter.search.SearchGameDetailFragment;
import com.gh.gamecenter.search.SearchGameListFragment;
import com.gh.gamecenter.subject.SubjectFragment;
import com.gh.gamecenter.subject.SubjectTileFragment;
import com.gh.gamecenter.wenda.WenDaFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus queries the index for the registering class and then for each of its superclasses in
 * turn. An entry for a base type such as BaseActivity or BaseDetailActivity therefore also
 * supplies handlers to subclasses that have no entry of their own.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. It is written only during class initialization and
     * afterwards only read by getSubscriberInfo. Each key appears once in the static block, so no
     * entry is overwritten by a later put.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map has to be assigned before the first putIndex call below. Otherwise putIndex
        // would call put on a null field and class initialization would fail.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Arguments are the subscriber class, the library's check-superclass flag (true for every
        // entry here), and the handler list. The three-argument SubscriberMethodInfo leaves
        // priority at 0 and sticky delivery off. All three handlers share the name
        // onEventMainThread and are told apart by parameter type, so the library resolves, for
        // example, onEventMainThread(EBNetworkState) as a distinct overload.
        putIndex(new SimpleSubscriberInfo(News2Fragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBConcernChanged.class, ThreadMode.MAIN),
        }));

        // Same as News2Fragment without the EBConcernChanged handler. A News4Fragment instance is
        // not notified of EBConcernChanged posts through this entry.
        putIndex(new SimpleSubscriberInfo(News4Fragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        // EBMiPush and EBReuse come from the common eventbus package while the other event types
        // come from the app package. Each entry needs the exact event class its handler declares,
        // because matching is done by class object, not by simple name.
        putIndex(new SimpleSubscriberInfo(GameUpdateFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBMiPush.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
        }));

        // An EBDownloadStatus post reaches every registered instance whose entry lists that type,
        // so a running KaiFuActivity and GameUpdateFragment both receive it, each on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(KaiFuActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
        }));

        // A single EBReuse handler. Other event types posted while this fragment is registered
        // skip it.
        putIndex(new SimpleSubscriberInfo(SubjectTileFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
        }));

        // EBTypeChange appears in this entry and no other, so this activity is the only indexed
        // receiver of that event type.
        putIndex(new SimpleSubscriberInfo(GameNewsActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBTypeChange.class, ThreadMode.MAIN),
        }));

        // GameFragment and SubjectFragment list the same five event types. Adding a handler method
        // to one of them needs a matching line in its own array only.
        putIndex(new SimpleSubscriberInfo(GameFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SubjectFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        // Listed separately from the Dorsania fragments. Each class needs its own entry even when
        // handlers look alike, because lookup uses the exact class.
        putIndex(new SimpleSubscriberInfo(DorsaniaActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
        }));

        // A view can subscribe as well as an activity or fragment. The method is called onEvent
        // rather than onEventMainThread, and MAIN still delivers on the main thread. The thread
        // comes from the ThreadMode argument, not from the method name.
        putIndex(new SimpleSubscriberInfo(Gh_ViewPager.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EBReuse.class, ThreadMode.MAIN),
        }));

        // One class mixes both names: onEvent for EBDownloadStatus and onEventMainThread for the
        // rest. Each line must copy the exact name of the Java method that takes that parameter
        // type.
        putIndex(new SimpleSubscriberInfo(GameDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBConcernChanged.class, ThreadMode.MAIN),
        }));

        // Same pattern as GameDetailActivity. The EBDownloadStatus handler is named onEvent while
        // the other three are onEventMainThread.
        putIndex(new SimpleSubscriberInfo(NewsDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBConcernChanged.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

        // Every handler here is named onEvent and differs only by parameter type, so the dialog
        // class must declare three onEvent overloads with these exact parameters.
        putIndex(new SimpleSubscriberInfo(DownloadDialog.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EBPackage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EBReuse.class, ThreadMode.MAIN),
        }));

        // A base fragment type. Per the superclass walk described above, fragments extending it
        // without their own entry pick up these two handlers when they register.
        putIndex(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        // The search detail and search list fragments subscribe only to download status updates.
        putIndex(new SimpleSubscriberInfo(SearchGameDetailFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SearchGameListFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
        }));

        // EBSkip is handled here and in MainActivity. Both receive an EBSkip post if both are
        // registered at that moment.
        putIndex(new SimpleSubscriberInfo(DownloadManagerActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBMiPush.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBDownloadChanged.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBSkip.class, ThreadMode.MAIN),
        }));

        // The only handler of EBShowDialog in this table. Because lookup walks superclasses, any
        // registered activity extending BaseActivity can receive it.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBShowDialog.class, ThreadMode.MAIN),
        }));

        // Only network state changes are routed to this fragment.
        putIndex(new SimpleSubscriberInfo(WenDaFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
        }));

        // NoticeFragment, NewsFragment and the message fragments below all react to EBUISwitch
        // alone.
        putIndex(new SimpleSubscriberInfo(NoticeFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NewsFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        // Dorsania3Fragment takes EBReuse, Dorsania1Fragment takes EBUISwitch, and
        // Dorsania2Fragment takes both plus EBConcernChanged. The three classes are not
        // interchangeable in this table.
        putIndex(new SimpleSubscriberInfo(Dorsania3Fragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
        }));

        // No EBDownloadStatus entry. Download status posts reach GameUpdateFragment but not this
        // fragment through the index.
        putIndex(new SimpleSubscriberInfo(GameDownLoadFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBMiPush.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        // MainActivity handles EBSkip, EBReuse and EBPackage. Its superclass entries, if any
        // apply, are merged in by the library's superclass walk.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBSkip.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(Dorsania1Fragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(Dorsania2Fragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBConcernChanged.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
        }));

        // Only package events are delivered to the file receiver screen.
        putIndex(new SimpleSubscriberInfo(FileReceiverActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

        // Same three event types as HomeFragment plus EBPackage, each with the onEventMainThread
        // name.
        putIndex(new SimpleSubscriberInfo(XinXiFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DorsaniaDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        // News1Fragment matches News4Fragment, while News3Fragment below drops EBNetworkState.
        putIndex(new SimpleSubscriberInfo(News1Fragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(News3Fragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        // Subclass detail screens that lack their own entry inherit these two handlers. A subclass
        // with its own entry, such as GameDetailActivity, gets its own list on top of them.
        putIndex(new SimpleSubscriberInfo(BaseDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

        // The only subscriber to EBSearch. Its handler is named onEvent.
        putIndex(new SimpleSubscriberInfo(SearchActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EBSearch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ConcernActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBConcernChanged.class, ThreadMode.MAIN),
        }));

        // InstallFragment, PersonalFragment and FuliFragment each combine EBReuse with at most one
        // other type.
        putIndex(new SimpleSubscriberInfo(InstallFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PersonalFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FuliFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KeFuFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MessageFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CommentFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBUISwitch.class, ThreadMode.MAIN),
        }));

        // ConcernFragment and ConcernActivity both handle EBConcernChanged, so one post updates
        // both when both are registered.
        putIndex(new SimpleSubscriberInfo(ConcernFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBConcernChanged.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBReuse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

        // The last entry. A new subscriber class is added by another putIndex call in this block
        // before the closing brace.
        putIndex(new SimpleSubscriberInfo(PluginActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", EBDownloadStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBNetworkState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBPackage.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores the info under the class that the info reports as its subscriber, so the key and the
     * info's contents cannot disagree.
     */
    private static void putIndex(SubscriberInfo info) {
        // HashMap.put replaces any earlier value for the same class. A duplicated entry would
        // silently keep only the later list.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * The library calls this with each class in the hierarchy of an object being registered. For
     * example, registering a GameFragment returns its five-handler list.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup with no inheritance handling of its own. For a subclass with no entry
        // the result is null, and the library moves up to the superclass.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the lookup result unchanged.
        if (info != null) {
            return info;
        } else {
            // Null tells EventBus this index has nothing for that class, and the library then
            // handles the class without the index.
            return null;
        }
    }
}
