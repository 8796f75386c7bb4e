/*
 * Holds the accelerator account record and VIP membership state in one lazily created shared
 * instance, reached through Companion.getInstance() or the static getInstance(). loadAccount reads
 * the latest account record and a has-records flag from the local database, receives both on the
 * main thread, and uses the stored recharge timestamp to decide whether membership data needs a
 * refresh. After a purchase, onOrderPurchased clears needsRefresh and fetches VIP info with a
 * VipUpdateTask, which writes a new VipEntity through updateVip and calls rescheduleRefresh.
 */
package accelerator2;

import account.UserSession;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import app.bridge2.DialogService;
import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.AcctRecord;
import com.gh.gamecenter.feature.entity.OrderEntity;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.gamedetail.accelerator.AccelerationDataBase;

import com.therouter.TheRouter;

import app.utils.SharedPrefsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 共享加速器用户数据类
 */
public final class AcceleratorDataHolder {

    @NotNull
    public static final String MEMBER_MONTHLY = "包月会员";

    @NotNull
    public static final String MEMBER_DURATION = "时长会员";

    @NotNull
    public static final String MEMBER_BOTH = "both会员";

    @NotNull
    public static final String MEMBER_FREE = "免费会员";

    @NotNull
    public static final String NON_MEMBER = "非会员";

    @NotNull
    public static final String NOT_LOGGED_IN = "未登录";

    /**
     * 120000 ms, two minutes, is the delay before refreshMembership runs after each
     * rescheduleRefresh.
     */
    public static final long REFRESH_DELAY_MS = 2 * 60 * 1000;

    @Nullable
    public AcctRecord acctRecord;

    @Nullable
    public VipEntity vipEntity;

    /**
     * Both setAcctRecord and the hasRecords callback in loadAccount write this flag, so whichever
     * main-thread callback arrives last decides the value.
     */
    public boolean recordLoaded = false;

    /**
     * May be null when the router has no DialogService, so every use in this class checks for null
     * first.
     */
    @Nullable
    public final DialogService accountApi;

    /**
     * Insertion-ordered and duplicate-free, so a listener that is added twice is notified once.
     */
    @NotNull
    public final Set<VipListener> listeners = new LinkedHashSet<>();

    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 是否需要刷新会员信息：支付完成后置为 false，延迟刷新执行时恢复为 true。
    public boolean needsRefresh = true;

    public interface VipListener {
        void onVipChanged();
    }

    public AcceleratorDataHolder() {
        accountApi = TheRouter.get(DialogService.class);
    }

    //region 关键方法


    /**
     * 获取账号记录信息
     */
    @SuppressLint("CheckResult")
    public void loadAccount() {

        // 1.0 获取账号记录
        AccelerationDataBase.Companion
                .getInstance()
                .getAccelerationDao()
                .queryLatestRecord().compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<AcctRecord>() {
                    @Override
                    public void onSuccess(@NotNull AcctRecord acctRecord) {
                        setAcctRecord(acctRecord);
                    }
                });

