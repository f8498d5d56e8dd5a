/*
 * Plays one looping music track through MediaPlayer and short effects through a SoundPool, and
 * keeps both mute flags. sharedSoundManager creates the single instance lazily. Code that reads
 * _sharedSoundManager directly depends on that instance already existing.
 */
package org.brilerio.gamee;

import java.util.HashMap;

import android.media.MediaPlayer;
import android.media.SoundPool;

/** Looping music through MediaPlayer, short effects through SoundPool; the mutes are kept here. */
public class SoundManager
{
	public static SoundManager _sharedSoundManager = null;

	MediaPlayer m_player = null;
	/**
	 * At most four effects sound at once.
	 */
	final SoundPool m_soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	/**
	 * Maps a raw resource id to its SoundPool id, so each effect is loaded only once.
	 */
	private final HashMap<Integer, Integer> m_mapSoundIds = new HashMap<>();
	private boolean m_bMute = false;
	private boolean m_bEffectMute = false;

	public static SoundManager sharedSoundManager()
	{
		if (_sharedSoundManager == null)
			_sharedSoundManager = new SoundManager();
		return _sharedSoundManager;
	}

	/** Replaces the music before; a track that no player can be made for is skipped. */
	public void playSound(int nResId)
	{
		if (m_player != null)
			m_player.release();
		m_player = MediaPlayer.create(NaughtyBoy.app, nResId);
		if (m_player == null)
			return;
		m_player.setLooping(true);
		// While music is muted, the track is prepared but not started, and setMute(false) starts
		// it later.
		if (!m_bMute)
			m_player.start();
	}

	public void playEffect(int nResId)
	{
		if (m_bEffectMute)
			return;
		Integer nSoundId = m_mapSoundIds.get(nResId);
		if (nSoundId == null)
		{
			nSoundId = m_soundPool.load(NaughtyBoy.app, nResId, 1);
			m_mapSoundIds.put(nResId, nSoundId);
		}
		m_soundPool.play(nSoundId, 1, 1, 1, 0, 1);
	}

	public void setMute(boolean bMute)
	{
		m_bMute = bMute;
		// The flag is stored even when there is no player, so the next playSound still respects
		// it.
		if (m_player == null)
			return;
		if (bMute)
			m_player.pause();
		else
			m_player.start();
	}

	public void setEffectMute(boolean bMute) { m_bEffectMute = bMute; }
}
