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

	/**
	 * Rectangles that only share an edge count as overlapping, because the tests use strict
	 * comparisons: one at X=0 with Width=10 and another at X=10 return true.
	 */
	public boolean RectangleOverlap(Rectangle Object2) {
		boolean hit = true;

		int r1x1;
		int r1x2;
		int r1y1;
		int r1y2;

		int r2x1;
		int r2x2;
		int r2y1;
		int r2y2;

		int r1left = this.X;
		int r1right = this.X + this.Width;
		int r1top = this.Y;
		int r1bottom = this.Y + this.Height;
		r1x1 = r1left;
		r1x2 = r1right;
		r1y1 = r1top;
		r1y2 = r1bottom;

		int r2left = Object2.X;
		int r2right = Object2.X + Object2.Width;
		int r2top = Object2.Y;
		int r2bottom = Object2.Y + Object2.Height;
		r2x1 = r2left;
		r2x2 = r2right;
		r2y1 = r2top;
		r2y2 = r2bottom;

		if ((r1x2 < r2x1) || (r1y2 < r2y1)) {
			hit = false;
		} else if ((r1x1 > r2x2) || (r1y1 > r2y2)) {
			hit = false;
		}
		return hit;

	}
}
