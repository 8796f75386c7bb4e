/*
 * Game analytics helpers. They fetch and keep an advertising tag, look up ads in stored settings,
 * and turn game clicks and exposure events into page-exposure logs through EventLogUtils.
 * fetchIdfa stores a fetched tag in the static idfa field through setIdfa and reports it to
 * SensorsBridge, or reports "" when the request fails. trackGameClick builds page, block and scope
 * labels from the activity on top of ActivityStack when the game entity does not carry them.
 * trackExposure copies an exposure payload field by field, turning nulls into "" or -1.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import app.tracker.BusinessProvider;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.common.entity.ExposureEntity;
import com.gh.gamecenter.common.entity.IdfaData;
import com.gh.gamecenter.common.pagelevel.PageLevel;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.NewApiSettingsEntity;
import com.gh.gamecenter.entity.StartupAdEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.retrofit.RetrofitManager;

import pagelevel.PageLevelProvider;

import settings.AppSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ActivityStack;

import kotlin.Pair;

import kotlin.jvm.internal.Reflection;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class GameTrackUtils {
    @NotNull
    public static final GameTrackUtils INSTANCE = new GameTrackUtils();
    @NotNull
    public static String idfa = "";
    public static final String SEARCH_EMPTY = "search_empty";
    public static final String GAME_REQUEST_VERSION = "game_request_version";
    public static final String SUGGESTION_FUNCTION = "suggestion_function";
    public static final String SIMULATOR_GAME = "simulator_game";

    @SuppressLint("CheckResult")
    @kotlin.jvm.JvmStatic
    public static final void fetchIdfa(@NotNull String versionName, @NotNull String channel) {
        // Runs on the io scheduler with no observeOn, so onSuccess and onFailure are not moved to
        // the main thread.
        RetrofitManager.getInstance().getNewApi().postIdfa(versionName, channel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BiResponse<IdfaData>() {
                    @Override
                    public void onSuccess(@NotNull IdfaData data) {
                        GameTrackUtils.setIdfa(data.getAD());
                        SensorsBridge.INSTANCE.trackGetAdTag(data.getAD());
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        // The base failure handling runs first; then an empty tag is reported, so
                        // the tag event is sent whether or not the request succeeds.
                        super.onFailure(exception);
                        SensorsBridge.INSTANCE.trackGetAdTag("");
                    }
                });
    }

    @Nullable
    @kotlin.jvm.JvmStatic
    public static final StartupAdEntity getStartupAd() {
        // Returns null when no new-API settings are stored.
        NewApiSettingsEntity nase = AppSettings.loadNewApiSettings();
        return nase != null ? nase.getStartupAd() : null;
    }

    /**
     * Returns the first ad whose location passes kotlin.jvm.internal.Intrinsics.areEqual. Returns null if settings or the ad
     * list are missing, or nothing matches.
     */
    @Nullable
    public final SettingsEntity.AD findAdByLocation(@NotNull String location) {
        SettingsEntity settings = AppSettings.loadSettings();
        if (settings != null) {
            List<SettingsEntity.AD> adList = settings.getAdList();
            if (adList != null) {
                for (SettingsEntity.AD ad : adList) {
                    // The location parameter is non-null, so an ad with a null location never
                    // matches.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(ad.getLocation(), location)) {
                        return ad;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public final SettingsEntity.AD findAdByLocationIterative(@NotNull String location) {
        SettingsEntity settings = AppSettings.loadSettings();
        SettingsEntity.AD result = null;
        if (settings != null) {
            List<SettingsEntity.AD> adList = settings.getAdList();
            if (adList != null) {
                Iterator<SettingsEntity.AD> iterator = adList.iterator();
                SettingsEntity.AD candidate;
                do {
                    if (!iterator.hasNext()) {
                        return result;
                    }
                    candidate = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(candidate.getLocation(), location));
                result = candidate;
            }
        }
        return result;
    }

    public static final void setIdfa(String idfa) {
        GameTrackUtils.idfa = idfa;
    }

    @NotNull
    public final String getIdfa() {
        return idfa;
    }


    public final void trackGameClick(@NotNull final GameEntity gameEntity) {
        Activity top = ActivityStack.getCurrentActivity();

        // gameId holds the sub-page code and gameName the sub-page id. They only shape the page
        // label and block remark; the game's own name and id are read separately below.
        String gameId = gameEntity.getSubPageCode();
        String gameName = gameEntity.getSubPageId();

        // "unknown" is kept when no activity is on the stack.
        String targetPage = "unknown";
        if (top != null) {
            // For an activity class MainActivity with sub-page code "abc", the label ends up as
            // "MainActivity-abc".
            targetPage = Reflection.getOrCreateKotlinClass(top.getClass()).getSimpleName();
        }
        Pair<String, String> businessIds;
        if (top instanceof BusinessProvider) {
            businessIds = ((BusinessProvider) top).getBusinessIds();
        } else {
            businessIds = null;
        }
        // The block name is the first item of the business-id pair. It is null when the top
        // activity is not a BusinessProvider or returns no pair.
        String blockName = businessIds != null ? businessIds.getFirst() : null;

        String blockRemark = blockName;

        // The sub-page id replaces the block remark only when the sub-page code is also non-empty.
        if (!(gameId == null || gameId.length() == 0)) {
            targetPage = targetPage + "-" + gameId;
            if (!(gameName == null || gameName.length() == 0)) {
                blockRemark = gameName;
            }
        }

        // The entity's own page-level string wins. Failing that, the label of the top activity's
        // PageLevel is used, and null becomes "" at logging.
        String scope = gameEntity.getPageLevelString();
        if (TextUtils.isEmpty(scope)) {
            PageLevelProvider pagelevelTop = top instanceof PageLevelProvider ?
                    (PageLevelProvider) top : null;
            PageLevel pagelevelTop1 = (pagelevelTop != null ? pagelevelTop.getPageLevel() : null);
            scope = pagelevelTop1 != null ?
                    pagelevelTop1.buildLabel() : null;
        }

        // The arguments are positional and mirror trackExposure. The slot trackExposure fills with
        // search content is always "" for a click, missing sequences become -1, and the ad group
        // id is passed as is, without null replacement.
        EventLogUtils.INSTANCE.logPageExposureEvent(scope != null ? scope : "",
                targetPage != null ? targetPage : "",
                blockRemark != null ? blockRemark : "",
                gameEntity.getName() != null ? gameEntity.getName() : "",
                gameEntity.getId(),
                (gameEntity.getCustomPageTrackData() == null || gameEntity.getCustomPageTrackData().getType() == null) ? "" : gameEntity.getCustomPageTrackData().getType(),
                (gameEntity.getCustomPageTrackData() == null || gameEntity.getCustomPageTrackData().getPattern() == null) ? "" : gameEntity.getCustomPageTrackData().getPattern(),
                (gameEntity.getCustomPageTrackData() == null || gameEntity.getCustomPageTrackData().getContentName() == null) ? "" : gameEntity.getCustomPageTrackData().getContentName(),
                (gameEntity.getCustomPageTrackData() == null || gameEntity.getCustomPageTrackData().getContentId() == null) ? "" : gameEntity.getCustomPageTrackData().getContentId(),
                "",
                gameEntity.getSequence() != null ? gameEntity.getSequence().intValue() : -1,
                gameEntity.getOuterSequence() != null ? gameEntity.getOuterSequence().intValue() : -1,
                gameEntity.getAdGroupId());
    }

    @kotlin.jvm.JvmStatic
    public static final void trackExposure(@NotNull ExposureEvent exposureEvent) {
        ExposureEntity exposureEntity = exposureEvent.getPayload();
        // Each nullable payload field becomes "" (or -1 for the two sequences) so the logger
        // always gets values. The ad group id is null-guarded here, unlike in trackGameClick.
        EventLogUtils.INSTANCE.logPageExposureEvent(exposureEntity.getPageLevel() != null ? exposureEntity.getPageLevel() : "",
                exposureEntity.getCurrentPageCode() != null ? exposureEntity.getCurrentPageCode() : "",
                exposureEntity.getCurrentPageId() != null ? exposureEntity.getCurrentPageId() : "",
                exposureEntity.getGameName() != null ? exposureEntity.getGameName() : "",
                exposureEntity.getGameId() != null ? exposureEntity.getGameId() : "",
                exposureEntity.getModuleType() != null ? exposureEntity.getModuleType() : "",
                exposureEntity.getModuleStyle() != null ? exposureEntity.getModuleStyle() : "",
                exposureEntity.getModuleName() != null ? exposureEntity.getModuleName() : "",
                exposureEntity.getModuleId() != null ? exposureEntity.getModuleId() : "",
                exposureEntity.getSearchContent() != null ? exposureEntity.getSearchContent() : "",
                exposureEntity.getSequence() != null ? exposureEntity.getSequence().intValue() : -1,
                exposureEntity.getOuterSequence() != null ? exposureEntity.getOuterSequence().intValue() : -1,
                exposureEntity.getAdGroupId() != null ? exposureEntity.getAdGroupId() : "");
    }
}
