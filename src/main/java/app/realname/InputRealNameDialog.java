/*
 * Shows a non-cancelable dialog where the user types a real name and an 18-character ID number,
 * then posts both as JSON to the certification API from RealNameHelper and reports the outcome
 * through a six-argument callback. Companion.create sets the game id, app version and result
 * callback, shows the dialog, and then stores a static dismiss callback that every instance
 * shares. Two text watchers keep the clear icons and the submit button state in step with the
 * fields, and IdCardFilter limits what can be typed into the ID field. The submit button calls
 * submitVerification, whose Rx result reaches VerifySuccessHandler or VerifyErrorHandler on the
 * main thread.
 */
package app.realname;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.lg.core.common.log.NewFlatLogUtils;
import com.va.realname.databinding.DialogInputRealNameBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.tracking.NetworkUtils2;
import app.ui.ScreenUtils;

import io.reactivex.Single;

import app.log.GameEventReporter;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import app.extensions.ExtensionsKt;

import kotlin.collections.ArraysKt;

public final class InputRealNameDialog extends AnnouncementBannerAdapter {
    /**
     * Static, so all dialogs share it: each create call replaces it after show, and notifyDismiss
     * on any instance invokes whichever callback was stored last; while it is null, focus changes
     * and root taps do nothing.
     */
    @Nullable
    public static Function0<Unit> onDismissCallback;
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Counts text changes seen only while the screen is wider than tall; animateSubmitButton uses
     * only its parity, to alternate the submit button height.
     */
    public int tapCount;
    @NotNull
    public String gameId = "";
    /**
     * Sent with every certification request; it keeps its default unless create supplies another
     * value.
     */
    @NotNull
    public String appVersion = "1.0";
    /**
     * Receives (realName, idCard, isMinor, birthday, fifth flag, sixth flag). On success it gets
     * the parsed minor flag and birthday with both flags false; in its two callback cases the
     * error handler passes false and null, with one of the last two flags true.
     */
    @Nullable
    public Function6<? super String, ? super String, ? super Boolean, ? super Long, ? super Boolean, ? super Boolean, Unit> verificationCallback;
    /**
     * Inflated on the first getBinding call from the application context that RealNameHelper
     * exposes, not from the dialog's own context; later calls reuse the same binding.
     */
    @NotNull
    public final Lazy binding = LazyKt.lazy(BindingFactory.INSTANCE);

    /**
     * The lazy binding's factory; it keeps no state, so one shared instance serves every dialog.
     */
    public static final class BindingFactory extends Lambda<DialogInputRealNameBinding> implements Function0<DialogInputRealNameBinding> {
        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final DialogInputRealNameBinding invoke() {
            return DialogInputRealNameBinding.inflateDefault(
                    ExtensionsKt.layoutInflaterOf(RealNameHelper.INSTANCE.getAppContext())
            );
        }
    }

    /**
     * Text watcher for the ID field: on each change it runs the landscape height toggle, switches
     * the left clear icon's visibility according to whether the field is empty, and re-checks
     * whether submit is enabled.
     */
    public static final class IdCardWatcher extends Lambda implements Function4 {
        final DialogInputRealNameBinding binding;
        final InputRealNameDialog host;

        public IdCardWatcher(InputRealNameDialog host, DialogInputRealNameBinding binding) {
            super(4);
            this.host = host;
            this.binding = binding;
        }

        /**
         * Untyped Function4 entry point; it unboxes the three Number arguments and forwards them
         * to the typed overload.
         */
        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            invoke((CharSequence) p1, ((Number) p2).intValue(), ((Number) p3).intValue(), ((Number) p4).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull CharSequence idCard, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(idCard, "idCard");
            onInputTextChanged(host);
            binding.leftIcon.setVisibility(idCard.length() == 0 ? 8 : 0);
            refreshSubmitButton(host);
        }
    }

    /**
     * Runs the same sequence as IdCardWatcher, but for the name field and its right clear icon.
     */
    public static final class RealNameWatcher extends Lambda implements Function4 {
        final DialogInputRealNameBinding binding;
        final InputRealNameDialog host;

        public RealNameWatcher(InputRealNameDialog host, DialogInputRealNameBinding binding) {
            super(4);
            this.host = host;
            this.binding = binding;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            invoke((CharSequence) p1, ((Number) p2).intValue(), ((Number) p3).intValue(), ((Number) p4).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull CharSequence realName, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(realName, "realName");
            onInputTextChanged(host);
            binding.rightIcon.setVisibility(realName.length() == 0 ? 8 : 0);
            refreshSubmitButton(host);
        }
    }

