package app.callback;

import db.Strictness;

import org.jetbrains.annotations.Nullable;

@Strictness(Strictness.Level.STRICT)
public interface ResultListener
{
    /**
     * obj may be null. Implementations must handle that case.
     */
    void onResult(@Nullable Object obj, boolean flag);
}
