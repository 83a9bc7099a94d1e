// Stand-in for Unity's UnityPlayer: logs each message that the game's scripts would get.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		Log.d("Unity", "UnitySendMessage(" + object + ", " + method + ", " + message + ")");
	}
}
