/*
 * Builds a crash handler that logs the thread name and stack trace, then passes the exception on
 * to the default handler that was in place when it was built.
 */
package kaix.mfsyj;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常处理：记录崩溃信息后交给原来的默认处理器
 */
public class MLLAppException {

    public static Thread.UncaughtExceptionHandler getAppExceptionHandler(Context context) {
        // Read once here; if it is null, a crash is only logged.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Log.e("MLLAppException", "崩溃: " + thread.getName(), ex);
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        };
    }
}
