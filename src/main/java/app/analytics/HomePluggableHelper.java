/*
 * Decides per package whether a game's pluggable entry is shown, and picks a button mode from a
 * launch id kept in shared preferences. saveFilterTag builds a tag from the game's first APK,
 * either "never" or an MD5 of game id plus version string. It appends that tag on a background
 * thread to the package's record in a lazily opened Room DAO. shouldShowPluggable reads the same
 * record and hides the game when its tag holds "never" or the current digest. resolveState,
 * isTagChanged and resetLastTag share one stored launch id.
 */
package app.analytics;

import com.gh.gamecenter.entity.HomePluggableFilterEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.room.AppDatabase;

import app.tracker.AppTracker;

import app.exposure.page.ButtonMode;

import app.room.dao.HomePluggableFilterDao;

import core.ThreadUtils;

import app.utils.Md5Utils;
import app.utils.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nHomePluggableHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomePluggableHelper.kt\ncom/gh/common/util/HomePluggableHelper\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,111:1\n590#2,7:112\n590#2,7:119\n*S KotlinDebug\n*F\n+ 1 HomePluggableHelper.kt\ncom/gh/common/util/HomePluggableHelper\n*L\n92#1:112,7\n105#1:119,7\n*E\n")
public final class HomePluggableHelper {

    @NotNull
    public static final HomePluggableHelper instance = new HomePluggableHelper();

    /**
     * Filled on the first getDao call; Kotlin's default lazy is synchronized, so the DAO is
     * fetched from the database once even with concurrent callers.
     */
    @NotNull
    public static final Lazy daoLazy = LazyKt.lazy(DatabaseProvider.INSTANCE);

    // Accessor used by the background task that saves filter tags
    public static final HomePluggableFilterDao getDaoFrom(HomePluggableHelper helper) {
        return helper.getDao();
    }

