/*
 * Plays the launcher's part once under Robolectric and prints what the theme shows instead of
 * asserting it. It attaches the theme to an activity, loads the default wallpaper into the
 * wallpaper view, applies the theme's text defaults to the screen's text views and starts its live
 * wallpapers. It then creates, shows and resumes the battery widget. After one battery broadcast
 * and five seconds of main-looper time, it prints the widget's texts, the wallpaper resource, the
 * typeface, the typed length and the keyboard and text defaults, and finally destroys the widget.
 */
package com.ss.aris.b2ue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.aris.open.console.Console;
import com.ss.aris.open.console.functionality.ITextureAris;
import com.ss.aris.open.wallpaper.ILiveWallpaper;

import battery.BatteryMemoryWidgetLayout;
import battery.BatteryWidget;
import coding.CodingView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the launcher's part under Robolectric and prints what the theme shows. Run it
 * with {@code mvn -q test -Dtest=LauncherExample}; -Dbattery.level, .scale, .status and .plugged
 * set the one battery broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void showTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArisB2ue theme = new ArisB2ue();
        theme.attach(activity);

        String wallpaper = theme.getDefaultWallpaper();
        theme.getWallpaperView().setImageResource(Integer.parseInt(wallpaper.substring("drawable://".length())));

        // The screen is taken to be the wallpaper view's parent, the group that holds the theme's
        // views.
        ViewGroup screen = (ViewGroup) theme.getWallpaperView().getParent();
        CodingView coding = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            // The three checks are separate ifs, so one child that is both text and live wallpaper
            // gets both treatments.
            if (child instanceof ILiveWallpaper.IText) {
                ((ILiveWallpaper.IText) child).setTextColor(theme.getDefaultTextColor());
                ((ILiveWallpaper.IText) child).setTextSize(theme.getDefaultTextSize());
            }
            if (child instanceof ILiveWallpaper) {
                ((ILiveWallpaper) child).start();
            }
            if (child instanceof CodingView) {
                coding = (CodingView) child;
            }
        }

        BatteryWidget widget = theme.getWidget();
        widget.onCreate(activity, new Console() {});
        // Unlike BatteryWidgetTest, the view is made for the screen and added to it, as a launcher
        // showing the widget would do.
        BatteryMemoryWidgetLayout layout = (BatteryMemoryWidgetLayout) widget.getView(screen, "launcher");
        screen.addView(layout);
        widget.onResume();

        // Integer.getInteger reads a system property and falls back to the given default when the
        // property is unset or not a number. The defaults give 57 of 100, discharging and not
        // plugged.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("battery.level", 57))
                .putExtra(BatteryManager.EXTRA_SCALE, Integer.getInteger("battery.scale", 100))
                .putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("battery.status", BatteryManager.BATTERY_STATUS_DISCHARGING))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("battery.plugged", 0)));
        // Five seconds deliver the broadcast, let the widget's clock update run and give any
        // started live wallpaper time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Drawable shown = theme.getWallpaperView().getDrawable();
        System.out.println("time:      " + layout.getTimetv().getText());
        System.out.println("weekday:   " + layout.getWeekdaytv().getText());
        System.out.println("date:      " + layout.getDatetv().getText());
        System.out.println("battery:   " + layout.getBatterytv().getText() + " " + layout.getChargingtv().getText());
        // getCreatedFromResId recovers which resource the shown drawable came from, so the printed
        // entry name confirms that the parsed id was applied.
        System.out.println("wallpaper: " + wallpaper + " = drawable/"
                + activity.getResources().getResourceEntryName(shadowOf(shown).getCreatedFromResId()));
        System.out.println("typeface:  " + (theme.getTypeface() != null ? "Consolas.ttf loaded" : "none"));
        System.out.println("typed:     " + ((TextView) coding.getChildAt(0)).getText().length() + " characters of code");
        // Masking with 0xFFFFFF drops alpha, so %06X prints exactly the six hex digits of RGB.
        System.out.printf("keyboard:  style %d, background #%06X, key text #%06X%n", theme.getDefaultKeyboardStyle(),
                theme.getDefaultKeyboardBackground() & 0xFFFFFF, theme.getDefaultKeyboardTextColor() & 0xFFFFFF);
        StringBuilder colors = new StringBuilder();
        // One entry per ColorType, each prefixed with a comma so that it follows the default
        // colour on the same line.
        for (ITextureAris.ColorType type : ITextureAris.ColorType.values()) {
            colors.append(String.format(", %s #%06X", type, theme.getDefaultTextColor(type) & 0xFFFFFF));
        }
        System.out.printf("text:      size %d, #%06X%s%n", theme.getDefaultTextSize(),
                theme.getDefaultTextColor() & 0xFFFFFF, colors);

        // Ends the widget's interval tasks so that nothing stays posted on the looper.
        widget.onDestroy();
    }
}
