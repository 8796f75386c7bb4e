/*
 * Binary size constants: KB is 1024 bytes and MB is 1048576.
 */
package app.util2;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.STRICT)
public class ByteSizes {
    public static final int KB = 1024;
    public static final int MB = KB * KB;
}
