// Stand-in for Unity's player class, which Unity brings when it loads the plug-in and no registry
// serves. It holds only the two members that the plug-in calls: the activity Unity runs in, and the
// message to a C# object, which here goes to android.util.Log so that a run shows what reached Unity.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
	}
}
