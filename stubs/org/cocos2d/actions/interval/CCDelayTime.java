// Stand-in for cocos2d-android's CCDelayTime.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCFiniteTimeAction {
	public static CCDelayTime action(float d) { return new CCDelayTime(d); }

	protected CCDelayTime(float d) { super(d); }
}
