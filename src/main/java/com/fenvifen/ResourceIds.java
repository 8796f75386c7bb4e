/*
 * Fixed integer ids grouped by kind in nested holder classes. The only one used by the activity
 * code here is ViewIds.viewId2, the fragment container for BaseAppCompatActivity. The Styleable
 * arrays reuse values from AttrIds, and the styleIndex constants give positions within those
 * arrays.
 */
package com.fenvifen;

 final public class ResourceIds {
    
     /**
      * Each value here also appears in one of the Styleable arrays, so changing one means changing
      * it in both places.
      */
     final public static class AttrIds {

         final public static int attrId1 = 2130968702;

         final public static int attrId2 = 2130968704;

         final public static int attrId3 = 2130968918;

         final public static int attrId4 = 2130969133;

         final public static int attrId5 = 2130969208;

         final public static int attrId6 = 2130969440;

         final public static int attrId7 = 2130969441;

         final public static int attrId8 = 2130969451;

         final public static int attrId9 = 2130969646;

         final public static int attrId10 = 2130969897;

         final public static int attrId11 = 2130969959;

         final public static int attrId12 = 2130969960;

         final public static int attrId13 = 2130969961;

     }

     final public static class DimenIds {

         final public static int dimenId1 = 2131165856;

         final public static int dimenId2 = 2131165857;

         final public static int dimenId3 = 2131165858;

     }

     final public static class DrawableIds {

         final public static int drawableId1 = 2131231265;

         final public static int drawableId2 = 2131231775;

         final public static int drawableId3 = 2131232295;

         final public static int drawableId4 = 2131232473;

         final public static int drawableId5 = 2131232474;

         final public static int drawableId6 = 2131232475;

         final public static int drawableId7 = 2131232519;

     }

     final public static class ViewIds {

         final public static int viewId1 = 2131363331;

         /**
          * Used by BaseAppCompatActivity as the container for every fragment transaction and by
          * getCurrentFragment to find the fragment shown.
          */
         final public static int viewId2 = 2131363677;

         final public static int viewId3 = 2131363680;

         final public static int viewId4 = 2131363744;

         final public static int viewId5 = 2131363745;

         final public static int viewId6 = 2131365212;

         final public static int viewId7 = 2131365755;

     }

     final public static class LayoutIds {

         final public static int layoutId1 = 2131558530;

         final public static int layoutId2 = 2131559272;

         final public static int layoutId3 = 2131559385;

         final public static int layoutId4 = 2131559386;

         final public static int layoutId5 = 2131559387;

         final public static int layoutId6 = 2131559388;

     }

     final public static class StringIds {

         final public static int stringId1 = 2131099903;

         final public static int stringId2 = 2131100395;

         final public static int stringId3 = 2131100396;

         final public static int stringId4 = 2131100397;

         final public static int stringId5 = 2131100398;

         final public static int stringId6 = 2131100399;

         final public static int stringId7 = 2131100400;

         final public static int stringId8 = 2131100401;

         final public static int stringId9 = 2131100402;

         final public static int stringId10 = 2131100403;

         final public static int stringId11 = 2131100404;

         final public static int stringId12 = 2131100405;

         final public static int stringId13 = 2131100406;

         final public static int stringId14 = 2131100407;

         final public static int stringId15 = 2131100408;

         final public static int stringId16 = 2131100409;

         final public static int stringId17 = 2131100410;

         final public static int stringId18 = 2131100411;

         final public static int stringId19 = 2131100412;

         final public static int stringId20 = 2131100413;

         final public static int stringId21 = 2131100414;

         final public static int stringId22 = 2131100415;

     }

     final public static class StyleIds {

         final public static int styleId1 = 2131951616;

         final public static int styleId2 = 2131951617;

         final public static int styleId3 = 2131951629;

         final public static int styleId4 = 2131951633;

         final public static int styleId5 = 2131951634;

         final public static int styleId6 = 2131951922;

         final public static int styleId7 = 2131951924;

         final public static int styleId8 = 2131951985;

         final public static int styleId9 = 2131951987;

         final public static int styleId10 = 2131951988;

         final public static int styleId11 = 2131952226;

         final public static int styleId12 = 2131952227;

         final public static int styleId13 = 2131952413;

         final public static int styleId14 = 2131952414;

         final public static int styleId15 = 2131952415;

     }

     final public static class Styleable {

         /**
          * Holds, in ascending order, attrId6, attrId8, attrId10, attrId11, attrId12 and attrId13;
          * reordering it changes which value each index below picks.
          */
         final public static int[] styleableAttrsA = { 2130969440, 2130969451, 2130969897, 2130969959, 2130969960, 2130969961 };

         /**
          * styleIndex1 to styleIndex6 are 0 to 5, the positions in styleableAttrsA; for example
          * styleIndex4 = 3 picks 2130969959, the value of attrId11.
          */
         final public static int styleIndex1 = 0;

         final public static int styleIndex2 = 1;

         final public static int styleIndex3 = 2;

         final public static int styleIndex4 = 3;

         final public static int styleIndex5 = 4;

         final public static int styleIndex6 = 5;

         /**
          * Neither value is in AttrIds; styleIndex7 and styleIndex8 are positions 0 and 1 in this
          * array.
          */
         final public static int[] styleableAttrsB = { 16843040, 16843059 };

         final public static int styleIndex7 = 0;

         final public static int styleIndex8 = 1;

         /**
          * After its first value, which is not in AttrIds, it holds attrId1, attrId2, attrId3,
          * attrId5 and attrId9 in ascending order.
          */
         final public static int[] styleableAttrsC = { 16843037, 2130968702, 2130968704, 2130968918, 2130969208, 2130969646 };

         /**
          * styleIndex9 to styleIndex14 run 0 to 5 over styleableAttrsC; for example styleIndex13 =
          * 4 picks 2130969208, the value of attrId5.
          */
         final public static int styleIndex9 = 0;

         final public static int styleIndex10 = 1;

         final public static int styleIndex11 = 2;

         final public static int styleIndex12 = 3;

         final public static int styleIndex13 = 4;

         final public static int styleIndex14 = 5;

         /**
          * Holds attrId4 and attrId7, picked by styleIndex15 = 0 and styleIndex16 = 1.
          */
         final public static int[] styleableAttrsD = { 2130969133, 2130969441 };

         final public static int styleIndex15 = 0;

         final public static int styleIndex16 = 1;

     }

}