        // 2.0 查询是否存在账号记录
        AccelerationDataBase.Companion
                .getInstance()
                .getAccelerationDao()
                .hasRecords().firstOrError().compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        recordLoaded = aBoolean;
                    }
                });

        // 3.0 检查最后一次支付时间，和刷新触发条件
        long lastPayTime = SharedPrefsHelper.getLong2("sp_accelerator_recharge_timestamp");
        // Zero means no recharge timestamp was stored, so a refresh is needed right away.
        if (lastPayTime == 0) {
            needsRefresh = true;
        } else {
            long lastRefreshTime = System.currentTimeMillis();
            long timeDiff = lastRefreshTime - lastPayTime;
            // Counts whole minutes, rounded down: a payment 90 s ago gives 90000 / 60000 = 1, so
            // needsRefresh becomes false and a delayed refresh is scheduled from now.
            long minutesDiff = timeDiff / (1000 * 60);
            needsRefresh = minutesDiff >= 2;
        }
        if (!needsRefresh){
            rescheduleRefresh();
        }
    }

    public final void addListener(@NotNull VipListener vipListener) {
        listeners.add(vipListener);
    }

    public final void removeListener(@NotNull VipListener vipListener) {
        listeners.remove(vipListener);
    }

    public final void updateVip(@NotNull VipEntity newVip) {

        // Listeners fire on the first VIP value or when the VIP status flips, and a change to
        // other fields alone notifies no one.
        boolean isVipChanged = (vipEntity == null || newVip.isVipStatus() != vipEntity.isVipStatus());

        if (isVipChanged) {
            for (VipListener listener : listeners) {
                listener.onVipChanged();
            }
        }

        // The value is assigned after notifying, so listeners that call getVipEntity still see the
        // previous value.
        vipEntity = newVip;
    }

    public void onOrderPurchased(@Nullable OrderEntity order) {
        needsRefresh = false; // 标记刚刚完成支付，暂不刷新
        // Without a DialogService nothing is fetched, and needsRefresh stays false until
        // rescheduleRefresh or loadAccount changes it.
        if (accountApi != null) {
            accountApi.fetchVipInfo(UserSession.getInstance().getUserId(), new VipUpdateTask(order, this));
        }
    }

    public final void reset() {
        // acctRecord, recordLoaded and any refresh still pending on the handler are left as they
        // are.
        vipEntity = null;
        listeners.clear();
    }

    public final void setAcctRecord(@Nullable AcctRecord acctRecord) {
        recordLoaded = true;
        this.acctRecord = acctRecord;
    }

    @NotNull
    public final String getUserName() {
        String gameId = "";

        // Returns the record's game id; it is empty unless the user is logged in and the record
        // has a non-null game id.
        if (accountApi != null && accountApi.isLoggedIn() && acctRecord != null) {
            String recordGameId = acctRecord.getGameId();
            if (recordGameId != null) {
                gameId = recordGameId;
            }
        }

        return gameId;
    }

    /**
     * 已登录且当前账号记录属于指定游戏时返回 true
     */
    public final boolean isAcceleratingGame(@NotNull String gameId) {

        boolean isLoggedIn = accountApi != null && accountApi.isLoggedIn();
        // areEqual treats a missing record as a null game id, which never equals the non-null
        // argument.
        return isLoggedIn
                && Intrinsics.areEqual(acctRecord != null ? acctRecord.getGameId() : null, gameId);
    }

    public final boolean isSubscribed() {
        return vipEntity != null && vipEntity.isVipStatus();
    }

    public final boolean hasExpiringVip() {
        return vipEntity != null && vipEntity.isNewUser();
    }

    public final boolean isSubscribedNotFree() {
        // True only for an active VIP status that is not a trial.
        return (vipEntity != null && vipEntity.isVipStatus()) &&
                (vipEntity != null && !vipEntity.isTryVip());
    }

    @Nullable
    public final AcctRecord getAcctRecord() {
        return acctRecord;
    }

    public final boolean getNeedsRefresh() {
        return needsRefresh;
    }

    public final boolean isRecordLoaded() {
        return recordLoaded;
    }

    @NotNull
    public final String getVipLabel() {
        // A missing VipEntity gets the logged-out label even if the account service reports a
        // login.
        if (vipEntity == null) {
            return "未登录";
        } else {
            // The paid and duration flags are checked together first, and the trial flag only
            // decides the label when neither is set.
            if (vipEntity.isPaidVip() && vipEntity.isDurationVip()) {
                return "both会员";
            } else if (vipEntity.isPaidVip()) {
                return "包月会员";
            } else if (vipEntity.isDurationVip()) {
                return "时长会员";
            } else {
                return vipEntity.isTryVip() ? "免费会员" : "非会员";
            }
        }
    }

    @Nullable
    public final VipEntity getVipEntity() {
        return vipEntity;
    }

    public final void rescheduleRefresh() {
        // Passing null drops every pending callback on this handler, so each call restarts the
        // two-minute wait and only one refresh stays queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> refreshMembership(this), REFRESH_DELAY_MS);
    }

    //endregion

    //region 静态方法

    private static void refreshMembership(AcceleratorDataHolder holder) {
        // fetchVipInfo gets no callback here, so this path does not itself write a VipEntity into
        // the holder.
        holder.needsRefresh = true;
        DialogService accountApi = TheRouter.get(DialogService.class);
        if (accountApi != null) {
            accountApi.fetchVipInfo(UserSession.getInstance().getUserId(), null);
        }
    }


    /** The id of the logged-in user the accelerator records belong to ("" when logged out). */
    public final String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    public static final class Companion {

        @NotNull
        public final AcceleratorDataHolder getInstance() {
            // Kotlin's lazy builds the holder through HolderFactory on the first call and returns
            // that same instance afterwards.
            return (AcceleratorDataHolder) lazyInstance.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion;

    /** The single holder, for Kotlin callers (AcceleratorDataHolder.getInstance()). */
    @NotNull
    public static AcceleratorDataHolder getInstance() {
        return Companion.getInstance();
    }

    @NotNull
    public static final Lazy<AcceleratorDataHolder> lazyInstance = LazyKt.lazy(HolderFactory.INSTANCE);

    static {
        Companion = new Companion(null);
    }

    //endregion

}
