package app.realname;

import android.util.Base64;

import nc0.Charsets;

import annotations3.NotNull;

import functions.Function1;

import za0.Unit;

import zb0.Intrinsics;
import zb0.Lambda;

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
        byte[] decoded = Base64.decode(line, 0);
        if (Intrinsics.areEqual(new String(decoded, Charsets.b), this.$realName)) {
            throw new IllegalStateException("");
        }
    }
}
