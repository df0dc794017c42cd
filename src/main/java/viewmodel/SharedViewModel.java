package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model shared by MainActivity and its tab pages.
 */
public class SharedViewModel extends ViewModel {
}
