// Stand-in for cocos2d-android's CCFadeOut: opacity from 255 to 0.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCSprite;

public class CCFadeOut extends CCFiniteTimeAction {
	public static CCFadeOut action(float d) { return new CCFadeOut(d); }

	protected CCFadeOut(float d) { super(d); }

	@Override
	protected void update(float t) { ((CCSprite) target).setOpacity((int) (255 * (1 - t))); }
}
