/*
 * Dialog fragment that shows upload progress on a circular bar and can switch to a failure state.
 * The host drives it: updateProgress sets the bar's angle and percentage, setUploading records the
 * flag and recolours the bar, and showUploadFailure swaps the visible buttons, icon and text. Each
 * of the three buttons reports a fixed index through actionCallback. The binding is created in
 * onCreateView, so every method that touches it must be called after that point.
 */
package app.upload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogUploadScheduleBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class UploadScheduleDialog extends BaseDialogFragment {
    /**
     * Mirrored on the progress bar's colour state by setUploading.
     */
    public boolean uploading;
    @Nullable
    public Function1<? super Integer, Unit> actionCallback;
    public DialogUploadScheduleBinding binding;

    /**
     * For example, 180 gives 180 × 100 / 360 = 50, shown as "50%"; integer division truncates, so
     * 1 gives "0%".
     */
    public final void updateProgress(final int n) {
        // n is the progress angle (0-360), shown as a percentage
        this.getBinding().circleProgressBar.setProgress(n, n * 100 / 360 + "%");
    }

    public final void showUploadFailure() {
        // In the failure state the give-up button is hidden, and the exit and customer-service
        // buttons appear.
        this.getBinding().tvGiveUpUpload.setVisibility(View.GONE);
        this.getBinding().tvExit.setVisibility(View.VISIBLE);
        this.getBinding().tvContactCustomerService.setVisibility(View.VISIBLE);
        this.getBinding().ivUpload.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_upload_failure));
        this.getBinding().tvUpload.setText("游戏上传失败");
        this.getBinding().circleProgressBar.applyColorState(true);
    }

    /**
     * Each click handler passes its fixed index; when no callback is set, the click does nothing.
     */
    public static final void onFirstActionClick(final UploadScheduleDialog this$0, final View view) {
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        Function1<? super Integer, Unit> callback = this$0.actionCallback;
        if (callback != null) {
            callback.invoke(0);
        }
    }

    public static final void onSecondActionClick(final UploadScheduleDialog this$0, final View view) {
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        Function1<? super Integer, Unit> callback = this$0.actionCallback;
        if (callback != null) {
            callback.invoke(1);
        }
    }

    public static final void onThirdActionClick(final UploadScheduleDialog this$0, final View view) {
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        Function1<? super Integer, Unit> callback = this$0.actionCallback;
        if (callback != null) {
            callback.invoke(2);
        }
    }
    
    @Override
    public boolean handleBackPressed() {
        // Always consumes the back press, so the dialog can only be left through its buttons.
        return true;
    }
    
    @Override
    @Nullable
    public View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, "inflater");
        // Inflated with a null parent, and the binding is stored before the root is returned.
        this.setBinding(DialogUploadScheduleBinding.bind(this.getLayoutInflater().inflate(R.layout.dialog_upload_schedule, (ViewGroup)null, false)));
        return this.getBinding().getRoot();
    }
    
    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        super.onViewCreated(view, bundle);
        this.getBinding().tvGiveUpUpload.setOnClickListener(clicked -> onFirstActionClick(this, clicked));
        this.getBinding().tvExit.setOnClickListener(clicked -> onSecondActionClick(this, clicked));
        this.getBinding().tvContactCustomerService.setOnClickListener(clicked -> onThirdActionClick(this, clicked));
    }
    
    @NotNull
    public final DialogUploadScheduleBinding getBinding() {
        final DialogUploadScheduleBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Access before onCreateView throws; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
    
    @Nullable
    public final Function1<Integer, Unit> getActionCallback() {
        return (Function1<Integer, Unit>) this.actionCallback;
    }
    
    public final boolean isUploading() {
        return this.uploading;
    }
    
    public final void setBinding(@NotNull final DialogUploadScheduleBinding binding) {
        Intrinsics.checkNotNullParameter((Object)binding, "<set-?>");
        this.binding = binding;
    }
    
    public final void setUploading(final boolean uploading) {
        this.uploading = uploading;
        // Recolours the bar straight away, so this also needs the binding to exist.
        this.getBinding().circleProgressBar.applyColorState(uploading);
    }
    
    public final void setActionCallback(@Nullable final Function1<? super Integer, Unit> actionCallback) {
        this.actionCallback = actionCallback;
    }
}
