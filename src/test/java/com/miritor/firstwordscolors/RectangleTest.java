/*
 * Checks Rectangle's overlap test, the one WordActivity uses to decide whether a dropped tile hits
 * a spot, against a 48-pixel spot at (100, 100).
 */
package com.miritor.firstwordscolors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RectangleTest {

    @Test
    public void overlapAndSharedEdgeHitApartDoesNot() {
        Rectangle spot = new Rectangle(100, 100, 48, 48);
        assertTrue(new Rectangle(120, 130, 48, 48).RectangleOverlap(spot));
        // A shared edge still hits: 148 is the spot's right edge, 100 + 48, and 52 + 48 reaches
        // its top. Starting at 149 leaves a one-pixel gap.
        assertTrue(new Rectangle(148, 100, 48, 48).RectangleOverlap(spot));
        assertTrue(new Rectangle(100, 52, 48, 48).RectangleOverlap(spot));
        assertFalse(new Rectangle(149, 100, 48, 48).RectangleOverlap(spot));
        assertFalse(new Rectangle(100, 200, 48, 48).RectangleOverlap(spot));
        assertFalse(new Rectangle(40, 100, 48, 48).RectangleOverlap(spot));
    }
}
