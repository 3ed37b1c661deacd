/*
 * The start command's host (start.sh runs it; `mvn test` skips it): it does what Android does for the
 * app. It opens the launcher activity the manifest names, with the device's data folder of the last
 * run, then takes the steps listed in the file -Dstart.steps names, one a line:
 *   DPAD_UP, ENTER, BACK, MENU, ... a key of the remote (KeyEvent's names without KEYCODE_)
 *   text:WORDS                       typed into the focused field, as a keyboard does
 *   wait:N                           N seconds pass
 *   open:ACTIVITY  NAME=TYPE:VALUE.. the activity opened with extras (TYPE int, long, boolean,
 *                                    String, or a bean class with VALUE as its JSON)
 * start.sh runs a new one for each relaunch. It follows the activities the app starts and finishes,
 * and after each step prints the foreground windows' texts and writes target/start/step-NN.png.
 */
package com.fentero.lotterytelevision;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.TransformationMethod;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Native graphics mode lets View.draw render real pixels for the PNG that report writes. The
 * qualifiers describe a landscape 1920×1080 dp TV with a d-pad and no touch screen, and
 * TvResources replaces the Resources shadow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad", shadows = StartCommand.TvResources.class)
public class StartCommand {

    /** An activity as the host keeps it: its controller and whether it is resumed / stopped. */
    static class Rec {
        /**
         * The controller drives every lifecycle call; c.get() is the activity itself.
         */
        ActivityController<? extends Activity> c;
        /**
         * These flags let pause and resume skip calls that would repeat the current state; a new
         * Rec has both false.
         */
        boolean resumed, stopped;
    }

    /** A TV's framework setting: windows start out of touch mode, so views the app focuses take the focus. */
    @Implements(Resources.class)
    public static class TvResources extends ShadowResources {
        /**
         * The framework Resources instance this shadow stands for.
         */
        @RealObject
        Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            // Answers false for config_defaultInTouchMode and forwards every other id to the real
            // method. The @Direct reflector call bypasses this shadow, so it does not call itself
            // again.
            return id != com.android.internal.R.bool.config_defaultInTouchMode && reflector(Real.class, real).getBoolean(id);
        }

