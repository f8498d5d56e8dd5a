package org.brilerio.gamee;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app as its host does: started by Robolectric, time on the main Looper, taps on the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected ActivityController<NaughtyBoy> controller;

	@Before
	public void registerMusic()
	{
		// Dropped so each test builds its own manager around a fresh SoundPool.
		SoundManager._sharedSoundManager = null;
		for (int nRes : new int[] { R.raw.a_titleloop, R.raw.a_theme_loop })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://org.brilerio.gamee/" + nRes),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	protected void start() { controller = Robolectric.buildActivity(NaughtyBoy.class).setup(); }

	protected void restart()
	{
		controller.pause().stop().destroy();
		start();
		// Waits out the splash, which turns into the menu within 1.5 s.
		idle(1500);
	}

	/**
	 * Frames, delays and sequences all advance only as the main Looper runs.
	 */
	protected static void idle(long nMillis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(nMillis)); }

	/** A tap at a logical point, which on the 960 x 640 test screen is the view point (x, 640 - y). */
	protected void tap(float x, float y)
	{
		for (int nAction : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			controller.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, nAction, x, 640 - y, 0));
	}

	protected static CCNode scene() { return CCDirector.sharedDirector().getRunningScene().getChildren().get(0); }

	protected static <T> T get(Object object, String field) { return ReflectionHelpers.getField(object, field); }

	protected static boolean played(int nRes) { return shadowOf(SoundManager._sharedSoundManager.m_soundPool).wasResourcePlayed(nRes); }

	protected MenuLayer menu()
	{
		start();
		idle(1500);
		return (MenuLayer) scene();
	}

	/** Play from the menu, and the intro up to play. */
	protected GameLayer round()
	{
		menu();
		tap(835, 70);
		idle(2000);
		return (GameLayer) scene();
	}

	/** A tap throws the boy off, he is placed on the actor and lands there in the next frame. */
	protected void landOn(PlayLayer field, ActorSprite actor)
	{
		tap(480, 100);
		field.m_sprtBoy.setPosition(actor.getPosition());
		idle(20);
	}

	protected void landOnNext(PlayLayer field)
	{
		// The actor after the one he stands on, so he must not be on the last.
		landOn(field, field.m_arrActors.get(field.m_arrActors.indexOf(field.m_sprtBoy.m_currentActor) + 1));
	}

	/** A tap throws the boy off straight down, with the whole field scrolled above the window. */
	protected void fall(PlayLayer field)
	{
		tap(480, 100);
		field.m_sprtBoy.m_ptVelocity = CGPoint.zero();
		// The shift puts every actor above the window; the idle lets him drop out below it.
		field.playerOutMove(CGPoint.ccp(0, 2000));
		idle(3000);
	}
}
