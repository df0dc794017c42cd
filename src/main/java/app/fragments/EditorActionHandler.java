package app.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * Mode 0 expects a KeyboardFragment as target; any other mode expects a SearchView.
 */
public final class EditorActionHandler implements android.widget.TextView.OnEditorActionListener {

    public final int mode;
    public final Object target;

    public EditorActionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        switch (mode){
            case 0:
                return handleEditorAction((KeyboardFragment) target, v, actionId, event);
            default:
                return handleEditorAction2((SearchView) target, v, actionId, event);
        }
    }

    public boolean handleEditorAction(KeyboardFragment receiver, TextView v, int actionId, KeyEvent event) {
        //Send search!
        if (KeyboardFragment.isConnected())
            receiver.sendKey("Search");
        else receiver.showConnectPrompt();

        // Returning false leaves the IME action unconsumed, so the default handling still runs.
        return false;
    }

    public boolean handleEditorAction2(SearchView ac, TextView v, int actionId, KeyEvent event) {
        ac.setQuery(ac.getQuery(), true);
        // Returning true consumes the action.
        return true;
    }

}
