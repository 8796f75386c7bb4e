/*
 * Enumerates four encryption method constants, with no data or behaviour attached.
 */
package archive.zip;

public enum EncryptionMethod {
    NONE,
    ZIP_STANDARD,
    ZIP_STANDARD_VARIANT_STRONG,
    AES
}
