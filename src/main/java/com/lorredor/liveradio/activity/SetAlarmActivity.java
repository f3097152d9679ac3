/*
 * Lets the user pick a time of day for an alarm on the station named by the "STATION" extra. On
 * save it works out the next time that moment occurs, stores the station and an "HH:mm" string
 * through AlarmRepository, and schedules the broadcast that AlarmRepository.alarmIntent builds.
 * AlarmRepository.remove later cancels it by recomputing that same intent from the time string.
 * The activity closes itself once the alarm is scheduled.
 */
package com.lorredor.liveradio.activity;

import app.ads.R;

import data.AlarmRepository;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

/**
 * Sets an alarm for the station named by the "STATION" extra. Saving stores it in AlarmRepository
 * and schedules AlarmReciever for the picked time: today, or tomorrow when that time has passed.
 */
public class SetAlarmActivity extends AppCompatActivity {
    TimePicker timePicker;
    String stationName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alarm);
        // This is null when the caller sends no extra. The null then goes into the label and into
        // the stored row.
        stationName = getIntent().getStringExtra("STATION");
        ((TextView) findViewById(R.id.alarmStationName)).setText(stationName);
        // The picker's hour is read as 0–23 in saveAlarm. That reading is independent of whether
        // the picker is shown in 12- or 24-hour mode.
        timePicker = findViewById(R.id.alarmTimePicker);
        findViewById(R.id.saveAlarmButton).setOnClickListener(v -> saveAlarm());
    }

    private void saveAlarm() {
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the alarm fires at the start of the chosen
        // minute, not at the current second of that minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The check uses <=, so a time equal to or before now moves to tomorrow. For example,
        // choosing 08:30 at 08:30:00 schedules it 24 hours later.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The time is saved zero-padded, for example hour 7 and minute 5 give "07:05".
        // AlarmRepository sorts on this text and remove parses it back with split(":"), so both
        // rely on this format.
        new AlarmRepository(this).addAlarm(stationName, String.format("%02d:%02d", hour, minute));

        // The request code is hour*60+minute, so a second alarm at the same minute gets the same
        // PendingIntent. Because of FLAG_UPDATE_CURRENT, it replaces the earlier scheduled alarm
        // instead of adding another.
        PendingIntent pendingIntent = AlarmRepository.alarmIntent(this, hour, minute);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // From API 23 the exact, allow-while-idle call is used so the alarm still fires in Doze.
        // Older versions use plain set with the same wake-up clock.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
        // Returns to the screen that opened the picker.
        finish();
    }
}