    @JvmStatic
    @Nullable
    public static final List<HomePluggableFilterEntity> getFilterEntities() {
        // Any failure, including opening the database, yields an empty list instead of propagating
        // to the caller.
        try {
            return instance.getDao().findByTag("never");
        } catch (Throwable e) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    @JvmStatic
    public static final void saveFilterTag(@NotNull GameEntity gameEntity, boolean never) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        ArrayList<ApkEntity> apks = gameEntity.getApk();
        // A game without APKs saves nothing, since both the package name and the version come from
        // the first APK.
        if (!apks.isEmpty()) {
            ApkEntity apk = kotlin.collections.CollectionsKt.first(apks);
            // The digest ties the tag to one version: id "g1" with version "1.0" hashes the string
            // "g11.0", so a later version gives a different digest.
            String md5 = Md5Utils.stringMd5(gameEntity.getId() + apk.getVersionString());
            String tag = never ? "never" : md5;

            @SourceDebugExtension("SMAP\nHomePluggableHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomePluggableHelper.kt\ncom/gh/common/util/HomePluggableHelper$setHomePluggableFilterData$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,111:1\n590#2,7:112\n*S KotlinDebug\n*F\n+ 1 HomePluggableHelper.kt\ncom/gh/common/util/HomePluggableHelper$setHomePluggableFilterData$1\n*L\n29#1:112,7\n*E\n")
            final class FilterTagSaver extends Lambda implements Function0 {
                public final ApkEntity apk;
                public final String tag;

                public FilterTagSaver(ApkEntity apkEntity, String tag) {
                    super(0);
                    this.apk = apkEntity;
                    this.tag = tag;
                }

                @Override
                public Object invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                /**
                 * Runs on the background task and swallows every failure, so the caller never
                 * learns whether the save worked.
                 */
                public final void invokeAction() {
                    ApkEntity apk = this.apk;
                    String tag = this.tag;
                    try {
                        HomePluggableHelper helper = HomePluggableHelper.instance;
                        HomePluggableFilterEntity filter = HomePluggableHelper.getDaoFrom(helper).findByPackageName(apk.getPackageNameText());
                        // Tags of one package are kept as a comma-separated list
                        if (filter != null && !kotlin.text.StringsKt.contains(filter.getTag(), tag, false)) {
                            filter.setTag(filter.getTag() + "," + tag);
                            HomePluggableHelper.getDaoFrom(helper).insert(filter);
                        } else {
                            // Also reached when the tag is already present; in both cases a new
                            // entity holding only this tag, with the flag set to true, is passed
                            // to insert.
                            HomePluggableHelper.getDaoFrom(helper).insert(new HomePluggableFilterEntity(apk.getPackageNameText(), tag, true));
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            // The save runs off the calling thread, so a shouldShowPluggable call made right after
            // may still read the old record.
            ThreadUtils.postTask$default(false, false, new FilterTagSaver(apk, tag), 3, null);
        }
    }

    /**
     * Defaults to showing: no APKs, no record for the first APK's package, or any exception all
     * return true. It returns false when the stored tag contains "never" or this game's
     * id-and-version digest, so a game hidden at version "1.0" shows again once its first APK
     * reports "1.1".
     */
    @JvmStatic
    public static final boolean shouldShowPluggable(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        ArrayList<ApkEntity> apks = gameEntity.getApk();
        if (apks.isEmpty()) {
            return true;
        }
        ApkEntity apk = kotlin.collections.CollectionsKt.first(apks);
        try {
            HomePluggableFilterEntity filter = instance.getDao().findByPackageName(apk.getPackageNameText());
            if (filter != null) {
                String tag = filter.getTag();
                if (!kotlin.text.StringsKt.contains(tag, "never", false)) {
                    String md5 = Md5Utils.stringMd5(gameEntity.getId() + apk.getVersionString());
                    Intrinsics.checkNotNullExpressionValue(md5, "getContentMD5(...)");
                    if (!kotlin.text.StringsKt.contains(tag, md5, false)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Opens the DAO on first use on whichever thread calls it; getFilterEntities and
     * shouldShowPluggable call it straight from their caller's thread.
     */
    public final HomePluggableFilterDao getDao() {
        return (HomePluggableFilterDao) daoLazy.getValue();
    }

    /**
     * Singleton supplier handed to the lazy DAO holder.
     */
    public static final class DatabaseProvider extends Lambda<HomePluggableFilterDao> implements Function0<HomePluggableFilterDao> {
        public static final DatabaseProvider INSTANCE = new DatabaseProvider();

        public DatabaseProvider() {
            super(0);
        }

        @Override
        public final HomePluggableFilterDao invoke() {
            return AppDatabase.getDatabase().getHomePluggableFilterDao();
        }
    }

    /**
     * Null or empty lists give DEFAULT. The launch-id check must run before resetLastTag, which
     * would otherwise make the stored and current ids always match. Three items give
     * OPEN_TWO_AND_BUTTON, one or two give OPEN. The CLOSE path leaves the stored id untouched, so
     * later calls in that launch return CLOSE again.
     */
    @NotNull
    public final ButtonMode resolveState(@Nullable List<? extends Object> list) {
        if (list == null || list.isEmpty()) {
            return ButtonMode.DEFAULT;
        }
        if (isTagChanged()) {
            return ButtonMode.CLOSE;
        }
        resetLastTag();
        return list.size() > 2 ? ButtonMode.OPEN_TWO_AND_BUTTON : ButtonMode.OPEN;
    }

    /**
     * Stores the current launch id, so isTagChanged stays false for the rest of this launch.
     */
    public final void resetLastTag() {
        SharedPrefsHelper.putString2("", AppTracker.INSTANCE.getLaunchId());
    }

    /**
     * False when nothing is stored yet or the stored id equals this launch's id; true only when an
     * id from another launch is stored.
     */
    public final boolean isTagChanged() {
        String lastTag = SharedPrefsHelper.getString2("");
        return !(lastTag.length() == 0) && !Intrinsics.areEqual(AppTracker.INSTANCE.getLaunchId(), lastTag);
    }
}
