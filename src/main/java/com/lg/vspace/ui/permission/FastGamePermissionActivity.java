/*
 * Checks on each resume whether the READ and WRITE external storage permissions in PERMISSIONS are
 * held. If they are missing, it shows a PermissionDialog, and its confirm button asks the system
 * for both permissions with request code 1001. Granted, denied and dismissed outcomes all end with
 * the dialog dismissed and the activity finished.
 */
package com.lg.vspace.ui.permission;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lg.vspace.ui.base.BaseOnePxActivity;

import app.permission.PermissionDialog;

/**
 * Passes PERMISSIONS to PermissionUtils.isGranted on every resume and finishes once that returns true, once a request
 * result arrives, or once the dialog is dismissed.
 */
public class FastGamePermissionActivity extends BaseOnePxActivity {
    /**
     * Both checkPermissions and the confirm click test this same array, and requestPermissions
     * asks for all of it at once.
     */
    public static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    
    @Override
    public void initView(Bundle savedInstanceState) {
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("onRequestPermissionsResult:" + requestCode);
        boolean hasGrantAllPermission = true;
        for (int grantResult : grantResults) {
            // An empty grantResults array leaves the flag true, so that outcome is treated as all
            // granted and shows no toast.
            hasGrantAllPermission = (hasGrantAllPermission && grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // requestCode is not checked, so any permission result takes this path.
        if (hasGrantAllPermission) {
            dismissDialog();
            finish();
        } else {
            ToastUtils.showShort("权限拒绝，请手动授权");
            dismissDialog();
            finish();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        checkPermissions();
    }
    
    /**
     * Created on the first check that finds permissions missing and reused on later resumes.
     */
    public PermissionDialog mPermissionDialog;
    
    /**
     * Runs on every onResume, so the click and dismiss listeners are set again each time the
     * dialog is shown.
     */
    public final void checkPermissions() {
        boolean hasPermission = PermissionUtils.isGranted(PERMISSIONS);
        LogUtils.d("检测权限:"+hasPermission);
        if (!hasPermission) {
            if (mPermissionDialog == null) {
                mPermissionDialog = new PermissionDialog(this);
            }
            mPermissionDialog.show(false);
            mPermissionDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dismiss listener is removed first so that closing the dialog here does
                    // not finish the activity before the system request is made.
                    mPermissionDialog.getDialog().setOnDismissListener(null);
                    mPermissionDialog.dismiss();
                    // The grant is checked again because the user may have granted the permissions
                    // while the dialog was open.
                    if (!PermissionUtils.isGranted(PERMISSIONS)) {
                        ActivityCompat.requestPermissions(FastGamePermissionActivity.this, PERMISSIONS,1001);
                    } else {
                        finish();
                    }
                }
            });
            // closing the dialog other than by the confirm button ends this activity
            mPermissionDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        } else {
            // With the permissions already held, any earlier dialog is closed before finishing.
            dismissDialog();
            finish();
        }
    }
    
    public final void dismissDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
    }
}
