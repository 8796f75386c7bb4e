package app.fragment.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * A BaseDialogFragment whose view is the binding class given as T, a direct type argument of the
 * subclass; the binding is inflated in onCreateView through its static inflate method.
 */
public abstract class BaseBindingDialogFragment<T extends ViewBinding> extends BaseDialogFragment {

    private T binding;

    public T getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (T) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        return binding.getRoot();
    }

    /**
     * Runs right after the binding is inflated, before onViewCreated.
     */
    public void initView() {
    }

    /**
     * Runs when the configuration (dark mode) changes, so the views can be bound again.
     */
    public void onRefreshData() {
    }

    /**
     * Dismisses the dialog, also after the host's state has been saved.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        onRefreshData();
    }
}
