package com.ixrotra;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.belvatix.starskiller.official.AppActivity;

public class FaceBookEvent{
    public static AppEventsLogger logger ;


    /**
     * Must run before any FBEvent call, because logger stays null until then. AppActivity.activity
     * has to be set already.
     */
    public static void FBInit(){
    	logger = AppEventsLogger.newLogger(AppActivity.activity);
    }

    public static void FBEvent(String e){
    	    Bundle parameters = new Bundle();
    	    logger.logEvent(e, parameters);
    }

    /**
     * key is the parameter key and value is its string. The int overload stores an int under the
     * key instead.
     */
    public static void FBEvent(String e,String key,String value){
    	    Bundle parameters = new Bundle();
    	    parameters.putString(key, value);
    	    logger.logEvent(e, parameters);
    }

    public static void FBEvent(String e,String key,int value){
    	    Bundle parameters = new Bundle();
    	    parameters.putInt(key, value);
    	    logger.logEvent(e, parameters);
    }
}
