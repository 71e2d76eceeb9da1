package org.cocos2dx.javascript;

import android.view.Gravity;

/**
 * The native banner (NATIVED_BANNER_ID): a native express ad at the bottom of the game screen.
 */
public class Ad_Native_Banner extends Ad_Native_Interst {
    private static final Ad_Native_Banner instance = new Ad_Native_Banner();

    private Ad_Native_Banner() {
        super(Mapplication.NATIVED_BANNER_ID, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static Ad_Native_Banner get_interface() {
        return instance;
    }
}
