package org.brilerio.gamee;

import org.cocos2d.nodes.CCSprite;
import org.project.Common.Macros;

/** A wheel or a cannon of the play field. */
public class ActorSprite extends CCSprite
{
	/** A cannon that has fired. */
	public boolean isActive = false;
	/** A wheel the boy has stood on. */
	public boolean isHomeWheel = false;

	public ActorSprite(String filePath)
	{
		super(filePath);
		// Scaled at creation, so every wheel and cannon matches the screen.
		Macros.CORRECT_SCALE(this);
	}
}
