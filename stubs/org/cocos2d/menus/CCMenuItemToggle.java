// Stand-in for cocos2d-android's CCMenuItemToggle: a tap moves it to its next item, then calls the selector.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items_;
	private int selectedIndex_;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem... items) {
		super(target, selector);
		items_ = items;
		setSelectedIndex(0);
	}

	public void setSelectedIndex(int index) {
		selectedIndex_ = index;
		contentSize_ = items_[index].getContentSize();
	}

	public int selectedIndex() { return selectedIndex_; }

	@Override
	public void activate() {
		setSelectedIndex((selectedIndex_ + 1) % items_.length);
		super.activate();
	}
}
