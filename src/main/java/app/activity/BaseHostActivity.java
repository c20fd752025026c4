/*
 * Abstract, empty base for activities; it adds nothing to the androidx ComponentActivity.
 */
package app.activity;

import androidx.core.app.ComponentActivity;

public abstract class BaseHostActivity extends ComponentActivity {
}
