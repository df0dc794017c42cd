package app.tasks;

import results.ResultItem;

/**
 * Gets a ResultItem with an int; the first callback also passes a boolean.
 */
public interface ResultListener {
    public void onResultWithFlag(ResultItem item, int value, boolean flag);

    public void onResult(ResultItem item, int value);
}
