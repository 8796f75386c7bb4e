/*
 * Holds numeric resource identifiers as public static final int constants, grouped into nested
 * holder classes whose members all share the same upper four hex digits, plus int arrays with
 * index constants in Styleables. There are no methods or state; callers only read fields. Each int
 * field is a compile-time constant, so javac copies its value into every class that uses it, and a
 * changed value takes effect only in code recompiled afterwards. The arrays are not such constants
 * and are read at run time, so their index fields must stay in step with element order.
 */
package io.sentry.android.ndk;

/** Resource identifiers, grouped by resource type; fields are named after their id values. */
public final class GameDetailLinkBinder {
  /**
   * Every value here lies between 0x7F0A001E and 0x7F0A0F45, listed in ascending order; the first
   * 33 fields run without gaps from 0x1E to 0x3E in the low half, and after that the values are
   * sparse.
   */
  public static final class BravimexAdapter {
    /**
     * The name is the value written in hex: 0x7F0A0000 is 2131361792, and adding 0x1E (30) gives
     * 2131361822.
     */
    public static final int ID_7F0A001E = 2131361822;
    public static final int ID_7F0A001F = 2131361823;
    public static final int ID_7F0A0020 = 2131361824;
    public static final int ID_7F0A0021 = 2131361825;
    public static final int ID_7F0A0022 = 2131361826;
    public static final int ID_7F0A0023 = 2131361827;
    public static final int ID_7F0A0024 = 2131361828;
    public static final int ID_7F0A0025 = 2131361829;
    public static final int ID_7F0A0026 = 2131361830;
    public static final int ID_7F0A0027 = 2131361831;
    public static final int ID_7F0A0028 = 2131361832;
    public static final int ID_7F0A0029 = 2131361833;
    public static final int ID_7F0A002A = 2131361834;
    public static final int ID_7F0A002B = 2131361835;
    public static final int ID_7F0A002C = 2131361836;
    public static final int ID_7F0A002D = 2131361837;
    public static final int ID_7F0A002E = 2131361838;
    public static final int ID_7F0A002F = 2131361839;
    public static final int ID_7F0A0030 = 2131361840;
    public static final int ID_7F0A0031 = 2131361841;
    public static final int ID_7F0A0032 = 2131361842;
    public static final int ID_7F0A0033 = 2131361843;
    public static final int ID_7F0A0034 = 2131361844;
    public static final int ID_7F0A0035 = 2131361845;
    public static final int ID_7F0A0036 = 2131361846;
    public static final int ID_7F0A0037 = 2131361847;
    public static final int ID_7F0A0038 = 2131361848;
    public static final int ID_7F0A0039 = 2131361849;
    public static final int ID_7F0A003A = 2131361850;
    public static final int ID_7F0A003B = 2131361851;
    public static final int ID_7F0A003C = 2131361852;
    public static final int ID_7F0A003D = 2131361853;
    public static final int ID_7F0A003E = 2131361854;
    /**
     * The low half jumps here from 0x003E to 0x0053, so the ids do not form one range that could
     * be walked by incrementing.
     */
    public static final int ID_7F0A0053 = 2131361875;
    public static final int ID_7F0A0055 = 2131361877;
    public static final int ID_7F0A0056 = 2131361878;
    public static final int ID_7F0A005E = 2131361886;
    public static final int ID_7F0A006C = 2131361900;
    public static final int ID_7F0A0119 = 2131362073;
    public static final int ID_7F0A018B = 2131362187;
    public static final int ID_7F0A023E = 2131362366;
    public static final int ID_7F0A0384 = 2131362692;
    public static final int ID_7F0A04E3 = 2131363043;
    public static final int ID_7F0A04FC = 2131363068;
    public static final int ID_7F0A0657 = 2131363415;
    public static final int ID_7F0A066E = 2131363438;
    public static final int ID_7F0A06B3 = 2131363507;
    public static final int ID_7F0A06DC = 2131363548;
    public static final int ID_7F0A07AB = 2131363755;
    public static final int ID_7F0A07AD = 2131363757;
    public static final int ID_7F0A090A = 2131364106;
    public static final int ID_7F0A091C = 2131364124;
    public static final int ID_7F0A091D = 2131364125;
    public static final int ID_7F0A091E = 2131364126;
    public static final int ID_7F0A0B00 = 2131364608;
    public static final int ID_7F0A0B02 = 2131364610;
    public static final int ID_7F0A0C3D = 2131364925;
    public static final int ID_7F0A0CCF = 2131365071;
    public static final int ID_7F0A0CD0 = 2131365072;
    public static final int ID_7F0A0CD1 = 2131365073;
    public static final int ID_7F0A0CD2 = 2131365074;
    public static final int ID_7F0A0CD6 = 2131365078;
    public static final int ID_7F0A0CD9 = 2131365081;
    public static final int ID_7F0A0CDB = 2131365083;
    public static final int ID_7F0A0CDC = 2131365084;
    public static final int ID_7F0A0CEF = 2131365103;
    public static final int ID_7F0A0CF1 = 2131365105;
    public static final int ID_7F0A0D24 = 2131365156;
    public static final int ID_7F0A0D36 = 2131365174;
    public static final int ID_7F0A0F2A = 2131365674;
    public static final int ID_7F0A0F2B = 2131365675;
    public static final int ID_7F0A0F2C = 2131365676;
    /**
     * Largest id in this holder: 2131361792 plus 0x0F45 (3909) gives 2131365701.
     */
    public static final int ID_7F0A0F45 = 2131365701;
  }

