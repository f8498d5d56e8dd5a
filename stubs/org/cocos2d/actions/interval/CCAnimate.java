// Stand-in for cocos2d-android's CCAnimate: the animation's frames over its duration.
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

public class CCAnimate extends CCFiniteTimeAction {
	private final CCAnimation animation_;

	/**
	 * restoreOriginalFrame is ignored; the engine puts the original frame back when done.
	 */
	public static CCAnimate action(float d, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(d, animation);
	}

	protected CCAnimate(float d, CCAnimation animation) {
		super(d);
		animation_ = animation;
	}

	@Override
	protected void update(float t) {
		List<CCTexture2D> frames = animation_.frames;
		if (!frames.isEmpty()) ((CCSprite) target).setTexture(frames.get(Math.min(frames.size() - 1, (int) (t * frames.size()))));
	}
}
