/*
 * Gathers the drawable resource ids that code assigns at run time: intro slides and buttons,
 * notification and player icons, the station placeholder and the country flags. Each field is a
 * public static int copied from R when the class is first used. Code reads the field rather than
 * R.drawable directly. Because the fields are not final, they hold the R value unless something
 * assigns a different one.
 */
package app.ads;

/**
 * Drawable ids set from code.
 */
public abstract class DrawableRes {
    /**
     * Each intro slide has a primary and a secondary image, paired by slide number 1 to 3. The
     * pairs must be used together, so a new slide needs both fields.
     */
    public static int introSlide1Primary = R.drawable.intro_slide1_primary;
    public static int introSlide1Secondary = R.drawable.intro_slide1_secondary;
    public static int introSlide2Primary = R.drawable.intro_slide2_primary;
    public static int introSlide2Secondary = R.drawable.intro_slide2_secondary;
    public static int introSlide3Primary = R.drawable.intro_slide3_primary;
    public static int introSlide3Secondary = R.drawable.intro_slide3_secondary;
    /**
     * The intro's forward button shows the next icon on earlier slides and the done icon once the
     * last slide is reached.
     */
    public static int introNextIcon = R.drawable.ic_next;
    public static int introDoneIcon = R.drawable.ic_done;
    /**
     * The small icon for the playback notification.
     */
    public static int notificationIcon = R.drawable.ic_notification;
    /**
     * The station logo placeholder.
     */
    public static int stationPlaceholder = R.drawable.ic_place_holder;
    /**
     * Play and pause; the recording screen shows record again after a pause.
     */
    public static int playIcon = R.drawable.ic_play_button;
    public static int pauseIcon = R.drawable.ic_pause_button;
    /**
     * The resume icon points at the record drawable, so pressing resume on the recording screen
     * shows the record symbol again.
     */
    public static int icResume = R.drawable.ic_record;
    /**
     * Country flags, under their file names.
     */
    public static int flag_afghanistan = R.drawable.flag_afghanistan;
    /**
     * The flag fields keep the exact file names, in alphabetical order. Any lookup that builds a
     * field or resource name from a country string must match these spellings character for
     * character.
     */
    public static int flag_albania = R.drawable.flag_albania;
    public static int flag_algeria = R.drawable.flag_algeria;
    public static int flag_angola = R.drawable.flag_angola;
    public static int flag_argentina = R.drawable.flag_argentina;
    public static int flag_armenia = R.drawable.flag_armenia;
    public static int flag_aruba = R.drawable.flag_aruba;
    public static int flag_australia = R.drawable.flag_australia;
    public static int flag_bahamas = R.drawable.flag_bahamas;
    public static int flag_bangladesh = R.drawable.flag_bangladesh;
    public static int flag_belgium = R.drawable.flag_belgium;
    public static int flag_bolivia = R.drawable.flag_bolivia;
    public static int flag_bosnia_and_herzegovina = R.drawable.flag_bosnia_and_herzegovina;
    public static int flag_brazil = R.drawable.flag_brazil;
    public static int flag_cambodia = R.drawable.flag_cambodia;
    public static int flag_canada = R.drawable.flag_canada;
    public static int flag_cape_verde = R.drawable.flag_cape_verde;
    public static int flag_chile = R.drawable.flag_chile;
    public static int flag_china = R.drawable.flag_china;
    public static int flag_colombia = R.drawable.flag_colombia;
    public static int flag_costa_rica = R.drawable.flag_costa_rica;
    public static int flag_croatia = R.drawable.flag_croatia;
    public static int flag_cyprus = R.drawable.flag_cyprus;
    public static int flag_czech = R.drawable.flag_czech;
    public static int flag_denmark = R.drawable.flag_denmark;
    public static int flag_dominican_republic = R.drawable.flag_dominican_republic;
    public static int flag_ecuador = R.drawable.flag_ecuador;
    public static int flag_egypt = R.drawable.flag_egypt;
    public static int flag_el_salvador = R.drawable.flag_el_salvador;
    public static int flag_estonia = R.drawable.flag_estonia;
    public static int flag_finland = R.drawable.flag_finland;
    public static int flag_france = R.drawable.flag_france;
    public static int flag_georgia = R.drawable.flag_georgia;
    public static int flag_germany = R.drawable.flag_germany;
    public static int flag_ghana = R.drawable.flag_ghana;
    public static int flag_greece = R.drawable.flag_greece;
    public static int flag_guatemala = R.drawable.flag_guatemala;
    public static int flag_honduras = R.drawable.flag_honduras;
    public static int flag_hungary = R.drawable.flag_hungary;
    public static int flag_india = R.drawable.flag_india;
    public static int flag_indonesia = R.drawable.flag_indonesia;
    public static int flag_iran = R.drawable.flag_iran;
    public static int flag_ireland = R.drawable.flag_ireland;
    public static int flag_islands = R.drawable.flag_islands;
    public static int flag_israel = R.drawable.flag_israel;
    public static int flag_italy = R.drawable.flag_italy;
    public static int flag_ivory_coast = R.drawable.flag_ivory_coast;
    public static int flag_jamaica = R.drawable.flag_jamaica;
    public static int flag_japan = R.drawable.flag_japan;
    public static int flag_kazakhstan = R.drawable.flag_kazakhstan;
    public static int flag_kenya = R.drawable.flag_kenya;
    public static int flag_latvia = R.drawable.flag_latvia;
    public static int flag_lebanon = R.drawable.flag_lebanon;
    public static int flag_libya = R.drawable.flag_libya;
    public static int flag_lithuania = R.drawable.flag_lithuania;
    public static int flag_luxembourg = R.drawable.flag_luxembourg;
    public static int flag_malaysia = R.drawable.flag_malaysia;
    public static int flag_malta = R.drawable.flag_malta;
    public static int flag_mexico = R.drawable.flag_mexico;
    public static int flag_moldova = R.drawable.flag_moldova;
    public static int flag_morocco = R.drawable.flag_morocco;
    public static int flag_myanmar = R.drawable.flag_myanmar;
    public static int flag_netherlands = R.drawable.flag_netherlands;
    public static int flag_new_zealand = R.drawable.flag_new_zealand;
    public static int flag_nigeria = R.drawable.flag_nigeria;
    public static int flag_norway = R.drawable.flag_norway;
    public static int flag_pakistan = R.drawable.flag_pakistan;
    public static int flag_palestine = R.drawable.flag_palestine;
    public static int flag_panama = R.drawable.flag_panama;
    public static int flag_paraguay = R.drawable.flag_paraguay;
    public static int flag_peru = R.drawable.flag_peru;
    public static int flag_philippines = R.drawable.flag_philippines;
    public static int flag_poland = R.drawable.flag_poland;
    public static int flag_portugal = R.drawable.flag_portugal;
    public static int flag_puerto_rico = R.drawable.flag_puerto_rico;
    public static int flag_romania = R.drawable.flag_romania;
    public static int flag_russia = R.drawable.flag_russia;
    public static int flag_saudi_arabia = R.drawable.flag_saudi_arabia;
    public static int flag_serbia = R.drawable.flag_serbia;
    public static int flag_singapore = R.drawable.flag_singapore;
    public static int flag_slovakia = R.drawable.flag_slovakia;
    public static int flag_slovenia = R.drawable.flag_slovenia;
    public static int flag_south_africa = R.drawable.flag_south_africa;
    public static int flag_south_korea = R.drawable.flag_south_korea;
    public static int flag_spain = R.drawable.flag_spain;
    public static int flag_sri_lanka = R.drawable.flag_sri_lanka;
    public static int flag_sweden = R.drawable.flag_sweden;
    public static int flag_switzerland = R.drawable.flag_switzerland;
    public static int flag_syria = R.drawable.flag_syria;
    public static int flag_taiwan = R.drawable.flag_taiwan;
    public static int flag_thailand = R.drawable.flag_thailand;
    public static int flag_trinidad_and_tobago = R.drawable.flag_trinidad_and_tobago;
    public static int flag_tunisia = R.drawable.flag_tunisia;
    public static int flag_turkey = R.drawable.flag_turkey;
    public static int flag_ukraine = R.drawable.flag_ukraine;
    public static int flag_united_kingdom = R.drawable.flag_united_kingdom;
    public static int flag_uruguay = R.drawable.flag_uruguay;
    public static int flag_us_virgin_islands = R.drawable.flag_us_virgin_islands;
    public static int flag_usa = R.drawable.flag_usa;
    public static int flag_venezuela = R.drawable.flag_venezuela;
    public static int flag_vietnam = R.drawable.flag_vietnam;
}
