/*
 * Lays out a list of image URLs as rows of Fresco SimpleDraweeViews inside a parent layout and
 * opens ImageViewerActivity when one is tapped. populateImageGrid picks each row's shape from how
 * many images remain, createImageView sizes and loads each view, and every click path ends in an
 * intent built from the full URL list, the tapped index and the shared list of created views. That
 * view list is filled while rows are built and read only when a tap happens, by which time it
 * holds every view in URL order.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.common.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import app.utils.DensityUtils;

public class ImageGridBuilder {

    /**
     * Leftover images go first: a remainder of 1 gives a full-width single, 2 gives a pair row,
     * then full triples follow. Example with 7 URLs: 3 rows, 7%3=1 gives single 0, then 6 and 3
     * give triples 1-3 and 4-6; with 5 URLs, a pair 0-1 then a triple 2-4. The row count ceil(n/3)
     * always covers every image, and an empty list adds nothing.
     */
    public static void populateImageGrid(Context context, LinearLayout parentLayout, List<String> imageUrls, String screenName, int availableWidth) {
        // Shared by every listener created below; they hold the live list, so views added after a
        // listener is made are in it by the time it is tapped.
        ArrayList<ImageView> viewList = new ArrayList<>();
        // Index of the next URL, which is also the index the viewer opens at for the view made
        // from it.
        int counter = 0;
        int totalImages = imageUrls.size();
        int numRows = (int) Math.ceil(imageUrls.size() / 3.0F);
        for (int row = 0; row < numRows; row++) {
            int strategy = totalImages % 3;
            if (strategy == 1) {
                SimpleDraweeView image = createImageView(context, imageUrls, counter, availableWidth, 1);
                viewList.add(image);
                // Copied because the lambda needs an effectively final value while counter keeps
                // changing.
                int boundIndex = counter;
                image.setOnClickListener(v -> startImageViewerOnClick(context, imageUrls, boundIndex, viewList, screenName, v));
                parentLayout.addView(image);
                totalImages--;
                counter++;
            } else if (strategy == 2) {
                LinearLayout container = new LinearLayout(context);
                container.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < 2; c++) {
                    SimpleDraweeView image = createImageView(context, imageUrls, counter, availableWidth, 2);
                    viewList.add(image);
                    // The listener stores counter's current value, so each image keeps its own
                    // index.
                    image.setOnClickListener(new ImageTapListener(context, imageUrls, counter, viewList, screenName));
                    container.addView(image);
                    counter++;
                }
                parentLayout.addView(container);
                totalImages -= 2;
            } else if (strategy == 0) {
                LinearLayout container = new LinearLayout(context);
                container.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < 3; c++) {
                    ImageView image = createImageView(context, imageUrls, counter, availableWidth, 0);
                    viewList.add(image);
                    image.setOnClickListener(new ImageGridTapListener(context, imageUrls, counter, viewList, screenName));
                    container.addView(image);
                    counter++;
                }
                parentLayout.addView(container);
                totalImages -= 3;
            }
        }
    }

    /**
     * Type picks the size: 0 a third of totalWidth, 1 the full width at half its height, any other
     * value half the width. For 0 and others the view gets zero width with weight 1, so the row
     * splits space evenly, and a height of that share minus 4dp. Example with totalWidth 900 and
     * 4dp = 12px: type 0 is 288 high, type 1 is 900 by 450, type 2 is 438 high. The decode size
     * given to ImageUtils matches these values.
     */
    public static SimpleDraweeView createImageView(Context context, List<String> imageUrls, int position,
                                                   int totalWidth, int type) {
        SimpleDraweeView imageView;
        LinearLayout.LayoutParams params;

        if (type == 0) {
            imageView = new SimpleDraweeView(context);
            int gridWidth = totalWidth / 3;
            params = new LinearLayout.LayoutParams(0, gridWidth - DensityUtils.dpToPx(context, 4.0F));
            // 2dp on each side and 4dp below; the 4dp taken off the height equals the two side
            // margins.
            params.setMargins(DensityUtils.dpToPx(context, 2.0F), 0, DensityUtils.dpToPx(context, 2.0F), DensityUtils.dpToPx(context, 4.0F));
            params.weight = 1.0F;
            imageView.setLayoutParams(params);
            int targetWidth = gridWidth - DensityUtils.dpToPx(context, 4.0F);
            ImageUtils.loadImage(imageView, imageUrls.get(position), targetWidth, params.height);
        } else if (type == 1) {
            imageView = new SimpleDraweeView(context);
            params = new LinearLayout.LayoutParams(totalWidth, totalWidth / 2);
            params.setMargins(DensityUtils.dpToPx(context, 2.0F), 0, DensityUtils.dpToPx(context, 2.0F), DensityUtils.dpToPx(context, 4.0F));
            imageView.setLayoutParams(params);
            int targetWidth = params.width;
            ImageUtils.loadImage(imageView, imageUrls.get(position), targetWidth, params.height);
        } else {
            imageView = new SimpleDraweeView(context);
            int gridWidth = totalWidth / 2;
            params = new LinearLayout.LayoutParams(0, gridWidth - DensityUtils.dpToPx(context, 4.0F));
            params.setMargins(DensityUtils.dpToPx(context, 2.0F), 0, DensityUtils.dpToPx(context, 2.0F), DensityUtils.dpToPx(context, 4.0F));
            params.weight = 1.0F;
            imageView.setLayoutParams(params);
            int targetWidth = gridWidth - DensityUtils.dpToPx(context, 4.0F);
            ImageUtils.loadImage(imageView, imageUrls.get(position), targetWidth, params.height);
        }

        return imageView;
    }

    public static void startImageViewer(Context context, List<String> imageUrls, int position,
                                        ArrayList<ImageView> viewList, String screenName, View view) {
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException when an image is tapped.
        Intent intent = ImageViewerActivity.createIntentFromViews(context, (ArrayList<String>) imageUrls, position, viewList, screenName);
        context.startActivity(intent);
    }

    public static void startImageViewerOnClick(Context context, List<String> imageUrls, int position,
                                               ArrayList<ImageView> viewList, String screenName, View view) {
        Intent intent = ImageViewerActivity.createIntentFromViews(context, (ArrayList<String>) imageUrls, position, viewList, screenName);
        context.startActivity(intent);
    }

    public static void startImageViewerForView(Context context, List<String> imageUrls, int position,
                                               ArrayList<ImageView> viewList, String screenName, View view) {
        Intent intent = ImageViewerActivity.createIntentFromViews(context, (ArrayList<String>) imageUrls, position, viewList, screenName);
        context.startActivity(intent);
    }

    /**
     * This and onImageTap only forward; every route builds the same intent.
     */
    public static void openImageViewer(Context context, List<String> imageUrls, int position,
                                       ArrayList<ImageView> viewList, String screenName, View view) {
        startImageViewer(context, imageUrls, position, viewList, screenName, view);
    }

    public static void onImageTap(Context context, List<String> imageUrls, int position,
                                  ArrayList<ImageView> viewList, String screenName, View view) {
        startImageViewerForView(context, imageUrls, position, viewList, screenName, view);
    }

    /**
     * Click listener of an image in a two-image row: opens the image viewer on the row's images at
     * this image's index.
     */
    static class ImageTapListener implements View.OnClickListener {
        private final Context context;
        private final List<String> imageUrls;
        /**
         * Index into both imageUrls and viewList, fixed when the listener is built.
         */
        private final int position;
        private final ArrayList<ImageView> viewList;
        private final String screenName;

        ImageTapListener(Context context, List<String> imageUrls, int position, ArrayList<ImageView> viewList, String screenName) {
            this.context = context;
            this.imageUrls = imageUrls;
            this.position = position;
            this.viewList = viewList;
            this.screenName = screenName;
        }

        @Override
        public void onClick(View v) {
            // The viewer gets the full URL list and every view built, not only this row's,
            // starting at this image.
            startImageViewer(context, imageUrls, position, viewList, screenName, v);
        }
    }

    /**
     * Click listener of an image in a three-image grid row: the same viewer, at this image's index.
     */
    static final class ImageGridTapListener extends ImageTapListener {
        /**
         * Adds no behaviour; taps act exactly as in ImageTapListener.
         */
        ImageGridTapListener(Context context, List<String> imageUrls, int position, ArrayList<ImageView> viewList, String screenName) {
            super(context, imageUrls, position, viewList, screenName);
        }
    }
}
