/*
 * Feedback screen: the submit button trims the typed text and rejects it when empty. Otherwise it
 * POSTs the text as form field "content" to the server's feedback endpoint through the shared
 * Volley queue. On success the server's reply is shown and the screen closes; on error the screen
 * stays open for another try.
 */
package kaix.mfsyj;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：内容为空时提示，否则提交到服务器
 */
public class MLLFeedBack extends Activity {

    private EditText mfeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mfeedback = (EditText) findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                submit(mfeedback.getText().toString().trim());
            }
        });
    }

    private void submit(final String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Volley delivers both callbacks on the main thread, so they can show toasts and call
        // finish directly.
        StringRequest request = new StringRequest(Request.Method.POST, MLLApplicationController.BASE_URL + "feedback", response -> {
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
            finish();
        }, error -> Toast.makeText(this, "提交失败，检查下网络吧", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("content", content);
                return params;
            }
        };
        MLLApplicationController.getInstance().addToRequestQueue(request);
    }
}