        @ForType(Resources.class)
        interface Real {
            @Direct
            boolean getBoolean(int id);
        }
    }

    /**
     * The host's own activity stack, bottom first; top() is its last entry, and start, end, follow
     * and report all read or change it.
     */
    final List<Rec> stack = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from -Dstart.out, defaulting to target/start. It holds the step counter, the saved
     * data folder, the granted permissions and the PNGs.
     */
    final Path out = Paths.get(System.getProperty("start.out", "target/start"));
    /**
     * The copy of the app's data folder that carries over from one run to the next.
     */
    final Path device = out.resolve("device");
    /**
     * The number of toasts already printed, so that report prints only new ones.
     */
    int toasts;

    @Test
    public void run() throws Exception {
        List<String> steps = Files.readAllLines(Paths.get(System.getProperty("start.steps")));
        steps.removeIf(String::isEmpty);
        for (String s : steps) {
            // Every line is checked before the app starts: it must be text:, wait:, open:, a
            // NAME=TYPE:VALUE extra, or a key name KeyEvent resolves. "DPAD_UP" passes, while
            // "DPADUP" throws here.
            if (!s.matches("(text|wait|open):.*|\\w+=\\w+:.*") && KeyEvent.keyCodeFromString(s) == KeyEvent.KEYCODE_UNKNOWN) {
                throw new IllegalArgumentException("not a step: " + s);
            }
        }
        Path next = out.resolve("next");
        // The number of the next step carries across relaunches, so step numbers and PNG names
        // continue: if the last run's next step was 7, the relaunch is step 07.
        int n = Files.exists(next) ? Integer.parseInt(Files.readAllLines(next).get(0)) : 0;
        Path data = Paths.get(app.getApplicationInfo().dataDir);
        Path granted = out.resolve("granted");
        // Restores the previous run's data folder and grants, which the finally block below wrote.
        if (Files.isDirectory(device)) {
            copy(device, data);
            shadowOf(app).grantPermissions(Files.readAllLines(granted).toArray(new String[0]));
        }
        // Together with TvResources, this leaves the window out of touch mode, so the app's
        // requestFocus calls take effect as on a d-pad device.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // CloseGuard is switched off, so objects the app leaves unclosed do not report through it
        // during the run.
        CloseGuard.setEnabled(false);
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the very first step of a sequence is called launch; on a later run the step is
            // called relaunch, and either way it uses up a step number.
            step(n, n++ == 0 ? "launch" : "relaunch", () -> start(launch));
            for (int i = 0; i < steps.size(); i++) {
                String s = steps.get(i);
                if (s.startsWith("open:")) {
                    Intent intent = new Intent().setClassName(app, activity(s.substring(5)));
                    // The NAME=... lines that follow an open: line are taken as its extras. i
                    // moves past them, so the main loop does not run them as steps.
                    for (; i + 1 < steps.size() && steps.get(i + 1).matches("\\w+=.*"); i++) {
                        extra(intent, steps.get(i + 1));
                    }
                    step(n++, s + (intent.getExtras() == null ? "" : " " + intent.getExtras()), () -> app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
                } else if (s.startsWith("text:")) {
                    step(n++, s, () -> type(s.substring(5)));
                } else if (s.startsWith("wait:")) {
                    // N may be a fraction, such as wait:0.5.
                    step(n++, s, () -> pass(Double.parseDouble(s.substring(5))));
                } else {
                    step(n++, s, () -> key(KeyEvent.keyCodeFromString(s)));
                }
            }
        } finally {
            // This runs even if a step throws, so the next relaunch still continues the numbering
            // and finds the data.
            Files.write(next, Collections.singletonList(String.valueOf(n)));
            // Flushes SharedPreferences writes queued by apply(), so they reach disk before the
            // data folder is copied.
            QueuedWork.waitToFinish();
            if (Files.isDirectory(device)) {
                try (Stream<Path> w = Files.walk(device)) {
                    // Reverse order puts paths such as a/b before a, so each directory is already
                    // empty when it is deleted.
                    w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
            }
            copy(data, device);
            List<String> g = new ArrayList<>();
            // Only the requested permissions that are currently granted are saved, and these are
            // granted again at the next start.
            for (String p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                    g.add(p);
                }
            }
            Files.write(granted, g);
        }
    }

    /**
     * Lets step take lambdas that throw checked exceptions, which Runnable cannot.
     */
    interface Action {
        void run() throws Exception;
    }

    /** One step: the action, a second of the app's time, then what the screen shows. */
    void step(int n, String name, Action action) throws Exception {
        System.out.printf("%n[%02d] %s%n", n, name);
        action.run();
        // Each step, a key press included, gets a second of app time before the screen is read, so
        // work the step posted has run by then.
        pass(1);
        report(n);
    }

    /** The main looper and the clock run on for s seconds, in real-time slices for the background threads. */
    void pass(double s) throws Exception {
        // The loop is bounded by wall-clock time and each slice sleeps 50 ms. pass(1) therefore
        // runs at most 20 slices and moves the looper clock at most 1 s, while background threads
        // get real time to progress. pass(0) skips the loop.
        for (long end = System.currentTimeMillis() + (long) (s * 1000); System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Activities started within a slice are created before the next slice.
            follow();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts the activities the app asked for and tears down the ones it finished. */
    void follow() throws Exception {
        // Repeats until a pass changes nothing, because starting or ending one activity can start
        // or finish others.
        for (boolean again = true; again; ) {
            again = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                start(intent);
                again = true;
            }
            // Iterates over a copy, because end removes entries from the stack.
            for (Rec r : new ArrayList<>(stack)) {
                if (r.c.get().isFinishing()) {
                    end(r);
                    again = true;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        View w = focusedWindow();
        // When the window that should have focus (a newly shown dialog, or a new top activity)
        // lacks it, focus is taken from the top activity's window and given to that window, so
        // keys reach it.
        if (w != null && !w.hasWindowFocus()) {
            View a = top().c.get().getWindow().getDecorView();
            // If w is the top activity's window itself, there is nothing to take away.
            if (a != w && a.hasWindowFocus()) {
                ((ShadowViewRootImpl) Shadow.extract(a.getViewRootImpl())).callWindowFocusChanged(false);
            }
            ((ShadowViewRootImpl) Shadow.extract(w.getViewRootImpl())).callWindowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Destroys a finished activity; the one below comes back to the front if it was on top. */
    void end(Rec r) {
        // Whether r is on top must be read before it is removed.
        boolean top = r == top();
        pause(r);
        stack.remove(r);
        // Only ending the top brings the one below back; an activity ending from the middle leaves
        // the top as it is.
        if (top && !stack.isEmpty()) {
            resume(top());
        }
        // stop is skipped when it has already run, and destroy always follows.
        if (!r.stopped) {
            r.c.stop();
        }
        r.c.destroy();
    }

    /** The system's permission dialog: Allow grants, Deny or BACK refuses, and the activity gets the result. */
    void ask(Activity a, ShadowActivity.PermissionsRequest q) {
        DialogInterface.OnClickListener answer = (d, which) -> {
            // A new int array holds 0, which is PERMISSION_GRANTED, so Allow leaves every result
            // granted and only Deny fills them with DENIED.
            int[] results = new int[q.requestedPermissions.length];
            if (which == DialogInterface.BUTTON_POSITIVE) {
                shadowOf(app).grantPermissions(q.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            // The result goes straight to the activity that asked.
            a.onRequestPermissionsResult(q.requestCode, q.requestedPermissions, results);
        };
        // Focus goes to Allow, so ENTER grants. BACK cancels the dialog, and the cancel listener
        // treats that as Deny.
        new AlertDialog.Builder(a, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setMessage("Allow " + app.getApplicationInfo().loadLabel(app.getPackageManager()) + " to use "
                        + String.join(", ", q.requestedPermissions) + "?")
                .setNegativeButton("Deny", answer).setPositiveButton("Allow", answer)
                .setOnCancelListener(d -> answer.onClick(d, DialogInterface.BUTTON_NEGATIVE)).show()
                .getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
    }

    void start(Intent intent) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // A permission request opens the host's dialog on the top activity instead of starting
            // an activity; the request comes from the shadow's record of the last one made.
            ask(top().c.get(), shadowOf(top().c.get()).getLastRequestedPermission());
            return;
        }
        // An implicit intent is resolved through the package manager; when nothing matches, it is
        // printed and dropped.
        if (intent.getComponent() == null) {
            if (intent.resolveActivity(app.getPackageManager()) == null) {
                System.out.println("  (no activity here handles " + intent + ")");
                return;
            }
            intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        }
        // A class that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        int f = intent.getFlags();
        // Runs only with CLEAR_TOP. It finds the newest instance of the class and ends everything
        // above it, and that instance too unless SINGLE_TOP is set. With stack [A, B, C] and A
        // started: all three end and a new A is built; with SINGLE_TOP as well, B and C end, and A
        // gets onNewIntent below.
        for (int i = stack.size() - 1; i >= 0 && (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i--) {
            if (stack.get(i).c.get().getClass() == cls) {
                for (Rec gone : new ArrayList<>(stack.subList((f & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 ? i : i + 1, stack.size()))) {
                    gone.c.get().finish();
                    end(gone);
                }
                break;
            }
        }
        if (!stack.isEmpty() && top().c.get().getClass() == cls && (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            top().c.newIntent(intent);
            return;
        }
        // The old top is paused before the new activity is created, as on a device.
        Rec below = stack.isEmpty() ? null : top();
        if (below != null) {
            pause(below);
        }
        Rec r = new Rec();
        r.c = Robolectric.buildActivity(cls, intent);
        stack.add(r);
        r.c.create();
        // An activity that finishes in onCreate is neither started nor resumed; it is marked
        // stopped, and follow later ends it through isFinishing.
        if (r.c.get().isFinishing()) {
            r.stopped = true;
            return;
        }
        r.c.start().postCreate(null);
        resume(r);
        // visible attaches the window; only after that can window focus be given.
        r.c.visible().windowFocusChanged(true);
        // The dialog test is the same on every pass, so a translucent or floating activity leaves
        // all those below it started (only paused), while any other activity stops each one below
        // that is not yet stopped.
        for (int i = stack.size() - 2; i >= 0 && !dialog(r.c.get()); i--) {
            if (!stack.get(i).stopped) {
                stack.get(i).c.stop();
                stack.get(i).stopped = true;
            }
        }
    }

    void pause(Rec r) {
        // Pausing happens only from the resumed state, so a second pause call does nothing.
        if (r.resumed) {
            r.c.pause().windowFocusChanged(false);
            r.resumed = false;
        }
    }

    void resume(Rec r) {
        // A stopped activity is restarted first, so it goes through onRestart and onStart before
        // onResume.
        if (r.stopped) {
            r.c.restart();
            r.stopped = false;
        }
        r.c.resume().topActivityResumed(true);
        // Window focus is given only when the window is attached; an activity never made visible
        // has no view root.
        if (r.c.get().getWindow().getDecorView().getViewRootImpl() != null) {
            r.c.windowFocusChanged(true);
        }
        r.resumed = true;
    }

    Rec top() {
        return stack.get(stack.size() - 1);
    }

    /** A dialog-style activity leaves the one below it in sight. */
    static boolean dialog(Activity a) {
        // The values come back in array order: index 0 is windowIsTranslucent and index 1 is
        // windowIsFloating. recycle returns the TypedArray after use.
        TypedArray t = a.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean d = t.getBoolean(0, false) || t.getBoolean(1, false);
        t.recycle();
        return d;
    }

    /** The window that has the focus: a dialog the top activity shows, or the top activity's. */
    View focusedWindow() {
        if (stack.isEmpty()) {
            return null;
        }
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing and its window token is the top
        // activity's; otherwise the top activity's window is used.
        return d != null && d.isShowing() && d.getWindow().getAttributes().token == top().c.get().getActivityToken() ? d.getWindow().getDecorView() : top().c.get().getWindow().getDecorView();
    }

    /** A remote key, down and up, through the window's input queue, which also moves the focus. */
    void key(int code) {
        View w = focusedWindow();
        if (w == null) {
            System.out.println("  (no window: the app is not running)");
            return;
        }
        // Both events share one down time, and each reads the clock again for its own event time.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Going through the view root's input stages lets d-pad keys move focus as they do on
            // a device.
            w.getViewRootImpl().dispatchInputEvent(new KeyEvent(t, SystemClock.uptimeMillis(), action, code, 0, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD | InputDevice.SOURCE_KEYBOARD));
            // Idling after down and again after up runs the work each one posts before the next.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Text as the on-screen keyboard commits it to the focused field. */
    void type(String text) {
        View v = focusedWindow() == null ? null : focusedWindow().findFocus();
        if (!(v instanceof EditText)) {
            System.out.println("  (no text field has the focus)");
            return;
        }
        // Commits through the field's own input connection, as a keyboard does; cursor position 1
        // leaves the cursor after the text.
        v.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    /** The activity the manifest declares under this name (a full name, or the last part of it). */
    String activity(String name) throws PackageManager.NameNotFoundException {
        PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
        for (ActivityInfo a : p.activities) {
            // "HomeActivity" matches any declared name ending in ".HomeActivity"; the first in the
            // manifest's order wins.
            if (a.name.equals(name) || a.name.endsWith("." + name)) {
                return a.name;
            }
        }
        throw new IllegalArgumentException("the manifest declares no activity " + name);
    }

    static void extra(Intent intent, String arg) throws ClassNotFoundException {
        // "count=int:3" gives name "count", type "int" and value "3". The value starts after the
        // first colon, so later colons stay in it, as JSON needs.
        String name = arg.substring(0, arg.indexOf('='));
        String type = arg.substring(name.length() + 1, arg.indexOf(':'));
        String v = arg.substring(arg.indexOf(':') + 1);
        switch (type) {
            case "int": intent.putExtra(name, Integer.parseInt(v)); break;
            case "long": intent.putExtra(name, Long.parseLong(v)); break;
            case "boolean": intent.putExtra(name, Boolean.parseBoolean(v)); break;
            case "String": intent.putExtra(name, v); break;
            default:
                // A bare type name is looked up in the app's bean package, and a dotted name is
                // used as given; Gson builds the object from the JSON value.
                Class<?> bean = Class.forName(type.contains(".") ? type : "com.fentero.lotterytelevision.bean." + type);
                intent.putExtra(name, (java.io.Serializable) new Gson().fromJson(v, bean));
        }
    }

    /** What the screen shows: the windows in sight, their texts and focus, new toasts, and a PNG. */
    void report(int n) throws Exception {
        // Only the latest toast's text is printed, so two toasts in one step show only the second.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (stack.isEmpty()) {
            System.out.println("  (no activity: the app has ended)");
            return;
        }
        // Walks down past dialog-style activities to the first opaque one, because it still shows;
        // with [A, B] where B floats, both A and B are reported.
        int first = stack.size() - 1;
        while (first > 0 && dialog(stack.get(first).c.get())) {
            first--;
        }
        List<View> windows = new ArrayList<>();
        for (Rec r : stack.subList(first, stack.size())) {
            System.out.println("  activity: " + r.c.get().getClass().getName());
            windows.add(r.c.get().getWindow().getDecorView());
        }
        View w = focusedWindow();
        // A focused window that is not the top activity's window is the showing dialog, and it is
        // drawn last.
        if (w != windows.get(windows.size() - 1)) {
            System.out.println("  dialog: " + ShadowDialog.getLatestDialog().getClass().getName());
            windows.add(w);
        }
        for (View v : windows) {
            List<String> texts = new ArrayList<>();
            texts(v, texts);
            System.out.println("  texts: " + String.join(" | ", texts));
        }
        View f = w.findFocus();
        if (f != null) {
            // Views without an id print an empty name.
            System.out.println("  focus: " + (f.getId() > 0 ? f.getResources().getResourceEntryName(f.getId()) : "")
                    + " " + f.getClass().getSimpleName() + (f instanceof TextView ? " \"" + shown((TextView) f) + "\"" : ""));
        }
        Point size = new Point();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        Bitmap png = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(png);
        for (View v : windows) {
            WindowManager.LayoutParams a = (WindowManager.LayoutParams) v.getLayoutParams();
            // A dim-behind window darkens everything drawn before it by its dimAmount; 0.6 gives
            // alpha (int) (0.6 × 255) = 153.
            if ((a.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                c.drawColor(Color.argb((int) (a.dimAmount * 255), 0, 0, 0));
            }
            c.save();
            // Each window is centred on the display; a full-screen window gets offset 0.
            c.translate((size.x - v.getWidth()) / 2f, (size.y - v.getHeight()) / 2f);
            v.draw(c);
            c.restore();
        }
        File file = out.resolve(String.format("step-%02d.png", n)).toFile();
        try (OutputStream o = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  png: " + file);
    }

    /** Shown TextViews' texts as drawn (an empty field's hint), if on the screen. */
    static void texts(View v, List<String> texts) {
        // A hidden or off-screen view is skipped together with its whole subtree.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            String s = shown((TextView) v);
            // An empty field with a hint prints the hint in brackets, as "(hint)".
            s = s.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null ? "(" + ((EditText) v).getHint() + ")" : s;
            if (!s.isEmpty()) {
                texts.add(s);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** A TextView's text as drawn (a password as dots). */
    static String shown(TextView t) {
        TransformationMethod m = t.getTransformationMethod();
        // Trimming and turning newlines into spaces keeps each text on one printed line.
        return (m == null ? t.getText() : m.getTransformation(t.getText(), t)).toString().trim().replace('\n', ' ');
    }

    static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> w = Files.walk(from)) {
            // Files.walk yields each directory before its contents, so directories exist before
            // files are copied into them.
            for (Path p : (Iterable<Path>) w::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(q);
                } else {
                    // Existing files are overwritten, but files in the target that the source
                    // lacks are kept; run empties the device copy before saving into it.
                    Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
