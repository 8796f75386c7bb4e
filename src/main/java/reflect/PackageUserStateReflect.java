package reflect;

import pd0.b_2;
import pd0.l_2;

// Reflection mirror of android.content.pm.pkg.FrameworkPackageUserState.
public class PackageUserStateReflect {

    public static l_2<Object> DEFAULT;
    /**
     * Resolved once when this class is initialized.
     */
    public static Class<?> TYPE = b_2.load(PackageUserStateReflect.class, "android.content.pm.pkg.FrameworkPackageUserState");
}
