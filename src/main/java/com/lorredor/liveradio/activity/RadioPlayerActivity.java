/*
 * Runs the player screen for one radio station. onCreate takes the station from the launch intent
 * or from the shared PlaybackManager, adds it to a recent list kept as JSON in shared preferences,
 * binds the views, and starts the blurred background fetch and the sleep countdown. Play, pause
 * and station changes set the manager's flag and reach the playback side through EventBus events
 * and RadioService starts. StartPlayingEvent and RadioStopEvent come back the same way. Static
 * fields share the station, icon, label, prompt and countdown with the static handlers and with
 * later instances. A delayed idle check shows a play prompt 20 seconds after a resume or a station
 * change.
 */
package com.lorredor.liveradio.activity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.ads.R;
import app.ads.TopOnAdsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.ImageUtils;
import common.PauseRequestEvent;
import common.PlayRequestEvent;
import common.PlaybackManager;
import common.RadioStopEvent;
import common.StartPlayingEvent;

import database.FavoriteDatabase;

import model.Station;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.SvgLoader;
import com.lorredor.liveradio.fragment.SearchFragment;
import com.lorredor.liveradio.services.RadioService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class RadioPlayerActivity extends AppCompatActivity {
    /**
     * Static, so the static handlers and later instances see the same station. onCreate,
     * setupControls and playNextStation reassign it.
     */
    public static Station currentStation;
    /**
     * Read from the "FROM" extra. onBackPressed compares it with "BOTTOM" and "fav".
     */
    public static String launchSource;
    public static String launchStationId;
    /**
     * Read from the "POSITION" extra, default 0. playNextStation steps from it only when
     * currentStation is missing from the manager's list.
     */
    public static int launchPosition;
    /**
     * Static and assigned from PlaybackManager.getInstance() in onCreate. Every play-state check
     * in this class reads its flag.
     */
    public static PlaybackManager playbackManager;
    private FavoriteDatabase favoriteStore;
    public Handler progressHandler;
    public boolean isAnimating;
    /**
     * Snapshot of the launch station's fields, taken in onCreate before addToRecentSongs builds
     * the stored entry from them. Later station changes leave these fields as they were.
     */
    String songId;
    String songTitle;
    String songFrequency;
    String songLogoUrl;
    String songCategory;
    String songWebsite;
    String songLanguage;
    String songRegion;
    String songTag;
    String songLocation;
    String songExtra;
    String songKind;
    /**
     * Holds the result of the last duplicate scan in addToRecentSongs.
     */
    boolean isSavedRecent = false;

    /**
     * Static. It is VISIBLE and animated while a station is being started and INVISIBLE once
     * playback is confirmed, and togglePlayback reads this visibility as its gate.
     */
    public static TextView nowPlayingLabel;
    public static ImageView playPauseIcon;
    ImageView favoriteIcon;
    ImageView stationLogo;
    TextView titleText;
    TextView artistText;
    ImageView backgroundImage;
    ImageView nextButton;
    ImageView previousButton;
    /**
     * Text of the time chosen on the sleep sheet, written by SleepSeekListener.
     */
    String sleepTimeFromSeek;
    /**
     * Remaining-time text, read back from the "sleep_time_main" preference.
     */
    String sleepTimeRemaining;
    /**
     * Remaining sleep time in whole seconds, mirrored from the "seekbar_value" preference that the
     * countdown writes.
     */
    int sleepSeconds;
    SeekBar sharedSeekBar;
    /**
     * The "sleepMusicTimer" file, shared with SleepSeekListener. It carries the remaining time and
     * its text from the countdown to onCreate and onResume.
     */
    SharedPreferences prefs;
    /**
     * Target of BackgroundSetTask, which sets the blurred logo as this view's background.
     */
    RelativeLayout root;
    ImageView cancelButton;
    Button sharedPlayButton;
    /**
     * Set when the idle prompt is shown and cleared only by playNextStation, so repeated idle
     * checks open no second prompt in between.
     */
    private boolean isStartPending = false;
    /**
     * Static, so a countdown keeps running after this screen closes. The next startSleepCountdown
     * call cancels it, whichever instance started it.
     */
    protected static CountDownTimer countDownTimer;
    /**
     * Carries the delayed idle checks. onBackPressed clears everything queued on it.
     */
    private Handler handler;
    FrameLayout recordLayout;
    LinearLayout shareLayout;
    LinearLayout alarmLayout;
    ImageView backButton;
    private AudioManager audioManager;
    ImageView toggleButton;
    LinearLayout sleepLayout;
    ImageView moreButton;
    Context context;
    TextView timerText;

    /**
     * Started once from onCreate. It re-posts itself every 80 ms on the main looper until onDestroy
     * removes it.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (isAnimating) {
                // nothing receives the animation level; this path ends in a NullPointerException
                Math.random();
                throw null;
            }
            if (progressHandler != null) {
                progressHandler.postDelayed(this, 80);
            }
        }
    };
    boolean isSleepTimerSet = false;
    /**
     * Seconds used by SleepSeekListener when the bar is released. Until a user drag sets it, 6000
     * stays and gives a 6,000,000 ms, or 100 minute, countdown.
     */
    int selectedSleepSeconds = 6000;
    /**
     * Text view on the sleep sheet that SleepSeekListener fills with the chosen time.
     */
    TextView sharedSleepTimeText;
    ImageView sharedCloseTop;
    ImageView sharedCloseBottom;
    /**
     * Static play prompt. Each showSleepDialog call replaces it with a new dialog.
     */
    public static Dialog sleepDialog;
    boolean isResumeCheckPending = false;

    /**
     * Decides how the screen joins playback. An intent action of "HOME" means the screen is
     * reopened for what is already playing, so it takes the station from the manager and shows its
     * state. Otherwise the manager is told about currentStation, and only a change of station
     * starts RadioService.
     */
    private void setupControls() {
        playPauseIcon.setOnClickListener(view -> togglePlayback(view));
        if (getIntent().getAction() != null) {
            if ("HOME".equals(getIntent().getAction())) {
                // Hiding the label unlocks togglePlayback at once, since nothing has to start in
                // this branch.
                nowPlayingLabel.setVisibility(View.INVISIBLE);
                nowPlayingLabel.clearAnimation();
                if (playbackManager.isPlaying()) {
                    playPauseIcon.setImageResource(R.drawable.ic_pause_button);
                } else {
                    playPauseIcon.setImageResource(R.drawable.ic_play_button);
                }
                currentStation = playbackManager.getCurrentStation();
            }
        } else {
            // The return value tells whether the station matches the one the manager already had.
            // When it doesn't, the label stays visible until StartPlayingEvent arrives.
            boolean sameSource = playbackManager.setCurrentStation(currentStation);
            if (!sameSource) {
                Intent serviceIntent = new Intent(this, RadioService.class);
                startService(serviceIntent);
            } else {
                if (playbackManager.isPlaying()) {
                    playPauseIcon.setImageResource(R.drawable.ic_pause_button);
                } else {
                    playPauseIcon.setImageResource(R.drawable.ic_play_button);
                }
                nowPlayingLabel.setVisibility(View.INVISIBLE);
                nowPlayingLabel.clearAnimation();
            }
        }
    }
    /**
     * Shows the play prompt only when nothing is playing and no earlier prompt from this path is
     * still unanswered. playNextStation schedules this check 20 seconds after each station change.
     */
    private void startSleepTimerIfIdle() {
        if (playbackManager.isPlaying()) {
            return;
        }

        // isStartPending stays true even after the prompt is closed with its cancel button, so
        // this path stays silent until the next station change.
        if (isStartPending) {
            return;
        }

        isStartPending = true;
        showSleepDialog();
    }
    /**
     * The prompt's play button moves on to the next station in the list, which also starts it.
     */
    private void dismissAndPlayNext(View view) {
        sleepDialog.dismiss();
        playNextStation(true);
    }

    private static void dismissSleepDialog(View view) {
        sleepDialog.dismiss();
    }

    /**
     * Taps count only while the label is INVISIBLE, so they are ignored while a station is still
     * starting. The manager flag and the icon flip first, then a pause or play request goes out on
     * the default EventBus.
     */
    private static void togglePlayback(View view) {
        if (nowPlayingLabel.getVisibility() == View.INVISIBLE) {
            if (playbackManager.isPlaying()) {
                playbackManager.setPlaying(false);
                playPauseIcon.setImageResource(R.drawable.ic_play_button);
                EventBus.getDefault().post(new PauseRequestEvent());
            } else {
                playbackManager.setPlaying(true);
                playPauseIcon.setImageResource(R.drawable.ic_pause_button);
                EventBus.getDefault().post(new PlayRequestEvent());
            }
        }
    }

    /**
     * The two close buttons of the sleep sheet use this handler and the next one; both only
     * dismiss the sheet.
     */
    private static void dismissDialogFirst(Dialog sharedFirstDialog, View v) {
        sharedFirstDialog.dismiss();
    }

    private static void dismissDialogSecond(Dialog sharedFirstDialog, View v) {
        sharedFirstDialog.dismiss();
    }

    private void shareApp(View v) {

        // Builds the store link from the app's process name. The referrer value is already
        // percent-encoded, so it stays one query parameter.
        String url = "https://play.google.com/store/apps/details?id=" + getApplicationInfo().processName + "&referrer=" + "utm_source%3Dplayer_share%26utm_content%3Dplayer_share";
        this.shareText(this, url, String.valueOf(currentStation.getId()));
    }

    /**
     * Sends plain text through a system chooser. The message comes from share_station_message,
     * with the title as its first argument and the link as its second.
     */
    public static final void shareText(Activity activity, String url, String title) {
        Intent currentIntent = new Intent();
        currentIntent.setAction("android.intent.action.SEND");
        currentIntent.setType("text/plain");
        currentIntent.putExtra("android.intent.extra.TEXT", activity.getResources().getString(R.string.share_station_message, title, url));

        activity.startActivity(Intent.createChooser(currentIntent, "Share"));
    }

    private void goBack(View v) {
        onBackPressed();
    }

    private void openAlarm(View v) {
        Intent intent = new Intent(this, SetAlarmActivity.class);
        // The id and the name both come from the station now shown.
        intent.putExtra("STATION_ID", currentStation.getId());
        intent.putExtra("STATION", currentStation.getName());
        startActivity(intent);
    }

    /**
     * A count above zero means the station is stored as a favourite, so a tap removes it;
     * otherwise it is added with all its fields. The heart then shows the new state. Afterwards
     * SearchFragment.allStations is emptied and refilled with what getFavorites returns.
     */
    private void toggleFavorite(View v) {
        if (favoriteStore.getFavoriteCount(currentStation.getId()) > 0) {
            favoriteStore.removeFavorite(currentStation.getId());
            favoriteIcon.setImageResource(R.drawable.heart);
        } else {
            favoriteStore.addFavorite(currentStation.getId(),currentStation.getName(),currentStation.getFrequency(),currentStation.getLogoUrl(),currentStation.getCategory(),currentStation.getWebsite(),currentStation.getLanguage(),currentStation.getRegion(),currentStation.getTag(),currentStation.getLocation(),currentStation.getExtra(),currentStation.getKind());
            favoriteIcon.setImageResource(R.drawable.heart_filled);
        }
        SearchFragment.allStations.clear();
        SearchFragment.allStations.addAll(favoriteStore.getFavorites());
    }

    /**
     * Opens only while something plays; otherwise a toast asks to start a song. The panel and
     * dialog come from onCreate and are reused, so the listeners are set again on each open, and
     * the close buttons dismiss the dialog passed in.
     */
    private void showSleepSheet(LinearLayout panelLayout, Dialog sharedBottomDialog, View view) {
        if (!playbackManager.isPlaying()) {
            Toast.makeText(this, "Start Playing a Song", Toast.LENGTH_SHORT).show();
        } else {
            // A fresh SleepSeekListener replaces the previous one, and its first progress change
            // marks the sleep timer as set.
            sharedSeekBar.setOnSeekBarChangeListener(new SleepSeekListener(this));
            sharedCloseTop = panelLayout.findViewById(R.id.cancelTimerTop);
            sharedCloseTop.setOnClickListener(v -> dismissDialogFirst(sharedBottomDialog, v));
            sharedCloseBottom = panelLayout.findViewById(R.id.cancelTimerBottom);
            sharedCloseBottom.setOnClickListener(v -> dismissDialogSecond(sharedBottomDialog, v));
            sharedBottomDialog.setContentView(panelLayout);

            // The window sits at the bottom, spans the full screen width and takes the panel's
            // natural height. Measuring with UNSPECIFIED gives that height before the dialog is
            // laid out.
            Window dialogWindow = sharedBottomDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = getResources().getDisplayMetrics().widthPixels;
            panelLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            lp.height = panelLayout.getMeasuredHeight();
            lp.alpha = 1.0f;
            dialogWindow.setAttributes(lp);

            sharedBottomDialog.show();
        }
    }


    private void openMore(View v) {
        startActivity(new Intent(this, MoreActivity.class));
    }

    /**
     * On API 33 and up (TIRAMISU), recording needs READ_MEDIA_AUDIO and RECORD_AUDIO; below that
     * it needs WRITE_EXTERNAL_STORAGE and RECORD_AUDIO. Returns true only when both permissions of
     * the pair are granted.
     */
    public boolean hasRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int result = ContextCompat.checkSelfPermission( getApplicationContext(), "android.permission.READ_MEDIA_AUDIO");
            int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");
            if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            return false;
        } else {
            int result = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");
            if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
    }

    /**
     * Without the permissions this only asks for them, and the user taps again after granting.
     * With them, recording opens only while something plays.
     */
    private void openRecording(View v) {
        if (this.hasRecordPermissions()) {
            if (!this.playbackManager.isPlaying()) {
                Toast.makeText(this, "Start Playing a Song", Toast.LENGTH_SHORT).show();
            } else {
                Intent recordIntent = new Intent(this, RecordingActivity.class);
                startActivity(recordIntent);
            }
        } else {
            this.requestAudioPermissions();
        }
    }

    private static void dismissVolumeDialogFirst(Dialog playerDialog, View v) {
        playerDialog.dismiss();
    }

    private static void dismissVolumeDialogSecond(Dialog playerDialog, View v) {
        playerDialog.dismiss();
    }

    /**
     * Moves the bar one step and raises the volume through adjustVolume. The bar change also
     * reaches volumeSeekListener, which sets the music stream to the new bar value. At the top,
     * setProgress is clamped to the bar's max and the bar stays where it is.
     */
    private void increaseVolume(SeekBar volumeBar, View v) {
        volumeBar.setProgress(volumeBar.getProgress() + 1);
        this.audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Mirrors increaseVolume in the other direction. At zero the bar stays at zero.
     */
    private void decreaseVolume(SeekBar volumeBar, View v) {
        volumeBar.setProgress(volumeBar.getProgress() - 1);
        this.audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
    }

    // Volume SeekBar values

    private final SeekBar.OnSeekBarChangeListener volumeSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            float volumeValue = (float) progress / seekBar.getMax();
            if (volumeValue >= 0.0f && volumeValue <= 1.0f) {
                if (audioManager == null) {
                    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                }
                if (audioManager != null) {
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int targetVolume = (int) (volumeValue * maxVolume);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * A new dialog is built on every tap. The bar counts the music stream's steps and opens at its
     * current volume.
     */
    private void showVolumePanel(View volumeLayout) {
        Dialog playerDialog = new Dialog(this, R.style.BottomDialogTheme);
        LinearLayout panelLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.volume_panel, null);
        panelLayout.findViewById(R.id.volume_close_top).setOnClickListener(v -> dismissVolumeDialogFirst(playerDialog, v));
        panelLayout.findViewById(R.id.volume_close_bottom).setOnClickListener(v -> dismissVolumeDialogSecond(playerDialog, v));
        SeekBar volumeBar = panelLayout.findViewById(R.id.volume_seek_bar);
        // Fetched again on every open. The plus and minus handlers and the bar listener use this
        // field.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(volumeSeekListener);

        panelLayout.findViewById(R.id.volume_up).setOnClickListener(v -> increaseVolume(volumeBar, v));
        panelLayout.findViewById(R.id.volume_down).setOnClickListener(v -> decreaseVolume(volumeBar, v));

        playerDialog.setContentView(panelLayout);

        // Like the sleep sheet, the window is anchored at the bottom, spans the full width and is
        // as tall as the measured panel.
        Window window = playerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = getResources().getDisplayMetrics().widthPixels;

        panelLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        params.height = panelLayout.getMeasuredHeight();
        params.alpha = 1.0f;
        window.setAttributes(params);

        playerDialog.show();
    }

    /**
     * Runs 20 seconds after each onResume. It shows the play prompt when nothing plays and no
     * prompt is visible; unlike startSleepTimerIfIdle, it ignores isStartPending.
     */
    private void checkSleepDialogOnResume() {
        this.isResumeCheckPending = true;

        if (!playbackManager.isPlaying()) {
            if (sleepDialog == null || !sleepDialog.isShowing()) {
                showSleepDialog();
            }
        }
    }
    // Fetch Background Image
    private void loadBlurredBackground(String imageUrl) {
        // A substring match for "http" or "HTTP" anywhere in the string. Any other value leaves
        // the background unchanged.
        if (imageUrl.contains("HTTP") || imageUrl.contains("http") || imageUrl.contains("https")) {
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(imageUrl);
            Request request = requestBuilder.build();
            // enqueue runs the request on OkHttp's own threads, and BlurImageCallback takes over
            // the response. A new client is built for each call.
            client.newCall(request).enqueue(new BlurImageCallback(this));
        }
    }

    /**
     * The whole list is stored as one JSON string under "recent_game" in the "shared preferences"
     * file, which loadRecentSongs reads back with the same file and key. apply writes to disk in
     * the background.
     */
    private void saveRecentSongs(ArrayList<Station> songsList) {
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(songsList);

        editor.putString("recent_game", json);
        editor.apply();
    }

    /**
     * Only one countdown runs at a time, because any running one is cancelled first, also one a
     * closed player screen left running. It ticks every 500 ms. With 0 ms, onFinish fires right
     * after start.
     */
    final void startSleepCountdown(long timerMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(timerMillis, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stores whole remaining seconds. The cast applies before the division, so 59,700
                // ms becomes 59. onCreate restarts the countdown from this value and onResume puts
                // it on the bar.
                prefs.edit().putInt("seekbar_value", (int) millisUntilFinished / 1000).apply();
                // The formatted text, for example "00 : 00 : 59" for 59,700 ms, is what timerText
                // and onResume show.
                prefs.edit().putString("sleep_time_main", formatDuration(millisUntilFinished)).apply();
                // Reads back the value just written. apply updates the in-memory preferences at
                // once, so the new value is seen here.
                sleepSeconds = prefs.getInt("seekbar_value", 0);
                // Once SleepSeekListener is attached, this programmatic move also triggers it,
                // which marks the timer as set and rewrites the "sleep_time" text.
                sharedSeekBar.setProgress(sleepSeconds);
                sleepTimeRemaining = prefs.getString("sleep_time_main", "");
                timerText.setText(sleepTimeRemaining);
            }

            @Override
            public void onFinish() {

                // isSleepTimerSet turns true on the first progress change after SleepSeekListener
                // is attached, or when onCreate restores a running countdown. Otherwise a
                // finishing countdown leaves playback alone.
                if (isSleepTimerSet) {
                    // Pauses only when something plays. The flag, icon and label change here, and
                    // the pause itself goes out as a PauseRequestEvent.
                    if (playbackManager.isPlaying()) {
                        playbackManager.setPlaying(false);
                        playPauseIcon.setImageResource(R.drawable.ic_play_button);
                        timerText.setText("Timer");
                        EventBus.getDefault().post(new PauseRequestEvent());
                    }
                }
            }
        }.start();
    }

    /**
     * Pads single digits with a leading zero: 0 gives "00", 7 gives "07", and 42 stays "42".
     */
    private String formatTwoDigits(int value) {
        if (value == 0) {
            return "00";
        } if (value / 10 == 0) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Splits seconds into hours, minutes and seconds, each shown with at least two digits. For
     * example, 3725 gives 1, 2 and 5, so "01 : 02 : 05"; hours are not capped. SleepSeekListener
     * uses it for the bar position text.
     */
    final String formatSeconds(int totalSeconds) {

        int seconds = totalSeconds % 60;
        int totalMinutes = totalSeconds / 60;
        int minutes = totalMinutes % 60;
        int hours = totalMinutes / 60;
        return formatTwoDigits(hours) +
                " : " +
                formatTwoDigits(minutes) +
                " : " +
                formatTwoDigits(seconds);
    }

    /**
     * Uses request code 2 for the API 33 pair and 1 for the older pair, and
     * onRequestPermissionsResult tells the two apart by these codes.
     */
    private void requestAudioPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"};
            ActivityCompat.requestPermissions(this, permissions, 2);
        } else {
            String[] permissions = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

    }

    /**
     * Turns milliseconds into "hh : mm : ss" with zero padding. Partial seconds are dropped, so
     * 3,725,999 ms gives "01 : 02 : 05". The countdown uses it for the stored remaining-time text.
     */
    public static String formatDuration(long durationInMillis) {
        long millis = durationInMillis;
        long second = (millis / 1000) % 60;
        long minute = (millis / (1000 * 60)) % 60;
        long hour = (millis / (1000 * 60 * 60)) % 60;

        String time = String.valueOf(second);
        String time2 = String.valueOf(minute);
        String time3 = String.valueOf(hour);

        if (second < 10) {
            time = "0" + second;
        }
        if (minute < 10) {
            time2 = "0" + minute;
        }
        if (hour < 10) {
            time3 = "0" + hour;
        }
        return (time3 + " : " + (time2 + " : " + time));
    }

    /**
     * When the key is missing the stored string is null, so Gson returns null and an empty list is
     * returned instead. Callers never get null.
     */
    private ArrayList<Station> loadRecentSongs() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);

        Gson gson = new Gson();
        String json = sharedPreferences.getString("recent_game", null);
        Type type = new TypeToken<ArrayList<Station>>() {
        }.getType();
        ArrayList<Station> favourite = gson.fromJson(json, type);

        if (favourite == null) {
            favourite = new ArrayList<>();

        }
        return favourite;
    }

    /**
     * Appends the onCreate snapshot to the stored list unless an entry with the same id is already
     * there, then stores the list again. Entries keep their order, with new stations at the end,
     * and a repeat visit does not move a station.
     */
    private void addToRecentSongs() {
        ArrayList<Station> songs = loadRecentSongs();
        Station recentSong;
        if (songs.size() != 0) {
            // The loop stops on the first id match, so isSavedRecent ends true only when some
            // entry matches. Each stored entry needs a non-null id for the equals call.
            for (int i = 0; i < songs.size(); i++) {
                if (songs.get(i).getId().equals(currentStation.getId())) {
                    isSavedRecent = true;
                    break;
                } else {
                    isSavedRecent = false;
                }
            }
            if (!isSavedRecent) {
                recentSong = new Station(songId, songTitle, songFrequency, songLogoUrl, songCategory, songWebsite, songLanguage, songRegion, songTag, songLocation, songExtra, songKind);
                songs.add(recentSong);
            }
        } else {
            recentSong = new Station(songId, songTitle, songFrequency, songLogoUrl, songCategory, songWebsite, songLanguage, songRegion, songTag, songLocation, songExtra, songKind);
            songs.add(recentSong);
        }
        saveRecentSongs(songs);
    }

    /**
     * The playback side has announced a stop, so the screen closes. ThreadMode.MAIN delivers the
     * event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void radioStop(RadioStopEvent radioStop) {
        finish();
    }

    /**
     * Playback has started: the manager records the start time and the flag, and hiding the label
     * lets togglePlayback act again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startPlayingSong(StartPlayingEvent startPlaying) {
        this.playbackManager.setStartTime(System.currentTimeMillis());
        this.playbackManager.setPlaying(true);
        nowPlayingLabel.setVisibility(View.INVISIBLE);
        nowPlayingLabel.clearAnimation();
        playPauseIcon.setImageResource(R.drawable.ic_pause_button);
    }

    /**
     * Switches to the neighbouring station. It closes any prompt, pauses what plays, steps the
     * index with wrap-around, shows the new station and starts RadioService for it.
     */
    public void playNextStation(boolean up) {
        if (sleepDialog != null && sleepDialog.isShowing()) {
            sleepDialog.dismiss();
        }

        // Each call queues another idle check, so several can be pending; only onBackPressed
        // clears them.
        handler.postDelayed(() -> {
            RadioPlayerActivity.this.startSleepTimerIfIdle();
        }, 20000);

        int normalizedIndex;
        if (playbackManager.isPlaying()) {
            playbackManager.setPlaying(false);
            EventBus.getDefault().post(new PauseRequestEvent());
        }
        int currentIndex = this.playbackManager.indexOf(currentStation);
        int totalCount = this.playbackManager.getStationCount();
        if (currentIndex == -1) {
            // When currentStation is not in the manager's list, the neighbour of launchPosition is
            // taken, wrapping as below.
            normalizedIndex = (launchPosition + (up ? 1 : -1 + totalCount)) % totalCount;
        } else {
            // stepping back adds the count so the index stays non-negative
            int rawIndex = currentIndex + (up ?  1 : -1 + totalCount);
            // With 5 stations, index 4 going up gives 5 % 5 = 0, and index 0 going back gives (0 +
            // 4) % 5 = 4. With no stations, the remainder throws ArithmeticException, which
            // onViewClicked catches.
            normalizedIndex = rawIndex % totalCount;
        }
        currentStation = this.playbackManager.getStation(normalizedIndex);
        this.playbackManager.setCurrentStation(currentStation);
        // The label turns visible and animated again, so togglePlayback ignores taps until
        // StartPlayingEvent arrives.
        nowPlayingLabel.setVisibility(View.VISIBLE);
        nowPlayingLabel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.aniamted_text));
        titleText.setText(currentStation.getName());

        // SVG logos go through SvgLoader and all others through Glide, both with the same
        // placeholder.
        if (currentStation.getLogoUrl().contains(".svg")) {
            SvgLoader.getInstance().withContext(this).setPlaceholders(R.drawable.ic_place_holder, R.drawable.ic_place_holder).load(Uri.parse(currentStation.getLogoUrl()), stationLogo);
        } else {
            Glide.with(this).load(currentStation.getLogoUrl()).placeholder(R.drawable.ic_place_holder).into(stationLogo);
        }
        artistText.setText(currentStation.getLocation() + " " + "," + " " + currentStation.getRegion());
        this.loadBlurredBackground(currentStation.getLogoUrl());
        ImageUtils.loadImage(this.context, currentStation.getLogoUrl(), backgroundImage);
        Intent intent = new Intent(this, RadioService.class);
        startService(intent);
        // Cleared here, so the idle check queued above may show a prompt again.
        isStartPending = false;
    }

    /**
     * Builds a new non-cancellable prompt with a transparent window background, so only its cancel
     * and play buttons close it. The new dialog replaces the static reference without dismissing
     * an earlier one.
     */
    public void showSleepDialog() {
        sleepDialog = new Dialog(this);
        Objects.requireNonNull(sleepDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sleepDialog.setContentView(R.layout.d_play);
        sleepDialog.setCancelable(false);
        cancelButton = sleepDialog.findViewById(R.id.cancel_sleep);
        cancelButton.setOnClickListener(RadioPlayerActivity::dismissSleepDialog);
        sharedPlayButton = sleepDialog.findViewById(R.id.play_sleep);
        sharedPlayButton.setOnClickListener(this::dismissAndPlayNext);

        // Not shown while the activity is finishing, since its window is going away.
        if (sleepDialog != null && !isFinishing()) {
            sleepDialog.show();
        }
    }

    /**
     * Drops queued idle checks first, so none fires after leaving. Screens opened from "BOTTOM" or
     * "fav" go to MainActivity and finish; all others use the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        isResumeCheckPending = false;
        handler.removeCallbacksAndMessages(null);
        if (RadioPlayerActivity.launchSource != null && RadioPlayerActivity.launchSource.equals("BOTTOM")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (RadioPlayerActivity.launchSource != null && RadioPlayerActivity.launchSource.equals("fav")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * The steps run in order. The manager and the station come first, because addToRecentSongs,
     * the views and the countdown all read currentStation. The EventBus registration made here is
     * undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        context = this;
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerView);
        RelativeLayout relativeLayout = findViewById(R.id.banner_bottom);
        TopOnAdsHelper.loadNativeAd(this, relativeLayout, shimmerFrameLayout);
        prefs = getSharedPreferences("sleepMusicTimer", MODE_MULTI_PROCESS);
        this.favoriteStore = new FavoriteDatabase(this);
        EventBus.getDefault().register(this);
        this.playbackManager = PlaybackManager.getInstance();
        // The station comes from the "MUSIC_BEAN" extra and falls back to the manager's current
        // one. After this it must not be null, as the following lines read its fields.
        currentStation = getIntent().getParcelableExtra("MUSIC_BEAN");
        launchSource = getIntent().getStringExtra("FROM");
        launchPosition = getIntent().getIntExtra("POSITION", 0);
        launchStationId = getIntent().getStringExtra("STATION_ID");
        if (currentStation == null) {
            currentStation = playbackManager.getCurrentStation();
        }

        songId = currentStation.getId();
        songTitle = currentStation.getName();
        songFrequency = currentStation.getFrequency();
        songLogoUrl = currentStation.getLogoUrl();
        songCategory = currentStation.getCategory();
        songWebsite = currentStation.getWebsite();
        songLanguage = currentStation.getLanguage();
        songRegion = currentStation.getRegion();
        songTag = currentStation.getTag();
        songLocation = currentStation.getLocation();
        songExtra = currentStation.getExtra();
        songKind = currentStation.getKind();
        addToRecentSongs();
        root = findViewById(R.id.rr1);
        timerText = findViewById(R.id.timerText);
        alarmLayout = findViewById(R.id.alarmButtonRow);
        backButton = findViewById(R.id.back);
        backgroundImage = findViewById(R.id.player_bg);
        nowPlayingLabel = findViewById(R.id.now_playing);
        nowPlayingLabel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.aniamted_text));
        stationLogo = findViewById(R.id.station_icon);
        titleText = findViewById(R.id.station_name);
        titleText.setSelected(true);
        artistText = findViewById(R.id.station_description);
        playPauseIcon = findViewById(R.id.player_play);
        nextButton = findViewById(R.id.player_next);
        previousButton = findViewById(R.id.player_prev);
        favoriteIcon = findViewById(R.id.favIcon);
        shareLayout = findViewById(R.id.shareRow);
        toggleButton = findViewById(R.id.toggleFrequency);
        moreButton = findViewById(R.id.ic_more);
        sleepLayout = findViewById(R.id.timerRow);
        // On API 32 (S_V2) and up, the alarm and sleep rows are hidden, though their click
        // listeners are still set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            alarmLayout.setVisibility(View.GONE);
            sleepLayout.setVisibility(View.GONE);
        }
        // Both handlers run on the main looper, so their callbacks may touch views directly.
        this.progressHandler = new Handler(getMainLooper());
        // The delayed idle checks go through this one, so Back can remove them.
        handler = new Handler(getMainLooper());
        // kick-off a ticker
        this.progressHandler.post(this.progressTicker);
        // The blurred background arrives later from the network. ImageUtils separately loads the
        // same logo URL into backgroundImage.
        this.loadBlurredBackground(currentStation.getLogoUrl());
        ImageUtils.loadImage(this.context, currentStation.getLogoUrl(), backgroundImage);
        this.setupControls();

        // The sleep sheet is built once per screen and reused by every showSleepSheet call.
        Dialog sleepControlDialog = new Dialog(RadioPlayerActivity.this, R.style.BottomDialogTheme);
        LinearLayout sleepPanel = (LinearLayout) LayoutInflater.from(RadioPlayerActivity.this).inflate(R.layout.sleep_timer_panel, null);
        sharedSleepTimeText = sleepPanel.findViewById(R.id.sleep_time_view);
        sharedSeekBar = sleepPanel.findViewById(R.id.shared_seek_Bar);

        // Restores the remaining seconds saved by onTick and restarts the countdown from them, so
        // it still pauses at zero. A stored 0 finishes at once with no effect.
        sleepSeconds = prefs.getInt("seekbar_value", 0);
        isSleepTimerSet = sleepSeconds > 0;

        sharedSeekBar.setProgress(sleepSeconds);

        // Converts seconds to milliseconds; for example, 90 becomes 90,000.
        long targetTimer = sleepSeconds * 1000L;
        startSleepCountdown(targetTimer);
        sleepLayout.setOnClickListener(v -> showSleepSheet(sleepPanel, sleepControlDialog, v));

        moreButton.setOnClickListener(v -> openMore(v));

        titleText.setText(currentStation.getName());
        artistText.setText(currentStation.getLocation() + " " + "," + " " + currentStation.getRegion());


        if (currentStation.getLogoUrl().contains(".svg")) {
            SvgLoader.getInstance().withContext(RadioPlayerActivity.this).setPlaceholders(R.drawable.ic_place_holder, R.drawable.ic_place_holder).load(Uri.parse(currentStation.getLogoUrl()), stationLogo);
        } else {
            Glide.with(RadioPlayerActivity.this).load(currentStation.getLogoUrl()).placeholder(R.drawable.ic_place_holder).into(stationLogo);
        }

        recordLayout = findViewById(R.id.recordRow);

        recordLayout.setOnClickListener(v -> openRecording(v));

        // The heart shows whether the station is stored as a favourite.
        int count = favoriteStore.getFavoriteCount(currentStation.getId());

        if (count > 0) {
            favoriteIcon.setImageResource(R.drawable.heart_filled);
        } else {
            favoriteIcon.setImageResource(R.drawable.heart);
        }

        toggleButton.setOnClickListener(v -> showVolumePanel(v));
        // Item Click Listeners
        shareLayout.setOnClickListener(v -> shareApp(v));

        backButton.setOnClickListener(v -> goBack(v));

        alarmLayout.setOnClickListener(v -> openAlarm(v));
        // Next and previous share one handler, which tells them apart by view id.
        nextButton.setOnClickListener(this::onViewClicked);
        previousButton.setOnClickListener(this::onViewClicked);

        favoriteIcon.setOnClickListener(v -> toggleFavorite(v));
    }

    /**
     * Stops the ticker and unregisters from EventBus, balancing what onCreate set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacks(progressTicker);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Code 2 belongs to the API 33 pair and code 1 to the older pair. Both branches read two
     * results and show a toast saying whether both were granted. An empty result array, which
     * arrives when the request is interrupted, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            if (requestCode == 2 && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
                }
            }
            return;
        }
        if (grantResults.length > 0) {
            boolean firstGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean secondGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (firstGranted && secondGranted) {
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A prompt left open is closed on return if playback is running. The label reads "Timer"
        // unless a sleep timer is set.
        if (sleepDialog != null) {
            if (this.playbackManager.isPlaying()) {
                sleepDialog.dismiss();
            }
        }
        // Each resume queues a fresh idle check for 20 seconds later.
        handler.postDelayed(this::checkSleepDialogOnResume, 20000);

        // The bar and label show what the countdown last stored, which may come from a countdown
        // still running after an earlier screen closed.
        sleepSeconds = prefs.getInt("seekbar_value", 0);
        sharedSeekBar.setProgress(sleepSeconds);
        sleepTimeRemaining = prefs.getString("sleep_time_main", "");
        timerText.setText(sleepTimeRemaining);

        if (!isSleepTimerSet) {
            timerText.setText("Timer");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The play icon is reset before switching because the new station has not started yet, and the
     * heart is refreshed for the station switched to. Any exception during the switch is printed
     * and any prompt dismissed.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        try {
            if (id == R.id.player_next) {
                playPauseIcon.setImageResource(R.drawable.ic_play_button);
                this.playNextStation(true);
                if (favoriteStore.getFavoriteCount(currentStation.getId()) > 0) {
                    favoriteIcon.setImageResource(R.drawable.heart_filled);
                } else {
                    favoriteIcon.setImageResource(R.drawable.heart);
                }
            } else if (id == R.id.player_prev) {
                playPauseIcon.setImageResource(R.drawable.ic_play_button);
                this.playNextStation(false);
                if (favoriteStore.getFavoriteCount(currentStation.getId()) > 0) {
                    favoriteIcon.setImageResource(R.drawable.heart_filled);
                } else {
                    favoriteIcon.setImageResource(R.drawable.heart);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (sleepDialog != null) {
                sleepDialog.dismiss();
            }
        }
    }
}