  /**
   * Six consecutive ids, each one more than the last: 0x7F020000 is 2130837504, so 0x7F020003
   * through 0x7F020008 are 2130837507 through 2130837512.
   */
  public static final class AnnouncementBannerAdapter {
    public static final int ID_7F020003 = 2130837507;
    public static final int ID_7F020004 = 2130837508;
    public static final int ID_7F020005 = 2130837509;
    public static final int ID_7F020006 = 2130837510;
    public static final int ID_7F020007 = 2130837511;
    public static final int ID_7F020008 = 2130837512;
  }

  /**
   * The only id in this holder: 2130706432 + 0x10000 (65536) + 0x29 (41) = 2130772009.
   */
  public static final class CommentActions {
    public static final int ID_7F010029 = 2130772009;
  }

  /**
   * Two runs of values: 0x7F07005E to 0x7F070064 without gaps, then 0x7F07026D to 0x7F070281,
   * which skips 0x274, 0x276 to 0x279 and 0x27C.
   */
  public static final class Drawables {
    public static final int ID_7F07005E = 2131165278;
    public static final int ID_7F07005F = 2131165279;
    public static final int ID_7F070060 = 2131165280;
    public static final int ID_7F070061 = 2131165281;
    public static final int ID_7F070062 = 2131165282;
    public static final int ID_7F070063 = 2131165283;
    public static final int ID_7F070064 = 2131165284;
    public static final int ID_7F07026D = 2131165805;
    public static final int ID_7F07026E = 2131165806;
    public static final int ID_7F07026F = 2131165807;
    public static final int ID_7F070270 = 2131165808;
    public static final int ID_7F070271 = 2131165809;
    public static final int ID_7F070272 = 2131165810;
    public static final int ID_7F070273 = 2131165811;
    public static final int ID_7F070275 = 2131165813;
    public static final int ID_7F07027A = 2131165818;
    public static final int ID_7F07027B = 2131165819;
    public static final int ID_7F07027D = 2131165821;
    public static final int ID_7F07027E = 2131165822;
    public static final int ID_7F07027F = 2131165823;
    public static final int ID_7F070280 = 2131165824;
    public static final int ID_7F070281 = 2131165825;
  }

  /**
   * Ids in the 0x7F13 range; only 0x7F130370 and 0x7F130371 are consecutive, the rest are spaced
   * apart.
   */
  public static final class FollowedGameViewHolder {
    public static final int ID_7F130202 = 2131952130;
    public static final int ID_7F130203 = 2131952131;
    public static final int ID_7F130205 = 2131952133;
    public static final int ID_7F130208 = 2131952136;
    public static final int ID_7F13020A = 2131952138;
    public static final int ID_7F130370 = 2131952496;
    public static final int ID_7F130371 = 2131952497;
  }

