/*
 * Picks a recommendation popup for a game and limits how often it appears, keeping per-popup show
 * history as a JSON list in shared preferences under "recommend_popup". getRecommendPopup filters
 * popups by the game's download button text, apk size and installed-package rule, then lets
 * canShow decide for the first survivor only. canShow reads the stored record for that popup id
 * and applies its notice plan. recordShown creates or updates the same record, so canShow sees
 * only shows recorded through it. Both methods read the list through equivalent Gson type tokens.
 */
package app.analytics;

import com.gh.common.util.PackageHelper;
import app.dialog.DeviceRemindDialog;

import com.gh.gamecenter.entity.RecommendPopupEntity;
import com.gh.gamecenter.entity.RecommendRecord;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.fenrovio.assistant.HaloApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;

public final class RecommendPopupHelper {
    public static final app.analytics.RecommendPopupHelper INSTANCE = new RecommendPopupHelper();
    
    private RecommendPopupHelper() {
        super();
    }
    
    /**
     * 获取符合条件的推荐弹窗
     */
    public final com.gh.gamecenter.entity.RecommendPopupEntity getRecommendPopup(
    com.gh.gamecenter.feature.entity.GameEntity gameEntity,
    java.util.ArrayList<com.gh.gamecenter.entity.RecommendPopupEntity> entity) {
        // A null game, a null list or no popups leaves nothing to offer.
        if (gameEntity == null || entity == null || entity.isEmpty()) {
            return null;
        }
        // A true first value from the device check for this game suppresses every popup.
        if ((Boolean) DeviceRemindDialog.Companion.findMatchingDevice(gameEntity).getFirst()) {
            return null;
        }
        // Only games with exactly one apk are considered
        if (gameEntity.getApk().isEmpty() || gameEntity.getApk().size() > 1) {
            return null;
        }
        HaloApp app = HaloApp.getInstance();
        // The game's current download button text is the key matched against each popup's download
        // type labels.
        String status = GameUtils.getButtonText(app, gameEntity, false, false, PluginLocation.only_game);
        ArrayList<RecommendPopupEntity> matched = new ArrayList<>();
        // Popups are filtered in list order, and matched keeps that order.
        for (RecommendPopupEntity popup : entity) {
            if (!popup.getRecommendPackage().getDownloadTypeLabels().contains(status)) {
                continue;
            }
            long minSize = popup.getRecommendPackage().getMinSize();
            // This is always the game's single apk, checked above. A null entry or a missing size
            // skips the popup.
            ApkEntity apkEntity = gameEntity.getApk().get(0);
            if (apkEntity == null) {
                continue;
            }
            String size = apkEntity.getSize();
            if (size == null) {
                continue;
            }
            // Drop the two-character unit suffix before parsing the number
            String sizeValue = size.substring(0, size.length() - 2);
            // Sizes are compared in MB: "1.5GB" becomes 1.5 * 1024 = 1536, and "800MB" stays 800.
            // Any other two-character suffix is left unscaled. Text shorter than two characters
            // makes substring throw, and a non-numeric prefix makes parseFloat throw
            // NumberFormatException.
            float sizeNumber = Float.parseFloat(sizeValue);
            if (size.endsWith("GB")) {
                sizeNumber *= 1024;
            }
            // A popup whose minimum size exceeds the apk size is skipped; equal sizes pass.
            if (sizeNumber < minSize) {
                continue;
            }
            String installStatus = popup.getRecommendPackage().getNameRule();
            Iterable<String> packages = popup.getRecommendPackage().getDetails();
            // The installed list is fetched again for each popup that reaches this point.
            List<String> installedPackages = PackageHelper.getInstalledPackageNames(HaloApp.getInstance(), 0);
            InstalledPackageFilter checkInstalled = new InstalledPackageFilter(installedPackages);
            boolean matches;
            // "installed": every detail entry is a group of package names joined by a separator
            // character, and each group must have at least one installed member. For groups {a, b}
            // and {c}, it matches when c is installed and either a or b is.
            if (Objects.equals(installStatus, "installed")) {
                matches = true;
                for (String packageGroup : packages) {
                    if (!checkInstalled.invoke(Arrays.asList(packageGroup.split("\u3001", -1)))) {
                        matches = false;
                    }
                }
            } else if (Objects.equals(installStatus, "uninstalled")) {
                matches = true;
                for (String packageGroup : packages) {
                    if (checkInstalled.invoke(Arrays.asList(packageGroup.split("\u3001", -1)))) {
                        matches = false;
                    }
                }
            } else {
                // Any other rule, or a null one, sets no package condition.
                matches = true;
            }
            if (matches) {
                matched.add(popup);
            }
        }
        RecommendPopupEntity result = null;
        // Only the first matched popup is checked against its display limits. If that popup is
        // blocked, the result is null even when later popups matched.
        if (!matched.isEmpty()) {
            RecommendPopupEntity first = matched.get(0);
            if (canShow(first)) {
                result = first;
            }
        }
        return result;
    }
    