    /**
     * Handles a failed certification request. A new instance is built for each submission, so it
     * still holds the name and ID that were sent when it reports back.
     */
    public static final class VerifyErrorHandler extends Lambda implements Function1 {
        final String idCard;
        final InputRealNameDialog host;
        final String realName;

        public VerifyErrorHandler(InputRealNameDialog host, String realName, String idCard) {
            super(1);
            this.host = host;
            this.realName = realName;
            this.idCard = idCard;
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Throwable) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable error) {
            int code;
            // A null error is treated like a lost connection: only the no-network tip is shown,
            // and nothing is logged or reported.
            if (error == null) {
                TipDialog.Companion companion = TipDialog.companion;
                Context context = host.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                companion.show(context, false, "无网络连接，请稍后再试");
                return;
            }
            NewFlatLogUtils.reportVerificationResult("");
            // Only HttpException carries a status code; any other failure, such as an I/O error,
            // falls back to 404, so it can never count as a server error below.
            HttpException httpException = error instanceof HttpException ? (HttpException) error : null;
            Response httpResponse;
            if (httpException != null && (httpResponse = httpException.response()) != null) {
                code = httpResponse.code();
            } else {
                code = 404;
            }
            JSONObject json;
            // The error body is read once and parsed as JSON. A missing body becomes "{}", and a
            // body that is not valid JSON becomes an empty object, so optInt then returns 0 and
            // optString returns an empty value.
            try {
                String body = "{}";
                if (error instanceof HttpException) {
                    Response response = ((HttpException) error).response();
                    if (response != null) {
                        ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            String string = responseBody.string();
                            if (string != null) {
                                body = string;
                            }
                        }
                    }
                }
                json = new JSONObject(body);
            } catch (Exception e) {
                json = new JSONObject();
            }
            // Worked cases: HTTP 503 makes isServerError true and sets the sixth flag; HTTP 400
            // with body code 403001 sets the fifth flag; HTTP 400 with only a toast field shows
            // that toast. Any 5xx status wins over the body code.
            boolean isServerError = code >= 500 && code < 600;
            if (isServerError || json.optInt("code") == 403003) {
                Function6 callback = getVerificationCallback(host);
                if (callback != null) {
                    callback.invoke(realName, idCard, false, null, false, true);
                    return;
                }
                return;
            }
            if (json.optInt("code") == 403001) {
                Function6 callback2 = getVerificationCallback(host);
                if (callback2 != null) {
                    callback2.invoke(realName, idCard, false, null, true, false);
                    return;
                }
                return;
            }
            // For every other failure, the body's toast text is shown if it is non-empty and is
            // reported as the failure reason. The verification callback is not called, and nothing
            // here dismisses the dialog, so the user can try again.
            String optString = json.optString("toast");
            Intrinsics.checkNotNull(optString);
            if (optString.length() > 0) {
                TipDialog.Companion companion2 = TipDialog.companion;
                Context context2 = host.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                companion2.show(context2, false, optString);
            }
            GameEventReporter.reportEvent(RealNameHelper.INSTANCE.getAppContext(), "HaloFunVerificationResult", "defeated_reason", optString, "attestation_result", "");
        }
    }

    /**
     * Handles a successful certification response; the dialog is dismissed before the callback
     * runs.
     */
    public static final class VerifySuccessHandler extends Lambda implements Function1 {
        final String idCard;
        final InputRealNameDialog host;
        final String realName;

        public VerifySuccessHandler(InputRealNameDialog host, String realName, String idCard) {
            super(1);
            this.host = host;
            this.realName = realName;
            this.idCard = idCard;
        }

        @Override
        public Object invoke(Object p1) {
            invoke((ResponseBody) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(ResponseBody response) {
            try {
                // Parsing happens before dismiss, so an unparsable body leaves the dialog open. A
                // missing minor field throws after dismiss. Either exception is rethrown
                // unchecked, and then neither the callback nor the report runs.
                JSONObject json = new JSONObject(response.string());
                host.dismiss();
                boolean isMinor = json.getBoolean("minor");
                // Null when the key is absent; when the key is present but its value cannot be
                // read as a number, optLong yields 0.
                Long birthday = json.has("birthday")
                        ? Long.valueOf(json.optLong("birthday"))
                        : null;
                Function6 callback = getVerificationCallback(host);
                if (callback != null) {
                    callback.invoke(realName, idCard, Boolean.valueOf(isMinor), birthday, false, false);
                }
                GameEventReporter.reportEvent(
                        RealNameHelper.INSTANCE.getAppContext(),
                        "HaloFunVerificationResult",
                        "attestation_result",
                        isMinor ? "" : ""
                );
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fields are set before show, and the static dismiss callback is stored only after show
         * returns, replacing any earlier one. The shown dialog is returned so the caller can
         * dismiss it.
         */
        @JvmStatic
        @NotNull
        public final Dialog create(@NotNull Context context, @NotNull String gameId, @NotNull String appVersion, @Nullable Function0<Unit> callback, @Nullable Function6<? super String, ? super String, ? super Boolean, ? super Long, ? super Boolean, ? super Boolean, Unit> callback1) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(appVersion, "appVersion");
            InputRealNameDialog mainDialog = new InputRealNameDialog(context);
            InputRealNameDialog.setGameId(mainDialog, gameId);
            InputRealNameDialog.setAppVersion(mainDialog, appVersion);
            InputRealNameDialog.setVerificationCallback(mainDialog, callback1);
            mainDialog.show();
            InputRealNameDialog.setOnDismissCallback(callback);
            return mainDialog;
        }
    }

    public InputRealNameDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * Bridges the Rx consumers in submitVerification to the Function1 handlers; dispatchError
     * below does the same for failures. The handler must be non-null.
     */
    public static final void dispatchSuccess(Function1 handler, Object p1) {
        Intrinsics.checkNotNullParameter(handler, "");
        handler.invoke(p1);
    }

    public static final void dispatchError(Function1 handler, Object p1) {
        Intrinsics.checkNotNullParameter(handler, "");
        handler.invoke(p1);
    }

    /**
     * These static accessors let the nested handler classes and Companion read and write instance
     * state.
     */
    public static final Function6 getVerificationCallback(InputRealNameDialog dialog) {
        return dialog.verificationCallback;
    }

    public static final void setGameId(InputRealNameDialog dialog, String value) {
        dialog.gameId = value;
    }

    public static final void setAppVersion(InputRealNameDialog dialog, String value) {
        dialog.appVersion = value;
    }

    public static final void setVerificationCallback(InputRealNameDialog dialog, Function6 callback) {
        dialog.verificationCallback = callback;
    }

    public static final void setOnDismissCallback(Function0 callback) {
        onDismissCallback = callback;
    }

    /**
     * With no network, only the no-network tip is shown and no request is made. Otherwise the
     * request runs on the IO scheduler and both outcomes arrive on the Android main thread, so the
     * handlers can touch views and dismiss the dialog. Any exception while building the request is
     * rethrown unchecked.
     */
    @SuppressLint({"CheckResult"})
    public final void submitVerification(String realName, String idCard) {
        try {
            JSONObject json = new JSONObject();
            json.put("", idCard);
            json.put("name", realName);
            if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                TipDialog.Companion companion = TipDialog.companion;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                companion.show(context, false, "无网络连接，请稍后再试");
                return;
            }
            RequestBody.Companion companion2 = RequestBody.Companion;
            String string = json.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // The JSON text is sent as an application/json body, and appVersion is passed as the
            // API's second argument.
            RequestBody requestBodyCreate = companion2.create(string, MediaType.Companion.c("application/json"));
            Single request = RealNameHelper.INSTANCE.getApiClient()
                    .submitCertification(requestBodyCreate, appVersion)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            Single scheduledRequest = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            Function1<ResponseBody, Unit> successHandler = new VerifySuccessHandler(this, realName, idCard);
            Consumer onSuccess = response -> dispatchSuccess(successHandler, response);
            Function1<Throwable, Unit> errorHandler = new VerifyErrorHandler(this, realName, idCard);
            Consumer onError = error -> dispatchError(errorHandler, error);
            scheduledRequest.subscribe(onSuccess, onError);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Invokes the shared static callback if one is set; it does not close this dialog.
     */
    public final void notifyDismiss() {
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Enables submit only when the ID has exactly 18 characters and the name has at least 2. For
     * example, a 2-character name with a 17-character ID keeps it disabled at 0.3 alpha.
     * subtitleText is the view acting as the submit button.
     */
    public final void updateSubmitButton() {
        boolean isIdCardValid = !android.text.TextUtils.isEmpty(getBinding().nameInput.getText())
                && !android.text.TextUtils.isEmpty(getBinding().idInput.getText())
                && getBinding().idInput.getText().length() == 18
                && getBinding().nameInput.getText().length() >= 2;

        if (isIdCardValid) {
            getBinding().subtitleText.setEnabled(true);
            getBinding().subtitleText.setAlpha(1.0f);
        } else {
            getBinding().subtitleText.setEnabled(false);
            getBinding().subtitleText.setAlpha(0.3f);
        }
    }

    /**
     * Runs on the first show. It gives the window a transparent background and blocks back-press
     * and outside-tap cancelling, so only code can close the dialog. It then installs the bound
     * views and their listeners and reports the show event.
     */
    @Override // android.app.Dialog
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(getBinding().getRoot());
        initViews();
        GameEventReporter.reportEvent(RealNameHelper.INSTANCE.getAppContext(), "HaloFunVerificationDialogShow");
    }

    /**
     * onStart runs each time the dialog is shown, so the window gravity, flags, system UI
     * visibility and size are reapplied on every show; each step is skipped when there is no
     * window.
     */
    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setFlags(1024, 1024);
        }
        Window window3 = getWindow();
        View decorView = window3 != null ? window3.getDecorView() : null;
        if (decorView != null) {
            decorView.setSystemUiVisibility(260);
        }
        Window window4 = getWindow();
        if (window4 != null) {
            window4.setLayout(-1, -1);
        }
    }

    /**
     * Acts only in landscape (width greater than height). Each call increments tapCount and sets
     * the button height to 40dp on even counts and 39.5dp on odd ones, so the button gets new
     * layout params on every change. Example: the first change makes tapCount 1 and gives 39.5dp;
     * the next gives 40dp. In portrait nothing changes, not even the counter.
     */
    public final void animateSubmitButton() {
        if (ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight()) {
            tapCount++;
            ViewGroup.LayoutParams params = getBinding().subtitleText.getLayoutParams();
            if (tapCount % 2 == 0) {
                params.height = ScreenUtils.appDpToPx(40.0f);
            } else {
                params.height = ScreenUtils.appDpToPx(39.5f);
            }
            getBinding().subtitleText.setLayoutParams(params);
        }
    }

    /**
     * Submits only if neither field is empty. The length rules are enforced only by the button's
     * enabled state, since a disabled view does not deliver clicks.
     */
    public final void submitRealName() {
        String realName = getBinding().nameInput.getText().toString();
        String idCard = getBinding().idInput.getText().toString();
        if (!android.text.TextUtils.isEmpty(realName) && !android.text.TextUtils.isEmpty(idCard)) {
            NewFlatLogUtils.reportVerificationDialogClick();
            submitVerification(realName, idCard);
        }
    }

    /**
     * Resolves the lazy binding; the first call inflates the layout.
     */
    public final DialogInputRealNameBinding getBinding() {
        return (DialogInputRealNameBinding) binding.getValue();
    }

    /**
     * Wires every listener on the bound views, then sets the submit button's starting state once;
     * after that, the text watchers update it. The ID field's filters run in array order: the
     * character check first, then the 18-character cap.
     */
    public final void initViews() {
        DialogInputRealNameBinding dialogInputRealNameBinding = getBinding();

        dialogInputRealNameBinding.titleText.setText(RealNameHelper.INSTANCE.getAppContext().getString(R.string.title));

        EditText editText = dialogInputRealNameBinding.nameInput;
        Intrinsics.checkNotNullExpressionValue(editText, "nameInput");
        ExtensionsKt.addTextChangedCallback(editText, new RealNameWatcher(this, dialogInputRealNameBinding));

        dialogInputRealNameBinding.tipText.setOnClickListener(view -> clearRealNameInput(dialogInputRealNameBinding, view));

        EditText editText2 = dialogInputRealNameBinding.idInput;
        Intrinsics.checkNotNullExpressionValue(editText2, "");
        ExtensionsKt.addTextChangedCallback(editText2, new IdCardWatcher(this, dialogInputRealNameBinding));

        dialogInputRealNameBinding.idInput.setFilters(new InputFilter[]{new IdCardFilter(), new InputFilter.LengthFilter(18)});

        dialogInputRealNameBinding.rightIcon.setOnClickListener(view -> clearRealName(dialogInputRealNameBinding, view));
        dialogInputRealNameBinding.leftIcon.setOnClickListener(view -> clearIdCard(dialogInputRealNameBinding, view));

        dialogInputRealNameBinding.subtitleText.setOnClickListener(view -> handleConfirmClick(this, view));

        // Focus on either input, or a tap on the root view, runs notifyDismiss. That calls the
        // static dismiss callback but leaves this dialog open.
        dialogInputRealNameBinding.nameInput.setOnFocusChangeListener((view, hasFocus) -> onRealNameFocusChange(this, view, hasFocus));

        dialogInputRealNameBinding.idInput.setOnFocusChangeListener((view, hasFocus) -> onIdCardFocusChange(this, view, hasFocus));

        dialogInputRealNameBinding.getRoot().setOnClickListener(view -> handleRootClick(this, view));

        // The watchers fire only when text changes, so the initially empty form has to be disabled
        // here.
        updateSubmitButton();
    }

    /**
     * Static helpers that let the watcher classes and listener lambdas reach instance methods
     * through a dialog reference.
     */
    public static final void onInputTextChanged(InputRealNameDialog dialog) {
        dialog.animateSubmitButton();
    }

    public static final void clearRealNameInput(DialogInputRealNameBinding dialogInputRealNameBinding, View view) {
        Intrinsics.checkNotNullParameter(dialogInputRealNameBinding, "$this_apply");
        dialogInputRealNameBinding.nameInput.getText().insert(dialogInputRealNameBinding.nameInput.getSelectionStart(), "");
    }

    public static final void refreshSubmitButton(InputRealNameDialog dialog) {
        dialog.updateSubmitButton();
    }

    /**
     * Each clear icon empties its field; the resulting text change then updates the icon and the
     * submit state through the watchers.
     */
    public static final void clearRealName(DialogInputRealNameBinding dialogInputRealNameBinding, View view) {
        Intrinsics.checkNotNullParameter(dialogInputRealNameBinding, "$this_apply");
        dialogInputRealNameBinding.nameInput.setText("");
    }

    public static final void clearIdCard(DialogInputRealNameBinding dialogInputRealNameBinding, View view) {
        Intrinsics.checkNotNullParameter(dialogInputRealNameBinding, "$this_apply");
        dialogInputRealNameBinding.idInput.setText("");
    }

    /**
     * The click event is reported before submitting, so it is logged even when submitRealName
     * finds a field empty and sends nothing.
     */
    public static final void handleConfirmClick(InputRealNameDialog dialog, View view) {
        GameEventReporter.reportEvent(RealNameHelper.INSTANCE.getAppContext(), "HaloFunVerificationDialogClick");
        dialog.submitRealName();
    }

    public static final void onRealNameFocusChange(InputRealNameDialog dialog, View view, boolean hasFocus) {
        if (hasFocus) {
            dialog.notifyDismiss();
        }
    }

    public static final void onIdCardFocusChange(InputRealNameDialog dialog, View view, boolean hasFocus) {
        if (hasFocus) {
            dialog.notifyDismiss();
        }
    }

    public static final void handleRootClick(InputRealNameDialog dialog, View view) {
        dialog.notifyDismiss();
    }

    /**
     * Static entry point that does exactly what Companion.create does.
     */
    @JvmStatic
    @NotNull
    public static final Dialog show3(@NotNull Context context, @NotNull String gameId, @NotNull String appVersion, @Nullable Function0<Unit> callback, @Nullable Function6<? super String, ? super String, ? super Boolean, ? super Long, ? super Boolean, ? super Boolean, Unit> callback1) {
        return companion.create(context, gameId, appVersion, callback, callback1);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Accepts an insertion only if every character is a digit or an uppercase X. Returning an
     * empty replacement drops the whole inserted text, and returning null keeps it unchanged.
     * Example: typing 7 passes, while pasting 12a4 or typing a lowercase x is rejected in full
     * rather than trimmed to its valid characters.
     */
    @SourceDebugExtension("SMAP\nInputRealNameDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InputRealNameDialog.kt\ncom/va/realname/InputRealNameDialog$initUI$1$4\n+ 2 _Strings.kt\nkotlin/text/StringsKt___StringsKt\n*L\n1#1,258:1\n1174#2,2:259\n*S KotlinDebug\n*F\n+ 1 InputRealNameDialog.kt\ncom/va/realname/InputRealNameDialog$initUI$1$4\n*L\n107#1:259,2\n*E\n")
    public static final class IdCardFilter implements InputFilter {

        @NotNull
        public final Character[] allowedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X'};

        @NotNull
        public final Character[] getAllowedChars() {
            return this.allowedChars;
        }

        @Override // android.text.InputFilter
        @Nullable
        public CharSequence filter(@Nullable CharSequence charSequence, int start, int end, @Nullable Spanned spanned, int start2, int end2) {
            // Checks the whole source, not just the start..end range; a null source is accepted.
            if (charSequence != null) {
                for (int i = 0; i < charSequence.length(); i++) {
                    char ch = charSequence.charAt(i);
                    if (!ArraysKt.contains(this.allowedChars, ch)) {
                        return "";
                    }
                }
                return null;
            }
            return null;
        }
    }
}
