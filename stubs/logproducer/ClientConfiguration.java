// Stand-in for the log producer SDK's client settings (the SDK is served by no registry): the
// service endpoint, region and credentials, and how many sender threads may run.
package logproducer;

public class ClientConfiguration {
    private final String endpoint;
    private final String region;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private int senderThreads = 1;

    public ClientConfiguration(String endpoint, String region, String accessKeyId, String accessKeySecret,
                               String securityToken) {
        this.endpoint = endpoint;
        this.region = region;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void getHotSpotPort(int senderThreads) {
        this.senderThreads = senderThreads;
    }
}
