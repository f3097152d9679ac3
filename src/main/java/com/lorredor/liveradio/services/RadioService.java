package com.lorredor.liveradio.services;

import http.HttpCall;
import http.HttpCallback;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import res.AnimRes;
import res.ColorRes;
import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.ViewIds;

import bus.MessageBus;
import bus.OnEvent;

import common.BitmapUtils;
import common.PauseRequestEvent;
import common.PausedEvent;
import common.PlayRequestEvent;
import common.PlaybackController;
import common.PlayingEvent;
import common.ReadyEvent;
import common.StopEvent;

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

import com.anythink.basead.exoplayer.k.C_2;
import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.RadioPlayerActivity;

import model.Station;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import player.AudioPlayer;
import player.PlaybackError;
import player.PlayerEvents;
import player.StreamItem;

public class RadioService extends Service {
    NotificationManager notificationManager;
    RemoteViews notificationViews;
    Notification notification;
    public static boolean running;
    public static PlaybackController playbackController;

    AudioPlayer player;

    private void loadCoverImage(String imageUrl) {
        // No request is made for a null or empty URL; download failures are only logged.
        if (TextUtils.isEmpty(imageUrl))
            return;

        HttpClient client = new HttpClient();
        HttpRequest request = new HttpRequest.Builder().url(imageUrl).build();
        client.newCall(request).enqueue(new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        InputStream inStream = response.body().byteStream();
                        Bitmap bitmap = BitmapUtils.decode(inStream);
                        notificationViews.setImageViewBitmap(ViewIds.coverImage, bitmap);
                        // Id 1 is the id passed to startForeground, so this replaces the
                        // foreground notification rather than posting a second one.
                        notificationManager.notify(1, notification);
                    }
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException e) {
                e.printStackTrace();
            }
        });
    }

    public String createNotificationChannel2() {
        // The id is the class's canonical name, for example
        // "com.lorredor.liveradio.services.RadioService", and the name is that id plus
        // "_channel_name".
        String mChannelId = RadioService.class.getCanonicalName();
        String mChannelName = mChannelId + "_channel_name";
        // Notification channels exist only from API 26 (O); below that, no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = C_2.a(mChannelId,
                    mChannelName, NotificationManager.IMPORTANCE_LOW);
            chan.setLightColor(getColor(ColorRes.primary));
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mService.createNotificationChannel(chan);
        }
        return mChannelId;
    }


    public void startForegroundNotification(final Context context) {
        notificationViews = new RemoteViews(context.getPackageName(), LayoutIds.notificationPlayer);
        notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // The two request codes differ so the system keeps the play/pause and stop PendingIntents
        // apart. The action strings must match the ones checked in onStartCommand.
        notificationViews.setOnClickPendingIntent(ViewIds.playPauseButton, PendingIntent.getService(context, 396, new Intent(context, RadioService.class).setAction("PLAY AND PAUSE"), PendingIntent.FLAG_IMMUTABLE));
        notificationViews.setOnClickPendingIntent(ViewIds.stopButton, PendingIntent.getService(context, 496, new Intent(context, RadioService.class).setAction("STOP NO"), PendingIntent.FLAG_IMMUTABLE));
        String channelId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel2();
        } else {
            // Below API 26 the channel id is not used for any channel, so any fixed string works.
            channelId = "RADIOSERVICE_NOTIFICATION_CHANNEL_ID";
        }
        // Build the notification object.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

        Intent appIntent = new Intent(getApplicationContext(), RadioPlayerActivity.class);
        appIntent.setAction("HOME");
        final int FOREGROUNDNOTIFICATION_REQUESTCODE = 1;
        PendingIntent homePendingIntent = PendingIntent.getActivity(context, FOREGROUNDNOTIFICATION_REQUESTCODE, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.C(DrawableRes.notificationIcon);
        notificationBuilder.g(false);
        notificationBuilder.n(notificationViews);
        notificationBuilder.k(homePendingIntent);
        notificationBuilder.y(true);
        notification = notificationBuilder.b();
        // Send the notification.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        else
            startForeground(1, notification);
    }

    /**
     * player can be null here if building it in onCreate threw.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public void updateNotification() {
        Station station = PlaybackController.getInstance().getCurrentStation();
        if (station != null) {
            notificationViews.setTextViewText(ViewIds.stationName, station.getName());
            Animation animation;
            if (player.isPlaying()) {
                notificationViews.setImageViewResource(ViewIds.playPauseButton, DrawableRes.pauseIcon);
                MessageBus.getDefault().post(new PlayingEvent());
                animation = AnimationUtils.loadAnimation(this, AnimRes.rotate);
                // The spin animation follows the controller's playing flag, not
                // player.isPlaying(), so the icon and the animation can disagree briefly.
                if (!playbackController.isPlaying()) {
                    MainActivity.stationImage.clearAnimation();
                } else {
                    MainActivity.stationImage.startAnimation(animation);
                }
            } else {
                notificationViews.setImageViewResource(ViewIds.playPauseButton, DrawableRes.playIcon);
                MessageBus.getDefault().post(new PausedEvent());
                animation = AnimationUtils.loadAnimation(this, AnimRes.rotate);
                if (!playbackController.isPlaying()) {
                    MainActivity.stationImage.clearAnimation();
                } else {
                    MainActivity.stationImage.startAnimation(animation);
                }
            }
            notificationManager.notify(1, notification);
            // Every update fetches the cover again; the text and icon are posted first, and the
            // fetched image re-posts the same notification later.
            loadCoverImage(station.getImageUrl());
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    public void pauseEvent(PauseRequestEvent event) {
        player.pause();
        playbackController.setPlaying(false);
        playbackController.setPausedAt(System.currentTimeMillis());
        updateNotification();
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    public void playEvent(PlayRequestEvent event) {
        player.play();
        playbackController.setPlaying(true);
        playbackController.setPlayedAt(System.currentTimeMillis());
        updateNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // If the controller has no current station, the exception is caught and logged. The
        // service still goes foreground, but player may then be unprepared or null.
        try {
            playbackController = PlaybackController.getInstance();
            MessageBus.getDefault().register(this);
            player = new AudioPlayer.Builder(this).build();
            StreamItem mediaItem = StreamItem.fromUrl(playbackController.getCurrentStation().getStreamUrl());
            player.setMediaItem(mediaItem);
            player.prepare();

            player.addListener(new PlayerEvents.Listener() {
                @Override
                public void onError(PlaybackError error) {
                    error.printStackTrace();
                }

                @Override
                public void onStateChanged(int state) {
                    // 3: the stream is ready to play
                    if (state == 3) {
                        MessageBus.getDefault().post(new ReadyEvent());
                        player.play();
                        playbackController.setPlaying(true);
                        updateNotification();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // startForegroundNotification must run before updateNotification, because it creates
        // notificationViews, notificationManager and notification, which updateNotification uses.
        startForegroundNotification(this);
        updateNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        releasePlayer();
        MessageBus.getDefault().unregister(this);
        PlaybackController.getInstance().clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (Objects.equals("PLAY AND PAUSE", action)) {
                // pauseEvent and playEvent are called directly with a null event; neither reads
                // its argument.
                if (player.isPlaying())
                    pauseEvent(null);
                else
                    playEvent(null);
                updateNotification();
            }
            if (Objects.equals("STOP NO", action)) {
                // running is cleared at once instead of waiting for onDestroy.
                running = false;
                MessageBus.getDefault().post(new StopEvent());
                stopSelf();
            }
        } else {
            if (!playbackController.isLoaded()) {
                try {
                    player.stop();
                    StreamItem mediaItem = StreamItem.fromUrl(playbackController.getCurrentStation().getStreamUrl());
                    player.setMediaItem(mediaItem);
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app's task away also stops playback.
        stopSelf();
        running = false;
    }

}
