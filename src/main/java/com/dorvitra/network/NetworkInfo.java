/*
 * Relays network changes to a Unity object. Start creates the connectivity and signal-strength
 * receivers once and registers them on UnityPlayer.currentActivity, so that must be set first.
 * Those receivers call ConnectedTypeChangedCallback and StrengthChangedCallback, which wrap one
 * int in JSON and send it to NativeListener through UnitySendMessage. Stop unregisters both but
 * keeps the instances, so a later Start registers the same objects again.
 */
package com.dorvitra.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkInfo
{
	// 监听器对象名
	private static String _listenerName = "NativeListener";

	// 网络类型改变回调函数名
	private static String _onConnectedTypeChanged = "OnConnectedTypeChanged";

	// 信号强度改变回调函数名
	private static String _onStrengthChanged = "OnStrengthChanged";


	private static ConnectChangedReceiver connectReceiver;
	private static StrengthChangedReceiver strengthReceiver;

	public static void Start()
	{
		if (null == connectReceiver)
			connectReceiver = new ConnectChangedReceiver();
		if (null == strengthReceiver)
			strengthReceiver = new StrengthChangedReceiver();

		// 注册广播和信号强度侦听
		connectReceiver.Register(UnityPlayer.currentActivity);
		strengthReceiver.Register(UnityPlayer.currentActivity);
	}

	public static void Stop()
	{
		if (null != connectReceiver)
			connectReceiver.UnRegister(UnityPlayer.currentActivity);
		if (null != strengthReceiver)
			strengthReceiver.UnRegister();
	}

	public static void ConnectedTypeChangedCallback()
	{
		ConnectivityManager manager = (ConnectivityManager)UnityPlayer.currentActivity.getSystemService(
			Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo active = manager.getActiveNetworkInfo();
		// Sends ConnectivityManager's type constant, 1 for Wi-Fi, or -1 when no network is active,
		// as NetworkInfoTest expects.
		SendMessage(_onConnectedTypeChanged, "type", null == active ? -1 : active.getType());
	}

	public static void StrengthChangedCallback(int level)
	{
		SendMessage(_onStrengthChanged, "level", level);
	}

	private static void SendMessage(String method, String key, int value)
	{
		// 触发C#回调
		JSONObject resultJson = new JSONObject();
		try
		{
			// Builds one-key JSON such as {"level":4}; if put throws, only the log line below
			// results and nothing reaches Unity.
			resultJson.put(key, value);
			UnityPlayer.UnitySendMessage(_listenerName, method, resultJson.toString());
		}
		catch (JSONException e)
		{
			Log.e("toolbox network", "JSONException:" + e.toString());
		}
	}
}
