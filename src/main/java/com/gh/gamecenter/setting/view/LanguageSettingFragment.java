/*
 * Shows two rows, one for Simplified and one for Traditional Chinese. Their check marks start from
 * the language that LanguageUtils reports as applied. Clicking an unchecked row checks it,
 * unchecks the other row and applies that locale through LanguageUtils. Clicking the
 * already-checked row does nothing, so the locale is not applied again.
 */
package com.gh.gamecenter.setting.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.LanguageUtils;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.setting.databinding.FragmentLanguageSettingBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

import app.ui.widget.DrawableFactory;

public final class LanguageSettingFragment extends ToolbarFragment {
    /**
     * Assigned in createCustomView and read without null checks, so the handlers and onViewCreated
     * rely on it being set first.
     */
    public FragmentLanguageSettingBinding binding;

    public static final void onSimplifiedChineseClick(LanguageSettingFragment languageSettingFragment, View view) {
        if (languageSettingFragment.binding.checkOne.isChecked()) {
            return;
        }
        // The other row is unchecked before the locale is applied, so only one row is shown as
        // checked.
        languageSettingFragment.binding.checkTwo.setChecked(false);
        languageSettingFragment.binding.checkOne.setChecked(true);
        LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE);
    }

    public static final void onTraditionalChineseClick(LanguageSettingFragment languageSettingFragment, View view) {
        if (languageSettingFragment.binding.checkTwo.isChecked()) {
            return;
        }
        languageSettingFragment.binding.checkTwo.setChecked(true);
        languageSettingFragment.binding.checkOne.setChecked(false);
        LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE);
    }

    @Override
    @NotNull
    public View createCustomView() {
        FragmentLanguageSettingBinding inflate = FragmentLanguageSettingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public int getLayoutId2() {
        // Returns 0 since the view comes from createCustomView.
        return 0;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The initial check state comes from the applied locale. If neither locale matches, both
        // rows start unchecked and either click will apply its language.
        this.binding.checkOne.setChecked(LanguageUtils.isAppliedLanguage(Locale.SIMPLIFIED_CHINESE));
        AppCompatImageView appCompatImageView = this.binding.checkOne;
        Context requireContext = requireContext();
        // Each check view gets its own selector drawable from DrawableFactory, built with the
        // current context.
        appCompatImageView.setImageDrawable(DrawableFactory.createCheckableSelector(requireContext));
        this.binding.rowOne.setOnClickListener(view2 -> onSimplifiedChineseClick(this, view2));
        this.binding.checkTwo.setChecked(LanguageUtils.isAppliedLanguage(Locale.TRADITIONAL_CHINESE));
        AppCompatImageView appCompatImageView2 = this.binding.checkTwo;
        Context requireContext2 = requireContext();
        appCompatImageView2.setImageDrawable(DrawableFactory.createCheckableSelector(requireContext2));
        this.binding.rowTwo.setOnClickListener(view2 -> onTraditionalChineseClick(this, view2));
    }
}
