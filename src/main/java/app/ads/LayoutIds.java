/*
 * Collects the layout resource ids that activities, fragments, list rows, dialogs, the
 * notification and the native ad view inflate. Each field is a non-final static int copied from R
 * when the class loads. Screens inflate through these names rather than through R.layout.
 */
package app.ads;

/**
 * Layout ids, read by the screens, rows and dialogs.
 */
public abstract class LayoutIds {
    /**
     * Screen layouts come first, then the fragment layouts. Naming is mixed: some fields are
     * camelCase and some keep the file's snake_case name.
     */
    public static int activitySplash = R.layout.activity_splash;
    public static int activityIntro = R.layout.activity_intro;
    public static int bannerPageItem = R.layout.banner_page_item;
    public static int activityMain = R.layout.activity_main;
    public static int dialogExit = R.layout.dialog_exit;
    public static int activityMore = R.layout.activity_more;
    public static int activityAlarmList = R.layout.activity_alarm_list;
    public static int settingItem = R.layout.setting_item;
    public static int activityRecording = R.layout.activity_recording;
    public static int activityRecordingList = R.layout.activity_recording_list;
    public static int recordingItem = R.layout.recording_item;
    public static int fragment_recordings = R.layout.fragment_recordings;
    public static int fragment_settings = R.layout.fragment_settings;
    public static int fragment_favorite = R.layout.fragment_favorite;
    public static int fragment_recent = R.layout.fragment_recent;
    public static int fragment_search = R.layout.fragment_search;
    public static int fragment_home = R.layout.fragment_home;
    public static int fragment_radio_category = R.layout.fragment_radio_category;
    /**
     * The layout for the custom notification's player controls.
     */
    public static int notificationPlayer = R.layout.notification_player;
    /**
     * The view the native ad is bound into.
     */
    public static int nativeAdLayout = R.layout.native_ad_layout;
    public static int activityCountryRadio = R.layout.activity_country_radio;
    public static int activityLanguageRadio = R.layout.activity_language_radio;
    public static int activityPublicRadio = R.layout.activity_public_radio;
    public static int activityViewAllCountry = R.layout.activity_view_all_country;
    public static int viewAllLanguages = R.layout.activity_view_all_languages;
    public static int viewAllMusicRadio = R.layout.activity_view_all_music_radio;
    public static int activityViewAllStation = R.layout.activity_view_all_station;
    /**
     * The sort dialog.
     */
    public static int sortDialog = R.layout.dialog_sort;
    /**
     * Station list row, also for favourites.
     */
    public static int stationItem = R.layout.station_item;
    /**
     * Station card, in horizontal lists and in the grid.
     */
    public static int stationCard = R.layout.station_card;
    /**
     * The home screen has its own country row, separate from the full country list row.
     */
    public static int countryItem = R.layout.country_item;
    public static int countryItemHome = R.layout.country_item_home;
    public static int languageItem = R.layout.language_item;
    public static int chipItem = R.layout.chip_item;
}
