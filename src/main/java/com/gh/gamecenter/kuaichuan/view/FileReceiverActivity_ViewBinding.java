/*
 * Fills FileReceiverActivity's annotated view fields from the given source view and sends clicks
 * on sender_back and sender_keep_send to its back method. The two click views are kept so that
 * unbind can remove their listeners. unbind clears every bound field and can succeed only once.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class FileReceiverActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private FileReceiverActivity target;

    private View keepSendView;
    private View backView;

    public FileReceiverActivity_ViewBinding(FileReceiverActivity target, View source) {
        this.target = target;

        target.mReceiverRv = Utils.findRequiredViewAsType(source, R.id.sender_rv, "field 'mReceiverRv'", RecyclerView.class);
        target.mSenderUserIcon = Utils.findRequiredViewAsType(source, R.id.sender_user_icon, "field 'mSenderUserIcon'", SimpleDraweeView.class);
        target.mSenderUserName = Utils.findRequiredViewAsType(source, R.id.sender_user_name, "field 'mSenderUserName'", TextView.class);
        target.mSenderUserDes = Utils.findRequiredViewAsType(source, R.id.sender_user_send_des, "field 'mSenderUserDes'", TextView.class);
        target.mSenderHint = Utils.findRequiredViewAsType(source, R.id.sender_hint, "field 'mSenderHint'", TextView.class);
        target.mReceiverBottom = Utils.findRequiredViewAsType(source, R.id.sender_bottom, "field 'mReceiverBottom'", LinearLayout.class);
        View view;
        // sender_keep_send is both a bound field and a click source, so it is looked up once and
        // then cast to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.sender_keep_send, "field 'mKeepReceiver' and method 'back'");
        target.mKeepReceiver = Utils.castView(view, R.id.sender_keep_send, "field 'mKeepReceiver'", RelativeLayout.class);
        keepSendView = view;
        // The debouncing listener filters rapid repeated taps before calling back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.mKeepReceiverTv = Utils.findRequiredViewAsType(source, R.id.sender_keep_send_tv, "field 'mKeepReceiverTv'", TextView.class);
        target.mReceiverBottomHint = Utils.findRequiredViewAsType(source, R.id.sender_bottom_hint, "field 'mReceiverBottomHint'", TextView.class);
        target.mReceiverControl = Utils.findRequiredViewAsType(source, R.id.sender_bottom_control, "field 'mReceiverControl'", LinearLayout.class);
        // sender_back has no field; only its view is kept, so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.sender_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException instead of quietly doing nothing.
        FileReceiverActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mReceiverRv = null;
        target.mSenderUserIcon = null;
        target.mSenderUserName = null;
        target.mSenderUserDes = null;
        target.mSenderHint = null;
        target.mReceiverBottom = null;
        target.mKeepReceiver = null;
        target.mKeepReceiverTv = null;
        target.mReceiverBottomHint = null;
        target.mReceiverControl = null;

        // Listeners are detached before the views are dropped, so a later tap no longer calls back
        // on the released target.
        keepSendView.setOnClickListener(null);
        keepSendView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
