/*
 * Builds the file transfer screen from layout fragment_file_send. Two buttons open the
 * game-selection sender and the receiver waiting screen, and two hint texts open the share screen
 * and the clean-APK screen. Both transfer buttons start their screens with request code 2, and any
 * result with that code opens the share dialog on return.
 */
package com.gh.gamecenter.download;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.DialogUtils;
import com.gh.gamecenter.CleanApkActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ShareGhActivity;
import com.gh.gamecenter.kuaichuan.view.KcSelectGameActivity;
import com.gh.gamecenter.kuaichuan.view.ReceiverWaitingActivity;

public class FileSendFragment extends BaseFragment {
    private String[] permissions = {
            "android.permission.ACCESS_WIFI_STATE",
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are ignored, so cancelling a transfer screen still shows the
        // share dialog.
        if (requestCode == 2) {
            DialogUtils.showShareDialog(getActivity(), new Handler(), requestCode, "shareKc.jpg");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.file_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(KcSelectGameActivity.createIntent(getContext(),false), 2);
            }
        });

        view.findViewById(R.id.file_receiver_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), ReceiverWaitingActivity.class), 2);
            }
        });

        TextView shareGhView = (TextView) view.findViewById(R.id.share_gh);
        // Html.fromHtml renders markup held in the string resource, so styling in kc_share_gh_hint
        // shows as formatted text.
        shareGhView.setText(Html.fromHtml(getString(R.string.kc_share_gh_hint)));
        shareGhView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ShareGhActivity.newIntent(getContext());
                // Started through the activity with no request code, so returning from this screen
                // does not reach this fragment's onActivityResult.
                getActivity().startActivity(intent);
            }
        });

        TextView cleanApkView = (TextView) view.findViewById(R.id.clean_apk_tv);
        cleanApkView.setText(Html.fromHtml(getString(R.string.kc_clean_apk_hint)));
        cleanApkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CleanApkActivity.createIntent(getContext());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_send;
    }
}