    /**
     * 记录推荐弹窗显示
     */
    @SuppressWarnings("unchecked")
    public final void recordShown(
    com.gh.gamecenter.entity.RecommendPopupEntity popup) {
        String type = popup.getNotice().getPlan();
        String json = SharedPrefsHelper.getString2("recommend_popup");
        Type listType = new RecordListType().getType();
        // Gson yields null for a null or empty string, and a fresh list is started in that case.
        ArrayList<RecommendRecord> records = (ArrayList<RecommendRecord>) JsonUtils.INSTANCE.getGson().fromJson(json, listType);
        if (records == null) {
            records = new ArrayList<>();
        }
        RecommendRecord record = null;
        for (RecommendRecord item : records) {
            if (Objects.equals(item.getPopupId(), popup.getId())) {
                record = item;
                break;
            }
        }
        if (record == null) {
            // The first show of this popup is stored with count 1, whatever the plan.
            records.add(new RecommendRecord(popup.getId(), System.currentTimeMillis(), 1));
        } else {
            // On a repeat show the count grows only under the "count" plan. The show time is
            // refreshed for every plan, and canShow's daily and weekly checks read it.
            if (Objects.equals(type, "count")) {
                record.setCount(record.getCount() + 1);
            }
            record.setShowTime(System.currentTimeMillis());
        }
        // The whole list is written back, replacing the stored string.
        SharedPrefsHelper.putString("recommend_popup", JsonUtils.toJson(records));
    }
    
    /**
     * 检查是否可以显示
     */
    @SuppressWarnings("unchecked")
    public final boolean canShow(
    com.gh.gamecenter.entity.RecommendPopupEntity entity) {
        String type = entity.getNotice().getPlan();
        int maxCount = entity.getNotice().getTimes();
        String json = SharedPrefsHelper.getString2("recommend_popup");
        Type listType = new RecommendRecordListType().getType();
        ArrayList<RecommendRecord> records = (ArrayList<RecommendRecord>) JsonUtils.INSTANCE.getGson().fromJson(json, listType);
        if (records == null) {
            records = new ArrayList<>();
        }
        RecommendRecord record = null;
        for (RecommendRecord item : records) {
            if (Objects.equals(item.getPopupId(), entity.getId())) {
                record = item;
                break;
            }
        }
        // With no record, the last show time is 0 and the count is 0.
        long lastShownTime = record != null ? record.getShowTime() : 0L;
        int shownCount = record != null ? record.getCount() : 0;
        // "always" and unknown types can always be shown
        switch (type) {
            case "weekly":
                if (TimeUtils.INSTANCE.isThisWeek(lastShownTime)) {
                    return false;
                }
                break;
            // "once": any stored record blocks the popup, whatever its count.
            case "once":
                if (record != null) {
                    return false;
                }
                break;
            case "count":
                // "count": with times 3, the popup may show while the stored count is 0, 1 or 2,
                // and after three recorded shows canShow returns false. A times value of 0 or less
                // blocks it from the start.
                if (shownCount >= maxCount) {
                    return false;
                }
                break;
            case "daily":
                if (TimeUtils.INSTANCE.isToday(lastShownTime)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }
}
