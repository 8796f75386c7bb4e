/*
 * Turns an EditText into an editor that embeds pictures: each picture is stored in the text as an
 * `<img src="..." />` tag string, covered by an ImageSpan that draws a bitmap in its place.
 * insertPicToEt decodes a reduced bitmap through compressPicture, records the path in mImgArr and
 * puts the span at the cursor or at the end. mEditorWidth is shared by both methods as the target
 * pixel width for scaling and for deciding on a trailing line break.
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class EditorView extends AppCompatEditText {

    /**
     * Target width in pixels; compressPicture scales images toward it and insertPicToEt compares
     * bitmap widths against it.
     */
    int mEditorWidth;

    /**
     * Paths of inserted images in insertion order, duplicates kept; getImgArr hands out this same
     * list.
     */
    List<String> mImgArr = new ArrayList<>();

    public EditorView(Context context) {
        super(context);
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 向EditText插入图片
     */
    private void insertPicToEt(String path) {
        Bitmap bitmap = compressPicture(path);
        if (bitmap == null) {
            return;
        }
        // The path is recorded only after a successful decode, so the list matches the images
        // actually shown.
        mImgArr.add(path);
        ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
        int selectionStart = this.getSelectionStart();
        String imgText = "<img src=\"" + path + "\" />";
        SpannableString spannableString = new SpannableString(imgText);
        // The span covers the whole tag, so the tag text is drawn as the image while getText still
        // yields the tag string.
        spannableString.setSpan(imageSpan, 0, imgText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = this.getEditableText();

        // A cursor of -1 or one at the very end falls through to append.
        if (selectionStart >= 0 && selectionStart < editable.length()) {
            editable.insert(selectionStart, spannableString);
        } else {
            editable.append(spannableString);
        }
        // Images at least as wide as the editor get a newline after the tag so following text
        // starts on its own line.
        if (bitmap.getWidth() >= mEditorWidth) {
            editable.insert(selectionStart + spannableString.length(), "\n");
        }
    }

    /**
     * 压缩图片
     */
    public Bitmap compressPicture(String path) {
        // First pass reads only the bounds into options (the returned bitmap is null); the second
        // pass decodes with a sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        float srcWidth = options.outWidth;
        float srcHeight = options.outHeight;

        float actualWidth = mEditorWidth;
        // Height the image would have at editor width with its aspect ratio kept.
        float actualHeight = actualWidth / (srcWidth / srcHeight);
        float inSampleSize = 1;
        if (srcWidth > srcHeight && srcWidth > actualWidth / 2) {
            //horizontal scale
            inSampleSize = srcWidth / actualWidth;
        } else if (srcWidth < srcHeight && srcHeight > actualHeight / 2) {
            //vertical scale
            inSampleSize = srcHeight / actualHeight;
        } //else: no scale

        // Keeps a non-positive ratio away from the decoder; a ratio such as 0.74 casts to 0, which
        // the decoder treats as no sampling.
        inSampleSize = inSampleSize <= 0 ? 1 : inSampleSize;
        options.inSampleSize = (int) inSampleSize;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The float ratio sets the final size, e.g. 4000x3000 at width 1080 gives ratio 3.70,
        // decoder sample 3, then scaling to 1080x810; an 800x600 image gives ratio 0.74 and is
        // scaled up to 1080x810.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (srcWidth / inSampleSize), (int) (srcHeight / inSampleSize), true);

        return bitmap;
    }

    public List<String> getImgArr() {
        return mImgArr;
    }

}
