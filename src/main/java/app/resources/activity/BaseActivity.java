package app.resources.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the payment screens: an AppCompatActivity, whose toolbar, action bar and lifecycle
 * methods they use.
 */
public class BaseActivity extends AppCompatActivity {
}
