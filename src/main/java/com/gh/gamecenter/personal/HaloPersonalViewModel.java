/*
 * Holds the personal page's data as LiveData and runs its network calls. loadAddons fetches add-on
 * groups, posts the whole list, and posts each group's links to the activity, recommend or
 * more-features LiveData by type; when the list is not empty, fetchUserInfo then posts app info
 * into app. A loading flag keeps non-forced add-on loads from overlapping. Sign-in info is loaded
 * through a callback, and handleSignAction opens the screen a sign entry points to, while
 * getLoginTitle and isDifferentDay are standalone helpers.
 */
package com.gh.gamecenter.personal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.AddonLinkEntity;
import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.entity.HaloAddonEntity;
import com.gh.gamecenter.entity.SignEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.subject.SubjectActivity;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;
import helper.PackageUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import q20.a_2;

import q30.b_2;

import user.UserManager;

import ua0.g0_2;

import app.utils.TimeUtils;

public final class HaloPersonalViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<ArrayList<AddonLinkEntity>> activity;
    @NotNull
    public final MutableLiveData<ArrayList<HaloAddonEntity>> addons;
    @NotNull
    public final MutableLiveData<ArrayList<AddonLinkEntity>> moreFeatures;
    /**
     * True from the start of an add-on request until its success or failure callback resets it;
     * while true, loadAddons skips requests unless forced.
     */
    public boolean loading;
    @NotNull
    public final MutableLiveData<AppEntity> app;
    @NotNull
    public final MutableLiveData<ArrayList<AddonLinkEntity>> recommend;

    /**
     * Every LiveData starts without a value and only gets one when a request posts.
     */
    public HaloPersonalViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.p(application, "application");
        this.activity = new MutableLiveData<>();
        this.addons = new MutableLiveData();
        this.recommend = new MutableLiveData();
        this.moreFeatures = new MutableLiveData();
        this.app = new MutableLiveData<>();
    }

    @SuppressLint({"CheckResult"})
    public final void fetchAppDetail(@NotNull String id, @NotNull Function1<? super g0_2, Unit> successCallback, @NotNull Function0<Unit> failureCallback) {
        Intrinsics.p(id, "id");
        Intrinsics.p(successCallback, "successCallback");
        Intrinsics.p(failureCallback, "failureCallback");
        RetrofitManager.getInstance().getApi().getAppDetail(id).c1(b_2.d()).H0(a_2.c()).Y0(new HaloPersonalViewModel$AppDetailCallback(successCallback, failureCallback));
    }

    public final void fetchUserInfo() {
        // Sends the app's version name, version code, channel and SDK level; only a non-null
        // response is posted to the app LiveData.
        RetrofitManager.getInstance().getApi().getAppInfo(PackageUtils.getVersionName(), PackageUtils.getVersionCode(), HaloApp.getInstance().getChannel(), Build.VERSION.SDK_INT).H5(b_2.d()).Z3(a_2.c()).subscribe(new Response<AppEntity>() {
            public void onResponse(@Nullable AppEntity response) {
                super.onResponse(response);
                if (response != null) {
                    HaloPersonalViewModel.this.getAppLiveData().postValue(response);
                }

            }
        });
    }

    @NotNull
    public final MutableLiveData<ArrayList<AddonLinkEntity>> getActivityAddons() {
        return this.activity;
    }

    @NotNull
    public final MutableLiveData<AppEntity> getAppLiveData() {
        return this.app;
    }

    @NotNull
    public final MutableLiveData<ArrayList<HaloAddonEntity>> getAddonsLiveData() {
        return this.addons;
    }

    /**
     * Static setter the anonymous callbacks below use to reset the loading flag.
     */
    public static final void setLoading(HaloPersonalViewModel viewModel,boolean loading) {
        viewModel.loading = loading;
    }

    @SuppressLint({"CheckResult"})
    public final void loadAddons(boolean force) {
        // With loading already true and force false nothing is sent; force true starts another
        // request even while one is outstanding.
        if (!this.loading || force) {
            this.loading = true;
            RetrofitManager.getInstance().getApi().getHaloAddons().c1(b_2.d()).H0(a_2.c()).Y0(new BiResponse<ArrayList<HaloAddonEntity>>() {
                public void onSuccess(@NotNull ArrayList<HaloAddonEntity> data) {
                    Intrinsics.p(data, "data");
                    HaloPersonalViewModel.setLoading(HaloPersonalViewModel.this, false);
                    HaloPersonalViewModel.this.getAddonsLiveData().postValue(data);
                    // App info is only fetched when at least one add-on group came back.
                    if (!data.isEmpty()) {
                        HaloPersonalViewModel.this.fetchUserInfo();
                    }

                    Iterator iterator = data.iterator();

                    while (true) {
                        while (iterator.hasNext()) {
                            HaloAddonEntity addon = (HaloAddonEntity) iterator.next();
                            String type = addon.getType();
                            // Matches by hash code and then equals, so a type with a colliding
                            // hash but different text is ignored, as are unknown types. Several
                            // groups of one type each post, and posts made before the main thread
                            // runs deliver only the last one.
                            int hashCode = type.hashCode();
                            if (hashCode != -2035037721) {
                                if (hashCode != -1655966961) {
                                    // A recommend group with fewer than two links, say one, posts
                                    // nothing, so the recommend LiveData keeps any earlier value.
                                    if (hashCode == 989204668 && type.equals("recommend") && addon.getLinks().size() >= 2) {
                                        HaloPersonalViewModel.this.getRecommendLiveData().postValue(addon.getLinks());
                                    }
                                } else if (type.equals("activity")) {
                                    HaloPersonalViewModel.this.getActivityAddons().postValue(addon.getLinks());
                                }
                            } else if (type.equals("more_features")) {
                                HaloPersonalViewModel.this.getMoreFeaturesLiveData().postValue(addon.getLinks());
                            }
                        }

                        return;
                    }
                }

                public void onFailure(@NotNull Exception exception) throws IOException {
                    Intrinsics.p(exception, "exception");
                    // The flag is cleared after base failure handling, so a later non-forced load
                    // can run; the LiveData keep their previous values.
                    super.onFailure(exception);
                    HaloPersonalViewModel.setLoading(HaloPersonalViewModel.this, false);
                }
            });
        }
    }

    @NotNull
    public final String getLoginTitle(@NotNull String loginTag) {
        // Maps the three known tags to fixed titles; any other tag, including one whose hash
        // matches but whose text differs, yields an empty title.
        Intrinsics.p(loginTag, "loginTag");
        String title = "";
        switch(loginTag.hashCode()) {
            case -791770330:
                if (loginTag.equals("wechat")) {
                    title = "我的光环-微信";
                }
                break;
            case 3616:
                if (loginTag.equals("qq")) {
                    title = "我的光环-QQ";
                }
                break;
            case 113011944:
                if (loginTag.equals("weibo")) {
                    title = "我的光环-新浪微博";
                }
        }

        return title;
    }

    @NotNull
    public final MutableLiveData<ArrayList<AddonLinkEntity>> getMoreFeaturesLiveData() {
        return this.moreFeatures;
    }

    @NotNull
    public final MutableLiveData<ArrayList<AddonLinkEntity>> getRecommendLiveData() {
        return this.recommend;
    }

    // both times are in seconds; true when they fall on different days or lie more than a day apart
    public final boolean isDifferentDay(long millSecond) {
        // Only the day-of-month digits are compared, so the more-than-a-day check covers equal
        // digits in different months: a time on the 5th of one month and a current time on the 5th
        // of the next format the same but lie far over 86400000 ms apart, giving true. 23:00 and
        // 01:00 the next day also give true, after two hours.
        Context context = this.getApplication().getApplicationContext();
        // The format uses the JVM's default time zone; the locale only affects formatting.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.CHINA);
        long mill1 = millSecond * (long) 1000;
        long mill2 = TimeUtils.getCurrentTime(context) * (long) 1000;
        String curTime = simpleDateFormat.format(mill1);
        Intrinsics.o(curTime, "format(...)");
        int curDate = Integer.parseInt(curTime);
        curTime = simpleDateFormat.format(mill2);
        Intrinsics.o(curTime, "format(...)");
        // If the given time is later than now, the difference is negative and only the digit
        // comparison decides.
        return curDate != Integer.parseInt(curTime) || mill2 - mill1 > 86400000L;
    }

    public final void loadSignInfo(@NotNull Function1<? super SignEntity, Unit> successCallback) {
        Intrinsics.p(successCallback, "successCallback");
        // The callback holds the application context, not an activity's, for its toast.
        Context context = this.getApplication().getApplicationContext();
        Context context1 = context;
        // The request is for the current user id from UserManager.
        RetrofitManager.getInstance().getApi().getSignInfo(UserManager.getInstance().getUserId()).H5(b_2.d()).Z3(a_2.c()).subscribe(new HaloPersonalViewModel$SignInCallback(successCallback,context1));
    }

    public final void handleSignAction(@NotNull Context context, @NotNull SignEntity signEntity) {
        Intrinsics.p(context, "context");
        Intrinsics.p(signEntity, "signEntity");
        SignEntity.Data data = signEntity.getData();
        // Missing data or an empty type sends the user to the sign page instead.
        if (data != null && !TextUtils.isEmpty(data.getType())) {
            String type = data.getType();
            if (type != null) {
                // column, game and news open their own screens and return; every other type, or a
                // hash match with different text, falls through to the generic link below. All
                // routes pass the same source label.
                switch(type.hashCode()) {
                    case -1354837162:
                        if (type.equals("column")) {
                            SubjectActivity.launch(context, data.getLink(), null, false, "(我的光环)+(签到)");
                            return;
                        }
                        break;
                    case 3165170:
                        if (type.equals("game")) {
                            String link = data.getLink();
                            // Kotlin's null check throws NullPointerException here if a game entry
                            // has no link.
                            Intrinsics.checkNotNullExpressionValue(link, "getLink(...)");
                            GameDetailActivity.startGameDetailActivity(context, link, "(我的光环)+(签到)");
                            return;
                        }
                        break;
                    case 3377875:
                        if (type.equals("news")) {
                            context.startActivity(NewsDetailActivity.getNewsDetailIntent(context, data.getLink(), "(我的光环)+(签到)"));
                            return;
                        }
                }
            }

            // Starts from a LinkEntity with every field at its default, then copies the sign
            // data's type, link, text, extra and display into it before handing it to
            // GameRouter.openLink.
            LinkEntity linkEntity = new LinkEntity(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 16777215, null);
            linkEntity.setType(data.getType());
            linkEntity.setLink(data.getLink());
            linkEntity.setText(data.getText());
            linkEntity.setExtra(data.getExtra());
            linkEntity.setDisplay(data.getDisplay());
            GameRouter.openLink(context, linkEntity, "(我的光环)+(签到)", "");
        } else {
            LinkRouter.directToSignPage(context);
        }
    }


}
