/*
 * Second mapping step of RsaEncryptionManager.fetchPublicKey: turns the PEM text from
 * PublicKeyExtractor into an X.509 RSA public key. It installs the key as the manager's shared key
 * under the write lock, then stores the bare Base64 body and the current time so loadCachedKey and
 * isKeyExpired can reuse them. Any parse failure is rethrown unchecked and fails the Single.
 */
package security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.text.StringsKt;

import app.utils.SharedPrefsHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PublicKeyImporter extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final PublicKeyImporter INSTANCE = new PublicKeyImporter();

    public PublicKeyImporter() {
        super(1);
    }

    @Override
    public final Boolean invoke(@org.jetbrains.annotations.NotNull String keyString) {
        try {
            // Strip the PEM header, footer and line breaks, leaving the bare Base64 body
            String withoutArmor = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(keyString, "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false), "\\n", "", false), "\n", "", false);
            String trimmed = StringsKt.trim((CharSequence) withoutArmor).toString();
            byte[] decoded = Base64.decode(trimmed, 2);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decoded);
            final KeyFactory keyFactory = KeyFactory.getInstance(RsaEncryptionManager.KEY_ALGORITHM);
            ReentrantReadWriteLock lock = RsaEncryptionManager.getLock();
            final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
            // A thread that holds read locks cannot take the write lock, so any read holds are
            // released first. If the thread already holds the write lock, the count is 0 and the
            // write lock is simply reentered.
            final int i = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
            for (int i2 = 0; i2 < i; i2++) {
                readLock.unlock();
            }
            final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
            writeLock.lock();
            try {
                RsaEncryptionManager.setPublicKey(keyFactory.generatePublic(x509EncodedKeySpec));
            } finally {
                // The read holds are restored before the write lock is released, a downgrade the
                // lock allows, so the caller leaves with the holds it came in with.
                for (int i3 = 0; i3 < i; i3++) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
            SharedPrefsHelper.putString2("rsa_public_key", trimmed);
            // Written after the key, so the one-day age in isKeyExpired is counted from this
            // import.
            SharedPrefsHelper.putLong2("rsa_public_key_timestamp", System.currentTimeMillis());
            return true;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
