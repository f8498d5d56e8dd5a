// Stand-in for cocos2d-android's CCHide.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCFiniteTimeAction;

public class CCHide extends CCFiniteTimeAction {
	public static CCHide action() { return new CCHide(); }

	protected CCHide() { super(0); }

	@Override
	protected void update(float t) { target.setVisible(false); }
}
