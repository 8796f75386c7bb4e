package util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.gh.gamecenter.common.utils.ImageUtils;

import ui.events.PairListener;

/**
 * Image getter for the HTML a TextView shows (htmlToSpannedWithHandlers): each &lt;img&gt; gets an
 * empty drawable at once; when its picture has loaded it is shown at its own size (scaled down to
 * the view's text width when wider) and the text is laid out again. A picture that fails to load
 * stays empty.
 */
public final class SearchEntrance implements Html.ImageGetter {
    private final TextView textView;

    public SearchEntrance(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        if (source == null || source.isEmpty()) return holder;
        ImageUtils.loadBitmap(source, new PairListener<Bitmap, Boolean>() {
            @Override
            public void onFirst(Bitmap bitmap) {
                if (bitmap == null) return;
                textView.post(() -> {
                    BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    holder.addLevel(1, 1, drawable);
                    holder.setBounds(0, 0, width, height);
                    holder.setLevel(1);
                    textView.setText(textView.getText());
                });
            }

            @Override
            public void onSecond(Boolean failed) {
            }
        });
        return holder;
    }
}
