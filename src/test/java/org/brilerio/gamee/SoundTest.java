/*
 * Checks the music and effect mute toggles from the menu and during a round, that muted effects
 * are not played, and that both mutes survive a restart through saved preferences.
 */
package org.brilerio.gamee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2d.menus.CCMenuItemToggle;
import org.junit.Test;

public class SoundTest extends GameTest
{
	@Test
	public void menuTogglesMuteAndOutliveRestart()
	{
		menu();
		assertTrue(SoundManager._sharedSoundManager.m_player.isPlaying());
		// Mutes the music; the click still plays because effects are still on.
		tap(67, 205);
		assertTrue(GameDoc.m_bSoundMute);
		assertFalse(SoundManager._sharedSoundManager.m_player.isPlaying());
		assertTrue(played(R.raw.buttonclick1));

		tap(106, 102);
		assertTrue(GameDoc.m_bEffectMute);
		// Clearing the record means the check below sees only new plays.
		shadowOf(SoundManager._sharedSoundManager.m_soundPool).clearPlayed();
		// Two taps put the music back into its muted state, and neither click plays a sound.
		tap(67, 205);
		tap(67, 205);
		assertFalse(played(R.raw.buttonclick1));

		restart();
		assertTrue(GameDoc.m_bSoundMute && GameDoc.m_bEffectMute);
		assertFalse(SoundManager._sharedSoundManager.m_player.isPlaying());
		// This child path reaches the music toggle, which is still in its second state after the
		// restart.
		CCMenuItemToggle btnSound = (CCMenuItemToggle) scene().getChildren().get(8).getChildren().get(2);
		assertEquals(1, btnSound.selectedIndex());
	}

	@Test
	public void roundTogglesMute()
	{
		round();
		tap(800, 580);
		assertTrue(GameDoc.m_bSoundMute);
		assertFalse(SoundManager._sharedSoundManager.m_player.isPlaying());
		tap(900, 580);
		assertTrue(GameDoc.m_bEffectMute);
		tap(480, 100);
		// With effects muted, a jump plays no sound.
		assertFalse(played(R.raw.jump3));
	}
}
