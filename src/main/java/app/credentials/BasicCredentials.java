/*
 * Immutable holder for the three parts of a credential, set once in the constructor and returned
 * unchanged by the getters.
 */
package app.credentials;

public class BasicCredentials implements Credentials {
    public final String accessKey;
    public final String secretKey;
    /**
     * Can be null: the two-argument StaticCredentialsProvider constructor passes null here.
     */
    public final String securityToken;

    public BasicCredentials(String accessKey, String secretKey, String securityToken) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.securityToken = securityToken;
    }

    @Override
    public String getAccessKey() {
        return accessKey;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getSecurityToken() {
        return securityToken;
    }
}
