package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.core.provider.IConfigProvider;
import com.gh.gamecenter.databinding.ActivityShareGhBinding;
import com.therouter.TheRouter;
import com.therouter.router.Route;

import app.analytics.QrCodeShare;
import app.tracking.ShareHelper;

/**
 * The share-the-app page: the app's share address as text and as a QR code, with the share grid (ShareType.shareGh)
 * below them. The address is the share url of the app config (IConfigProvider); none is shown when
 * no config is registered.
 */
@Route(path = "/activity/share_gh", description = "分享光环")
public class ShareGhActivity extends ToolBarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ShareGhActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(R.string.share_app);

        ActivityShareGhBinding binding = ActivityShareGhBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(getFragmentContainerId()), true);

        IConfigProvider config = TheRouter.get(IConfigProvider.class);
        String shareUrl = config != null ? config.getShareUrl() : "";

        binding.ghAddressTv.setText(shareUrl);
        QrCodeShare.showQrCode(this, shareUrl, binding.ghAddressQrcode);
        ShareHelper.getInstance(this).showShareGridSimple(this, binding.shareRl, shareUrl,
                getString(R.string.share_ghzs_logo), getString(R.string.app_name),
                getString(R.string.default_share_text), ShareHelper.ShareType.shareGh, "");
    }
}
