package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.setting.view.AboutActivity;

import core.ApplicationDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The about page opens in its toolbar shell and lists the version and the device's ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AboutFragmentTest {

    @Test
    public void aboutPageShowsVersionAndDeviceInfo() {
        // The app sets up Fresco at start; inflating the shell's header image needs only a supplier.
        SimpleDraweeView.initialize(() -> null);
        // HaloApp hands itself to ApplicationDelegate and Utils at start; the settings stores read them.
        ApplicationDelegate.application = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication());
        Intent intent = AboutActivity.newIntent(RuntimeEnvironment.getApplication(), false);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        AboutFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AboutFragment) fragment = (AboutFragment) f;
        }
        assertNotNull(fragment);
        assertTrue(fragment.mBinding.versionTv.getText().toString().startsWith("V"));
        assertTrue(fragment.mBinding.deviceInfoTv.getText().toString().contains("ANDROID_ID: "));
        // The record line's QQ group key is empty here, so the click opens nothing.
        assertEquals(true, fragment.mBinding.icpView.performClick());
    }
}
