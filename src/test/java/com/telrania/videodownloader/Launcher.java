/*
 * Prints and draws the app's first screen on the JVM instead of asserting anything. It resolves
 * the launcher activity through the package manager, makes the intent explicit, forwards the
 * launch.link system property as EXTRA_TEXT when it is set, and lets Robolectric set the activity
 * up. After the looper drains it prints the application and activity classes with the theme name,
 * the visible view tree via print, and the menu titles of the first Toolbar that find meets. Last
 * it forces a 1080 by 1920 layout and saves the rendered window as a PNG.
 */
package com.telrania.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: Robolectric creates App from the manifest and launches the manifest's launcher
 * activity; the main looper runs; the visible views, the toolbar's menu and a PNG of the window are written out.
 * Not part of the test run: started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String link = System.getProperty("launch.link", "");
        // The first launcher match is used; a manifest with none makes get(0) throw.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        if (!link.isEmpty()) launch.putExtra(Intent.EXTRA_TEXT, link);
        // Loading the class by the resolved name keeps this runner independent of which activity
        // the manifest declares.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Drains posted work, such as fragment transactions, so the printed tree is the settled
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName() + " (theme " + activity.getResources().getResourceEntryName(activity.getThemeResId()) + ")");
        print(root, "");
        Toolbar toolbar = find(root, Toolbar.class);
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            StringBuilder items = new StringBuilder("Toolbar menu:");
            for (int i = 0; i < menu.size(); i++) items.append(" [").append(menu.getItem(i).getTitle()).append(']');
            System.out.println(items);
        }
        // Measuring and laying out at a fixed phone size gives draw a defined canvas, whatever
        // size the runner left the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target folder does not
        // exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids with a zero top byte, such as those from View.generateViewId, have no resource entry
        // and are not looked up; any other id without an entry, like NO_ID whose top byte is 0xFF,
        // throws and the line is printed without a name.
        if ((view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view instanceof android.webkit.WebView) line.append(" url=").append(shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    /**
     * Depth-first, checking a view before its children, so the first match in pre-order wins; null
     * when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