  /**
   * Every value here also appears in a Styleables array: 2130968633 is entry 3 of
   * ATTRS_010101A5_5, ID_7F040221 to ID_7F040226 are entries 0 to 5 of ATTRS_7F040221_7, and
   * ID_7F04021F, ID_7F040228, ID_7F040229, ID_7F04022A and ID_7F0405B7 are entries 5 to 9 of
   * ATTRS_01010532_10. Changing one side without the other makes the field and the array entry
   * disagree.
   */
  public static final class GameCollectionHotListAdapter {
    public static final int ID_7F040039 = 2130968633;
    public static final int ID_7F04021F = 2130969119;
    public static final int ID_7F040221 = 2130969121;
    public static final int ID_7F040222 = 2130969122;
    public static final int ID_7F040223 = 2130969123;
    public static final int ID_7F040224 = 2130969124;
    public static final int ID_7F040225 = 2130969125;
    public static final int ID_7F040226 = 2130969126;
    public static final int ID_7F040228 = 2130969128;
    public static final int ID_7F040229 = 2130969129;
    public static final int ID_7F04022A = 2130969130;
    public static final int ID_7F0405B7 = 2130970039;
  }

  /**
   * The single entry: 0x7F0B0000 is 2131427328, plus 0x31 (49) gives 2131427377.
   */
  public static final class Layouts {
    public static final int ID_7F0B0031 = 2131427377;
  }

  /**
   * 0x7F0D0000 is 2131558400, so ID_7F0D0089 is 2131558400 + 137 = 2131558537.
   */
  public static final class Menus {
    public static final int ID_7F0D0089 = 2131558537;
    public static final int ID_7F0D0427 = 2131559463;
    public static final int ID_7F0D0428 = 2131559464;
    public static final int ID_7F0D042F = 2131559471;
    public static final int ID_7F0D0430 = 2131559472;
    public static final int ID_7F0D0434 = 2131559476;
    public static final int ID_7F0D0435 = 2131559477;
  }

  /**
   * Twelve consecutive ids from 0x7F08065E to 0x7F080669, so the field at position k, counting
   * from zero, holds 2131232350 + k.
   */
  public static final class DrawableResources {
    public static final int ID_7F08065E = 2131232350;
    public static final int ID_7F08065F = 2131232351;
    public static final int ID_7F080660 = 2131232352;
    public static final int ID_7F080661 = 2131232353;
    public static final int ID_7F080662 = 2131232354;
    public static final int ID_7F080663 = 2131232355;
    public static final int ID_7F080664 = 2131232356;
    public static final int ID_7F080665 = 2131232357;
    public static final int ID_7F080666 = 2131232358;
    public static final int ID_7F080667 = 2131232359;
    public static final int ID_7F080668 = 2131232360;
    public static final int ID_7F080669 = 2131232361;
  }

  /**
   * The only entry: 0x7F120000 is 2131886080, and adding 0x4DF (1247) gives 2131887327.
   */
  public static final class Styles {
    public static final int ID_7F1204DF = 2131887327;
  }

