/*
 * Moves the player: while attached to a wheel it orbits the wheel's centre, turning with it. A
 * jump or cannon fire gives it a velocity, and from then on each step moves it and points it along
 * its motion, adding gravity only in the two fly states. Unless isEndDown is set, a moving player
 * is held inside a margin from the window edges, and the part of a move that crosses the margin is
 * handed to the parent PlayLayer through playerOutMove. m_ksState chooses the branch step takes
 * and what jump does. initialize must fill the shared animation before startAnimate runs.
 */
package org.brilerio.gamee;

import static org.cocos2d.types.CGPoint.ccp;
import static org.cocos2d.types.CGPoint.ccpAdd;
import static org.cocos2d.types.CGPoint.ccpMult;
import static org.project.Common.MathUtils.atan2;
import static org.project.Common.MathUtils.cos;
import static org.project.Common.MathUtils.sin;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.project.Common.Macros;

public class PlayerSprite extends CCSprite
{	
	// constants
	
	private static final float PI = 3.1415927f;
	
	public final int m_nRadius = 44;
	/**
	 * These are instance fields, so they are converted each time a sprite is built and need
	 * Macros.INIT_SIZE_SCALE to have run first.
	 */
	public final int VO = (int) Macros.LOGICAL_TO_REAL_X(440);
	public final int G = (int) Macros.LOGICAL_TO_REAL_Y(440);
	public final int OUT_DELTA = (int) Macros.LOGICAL_TO_REAL_X(80);
	
	// variables
	
	public float m_ftStayTimeCounter;
	public CGPoint m_ptVelocity;
	public CGPoint m_ptOrigin;

	public boolean isCollideBox;
	public boolean isRealFly;
	
	public boolean isEndDown;
	
	int m_nAniFrameNum = 0;
	
	public BOY_STATE m_ksState;
	public float m_wheelScaleK;
	public ActorSprite m_currentActor;
	private PlayLayer m_parent = null;
	
	private static CCAnimation m_anim = CCAnimation.animation("Player");
    
    public static void initialize()
    {
    	// Appends frames "boy (1).png" to "boy (6).png" to the single animation shared by all
    	// player sprites.
    	for(int i = 0; i < 6; i++)
    		m_anim.addFrame(String.format("boy (%d).png", i + 1));
    }
	
	public static PlayerSprite sprite(final PlayLayer parent) { return new PlayerSprite(parent); }
	
	public PlayerSprite(final PlayLayer parent)
	{
		super("boy (1).png");
		m_parent = parent;
		m_nAniFrameNum = 0;
	}
	
	public void startAnimate()
	{
		runAction(CCAnimate.action(0.5f, m_anim, false));
	} 
	
	public void attachWheel(final WheelSprite sprtWheel)
	{
		m_currentActor = sprtWheel;
		m_ksState = BOY_STATE.BS_Stay;

		m_ptOrigin = sprtWheel.getPosition();
		m_wheelScaleK = sprtWheel.m_ftScale;
		isEndDown = false;
		sprtWheel.isHomeWheel = true;
		
		// The player starts at angle 0, right of the wheel centre, at the wheel radius plus 44;
		// with m_ftScale 1.5 that is 114 + 44 = 158 units.
		setPosition(ccpAdd(sprtWheel.getPosition(), Macros.LOGICAL_TO_REAL(ccp(sprtWheel.getRadius() + m_nRadius, 0))));
	}
	
