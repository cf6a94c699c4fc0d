/*
 * Puts a BatteryMemoryWidgetLayout on screen as an ArisWidget and keeps its battery and clock
 * fields up to date. In onCreate it builds the layout, applies two fonts loaded from assets,
 * registers a broadcast receiver that rewrites the charging label and percentage, and schedules
 * updateDateTime at an interval of 10000. getView returns that one layout instance. onDestroy
 * unregisters the receiver, so it depends on onCreate having registered it first.
 */
package battery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;

import com.ss.aris.open.console.Console;
import com.ss.aris.open.widget.ArisWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BatteryWidget extends ArisWidget {
	
	private BatteryMemoryWidgetLayout layout;

	/**
	 * Only ACTION_BATTERY_CHANGED intents change anything; the other actions in the filter reach
	 * onReceive but fail the check and are ignored.
	 */
	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())){
				int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
				// A FULL status counts as charging as well, and a missing extra gives -1, which
				// leads to the IDLE branch.
				boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
				int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
				boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;

				if (isCharging){
					// USB power shows a yellow CONNECTED, any other plug shows a green CHARGING,
					// and no charging shows IDLE in the layout's default label colour.
					if (usbCharge){
						layout.getChargingtv().setTextColor(Color.YELLOW);
						layout.getChargingtv().setText("CONNECTED");

					}else {
						layout.getChargingtv().setTextColor(Color.GREEN);
						layout.getChargingtv().setText("CHARGING");
					}

				}else {
					layout.getChargingtv().setTextColor(Color.parseColor("#4487ba"));
					layout.getChargingtv().setText("IDLE");
				}


				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
				// The cast to float avoids integer division; level 45 and scale 50 give 0.9 * 100
				// = 90, shown as "90%".
				int percent = (int) ((level / (float) scale) * 100f);

				layout.getBatterytv().setText(percent + "%");

			}
		}
	};
	
	private void registerBatteryReceiver(){
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the current state can arrive straight
		// after registration; this is why layout must already exist when this runs.
		context.registerReceiver(batteryReceiver, intentFilter);
	}
	
	private void updateDateTime(){
		
		// "HH:mm" gives 24-hour time with two digits each, so 9:05 pm shows as "21:05".
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
		layout.getTimetv().setText(timeFormat.format(new Date()));
		
		SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
		layout.getWeekdaytv().setText(weekdayFormat.format(new Date()));
		
		// The date uses Locale.US so the month name is always English, while the weekday above
		// follows the device's default locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
		layout.getDatetv().setText(dateFormat.format(new Date()));
	}

	@Override
	public View getView(ViewGroup parent, String showReason) {
		return layout;
	}

	@Override
	public void onCreate(Context context, Console console) {
		super.onCreate(context, console);
		
		layout = new BatteryMemoryWidgetLayout(context, null);
		
		// Both fonts must exist in the assets folder; createFromAsset is called once per font here
		// and the results are shared by several text views.
		Typeface tfWORD = Typeface.createFromAsset(context.getAssets(), "word.ttf");
		Typeface tfDATE = Typeface.createFromAsset(context.getAssets(), "date.ttf");

		layout.getTimetv().setTypeface(tfDATE);
		layout.getBattery().setTypeface(tfWORD);
		layout.getBatterytv().setTypeface(tfWORD);
		layout.getChargingtv().setTypeface(tfWORD);
		layout.getDatetv().setTypeface(tfWORD);
		layout.getWeekdaytv().setTypeface(tfWORD);

		// This registration comes after the layout and typefaces are set because the receiver
		// writes into layout.
		registerBatteryReceiver();
		
		registerIntervalTask(new Runnable() {
			@Override
			public void run() {
				updateDateTime();
			}
		}, 10000);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// this relies on onCreate having run.
		context.unregisterReceiver(batteryReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
