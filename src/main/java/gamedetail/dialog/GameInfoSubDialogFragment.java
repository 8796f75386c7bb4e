/*
 * Shows a small dialog with a title and a scrollable description taken from its arguments, on a
 * transparent window 300dp wide that closes when the user touches outside it. Companion.show looks
 * for a FragmentManager: first the given context if it is an AppCompatActivity, then the top
 * activity from ActivityStack. It puts title and text into the arguments under TITLE_KEY and
 * TEXT_KEY and shows the fragment; if no manager is found, nothing happens. onCreateView stores
 * the binding that onViewCreated fills. After layout, a posted check on the description's line
 * count decides alignment and whether the mask view shows.
 */
package gamedetail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.databinding.DialogGameInfoSubBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;
import app.utils.ActivityStack;
import app.utils.DensityUtils;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 游戏详情信息浮窗
 */
@SourceDebugExtension("SMAP\nGameInfoSubDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameInfoSubDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/GameInfoSubDialogFragment\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,85:1\n27#2:86\n254#3,2:87\n*S KotlinDebug\n*F\n+ 1 GameInfoSubDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/GameInfoSubDialogFragment\n*L\n58#1:86\n47#1:87,2\n*E\n")
public final class GameInfoSubDialogFragment extends BaseDialogFragment {


    /**
     * Assigned only in onCreateView; onViewCreated and the posted line-count check both read it,
     * so it is null until the view has been inflated.
     */
    public DialogGameInfoSubBinding binding;


    /**
     * Argument keys written by Companion.show and read back in onViewCreated; both sides must use
     * these same constants.
     */
    @NotNull
    public static final String TITLE_KEY = "title";

    @NotNull
    public static final String TEXT_KEY = "text";

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //<editor-fold desc="1、创建dialog对象">
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //</editor-fold>

        //<editor-fold desc="2、设置点击dialog以外的屏幕取消">
        dialog.setCanceledOnTouchOutside(true);
        //</editor-fold>

        return dialog;
    }

    @Override
    public void onStart() {
        //<editor-fold desc="1、设置dialog宽度">
        super.onStart();
        //获取 Dialog 上的窗口对象
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A color value of 0 is fully transparent, so only the layout's own background is
                // drawn around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                //获取 window 窗口对象的布局参数
                WindowManager.LayoutParams params = window.getAttributes();
                // Only the width changes, to 300dp converted to pixels; the height keeps the value
                // already in the window attributes.
                params.width = DensityUtils.dp2px(300f);
                window.setAttributes(params);
            }
        }
        //</editor-fold>
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root to its window
        // itself.
        DialogGameInfoSubBinding binding = DialogGameInfoSubBinding.inflate(inflater, container, false);
        this.binding = binding;
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //<editor-fold desc="3、设置逻辑">
        //<editor-fold desc="1、标题和描述">
        DialogGameInfoSubBinding binding = this.binding;
        // If onCreateView has not run, this call throws UninitializedPropertyAccessException, so
        // the null assignment after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Lets the user scroll a long description inside the TextView by touch, so it is not
        // simply cut off.
        binding.tvDescription.setMovementMethod(ScrollingMovementMethod.getInstance());

        //<editor-fold desc="赋值-标题">
        Bundle titleArguments = getArguments();
        // No arguments gives null and a missing key gives "", and both end up as an empty title.
        String title = titleArguments != null ? titleArguments.getString(TITLE_KEY, "") : null;
        binding.tvTitle.setText(title != null ? title : "");
        //</editor-fold>

        //<editor-fold desc="赋值-内容">
        Bundle textArguments = getArguments();
        String content = textArguments != null ? textArguments.getString(TEXT_KEY, "") : null;
        if (content == null) {
            content = "";
        }
        // The appended newline is part of the text whose lines getLineCount counts in the posted
        // check below.
        binding.tvDescription.setText(content + "\n");
        //</editor-fold>
        //</editor-fold>

        //<editor-fold desc="超过两行-靠左处理">
        binding.tvDescription.post(() -> {
            // The line count is only known after layout, which is why this runs in a post. With
            // more than two lines, both title and description switch to start alignment and the
            // mask view becomes visible.
            if (this.binding.tvDescription.getLineCount() > 2) {
                this.binding.tvTitle.setGravity(Gravity.START);
                this.binding.tvDescription.setGravity(Gravity.START);
                //<editor-fold desc="显示最后一行的遮罩View">
                this.binding.maskView.setVisibility(View.VISIBLE);
                //</editor-fold>
            }
        });
        //</editor-fold>

        //<editor-fold desc="点击">
        binding.tvIKnow.setOnClickListener(v -> dismiss());
        //</editor-fold>
        //</editor-fold>
    }

    @NotNull
    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * Any Context is accepted. When it is not an AppCompatActivity, the current top activity
         * is used instead, and only if that is an AppCompatActivity. If neither gives a
         * FragmentManager, the call returns without showing anything.
         */
        public final void show(@NotNull Context context, @NotNull String title, @NotNull String text) {
            FragmentManager fm = null;
            if (context instanceof AppCompatActivity) {
                fm = ((AppCompatActivity) context).getSupportFragmentManager();
            }
            else {
                Activity tempStackTopContext = ActivityStack.getCurrentActivity();
                FragmentActivity stackTopActivity;
                if (tempStackTopContext instanceof AppCompatActivity) {
                    stackTopActivity = (AppCompatActivity) tempStackTopContext;
                }
                else {
                    stackTopActivity = null;
                }
                if (stackTopActivity != null) {
                    fm = stackTopActivity.getSupportFragmentManager();
                }
            }
            if (fm != null) {
                final GameInfoSubDialogFragment fragment = new GameInfoSubDialogFragment();
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to(TITLE_KEY, title), TuplesKt.to(TEXT_KEY, text));
                fragment.setArguments(bundle);
                // Shown under the class name as tag; nothing checks for an existing instance, so
                // each call adds a new dialog.
                fragment.show(fm, GameInfoSubDialogFragment.class.getName());
            }
        }
    }
}
