/*
 * Drives both halves of the plug-in in the order a game would: the battery, then the network, then
 * both stops, and finally the messages that the UnityPlayer stub logged.
 */
package com.dorvitra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import com.dorvitra.battery.BatteryInfo;
import com.dorvitra.network.NetworkInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;
import java.util.List;

// The example: it plays Unity's part under Robolectric, which plays Android and the device. It calls
// what a C# script calls through AndroidJavaClass and prints what reached Unity. It asserts nothing.
// Run it with: mvn -B -q test -Dtest=UnityExample
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
	@Test
	public void run()
	{
		// setup() takes the activity through create, start and resume, so it can register
		// receivers and hand out system services.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// BatteryInfo and NetworkInfo both read currentActivity, so it is set before any plug-in
		// call.
		UnityPlayer.currentActivity = activity;

		// The battery: its level now, then change notices.
		BatteryManager battery = (BatteryManager)activity.getSystemService(Context.BATTERY_SERVICE);
		// GetLevel reads this capacity property; the manufacturer is not set to Xiaomi here, so it
		// does not wait for a broadcast.
		shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 90);
		System.out.println("BatteryInfo.GetLevel() = " + BatteryInfo.GetLevel());
		// The names are set before Start, so the first notice goes to
		// NativeListener.OnBatteryChanged.
		BatteryInfo.SetListener("NativeListener");
		BatteryInfo.SetOnBatteryChanged("OnBatteryChanged");
		BatteryInfo.Start();
		// A level of 45 on a scale of 50 reaches Unity as 0.9. The broadcast waits on the main
		// Looper until the idle() below, so its message comes before the Wi-Fi one.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
			.putExtra(BatteryManager.EXTRA_LEVEL, 45)
			.putExtra(BatteryManager.EXTRA_SCALE, 50));

		// The network: the device moves to Wi-Fi, then reports a good LTE signal.
		NetworkInfo.Start();
		ConnectivityManager connectivity = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Detailed state, type Wi-Fi, subtype 0, available, state; NetworkInfo reads only the
		// type.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
			android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
			android.net.NetworkInfo.State.CONNECTED));
		activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		// Delivers this broadcast and the queued battery one on the main Looper.
		shadowOf(Looper.getMainLooper()).idle();

		TelephonyManager telephony = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		List<CellSignalStrength> cells = Collections.singletonList(
			CellSignalStrengthLteBuilder.newBuilder().setRsrp(-80).build());
		// Unlike NetworkInfoTest, nothing here waits for the strength receiver's thread to listen
		// before this report.
		shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(cells).build());

		BatteryInfo.Stop();
		NetworkInfo.Stop();

		// The stub logs each UnitySendMessage under this tag as Object.Method(json).
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			System.out.println("UnitySendMessage: " + item.msg);
	}
}
