package com.miritor.firstwordscolors;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeEventListenerTest {

    private final ShakeEventListener listener = new ShakeEventListener();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private int shakes = 0;
    private float sign = 1;

    @Before
    public void countShakes() {
        listener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
            public void onShake() {
                shakes++;
            }
        });
    }

    /** A movement of this force: the sign flips, so each reading differs from the last by twice the force. */
    private void move(float force) {
        sign = -sign;
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {force * sign, 0, 0}).build());
    }

    @Test
    public void threeStrongMovementsGiveOneShakeUntilAPauseStartsOver() throws InterruptedException {
        move(15);
        move(15);
        assertEquals(0, shakes);
        move(15);
        assertEquals(1, shakes);

        // Still shaking without a pause reports nothing more
        move(15);
        move(15);
        move(15);
        assertEquals(1, shakes);

        // A pause of 200 ms or more between movements starts over
        move(15);
        Thread.sleep(250);
        move(15);
        move(15);
        move(15);
        move(15);
        assertEquals(2, shakes);
    }

    @Test
    public void weakMovementsAreIgnored() {
        for (int i = 0; i < 6; i++) move(4);
        assertEquals(0, shakes);
    }
}
