package com.va.host;

public final class R {
    private R() { }

    public static final class drawable {
        public static final int ic_changwan = 2131231717;

        private drawable() { }
    }
}
