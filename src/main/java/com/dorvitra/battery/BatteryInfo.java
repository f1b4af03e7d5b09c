/*
 * Reports the battery charge to Unity. GetLevel reads the capacity percentage directly from
 * BatteryManager on API 21 and later, except for one manufacturer string. Otherwise it registers a
 * BatteryReceiver, waits until OnBatteryChanged has stored a non-negative _level or the timeout
 * passes, unregisters, and converts level and scale to a percentage. OnBatteryChanged also sends
 * the charge as a 0–1 fraction in JSON to the Unity object and method named by the two settable
 * static names.
 */
package com.dorvitra.battery;

import android.content.Context;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class BatteryInfo
{
	// 监听器对象名
	private static String _listenerName = "NativeListener";

	// 电池状态改变回调函数名
	private static String _onBatteryChanged = "OnBatteryChanged";


	public static void SetListener(String Listener)
	{
		_listenerName = Listener;
	}

	public static void SetOnBatteryChanged(String OnBatteryChanged)
	{
		_onBatteryChanged = OnBatteryChanged;
	}


	private static volatile int _level = -1;
	private static volatile int _scale = 1;

	public static int GetLevel()
	{
		// The default wait for a broadcast value is 1000 ms.
		return GetLevel(1000L);
	}

	public static int GetLevel(long TimeOut)
	{
		// 针对android 5.0及以上版本，直接获取电量
		if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) && !(android.os.Build.MANUFACTURER.equals("Xiaomi")))
		{
			BatteryManager manager = (BatteryManager)UnityPlayer.currentActivity.getSystemService(
				Context.BATTERY_SERVICE);
			return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
		}

		Start();

		// elapsedRealtime is monotonic, so wall-clock changes cannot stretch or cut the deadline.
		long MaxTime = TimeOut + SystemClock.elapsedRealtime();
		// On timeout with no value stored, _level is still -1, and with the default _scale of 1
		// the result is -100.
		while (_level < 0)
		{
			// 超时则结束等待
			if (SystemClock.elapsedRealtime() > MaxTime)
				break;
		}
		Stop();

		// 计算百分比
		return _level * 100 / _scale;
	}

	public static void OnBatteryChanged(int level, int scale)
	{
		// GetLevel's wait loop ends once _level is non-negative, so _scale is set first.
		_scale = scale;
		_level = level;

		// 触发C#回调
		JSONObject resultJson = new JSONObject();
		try
		{
			// Unlike GetLevel, this sends a fraction, e.g. level 45 and scale 50 give 0.9.
			resultJson.put("level", (float)_level / _scale);
			UnityPlayer.UnitySendMessage(_listenerName, _onBatteryChanged, resultJson.toString());
		}
		catch (JSONException e)
		{
			Log.e("toolbox battery", "JSONException:" + e.toString());
		}
	}

	private static BatteryReceiver receiver;

	/**
	 * A single receiver is created lazily and reused; Register runs on every Start.
	 */
	public static void Start()
	{
		if (null == receiver)
			receiver = new BatteryReceiver();

		// 注册广播
		receiver.Register(UnityPlayer.currentActivity);
	}

	public static void Stop()
	{
		if (null != receiver)
			receiver.UnRegister(UnityPlayer.currentActivity);
	}
}
