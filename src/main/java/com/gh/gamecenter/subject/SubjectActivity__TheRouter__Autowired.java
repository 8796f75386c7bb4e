/*
 * Copies router parameters into a SubjectActivity's public fields. autowiredInject takes each
 * parser from TheRouter.getParserList() in turn and asks it for every field twice. The first
 * lookup uses an empty key and the second uses the field's named key, such as subject_id. Each
 * call passes the expected type name, the target class name and the field name. A non-null result
 * overwrites the field, so for one field the named-key answer wins over the empty-key one and a
 * later parser wins over an earlier one. A null result keeps the current value, which preserves
 * the defaults declared in SubjectActivity; objects of any other class are ignored.
 */
package com.gh.gamecenter.subject;

import androidx.annotation.Keep;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class SubjectActivity__TheRouter__Autowired {
    @NotNull
    private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";
    
    /**
     * Single shared instance; the private constructor below prevents creating any other.
     */
    @NotNull
    public static final SubjectActivity__TheRouter__Autowired INSTANCE = new SubjectActivity__TheRouter__Autowired();

    private SubjectActivity__TheRouter__Autowired() {
    }

    @JvmStatic
    public static void autowiredInject(@NotNull Object obj) {
        // A null argument throws here; a non-null object of another class falls through, and
        // nothing is set.
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof SubjectActivity) {
            SubjectActivity target = (SubjectActivity) obj;
            // All the lookups below run once per parser, so with two parsers a field can be
            // assigned up to four times, and the last non-null result stays.
            for (AutowiredParser service: TheRouter.getParserList()) {
                // Any exception from a lookup is swallowed and the field keeps its previous value.
                // This includes a ClassCastException when the value has another type. Stack traces
                // print only when TheRouter.isDebug() returns true.
                try {
                    // Empty-key lookup for subjectData; a non-null answer to the subject_data
                    // lookup that follows replaces whatever this one set.
                    com.gh.gamecenter.entity.SubjectData result = (com.gh.gamecenter.entity.SubjectData) service.parse("com.gh.gamecenter.entity.SubjectData", target, new AutowiredItem("com.gh.gamecenter.entity.SubjectData", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectData", false, ""));
                    if (result != null) {
                        target.subjectData = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The named lookup reads subject_data, which launchSubject and launchAdSubject
                    // both put as a Parcelable; a non-null value here makes onCreate skip building
                    // its own entity.
                    com.gh.gamecenter.entity.SubjectData result = (com.gh.gamecenter.entity.SubjectData) service.parse("com.gh.gamecenter.entity.SubjectData", target, new AutowiredItem("com.gh.gamecenter.entity.SubjectData", "subject_data", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectData", false, "专题实体，如果你不懂这个是什么，那么不要用它，直接传入专题ID和专题名称即可"));
                    if (result != null) {
                        target.subjectData = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Boolean results come back boxed and are unboxed into the primitive field; a
                    // null means no value, and the field keeps false.
                    java.lang.Boolean result = (java.lang.Boolean) service.parse("kotlin.Boolean", target, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "adIconActive", false, ""));
                    if (result != null) {
                        target.adIconActive = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Empty-key lookup for isAdSubject; it runs before the is_ad_subject lookup
                    // further down.
                    java.lang.Boolean result = (java.lang.Boolean) service.parse("kotlin.Boolean", target, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "isAdSubject", false, ""));
                    if (result != null) {
                        target.isAdSubject = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // ad_icon_active is the named key for adIconActive; it runs after the
                    // empty-key lookup above, so its non-null answer is the one kept.
                    java.lang.Boolean result = (java.lang.Boolean) service.parse("kotlin.Boolean", target, new AutowiredItem("kotlin.Boolean", "ad_icon_active", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "adIconActive", false, "是否显示广告标识(仅限广告专题)"));
                    if (result != null) {
                        target.adIconActive = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // is_ad_subject is the key that launchAdSubject puts as true; when it arrives,
                    // getFallbackIntent picks AdSubjectListFragment.
                    java.lang.Boolean result = (java.lang.Boolean) service.parse("kotlin.Boolean", target, new AutowiredItem("kotlin.Boolean", "is_ad_subject", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "isAdSubject", false, "是否广告专题"));
                    if (result != null) {
                        target.isAdSubject = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The empty-key lookups for the String fields, adId through subjectType, start
                    // here, before the named keys further down.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "adId", false, ""));
                    if (result != null) {
                        target.adId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "codeId", false, ""));
                    if (result != null) {
                        target.codeId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Both launch methods also put entrance under the key entrance, which the
                    // named lookup below reads.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "entrance", false, ""));
                    if (result != null) {
                        target.entrance = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // SubjectActivity declares path as nullable and starts it as an empty string;
                    // it gets the same pair of lookups as the other fields.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "path", false, ""));
                    if (result != null) {
                        target.path = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // subjectId and subjectName feed the fallback SubjectData in onCreate, so
                    // these lookups only affect the page when no subject_data was passed.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectId", false, ""));
                    if (result != null) {
                        target.subjectId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectName", false, ""));
                    if (result != null) {
                        target.subjectName = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // A subjectType string from the parser replaces the default "normal"; nothing
                    // checks the value here, and it is only mapped later by SubjectType.fromType.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectType", false, ""));
                    if (result != null) {
                        target.subjectType = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // ad_id and code_id end up in the fallback SubjectData built in onCreate; the
                    // launch methods put these values inside subject_data instead of under
                    // separate keys.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "ad_id", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "adId", false, "广告ID"));
                    if (result != null) {
                        target.adId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "code_id", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "codeId", false, "广告CODE_ID"));
                    if (result != null) {
                        target.codeId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Named entrance lookup; a non-null value overrides the empty-key result from
                    // above.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (result != null) {
                        target.entrance = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Named path lookup; onCreate does not copy path into the fallback
                    // SubjectData.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "path", false, "页面路径 （历史代码用到的，传不传都行）"));
                    if (result != null) {
                        target.path = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // subject_id and subject_name give the id and name of the entity that onCreate
                    // builds when subject_data is absent.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "subject_id", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectId", false, "专题ID"));
                    if (result != null) {
                        target.subjectId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "subject_name", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectName", false, "专题名称"));
                    if (result != null) {
                        target.subjectName = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The description for subject_type lists the accepted strings: normal,
                    // qq_game, wechat_game, wechat_game_cpm and dsp_game.
                    java.lang.String result = (java.lang.String) service.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "subject_type", 0, "", "com.gh.gamecenter.subject.SubjectActivity", "subjectType", false, "专题类型，普通专题:normal，QQ小游戏专题:qq_game，微信小游戏专题:wechat_game，微信小游戏CPM专题:wechat_game_cpm，dsp游戏专题:dsp_game"));
                    if (result != null) {
                        target.subjectType = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The two getters return the fixed constants declared at the top of the class.
     */
    @NotNull
    @JvmStatic
    public static final String getTAG() {
        return TAG;
    }

    @NotNull
    @JvmStatic
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }
}
