package app.ui;

import android.view.View;

/**
 * Click listener that ignores every click.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * The body is empty: a view using this listener takes clicks with no effect.
     */
    @Override
    public void onClick(View v) {}
}
