/*
 * Computes the test flag once, for EnvHelper.testFlagLazy. It returns the registered AppConfig's
 * isTestFlag, or false when no config is registered at first access.
 */
package app.tracking;

import app.bridge2.AppConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import com.therouter.TheRouter;

import kotlin.jvm.internal.Lambda;

public final class TestFlagLazyInit extends Lambda<Boolean> implements Function0<Boolean> {
    public static final TestFlagLazyInit INSTANCE = new TestFlagLazyInit();

    @Override
    @NotNull
    public final Boolean invoke() {
        boolean testFlag;
        AppConfig config = (AppConfig) TheRouter.get(AppConfig.class);
        if (config != null) {
            testFlag = config.isTestFlag();
        } else {
            testFlag = false;
        }
        // Boxed because Function0's generic return type needs an object.
        return Boolean.valueOf(testFlag);
    }

    public TestFlagLazyInit() {
        super(0);
    }
}
