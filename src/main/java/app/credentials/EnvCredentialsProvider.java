/*
 * Reads the three TOS_* environment variables once, at construction, and returns that same object
 * on every call.
 */
package app.credentials;

public class EnvCredentialsProvider implements CredentialsProvider {
    public final Credentials credentials;

    public EnvCredentialsProvider() {
        // An unset variable becomes a null field; later changes to the environment are not seen.
        this.credentials = new BasicCredentials(System.getenv("TOS_ACCESS_KEY"), System.getenv("TOS_SECRET_KEY"), System.getenv("TOS_SECURITY_TOKEN"));
    }

    @Override
    public Credentials getCredentials(int timeout) {
        return credentials;
    }
}
