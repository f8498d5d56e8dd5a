// Stand-in for cocos2d-android's CCMoveBy.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCFiniteTimeAction {
	private final CGPoint delta_;
	private CGPoint start_;

	public static CCMoveBy action(float d, CGPoint delta) { return new CCMoveBy(d, delta); }

	protected CCMoveBy(float d, CGPoint delta) {
		super(d);
		delta_ = delta;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		start_ = node.getPosition();
	}

	@Override
	protected void update(float t) { target.setPosition(start_.x + delta_.x * t, start_.y + delta_.y * t); }
}
