/*
 * Checks that SensitiveNameChecker, built with a real name, throws IllegalStateException for a
 * Base64 line that decodes to exactly that name, and accepts lines for other names, including one
 * that only begins with it.
 */
package app.realname;

import static org.junit.Assert.assertThrows;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A real name equal to one of the Base64 lines of the sensitive list is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensitiveNameCheckerTest {

    /**
     * Encodes the way the list's lines are written: UTF-8 bytes in Base64 with no line wrapping.
     */
    private static String line(String name) {
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void listedNameIsRefusedOthersPass() {
        SensitiveNameChecker checker = new SensitiveNameChecker("张三");
        checker.invoke(line("李四"));
        checker.invoke(line("张三丰"));
        assertThrows(IllegalStateException.class, () -> checker.invoke(line("张三")));
    }
}
