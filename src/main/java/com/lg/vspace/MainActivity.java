/*
 * Shows the home screen and gates first use behind a privacy consent flow. onCreate places a
 * HomeFragment in the homeFragment container, then calls showPrivacyDialog while the stored
 * agreement flag is false. Agreeing stores the flag; refusing opens a second dialog that either
 * reopens the first or finishes the activity and kills the process.
 */
package com.lg.vspace;

import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.lg.vspace.ui.home.fragment.HomeFragment;
import com.lg.vspace.ui.privacy.fragment.PrivacyPolicyDialogFragment;
import com.lg.vspace.ui.privacy.fragment.PrivacyPolicyNoAllowDialogFragment;

import util.Prefs;
import util.StatusBars;

/**
 * Home page. Contains no content, just a Fragment container that hosts {@link HomeFragment}.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read with a default of false, so a fresh install shows the dialog; only agreement writes
     * true.
     */
    public static final String agreeProtocolKey = "IS_AGREE_PROTOCOL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        StatusBars.setup(this);

        // commitAllowingStateLoss commits even after state has been saved, accepting that this
        // transaction may be lost.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeFragment, new HomeFragment())
                .commitAllowingStateLoss();

        // 默认未同意隐私政策，需要弹出隐私弹窗
        if(!Prefs.getBoolean(agreeProtocolKey,false)){
            showPrivacyDialog();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void showPrivacyDialog(){
        PrivacyPolicyDialogFragment.show(this,isAgreed -> {
            if(isAgreed){
                // 同意协议，标记用户已经同意协议
                Prefs.putBoolean(agreeProtocolKey,true);
            } else {
                // 不同意协议，再展示一个协议不同意的弹窗
                PrivacyPolicyNoAllowDialogFragment.show(this,(allowSee)->{
                    if(allowSee){
                        // Reopening can repeat any number of times; refusal never writes the flag,
                        // so the flow also returns on the next launch.
                        showPrivacyDialog();
                    }else{
                        // 强制退出应用
                        MainActivity.this.finish();
                        try{
                            Process.killProcess(Process.myPid());
                        }catch (Exception exception) {
                        }
                    }
                    return null;
                });
            }
            return null;
        });

    }
}
