/*
 * An empty AppCompatActivity subclass with no behavior of its own.
 */
package kaix.mfsyj;

import androidx.appcompat.app.AppCompatActivity;

public class MLLMainActivity extends AppCompatActivity {
}
