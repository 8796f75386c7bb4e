/*
 * Builds and shows the post-reservation dialog. One row per reminder config is inflated straight
 * into the content container, checked in the order calendar, SMS, WeChat, WeCom, with separate
 * layouts for the on and off states. The auto-download checkbox and the calendar row share a
 * single repository created per dialog. A click on the calendar row goes to addToCalendar, which
 * updates that same row binding once the add succeeds. The dialog is a plain Dialog with no title
 * and a transparent window, closed by its close button.
 */
package app.reserve;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogReserveSuccessWithSmsBinding;
import com.gh.gamecenter.databinding.LayoutReserveCalendarReminderUnableBinding;
import com.gh.gamecenter.databinding.LayoutReserveSmsReminderEnableBinding;
import com.gh.gamecenter.databinding.LayoutReserveSmsReminderUnableBinding;
import com.gh.gamecenter.databinding.LayoutReserveWechatReminderEnableBinding;
import com.gh.gamecenter.databinding.LayoutReserveWechatReminderUnableBinding;
import com.gh.gamecenter.databinding.LayoutReserveWechatWorkReminderEnableBinding;
import com.gh.gamecenter.databinding.LayoutReserveWechatWorkReminderUnableBinding;
import com.gh.gamecenter.entity.ReserveReminderEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

/**
 * The reminder dialog shown after a game is reserved: one row for each reminder way the reply
 * carries (calendar, SMS, WeChat, WeCom), saying whether it is on, and the Wi-Fi auto-download
 * switch when the reply has that setting. Turning the switch posts the setting for the game; the
 * calendar row, while the calendar reminder is off, adds the launch event to the device calendar.
 */
public final class ReserveReminderHelper {

    private ReserveReminderHelper() {
    }

    /**
     * game may be null: the title then leaves out the game name, and the calendar row is shown but
     * cannot be clicked.
     */
    public static void showReminderDialog(@NotNull Context context, @Nullable GameEntity game, @NotNull ReserveReminderEntity reminder) {
        LayoutInflater inflater = LayoutInflater.from(context);
        DialogReserveSuccessWithSmsBinding binding = DialogReserveSuccessWithSmsBinding.inflate(inflater);
        ReserveRepository repository = ReserveRepository.Companion.create();
        LinearLayout container = binding.flContentContainer;
        // A null game and a game with a null name both fall back to the empty name, which picks
        // the shorter title without the quoted name.
        String gameName = game != null && game.getName() != null ? game.getName() : "";
        binding.tvContent.setText(gameName.isEmpty() ? "预约成功，游戏上线时将按下列方式提醒你" : "《" + gameName + "》预约成功，游戏上线时将按下列方式提醒你");

        // A calendar reminder only gets a row while its notice is off; with notice on, nothing is
        // added for it, unlike SMS and WeChat, which show a row in both states.
        if (reminder.hasCalendarConfig() && !reminder.getCalendarConfig().getNotice()) {
            LayoutReserveCalendarReminderUnableBinding row = LayoutReserveCalendarReminderUnableBinding.inflate(inflater, container, true);
            row.wechatTitle.setText("日历提醒");
            row.description.setText("点击添加到系统日历");
            if (game != null) {
                // The row binding is captured so that a successful add can change the text of this
                // very row and drop its listener.
                row.getRoot().setOnClickListener(v -> addToCalendar(repository, game, reminder, row));
            }
        }
        if (reminder.hasSmsConfig()) {
            ReserveReminderEntity.SmsConfig sms = reminder.getSmsConfig();
            if (sms.getNotice()) {
                LayoutReserveSmsReminderEnableBinding row = LayoutReserveSmsReminderEnableBinding.inflate(inflater, container, true);
                row.smsTitle.setText("短信提醒");
                row.phone.setText(sms.getMobile());
            } else {
                LayoutReserveSmsReminderUnableBinding row = LayoutReserveSmsReminderUnableBinding.inflate(inflater, container, true);
                row.smsReminderTitle.setText("短信提醒");
                row.smsReminderDescription.setText("未开启");
            }
        }
        if (reminder.hasWechatConfig()) {
            WechatConfigEntity wechat = reminder.getWechatConfig();
            if (wechat.isNotice()) {
                LayoutReserveWechatReminderEnableBinding row = LayoutReserveWechatReminderEnableBinding.inflate(inflater, container, true);
                row.wechatTitle.setText("微信提醒");
                row.wechat.setText(wechat.getNickName());
            } else {
                LayoutReserveWechatReminderUnableBinding row = LayoutReserveWechatReminderUnableBinding.inflate(inflater, container, true);
                row.wechatReminderTitle.setText("微信提醒");
                row.wechatReminderDescription.setText("未开启");
            }
        }
        if (reminder.hasWechatWorkConfig()) {
            WechatConfigEntity wechatWork = reminder.getWechatWorkConfig();
            if (wechatWork.isNotice()) {
                LayoutReserveWechatWorkReminderEnableBinding row = LayoutReserveWechatWorkReminderEnableBinding.inflate(inflater, container, true);
                row.tvTitle.setText("企业微信提醒");
                row.tvWechat.setText(wechatWork.getNickName());
            } else {
                LayoutReserveWechatWorkReminderUnableBinding row = LayoutReserveWechatWorkReminderUnableBinding.inflate(inflater, container, true);
                row.tvTitle.setText("企业微信提醒");
                row.tvDescription.setText("未开启");
            }
        }

        // The switch is shown only when the reply carries the Wi-Fi auto-download setting.
        binding.gAutoDownload.setVisibility(reminder.hasWifiAutoDownload() ? View.VISIBLE : View.GONE);
        // The initial value is set before the listener is attached, so showing the stored setting
        // does not post it back through the repository.
        binding.cbAutoDownload.setChecked(reminder.getWifiAutoDownload());
        // Each toggle posts at once; the checkbox alone holds the current value, and nothing is
        // kept in this class.
        binding.cbAutoDownload.setOnCheckedChangeListener((button, checked) -> repository.postAutoDownload(game, checked));

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the inflated layout draws and the default
            // window background does not show around it.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    /**
     * Adds the launch event to the device calendar; on success the row says so and takes no more
     * clicks.
     */
    private static void addToCalendar(ReserveRepository repository, GameEntity game, ReserveReminderEntity reminder, LayoutReserveCalendarReminderUnableBinding row) {
        // The result is moved to the main thread before the row's views are touched. Only
        // onSuccess is overridden, so after any other outcome the row keeps its click listener and
        // can be tapped again.
        repository.subscribeCalendar(game.getId(), reminder.getCalendarConfig())
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        ToastUtils.showToast("已添加到日历");
                        row.description.setText("已添加到系统日历");
                        // Clearing the listener stops a second tap from adding the same event to
                        // the calendar again.
                        row.getRoot().setOnClickListener(null);
                    }
                });
    }
}
