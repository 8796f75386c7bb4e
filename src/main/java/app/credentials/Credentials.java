/*
 * Read-only view of an access key, secret key and optional security token.
 */
package app.credentials;

public interface Credentials {
    String getAccessKey();

    String getSecretKey();

    String getSecurityToken();
}
