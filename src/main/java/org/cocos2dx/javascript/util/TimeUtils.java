/*
 * Counts seconds on a java.util.Timer and, every Constants.adShowTime counted ticks, resets the
 * count and opens an ad. That is a native express ad when Constants.nPlan is 1, or a banner when
 * it is 2. startTimer schedules one TimerTask with a one-second delay and period. Each run posts a
 * message to a Handler, then sleeps until isPause is false. stopTimer cancels both and zeroes
 * count.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.MainActivity;
import org.cocos2dx.javascript.UnifiedNativeExpressActivity;

/**
 * 计时器
 */
public class TimeUtils {

    /**
     * Static and public, so it is shared by all instances; it holds ticks counted since the last
     * ad or stop.
     */
    public static long count = 0;
    /**
     * 开始延时
     */
    private static int delay = 1000;
    /**
     * 更新时间
     */
    private static int period = 1000;
    /**
     * 更新文字
     */
    private static final int UPDATE_TEXTVIEW = 0;

    private Timer mTimer = null;
    /**
     * volatile because the Timer thread reads it in the run loop to notice stopTimer, which nulls
     * it from another thread.
     */
    private volatile TimerTask mTimerTask = null;
    private Handler mHandler = null;
    /**
     * Starts paused: the task will not count until togglePause is called once.
     */
    private volatile boolean isPause = true;

    public TimeUtils() {
        // The no-argument Handler binds to the Looper of the thread running this constructor, so
        // that thread needs one; updateTextView then runs on it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_TEXTVIEW:
                        updateTextView();
                        break;
                }
            }
        };
    }

    public void togglePause() {
        isPause = !isPause;
    }

    private void updateTextView() {
        // Formats count as minutes and seconds, e.g. count 75 gives 75000 ms, shown as 01:15.
        DateFormat.format("mm:ss", count * 1000);
    }

    public void startTimer(final Context context) {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        // Call stopTimer before startTimer again: otherwise this same task would be passed to
        // schedule a second time, which Timer rejects with IllegalStateException.
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    sendMessage(UPDATE_TEXTVIEW);
                    // Busy-waits in one-second steps while paused, holding the Timer thread; the
                    // tick is counted only after a resume, and not at all once stopTimer has run.
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause && mTimerTask == this);
                    if (mTimerTask != this) {
                        return;
                    }
                    count = count + 1;

                    // With adShowTime 30, the 30th counted tick gives 30 % 30 == 0, count returns
                    // to 0 and an ad opens; other nPlan values reset count but open nothing.
                    if (count % Constants.adShowTime == 0) {
                        count = 0;
                        if (Constants.nPlan == 1) {
                            UnifiedNativeExpressActivity.openAd(0);
                        } else if (Constants.nPlan == 2) {
                            MainActivity.openBanner();
                        }
                    }
                }
            };
        }

        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, delay, period);
        }

    }

    public void stopTimer() {

        // Nulling mTimerTask also ends a run sleeping in its pause loop, since that loop exits
        // once mTimerTask is no longer this task.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        count = 0;
    }

    public void sendMessage(int id) {
        if (mHandler != null) {
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }
}
