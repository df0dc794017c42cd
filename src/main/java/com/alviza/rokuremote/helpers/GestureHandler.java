/*
 * Turns touch gestures on a remote-control surface into key presses. A single tap sends Select,
 * and a fling sends a direction. A fling counts only if it moves more than 100 pixels, faster than
 * 100 per second, along its dominant axis. The listener's target is cast to RemoteControlFragment
 * on each tap or fling, so that target must be one. The X_SWIPE_DIR preference, default true,
 * flips the mapping on both axes.
 */
package com.alviza.rokuremote.helpers;

import app.fragments.DropdownTouchListener;
import app.fragments.RemoteControlFragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final DropdownTouchListener listener;

    public GestureHandler(DropdownTouchListener dropdownTouchListener) {
        this.listener = dropdownTouchListener;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // Consumes every touch-down, wherever it lands.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Select");
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);

    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        try {
            // Screen y grows downward, so a positive diffY is a downward fling and a positive
            // diffX is a rightward one.
            float diffY = end.getY() - start.getY();
            float diffX = end.getX() - start.getX();
            // The larger displacement picks the axis, and ties go to the vertical branch. For
            // example, diffX 150 and diffY -40 is handled as horizontal.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Both distance and speed must exceed 100 on that axis. For example, diffX 150 at
                // velocityX 80 sends nothing.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        // With X_SWIPE_DIR true, the default, a rightward fling sends Left. With
                        // it false, the same fling sends Right.
                        if (DevicePrefs.prefs.getBoolean("X_SWIPE_DIR", true)) {
                            ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Left");
                        } else {
                            ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Right");
                        }
                    } else {
                        if (DevicePrefs.prefs.getBoolean("X_SWIPE_DIR", true)) {
                            ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Right");
                        } else {
                            ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Left");
                        }
                    }
                }
            } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                // The same X_SWIPE_DIR flag governs vertical flings. With it true, a downward
                // fling (positive diffY) sends Up.
                if (diffY > 0) {
                    if (DevicePrefs.prefs.getBoolean("X_SWIPE_DIR", true)) {
                        ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Up");
                    } else {
                        ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Down");
                    }
                } else {
                    if (DevicePrefs.prefs.getBoolean("X_SWIPE_DIR", true)) {
                        ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Down");
                    } else {
                        ((RemoteControlFragment) this.listener.target).sendKeyPress(3, "Up");
                    }
                }
            }
        } catch (Exception e) {
            // Failures, including a target that is not a RemoteControlFragment, are printed and
            // swallowed.
            e.printStackTrace();
        }
        // Returns false whether or not a key was sent.
        return false;
    }
}
