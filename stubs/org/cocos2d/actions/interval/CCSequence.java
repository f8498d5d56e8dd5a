// Stand-in for cocos2d-android's CCSequence: each action in turn, time left over by one carried to the next.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions_;
	private int current_;

	public static CCSequence actions(CCFiniteTimeAction... actions) { return new CCSequence(actions); }

	protected CCSequence(CCFiniteTimeAction[] actions) {
		super(0);
		actions_ = actions;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current_ = 0;
		actions_[0].start(node);
	}

	@Override
	public void step(float dt) {
		while (current_ < actions_.length) {
			CCFiniteTimeAction action = actions_[current_];
			action.step(dt);
			if (!action.isDone()) return;
			dt = action.elapsed - action.duration;
			if (++current_ < actions_.length) actions_[current_].start(target);
		}
	}

	@Override
	public boolean isDone() { return current_ >= actions_.length; }
}
