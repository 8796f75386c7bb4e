/*
 * Lists the compression methods with their numeric codes and finds a method from a code held as an
 * int.
 */
package archive.zip;

import net.lingala.zip4j.exception.ZipException;

public enum CompressionMethod {
    STORE(0),
    DEFLATE(8),
    AES_INTERNAL_ONLY(99);

    private int code;

    CompressionMethod(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Checks STORE, DEFLATE and AES_INTERNAL_ONLY in that order, so code 8 returns DEFLATE. An
     * unlisted code such as 12 gets past the loop and raises a ZipException typed
     * UNKNOWN_COMPRESSION_METHOD.
     */
    public static CompressionMethod getCompressionMethodFromCode(int code) throws ZipException {
        CompressionMethod[] compressionMethodArr = new CompressionMethod[3];
        compressionMethodArr[0] = STORE;
        compressionMethodArr[1] = DEFLATE;
        compressionMethodArr[2] = AES_INTERNAL_ONLY;
        int length = compressionMethodArr.length;
        for (int i = 0; i < length; i++) {
            CompressionMethod method = compressionMethodArr[i];
            if (method.getCode() == code) {
                return method;
            }
        }

        String errMsg = "Unknown compression method";
        throw new ZipException(errMsg, ZipException.Type.UNKNOWN_COMPRESSION_METHOD);
    }
}
