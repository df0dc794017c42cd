package app.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.alviza.rokuremote.helpers.GestureHandler;

/**
 * The constructor fixes the mode. Mode 0 feeds touches to a GestureDetector; mode 1 handles taps
 * on the dropdown text.
 */
public final class DropdownTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;
    public final Object touchTarget;

    public DropdownTouchListener(o2.l_2 target, AutoCompleteTextView dropDownText) {
        this.mode = 1;
        this.target = target;
        this.touchTarget = dropDownText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode){
            case 0:
                return handleOnTouch((RemoteControlFragment) target, view, event);
            default:
                return onTouch2((o2.l_2) target, view, event);
        }
    }

    public boolean handleOnTouch(RemoteControlFragment receiver, View view, MotionEvent event) {
        // The detector's result decides whether the touch is consumed.
        return ((GestureDetector)touchTarget).onTouchEvent(event);
    }

    public boolean onTouch2(o2.l_2 receiver, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long timeSinceLastTouch = System.currentTimeMillis() - receiver.l;
            // Example: two ups 200 ms apart leave j true when d runs, while 400 ms apart clear it
            // first. A negative gap, from a clock set back, also clears it.
            if (timeSinceLastTouch < 0 || timeSinceLastTouch > 300L) {
                receiver.j = false;
            }

            o2.l_2.d(receiver, (AutoCompleteTextView) touchTarget);
            receiver.j = true;
            receiver.l = System.currentTimeMillis();
        }
        // Returning false lets the view still process the touch.
        return false;
    }

    public DropdownTouchListener(RemoteControlFragment target, androidx.fragment.app.z_2 context) {
        this.mode = 0;
        this.target = target;
        // Each instance owns its own GestureDetector, fed by a GestureHandler bound to this
        // listener.
        this.touchTarget = new GestureDetector(context, new GestureHandler(this));
    }

}
