/*
 * Holds integer resource ids grouped in nested classes; styleable.attrs lists the same two values
 * as attrB.first and attrB.second, in that order.
 */
package app.generated;

/**
 * Resource ids. Most are assigned in static blocks so that callers do not inline them as constants.
 */
public final class R2 {

  public static final class attrA {

    public static final int value;

    static {
      value = 2130903043;
    }
  }

  public static final class attrB {

    public static final int first = 2130969735;

    public static final int second = 2130969736;
  }

  public static final class drawable {

    public static final int value;

    static {
      value = 2131232166;
    }
  }

  public static final class string {

    public static final int value;

    static {
      value = 2131887306;
    }
  }

  public static final class styleable {

    public static final int attrAIndex;

    public static final int attrBIndex;

    public static final int[] attrs;

    static {
      // attrAIndex and attrBIndex are positions 0 and 1 in attrs, so attrs[attrBIndex] equals
      // attrB.second.
      attrAIndex = 0;
      attrBIndex = 1;
      attrs = new int[] {
          2130969735,
          2130969736,
      };
    }
  }
}
