/*
 * Forwards each ACTION_BATTERY_CHANGED broadcast's level and scale to
 * BatteryInfo.OnBatteryChanged, but only between Register and UnRegister.
 */
package com.dorvitra.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver
{
	/**
	 * Static, so every instance shares it: while any instance is registered, Register on another
	 * returns at once.
	 */
	private static boolean running = false;

	public void Register(Context context)
	{
		if (running) return;

		// running is set first: a sticky broadcast reaches onReceive inside registerReceiver.
		running = true;
		context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	public void UnRegister(Context context)
	{
		if (!running) return;

		context.unregisterReceiver(this);
		running = false;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Drops a broadcast delivered after UnRegister has cleared the flag.
		if (!running) return;

		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
		{
			// A missing level arrives as -1 and a missing scale as 1, and both are passed on
			// unchanged.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
			BatteryInfo.OnBatteryChanged(level, scale);
		}
	}
}
