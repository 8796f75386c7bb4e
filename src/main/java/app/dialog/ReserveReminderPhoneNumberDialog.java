/*
 * Shows a dialog for turning on SMS reminders, changing the reminder phone number, or entering an
 * SMS verification code, depending on the mode it is built with. In enable and change modes the
 * text field holds a phone number, and the submit button sends it through the repository's
 * modifySmsReminder call. In verify mode the field holds a six-digit code, which is checked
 * through validateMobile as soon as it is complete, and the submit button asks for a new code.
 * serviceId links the code request to the later check. Every request and the resend countdown are
 * added to one CompositeDisposable, which dismiss disposes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.DialogReserveReminderPhoneNumberBinding;
import com.gh.gamecenter.entity.ReserveModifyEntity;
import com.gh.gamecenter.entity.ValidateCodeResponse;

import app.tracking.ExtensionsKt;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

import kotlin.text.Regex;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

import app.reserve.ReserveCallbacks;
import app.reserve.ReserveRepository;

import toast.ToastUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ReserveReminderPhoneNumberDialog extends Dialog {

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the dialog with the transparent dialog theme. The caller picks the mode from the
         * MODE_ constants.
         */
        public final ReserveReminderPhoneNumberDialog create(Context context, int mode, String phoneNumber, String serviceId, String gameId, ReserveRepository repository, ReserveCallbacks listener) {
            return new ReserveReminderPhoneNumberDialog(context, R.style.DialogWindowTransparent, mode, phoneNumber, serviceId, gameId, repository, listener);
        }
    }

    /**
     * Assigned only in onCreate, so methods that touch views must not run before the dialog is
     * first shown.
     */
    public DialogReserveReminderPhoneNumberBinding binding;
    /**
     * Set only when code verification succeeds. dismiss reads it to decide whether to show the
     * cancel toast.
     */
    public boolean verified;
    public final int mode;
    public final String phoneNumber;
    /**
     * Replaced by the id returned from each new code request, and passed to validateMobile with
     * the typed code.
     */
    public String serviceId;
    public final String gameId;
    public final ReserveRepository repository;
    public final ReserveCallbacks listener;
    public final CompositeDisposable disposables;

    public static final int MODE_ENABLE = 0;
    public static final int MODE_CHANGE = 1;
    public static final int MODE_VERIFY = 2;

    public static final Companion Companion = new Companion();
    /**
     * Accepts exactly 11 digits with a leading 1, which matches PHONE_LENGTH.
     */
    public static final String PHONE_REGEX = "^1\\d{10}$";
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final long COUNTDOWN_SECONDS = 60L;
    public static final float FULL_ALPHA = 1.0f;
    public static final float DISABLED_ALPHA = 0.4f;
    public static final String MASK = "****";

    public ReserveReminderPhoneNumberDialog(Context context, int themeResId, int mode, String phoneNumber, String serviceId, String gameId, ReserveRepository repository, ReserveCallbacks listener) {
        super(context, themeResId);
        this.mode = mode;
        this.phoneNumber = phoneNumber;
        this.serviceId = serviceId;
        this.gameId = gameId;
        this.repository = repository;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Runs the given function on a countdown tick and casts the result to Long for the Rx map
     * step.
     */
    public static final Long mapTick(kotlin.jvm.functions.Function1 mapper, Object tick) {
        return (Long) mapper.invoke(tick);
    }

    /**
     * On success, reports the server's mobile-validated flag and the submitted number to the
     * listener, then closes the dialog. On failure, the dialog stays open.
     */
    public final void modifyPhone(String phone) {
        this.disposables.add(this.repository.modifySmsReminder(this.gameId, phone).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ReserveModifyEntity>() {
            @Override
            public void onSuccess(ReserveModifyEntity data) {
                listener.onResult(data.getSmsConfig().getMobileValidated(), phone);
                ReserveReminderPhoneNumberDialog.this.dismiss();
            }

            @Override
            public void onFailure(Exception exception) throws IOException {
                super.onFailure(exception);
                // Only HTTP errors carry a body. The server message is read from the
                // "sms_config.mobile" key inside the "toast" object of that JSON body.
                if (exception instanceof retrofit2.HttpException) {
                    try {
                        ResponseBody errorBody = ((retrofit2.HttpException) exception).response().errorBody();
                        String body;
                        if (errorBody != null) {
                            body = errorBody.string();
                        } else {
                            body = null;
                        }
                        if (body != null && !kotlin.text.StringsKt.isBlank(body)) {
                            String message = new JSONObject(body).getJSONObject("toast").getString("sms_config.mobile");
                            ToastUtils.showMessage(message);
                        }
                    } catch (Exception e) {
                        // An unreadable error body shows no extra message.
                    }
                }
            }
        }));
    }

    public final void sendSmsCode() {
        // Requests a code for the stored number, not for the text in the field. On success the new
        // serviceId is kept for verifyCode, and the countdown locks the button again.
        this.disposables.add(this.repository.fetchValidateCode(this.phoneNumber).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ValidateCodeResponse>() {
            @Override
            public void onSuccess(ValidateCodeResponse data) {
                ReserveReminderPhoneNumberDialog.this.serviceId = data.getServiceId();
                ReserveReminderPhoneNumberDialog.this.startCountdown();
            }
        }));
    }

    public final void setupViews() {
        this.binding.vClose.setOnClickListener(view -> onCloseClicked(this, view));
        // Dims or lights the button for the stored number first. Verify mode then forces it to
        // full alpha further down.
        updateSubmitState(this.phoneNumber);
        EditText editText = this.binding.etInput;
        // The watcher is attached before the setText calls below, so filling in the stored number
        // also runs updateSubmitState.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Editable text = binding.etInput.getText();
                String input = String.valueOf(text);
                if (text == null) {
                    input = "";
                }
                // In verify mode, reaching CODE_LENGTH characters submits the code at once, with
                // no button press. Other lengths do nothing.
                if (mode != MODE_ENABLE && mode != MODE_CHANGE) {
                    if (input.length() == CODE_LENGTH) {
                        verifyCode(input);
                    }
                } else {
                    updateSubmitState(input);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        int currentMode = this.mode;
        if (currentMode == MODE_ENABLE) {
            this.binding.tvTitle.setText(R.string.enable_sms_reminder);
            this.binding.tvDescription.setText(R.string.enable_sms_reminder_description);
            this.binding.etInput.setText(this.phoneNumber);
            this.binding.etInput.setHint(R.string.input_phone_hint);
        } else if (currentMode == MODE_CHANGE) {
            this.binding.tvTitle.setText(R.string.change_phone_number_2);
            this.binding.tvDescription.setText(R.string.enable_sms_reminder_description);
            this.binding.etInput.setText(this.phoneNumber);
            this.binding.etInput.setHint(R.string.input_phone_hint);
        } else if (currentMode == MODE_VERIFY) {
            // Verify mode assumes a code has already been sent, so the resend button starts out
            // locked by the countdown.
            startCountdown();
            this.binding.tvTitle.setText(R.string.please_input_sms_verify_code);
            // Masks digits four to seven. For example, 13800001111 becomes 138****1111. A number
            // of any other length leaves the description text unchanged.
            if (this.phoneNumber.length() == PHONE_LENGTH) {
                String prefix = this.phoneNumber.substring(0, 3);
                String suffix = this.phoneNumber.substring(7);
                String maskedPhone = prefix + MASK + suffix;
                this.binding.tvDescription.setText(getContext().getString(R.string.verify_code_send_with_phone_number, maskedPhone));
            }
            this.binding.tvSubmit.setAlpha(FULL_ALPHA);
            // The length filter stops input at six characters, so the watcher's exact-length check
            // fires once per complete code.
            this.binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
            this.binding.etInput.setHint(R.string.please_input_verify_code);
        }
        this.binding.tvSubmit.setOnClickListener(view -> onSubmitClicked(this, view));
    }

    public static final void onCloseClicked(ReserveReminderPhoneNumberDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onSubmitClicked(ReserveReminderPhoneNumberDialog dialog, View view) {
        Editable text = dialog.binding.etInput.getText();
        String input = String.valueOf(text);
        if (text == null) {
            input = "";
        }
        // In verify mode the button only resends a code. The typed code is not checked here,
        // because the watcher already handles it.
        if (dialog.mode == MODE_VERIFY) {
            dialog.sendSmsCode();
        } else if (dialog.isValidPhone(input)) {
            if (dialog.mode == MODE_ENABLE || dialog.mode == MODE_CHANGE) {
                dialog.modifyPhone(input);
            }
        } else if (!input.equals(dialog.phoneNumber)) {
            ToastUtils.show(ExtensionsKt.getStringRes(R.string.invalid_phone_number_format));
        }
    }

    // In change mode the current number does not count as a new valid one.
    public final boolean isValidPhone(String phone) {
        // For example, in change mode with stored number 13800001111, typing the same number
        // returns false, while 13800002222 returns true.
        return new Regex(PHONE_REGEX).matches(phone) && !(this.mode == MODE_CHANGE && phone.equals(this.phoneNumber));
    }

    public final void updateSubmitState(String phone) {
        boolean isValidPhone = isValidPhone(phone);
        // Alpha only signals validity. The button stays clickable, and onSubmitClicked repeats the
        // check.
        this.binding.tvSubmit.setAlpha(isValidPhone ? FULL_ALPHA : DISABLED_ALPHA);
    }

    public final void verifyCode(String code) {
        this.disposables.add(this.repository.validateMobile(this.phoneNumber, code, this.serviceId).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // verified is set before dismiss, so the cancel toast is not shown after a
                // successful check.
                ReserveReminderPhoneNumberDialog.this.verified = true;
                listener.onShow();
                ToastUtils.show(ExtensionsKt.getStringRes(R.string.phone_number_validate_successfully));
                ReserveReminderPhoneNumberDialog.this.dismiss();
            }

            @Override
            public void onFailure(Exception exception) throws IOException {
                super.onFailure(exception);
                // Clearing the field runs the watcher again, but length 0 never equals
                // CODE_LENGTH, so no new check is sent.
                binding.etInput.setText(null);
                ToastUtils.show(ExtensionsKt.getStringRes(R.string.phone_number_validate_failure));
            }
        }));
    }

    @Override
    public void dismiss() {
        // Stops pending requests and the countdown so no callback touches the views after closing.
        // A disposed CompositeDisposable also disposes anything added to it later.
        this.disposables.dispose();
        // Leaving verify mode without a successful check, whether by the close button or any other
        // dismiss, shows a cancel toast.
        if (this.mode == MODE_VERIFY && !this.verified) {
            ToastUtils.show(ExtensionsKt.getStringRes(R.string.phone_number_validate_cancel));
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout and stores the binding before setupViews, which reads binding
        // throughout.
        DialogReserveReminderPhoneNumberBinding inflatedBinding = DialogReserveReminderPhoneNumberBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        setupViews();
    }

    /**
     * Locks the submit button and shows a one-second countdown on it, then restores it as a resend
     * button.
     */
    public final void startCountdown() {
        this.binding.tvSubmit.setEnabled(false);
        this.binding.tvSubmit.setBackgroundResource(R.drawable.bg_common_button_light_fill_gray);
        TextView textView = this.binding.tvSubmit;
        Context context = getContext();
        textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
        // Emits ticks 0 to 59 with no initial delay. After mapping, the label reads 60, then 59,
        // and down to 1. Completion comes when the last tick is emitted.
        Observable ticks = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(COUNTDOWN_SECONDS);
        // Turns the elapsed ticks into the seconds left before a resend is allowed.
        kotlin.jvm.functions.Function1<Long, Long> remaining = it -> COUNTDOWN_SECONDS - it;
        ticks.map(tick -> mapTick(remaining, tick)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response() {
            public void onTick(long seconds) {
                binding.tvSubmit.setText(ReserveReminderPhoneNumberDialog.this.getContext().getString(R.string.resend_with_time, String.valueOf(seconds)));
            }

            @Override
            public void onComplete() {
                // Re-enables the button and restores its blue background, primary text colour and
                // plain resend label once the countdown ends.
                binding.tvSubmit.setEnabled(true);
                binding.tvSubmit.setBackgroundResource(R.drawable.bg_common_button_fill_blue);
                TextView submitView = binding.tvSubmit;
                Context context = ReserveReminderPhoneNumberDialog.this.getContext();
                submitView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_aw_primary, context));
                binding.tvSubmit.setText(R.string.resend);
            }

            @Override
            public void onNext(Object seconds) {
                onTick(((Number) seconds).longValue());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // Registering the countdown subscription lets dismiss stop it.
                disposables.add(disposable);
            }
        });
    }
}
