/*
 * Stores the running Application in a static field during onCreate so that getInstance can return
 * it, and holds string constants used as ids. For example, BaseSplashActivity passes KAIPING_ID to
 * the splash ad builder. getInstance returns null until onCreate has run.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    private static Mapplication instance;
    
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String VIDEO_ID = "YOUR_VIDEO_ID";
    public static final String INTERST_ID = "YOUR_INTERST_ID";
    public static final String BANNER_ID = "YOUR_BANNER_ID";
    public static final String GAME_ID = "YOUR_GAME_ID";
    public static final String NATIVED_INSTERST = "YOUR_NATIVED_INSTERST_ID";
    public static final String NATIVED_BANNER_ID = ""; 
    public static final String NATIVED_ICON = "YOUR_NATIVED_ICON_ID";
    public static final String KAIPING_ID = "YOUR_KAIPING_ID";
    
    public static final String UM_ID = "YOUR_UM_ID";
    
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
    
    public static Mapplication getInstance() {
        return instance;
    }
}
