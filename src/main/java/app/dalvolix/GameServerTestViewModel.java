/*
 * Holds the filter and layout state for a game server test listing, and refreshes its labels from
 * a remote display setting. The constructor restores the selected categories, the selected days
 * and the big image flag from stored preferences and app settings. It then starts
 * loadDisplaySetting, which requests the setting for linkId. On success it rewrites dayOptions,
 * serverTypeNames and the shared DayFilter display names, prunes stale selections, and posts the
 * setting to displaySetting. ServerType and DayFilter are closed sets of singletons that map
 * between request values and shown names, each falling back to one member for unmatched input.
 */
package app.dalvolix;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.entity.GameServerTestDisplaySetting;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import settings.AppSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import app.utils.SharedPrefsHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends AndroidViewModel so the factory can hand it the application. The list and set fields are
 * mutated in place by loadDisplaySetting, so anything holding a reference to them sees the
 * refreshed contents.
 */
public final class GameServerTestViewModel extends AndroidViewModel {
    /**
     * Identifies the column whose display setting is requested. The marker constructors substitute
     * "none" for it.
     */
    @NotNull
    public final String linkId;
    /**
     * Gets one value per loadDisplaySetting call: the server setting on success, or a placeholder
     * on failure. Both are posted with postValue, which may be called off the main thread.
     */
    @NotNull
    public final MutableLiveData<GameServerTestDisplaySetting> displaySetting;
    /**
     * Display labels for the day choices, in recent, today, future order. The three initial
     * literals equal the initial display names of RecentDay, TodayDay and FutureDay. A successful
     * load replaces them with the server's past, present and future texts in that same order.
     */
    @NotNull
    public final ArrayList<String> dayOptions;
    /**
     * Starts with the display names of the four concrete ServerType singletons and is rebuilt from
     * the setting's category list. An unknown category value contributes the AllServerType name.
     */
    @NotNull
    public final ArrayList<String> serverTypeNames;
    /**
     * Holds display names rather than values, since loadDisplaySetting prunes it against
     * serverTypeNames.
     */
    @NotNull
    public HashSet<String> selectedCategories;
    /**
     * Resolved once in the constructor. The setter only changes this field and does not write the
     * stored preference back.
     */
    public boolean bigImageMode;
    /**
     * Holds the display name of the chosen day; getDayFilterName maps it back to a DayFilter
     * value.
     */
    @NotNull
    public MutableLiveData<String> dayFilter;
    /**
     * Pruned against dayOptions after each successful load, so its entries must be day display
     * labels to survive.
     */
    @NotNull
    public HashSet<String> selectedDays;

    /**
     * Order matters here: dayOptions, serverTypeNames, both selection sets and displaySetting must
     * all exist before loadDisplaySetting runs last, because its handlers clear, prune and post to
     * them.
     */
    public GameServerTestViewModel(@NotNull Application application, @NotNull String linkId) {
        super(application);
        this.linkId = linkId;
        this.dayOptions = CollectionsKt.arrayListOf(new String[]{"\u8fd1\u671f", "\u4eca\u5929", "\u9884\u7ea6"});
        this.serverTypeNames = CollectionsKt.arrayListOf(new String[]{ServerType.LocalServerType.INSTANCE.getDisplayName(), ServerType.OnlineServerType.INSTANCE.getDisplayName(), ServerType.WelfareServerType.INSTANCE.getDisplayName(), ServerType.GjonlineServerType.INSTANCE.getDisplayName()});
        this.selectedCategories = CollectionsKt.toHashSet(SharedPrefsHelper.getStringSet2("game_server_test_v2_category"));
        this.selectedDays = CollectionsKt.toHashSet(SharedPrefsHelper.getStringSet2("game_server_test_v2_category"));
        this.dayFilter = new MutableLiveData<String>();
        boolean bl = false;
        // When settings are loaded, big image mode defaults to true only if the column test
        // setting's default view is exactly "on". A missing setting, a null default view or any
        // other string gives false, because areEqual treats null as unequal to "on".
        if (AppSettings.loadSettings() != null) {
            SettingsEntity entity = AppSettings.loadSettings();
            SettingsEntity.ColumnTestV2Setting setting;
            String status;
            if (entity != null && (setting = entity.getColumnTestV2Setting()) != null) {
                status = setting.getDefaultView();
            } else {
                status = null;
            }
            if (Intrinsics.areEqual(status, "on")) {
                bl = true;
            }
        } else {
            // Without loaded settings, big image mode is the default
            bl = true;
        }
        // The computed bl is only the fallback for the stored preference lookup under this key.
        this.bigImageMode = SharedPrefsHelper.getBooleanOrDefault("game_server_test_v2_big_image_mode", bl);
        this.displaySetting = new MutableLiveData<GameServerTestDisplaySetting>();
        this.loadDisplaySetting();
    }

