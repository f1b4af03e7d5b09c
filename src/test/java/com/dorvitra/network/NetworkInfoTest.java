/*
 * Checks NetworkInfo end to end under Robolectric. Connectivity broadcasts must become
 * OnConnectedTypeChanged messages with the active type, and signal reports become
 * OnStrengthChanged levels. Stop must silence both until the next Start. The strength receiver
 * listens from a thread of its own, so the tests read its private static fields by reflection and
 * report a signal only after that thread's Looper runs. tearDown calls Stop so that a failed test
 * leaves nothing registered.
 */
package com.dorvitra.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest
{
	private Activity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		ShadowLog.clear();
	}

	@After
	public void tearDown()
	{
		NetworkInfo.Stop();
	}

	private static List<String> unityMessages()
	{
		// Keeps only the message text, so whole lists compare in order with assertEquals.
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			messages.add(item.msg);
		return messages;
	}

	private static Object strengthReceiverField(String name) throws Exception
	{
		// The fields are read with a null target, so they must stay static on
		// StrengthChangedReceiver; renaming one fails here with NoSuchFieldException.
		Field field = StrengthChangedReceiver.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	// Start returns once the receiver's own thread listens: check that the thread's Looper runs, then
	// return the TelephonyManager that it listens on.
	private static TelephonyManager awaitStrengthListener() throws Exception
	{
		Looper looper;
		// The field stays null until the receiver's thread has made its Looper, so this polls
		// every 5 ms.
		while (null == (looper = (Looper)strengthReceiverField("receiverLooper")))
			Thread.sleep(5);
		CountDownLatch ran = new CountDownLatch(1);
		// A posted task runs only once the Looper loops, so the countdown proves the thread is
		// serving messages; the wait is capped at 5 seconds.
		new Handler(looper).post(ran::countDown);
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		return (TelephonyManager)strengthReceiverField("telephonyManager");
	}

	private static void reportStrength(TelephonyManager manager, int rsrp)
	{
		// One LTE cell whose RSRP decides the level: -110 gives 1 and -80 gives 4 in the tests
		// below.
		List<CellSignalStrength> cells = Arrays.asList(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build());
		// The shadow passes the new strength to the listeners registered on this manager.
		shadowOf(manager).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(cells).build());
	}

	private void changeConnectivity(android.net.NetworkInfo active)
	{
		ConnectivityManager manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The receiver reads the active network from ConnectivityManager, not from the intent, so
		// it is set before the broadcast.
		shadowOf(manager).setActiveNetworkInfo(active);
		activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		// Delivers the queued broadcast on the main Looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static android.net.NetworkInfo wifi()
	{
		return ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
			ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
	}

	@Test
	public void connectivityChangeSendsActiveType() throws Exception
	{
		NetworkInfo.Start();
		awaitStrengthListener();

		changeConnectivity(wifi());
		// A null active network reaches Unity as type -1.
		changeConnectivity(null);

		assertEquals(Arrays.asList("NativeListener.OnConnectedTypeChanged({\"type\":1})",
			"NativeListener.OnConnectedTypeChanged({\"type\":-1})"), unityMessages());
	}

	@Test
	public void strengthChangeSendsLevel() throws Exception
	{
		NetworkInfo.Start();
		// An RSRP of -110 maps to level 1.
		reportStrength(awaitStrengthListener(), -110);

		assertEquals(Arrays.asList("NativeListener.OnStrengthChanged({\"level\":1})"), unityMessages());
	}

	@Test
	public void noticesStopAtStopAndResumeAtStart() throws Exception
	{
		NetworkInfo.Start();
		TelephonyManager manager = awaitStrengthListener();
		// The old manager is kept to show that, after Stop, a report on it no longer reaches
		// Unity.
		NetworkInfo.Stop();

		changeConnectivity(wifi());
		reportStrength(manager, -80);
		// Neither the broadcast nor the signal report reached Unity after Stop.
		assertTrue(unityMessages().isEmpty());

		// The second Start must register both receivers again; the manager is read anew from the
		// receiver's field.
		NetworkInfo.Start();
		manager = awaitStrengthListener();
		changeConnectivity(wifi());
		reportStrength(manager, -80);

		// Wi-Fi is type 1, and an RSRP of -80 maps to level 4.
		assertEquals(Arrays.asList("NativeListener.OnConnectedTypeChanged({\"type\":1})",
			"NativeListener.OnStrengthChanged({\"level\":4})"), unityMessages());
	}
}