  /** Attribute arrays, each followed by the indices of its entries. */
  public static final class Styleables {
    /**
     * Array names are the hex form of the first element plus the element count: 16843173 is
     * 0x010101A5 and this array has 5 entries. Entries run in ascending order, and each _INDEX_n
     * constant is position n, so a value read with that index belongs to array[n]; inserting or
     * reordering entries without renumbering the index fields would make reads pick up the wrong
     * attribute.
     */
    public static final int[] ATTRS_010101A5_5 = { 16843173, 16843551, 16844359, 2130968633, 2130969250 };
    public static final int ATTRS_010101A5_5_INDEX_0 = 0;
    public static final int ATTRS_010101A5_5_INDEX_1 = 1;
    public static final int ATTRS_010101A5_5_INDEX_2 = 2;
    public static final int ATTRS_010101A5_5_INDEX_3 = 3;
    public static final int ATTRS_010101A5_5_INDEX_4 = 4;
    /**
     * Seven consecutive values, 2130969121 to 2130969127; the first six are also ID_7F040221 to
     * ID_7F040226 in GameCollectionHotListAdapter, while 2130969127 has no field there.
     */
    public static final int[] ATTRS_7F040221_7 = {
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127 };
    /**
     * Each index constant equals its suffix, so ATTRS_7F040221_7[ATTRS_7F040221_7_INDEX_6] is
     * 2130969127.
     */
    public static final int ATTRS_7F040221_7_INDEX_0 = 0;
    public static final int ATTRS_7F040221_7_INDEX_1 = 1;
    public static final int ATTRS_7F040221_7_INDEX_2 = 2;
    public static final int ATTRS_7F040221_7_INDEX_3 = 3;
    public static final int ATTRS_7F040221_7_INDEX_4 = 4;
    public static final int ATTRS_7F040221_7_INDEX_5 = 5;
    public static final int ATTRS_7F040221_7_INDEX_6 = 6;
    /**
     * The first five entries share the 0x0101 high bytes and the last five match ids from
     * GameCollectionHotListAdapter, and ascending order holds across the join: 16844144 is
     * followed by 2130969119.
     */
    public static final int[] ATTRS_01010532_10 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969119,
        2130969128,
        2130969129,
        2130969130,
        2130970039 };
    public static final int ATTRS_01010532_10_INDEX_0 = 0;
    public static final int ATTRS_01010532_10_INDEX_1 = 1;
    public static final int ATTRS_01010532_10_INDEX_2 = 2;
    public static final int ATTRS_01010532_10_INDEX_3 = 3;
    public static final int ATTRS_01010532_10_INDEX_4 = 4;
    /**
     * Selects 2130969119, the same value as ID_7F04021F.
     */
    public static final int ATTRS_01010532_10_INDEX_5 = 5;
    public static final int ATTRS_01010532_10_INDEX_6 = 6;
    public static final int ATTRS_01010532_10_INDEX_7 = 7;
    public static final int ATTRS_01010532_10_INDEX_8 = 8;
    public static final int ATTRS_01010532_10_INDEX_9 = 9;
    /**
     * Two arrays start at 16842755 (0x01010003): this one with 3 entries and the next with 2. The
     * length suffix keeps their names apart, and each set of index fields counts positions in its
     * own array only, so ATTRS_01010003_3_INDEX_2 and ATTRS_01010003_2_INDEX_1 both address
     * 16842961.
     */
    public static final int[] ATTRS_01010003_3 = { 16842755, 16842960, 16842961 };
    public static final int ATTRS_01010003_3_INDEX_0 = 0;
    public static final int ATTRS_01010003_3_INDEX_1 = 1;
    public static final int ATTRS_01010003_3_INDEX_2 = 2;
    public static final int[] ATTRS_01010003_2 = { 16842755, 16842961 };
    public static final int ATTRS_01010003_2_INDEX_0 = 0;
    public static final int ATTRS_01010003_2_INDEX_1 = 1;
    /**
     * Twelve ascending entries; INDEX_11 is the last valid position, and any index of 12 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_0101019D_12 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051 };
    public static final int ATTRS_0101019D_12_INDEX_0 = 0;
    public static final int ATTRS_0101019D_12_INDEX_1 = 1;
    public static final int ATTRS_0101019D_12_INDEX_2 = 2;
    public static final int ATTRS_0101019D_12_INDEX_3 = 3;
    public static final int ATTRS_0101019D_12_INDEX_4 = 4;
    public static final int ATTRS_0101019D_12_INDEX_5 = 5;
    public static final int ATTRS_0101019D_12_INDEX_6 = 6;
    public static final int ATTRS_0101019D_12_INDEX_7 = 7;
    public static final int ATTRS_0101019D_12_INDEX_8 = 8;
    public static final int ATTRS_0101019D_12_INDEX_9 = 9;
    public static final int ATTRS_0101019D_12_INDEX_10 = 10;
    public static final int ATTRS_0101019D_12_INDEX_11 = 11;
    /**
     * Shares its first element 16843173 with ATTRS_010101A5_5 but differs at position 1 (16844052
     * versus 16843551), so an index from one of these arrays must not be used with the other.
     */
    public static final int[] ATTRS_010101A5_2 = { 16843173, 16844052 };
    public static final int ATTRS_010101A5_2_INDEX_0 = 0;
    public static final int ATTRS_010101A5_2_INDEX_1 = 1;
  }

  /**
   * 0x7F060000 is 2131099648, so ID_7F060027 is 2131099687; the ids here form two consecutive
   * pairs (0x27 and 0x28, 0x2E5 and 0x2E6) followed by two single values.
   */
  public static final class VideoPlaybackHelper {
    public static final int ID_7F060027 = 2131099687;
    public static final int ID_7F060028 = 2131099688;
    public static final int ID_7F0602E5 = 2131100389;
    public static final int ID_7F0602E6 = 2131100390;
    public static final int ID_7F06032C = 2131100460;
    public static final int ID_7F060336 = 2131100470;
  }
}
