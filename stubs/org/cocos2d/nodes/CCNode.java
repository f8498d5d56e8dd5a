// Stand-in for cocos2d-android's CCNode: keeps the tree, placement, actions and scheduled selectors; draws nothing.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected List<CCNode> children_ = new ArrayList<>();
	protected CGSize contentSize_ = CGSize.zero();
	private CCNode parent_;
	private int zOrder_;
	private CGPoint position_ = CGPoint.zero(), anchorPoint_ = CGPoint.ccp(0.5f, 0.5f);
	private float scaleX_ = 1, scaleY_ = 1, rotation_;
	private boolean visible_ = true, paused_;
	private final List<CCAction> actions_ = new ArrayList<>();
	private final List<Method> selectors_ = new ArrayList<>();

	/** Finds target's method by name, private classes included, as the engine's selectors are named. */
	public static Method selector(Object target, String name, Class<?>... types) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(name, types);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
			}
		}
		throw new IllegalArgumentException("no selector " + name);
	}

	public static void call(Method m, Object target, Object... args) {
		try {
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void addChild(CCNode child) { addChild(child, 0); }

	/** Children stay sorted by z, later ones above earlier ones of the same z. */
	public void addChild(CCNode child, int z) {
		int i = 0;
		while (i < children_.size() && children_.get(i).zOrder_ <= z) i++;
		child.zOrder_ = z;
		child.parent_ = this;
		children_.add(i, child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (children_.remove(child)) child.detach(cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : children_) child.detach(cleanup);
		children_.clear();
	}

	private void detach(boolean cleanup) {
		parent_ = null;
		if (cleanup) {
			stopAllActions();
			unscheduleAllSelectors();
		}
	}

	public List<CCNode> getChildren() { return children_; }

	public void setPosition(float x, float y) { position_ = CGPoint.ccp(x, y); }

	public void setPosition(CGPoint p) { setPosition(p.x, p.y); }

	public CGPoint getPosition() { return CGPoint.ccp(position_.x, position_.y); }

	public void setAnchorPoint(float x, float y) { anchorPoint_ = CGPoint.ccp(x, y); }

	public void setScaleX(float s) { scaleX_ = s; }

	public float getScaleX() { return scaleX_; }

	public void setScaleY(float s) { scaleY_ = s; }

	public float getScaleY() { return scaleY_; }

	public void setRotation(float r) { rotation_ = r; }

	public float getRotation() { return rotation_; }

	public void setVisible(boolean v) { visible_ = v; }

	public boolean getVisible() { return visible_; }

	/** Visible with all its parents. */
	public boolean isShown() { return visible_ && (parent_ == null || parent_.isShown()); }

	public CGSize getContentSize() { return contentSize_; }

	/** The node's scaled box in its parent's coordinates. */
	public CGRect boundingBox() {
		float w = contentSize_.width * scaleX_, h = contentSize_.height * scaleY_;
		return CGRect.make(position_.x - anchorPoint_.x * w, position_.y - anchorPoint_.y * h, w, h);
	}

	/** A point of the screen in this node's coordinates, where children sit relative to the node's position. */
	public CGPoint convertToNodeSpace(CGPoint p) {
		if (parent_ != null) p = parent_.convertToNodeSpace(p);
		return CGPoint.ccp((p.x - position_.x) / scaleX_, (p.y - position_.y) / scaleY_);
	}

	public void runAction(CCAction action) {
		action.start(this);
		actions_.add(action);
	}

	/** As in the engine, dropping all of a node's actions or selectors also drops its paused state. */
	public void stopAllActions() {
		actions_.clear();
		paused_ = false;
	}

	public void schedule(String selector) { selectors_.add(selector(this, selector, float.class)); }

	public void unscheduleAllSelectors() {
		selectors_.clear();
		paused_ = false;
	}

	public void pauseSchedulerAndActions() { paused_ = true; }

	public void resumeSchedulerAndActions() { paused_ = false; }

	/** One frame: this node's selectors and actions unless it is paused, then its children's. */
	public void tick(float dt) {
		for (Method m : new ArrayList<>(selectors_))
			if (!paused_ && selectors_.contains(m)) call(m, this, dt);
		for (CCAction a : new ArrayList<>(actions_)) {
			if (paused_ || !actions_.contains(a)) continue;
			a.step(dt);
			if (a.isDone()) actions_.remove(a);
		}
		for (CCNode child : new ArrayList<>(children_))
			if (child.parent_ == this) child.tick(dt);
	}
}
