/*
 * Plays an internet radio stream in a foreground service and keeps an ongoing notification in step
 * with it. onCreate builds an ExoPlayer for the current station's stream URI, taken from the
 * shared PlaybackManager, and registers the service on the EventBus. Play and pause requests
 * arrive either as EventBus events or as notification button intents routed back through
 * onStartCommand. Both paths change the player, record state and timestamps on the
 * PlaybackManager, and redraw the notification. updateNotification also posts PlayingEvent or
 * PausedEvent, drives the rotation of MainActivity's station image, and loads the station logo
 * into the same notification in the background.
 */
package com.lorredor.liveradio.services;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.AnimRes;
import app.ColorRes;
import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.ViewIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.BitmapUtils;
import common.PauseRequestEvent;
import common.PausedEvent;
import common.PlayRequestEvent;
import common.PlaybackManager;
import common.PlayingEvent;
import common.RadioStopEvent;
import common.StartPlayingEvent;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.RadioPlayerActivity;

import model.Station;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public class RadioService extends Service {
    NotificationManager notificationManager;
    RemoteViews notificationViews;
    Notification notification;
    /**
     * Static so other code can tell whether the service is alive; it is set true in onCreate and
     * false on destroy, on the stop action and on task removal.
     */
    public static boolean running;
    /**
     * Static reference to the PlaybackManager singleton, assigned in onCreate; the play, pause and
     * start handlers read it without a null check.
     */
    public static PlaybackManager playbackController;

    ExoPlayer player;

    /**
     * Returns at once for a null or empty URL. The request runs on OkHttp's background thread, so
     * the bitmap is written into the shared notificationViews from that thread. A failed request
     * is only printed, and the previous image stays.
     */
    private void loadCoverImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(imageUrl).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        InputStream inStream = response.body().byteStream();
                        Bitmap bitmap = BitmapUtils.decodeStream(inStream);
                        notificationViews.setImageViewBitmap(ViewIds.coverImage, bitmap);
                        // Id 1 is the id passed to startForeground, so this replaces the
                        // foreground notification rather than posting a second one. A service
                        // stopped meanwhile posts nothing.
                        if (running)
                            notificationManager.notify(1, notification);
                    }
                }
                // Closing the response releases its connection whether or not the body was read.
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * On API 26 and later, creating a channel whose id already exists with the same settings does
     * nothing, so calling this on every start adds no duplicate. The id is returned even on older
     * versions, where no channel is made.
     */
    public String createNotificationChannel() {
        // The id is the class's canonical name, for example
        // "com.lorredor.liveradio.services.RadioService", and the name is that id plus
        // "_channel_name".
        String channelId = RadioService.class.getCanonicalName();
        String channelName = channelId + "_channel_name";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW);
            chan.setLightColor(getColor(ColorRes.primary));
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
        }
        return channelId;
    }


    /**
     * Must run before updateNotification, which writes into notificationViews and posts
     * notification; onCreate calls them in that order. The two buttons send intents with the
     * actions "PLAY AND PAUSE" and "STOP NO" back to this service, and onStartCommand matches
     * those exact strings.
     */
    public void startForegroundNotification(final Context context) {
        notificationViews = new RemoteViews(context.getPackageName(), LayoutIds.notificationPlayer);
        notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        notificationViews.setOnClickPendingIntent(ViewIds.playPauseButton, PendingIntent.getService(context, 396, new Intent(context, RadioService.class).setAction("PLAY AND PAUSE"), PendingIntent.FLAG_IMMUTABLE));
        notificationViews.setOnClickPendingIntent(ViewIds.stopButton, PendingIntent.getService(context, 496, new Intent(context, RadioService.class).setAction("STOP NO"), PendingIntent.FLAG_IMMUTABLE));
        String channelId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel();
        } else {
            // Below API 26 there are no notification channels, so this id only satisfies the
            // builder.
            channelId = "RADIOSERVICE_NOTIFICATION_CHANNEL_ID";
        }
        // Build the notification object.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

        Intent appIntent = new Intent(getApplicationContext(), RadioPlayerActivity.class);
        appIntent.setAction("HOME");
        final int FOREGROUNDNOTIFICATION_REQUESTCODE = 1;
        // Android 12 and later require a mutability flag on every PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request code 1.
        PendingIntent homePendingIntent = PendingIntent.getActivity(context, FOREGROUNDNOTIFICATION_REQUESTCODE, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setSmallIcon(DrawableRes.notificationIcon);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContent(notificationViews);
        notificationBuilder.setContentIntent(homePendingIntent);
        notificationBuilder.setOngoing(true);
        notification = notificationBuilder.build();
        // Send the notification.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        else
            startForeground(1, notification);
    }

    /**
     * Skips the stop and release when player is null, which happens if building it in onCreate
     * threw.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * Does nothing when no station is current. The button icon and the posted event follow the
     * ExoPlayer's own isPlaying(). The spinning image follows playbackController.isPlaying(),
     * which the handlers set before calling here. For example, pauseEvent sets the flag to false,
     * so the image stops spinning and the play icon shows.
     */
    public void updateNotification() {
        Station station = PlaybackManager.getInstance().getCurrentStation();
        if (station != null) {
            notificationViews.setTextViewText(ViewIds.stationName, station.getName());
            Animation animation;
            if (player.isPlaying()) {
                notificationViews.setImageViewResource(ViewIds.playPauseButton, DrawableRes.pauseIcon);
                EventBus.getDefault().post(new PlayingEvent());
                animation = AnimationUtils.loadAnimation(this, AnimRes.rotate);
                if (!playbackController.isPlaying()) {
                    MainActivity.stationImage.clearAnimation();
                } else {
                    MainActivity.stationImage.startAnimation(animation);
                }
            } else {
                notificationViews.setImageViewResource(ViewIds.playPauseButton, DrawableRes.playIcon);
                EventBus.getDefault().post(new PausedEvent());
                animation = AnimationUtils.loadAnimation(this, AnimRes.rotate);
                if (!playbackController.isPlaying()) {
                    MainActivity.stationImage.clearAnimation();
                } else {
                    MainActivity.stationImage.startAnimation(animation);
                }
            }
            // Reposts under id 1 so the new text and icon appear before the logo has loaded.
            // loadCoverImage then posts once more when the bitmap arrives.
            notificationManager.notify(1, notification);
            loadCoverImage(station.getLogoUrl());
        }
    }

    /**
     * EventBus delivers this on the main thread. onStartCommand also calls it directly with a null
     * event, which is safe because the event is never read. Recording pausedAt lets
     * PlaybackManager hold when playback stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pauseEvent(PauseRequestEvent event) {
        player.pause();
        playbackController.setPlaying(false);
        playbackController.setPausedAt(System.currentTimeMillis());
        updateNotification();
    }

    /**
     * Counterpart of pauseEvent; it stores the start time instead of the pause time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playEvent(PlayRequestEvent event) {
        player.play();
        playbackController.setPlaying(true);
        playbackController.setStartTime(System.currentTimeMillis());
        updateNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Exceptions during player setup, such as a missing current station, are printed. The
     * foreground notification is still started afterwards.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        try {
            playbackController = PlaybackManager.getInstance();
            EventBus.getDefault().register(this);
            player = new ExoPlayer.Builder(this).build();
            MediaItem mediaItem = MediaItem.fromUri(playbackController.getCurrentStation().getFrequency());
            player.setMediaItem(mediaItem);
            player.prepare();

            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    error.printStackTrace();
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // Runs on every transition into STATE_READY, including readiness after later
                    // buffering. Each time it posts StartPlayingEvent and calls play(), so
                    // playback begins without a separate request once the stream is prepared.
                    if (state == Player.STATE_READY) {
                        EventBus.getDefault().post(new StartPlayingEvent());
                        player.play();
                        playbackController.setPlaying(true);
                        updateNotification();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        startForegroundNotification(this);
        updateNotification();
    }

    /**
     * Clearing the PlaybackManager after release leaves no current station behind for the next
     * start.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        releasePlayer();
        EventBus.getDefault().unregister(this);
        PlaybackManager.getInstance().clear();
    }

    /**
     * Actions come from the notification buttons. A start with no action reloads the current
     * station's stream when the PlaybackManager reports it as not loaded. START_NOT_STICKY means
     * the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (Objects.equals("PLAY AND PAUSE", action)) {
                if (player.isPlaying())
                    pauseEvent(null);
                else
                    playEvent(null);
                updateNotification();
            }
            // running is cleared before stopSelf, so a logo download still in flight posts no
            // notification. RadioStopEvent lets subscribers react to the stop.
            if (Objects.equals("STOP NO", action)) {
                running = false;
                EventBus.getDefault().post(new RadioStopEvent());
                stopSelf();
            }
        } else {
            if (!playbackController.isLoaded()) {
                try {
                    // The stream is stopped first so that the new media item replaces the old
                    // stream before prepare loads it.
                    player.stop();
                    MediaItem mediaItem = MediaItem.fromUri(playbackController.getCurrentStation().getFrequency());
                    player.setMediaItem(mediaItem);
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Removing the app's task, for example by swiping it from recents, also ends playback.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
        running = false;
    }

}
