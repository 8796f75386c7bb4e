/*
 * Immutable holder that pairs a load status with either the loaded data or the HTTP error. Three
 * factories build it: success carries data, which may be null, error carries the exception, and
 * loading carries neither. ResourceLiveData publishes these values so that observers can branch on
 * status.
 */
package resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.HttpException;

public class Resource<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final HttpException error;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable HttpException error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(HttpException exception) {
        return new Resource<>(Status.ERROR, null, exception);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }

    @Override
    public String toString() {
        // The error field is printed under the label exception and wrapped in single quotes.
        return "Resource{" +
                "status=" + status +
                ", exception='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
