/*
 * Lays out a list of image URLs inside a vertical parent as rows of one, two or three pictures,
 * and makes each picture open a full-screen viewer. addContentPic picks the row shapes from the
 * count and walks the list once with a shared index. getImageView builds each sized view, starts
 * its load through ImageUtils, and wires a click that passes the whole list and the picture's
 * position to ImageViewerActivity.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.ImageViewerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注内容图片工具类
 */
public class ConcernContentUtils {

    /**
     * 按图片个数排列图片，显示顺序由上到下，由左到右。<br>
     * 图片个数为3n+1时先显示一行一个，3n+2时先显示一行两个，其余每行三个。
     *
     * @param itemWidth    图片区域宽度
     * @param root         父布局
     * @param picUrlList   图片资源
     * @param viewImageCtx 查看图片上下文
     */
    public static void addContentPic(int itemWidth, LinearLayout root, List<String> picUrlList, Context viewImageCtx) {
        // 获取图片个数
        final int picTotalNumber = picUrlList.size();
        // 总行数
        final int rowsTwoPic = (int) Math.ceil(picTotalNumber / 3F);
        // 判断原理：3n,3n+1,3n+2 公式：picTotalNumber % 3 = 0 | 1 | 2
        int lineCount = picTotalNumber;
        // 图片资源数组索引
        int index = 0;
        // 行数
        for (int h = 0; h < rowsTwoPic; h++) {
            // 余0：一行三个，余1：一行一个，余2：一行两个
            switch (lineCount % 3) {
                // Once lineCount is a multiple of three it stays one, so after at most one smaller
                // first row every later row holds three pictures. Example with 5 URLs: rows =
                // ceil(5 / 3) = 2. Then 5 % 3 = 2 gives a pair (index 0-1, lineCount 3), and 3 % 3
                // = 0 gives a triple (index 2-4). An empty list gives 0 rows and adds nothing.
                case 0:
                    LinearLayout ll = new LinearLayout(viewImageCtx);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    // 每行三个imageView
                    for (int i = 0; i < 3; i++) {
                        ll.addView(getImageView(picUrlList, index, itemWidth, 0, viewImageCtx));
                        index++;
                    }
                    // add linearlayout
                    root.addView(ll);
                    lineCount -= 3;
                    break;
                // A remainder of 1 places a single wide picture straight into root, with no row
                // container. With 4 URLs it takes index 0 and leaves 3 for one triple.
                case 1:
                    root.addView(getImageView(picUrlList, index, itemWidth, 1, viewImageCtx));
                    lineCount--;
                    index++;
                    break;
                case 2:
                    LinearLayout ll_1 = new LinearLayout(viewImageCtx);
                    ll_1.setOrientation(LinearLayout.HORIZONTAL);
                    // 每行两个imageView
                    for (int i = 0; i < 2; i++) {
                        ll_1.addView(getImageView(picUrlList, index, itemWidth, 2, viewImageCtx));
                        index++;
                    }
                    // add linearlayout
                    root.addView(ll_1);
                    lineCount -= 2;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据类型作出对应的图片样式，点击后查看大图
     *
     * @param currentView      图片资源
     * @param finalCurrentItem 当前图片索引
     * @param totalWidth       图片区域宽度
     * @param rowNumber        类型：0一行三个，1一行一个，其他一行两个
     * @param context          应用的上下文
     */
    private static SimpleDraweeView getImageView(final List<String> currentView, int finalCurrentItem, int totalWidth,
                                                 int rowNumber, final Context context) {
        // Every view shares the same 2dp side margins and 4dp bottom margin; only width and height
        // differ by row shape.
        final SimpleDraweeView imageView;
        if (rowNumber == 0) {
            // 3个imageView具体布局
            imageView = new SimpleDraweeView(context);
            // Width 0 with weight 1 splits the row equally among its three views. The height is a
            // third of the area width minus 4dp.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(0, totalWidth / 3
                    - DisplayUtils.dip2px(context, 4));
            // pixel上下左右
            lparams.setMargins(DisplayUtils.dip2px(context, 2), 0, DisplayUtils.dip2px(context, 2),
                    DisplayUtils.dip2px(context, 4));
            lparams.weight = 1f;
            imageView.setLayoutParams(lparams);
            // 显示图片
            ImageUtils.loadImageWithScale(context.getResources(), imageView, 0, ScalingUtils.ScaleType.CENTER_CROP, currentView.get
                    (finalCurrentItem));
        } else if (rowNumber == 1) {
            // 1个imageView具体布局
            imageView = new SimpleDraweeView(context);
            // A lone picture gets explicit pixel sizes: the full area width, and half of it as
            // height. With a width of 1080 it is 1080 by 540.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(totalWidth, totalWidth / 2);
            // pixel上下左右
            lparams.setMargins(DisplayUtils.dip2px(context, 2), 0, DisplayUtils.dip2px(context, 2), DisplayUtils
                    .dip2px(context, 4));
            imageView.setLayoutParams(lparams);
            // 显示图片
            ImageUtils.loadImageWithScale(context.getResources(), imageView, 0, ScalingUtils.ScaleType.CENTER_CROP, currentView
                    .get(finalCurrentItem));
        } else {
            // 2个imageView具体布局
            imageView = new SimpleDraweeView(context);
            // Two views share the row by weight, and each is half the area width high, minus 4dp.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(0, totalWidth / 2
                    - DisplayUtils.dip2px(context, 4));
            // pixel上下左右
            lparams.setMargins(DisplayUtils.dip2px(context, 2), 0, DisplayUtils.dip2px(context, 2), DisplayUtils
                    .dip2px(context, 4));
            lparams.weight = 1f;
            imageView.setLayoutParams(lparams);
            // 显示图片
            ImageUtils.loadImageWithScale(context.getResources(), imageView, 0, ScalingUtils.ScaleType.CENTER_CROP, currentView
                    .get(finalCurrentItem));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent checkIntent = new Intent(context, ImageViewerActivity.class);
                // The list must actually be an ArrayList, or this cast throws when the picture is
                // clicked. The viewer gets all URLs, plus this picture's index as current.
                checkIntent.putExtra("urls", (ArrayList<String>) currentView);
                checkIntent.putExtra("current", finalCurrentItem);
                checkIntent.putExtra("ScaleType", "FIT_CENTER");
                context.startActivity(checkIntent);
            }
        });
        return imageView;
    }

}
