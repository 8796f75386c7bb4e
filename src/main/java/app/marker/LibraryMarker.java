package app.marker;

import androidx.annotation.RestrictTo;

/**
 * 标记接口，仅供库内部使用。
 *
 * @see RestrictTo
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
