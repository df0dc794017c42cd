/*
 * Passes touches on a view to a GestureDetector whose callbacks are a GestureHandler built over
 * this listener, and reports the detector's answer as whether the touch was consumed. The only
 * constructor sets mode 0, so every touch takes that path. The fragment and view arguments are
 * carried along but not read here.
 */
package app.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alviza.rokuremote.helpers.GestureHandler;

/**
 * The constructor fixes the mode. Mode 0 feeds touches to a GestureDetector.
 */
public final class DropdownTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;
    public final Object gestureDetector;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode){
            case 0:
                return feedGestureDetector((RemoteControlFragment) target, view, event);
            default:
                return false;
        }
    }

    public boolean feedGestureDetector(RemoteControlFragment fragment, View view, MotionEvent event) {
        return ((GestureDetector)gestureDetector).onTouchEvent(event);
    }

    public DropdownTouchListener(RemoteControlFragment target, FragmentActivity context) {
        this.mode = 0;
        this.target = target;
        this.gestureDetector = new GestureDetector(context, new GestureHandler(this));
    }

}
