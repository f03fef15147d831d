/*
 * Runs as a JUnit test. It resolves the launcher activity through the package manager instead of
 * naming a class, then runs about five seconds of looper time in small steps. It picks the top
 * view for the printout and the PNG, using a showing dialog's window before the activity's. NATIVE
 * graphics mode lets drawing on the Canvas produce real pixels.
 */
package com.app.preorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app as Android does (the manifest's application, then
 * its launcher activity) against the stub backend, prints the screen it reached and its texts,
 * and saves a PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stub backend: " + HostApplication.backend.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.app.preorder");
        // The launcher class comes from the manifest's MAIN/LAUNCHER filter and is loaded by name,
        // so the run follows the manifest rather than a fixed class.
        String launcherClass = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        launcher.setClassName("com.app.preorder", launcherClass);
        Activity activity = Robolectric.buildActivity(Class.forName(launcherClass).asSubclass(Activity.class), launcher).setup().get();
        // Fifty rounds of 100 ms of looper time plus a 20 ms real sleep give 5 s of posted work in
        // all. The real pauses let answers from other threads arrive before the next round.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so when one is showing its decor view is the screen that
        // gets drawn.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName()
                + (dialog != null && dialog.isShowing() ? " with a dialog" : "")
                + (next != null ? ", starting " + next.getComponent().getClassName() : ""));
        // The activity's texts are printed first, then the dialog's when the dialog is the screen.
        printTexts(activity.getWindow().getDecorView());
        if (screen != activity.getWindow().getDecorView())
            printTexts(screen);
        // The width is exactly 1080 px and the height at most 1920 px. The bitmap height is kept
        // at 1 or more because createBitmap rejects 0.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getMeasuredWidth(), Math.max(1, screen.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }

    /**
     * Walks the view tree depth-first. Each shown TextView prints its text, or its hint when the
     * text is empty, as in unfilled input fields.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null)
                System.out.println("  " + text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
