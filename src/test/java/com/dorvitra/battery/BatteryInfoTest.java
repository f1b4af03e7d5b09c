/*
 * Checks BatteryInfo under Robolectric: GetLevel reading the capacity property, the Xiaomi path
 * that waits for a sticky battery broadcast and then unregisters, the time-out path, and change
 * notices reaching a Unity listener until Stop. Each test gets a fresh activity as
 * UnityPlayer.currentActivity and a cleared log, because BatteryInfo keeps its state in static
 * fields.
 */
package com.dorvitra.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest
{
	private Activity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		// The level is static: a level from an earlier test would end GetLevel's wait at once.
		BatteryInfo.OnBatteryChanged(-1, 1);
		// Drops earlier messages so that each test counts only its own.
		ShadowLog.clear();
	}

	private static Intent batteryChanged(int level, int scale)
	{
		return new Intent(Intent.ACTION_BATTERY_CHANGED)
			.putExtra(BatteryManager.EXTRA_LEVEL, level)
			.putExtra(BatteryManager.EXTRA_SCALE, scale);
	}

	private static List<ShadowLog.LogItem> unityMessages()
	{
		return ShadowLog.getLogsForTag("UnityPlayer");
	}

	@Test
	public void getLevelReadsCapacityFromBatteryManager()
	{
		BatteryManager manager = (BatteryManager)activity.getSystemService(Context.BATTERY_SERVICE);
		// With the default manufacturer, GetLevel returns this value directly and registers
		// nothing.
		shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 73);

		assertEquals(73, BatteryInfo.GetLevel());
	}

	@Test
	public void getLevelOnXiaomiWaitsForBroadcastAndStops()
	{
		// On Xiaomi, GetLevel registers a receiver and waits for a battery broadcast instead of
		// reading the capacity.
		ShadowBuild.setManufacturer("Xiaomi");
		// The broadcast is sticky, so the receiver gets it as it registers: 45 of 50 gives 90.
		activity.sendStickyBroadcast(batteryChanged(45, 50));

		assertEquals(90, BatteryInfo.GetLevel());
		// GetLevel must remove its receiver before returning.
		assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void getLevelGivesUpAfterTimeOut() throws Exception
	{
		ShadowBuild.setManufacturer("Xiaomi");
		// Robolectric's clock stands still: move it on from another thread while GetLevel waits.
		final AtomicBoolean done = new AtomicBoolean(false);
		// Each 5 ms of real time moves the shadow clock 100 ms, so the 1000 ms wait ends after
		// about ten steps.
		Thread clock = new Thread(() ->
		{
			while (!done.get())
			{
				ShadowSystemClock.advanceBy(Duration.ofMillis(100));
				try
				{
					Thread.sleep(5);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		clock.start();
		try
		{
			// No broadcast arrives, so the wait runs out. -100 matches setUp's level of -1 on a
			// scale of 1, scaled the way 45 of 50 gives 90.
			assertEquals(-100, BatteryInfo.GetLevel(1000L));
		}
		finally
		{
			// The clock thread is stopped and joined even when the assertion fails, so it cannot
			// keep advancing time during the next test.
			done.set(true);
			clock.join();
		}
		// The receiver is removed on the time-out path too.
		assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void batteryChangesReachListenerUntilStop() throws Exception
	{
		// Custom names show that both reach UnitySendMessage; the finally block restores the
		// static defaults that the other files expect.
		BatteryInfo.SetListener("Battery");
		BatteryInfo.SetOnBatteryChanged("Changed");
		try
		{
			BatteryInfo.Start();
			activity.sendBroadcast(batteryChanged(45, 50));
			// Delivers the queued broadcast to the receiver that Start registered.
			shadowOf(Looper.getMainLooper()).idle();

			assertEquals(1, unityMessages().size());
			String message = unityMessages().get(0).msg;
			assertTrue(message, message.startsWith("Battery.Changed("));
			String json = message.substring("Battery.Changed(".length(), message.length() - 1);
			// Here 45 of 50 reaches Unity as the fraction 0.9, not the percentage that GetLevel
			// returns.
			assertEquals(0.9, new JSONObject(json).getDouble("level"), 1e-6);

			BatteryInfo.Stop();
			// The receiver is gone after Stop, so the count stays at one.
			activity.sendBroadcast(batteryChanged(40, 50));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, unityMessages().size());
		}
		finally
		{
			// Stops again in case an assertion failed before the first Stop.
			BatteryInfo.Stop();
			BatteryInfo.SetListener("NativeListener");
			BatteryInfo.SetOnBatteryChanged("OnBatteryChanged");
		}
	}
}
