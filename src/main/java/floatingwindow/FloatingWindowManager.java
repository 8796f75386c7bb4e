/*
 * Implements the app bridge for floating windows. It fetches window lists over Retrofit and
 * filters them against per-window display counts. It then either returns the list to a callback or
 * binds it into a RecyclerView through the FloatWindowManager singleton, which also does the
 * hiding and restoring. Filtering mutates shared state: the "floating_window" preferences, the
 * closed-window id collection on FloatWindowManager, and the pushType of the entities themselves.
 * Network results arrive through the two BiResponse subclasses. Each is composed with
 * toMainThreadTransformer, and both subclasses reach filterNewWindows through the static
 * filterWindows helper. Click tracking is forwarded to SuspendedWindowTracker.
 */
package floatingwindow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.assistant.HaloApp;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.FloatingWindowEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.annotation.Keep;

import app.bridge2.ChannelInfo;

import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.disposables.Disposable;

import com.therouter.TheRouter;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import app.utils.SharedPrefsHelper;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.base.fragment.BaseLazyFragment;

@Keep
public final class FloatingWindowManager implements app.bridge2.FloatingWindowManager {

    /**
     * Static entry point that lets the nested response classes run filterNewWindows on a given
     * manager.
     */
    public static final ArrayList filterWindows(FloatingWindowManager manager, ArrayList list) {
        return manager.filterNewWindows(list);
    }

