package model;

import androidx.lifecycle.ViewModel;

/**
 * MainActivity's activity-scoped view model.
 */
public class TertiaryViewModel extends ViewModel {
}
