/*
 * Lets the user report a forum content item and sends that report to the server. showReportDialog
 * reads a JSON suggestion setting from default shared preferences and builds a dialog from its
 * report-reason list, then hands the chosen reason to postReport. postReport sends the JSON body
 * to the report API on an IO thread and handles the result on the main thread. The dialog switches
 * by visibility between a reason list and a free-text pane with a 500-character counter. Nothing
 * is shown when the setting, its reason list or a live current activity is missing.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.ReportReasonAdapter;
import app.tracking.ExtensionsKt;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import app.utils.ActivityStack;
import app.utils.JsonUtils;
import toast.ToastUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.databinding.DialogReportReasonBinding;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import retrofit2.HttpException;

import json.JsonBuilder;

import kotlin.Unit;

public final class BbsReportHelper {
    /**
     * The constructor is private, so this is the only instance; the dialog callbacks post through
     * it.
     */
    public static final BbsReportHelper INSTANCE = new BbsReportHelper();

    private BbsReportHelper() {
    }

    /**
     * The returned subscription is not kept, so the request cannot be cancelled and runs to
     * completion even after the dialog has closed.
     */
    @SuppressLint("CheckResult")
    public final void postReport(String contentId, JSONObject body) {
        RetrofitManager.getInstance().getApi().reportBbsContent(contentId, ExtensionsKt.toRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        ToastUtils.showToast("举报成功");
                    }

                    @Override
                    public void onFailure(Exception exception) throws IOException {
                        // Base failure handling runs first; only HTTP errors then get their error
                        // body passed on for extra handling.
                        super.onFailure(exception);
                        if (exception instanceof HttpException) {
                            Application application = HaloApp.getInstance().getApplication();
                            // The error body can be null and is passed as null then; reading it
                            // with string() may throw IOException, which onFailure declares.
                            ResponseBody errorBody = ((HttpException) exception).response().errorBody();
                            ErrorHelper.handleError(application, errorBody != null ? errorBody.string() : null, false, null, null, null, null, null, null, 508, null);
                        }
                    }
                });
    }

    /**
     * Returns without showing anything when the stored setting is absent or unparsable, has no
     * report list, or there is no usable activity.
     */
    public final void showReportDialog(String contentId) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(HaloApp.getInstance());
        SettingsEntity.Suggestion suggestion = null;
        // A missing key yields null, so parsing is skipped and the method returns below.
        String suggestionJson = defaultSharedPreferences.getString("SUGGESTION_HINT_TYPE", null);
        if (suggestionJson != null) {
            // A parse failure is only printed, which leaves suggestion null and ends the method
            // silently.
            try {
                suggestion = (SettingsEntity.Suggestion) JsonUtils.INSTANCE.getGson()
                        .fromJson(suggestionJson, new TypeToken<SettingsEntity.Suggestion>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (suggestion == null) {
            return;
        }
        List<String> reasons = suggestion.getReport();
        if (reasons == null) {
            return;
        }
        // The dialog needs the current foreground activity. A finishing activity is rejected so
        // that no dialog is attached to a window that is going away.
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.DialogWindowTransparent);
        DialogReportReasonBinding binding = DialogReportReasonBinding.inflate(LayoutInflater.from(activity));
        // Picking the other-reason entry only switches to the free-text pane and sends nothing.
        // Any other entry is posted at once as {"reason": reason}, and the dialog is cancelled.
        ReportReasonAdapter adapter = new ReportReasonAdapter(activity, (ArrayList<String>) reasons, reason -> {
            if ("其他原因".equals(reason)) {
                binding.reasonTitle.setText(R.string.report_reason_other_title);
                binding.normalReasonContainer.setVisibility(View.GONE);
                binding.otherReasonContainer.setVisibility(View.VISIBLE);
            } else {
                INSTANCE.postReport(contentId, JsonBuilder.json(builder -> {
                    builder.put("reason", reason);
                    return Unit.INSTANCE;
                }));
                dialog.cancel();
            }
            return Unit.INSTANCE;
        });
        binding.reasonRv.setLayoutManager(new LinearLayoutManager(activity));
        binding.reasonRv.addItemDecoration(new VerticalItemDecoration(activity, 1.0F, false, R.color.ui_background));
        binding.reasonRv.setAdapter(adapter);
        // Returns to the reason list. Text already typed in the free-text pane is kept.
        binding.backIv.setOnClickListener(view -> {
            binding.reasonTitle.setText(R.string.report_reason_title);
            binding.normalReasonContainer.setVisibility(View.VISIBLE);
            binding.otherReasonContainer.setVisibility(View.GONE);
        });
        // Whitespace-only input shows a prompt and leaves the dialog open. Otherwise a fixed
        // reason value is posted with the untrimmed text as description.
        binding.positiveBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(StringsKt.trim(binding.otherReasonEt.getText().toString()).toString())) {
                ToastUtils.showMessage("请填写举报原因");
            } else {
                INSTANCE.postReport(contentId, JsonBuilder.json(builder -> {
                    builder.put("reason", "其它");
                    builder.put("description", binding.otherReasonEt.getText().toString());
                    return Unit.INSTANCE;
                }));
                dialog.cancel();
            }
        });
        TextView otherReasonEt = binding.otherReasonEt;
        // Captured before any edits so the original color can be restored when the length drops
        // back under 500.
        ColorStateList defaultCountColors = binding.tvCount.getTextColors();
        otherReasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // At 499 characters the counter shows "499/500" in the default color; at 500 or
                // more it turns red, e.g. "500/500".
                int length = String.valueOf(sequence).length();
                if (length >= 500) {
                    TextView numberTv = binding.tvCount;
                    Context context = numberTv.getContext();
                    numberTv.setTextColor(ExtensionsKt.toColor(R.color.secondary_red, context));
                } else {
                    binding.tvCount.setTextColor(defaultCountColors);
                }
                binding.tvCount.setText(length + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }
        });
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
