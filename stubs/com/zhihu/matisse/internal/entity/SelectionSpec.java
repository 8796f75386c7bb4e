// Stand-in for Matisse's SelectionSpec (com.zhihu.matisse, not served): the picker's options,
// shared by the picker screens. Obfuscated names the callers use: a()/b() getInstance,
// q the image engine, l whether a capture entry is offered.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.filter.SelectionInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofImage();
    public boolean showSingleMediaType;
    public boolean countable;
    public int maxSelectable = 1;
    public int orientation = -1;
    public float thumbnailScale = 0.5f;
    public List<Filter> filters = new ArrayList<>();
    /** Run with the picked items before they are handed back; null hands them back at once. */
    public SelectionInterceptor interceptor;
    public ImageEngine imageEngine = new PicassoEngine();
    public ImageEngine q = imageEngine;
    public boolean l;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec a() {
        return INSTANCE;
    }

    public static SelectionSpec b() {
        return INSTANCE;
    }

    /** Back to the defaults before a new pick. */
    public void reset() {
        mimeTypeSet = MimeType.ofImage();
        showSingleMediaType = false;
        countable = false;
        maxSelectable = 1;
        orientation = -1;
        thumbnailScale = 0.5f;
        filters = new ArrayList<>();
        interceptor = null;
        setImageEngine(new PicassoEngine());
        l = false;
    }

    public void setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        q = engine;
    }

    /** Whether the item's type is one the picker may show. */
    public boolean accepts(Item item) {
        for (MimeType type : mimeTypeSet) if (type.toString().equals(item.mimeType)) return true;
        return false;
    }
}
