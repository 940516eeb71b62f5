/*
 * Defines 969 named int constants, one per line, whose values climb by exactly one from 2131296256
 * on the first to 2131297224 on the last, so no two names share a number. The class holds no
 * methods, no mutable state and no logic; other code reads a constant by its name and compares or
 * passes on the number. Each field is static, final and set from a literal, so Java treats it as a
 * compile-time constant: the value is copied into every class that uses it and may serve as a
 * switch case label. Many names differ only in letter case, an underscore or a trailing digit, yet
 * each maps to its own distinct value.
 */
package co.raldeza.raldeza;

/**
 * The class is final, so it cannot be extended, and it declares nothing but static fields, so
 * callers write R$id.name and never need an instance. No constructor is written, so Java supplies
 * the default one. Entries sit in code-point order of their names, which puts the 57 names that
 * start with a capital letter (ALT through YoutubeFrame) ahead of every lowercase one. When adding
 * a name, give it a value that no other field here uses, or a switch that mixes the two stops
 * compiling.
 */
public final class R$id {
   /**
    * At 2131296256 this is the lowest value in the table. In hex it is 0x7F090000, so a number
    * printed in hex, such as 0x7F0903C8, can be traced back by subtracting this base: 0x3C8 is
    * 968, and the entry 968 places after this one is zoom at the end. Because the field is a
    * compile-time constant, a class compiled against an earlier value keeps that earlier number
    * until it is recompiled.
    */
   public static final int ALT = 2131296256;
   /**
    * ALWAYS (2131296257) and the lowercase always further down (2131296382) are separate fields
    * because Java names are case-sensitive. Writing one where the other was meant still compiles
    * but yields a number 125 away, so a lookup or comparison quietly matches something else.
    */
   public static final int ALWAYS = 2131296257;
   public static final int AboutLyt = 2131296258;
   public static final int AgreeLyt = 2131296259;
   /**
    * All here is 2131296260, while the lowercase all is 2131296381. The two names are easy to
    * confuse in code completion, and nothing at compile time warns when the wrong one is chosen.
    */
   public static final int All = 2131296260;
   public static final int BOTTOM_END = 2131296261;
   public static final int BOTTOM_START = 2131296262;
   /**
    * A capitalised name like this one sorts before every lowercase name, which is why it sits near
    * the top rather than beside brand and brands at 2131296412 and 2131296414.
    */
   public static final int BrandAdsName = 2131296263;
   public static final int CTRL = 2131296264;
   public static final int CalculatorLyt = 2131296265;
   public static final int CallMeBack = 2131296266;
   public static final int CarsLyn = 2131296267;
   public static final int CertifiedLyt = 2131296268;
   public static final int ChangeLangLyt = 2131296269;
   public static final int Circle = 2131296270;
   public static final int ContactLyt = 2131296271;
   /**
    * CropOverlayView (2131296272) and CropProgressBar (2131296273) sit next to each other in value
    * only because their names sort together. The table groups nothing by meaning, so neighbouring
    * numbers say nothing about how the names relate.
    */
   public static final int CropOverlayView = 2131296272;
   public static final int CropProgressBar = 2131296273;
   public static final int EditLyt = 2131296274;
   public static final int FUNCTION = 2131296275;
   public static final int FavoriteLyt = 2131296276;
   public static final int GamesLyn = 2131296277;
   public static final int GymLyn = 2131296278;
   public static final int ImageView_image = 2131296279;
   public static final int Line = 2131296280;
   public static final int LinePassword = 2131296281;
   public static final int LinearSign = 2131296282;
   public static final int Locations_lyn = 2131296283;
   public static final int LogoutLyt = 2131296284;
   public static final int META = 2131296285;
   /**
    * MILEAGE (2131296286) and Mileage (2131296287) differ only in case and sit one apart. The
    * lowercase mileageEdit at 2131296824 and the KM text names near the end are further distinct
    * values, so code matching on a mileage field must name exactly the one it means.
    */
   public static final int MILEAGE = 2131296286;
   public static final int Mileage = 2131296287;
   public static final int MileageRangeSeekbarFrom = 2131296288;
   /**
    * NEVER is 2131296289, while the lowercase never is 2131296866 and never_display is 2131296867.
    * All three are separate constants, so a switch can carry a case for each without a
    * duplicate-label error.
    */
   public static final int NEVER = 2131296289;
   public static final int NameTxt = 2131296290;
   public static final int NoCarLyt = 2131296291;
   /**
    * None (2131296292) and none (2131296874) are 582 apart. A comparison against the wrong one
    * simply fails to match; nothing throws.
    */
   public static final int None = 2131296292;
   public static final int NumberCars = 2131296293;
   public static final int OVER = 2131296294;
   public static final int OtherInqu = 2131296295;
   /**
    * Price (2131296296) is one of four price spellings with separate values: price is 2131296928,
    * priceValue is 2131296931 and price_value is 2131296932. The last two differ only by an
    * underscore and camel case, so copying a name from elsewhere must keep its exact form.
    */
   public static final int Price = 2131296296;
   public static final int RegistrationNumberEdit = 2131296297;
   public static final int Request = 2131296298;
   public static final int RequestLyt = 2131296299;
   public static final int SHIFT = 2131296300;
   public static final int SYM = 2131296301;
   public static final int SearchHistoryLyt = 2131296302;
   public static final int SportLyn = 2131296303;
   public static final int TOP_END = 2131296304;
   public static final int TOP_START = 2131296305;
   public static final int TechLyn = 2131296306;
   public static final int TermsLyt = 2131296307;
   /**
    * TestDrive_lyn (2131296308) and testDrive (2131297108) are exactly 800 apart. The capital T
    * sends the first name into the uppercase block at the top, which is why the two are far apart
    * despite similar spelling.
    */
   public static final int TestDrive_lyn = 2131296308;
   public static final int TrimEdit = 2131296309;
   public static final int UNDER = 2131296310;
   /**
    * Year is 2131296311. The related lowercase names, modelYear at 2131296831, recycleYear at
    * 2131296968 and recycleModelYear at 2131296957, are each their own constant.
    */
   public static final int Year = 2131296311;
   public static final int YoutubeFrame = 2131296312;
   /**
    * From here on every name starts with a lowercase letter. The accessibility_ prefix opens with
    * this clickable_span entry at 2131296313, followed by 32 numbered custom_action entries
    * running from suffix 0 to suffix 31.
    */
   public static final int accessibility_action_clickable_span = 2131296313;
   /**
    * The numbered suffixes sort as text, not as numbers: after _0 and _1 come _10 through _19,
    * then _2, _20 through _29, _3, _30, _31 and finally _4 to _9. The value therefore cannot be
    * worked out as 2131296314 plus the suffix.
    */
   public static final int accessibility_custom_action_0 = 2131296314;
   public static final int accessibility_custom_action_1 = 2131296315;
   public static final int accessibility_custom_action_10 = 2131296316;
   public static final int accessibility_custom_action_11 = 2131296317;
   public static final int accessibility_custom_action_12 = 2131296318;
   public static final int accessibility_custom_action_13 = 2131296319;
   public static final int accessibility_custom_action_14 = 2131296320;
   public static final int accessibility_custom_action_15 = 2131296321;
   public static final int accessibility_custom_action_16 = 2131296322;
   public static final int accessibility_custom_action_17 = 2131296323;
   public static final int accessibility_custom_action_18 = 2131296324;
   public static final int accessibility_custom_action_19 = 2131296325;
   /**
    * Worked check: _0 is 2131296314 and this _2 entry is 2131296326, twelve higher rather than
    * two, because _1 and the ten entries _10 to _19 sit between them. Code that builds one of
    * these names from a loop index has to look each one up by name.
    */
   public static final int accessibility_custom_action_2 = 2131296326;
   public static final int accessibility_custom_action_20 = 2131296327;
   public static final int accessibility_custom_action_21 = 2131296328;
   public static final int accessibility_custom_action_22 = 2131296329;
   public static final int accessibility_custom_action_23 = 2131296330;
   public static final int accessibility_custom_action_24 = 2131296331;
   public static final int accessibility_custom_action_25 = 2131296332;
   public static final int accessibility_custom_action_26 = 2131296333;
   public static final int accessibility_custom_action_27 = 2131296334;
   public static final int accessibility_custom_action_28 = 2131296335;
   public static final int accessibility_custom_action_29 = 2131296336;
   public static final int accessibility_custom_action_3 = 2131296337;
   /**
    * _30 is 2131296338 and _31 is 2131296339. The suffix range ends at 31, so a lookup for suffix
    * 32 or higher has no field to find here.
    */
   public static final int accessibility_custom_action_30 = 2131296338;
   public static final int accessibility_custom_action_31 = 2131296339;
   public static final int accessibility_custom_action_4 = 2131296340;
   public static final int accessibility_custom_action_5 = 2131296341;
   public static final int accessibility_custom_action_6 = 2131296342;
   public static final int accessibility_custom_action_7 = 2131296343;
   public static final int accessibility_custom_action_8 = 2131296344;
   /**
    * _9 closes the numbered run at 2131296345, 31 above _0, which matches 32 entries with no gaps
    * in value even though the suffix order is scrambled.
    */
   public static final int accessibility_custom_action_9 = 2131296345;
   public static final int accountLyt = 2131296346;
   public static final int action0 = 2131296347;
   public static final int action_bar = 2131296348;
   public static final int action_bar_activity_content = 2131296349;
   public static final int action_bar_container = 2131296350;
   public static final int action_bar_root = 2131296351;
   public static final int action_bar_spinner = 2131296352;
   public static final int action_bar_subtitle = 2131296353;
   public static final int action_bar_title = 2131296354;
   public static final int action_cancel = 2131296355;
   public static final int action_container = 2131296356;
   public static final int action_context_bar = 2131296357;
   public static final int action_divider = 2131296358;
   public static final int action_filter = 2131296359;
   public static final int action_image = 2131296360;
   public static final int action_location = 2131296361;
   public static final int action_menu_divider = 2131296362;
   public static final int action_menu_presenter = 2131296363;
   public static final int action_mode_bar = 2131296364;
   public static final int action_mode_bar_stub = 2131296365;
   public static final int action_mode_close_button = 2131296366;
   public static final int action_text = 2131296367;
   public static final int actions = 2131296368;
   public static final int activity_chooser_view_content = 2131296369;
   /**
    * add (2131296370), addBudget (2131296371) and addCars1 and addCars2 (2131296372 and
    * 2131296373) share a prefix only. The plain cars1 and cars2 further down, at 2131296445 and
    * 2131296446, are different numbers, so a paired add and cars control must use both names.
    */
   public static final int add = 2131296370;
   public static final int addBudget = 2131296371;
   public static final int addCars1 = 2131296372;
   public static final int addCars2 = 2131296373;
   public static final int adjust_height = 2131296374;
   public static final int adjust_width = 2131296375;
   public static final int ads = 2131296376;
   public static final int adsImage = 2131296377;
   public static final int adsLyt = 2131296378;
   public static final int adsMake = 2131296379;
   public static final int alertTitle = 2131296380;
   public static final int all = 2131296381;
   public static final int always = 2131296382;
   public static final int amount = 2131296383;
   public static final int appbar = 2131296384;
   public static final int areaLyt = 2131296385;
   public static final int areaTxt = 2131296386;
   public static final int async = 2131296387;
   public static final int auto = 2131296388;
   public static final int automatic = 2131296389;
   public static final int automobile = 2131296390;
   /**
    * back (2131296391) and back_button (2131296392) are adjacent yet distinct. The same holds
    * later for fullscreen_back_button at 2131296625 and ui_back_button at 2131297180; none of them
    * equals another.
    */
   public static final int back = 2131296391;
   public static final int back_button = 2131296392;
   public static final int barrier = 2131296393;
   public static final int beginning = 2131296394;
   public static final int bg_grad = 2131296395;
   public static final int blocking = 2131296396;
   public static final int body = 2131296397;
   public static final int bodyEdit = 2131296398;
   public static final int bodyTypeLine = 2131296399;
   public static final int bodyTypeTxt = 2131296400;
   public static final int bodytype = 2131296401;
   public static final int bodytype_value = 2131296402;
   public static final int born = 2131296403;
   public static final int bornLine = 2131296404;
   public static final int bornLyt = 2131296405;
   public static final int both = 2131296406;
   public static final int bottom = 2131296407;
   public static final int bottomSignUp = 2131296408;
   public static final int bottomTabs = 2131296409;
   public static final int bottom_to_top = 2131296410;
   public static final int box_count = 2131296411;
   public static final int brand = 2131296412;
   public static final int brand_value = 2131296413;
   public static final int brands = 2131296414;
   public static final int browser_actions_header_text = 2131296415;
   public static final int browser_actions_menu_item_icon = 2131296416;
   public static final int browser_actions_menu_item_text = 2131296417;
   public static final int browser_actions_menu_items = 2131296418;
   public static final int browser_actions_menu_view = 2131296419;
   public static final int bt_close = 2131296420;
   public static final int bt_toggle_text = 2131296421;
   /**
    * btnForgetPassword sorts after bt_toggle_text because 'n' comes after '_' in code-point order.
    * Names with mixed separators rarely end up where a reader expects, so a search of the file is
    * safer than scanning by eye.
    */
   public static final int btnForgetPassword = 2131296422;
   public static final int button = 2131296423;
   public static final int buttonLogin = 2131296424;
   public static final int buttonLyt = 2131296425;
   public static final int buttonNo = 2131296426;
   public static final int buttonPanel = 2131296427;
   public static final int buttonRegistration = 2131296428;
   public static final int buttonYes = 2131296429;
   public static final int call_lyn = 2131296430;
   public static final int cancel = 2131296431;
   public static final int cancel_action = 2131296432;
   public static final int cancel_button = 2131296433;
   public static final int carName = 2131296434;
   public static final int carNumberLyt = 2131296435;
   /**
    * carRegistration (2131296436) and the capitalised RegistrationNumberEdit (2131296297) are
    * unrelated values. Registration-related names are scattered across the table because order
    * follows spelling alone.
    */
   public static final int carRegistration = 2131296436;
   public static final int carVariant = 2131296437;
   public static final int carVariantRecycle = 2131296438;
   public static final int card = 2131296439;
   public static final int cardLifeStyle = 2131296440;
   public static final int cardResult = 2131296441;
   public static final int carouselRecyclerView = 2131296442;
   public static final int carouselView = 2131296443;
   /**
    * cars (2131296444), cars1, cars2, carsBrand and carsNumber follow one after another up to
    * 2131296448. carsNumber and the capitalised NumberCars (2131296293) are different constants
    * despite swapped words.
    */
   public static final int cars = 2131296444;
   public static final int cars1 = 2131296445;
   public static final int cars2 = 2131296446;
   public static final int carsBrand = 2131296447;
   public static final int carsNumber = 2131296448;
   public static final int center = 2131296449;
   public static final int centerCrop = 2131296450;
   public static final int centerInside = 2131296451;
   public static final int center_horizontal = 2131296452;
   public static final int center_vertical = 2131296453;
   public static final int certified = 2131296454;
   public static final int chains = 2131296455;
   public static final int checkbox = 2131296456;
   public static final int checked = 2131296457;
   public static final int chip = 2131296458;
   public static final int chip_group = 2131296459;
   public static final int chronometer = 2131296460;
   public static final int clear_text = 2131296461;
   public static final int clickReq = 2131296462;
   public static final int clip_horizontal = 2131296463;
   public static final int clip_vertical = 2131296464;
   public static final int close = 2131296465;
   public static final int collapseActionView = 2131296466;
   public static final int color = 2131296467;
   /**
    * The ten names with the com_facebook_ prefix take the contiguous values 2131296468 to
    * 2131296477. They are contiguous only because they share a prefix; adding a name that sorts
    * between them would shift nothing here unless values were renumbered by hand.
    */
   public static final int com_facebook_body_frame = 2131296468;
   public static final int com_facebook_button_xout = 2131296469;
   public static final int com_facebook_device_auth_instructions = 2131296470;
   public static final int com_facebook_fragment_container = 2131296471;
   public static final int com_facebook_login_fragment_progress_bar = 2131296472;
   public static final int com_facebook_smart_instructions_0 = 2131296473;
   public static final int com_facebook_smart_instructions_or = 2131296474;
   public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296475;
   public static final int com_facebook_tooltip_bubble_view_text_body = 2131296476;
   public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296477;
   public static final int companyImage = 2131296478;
   public static final int companyName = 2131296479;
   public static final int compare = 2131296480;
   public static final int compareIcons = 2131296481;
   public static final int compareTxt = 2131296482;
   /**
    * compare_lyn (2131296483) and comparelyn (2131296484) differ only by an underscore, and
    * compare (2131296480) is a third value. Choosing the wrong spelling compiles and silently
    * targets a different number.
    */
   public static final int compare_lyn = 2131296483;
   public static final int comparelyn = 2131296484;
   public static final int conditions = 2131296485;
   public static final int confirm_button = 2131296486;
   public static final int confirmation_code = 2131296487;
   /**
    * constraintLayout has no digit and takes 2131296488, then constraintLayout2 to
    * constraintLayout5 follow at 2131296489 to 2131296492. No constraintLayout1 exists, so a name
    * built from the digit 1 would not compile.
    */
   public static final int constraintLayout = 2131296488;
   public static final int constraintLayout2 = 2131296489;
   public static final int constraintLayout3 = 2131296490;
   public static final int constraintLayout4 = 2131296491;
   public static final int constraintLayout5 = 2131296492;
   public static final int constraintLayoutParent = 2131296493;
   public static final int contact = 2131296494;
   public static final int contact_lyn = 2131296495;
   public static final int container = 2131296496;
   public static final int content = 2131296497;
   public static final int contentPanel = 2131296498;
   public static final int control_layout = 2131296499;
   public static final int coordinator = 2131296500;
   public static final int copyright = 2131296501;
   public static final int cotation = 2131296502;
   public static final int cropImageView = 2131296503;
   public static final int crop_image_menu_crop = 2131296504;
   public static final int crop_image_menu_rotate_left = 2131296505;
   public static final int crop_image_menu_rotate_right = 2131296506;
   public static final int currentDealerOffer = 2131296507;
   public static final int custom = 2131296508;
   public static final int customPanel = 2131296509;
   public static final int customVideoPlayer = 2131296510;
   public static final int cut = 2131296511;
   public static final int dark = 2131296512;
   public static final int date = 2131296513;
   public static final int date_picker_actions = 2131296514;
   public static final int deals = 2131296515;
   public static final int decor_content_parent = 2131296516;
   public static final int default_activity_button = 2131296517;
   public static final int delete = 2131296518;
   public static final int demote_common_words = 2131296519;
   public static final int demote_rfc822_hostnames = 2131296520;
   public static final int description = 2131296521;
   public static final int descriptionTxt = 2131296522;
   public static final int design_bottom_sheet = 2131296523;
   public static final int design_menu_item_action_area = 2131296524;
   public static final int design_menu_item_action_area_stub = 2131296525;
   public static final int design_menu_item_text = 2131296526;
   public static final int design_navigation_view = 2131296527;
   public static final int details = 2131296528;
   public static final int detailsIcons = 2131296529;
   public static final int detailsText = 2131296530;
   public static final int detailslyn = 2131296531;
   public static final int dialog_button = 2131296532;
   public static final int dialog_number_picker = 2131296533;
   public static final int dimensions = 2131296534;
   public static final int direct = 2131296535;
   public static final int disableHome = 2131296536;
   public static final int display_always = 2131296537;
   public static final int divider = 2131296538;
   public static final int downPay = 2131296539;
   public static final int drop = 2131296540;
   public static final int dropdown_menu = 2131296541;
   public static final int edit = 2131296542;
   /**
    * editDateOfBirth and editProfile are single values. The fourteen editText names that follow,
    * from editTextAvenue to editTextUser, take 2131296545 to 2131296558 in alphabetical order, not
    * in any form-field order.
    */
   public static final int editDateOfBirth = 2131296543;
   public static final int editProfile = 2131296544;
   public static final int editTextAvenue = 2131296545;
   public static final int editTextBlock = 2131296546;
   public static final int editTextBuilding = 2131296547;
   public static final int editTextCivil = 2131296548;
   public static final int editTextFirstName = 2131296549;
   public static final int editTextFullName = 2131296550;
   public static final int editTextLastName = 2131296551;
   public static final int editTextNote = 2131296552;
   /**
    * editTextOldPassword (2131296553), editTextPassword (2131296554) and editTextRePassword
    * (2131296556) are three separate values with editTextPhone between them. Code checking
    * password fields must reference each by name.
    */
   public static final int editTextOldPassword = 2131296553;
   public static final int editTextPassword = 2131296554;
   public static final int editTextPhone = 2131296555;
   public static final int editTextRePassword = 2131296556;
   public static final int editTextStreet = 2131296557;
   public static final int editTextUser = 2131296558;
   public static final int edit_query = 2131296559;
   public static final int email = 2131296560;
   public static final int emailLine = 2131296561;
   public static final int emptyImage = 2131296562;
   public static final int emptyRelative = 2131296563;
   public static final int end = 2131296564;
   public static final int endMileage = 2131296565;
   public static final int end_padder = 2131296566;
   public static final int enterAlways = 2131296567;
   public static final int enterAlwaysCollapsed = 2131296568;
   public static final int exitUntilCollapsed = 2131296569;
   /**
    * The eighteen exo_ names from exo_artwork to exo_subtitles take 2131296570 through 2131296587.
    * Their order is alphabetical, so exo_pause sits just before exo_play and exo_next sits between
    * exo_ffwd and exo_overlay.
    */
   public static final int exo_artwork = 2131296570;
   public static final int exo_content_frame = 2131296571;
   public static final int exo_controller = 2131296572;
   public static final int exo_controller_placeholder = 2131296573;
   public static final int exo_duration = 2131296574;
   public static final int exo_ffwd = 2131296575;
   public static final int exo_next = 2131296576;
   public static final int exo_overlay = 2131296577;
   public static final int exo_pause = 2131296578;
   public static final int exo_play = 2131296579;
   public static final int exo_position = 2131296580;
   public static final int exo_prev = 2131296581;
   public static final int exo_progress = 2131296582;
   public static final int exo_repeat_toggle = 2131296583;
   public static final int exo_rew = 2131296584;
   public static final int exo_shuffle = 2131296585;
   public static final int exo_shutter = 2131296586;
   public static final int exo_subtitles = 2131296587;
   public static final int expand_activities_button = 2131296588;
   public static final int expanded_menu = 2131296589;
   public static final int exteriorlyn = 2131296590;
   public static final int fab = 2131296591;
   public static final int facebook = 2131296592;
   public static final int facebook_sign_in_button = 2131296593;
   public static final int fade = 2131296594;
   public static final int faqLyt = 2131296595;
   public static final int favTxt = 2131296596;
   public static final int favorite = 2131296597;
   public static final int favoriteIcons = 2131296598;
   public static final int favoriteText = 2131296599;
   public static final int favorite_lyn = 2131296600;
   public static final int feedLyn = 2131296601;
   public static final int female = 2131296602;
   public static final int femaleLyt = 2131296603;
   public static final int fill = 2131296604;
   public static final int fill_horizontal = 2131296605;
   public static final int fill_vertical = 2131296606;
   public static final int filled = 2131296607;
   public static final int filter = 2131296608;
   public static final int filterLyt = 2131296609;
   public static final int filter_chip = 2131296610;
   public static final int fit = 2131296611;
   public static final int fitCenter = 2131296612;
   public static final int fitToContents = 2131296613;
   public static final int fixed = 2131296614;
   public static final int fixed_height = 2131296615;
   public static final int fixed_width = 2131296616;
   /**
    * floatingActionMinus (2131296617) sorts before floatingActionPlus (2131296618) purely by
    * spelling. A loop that assumes plus precedes minus in value would be wrong.
    */
   public static final int floatingActionMinus = 2131296617;
   public static final int floatingActionPlus = 2131296618;
   public static final int foodie = 2131296619;
   public static final int foodieLyn = 2131296620;
   public static final int forever = 2131296621;
   public static final int forward = 2131296622;
   public static final int forwardArea = 2131296623;
   public static final int frame_layout = 2131296624;
   public static final int fullscreen_back_button = 2131296625;
   public static final int fullscreen_button = 2131296626;
   public static final int galleryIcons = 2131296627;
   public static final int galleryTxt = 2131296628;
   public static final int gallery_lyn = 2131296629;
   public static final int games = 2131296630;
   public static final int gender = 2131296631;
   public static final int genderIcons = 2131296632;
   public static final int genderLyt = 2131296633;
   public static final int gendertxt = 2131296634;
   public static final int ghost_view = 2131296635;
   public static final int glide_custom_view_target_tag = 2131296636;
   public static final int gone = 2131296637;
   public static final int google = 2131296638;
   public static final int gotItTxt = 2131296639;
   public static final int govLyt = 2131296640;
   public static final int group_divider = 2131296641;
   public static final int groups = 2131296642;
   public static final int gym = 2131296643;
   public static final int hideable = 2131296644;
   public static final int home = 2131296645;
   public static final int homeAsUp = 2131296646;
   public static final int horzLine = 2131296647;
   public static final int htab_collapse_toolbar = 2131296648;
   public static final int html = 2131296649;
   public static final int hybrid = 2131296650;
   public static final int icon = 2131296651;
   public static final int icon_group = 2131296652;
   public static final int icon_only = 2131296653;
   public static final int icon_uri = 2131296654;
   public static final int idFront = 2131296655;
   public static final int ifRoom = 2131296656;
   public static final int image = 2131296657;
   public static final int imageAds = 2131296658;
   public static final int imageAllScreen = 2131296659;
   public static final int imageBack = 2131296660;
   public static final int imageBody1 = 2131296661;
   public static final int imageBody2 = 2131296662;
   public static final int imageConst = 2131296663;
   public static final int imageExterior = 2131296664;
   public static final int imageFront = 2131296665;
   public static final int imageInterior = 2131296666;
   public static final int imageLoad = 2131296667;
   public static final int imageOpen = 2131296668;
   public static final int imageProfile = 2131296669;
   public static final int imageStyle = 2131296670;
   public static final int imageTick = 2131296671;
   public static final int imageVideo = 2131296672;
   /**
    * The imageView group lists 10, 11, 12, 14 and 15, then 2 and 4 through 9, then
    * imageViewVolume. There is no imageView1, imageView3 or imageView13, yet the values have no
    * gaps: imageView15 is 2131296677 and imageView2 is 2131296678.
    */
   public static final int imageView10 = 2131296673;
   public static final int imageView11 = 2131296674;
   public static final int imageView12 = 2131296675;
   public static final int imageView14 = 2131296676;
   public static final int imageView15 = 2131296677;
   public static final int imageView2 = 2131296678;
   public static final int imageView4 = 2131296679;
   public static final int imageView5 = 2131296680;
   public static final int imageView6 = 2131296681;
   public static final int imageView7 = 2131296682;
   public static final int imageView8 = 2131296683;
   public static final int imageView9 = 2131296684;
   public static final int imageViewVolume = 2131296685;
   public static final int imageYoutube = 2131296686;
   public static final int image_1 = 2131296687;
   public static final int include = 2131296688;
   /**
    * incuranceCompanyName (2131296689) and insuranceCompanyName (2131296699) differ by one letter
    * and sit ten values apart. Both names exist, so either compiles, and each yields its own
    * number.
    */
   public static final int incuranceCompanyName = 2131296689;
   public static final int index_entity_types = 2131296690;
   public static final int info = 2131296691;
   public static final int info_button = 2131296692;
   public static final int inline = 2131296693;
   public static final int installment = 2131296694;
   public static final int installmentValue = 2131296695;
   public static final int installment_lyn = 2131296696;
   public static final int instant_message = 2131296697;
   public static final int insuranceCompanyImage = 2131296698;
   public static final int insuranceCompanyName = 2131296699;
   public static final int intent_action = 2131296700;
   public static final int intent_activity = 2131296701;
   public static final int intent_data = 2131296702;
   public static final int intent_data_id = 2131296703;
   public static final int intent_extra_data = 2131296704;
   public static final int interAds = 2131296705;
   public static final int interestCard = 2131296706;
   public static final int interested1 = 2131296707;
   public static final int interested2 = 2131296708;
   public static final int interiorlyn = 2131296709;
   /**
    * interst1 to interst3 (2131296710 to 2131296712) are separate from interested1 and interested2
    * (2131296707 and 2131296708) and from interestCard (2131296706), although the spellings are
    * close.
    */
   public static final int interst1 = 2131296710;
   public static final int interst2 = 2131296711;
   public static final int interst3 = 2131296712;
   public static final int interval = 2131296713;
   public static final int invisible = 2131296714;
   public static final int isFeatured = 2131296715;
   public static final int italic = 2131296716;
   public static final int item_touch_helper_previous_elevation = 2131296717;
   public static final int labeled = 2131296718;
   public static final int language = 2131296719;
   public static final int large = 2131296720;
   public static final int largeLabel = 2131296721;
   public static final int large_icon_uri = 2131296722;
   public static final int layout = 2131296723;
   public static final int layout_dots = 2131296724;
   public static final int left = 2131296725;
   public static final int left_to_right = 2131296726;
   public static final int licenseTxt = 2131296727;
   public static final int light = 2131296728;
   public static final int linBodyType = 2131296729;
   public static final int linFeatures = 2131296730;
   public static final int linMinMaxBudget = 2131296731;
   /**
    * line (2131296732), line1 and line3 have no line2 between them. lineBottom (2131296735) and
    * the all-lowercase linebottom (2131296740) are two values five apart, because linearLayout
    * through linearLayout4 sort between them.
    */
   public static final int line = 2131296732;
   public static final int line1 = 2131296733;
   public static final int line3 = 2131296734;
   public static final int lineBottom = 2131296735;
   public static final int linearLayout = 2131296736;
   public static final int linearLayout2 = 2131296737;
   public static final int linearLayout3 = 2131296738;
   public static final int linearLayout4 = 2131296739;
   public static final int linebottom = 2131296740;
   public static final int list = 2131296741;
   public static final int listMode = 2131296742;
   public static final int list_item = 2131296743;
   public static final int location = 2131296744;
   public static final int login_social_buttons = 2131296745;
   public static final int logo = 2131296746;
   public static final int loupForCertified = 2131296747;
   public static final int loupForNew = 2131296748;
   /**
    * lyn (2131296749) and lyt (2131296750) are different constants one apart. Names ending in Lyn,
    * lyn, Lyt or lyt throughout the table each have their own value, so the suffix must be copied
    * exactly.
    */
   public static final int lyn = 2131296749;
   public static final int lyt = 2131296750;
   public static final int lytExteriorPlay = 2131296751;
   public static final int lytInteriorPlay = 2131296752;
   public static final int lytModif = 2131296753;
   public static final int lytValue = 2131296754;
   public static final int lytVideoPlay = 2131296755;
   public static final int lyt_action = 2131296756;
   public static final int lyt_expand_group = 2131296757;
   public static final int lyt_expand_text = 2131296758;
   public static final int lyt_parent = 2131296759;
   public static final int mainCoordinatorLayout = 2131296760;
   public static final int mainSlideMenu = 2131296761;
   public static final int make = 2131296762;
   public static final int makeEdit = 2131296763;
   public static final int makeImage = 2131296764;
   public static final int makeTxt = 2131296765;
   public static final int male = 2131296766;
   public static final int maleLyt = 2131296767;
   public static final int map = 2131296768;
   public static final int masked = 2131296769;
   public static final int match_global_nicknames = 2131296770;
   /**
    * The materialRippleLayout names sort as text: the plain name at 2131296774, then 10, 11, 19,
    * 2, 20, 3 through 9, and Request at 2131296787. There are no suffixes 12 to 18, and the
    * numeric suffix does not predict the value.
    */
   public static final int materialRatingBar = 2131296771;
   public static final int materialRatingBarCar1 = 2131296772;
   public static final int materialRatingBarCar2 = 2131296773;
   public static final int materialRippleLayout = 2131296774;
   public static final int materialRippleLayout10 = 2131296775;
   public static final int materialRippleLayout11 = 2131296776;
   public static final int materialRippleLayout19 = 2131296777;
   public static final int materialRippleLayout2 = 2131296778;
   public static final int materialRippleLayout20 = 2131296779;
   public static final int materialRippleLayout3 = 2131296780;
   public static final int materialRippleLayout4 = 2131296781;
   public static final int materialRippleLayout5 = 2131296782;
   public static final int materialRippleLayout6 = 2131296783;
   public static final int materialRippleLayout7 = 2131296784;
   public static final int materialRippleLayout8 = 2131296785;
   public static final int materialRippleLayout9 = 2131296786;
   public static final int materialRippleLayoutRequest = 2131296787;
   public static final int maxPrice = 2131296788;
   /**
    * The thirty mdtp_ names from mdtp_am_label to mdtp_time_picker_header take 2131296789 through
    * 2131296818. Like every other group, their values come from alphabetical position, so
    * mdtp_hours and mdtp_minutes sit apart from mdtp_seconds.
    */
   public static final int mdtp_am_label = 2131296789;
   public static final int mdtp_ampm_layout = 2131296790;
   public static final int mdtp_animator = 2131296791;
   public static final int mdtp_cancel = 2131296792;
   public static final int mdtp_center_view = 2131296793;
   public static final int mdtp_date_picker_day = 2131296794;
   public static final int mdtp_date_picker_header = 2131296795;
   public static final int mdtp_date_picker_month = 2131296796;
   public static final int mdtp_date_picker_month_and_day = 2131296797;
   public static final int mdtp_date_picker_year = 2131296798;
   public static final int mdtp_day_picker_selected_date_layout = 2131296799;
   public static final int mdtp_done_background = 2131296800;
   public static final int mdtp_hour_space = 2131296801;
   public static final int mdtp_hours = 2131296802;
   public static final int mdtp_minutes = 2131296803;
   public static final int mdtp_minutes_space = 2131296804;
   public static final int mdtp_month_text_view = 2131296805;
   public static final int mdtp_ok = 2131296806;
   public static final int mdtp_pager = 2131296807;
   public static final int mdtp_pm_label = 2131296808;
   public static final int mdtp_seconds = 2131296809;
   public static final int mdtp_seconds_space = 2131296810;
   public static final int mdtp_separator = 2131296811;
   public static final int mdtp_separator_seconds = 2131296812;
   public static final int mdtp_tabs = 2131296813;
   public static final int mdtp_time_display = 2131296814;
   public static final int mdtp_time_display_background = 2131296815;
   public static final int mdtp_time_picker = 2131296816;
   public static final int mdtp_time_picker_dialog = 2131296817;
   public static final int mdtp_time_picker_header = 2131296818;
   public static final int media_actions = 2131296819;
   public static final int menuMore = 2131296820;
   public static final int message = 2131296821;
   public static final int messageNoUser = 2131296822;
   public static final int middle = 2131296823;
   public static final int mileageEdit = 2131296824;
   public static final int minPrice = 2131296825;
   public static final int mini = 2131296826;
   public static final int model = 2131296827;
   public static final int modelEdit = 2131296828;
   public static final int modelLine = 2131296829;
   public static final int modelTxt = 2131296830;
   public static final int modelYear = 2131296831;
   public static final int model_value = 2131296832;
   public static final int month_grid = 2131296833;
   public static final int month_navigation_bar = 2131296834;
   public static final int month_navigation_fragment_toggle = 2131296835;
   public static final int month_navigation_next = 2131296836;
   public static final int month_navigation_previous = 2131296837;
   public static final int month_title = 2131296838;
   public static final int more = 2131296839;
   /**
    * The nineteen mtrl_ names run from 2131296840 to 2131296858. The month_ names just before
    * them, from month_grid to month_title, are a separate prefix and take 2131296833 to
    * 2131296838.
    */
   public static final int mtrl_calendar_day_selector_frame = 2131296840;
   public static final int mtrl_calendar_days_of_week = 2131296841;
   public static final int mtrl_calendar_frame = 2131296842;
   public static final int mtrl_calendar_selection_frame = 2131296843;
   public static final int mtrl_calendar_text_input_frame = 2131296844;
   public static final int mtrl_calendar_viewpager = 2131296845;
   public static final int mtrl_calendar_year_selector_frame = 2131296846;
   public static final int mtrl_card_checked_layer_id = 2131296847;
   public static final int mtrl_child_content_container = 2131296848;
   public static final int mtrl_internal_children_alpha_tag = 2131296849;
   public static final int mtrl_picker_fullscreen = 2131296850;
   public static final int mtrl_picker_header = 2131296851;
   public static final int mtrl_picker_header_selection_text = 2131296852;
   public static final int mtrl_picker_header_title_and_selection = 2131296853;
   public static final int mtrl_picker_header_toggle = 2131296854;
   public static final int mtrl_picker_text_input_date = 2131296855;
   public static final int mtrl_picker_text_input_range_end = 2131296856;
   public static final int mtrl_picker_text_input_range_start = 2131296857;
   public static final int mtrl_picker_title_text = 2131296858;
   public static final int multiply = 2131296859;
   public static final int name = 2131296860;
   public static final int nav_controller_view_tag = 2131296861;
   public static final int navigation = 2131296862;
   public static final int navigation_header_container = 2131296863;
   public static final int nested_content = 2131296864;
   public static final int nested_scroll_view = 2131296865;
   /**
    * never (2131296866) and never_display (2131296867) are distinct, and both are distinct from
    * the uppercase NEVER at 2131296289. A switch over all three compiles because no two values
    * collide.
    */
   public static final int never = 2131296866;
   public static final int never_display = 2131296867;
   public static final int newCarsLyt = 2131296868;
   public static final int new_cars = 2131296869;
   public static final int next = 2131296870;
   public static final int nextRl = 2131296871;
   public static final int no = 2131296872;
   public static final int noScroll = 2131296873;
   public static final int none = 2131296874;
   public static final int normal = 2131296875;
   public static final int notif_body = 2131296876;
   public static final int notif_date = 2131296877;
   public static final int notif_title = 2131296878;
   public static final int notification_background = 2131296879;
   public static final int notification_main_column = 2131296880;
   public static final int notification_main_column_container = 2131296881;
   public static final int notify = 2131296882;
   public static final int off = 2131296883;
   public static final int offerDetails = 2131296884;
   public static final int offerFlags = 2131296885;
   public static final int offerTxt = 2131296886;
   public static final int offers = 2131296887;
   public static final int offersDesc = 2131296888;
   public static final int offersLyt = 2131296889;
   public static final int offersTitle = 2131296890;
   public static final int omnibox_title_section = 2131296891;
   public static final int omnibox_url_section = 2131296892;
   public static final int on = 2131296893;
   public static final int onTouch = 2131296894;
   public static final int one = 2131296895;
   public static final int open = 2131296896;
   public static final int openButton = 2131296897;
   public static final int openClose = 2131296898;
   public static final int open_graph = 2131296899;
   public static final int otherConst = 2131296900;
   public static final int otherEdit = 2131296901;
   public static final int outline = 2131296902;
   public static final int oval = 2131296903;
   public static final int own_offer = 2131296904;
   public static final int packed = 2131296905;
   public static final int page = 2131296906;
   public static final int pager = 2131296907;
   public static final int paidPrice = 2131296908;
   public static final int parallax = 2131296909;
   public static final int parent = 2131296910;
   public static final int parentPanel = 2131296911;
   public static final int parent_matrix = 2131296912;
   public static final int passwordLyt = 2131296913;
   public static final int password_toggle = 2131296914;
   public static final int peekHeight = 2131296915;
   public static final int percent = 2131296916;
   public static final int phone = 2131296917;
   public static final int phoneLine = 2131296918;
   public static final int phoneLyt = 2131296919;
   public static final int pin = 2131296920;
   public static final int plain = 2131296921;
   public static final int playExterior = 2131296922;
   public static final int playInterior = 2131296923;
   public static final int playVideo = 2131296924;
   public static final int player = 2131296925;
   public static final int players = 2131296926;
   public static final int policy = 2131296927;
   public static final int price = 2131296928;
   public static final int priceCars1 = 2131296929;
   public static final int priceCars2 = 2131296930;
   public static final int priceValue = 2131296931;
   public static final int price_value = 2131296932;
   public static final int proceed = 2131296933;
   public static final int profitValue = 2131296934;
   /**
    * progressBar (2131296935), progressBar1 (2131296936) and progress_bar (2131296937) are three
    * consecutive but separate values, followed by progress_circular and progress_horizontal. Code
    * that hides a progress indicator must name the exact spelling it targets.
    */
   public static final int progressBar = 2131296935;
   public static final int progressBar1 = 2131296936;
   public static final int progress_bar = 2131296937;
   public static final int progress_circular = 2131296938;
   public static final int progress_horizontal = 2131296939;
   public static final int providerImage = 2131296940;
   public static final int radio = 2131296941;
   public static final int radioCall = 2131296942;
   public static final int radioOther = 2131296943;
   public static final int radioSex = 2131296944;
   public static final int rateIt = 2131296945;
   public static final int rateLyn = 2131296946;
   public static final int rateNumber = 2131296947;
   public static final int rateValue = 2131296948;
   public static final int rectangle = 2131296949;
   /**
    * The nineteen recycle names from recycle to recycleYear take 2131296950 to 2131296968.
    * recycleLyt sits among them only because of its spelling, and recycleModelYear comes before
    * recycleModification because 'e' sorts before 'i'.
    */
   public static final int recycle = 2131296950;
   public static final int recycleBodyType = 2131296951;
   public static final int recycleCarCondition = 2131296952;
   public static final int recycleFinance = 2131296953;
   public static final int recycleLyt = 2131296954;
   public static final int recycleMake = 2131296955;
   public static final int recycleModel = 2131296956;
   public static final int recycleModelYear = 2131296957;
   public static final int recycleModification = 2131296958;
   public static final int recycleOffers = 2131296959;
   public static final int recycleOffersCars = 2131296960;
   public static final int recyclePaid = 2131296961;
   public static final int recycleRegYear = 2131296962;
   public static final int recycleResult = 2131296963;
   public static final int recycleResultMake = 2131296964;
   public static final int recycleResultType = 2131296965;
   public static final int recycleSim = 2131296966;
   public static final int recycleVins = 2131296967;
   public static final int recycleYear = 2131296968;
   public static final int relativeUserInfo = 2131296969;
   public static final int reqDate = 2131296970;
   /**
    * reqID (2131296971) and requestID (2131296972) are adjacent but different, and reqDate,
    * requestTime, requestTxt, requestType and requestUserTxt follow in alphabetical order. The
    * capitalised Request and RequestLyt near the top are further separate values.
    */
   public static final int reqID = 2131296971;
   public static final int requestID = 2131296972;
   public static final int requestTime = 2131296973;
   public static final int requestTxt = 2131296974;
   public static final int requestType = 2131296975;
   public static final int requestUserTxt = 2131296976;
   public static final int reviewValuesCar1 = 2131296977;
   public static final int reviewValuesCar2 = 2131296978;
   public static final int reviews = 2131296979;
   public static final int rfc822 = 2131296980;
   public static final int ribbonImage = 2131296981;
   public static final int right = 2131296982;
   public static final int right_icon = 2131296983;
   public static final int right_side = 2131296984;
   public static final int right_to_left = 2131296985;
   public static final int rounded = 2131296986;
   public static final int satellite = 2131296987;
   public static final int save_image_matrix = 2131296988;
   public static final int save_non_transition_alpha = 2131296989;
   public static final int save_scale_type = 2131296990;
   public static final int scale = 2131296991;
   public static final int scaleDown = 2131296992;
   public static final int screen = 2131296993;
   public static final int scroll = 2131296994;
   public static final int scrollIndicatorDown = 2131296995;
   public static final int scrollIndicatorUp = 2131296996;
   public static final int scrollView = 2131296997;
   public static final int scrollable = 2131296998;
   public static final int search = 2131296999;
   /**
    * searchButton is exactly 2131297000, which makes a handy reference point: a value is 744 past
    * the first entry when it lands here. search_button at 2131297005 is a different constant
    * despite the similar name.
    */
   public static final int searchButton = 2131297000;
   public static final int searchKeyWord = 2131297001;
   public static final int searchMake = 2131297002;
   public static final int search_badge = 2131297003;
   public static final int search_bar = 2131297004;
   public static final int search_button = 2131297005;
   public static final int search_close_btn = 2131297006;
   public static final int search_edit_frame = 2131297007;
   public static final int search_go_btn = 2131297008;
   public static final int search_mag_icon = 2131297009;
   public static final int search_plate = 2131297010;
   public static final int search_src_text = 2131297011;
   public static final int search_voice_btn = 2131297012;
   public static final int secondTitle = 2131297013;
   public static final int selectAreaTxt = 2131297014;
   public static final int selectTxt = 2131297015;
   public static final int select_dialog_listview = 2131297016;
   public static final int selected = 2131297017;
   public static final int sep = 2131297018;
   public static final int sep1 = 2131297019;
   public static final int sep2 = 2131297020;
   public static final int sep3 = 2131297021;
   public static final int sepPrice = 2131297022;
   /**
    * share (2131297023), shareLyn, share_lyn and sharelyn take four consecutive values up to
    * 2131297026. They differ only in case and underscores, so copying one in place of another
    * compiles but refers to a different number.
    */
   public static final int share = 2131297023;
   public static final int shareLyn = 2131297024;
   public static final int share_lyn = 2131297025;
   public static final int sharelyn = 2131297026;
   public static final int shopping = 2131297027;
   public static final int shoppingLyn = 2131297028;
   public static final int shortcut = 2131297029;
   public static final int showCustom = 2131297030;
   public static final int showFull = 2131297031;
   public static final int showHome = 2131297032;
   public static final int showTitle = 2131297033;
   public static final int sign_in_btn = 2131297034;
   public static final int sign_in_button_google = 2131297035;
   public static final int sign_in_button_twitter = 2131297036;
   public static final int sign_up_btn = 2131297037;
   public static final int simTxt = 2131297038;
   public static final int simpleExoPlayerView = 2131297039;
   public static final int skipCollapsed = 2131297040;
   public static final int skipText = 2131297041;
   public static final int slide = 2131297042;
   public static final int slidebutton = 2131297043;
   public static final int small = 2131297044;
   public static final int smallLabel = 2131297045;
   public static final int snackbar_action = 2131297046;
   public static final int snackbar_text = 2131297047;
   public static final int snap = 2131297048;
   public static final int snapMargins = 2131297049;
   public static final int social = 2131297050;
   public static final int socialLyn = 2131297051;
   public static final int sortDate = 2131297052;
   public static final int sortName = 2131297053;
   public static final int sortPrice = 2131297054;
   public static final int spacer = 2131297055;
   public static final int specific = 2131297056;
   public static final int specificDetails = 2131297057;
   public static final int split_action_bar = 2131297058;
   public static final int sport = 2131297059;
   public static final int spread = 2131297060;
   public static final int spread_inside = 2131297061;
   public static final int src_atop = 2131297062;
   public static final int src_in = 2131297063;
   public static final int src_over = 2131297064;
   public static final int standard = 2131297065;
   public static final int start = 2131297066;
   public static final int startMileage = 2131297067;
   public static final int startingPrice = 2131297068;
   public static final int status_bar_latest_event_content = 2131297069;
   /**
    * The step names run from step0 at 2131297070 to step4Txt at 2131297082, with step1Result,
    * step2Result1 and step2Result2 placed by spelling. step_view and stepper follow after them,
    * because '_' and 'p' sort after the digits.
    */
   public static final int step0 = 2131297070;
   public static final int step0Txt = 2131297071;
   public static final int step1 = 2131297072;
   public static final int step1Result = 2131297073;
   public static final int step1Txt = 2131297074;
   public static final int step2 = 2131297075;
   public static final int step2Result1 = 2131297076;
   public static final int step2Result2 = 2131297077;
   public static final int step2Txt = 2131297078;
   public static final int step3 = 2131297079;
   public static final int step3Txt = 2131297080;
   public static final int step4 = 2131297081;
   public static final int step4Txt = 2131297082;
   public static final int step_view = 2131297083;
   public static final int stepper = 2131297084;
   public static final int stretch = 2131297085;
   public static final int submenuarrow = 2131297086;
   public static final int submit = 2131297087;
   public static final int submit_area = 2131297088;
   public static final int suggestedPrice = 2131297089;
   public static final int surface_view = 2131297090;
   public static final int swap = 2131297091;
   public static final int switchBtn = 2131297092;
   public static final int tabMode = 2131297093;
   public static final int tab_price = 2131297094;
   public static final int tab_title = 2131297095;
   public static final int tabs = 2131297096;
   /**
    * The eight tag_ names take 2131297097 to 2131297104. They sit between tabs and tech only
    * because of their spelling, which again means that values reflect alphabetical position, not
    * purpose.
    */
   public static final int tag_accessibility_actions = 2131297097;
   public static final int tag_accessibility_clickable_spans = 2131297098;
   public static final int tag_accessibility_heading = 2131297099;
   public static final int tag_accessibility_pane_title = 2131297100;
   public static final int tag_screen_reader_focusable = 2131297101;
   public static final int tag_transition_group = 2131297102;
   public static final int tag_unhandled_key_event_manager = 2131297103;
   public static final int tag_unhandled_key_listeners = 2131297104;
   public static final int tech = 2131297105;
   public static final int terms = 2131297106;
   public static final int terrain = 2131297107;
   public static final int testDrive = 2131297108;
   public static final int text = 2131297109;
   public static final int text1 = 2131297110;
   public static final int text2 = 2131297111;
   public static final int textEnd = 2131297112;
   public static final int textSpacerNoButtons = 2131297113;
   public static final int textSpacerNoTitle = 2131297114;
   public static final int textStart = 2131297115;
   /**
    * textView1 is 2131297116 and textView10 follows at 2131297117 because the names sort as text.
    * There is no textView3, so textView13 at 2131297120 is followed directly by textView2 at
    * 2131297121, and textView9 closes the group at 2131297127.
    */
   public static final int textView1 = 2131297116;
   public static final int textView10 = 2131297117;
   public static final int textView11 = 2131297118;
   public static final int textView12 = 2131297119;
   public static final int textView13 = 2131297120;
   public static final int textView2 = 2131297121;
   public static final int textView4 = 2131297122;
   public static final int textView5 = 2131297123;
   public static final int textView6 = 2131297124;
   public static final int textView7 = 2131297125;
   public static final int textView8 = 2131297126;
   public static final int textView9 = 2131297127;
   public static final int textViewKM = 2131297128;
   public static final int textViewKmEnd = 2131297129;
   public static final int text_input_end_icon = 2131297130;
   public static final int text_input_start_icon = 2131297131;
   public static final int textinput_counter = 2131297132;
   public static final int textinput_error = 2131297133;
   public static final int textinput_helper_text = 2131297134;
   public static final int texture_view = 2131297135;
   public static final int thinWorm = 2131297136;
   public static final int thing_proto = 2131297137;
   public static final int time = 2131297138;
   public static final int tips = 2131297139;
   public static final int title = 2131297140;
   public static final int titleDividerNoCustom = 2131297141;
   public static final int titleTxt = 2131297142;
   public static final int titleValue1 = 2131297143;
   public static final int titleValue1Icons = 2131297144;
   public static final int titleValue2 = 2131297145;
   public static final int titleValue2Icons = 2131297146;
   public static final int titleValue3 = 2131297147;
   public static final int title_template = 2131297148;
   public static final int tool = 2131297149;
   public static final int toolbar = 2131297150;
   public static final int toolbar_logo = 2131297151;
   public static final int top = 2131297152;
   public static final int topDetails = 2131297153;
   public static final int topPanel = 2131297154;
   public static final int topValueLyn = 2131297155;
   public static final int top_to_bottom = 2131297156;
   public static final int totalValue = 2131297157;
   public static final int touch_outside = 2131297158;
   public static final int tradeInCar = 2131297159;
   public static final int tradeLine = 2131297160;
   /**
    * The twelve transition_ names take 2131297161 to 2131297172. Any new name added in the middle
    * of this or any other run would need its own unused value, since the existing numbers are
    * fixed literals rather than computed.
    */
   public static final int transition_bottom_frame = 2131297161;
   public static final int transition_current_scene = 2131297162;
   public static final int transition_frame = 2131297163;
   public static final int transition_icon = 2131297164;
   public static final int transition_layout_save = 2131297165;
   public static final int transition_position = 2131297166;
   public static final int transition_question_text = 2131297167;
   public static final int transition_scene_layoutid_cache = 2131297168;
   public static final int transition_switch_action = 2131297169;
   public static final int transition_text = 2131297170;
   public static final int transition_top_frame = 2131297171;
   public static final int transition_transform = 2131297172;
   public static final int travel = 2131297173;
   public static final int travelLyn = 2131297174;
   /**
    * tw__spinner and tw__web_view use a double underscore and take 2131297175 and 2131297176. A
    * single-underscore spelling would not compile, since no such field exists.
    */
   public static final int tw__spinner = 2131297175;
   public static final int tw__web_view = 2131297176;
   public static final int twitter = 2131297177;
   public static final int type = 2131297178;
   public static final int ui_alignment_marker = 2131297179;
   public static final int ui_back_button = 2131297180;
   public static final int ui_settings_button = 2131297181;
   public static final int unchecked = 2131297182;
   public static final int uniform = 2131297183;
   public static final int unknown = 2131297184;
   public static final int unlabeled = 2131297185;
   public static final int up = 2131297186;
   public static final int url = 2131297187;
   public static final int useLogo = 2131297188;
   public static final int usedKm = 2131297189;
   public static final int userAddress = 2131297190;
   public static final int userName = 2131297191;
   public static final int view = 2131297192;
   public static final int view2 = 2131297193;
   public static final int view21 = 2131297194;
   public static final int view3 = 2131297195;
   public static final int view31 = 2131297196;
   public static final int view360Icons = 2131297197;
   public static final int view360Text = 2131297198;
   public static final int view4 = 2131297199;
   public static final int view5 = 2131297200;
   public static final int view6 = 2131297201;
   public static final int view7 = 2131297202;
   public static final int view_360_lyn = 2131297203;
   public static final int view_body = 2131297204;
   public static final int view_condition = 2131297205;
   public static final int view_offset_helper = 2131297206;
   public static final int viewpager = 2131297207;
   public static final int visible = 2131297208;
   public static final int vr_mode_button = 2131297209;
   public static final int vrwidget_inner_view = 2131297210;
   /**
    * webView (2131297211) and webview (2131297212) differ only in the case of one letter. Both
    * exist, so a wrong choice compiles cleanly and yields the neighbouring number.
    */
   public static final int webView = 2131297211;
   public static final int webview = 2131297212;
   public static final int wide = 2131297213;
   public static final int withText = 2131297214;
   public static final int worm = 2131297215;
   public static final int wrap = 2131297216;
   public static final int wrap_content = 2131297217;
   /**
    * years1 to years5 are consecutive, 2131297218 through 2131297222, so within this group the
    * value is 2131297217 plus the suffix: years3 is 2131297217 + 3 = 2131297220. That holds only
    * for this unbroken group and not for the other numbered runs.
    */
   public static final int years1 = 2131297218;
   public static final int years2 = 2131297219;
   public static final int years3 = 2131297220;
   public static final int years4 = 2131297221;
   public static final int years5 = 2131297222;
   public static final int yes = 2131297223;
   /**
    * zoom is the last and highest value, 2131297224, which is 2131296256 + 968, consistent with
    * 969 constants and no gaps. The int maximum is 2147483647, so 16186423 further steps of one
    * would fit before an int overflow.
    */
   public static final int zoom = 2131297224;
}
