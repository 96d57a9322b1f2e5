package com.pribevia.work.benefitlife;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.pribevia.work.benefitlife.override.constant.Constant;
import com.pribevia.work.benefitlife.override.helper.LoginHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part that a phone plays after startActivity: launches the app's launcher
 * activity, then after every step launches each activity the top one started, drops finished
 * ones and hands results back, and reads steps (one a line) from the file named by -Dsteps:
 * start, wait MS, type ID TEXT, type "HINT" TEXT, click ID, click "TEXT", tap ID, tap "TEXT", back, screen,
 * shot FILE.png, push JSON, push-open JSON.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    private static final long TICK_MS = 20;

    /** One launched activity with the request code it was started for (-1: no result wanted). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** The services the app started, by class name: created on their first start, then kept running. */
    private final Map<String, Service> services = new HashMap<>();
    private int startIds;
    private final StringBuilder log = new StringBuilder();
    private Activity lastLaunched;
    private Intent outside;
    private final Set<TextureView> composed = new HashSet<>();

    @Test
    public void drive() throws Exception {
        String file = System.getProperty("steps");
        List<String> steps = file == null || file.isEmpty()
                ? Arrays.asList("start", "wait 4000", "screen")
                : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        locate();
        run(steps);
    }

    /** The phone knows where it is: one GPS fix, as a device with location on has. */
    private static void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Tests only: a paid membership, a located phone and a stored login of the merchant id, then the app's start up to its first screen. */
    public static AppDriver startLoggedIn(String id) throws Exception {
        apiserver.Membership.setPaid(true);
        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, "id", id);
        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, "token", "tk" + id);
        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, "role", "1");
        // the application's own copy, which a log-in also leaves (IntrepidApplication.getId/getToken)
        SharedPrefsHelper.putValue(Constant.ID, id);
        SharedPrefsHelper.putValue(Constant.TOKEN, "tk" + id);
        locate();
        AppDriver driver = new AppDriver();
        driver.step("start");
        driver.step("wait 4600");
        return driver;
    }

    /** Lets the last requests end before the next test builds a new application, then sets the membership back to unpaid. */
    public void stopPaid() throws Exception {
        step("wait 200");
        for (int i = 0; i < 100 && callsInFlight(); i++) {
            step("wait 100");
        }
        apiserver.Membership.setPaid(false);
    }

    /** Whether a thread is still running an HTTP call, the app's, the Amazon SDK's or the player's (one left running could reach into the next test's application). */
    private static boolean callsInFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                String name = frame.getClassName();
                if (name.startsWith("okhttp3.RealCall") || name.startsWith("com.amazonaws.http.") || name.startsWith("sun.net.www.protocol.http.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the steps in order; returns everything printed. */
    public String run(List<String> steps) throws Exception {
        for (String line : steps) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            step(step);
        }
        return log.toString();
    }

    public void step(String step) throws Exception {
        String[] parts = step.split("\\s+", 3);
        switch (parts[0]) {
            case "start":
                start();
                break;
            case "wait":
                waitFor(Long.parseLong(parts[1]));
                break;
            case "type":
                String field = step.substring("type".length()).trim();
                int end = field.startsWith("\"") ? field.indexOf('"', 1) + 1 : field.indexOf(' ') < 0 ? field.length() : field.indexOf(' ');
                String name = field.substring(0, end);
                EditText edit = (EditText) (name.startsWith("\"") ? findByText(name.substring(1, name.length() - 1)) : findById(name));
                edit.setText(field.substring(end).trim());
                break;
            case "click":
                clickable(find(step.substring("click".length()).trim())).performClick();
                break;
            case "tap":
                String touched = step.substring("tap".length()).trim();
                tap(touched, find(touched));
                break;
            case "scroll":
                // a list lays out only the rows its height holds: this shows its last rows
                View list = findById(parts[1]);
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
                } else {
                    ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
                }
                break;
            case "back":
                View root = topRoot();
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "screen":
                print(screen());
                break;
            case "shot":
                shot(parts[1]);
                break;
            case "push":
            case "push-open":
                push(parts[0].equals("push") ? "NOTIFICATION_RECEIVED" : "NOTIFICATION_OPENED", step.substring(parts[0].length()).trim());
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    /**
     * A finger's touch on the middle of the view, after a scroll brings it into its window. Fails
     * when the view is 0 px, lies off the screen or another view takes the touch; otherwise the
     * touch goes down and up through the top window, as the screen hands it on.
     */
    private void tap(String name, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View root = topRoot();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y)
                || x >= view.getResources().getDisplayMetrics().widthPixels || y >= view.getResources().getDisplayMetrics().heightPixels) {
            throw new AssertionError(name + " at " + at[0] + "," + at[1] + " is off the screen");
        }
        View target = clickable(view);
        View reached = view.getRootView() == root ? touched(root, x, y) : root;
        if (reached != target) {
            throw new AssertionError("a touch on " + name + " reaches " + describe(reached));
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The view a touch at x, y (window coordinates) goes to: the top clickable one there, as a window tries its children from the top. */
    private static View touched(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View reached = touched(((ViewGroup) view).getChildAt(i), x, y);
            if (reached != null) {
                return reached;
            }
        }
        return view.isClickable() ? view : null;
    }

    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        StringBuilder out = new StringBuilder();
        describe(view, out, 0);
        return out.length() > 0 ? out.toString().split("\n")[0].trim() : view.getClass().getSimpleName();
    }

    /**
     * The phone's push service: a JPush notification ({"alert": TEXT, "extras": {...}}) reaches the
     * app's receivers as JPush hands it over, the alert and the extras' JSON as the broadcast's extras.
     */
    private void push(String action, String json) throws Exception {
        JSONObject notification = new JSONObject(json);
        JSONObject extras = notification.optJSONObject("extras");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", json.hashCode())
                .putExtra("cn.jpush.android.ALERT", notification.optString("alert"))
                .putExtra("cn.jpush.android.EXTRA", extras == null ? "" : extras.toString()));
    }

    /** The last intent that went to an activity outside the app (dialer, installer, ...), or null. */
    public Intent lastOutside() {
        return outside;
    }

    /** The activity on top, or null when none is left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    private void start() throws Exception {
        ApiServer.start();
        playClips();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        try {
            String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        main.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name));
        launch(main, -1);
        settle();
    }

    private void waitFor(long ms) throws InterruptedException {
        // the clock stands while a server call is under way (up to 10 s a step), so a slower
        // machine's late answers take none of the wait; then the calls it started end too.
        // Otherwise it runs five times as fast as a watch: the app's workers sleep by it (WorkerSleep).
        int standing = 0;
        for (long done = 0; done < ms; ) {
            if (callsInFlight() && standing++ < 500) {
                Thread.sleep(TICK_MS);
                settle();
                continue;
            }
            Thread.sleep(TICK_MS / 5);
            shadowOf(Looper.getMainLooper()).idleFor(TICK_MS, TimeUnit.MILLISECONDS);
            settle();
            done += TICK_MS;
        }
        for (int quiet = 0; quiet < 3 && standing++ < 500; ) {
            quiet = callsInFlight() ? 0 : quiet + 1;
            Thread.sleep(TICK_MS);
            settle();
        }
    }

    /** Launches what was started and drops what finished until nothing changes. */
    private void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.activity().isFinishing() || entry.activity().isDestroyed()) {
                    drop(i);
                    changed = true;
                    break;
                }
            }
            if (changed) {
                continue;
            }
            composeSurfaces();
            ShadowActivity.IntentForResult started = nextStarted();
            if (started != null) {
                launch(started.intent, started.requestCode);
                changed = true;
            }
            changed |= runServices();
        }
    }

    /** The phone's screen gives each shown TextureView its surface once, which a player then draws on. */
    private void composeSurfaces() {
        for (View root : roots()) {
            compose(root);
        }
    }

    private void compose(View view) {
        if (view instanceof TextureView) {
            TextureView texture = (TextureView) view;
            if (texture.isShown() && texture.getSurfaceTextureListener() != null && composed.add(texture)) {
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), texture.getWidth(), texture.getHeight());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            compose(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The phone's media player plays what the server stand-in serves: a clip lasts what its mp4 header says; nothing is played from elsewhere. */
    private static void playClips() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field uri = DataSource.class.getDeclaredField("dataSource");
                uri.setAccessible(true);
                HttpURLConnection connection = (HttpURLConnection) new URL((String) uri.get(source)).openConnection();
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                byte[] clip;
                try (InputStream in = connection.getInputStream()) {
                    clip = in.readAllBytes();
                }
                // The movie header (mvhd, version 0): time scale and duration after version, flags and two times.
                ByteBuffer header = ByteBuffer.wrap(clip, new String(clip, StandardCharsets.ISO_8859_1).indexOf("mvhd") + 16, 8);
                int scale = header.getInt();
                return new ShadowMediaPlayer.MediaInfo((int) (header.getInt() * 1000L / scale), 0);
            } catch (IOException | ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        });
    }

    /** The phone runs each service the app starts: created on its first start, each start reaching onStartCommand. */
    private boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean ran = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ran = true) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                print("[no such service] " + intent);
                continue;
            }
            Service service = services.get(info.serviceInfo.name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(info.serviceInfo.name, service);
            }
            service.onStartCommand(intent, 0, ++startIds);
        }
        return ran;
    }

    /** Robolectric keeps one list of started activities for the whole app; any activity reads it. */
    private ShadowActivity.IntentForResult nextStarted() {
        return lastLaunched == null ? null : shadowOf(lastLaunched).getNextStartedActivityForResult();
    }

    private void launch(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                print("[outside the app] " + intent);
                outside = intent;
                Activity caller = top();
                if (caller != null && requestCode >= 0) {
                    deliver(caller, requestCode, Activity.RESULT_CANCELED, null);
                }
                return;
            }
            component = new ComponentName(app.getPackageName(), info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            print("[no such activity] " + component.getClassName());
            return;
        }
        if (bringForward(type, new Intent(intent).setComponent(component))) {
            return;
        }
        Activity previous = top();
        if (previous != null && !previous.isFinishing()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        Intent copy = new Intent(intent).setComponent(component);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, copy);
        stack.add(new Entry(controller, requestCode));
        lastLaunched = controller.get();
        controller.setup();
    }

    /** CLEAR_TOP with SINGLE_TOP (closing what is above) or REORDER_TO_FRONT hands the intent to a running activity of that class, brought to the top. */
    private boolean bringForward(Class<? extends Activity> type, Intent intent) {
        boolean clearTop = (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP))
                == (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!clearTop && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.activity().getClass() != type || entry.activity().isFinishing()) {
                continue;
            }
            if (i < stack.size() - 1) {
                stack.get(stack.size() - 1).controller.pause().stop();
                stack.remove(i);
                Entry above = null;
                while (clearTop && stack.size() > i) {
                    above = stack.remove(stack.size() - 1);
                    above.activity().finish();
                    above.controller.destroy();
                }
                stack.add(entry);
                if (above != null && above.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(above.activity());
                    deliver(entry.activity(), above.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                }
                entry.controller.newIntent(intent).restart().resume();
            } else {
                entry.controller.pause().newIntent(intent).resume();
            }
            return true;
        }
        return false;
    }

    private void drop(int index) {
        Entry entry = stack.remove(index);
        Activity activity = entry.activity();
        boolean wasTop = index == stack.size();
        if (!activity.isDestroyed()) {
            entry.controller.pause().stop().destroy();
        }
        Activity below = top();
        if (below == null || !wasTop) {
            return;
        }
        if (entry.requestCode >= 0) {
            ShadowActivity shadow = shadowOf(activity);
            deliver(below, entry.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (!below.isFinishing()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
    }

    /** Hands a result back to the caller, as the phone does when a started screen returns. */
    public static void deliver(Activity caller, int requestCode, int resultCode, Intent data) {
        try {
            Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onResult.setAccessible(true);
            onResult.invoke(caller, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drags the refresh layout by dy (up loads more, down refreshes) once its list is at that end. */
    public void pull(View layout, View list, int dy) throws Exception {
        list.scrollBy(0, dy < 0 ? 100000 : -100000);
        step("wait 100");
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        step("wait 1500");
    }

    /** Calls a page's bridge method as the WebView does: on its own bridge thread, not the main one. */
    public static void bridge(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call, "JavaBridge");
        thread.start();
        thread.join();
    }

    /** Window roots of the top activity, bottom first: its own window, then dialogs and popups. */
    private List<View> roots() {
        Activity top = top();
        List<View> roots = new ArrayList<>();
        if (top == null) {
            return roots;
        }
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown() && (root == top.getWindow().getDecorView() || activityOf(root.getContext()) == top)) {
                roots.add(root);
            }
        }
        if (roots.isEmpty()) {
            roots.add(top.getWindow().getDecorView());
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private View topRoot() {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            throw new IllegalStateException("no activity is shown");
        }
        return roots.get(roots.size() - 1);
    }

    /** The shown view a step names: "TEXT" by its text or hint, else by its R.id name. */
    private View find(String target) {
        return target.startsWith("\"") ? findByText(target.substring(1, target.length() - 1)) : findById(target);
    }

    /** The view itself or its nearest clickable parent: what a click or a touch on it reaches. */
    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    public View findById(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new IllegalStateException("no shown view with id " + idName + " in the top window");
    }

    public View findByText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), text);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalStateException("no shown view with text \"" + text + "\" in the top window");
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || view instanceof EditText && ((TextView) view).length() == 0 && text.contentEquals(((TextView) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the shown view with that id. */
    public String text(String id) {
        return ((TextView) findById(id)).getText().toString();
    }

    /** Fails, showing the screen, unless the latest toast says this. */
    public void assertToast(String text) {
        String screen = screen();
        if (!screen.contains("toast: " + text + "\n")) {
            throw new AssertionError(screen);
        }
    }

    /** Fails, showing the screen, unless each text is shown. */
    public void assertShows(String... texts) {
        String screen = screen();
        for (String text : texts) {
            if (!screen.contains("\"" + text + "\"")) {
                throw new AssertionError(text + " in\n" + screen);
            }
        }
    }

    /** What the screen shows: the top activity, its views, open dialogs or popups, the latest toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) {
                out.append("window: ").append(roots.get(i).getClass().getSimpleName()).append('\n');
            }
            describe(roots.get(i), out, 1);
        }
        String toast = toast();
        if (toast != null) {
            out.append("toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    /** The latest toast's text, also when the app shows it in its own toast layout (null when none). */
    public static String toast() {
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast == null && ShadowToast.getLatestToast() != null) {
            toast = textOf(ShadowToast.getLatestToast().getView());
        }
        return toast == null ? null : toast.toString();
    }

    /** The first text in a custom toast view (the app's toasts set their own layout). */
    private static CharSequence textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CharSequence text = textOf(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static void describe(View view, StringBuilder out, int depth) {
        if (!view.isShown()) {
            return;
        }
        String id = null;
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = null;
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
        if (id != null || (text != null && text.length() > 0)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text).append('"');
            } else if (hint != null && hint.length() > 0) {
                line.append(" hint \"").append(hint).append('"');
            }
            if (view instanceof Checkable) {
                line.append(" checked=").append(((Checkable) view).isChecked());
            }
            if (!view.isEnabled()) {
                line.append(" enabled=false");
            }
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, depth + 1);
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = topRoot();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print("shot: " + file);
    }

    private void print(String text) {
        log.append(text).append(text.endsWith("\n") ? "" : "\n");
        System.out.println(text);
    }
}
