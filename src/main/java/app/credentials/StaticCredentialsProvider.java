/*
 * Wraps caller-supplied keys in one BasicCredentials and returns it for every request, whatever
 * the timeout.
 */
package app.credentials;

public class StaticCredentialsProvider implements CredentialsProvider {
    public final Credentials credentials;

    public StaticCredentialsProvider(String ak, String sk) {
        // No token is given, so getSecurityToken returns null.
        this(ak, sk, null);
    }

    public StaticCredentialsProvider(String ak, String sk, String st) {
        this.credentials = new BasicCredentials(ak, sk, st);
    }

    @Override
    public Credentials getCredentials(int timeout) {
        return credentials;
    }
}
