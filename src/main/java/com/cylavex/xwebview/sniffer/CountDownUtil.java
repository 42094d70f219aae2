/*
 * Counts down in seconds on a daemon java.util.Timer. getCountDownTimer sets the starting count,
 * the delegates are set by chained calls, and start schedules a task that decrements the count
 * each second and reports it. Once the count drops to zero or below, the task cancels the timer
 * and calls the finish delegate. remaining is shared between callers and the timer thread, so
 * after construction it is read and written only inside synchronized methods.
 */
package com.cylavex.xwebview.sniffer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 秒级倒计时：每秒回调剩余秒数，到 0 时回调结束。回调在计时线程上，不在主线程
 */
public class CountDownUtil {
    private int remaining;
    private Timer timer;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;

    public interface TickDelegate {
        void onTick(int remainingTime);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public static CountDownUtil getCountDownTimer(int seconds) {
        CountDownUtil countDown = new CountDownUtil();
        countDown.remaining = seconds;
        return countDown;
    }

    public CountDownUtil setTickDelegate(TickDelegate delegate) {
        tickDelegate = delegate;
        return this;
    }

    public CountDownUtil setFinishDelegate(FinishDelegate delegate) {
        finishDelegate = delegate;
        return this;
    }

    /**
     * 重新设置剩余秒数，正在进行的倒计时从这个数继续
     */
    public synchronized void setTotalDuration(int seconds) {
        remaining = seconds;
    }

    private synchronized int tick() {
        // Pre-decrement: from 3, the ticks return 2, 1 and 0, so onTick sees 2 and 1 and the third
        // second calls onFinish.
        return --remaining;
    }

    public synchronized void start() {
        // Cancelling first means a second start restarts the schedule instead of running two
        // timers on the same count.
        cancel();
        // A daemon thread, so a pending countdown does not keep the process alive.
        timer = new Timer(true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                int left = tick();
                // A starting count of 0 or less gives left ≤ 0 on the first run, so onFinish fires
                // after one second with no ticks.
                if (left > 0) {
                    if (tickDelegate != null) {
                        tickDelegate.onTick(left);
                    }
                } else {
                    // Stops further runs; the current run still completes, so onFinish is reached
                    // once per start.
                    cancel();
                    if (finishDelegate != null) {
                        finishDelegate.onFinish();
                    }
                }
            }
        }, 1000, 1000);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
