/*
 * Checks under Robolectric that generated resources resolve as declared: every ID in both R
 * classes maps back to its type and entry name, the manifest's application entry points at the
 * expected resources and meta-data, and the LoadingImageView styleable parses given attribute
 * values.
 */
package com.prinolia.monsterbuster;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        // Each nested class of an R class is a resource type, such as string or drawable, and its
        // static int fields are the IDs.
        for (Class<?> r : new Class<?>[] {R.class, com.prinolia.monsterbuster.resources.R.class})
            for (Class<?> type : r.getClasses())
                for (Field f : type.getFields())
                    if (f.getType() == int.class && !type.getSimpleName().equals("styleable")) {
                        assertEquals(type.getSimpleName(), res.getResourceTypeName(f.getInt(null)));
                        assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
                    }
    }

    @Test
    public void appLoadsFromManifest() throws Exception {
        ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        // The manifest's meta-data value must equal the integer resource.
        assertEquals(res.getInteger(R.integer.google_play_services_version), app.metaData.getInt("com.google.android.gms.version"));
        String name = res.getString(R.string.app_name);
        // The formatted message must begin with its argument, so the app name has to lead the
        // text.
        assertTrue(res.getString(R.string.common_google_play_services_unknown_issue, name).startsWith(name));
    }

    @Test
    public void loadingImageViewReadsItsAttributes() {
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        // The enum name given as text is expected to resolve to 2.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        // With an empty attribute set, reads fall back to the caller's default and hasValue
        // reports absence.
        a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().build(), R.styleable.LoadingImageView);
        assertEquals(-1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertFalse(a.hasValue(R.styleable.LoadingImageView_imageAspectRatio));
    }
}
