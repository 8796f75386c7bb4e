package com.gh.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.gh.common.util.MtaHelper;

/**
 * A dialog that logs how it is closed without a button: "点击返回" for the back key, "点击空白"
 * for a tap outside, under the event and key it was built with.
 */
public class TrackableDialog extends Dialog {

    private final String mEvent;
    private final String mKey;
    private boolean mBackPressed;

    public TrackableDialog(Context context, int themeResId, String event, String key) {
        super(context, themeResId);
        mEvent = event;
        mKey = key;
    }

    /**
     * The form that names the dialog, its type, the entrance it was opened from and the block it
     * belongs to; closing it logs under its name and type.
     */
    public TrackableDialog(Context context, int themeResId, String dialogName, String dialogType,
                           String entrance, String blockId, String blockName, boolean trackable) {
        this(context, themeResId, dialogName, dialogType);
    }

    @Override
    public void onBackPressed() {
        mBackPressed = true;
        super.onBackPressed();
    }

    @Override
    public void cancel() {
        MtaHelper.onEvent(mEvent, mKey, mBackPressed ? "点击返回" : "点击空白");
        mBackPressed = false;
        super.cancel();
    }
}
