package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * IntentFactory - 提供 Intent 创建能力的接口。
 */
public interface IntentFactory {

    /**
     * 创建 Intent
     *
     * @param context 上下文
     * @param path    路径，默认为空字符串
     * @param extras  附加参数
     * @return Intent 对象，可能为 null
     */
    @org.jetbrains.annotations.Nullable
    Intent createIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable String path, @org.jetbrains.annotations.NotNull Parcelable extras);

    /**
     * Bit 2 of mask stands for path, the second parameter.
     */
    final class DefaultArgs {
        public static Intent createIntent(IntentFactory factory, Context context, String path, Parcelable extras, int mask, Object marker) {
            // A non-null marker is always rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntent");
            }
            // With bit 2 set, path becomes "", e.g. mask 2 gives "".
            return factory.createIntent(context, (mask & 2) != 0 ? "" : path, extras);
        }
    }
}