    // Falls back to the "none" link id when bit 1 of the mask is set
    public GameServerTestViewModel(Application application, String linkId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(application, (mask & 2) != 0 ? "none" : linkId);
    }

    public final boolean isBigImageMode() {
        return this.bigImageMode;
    }

    public final void setBigImageMode(boolean value) {
        this.bigImageMode = value;
    }

    @NotNull
    public final ArrayList<String> getServerTypeNames() {
        return this.serverTypeNames;
    }

    @NotNull
    public final String getCategoryLabel() {
        // Joins with "+", no prefix or postfix, and no limit, so {A, B} gives "A+B" in HashSet
        // iteration order, which is not fixed. An empty set yields an empty string, which is
        // replaced by the fixed fallback label.
        String label = CollectionsKt.joinToString(this.selectedCategories, "+", "", "", -1, "...", null);
        return label.length() == 0 ? "\u5168\u90e8\u7c7b\u578b" : label;
    }

    @NotNull
    public final String getDayFilterName() {
        // A null LiveData value becomes the empty string. Unless the server set an empty RecentDay
        // or FutureDay name, that matches neither, so it resolves to TodayDay and the method
        // returns "today".
        String displayName = this.dayFilter.getValue();
        if (displayName == null) {
            displayName = "";
        }
        return DayFilter.Companion.fromDisplayName(displayName).getValue();
    }

    @NotNull
    public final MutableLiveData<GameServerTestDisplaySetting> getDisplaySetting() {
        return this.displaySetting;
    }

    @NotNull
    public final HashSet<String> getSelectedCategories() {
        return this.selectedCategories;
    }

    public final void setSelectedCategories(@NotNull HashSet<String> selectedCategories) {
        this.selectedCategories = selectedCategories;
    }

    @NotNull
    public final MutableLiveData<String> getDayFilter() {
        return this.dayFilter;
    }

    public final void setDayFilter(@NotNull MutableLiveData<String> dayFilter) {
        this.dayFilter = dayFilter;
    }

    public final void postDayFilter(@Nullable String displayName) {
        // Uses setValue, so it must be called on the main thread, and observers receive the value
        // synchronously.
        this.dayFilter.setValue(displayName);
    }

    @NotNull
    public final String toDayFilterName(@NotNull String value) {
        // Unknown values such as "weekly" fall back to TodayDay, so this returns the current today
        // label.
        return DayFilter.Companion.fromValue(value).getDisplayName();
    }

    @NotNull
    public final HashSet<String> getSelectedDays() {
        return this.selectedDays;
    }

    public final void setSelectedDays(@NotNull HashSet<String> selectedDays) {
        this.selectedDays = selectedDays;
    }

    @NotNull
    public final ArrayList<String> getDayOptions() {
        return this.dayOptions;
    }

