/*
 * Forwards connectivity-change broadcasts to NetworkInfo.ConnectedTypeChangedCallback. Register
 * and UnRegister check the static running flag, so repeated calls do nothing.
 */
package com.dorvitra.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class ConnectChangedReceiver extends BroadcastReceiver
{
	/**
	 * Because the flag is static, it is shared by all instances, and Register on a second instance
	 * is skipped while any instance is registered.
	 */
	private static boolean running = false;
	private static ConnectivityManager connectivityManager;

	public void Register(Context context)
	{
		if (running) return;

		connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(this, filter);
		running = true;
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
		// Broadcasts that arrive after UnRegister are ignored.
		if (!running) return;

		String action = intent.getAction();
		if (action.equals("android.net.conn.CONNECTIVITY_CHANGE"))
		{
			NetworkInfo.ConnectedTypeChangedCallback();
		}
	}
}
