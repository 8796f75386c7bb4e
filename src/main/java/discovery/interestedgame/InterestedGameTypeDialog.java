/*
 * Bottom-anchored dialog where the user picks interest tags by editing a pending copy in the
 * shared InterestedGameViewModel rather than the committed selection. When the view is created it
 * copies the committed tags into the pending list, observes the selected count to label the
 * confirm button, and wires a RecyclerView adapter whose callback redraws the whole list. Clear
 * empties the pending list and confirm commits it. Cancel leaves the committed list untouched, so
 * the next opening starts again from it. The caller's callback runs on every dismissal.
 */
package discovery.interestedgame;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.utils.Callback;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.DialogInterestedGameTypeBinding;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterestedGameTypeDialog extends BaseDialogFragment {

    @Override
    public int getThemeResId() {
        return R.style.DialogFragmentDimAmount;
    }

    /**
     * The binding is inflated on the first getBinding call with the fragment's layout inflater, so
     * it must not be read in the constructor. onCreateView, onConfigChanged and the click handlers
     * all reuse that one instance.
     */
    @NotNull
    public final Lazy bindingLazy;

    @NotNull
    public final InterestedGameViewModel viewModel;

    @NotNull
    public final Callback dismissCallback;

    /**
     * The view model is supplied by the caller rather than looked up by the fragment, so the
     * dialog and its opener share the same pending and committed tag lists.
     */
    public InterestedGameTypeDialog(@NotNull InterestedGameViewModel mViewModel, @NotNull Callback dismissCallback) {
        this.bindingLazy = LazyKt.lazy(new Function0<DialogInterestedGameTypeBinding>() {
            @NotNull
            @Override
            public DialogInterestedGameTypeBinding invoke() {
                return DialogInterestedGameTypeBinding.inflateDefault(getLayoutInflater());
            }
        });
        this.viewModel = mViewModel;
        this.dismissCallback = dismissCallback;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // 80 is Gravity.BOTTOM, so the dialog sits on the bottom edge of the screen, and a touch
        // outside it cancels it.
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(80);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        return dialog;
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        // The background is reapplied on each configuration change, with only the top corners
        // rounded to suit the bottom placement.
        ConstraintLayout root = getBinding().getRoot();
        ExtensionsKt.setBackgroundDrawableRes(root, R.drawable.background_shape_white_radius_12_top_only);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // super runs before the caller's callback, and the callback fires on cancel, confirm and
        // outside touches alike.
        this.dismissCallback.onCallback();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window spans the full screen width and is 384dp tall. The value named w is passed as
        // the height argument of setLayout.
        int screenWidth = HaloApp.getInstance().asApplication().getResources().getDisplayMetrics().widthPixels;
        int w = ExtensionsKt.dpToPx(384f);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(screenWidth, w);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // After super, the pending list is reset from the committed tags before anything reads the
        // count, so edits from an earlier cancelled opening are dropped.
        super.onViewCreated(view, savedInstanceState);
        //用已选标签初始化待选标签
        viewModel.applyPendingTags();

        //获取已选择标签数量
        ExtensionsKt.observeLiveData(viewModel.getSelectedCountData(), this, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                invoke(num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int count) {
                onTagCountChanged(InterestedGameTypeDialog.this, count);
            }
        });
        DialogInterestedGameTypeBinding binding = getBinding();
        // Sets the label at once, because the count posted by applyPendingTags reaches the
        // observer only later through postValue.
        updateConfirmButton(viewModel.getSelectedCount());
        final InterestedGameTypeDialog interestedGameTypeDialog = InterestedGameTypeDialog.this;
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCancelClicked(interestedGameTypeDialog, view);
            }
        });
        RecyclerView rv = binding.typeRv;
        rv.setLayoutManager(new FixLinearLayoutManager(requireContext()));

        // The adapter gets the same view model, and each time it invokes the callback every row is
        // redrawn through refreshAdapter.
        rv.setAdapter(new InterestedGameTypeAdapter(requireContext(), viewModel, new Callback() {
            @Override
            public final void onCallback() {
                refreshAdapter(binding);
            }
        }));
        binding.clearBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onClearClicked(interestedGameTypeDialog, binding, view);
            }
        });

        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onConfirmClicked(interestedGameTypeDialog, view);
            }
        });
    }

    public final DialogInterestedGameTypeBinding getBinding() {
        return (DialogInterestedGameTypeBinding) bindingLazy.getValue();
    }

    /**
     * Example: a count of 3 gives "确认(3)", while a count of 0 or less gives just "确认".
     */
    public final void updateConfirmButton(int count) {
        String suffix = count > 0 ? "(" + count + ")" : "";
        getBinding().confirmBtn.setText("确认" + suffix);
    }

    /**
     * show builds a dialog for the given model and callback and passes it to d1 with the
     * activity's support fragment manager and the class name.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void show(@NotNull AppCompatActivity activity, @NotNull InterestedGameViewModel viewModel, @NotNull Callback dismissCallback) {

            InterestedGameTypeDialog dialog = new InterestedGameTypeDialog(viewModel, dismissCallback);
            dialog.d1(activity.getSupportFragmentManager(), InterestedGameTypeDialog.class.getName());
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Observer target: relabels the confirm button each time the view model posts a new selected
     * count.
     */
    public static final void onTagCountChanged(InterestedGameTypeDialog this$0, int count) {
        this$0.updateConfirmButton(count);
    }

    /**
     * Pending edits are left as they are and the committed list is not touched. applyPendingTags
     * overwrites the pending list on the next opening.
     */
    public static final void onCancelClicked(InterestedGameTypeDialog this$0, View view) {
        this$0.N0();
    }


    /**
     * Uses a full notifyDataSetChanged because the adapter callback carries no position.
     */
    public static final void refreshAdapter(DialogInterestedGameTypeBinding this_run) {
        RecyclerView rv = this_run.typeRv;
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when the count is already 0. Otherwise it empties the pending list and sets the
     * count to 0, which relabels the confirm button through the observer, then redraws every row.
     */
    public static final void onClearClicked(InterestedGameTypeDialog this$0, DialogInterestedGameTypeBinding this_run, View view) {
        if (this$0.viewModel.getSelectedCount() > 0) {
            this$0.viewModel.clearPendingTags();
            RecyclerView rv = this_run.typeRv;
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The pending list replaces the committed one and is posted through selectedTagsData before N0
     * is called.
     */
    public static final void onConfirmClicked(InterestedGameTypeDialog this$0, View view) {
        this$0.viewModel.commitPendingTags();
        this$0.N0();
    }
}
