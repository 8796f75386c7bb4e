/*
 * Line handler for the blocked-name file. Each line is Base64-decoded, read as UTF-8 and compared
 * exactly with the entered name. A match throws IllegalStateException, which stops the read loop
 * and makes AgeVerifyTask fail.
 */
package app.realname;

import android.util.Base64;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SensitiveNameChecker extends Lambda implements Function1 {
    public final String $realName;

    public SensitiveNameChecker(String realName) {
        super(1);
        this.$realName = realName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String line) {
        // Flag 0 is Base64.DEFAULT. A line that is not valid Base64 makes decode throw, which also
        // stops the loop.
        byte[] decoded = Base64.decode(line, 0);
        if (Intrinsics.areEqual(new String(decoded, Charsets.UTF_8), this.$realName)) {
            throw new IllegalStateException("");
        }
    }
}
