/*
 * Lets subclasses start an activity for a result and get the outcome through a callback instead of
 * overriding onActivityResult. launchSubActivity stores the callback in _callbackMap under a
 * random request code and starts the activity with that code. When the result arrives,
 * onActivityResult looks the code up, calls resultOk or resultCancel and removes the entry.
 */
package com.miritor.firstwordscolors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Random;

public class MetaActivity extends Activity {


    public interface ResultCallbackIF {
        void resultOk(Intent data);
        void resultCancel(Intent data);
    }

    protected HashMap<Integer, ResultCallbackIF> _callbackMap = new HashMap<Integer, ResultCallbackIF>();


    public void launchSubActivity(Class subActivityClass, Bundle data, ResultCallbackIF callback) {
        Intent i = new Intent(this, subActivityClass);
        if (data != null)
            i.putExtras(data);


        // generate a random request code that will come back to identify this subActivityClass after it terminates
        Random rand = new Random();
        // Random codes make a clash between pending launches unlikely but not impossible; a clash
        // replaces the earlier callback in the map.
        int correlationId = Math.abs(rand.nextInt());

        // store our callback interface for later use 
        _callbackMap.put(correlationId, callback);

        startActivityForResult(i, correlationId);    
    }

    @Override
    protected void onActivityResult(int correlationId, int resultCode, Intent data) {
        try {
            ResultCallbackIF callback = _callbackMap.get(correlationId);

            // Only OK and cancelled results call back and remove the entry. Other codes are logged
            // and leave the entry in place, and any exception, including one from a callback, is
            // printed rather than thrown.
            switch (resultCode) {
                case (RESULT_OK) :
                    callback.resultOk(data);
                    _callbackMap.remove(correlationId);


                    break;
                case (RESULT_CANCELED): 
                    callback.resultCancel(data);
                    _callbackMap.remove(correlationId);

                    break;
                default:
                    Log.d("result", "no handler");
                    break;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
