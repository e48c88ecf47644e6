/*
 * Robolectric tests that check the generated R class, the manifest's application entry and the
 * Unity Ads video layouts against the packaged resources. Each test reads the Application that
 * Robolectric sets up, so the tests share no state and need no order.
 */
package com.zalvario.loveengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    /**
     * JUnit makes a new instance for each test, so every test reads the Application that
     * Robolectric set up for that run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfRNamesItsOwnResource() throws Exception {
        Resources res = app.getResources();
        // Each public nested class of R, such as R.drawable, holds public static fields, so
        // getInt(null) reads each field's id without an instance.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The nested class name must match the resource type, and the field name must
                // match the entry; for example, R.drawable.app_icon must resolve to "drawable" and
                // "app_icon".
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                if (type == R.drawable.class) {
                    // A null theme loads the drawable without theme attributes, and a failure
                    // carries the field name as its message.
                    assertNotNull(field.getName(), res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void appStartsWithItsLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.zalvario.loveengine", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void videoAdLayoutsInflateWithTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(app);
        // A null parent inflates the layout standalone, so this only proves the layout inflates.
        assertNotNull(inflater.inflate(R.layout.unityads_view_video_paused, null));
        View play = inflater.inflate(R.layout.unityads_view_video_play, null);
        for (int id : new int[] {R.id.unityAdsVideoView, R.id.unityAdsVideoSkipText,
                R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoCountDown,
                R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText,
                R.id.unityAdsVideoTimeLeftSuffix, R.id.unityAdsAudioToggleView}) {
            // findViewById searches the inflated root and all its descendants.
            assertNotNull(play.findViewById(id));
        }
        View pause = inflater.inflate(R.layout.unityads_button_pause, null);
        assertNotNull(pause.findViewById(R.id.unityAdsPauseButton));
        View toggle = inflater.inflate(R.layout.unityads_button_audio_toggle, null);
        assertNotNull(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves));
        assertNotNull(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerX));
    }
}
