/*
 * Makes the report's trailing "tap to copy" line clickable. A click copies the whole report to the
 * clipboard with that line removed. The line is drawn in the theme font color without an
 * underline. The span reads the activity's resultBuilder and linkText when clicked, not when
 * built, so it copies whatever the report holds at that moment.
 */
package com.gh.gamecenter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import helper.ClipboardHelper;

public final class CopyResultSpan extends ClickableSpan {

    public final NetworkDiagnosisActivity activity;

    public CopyResultSpan(NetworkDiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        String result = activity.resultBuilder.toString();
        String copyText = result.replace(activity.linkText, "");
        ClipboardHelper.copyText(copyText, activity.getApplicationContext());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        int appThemeColor = activity.getResources().getColor(R.color.theme_font);
        ds.setColor(appThemeColor);
        ds.setUnderlineText(false);
    }
}
