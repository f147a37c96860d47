/*
 * Holds a rectangle by its corner X, Y and its Width and Height, and tests whether two such
 * rectangles intersect.
 */
package com.miritor.firstwordscolors;

public class Rectangle {

	public int X = 0;
	public int Y = 0;
	public int Width = 0;
	public int Height = 0;

	public Rectangle(int x, int y, int width, int height) {
		X = x;
		Y = y;
		Width = width;
		Height = height;

	}

	public boolean RectangleOverlap(Rectangle Object2) {
		boolean hit = true;

		int r1left = this.X;
		int r1right = this.X + this.Width;
		int r1top = this.Y;
		int r1bottom = this.Y + this.Height;

		int r2left = Object2.X;
		int r2right = Object2.X + Object2.Width;
		int r2top = Object2.Y;
		int r2bottom = Object2.Y + Object2.Height;

		// Strict comparisons make touching edges a hit: X=0 with Width=10 gives r1right=10, which
		// is not less than r2left=10.
		if ((r1right < r2left) || (r1bottom < r2top)) {
			hit = false;
		} else if ((r1left > r2right) || (r1top > r2bottom)) {
			hit = false;
		}
		return hit;

	}
}
