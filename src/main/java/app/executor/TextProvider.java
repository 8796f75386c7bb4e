/*
 * Declares a supplier of non-null text for implementers to provide.
 */
package app.executor;

import androidx.annotation.NonNull;

public interface TextProvider {
    @NonNull
    String getText();
}