    @SuppressLint(value={"CheckResult"})
    public final void loadDisplaySetting() {
        // The request is composed with the project's main-thread transformer before subscribing.
        // The subscription handle returned by subscribe is not kept.
        io.reactivex.Single request = RetrofitManager.getInstance().getNewApi().getColumnTestV2DisplaySetting(this.linkId).compose(ExtensionsKt.toMainThreadTransformer());
        kotlin.jvm.functions.Function1<GameServerTestDisplaySetting, Unit> onSetting = setting -> {
            // Clearing and then adding keeps the same list objects, so callers that cached
            // getDayOptions or getServerTypeNames see the new contents without re-fetching.
            this.getDayOptions().clear();
            this.getDayOptions().addAll(CollectionsKt.listOf(new String[]{setting.getTimeTextPast(), setting.getTimeTextPresent(), setting.getTimeTextFuture()}));
            // These setters change app-wide singletons. After the first success, every DayFilter
            // lookup in any instance compares against the server labels.
            DayFilter.RecentDay.INSTANCE.setDisplayName(setting.getTimeTextPast());
            DayFilter.TodayDay.INSTANCE.setDisplayName(setting.getTimeTextPresent());
            DayFilter.FutureDay.INSTANCE.setDisplayName(setting.getTimeTextFuture());
            this.getServerTypeNames().clear();
            ArrayList<String> serverTypeNames = this.getServerTypeNames();
            Iterable<String> categories = setting.getGameCategory();
            // Presizes the list to the category count, or to 10 when the Iterable is not a
            // Collection.
            Collection<String> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (String category : categories) {
                // Each category value is mapped to its display name. For example, "welfare" adds
                // WelfareServerType's name, while an unrecognised "beta" adds the AllServerType
                // name.
                destination.add(ServerType.Companion.fromValue(category).getDisplayName());
            }
            serverTypeNames.addAll(destination);
            // Drop selections that no longer match a known server type
            kotlin.collections.CollectionsKt.removeAll(this.getSelectedCategories(), name -> !this.getServerTypeNames().contains(name));
            // Pruning runs only after both lists are rebuilt; running it earlier would test
            // selections against the old labels. A stored day that is not one of the three new
            // texts is dropped.
            kotlin.collections.CollectionsKt.removeAll(this.getSelectedDays(), name -> !this.getDayOptions().contains(name));
            this.getDisplaySetting().postValue(setting);
            return Unit.INSTANCE;
        };
        // The Rx callbacks forward to the static dispatch helpers, which invoke the Kotlin
        // function objects with the emitted item or error.
        Consumer onSuccess = setting -> dispatchSetting(onSetting, setting);
        kotlin.jvm.functions.Function1<Throwable, Unit> onError = error -> {
            // On failure, dayOptions, serverTypeNames and the DayFilter names keep whatever they
            // held before. Observers still receive a setting built with only default arguments.
            this.getDisplaySetting().postValue(new GameServerTestDisplaySetting(null, null, null, null, 15, null));
            return Unit.INSTANCE;
        };
        request.subscribe(onSuccess, error -> dispatchError(onError, error));
    }

    /**
     * Bridges an RxJava callback to a Kotlin function. The argument is passed unchecked, so block
     * must accept the emitted type.
     */
    public static final void dispatchSetting(kotlin.jvm.functions.Function1 block, Object setting) {
        block.invoke(setting);
    }

    /**
     * Same bridge for the error path; block receives the Throwable as an untyped argument.
     */
    public static final void dispatchError(kotlin.jvm.functions.Function1 block, Object error) {
        block.invoke(error);
    }

    /**
     * Closed set of game categories: four concrete types plus AllServerType. Each is a singleton
     * carrying a fixed request value and a fixed display name.
     */
    public abstract static class ServerType {
        @NotNull
        public static final Companion Companion = new Companion(null);
        @NotNull
        public final String value;
        @NotNull
        public final String displayName;

        public ServerType(String value, String displayName) {
            this.value = value;
            this.displayName = displayName;
        }

        @NotNull
        public final String getDisplayName() {
            return this.displayName;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        public ServerType(String value, String displayName, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(value, displayName);
        }

        /** Static form of Companion.fromValue, as Kotlin callers name it. */
        @NotNull
        public static ServerType fromValue(@NotNull String value) {
            return Companion.fromValue(value);
        }

        /**
         * Returned by both Companion lookups for any unmatched input. It is not among the initial
         * serverTypeNames.
         */
        public static final class AllServerType
        extends ServerType {
            @NotNull
            public static final AllServerType INSTANCE = new AllServerType();

            public AllServerType() {
                super("all", "\u5168\u90e8", null);
            }

            /**
             * Equality is by class rather than identity, and hashCode is a fixed constant, so all
             * instances of one subtype compare and hash alike.
             */
            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof AllServerType)) {
                    return false;
                }
                AllServerType allServerType = (AllServerType)object;
                return true;
            }

            @Override
            public int hashCode() {
                return 1651615989;
            }

