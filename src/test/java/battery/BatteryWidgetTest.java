/*
 * Drives the theme's battery widget under Robolectric the way a launcher would, then reads the
 * text views of the layout it returns. Each test begins in create, which builds an activity,
 * creates the widget with an empty console, takes its view and resumes it. Broadcasts are then
 * sent on the activity, and the main looper is idled so that their delivery and the widget's
 * posted tasks run. The tests expect both battery updates and clock refreshes to stop once
 * onDestroy is called.
 */
package battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.ss.aris.b2ue.ArisB2ue;
import com.ss.aris.open.console.Console;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme's widget as the launcher runs it: battery broadcasts and the clock. */
@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {

    private Activity activity;
    private BatteryWidget widget;
    private BatteryMemoryWidgetLayout layout;

    @Before
    public void create() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        widget = new ArisB2ue().getWidget();
        widget.onCreate(activity, new Console() {});
        // getView gets no parent here, and the cast fixes the layout class the widget must return.
        layout = (BatteryMemoryWidgetLayout) widget.getView(null, "test");
        // The calls follow the launcher's order: onCreate, then getView, then onResume.
        widget.onResume();
    }

    private void battery(int level, int scale, int status, int plugged) {
        // The broadcast is sticky, like the system's own battery broadcast. Robolectric delivers
        // it through the main looper, so idle(0) runs the delivery before the caller asserts.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle(0);
    }

    private void assertCharging(String text, int color) {
        assertEquals(text, layout.getChargingtv().getText().toString());
        assertEquals(color, layout.getChargingtv().getCurrentTextColor());
    }

    @Test
    public void batteryBroadcastsShowPercentAndChargingState() {
        battery(57, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals("57%", layout.getBatterytv().getText().toString());
        assertCharging("CONNECTED", Color.YELLOW);

        // A level of 199 on a scale of 255 gives 199 * 100 / 255 = 78.04, shown as 78%. Charging
        // on AC reads CHARGING in green, unlike the USB case above.
        battery(199, 255, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("78%", layout.getBatterytv().getText().toString());
        assertCharging("CHARGING", Color.GREEN);

        // A full battery still on power is also expected to read CHARGING.
        battery(100, 100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_WIRELESS);
        assertCharging("CHARGING", Color.GREEN);

        // Discharging reads IDLE in #4487ba although the plug extra still says USB, so the status,
        // not the plug, picks the label.
        battery(20, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals("20%", layout.getBatterytv().getText().toString());
        assertCharging("IDLE", Color.parseColor("#4487ba"));
    }

    @Test
    public void otherActionsAndBroadcastsAfterDestroyChangeNothing() {
        battery(20, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // This broadcast carries battery extras under another action. The 20% must stay, so the
        // extras are ignored for any action but a battery change.
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle(0);
        assertEquals("20%", layout.getBatterytv().getText().toString());

        // After onDestroy, a charging broadcast at 90% must leave both views as they were.
        widget.onDestroy();
        battery(90, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals("20%", layout.getBatterytv().getText().toString());
        assertCharging("IDLE", Color.parseColor("#4487ba"));
    }

    @Test
    public void clockIsRefreshedEveryTenSecondsUntilDestroy() {
        // Runs what is already due, so the first clock update has been made.
        idle(0);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("EEEE").format(now), layout.getWeekdaytv().getText().toString());
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(now), layout.getDatetv().getText().toString());
        TextView time = layout.getTimetv();
        // The time is expected in 24-hour HH:mm.
        assertTrue(time.getText().toString().matches("([01][0-9]|2[0-3]):[0-5][0-9]"));

        // Overwriting the time makes the next refresh visible: after 9 s it is still untouched,
        // and the tenth second brings a fresh value.
        time.setText("--");
        idle(9);
        assertEquals("--", time.getText().toString());
        idle(1);
        assertTrue(time.getText().toString().matches("[0-9]{2}:[0-9]{2}"));

        // After onDestroy, 30 s, or three refresh intervals, pass with no update.
        widget.onDestroy();
        time.setText("--");
        idle(30);
        assertEquals("--", time.getText().toString());
    }

    /**
     * Advances Robolectric's main-looper clock by whole seconds and runs each task that falls due,
     * including tasks posted while idling.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
