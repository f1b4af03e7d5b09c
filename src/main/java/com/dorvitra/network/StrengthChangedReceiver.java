/*
 * Forwards signal-strength levels to NetworkInfo.StrengthChangedCallback from a dedicated thread
 * that runs its own Looper. Register starts the thread and yields until that thread publishes its
 * looper. UnRegister stops listening, quits the looper and clears the thread and looper so the
 * next Register builds new ones. A static running flag guards both calls.
 */
package com.dorvitra.network;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class StrengthChangedReceiver extends PhoneStateListener
{
	private static boolean running = false;
	private static volatile Looper receiverLooper;
	private static Thread receiverThread;
	private static TelephonyManager telephonyManager;

	public void Register(final Context context)
	{
		if (running) return;

		// A Thread cannot be started twice, so a new one is built whenever UnRegister has cleared
		// the previous one.
		if (null == receiverThread)
		{
			final PhoneStateListener receiver = this;

			// 在子线程中接收信号强度侦听
			receiverThread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					// prepare followed by loop keeps this thread alive, processing messages, until
					// UnRegister calls quit.
					Looper.prepare();
					if (null == telephonyManager)
						telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
					telephonyManager.listen(receiver, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
					// The looper is published only after listen, so Register's wait ends once
					// listening has begun.
					receiverLooper = Looper.myLooper();
					Looper.loop();
				}
			});
		}
		receiverThread.start();
		running = true;
		// Wait until the thread listens, so that UnRegister finds its manager and looper.
		while (null == receiverLooper && receiverThread.isAlive())
			Thread.yield();
	}

	public void UnRegister()
	{
		if (!running) return;

		telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
		// 结束子线程，下次注册时重建thread和looper
		if (null != receiverThread && receiverThread.isAlive())
			if (null != receiverLooper)
				receiverLooper.quit();
		receiverLooper = null;
		receiverThread = null;

		running = false;
	}


	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength)
	{
		super.onSignalStrengthsChanged(signalStrength);

		// Callbacks delivered after UnRegister are not forwarded.
		if (!running) return;

		NetworkInfo.StrengthChangedCallback(getLevel(signalStrength));
	}

	private int getLevel(SignalStrength signalStrength)
	{
		// SignalStrength.getLevel, which returns 0 to 4, exists only from API 23, so older
		// versions report -1.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
			return signalStrength.getLevel();
		else
			return -1;
	}
}