	public void step(final float ftInterval)
	{
		if(m_ksState == BOY_STATE.BS_Die)
			return;
		
		if(m_ksState == BOY_STATE.BS_Cannon)
		{
			setVisible(false);
			return;
		}
		else if(m_ksState == BOY_STATE.BS_Stay)
		{
			m_ftStayTimeCounter += ftInterval;
			if(m_ftStayTimeCounter > 4)
			{
				SoundManager.sharedSoundManager().playEffect(R.raw.voice_sodizzy);
				m_ftStayTimeCounter = 0;
			}
			
			final WheelSprite sprtWheel = (WheelSprite)m_currentActor;
			// m_ftRotateSpeed is applied as degrees per second, so at 80 the player takes 4.5
			// seconds to circle the wheel once.
			setRotation(getRotation() + sprtWheel.m_ftRotateSpeed * ftInterval);
			
			// Node rotation is clockwise in degrees, while cos and sin want counter-clockwise
			// radians, hence the negation. A rotation of 90 gives alpha -PI/2, which places the
			// boy straight below the centre.
			final float ftAlpha = -getRotation() / 180 * PI;
			final float rRadius = Macros.LOGICAL_TO_REAL_Y(sprtWheel.getRadius() + m_nRadius);
			setTexture(CCTextureCache.sharedTextureCache().addImage("boy (1).png"));
			setPosition(ccpAdd(m_ptOrigin, ccp(cos(ftAlpha) * rRadius, sin(ftAlpha) * rRadius)));
		}
		else if(!isCollideBox)
		{
			if(m_ksState == BOY_STATE.BS_Fly1 || m_ksState == BOY_STATE.BS_Fly2)
			{
				// Gravity acts only in the two fly states; BS_Fire keeps its launch velocity
				// unchanged.
				m_ptVelocity = ccp(m_ptVelocity.x, m_ptVelocity.y - G * ftInterval);
				m_nAniFrameNum++;
				// The frame advances every 10 steps and cycles through six images: a counter of 25
				// gives 25/10 % 6 + 1 = 3, so "boy (3).png".
				setTexture(CCTextureCache.sharedTextureCache().addImage(String.format("boy (%d).png", m_nAniFrameNum / 10 % 6 + 1)));
			}
			
			CGPoint ptOldPos = getPosition();
			CGPoint ptNewPos = ccpAdd(ptOldPos, ccpMult(m_ptVelocity, ftInterval));
			
			// atan2 gives the heading counter-clockwise from +x; negating it and subtracting 90
			// turns it into a node rotation. For example, moving straight up (atan2 = 90 degrees)
			// gives -180.
			setRotation(-atan2(m_ptVelocity.y, m_ptVelocity.x) * 180 / PI - 90);
			setPosition(ptNewPos);
			
			// Once isEndDown is set, the player may leave the screen freely.
			if(!isEndDown)
			{
				CGPoint ptDelta = CGPoint.zero();
				
				// Clamps the position to a band OUT_DELTA inside each window edge. With window
				// height H, a new y of H - OUT_DELTA + 15 becomes H - OUT_DELTA and ptDelta.y
				// becomes 15.
				if(ptNewPos.y > Macros.m_szWindow.height - OUT_DELTA)
				{
					ptDelta.y = ptNewPos.y - (Macros.m_szWindow.height - OUT_DELTA);
					ptNewPos.y = Macros.m_szWindow.height - OUT_DELTA;
				}
				else if(getPosition().y < OUT_DELTA)
				{
					ptDelta.y = ptNewPos.y - OUT_DELTA;
					ptNewPos.y = OUT_DELTA;
				}
				
				if(ptNewPos.x < OUT_DELTA)
				{
					ptDelta.x = ptNewPos.x - OUT_DELTA;
					ptNewPos.x = OUT_DELTA;
				}
				else if(ptNewPos.x > Macros.m_szWindow.width - OUT_DELTA)
				{
					ptDelta.x = ptNewPos.x - (Macros.m_szWindow.width - OUT_DELTA);
					ptNewPos.x = Macros.m_szWindow.width - OUT_DELTA;
				}
				
				setRotation(-atan2(m_ptVelocity.y, m_ptVelocity.x) * 180 / PI - 90);
				setPosition(ptNewPos);
				
				// The parent receives the cut-off overflow negated, (0, -15) in the example above;
				// nothing is sent when the player stayed inside the band.
				if(ptDelta.x != 0 || ptDelta.y != 0)
					m_parent.playerOutMove(ccpMult(ptDelta, -1.0f));
			}
		}
	}
	
