// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, not served): sets the picker's
// options and starts it. Obfuscated names the callers use: a(boolean) countable, b(boolean)
// show a single media type (p(boolean) too), a(int) max selectable (j(int) too), b(int) screen orientation, c(int) forResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.filter.SelectionInterceptor;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec = SelectionSpec.getInstance();
    /** Set by q(boolean). */
    boolean forkOption;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        spec.reset();
        spec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator a(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator b(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return a(countable);
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return b(showSingleMediaType);
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        return a(maxSelectable);
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return b(orientation);
    }

    public void forResult(int requestCode) {
        c(requestCode);
    }

    public SelectionCreator p(boolean showSingleMediaType) {
        return b(showSingleMediaType);
    }

    public SelectionCreator j(int maxSelectable) {
        return a(maxSelectable);
    }

    /** The picker fork's q(boolean) option (no file shows what it turns on): the flag is kept. */
    public SelectionCreator q(boolean flag) {
        forkOption = flag;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter != null) spec.filters.add(filter);
        return this;
    }

    /** The interceptor run with the picked items before the picker hands them back. */
    public SelectionCreator interceptor(SelectionInterceptor interceptor) {
        spec.interceptor = interceptor;
        return this;
    }

    public SelectionCreator a(int maxSelectable) {
        spec.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    public SelectionCreator b(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        spec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        spec.setImageEngine(engine);
        return this;
    }

    /** Opens the picker; the pick comes back to onActivityResult with the request code. */
    public void c(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = matisse.getFragment();
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
