/*
 * Shows two language rows, simplified and traditional Chinese, each with a check indicator, and
 * switches the app language through LanguageUtils when a row is tapped. createContentView inflates
 * the binding and stores it in viewBinding; onViewCreated then sets each indicator's checked state
 * from the locale LanguageUtils reports as applied, gives it a checkable selector drawable and
 * attaches the row click listeners. The two click handlers share viewBinding and, on a change,
 * leave their own indicator checked and the other cleared before applying the locale.
 * createContentView must run before onViewCreated or any click, because every read of viewBinding
 * throws while it is null.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.fragment.tabs.ToolbarHostFragment;
import app.ui.widget.DrawableFactory;

import com.blankj.utilcode.util.LanguageUtils;
import com.gh.gamecenter.setting.databinding.FragmentLanguageSettingBinding;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nLanguageSettingFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LanguageSettingFragment.kt\ncom/gh/gamecenter/setting/view/LanguageSettingFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,46:1\n1#2:47\n*E\n"})
public final class LanguageSettingFragment extends ToolbarHostFragment {
    // Set only by createContentView; every reader checks it for null and throws an
    // uninitialized-property error instead of continuing, so the null assignments after those
    // throws are never reached.
    public FragmentLanguageSettingBinding viewBinding;

    // Runs when rowOne is tapped; the view argument is not used.
    public static final void onSimplifiedChineseClick(LanguageSettingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding = fragment.viewBinding;
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding2 = null;
        if (fragmentLanguageSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentLanguageSettingBinding = null;
        }
        // Acts only when simplified Chinese is not already checked, so tapping the selected row
        // neither changes the indicators nor calls applyLanguage again.
        if (!fragmentLanguageSettingBinding.checkOne.isChecked()) {
            FragmentLanguageSettingBinding fragmentLanguageSettingBinding3 = fragment.viewBinding;
            if (fragmentLanguageSettingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                fragmentLanguageSettingBinding3 = null;
            }
            // Clears the other indicator first, so after this branch exactly one of the two is
            // checked. Example: with traditional applied, tapping rowOne sets checkTwo false,
            // checkOne true, then applies simplified Chinese.
            fragmentLanguageSettingBinding3.checkTwo.setChecked(false);
            FragmentLanguageSettingBinding fragmentLanguageSettingBinding4 = fragment.viewBinding;
            if (fragmentLanguageSettingBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            } else {
                fragmentLanguageSettingBinding2 = fragmentLanguageSettingBinding4;
            }
            fragmentLanguageSettingBinding2.checkOne.setChecked(true);
            // Runs after the indicators are updated, so they already show the new choice when the
            // language is applied.
            LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE);
        }
    }

    // Mirror of onSimplifiedChineseClick for rowTwo. Example: with simplified applied, checkTwo is
    // false, so checkTwo becomes true, checkOne false, and traditional Chinese is applied; a
    // second tap finds checkTwo checked and does nothing.
    public static final void onTraditionalChineseClick(LanguageSettingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding = fragment.viewBinding;
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding2 = null;
        if (fragmentLanguageSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentLanguageSettingBinding = null;
        }
        if (!fragmentLanguageSettingBinding.checkTwo.isChecked()) {
            FragmentLanguageSettingBinding fragmentLanguageSettingBinding3 = fragment.viewBinding;
            if (fragmentLanguageSettingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                fragmentLanguageSettingBinding3 = null;
            }
            fragmentLanguageSettingBinding3.checkTwo.setChecked(true);
            FragmentLanguageSettingBinding fragmentLanguageSettingBinding4 = fragment.viewBinding;
            if (fragmentLanguageSettingBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            } else {
                fragmentLanguageSettingBinding2 = fragmentLanguageSettingBinding4;
            }
            fragmentLanguageSettingBinding2.checkOne.setChecked(false);
            LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE);
        }
    }

    // Returns 0 as the layout id; the content view is instead inflated in createContentView.
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    @NotNull
    public View createContentView() {
        // Inflating here also stores the binding in viewBinding, which onViewCreated and both
        // click handlers depend on.
        FragmentLanguageSettingBinding binding = FragmentLanguageSettingBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNull(binding);
        this.viewBinding = binding;
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding = this.viewBinding;
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding2 = null;
        if (fragmentLanguageSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentLanguageSettingBinding = null;
        }
        // Initial state comes from the locale currently applied; if neither Chinese locale is
        // applied, both indicators start unchecked.
        fragmentLanguageSettingBinding.checkOne.setChecked(LanguageUtils.isAppliedLanguage(Locale.SIMPLIFIED_CHINESE));
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding3 = this.viewBinding;
        if (fragmentLanguageSettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentLanguageSettingBinding3 = null;
        }
        AppCompatImageView checkOne = fragmentLanguageSettingBinding3.checkOne;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // createContentView's binding supplies the view, while the drawable needs a Context, so it
        // is set here where requireContext is available; each indicator gets its own
        // createCheckableSelector call.
        checkOne.setImageDrawable(DrawableFactory.createCheckableSelector(context));
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding4 = this.viewBinding;
        if (fragmentLanguageSettingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentLanguageSettingBinding4 = null;
        }
        // The listener is on the whole row rather than the indicator, so a tap anywhere on the row
        // selects that language.
        fragmentLanguageSettingBinding4.rowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LanguageSettingFragment.onSimplifiedChineseClick(LanguageSettingFragment.this, v);
            }
        });
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding5 = this.viewBinding;
        if (fragmentLanguageSettingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentLanguageSettingBinding5 = null;
        }
        fragmentLanguageSettingBinding5.checkTwo.setChecked(LanguageUtils.isAppliedLanguage(Locale.TRADITIONAL_CHINESE));
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding6 = this.viewBinding;
        if (fragmentLanguageSettingBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentLanguageSettingBinding6 = null;
        }
        AppCompatImageView checkTwo = fragmentLanguageSettingBinding6.checkTwo;
        Context context2 = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
        checkTwo.setImageDrawable(DrawableFactory.createCheckableSelector(context2));
        FragmentLanguageSettingBinding fragmentLanguageSettingBinding7 = this.viewBinding;
        if (fragmentLanguageSettingBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            fragmentLanguageSettingBinding2 = fragmentLanguageSettingBinding7;
        }
        fragmentLanguageSettingBinding2.rowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LanguageSettingFragment.onTraditionalChineseClick(LanguageSettingFragment.this, v);
            }
        });
    }
}
