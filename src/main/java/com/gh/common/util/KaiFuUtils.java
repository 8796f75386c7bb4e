/*
 * Puts a label on a TextView and colours its background by that label: "不删档内测" and "删档内测" get the
 * content colour, while "公测" and any other label get tag_yellow.
 */
package com.gh.common.util;

import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class KaiFuUtils {
    public static void setKaiFuLabel(TextView tv, String label) {
        tv.setText(label);
        // label must not be null, because a String switch on null throws NullPointerException
        // after setText has already run.
        switch (label) {
            case "不删档内测":
                tv.setBackgroundColor(ContextCompat.getColor(tv.getContext(), R.color.content));
                break;
            case "删档内测":
                tv.setBackgroundColor(ContextCompat.getColor(tv.getContext(), R.color.content));
                break;
            case "公测":
                tv.setBackgroundColor(ContextCompat.getColor(tv.getContext(), R.color.tag_yellow));
                break;
            default:
                tv.setBackgroundColor(ContextCompat.getColor(tv.getContext(), R.color.tag_yellow));
                break;
        }
    }
}
