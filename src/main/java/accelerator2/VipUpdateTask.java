/*
 * Kotlin Function0 callback handed to fetchVipInfo after a purchase. When invoked, it writes a
 * VipEntity into the holder whose fields depend on the order type and keeps fields from the
 * previous VipEntity where one exists. It also clears reminder counters, resets the expired flag,
 * stores the recharge time that loadAccount later reads, and restarts the delayed refresh.
 */
package accelerator2;

import com.gh.gamecenter.feature.entity.OrderEntity;
import com.gh.gamecenter.feature.entity.VipEntity;

import kotlin.jvm.functions.Function0;

import app.utils.SharedPrefsHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VipUpdateTask extends Lambda<Unit> implements Function0<Unit> {
    public final OrderEntity order;
    public final AcceleratorDataHolder holder;

    @Override
    public Unit invoke() {
        updateVipAfterOrder();
        return Unit.INSTANCE;
    }

    public VipUpdateTask(OrderEntity order, AcceleratorDataHolder holder) {
        super(0);
        this.order = order;
        this.holder = holder;
    }

    public final void updateVipAfterOrder() {
        // Expiry values are in seconds, not milliseconds.
        long currentTime = System.currentTimeMillis() / 1000;
        long thirtyDaysInSeconds = TimeUnit.DAYS.toSeconds(30);
        // 30 days is 2592000 s, so an order placed at 1000000 s gets an expiry of 3592000.
        long vipExpiry = currentTime + thirtyDaysInSeconds;

        // 包月会员
        if (Objects.equals(this.order == null ? null : this.order.getTypeOrDefault(),
                "gjonline_vip")) {
            // Only the order type "gjonline_vip" reaches this branch; a null order fails the
            // equals check and takes the duration branch.
            SharedPrefsHelper.putLong2("sp_accelerator_user_remaining_remind", 0);

            // 192：第 7、8 个参数使用默认值
            holder.updateVip(new VipEntity(
                    true,
                    false,
                    false, // isTryVip
                    vipExpiry, // vipExpireTime
                    holder.getVipEntity() != null ? Long.valueOf(
                            holder.getVipEntity().getDurationVipExpiredTimeOrZero()) : null,
                    // durationVipExpiredTime
                    holder.getVipEntity() != null ? Long.valueOf(
                            holder.getVipEntity().getDurationVipExpiredTimeOrZero()) : null,
                    null,
                    null,
                    holder.getVipEntity() != null ? Long.valueOf(
                            holder.getVipEntity().getTimestampOrZero()) : null, // timestamp
                    192,
                    null
            ));
        } else {
            // 时长会员
            SharedPrefsHelper.putLong2("sp_accelerator_duration_remaining_hours", 0);
            SharedPrefsHelper.putLong2("sp_accelerator_duration_remaining_days", 0);
            // The new 30-day expiry goes into the duration slot here, while the previous VIP
            // expiry and trial flag are copied over, or null when no VipEntity existed.
            holder.updateVip(new VipEntity(
                    true,
                    false,
                    holder.getVipEntity() != null ? Boolean.valueOf(
                            holder.getVipEntity().isTryVip()) : null, // isTryVip
                    holder.getVipEntity() != null ? Long.valueOf(
                            holder.getVipEntity().getVipExpireTimeOrZero()) : null,
                    // vipExpireTime
                    Long.valueOf(vipExpiry), // durationVipExpiredTime
                    Long.valueOf(108000L),
                    null,
                    null,
                    holder.getVipEntity() != null ? Long.valueOf(
                            holder.getVipEntity().getTimestampOrZero()) : null, // timestamp
                    192,
                    null
            ));
        }
        //更新会员过期标志位
        SharedPrefsHelper.putBoolean2("sp_accelerator_membership_expired", false);
        //更新最新调用VIP时间
        SharedPrefsHelper.putLong2("sp_accelerator_recharge_timestamp", System.currentTimeMillis());

        // This restarts the two-minute timer that sets needsRefresh back to true after
        // onOrderPurchased cleared it.
        holder.rescheduleRefresh();
    }

}
