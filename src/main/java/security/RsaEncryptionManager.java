/*
 * Holds the app's RSA public key and uses it to encrypt and decrypt Base64 strings. getPublicKey
 * serves the key from memory, then from the shared-preferences copy, and otherwise starts a
 * background fetch and returns null. fetchPublicKey chains the network call, PublicKeyExtractor,
 * PublicKeyImporter and RetryPolicy. The static publicKey is shared state guarded by lock, and the
 * fetching flag keeps refreshPublicKey from starting overlapping fetches.
 */
package security;

import android.util.Base64;

import com.gh.gamecenter.common.retrofit.RetrofitManager;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Cipher;

import io.reactivex.Single;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import app.utils.SharedPrefsHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nRsaEncryptionManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RsaEncryptionManager.kt\ncom/gh/gamecenter/common/security/RsaEncryptionManager\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,248:1\n1#2:249\n*E\n")
public final class RsaEncryptionManager {

    @NotNull
    public final static String TAG = "RsaEncryptionManager";

    @NotNull
    public final static String KEY_ALGORITHM = "RSA";

    /**
     * PKCS#1 v1.5 padding limits a plaintext to the modulus size minus 11 bytes, e.g. 245 bytes
     * for a 2048-bit key. Longer input makes doFinal throw, and encryptToBase64 then returns null.
     */
    @NotNull
    public final static String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    // A cached key older than one day is considered expired
    public final static long KEY_MAX_AGE_MS = 86400000L;

    /**
     * Set under the write lock by loadCachedKey and PublicKeyImporter, and read under the read
     * lock in getPublicKey. It stays null until one of them succeeds.
     */
    @Nullable
    public static PublicKey publicKey;

    @NotNull
    public final static RsaEncryptionManager INSTANCE = new RsaEncryptionManager();

    @NotNull
    public final static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Volatile because it is set on the caller's thread and cleared by callbacks on the main
     * thread. Only refreshPublicKey reads it.
     */
    public static volatile boolean fetching;

    private RsaEncryptionManager() {
    }

    public static final ReentrantReadWriteLock getLock() {
        return lock;
    }

    public static final void setFetching(boolean value) {
        fetching = value;
    }

    /**
     * Takes no lock itself; PublicKeyImporter calls it while holding the write lock.
     */
    public static final void setPublicKey(PublicKey key) {
        publicKey = key;
    }

    @Nullable
    public final String encrypt(@Nullable String data) {
        return encryptToBase64(data);
    }

