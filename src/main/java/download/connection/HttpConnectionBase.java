package download.connection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Opens the HTTP connection of a download request. Subclasses add their request headers in
 * prepareConnection, which runs after the connection is opened and before it is returned.
 */
public class HttpConnectionBase {

    protected HttpURLConnection connection;

    /**
     * A negative rangeStart asks for the whole file. With rangeStart set, rangeEnd ends the range;
     * a negative rangeEnd falls back to fileLength - 1 when fileLength is known, else the range is
     * open-ended ("bytes=start-").
     */
    public HttpURLConnection openConnection(String url, int connectTimeout, int readTimeout,
            long rangeStart, long rangeEnd, long fileLength, HashMap<String, String> headers) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        if (rangeStart >= 0) {
            long end = rangeEnd >= 0 ? rangeEnd : (fileLength > 0 ? fileLength - 1 : -1);
            connection.setRequestProperty("Range", "bytes=" + rangeStart + "-" + (end >= 0 ? String.valueOf(end) : ""));
        }
        prepareConnection(url, headers);
        return connection;
    }

    /**
     * Hook for the request headers; the base sends none. headers carries the caller's options
     * (for example is_emulator, force_real_name) for subclasses to turn into headers.
     */
    protected void prepareConnection(String url, HashMap<String, String> headers) {
    }
}
