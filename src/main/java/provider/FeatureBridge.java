package provider;

/**
 * A switchable app feature, looked up through TheRouter. The settings page hides its dark-mode row
 * while the feature is on.
 */
public interface FeatureBridge {

    boolean isEnabled();
}
