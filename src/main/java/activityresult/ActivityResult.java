/*
 * Mutable pair of the result code and the possibly-null Intent from onActivityResult;
 * ActivityResultFragment builds one per result and emits it to the subscriber of startForResult.
 */
package activityresult;

import android.content.Intent;

// 用于封装 startActivityForResult 返回的结果和响应代码
public class ActivityResult {

    public int resultCode;
    public Intent data;

    public ActivityResult(final int resultCode, final Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

}
