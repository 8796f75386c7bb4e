/*
 * Shows one help article's title and content, taken from a HelpEntity passed as a parcelable extra
 * keyed by that class's simple name. The same extra also supplies the business id pair returned by
 * getBusinessIds, so both methods depend on the launching intent carrying it.
 */
package com.gh.gamecenter.help;

import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feedback.entity.HelpEntity;

import databinding.ActivityHelpDetailBinding;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HelpDetailActivity extends ToolBarActivity {
    public ActivityHelpDetailBinding binding;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public Pair<String, String> getBusinessIds() {
        Pair<String, String> defaultPage;
        HelpEntity help = (HelpEntity) getIntent().getParcelableExtra(HelpEntity.class.getSimpleName());
        if (help != null) {
            defaultPage = new Pair<>(help.getId(), "");
        } else {
            defaultPage = super.getBusinessIds();
        }
        return defaultPage;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to mContentView after super.onCreate has run. If the extra is missing, the title
        // and content views keep their layout defaults.
        ActivityHelpDetailBinding bind = ActivityHelpDetailBinding.bind(this.mContentView);
        this.binding = bind;
        HelpEntity help = (HelpEntity) getIntent().getParcelableExtra(HelpEntity.class.getSimpleName());
        if (help != null) {
            this.binding.title.setText(help.getTitle());
            this.binding.content.setText(help.getContent());
        }
    }
}
