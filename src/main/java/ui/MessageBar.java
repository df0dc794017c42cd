package ui;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's Snackbar helper: a dark bar with white text and the app's green action.
 */
public final class MessageBar {

    public final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(Snackbar.make(view, text, duration));
    }

    /** The bar's own view, whose first child is the SnackbarContentLayout. */
    public Snackbar.SnackbarLayout getView() {
        return (Snackbar.SnackbarLayout) snackbar.getView();
    }

    public void applyStyle() {
        snackbar.setBackgroundTint(Color.DKGRAY);
        snackbar.setTextColor(Color.WHITE);
    }

    public void applyTheme() {
        snackbar.setActionTextColor(Color.GREEN);
    }

    public void setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void show() {
        snackbar.show();
    }

    /** Dismisses the bar as the given Snackbar dismiss event (3: manual). */
    public void dismiss(int event) {
        snackbar.dismiss();
    }
}
