package app.bridge2;

import androidx.annotation.Nullable;

/**
 * The support settings the host registers with TheRouter: the QQ group users join from the
 * feedback page (its shown name and the key that opens it).
 */
public interface UserService {
    @Nullable String getQqGroupName();

    @Nullable String getQqGroupKey();
}
