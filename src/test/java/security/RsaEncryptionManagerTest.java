/*
 * Builds a fresh RSA key pair, gives its public half to PublicKeyImporter as PEM text, encrypts
 * through RsaEncryptionManager and decrypts the result with the private half. Both objects are
 * singletons reached through INSTANCE. A successful decrypt therefore shows that encrypt uses the
 * key the importer just took.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import core.ApplicationDelegate;

/**
 * The PEM key the server sends is imported (armor and escaped line breaks stripped) and then
 * encrypts text that only the matching private key reads; blank text is not encrypted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RsaEncryptionManagerTest {

    @Before
    public void setUp() {
        // Runs before each test, so the code under test finds an application in
        // ApplicationDelegate.
        ApplicationDelegate.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void importedServerKeyEncryptsForItsPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String base64 = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        // The body breaks after 64 characters with a two-character backslash-and-n. The footer has
        // a real newline, so the importer has to handle both forms.
        String body = base64.substring(0, 64) + "\\n" + base64.substring(64);
        String pem = "-----BEGIN PUBLIC KEY-----\\n" + body + "\n-----END PUBLIC KEY-----";

        assertTrue(PublicKeyImporter.INSTANCE.invoke(pem));
        String encrypted = RsaEncryptionManager.INSTANCE.encrypt("secret");

        // Decryption must work with PKCS1 padding and the private key, which pins both the key and
        // the padding encrypt used.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encrypted));
        assertEquals("secret", new String(plain, StandardCharsets.UTF_8));
        // Whitespace-only text counts as blank, so encrypt returns null here.
        assertNull(RsaEncryptionManager.INSTANCE.encrypt("  "));
    }
}
