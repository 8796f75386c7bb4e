/*
 * The test checks two reflective mirrors. RoleManagerProxy's TYPE and its stub's asInterface are
 * bound, and a call with a plain Binder returns a non-null interface. For SystemDefenceManager,
 * both TYPE and its stub's asInterface remain null.
 */
package role;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vivo.app.services.SystemDefenceManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoleManagerProxyTest {

    @Test
    public void stubAsInterfaceIsBoundAndCalled() {
        assertNotNull(RoleManagerProxy.TYPE);
        // asInterface is a field holding a callable, invoked here through call with a bare local
        // Binder.
        IInterface service = RoleManagerProxy.RoleManagerStub.asInterface.call(new Binder());
        assertNotNull(service);
    }

    @Test
    public void mirrorOfAbsentClassStaysUnbound() {
        assertNull(SystemDefenceManager.TYPE);
        assertNull(SystemDefenceManager.SystemDefenceManagerStub.asInterface);
    }
}
