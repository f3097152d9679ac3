package com.lorredor.liveradio.reciever;

import app.ads.DrawableRes;

import org.greenrobot.eventbus.EventBus;

import event.AlarmTriggeredEvent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lorredor.liveradio.activity.RadioPlayerActivity;
import com.lorredor.liveradio.services.RadioService;

/**
 * Handles the alarm broadcast. It reads and sets static fields of RadioPlayerActivity, so those
 * fields must already be set when the broadcast arrives.
 */
public class AlarmReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RadioPlayerActivity.playbackManager.setFromAlarm(true);
        RadioPlayerActivity.playPauseIcon.setImageResource(DrawableRes.pauseIcon);
        EventBus.getDefault().post(new AlarmTriggeredEvent());
        // An intent with the "HOME" action only refreshes the player UI. An intent with no action
        // either refreshes it or starts the radio service.
        if( intent.getAction() != null )
        {
            if ("HOME".equals(intent.getAction()))
            {
                RadioPlayerActivity.nowPlayingLabel.setVisibility(View.INVISIBLE);

                if(RadioPlayerActivity.playbackManager.isPlaying())
                    RadioPlayerActivity.playPauseIcon.setImageResource(DrawableRes.pauseIcon);
                else
                    RadioPlayerActivity.playPauseIcon.setImageResource(DrawableRes.playIcon);

                RadioPlayerActivity.currentStation = RadioPlayerActivity.playbackManager.getCurrentStation();
            }
        }
        else
        {
            // The player's station is handed to the manager; if it already held it, only the icon is
            // updated and no service is started.
            if(RadioPlayerActivity.playbackManager.setCurrentStation(RadioPlayerActivity.currentStation))
            {
                if(RadioPlayerActivity.playbackManager.isPlaying())
                    RadioPlayerActivity.playPauseIcon.setImageResource(DrawableRes.pauseIcon);
                else
                    RadioPlayerActivity.playPauseIcon.setImageResource(DrawableRes.playIcon);
                RadioPlayerActivity.nowPlayingLabel.setVisibility(View.INVISIBLE);
            }
            else
            {
                try
                {
                    // On API 26 and above the service is started in the foreground, as a
                    // background app may not start a plain service there. Any failure to start is
                    // printed and ignored.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        context.startForegroundService(new Intent(context, RadioService.class));
                    else
                        context.startService(new Intent(context, RadioService.class));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }


    }
}
