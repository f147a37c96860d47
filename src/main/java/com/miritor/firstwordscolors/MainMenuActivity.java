/*
 * Runs the main menu, which plays an intro, lets the user switch three saved toggles and pick a
 * word set. onCreate hides the mode buttons and toggles, loads the saved flags and click sounds,
 * and sets a staggered slide-down on the top panel. Each end reported to the static layout_anim
 * advances layout_frame and zooms in the next mode button, then shows the second panel and
 * toggles. Picking a set stores the mode in static fields and runs a shrink animation whose
 * listener counts ends in pinch_frame. On the fifth end it starts WordActivity with that mode and
 * finishes this menu through act.
 */
package com.miritor.firstwordscolors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainMenuActivity extends MetaActivity {
	/**
	 * Set at the end of onCreate; the pinch-out listener uses it to finish this menu after the
	 * word screen has been launched.
	 */
	private static Activity act;

	private static Button firstModeButton;
	private static Button secondModeButton;
	private static Button thirdModeButton;
	private static Button btnSound;
	private static Button btnWord;
	private static Button btnShake;
	private static ImageView logoImage;
	private static RelativeLayout rl;

	/**
	 * Step counter for layout_anim, 0 to 3. It is static so the static listener can reach it, and
	 * is reset in onCreate because statics outlive a single activity instance.
	 */
	static int layout_frame = 0;
	/**
	 * Counts the animation ends reported to pinchout_anim; the word screen starts when the count
	 * reaches 5.
	 */
	static int pinch_frame = 0;
	/**
	 * Handed to WordActivity as the "mode" and "prev" extras; the word-set click handlers set both
	 * before the pinch-out starts.
	 */
	static String pass_mode = "";
	static String pass_prevword = "";
	/**
	 * Chains the intro. Every end reported here advances layout_frame, and frames 0 to 2 give the
	 * next mode button a zoom animation that reports back to this same listener, so each button
	 * appears only after the previous animation ends.
	 */
	private static AnimationListener layout_anim = new AnimationListener() {
		@Override
		public void onAnimationEnd(Animation arg0) {
			Animation anim2 = AnimationUtils.loadAnimation(
					firstModeButton.getContext(), R.anim.zoom_enter2);

			// Trace: frame 0 shows button 1, frame 1 button 2, frame 2 button 3 plus the second
			// panel, frame 3 the three toggles. Frame 3 sets -1 so the increment below returns it
			// to 0. A value above 3 matches no case but is still incremented.
			switch (layout_frame) {
			case 0:
				anim2.setAnimationListener(layout_anim);
				firstModeButton.setAnimation(anim2);
				firstModeButton.setVisibility(View.VISIBLE);
				break;
			case 1:
				anim2.setAnimationListener(layout_anim);
				secondModeButton.setAnimation(anim2);
				secondModeButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				anim2.setAnimationListener(layout_anim);
				thirdModeButton.setAnimation(anim2);
				thirdModeButton.setVisibility(View.VISIBLE);
				rl.setVisibility(View.VISIBLE);
				break;
			case 3:
				btnWord.setVisibility(View.VISIBLE);
				btnSound.setVisibility(View.VISIBLE);
				btnShake.setVisibility(View.VISIBLE);
				layout_frame = -1;
				break;

			}
			layout_frame++;
		};

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
		}
	};

	/**
	 * Read in onCreate and on every PlaySound call; editsettings writes the three toggle keys
	 * back.
	 */
	SharedPreferences settings;
	SharedPreferences.Editor editsettings;

	/**
	 * Cached copies of the saved toggles, which the click handlers flip and persist.
	 */
	private boolean soundEnabled = true;
	private boolean wordEnabled = true;
	private boolean shakeEnabled = true;

	/**
	 * Hides the menu views on every reported end, but launches only when the count is exactly 5,
	 * so later ends cannot launch a second word screen. The toggles were already hidden by
	 * setLayoutAnim_pinchout.
	 */
	private AnimationListener pinchout_anim = new AnimationListener() {
		public void onAnimationEnd(Animation animation) {
			firstModeButton.setVisibility(View.INVISIBLE);
			secondModeButton.setVisibility(View.INVISIBLE);
			thirdModeButton.setVisibility(View.INVISIBLE);
			btnSound.setVisibility(View.INVISIBLE);
			btnWord.setVisibility(View.INVISIBLE);
			rl.setVisibility(View.INVISIBLE);
			logoImage.setVisibility(View.INVISIBLE);

			pinch_frame++;
			if (pinch_frame == 5) {
				// pass the mode etc
                Bundle data = new Bundle();
                data.putString("mode", pass_mode);
                data.putString("prev", pass_prevword);
                // Both callbacks are empty, so any result from WordActivity is ignored.
                launchSubActivity(WordActivity.class, data, new ResultCallbackIF() {
                    public void resultOk(Intent data) {
                    }

                    public void resultCancel(Intent data) {
                    }
                });

				// Finishing here removes the menu from the back stack, so leaving the word screen
				// does not return to it.
				act.finish();
			}

		};

		public void onAnimationRepeat(Animation animation) {
		}

		public void onAnimationStart(Animation animation) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // hides title bar
		// Reset the static counters so a new menu instance starts its intro chain and pinch count
		// from zero.
		layout_frame = 0;
		pinch_frame = 0;

		Display display = getWindowManager().getDefaultDisplay();
		// Screen height in pixels, used below to place the first mode button.
		int h = display.getHeight();

		setContentView(R.layout.main);

        // Get the shared preferences
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        editsettings = settings.edit();

        // rl first points at the top panel for the slide-down. It is then reassigned to the second
        // panel, which the two listeners show and hide afterwards.
        rl = (RelativeLayout)findViewById(R.id.relativeLayout1);
        rl.setVisibility(View.VISIBLE);

		// Only installs the layout animation; it plays when the panel is next laid out, and its
		// ends start the layout_anim chain.
		setLayoutAnim_slidedownfromtop(rl, rl.getContext());

        // Get the buttons

        firstModeButton = (Button) findViewById(R.id.btn1);
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) firstModeButton
				.getLayoutParams();
        // Worked: h = 800 gives 0.39375 × 800 = 315 px and h = 480 gives 0.35 × 480 = 168 px; the
        // int cast drops any fraction.
        par.topMargin = (int) (h >= 800 ? 0.39375f * h : 0.35f * h);
        firstModeButton.setLayoutParams(par);
        firstModeButton.setVisibility(View.INVISIBLE);
        secondModeButton = (Button) findViewById(R.id.btn2);
        secondModeButton.setVisibility(View.INVISIBLE);
        thirdModeButton = (Button) findViewById(R.id.btn3);
        thirdModeButton.setVisibility(View.INVISIBLE);

        rl = (RelativeLayout)findViewById(R.id.relativeLayout2);
        rl.setVisibility(View.INVISIBLE);

        btnSound = (Button) findViewById(R.id.btnSound);
        btnSound.setVisibility(View.INVISIBLE);
        btnWord = (Button) findViewById(R.id.btnWord);
        btnWord.setVisibility(View.INVISIBLE);
        btnShake = (Button) findViewById(R.id.btnShake);
        btnShake.setVisibility(View.INVISIBLE);
        logoImage = (ImageView) findViewById(R.id.imageView1);
        logoImage.setVisibility(View.VISIBLE);


        // Read the saved toggles and show matching button backgrounds
        soundEnabled = settings.getBoolean("firstwordssound", true);
        wordEnabled = settings.getBoolean("firstwordsword", true);
        shakeEnabled = settings.getBoolean("firstwordsshake", true);

        // Each toggle shows one selector when on and another when off. The click handlers use the
        // same pairs, so the two places must stay in step.
        if (soundEnabled) {
            btnSound.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("bb12_selector", "drawable",
                            "com.miritor.firstwordscolors")));
        } else {
            btnSound.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("bb1_selector", "drawable",
                            "com.miritor.firstwordscolors")));
        }

        if (wordEnabled) {
            btnWord.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("bb22_selector", "drawable",
                            "com.miritor.firstwordscolors")));
        } else {
            btnWord.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("bb2_selector", "drawable",
                            "com.miritor.firstwordscolors")));
        }

        if (shakeEnabled) {
            btnShake.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("bb32_selector", "drawable",
                            "com.miritor.firstwordscolors")));
        } else {
            btnShake.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("bb3_selector", "drawable",
                            "com.miritor.firstwordscolors")));
        }

		// Use the volume controls to adjust music volume
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Load and cache sounds
		SoundManager.getInstance();
		SoundManager.initSounds(this);
        // Load the sound effects.
        try{
            // Each sound is registered under its asset path, the key PlaySound passes later. A
            // failure to open an asset is printed and the menu still starts.
            SoundManager.addSound("sfx/buttonsets.ogg", getAssets().openFd("sfx/buttonsets.ogg"));
            SoundManager.addSound("sfx/buttontick.ogg", getAssets().openFd("sfx/buttontick.ogg"));
        }
        catch(Exception e){e.printStackTrace();}

		act = this;
	}

	// Set1 of Words
	public void onClickSet1(View V) {
		PlaySound("sfx/buttontick.ogg");
		// The previous word is cleared for a fresh set. The pinch-out targets the top panel, the
		// same one that slid down at start.
		pass_mode = "set1";
		pass_prevword = "";
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.relativeLayout1);
		setLayoutAnim_pinchout(rl, rl.getContext());
	}

	// Set2 of Words
	public void onClickSet2(View V) {
		PlaySound("sfx/buttontick.ogg");
		pass_mode = "set2";
		pass_prevword = "";
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.relativeLayout1);
		setLayoutAnim_pinchout(rl, rl.getContext());
	}

	// Set3 of Words
	public void onClickSet3(View V) {
		PlaySound("sfx/buttontick.ogg");
		pass_mode = "set3";
		pass_prevword = "";
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.relativeLayout1);
		setLayoutAnim_pinchout(rl, rl.getContext());
	}

	// Sound on/off
	public void onClickSound(View V) {
        // The click sound plays before the flag flips, and PlaySound reads the saved value. So
        // turning sound off still plays this click, while turning it on plays none.
        PlaySound("sfx/buttonsets.ogg");

		soundEnabled = !soundEnabled;
		if (soundEnabled)
			btnSound.setBackgroundDrawable(getResources().getDrawable(
					getResources().getIdentifier("bb12_selector", "drawable",
							"com.miritor.firstwordscolors")));
		else
			btnSound.setBackgroundDrawable(getResources()
					.getDrawable(
							getResources().getIdentifier("bb1_selector",
									"drawable",
									"com.miritor.firstwordscolors")));

		editsettings.putBoolean("firstwordssound", soundEnabled);
		// commit writes the value before returning, so the next PlaySound call already sees it.
		editsettings.commit();
	}

	// Word on/off
	public void onClickWord(View V) {
        PlaySound("sfx/buttonsets.ogg");

		wordEnabled = !wordEnabled;
		if (wordEnabled)
			btnWord.setBackgroundDrawable(getResources()
					.getDrawable(
							getResources().getIdentifier("bb22_selector",
									"drawable",
									"com.miritor.firstwordscolors")));
		else
			btnWord.setBackgroundDrawable(getResources().getDrawable(
					getResources().getIdentifier("bb2_selector", "drawable",
							"com.miritor.firstwordscolors")));

		editsettings.putBoolean("firstwordsword", wordEnabled);
		editsettings.commit();
	}

	// Shake on/off
	public void onClickShake(View V) {
        PlaySound("sfx/buttonsets.ogg");

		shakeEnabled = !shakeEnabled;
		if (shakeEnabled)
			btnShake.setBackgroundDrawable(getResources().getDrawable(
					getResources().getIdentifier("bb32_selector", "drawable",
							"com.miritor.firstwordscolors")));
		else
			btnShake.setBackgroundDrawable(getResources().getDrawable(
					getResources().getIdentifier("bb3_selector", "drawable",
							"com.miritor.firstwordscolors")));

		editsettings.putBoolean("firstwordsshake", shakeEnabled);
		editsettings.commit();
	}

	/**
	 * Fades each child of panel in over 100 ms while sliding it down from one own height above
	 * over 400 ms. The set lasts the longer 400 ms, so the 0.25 delay starts each child 100 ms
	 * after the previous one.
	 */
	public static void setLayoutAnim_slidedownfromtop(ViewGroup panel,
			Context ctx) {
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(400);
		set.addAnimation(animation);
		// Ends of this set feed layout_anim and so drive the intro chain.
		set.setAnimationListener(layout_anim);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.25f);
		panel.setLayoutAnimation(controller);
	}

	/**
	 * Hides the toggles first, then shrinks each child of panel to its centre over 400 ms.
	 * Children are staggered by 0.25 × 400 = 100 ms, and every end goes to pinchout_anim.
	 */
	public void setLayoutAnim_pinchout(ViewGroup panel, Context ctx) {
		btnWord.setVisibility(View.INVISIBLE);
		btnSound.setVisibility(View.INVISIBLE);
		btnShake.setVisibility(View.INVISIBLE);

		AnimationSet set = new AnimationSet(true);

		Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(400);
		set.addAnimation(animation);
		set.setAnimationListener(pinchout_anim);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.25f);
		panel.setLayoutAnimation(controller);
	}

	/**
	 * Same as the slide-down but entering from one own height below. It sets no listener, so it
	 * does not advance layout_frame.
	 */
	public static void setLayoutAnim_slideupfrombottom(ViewGroup panel,
			Context ctx) {
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(400);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.25f);
		panel.setLayoutAnimation(controller);
	}

	/**
	 * Checks the saved sound flag on each call instead of soundEnabled, so it follows the last
	 * committed value. Playback errors are printed, not thrown.
	 */
	private void PlaySound(String s) {
        if(settings.getBoolean("firstwordssound", true)){
            try{
                SoundManager.playSound(s,1.0f);
            }
            catch(Exception e){e.printStackTrace();}
        }
	}

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu XML resource.
        final MenuInflater inflater = getMenuInflater();
        // The items come from this resource, and onOptionsItemSelected dispatches on their ids.
        inflater.inflate(R.layout.gamemenu, menu);

        return true;
    }

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// True marks the item as handled; unknown ids fall through to the base class.
		boolean bRet = false;
		switch (item.getItemId()) {
		case R.id.moreapps:
			// Opens an external web page in whichever app handles ACTION_VIEW for that link.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://market.android.com/search?q=pub:ExamplePublisher"));
			startActivity(browserIntent);
			bRet = true;
			break;

		case R.id.webpage:
			browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.publisher.example/?app_firstwordscolors"));
			startActivity(browserIntent);
			bRet = true;
			break;

		case R.id.about:
            // Passes no extras and no callback, since the menu needs nothing back from the about
            // screen.
            launchSubActivity(AboutActivity.class, null, null);
			bRet = true;
			break;

		default:
			bRet = super.onOptionsItemSelected(item);
			break;
		}

		return bRet;
	}

}
