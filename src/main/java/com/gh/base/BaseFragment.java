/*
 * Base fragment that inflates its layout once into view and returns that same view from
 * onCreateView, so a subclass must call init before then. init binds child views to fields either
 * by reflection on field names or through ButterKnife. The fragment registers with the default
 * EventBus in onCreate and unregisters in onDestroy. isEverpause is true only between onPause and
 * the next onResume. The OnCallBackListener methods are empty, so subclasses override only the
 * ones they need.
 */
package com.gh.base;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.gh.common.util.Utils;
import com.gh.gamecenter.listener.OnCallBackListener;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment implements OnCallBackListener {
    protected View view;
    protected Handler handler = new Handler();
    protected boolean isEverpause;

    /**
     * With isReflect, each field declared on the runtime class (not on superclasses) whose name
     * Utils.getId maps to an id other than -1 gets the matching view from the layout. A view of
     * the wrong type makes cast throw ClassCastException, which is not caught; a name that maps to
     * no view in this layout sets the field to null.
     */
    protected void init(int layoutId, boolean isReflect) {
        view = View.inflate(getActivity(), layoutId, null);
        if (isReflect) {
            // bind views to fields whose names match view ids
            try {
                Field[] fields = this.getClass()
                        .getDeclaredFields();
                for (Field f : fields) {
                    int id = Utils.getId(f.getName());
                    if (id != -1) {
                        Utils.log("reflect name = " + f.getName());
                        f.setAccessible(true);
                        Object obj = f.getType().cast(
                                view.findViewById(id));
                        f.set(this, obj);
                        f.setAccessible(false);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Defaults to reflection binding.
     */
    protected void init(int layoutId) {
        init(layoutId, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEverpause = false;
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The same view instance is returned on every call, and a view can have only one parent,
        // so it is first removed from this container if it is still attached there.
        if (container != null) {
            container.removeView(view);
        }
        return view;
    }

    /**
     * Despite the name, this reports whether the fragment is paused now, since onResume clears the
     * flag.
     */
    public boolean isEverpause() {
        return isEverpause;
    }

    @Override
    public void onPause() {
        super.onPause();
        isEverpause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isEverpause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadDone() {

    }

    @Override
    public void loadDone(Object o) {

    }

    @Override
    public void loadError() {

    }

    @Override
    public void loadEmpty() {

    }

}
