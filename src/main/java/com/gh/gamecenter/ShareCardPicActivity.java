/*
 * Shows a picture share card with a game's name, icon, text and one of the news item's images; the
 * user can cycle through the images and, on tapping share, capture the whole scrollable card as a
 * bitmap, save it and open the share popup. In onCreate each image URL gets its own background
 * thread that probes a high-quality variant and, on success, swaps it into the list at the same
 * index. Every thread, whatever its outcome, bumps a shared counter under a class-wide lock, and
 * the one that brings it to the list size posts the first image load to the UI thread, so the
 * first image appears only after all probes have ended. currentImgPosition is shared by that first
 * load and the change-image button, which wraps back to 0 past the last image.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.gh.base.BaseActivity;
import com.gh.common.util.MessageShareUtils;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ShareCardPicActivity extends BaseActivity {

    @BindView(R.id.sharecard_content)
    TextView mShareContentTv;
    @BindView(R.id.sharecard_game_name)
    TextView mShareGameNameTv;
    @BindView(R.id.sharecard_game_icon)
    SimpleDraweeView mShareGameIconDv;
    @BindView(R.id.sharecard_qrcode)
    SimpleDraweeView mShareQrCodeDv;
    @BindView(R.id.sharecard_game_content_img)
    SimpleDraweeView mShareContentImgRv;
    @BindView(R.id.sharecard_screenshot)
    ScrollView mShareScreenshotRl;
    @BindView(R.id.reuse_actionbar)
    RelativeLayout mActionbar;
    @BindView(R.id.sharecard_chang_img)
    RelativeLayout mShareChangImageRl;
    @BindView(R.id.sharecard_share_btn)
    RelativeLayout mShareShareRl;
    @BindView(R.id.sharecard_chang_img_icon)
    ImageView mShareChangImageIcon;
    @BindView(R.id.sharecard_chang_img_tv)
    TextView mShareChangImageTv;

    /**
     * Set once in onCreate from the intent extras.
     */
    private String gameName;
    private String gameIconUrl;
    private String shareContent;

    /**
     * The picture share card of a news item: its game's name and icon, its images and its text
     * (the brief, else the content, as the text card takes it), under the extras onCreate reads.
     */
    public static void start(Context context, ConcernEntity concernEntity, String entrance) {
        Intent intent = new Intent(context, ShareCardPicActivity.class);
        intent.putExtra("gameName", concernEntity.getGameName());
        intent.putExtra("gameIconUrl", concernEntity.getGameIcon());
        intent.putExtra("shareContent", concernEntity.getBrief() != null ? concernEntity.getBrief() : concernEntity.getContent());
        // The image list is copied into an ArrayList because putStringArrayListExtra accepts only
        // that type; the entity must return a non-null list.
        intent.putStringArrayListExtra("shareArrImg", new ArrayList<>(concernEntity.getImg()));
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }
    /**
     * A Vector, so the probe threads' set calls and the UI thread's get calls are each
     * synchronized per call.
     */
    private List<String> shareArrImg;
    private String picName;
    /**
     * The bitmap from the latest share tap; each tap replaces it with a new capture.
     */
    private Bitmap shareBm;
    /**
     * Counts the checkUrl threads that have finished. The first image loads when this
     * reaches the list size.
     */
    private int count;
    /**
     * Index of the image the change-image button shows next; the first image load moves it from 0
     * to 1.
     */
    int currentImgPosition;

    /*指定qq回调类*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10103 ||
                requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data,
                    MessageShareUtils.getInstance(ShareCardPicActivity.this).qqShareListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        gameName = bundle.getString("gameName");
        gameIconUrl = bundle.getString("gameIconUrl");
        shareContent = bundle.getString("shareContent");
        // The extra must be present: a null list fails at the addAll below.
        List<String> arrImg = bundle.getStringArrayList("shareArrImg");
        picName = "shareImgPic.jpg";
        currentImgPosition = 0;
        View v = View.inflate(this, R.layout.activity_sharecard_pic, null);
        init(v, "分享卡片");
        ButterKnife.bind(this);
        shareArrImg = new Vector<>();
        shareArrImg.addAll(arrImg);
        mActionbar.setBackgroundColor(getResources().getColor(R.color.back));
        SystemBarTintManager tintManager = getTintManager();
        if (tintManager != null) {
            tintManager.setStatusBarTintResource(R.color.back);
        }
        // One probe thread per image; with an empty list none starts, the counter never reaches a
        // size, and no content image is loaded.
        for (int i = 0; i < shareArrImg.size(); i++) {
            checkUrl(shareArrImg.get(i), shareArrImg.size(), i);
        }
        mShareGameNameTv.setText(gameName);
        mShareContentTv.setText(Html.fromHtml(shareContent));
        mShareGameIconDv.setImageURI(gameIconUrl);
        mShareQrCodeDv.setImageURI("res:///2130837698");
        // The change-image control looks active only when there is more than one image; with one
        // image, a tap reloads that same image.
        if (shareArrImg.size() > 1) {
            mShareChangImageIcon.setImageResource(R.drawable.sharecard_chang_img);
            mShareChangImageTv.setTextColor(Color.WHITE);
        } else {
            mShareChangImageIcon.setImageResource(R.drawable.sharecard_unchang_img);
            mShareChangImageTv.setTextColor(getResources().getColor(R.color.hint));
        }
    }

    /**
     * Loads url into the content image view and, when the final image arrives, sets the view
     * height from the image's aspect ratio: height/width above 1 caps the height at the screen
     * width, otherwise the height is screen width times the ratio. With a 1080-pixel-wide screen,
     * an 800x400 image gives 0.5 and a height of 540, while a 400x800 image gives 2 and a height
     * of 1080.
     */
    private void setContentImage(String url) {
        ControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);

                ImageInfo info = (ImageInfo) imageInfo;
                // Without image info the layout is left as it was.
                if (info == null) {
                    return;
                }
                int height = info.getHeight();
                int width = info.getWidth();
                float scale = (float) height / (float) width;
                ViewGroup.LayoutParams lp = mShareContentImgRv.getLayoutParams();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int widthPixels = dm.widthPixels;
                if (scale > 1) {
                    lp.height = widthPixels;
                } else {
                    lp.height = (int) (widthPixels * scale);
                }
                mShareContentImgRv.setLayoutParams(lp);
            }

            // The remaining callbacks only defer to the base listener and do not resize anything.
            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {
                super.onIntermediateImageSet(id, imageInfo);
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                super.onIntermediateImageFailed(id, throwable);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
            }

            @Override
            public void onRelease(String id) {
                super.onRelease(id);
            }
        };
        // Each call builds a new controller, so setting it replaces any earlier request on the
        // view.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setControllerListener(listener)
                .build();
        mShareContentImgRv.setController(controller);
    }

    @OnClick(R.id.sharecard_share_btn)
    public void OnShareListener() {
        if (shareBm != null && shareBm.isRecycled()) {
            shareBm.isRecycled();
        }
        shareBm = getBitmapByView(mShareScreenshotRl);
        saveBitmap(shareBm);
        // The popup is anchored to a new View that is not in the layout, unlike the text card,
        // which anchors it to its bottom bar.
        MessageShareUtils.getInstance(ShareCardPicActivity.this).showSharePopup(ShareCardPicActivity.this, new View(ShareCardPicActivity.this), shareBm, picName, 1);
    }

    @OnClick(R.id.sharecard_chang_img)
    public void OnChangPicListener() {
        // Wraps to the start once the index passes the last image: with three images and the index
        // at 1 after the first load, taps show 1, 2, then 3 is past the end, so 0.
        if (currentImgPosition > shareArrImg.size() - 1) {
            currentImgPosition = 0;
        }
        setContentImage(shareArrImg.get(currentImgPosition));
        // Moves forward after showing, so the index always points at the image the next tap will
        // show.
        currentImgPosition++;
    }

    //检测图片大图是否存在
    private void checkUrl(final String url, final int size, final int position) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // Keeps the part of the original URL from its last slash on, slash included,
                    // so ".../a/b.jpg" contributes "/b.jpg".
                    String newUrl = "http://image.gamecenter.example/pic/hq" + url.substring(url.lastIndexOf("/"));
                    conn = (HttpURLConnection) new URL(newUrl).openConnection();
                    conn.setRequestMethod("GET");
                    // Both timeouts bound how long one slow probe can hold back the first image.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.connect();
                    // Only a 200 response counts as the variant existing; any other code keeps the
                    // original URL.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // Replacing at the same index keeps the other entries in place.
                        shareArrImg.set(position, newUrl);
                        // Whichever thread completes the count posts the first load to the UI
                        // thread, since views may only be changed there; each branch below does
                        // the same.
                        if (addCountAndCheck(size)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setContentImage(shareArrImg.get(0));
                                    currentImgPosition++;
                                }
                            });
                        }
                    } else {
                        if (addCountAndCheck(size)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setContentImage(shareArrImg.get(0));
                                    currentImgPosition++;
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // A failed probe keeps the original URL but still counts, so one unreachable
                    // server does not stop the first image from loading.
                    e.printStackTrace();
                    if (addCountAndCheck(size)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setContentImage(shareArrImg.get(0));
                                currentImgPosition++;
                            }
                        });
                    }
                } finally {
                    if (conn != null) {
                        // Runs on every path, including after an IOException.
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    //并发加锁
    private void addCount() {
        // The lock is reentrant, so addCountAndCheck can call this while already holding the same
        // class lock.
        synchronized (ShareCardPicActivity.class) {
            count++;
        }
    }

    /**
     * Incrementing and comparing under one lock means exactly one thread sees count equal to size:
     * with three images, finishing threads see 1, 2 and 3 in whatever order they end, and only the
     * one seeing 3 returns true.
     */
    private boolean addCountAndCheck(int size) {
        synchronized (ShareCardPicActivity.class) {
            addCount();
            return count == size;
        }
    }

    //截屏
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // Adds up the children's heights so the bitmap covers the whole scrolled content, not just
        // the visible part of the ScrollView.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Paints each child white so areas the layout leaves transparent come out white in the
            // capture; the views keep this background afterwards.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Needs a laid-out view, since createBitmap rejects a zero width or height; a click
        // handler runs after layout.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Draws the scroll view's content into the canvas over the full summed height.
        scrollView.draw(canvas);
        return bitmap;
    }

    //保存图片
    public void saveBitmap(Bitmap bm) {
        File file = new File(getExternalCacheDir().getPath() + "/ShareImg");
        // Same directory handling as the text card: a missing path or a plain file at it ends up
        // as a directory, and the later check retries a failed mkdirs.
        if (!file.isDirectory()) {
            file.delete();
            file.mkdirs();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        MessageShareUtils.getInstance(ShareCardPicActivity.this).saveBitmap(file.getPath(), picName, bm, false);
    }
}
