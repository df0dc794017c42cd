/*
 * Handles the keyboard's action key on a text view in one of two ways, by mode. Mode 0 sends the
 * Search key when a TV is stored, else shows the connect prompt, and returns false so the
 * platform's default action handling still runs. Other modes resubmit the SearchView's current
 * query with submit set, and consume the action.
 */
package app.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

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
                return sendSearch((KeyboardFragment) target, v, actionId, event);
            default:
                return submitQuery((SearchView) target, v, actionId, event);
        }
    }

    public boolean sendSearch(KeyboardFragment keyboard, TextView v, int actionId, KeyEvent event) {
        //Send search!
        if (KeyboardFragment.isConnected())
            keyboard.sendKey("Search");
        else keyboard.showConnectPrompt();

        return false;
    }

    public boolean submitQuery(SearchView searchView, TextView v, int actionId, KeyEvent event) {
        searchView.setQuery(searchView.getQuery(), true);
        return true;
    }

}
