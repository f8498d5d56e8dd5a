/*
 * Checks the activity lifecycle from outside: the splash fading into the menu on time, the user's
 * data saved on pause, the same scene kept across stop and start, and the banner's visibility.
 */
package org.brilerio.gamee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class NaughtyBoyTest extends GameTest
{
	@Test
	public void splashFadesIntoMenu()
	{
		start();
		assertTrue(scene() instanceof SplashLayer);
		// 1.5 seconds of looper time is enough for the splash to fade into the menu.
		idle(1500);
		assertTrue(scene() instanceof MenuLayer);
	}

	@Test
	public void lifecycleStopsDirectorAndStoresData()
	{
		start();
		GameDoc.m_bSoundMute = true;
		// Pausing writes out the mute flag that was just set.
		controller.pause();
		assertTrue(GameSetting.getBooleanValue("SOUND_MUTE", false));
		idle(2000);
		// While paused, the splash stays on screen even after two seconds.
		assertTrue(scene() instanceof SplashLayer);
		controller.resume();
		idle(1500);
		MenuLayer menu = (MenuLayer) scene();
		// A full stop and start keeps the same menu instance rather than building a new one.
		controller.pause().stop().start().resume();
		idle(1500);
		assertSame(menu, scene());
		controller.pause().stop().destroy();
	}

	@Test
	public void bannerHiddenOnSplashAndMenuShownInRound()
	{
		start();
		View adView = get(controller.get(), "adView");
		assertEquals(View.INVISIBLE, adView.getVisibility());
		idle(1500);
		assertEquals(View.INVISIBLE, adView.getVisibility());
		// The play button shows the banner.
		tap(835, 70);
		assertEquals(View.VISIBLE, adView.getVisibility());
	}
}
