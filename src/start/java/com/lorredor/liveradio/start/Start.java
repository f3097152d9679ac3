/*
 * Replays a scripted session against the app. main hands the taps to the JUnit run through a
 * system property; start keeps LocalServer open while run launches the first screen and applies
 * one tap at a time. After the launch and after every tap, follow drains what the app asked for,
 * moving ActivityControllers on stack and services in services, until nothing is pending, then
 * show prints and captures the top activity. Views are found through collect, shows, pick and
 * click; drag, waitMinutes and settle stand in for a finger, passing time and background work.
 * notification, shot and toasts carry state between show calls and taps.
 */
package com.lorredor.liveradio.start;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorredor.liveradio.HostRecorder;
import com.lorredor.liveradio.LocalServer;
import com.lorredor.liveradio.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host, as the launcher would: SplashActivity with the MAIN
 * intent, then every activity and service the app starts in turn. Each screen the app settles on is printed
 * (its activity and the texts it shows) and saved as a PNG under target/start/. The arguments are
 * the ids of the views a user taps, one after another, on the screens reached (e.g. skipButton to
 * leave the intro for the main screen), in a dialog when one is showing, else in the screen, else
 * in the app's notification; @Text taps the view showing that text (_ for a space), as a finger
 * would; id#n taps the n-th view with that id (a list's n-th row), id=N drags
 * the seek bar with that id to N or types N into that text field, wait=N lets N minutes pass
 * (alarms that fall due go off) and back presses Back. offline, first, starts with no network.
 * The sample stations' streams and logos are served on this machine meanwhile (LocalServer).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostRecorder.class)
public class Start {

    /**
     * Counts screenshots so each file name starts with a rising number, keeping files in the order
     * screens were reached.
     */
    private int shot;
    /**
     * How many toasts were already printed; show prints the latest toast only when the shadow's
     * count has grown past this.
     */
    private int toasts;
    /**
     * Start id handed to onStartCommand, incremented before each call so the first start gets 1
     * and no two starts share one.
     */
    private int startId;
    /** The app's notification as last shown, whose buttons can be tapped too. */
    private View notification;
    /**
     * Running services keyed by class name, so a second start of the same class reuses the
     * instance instead of creating another.
     */
    private final Map<String, Service> services = new HashMap<>();

    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the taps go there as a property.
        System.setProperty("start.taps", String.join(" ", args));
        // The exit status is 0 only when every test passed; each failure's stack trace is printed
        // first.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * try-with-resources closes the server when run returns or throws.
     */
    @Test
    public void start() throws Exception {
        // The sample stations' streams and logos, served on this machine as their urls say.
        try (LocalServer server = new LocalServer()) {
            run();
        }
    }

