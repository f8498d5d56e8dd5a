/*
 * Checks the logical-to-real mapping on a 720 x 1280 screen reported in portrait, and checks that
 * MathUtils.random stays in range and produces every integer value.
 */
package org.brilerio.gamee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.project.Common.Macros;
import org.project.Common.MathUtils;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MacrosTest
{
	@Test
	public void logicalPointsMapOntoAnotherScreen()
	{
		DisplayMetrics m = new DisplayMetrics();
		m.widthPixels = 720;
		m.heightPixels = 1280;
		// Although the metrics are portrait, the wider side becomes the width, which gives scales
		// of 1280/960 and 720/640.
		Macros.INIT_SIZE_SCALE(m);
		assertEquals(1280, Macros.m_szWindow.width, 0);
		assertEquals(360, Macros.m_ptCenter.y, 0);

		CCNode parent = new CCNode(), node = new CCNode();
		// The logical centre maps to (640, 360).
		Macros.LOCATE_NODE(node, 480, 320);
		assertEquals(640, node.getPosition().x, 0.01f);
		assertEquals(360, node.getPosition().y, 0.01f);
		assertEquals(1280 / 960f, node.getScaleX(), 0.001f);
		assertEquals(720 / 640f, node.getScaleY(), 0.001f);
		// 0.25 of 640 is 160, and 160 times 1.125 is 180.
		Macros.LOCATE_NODE_RATIO(parent, node, 0.5f, 0.25f);
		assertEquals(180, node.getPosition().y, 0.01f);
		assertTrue(parent.getChildren().contains(node));
	}

	@Test
	public void randomStaysInRange()
	{
		boolean[] bSeen = new boolean[4];
		// With 400 draws, missing any one of four values is very unlikely.
		for (int i = 0; i < 400; i++)
		{
			bSeen[MathUtils.random(4)] = true;
			float f = MathUtils.random(2.0f);
			assertTrue(f >= 0 && f < 2);
		}
		assertTrue(bSeen[0] && bSeen[1] && bSeen[2] && bSeen[3]);
	}
}