    /**
     * Returns null for null input, for blank input, when no key is ready yet, or on
     * any cipher failure. Callers must handle null.
     */
    @Nullable
    public final String encryptToBase64(@Nullable String data) {
        if (data != null) {
            if (!StringsKt.isBlank(data)) {
                try {
                    PublicKey key = getPublicKey();
                    if (key == null) {
                        return null;
                    }
                    Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                    // Mode 1 is Cipher.ENCRYPT_MODE, and flag 2 is Base64.NO_WRAP, so the
                    // ciphertext comes back as a single line.
                    cipher.init(1, key);
                    byte[] bytes = data.getBytes(Charsets.UTF_8);
                    return Base64.encodeToString(cipher.doFinal(bytes), 2);
                } catch (Exception unused) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Mode 2 below is Cipher.DECRYPT_MODE. It returns null for null or blank input, when no key is
     * ready, or on any decoding or cipher error, and otherwise reads the recovered bytes as UTF-8.
     */
    @Nullable
    public final String decryptBase64(@Nullable String encryptedBase64) {
        if (encryptedBase64 != null) {
            if (!StringsKt.isBlank(encryptedBase64)) {
                try {
                    PublicKey key = getPublicKey();
                    if (key == null) {
                        return null;
                    }
                    Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                    cipher.init(2, key);
                    byte[] decoded = Base64.decode(encryptedBase64, 2);
                    return new String(cipher.doFinal(decoded), Charsets.UTF_8);
                } catch (Exception unused) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Never waits on the network. It tries the key in memory, then the stored copy, and otherwise
     * starts a fetch and returns null.
     */
    public final PublicKey getPublicKey() {
        ReentrantReadWriteLock reentrantReadWriteLock = lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        readLock.lock();
        try {
            if (publicKey != null) {
                // Expiry is read from the stored timestamp, not from the key object, so an expired
                // in-memory key falls through to the reload.
                if (!isKeyExpired()) {
                    return publicKey;
                }
            }
        } finally {
            readLock.unlock();
        }
        if (loadCachedKey()) {
            if (!isKeyExpired()) {
                // Read under the read lock because another thread may replace publicKey between
                // loadCachedKey and this read.
                ReentrantReadWriteLock.ReadLock readLock2 = reentrantReadWriteLock.readLock();
                readLock2.lock();
                try {
                    return publicKey;
                } finally {
                    readLock2.unlock();
                }
            }
        }
        // No usable key yet: fetch one in the background and report none for now
        Single<Boolean> observable = fetchPublicKey().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Unlike refreshPublicKey, this path neither checks nor sets fetching; each call that
        // reaches here subscribes a new fetch.
        Function1 function = NoOpBooleanConsumer.INSTANCE;
        Consumer<Boolean> onSuccess = obj -> acceptSuccess(function, obj);
        Function1 function2 = NoOpErrorConsumer.INSTANCE;
        observable.subscribe(onSuccess, obj -> acceptError(function2, obj));
        return null;
    }

    /**
     * Adapts a Kotlin Function1 to an RxJava Consumer; acceptError, acceptFetchSuccess and
     * acceptFetchError do the same.
     */
    public static final void acceptSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void acceptError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Starts a fetch only when no stored key parses and none is in flight. A stored key that
     * parses ends the call, whatever its age.
     */
    public final void refreshPublicKey() {
        if (loadCachedKey() || fetching) {
            return;
        }
        fetching = true;
        Single<Boolean> observable = fetchPublicKey().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 function = ClearFetchingOnSuccess.INSTANCE;
        Consumer<Boolean> onSuccess = obj -> acceptFetchSuccess(function, obj);
        Function1 function2 = ClearFetchingOnError.INSTANCE;
        observable.subscribe(onSuccess, obj -> acceptFetchError(function2, obj));
    }

    public static final void acceptFetchSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void acceptFetchError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Nothing runs until the Single is subscribed. An error in the request, extraction or import
     * resubscribes the whole chain while RetryPolicy allows it, for at most four attempts.
     */
    public final Single<Boolean> fetchPublicKey() {
        Single<Boolean> observable = RetrofitManager.getInstance().getApi().getRsaPublicKey()
                .map(o -> extractPublicKey(PublicKeyExtractor.INSTANCE, o))
                .map(o -> importPublicKey(PublicKeyImporter.INSTANCE, o))
                .retry((o, o1) -> shouldRetry(RetryPolicy.INSTANCE, o, o1));
        return observable;
    }

    public static final Boolean importPublicKey(Function1 function1, Object obj) {
        return (Boolean) function1.invoke(obj);
    }

    public static final boolean shouldRetry(Function2 function2, Object count, Object error) {
        return (Boolean) function2.invoke(count, error);
    }

    public static final String extractPublicKey(Function1 function1, Object obj) {
        return (String) function1.invoke(obj);
    }

    /**
     * Parses the stored Base64 key into publicKey and returns true, without checking its age. A
     * missing, blank or unparseable value returns false and leaves publicKey unchanged.
     */
    public final boolean loadCachedKey() {
        String cachedKey = SharedPrefsHelper.getStringOrDefault("rsa_public_key", "");
        if (cachedKey == null) {
            cachedKey = "";
        }
        if (StringsKt.isBlank(cachedKey)) {
            return false;
        }
        try {
            byte[] decoded = Base64.decode(cachedKey, 2);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decoded);
            final KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            ReentrantReadWriteLock reentrantReadWriteLock = lock;
            final ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
            // Release this thread's read holds before taking the write lock, and restore them afterwards
            final int i = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
            for (int i2 = 0; i2 < i; i2++) {
                readLock.unlock();
            }
            final ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
            writeLock.lock();
            try {
                publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
                for (int i3 = 0; i3 < i; i3++) {
                    readLock.lock();
                }
                writeLock.unlock();
                return true;
            } catch (Throwable th) {
                for (int i4 = 0; i4 < i; i4++) {
                    readLock.lock();
                }
                writeLock.unlock();
                throw th;
            }
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean isKeyExpired() {
        // A missing timestamp reads as 0, so the key counts as expired. A key imported at T is
        // still fresh at T+86,400,000 ms and expired one millisecond later.
        return System.currentTimeMillis() - SharedPrefsHelper.getLongOrDefault("rsa_public_key_timestamp", 0L) > KEY_MAX_AGE_MS;
    }
}
