package com.miritor.firstwordscolors;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Word screen. Shows a random word of the set given as "mode" (never "prev" when the set has
 * another) as its colour picture, one empty spot a letter and the letters' tiles shuffled. Tiles
 * are dragged onto their spots; the last one filled opens the set's next word.
 */
public class WordActivity extends MetaActivity {
	SharedPreferences settings;

	private String mode;
	private String word;
	private LinearLayout llSpot;
	private boolean[] filled;
	private int filledCount = 0;

	private SensorManager sensorManager;
	private ShakeEventListener shakeListener;

	/**
	 * Drag state: where the finger went down and where the tile stood before the drag.
	 */
	private float downX;
	private float downY;
	private int startLeft;
	private int startTop;

	/**
	 * The tile follows the finger; on release it fills its spot or goes back to its place.
	 */
	private OnTouchListener tile_touch = new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getRawX();
				downY = event.getRawY();
				startLeft = v.getLeft();
				startTop = v.getTop();
				break;
			case MotionEvent.ACTION_MOVE:
				moveTile(v, startLeft + (int) (event.getRawX() - downX),
						startTop + (int) (event.getRawY() - downY));
				break;
			case MotionEvent.ACTION_UP:
				if (!dropTile((ImageView) v))
					moveTile(v, startLeft, startTop);
				break;
			}
			return true;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // hides title bar
		setContentView(R.layout.word);

		settings = PreferenceManager.getDefaultSharedPreferences(this);

		mode = getIntent().getStringExtra("mode");
		word = pickWord(getIntent().getStringExtra("prev"));

		ImageView imgAnimal = (ImageView) findViewById(R.id.imgAnimal);
		imgAnimal.setImageResource(getResources().getIdentifier("title_" + word,
				"drawable", "com.miritor.firstwordscolors"));

		// One empty spot a letter in order, and the letters' tiles shuffled
		llSpot = (LinearLayout) findViewById(R.id.llSpot);
		LinearLayout llWord = (LinearLayout) findViewById(R.id.llWord);
		filled = new boolean[word.length()];
		ArrayList<String> letters = new ArrayList<String>();
		for (int i = 0; i < word.length(); i++) {
			String letter = word.substring(i, i + 1);
			ImageView spot = new ImageView(this);
			spot.setImageResource(tileImage(letter, "_empty"));
			llSpot.addView(spot);
			// A gap between spots, so that a tile lying on one spot does not touch the next
			((LinearLayout.LayoutParams) spot.getLayoutParams()).setMargins(4, 0, 4, 0);
			letters.add(letter);
		}
		Collections.shuffle(letters);
		for (String letter : letters) {
			ImageView tile = new ImageView(this);
			tile.setImageResource(tileImage(letter, ""));
			tile.setTag(letter);
			tile.setOnTouchListener(tile_touch);
			llWord.addView(tile);
		}

		// Use the volume controls to adjust music volume
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Load the tick and this word's sound, each under its asset path
		SoundManager.getInstance();
		SoundManager.initSounds(this);
		try {
			SoundManager.addSound("sfx/buttontick.ogg", getAssets().openFd("sfx/buttontick.ogg"));
			SoundManager.addSound("words/" + word + ".ogg",
					getAssets().openFd("words/" + word + ".ogg"));
		}
		catch (Exception e) {e.printStackTrace();}

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		shakeListener = new ShakeEventListener();
		shakeListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
			public void onShake() {
				nextWord();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (settings.getBoolean("firstwordsshake", true)) {
			sensorManager.registerListener(shakeListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(shakeListener);
	}

	// Back to the menu, which closed itself when it opened this screen
	public void onClickHome(View V) {
		startActivity(new Intent(this, MainMenuActivity.class));
		finish();
	}

	/**
	 * A random word of the raw list named by the mode, one a line; prev only when it is the
	 * list's one word.
	 */
	private String pickWord(String prev) {
		ArrayList<String> words = new ArrayList<String>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(getResources()
					.openRawResource(getResources().getIdentifier(mode, "raw",
							"com.miritor.firstwordscolors"))));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.length() > 0)
					words.add(line);
			}
			in.close();
		}
		catch (Exception e) {e.printStackTrace();}

		if (words.size() > 1)
			words.remove(prev);
		return words.get(new Random().nextInt(words.size()));
	}

	private int tileImage(String letter, String suffix) {
		return getResources().getIdentifier("tile_" + letter + suffix, "drawable",
				"com.miritor.firstwordscolors");
	}

	private void moveTile(View v, int left, int top) {
		v.layout(left, top, left + v.getWidth(), top + v.getHeight());
	}

	private static Rectangle screenRect(View v) {
		int[] loc = new int[2];
		v.getLocationOnScreen(loc);
		return new Rectangle(loc[0], loc[1], v.getWidth(), v.getHeight());
	}

	/**
	 * Fills the first still-empty spot of the tile's letter that the tile overlaps. The last
	 * spot filled finishes the word.
	 */
	private boolean dropTile(ImageView tile) {
		String letter = (String) tile.getTag();
		Rectangle r = screenRect(tile);
		for (int i = 0; i < word.length(); i++) {
			ImageView spot = (ImageView) llSpot.getChildAt(i);
			if (!filled[i] && word.substring(i, i + 1).equals(letter)
					&& r.RectangleOverlap(screenRect(spot))) {
				filled[i] = true;
				spot.setImageResource(tileImage(letter, ""));
				tile.setVisibility(View.INVISIBLE);
				PlaySound("sfx/buttontick.ogg", "firstwordssound");
				filledCount++;
				if (filledCount == word.length())
					wordDone();
				return true;
			}
		}
		return false;
	}

	// Says the word, then after a short pause opens the set's next word
	private void wordDone() {
		PlaySound("words/" + word + ".ogg", "firstwordsword");
		new Handler().postDelayed(new Runnable() {
			public void run() {
				nextWord();
			}
		}, 1500);
	}

	/**
	 * Opens another word of the same set with this word as prev, and closes this screen. Once
	 * this screen is closing (Home, a shake or a finished word), nothing more opens.
	 */
	private void nextWord() {
		if (isFinishing())
			return;
		Bundle data = new Bundle();
		data.putString("mode", mode);
		data.putString("prev", word);
		launchSubActivity(WordActivity.class, data, new ResultCallbackIF() {
			public void resultOk(Intent data) {
			}

			public void resultCancel(Intent data) {
			}
		});
		finish();
	}

	// Plays when the stored toggle under key is on. Playback errors are printed and ignored.
	private void PlaySound(String s, String key) {
		if (settings.getBoolean(key, true)) {
			try {
				SoundManager.playSound(s, 1.0f);
			}
			catch (Exception e) {e.printStackTrace();}
		}
	}
}
