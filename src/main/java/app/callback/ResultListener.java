/*
 * Callback that receives one result as a nullable object plus a boolean flag, under strict null
 * checking.
 */
package app.callback;

import com.facebook.infer.annotation.Nullsafe;

import org.jetbrains.annotations.Nullable;

@Nullsafe(Nullsafe.Mode.STRICT)
public interface ResultListener
{
    void onResult(@Nullable Object obj, boolean flag);
}
