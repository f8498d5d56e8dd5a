// Stand-in for cocos2d-android's CCMenuItem: calls target.selector(sender) when tapped.
package org.cocos2d.menus;

import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private final Object target_;
	private final Method selector_;
	private boolean isEnabled_ = true;

	protected CCMenuItem(Object target, String selector) {
		target_ = target;
		selector_ = target == null ? null : selector(target, selector, Object.class);
	}

	public void activate() {
		if (selector_ != null) call(selector_, target_, this);
	}

	public void setIsEnabled(boolean enabled) { isEnabled_ = enabled; }

	public boolean isEnabled() { return isEnabled_; }
}
