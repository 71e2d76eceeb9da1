/*
 * An action that AppActivity's mHandler runs with the activity.
 */
package org.cocos2dx.javascript;

interface Handler_interface {
    public void run(AppActivity appActivity);
}
