/*
 * Displays the agreement and privacy layout and does nothing else.
 */
package kaix.mfsyj;

import android.app.Activity;
import android.os.Bundle;

/**
 * 用户协议与隐私政策
 */
public class MLLXieyiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
    }
}
