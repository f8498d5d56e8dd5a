/*
 * Drives the achievements screen through real taps: it pages and closes the screen from the menu,
 * and checks that an unlock earned in a round is still there after a restart.
 */
package org.brilerio.gamee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCTextureCache;
import org.junit.Test;

public class AchiveTest extends GameTest
{
	private static boolean unlocked(AchiveLayer achive, int i)
	{
		// The texture cache hands back the same texture for the same file, so comparing identity
		// shows whether the icon is lit.
		return achive.m_sprtIcons[i].getTexture() == CCTextureCache.sharedTextureCache().addImage("achive_on.png");
	}

	@Test
	public void menuShowsPagesAndClosesToMenu()
	{
		menu();
		tap(48, 307);
		idle(20);
		AchiveLayer achive = (AchiveLayer) scene();
		assertEquals("Score 100", achive.m_lblNames[0].getString());
		assertFalse(unlocked(achive, 0) || unlocked(achive, 1) || unlocked(achive, 2));
		// Next is at (630, 150), where the constructor placed it, and goes to page 1.
		tap(630, 150);
		assertEquals("5 Combos", achive.m_lblNames[0].getString());
		// On the last page Next is disabled, so the page stays the same.
		tap(630, 150);
		assertEquals("5 Combos", achive.m_lblNames[0].getString());
		// Prev returns to page 0, whose third row is the 2000 score goal.
		tap(330, 150);
		assertEquals("Score 2000", achive.m_lblNames[2].getString());
		tap(770, 530);
		idle(20);
		assertTrue(scene() instanceof MenuLayer);
	}

	@Test
	public void roundUnlocksAchievementForGood()
	{
		GameLayer game = round();
		PlayLayer field = get(game, "m_playLayer");
		// Four new wheels score 10 + 20 + 30 + 40 = 100, which meets the 100 goal but not the 500
		// goal.
		for (int i = 0; i < 4; i++)
			landOnNext(field);
		fall(field);
		tap(550, 410);
		AchiveLayer achive = get(game, "m_AchiveLayer");
		assertTrue(achive.getVisible() && unlocked(achive, 0) && !unlocked(achive, 1));
		tap(770, 530);
		assertFalse(achive.getVisible());
		assertTrue(((GameLayer.GameOverLayer) get(game, "m_gameOverLayer")).getVisible());

		// The restart reads the unlocked flags back from preferences.
		restart();
		tap(48, 307);
		idle(20);
		assertTrue(unlocked((AchiveLayer) scene(), 0));
	}
}
