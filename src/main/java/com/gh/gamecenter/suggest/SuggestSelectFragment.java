/*
 * Offers a menu of feedback types plus a row for joining a QQ support group. onCreate reads the
 * settings once to fill the group label and keeps them for later taps, where they may replace the
 * fallback group key. Every other tap maps the view id to a SuggestType and opens the suggestion
 * page with it. The binding class wires the ids to OnClick, because the annotation lists none.
 */
package com.gh.gamecenter.suggest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.fragment.BaseFragment;
import settings.AppSettings;
import app.analytics.GameRouter;
import com.gh.common.util.ShareUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.SettingsEntity;

public class SuggestSelectFragment extends BaseFragment {

    @BindView(R.id.suggest_qqun)
    public TextView qQun;
    /**
     * Cached in onCreate and may be null, so each use checks it and its support section first.
     */
    private SettingsEntity settings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggest_select;
    }

    /**
     * An unmatched id keeps the normal type and still opens the suggestion page.
     */
    @OnClick
    public void OnClick(View view) {
        SuggestType suggestType = SuggestType.normal;
        switch (view.getId()) {
            case R.id.suggest_qqun_rl:
                // Without QQ installed only a toast appears. Either way the method returns before
                // the suggestion page is opened.
                if (ShareUtils.isQqInstalled(requireContext())) {
                    // Fallback group key when the settings provide none
                    String key = "YOUR_QQ_GROUP_KEY";
                    if (settings != null &&
                            settings.getSupport() != null &&
                            !TextUtils.isEmpty(settings.getSupport().getQQunKey())) {
                        key = settings.getSupport().getQQunKey();
                    }
                    GameRouter.joinQqGroup(requireContext(), key);
                } else {
                    toast("请先安装QQ");
                }
                return;
            case R.id.suggest_type1:
                suggestType = SuggestType.normal;
                break;
            case R.id.suggest_type2: // 闪退反馈
                suggestType = SuggestType.crash;
                break;
            case R.id.suggest_type3: // 游戏问题
                suggestType = SuggestType.gameQuestion;
                break;
            case R.id.suggest_type4: // 游戏收录
                suggestType = SuggestType.gameCollect;
                break;
            case R.id.suggest_type5: // 功能建议
                suggestType = SuggestType.functionSuggest;
                break;
            case R.id.suggest_type6: // 资讯收录
                suggestType = SuggestType.articleCollect;
                break;
            case R.id.suggest_type7: // 版权认领
                suggestType = SuggestType.copyright;
                break;
        }
        // Reached only from the type rows. The empty string, false and 11 are passed unchanged for
        // every type.
        GameRouter.openSuggestion(requireContext(), suggestType, "", false, 11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppSettings.getSettings();
        // The label keeps its layout text when the settings, the support section or the group name
        // is missing or empty.
        if (settings != null &&
                settings.getSupport() != null &&
                !TextUtils.isEmpty(settings.getSupport().getQQun())) {
            qQun.setText(settings.getSupport().getQQun());
        }
    }
}
