package app.utils;

import annotations3.l_2;
import annotations3.m_2;

import functions.a_2;

import zb0.l0_2;

public class SynchronizedLazy<T> {
    @m_2
    private volatile T instance;
    @m_2
    private a_2<? extends T> creator;

    public SynchronizedLazy(@l_2 a_2<? extends T> creator) {
        l0_2.p(creator, "creator");
        this.creator = creator;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see only a fully
     * built instance.
     */
    public final T getInstance() {
        Object instance = this.instance;
        if (instance != null) {
            return (T) instance;
        }

        synchronized (this) {
            instance = this.instance;
            if (instance == null) {
                a_2<? extends T> creator = this.creator;
                l0_2.m(creator);
                instance = creator.invoke();
                this.instance = (T) instance;
                // The creator is dropped after its single call so whatever it captures can be
                // collected.
                this.creator = null;
            }
        }

        return (T) instance;
    }
}
