/*
 * Holds a single resource id as a compile-time constant.
 */
package app.meta2;

public final class AppResources {
  public static final class ResourceIds {
    public static final int id = 2131886136;
  }
}
