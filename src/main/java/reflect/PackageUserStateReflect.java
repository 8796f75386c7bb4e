/*
 * Resolves android.content.pm.pkg.FrameworkPackageUserState into TYPE via ReflectLoader when the
 * class initializes.
 */
package reflect;

// Reflection mirror of android.content.pm.pkg.FrameworkPackageUserState.
public class PackageUserStateReflect {

    public static ReflectedField<Object> DEFAULT;
    public static Class<?> TYPE = ReflectLoader.load(PackageUserStateReflect.class, "android.content.pm.pkg.FrameworkPackageUserState");
}
