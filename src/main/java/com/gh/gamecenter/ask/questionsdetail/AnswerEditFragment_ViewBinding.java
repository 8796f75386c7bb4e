/*
 * Fills AnswerEditFragment's four view fields from its inflated layout and sends clicks on the
 * image icon to its onClick, using ButterKnife's helpers; unbind clears all of it.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;

public class AnswerEditFragment_ViewBinding implements Unbinder {
    private AnswerEditFragment target;

    private View clickView;

    @UiThread
    public AnswerEditFragment_ViewBinding(final AnswerEditFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from the layout, naming the field in the
        // message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.answer_edit_title, "field 'mTitle'", TextView.class);
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.answer_edit_content, "field 'mEditContent'", RichEditor.class);
        View view;
        view = Utils.findRequiredView(source, R.id.answer_edit_img_icon, "field 'mImgIcon' and method 'onClick'");
        target.mImgIcon = Utils.castView(view, R.id.answer_edit_img_icon, "field 'mImgIcon'", ImageView.class);
        clickView = view;
        // The debouncing listener drops rapid repeat clicks before calling onClick, which opens
        // the gallery picker.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mEditPlaceholder = Utils.findRequiredView(source, R.id.answer_placeholder, "field 'mEditPlaceholder'");
    }

    @Override
    public void unbind() {
        AnswerEditFragment target = this.target;
        // Clearing target first makes a second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEditContent = null;
        target.mImgIcon = null;
        target.mEditPlaceholder = null;

        // Detaching the listener drops the last reference from the view back to the fragment.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
