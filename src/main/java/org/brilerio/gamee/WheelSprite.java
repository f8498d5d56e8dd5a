/*
 * A wheel the player can stand on, built from one of three images and enlarged by a random factor
 * m_ftScale. getRadius scales the base radius of 76 by that same factor, so a factor of 1.5 gives
 * 114.
 */
package org.brilerio.gamee;

import org.project.Common.MathUtils;

public class WheelSprite extends ActorSprite
{
	public float m_ftRotateSpeed = 80;
	public int m_nRadius = 76;
	public float m_ftScale = 0;

	public enum Type
	{	Type_1,	Type_2, Type_3 	}
	
	public static WheelSprite sprite(int nType)
	{
		// Index 0 picks Type_1; an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		final Type[] types = Type.values();		
		return sprite(types[nType]);
	}

	public static WheelSprite sprite(final Type type)
	{
		WheelSprite sprtWheel = null;

		switch (type)
		{
		case Type_1:
			sprtWheel = new WheelSprite("wheel1.png");
			break;
		case Type_2:
			sprtWheel = new WheelSprite("wheel2.png");
			break;
		case Type_3:
			sprtWheel = new WheelSprite("wheel3.png");
			break;
		}

		return sprtWheel;
	}
	
	public WheelSprite(String filePath)
	{
		super(filePath);
		
	   	float ftScale = getScaleY();
	   	// Multiplies the image's existing scale, so the drawn size and getRadius grow together.
	   	m_ftScale = MathUtils.random(1.0f) + 1;
	   	setScaleX(ftScale * m_ftScale);
	    setScaleY(ftScale * m_ftScale);
	}
	
	public float getRadius() { return m_nRadius * m_ftScale; }
}