            @Override
            @NotNull
            public String toString() {
                return "All";
            }
        }

        /**
         * Both lookups test Local, Online, Welfare and Gjonline in that order and return
         * AllServerType when none matches, including for an empty string.
         */
        public static final class Companion {
            public Companion() {
            }

            @NotNull
            public final ServerType fromDisplayName(@NotNull String displayName) {
                // A name taken from the initial serverTypeNames resolves to its own type. Any
                // other text, such as a joined category label, resolves to AllServerType.
                ServerType serverType = LocalServerType.INSTANCE;
                if (!Intrinsics.areEqual(displayName, serverType.getDisplayName())) {
                    serverType = OnlineServerType.INSTANCE;
                    if (!Intrinsics.areEqual(displayName, serverType.getDisplayName())) {
                        serverType = WelfareServerType.INSTANCE;
                        if (!Intrinsics.areEqual(displayName, serverType.getDisplayName())) {
                            serverType = GjonlineServerType.INSTANCE;
                            if (!Intrinsics.areEqual(displayName, serverType.getDisplayName())) {
                                serverType = AllServerType.INSTANCE;
                            }
                        }
                    }
                }
                return serverType;
            }

            @NotNull
            public final ServerType fromValue(@NotNull String value) {
                // fromValue("online") stops at the second test and returns OnlineServerType.
                // fromValue("ONLINE") matches nothing, because the comparison is case-sensitive,
                // and returns AllServerType.
                ServerType serverType = LocalServerType.INSTANCE;
                if (!Intrinsics.areEqual(value, serverType.getValue())) {
                    serverType = OnlineServerType.INSTANCE;
                    if (!Intrinsics.areEqual(value, serverType.getValue())) {
                        serverType = WelfareServerType.INSTANCE;
                        if (!Intrinsics.areEqual(value, serverType.getValue())) {
                            serverType = GjonlineServerType.INSTANCE;
                            if (!Intrinsics.areEqual(value, serverType.getValue())) {
                                serverType = AllServerType.INSTANCE;
                            }
                        }
                    }
                }
                return serverType;
            }

            public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Concrete type with value "gjonline"; it is the last one tested before the fallback.
         */
        public static final class GjonlineServerType
        extends ServerType {
            @NotNull
            public static final GjonlineServerType INSTANCE = new GjonlineServerType();

            public GjonlineServerType() {
                super("gjonline", "\u56fd\u9645\u670d\u6e38\u620f", null);
            }

            /**
             * Same class-based equality as the other singletons; the constant hashCode keeps equal
             * instances hashing alike.
             */
            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof GjonlineServerType)) {
                    return false;
                }
                GjonlineServerType gjonlineServerType = (GjonlineServerType)object;
                return true;
            }

            @Override
            public int hashCode() {
                return -582708702;
            }

            @Override
            @NotNull
            public String toString() {
                return "Gjonline";
            }
        }

        /**
         * Concrete type with value "local". It is listed first in the initial serverTypeNames and
         * tested first by both lookups.
         */
        public static final class LocalServerType
        extends ServerType {
            @NotNull
            public static final LocalServerType INSTANCE = new LocalServerType();

            public LocalServerType() {
                super("local", "\u5355\u673a\u6e38\u620f", null);
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof LocalServerType)) {
                    return false;
                }
                LocalServerType localServerType = (LocalServerType)object;
                return true;
            }

            @Override
            public int hashCode() {
                return -1924691521;
            }

            @Override
            @NotNull
            public String toString() {
                return "Local";
            }
        }

        /**
         * Concrete type with value "online", tested second by both lookups.
         */
        public static final class OnlineServerType
        extends ServerType {
            @NotNull
            public static final OnlineServerType INSTANCE = new OnlineServerType();

            public OnlineServerType() {
                super("online", "\u7f51\u7edc\u6e38\u620f", null);
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnlineServerType)) {
                    return false;
                }
                OnlineServerType onlineServerType = (OnlineServerType)object;
                return true;
            }

            @Override
            public int hashCode() {
                return 549344895;
            }

            @Override
            @NotNull
            public String toString() {
                return "Online";
            }
        }

        /**
         * Concrete type with value "welfare", tested third by both lookups.
         */
        public static final class WelfareServerType
        extends ServerType {
            @NotNull
            public static final WelfareServerType INSTANCE = new WelfareServerType();

            public WelfareServerType() {
                super("welfare", "\u798f\u5229\u6e38\u620f", null);
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof WelfareServerType)) {
                    return false;
                }
                WelfareServerType welfareServerType = (WelfareServerType)object;
                return true;
            }

            @Override
            public int hashCode() {
                return -1897846304;
            }

            @Override
            @NotNull
            public String toString() {
                return "Welfare";
            }
        }
    }

    /**
     * Lets ViewModelProvider build the view model with a link id, which a no-argument constructor
     * could not supply.
     */
    public static final class GameServerTestViewModelFactory
    extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String linkId;

        // Falls back to the "none" link id when bit 0 of the mask is set
        public GameServerTestViewModelFactory(String linkId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "none" : linkId);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is ignored and the result is cast to T, so this factory must only be
            // asked for GameServerTestViewModel.
            HaloApp halo = HaloApp.getInstance();
            return (T) new GameServerTestViewModel(halo, this.linkId);
        }

        public GameServerTestViewModelFactory(@NotNull String linkId) {
            super();
            this.linkId = linkId;
        }

        /**
         * Passes mask 1, so the marker constructor replaces the null linkId with "none".
         */
        public GameServerTestViewModelFactory() {
            this(null, 1, null);
        }
    }

    /**
     * Three singletons for day ranges. Unlike ServerType, displayName is mutable and is
     * overwritten by loadDisplaySetting, while value stays fixed for mapping.
     */
    public abstract static class DayFilter {
        @NotNull
        public static final Companion Companion = new Companion(null);
        @NotNull
        public final String value;
        @NotNull
        public String displayName;

        public DayFilter(String value, String displayName) {
            this.value = value;
            this.displayName = displayName;
        }

        @NotNull
        public final String getDisplayName() {
            return this.displayName;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        /**
         * Writes into a shared singleton, so the new name is visible to every user of the
         * instance.
         */
        public final void setDisplayName(@NotNull String displayName) {
            this.displayName = displayName;
        }

        public DayFilter(String value, String displayName, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(value, displayName);
        }

        /**
         * Both lookups test RecentDay and then FutureDay, and return TodayDay otherwise, so
         * TodayDay is also the catch-all.
         */
        public static final class Companion {
            public Companion() {
            }

            @NotNull
            public final DayFilter fromDisplayName(@NotNull String displayName) {
                // Compares against the current, possibly server-set, names. A label kept from an
                // earlier setting no longer matches and resolves to TodayDay.
                DayFilter dayFilter = RecentDay.INSTANCE;
                if (!Intrinsics.areEqual(displayName, dayFilter.getDisplayName())) {
                    dayFilter = FutureDay.INSTANCE;
                    if (!Intrinsics.areEqual(displayName, dayFilter.getDisplayName())) {
                        dayFilter = TodayDay.INSTANCE;
                    }
                }
                return dayFilter;
            }

            @NotNull
            public final DayFilter fromValue(@NotNull String value) {
                // fromValue("future") returns FutureDay, while "today", "" or any other value
                // gives TodayDay.
                DayFilter dayFilter = RecentDay.INSTANCE;
                if (!Intrinsics.areEqual(value, dayFilter.getValue())) {
                    dayFilter = FutureDay.INSTANCE;
                    if (!Intrinsics.areEqual(value, dayFilter.getValue())) {
                        dayFilter = TodayDay.INSTANCE;
                    }
                }
                return dayFilter;
            }

            public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Value "future". Its initial name is the third entry of the initial dayOptions, and a
         * load replaces that name with the future text.
         */
        public static final class FutureDay
        extends DayFilter {
            @NotNull
            public static final FutureDay INSTANCE = new FutureDay();

            public FutureDay() {
                super("future", "\u9884\u7ea6", null);
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof FutureDay)) {
                    return false;
                }
                FutureDay futureDay = (FutureDay)object;
                return true;
            }

            @Override
            public int hashCode() {
                return 1914474042;
            }

            @Override
            @NotNull
            public String toString() {
                return "Future";
            }
        }

        /**
         * Value "recent". Its initial name is the first entry of the initial dayOptions, and a
         * load replaces that name with the past text.
         */
        public static final class RecentDay
        extends DayFilter {
            @NotNull
            public static final RecentDay INSTANCE = new RecentDay();

            public RecentDay() {
                super("recent", "\u8fd1\u671f", null);
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof RecentDay)) {
                    return false;
                }
                RecentDay recentDay = (RecentDay)object;
                return true;
            }

            @Override
            public int hashCode() {
                return -2052241710;
            }

            @Override
            @NotNull
            public String toString() {
                return "Recent";
            }
        }

        /**
         * Value "today". Its initial name is the second entry of the initial dayOptions, and a
         * load replaces that name with the present text.
         */
        public static final class TodayDay
        extends DayFilter {
            @NotNull
            public static final TodayDay INSTANCE = new TodayDay();

            public TodayDay() {
                super("today", "\u4eca\u5929", null);
            }

            /**
             * Class-based equality with a constant hashCode, matching the other day singletons.
             */
            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof TodayDay)) {
                    return false;
                }
                TodayDay todayDay = (TodayDay)object;
                return true;
            }

            @Override
            public int hashCode() {
                return -895339542;
            }

            @Override
            @NotNull
            public String toString() {
                return "Today";
            }
        }
    }
}
