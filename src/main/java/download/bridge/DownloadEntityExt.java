package download.bridge;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Helpers on the download record that NDownloadBridge uses.
 */
public final class DownloadEntityExt {

    private DownloadEntityExt() {
    }

    /** The meta value under key, "" when there is none (onCompleted reads its length). */
    public static String getMetaValue(com.gh.download.DownloadEntity entity, String key) {
        String value = entity.getMeta() == null ? null : entity.getMeta().get(key);
        return value == null ? "" : value;
    }

    /**
     * A copy that shares nothing with the original (its meta map and tags included), made by
     * serializing the record and reading it back. Null when that fails.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T source) {
        if (source == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(source);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
