/*
 * Shows a swipeable, zoomable gallery of image URLs, opened through createIntent with a start
 * position. Each page loads either the full image or a screen-sized version, depending on cache
 * state, Wi-Fi and GIF type. For sized images, a metadata request may reveal a larger original,
 * and a tappable hint then offers it with its file size. A load started from that hint reports
 * progress back into the same hint. Positions scrolled through are collected and returned as the
 * activity result. A long press offers to save the current image to external storage.
 */
package com.gh.gamecenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.gh.base.BaseActivity;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import app.tracking.BitmapUtils;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PermissionHelper;
import com.gh.common.view.EmptyDrawable;
import com.gh.common.view.Gh_RelativeLayout;
import com.gh.common.view.Gh_ViewPager;
import com.gh.common.view.ZoomSimpleDraweeView;
import com.gh.gamecenter.entity.ImageInfoEntity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public class ViewImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Image URLs, one per page; the pager position indexes straight into this list.
     */
    private ArrayList<String> urls;
    private ViewImageAdapter adapter;

    /**
     * Pages are found through it by their Integer tag, which instantiateItem sets to the page
     * position.
     */
    @BindView(R.id.viewimage_viewpager)
    Gh_ViewPager mViewPager;

    private ImagePipeline imagePipeline;

    /**
     * Width passed to ImageUtils.buildSizedUrl for reduced images, e.g. a 1080 px screen gives
     * 2160 on Wi-Fi and 1080 otherwise.
     */
    private int maxWidth;

    @BindView(R.id.viewimage_indicator_mask)
    View mIndicatorMask;
    @BindView(R.id.viewimage_indicator_tv)
    TextView mIndicatorTv;
    @BindView(R.id.viewimage_progressHint)
    TextView mProgressHint;

    /**
     * Metadata per URL, filled only by loadImageInfo and only when the original is wider than the
     * image shown; onPageScrolled reads it to decide whether to offer the original.
     */
    private Map<String, ImageInfoEntity> imageInfos;
    /**
     * Positions reached by scrolling, sent back in the activity result under "viewed_image".
     */
    private HashSet<Integer> viewedImages;
    /**
     * Saved and restored across recreation, but onCreate then sets it again from the current
     * configuration.
     */
    private boolean landscape;

    /**
     * Extra keys here must match the ones onCreate reads: "urls", "current" and "entrance".
     */
    public static Intent createIntent(Context context, ArrayList<String> urls, int pos, String entrance) {
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("current", pos);
        intent.putExtra("entrance", entrance);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewimage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both collections must exist before setAdapter below, because page creation and scroll
        // callbacks write into them.
        viewedImages = new HashSet<>();
        imageInfos = new HashMap<>();
        int currentItem = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            urls = extras.getStringArrayList("urls");
            currentItem = extras.getInt("current", 0);
        }
        // A saved position takes priority over the one in the intent, so rotating keeps the page
        // the user was on.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt("currentItem", 0);
            landscape = savedInstanceState.getBoolean("isOrientation");
        }

        // The counter mask is shown only when there is more than one image; with a single image
        // the counter text is set but stays hidden.
        if (urls.size() > 1) {
            mIndicatorMask.setVisibility(View.VISIBLE);
        }

        mIndicatorTv.setText(String.format("%d/%d", currentItem + 1, urls.size()));

        imagePipeline = Fresco.getImagePipeline();

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // On Wi-Fi, sized requests allow twice the screen width for sharper images.
        if (NetworkUtils.isWifiConnected(this)) {
            maxWidth = screenWidth * 2;
        } else {
            maxWidth = screenWidth;
        }

        adapter = new ViewImageAdapter();
        mViewPager.setAdapter(adapter);
        // Setting the current item after the adapter is attached lets the pager build the start
        // page directly.
        mViewPager.setCurrentItem(currentItem);
        mViewPager.addOnPageChangeListener(this);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
        }

        // The hint only becomes visible from onPageScrolled, so this click handler acts on the
        // page that is currently settled.
        mProgressHint.setOnClickListener(view -> loadOriginalImage(view));
    }

    /**
     * Reloads the current page's image at full size while the reduced version stays visible as the
     * low-resolution request.
     */
    private void loadOriginalImage(View view) {
        final int currentItem = mViewPager.getCurrentItem();
        // Finds the page by its Integer tag; if that page is not attached, nothing happens.
        View item = mViewPager.findViewWithTag(currentItem);
        if (item != null) {
            final TextView textView = mProgressHint;
            // 锁定宽度
            textView.setWidth(textView.getWidth());
            final ZoomSimpleDraweeView image = item.findViewById(R.id.viewimage_iv_show);
            GenericDraweeHierarchy hierarchy = image.getHierarchy();
            // The progress drawable's callback sends this page's position with each update,
            // letting updateProgress ignore loads from other pages.
            EmptyDrawable drawable = new EmptyDrawable(progress -> {
                updateProgress(currentItem, progress);
            });
            hierarchy.setProgressBarImage(drawable);
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequest.fromUri(urls.get(currentItem)));
            ImageRequest reSizeRequest = ImageRequest.fromUri(ImageUtils.buildSizedUrl(urls.get(currentItem), maxWidth));
            DraweeController controller = controllerBuilder.setLowResImageRequest(reSizeRequest).build();
            image.setController(controller);
        }
    }

    /**
     * Converts raw progress to a percent by dividing by 100, e.g. 4500 shows "45%"; from 10000 on
     * it shows the done text.
     */
    private void updateProgress(int position, int progress) {
        if (position != mViewPager.getCurrentItem()) return;
        final int value = progress / 100;
        if (value < 100) {
            mProgressHint.setText(value + "%");
        } else {
            mProgressHint.setText("已完成");
            // Hides after half a second, unless the user has moved to another page by then.
            mBaseHandler.postDelayed(() -> hideProgressHint(position), 500);
        }
    }

    private void hideProgressHint(int position) {
        if (position != mViewPager.getCurrentItem()) return;
        mProgressHint.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentItem", mViewPager.getCurrentItem());
        outState.putBoolean("isOrientation", landscape);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewPager.onDestory();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A non-zero offset means the pager is moving, so the hint is hidden; it is reconsidered
        // once a page settles at offset zero.
        if (positionOffset != 0) {
            mProgressHint.setVisibility(View.GONE);
        } else {
            String url = urls.get(position);
            ImageInfoEntity entity = imageInfos.get(url);
            // The original is offered only when metadata with a file size exists and the full
            // image is in neither the memory nor the disk cache.
            if (entity != null && entity.getFileSize() != null
                    && !imagePipeline.isInBitmapMemoryCache(ImageRequest.fromUri(url))
                    && !imagePipeline.isInDiskCacheSync(ImageRequest.fromUri(url))) {
                // Treats the size value as bytes and shows megabytes to one decimal, e.g. 3145728
                // gives "3.0M".
                String sizeStr = String.format(Locale.CHINA, "%.1fM", Integer.valueOf(entity.
                        getFileSize().getValue()).intValue() / 1024f / 1024f);
                mProgressHint.setVisibility(View.VISIBLE);
                mProgressHint.setText("查看原图(" + sizeStr + ")");
                ViewGroup.LayoutParams params = mProgressHint.getLayoutParams();
                // Clears any width fixed earlier by loadOriginalImage so the new label can size
                // itself.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mProgressHint.setLayoutParams(params);
            }
        }
        //当滑动时为已浏览
        viewedImages.add(position);
        // Updates the result on every scroll, so whatever point the activity finishes from returns
        // the full set so far.
        setResult(Activity.RESULT_OK, new Intent().putExtra("viewed_image", viewedImages));
    }

    @Override
    public void onPageSelected(int position) {
        // Resets the zoom of every tagged page, so pages scrolled back to appear unzoomed.
        for (int j = 0; j < mViewPager.getChildCount(); j++) {
            if (mViewPager.getChildAt(j).getTag() != null) {
                Gh_RelativeLayout rl = (Gh_RelativeLayout) mViewPager.getChildAt(j);
                if (rl == null) {
                    return;
                }
                ZoomSimpleDraweeView img = rl.findViewById(R.id.viewimage_iv_show);
                img.reset();
            }
        }

        // The counter is 1-based, e.g. position 2 of 5 shows "3/5".
        mIndicatorTv.setText(String.format("%d/%d", position + 1, urls.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds one page per URL and owns the long-press save flow; it reads the outer activity's
     * URLs, pipeline and maxWidth.
     */
    private class ViewImageAdapter extends PagerAdapter implements Gh_RelativeLayout.OnSingleTapListener {

        @Override
        public int getCount() {
            if (urls == null) {
                return 0;
            } else {
                return urls.size();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final String url = urls.get(position);

            Gh_RelativeLayout relativeLayout = (Gh_RelativeLayout) View.inflate(container.getContext(),
                    R.layout.viewimage_normal_item, null);
            ZoomSimpleDraweeView image = relativeLayout.findViewById(R.id.viewimage_iv_show);

            // The full image is loaded when it is already cached in memory or on disk, on Wi-Fi,
            // or for a GIF; otherwise a sized image is loaded and its decoded size triggers a
            // metadata lookup.
            if (imagePipeline.isInBitmapMemoryCache(ImageRequest.fromUri(url)) || imagePipeline.isInDiskCacheSync(ImageRequest.fromUri(url))
                    || NetworkUtils.isWifiConnected(ViewImageActivity.this) || url.contains(".gif")) {
                loadImage(url, image);
            } else {
                ImageUtils.loadImageWithListener(image, url, maxWidth, info -> applyImageInfo(url, position, info));
            }

            image.setOnSingleClickListener(() -> {
                finish();
            });
            image.setOnLongClickListener(this::showSaveDialog);

            // The tag is the page position, which loadOriginalImage and onPageSelected rely on.
            relativeLayout.setTag(position);
            container.addView(relativeLayout);
            return relativeLayout;
        }

        /**
         * Requests metadata only for a URL with no entry yet, passing the decoded width so
         * loadImageInfo can compare it with the original's width.
         */
        private void applyImageInfo(String url, int position, ImageInfo imageInfo) {
            if (imageInfo != null && imageInfos.get(url) == null) {
                loadImageInfo(position, imageInfo.getWidth());
            }
        }

        private void showSaveDialog() {
            Dialog dialog = new Dialog(ViewImageActivity.this);
            LinearLayout linearLayout = new LinearLayout(ViewImageActivity.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(Color.WHITE);
            TextView saveTv = new TextView(ViewImageActivity.this);
            saveTv.setPadding(DisplayUtils.dip2px(ViewImageActivity.this, 20), DisplayUtils.dip2px(ViewImageActivity.this, 12), 0,
                    DisplayUtils.dip2px(ViewImageActivity.this, 12));
            saveTv.setText(R.string.save_pic);
            saveTv.setTextSize(17);
            saveTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.title));
            saveTv.setBackgroundResource(R.drawable.textview_white_style);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // The dialog row is 90% of the screen width, e.g. 972 px on a 1080 px screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth * 9 / 10,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            saveTv.setLayoutParams(params);
            linearLayout.addView(saveTv);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(linearLayout);
            // Showing a dialog on a finishing activity would fail, so it is shown only while the
            // activity is still active.
            if (!ViewImageActivity.this.isFinishing()) {
                dialog.show();
            }
            saveTv.setOnClickListener(view -> onSaveClick(dialog, view));
        }

        private void onSaveClick(Dialog dialog, View view) {
            // The save runs from the permission callback, and the dialog is cancelled either way.
            PermissionHelper.checkStoragePermission(ViewImageActivity.this, () -> savePicture(dialog));
            dialog.cancel();
        }

        private void savePicture(Dialog dialog) {
            downloadImage();
            dialog.cancel();
        }

        /**
         * Saves the current page's image, choosing the original URL unless only the sized version
         * is in the memory cache.
         */
        private void downloadImage() {
            String orgUrl = urls.get(mViewPager.getCurrentItem());
            String reSize = urls.get(mViewPager.getCurrentItem());
            reSize = ImageUtils.buildSizedUrl(reSize, maxWidth);
            String url = orgUrl;
            if (!imagePipeline.isInBitmapMemoryCache(ImageRequest.fromUri(orgUrl))
                    && imagePipeline.isInBitmapMemoryCache(ImageRequest.fromUri(reSize))) {
                url = reSize;
            }

            // 有原图用原图，没有原图用下载下来的缩放图
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            final String finalUrl = url;
            // The callback runs on the thread that delivers the result, and saveBitmap runs inside
            // it, while Fresco still keeps the bitmap valid.
            imagePipeline.fetchDecodedImage(imageRequest, ViewImageActivity.this).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    if (bitmap != null) {
                        saveBitmap(bitmap, finalUrl);
                    } else {
                        // Without a bitmap, it falls back to the encoded bytes in the main disk
                        // cache under the same URL's cache key and writes them to the file
                        // unchanged.
                        ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(finalUrl));
                        CacheKey cacheKey = imagePipeline
                                .getCacheKeyFactory().getEncodedCacheKey(imageRequest, null);
                        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
                        try {
                            // The name keeps its leading slash, so the file is created inside the
                            // folder under the URL's last path segment.
                            String fileName = finalUrl.substring(finalUrl.lastIndexOf("/"));
                            String path = Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/Pictures/ghzhushou/";
                            File dirFile = new File(path);
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            File file = new File(path, fileName);
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                // If the cache holds no entry, this line throws and the outer
                                // catch logs the failure instead of showing the saved message.
                                stream.write(resource.read());
                            } finally {
                                stream.close();
                            }
                            Utils.toast(ViewImageActivity.this, "图片已保存到/Pictures/ghzhushou/");
                            BitmapUtils.scanMediaFile(ViewImageActivity.this, file);
                        } catch (Exception e) {
                            Utils.log("图片保存失败：" + e.toString());
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, CallerThreadExecutor.getInstance());
        }

        /**
         * Writes the bitmap as PNG to the shared pictures folder, replacing any file with that
         * name, then asks the media scanner to index it.
         */
        private void saveBitmap(Bitmap bitmap, String url) {
            String fileName = url.substring(url.lastIndexOf("/"));
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Pictures/ghzhushou/";
            try {
                File dirFile = new File(path);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File myCaptureFile = new File(path, fileName);
                if (myCaptureFile.exists()) {
                    myCaptureFile.delete();
                }
                FileOutputStream stream = new FileOutputStream(myCaptureFile);
                // PNG is lossless, so the quality argument of 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.flush();
                stream.close();
                Utils.log("图片保存成功");
                Utils.toast(ViewImageActivity.this, "图片已保存到/Pictures/ghzhushou/");
                BitmapUtils.scanMediaFile(ViewImageActivity.this, myCaptureFile);
            } catch (IOException e) {
                Utils.log("图片保存失败：" + e.toString());
                e.printStackTrace();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key object, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onSingleTap() {
            finish();
        }
    }

    /**
     * Asks the image's own URL for metadata and stores it only if the original's reported width is
     * greater than imageWidth.
     */
    private void loadImageInfo(int position, int imageWidth) {
        final String url = urls.get(position);
        // Network work runs on the IO scheduler and the response is handled on the main thread,
        // where views and imageInfos are used.
        RetrofitManager.getInstance(this).getApi().getImageInfo(url + "?x-oss-process=image/info")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ImageInfoEntity>() {
                    @Override
                    public void onResponse(ImageInfoEntity response) {
                        if (response != null && response.getImageWidth() != null
                                && Integer.valueOf(response.getImageWidth().
                                getValue()).intValue() > imageWidth) {
                            imageInfos.put(url, response);
                            // If this page is already showing, the hint is refreshed at once by
                            // running the settled-page branch of onPageScrolled.
                            if (position == mViewPager.getCurrentItem()) {
                                onPageScrolled(position, 0, 0);
                            }
                        }
                    }
                });
    }

    private void loadImage(String url, ZoomSimpleDraweeView image) {
        // GIF URLs get a controller with auto-play so animations start; other images use the plain
        // URI setter.
        if (url.contains(".gif")) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(url)
                    .setAutoPlayAnimations(true)
                    .build();
            image.setController(controller);
        } else {
            image.setImageURI(url);
        }
    }
}
