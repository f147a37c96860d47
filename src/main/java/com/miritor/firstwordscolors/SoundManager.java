/*
 * Loads sounds into one SoundPool under string names and plays or stops them at the music stream's
 * current volume. All state is static, so initSounds must run before addSound, playSound or
 * stopSound. cleanup releases the pool and sets it to null, so initSounds is needed again after
 * it.
 */
package com.miritor.firstwordscolors;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

//plays named sounds through a shared SoundPool
public class SoundManager {
	  private static SoundManager _instance;
	  // Variables
	  private static SoundPool mSoundPool;
	  private static AudioManager  mAudioManager;
	  private static Context mContext;
	  private static HashMap<String, Integer> mSoundPoolMap;
	  // Stream ID of each name's last playback, which stop needs.
	  private static HashMap<String, Integer> mStreamMap;
	 
	  /** Constructor prevents instantiation from other classes */
	  private SoundManager() { } 
	 
	  public static synchronized SoundManager getInstance() { 
	    if (_instance == null) { 
	      _instance = new SoundManager();
	    } 
	    return _instance; 
	  }
	 
	  /** Create the SoundPool*/
	  public static void initSounds(Context theContext) { 
	    mContext = theContext;
	    // Up to four streams can play at once, on the music stream.
	    mSoundPool = new SoundPool(4,AudioManager.STREAM_MUSIC,0); 
	    mSoundPoolMap = new HashMap<String, Integer>(); 
	    mStreamMap = new HashMap<String, Integer>();
	    mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	  } 
	 
	  /** Add a new Sound to the SoundPool */
	  public static void addSound(String Index,AssetFileDescriptor file) {
		  // A name that is already loaded is skipped, so the first file given for a name stays.
		  if (!mSoundPoolMap.containsKey(Index))
		  {
		    mSoundPoolMap.put(Index, mSoundPool.load(file, 1));	    
		  }
	  }
	 
	  /** Plays a Sound */
	  public static void playSound(String index,float speed) {
	    float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    // Scales the volume to the 0..1 range that play expects: level 6 of a maximum of 15 gives
	    // 0.4 for both channels.
	    streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    // Records the returned stream ID for each name, replacing the one before, so stopSound
	    // stops only the latest playback.
	    mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, speed));
	  } 
	 
	  /** Stop a Sound */
	  public static void stopSound(String index){
	    if (mStreamMap.containsKey(index))
	      mSoundPool.stop(mStreamMap.get(index));
	  }
	  
	  public static void cleanup() {
		  mSoundPool.release();
	        mSoundPool = null;
	        mSoundPoolMap.clear();
	        mAudioManager.unloadSoundEffects();
	        _instance = null;
	     
	    }
}
