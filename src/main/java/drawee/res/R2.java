/*
 * Holds integer resource IDs, grouped into one nested class per resource kind, plus arrays of
 * attribute IDs whose index constants name each entry's position. There are no methods or state,
 * so callers read IDs directly. The one rule that links fields together is that each Styleable
 * index constant must equal the position of the ID in its name, inside the array its name begins
 * with. Names in the kind classes carry their own hex value, so a name and its value agree
 * throughout this file.
 */
package drawee.res;

/**
 * The nested classes hold only static final fields. Int fields set from literals are compile-time
 * constants, so Java copies their values into every class that reads them, and those classes must
 * be recompiled if a value here changes.
 */
public final class R2 {
  /**
   * Every attr value starts with 0x7f04, and each kind class below likewise shares one upper
   * 16-bit prefix (0x7f06 for color, 0x7f07 for dimen, 0x7f0a for id and so on). Within this file,
   * the prefix alone therefore tells which class an ID belongs to.
   */
  public static final class attr {
    /**
     * 0x7f040027 and 0x7f040029 appear in TextAttrs but not in ViewAttrs, while 0x7f040028 is the
     * reverse. That swap is the only difference between the two arrays' contents.
     */
    public static final int attr_7f040027 = 0x7f040027;
    public static final int attr_7f040028 = 0x7f040028;
    public static final int attr_7f040029 = 0x7f040029;
    /**
     * Sits at index 3 of ColorAttrs, after three 0x0101 entries that have no constant in this
     * class.
     */
    public static final int attr_7f040039 = 0x7f040039;
    public static final int attr_7f040057 = 0x7f040057;
    public static final int attr_7f0401f0 = 0x7f0401f0;
    public static final int attr_7f0401f1 = 0x7f0401f1;
    public static final int attr_7f0401f3 = 0x7f0401f3;
    /**
     * Appears in ImageAttrs at index 5, directly after that array's five 0x0101 entries.
     */
    public static final int attr_7f04021f = 0x7f04021f;
    /**
     * 0x7f040221 through 0x7f040226 fill PlaceholderAttrs indices 0 to 5 in order.
     */
    public static final int attr_7f040221 = 0x7f040221;
    public static final int attr_7f040222 = 0x7f040222;
    public static final int attr_7f040223 = 0x7f040223;
    public static final int attr_7f040224 = 0x7f040224;
    public static final int attr_7f040225 = 0x7f040225;
    /**
     * PlaceholderAttrs runs on to 0x7f040227, but this class stops at 0x7f040226. The array's last
     * entry therefore has an index constant but no attr constant.
     */
    public static final int attr_7f040226 = 0x7f040226;
    /**
     * 0x7f040228, 0x7f040229 and 0x7f04022a take ImageAttrs indices 6, 7 and 8.
     */
    public static final int attr_7f040228 = 0x7f040228;
    public static final int attr_7f040229 = 0x7f040229;
    public static final int attr_7f04022a = 0x7f04022a;
    public static final int attr_7f0403b7 = 0x7f0403b7;
    public static final int attr_7f0403d2 = 0x7f0403d2;
    public static final int attr_7f0403d3 = 0x7f0403d3;
    public static final int attr_7f0403e9 = 0x7f0403e9;
    public static final int attr_7f0403ee = 0x7f0403ee;
    public static final int attr_7f0403ef = 0x7f0403ef;
    public static final int attr_7f0403f0 = 0x7f0403f0;
    public static final int attr_7f040414 = 0x7f040414;
    public static final int attr_7f040415 = 0x7f040415;
    public static final int attr_7f040422 = 0x7f040422;
    public static final int attr_7f040423 = 0x7f040423;
    public static final int attr_7f040424 = 0x7f040424;
    public static final int attr_7f040425 = 0x7f040425;
    public static final int attr_7f040426 = 0x7f040426;
    public static final int attr_7f040429 = 0x7f040429;
    public static final int attr_7f04042a = 0x7f04042a;
    public static final int attr_7f04042b = 0x7f04042b;
    public static final int attr_7f04042c = 0x7f04042c;
    public static final int attr_7f04042d = 0x7f04042d;
    public static final int attr_7f04042f = 0x7f04042f;
    public static final int attr_7f040430 = 0x7f040430;
    public static final int attr_7f040431 = 0x7f040431;
    public static final int attr_7f040432 = 0x7f040432;
    /**
     * The last entry of ImageAttrs, at index 9.
     */
    public static final int attr_7f0405b7 = 0x7f0405b7;
    /**
     * The last entry of both ViewAttrs and TextAttrs, so it has a different index in each: 28 and
     * 29.
     */
    public static final int attr_7f0405cf = 0x7f0405cf;
  }
  /**
   * None of these four IDs appears in any Styleable array here.
   */
  public static final class color {
    public static final int color_7f0602e5 = 0x7f0602e5;
    public static final int color_7f0602e6 = 0x7f0602e6;
    public static final int color_7f06032c = 0x7f06032c;
    public static final int color_7f060336 = 0x7f060336;
  }
  /**
   * The values form two runs, 0x7f07005e to 0x7f070064 and 0x7f07026d onward, with gaps such as
   * 0x7f070274 and 0x7f070279. They cannot be reached by adding an offset to a base ID.
   */
  public static final class dimen {
    public static final int dimen_7f07005e = 0x7f07005e;
    public static final int dimen_7f07005f = 0x7f07005f;
    public static final int dimen_7f070060 = 0x7f070060;
    public static final int dimen_7f070061 = 0x7f070061;
    public static final int dimen_7f070062 = 0x7f070062;
    public static final int dimen_7f070063 = 0x7f070063;
    public static final int dimen_7f070064 = 0x7f070064;
    public static final int dimen_7f07026d = 0x7f07026d;
    public static final int dimen_7f07026e = 0x7f07026e;
    public static final int dimen_7f07026f = 0x7f07026f;
    public static final int dimen_7f070270 = 0x7f070270;
    public static final int dimen_7f070271 = 0x7f070271;
    public static final int dimen_7f070272 = 0x7f070272;
    public static final int dimen_7f070273 = 0x7f070273;
    public static final int dimen_7f070275 = 0x7f070275;
    public static final int dimen_7f07027a = 0x7f07027a;
    public static final int dimen_7f07027b = 0x7f07027b;
    public static final int dimen_7f07027d = 0x7f07027d;
    public static final int dimen_7f07027e = 0x7f07027e;
    public static final int dimen_7f07027f = 0x7f07027f;
    public static final int dimen_7f070280 = 0x7f070280;
    public static final int dimen_7f070281 = 0x7f070281;
  }
  /**
   * Twelve consecutive IDs from 0x7f08065e to 0x7f080669, with no gaps.
   */
  public static final class drawable {
    public static final int drawable_7f08065e = 0x7f08065e;
    public static final int drawable_7f08065f = 0x7f08065f;
    public static final int drawable_7f080660 = 0x7f080660;
    public static final int drawable_7f080661 = 0x7f080661;
    public static final int drawable_7f080662 = 0x7f080662;
    public static final int drawable_7f080663 = 0x7f080663;
    public static final int drawable_7f080664 = 0x7f080664;
    public static final int drawable_7f080665 = 0x7f080665;
    public static final int drawable_7f080666 = 0x7f080666;
    public static final int drawable_7f080667 = 0x7f080667;
    public static final int drawable_7f080668 = 0x7f080668;
    public static final int drawable_7f080669 = 0x7f080669;
  }
  public static final class id {
    public static final int id_7f0a0053 = 0x7f0a0053;
    public static final int id_7f0a0055 = 0x7f0a0055;
    public static final int id_7f0a0056 = 0x7f0a0056;
    public static final int id_7f0a005e = 0x7f0a005e;
    public static final int id_7f0a006c = 0x7f0a006c;
    public static final int id_7f0a0119 = 0x7f0a0119;
    public static final int id_7f0a018b = 0x7f0a018b;
    public static final int id_7f0a020e = 0x7f0a020e;
    public static final int id_7f0a020f = 0x7f0a020f;
    public static final int id_7f0a0211 = 0x7f0a0211;
    public static final int id_7f0a023e = 0x7f0a023e;
    public static final int id_7f0a04ba = 0x7f0a04ba;
    public static final int id_7f0a04bb = 0x7f0a04bb;
    public static final int id_7f0a04bc = 0x7f0a04bc;
    public static final int id_7f0a04bd = 0x7f0a04bd;
    public static final int id_7f0a04bf = 0x7f0a04bf;
    public static final int id_7f0a04d2 = 0x7f0a04d2;
    public static final int id_7f0a04e3 = 0x7f0a04e3;
    public static final int id_7f0a0657 = 0x7f0a0657;
    public static final int id_7f0a066e = 0x7f0a066e;
    public static final int id_7f0a06b3 = 0x7f0a06b3;
    public static final int id_7f0a06dc = 0x7f0a06dc;
    public static final int id_7f0a07ab = 0x7f0a07ab;
    public static final int id_7f0a07ad = 0x7f0a07ad;
    public static final int id_7f0a0906 = 0x7f0a0906;
    public static final int id_7f0a090a = 0x7f0a090a;
    public static final int id_7f0a091c = 0x7f0a091c;
    public static final int id_7f0a091d = 0x7f0a091d;
    public static final int id_7f0a091e = 0x7f0a091e;
    public static final int id_7f0a0b00 = 0x7f0a0b00;
    public static final int id_7f0a0b02 = 0x7f0a0b02;
    public static final int id_7f0a0cd9 = 0x7f0a0cd9;
    public static final int id_7f0a0cdb = 0x7f0a0cdb;
    public static final int id_7f0a0cdc = 0x7f0a0cdc;
    public static final int id_7f0a0cef = 0x7f0a0cef;
    public static final int id_7f0a0cf1 = 0x7f0a0cf1;
    public static final int id_7f0a0d24 = 0x7f0a0d24;
    public static final int id_7f0a0d36 = 0x7f0a0d36;
  }
  public static final class layout {
    public static final int layout_7f0b0031 = 0x7f0b0031;
  }
  public static final class menu {
    public static final int menu_7f0d0427 = 0x7f0d0427;
    public static final int menu_7f0d0428 = 0x7f0d0428;
    public static final int menu_7f0d042f = 0x7f0d042f;
    public static final int menu_7f0d0430 = 0x7f0d0430;
    public static final int menu_7f0d0434 = 0x7f0d0434;
    public static final int menu_7f0d0435 = 0x7f0d0435;
  }
  public static final class string {
    public static final int string_7f1204df = 0x7f1204df;
  }
  public static final class style {
    public static final int style_7f130202 = 0x7f130202;
    public static final int style_7f130203 = 0x7f130203;
    public static final int style_7f130205 = 0x7f130205;
    public static final int style_7f130208 = 0x7f130208;
    public static final int style_7f13020a = 0x7f13020a;
    public static final int style_7f130370 = 0x7f130370;
    public static final int style_7f130371 = 0x7f130371;
  }
  /**
   * Each int[] lists attribute IDs in ascending numeric order, and each int constant after it
   * gives the zero-based position of one ID in that array. For example,
   * PlaceholderAttrs_attr_7f040223 is 2 because 0x7f040223 is the third element of
   * PlaceholderAttrs. Adding or removing an ID shifts every later position, so all following index
   * constants must be renumbered together.
   */
  public static final class Styleable {
    /**
     * Unlike the int fields, these array fields are not compile-time constants and are read at run
     * time. An index constant is valid only against the array named in its prefix.
     */
    public static final int[] ColorAttrs = {
        0x010101a5, 0x0101031f, 0x01010647, 0x7f040039, 0x7f0402a2
      };
    /**
     * ShadowAttrs_attr_010101a5 is also 0, because both ColorAttrs and ShadowAttrs begin with
     * 0x010101a5.
     */
    public static final int ColorAttrs_attr_010101a5 = 0;
    public static final int ColorAttrs_attr_0101031f = 1;
    public static final int ColorAttrs_attr_01010647 = 2;
    public static final int ColorAttrs_attr_7f040039 = 3;
    /**
     * 0x7f0402a2 at this index has no constant in the attr class.
     */
    public static final int ColorAttrs_attr_7f0402a2 = 4;
    /**
     * The seven IDs are consecutive, so each index equals the ID minus 0x7f040221. For example,
     * 0x7f040224 minus 0x7f040221 gives 3, matching PlaceholderAttrs_attr_7f040224.
     */
    public static final int[] PlaceholderAttrs = {
        0x7f040221, 0x7f040222, 0x7f040223, 0x7f040224, 0x7f040225, 0x7f040226, 0x7f040227
      };
    public static final int PlaceholderAttrs_attr_7f040221 = 0;
    public static final int PlaceholderAttrs_attr_7f040222 = 1;
    public static final int PlaceholderAttrs_attr_7f040223 = 2;
    public static final int PlaceholderAttrs_attr_7f040224 = 3;
    public static final int PlaceholderAttrs_attr_7f040225 = 4;
    public static final int PlaceholderAttrs_attr_7f040226 = 5;
    public static final int PlaceholderAttrs_attr_7f040227 = 6;
    /**
     * Ten entries: five 0x0101 IDs at indices 0 to 4, then five 0x7f04 IDs at 5 to 9.
     */
    public static final int[] ImageAttrs = {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04021f, 0x7f040228,
        0x7f040229, 0x7f04022a, 0x7f0405b7
      };
    public static final int ImageAttrs_attr_01010532 = 0;
    public static final int ImageAttrs_attr_01010533 = 1;
    public static final int ImageAttrs_attr_0101053f = 2;
    public static final int ImageAttrs_attr_0101056f = 3;
    public static final int ImageAttrs_attr_01010570 = 4;
    public static final int ImageAttrs_attr_7f04021f = 5;
    public static final int ImageAttrs_attr_7f040228 = 6;
    public static final int ImageAttrs_attr_7f040229 = 7;
    public static final int ImageAttrs_attr_7f04022a = 8;
    public static final int ImageAttrs_attr_7f0405b7 = 9;
    /**
     * Shares 28 of its 29 IDs with TextAttrs, but at different positions. TextAttrs has two IDs
     * before 0x7f040057 where this array has one, so every shared ID sits one index higher there.
     * For example, 0x7f040057 is 1 here and 2 in TextAttrs.
     */
    public static final int[] ViewAttrs = {
        0x7f040028, 0x7f040057, 0x7f0401f0, 0x7f0401f1, 0x7f0401f3, 0x7f0403b7, 0x7f0403d2,
        0x7f0403d3, 0x7f0403e9, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f040414, 0x7f040415,
        0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f040426, 0x7f040429, 0x7f04042a,
        0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042f, 0x7f040430, 0x7f040431, 0x7f040432,
        0x7f0405cf
      };
    /**
     * Index 0 is the one ViewAttrs entry that TextAttrs lacks.
     */
    public static final int ViewAttrs_attr_7f040028 = 0;
    public static final int ViewAttrs_attr_7f040057 = 1;
    public static final int ViewAttrs_attr_7f0401f0 = 2;
    public static final int ViewAttrs_attr_7f0401f1 = 3;
    public static final int ViewAttrs_attr_7f0401f3 = 4;
    public static final int ViewAttrs_attr_7f0403b7 = 5;
    public static final int ViewAttrs_attr_7f0403d2 = 6;
    public static final int ViewAttrs_attr_7f0403d3 = 7;
    public static final int ViewAttrs_attr_7f0403e9 = 8;
    public static final int ViewAttrs_attr_7f0403ee = 9;
    public static final int ViewAttrs_attr_7f0403ef = 10;
    public static final int ViewAttrs_attr_7f0403f0 = 11;
    public static final int ViewAttrs_attr_7f040414 = 12;
    public static final int ViewAttrs_attr_7f040415 = 13;
    public static final int ViewAttrs_attr_7f040422 = 14;
    public static final int ViewAttrs_attr_7f040423 = 15;
    public static final int ViewAttrs_attr_7f040424 = 16;
    public static final int ViewAttrs_attr_7f040425 = 17;
    public static final int ViewAttrs_attr_7f040426 = 18;
    public static final int ViewAttrs_attr_7f040429 = 19;
    public static final int ViewAttrs_attr_7f04042a = 20;
    public static final int ViewAttrs_attr_7f04042b = 21;
    public static final int ViewAttrs_attr_7f04042c = 22;
    public static final int ViewAttrs_attr_7f04042d = 23;
    public static final int ViewAttrs_attr_7f04042f = 24;
    public static final int ViewAttrs_attr_7f040430 = 25;
    public static final int ViewAttrs_attr_7f040431 = 26;
    public static final int ViewAttrs_attr_7f040432 = 27;
    public static final int ViewAttrs_attr_7f0405cf = 28;
    /**
     * Twelve IDs, all with the 0x0101 prefix and none with a constant in the attr class, so they
     * are reachable by name only through these index constants.
     */
    public static final int[] ColorStateAttrs = {
        0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
        0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
      };
    public static final int ColorStateAttrs_attr_0101019d = 0;
    public static final int ColorStateAttrs_attr_0101019e = 1;
    public static final int ColorStateAttrs_attr_010101a1 = 2;
    public static final int ColorStateAttrs_attr_010101a2 = 3;
    public static final int ColorStateAttrs_attr_010101a3 = 4;
    public static final int ColorStateAttrs_attr_010101a4 = 5;
    public static final int ColorStateAttrs_attr_01010201 = 6;
    public static final int ColorStateAttrs_attr_0101020b = 7;
    public static final int ColorStateAttrs_attr_01010510 = 8;
    public static final int ColorStateAttrs_attr_01010511 = 9;
    public static final int ColorStateAttrs_attr_01010512 = 10;
    public static final int ColorStateAttrs_attr_01010513 = 11;
    /**
     * Only two entries, and the first, 0x010101a5, is also index 0 of ColorAttrs.
     */
    public static final int[] ShadowAttrs = {
        0x010101a5, 0x01010514
      };
    public static final int ShadowAttrs_attr_010101a5 = 0;
    public static final int ShadowAttrs_attr_01010514 = 1;
    /**
     * Index constants here are not interchangeable with ViewAttrs ones, even for the same ID.
     * Using ViewAttrs_attr_7f040432, which is 27, against this array would land on 0x7f040431,
     * since TextAttrs_attr_7f040431 is 27.
     */
    public static final int[] TextAttrs = {
        0x7f040027, 0x7f040029, 0x7f040057, 0x7f0401f0, 0x7f0401f1, 0x7f0401f3, 0x7f0403b7,
        0x7f0403d2, 0x7f0403d3, 0x7f0403e9, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f040414,
        0x7f040415, 0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f040426, 0x7f040429,
        0x7f04042a, 0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042f, 0x7f040430, 0x7f040431,
        0x7f040432, 0x7f0405cf
      };
    public static final int TextAttrs_attr_7f040027 = 0;
    public static final int TextAttrs_attr_7f040029 = 1;
    public static final int TextAttrs_attr_7f040057 = 2;
    public static final int TextAttrs_attr_7f0401f0 = 3;
    public static final int TextAttrs_attr_7f0401f1 = 4;
    public static final int TextAttrs_attr_7f0401f3 = 5;
    public static final int TextAttrs_attr_7f0403b7 = 6;
    public static final int TextAttrs_attr_7f0403d2 = 7;
    public static final int TextAttrs_attr_7f0403d3 = 8;
    public static final int TextAttrs_attr_7f0403e9 = 9;
    public static final int TextAttrs_attr_7f0403ee = 10;
    public static final int TextAttrs_attr_7f0403ef = 11;
    public static final int TextAttrs_attr_7f0403f0 = 12;
    public static final int TextAttrs_attr_7f040414 = 13;
    public static final int TextAttrs_attr_7f040415 = 14;
    public static final int TextAttrs_attr_7f040422 = 15;
    public static final int TextAttrs_attr_7f040423 = 16;
    public static final int TextAttrs_attr_7f040424 = 17;
    public static final int TextAttrs_attr_7f040425 = 18;
    public static final int TextAttrs_attr_7f040426 = 19;
    public static final int TextAttrs_attr_7f040429 = 20;
    public static final int TextAttrs_attr_7f04042a = 21;
    public static final int TextAttrs_attr_7f04042b = 22;
    public static final int TextAttrs_attr_7f04042c = 23;
    public static final int TextAttrs_attr_7f04042d = 24;
    public static final int TextAttrs_attr_7f04042f = 25;
    public static final int TextAttrs_attr_7f040430 = 26;
    public static final int TextAttrs_attr_7f040431 = 27;
    public static final int TextAttrs_attr_7f040432 = 28;
    /**
     * 29 is the last valid index, one less than the array's 30 entries.
     */
    public static final int TextAttrs_attr_7f0405cf = 29;
  }
}
