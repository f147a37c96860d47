package com.miritor.firstwordscolors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

//use listener to detect shaking
public class ShakeEventListener implements SensorEventListener {
	
    // Used to pass messages from the listener the its parent.
    public interface OnShakeListener {
    	public void onShake();
    }

    // Minimum acceleration needed to count as a shake movement
    private static final int MIN_FORCE = 10;
    
    // Minimum number of movements to register a shake
    private static final int MIN_DIRECTION_CHANGE = 3;

    // Maximum time (in milliseconds) for the whole shake to occur
    private static final int MAX_TOTAL_DURATION_OF_SHAKE = 400;
    
    // Maximum time (in milliseconds) between significant movements
    private static final int MAX_PAUSE_BETWEEN_DIRECTION_CHANGE = 200;
    
    // The listener that listens to this sensor.
    private OnShakeListener mShakeListener;
    
    // Timestamp when the shake began
    private long mFirstDirectionChangeTime = 0;
    
    // How many movements are considered so far
    private int mDirectionChangeCount = 0;

    // The time stamp of the last event.
    private long mLastDirectionChangeTime;
    
    // Acceleration values from the last counted sensor event
    private float lastX = 0.0f;
    private float lastY = 0.0f;
    private float lastZ = 0.0f;

    /**
     * Must be set before the first shake is detected, since onShake is called without a null
     * check.
     */
    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }
    
    
    /**
     * Set once a shake is reported and blocks further onShake calls until a pause of 200 ms or
     * more between strong movements clears it.
     */
    boolean shaken = false;

    @Override
    public void onSensorChanged(SensorEvent se) {

        // Get the current device sensor values
        float x = se.values[0];
        float y = se.values[1];
        float z = se.values[2];

        // Determine the absolute delta in acceleration
        float delta = Math.abs(x + y + z - lastX - lastY - lastZ);
         
        // If the event was not a shake, ignore it and return immediately
        if (delta >  MIN_FORCE) {

            // Reached only when the summed acceleration changed by more than MIN_FORCE since the
            // last counted movement, or since zero after a reset.
            long now = System.currentTimeMillis();

            // Setting the last time to now lets the pause check below pass, so this movement
            // counts as the first.
            if (mFirstDirectionChangeTime == 0)
            {
                // First movement in a new shake
                mFirstDirectionChangeTime = now;
                mLastDirectionChangeTime = now;
            }

                // Check if time between this move and last is too large.
                // If so, invalidate the shake and return
                if (now - mLastDirectionChangeTime < MAX_PAUSE_BETWEEN_DIRECTION_CHANGE) {
                // Movements at 0, 150 and 300 ms each follow within 200 ms and span 300 ms, so the
                // third one reports a shake.
                mLastDirectionChangeTime = now;
                mDirectionChangeCount++;

                // Store the latest sensor values.
                lastX = x;
                lastY = y;
                lastZ = z;
                
                // Register a shake once enough movements happened within the allowed duration
                if ((mDirectionChangeCount >= MIN_DIRECTION_CHANGE) && (now - mFirstDirectionChangeTime < MAX_TOTAL_DURATION_OF_SHAKE)) {
                	
                	if(!shaken)
                		mShakeListener.onShake();
                	shaken = true;
                    // Resetting here makes the next strong movement start a new chain rather than
                    // extend this one.
                    resetShakeParameters();	

                }
            }
            else {
              //If the pause between movements was too long, just reset our values.
                resetShakeParameters();
                shaken = false;
              }
        }

    }

    /**
     * The stored values return to zero, so the next delta is measured against zero instead of the
     * last reading.
     */
    private void resetShakeParameters() {
        mFirstDirectionChangeTime = 0;
        mDirectionChangeCount = 0;
        mLastDirectionChangeTime = 0;
        lastX = 0.0f;
        lastY = 0.0f;
        lastZ = 0.0f;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }
}
