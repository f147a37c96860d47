/*
 * Shows the about screen without a title bar, and onClickBack, which takes a View as click
 * handlers do, finishes this activity so the previous screen returns.
 */
package com.miritor.firstwordscolors;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class AboutActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // hides title bar
		setContentView(R.layout.about);
	}

	public void onClickBack(View V) {
		this.finish();
	}
}
