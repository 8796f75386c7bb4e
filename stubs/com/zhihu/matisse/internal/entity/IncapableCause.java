// Stand-in for Matisse's IncapableCause (com.zhihu.matisse, not served): why an item cannot be
// picked, with the way to show it (0 toast, 1 dialog, 2 none).
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
