/*
 * A confirmation dialog in a transparent window style whose layout comes from a view binding. The
 * binding is created lazily on the first getBinding call, which onCreate makes before wiring the
 * buttons. Cancel only dismisses. Confirm runs the optional onConfirm callback and then dismisses.
 * The event and key strings go to the ConfirmDialog base constructor and are also kept as fields.
 */
package app.userinfo;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.crash.ConfirmDialog;

import com.gh.gamecenter.databinding.DialogVerifiedConfirmBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifiedConfirmDialog extends ConfirmDialog {
    @Nullable()
    public Function0<Unit> onConfirm;
    @NonNull()
    public final Context mContext;
    @NonNull()
    public final String mEvent;
    @NonNull()
    public final String mKey;
    @NonNull()
    public final Lazy<DialogVerifiedConfirmBinding> binding$delegate;
    
    public VerifiedConfirmDialog(@NonNull()
    android.content.Context mContext, @NonNull()
    String mEvent, @NonNull()
    String mKey) {
        // The remaining base arguments are fixed values that this dialog does not vary.
        super(mContext, com.gh.gamecenter.R.style.DialogWindowTransparent, mEvent, mKey, null, null, null, false, 240,
                null);
        this.mContext = mContext;
        this.mEvent = mEvent;
        this.mKey = mKey;
        // Inflation is deferred until first access, so the inflater is only asked for once
        // onCreate needs the binding.
        this.binding$delegate = LazyKt.lazy(() -> DialogVerifiedConfirmBinding.inflate(getLayoutInflater()));
    }
    
    public final DialogVerifiedConfirmBinding getBinding() {
        return binding$delegate.getValue();
    }
    
    @NonNull()
    public final Context getMContext() {
        return mContext;
    }
    
    @Nullable()
    public final Function0<Unit> getOnConfirm() {
        return onConfirm;
    }
    
    public final void setOnConfirm(@Nullable()
    Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }
    
    @Override()
    public void onCreate(@Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        getBinding().dialogCancel.setOnClickListener(view -> dismiss());
        getBinding().dialogConfirm.setOnClickListener(view -> {
            // The callback is read at click time, so one set after the dialog is shown still runs.
            Function0<Unit> callback = onConfirm;
            if (callback != null) {
                callback.invoke();
            }
            // The dialog dismisses after the callback, and also when no callback was set.
            dismiss();
        });
    }
}