    @NonNull
    @Override
    public Disposable fetchFloatingList(@NonNull Function2<? super ArrayList<?>, ? super Throwable, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Sends an empty game id, whereas getAndShowFloatingWindow passes a real one. Success and
        // failure both end in the callback, with the list already filtered.
        Disposable disposable = RetrofitManager.getInstance().getApi()
                .fetchWindows("")
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new WindowsResultResponse(callback, this));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // The caller owns this Disposable; disposing it stops the callback from running after the
        // screen goes away.
        return disposable;
    }

    @Override
    public void reportFloatingEvent(@NonNull String action, @NonNull String windowId, @NonNull String source, @NonNull String gameId, @NonNull String gameName, @NonNull String linkId, @NonNull String linkType, @NonNull String linkText) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(windowId, "windowId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        SuspendedWindowTracker.trackSuspendedWindowClick(action, windowId, source, gameId, gameName, linkId, linkType, linkText);
    }

    @Override
    public void dismissFloatingWindow(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FloatWindowManager.INSTANCE.hideFloatView(activity);
    }

    @Override
    public void restoreFloatingWindow(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FloatWindowManager.INSTANCE.showFloatView(activity);
    }

    /**
     * Fetches windows for gameId, filters them and binds them to recyclerView. Nothing is shown if
     * fragment is not a BaseLazyFragment.
     */
    @NonNull
    @Override
    public Disposable getAndShowFloatingWindow(@NonNull String gameId, @NonNull String gameName, @NonNull String location, @NonNull Fragment fragment, @NonNull RecyclerView recyclerView, @Nullable Function1<Object, Unit> handleMore) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // handleMore reaches bindFloatWindow unchanged, as the callback stored in
        // ShowWindowsResponse.
        Disposable disposable = RetrofitManager.getInstance().getApi().fetchWindows(gameId).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new ShowWindowsResponse(fragment, this, gameId, gameName, location, recyclerView, handleMore));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        return disposable;
    }

    /**
     * Binds the list as given, with no filtering, no counting and empty game id, name and
     * location. fragment must be a BaseLazyFragment or the cast throws ClassCastException.
     */
    @Override
    public void showFloatingWindowOnly(@NonNull Fragment fragment, @NonNull RecyclerView recyclerView, @NonNull ArrayList<?> windowEntityList, @Nullable Function1<Object, Unit> handleMore) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(windowEntityList, "windowEntityList");
        FloatWindowManager.INSTANCE.bindFloatWindow((ArrayList) windowEntityList, "", "", "", (BaseLazyFragment) fragment, recyclerView, handleMore);
    }


    /**
     * 过滤符合预期的浮窗
     *
     * @param windowEntityList 接口返回的浮窗数据
     * @return 过滤后符合预期的浮窗数据
     */
    public final ArrayList<FloatingWindowEntity> filterNewWindows(ArrayList<FloatingWindowEntity> windowEntityList) {
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        // If no ChannelInfo is registered with TheRouter, the channel switch counts as off.
        boolean isWeChatVerify = channelInfo != null ? channelInfo.isEnabled() : false;
        ArrayList<FloatingWindowEntity> newWindows = new ArrayList<>();
        // Each entry maps a window id to "dayOfYear<->shownCount".
        SharedPreferences preferences = HaloApp.getInstance().getSharedPreferences("floating_window", Context.MODE_PRIVATE);
        for (FloatingWindowEntity entity : windowEntityList) {
            // pushType = "first"，按渠道开关改为 "1" 或 "0"
            if (Intrinsics.areEqual(entity.getPushType(), "first")) {
                if (isWeChatVerify) {
                    entity.setPushType("1");
                } else {
                    entity.setPushType("0");
                }
            }
            // An "always" window keeps this true and is accepted without reading or writing the
            // preferences.
            boolean isChecked = true;
            // pushType = "always"，不需要检查缓存，直接展示
            if (!Intrinsics.areEqual(entity.getPushType(), "always")) {
                try {
                    // 转换intentType 为int
                    int intentType = Integer.parseInt(entity.getPushType());
                    // 缓存格式为 "日期<->次数"
                    CharSequence windowIndex = SharedPrefsHelper.getStringFrom(preferences, entity.getId(), null);
                    // Every accepted window's id is added to this collection below. A window
                    // already accepted in an earlier pass is therefore not counted again.
                    boolean isClosed = FloatWindowManager.INSTANCE.getClosedWindowIds().contains(entity.getId());
                    int index = 1;
                    String currentDate = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    if (windowIndex.length() > 0) {
                        List<String> indexList = StringsKt.split(windowIndex, new String[]{"<->"}, false, 0);
                        // The stored count is the second part. A non-numeric count also leads to
                        // the catch block, and the window is excluded.
                        index = Integer.parseInt(indexList.get(1));
                        // 是否为同一天
                        if (Intrinsics.areEqual(currentDate, CollectionsKt.first(indexList))) {
                            if (!isClosed) index += 1;
                            isChecked = (index <= intentType);
                        } else index = 1;
                    }
                    // 判断浮窗显示次数是否超过限制
                    if (isChecked) {
                        // 存储浮窗的显示次数和当前日期，key为浮窗id
                        String value = currentDate + "<->" + index;
                        // Written even when the count was not bumped, so the stored day always
                        // follows today for shown windows. Rejected windows keep their old value.
                        SharedPrefsHelper.putStringSafely(preferences, entity.getId(), value);
                    }
                } catch (NumberFormatException e) {
                    isChecked = false;
                }
            }
            if (isChecked) {
                // Accepted ids go into the shared collection that the closed check above reads on
                // later passes.
                FloatWindowManager.INSTANCE.getClosedWindowIds().add(entity.getId());
                newWindows.add(entity);
            }
        }
        // A new list in input order. The input list is not modified, only its entities.
        return newWindows;
    }


    /**
     * Adapts the fetch to a two-argument callback. Exactly one of its two arguments is non-null:
     * the filtered list, or the failure.
     */
    public static final class WindowsResultResponse extends BiResponse<ArrayList<FloatingWindowEntity>> {

        private final Function2<ArrayList<?>, Throwable, Unit> callback;
        private final FloatingWindowManager manager;

        public WindowsResultResponse(Function2<? super ArrayList<?>, ? super Throwable, Unit> callback, FloatingWindowManager manager) {
            // Unchecked cast that narrows the wildcard callback type so the fields can invoke it
            // directly.
            this.callback = (Function2<ArrayList<?>, Throwable, Unit>) callback;
            this.manager = manager;
        }

        @Override
        public void onSuccess(@NonNull ArrayList<FloatingWindowEntity> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.callback.invoke(FloatingWindowManager.filterWindows(this.manager, data), null);
        }

        @Override
        public void onFailure(@NonNull Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.callback.invoke(null, exception);
        }
    }

    /**
     * Holds the arguments of getAndShowFloatingWindow until the response arrives, then filters and
     * binds in one step.
     */
    public static final class ShowWindowsResponse extends BiResponse<ArrayList<FloatingWindowEntity>> {

        private final Fragment fragment;
        private final FloatingWindowManager manager;
        private final String gameId;
        private final String gameName;
        private final String location;
        private final RecyclerView recyclerView;
        private final Function1<Object, Unit> callback;

        public ShowWindowsResponse(Fragment fragment, FloatingWindowManager manager, String gameId, String gameName, String location, RecyclerView recyclerView, Function1<Object, Unit> callback) {
            this.fragment = fragment;
            this.manager = manager;
            this.gameId = gameId;
            this.gameName = gameName;
            this.location = location;
            this.recyclerView = recyclerView;
            this.callback = callback;
        }

        @Override
        public void onSuccess(@NonNull ArrayList<FloatingWindowEntity> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Checked on arrival, not at call time. For other fragment types, nothing is filtered,
            // so no counts are written, and nothing is bound.
            if (fragment instanceof BaseLazyFragment) {
                FloatWindowManager.INSTANCE.bindFloatWindow(FloatingWindowManager.filterWindows(manager, data), gameId, gameName, location, (BaseLazyFragment) fragment, recyclerView, callback);
            }
        }
    }
}
