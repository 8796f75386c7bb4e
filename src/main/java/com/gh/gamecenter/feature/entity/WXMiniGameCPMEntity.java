/*
 * Represents a response made of an integer ret code and a list of AppInfoList entries. Each entry
 * carries eleven non-null strings, a float score and an int actInfo. Both classes reject null
 * object arguments in their checking constructors and in copy. Their mask constructors swap in
 * defaults (0, an empty list, "", 0.0F) before that check, so the no-arg constructors yield fully
 * defaulted instances. Each value can be read through two getters that return the same field.
 * equals and hashCode cover every field; the outer class defers to List equality and hashing,
 * which in turn use AppInfoList's.
 */
package com.gh.gamecenter.feature.entity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WXMiniGameCPMEntity {

    private final int ret;

    /**
     * Never null after construction, but the constructor stores the reference it is given, so the
     * contents are whatever that list holds.
     */
    @NotNull
    private final List<AppInfoList> appInfoList;

    /**
     * validated property
     */

    public final int getRetCode() {
        return ret;
    }

    @NotNull
    public final List<AppInfoList> getAppInfoListItems() {
        // Returns the stored list itself, the same reference that getAppInfoList returns.
        return appInfoList;
    }

    public WXMiniGameCPMEntity(int ret, @NotNull List<AppInfoList> appInfoList) {
        // A null list throws here before any field is assigned, so a constructed instance always
        // holds a list.
        Intrinsics.checkNotNullParameter(appInfoList, "appInfoList");
        this.ret = ret;
        this.appInfoList = appInfoList;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public WXMiniGameCPMEntity(int ret, List<AppInfoList> appInfoList, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets ret to 0 and bit 2 replaces the list with an empty one. For example, mask 2
        // keeps ret but turns a null list into an empty list, so the null check does not throw.
        // The marker is not read.
        this((mask & 1) != 0 ? 0 : ret, (mask & 2) != 0 ? CollectionsKt.<AppInfoList>emptyList() : appInfoList);
    }

    public WXMiniGameCPMEntity() {
        // Mask 3 sets both bits, so ret becomes 0 and the null list argument is replaced by an
        // empty list.
        this(0, null, 3, null);
    }

    public final int getRet() {
        return this.ret;
    }

    @NotNull
    public final List<AppInfoList> getAppInfoList() {
        return this.appInfoList;
    }

    public static WXMiniGameCPMEntity copy$default(WXMiniGameCPMEntity entity, int ret, List<AppInfoList> appInfoList, int mask, Object marker) {
        // A set bit keeps this instance's value and a clear bit uses the argument. For example,
        // mask 2 with ret 5 gives a copy with ret 5 and the same list reference.
        if ((mask & 1) != 0) {
            ret = entity.ret;
        }

        if ((mask & 2) != 0) {
            appInfoList = entity.appInfoList;
        }

        // copy runs the null check again, so a null list passed with bit 2 clear throws.
        return entity.copy(ret, appInfoList);
    }

    @NotNull
    public final WXMiniGameCPMEntity copy(int ret, @NotNull List<AppInfoList> appInfoList) {
        // Same null rule as the constructor; the new instance holds the very list reference it is
        // given.
        Intrinsics.checkNotNullParameter(appInfoList, "appInfoList");
        return new WXMiniGameCPMEntity(ret, appInfoList);
    }

    @Override
    @NotNull
    public String toString() {
        return (new StringBuilder()).append("WXMiniGameCPMEntity(ret=").append(this.ret).append(", appInfoList=").append(this.appInfoList).append(")").toString();
    }

    @Override
    public int hashCode() {
        // ret times 31 plus the list hash, and List.hashCode folds in every element's hashCode.
        // For example, ret 1 with an empty list gives 31 + 1 = 32.
        int result = this.ret * 31;
        return result + this.appInfoList.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WXMiniGameCPMEntity)) {
            return false;
        } else {
            WXMiniGameCPMEntity entity = (WXMiniGameCPMEntity) other;
            // A differing ret returns false without touching the list; otherwise List equality
            // compares the elements in order using AppInfoList.equals.
            if (this.ret != entity.ret) {
                return false;
            } else {
                return Intrinsics.areEqual(this.appInfoList, entity.appInfoList);
            }
        }
    }

    /**
     * One entry of the list. Values are fixed at construction, and the only check is the rejection
     * of null strings; score and actInfo accept any value.
     */
    public static final class AppInfoList {

        @NotNull
        private final String appID;

        @NotNull
        private final String userName;

        @NotNull
        private final String appName;

        @NotNull
        private final String briefIntro;

        @NotNull
        private final String logo;

        @NotNull
        private final String logoSquare;

        private final float score;

        private final int actInfo;

        @NotNull
        private final String wechatAppPath;

        @NotNull
        private final String extData;

        @NotNull
        private final String recommendID;

        @NotNull
        private final String categoryName;

        @NotNull
        private final String subcategoryName;

        /**
         * validated property
         */
        // appId
        @NotNull
        public final String getAppIdValue() {
            // Returns the same field as getAppID; each of the other ...Value getters likewise
            // returns the same field as its plain-named counterpart.
            return this.appID;
        }

        @NotNull
        public final String getUserNameValue() {
            return this.userName;
        }

        // 小程序名称
        @NotNull
        public final String getAppNameValue() {
            return this.appName;
        }

        // 小程序简介
        @NotNull
        public final String getBriefIntroValue() {
            return this.briefIntro;
        }

        // logo
        @NotNull
        public final String getLogoValue() {
            return this.logo;
        }

        // square logo
        @NotNull
        public final String getLogoSquareValue() {
            return this.logoSquare;
        }

        // 评分
        public final float getScoreValue() {
            return score;
        }

        // 活动信息
        public final int getActInfoValue() {
            return actInfo;
        }

        // 小程序入口path
        @NotNull
        public final String getWechatAppPathValue() {
            return this.wechatAppPath;
        }

        @NotNull
        public final String getExtDataValue() {
            return this.extData;
        }

        @NotNull
        public final String getRecommendIDValue() {
            return this.recommendID;
        }

        // 小程序类目
        @NotNull
        public final String getCategoryNameValue() {
            return this.categoryName;
        }

        // 小程序子类目
        @NotNull
        public final String getSubcategoryNameValue() {
            return this.subcategoryName;
        }

        public AppInfoList(@NotNull String appID, @NotNull String userName, @NotNull String appName, @NotNull String briefIntro, @NotNull String logo, @NotNull String logoSquare, float score, int actInfo, @NotNull String wechatAppPath, @NotNull String extData, @NotNull String recommendID, @NotNull String categoryName, @NotNull String subcategoryName) {
            // Only the eleven String parameters are checked. The first null in parameter order
            // throws with that parameter's name, and no field is assigned.
            Intrinsics.checkNotNullParameter(appID, "appID");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(appName, "appName");
            Intrinsics.checkNotNullParameter(briefIntro, "briefIntro");
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(logoSquare, "logoSquare");
            Intrinsics.checkNotNullParameter(wechatAppPath, "wechatAppPath");
            Intrinsics.checkNotNullParameter(extData, "extData");
            Intrinsics.checkNotNullParameter(recommendID, "recommendID");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(subcategoryName, "subcategoryName");
            this.appID = appID;
            this.userName = userName;
            this.appName = appName;
            this.briefIntro = briefIntro;
            this.logo = logo;
            this.logoSquare = logoSquare;
            this.score = score;
            this.actInfo = actInfo;
            this.wechatAppPath = wechatAppPath;
            this.extData = extData;
            this.recommendID = recommendID;
            this.categoryName = categoryName;
            this.subcategoryName = subcategoryName;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public AppInfoList(String appID, String userName, String appName, String briefIntro, String logo, String logoSquare, float score, int actInfo, String wechatAppPath, String extData, String recommendID, String categoryName, String subcategoryName, int mask, DefaultConstructorMarker marker) {
            // Bits 1 through 4096 map to the thirteen parameters in order. A set bit substitutes
            // "" for a string, 0.0F for score and 0 for actInfo; for example, mask 64 resets only
            // score. The marker is not read.
            this((mask & 1) != 0 ? "" : appID,
                    (mask & 2) != 0 ? "" : userName,
                    (mask & 4) != 0 ? "" : appName,
                    (mask & 8) != 0 ? "" : briefIntro,
                    (mask & 16) != 0 ? "" : logo,
                    (mask & 32) != 0 ? "" : logoSquare,
                    (mask & 64) != 0 ? 0.0F : score,
                    (mask & 128) != 0 ? 0 : actInfo,
                    (mask & 256) != 0 ? "" : wechatAppPath,
                    (mask & 512) != 0 ? "" : extData,
                    (mask & 1024) != 0 ? "" : recommendID,
                    (mask & 2048) != 0 ? "" : categoryName,
                    (mask & 4096) != 0 ? "" : subcategoryName);
        }

        public AppInfoList() {
            // Mask 8191 sets all thirteen bits, so every null is replaced by "" and the checks in
            // the main constructor pass.
            this(null, null, null, null, null, null, 0.0F, 0, null, null, null, null, null, 8191, null);
        }

        @NotNull
        public final String getAppID() {
            return this.appID;
        }

        @NotNull
        public final String getUserName() {
            return this.userName;
        }

        @NotNull
        public final String getAppName() {
            return this.appName;
        }

        @NotNull
        public final String getBriefIntro() {
            return this.briefIntro;
        }

        @NotNull
        public final String getLogo() {
            return this.logo;
        }

        @NotNull
        public final String getLogoSquare() {
            return this.logoSquare;
        }

        public final float getScore() {
            return this.score;
        }

        public final int getActInfo() {
            return this.actInfo;
        }

        @NotNull
        public final String getWechatAppPath() {
            return this.wechatAppPath;
        }

        @NotNull
        public final String getExtData() {
            return this.extData;
        }

        @NotNull
        public final String getRecommendID() {
            return this.recommendID;
        }

        @NotNull
        public final String getCategoryName() {
            return this.categoryName;
        }

        @NotNull
        public final String getSubcategoryName() {
            return this.subcategoryName;
        }

        public static AppInfoList copy$default(AppInfoList list, String appID, String userName, String appName, String briefIntro, String logo, String logoSquare, float score, int actInfo, String wechatAppPath, String extData, String recommendID, String categoryName, String subcategoryName, int mask, Object marker) {
            // Set bits keep this entry's fields and clear bits take the arguments; for example,
            // mask 8190 keeps everything except appID.
            if ((mask & 1) != 0) {
                appID = list.appID;
            }

            if ((mask & 2) != 0) {
                userName = list.userName;
            }

            if ((mask & 4) != 0) {
                appName = list.appName;
            }

            if ((mask & 8) != 0) {
                briefIntro = list.briefIntro;
            }

            if ((mask & 16) != 0) {
                logo = list.logo;
            }

            if ((mask & 32) != 0) {
                logoSquare = list.logoSquare;
            }

            if ((mask & 64) != 0) {
                score = list.score;
            }

            if ((mask & 128) != 0) {
                actInfo = list.actInfo;
            }

            if ((mask & 256) != 0) {
                wechatAppPath = list.wechatAppPath;
            }

            if ((mask & 512) != 0) {
                extData = list.extData;
            }

            if ((mask & 1024) != 0) {
                recommendID = list.recommendID;
            }

            if ((mask & 2048) != 0) {
                categoryName = list.categoryName;
            }

            if ((mask & 4096) != 0) {
                subcategoryName = list.subcategoryName;
            }

            // A null string whose bit is clear reaches copy's null check and throws.
            return list.copy(appID, userName, appName, briefIntro, logo, logoSquare, score, actInfo, wechatAppPath, extData, recommendID, categoryName, subcategoryName);
        }

        @NotNull
        public final AppInfoList copy(@NotNull String appID, @NotNull String userName, @NotNull String appName, @NotNull String briefIntro, @NotNull String logo, @NotNull String logoSquare, float score, int actInfo, @NotNull String wechatAppPath, @NotNull String extData, @NotNull String recommendID, @NotNull String categoryName, @NotNull String subcategoryName) {
            Intrinsics.checkNotNullParameter(appID, "appID");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(appName, "appName");
            Intrinsics.checkNotNullParameter(briefIntro, "briefIntro");
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(logoSquare, "logoSquare");
            Intrinsics.checkNotNullParameter(wechatAppPath, "wechatAppPath");
            Intrinsics.checkNotNullParameter(extData, "extData");
            Intrinsics.checkNotNullParameter(recommendID, "recommendID");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(subcategoryName, "subcategoryName");
            return new AppInfoList(appID, userName, appName, briefIntro, logo, logoSquare, score, actInfo, wechatAppPath, extData, recommendID, categoryName, subcategoryName);
        }

        @Override
        @NotNull
        public String toString() {
            return "AppInfoList(appID=" + this.appID + ", userName=" + this.userName + ", appName=" + this.appName + ", briefIntro=" + this.briefIntro + ", logo=" + this.logo + ", logoSquare=" + this.logoSquare + ", score=" + this.score + ", actInfo=" + this.actInfo + ", wechatAppPath=" + this.wechatAppPath + ", extData=" + this.extData + ", recommendID=" + this.recommendID + ", categoryName=" + this.categoryName + ", subcategoryName=" + this.subcategoryName + ")";
        }

        @Override
        public int hashCode() {
            // A 31-based fold over all thirteen fields in declaration order. The first two lines
            // give the same result as appID.hashCode() * 31 + userName.hashCode().
            int result = this.appID.hashCode() * 31;
            result += this.userName.hashCode();
            result = result * 31 + this.appName.hashCode();
            result = result * 31 + this.briefIntro.hashCode();
            result = result * 31 + this.logo.hashCode();
            result = result * 31 + this.logoSquare.hashCode();
            // floatToIntBits pairs with the Float.compare used in equals: both treat NaN as equal
            // to NaN and 0.0F as different from -0.0F, which keeps hashCode consistent with
            // equals.
            result = result * 31 + Float.floatToIntBits(this.score);
            result = result * 31 + this.actInfo;
            result = result * 31 + this.wechatAppPath.hashCode();
            result = result * 31 + this.extData.hashCode();
            result = result * 31 + this.recommendID.hashCode();
            result = result * 31 + this.categoryName.hashCode();
            return result * 31 + this.subcategoryName.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AppInfoList)) {
                return false;
            } else {
                AppInfoList list = (AppInfoList) other;
                // Fields are compared in declaration order, and the first mismatch returns false.
                if (!Intrinsics.areEqual(this.appID, list.appID)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.userName, list.userName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.appName, list.appName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.briefIntro, list.briefIntro)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.logo, list.logo)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.logoSquare, list.logoSquare)) {
                    return false;
                } else if (Float.compare(this.score, list.score) != 0) {
                    return false;
                } else if (this.actInfo != list.actInfo) {
                    return false;
                } else if (!Intrinsics.areEqual(this.wechatAppPath, list.wechatAppPath)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.extData, list.extData)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.recommendID, list.recommendID)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.categoryName, list.categoryName)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.subcategoryName, list.subcategoryName);
                }
            }
        }
    }
}
