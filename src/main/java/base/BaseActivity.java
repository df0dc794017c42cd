package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity of SplashActivity and DevicesActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
