package org.brilerio.gamee;

import java.util.ArrayList;

import android.view.MotionEvent;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

/** The play field of a round: a chain of wheels and cannons, each within one jump of the last, and the boy. */
public class PlayLayer extends CCLayer
{
	/**
	 * Float pi, for turning atan2 radians into degrees.
	 */
	private static final float PI = 3.1415927f;
	/**
	 * Logical units, scaled by the Y scale where compared.
	 */
	private static final float CANNON_RADIUS = 60;

	public int m_nScore = 0;
	public int m_nCombo = 0;
	public PlayerSprite m_sprtBoy = null;
	public ArrayList<ActorSprite> m_arrActors = new ArrayList<ActorSprite>();

	private GameLayer m_parent = null;
	private boolean m_bStarted = false;
	// The actor he left takes him again only after he has once been out of its reach.
	private boolean m_bLeftActor = false;
	private int m_nActorCount = 0;

	public PlayLayer(GameLayer parent)
	{
		m_parent = parent;

		WheelSprite sprtHome = WheelSprite.sprite(MathUtils.random(3));
		// The home wheel is the first actor; fillActors grows the chain from it.
		addActor(sprtHome, Macros.LOGICAL_TO_REAL(CGPoint.ccp(200, 250)));
		fillActors();

		m_sprtBoy = PlayerSprite.sprite(this);
		Macros.CORRECT_SCALE(m_sprtBoy);
		m_sprtBoy.attachWheel(sprtHome);
		addChild(m_sprtBoy, 1);

		setIsTouchEnabled(true);
	}

	private void addActor(ActorSprite actor, CGPoint pt)
	{
		if (!m_arrActors.isEmpty())
		{
			// a cannon aims at the actor placed after it
			ActorSprite last = m_arrActors.get(m_arrActors.size() - 1);
			CGPoint ptAim = CGPoint.ccpSub(pt, last.getPosition());
			if (!(last instanceof WheelSprite))
				last.setRotation(-MathUtils.atan2(ptAim.y, ptAim.x) * 180 / PI);
		}
		Macros.POSITION_NODE(actor, pt);
		addChild(actor);
		m_arrActors.add(actor);
		// Counts every actor ever added, removed ones too, so the cannon pattern continues across
		// scrolling; below 3 the Java remainder is negative and never 4.
		m_nActorCount++;
	}

	/** The chain always reaches at least a window's width beyond the right edge. */
	private void fillActors()
	{
		CGPoint ptLast = m_arrActors.get(m_arrActors.size() - 1).getPosition();
		// Stops once the last actor stands at or beyond twice the window width.
		while (ptLast.x < Macros.m_szWindow.width * 2)
		{
			// Each actor is 300 to 450 logical units right of the last and up to 150 above or
			// below it.
			float x = ptLast.x + Macros.LOGICAL_TO_REAL_X(300 + MathUtils.random(150f));
			float y = ptLast.y + Macros.LOGICAL_TO_REAL_Y(MathUtils.random(300f) - 150);
			// Height is held between logical 100 and 540.
			y = Math.max(Macros.LOGICAL_TO_REAL_Y(100), Math.min(Macros.LOGICAL_TO_REAL_Y(540), y));
			// every fifth actor after the first three is a cannon
			addActor((m_nActorCount - 3) % 5 == 4 ? new ActorSprite("cannon.png") : WheelSprite.sprite(MathUtils.random(3)),
					CGPoint.ccp(x, y));
			ptLast = CGPoint.ccp(x, y);
		}
	}

	public void startPlay()
	{
		m_bStarted = true;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		// GameLayer turns its touch off while paused or over, so the field gets no input then.
		if (!m_bStarted || !m_parent.isTouchEnabled())
			return false;
		m_sprtBoy.jump();
		return true;
	}

