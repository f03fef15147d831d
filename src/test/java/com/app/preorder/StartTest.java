/*
 * One test checks start-up. It checks that the Robolectric application is the MainApplication_
 * instance and that sMyPrefs is set, and that the system font map has an italic sans-serif entry.
 * It then checks that the launcher intent resolves to SplashActivity_, and that a splash built
 * from it becomes the base activity with one child under its content view.
 */
package com.app.preorder;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.app.preorder.app.MainApplication;
import com.app.preorder.app.MainApplication_;
import com.app.preorder.modules.Splash.SplashActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class StartTest extends AppTest {

    @Test
    public void applicationStartsAndLauncherOpensItsLayout() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication_.getInstance());
        assertNotNull(MainApplication.sMyPrefs);
        // Typeface keeps this map in a private static field, so it is read by reflection.
        Map<String, Typeface> fonts = ReflectionHelpers.getStaticField(Typeface.class, "sSystemFontMap");
        assertEquals(Typeface.ITALIC, fonts.get("sans-serif-italic").getStyle());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.app.preorder");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity_.class.getName(), info.activityInfo.name);

        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class, launcher).setup().get();
        assertSame(splash, MainApplication.getBaseActivity());
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
    }
}
