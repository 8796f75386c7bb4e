/*
 * Shows a share card with a game's name, icon, HTML-formatted text and a fixed image resource,
 * then captures the card's screenshot layout as a bitmap, writes it to the external cache and
 * opens the share popup with it. Callers build the launch intent with createIntent, whose extra
 * keys onCreate reads back. One Handler serves two methods: onCreate posts the delayed capture on
 * it, and onDestroy clears it so a capture still pending never runs. Share results from the QQ SDK
 * come back through onActivityResult to the listener held by MessageShareUtils.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseActivity;
import com.gh.common.util.MessageShareUtils;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tencent.tauth.Tencent;

import java.io.File;

public class ShareCardActivity extends BaseActivity {

    @BindView(R.id.sharecard_content)
    TextView mShareContentTv;
    @BindView(R.id.sharecard_game_name)
    TextView mShareGameNameTv;
    @BindView(R.id.sharecard_game_icon)
    SimpleDraweeView mShareGameIconDv;
    @BindView(R.id.sharecard_qrcode)
    SimpleDraweeView mShareQrCodeDv;
    @BindView(R.id.sharecard_screenshot)
    LinearLayout mShareScreenshotLl;
    @BindView(R.id.reuse_actionbar)
    RelativeLayout mActionbar;
    @BindView(R.id.sharecard_bottom)
    LinearLayout mShareBottomLl;

    /**
     * The four fields below are set once in onCreate, three from the intent extras and picName as
     * a fixed value.
     */
    String gameName;
    String gameIconUrl;
    String shareContent;
    /**
     * The file name the capture is saved under and passed to the popup; the picture card uses a
     * different name, so the two cards write separate files.
     */
    String picName;
    /**
     * Built while the activity is constructed on the main thread, so its runnables run on the main
     * thread, where the views may be touched.
     */
    Handler handler = new Handler();

    /** The text share card of a news item: its game's name and icon (the extras onCreate reads) and the text to share. */
    public static Intent createIntent(Context context, ConcernEntity concernEntity, String shareContent) {
        // Builds the intent but does not start it; the keys used here must match the ones onCreate
        // reads.
        Intent intent = new Intent(context, ShareCardActivity.class);
        intent.putExtra("gameName", concernEntity.getGameName());
        intent.putExtra("gameIconUrl", concernEntity.getGameIcon());
        intent.putExtra("shareContent", shareContent);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QZone share request codes
        if (requestCode == 10103 ||
                requestCode == 10104) {
            // Hands the result to the shared qqShareListener so the Tencent SDK can report how the
            // share ended.
            Tencent.onActivityResultData(requestCode, resultCode, data,
                    MessageShareUtils.getInstance(ShareCardActivity.this).qqShareListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the activity was launched with createIntent's extras; getExtras returns null for
        // an intent that has none.
        Bundle bundle = getIntent().getExtras();
        gameName = bundle.getString("gameName");
        gameIconUrl = bundle.getString("gameIconUrl");
        shareContent = bundle.getString("shareContent");
        picName = "shareImg.jpg";
        View v = View.inflate(this, R.layout.activity_sharecard, null);
        init(v, "分享卡片");
        // The @BindView fields stay null until this bind, so every view access below comes after
        // it.
        ButterKnife.bind(this);
        mActionbar.setBackgroundColor(getResources().getColor(R.color.back));
        SystemBarTintManager tintManager = getTintManager();
        // When no tint manager is available, the status bar keeps its colour and only the action
        // bar is recoloured.
        if (tintManager != null) {
            tintManager.setStatusBarTintResource(R.color.back);
        }

        mShareGameNameTv.setText(gameName);
        mShareContentTv.setText(Html.fromHtml(shareContent));
        mShareGameIconDv.setImageURI(gameIconUrl);
        mShareQrCodeDv.setImageURI("res:///2130837698");
        // Views have no size yet during onCreate, so the capture waits 200 ms, after the first
        // layout pass, to read a drawn layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mShareScreenshotLl.setDrawingCacheEnabled(true);
                mShareScreenshotLl.buildDrawingCache();
                // The same bitmap is both saved to disk and handed to the share popup, so both
                // show the same image.
                Bitmap bitmap = mShareScreenshotLl.getDrawingCache();
                saveBitmap(bitmap);
                MessageShareUtils.getInstance(ShareCardActivity.this).showSharePopup(ShareCardActivity.this, mShareBottomLl, bitmap, picName, 0);
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        // Drops the delayed capture if the activity is destroyed within 200 ms of creation.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //保存图片
    public void saveBitmap(Bitmap bm) {
        File file = new File(getExternalCacheDir().getPath() + "/ShareImg");
        // Trace: a missing path is not a directory, so delete does nothing and mkdirs creates it;
        // a plain file at the path is deleted and replaced by a directory; an existing directory
        // skips both blocks.
        if (!file.isDirectory()) {
            file.delete();
            file.mkdirs();
        }
        // Runs only when the mkdirs above failed, and tries once more.
        if (!file.exists()) {
            file.mkdirs();
        }
        MessageShareUtils.getInstance(ShareCardActivity.this).saveBitmap(file.getPath(), picName, bm, false);
    }
}
