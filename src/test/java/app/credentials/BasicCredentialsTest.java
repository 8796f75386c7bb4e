package app.credentials;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The credentials a provider hands out give back each value as it was passed in.
 */
public class BasicCredentialsTest {

    @Test
    public void providedCredentialsKeepAccessKeyAndSecurityTokenApart() {
        Credentials credentials = new StaticCredentialsProvider("access-key", "secret-key", "security-token").getCredentials(0);

        assertEquals("access-key", credentials.getAccessKey());
        assertEquals("security-token", credentials.getSecurityToken());
    }
}
