/*
 * Shows a centered dialog built from a layout the caller inflates and passes in, with a styled
 * consent text and two buttons. The constructors set the content view and the window gravity.
 * onCreate then finds the cancel, ok and text views in that layout, builds the spanned text and
 * registers this dialog as the click handler for both buttons. onClick hands each button click to
 * the LeaveMyDialogListener, so the caller decides what cancel and ok do.
 */
package kaix.mfsyj;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class MLLMyDialog extends Dialog implements View.OnClickListener {
    private Context mcontext;
    private LeaveMyDialogListener listener;
    String text1;
    String text2;
    String text3;

    public MLLMyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mcontext=context;
    }

    /**
     * Same as the other constructor, plus the listener that onClick forwards button clicks to.
     */
    public MLLMyDialog(Context context, int width, int height, View layout, int style, LeaveMyDialogListener listener) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        this.listener = listener;
        mcontext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView btncancle = (TextView) findViewById(R.id.textView_canel);
        TextView btnok = (TextView) findViewById(R.id.textview_ok);
        TextView btmtextview = (TextView) findViewById(R.id.mtextview);

        String st = "    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,用户协议与隐私政策。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n" +
                "    如果您同意本政策，请点击同意并开始使用此应用程序";

        SpannableStringBuilder ssb = new SpannableStringBuilder(st);

        // indexOf gives the start of each fixed piece within st, so the first gray span starts at
        // 0 and the link covers only the agreement phrase in the middle.
        int firstStart = st.indexOf("    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,");
        int secondStart = st.indexOf("用户协议与隐私政策");
        int thirdStart=st.indexOf("。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n" +
                "    如果您同意本政策，请点击同意并开始使用此应用程序");
        // The link opens the agreement screen instead of the URL
        ssb.setSpan(new URLSpan("http://www.baidu.com"){

            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(mcontext, MLLXieyiActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                mcontext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, secondStart, secondStart+"用户协议与隐私政策".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Two span objects are needed because setting one span instance again on a
        // SpannableStringBuilder moves it rather than adding a second range.
        ForegroundColorSpan firstGray = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan thirdGray = new ForegroundColorSpan(Color.GRAY);
        ssb.setSpan(firstGray, firstStart, firstStart+"    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(thirdGray, thirdStart, thirdStart+("。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n" +
                "    如果您同意本政策，请点击同意并开始使用此应用程序").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the URLSpan, so the
        // link would not respond.
        btmtextview.setMovementMethod(LinkMovementMethod.getInstance());
        //设置TextView的内容
        btmtextview.setTextSize(14);
        btmtextview.setText(ssb);

        btncancle.setOnClickListener(this);
        btnok.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    /**
     * Callback that the dialog's owner implements to react to the two buttons.
     */
    public interface LeaveMyDialogListener {
        void onClick(View v);
    }


}