	public void jump()
	{
		m_nAniFrameNum = 0;
		
		switch(m_ksState)
		{
		case BS_Stay:
			{
				m_ftStayTimeCounter = 0;
				if (!GameDoc.m_bEffectMute)
						SoundManager._sharedSoundManager.playEffect(R.raw.jump3);

				m_ksState = BOY_STATE.BS_Fly1;
				// The launch heading equals the player's angle on the wheel, so the boy leaves
				// radially outward at speed VO.
				final float alpha = -getRotation() / 180 * PI;
				m_ptVelocity = ccp(VO * cos(alpha), VO * sin(alpha));
				startAnimate();
			}
		break;
		
		case BS_Fly1:
			{
				if (!GameDoc.m_bEffectMute)
					SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
				
				m_ksState = BOY_STATE.BS_Fly2;
	
				// Java's % keeps the sign, so negative rotations give values in (-360, 0], and
				// positive ones reach the last branch.
				final int realAlpha = (int)getRotation() % 360;							
				// Between -135 and -45 the rotation is kept and the speed reset to VO along angle
				// -rotation. A rotation of -100 gives velocity at 100 degrees, about (-0.17 VO,
				// 0.98 VO).
				if((realAlpha > -135 && realAlpha < -45))
				{
					setRotation(getRotation());
					final float alpha = -getRotation() / 180 * PI;
					m_ptVelocity = ccp(VO * cos(alpha), VO * sin(alpha));
				}
				else if((realAlpha > -180 && realAlpha <= -135 ))
				{
					// Rotations of -135 or less, down to -180, are set to -135, which gives a
					// velocity at 135 degrees: up and to the left.
					setRotation(-135);
					final float alpha = -getRotation() / 180 * PI;
					m_ptVelocity = ccp(VO * cos(alpha), VO * sin(alpha));
				}
				else if((realAlpha >= -45 && realAlpha < 0 ))
				{
					// Rotations from -45 up to 0 are set to -45, which gives a velocity at 45
					// degrees: up and to the right.
					setRotation(-45);
					final float alpha = -getRotation() / 180 * PI;
					m_ptVelocity = ccp(VO * cos(alpha), VO * sin(alpha));
				}
				else
				{
					// Any other rotation keeps the horizontal speed and mirrors the vertical one.
					setRotation(getRotation());
					m_ptVelocity = ccp(m_ptVelocity.x, -m_ptVelocity.y);
				}
			}
		break;
		
		// A jump in any state not handled above changes nothing except the frame counter reset at
		// the top.
		case BS_Fly2: break;
		case BS_Fire: break;
		}
	}
	
	public void selFireBoy()
	{
		if (!GameDoc.m_bEffectMute)
		SoundManager._sharedSoundManager.playEffect(R.raw.cannon1);
		
		m_ksState = BOY_STATE.BS_Fire;
		final float alpha = -getRotation() / 180 * PI;
		// Launches at twice the jump speed along the facing angle; BS_Fire gets no gravity in
		// step, so the path is a straight line. setVisible then undoes the hiding done while in
		// BS_Cannon.
		m_ptVelocity = ccp(VO * 2 * cos(alpha), VO * 2 * sin(alpha));
		
		setVisible(true);
		
		m_currentActor.isActive = true;
	}
	
	public CGRect rect()
	{
		CGSize s = getContentSize();
		// Returns an axis-aligned box centred on the position and sized by the scaled content;
		// rotation is ignored. Content 60x80 at scale 1 and position (100, 200) gives origin (70,
		// 160) and size 60x80.
		return CGRect.make(-s.width * getScaleX()/2.0f + getPosition().x, -s.height * getScaleY()/2.0f + getPosition().y, s.width * getScaleX() , s.height * getScaleY());
	}
}
