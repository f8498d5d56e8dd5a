// Stand-in for cocos2d-android's CCRepeatForever.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCFiniteTimeAction other_;

	public static CCRepeatForever action(CCFiniteTimeAction action) { return new CCRepeatForever(action); }

	protected CCRepeatForever(CCFiniteTimeAction action) { other_ = action; }

	@Override
	public void start(CCNode node) {
		super.start(node);
		other_.start(node);
	}

	@Override
	public void step(float dt) {
		// Drops the leftover time on restart, which the engine carries into the next pass.
		other_.step(dt);
		if (other_.isDone()) other_.start(target);
	}

	@Override
	public boolean isDone() { return false; }
}
