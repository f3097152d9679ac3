/*
 * Tests the alarm flow across several screens. A station player's alarm row opens
 * SetAlarmActivity, the chosen time is saved and scheduled with AlarmManager, and
 * AlarmListActivity lists it. Firing it runs the manifest's AlarmReciever, which starts
 * RadioService only when PlaybackManager does not already hold the station. Firing is simulated by
 * moving Robolectric's clock to the alarm time and calling the receiver directly. The shared
 * layOut helper, also used by RecordingListActivityTest, forces list layout so rows can be read.
 */
package com.lorredor.liveradio.activity;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.lorredor.liveradio.reciever.AlarmReciever;
import com.lorredor.liveradio.services.RadioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.ads.R;
import common.PlaybackManager;
import data.AlarmRepository;
import model.Station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetAlarmActivityTest {

    /**
     * Shared application, used for intents, system services and the shadow's record of started
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the player for a station as the station lists do and taps its alarm row. */
    private Intent alarmIntentFromPlayer(Station station) {
        // The player is opened with the extras the station lists send, including the station id
        // its alarm row passes on.
        Intent open = new Intent(app, RadioPlayerActivity.class);
        open.putExtra("MUSIC_BEAN", station);
        open.putExtra("POSITION", 0);
        open.putExtra("FROM", "MAIN");
        open.putExtra("STATION_ID", station.getId());
        RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class, open).setup().get();
        // Clears services the player started by itself, so getNextStartedService later only sees
        // what the alarm receiver starts; in the second test a null then means the receiver
        // started nothing.
        shadowOf(app).clearStartedServices();
        player.findViewById(R.id.alarmButtonRow).performClick();
        // The activity the alarm row asked for, removed from the queue as it is read.
        return shadowOf(player).getNextStartedActivity();
    }

    /** Picks the time of day of at on the alarm screen and saves; answers the alarms scheduled, soonest first. */
    private List<ShadowAlarmManager.ScheduledAlarm> saveAlarm(Intent intent, Calendar at) {
        SetAlarmActivity screen = Robolectric.buildActivity(SetAlarmActivity.class, intent).setup().get();
        TimePicker picker = screen.findViewById(R.id.alarmTimePicker);
        // Only hour and minute are set and the screen chooses the date, so a time already past
        // today is scheduled for tomorrow, as the second test checks.
        picker.setCurrentHour(at.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(at.get(Calendar.MINUTE));
        screen.findViewById(R.id.saveAlarmButton).performClick();
        assertTrue(screen.isFinishing());
        // Returns every alarm scheduled so far, not just this one, which is why the second test
        // sees both of its alarms.
        return alarmManager().getScheduledAlarms();
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Now plus minutes, on the minute. */
    private Calendar inMinutes(int minutes) {
        // Seconds and milliseconds are zeroed below because the picker holds only hour and minute;
        // without that the scheduled trigger time could not equal at.getTimeInMillis().
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    /**
     * Moves the clock to the alarm's time and delivers its broadcast to the receiver the manifest
     * names for it (Robolectric hands explicit broadcasts only to registered receivers).
     */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // The clock is set first so the receiver runs at the time the alarm was due.
        SystemClock.setCurrentTimeMillis(alarm.triggerAtTime);
        // The intent that was wrapped in the alarm's PendingIntent.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // Resolving through the package manager checks that the manifest declares a receiver for
        // this intent; the first match's class is then instantiated and given the intent.
        String receiver = app.getPackageManager().queryBroadcastReceivers(fired, 0).get(0).activityInfo.name;
        assertEquals(AlarmReciever.class.getName(), receiver);
        ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(app, fired);
    }

    private RecyclerView alarmList(AlarmListActivity screen) {
        return layOut(screen.findViewById(R.id.alarmRecyclerView));
    }

    /**
     * Lays a list out on a phone-sized screen, so its rows are bound, and lets its item animations
     * end; also used by RecordingListActivityTest.
     */
    static RecyclerView layOut(RecyclerView list) {
        // Two passes of measure, layout and a one-second idle: the first binds rows, and the
        // second lays out again after the idle has run posted work and item animations. After a
        // remove click, for example, the child count drops to 0 only once these passes have run.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return list;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void alarmSetFromPlayerIsListedFiresRadioServiceAndIsRemoved() throws Exception {
        Intent intent = alarmIntentFromPlayer(station("st-1", "Harbour Lights Radio"));
        assertEquals(SetAlarmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("st-1", intent.getStringExtra("STATION_ID"));
        assertEquals("Harbour Lights Radio", intent.getStringExtra("STATION"));

        // The app reads the wall clock both through Calendar (the host's clock) and
        // System.currentTimeMillis (Robolectric's); set the latter to the former, as on a phone.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Two minutes ahead on the minute, so the alarm is due later today.
        Calendar at = inMinutes(2);
        ShadowAlarmManager.ScheduledAlarm alarm = saveAlarm(intent, at).get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The trigger time equals the picked time exactly, because inMinutes dropped the seconds.
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);

        // Settings → Alarms lists it on a fresh screen.
        AlarmListActivity.alarms.clear();
        // The static alarms list is emptied just above, so this fresh screen's rows come only from
        // what it loads and exactly one row is expected.
        AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        RecyclerView rows = alarmList(list);
        assertEquals(View.GONE, list.findViewById(R.id.emptyView).getVisibility());
        assertEquals(1, rows.getChildCount());
        assertEquals("Harbour Lights Radio", text(rows.getChildAt(0), R.id.settingTitle));
        // Hour and minute are zero-padded, so an alarm at 9:05 shows as "09:05".
        assertEquals(String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)),
                text(rows.getChildAt(0), R.id.settingSubtitle));

        // The radio has stopped meanwhile (RadioService.onDestroy clears the manager); at that time
        // the receiver starts RadioService for the station again.
        PlaybackManager.getInstance().clear();
        // The station is cleared just before, so the receiver finds nothing playing and has to
        // start the radio itself.
        fire(alarm);
        assertEquals(RadioService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Firing also puts the alarm's station back into PlaybackManager.
        assertEquals("st-1", PlaybackManager.getInstance().getCurrentStation().getId());

        // The row's remove button deletes and unschedules it, and the list refreshes.
        rows.getChildAt(0).findViewById(R.id.removeButton).performClick();
        // The list reflects the removal only after another layout pass.
        alarmList(list);
        assertEquals(0, rows.getChildCount());
        // Removal both deletes the stored alarm and cancels the scheduled one.
        assertEquals(0, new AlarmRepository(app).getAlarms().size());
        assertTrue(alarmManager().getScheduledAlarms().isEmpty());
    }

    @Test
    public void passedTimeGoesOffTomorrowBesideOtherAlarmsAndStartsNothingWhileTheStationPlays() throws Exception {
        Intent intent = alarmIntentFromPlayer(station("st-2", "Quiet Hours"));
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // One minute ago today, so saving it must schedule it for tomorrow.
        Calendar passed = inMinutes(-1);
        Calendar later = inMinutes(3);
        saveAlarm(intent, passed);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = saveAlarm(intent, later);
        // The expected time is moved forward a day to compare with what was scheduled.
        passed.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(2, alarms.size());
        // Soonest first: the alarm three minutes ahead comes before the one set for tomorrow.
        assertEquals(later.getTimeInMillis(), alarms.get(0).triggerAtTime);
        assertEquals(passed.getTimeInMillis(), alarms.get(1).triggerAtTime);
        // Both alarms are stored under the same station name.
        assertEquals(2, new AlarmRepository(app).getCount("Quiet Hours"));

        // The player still holds the station: the alarm only shows the play state.
        fire(alarms.get(0));
        // The player built in alarmIntentFromPlayer still holds this station, so the receiver
        // starts no service; the earlier clearStartedServices is what makes this null meaningful.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("st-2", PlaybackManager.getInstance().getCurrentStation().getId());
    }

    private Station station(String id, String name) {
        // Builds a station whose stream and logo paths are made from the id, with the remaining
        // fields fixed.
        return new Station(id, name, "http://127.0.0.1:8089/stream/" + id + ".mp3",
                "http://127.0.0.1:8089/logo/" + id + ".png", "pop", "", "english", "Bristol", "pop", "GB", "", "fm");
    }
}
