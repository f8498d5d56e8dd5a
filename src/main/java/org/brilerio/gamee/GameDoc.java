package org.brilerio.gamee;

/** The user's data: the sound flags, the round's totals, the best score and the achievements. */
public class GameDoc
{
	public static boolean m_bSoundMute = false;
	public static boolean m_bEffectMute = false;
	public static int m_nTotalScore = 0;
	public static int m_nTotalCombo = 0;

	/** A round's total score of 100, 500, 2000, then a round's combos of 5, 15, 30. */
	public static final int[] ACHIVE_GOALS = { 100, 500, 2000, 5, 15, 30 };
	/**
	 * This split must match the order of ACHIVE_GOALS: scores first, combos after.
	 */
	public static final int SCORE_ACHIVE_COUNT = 3;
	public static boolean[] m_bAchived = new boolean[ACHIVE_GOALS.length];

	private static boolean m_bPlayerInitialized = false;

	public static void initialize()
	{
		// PlayerSprite.initialize runs once per process, however often this is called.
		if (!m_bPlayerInitialized)
		{
			PlayerSprite.initialize();
			m_bPlayerInitialized = true;
		}

		m_bSoundMute = GameSetting.getBooleanValue("SOUND_MUTE", false);
		m_bEffectMute = GameSetting.getBooleanValue("EFFECT_MUTE", false);
		SoundManager.sharedSoundManager().setMute(m_bSoundMute);
		SoundManager.sharedSoundManager().setEffectMute(m_bEffectMute);

		for (int i = 0; i < ACHIVE_GOALS.length; i++)
			m_bAchived[i] = GameSetting.getBooleanValue("ACHIVE_" + i, false);
	}

	public static void saveUserInfo()
	{
		GameSetting.putValue("SOUND_MUTE", m_bSoundMute);
		GameSetting.putValue("EFFECT_MUTE", m_bEffectMute);

		// The stored best only grows; a lower total leaves it.
		if (m_nTotalScore > GameSetting.getIntValue("TOTAL_SCORE", 0))
			GameSetting.putValue("TOTAL_SCORE", m_nTotalScore);

		for (int i = 0; i < ACHIVE_GOALS.length; i++)
		{
			// A goal counts at or above its value, so a total of exactly 100 unlocks it; a set
			// flag is never cleared here.
			if ((i < SCORE_ACHIVE_COUNT ? m_nTotalScore : m_nTotalCombo) >= ACHIVE_GOALS[i])
				m_bAchived[i] = true;
			GameSetting.putValue("ACHIVE_" + i, m_bAchived[i]);
		}
	}

	/** SoundManager stays usable, since onResume does not initialize again. */
	public static void uninitialize()
	{
		saveUserInfo();
	}
}
