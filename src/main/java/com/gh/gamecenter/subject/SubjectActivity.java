/*
 * Opens and hosts the subject detail page for either a normal subject or an ad subject, reached
 * through the "/activity/subject" route. Callers use startSubject, startAdSubject or the
 * startSubjectActivity overloads, which all delegate to Companion. Companion packs a SubjectData
 * parcel, the entrance and an optional copy of the exposure list into the route bundle. On
 * creation TheRouter.inject fills the public fields from the route parameters; when no SubjectData
 * arrived, onCreate builds one from the loose id, name, type and ad fields and writes it back into
 * the intent before the superclass runs. The isAdSubject flag later picks the fragment that
 * getFallbackIntent targets, and subjectData feeds the business ids and the download menu.
 */
package com.gh.gamecenter.subject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectData;

import java.util.ArrayList;

import app.analytics.GameRouter;
import com.gh.gamecenter.subject.AdSubjectListFragment;
import app.subject.SubjectFragment;
import app.tracking.ExtensionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SubjectActivity extends DownloadToolbarActivity {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Route parameter subject_id; it is read in onCreate only when no SubjectData was injected.
     */
    @NotNull
    @JvmField
    public String subjectId = "";
    @NotNull
    @JvmField
    public String subjectName = "";
    /**
     * Type string handed to SubjectData.SubjectType.Companion.fromType in onCreate; it stays
     * "normal" when the route gives no subject_type.
     */
    @NotNull
    @JvmField
    public String subjectType = "normal";
    /**
     * adId and codeId are copied into the SubjectData that onCreate builds when none was passed
     * in.
     */
    @NotNull
    @JvmField
    public String adId = "";
    @NotNull
    @JvmField
    public String codeId = "";
    @Nullable
    @JvmField
    public String entrance = "";

    @Nullable
    @JvmField
    public String path = "";
    /**
     * Subject entity from the subject_data parameter; after onCreate it is non-null, either
     * injected or built there.
     */
    @Nullable
    @JvmField
    public SubjectData subjectData;
    @JvmField
    public boolean adIconActive;
    /**
     * launchAdSubject sets the is_ad_subject parameter to true and launchSubject leaves it out;
     * this flag decides the fragment in getFallbackIntent.
     */
    @JvmField
    public boolean isAdSubject;

    @NotNull
    @Override
    public String getPageName() {
        return "专题详情";
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public boolean shouldShowDownloadMenu() {
        return true;
    }

    /**
     * Rebuilds this activity's intent around the fragment that matches the subject kind and
     * carries the current extras, which after onCreate include the subject_data entry.
     */
    @NotNull
    @Override
    public Intent getFallbackIntent() {
        Class<? extends androidx.fragment.app.Fragment> fragmentClass;
        if (isAdSubject) {
            fragmentClass = AdSubjectListFragment.class;
        } else {
            fragmentClass = SubjectFragment.class;
        }

        Intent targetIntent = ToolBarActivity.createIntentWithBundle(this, SubjectActivity.class, fragmentClass, getIntent().getExtras());
        return targetIntent;
    }


    @Override
    @NotNull
    public Pair<String, String> getBusinessIds() {
        // The first element is the subject id, or an empty string when subjectData or its id is
        // null; the second element is always empty.
        String businessId = subjectData == null ? null : subjectData.getSubjectId();
        return new Pair<>(businessId == null ? "" : businessId, "");
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplies the surface color after the superclass refresh, with the same call onCreate
        // makes.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 注入路由参数
        TheRouter.inject(this);
        // 未传入专题实体时，根据路由参数构建
        if (subjectData == null) {
            // Worked case: a route call with subject_id=abc and subject_type=qq_game but no
            // subject_data yields an entity with id abc, type fromType("qq_game"), isOrder false
            // and the injected adIconActive, adId and codeId; every other string is empty.
            SubjectData subjectData = new SubjectData(subjectId, subjectName, Boolean.FALSE, "", "", "", "", "",
                    SubjectData.SubjectType.Companion.fromType(subjectType), "", false, false, "", false,
                    adIconActive, adId, codeId, "", "");
            // Writing the entity into the intent keeps the extras in step with the field, so
            // anything that reads the extras, such as getFallbackIntent, sees the same entity.
            getIntent().putExtra("subject_data", subjectData);
            this.subjectData = subjectData;
        }
        // Injection and the fallback entity must be finished before this call, because the
        // superclass setup runs with the intent as it now stands.
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean onMenuItemClick(@Nullable MenuItem item) {
        // A null item throws a NullPointerException here instead of reaching the superclass.
        Intrinsics.checkNotNull(item);
        if (item.getItemId() == R.id.menu_download) {
            // A null subject, id or name falls back to an empty string, so the download manager
            // always gets non-null text.
            String subjectId = subjectData == null ? null : subjectData.getSubjectId();
            if (subjectId == null) {
                subjectId = "";
            }
            String subjectName = subjectData == null ? null : subjectData.getSubjectName();
            if (subjectName == null) {
                subjectName = "";
            }
            GameRouter.openDownloadManager(
              SubjectActivity.this,
              "游戏专题",
              subjectId,
              subjectName,
              null,
              null,
              null,
              null,
              null);
            return true;
        }
        // All other menu items go to the superclass handler.
        return super.onMenuItemClick(item);
    }

    /**
     * Static entry point that forwards its arguments unchanged to Companion.launchAdSubject;
     * startSubject below does the same for launchSubject.
     */
    @JvmStatic
    public static final void startAdSubject(
      @NotNull Context context,
      @NotNull String adId,
      @NotNull String codeId,
      @NotNull String name,
      boolean adIconActive,
      @Nullable ArrayList<ExposureSource> exposureSourceList,
      @Nullable String entrance) {
        companion.launchAdSubject(context, adId, codeId, name, adIconActive, exposureSourceList, entrance);
    }

    @JvmStatic
    public static final void startSubject(
      @NotNull Context context,
      @Nullable String subjectId,
      @Nullable String subjectName,
      boolean isOrder,
      @Nullable ArrayList<ExposureSource> exposureSourceList,
      @Nullable String entrance,
      @NotNull SubjectData.SubjectType subjectType) {
        companion.launchSubject(context, subjectId, subjectName, isOrder, exposureSourceList, entrance, subjectType);
    }

    /** The subject page of a normal subject, with no exposure sources. */
    public static void startSubjectActivity(@NotNull Context context, @Nullable String subjectId, @Nullable String subjectName,
                                            boolean isOrder, @Nullable String entrance) {
        startSubjectActivity(context, subjectId, subjectName, isOrder, null, entrance);
    }

    /** The subject page of a normal subject (SubjectType.NORMAL), as startSubject opens it. */
    public static void startSubjectActivity(@NotNull Context context, @Nullable String subjectId, @Nullable String subjectName,
                                            boolean isOrder, @Nullable ArrayList<ExposureSource> exposureSourceList, @Nullable String entrance) {
        startSubject(context, subjectId, subjectName, isOrder, exposureSourceList, entrance, SubjectData.SubjectType.NORMAL);
    }

    /**
     * Holds the launch logic; the static companion field is the instance that the entry points
     * use.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * The companion field initializer calls this constructor with null; it only delegates to
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        public final void launchAdSubject(
          @NotNull Context context,
          @NotNull String adId,
          @NotNull String codeId,
          @NotNull String name,
          boolean adIconActive,
          @Nullable ArrayList<ExposureSource> exposureSourceList,
          @Nullable String entrance) {
            // Non-null parameters are checked first, so a null context, adId, codeId or name
            // throws before any routing happens.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(adId, "adId");
            Intrinsics.checkNotNullParameter(codeId, "codeId");
            Intrinsics.checkNotNullParameter(name, "name");

            // The ad entity carries an empty subject id, the given name, type NORMAL, isOrder
            // false, the adIconActive flag, adId and codeId.
            TheRouter.build("/activity/subject")
                      .fillParams(bundle -> {
                          bundle.putBoolean("is_ad_subject", true);
                          bundle.putParcelable("subject_data",
                            new SubjectData(
                              "",
                              name,
                              Boolean.FALSE,
                              "",
                              "",
                              "",
                              "",
                              "",
                              SubjectData.SubjectType.NORMAL,
                              "",
                              false,
                              false,
                              "",
                              false,
                              adIconActive, adId,
                                    codeId,
                                    "",
                                    ""));

                          bundle.putString("entrance", entrance);
                          // The exposure list is copied into a new ArrayList before it goes into
                          // the bundle; a null list adds no entry.
                          if (exposureSourceList != null) {
                              bundle.putParcelableArrayList("exposure_source_list", new ArrayList<>(exposureSourceList));
                          }
                          return Unit.INSTANCE;
                      })
                    .navigation(context,
                    null);

        }

        @JvmStatic
        public final void launchSubject(
          @NotNull Context context,
          @Nullable String subjectId,
          @Nullable String subjectName,
          boolean isOrder,
          @Nullable ArrayList<ExposureSource> exposureSourceList,
          @Nullable String entrance,
          @NotNull SubjectData.SubjectType subjectType) {

            // Only context and subjectType are checked; subjectId and subjectName may be null and
            // go into the SubjectData as they are.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(subjectType, "subjectType");

            // Unlike the ad route, this one adds no is_ad_subject flag, and the ad fields of the
            // entity are false or empty, so the page opens as a normal subject.
            TheRouter.build("/activity/subject")
                      .fillParams(bundle -> {
                          bundle.putString("entrance", entrance);
                          bundle.putParcelable("subject_data",
                            new SubjectData(
                              subjectId,
                              subjectName,
                              Boolean.valueOf(isOrder),
                              "",
                              "",
                              "",
                              "",
                              "",
                              subjectType,
                              "",
                              false,
                                    false,
                                    "",
                                    false,
                                    false,
                                    "",
                                    "",
                                    "",
                                    ""));


                          bundle.putString("entrance", entrance);
                          if (exposureSourceList != null) {
                              bundle.putParcelableArrayList("exposure_source_list", new ArrayList<>(exposureSourceList));
                          }
                          return Unit.INSTANCE;
                      })
                    .navigation(context,
                    null);
        }

    }
}
