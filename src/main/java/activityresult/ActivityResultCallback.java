package activityresult;

import android.content.Intent;

import annotations3.m_2;

// 利用委托回调回调 `Activity Result`
public interface ActivityResultCallback {

    /**
     * Called at most once per request code, with the raw result code and possibly null data.
     */
    void onResult(int resultCode, @m_2 Intent data);

}
