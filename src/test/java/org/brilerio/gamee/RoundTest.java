/*
 * Plays rounds through taps and direct moves of the boy. It covers the intro before play is
 * allowed, scoring and combos on landings, cannons, falling to game over and the panel's buttons,
 * scrolling, pause with its help and menu, and the tutorial that appears only once. The GameTest
 * helpers place the boy on an actor just after a jump, so the landing check in the next frame
 * takes him.
 */
package org.brilerio.gamee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class RoundTest extends GameTest
{
	@Test
	public void introStartsPlayAndTapsThrowTheBoy()
	{
		menu();
		tap(835, 70);
		idle(20);
		GameLayer game = (GameLayer) scene();
		PlayLayer field = get(game, "m_playLayer");
		// The field ignores taps during the intro, so he stays where he is.
		tap(480, 100);
		assertEquals(BOY_STATE.BS_Stay, field.m_sprtBoy.m_ksState);
		idle(2000);
		assertTrue(game.m_btnPause.isEnabled());
		assertTrue(played(R.raw.voice_start1) || played(R.raw.voice_start2) || played(R.raw.voice_start3) || played(R.raw.voice_start4));
		idle(2500);
		assertTrue(played(R.raw.voice_sodizzy));

		// The first tap throws him into Fly1, and a second tap in the air gives Fly2.
		tap(480, 100);
		assertEquals(BOY_STATE.BS_Fly1, field.m_sprtBoy.m_ksState);
		tap(480, 100);
		assertEquals(BOY_STATE.BS_Fly2, field.m_sprtBoy.m_ksState);
	}

	@Test
	public void landingOnNewWheelScoresAndOldOneResetsCombo()
	{
		GameLayer game = round();
		PlayLayer field = get(game, "m_playLayer");
		ActorSprite home = field.m_arrActors.get(0);
		landOnNext(field);
		landOnNext(field);
		// Two new wheels score 10 and then 20, a total of 30 with a combo of 2.
		assertEquals(30, field.m_nScore);
		assertEquals(2, field.m_nCombo);
		assertEquals("30", game.m_lblScore1.getString());
		assertEquals("2 COMBO", game.m_lblTipCombo.getString());
		assertEquals("+20", game.m_lblTipAddScore.getString());

		// He has already stood on the home wheel, so the score stays the same and the combo resets
		// to 0.
		landOn(field, home);
		assertSame(home, field.m_sprtBoy.m_currentActor);
		assertEquals(30, field.m_nScore);
		assertEquals("0", game.m_lblCombos1.getString());
	}

	@Test
	public void cannonTakesAndFiresTheBoyAtTheNextActor()
	{
		PlayLayer field = get(round(), "m_playLayer");
		ActorSprite cannon = null;
		// Scrolls left 300 at a time, which also extends the chain, until a cannon exists with an
		// actor after it to aim at.
		while (cannon == null || cannon == field.m_arrActors.get(field.m_arrActors.size() - 1))
		{
			field.playerOutMove(CGPoint.ccp(-300, 0));
			for (ActorSprite actor : field.m_arrActors)
				if (!(actor instanceof WheelSprite)) cannon = actor;
		}
		ActorSprite next = field.m_arrActors.get(field.m_arrActors.indexOf(cannon) + 1);
		// Placed inside the cannon's reach, he is caught by it.
		landOn(field, cannon);
		assertEquals(BOY_STATE.BS_Cannon, field.m_sprtBoy.m_ksState);
		idle(20);
		assertFalse(field.m_sprtBoy.getVisible());
		// After the one-second delay, the cannon fires.
		idle(1100);
		assertTrue(cannon.isActive && field.m_sprtBoy.getVisible());
		idle(1500);
		assertSame(next, field.m_sprtBoy.m_currentActor);
	}

	@Test
	public void fallEndsRoundWithPanelAndItsButtons()
	{
		GameLayer game = round();
		PlayLayer field = get(game, "m_playLayer");
		landOnNext(field);
		fall(field);
		assertEquals(BOY_STATE.BS_Die, field.m_sprtBoy.m_ksState);
		GameLayer.GameOverLayer panel = get(game, "m_gameOverLayer");
		assertTrue(panel.getVisible());
		List<String> numbers = new ArrayList<String>();
		for (CCNode node : panel.getChildren())
			if (node instanceof CCLabel) numbers.add(((CCLabel) node).getString());
		assertEquals(List.of("10", "10", "1", "20"), numbers);
		assertEquals(20, GameSetting.getIntValue("TOTAL_SCORE", 0));
		assertEquals(1, ((InterstitialAd) get(controller.get(), "interstitialAd")).shownCount);

		// Retry builds a new play field and resets the score label.
		tap(600, 170);
		idle(2000);
		assertNotSame(field, get(game, "m_playLayer"));
		assertEquals("0", game.m_lblScore1.getString());
		fall(get(game, "m_playLayer"));
		tap(690, 520);
		idle(20);
		assertTrue(scene() instanceof MenuLayer);
		restart();
		assertEquals("20", ((MenuLayer) scene()).m_lblScore1.getString());
	}

	@Test
	public void boyPastTheMarginScrollsTheFieldAndRenewsTheChain()
	{
		PlayLayer field = get(round(), "m_playLayer");
		ActorSprite home = field.m_arrActors.get(0);
		tap(480, 100);
		// Beyond the right margin the field scrolls back, and any actor more than a window's width
		// past the left edge is dropped.
		field.m_sprtBoy.setPosition(CGPoint.ccp(2200, 320));
		idle(20);
		assertFalse(field.m_arrActors.contains(home) || field.getChildren().contains(home));
		// fillActors extends the chain to at least twice the window width, which is 1920 on the
		// test screen.
		assertTrue(field.m_arrActors.get(field.m_arrActors.size() - 1).getPosition().x >= 1920);
	}

	@Test
	public void pauseStopsTheRoundUnderItsMenu()
	{
		GameLayer game = round();
		PlayLayer field = get(game, "m_playLayer");
		tap(480, 100);
		tap(700, 580);
		CGPoint ptBoy = field.m_sprtBoy.getPosition();
		idle(500);
		tap(480, 100);
		// Taps while paused neither move him nor change his state.
		assertEquals(ptBoy.y, field.m_sprtBoy.getPosition().y, 0);
		assertEquals(BOY_STATE.BS_Fly1, field.m_sprtBoy.m_ksState);
		assertTrue(((CCSprite) get(game, "m_sprtGrayScreen")).getVisible() && game.m_menuPause.getVisible());

		tap(480, 192);
		CCNode help = get(game, "m_HelpLayer");
		assertTrue(help.getVisible());
		tap(480, 447);
		assertTrue(game.m_menuPause.getVisible());
		tap(800, 520);
		assertFalse(help.getVisible());
		// Resuming lets him fall again.
		tap(480, 447);
		idle(100);
		assertNotEquals(ptBoy.y, field.m_sprtBoy.getPosition().y, 0);

		tap(700, 580);
		// Restarting from the pause menu builds a new field.
		tap(480, 277);
		assertNotSame(field, get(game, "m_playLayer"));
		idle(2000);
		tap(700, 580);
		tap(480, 362);
		idle(20);
		assertTrue(scene() instanceof MenuLayer);
	}

	@Test
	public void tutorialShowsOnFirstRoundOnly()
	{
		GameLayer game = round();
		assertTrue(((CCSprite) get(game, "m_sprtTutorial")).getVisible());
		tap(700, 580);
		tap(480, 362);
		idle(20);
		tap(835, 70);
		idle(20);
		// A second round started from the menu does not create the tutorial sprite.
		assertNull(get(scene(), "m_sprtTutorial"));
	}
}
