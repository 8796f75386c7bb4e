/*
 * Lets a user choose to modify or delete a server calendar entry for a game, and submits that
 * choice through PatchKaifuViewModel. The factory puts the entry and the game id into intent
 * extras. onCreate loads them into the view model, observes its submit result, binds the layout
 * and fills the read-only and editable fields from the entry. The patch and delete checkboxes
 * uncheck each other, and onSubmitClick validates the form and opens a confirmation dialog whose
 * confirm action is SubmitConfirmAction. A non-null submit result is handed back to the caller and
 * the activity finishes; binding and viewModel stay null until onCreate sets them, so readers
 * guard against null.
 */
package com.gh.gamecenter.servers.patch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.databinding.ActivityKaifuPatchBinding;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PatchKaifuActivity extends ToolBarActivity {
    @NonNull
    public static final PatchKaifuIntentFactory companion = new PatchKaifuIntentFactory(null);
    /**
     * Set in onCreate by binding mContentView and null before that, which refreshThemeMode
     * tolerates.
     */
    @Nullable
    public ActivityKaifuPatchBinding binding;
    /**
     * Obtained from ViewModelProviders in onCreate, so the instance belongs to this activity's
     * ViewModel store.
     */
    @Nullable
    public PatchKaifuViewModel viewModel;

    /**
     * Static accessor that SubmitConfirmAction uses to read the patch checkbox when the dialog is
     * confirmed.
     */
    public static final ActivityKaifuPatchBinding getBinding(PatchKaifuActivity activity) {
        return activity.binding;
    }

    /**
     * Static accessor through which SubmitConfirmAction reaches the view model to submit.
     */
    public static final PatchKaifuViewModel getViewModel(PatchKaifuActivity activity) {
        return activity.viewModel;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        // While binding is still null, only the tint above is applied and the views are skipped.
        ActivityKaifuPatchBinding activityKaifuPatchBinding = this.binding;
        if (activityKaifuPatchBinding != null) {
            activityKaifuPatchBinding.getRoot().setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_background, this));
            activityKaifuPatchBinding.kaifuAddItemTitle.getRoot().setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.title, this));
            activityKaifuPatchBinding.patchName.setHintTextColor(ExtensionsKt.getColorWithContext(R.color.title, this));
            activityKaifuPatchBinding.patchName.setTextColor(ExtensionsKt.getColorWithContext(R.color.title, this));
        }
    }

    /**
     * Observer callback for the view model's submit result. A null value is ignored and the page
     * stays open. Otherwise the entry goes back to the caller under "GAME_DETAIL_PATCH_KAIFU_KEY"
     * with result code -1 (Activity.RESULT_OK), and the activity finishes.
     */
    public static final void onDetailResult(PatchKaifuActivity patchKaifuActivity, ServerCalendarEntity serverCalendarEntity) {
        Intrinsics.checkNotNullParameter(patchKaifuActivity, "this$0");
        if (serverCalendarEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("GAME_DETAIL_PATCH_KAIFU_KEY", serverCalendarEntity);
            patchKaifuActivity.setResult(-1, intent);
            patchKaifuActivity.finish();
        }
    }

    /**
     * Together with onDeleteCheckedChanged this makes the two checkboxes mutually exclusive:
     * checking patchBtn clears deleteBtn. Unchecking does nothing, so both can end up unchecked, a
     * state onSubmitClick rejects.
     */
    public static final void onModifyCheckedChanged(PatchKaifuActivity patchKaifuActivity, CompoundButton compoundButton, boolean isCheck) {
        Intrinsics.checkNotNullParameter(patchKaifuActivity, "this$0");
        if (isCheck) {
            ActivityKaifuPatchBinding activityKaifuPatchBinding = patchKaifuActivity.binding;
            CheckBox checkBox = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.deleteBtn : null;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * Mirror of onModifyCheckedChanged: checking deleteBtn clears patchBtn.
     */
    public static final void onDeleteCheckedChanged(PatchKaifuActivity patchKaifuActivity, CompoundButton compoundButton, boolean isCheck) {
        Intrinsics.checkNotNullParameter(patchKaifuActivity, "this$0");
        if (isCheck) {
            ActivityKaifuPatchBinding activityKaifuPatchBinding = patchKaifuActivity.binding;
            CheckBox checkBox = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.patchBtn : null;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * The remark field's placeholder is removed while the field has focus and restored when focus
     * leaves, whatever the field contains.
     */
    public static final void onEditFocusChanged(PatchKaifuActivity patchKaifuActivity, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(patchKaifuActivity, "this$0");
        EditText editText = null;
        if (hasFocus) {
            ActivityKaifuPatchBinding activityKaifuPatchBinding = patchKaifuActivity.binding;
            if (activityKaifuPatchBinding != null) {
                editText = activityKaifuPatchBinding.patchRemark;
            }
            if (editText != null) {
                editText.setHint("");
                return;
            }
            return;
        }
        ActivityKaifuPatchBinding activityKaifuPatchBinding2 = patchKaifuActivity.binding;
        if (activityKaifuPatchBinding2 != null) {
            editText = activityKaifuPatchBinding2.patchRemark;
        }
        if (editText != null) {
            editText.setHint("点击填写");
        }
    }

    public static final void onSubmitClick(PatchKaifuActivity patchKaifuActivity, View view) {
        Intrinsics.checkNotNullParameter(patchKaifuActivity, "this$0");
        // Both checkboxes are required; checkNotNull throws if the binding is missing rather than
        // returning quietly.
        ActivityKaifuPatchBinding activityKaifuPatchBinding = patchKaifuActivity.binding;
        Boolean isPatch = null;
        CheckBox checkBox = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.deleteBtn : null;
        Intrinsics.checkNotNull(checkBox);
        boolean isChecked = checkBox.isChecked();
        ActivityKaifuPatchBinding activityKaifuPatchBinding2 = patchKaifuActivity.binding;
        CheckBox checkBox2 = activityKaifuPatchBinding2 != null ? activityKaifuPatchBinding2.patchBtn : null;
        Intrinsics.checkNotNull(checkBox2);
        // exactly one of "modify" and "delete" has to be selected
        if ((!isChecked) == (!checkBox2.isChecked())) {
            // Reached when both boxes are unchecked or both are checked. For example, delete false
            // and patch false give true == true.
            patchKaifuActivity.showToast("请选择修改类型");
            return;
        }
        ActivityKaifuPatchBinding activityKaifuPatchBinding3 = patchKaifuActivity.binding;
        // Name and remark are read once here, and these same strings are what the dialog later
        // submits.
        String name = String.valueOf(activityKaifuPatchBinding3 != null ? activityKaifuPatchBinding3.patchName.getText() : null);
        ActivityKaifuPatchBinding activityKaifuPatchBinding4 = patchKaifuActivity.binding;
        String remark = String.valueOf(activityKaifuPatchBinding4 != null ? activityKaifuPatchBinding4.patchRemark.getText() : null);
        // Only the name must be non-empty; an empty remark is accepted.
        if (name.length() == 0) {
            patchKaifuActivity.showToast("内名字不能为空");
            return;
        }
        ActivityKaifuPatchBinding activityKaifuPatchBinding5 = patchKaifuActivity.binding;
        Boolean isPatchChecked = activityKaifuPatchBinding5 != null ? Boolean.valueOf(activityKaifuPatchBinding5.patchBtn.isChecked()) : null;
        Intrinsics.checkNotNull(isPatchChecked);
        // The unchanged check applies only to modify. When the name and remark both equal the
        // entry's stored note and remark, nothing is submitted. For example, stored note "A" and
        // remark "B" with the fields left as "A" and "B" shows the toast, while changing either
        // field lets the dialog open. A delete request skips this check.
        if (isPatchChecked.booleanValue()) {
            PatchKaifuViewModel serverCalendarViewModel = patchKaifuActivity.viewModel;
            String storedRemark = null;
            ServerCalendarEntity calendarEntity = serverCalendarViewModel != null ? serverCalendarViewModel.getCalendarEntity() : null;
            if (Intrinsics.areEqual(calendarEntity != null ? calendarEntity.getNote() : null, name)) {
                PatchKaifuViewModel serverCalendarViewModel2 = patchKaifuActivity.viewModel;
                ServerCalendarEntity calendarEntity2 = serverCalendarViewModel2 != null ? serverCalendarViewModel2.getCalendarEntity() : null;
                if (calendarEntity2 != null) {
                    storedRemark = calendarEntity2.getRemark();
                }
                if (Intrinsics.areEqual(storedRemark, remark)) {
                    patchKaifuActivity.showToast("内容没有变化，不能提交");
                    return;
                }
            }
        }
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        ActivityKaifuPatchBinding activityKaifuPatchBinding6 = patchKaifuActivity.binding;
        // checkBox2 is reused to re-read patchBtn, whose state picks the dialog message: modify
        // when checked, delete otherwise.
        if (activityKaifuPatchBinding6 != null && (checkBox2 = activityKaifuPatchBinding6.patchBtn) != null) {
            isPatch = checkBox2.isChecked();
        }
        Intrinsics.checkNotNull(isPatch);
        // The confirm button runs SubmitConfirmAction with the name and remark captured above; the
        // dialog itself submits nothing.
        dialogHelper.buildAlertDialog(patchKaifuActivity, "提示", isPatch.booleanValue() ? "确定修改开服信息吗？" : "确定删除开服信息吗？", "确定", "返回", new SubmitConfirmAction(patchKaifuActivity, name, remark), null, null, null, new DialogHelper.DialogConfig("", false, true, true), null, false, "", "");
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_kaifu_patch;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        setNavigationTitle("修改开服");
        // The view model must be given the entry before getCalendarEntity is read below to fill
        // the views.
        this.viewModel = ViewModelProviders.of(this).get(PatchKaifuViewModel.class);
        PatchKaifuViewModel serverCalendarViewModel = this.viewModel;
        if (serverCalendarViewModel != null) {
            // Missing extras fall back to an empty ServerCalendarEntity and an empty game id
            // rather than failing.
            ServerCalendarEntity entity = (ServerCalendarEntity) getIntent().getParcelableExtra("ServerCalendarEntity");
            if (entity == null) {
                entity = new ServerCalendarEntity();
            }
            String stringExtra = getIntent().getStringExtra("game_id");
            if (stringExtra == null) {
                stringExtra = "";
            }
            serverCalendarViewModel.setTarget(entity, stringExtra);
        }
        PatchKaifuViewModel serverCalendarViewModel2 = this.viewModel;
        if (serverCalendarViewModel2 != null) {
            LiveData<ServerCalendarEntity> entityLiveData = serverCalendarViewModel2.getSubmitResult();
            if (entityLiveData != null) {
                // Each non-null value posted to the submit result closes the page through
                // onDetailResult.
                entityLiveData.observe(this, (Observer<ServerCalendarEntity>) result -> onDetailResult(PatchKaifuActivity.this, (ServerCalendarEntity) result));
            }
        }
        // Binds the existing content view rather than inflating a new one, so the views set below
        // are the ones on screen.
        this.binding = ActivityKaifuPatchBinding.bind(this.mContentView);
        ActivityKaifuPatchBinding activityKaifuPatchBinding = this.binding;
        PatchKaifuViewModel serverCalendarViewModel3 = this.viewModel;
        ServerCalendarEntity calendarEntity = serverCalendarViewModel3 != null ? serverCalendarViewModel3.getCalendarEntity() : null;
        TextView textView = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.timeTv : null;
        if (textView != null) {
            // Formatted with a year-month-day hour:minute pattern; a null entity leaves the text
            // null.
            textView.setText(calendarEntity != null ? calendarEntity.formatTime("yyyy-MM-dd HH:mm") : null);
        }
        TextView textView2 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.nameTv : null;
        if (textView2 != null) {
            textView2.setText(calendarEntity != null ? calendarEntity.getNote() : null);
        }
        TextView textView3 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.remarkTv : null;
        if (textView3 != null) {
            textView3.setText(calendarEntity != null ? calendarEntity.getRemark() : null);
        }
        // The editable name and remark start from the current values, which is what lets
        // onSubmitClick detect an unchanged modify.
        EditText editText = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.patchName : null;
        if (editText != null) {
            editText.setText(calendarEntity != null ? calendarEntity.getNote() : null);
        }
        EditText editText2 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.patchRemark : null;
        if (editText2 != null) {
            editText2.setText(calendarEntity != null ? calendarEntity.getRemark() : null);
        }
        // The delete section shows the same note and remark read-only.
        TextView textView4 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.noteDelTv : null;
        if (textView4 != null) {
            textView4.setText(calendarEntity != null ? calendarEntity.getNote() : null);
        }
        TextView textView5 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.remarkDelTv : null;
        if (textView5 != null) {
            textView5.setText(calendarEntity != null ? calendarEntity.getRemark() : null);
        }
        CheckBox checkBox = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.patchBtn : null;
        if (checkBox != null) {
            // Modify is the default choice. It is checked before the listeners are attached, so
            // this call does not run onModifyCheckedChanged.
            checkBox.setChecked(true);
        }
        CheckBox checkBox2 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.patchBtn : null;
        if (checkBox2 != null) {
            checkBox2.setOnCheckedChangeListener((buttonView, isChecked) -> onModifyCheckedChanged(PatchKaifuActivity.this, buttonView, isChecked));
        }
        CheckBox checkBox3 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.deleteBtn : null;
        if (checkBox3 != null) {
            checkBox3.setOnCheckedChangeListener((buttonView, isChecked) -> onDeleteCheckedChanged(PatchKaifuActivity.this, buttonView, isChecked));
        }
        EditText editText3 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.patchRemark : null;
        if (editText3 != null) {
            editText3.setOnFocusChangeListener((view, hasFocus) -> onEditFocusChanged(PatchKaifuActivity.this, view, hasFocus));
        }
        // A tap on patchPost runs validation and the confirmation dialog, not the submit itself.
        TextView textView6 = activityKaifuPatchBinding != null ? activityKaifuPatchBinding.patchPost : null;
        if (textView6 != null) {
            textView6.setOnClickListener((view -> onSubmitClick(PatchKaifuActivity.this, view)));
        }
    }

    public static final class PatchKaifuIntentFactory {
        public PatchKaifuIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public PatchKaifuIntentFactory() {
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull ServerCalendarEntity serverEntity, @NonNull String gameId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(serverEntity, "serverEntity");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intent intent = new Intent(context, PatchKaifuActivity.class);
            intent.putExtra("ServerCalendarEntity", serverEntity);
            intent.putExtra("game_id", gameId);
            return intent;
        }
    }
}
