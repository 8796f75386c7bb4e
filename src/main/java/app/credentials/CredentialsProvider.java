/*
 * Supplies credentials; the timeout argument is left to each implementation.
 */
package app.credentials;

public interface CredentialsProvider {
    Credentials getCredentials(int timeout);
}
