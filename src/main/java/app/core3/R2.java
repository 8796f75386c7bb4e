/*
 * Maps resource ids to Java int constants, grouped by kind into static nested holder classes that
 * contain only public static final fields and no methods. Most fields are named RES_ followed by
 * their own value, so each name restates its number. The named fields instead copy an id from
 * com.gh.gamecenter.R, so callers can reach those resources through R2 under other names.
 * StyleableIds pairs each int array with index constants that give each element's position, so an
 * array and its indices must change together. Nothing changes after class initialisation, so
 * fields can be read in any order.
 */
package app.core3;

/**
 * R资源。  
 */
public final class R2 { 
	/**
	 * 动画资源。  
	 */
	public static final class AnimationIds { 
		/**
		 * Every RES_ field here holds the number its name carries; for example, RES_2130771980 is
		 * 2130771980. Because the initializer is an int literal, javac treats the field as a
		 * compile-time constant and copies the value into each class that reads it. A changed
		 * number therefore reaches callers only after they are recompiled. The values here run
		 * from 2130771980 to 2130772026, a range that no other holder class in R2 uses, so an id
		 * alone tells which class it came from.
		 */
		public static final int RES_2130771980=2130771980;
		public static final int RES_2130771981=2130771981;
		public static final int RES_2130771982=2130771982;
		/**
		 * The sequence is sparse: 2130771982 is followed by 2130771997. Code cannot step from one
		 * listed id to the next by adding 1, and a gap is simply an id this class does not expose.
		 */
		public static final int RES_2130771997=2130771997;
		public static final int RES_2130771998=2130771998;
		public static final int RES_2130772010=2130772010;
		public static final int RES_2130772015=2130772015;
		public static final int RES_2130772020=2130772020;
		public static final int RES_2130772021=2130772021;
		public static final int RES_2130772022=2130772022;
		public static final int RES_2130772023=2130772023;
		public static final int RES_2130772024=2130772024;
		public static final int RES_2130772025=2130772025;
		public static final int RES_2130772026=2130772026;
	}
	/**
	 * 动画。  
	 */
	public static final class AnimIds { 
		/**
		 * AnimIds holds a single id, kept apart from AnimationIds. 2132082699 is the largest
		 * literal in R2 and still fits in a signed int, whose maximum is 2147483647. A literal
		 * above that would not compile as an int, so every value in this file has to stay at or
		 * below it.
		 */
		public static final int RES_2132082699=2132082699;
	}
	/**
	 * bool值。  
	 */
	public static final class BoolIds { 
		/**
		 * BoolIds exposes one constant. 2131689472 lies between the IntegerIds range, which ends
		 * at 2131559674, and the ColorIds literals, which start at 2131886118, so it cannot
		 * coincide with a value in either.
		 */
		public static final int RES_2131689472=2131689472;
	}
	/**
	 * 颜色。  
	 */
	public static final class ColorIds { 
		/** Colours the privacy guide dialog (app.login.PrivacyDialogHelper) reads by name; each points at the app's R. */
		public static final int primaryText = com.gh.gamecenter.R.color.text_primary;
		/**
		 * Unlike the RES_ literals, these named fields take their value from com.gh.gamecenter.R.
		 * They are compile-time constants only if the R field they copy is one. Otherwise ColorIds
		 * reads R when it is first initialised, and callers see the value at run time instead of
		 * an inlined copy. secondaryText copies the same R.color.text_secondary as
		 * R2.color.text_secondary, so both names give one id.
		 */
		public static final int secondaryText = com.gh.gamecenter.R.color.text_secondary;
		/**
		 * confirmText copies R.color.white, the same source as R2.color.white. buttonText further
		 * down copies R.color.text_white, a separate R field, so the two are not interchangeable
		 * even though the names look alike.
		 */
		public static final int confirmText = com.gh.gamecenter.R.color.white;
		/** Colours the help-content feedback dialog (feedback.qa.QaFeedbackDialog) reads by name, as its twin dialog sets them. */
		public static final int textPrimary = com.gh.gamecenter.R.color.text_primary;
		/**
		 * textPrimary above and primaryText earlier both copy R.color.text_primary, so the two
		 * names give equal ids. textHint, however, copies R.color.text_instance. Retargeting it
		 * changes what every reader of textHint gets and leaves the other colour names untouched.
		 */
		public static final int textHint = com.gh.gamecenter.R.color.text_instance;
		/**
		 * buttonText copies R.color.text_white, and no other field in R2 copies that R field. It
		 * can therefore be pointed elsewhere without moving any other name.
		 */
		public static final int buttonText = com.gh.gamecenter.R.color.text_white;
		/**
		 * textLink copies R.color.text_theme, which is also copied nowhere else in R2, so it is
		 * the only route to that colour through this class.
		 */
		public static final int textLink = com.gh.gamecenter.R.color.text_theme;
		/**
		 * From here to the end of ColorIds, every field is a RES_ literal equal to its own name:
		 * 105 values in ascending order from 2131886118 to 2131887513. Named aliases and literals
		 * share one class. Two fields with the same name do not compile, so a second entry for a
		 * value already listed is rejected rather than silently duplicated.
		 */
		public static final int RES_2131886118=2131886118;
		public static final int RES_2131886136=2131886136;
		public static final int RES_2131886197=2131886197;
		public static final int RES_2131886198=2131886198;
		public static final int RES_2131886202=2131886202;
		public static final int RES_2131886239=2131886239;
		public static final int RES_2131886240=2131886240;
		public static final int RES_2131886241=2131886241;
		public static final int RES_2131886242=2131886242;
		public static final int RES_2131886246=2131886246;
		public static final int RES_2131886249=2131886249;
		public static final int RES_2131886265=2131886265;
		public static final int RES_2131886295=2131886295;
		public static final int RES_2131886317=2131886317;
		public static final int RES_2131886321=2131886321;
		public static final int RES_2131886322=2131886322;
		public static final int RES_2131886327=2131886327;
		public static final int RES_2131886331=2131886331;
		public static final int RES_2131886332=2131886332;
		public static final int RES_2131886380=2131886380;
		public static final int RES_2131886381=2131886381;
		public static final int RES_2131886399=2131886399;
		public static final int RES_2131886400=2131886400;
		public static final int RES_2131886401=2131886401;
		public static final int RES_2131886402=2131886402;
		public static final int RES_2131886411=2131886411;
		public static final int RES_2131886515=2131886515;
		public static final int RES_2131886516=2131886516;
		public static final int RES_2131886522=2131886522;
		public static final int RES_2131886523=2131886523;
		public static final int RES_2131886529=2131886529;
		public static final int RES_2131886531=2131886531;
		public static final int RES_2131886532=2131886532;
		public static final int RES_2131886533=2131886533;
		public static final int RES_2131886543=2131886543;
		public static final int RES_2131886548=2131886548;
		public static final int RES_2131886561=2131886561;
		public static final int RES_2131886563=2131886563;
		public static final int RES_2131886564=2131886564;
		public static final int RES_2131886565=2131886565;
		public static final int RES_2131886571=2131886571;
		public static final int RES_2131886578=2131886578;
		public static final int RES_2131886590=2131886590;
		public static final int RES_2131886605=2131886605;
		public static final int RES_2131886668=2131886668;
		public static final int RES_2131886670=2131886670;
		public static final int RES_2131886674=2131886674;
		public static final int RES_2131886675=2131886675;
		public static final int RES_2131886676=2131886676;
		public static final int RES_2131886677=2131886677;
		public static final int RES_2131886678=2131886678;
		public static final int RES_2131886766=2131886766;
		public static final int RES_2131886767=2131886767;
		public static final int RES_2131886768=2131886768;
		public static final int RES_2131886769=2131886769;
		public static final int RES_2131886770=2131886770;
		public static final int RES_2131886899=2131886899;
		public static final int RES_2131886917=2131886917;
		public static final int RES_2131886923=2131886923;
		public static final int RES_2131886954=2131886954;
		public static final int RES_2131886962=2131886962;
		public static final int RES_2131886982=2131886982;
		public static final int RES_2131886983=2131886983;
		public static final int RES_2131887041=2131887041;
		public static final int RES_2131887049=2131887049;
		public static final int RES_2131887056=2131887056;
		public static final int RES_2131887058=2131887058;
		public static final int RES_2131887210=2131887210;
		public static final int RES_2131887211=2131887211;
		public static final int RES_2131887212=2131887212;
		public static final int RES_2131887222=2131887222;
		public static final int RES_2131887229=2131887229;
		public static final int RES_2131887234=2131887234;
		public static final int RES_2131887236=2131887236;
		public static final int RES_2131887243=2131887243;
		public static final int RES_2131887249=2131887249;
		public static final int RES_2131887252=2131887252;
		public static final int RES_2131887258=2131887258;
		public static final int RES_2131887259=2131887259;
		public static final int RES_2131887260=2131887260;
		public static final int RES_2131887263=2131887263;
		public static final int RES_2131887264=2131887264;
		public static final int RES_2131887265=2131887265;
		public static final int RES_2131887266=2131887266;
		public static final int RES_2131887267=2131887267;
		public static final int RES_2131887268=2131887268;
		public static final int RES_2131887269=2131887269;
		public static final int RES_2131887270=2131887270;
		public static final int RES_2131887271=2131887271;
		public static final int RES_2131887307=2131887307;
		public static final int RES_2131887330=2131887330;
		public static final int RES_2131887362=2131887362;
		public static final int RES_2131887372=2131887372;
		public static final int RES_2131887378=2131887378;
		public static final int RES_2131887379=2131887379;
		public static final int RES_2131887413=2131887413;
		public static final int RES_2131887416=2131887416;
		public static final int RES_2131887428=2131887428;
		public static final int RES_2131887430=2131887430;
		public static final int RES_2131887431=2131887431;
		public static final int RES_2131887432=2131887432;
		public static final int RES_2131887485=2131887485;
		public static final int RES_2131887486=2131887486;
		public static final int RES_2131887508=2131887508;
		public static final int RES_2131887513=2131887513;
	}
	/**
	 * dimen资源。  
	 */
	public static final class DimenIds { 
		/**
		 * DimenIds holds 38 RES_ literals in ascending order, from 2131165267 to 2131165869. Each
		 * field equals the number in its name, so a value seen at run time maps back to its field
		 * by reading the digits. No other holder class uses a number in this range.
		 */
		public static final int RES_2131165267=2131165267;
		public static final int RES_2131165268=2131165268;
		public static final int RES_2131165270=2131165270;
		public static final int RES_2131165271=2131165271;
		public static final int RES_2131165272=2131165272;
		public static final int RES_2131165285=2131165285;
		public static final int RES_2131165288=2131165288;
		public static final int RES_2131165290=2131165290;
		public static final int RES_2131165291=2131165291;
		public static final int RES_2131165292=2131165292;
		public static final int RES_2131165293=2131165293;
		public static final int RES_2131165294=2131165294;
		public static final int RES_2131165295=2131165295;
		public static final int RES_2131165344=2131165344;
		public static final int RES_2131165347=2131165347;
		public static final int RES_2131165389=2131165389;
		public static final int RES_2131165390=2131165390;
		public static final int RES_2131165391=2131165391;
		public static final int RES_2131165392=2131165392;
		public static final int RES_2131165393=2131165393;
		public static final int RES_2131165394=2131165394;
		public static final int RES_2131165402=2131165402;
		public static final int RES_2131165403=2131165403;
		public static final int RES_2131165404=2131165404;
		public static final int RES_2131165405=2131165405;
		public static final int RES_2131165406=2131165406;
		public static final int RES_2131165407=2131165407;
		public static final int RES_2131165411=2131165411;
		public static final int RES_2131165412=2131165412;
		public static final int RES_2131165569=2131165569;
		public static final int RES_2131165831=2131165831;
		public static final int RES_2131165832=2131165832;
		public static final int RES_2131165833=2131165833;
		public static final int RES_2131165834=2131165834;
		public static final int RES_2131165840=2131165840;
		public static final int RES_2131165841=2131165841;
		public static final int RES_2131165842=2131165842;
		public static final int RES_2131165869=2131165869;
	}
	/**
	 * DrawableIds mixes 8 named fields, which copy ids from com.gh.gamecenter.R, with the RES_
	 * literals that follow. The named fields come first, but none of these initializers reads
	 * another field of this class, so their order has no effect on any value.
	 */
	public static final class DrawableIds { 
		/** Read by name by the notification hint dialog (its close icon, its open button) and the privacy guide dialog; each points at the app's R. */
		public static final int ugcNoticeIcon = com.gh.gamecenter.R.drawable.ic_notification_close_1;
		/**
		 * ugcNoticeBackground and buttonBackground below both copy
		 * R.drawable.bg_notification_open_btn_style_2, so both names resolve to one id.
		 * Retargeting one leaves the other on the old drawable.
		 */
		public static final int ugcNoticeBackground = com.gh.gamecenter.R.drawable.bg_notification_open_btn_style_2;
		/**
		 * dialogBackground, cancelButtonBackground and confirmButtonBackground each copy a
		 * different R.drawable field. None of those fields is copied by any other name in R2, so
		 * changing one affects only that name.
		 */
		public static final int dialogBackground = com.gh.gamecenter.R.drawable.background_shape_white_radius_8;
		public static final int cancelButtonBackground = com.gh.gamecenter.R.drawable.bg_common_button_light_fill_gray;
		public static final int confirmButtonBackground = com.gh.gamecenter.R.drawable.bg_common_button_fill_blue;
		/** Read by name by the help-content feedback dialog (feedback.qa.QaFeedbackDialog): its input box and submit button. */
		public static final int inputBackground = com.gh.gamecenter.R.drawable.border_round_stroke_eee_4;
		/**
		 * buttonDisabledBackground copies R.drawable.button_round_f5f5f5, a different R field from
		 * the one buttonBackground copies on the next line. The two names are therefore separate
		 * ids, and swapping between them changes which drawable a caller gets.
		 */
		public static final int buttonDisabledBackground = com.gh.gamecenter.R.drawable.button_round_f5f5f5;
		/**
		 * This shares its source with ugcNoticeBackground. If either is moved to a new drawable,
		 * the other has to be changed separately if both are meant to follow.
		 */
		public static final int buttonBackground = com.gh.gamecenter.R.drawable.bg_notification_open_btn_style_2;
		/**
		 * The RES_ literals start here: 245 values in ascending order from 2131230825 to
		 * 2131232599. Each field holds the number in its name, so a lookup by value needs no
		 * table. A duplicated value would also duplicate a field name and fail to compile.
		 */
		public static final int RES_2131230825=2131230825;
		public static final int RES_2131230842=2131230842;
		public static final int RES_2131230843=2131230843;
		public static final int RES_2131230846=2131230846;
		public static final int RES_2131230847=2131230847;
		public static final int RES_2131230848=2131230848;
		public static final int RES_2131230849=2131230849;
		public static final int RES_2131230851=2131230851;
		public static final int RES_2131230852=2131230852;
		public static final int RES_2131230853=2131230853;
		public static final int RES_2131230854=2131230854;
		public static final int RES_2131230855=2131230855;
		public static final int RES_2131230856=2131230856;
		public static final int RES_2131230857=2131230857;
		public static final int RES_2131230858=2131230858;
		public static final int RES_2131230859=2131230859;
		public static final int RES_2131230860=2131230860;
		public static final int RES_2131230861=2131230861;
		public static final int RES_2131230862=2131230862;
		public static final int RES_2131230863=2131230863;
		public static final int RES_2131230864=2131230864;
		public static final int RES_2131230865=2131230865;
		public static final int RES_2131230866=2131230866;
		public static final int RES_2131230867=2131230867;
		public static final int RES_2131230868=2131230868;
		public static final int RES_2131230869=2131230869;
		public static final int RES_2131230870=2131230870;
		public static final int RES_2131230871=2131230871;
		public static final int RES_2131230872=2131230872;
		public static final int RES_2131230877=2131230877;
		public static final int RES_2131230896=2131230896;
		public static final int RES_2131230897=2131230897;
		public static final int RES_2131230904=2131230904;
		public static final int RES_2131230905=2131230905;
		public static final int RES_2131230912=2131230912;
		public static final int RES_2131230913=2131230913;
		public static final int RES_2131230914=2131230914;
		public static final int RES_2131230915=2131230915;
		public static final int RES_2131230916=2131230916;
		public static final int RES_2131230918=2131230918;
		public static final int RES_2131230920=2131230920;
		public static final int RES_2131230921=2131230921;
		public static final int RES_2131230922=2131230922;
		public static final int RES_2131230923=2131230923;
		public static final int RES_2131230924=2131230924;
		public static final int RES_2131230925=2131230925;
		public static final int RES_2131230926=2131230926;
		public static final int RES_2131230927=2131230927;
		public static final int RES_2131230936=2131230936;
		public static final int RES_2131230998=2131230998;
		public static final int RES_2131231008=2131231008;
		public static final int RES_2131231042=2131231042;
		public static final int RES_2131231043=2131231043;
		public static final int RES_2131231044=2131231044;
		public static final int RES_2131231045=2131231045;
		public static final int RES_2131231046=2131231046;
		public static final int RES_2131231047=2131231047;
		public static final int RES_2131231048=2131231048;
		public static final int RES_2131231049=2131231049;
		public static final int RES_2131231050=2131231050;
		public static final int RES_2131231051=2131231051;
		public static final int RES_2131231052=2131231052;
		public static final int RES_2131231053=2131231053;
		public static final int RES_2131231054=2131231054;
		public static final int RES_2131231055=2131231055;
		public static final int RES_2131231056=2131231056;
		public static final int RES_2131231057=2131231057;
		public static final int RES_2131231058=2131231058;
		public static final int RES_2131231059=2131231059;
		public static final int RES_2131231060=2131231060;
		public static final int RES_2131231061=2131231061;
		public static final int RES_2131231096=2131231096;
		public static final int RES_2131231103=2131231103;
		public static final int RES_2131231121=2131231121;
		public static final int RES_2131231122=2131231122;
		public static final int RES_2131231127=2131231127;
		public static final int RES_2131231136=2131231136;
		public static final int RES_2131231137=2131231137;
		public static final int RES_2131231139=2131231139;
		public static final int RES_2131231140=2131231140;
		public static final int RES_2131231141=2131231141;
		public static final int RES_2131231142=2131231142;
		public static final int RES_2131231143=2131231143;
		public static final int RES_2131231145=2131231145;
		public static final int RES_2131231146=2131231146;
		public static final int RES_2131231147=2131231147;
		public static final int RES_2131231148=2131231148;
		public static final int RES_2131231149=2131231149;
		public static final int RES_2131231151=2131231151;
		public static final int RES_2131231156=2131231156;
		public static final int RES_2131231159=2131231159;
		public static final int RES_2131231160=2131231160;
		public static final int RES_2131231161=2131231161;
		public static final int RES_2131231260=2131231260;
		public static final int RES_2131231270=2131231270;
		public static final int RES_2131231290=2131231290;
		public static final int RES_2131231295=2131231295;
		public static final int RES_2131231300=2131231300;
		public static final int RES_2131231347=2131231347;
		public static final int RES_2131231371=2131231371;
		public static final int RES_2131231372=2131231372;
		public static final int RES_2131231377=2131231377;
		public static final int RES_2131231402=2131231402;
		public static final int RES_2131231555=2131231555;
		public static final int RES_2131231564=2131231564;
		public static final int RES_2131231565=2131231565;
		public static final int RES_2131231576=2131231576;
		public static final int RES_2131231578=2131231578;
		public static final int RES_2131231623=2131231623;
		public static final int RES_2131231627=2131231627;
		public static final int RES_2131231668=2131231668;
		public static final int RES_2131231685=2131231685;
		public static final int RES_2131231686=2131231686;
		public static final int RES_2131231689=2131231689;
		public static final int RES_2131231690=2131231690;
		public static final int RES_2131231711=2131231711;
		public static final int RES_2131231712=2131231712;
		public static final int RES_2131231718=2131231718;
		public static final int RES_2131231719=2131231719;
		public static final int RES_2131231726=2131231726;
		public static final int RES_2131231727=2131231727;
		public static final int RES_2131231728=2131231728;
		public static final int RES_2131231733=2131231733;
		public static final int RES_2131231752=2131231752;
		public static final int RES_2131231760=2131231760;
		public static final int RES_2131231770=2131231770;
		public static final int RES_2131231781=2131231781;
		public static final int RES_2131231787=2131231787;
		public static final int RES_2131231828=2131231828;
		public static final int RES_2131231913=2131231913;
		public static final int RES_2131231914=2131231914;
		public static final int RES_2131231941=2131231941;
		public static final int RES_2131231942=2131231942;
		public static final int RES_2131231944=2131231944;
		public static final int RES_2131231974=2131231974;
		public static final int RES_2131231977=2131231977;
		public static final int RES_2131231978=2131231978;
		public static final int RES_2131231989=2131231989;
		public static final int RES_2131232040=2131232040;
		public static final int RES_2131232041=2131232041;
		public static final int RES_2131232048=2131232048;
		public static final int RES_2131232050=2131232050;
		public static final int RES_2131232051=2131232051;
		public static final int RES_2131232052=2131232052;
		public static final int RES_2131232053=2131232053;
		public static final int RES_2131232115=2131232115;
		public static final int RES_2131232116=2131232116;
		public static final int RES_2131232173=2131232173;
		public static final int RES_2131232202=2131232202;
		public static final int RES_2131232225=2131232225;
		public static final int RES_2131232226=2131232226;
		public static final int RES_2131232227=2131232227;
		public static final int RES_2131232237=2131232237;
		public static final int RES_2131232248=2131232248;
		public static final int RES_2131232251=2131232251;
		public static final int RES_2131232278=2131232278;
		public static final int RES_2131232292=2131232292;
		public static final int RES_2131232293=2131232293;
		public static final int RES_2131232328=2131232328;
		public static final int RES_2131232348=2131232348;
		public static final int RES_2131232349=2131232349;
		public static final int RES_2131232362=2131232362;
		public static final int RES_2131232363=2131232363;
		public static final int RES_2131232364=2131232364;
		public static final int RES_2131232365=2131232365;
		public static final int RES_2131232372=2131232372;
		public static final int RES_2131232373=2131232373;
		public static final int RES_2131232374=2131232374;
		public static final int RES_2131232375=2131232375;
		public static final int RES_2131232377=2131232377;
		public static final int RES_2131232390=2131232390;
		public static final int RES_2131232397=2131232397;
		public static final int RES_2131232408=2131232408;
		/**
		 * From 2131232414 to 2131232458 the values are contiguous, 45 ids with no gap. This is
		 * unlike most of this class, where adding 1 to an id usually reaches a number with no
		 * field.
		 */
		public static final int RES_2131232414=2131232414;
		public static final int RES_2131232415=2131232415;
		public static final int RES_2131232416=2131232416;
		public static final int RES_2131232417=2131232417;
		public static final int RES_2131232418=2131232418;
		public static final int RES_2131232419=2131232419;
		public static final int RES_2131232420=2131232420;
		public static final int RES_2131232421=2131232421;
		public static final int RES_2131232422=2131232422;
		public static final int RES_2131232423=2131232423;
		public static final int RES_2131232424=2131232424;
		public static final int RES_2131232425=2131232425;
		public static final int RES_2131232426=2131232426;
		public static final int RES_2131232427=2131232427;
		public static final int RES_2131232428=2131232428;
		public static final int RES_2131232429=2131232429;
		public static final int RES_2131232430=2131232430;
		public static final int RES_2131232431=2131232431;
		public static final int RES_2131232432=2131232432;
		public static final int RES_2131232433=2131232433;
		public static final int RES_2131232434=2131232434;
		public static final int RES_2131232435=2131232435;
		public static final int RES_2131232436=2131232436;
		public static final int RES_2131232437=2131232437;
		public static final int RES_2131232438=2131232438;
		public static final int RES_2131232439=2131232439;
		public static final int RES_2131232440=2131232440;
		public static final int RES_2131232441=2131232441;
		public static final int RES_2131232442=2131232442;
		public static final int RES_2131232443=2131232443;
		public static final int RES_2131232444=2131232444;
		public static final int RES_2131232445=2131232445;
		public static final int RES_2131232446=2131232446;
		public static final int RES_2131232447=2131232447;
		public static final int RES_2131232448=2131232448;
		public static final int RES_2131232449=2131232449;
		public static final int RES_2131232450=2131232450;
		public static final int RES_2131232451=2131232451;
		public static final int RES_2131232452=2131232452;
		public static final int RES_2131232453=2131232453;
		public static final int RES_2131232454=2131232454;
		public static final int RES_2131232455=2131232455;
		public static final int RES_2131232456=2131232456;
		public static final int RES_2131232457=2131232457;
		public static final int RES_2131232458=2131232458;
		public static final int RES_2131232462=2131232462;
		public static final int RES_2131232490=2131232490;
		public static final int RES_2131232491=2131232491;
		public static final int RES_2131232514=2131232514;
		public static final int RES_2131232517=2131232517;
		public static final int RES_2131232521=2131232521;
		public static final int RES_2131232522=2131232522;
		public static final int RES_2131232523=2131232523;
		public static final int RES_2131232524=2131232524;
		public static final int RES_2131232525=2131232525;
		public static final int RES_2131232526=2131232526;
		public static final int RES_2131232527=2131232527;
		public static final int RES_2131232528=2131232528;
		public static final int RES_2131232529=2131232529;
		public static final int RES_2131232530=2131232530;
		public static final int RES_2131232532=2131232532;
		public static final int RES_2131232533=2131232533;
		public static final int RES_2131232534=2131232534;
		public static final int RES_2131232535=2131232535;
		public static final int RES_2131232536=2131232536;
		public static final int RES_2131232552=2131232552;
		public static final int RES_2131232553=2131232553;
		public static final int RES_2131232580=2131232580;
		public static final int RES_2131232581=2131232581;
		public static final int RES_2131232582=2131232582;
		public static final int RES_2131232588=2131232588;
		public static final int RES_2131232599=2131232599;
	}
	/**
	 * id属性。  
	 */
	public static final class IdIds { 
		/**
		 * IdIds holds 197 RES_ literals in ascending order, from 2131361796 to 2131365720. Each
		 * field equals the number in its name. The range does not overlap any other holder class,
		 * so an id from here cannot be confused with a layout, string or drawable constant of the
		 * same value.
		 */
		public static final int RES_2131361796=2131361796;
		public static final int RES_2131361807=2131361807;
		public static final int RES_2131361864=2131361864;
		public static final int RES_2131361901=2131361901;
		public static final int RES_2131361909=2131361909;
		public static final int RES_2131361910=2131361910;
		public static final int RES_2131361911=2131361911;
		public static final int RES_2131361912=2131361912;
		public static final int RES_2131361923=2131361923;
		public static final int RES_2131361928=2131361928;
		public static final int RES_2131361929=2131361929;
		public static final int RES_2131361947=2131361947;
		public static final int RES_2131361948=2131361948;
		public static final int RES_2131361949=2131361949;
		public static final int RES_2131361964=2131361964;
		public static final int RES_2131362096=2131362096;
		public static final int RES_2131362097=2131362097;
		public static final int RES_2131362099=2131362099;
		public static final int RES_2131362100=2131362100;
		public static final int RES_2131362101=2131362101;
		public static final int RES_2131362103=2131362103;
		public static final int RES_2131362106=2131362106;
		public static final int RES_2131362107=2131362107;
		public static final int RES_2131362109=2131362109;
		public static final int RES_2131362112=2131362112;
		public static final int RES_2131362126=2131362126;
		public static final int RES_2131362184=2131362184;
		public static final int RES_2131362193=2131362193;
		public static final int RES_2131362226=2131362226;
		public static final int RES_2131362227=2131362227;
		public static final int RES_2131362228=2131362228;
		public static final int RES_2131362290=2131362290;
		public static final int RES_2131362320=2131362320;
		public static final int RES_2131362343=2131362343;
		public static final int RES_2131362344=2131362344;
		public static final int RES_2131362360=2131362360;
		public static final int RES_2131362398=2131362398;
		public static final int RES_2131362400=2131362400;
		public static final int RES_2131362528=2131362528;
		public static final int RES_2131362530=2131362530;
		public static final int RES_2131362537=2131362537;
		public static final int RES_2131362562=2131362562;
		public static final int RES_2131362652=2131362652;
		public static final int RES_2131362696=2131362696;
		public static final int RES_2131362700=2131362700;
		public static final int RES_2131362705=2131362705;
		public static final int RES_2131362706=2131362706;
		public static final int RES_2131362712=2131362712;
		public static final int RES_2131362713=2131362713;
		public static final int RES_2131362714=2131362714;
		public static final int RES_2131362715=2131362715;
		public static final int RES_2131362716=2131362716;
		public static final int RES_2131362717=2131362717;
		public static final int RES_2131362718=2131362718;
		public static final int RES_2131362719=2131362719;
		public static final int RES_2131362723=2131362723;
		public static final int RES_2131362740=2131362740;
		public static final int RES_2131362760=2131362760;
		public static final int RES_2131362800=2131362800;
		public static final int RES_2131362879=2131362879;
		public static final int RES_2131362951=2131362951;
		public static final int RES_2131362952=2131362952;
		public static final int RES_2131362953=2131362953;
		public static final int RES_2131362972=2131362972;
		public static final int RES_2131362978=2131362978;
		public static final int RES_2131362979=2131362979;
		public static final int RES_2131362980=2131362980;
		public static final int RES_2131362981=2131362981;
		public static final int RES_2131362982=2131362982;
		public static final int RES_2131362983=2131362983;
		public static final int RES_2131362986=2131362986;
		public static final int RES_2131362987=2131362987;
		public static final int RES_2131362988=2131362988;
		public static final int RES_2131362989=2131362989;
		public static final int RES_2131362991=2131362991;
		public static final int RES_2131363019=2131363019;
		public static final int RES_2131363040=2131363040;
		public static final int RES_2131363041=2131363041;
		public static final int RES_2131363042=2131363042;
		public static final int RES_2131363070=2131363070;
		public static final int RES_2131363071=2131363071;
		public static final int RES_2131363072=2131363072;
		public static final int RES_2131363073=2131363073;
		public static final int RES_2131363075=2131363075;
		public static final int RES_2131363100=2131363100;
		public static final int RES_2131363269=2131363269;
		public static final int RES_2131363284=2131363284;
		public static final int RES_2131363285=2131363285;
		public static final int RES_2131363286=2131363286;
		public static final int RES_2131363295=2131363295;
		public static final int RES_2131363319=2131363319;
		public static final int RES_2131363356=2131363356;
		public static final int RES_2131363416=2131363416;
		public static final int RES_2131363417=2131363417;
		public static final int RES_2131363418=2131363418;
		public static final int RES_2131363422=2131363422;
		public static final int RES_2131363434=2131363434;
		public static final int RES_2131363435=2131363435;
		public static final int RES_2131363503=2131363503;
		public static final int RES_2131363564=2131363564;
		public static final int RES_2131363565=2131363565;
		public static final int RES_2131363567=2131363567;
		public static final int RES_2131363568=2131363568;
		public static final int RES_2131363569=2131363569;
		public static final int RES_2131363573=2131363573;
		public static final int RES_2131363589=2131363589;
		public static final int RES_2131363595=2131363595;
		public static final int RES_2131363612=2131363612;
		public static final int RES_2131363622=2131363622;
		public static final int RES_2131363675=2131363675;
		public static final int RES_2131363689=2131363689;
		public static final int RES_2131363743=2131363743;
		public static final int RES_2131363760=2131363760;
		public static final int RES_2131363780=2131363780;
		public static final int RES_2131363783=2131363783;
		public static final int RES_2131363784=2131363784;
		public static final int RES_2131363802=2131363802;
		public static final int RES_2131363844=2131363844;
		public static final int RES_2131363937=2131363937;
		public static final int RES_2131363965=2131363965;
		public static final int RES_2131363992=2131363992;
		public static final int RES_2131364019=2131364019;
		public static final int RES_2131364020=2131364020;
		public static final int RES_2131364021=2131364021;
		public static final int RES_2131364106=2131364106;
		public static final int RES_2131364109=2131364109;
		public static final int RES_2131364110=2131364110;
		public static final int RES_2131364111=2131364111;
		public static final int RES_2131364112=2131364112;
		public static final int RES_2131364121=2131364121;
		public static final int RES_2131364122=2131364122;
		public static final int RES_2131364123=2131364123;
		public static final int RES_2131364226=2131364226;
		public static final int RES_2131364227=2131364227;
		public static final int RES_2131364233=2131364233;
		public static final int RES_2131364234=2131364234;
		public static final int RES_2131364284=2131364284;
		public static final int RES_2131364285=2131364285;
		public static final int RES_2131364286=2131364286;
		public static final int RES_2131364299=2131364299;
		public static final int RES_2131364301=2131364301;
		public static final int RES_2131364333=2131364333;
		public static final int RES_2131364497=2131364497;
		public static final int RES_2131364507=2131364507;
		public static final int RES_2131364514=2131364514;
		public static final int RES_2131364555=2131364555;
		public static final int RES_2131364556=2131364556;
		public static final int RES_2131364558=2131364558;
		public static final int RES_2131364559=2131364559;
		public static final int RES_2131364561=2131364561;
		public static final int RES_2131364562=2131364562;
		public static final int RES_2131364563=2131364563;
		public static final int RES_2131364565=2131364565;
		public static final int RES_2131364566=2131364566;
		public static final int RES_2131364567=2131364567;
		public static final int RES_2131364568=2131364568;
		public static final int RES_2131364572=2131364572;
		public static final int RES_2131364573=2131364573;
		public static final int RES_2131364574=2131364574;
		public static final int RES_2131364577=2131364577;
		public static final int RES_2131364582=2131364582;
		public static final int RES_2131364617=2131364617;
		public static final int RES_2131364618=2131364618;
		public static final int RES_2131364663=2131364663;
		public static final int RES_2131364678=2131364678;
		public static final int RES_2131364681=2131364681;
		public static final int RES_2131364682=2131364682;
		public static final int RES_2131364684=2131364684;
		public static final int RES_2131364752=2131364752;
		public static final int RES_2131364762=2131364762;
		public static final int RES_2131364763=2131364763;
		public static final int RES_2131364811=2131364811;
		public static final int RES_2131364831=2131364831;
		public static final int RES_2131364836=2131364836;
		public static final int RES_2131364838=2131364838;
		public static final int RES_2131364839=2131364839;
		public static final int RES_2131364874=2131364874;
		public static final int RES_2131364900=2131364900;
		public static final int RES_2131364936=2131364936;
		public static final int RES_2131364937=2131364937;
		public static final int RES_2131364938=2131364938;
		public static final int RES_2131364984=2131364984;
		public static final int RES_2131365057=2131365057;
		public static final int RES_2131365079=2131365079;
		public static final int RES_2131365176=2131365176;
		public static final int RES_2131365184=2131365184;
		public static final int RES_2131365253=2131365253;
		public static final int RES_2131365276=2131365276;
		public static final int RES_2131365288=2131365288;
		public static final int RES_2131365296=2131365296;
		public static final int RES_2131365336=2131365336;
		public static final int RES_2131365368=2131365368;
		public static final int RES_2131365381=2131365381;
		public static final int RES_2131365386=2131365386;
		public static final int RES_2131365465=2131365465;
		public static final int RES_2131365562=2131365562;
		public static final int RES_2131365720=2131365720;
	}
	/**
	 * 数字。  
	 */
	public static final class IntegerIds { 
		/**
		 * IntegerIds holds 58 RES_ literals in ascending order, from 2131558428 to 2131559674.
		 * Each field equals its own name's number, and the range is disjoint from every other
		 * class in R2.
		 */
		public static final int RES_2131558428=2131558428;
		public static final int RES_2131558452=2131558452;
		public static final int RES_2131558456=2131558456;
		public static final int RES_2131558460=2131558460;
		public static final int RES_2131558473=2131558473;
		public static final int RES_2131558474=2131558474;
		public static final int RES_2131558479=2131558479;
		public static final int RES_2131558562=2131558562;
		public static final int RES_2131558563=2131558563;
		public static final int RES_2131558570=2131558570;
		public static final int RES_2131558591=2131558591;
		public static final int RES_2131558613=2131558613;
		public static final int RES_2131558625=2131558625;
		public static final int RES_2131558626=2131558626;
		public static final int RES_2131558632=2131558632;
		public static final int RES_2131558666=2131558666;
		public static final int RES_2131558728=2131558728;
		public static final int RES_2131558776=2131558776;
		public static final int RES_2131558849=2131558849;
		public static final int RES_2131558852=2131558852;
		public static final int RES_2131558871=2131558871;
		public static final int RES_2131558901=2131558901;
		public static final int RES_2131558918=2131558918;
		public static final int RES_2131559000=2131559000;
		public static final int RES_2131559165=2131559165;
		public static final int RES_2131559170=2131559170;
		public static final int RES_2131559278=2131559278;
		public static final int RES_2131559279=2131559279;
		public static final int RES_2131559282=2131559282;
		public static final int RES_2131559283=2131559283;
		public static final int RES_2131559314=2131559314;
		public static final int RES_2131559316=2131559316;
		public static final int RES_2131559347=2131559347;
		public static final int RES_2131559393=2131559393;
		public static final int RES_2131559448=2131559448;
		public static final int RES_2131559449=2131559449;
		public static final int RES_2131559450=2131559450;
		public static final int RES_2131559502=2131559502;
		public static final int RES_2131559519=2131559519;
		public static final int RES_2131559528=2131559528;
		public static final int RES_2131559586=2131559586;
		public static final int RES_2131559588=2131559588;
		public static final int RES_2131559589=2131559589;
		public static final int RES_2131559590=2131559590;
		public static final int RES_2131559591=2131559591;
		public static final int RES_2131559592=2131559592;
		public static final int RES_2131559593=2131559593;
		public static final int RES_2131559608=2131559608;
		public static final int RES_2131559609=2131559609;
		public static final int RES_2131559610=2131559610;
		public static final int RES_2131559624=2131559624;
		public static final int RES_2131559626=2131559626;
		public static final int RES_2131559651=2131559651;
		public static final int RES_2131559658=2131559658;
		public static final int RES_2131559671=2131559671;
		public static final int RES_2131559672=2131559672;
		public static final int RES_2131559673=2131559673;
		public static final int RES_2131559674=2131559674;
	}
	/**
	 * 布局。  
	 */
	public static final class LayoutIds { 
		/**
		 * LayoutIds holds 142 values from 2130968638 to 2130970060. Each one appears as exactly
		 * one element of the 29 StyleableIds arrays, whose lengths also add up to 142, and every
		 * array element appears here. For example, 2130968660 is both RES_2130968660 and the first
		 * element of STYLEABLE_2130968660. Changing a number in one place without the other breaks
		 * that match.
		 */
		public static final int RES_2130968638=2130968638;
		public static final int RES_2130968660=2130968660;
		public static final int RES_2130968673=2130968673;
		public static final int RES_2130968680=2130968680;
		public static final int RES_2130968702=2130968702;
		public static final int RES_2130968703=2130968703;
		public static final int RES_2130968704=2130968704;
		public static final int RES_2130968707=2130968707;
		public static final int RES_2130968709=2130968709;
		public static final int RES_2130968711=2130968711;
		public static final int RES_2130968769=2130968769;
		public static final int RES_2130968776=2130968776;
		public static final int RES_2130968798=2130968798;
		public static final int RES_2130968799=2130968799;
		public static final int RES_2130968800=2130968800;
		public static final int RES_2130968811=2130968811;
		public static final int RES_2130968884=2130968884;
		public static final int RES_2130968885=2130968885;
		public static final int RES_2130968886=2130968886;
		public static final int RES_2130968939=2130968939;
		public static final int RES_2130968940=2130968940;
		public static final int RES_2130968941=2130968941;
		public static final int RES_2130968942=2130968942;
		public static final int RES_2130968943=2130968943;
		public static final int RES_2130968958=2130968958;
		public static final int RES_2130968959=2130968959;
		public static final int RES_2130968960=2130968960;
		public static final int RES_2130968961=2130968961;
		public static final int RES_2130968975=2130968975;
		public static final int RES_2130968980=2130968980;
		public static final int RES_2130968981=2130968981;
		public static final int RES_2130968982=2130968982;
		public static final int RES_2130968983=2130968983;
		public static final int RES_2130968991=2130968991;
		public static final int RES_2130969028=2130969028;
		public static final int RES_2130969029=2130969029;
		public static final int RES_2130969045=2130969045;
		public static final int RES_2130969046=2130969046;
		public static final int RES_2130969047=2130969047;
		public static final int RES_2130969082=2130969082;
		public static final int RES_2130969083=2130969083;
		public static final int RES_2130969084=2130969084;
		public static final int RES_2130969085=2130969085;
		public static final int RES_2130969086=2130969086;
		public static final int RES_2130969143=2130969143;
		public static final int RES_2130969144=2130969144;
		public static final int RES_2130969145=2130969145;
		public static final int RES_2130969146=2130969146;
		public static final int RES_2130969171=2130969171;
		public static final int RES_2130969181=2130969181;
		public static final int RES_2130969182=2130969182;
		public static final int RES_2130969183=2130969183;
		public static final int RES_2130969195=2130969195;
		public static final int RES_2130969196=2130969196;
		public static final int RES_2130969199=2130969199;
		public static final int RES_2130969245=2130969245;
		public static final int RES_2130969341=2130969341;
		public static final int RES_2130969342=2130969342;
		public static final int RES_2130969343=2130969343;
		public static final int RES_2130969344=2130969344;
		public static final int RES_2130969345=2130969345;
		public static final int RES_2130969346=2130969346;
		public static final int RES_2130969347=2130969347;
		public static final int RES_2130969390=2130969390;
		public static final int RES_2130969391=2130969391;
		public static final int RES_2130969434=2130969434;
		public static final int RES_2130969487=2130969487;
		public static final int RES_2130969488=2130969488;
		public static final int RES_2130969489=2130969489;
		public static final int RES_2130969490=2130969490;
		public static final int RES_2130969491=2130969491;
		public static final int RES_2130969492=2130969492;
		public static final int RES_2130969493=2130969493;
		public static final int RES_2130969494=2130969494;
		public static final int RES_2130969495=2130969495;
		public static final int RES_2130969497=2130969497;
		public static final int RES_2130969498=2130969498;
		public static final int RES_2130969499=2130969499;
		public static final int RES_2130969500=2130969500;
		public static final int RES_2130969501=2130969501;
		public static final int RES_2130969511=2130969511;
		public static final int RES_2130969512=2130969512;
		public static final int RES_2130969513=2130969513;
		public static final int RES_2130969581=2130969581;
		public static final int RES_2130969590=2130969590;
		public static final int RES_2130969591=2130969591;
		public static final int RES_2130969592=2130969592;
		public static final int RES_2130969594=2130969594;
		public static final int RES_2130969595=2130969595;
		public static final int RES_2130969624=2130969624;
		public static final int RES_2130969625=2130969625;
		public static final int RES_2130969626=2130969626;
		public static final int RES_2130969627=2130969627;
		public static final int RES_2130969628=2130969628;
		public static final int RES_2130969629=2130969629;
		public static final int RES_2130969630=2130969630;
		public static final int RES_2130969664=2130969664;
		public static final int RES_2130969665=2130969665;
		public static final int RES_2130969666=2130969666;
		public static final int RES_2130969673=2130969673;
		public static final int RES_2130969674=2130969674;
		public static final int RES_2130969675=2130969675;
		public static final int RES_2130969676=2130969676;
		public static final int RES_2130969677=2130969677;
		public static final int RES_2130969678=2130969678;
		public static final int RES_2130969679=2130969679;
		public static final int RES_2130969700=2130969700;
		public static final int RES_2130969708=2130969708;
		public static final int RES_2130969711=2130969711;
		public static final int RES_2130969717=2130969717;
		public static final int RES_2130969724=2130969724;
		public static final int RES_2130969725=2130969725;
		public static final int RES_2130969822=2130969822;
		public static final int RES_2130969834=2130969834;
		public static final int RES_2130969887=2130969887;
		public static final int RES_2130969888=2130969888;
		public static final int RES_2130969889=2130969889;
		public static final int RES_2130969890=2130969890;
		public static final int RES_2130969891=2130969891;
		public static final int RES_2130969892=2130969892;
		public static final int RES_2130969893=2130969893;
		public static final int RES_2130969897=2130969897;
		public static final int RES_2130969959=2130969959;
		public static final int RES_2130969961=2130969961;
		public static final int RES_2130969987=2130969987;
		public static final int RES_2130969990=2130969990;
		public static final int RES_2130970013=2130970013;
		public static final int RES_2130970015=2130970015;
		public static final int RES_2130970016=2130970016;
		public static final int RES_2130970043=2130970043;
		public static final int RES_2130970044=2130970044;
		public static final int RES_2130970050=2130970050;
		public static final int RES_2130970051=2130970051;
		public static final int RES_2130970052=2130970052;
		public static final int RES_2130970053=2130970053;
		public static final int RES_2130970054=2130970054;
		public static final int RES_2130970055=2130970055;
		public static final int RES_2130970056=2130970056;
		public static final int RES_2130970057=2130970057;
		public static final int RES_2130970058=2130970058;
		public static final int RES_2130970059=2130970059;
		public static final int RES_2130970060=2130970060;
	}
	/**
	 * 字符串。  
	 */
	public static final class StringIds { 
		/**
		 * StringIds holds 325 RES_ literals in ascending order, from 2131099648 to 2131100683. The
		 * first ten, 2131099648 to 2131099657, are contiguous, and the rest are sparse. The
		 * class's one field not named RES_ takes its value from com.gh.gamecenter.R instead of a
		 * literal, so it is not bound to this numeric range.
		 */
		public static final int RES_2131099648=2131099648;
		public static final int RES_2131099649=2131099649;
		public static final int RES_2131099650=2131099650;
		public static final int RES_2131099651=2131099651;
		public static final int RES_2131099652=2131099652;
		public static final int RES_2131099653=2131099653;
		public static final int RES_2131099654=2131099654;
		public static final int RES_2131099655=2131099655;
		public static final int RES_2131099656=2131099656;
		public static final int RES_2131099657=2131099657;
		public static final int RES_2131099685=2131099685;
		public static final int RES_2131099686=2131099686;
		public static final int RES_2131099689=2131099689;
		public static final int RES_2131099690=2131099690;
		public static final int RES_2131099695=2131099695;
		public static final int RES_2131099696=2131099696;
		public static final int RES_2131099697=2131099697;
		public static final int RES_2131099698=2131099698;
		public static final int RES_2131099699=2131099699;
		public static final int RES_2131099700=2131099700;
		public static final int RES_2131099701=2131099701;
		public static final int RES_2131099702=2131099702;
		public static final int RES_2131099703=2131099703;
		public static final int RES_2131099704=2131099704;
		public static final int RES_2131099705=2131099705;
		public static final int RES_2131099706=2131099706;
		public static final int RES_2131099707=2131099707;
		public static final int RES_2131099708=2131099708;
		public static final int RES_2131099709=2131099709;
		public static final int RES_2131099710=2131099710;
		public static final int RES_2131099711=2131099711;
		public static final int RES_2131099712=2131099712;
		public static final int RES_2131099713=2131099713;
		public static final int RES_2131099714=2131099714;
		public static final int RES_2131099715=2131099715;
		public static final int RES_2131099716=2131099716;
		public static final int RES_2131099717=2131099717;
		public static final int RES_2131099718=2131099718;
		public static final int RES_2131099719=2131099719;
		public static final int RES_2131099720=2131099720;
		public static final int RES_2131099721=2131099721;
		public static final int RES_2131099722=2131099722;
		public static final int RES_2131099723=2131099723;
		public static final int RES_2131099724=2131099724;
		public static final int RES_2131099725=2131099725;
		public static final int RES_2131099726=2131099726;
		public static final int RES_2131099727=2131099727;
		public static final int RES_2131099728=2131099728;
		public static final int RES_2131099729=2131099729;
		public static final int RES_2131099730=2131099730;
		public static final int RES_2131099732=2131099732;
		public static final int RES_2131099733=2131099733;
		public static final int RES_2131099734=2131099734;
		public static final int RES_2131099735=2131099735;
		public static final int RES_2131099736=2131099736;
		public static final int RES_2131099737=2131099737;
		public static final int RES_2131099738=2131099738;
		public static final int RES_2131099739=2131099739;
		public static final int RES_2131099740=2131099740;
		public static final int RES_2131099741=2131099741;
		public static final int RES_2131099742=2131099742;
		public static final int RES_2131099743=2131099743;
		public static final int RES_2131099744=2131099744;
		public static final int RES_2131099745=2131099745;
		public static final int RES_2131099746=2131099746;
		public static final int RES_2131099747=2131099747;
		public static final int RES_2131099748=2131099748;
		public static final int RES_2131099749=2131099749;
		public static final int RES_2131099757=2131099757;
		public static final int RES_2131099758=2131099758;
		public static final int RES_2131099759=2131099759;
		public static final int RES_2131099760=2131099760;
		public static final int RES_2131099761=2131099761;
		public static final int RES_2131099762=2131099762;
		public static final int RES_2131099763=2131099763;
		public static final int RES_2131099764=2131099764;
		public static final int RES_2131099765=2131099765;
		public static final int RES_2131099766=2131099766;
		public static final int RES_2131099767=2131099767;
		public static final int RES_2131099768=2131099768;
		public static final int RES_2131099769=2131099769;
		public static final int RES_2131099770=2131099770;
		public static final int RES_2131099771=2131099771;
		public static final int RES_2131099772=2131099772;
		public static final int RES_2131099773=2131099773;
		public static final int RES_2131099776=2131099776;
		public static final int RES_2131099777=2131099777;
		public static final int RES_2131099795=2131099795;
		public static final int RES_2131099798=2131099798;
		public static final int RES_2131099800=2131099800;
		public static final int RES_2131099802=2131099802;
		public static final int RES_2131099803=2131099803;
		public static final int RES_2131099805=2131099805;
		public static final int RES_2131099806=2131099806;
		public static final int RES_2131099807=2131099807;
		public static final int RES_2131099808=2131099808;
		public static final int RES_2131099809=2131099809;
		public static final int RES_2131099810=2131099810;
		public static final int RES_2131099849=2131099849;
		public static final int RES_2131099854=2131099854;
		public static final int RES_2131099855=2131099855;
		public static final int RES_2131099879=2131099879;
		public static final int RES_2131099880=2131099880;
		public static final int RES_2131099891=2131099891;
		public static final int RES_2131099892=2131099892;
		public static final int RES_2131099896=2131099896;
		public static final int RES_2131099897=2131099897;
		public static final int RES_2131099898=2131099898;
		public static final int RES_2131099899=2131099899;
		public static final int RES_2131099900=2131099900;
		public static final int RES_2131099901=2131099901;
		public static final int RES_2131099902=2131099902;
		public static final int RES_2131099906=2131099906;
		public static final int RES_2131099907=2131099907;
		public static final int RES_2131099913=2131099913;
		public static final int RES_2131099914=2131099914;
		public static final int RES_2131099915=2131099915;
		public static final int RES_2131099920=2131099920;
		/**
		 * The sequence jumps from 2131099920 to 2131100336. Ids in between have no field here, so
		 * code that builds an id by arithmetic would land on a number with no constant.
		 */
		public static final int RES_2131100336=2131100336;
		public static final int RES_2131100388=2131100388;
		public static final int RES_2131100392=2131100392;
		public static final int RES_2131100393=2131100393;
		public static final int RES_2131100394=2131100394;
		public static final int RES_2131100416=2131100416;
		public static final int RES_2131100426=2131100426;
		public static final int RES_2131100427=2131100427;
		public static final int RES_2131100434=2131100434;
		public static final int RES_2131100436=2131100436;
		public static final int RES_2131100447=2131100447;
		public static final int RES_2131100448=2131100448;
		public static final int RES_2131100449=2131100449;
		public static final int RES_2131100450=2131100450;
		public static final int RES_2131100451=2131100451;
		public static final int RES_2131100452=2131100452;
		public static final int RES_2131100453=2131100453;
		public static final int RES_2131100454=2131100454;
		public static final int RES_2131100456=2131100456;
		public static final int RES_2131100457=2131100457;
		public static final int RES_2131100458=2131100458;
		public static final int RES_2131100461=2131100461;
		public static final int RES_2131100462=2131100462;
		public static final int RES_2131100463=2131100463;
		public static final int RES_2131100464=2131100464;
		public static final int RES_2131100465=2131100465;
		public static final int RES_2131100466=2131100466;
		public static final int RES_2131100467=2131100467;
		public static final int RES_2131100468=2131100468;
		public static final int RES_2131100473=2131100473;
		public static final int RES_2131100474=2131100474;
		public static final int RES_2131100475=2131100475;
		public static final int RES_2131100477=2131100477;
		public static final int RES_2131100487=2131100487;
		public static final int RES_2131100489=2131100489;
		public static final int RES_2131100490=2131100490;
		public static final int RES_2131100491=2131100491;
		public static final int RES_2131100492=2131100492;
		public static final int RES_2131100493=2131100493;
		public static final int RES_2131100494=2131100494;
		/**
		 * From 2131100498 to 2131100615 the values are contiguous: 118 ids, each one greater than
		 * the last. This is the longest unbroken run in StringIds.
		 */
		public static final int RES_2131100498=2131100498;
		public static final int RES_2131100499=2131100499;
		public static final int RES_2131100500=2131100500;
		public static final int RES_2131100501=2131100501;
		public static final int RES_2131100502=2131100502;
		public static final int RES_2131100503=2131100503;
		public static final int RES_2131100504=2131100504;
		public static final int RES_2131100505=2131100505;
		public static final int RES_2131100506=2131100506;
		public static final int RES_2131100507=2131100507;
		public static final int RES_2131100508=2131100508;
		public static final int RES_2131100509=2131100509;
		public static final int RES_2131100510=2131100510;
		public static final int RES_2131100511=2131100511;
		public static final int RES_2131100512=2131100512;
		public static final int RES_2131100513=2131100513;
		public static final int RES_2131100514=2131100514;
		public static final int RES_2131100515=2131100515;
		public static final int RES_2131100516=2131100516;
		public static final int RES_2131100517=2131100517;
		public static final int RES_2131100518=2131100518;
		public static final int RES_2131100519=2131100519;
		public static final int RES_2131100520=2131100520;
		public static final int RES_2131100521=2131100521;
		public static final int RES_2131100522=2131100522;
		public static final int RES_2131100523=2131100523;
		public static final int RES_2131100524=2131100524;
		public static final int RES_2131100525=2131100525;
		public static final int RES_2131100526=2131100526;
		public static final int RES_2131100527=2131100527;
		public static final int RES_2131100528=2131100528;
		public static final int RES_2131100529=2131100529;
		public static final int RES_2131100530=2131100530;
		public static final int RES_2131100531=2131100531;
		public static final int RES_2131100532=2131100532;
		public static final int RES_2131100533=2131100533;
		public static final int RES_2131100534=2131100534;
		public static final int RES_2131100535=2131100535;
		public static final int RES_2131100536=2131100536;
		public static final int RES_2131100537=2131100537;
		public static final int RES_2131100538=2131100538;
		public static final int RES_2131100539=2131100539;
		public static final int RES_2131100540=2131100540;
		public static final int RES_2131100541=2131100541;
		public static final int RES_2131100542=2131100542;
		public static final int RES_2131100543=2131100543;
		public static final int RES_2131100544=2131100544;
		public static final int RES_2131100545=2131100545;
		public static final int RES_2131100546=2131100546;
		public static final int RES_2131100547=2131100547;
		public static final int RES_2131100548=2131100548;
		public static final int RES_2131100549=2131100549;
		public static final int RES_2131100550=2131100550;
		public static final int RES_2131100551=2131100551;
		public static final int RES_2131100552=2131100552;
		public static final int RES_2131100553=2131100553;
		public static final int RES_2131100554=2131100554;
		public static final int RES_2131100555=2131100555;
		public static final int RES_2131100556=2131100556;
		public static final int RES_2131100557=2131100557;
		public static final int RES_2131100558=2131100558;
		public static final int RES_2131100559=2131100559;
		public static final int RES_2131100560=2131100560;
		public static final int RES_2131100561=2131100561;
		public static final int RES_2131100562=2131100562;
		public static final int RES_2131100563=2131100563;
		public static final int RES_2131100564=2131100564;
		public static final int RES_2131100565=2131100565;
		public static final int RES_2131100566=2131100566;
		public static final int RES_2131100567=2131100567;
		public static final int RES_2131100568=2131100568;
		public static final int RES_2131100569=2131100569;
		public static final int RES_2131100570=2131100570;
		public static final int RES_2131100571=2131100571;
		public static final int RES_2131100572=2131100572;
		public static final int RES_2131100573=2131100573;
		public static final int RES_2131100574=2131100574;
		public static final int RES_2131100575=2131100575;
		public static final int RES_2131100576=2131100576;
		public static final int RES_2131100577=2131100577;
		public static final int RES_2131100578=2131100578;
		public static final int RES_2131100579=2131100579;
		public static final int RES_2131100580=2131100580;
		public static final int RES_2131100581=2131100581;
		public static final int RES_2131100582=2131100582;
		public static final int RES_2131100583=2131100583;
		public static final int RES_2131100584=2131100584;
		public static final int RES_2131100585=2131100585;
		public static final int RES_2131100586=2131100586;
		public static final int RES_2131100587=2131100587;
		public static final int RES_2131100588=2131100588;
		public static final int RES_2131100589=2131100589;
		public static final int RES_2131100590=2131100590;
		public static final int RES_2131100591=2131100591;
		public static final int RES_2131100592=2131100592;
		public static final int RES_2131100593=2131100593;
		public static final int RES_2131100594=2131100594;
		public static final int RES_2131100595=2131100595;
		public static final int RES_2131100596=2131100596;
		public static final int RES_2131100597=2131100597;
		public static final int RES_2131100598=2131100598;
		public static final int RES_2131100599=2131100599;
		public static final int RES_2131100600=2131100600;
		public static final int RES_2131100601=2131100601;
		public static final int RES_2131100602=2131100602;
		public static final int RES_2131100603=2131100603;
		public static final int RES_2131100604=2131100604;
		public static final int RES_2131100605=2131100605;
		public static final int RES_2131100606=2131100606;
		public static final int RES_2131100607=2131100607;
		public static final int RES_2131100608=2131100608;
		public static final int RES_2131100609=2131100609;
		public static final int RES_2131100610=2131100610;
		public static final int RES_2131100611=2131100611;
		public static final int RES_2131100612=2131100612;
		public static final int RES_2131100613=2131100613;
		public static final int RES_2131100614=2131100614;
		public static final int RES_2131100615=2131100615;
		public static final int RES_2131100617=2131100617;
		public static final int RES_2131100619=2131100619;
		public static final int RES_2131100621=2131100621;
		public static final int RES_2131100622=2131100622;
		public static final int RES_2131100623=2131100623;
		public static final int RES_2131100625=2131100625;
		public static final int RES_2131100627=2131100627;
		public static final int RES_2131100628=2131100628;
		public static final int RES_2131100629=2131100629;
		public static final int RES_2131100630=2131100630;
		public static final int RES_2131100631=2131100631;
		public static final int RES_2131100632=2131100632;
		public static final int RES_2131100634=2131100634;
		public static final int RES_2131100635=2131100635;
		public static final int RES_2131100640=2131100640;
		public static final int RES_2131100641=2131100641;
		public static final int RES_2131100642=2131100642;
		public static final int RES_2131100643=2131100643;
		public static final int RES_2131100644=2131100644;
		public static final int RES_2131100645=2131100645;
		public static final int RES_2131100646=2131100646;
		public static final int RES_2131100647=2131100647;
		public static final int RES_2131100648=2131100648;
		public static final int RES_2131100649=2131100649;
		public static final int RES_2131100650=2131100650;
		public static final int RES_2131100651=2131100651;
		public static final int RES_2131100652=2131100652;
		public static final int RES_2131100653=2131100653;
		public static final int RES_2131100654=2131100654;
		public static final int RES_2131100655=2131100655;
		public static final int RES_2131100656=2131100656;
		public static final int RES_2131100657=2131100657;
		public static final int RES_2131100658=2131100658;
		public static final int RES_2131100659=2131100659;
		public static final int RES_2131100660=2131100660;
		public static final int RES_2131100661=2131100661;
		public static final int RES_2131100662=2131100662;
		public static final int RES_2131100663=2131100663;
		public static final int RES_2131100664=2131100664;
		public static final int RES_2131100674=2131100674;
		public static final int RES_2131100675=2131100675;
		public static final int RES_2131100676=2131100676;
		public static final int RES_2131100677=2131100677;
		public static final int RES_2131100678=2131100678;
		public static final int RES_2131100679=2131100679;
		public static final int RES_2131100680=2131100680;
		public static final int RES_2131100681=2131100681;
		public static final int RES_2131100682=2131100682;
		public static final int RES_2131100683=2131100683;
		/** The QQ group that the about page's record line opens; empty here, as no key is known. */
		public static final int N=com.gh.gamecenter.R.string.qqGroupKey;
	}
	/**
	 * 样式。  
	 */
	public static final class StyleIds { 
		/**
		 * StyleIds holds 48 RES_ literals in ascending order, from 2131951904 to 2131952808. Each
		 * equals the number in its name, and the range lies between ColorIds and AnimIds with no
		 * overlap.
		 */
		public static final int RES_2131951904=2131951904;
		public static final int RES_2131951905=2131951905;
		public static final int RES_2131951907=2131951907;
		public static final int RES_2131951908=2131951908;
		public static final int RES_2131951909=2131951909;
		public static final int RES_2131951910=2131951910;
		public static final int RES_2131951914=2131951914;
		public static final int RES_2131951917=2131951917;
		public static final int RES_2131951918=2131951918;
		public static final int RES_2131951921=2131951921;
		public static final int RES_2131951922=2131951922;
		public static final int RES_2131951958=2131951958;
		public static final int RES_2131951986=2131951986;
		public static final int RES_2131951989=2131951989;
		public static final int RES_2131952009=2131952009;
		public static final int RES_2131952010=2131952010;
		public static final int RES_2131952011=2131952011;
		public static final int RES_2131952068=2131952068;
		public static final int RES_2131952080=2131952080;
		public static final int RES_2131952081=2131952081;
		public static final int RES_2131952189=2131952189;
		public static final int RES_2131952190=2131952190;
		public static final int RES_2131952191=2131952191;
		public static final int RES_2131952192=2131952192;
		public static final int RES_2131952193=2131952193;
		public static final int RES_2131952194=2131952194;
		public static final int RES_2131952195=2131952195;
		public static final int RES_2131952196=2131952196;
		public static final int RES_2131952197=2131952197;
		public static final int RES_2131952198=2131952198;
		public static final int RES_2131952199=2131952199;
		public static final int RES_2131952200=2131952200;
		public static final int RES_2131952201=2131952201;
		public static final int RES_2131952202=2131952202;
		public static final int RES_2131952203=2131952203;
		public static final int RES_2131952204=2131952204;
		public static final int RES_2131952205=2131952205;
		public static final int RES_2131952311=2131952311;
		public static final int RES_2131952769=2131952769;
		public static final int RES_2131952775=2131952775;
		public static final int RES_2131952781=2131952781;
		public static final int RES_2131952782=2131952782;
		public static final int RES_2131952795=2131952795;
		public static final int RES_2131952802=2131952802;
		public static final int RES_2131952803=2131952803;
		public static final int RES_2131952804=2131952804;
		public static final int RES_2131952807=2131952807;
		public static final int RES_2131952808=2131952808;
	}
	/**
	 * styleable属性。  
	 */
	public static final class StyleableIds { 
		/**
		 * Each STYLEABLE_a array lists ids in ascending order and begins with a itself. Each
		 * STYLEABLE_a_b constant is the position of b inside array a. A reader passes the array to
		 * request values and uses the index to pick one out. For example,
		 * STYLEABLE_2130968660_2130968702 is 2 because 2130968702 is the third element here.
		 * Inserting an element shifts every later index, so the constants after it must be
		 * renumbered along with the array.
		 */
		public static final int[] STYLEABLE_2130968660={
			2130968660,
			2130968680,
			2130968702,
			2130968703,
			2130968704
		};
		/**
		 * Indices 0 to 4 follow the five elements above in order. 2130968704 is last, so its index
		 * is 4, which equals the array length minus one and is the highest valid index.
		 */
		public static final int STYLEABLE_2130968660_2130968660=0;
		public static final int STYLEABLE_2130968660_2130968680=1;
		public static final int STYLEABLE_2130968660_2130968702=2;
		public static final int STYLEABLE_2130968660_2130968703=3;
		public static final int STYLEABLE_2130968660_2130968704=4;
		/**
		 * Four ids: 2130968673, then the run 2130969181 to 2130969183. Ascending order holds
		 * across the jump between the first and second elements.
		 */
		public static final int[] STYLEABLE_2130968673={
			2130968673,
			2130969181,
			2130969182,
			2130969183
		};
		/**
		 * Index 3 names 2130969183, the last of the four elements, so any index above 3 would fall
		 * outside this array.
		 */
		public static final int STYLEABLE_2130968673_2130968673=0;
		public static final int STYLEABLE_2130968673_2130969181=1;
		public static final int STYLEABLE_2130968673_2130969182=2;
		public static final int STYLEABLE_2130968673_2130969183=3;
		/**
		 * The largest array in this class, with thirteen ids: the runs 2130969342 to 2130969347
		 * and 2130969625 to 2130969630, then 2130969990.
		 */
		public static final int[] STYLEABLE_2130969342={
			2130969342,
			2130969343,
			2130969344,
			2130969345,
			2130969346,
			2130969347,
			2130969625,
			2130969626,
			2130969627,
			2130969628,
			2130969629,
			2130969630,
			2130969990
		};
		/**
		 * The indices climb by one through both runs: 2130969347 at position 5 is followed by
		 * 2130969625 at 6. 2130969990, the thirteenth element, gets 12, although it lies far above
		 * its neighbour numerically.
		 */
		public static final int STYLEABLE_2130969342_2130969342=0;
		public static final int STYLEABLE_2130969342_2130969343=1;
		public static final int STYLEABLE_2130969342_2130969344=2;
		public static final int STYLEABLE_2130969342_2130969345=3;
		public static final int STYLEABLE_2130969342_2130969346=4;
		public static final int STYLEABLE_2130969342_2130969347=5;
		public static final int STYLEABLE_2130969342_2130969625=6;
		public static final int STYLEABLE_2130969342_2130969626=7;
		public static final int STYLEABLE_2130969342_2130969627=8;
		public static final int STYLEABLE_2130969342_2130969628=9;
		public static final int STYLEABLE_2130969342_2130969629=10;
		public static final int STYLEABLE_2130969342_2130969630=11;
		public static final int STYLEABLE_2130969342_2130969990=12;
		/**
		 * Five ids. 2130968798 to 2130968800 are contiguous, then 2130969029 and 2130969822 follow
		 * after gaps, keeping ascending order.
		 */
		public static final int[] STYLEABLE_2130968798={
			2130968798,
			2130968799,
			2130968800,
			2130969029,
			2130969822
		};
		/**
		 * 2130969822 is the fifth element, so its constant is 4. The three contiguous ids take 0,
		 * 1 and 2.
		 */
		public static final int STYLEABLE_2130968798_2130968798=0;
		public static final int STYLEABLE_2130968798_2130968799=1;
		public static final int STYLEABLE_2130968798_2130968800=2;
		public static final int STYLEABLE_2130968798_2130969029=3;
		public static final int STYLEABLE_2130968798_2130969822=4;
		/**
		 * Twelve ids, starting with the run 2130968959 to 2130968961. The other nine are scattered
		 * but still ascending and end at 2130969961.
		 */
		public static final int[] STYLEABLE_2130968959={
			2130968959,
			2130968960,
			2130968961,
			2130969513,
			2130969581,
			2130969594,
			2130969595,
			2130969711,
			2130969834,
			2130969897,
			2130969959,
			2130969961
		};
		/**
		 * Indices 0 to 11. For example, 2130969594 is the sixth element and gets 5, and
		 * 2130969961, the last, gets 11.
		 */
		public static final int STYLEABLE_2130968959_2130968959=0;
		public static final int STYLEABLE_2130968959_2130968960=1;
		public static final int STYLEABLE_2130968959_2130968961=2;
		public static final int STYLEABLE_2130968959_2130969513=3;
		public static final int STYLEABLE_2130968959_2130969581=4;
		public static final int STYLEABLE_2130968959_2130969594=5;
		public static final int STYLEABLE_2130968959_2130969595=6;
		public static final int STYLEABLE_2130968959_2130969711=7;
		public static final int STYLEABLE_2130968959_2130969834=8;
		public static final int STYLEABLE_2130968959_2130969897=9;
		public static final int STYLEABLE_2130968959_2130969959=10;
		public static final int STYLEABLE_2130968959_2130969961=11;
		/**
		 * A one-element array whose only id is the number in its own name.
		 */
		public static final int[] STYLEABLE_2130969171={
			2130969171
		};
		/**
		 * With one element, the only valid index is 0.
		 */
		public static final int STYLEABLE_2130969171_2130969171=0;
		/**
		 * Three contiguous ids, 2130969590 to 2130969592.
		 */
		public static final int[] STYLEABLE_2130969590={
			2130969590,
			2130969591,
			2130969592
		};
		/**
		 * Here each index equals the id minus 2130969590, so 2130969592 gives 2. That shortcut
		 * works only because these ids are contiguous.
		 */
		public static final int STYLEABLE_2130969590_2130969590=0;
		public static final int STYLEABLE_2130969590_2130969591=1;
		public static final int STYLEABLE_2130969590_2130969592=2;
		/**
		 * Five contiguous ids, 2130968939 to 2130968943.
		 */
		public static final int[] STYLEABLE_2130968939={
			2130968939,
			2130968940,
			2130968941,
			2130968942,
			2130968943
		};
		/**
		 * Because the ids are contiguous, index equals id minus 2130968939, so 2130968943 maps to
		 * 4.
		 */
		public static final int STYLEABLE_2130968939_2130968939=0;
		public static final int STYLEABLE_2130968939_2130968940=1;
		public static final int STYLEABLE_2130968939_2130968941=2;
		public static final int STYLEABLE_2130968939_2130968942=3;
		public static final int STYLEABLE_2130968939_2130968943=4;
		/**
		 * A one-element array holding 2130968975.
		 */
		public static final int[] STYLEABLE_2130968975={
			2130968975
		};
		/**
		 * Only index 0 is valid for this array.
		 */
		public static final int STYLEABLE_2130968975_2130968975=0;
		/**
		 * Four contiguous ids, 2130968980 to 2130968983.
		 */
		public static final int[] STYLEABLE_2130968980={
			2130968980,
			2130968981,
			2130968982,
			2130968983
		};
		/**
		 * Index equals id minus 2130968980 here, so 2130968982 maps to 2.
		 */
		public static final int STYLEABLE_2130968980_2130968980=0;
		public static final int STYLEABLE_2130968980_2130968981=1;
		public static final int STYLEABLE_2130968980_2130968982=2;
		public static final int STYLEABLE_2130968980_2130968983=3;
		/**
		 * Five ids: 2130969045 and 2130969046, then 2130969700, 2130969717 and 2130970044 after
		 * gaps.
		 */
		public static final int[] STYLEABLE_2130969045={
			2130969045,
			2130969046,
			2130969700,
			2130969717,
			2130970044
		};
		/**
		 * The subtraction shortcut fails here. 2130969700 minus 2130969045 is 655, yet its index
		 * is 2, because an index counts elements and not numeric distance.
		 */
		public static final int STYLEABLE_2130969045_2130969045=0;
		public static final int STYLEABLE_2130969045_2130969046=1;
		public static final int STYLEABLE_2130969045_2130969700=2;
		public static final int STYLEABLE_2130969045_2130969717=3;
		public static final int STYLEABLE_2130969045_2130970044=4;
		/**
		 * Four ids. 2130970043, the last, is one below 2130970044, the last element of the
		 * previous array, yet the two belong to different arrays.
		 */
		public static final int[] STYLEABLE_2130969028={
			2130969028,
			2130969047,
			2130969245,
			2130970043
		};
		/**
		 * 2130969245 is the third element, so its index is 2. 2130969047, at index 1, sits between
		 * it and the first id.
		 */
		public static final int STYLEABLE_2130969028_2130969028=0;
		public static final int STYLEABLE_2130969028_2130969047=1;
		public static final int STYLEABLE_2130969028_2130969245=2;
		public static final int STYLEABLE_2130969028_2130970043=3;
		/**
		 * Five contiguous ids, 2130969082 to 2130969086.
		 */
		public static final int[] STYLEABLE_2130969082={
			2130969082,
			2130969083,
			2130969084,
			2130969085,
			2130969086
		};
		/**
		 * Index equals id minus 2130969082, so 2130969086 gives 4.
		 */
		public static final int STYLEABLE_2130969082_2130969082=0;
		public static final int STYLEABLE_2130969082_2130969083=1;
		public static final int STYLEABLE_2130969082_2130969084=2;
		public static final int STYLEABLE_2130969082_2130969085=3;
		public static final int STYLEABLE_2130969082_2130969086=4;
		/**
		 * Three contiguous ids, 2130969664 to 2130969666.
		 */
		public static final int[] STYLEABLE_2130969664={
			2130969664,
			2130969665,
			2130969666
		};
		/**
		 * 2130969665 is the second element, so its index is 1.
		 */
		public static final int STYLEABLE_2130969664_2130969664=0;
		public static final int STYLEABLE_2130969664_2130969665=1;
		public static final int STYLEABLE_2130969664_2130969666=2;
		/**
		 * Four contiguous ids, 2130969143 to 2130969146.
		 */
		public static final int[] STYLEABLE_2130969143={
			2130969143,
			2130969144,
			2130969145,
			2130969146
		};
		/**
		 * Index equals id minus 2130969143, so 2130969146 gives 3.
		 */
		public static final int STYLEABLE_2130969143_2130969143=0;
		public static final int STYLEABLE_2130969143_2130969144=1;
		public static final int STYLEABLE_2130969143_2130969145=2;
		public static final int STYLEABLE_2130969143_2130969146=3;
		/**
		 * A one-element array holding 2130969434.
		 */
		public static final int[] STYLEABLE_2130969434={
			2130969434
		};
		/**
		 * Only index 0 is valid.
		 */
		public static final int STYLEABLE_2130969434_2130969434=0;
		/**
		 * A one-element array holding 2130969987. Its neighbour in LayoutIds, 2130969990, belongs
		 * to the thirteen-element array instead.
		 */
		public static final int[] STYLEABLE_2130969987={
			2130969987
		};
		/**
		 * Only index 0 is valid.
		 */
		public static final int STYLEABLE_2130969987_2130969987=0;
		/**
		 * Five contiguous ids, 2130969497 to 2130969501. 2130969496 has no field anywhere in R2,
		 * which separates this array from the one below.
		 */
		public static final int[] STYLEABLE_2130969497={
			2130969497,
			2130969498,
			2130969499,
			2130969500,
			2130969501
		};
		/**
		 * Index equals id minus 2130969497, so 2130969501 gives 4.
		 */
		public static final int STYLEABLE_2130969497_2130969497=0;
		public static final int STYLEABLE_2130969497_2130969498=1;
		public static final int STYLEABLE_2130969497_2130969499=2;
		public static final int STYLEABLE_2130969497_2130969500=3;
		public static final int STYLEABLE_2130969497_2130969501=4;
		/**
		 * Nine contiguous ids, 2130969487 to 2130969495. The arrays are not sorted among
		 * themselves, since this one is declared after the array starting at 2130969497; only the
		 * order inside each array is ascending.
		 */
		public static final int[] STYLEABLE_2130969487={
			2130969487,
			2130969488,
			2130969489,
			2130969490,
			2130969491,
			2130969492,
			2130969493,
			2130969494,
			2130969495
		};
		/**
		 * Index equals id minus 2130969487, so 2130969495 gives 8.
		 */
		public static final int STYLEABLE_2130969487_2130969487=0;
		public static final int STYLEABLE_2130969487_2130969488=1;
		public static final int STYLEABLE_2130969487_2130969489=2;
		public static final int STYLEABLE_2130969487_2130969490=3;
		public static final int STYLEABLE_2130969487_2130969491=4;
		public static final int STYLEABLE_2130969487_2130969492=5;
		public static final int STYLEABLE_2130969487_2130969493=6;
		public static final int STYLEABLE_2130969487_2130969494=7;
		public static final int STYLEABLE_2130969487_2130969495=8;
		/**
		 * A one-element array holding 2130968884. Its neighbours 2130968885 and 2130968886 belong
		 * to the eleven-element array further down.
		 */
		public static final int[] STYLEABLE_2130968884={
			2130968884
		};
		public static final int STYLEABLE_2130968884_2130968884=0;
		/**
		 * A one-element array holding 2130969390.
		 */
		public static final int[] STYLEABLE_2130969390={
			2130969390
		};
		public static final int STYLEABLE_2130969390_2130969390=0;
		/**
		 * 2130969390 and 2130969391 are adjacent numbers but sit in separate one-element arrays,
		 * each reached with index 0.
		 */
		public static final int[] STYLEABLE_2130969391={
			2130969391
		};
		public static final int STYLEABLE_2130969391_2130969391=0;
		/**
		 * Four ids: 2130968709, 2130968711, then 2130970015 and 2130970016.
		 */
		public static final int[] STYLEABLE_2130968709={
			2130968709,
			2130968711,
			2130970015,
			2130970016
		};
		/**
		 * 2130970015 is the third element, so its index is 2. 2130968711, at index 1, is two above
		 * the first id, not one.
		 */
		public static final int STYLEABLE_2130968709_2130968709=0;
		public static final int STYLEABLE_2130968709_2130968711=1;
		public static final int STYLEABLE_2130968709_2130970015=2;
		public static final int STYLEABLE_2130968709_2130970016=3;
		/**
		 * Six ids in ascending order: 2130968769, 2130968776, then the adjacent pairs 2130969511
		 * and 2130969512, and 2130969724 and 2130969725.
		 */
		public static final int[] STYLEABLE_2130968769={
			2130968769,
			2130968776,
			2130969511,
			2130969512,
			2130969724,
			2130969725
		};
		/**
		 * 2130969725, the sixth element, gets 5. The pairs take 2 and 3, and 4 and 5.
		 */
		public static final int STYLEABLE_2130968769_2130968769=0;
		public static final int STYLEABLE_2130968769_2130968776=1;
		public static final int STYLEABLE_2130968769_2130969511=2;
		public static final int STYLEABLE_2130968769_2130969512=3;
		public static final int STYLEABLE_2130968769_2130969724=4;
		public static final int STYLEABLE_2130968769_2130969725=5;
		/**
		 * Eleven ids: 2130968638, the pair 2130968885 and 2130968886, 2130969195, then the run
		 * 2130969673 to 2130969679. 2130968638 is also the smallest value in LayoutIds.
		 */
		public static final int[] STYLEABLE_2130968638={
			2130968638,
			2130968885,
			2130968886,
			2130969195,
			2130969673,
			2130969674,
			2130969675,
			2130969676,
			2130969677,
			2130969678,
			2130969679
		};
		/**
		 * The seven-id run takes indices 4 to 10, so 2130969676 gets 7 and 2130969679 gets 10.
		 */
		public static final int STYLEABLE_2130968638_2130968638=0;
		public static final int STYLEABLE_2130968638_2130968885=1;
		public static final int STYLEABLE_2130968638_2130968886=2;
		public static final int STYLEABLE_2130968638_2130969195=3;
		public static final int STYLEABLE_2130968638_2130969673=4;
		public static final int STYLEABLE_2130968638_2130969674=5;
		public static final int STYLEABLE_2130968638_2130969675=6;
		public static final int STYLEABLE_2130968638_2130969676=7;
		public static final int STYLEABLE_2130968638_2130969677=8;
		public static final int STYLEABLE_2130968638_2130969678=9;
		public static final int STYLEABLE_2130968638_2130969679=10;
		/**
		 * Seven scattered ids, ascending from 2130968707 to 2130970013.
		 */
		public static final int[] STYLEABLE_2130968707={
			2130968707,
			2130968811,
			2130968991,
			2130969341,
			2130969624,
			2130969708,
			2130970013
		};
		/**
		 * 2130969624 is the fifth element, so its index is 4. 2130970013, the last, gets 6.
		 */
		public static final int STYLEABLE_2130968707_2130968707=0;
		public static final int STYLEABLE_2130968707_2130968811=1;
		public static final int STYLEABLE_2130968707_2130968991=2;
		public static final int STYLEABLE_2130968707_2130969341=3;
		public static final int STYLEABLE_2130968707_2130969624=4;
		public static final int STYLEABLE_2130968707_2130969708=5;
		public static final int STYLEABLE_2130968707_2130970013=6;
		/**
		 * Three ids: 2130968958, 2130969196 and 2130969199.
		 */
		public static final int[] STYLEABLE_2130968958={
			2130968958,
			2130969196,
			2130969199
		};
		/**
		 * 2130969199 is the third element and gets 2, though it is only three above 2130969196 at
		 * index 1.
		 */
		public static final int STYLEABLE_2130968958_2130968958=0;
		public static final int STYLEABLE_2130968958_2130969196=1;
		public static final int STYLEABLE_2130968958_2130969199=2;
		/**
		 * Seven contiguous ids, 2130969887 to 2130969893.
		 */
		public static final int[] STYLEABLE_2130969887={
			2130969887,
			2130969888,
			2130969889,
			2130969890,
			2130969891,
			2130969892,
			2130969893
		};
		/**
		 * Index equals id minus 2130969887, so 2130969891 gives 4.
		 */
		public static final int STYLEABLE_2130969887_2130969887=0;
		public static final int STYLEABLE_2130969887_2130969888=1;
		public static final int STYLEABLE_2130969887_2130969889=2;
		public static final int STYLEABLE_2130969887_2130969890=3;
		public static final int STYLEABLE_2130969887_2130969891=4;
		public static final int STYLEABLE_2130969887_2130969892=5;
		public static final int STYLEABLE_2130969887_2130969893=6;
		/**
		 * Eleven contiguous ids, 2130970050 to 2130970060, which are the highest values in
		 * LayoutIds.
		 */
		public static final int[] STYLEABLE_2130970050={
			2130970050,
			2130970051,
			2130970052,
			2130970053,
			2130970054,
			2130970055,
			2130970056,
			2130970057,
			2130970058,
			2130970059,
			2130970060
		};
		/**
		 * Index equals id minus 2130970050, so 2130970060 gives 10.
		 */
		public static final int STYLEABLE_2130970050_2130970050=0;
		public static final int STYLEABLE_2130970050_2130970051=1;
		public static final int STYLEABLE_2130970050_2130970052=2;
		public static final int STYLEABLE_2130970050_2130970053=3;
		public static final int STYLEABLE_2130970050_2130970054=4;
		public static final int STYLEABLE_2130970050_2130970055=5;
		public static final int STYLEABLE_2130970050_2130970056=6;
		public static final int STYLEABLE_2130970050_2130970057=7;
		public static final int STYLEABLE_2130970050_2130970058=8;
		public static final int STYLEABLE_2130970050_2130970059=9;
		public static final int STYLEABLE_2130970050_2130970060=10;
	}
	/**
	 * Colour ids by name, as the feedback and message screens read them; each points at the app's R.
	 */
	public static final class color {
		/**
		 * The lowercase class name mirrors com.gh.gamecenter.R.color, and each field keeps the
		 * name of the R field it copies, so R2.color.x and R.color.x give the same id. These
		 * fields are compile-time constants only if the R fields they copy are.
		 */
		public static final int text_555555 = com.gh.gamecenter.R.color.text_555555;
		public static final int text_666666 = com.gh.gamecenter.R.color.text_666666;
		/**
		 * text_9 and text_999999 copy two separate R fields. A caller gets whichever one it names,
		 * and the two are not merged into one.
		 */
		public static final int text_9 = com.gh.gamecenter.R.color.text_9;
		public static final int text_999999 = com.gh.gamecenter.R.color.text_999999;
		/**
		 * text_secondary shares its source with ColorIds.secondaryText, so the two names yield one
		 * id.
		 */
		public static final int text_secondary = com.gh.gamecenter.R.color.text_secondary;
		public static final int text_subtitle = com.gh.gamecenter.R.color.text_subtitle;
		public static final int text_title = com.gh.gamecenter.R.color.text_title;
		/**
		 * white shares its source with ColorIds.confirmText. ColorIds.buttonText uses
		 * R.color.text_white, a different field.
		 */
		public static final int white = com.gh.gamecenter.R.color.white;
	}
	/**
	 * Holds one layout alias, kept apart from LayoutIds, whose RES_ numbers double as StyleableIds
	 * elements. This value comes from com.gh.gamecenter.R.layout instead of a literal.
	 */
	public static final class layout {
		/**
		 * Keeps the name of the R field it copies, so R2.layout.footer_view and
		 * R.layout.footer_view give the same id.
		 */
		public static final int footer_view = com.gh.gamecenter.R.layout.footer_view;
	}
}
