/*
 * main passes the keys through the system property devicehost.keys, because JUnitCore runs the
 * test class without arguments, and it exits with 0 only if the test passed. run waits up to ten
 * 500 ms idles for the first screen to start another activity, then switches to it once. Each key
 * is looked up by exact visible text, first in a showing latest dialog and then on the screen; ⌫
 * is found by id instead. A key that is not found is reported and skipped. The PNG is drawn at
 * least 1x1 pixels, because Bitmap.createBitmap rejects zero sizes.
 */
package devicehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Stand-in for the phone: Robolectric hosts the app on this machine. It starts the stand-in
 * servers, launches the manifest's LAUNCHER activity, lets the splash hand over, presses the keys
 * given on the command line (⌫ is delete), answers a choice dialog with the button text given, and
 * prints the visible texts of each screen and dialog. The last screen is saved as a PNG. The
 * screen is a common phone's, 360x640dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHost {

    public static void main(String[] args) {
        System.setProperty("devicehost.keys", String.join(" ", args).trim());
        StubServer.start();
        Result result = JUnitCore.runClasses(DeviceHost.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity screen = start(Class.forName(info.activityInfo.name), launch);
        for (int i = 0; i < 10 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            idle(500);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            screen = start(Class.forName(next.getComponent().getClassName()), next);
        }
        String keys = System.getProperty("devicehost.keys", "");
        for (String key : keys.isEmpty() ? new String[0] : keys.split("\\s+")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View target = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), key) : null;
            if (target == null) {
                target = "⌫".equals(key) ? screen.findViewById(screen.getResources()
                        .getIdentifier("calc_family_input_delete_btn", "id", screen.getPackageName()))
                        : find(screen.getWindow().getDecorView(), key);
            }
            if (target == null) {
                System.out.println("[" + key + "] no such key on this screen");
                continue;
            }
            target.performClick();
            idle(300);
            System.out.println("[" + key + "]");
            print(screen);
        }
        save(screen);
    }

    private Activity start(Class<?> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        idle(300);
        print(activity);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + String.join(" | ", texts(activity.getWindow().getDecorView(), new ArrayList<>())));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: "
                    + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/last-screen.png");
    }
}
