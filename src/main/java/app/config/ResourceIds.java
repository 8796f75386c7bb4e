/*
 * Integer resource ids kept as constants, grouped by resource kind in nested classes, each
 * constant named after its own hex value, so a name and its value must stay equal. They are plain
 * literals not tied to R, so a changed resource id elsewhere does not update them. Being static
 * final int literals, they are compile-time constants inlined into the code that uses them, so
 * callers must be recompiled after a value changes.
 */
package app.config;

public final class ResourceIds {

  public static final class Color2 {
    public static final int color_7f060088 = 0x7f060088;
    public static final int color_7f060375 = 0x7f060375;
    public static final int color_7f0603ca = 0x7f0603ca;
    public static final int color_7f0603d0 = 0x7f0603d0;
    public static final int color_7f0603d2 = 0x7f0603d2;
    public static final int color_7f0603f9 = 0x7f0603f9;
    public static final int color_7f0603fa = 0x7f0603fa;
    public static final int color_7f0603fb = 0x7f0603fb;
    public static final int color_7f0603fc = 0x7f0603fc;
    public static final int color_7f0603fd = 0x7f0603fd;
    public static final int color_7f0603fe = 0x7f0603fe;
  }
  public static final class Drawable2 {
    public static final int drawable_7f080128 = 0x7f080128;
    public static final int drawable_7f08024e = 0x7f08024e;
    public static final int drawable_7f0803e5 = 0x7f0803e5;
    public static final int drawable_7f0807a2 = 0x7f0807a2;
  }
  public static final class Id {
    public static final int id_7f0a03c3 = 0x7f0a03c3;
    public static final int id_7f0a054a = 0x7f0a054a;
    public static final int id_7f0a061c = 0x7f0a061c;
    public static final int id_7f0a07f3 = 0x7f0a07f3;
    public static final int id_7f0a08a2 = 0x7f0a08a2;
    public static final int id_7f0a0966 = 0x7f0a0966;
    public static final int id_7f0a09df = 0x7f0a09df;
    public static final int id_7f0a09e1 = 0x7f0a09e1;
    public static final int id_7f0a0b04 = 0x7f0a0b04;
    public static final int id_7f0a0d93 = 0x7f0a0d93;
    public static final int id_7f0a0d94 = 0x7f0a0d94;
    public static final int id_7f0a0d95 = 0x7f0a0d95;
  }
  public static final class Layout2 {
    public static final int layout_7f0d001f = 0x7f0d001f;
    public static final int layout_7f0d0059 = 0x7f0d0059;
  }
  /**
   * Inside ResourceIds and its nested classes, an unqualified String means this class rather than
   * java.lang.String, so text types there must be written as java.lang.String.
   */
  public static final class String {
    public static final int string_7f120046 = 0x7f120046;
    public static final int string_7f120047 = 0x7f120047;
    public static final int string_7f12004a = 0x7f12004a;
    public static final int string_7f12004b = 0x7f12004b;
    public static final int string_7f12004c = 0x7f12004c;
    public static final int string_7f12004d = 0x7f12004d;
  }
  public static final class Style {
    public static final int style_7f13000c = 0x7f13000c;
    public static final int style_7f130266 = 0x7f130266;
  }
}
