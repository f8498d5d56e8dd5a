// Stand-in for cocos2d-android's CCCallFunc: calls target's no-argument method by name.
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.interval.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCFiniteTimeAction {
	private final Object target_;
	private final Method selector_;

	public static CCCallFunc action(Object target, String selector) { return new CCCallFunc(target, selector); }

	protected CCCallFunc(Object target, String selector) {
		super(0);
		target_ = target;
		selector_ = CCNode.selector(target, selector);
	}

	/**
	 * Calls on its first step, where the engine calls it when the action starts.
	 */
	@Override
	protected void update(float t) { CCNode.call(selector_, target_); }
}
