/*
 * Reads and writes the user's flags and numbers in a private SharedPreferences file named
 * GameSetting, which is looked up from the app on every call.
 */
package org.brilerio.gamee;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's data, kept in the app's SharedPreferences. */
public class GameSetting
{
	private static SharedPreferences preferences()
	{
		return NaughtyBoy.app.getSharedPreferences("GameSetting", Context.MODE_PRIVATE);
	}

	public static boolean getBooleanValue(String key, boolean bDefault) { return preferences().getBoolean(key, bDefault); }

	public static int getIntValue(String key, int nDefault) { return preferences().getInt(key, nDefault); }

	/**
	 * apply() commits the change in the background, and later reads in this process already see
	 * the new value.
	 */
	public static void putValue(String key, boolean bValue) { preferences().edit().putBoolean(key, bValue).apply(); }

	public static void putValue(String key, int nValue) { preferences().edit().putInt(key, nValue).apply(); }
}
