// Stand-in for cocos2d-android's CCFadeIn: opacity from 0 to 255.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCSprite;

public class CCFadeIn extends CCFiniteTimeAction {
	public static CCFadeIn action(float d) { return new CCFadeIn(d); }

	protected CCFadeIn(float d) { super(d); }

	@Override
	protected void update(float t) { ((CCSprite) target).setOpacity((int) (255 * t)); }
}