    private void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The app reads the time of day both from the host's clock and from the device's: one time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Splitting on one or more spaces tolerates repeated spaces; an unset property gives the
        // single token "", which the loop skips.
        String[] taps = System.getProperty("start.taps", "").split(" +");
        // offline is honoured only as the first token; anywhere else it is skipped by the loop.
        if (taps[0].equals("offline")) {
            System.out.println("> network off");
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            // A null active network is what the app sees as having no connection.
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
        // setup() takes the activity through create, start, resume and visible before follow runs
        // the app on.
        stack.push(Robolectric.buildActivity(SplashActivity.class, launch).setup());
        follow();
        for (String tap : taps) {
            // Once the stack is empty the app has no screen left, so any remaining taps are
            // ignored.
            if (tap.isEmpty() || tap.equals("offline") || stack.isEmpty()) {
                continue;
            }
            // Every tap acts on the activity on top of the stack.
            Activity screen = stack.peek().get();
            System.out.println("> tap " + tap);
            if (tap.equals("back")) {
                screen.onBackPressed();
            } else if (tap.startsWith("wait=")) {
                waitMinutes(Integer.parseInt(tap.substring(5)));
            } else {
                // The value is everything after the first '=': "volume=40" gives "40"; a tap
                // without '=' gives null, which later picks a click.
                String value = tap.contains("=") ? tap.substring(tap.indexOf('=') + 1) : null;
                // Drops "=..." and splits on '#': "list#3=x" becomes {"list", "3"}.
                String[] name = tap.replaceAll("=.*", "").split("#");
                // "@Top_Hits" gives the text "Top Hits"; an id tap leaves text null.
                String text = name[0].startsWith("@") ? name[0].substring(1).replace('_', ' ') : null;
                int id = screen.getResources().getIdentifier(name[0], "id", screen.getPackageName());
                // Text taps match TextViews by what they show; id taps match by resource id.
                Predicate<View> match = text != null
                        ? v -> v instanceof TextView && shows(((TextView) v).getText(), text)
                        : v -> v.getId() == id;
                // Matches collect in order dialog, screen, notification, so the n of id#n counts a
                // showing dialog's matches first.
                List<View> found = new ArrayList<>();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A dialog counts only when it is showing and its context unwraps to this
                // activity, so a dialog left over from an earlier screen is ignored.
                if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == screen) {
                    collect(dialog.getWindow().getDecorView(), match, found);
                }
                collect(screen.getWindow().getDecorView(), match, found);
                if (notification != null) {
                    collect(notification, match, found);
                }
                // n is 1-based and defaults to 1: "row#2" takes found.get(1); fewer than n matches
                // leaves view null.
                int n = name.length > 1 ? Integer.parseInt(name[1]) : 1;
                View view = found.size() >= n ? found.get(n - 1) : null;
                // A text tap with no view on screen falls back to pick, which searches list
                // adapters (in the showing dialog, else the screen) for rows not laid out yet.
                if (view == null && text != null && pick(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView(), text)) {
                    System.out.println("  picked from the list");
                } else if (view == null) {
                    System.out.println("  no view " + tap + " on this screen");
                } else if (view instanceof SeekBar) {
                    drag((SeekBar) view, Integer.parseInt(value));
                } else if (value != null) {
                    ((TextView) view).setText(value);
                } else {
                    click(view);
                }
            }
            // Runs the app on after every tap so started screens and services are handled and the
            // new screen is shown.
            follow();
        }
    }

    /** The activities started and not finished, the one on screen on top. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * Runs the app until it settles, as the system would: starts the activities and services it
     * asks for, grants the permissions it requests, and returns to the previous activity when one
     * finishes. Then shows the activity on top.
     */
    private void follow() throws Exception {
        // One pass handles at most one activity change; the loop repeats until a pass finds
        // nothing to do.
        while (true) {
            // Settling first lets posted work run so its start requests are queued before they are
            // read.
            settle();
            Intent service;
            // Drains every queued service start before looking at activities.
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                start(service);
            }
            // Iterates a copy because stop removes entries from services during the loop.
            for (Service running : new ArrayList<>(services.values())) {
                if (shadowOf(running).isStoppedBySelf()) {
                    stop(running);
                }
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity top = stack.isEmpty() ? null : stack.peek().get();
            // An intent without a component names no class to build: permission requests arrive
            // this way, and anything else is only reported.
            if (next != null && next.getComponent() == null) {
                ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
                if (request != null && next.getAction().endsWith("REQUEST_PERMISSIONS")) {
                    System.out.println("> grant " + String.join(", ", request.requestedPermissions));
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                    // A new int array is all zeros, which is PERMISSION_GRANTED for every
                    // requested permission.
                    int[] granted = new int[request.requestedPermissions.length];
                    // The result goes straight to the top activity, as the system's permission
                    // screen would deliver it.
                    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                } else {
                    System.out.println("  opens " + next + (next.getExtras() != null ? " " + next.getExtras() : ""));
                }
            } else if (next != null) {
                // The current top is paused and stopped only if it is not finishing; a finishing
                // one is torn down on a later pass.
                if (top != null && !top.isFinishing()) {
                    stack.peek().pause().stop();
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(type, next).setup());
            } else if (top != null && top.isFinishing()) {
                System.out.println("  " + top.getClass().getSimpleName() + " finished");
                stack.pop().pause().stop().destroy();
                // Also drops activities lower down that finished while covered, so the next one
                // resumed is one still alive.
                stack.removeIf(controller -> controller.get().isFinishing());
                if (!stack.isEmpty()) {
                    // The activity now on top is restarted and resumed, as returning to it would
                    // do.
                    stack.peek().restart().resume();
                }
            } else {
                break;
            }
        }
        if (!stack.isEmpty()) {
            // Shown once per follow, after everything has settled, so intermediate screens are not
            // printed.
            show(stack.peek().get());
        }
    }

    /** Starts a service as the system would: created once, then each start handed to it. */
    private void start(Intent intent) throws Exception {
        // Only explicit service intents work here: getComponent must name the class.
        String name = intent.getComponent().getClassName();
        Service service = services.get(name);
        if (service == null) {
            // create runs only the first time for a class; later starts go straight to
            // onStartCommand.
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
            services.put(name, service);
            System.out.println("  service started: " + service.getClass().getSimpleName());
        }
        if (intent.getAction() != null) {
            System.out.println("  service " + service.getClass().getSimpleName() + ": " + intent.getAction());
        }
        service.onStartCommand(intent, 0, ++startId);
        // Lets work the service posted run before the next start is handled.
        settle();
    }

    /** Ends a service that stopped itself, with its foreground notification, as the system would. */
    private void stop(Service service) {
        System.out.println("  service stopped: " + service.getClass().getSimpleName());
        // Removing from values() removes the map entry holding this instance.
        services.values().remove(service);
        service.onDestroy();
        // Cancels the notification under the id the service last gave startForeground, as the
        // system does when a foreground service ends.
        service.getSystemService(NotificationManager.class).cancel(shadowOf(service).getLastForegroundNotificationId());
        // Clears the kept notification view so later taps no longer search it.
        notification = null;
    }

    /** Lets the device's clock run on, and delivers the alarms that fall due, as the system would. */
    private void waitMinutes(int minutes) throws Exception {
        // Advances the device clock from its current value: wait=30 adds 30 × 60,000 = 1,800,000
        // ms.
        SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + minutes * 60_000L);
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Only alarms whose trigger time is now at or before the advanced clock go off; later
            // ones stay scheduled for a later wait.
            if (alarm.triggerAtTime <= ShadowSystem.currentTimeMillis()) {
                // Cancelling before delivery keeps a fired alarm from going off again on the next
                // wait.
                alarmManager.cancel(alarm.operation);
                Intent fired = shadowOf(alarm.operation).getSavedIntent();
                // The receiver is the first manifest receiver matching the alarm's intent, built
                // fresh with its no-argument constructor and called directly with the application
                // context.
                String receiver = app.getPackageManager().queryBroadcastReceivers(fired, 0).get(0).activityInfo.name;
                System.out.println("  alarm: " + receiver);
                ((BroadcastReceiver) Class.forName(receiver).getDeclaredConstructor().newInstance()).onReceive(app, fired);
            }
        }
    }

    /** Moves a seek bar to a value as a user's drag does: touch, progress from the user, release. */
    private void drag(SeekBar bar, int value) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // Sets the progress through ProgressBar's internal setter with the first flag true, so the
        // listener sees a change from the user, not from code.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false));
        listener.onStopTrackingTouch(bar);
    }

    /**
     * Walks the tree depth-first, parent before children, so found lists matches in tree order,
     * the order id#n counts.
     */
    private void collect(View view, Predicate<View> match, List<View> found) {
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /** Whether a text reads as the given one (a list row may start with an icon, e.g. a flag). */
    private static boolean shows(CharSequence shown, String text) {
        // Trims, then matches case-insensitively either the whole text or its last word(s) after a
        // space: "Top Hits" and "x top hits" both read as "top hits".
        String value = shown.toString().trim();
        return value.equalsIgnoreCase(text) || value.toLowerCase().endsWith(" " + text.toLowerCase());
    }

    /** Scrolls a list to the row that shows the text, below the ones on screen, and taps it. */
    private boolean pick(View view, String text) {
        // Compares each adapter item's String.valueOf, so a row matches only if its item's string
        // form shows the text.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (shows(String.valueOf(list.getItemAtPosition(i)), text)) {
                    // setSelection scrolls the row into view before performItemClick, which is
                    // passed a null view since the row may not exist yet.
                    list.setSelection(i);
                    list.performItemClick(null, i, list.getItemIdAtPosition(i));
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recurses into children and stops at the first list that has a match,
                // depth-first.
                if (pick(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a view as a finger would: the clickable view it lies in, or its row in a list. */
    private void click(View view) {
        // Climbs from a non-clickable view to the nearest clickable ancestor; if the climb meets
        // an AdapterView first, the tap becomes that row's item click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = parent;
        }
        // If no clickable ancestor exists, the topmost view reached is clicked anyway.
        view.performClick();
    }

    /** Idles the main looper, with short real waits for the work on other threads (images, streams). */
    private void settle() throws InterruptedException {
        // 20 rounds of 500 ms looper time and 50 ms real sleep: 10 s of app time and about 1 s of
        // wall time for other threads to finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root, "  ");
        // Only a toast shown since the last show is printed, and only the latest one.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activity) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            // Only notifications with a custom content view are inflated; the field keeps the last
            // one so its buttons can be tapped.
            if (posted.contentView != null) {
                notification = posted.contentView.apply(activity.getApplicationContext(), null);
                System.out.println("  notification:");
                print(notification, "    ");
            }
        }
        // Names like target/start/3-MainActivity.png; mkdirs creates the folder on the first
        // screenshot.
        File file = new File("target/start/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        // The bitmap has the decor view's laid-out size and is drawn by the view itself, so it
        // shows what the screen renders.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }

    private static Context owner(Context context) {
        // Unwraps ContextWrapper layers (such as a dialog's themed context) until an Activity is
        // reached, or returns the last base context if none is.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, so none of its texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty TextView texts print, all at the same indent, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
