/*
 * Checks what the theme sets up once attached to an activity: the order of the screen's views, the
 * typeface, the default wallpaper resource, the keyboard and text defaults, and the typing
 * wallpaper's life cycle. attach gives each test a freshly attached theme and takes the screen as
 * the wallpaper view's parent. The typing test advances Robolectric's main-looper clock to drive
 * typing, pausing, resuming and the replay.
 */
package com.ss.aris.b2ue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.aris.open.console.functionality.ITextureAris.ColorType;

import coding.CodingView;
import console.FutureConsole;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme as the launcher joins it: screen, wallpaper, defaults and the typing wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private Activity activity;
    private ArisB2ue theme;
    private ViewGroup screen;

    @Before
    public void attach() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        theme = new ArisB2ue();
        theme.attach(activity);
        screen = (ViewGroup) theme.getWallpaperView().getParent();
    }

    @Test
    public void setsHomeTerminalScreenAndTypeface() {
        // Order matters: the background image is at 0, FutureConsole at 1 and CodingView at 2, and
        // the typing test reads CodingView by that index.
        assertEquals(R.id.background_image, screen.getChildAt(0).getId());
        assertTrue(screen.getChildAt(1) instanceof FutureConsole);
        assertTrue(screen.getChildAt(2) instanceof CodingView);
        assertNotNull(theme.getTypeface());
    }

    @Test
    public void defaultWallpaperNamesThisPackagesDrawable() {
        String wallpaper = theme.getDefaultWallpaper();
        assertTrue(wallpaper.startsWith("drawable://"));
        int id = Integer.parseInt(wallpaper.substring("drawable://".length()));
        // The id must resolve to default_wallpaper in this package's own resources.
        assertEquals("com.ss.aris.b2ue:drawable/default_wallpaper", activity.getResources().getResourceName(id));
        theme.getWallpaperView().setImageResource(id);
        assertEquals(id, shadowOf(theme.getWallpaperView().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void keyboardAndTextDefaults() {
        assertEquals(3, theme.getDefaultKeyboardStyle());
        assertEquals(Color.rgb(0x22, 0x22, 0x22), theme.getDefaultKeyboardBackground());
        assertEquals(Color.WHITE, theme.getDefaultKeyboardTextColor());
        assertEquals(Color.WHITE, theme.getDefaultTextColor());
        assertEquals(13, theme.getDefaultTextSize());
        assertEquals(Color.YELLOW, theme.getDefaultTextColor(ColorType.CONTACT));
        assertEquals(Color.GREEN, theme.getDefaultTextColor(ColorType.APP));
        assertEquals(Color.RED, theme.getDefaultTextColor(ColorType.PIPE));
        assertEquals(Color.WHITE, theme.getDefaultTextColor(ColorType.NORMAL));
    }

    @Test
    public void codingWallpaperTypesPausesResumesAndReplays() {
        CodingView coding = (CodingView) screen.getChildAt(2);
        TextView text = (TextView) coding.getChildAt(0);
        // Colour and size set on the CodingView are expected on its first child, the TextView that
        // shows the code.
        coding.setTextColor(Color.GREEN);
        coding.setTextSize(13);
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        // setTextSize takes sp, but the TextView reports pixels, so 13 sp must come back as 13
        // times scaledDensity.
        assertEquals(13 * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);

        coding.start();
        idle(1);
        // After one second more than 5 characters are typed, and they must be the start of the
        // code text, whose opening is given here.
        assertTrue(text.length() > 5 && "structgroup_infoinit_groups".startsWith(text.getText().toString()));
        // stop pauses typing, so five more seconds add nothing.
        coding.stop();
        String paused = text.getText().toString();
        idle(5);
        assertEquals(paused, text.getText().toString());
        // start after stop continues from the paused text instead of clearing it.
        coding.start();
        idle(100);
        String typed = text.getText().toString();
        assertTrue(typed.startsWith(paused) && typed.length() > paused.length() + 1000);
        // Typing keeps scrolling so that the newest characters stay in view.
        assertTrue("keeps the typed end in view", coding.getScrollY() > 0);

        int longest = 0;
        // Idles a second at a time until the length drops below the last reading, which happens
        // when the run ends and typing restarts from empty. The 300 s cap bounds the wait.
        for (int s = 0; s < 300 && text.length() >= longest; s++) {
            longest = text.length();
            idle(1);
        }
        // After the restart, fewer than 40 characters are back, and they match the start of the
        // first run.
        assertTrue("replays from empty", text.length() < 40 && typed.startsWith(text.getText().toString()));
    }

    /**
     * Advances the main looper's clock by whole seconds and runs the tasks that fall due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
