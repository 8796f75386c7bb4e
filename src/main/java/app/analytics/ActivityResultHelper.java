/*
 * Carries an edited Parcelable back from a launched activity to the list item it came from.
 * startForResult or startFragmentForResult stores the item position and request code in the
 * outgoing Intent. The launched activity calls finishWithResult, which echoes the position, adds
 * the object under its simple class name and finishes. The caller passes the returned Intent to
 * restoreResultData, which finds the original item by position and copies across each
 * HiddenField-annotated field that differs.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import annotations2.HiddenField;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于activity 或者 fragment跳转，回调之后的数据传递，属性前添加@HiddenField注解，就能传递属性
 */
public final class ActivityResultHelper {

    public static final String REQUEST_CODE_KEY = "REQUEST_CODE_TAG";
    public static final String DATA_POSITION_KEY = "DATA_POSITION_TAG";
    /**
     * Marks both an absent position and an absent request code, so a request started with code
     * -1111 is treated by finishWithResult as not started for a result.
     */
    public static final int NO_POSITION = -1111;

    public final static ActivityResultHelper INSTANCE = new ActivityResultHelper();

    /**
     * 跳转到新的页面操作结果后，回调回来时需用到
     *
     * @param intent   Activity Result的回调的intent
     * @param callback 根据position获取传进来的对象，和选择这个对象
     * @param <T>      该泛型是Parcelable
     */
    public final <T extends Parcelable> void restoreResultData(@Nullable Intent intent, @NotNull ItemProvider<T> callback) {
        if (intent == null) return;

        // When the launched screen set no position, the provider is asked for item -1111, and a
        // null answer ends the method with nothing copied.
        int position = intent.getIntExtra(DATA_POSITION_KEY, NO_POSITION);
        T t = callback.getItem(position);

        // 传进来data的空，直接返回
        if (t == null) return;

        // 获取回调回来的数据
        Parcelable newT = intent.getParcelableExtra(t.getClass().getSimpleName());
        // 获取所有的属性，利用反射将新数据的值拷贝到老数据
        Field[] fields = t.getClass().getDeclaredFields();
        // Only fields declared directly on the item's class are examined; the same-named field is
        // read from the returned object, and a missing one raises NoSuchFieldException, rethrown
        // unchecked. Example: item 3 has a HiddenField liked=false and the returned copy has
        // liked=true, so liked is set and select(3) runs once.
        boolean changed = false;
        try {
            for (Field f : fields) {
                HiddenField annotation = f.getAnnotation(HiddenField.class);
                if (annotation != null) {
                    if (newT != null) {
                        Field newField = newT.getClass().getDeclaredField(f.getName());  //根据字段名获取字段
                        newField.setAccessible(true);
                        f.setAccessible(true);
                        Object value = newField.get(newT);
                        // 当对象的属性值不一致时，set给新的对象
                        if (!Intrinsics.areEqual(f.get(t), value)) {
                            f.set(t, value);
                            if (!changed) {
                                changed = true;
                            }
                        }
                    }
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw ActivityResultHelper.<RuntimeException>sneakyThrow(e);
        }

        // 数据发生变化，就刷新item
        if (changed) {
            callback.select(position);
        }
    }

    public final <T extends Parcelable> boolean finishWithResult(@NotNull Context context, @Nullable T clazz, int resultCode) {
        if (context instanceof Activity) {
            int requestCode = ((Activity) context).getIntent().getIntExtra(REQUEST_CODE_KEY, NO_POSITION);
            int position = ((Activity) context).getIntent().getIntExtra(DATA_POSITION_KEY, NO_POSITION);

            // Returns false and leaves the activity open when the context is not an Activity, no
            // object is given, or no request code was stored in the launching Intent.
            if (clazz != null && requestCode != NO_POSITION) {
                Intent intent = new Intent();

                intent.putExtra(DATA_POSITION_KEY, position);
                intent.putExtra(clazz.getClass().getSimpleName(), clazz);

                ((Activity) context).setResult(resultCode, intent);
                ((Activity) context).finish();

                return true;
            }
        }

        return false;
    }

    public static boolean finishWithResult$default(ActivityResultHelper activityResultHelper, Context context, Parcelable parcelable, int resultCode, int mask, Object marker) {
        // Bit 4 of mask selects the default resultCode, Activity.RESULT_OK; otherwise the given
        // code is kept.
        if ((mask & 4) != 0) {
            resultCode = Activity.RESULT_OK;
        }
        return activityResultHelper.finishWithResult(context, parcelable, resultCode);
    }

    public final void startForResult(@NotNull Context context, @NotNull Intent intent, int requestCode, int position) {
        // 跳转，并存下当前的index
        if (context instanceof Activity) {
            intent.putExtra(DATA_POSITION_KEY, position);
            intent.putExtra(REQUEST_CODE_KEY, requestCode);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public final void startFragmentForResult(@NotNull Fragment fragment, @NotNull Intent intent, int requestCode, int position) {
        // 跳转，并存下当前的index
        intent.putExtra(DATA_POSITION_KEY, position);
        intent.putExtra(REQUEST_CODE_KEY, requestCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
