// Stand-in for Matisse's PicassoEngine (com.zhihu.matisse, not served): thumbnails through the
// served Picasso 2.5.2.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestCreator request = Picasso.with(context).load(uri);
        if (placeholder != null) request = request.placeholder(placeholder);
        // Matisse's PicassoEngine always sets the placeholder and resize, while this stub skips a
        // null placeholder and a size of zero or less.
        if (resize > 0) request = request.resize(resize, resize).centerCrop();
        request.into(imageView);
    }
}