	public void onStep(float ftInterval)
	{
		m_sprtBoy.step(ftInterval);
		// Wheels turn every frame, whatever the boy does; the speed is scaled by the frame time.
		for (ActorSprite actor : m_arrActors)
			if (actor instanceof WheelSprite)
				actor.setRotation(actor.getRotation() + ((WheelSprite) actor).m_ftRotateSpeed * ftInterval);

		final BOY_STATE state = m_sprtBoy.m_ksState;
		// Landings and cannons are checked only while he is in the air.
		if (state != BOY_STATE.BS_Fly1 && state != BOY_STATE.BS_Fly2 && state != BOY_STATE.BS_Fire)
			return;

		final CGPoint ptBoy = m_sprtBoy.getPosition();
		boolean bAllAbove = true;
		for (ActorSprite actor : m_arrActors)
		{
			final float ftDistance = CGPoint.ccpDistance(ptBoy, actor.getPosition());
			if (actor instanceof WheelSprite)
			{
				// Reach is the two radii added, scaled by the Y scale only.
				final boolean bInReach = ftDistance <= Macros.LOGICAL_TO_REAL_Y(((WheelSprite) actor).getRadius() + m_sprtBoy.m_nRadius);
				// While he is still within reach of the actor he left, it can't take him back; the
				// first frame out of reach sets m_bLeftActor.
				if (actor == m_sprtBoy.m_currentActor && !m_bLeftActor)
					m_bLeftActor = !bInReach;
				else if (bInReach)
				{
					landOn((WheelSprite) actor);
					// One landing per frame; the rest of the scan and the fall check are skipped.
					return;
				}
			}
			else if (!actor.isActive && ftDistance <= Macros.LOGICAL_TO_REAL_Y(CANNON_RADIUS + m_sprtBoy.m_nRadius))
			{
				enterCannon(actor);
				return;
			}
			bAllAbove &= actor.getPosition().y > Macros.m_szWindow.height;
		}

		// Once the whole field has scrolled above the window while he falls, he is no longer held
		// inside the margins; wholly below the window, the round is over.
		if (bAllAbove && m_sprtBoy.m_ptVelocity.y < 0)
			m_sprtBoy.isEndDown = true;
		final CGRect rect = m_sprtBoy.rect();
		// Setting BS_Die first makes the state check above return on later frames, so onGameOver
		// is called once.
		if (rect.origin.y + rect.size.height < 0)
		{
			m_sprtBoy.m_ksState = BOY_STATE.BS_Die;
			m_parent.onGameOver();
		}
	}

	private void landOn(WheelSprite sprtWheel)
	{
		final CGPoint ptTouch = CGPoint.ccpSub(m_sprtBoy.getPosition(), sprtWheel.getPosition());
		// Read before attachWheel, so it tells whether he had stood here before this landing.
		final boolean bNewWheel = !sprtWheel.isHomeWheel;
		m_sprtBoy.attachWheel(sprtWheel);
		// he stands where he touched: step() places him at the angle -rotation
		m_sprtBoy.setRotation(-MathUtils.atan2(ptTouch.y, ptTouch.x) * 180 / PI);
		m_bLeftActor = false;

		if (bNewWheel)
		{
			m_nCombo++;
			GameDoc.m_nTotalCombo++;
			// Each new wheel earns ten times the running combo: 10, then 20, so two landings make
			// 30.
			final int nAddScore = 10 * m_nCombo;
			m_nScore += nAddScore;
			m_parent.updateScore();
			m_parent.showEarnScore(nAddScore);
		}
		else
		{
			// A wheel stood on before earns nothing and resets the combo.
			m_nCombo = 0;
			m_parent.updateScore();
		}
	}

	/** He gets in, and a second later the cannon fires him along its aim. */
	private void enterCannon(ActorSprite sprtCannon)
	{
		m_sprtBoy.m_currentActor = sprtCannon;
		m_sprtBoy.m_ksState = BOY_STATE.BS_Cannon;
		// He sits at the cannon's centre, turned along its aim.
		m_sprtBoy.setPosition(sprtCannon.getPosition());
		m_sprtBoy.setRotation(sprtCannon.getRotation());
		// selFireBoy is called by name after one second; renaming that method breaks the firing.
		m_sprtBoy.runAction(CCSequence.actions(CCDelayTime.action(1), CCCallFunc.action(m_sprtBoy, "selFireBoy")));
	}

	/** Scrolls the field while the boy is held inside the margins. */
	public void playerOutMove(CGPoint ptDelta)
	{
		// Iterates a copy, so actors can be removed from the list inside the loop.
		for (ActorSprite actor : new ArrayList<ActorSprite>(m_arrActors))
		{
			actor.setPosition(CGPoint.ccpAdd(actor.getPosition(), ptDelta));
			// Dropped once more than a window's width off the left edge.
			if (actor.getPosition().x < -Macros.m_szWindow.width)
			{
				removeChild(actor, true);
				m_arrActors.remove(actor);
			}
		}
		// Refills after removal, so the chain again reaches twice the window width.
		fillActors();
	}
}
