/*
 * Callback that receives the result code and possibly-null Intent of a startWithCallback launch.
 */
package activityresult;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

// 利用委托回调回调 `Activity Result`
public interface ActivityResultCallback {

    void onResult(int resultCode, @Nullable Intent data);

}
