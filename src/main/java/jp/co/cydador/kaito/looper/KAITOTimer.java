/*
 * Runs two polling timers on a shared singleton. The idle Looper queues TIMER_OVER once no touch,
 * text change or updateTimer call has come within its timeout, then ends. The CookieTimer notifies
 * Gecko observers with kaito:cookieTimeout each time its timeout elapses, then starts over.
 * updateTimer resets both deadlines. Each loop sleeps until its deadline, or in shorter steps
 * while onPauseFlag is set, and runs only while its singleton field still refers to it.
 */
package jp.co.cydador.kaito.looper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.cydador.kaito.KAITOLogger;

import org.mozilla.gecko.GeckoAppShell;
import org.mozilla.geckoview.GeckoInputConnection;
import org.mozilla.geckoview.GeckoView;

/**
 * Holds the idle timeout Looper and the CookieTimer; both wait on this object's monitor, so notifyAll
 * wakes both sleepers.
 */
public final class KAITOTimer {
    /**
     * Set by setOnPauseFlag; when true, both loops wake at stepped intervals instead of sleeping
     * straight to the deadline.
     */
    public boolean onPauseFlag = false;

    /**
     * Singleton, created on demand by getInstance.
     */
    public static KAITOTimer watcher = null;

    // Restarts the idle timers on any touch in the GeckoView.
    public static final View.OnTouchListener TOUCH_LISTENER = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            KAITOTimer.updateTimer();
            // Returning false leaves the touch unconsumed, so the GeckoView still handles it.
            return false;
        }
    };

    /**
     * Held only by the idle Looper while paused near its timeout; null whenever no lock is held.
     */
    public PowerManager.WakeLock wakeLock = null;

    /**
     * Each of these two fields ends its loop once it no longer refers to that running timer.
     */
    public CookieTimer cookieTimer = null;

    public Looper looper = null;

    public static KAITOTimer getInstance() {
        if (KAITOTimer.watcher == null) {
            KAITOTimer.watcher = new KAITOTimer();
        }
        return KAITOTimer.watcher;
    }

    /**
     * notifyAll wakes each thread in sleep so it recomputes its interval at once after a pause
     * state change. It does nothing before getInstance has been called.
     */
    public synchronized void setOnPauseFlag(boolean flag) {
        KAITOLogger.Companion.d("KAITOTimer", "setOnPauseFlag flag = " + flag);

        if (KAITOTimer.watcher == null) return;
        KAITOTimer.getInstance().onPauseFlag = flag;

        KAITOLogger.Companion.d("KAITOTimer", "notify");

        try {
            notifyAll();
        } catch (Exception ex) {
            KAITOLogger.Companion.d("KAITOTimer", "ex = " + ex.toString());
        }
    }

    public final class Looper implements Runnable {
        /**
         * The timeout fires at lastUpdated + timeout; both updateTimer and the text change
         * listener write this field.
         */
        public long lastUpdated = System.currentTimeMillis();
        public final long timeout;

        public Looper(long timeout) {
            this.timeout = timeout;

            // Installs static hooks, so building a Looper replaces any earlier listeners. Touches
            // reset both timers through updateTimer, while text changes reset only this Looper.
            GeckoView.touchListener = TOUCH_LISTENER;
            KAITOLogger.Companion.d("KAITOTimer", "GeckoInputConnection.TextChangedListener Initialized");

            GeckoInputConnection.textChangedListener = new GeckoInputConnection.TextChangedListener() {
                @Override
                public void changed() {
                    Looper.this.lastUpdated = System.currentTimeMillis();
                }
            };
        }

        @Override
        public void run() {
            long timeout = this.timeout;
            KAITOTimer self = KAITOTimer.this;

            // Kept local, so no other thread shares this SimpleDateFormat, which is not
            // thread-safe.
            SimpleDateFormat DATE_FMT = new SimpleDateFormat("HH:mm:ss.S", Locale.US);

            while (self.looper == this) {
                try {
                    long curr = System.currentTimeMillis();

                    String currStr = DATE_FMT.format(curr);
                    String lastStr = DATE_FMT.format(this.lastUpdated + timeout);

                    // Example: with timeout 600000 and the last activity at t=0, this fires on the
                    // first check at or after t=600000.
                    if (curr >= this.lastUpdated + timeout) {
                        KAITOLogger.Companion.d("KAITOTimer", "KAITO TIMEOUT");
                        /* TIMEOUT */
                        KAITOEventDispatcher.queue(new KAITOEvent(5));
                        // Released before returning, because this thread ends here and would
                        // otherwise never release it.
                        if (self.wakeLock != null) {
                            self.wakeLock.release();
                            self.wakeLock = null;
                        }
                        return;
                    }

                    // Time left to the deadline: a timeout of 600000 with the last update 100000
                    // ms ago gives 500000.
                    long sleep = timeout - (curr - this.lastUpdated);

                    if (self.onPauseFlag) {
                        /* On Screen OFF Set 250~15000ms */
                        if (sleep <= 300000L) /* 5min */ {
                            // Within five minutes of the timeout while paused, a partial wake lock
                            // keeps the CPU running so the timeout can still fire.
                            PowerManager powerManager =
                                    (PowerManager) GeckoAppShell.getApplicationContext()
                                            .getSystemService(Context.POWER_SERVICE);

                            // Only one wake lock is held; it is released once more than 5 minutes
                            // remain, when not paused, or at the timeout.
                            if (self.wakeLock == null) {
                                self.wakeLock = powerManager.newWakeLock(
                                        PowerManager.PARTIAL_WAKE_LOCK |
                                                PowerManager.ON_AFTER_RELEASE,
                                        "kaito:KAITOTimer");
                                self.wakeLock.acquire();
                            }
                        } else {
                            if (self.wakeLock != null) {
                                self.wakeLock.release();
                                self.wakeLock = null;
                            }
                        }
                        // While paused, the remaining time picks a poll step. Up to 1 min gives
                        // 250 ms, up to 10 min gives 1 s, up to 30 min gives 5 s, and longer gives
                        // 15 s. For example, 500000 remaining gives 1000 ms.
                        if (sleep <= 60000L) /* 1m */ {
                            sleep = 250L;
                        } else if (sleep > 60000L
                                && sleep <= 600000L) /* 10m */ {
                            sleep = 1000L;
                        } else if (sleep > 600000L
                                && sleep <= 1800000L) /* 30m */ {
                            sleep = 5000L;
                        } else {
                            sleep = 15000L;
                        }

                    } else {
                        // Not paused, the loop sleeps the full remaining time, and only notifyAll
                        // ends that sleep early.
                        if (self.wakeLock != null) {
                            self.wakeLock.release();
                            self.wakeLock = null;
                        }
                    }

                    // Positive whenever this line is reached, since a passed deadline returns
                    // above; a reset made during the wait is seen only on the next pass.
                    if (sleep > 0) self.sleep(sleep);

                } catch (Exception exception) {
                    KAITOLogger.e("KAITOTimer", "Exception = " + exception.toString());
                    // Any exception ends the process.
                    System.exit(0);
                }
            }
        }
    }

    /**
     * Unlike the Looper, it does not return on timeout; it restarts its period and never takes a
     * wake lock.
     */
    public final class CookieTimer implements Runnable {
        public long lastUpdated = System.currentTimeMillis();
        public final long timeout;

        public CookieTimer(long timeout) {
            this.timeout = timeout;
        }

        public void run() {
            long timeout = this.timeout;
            KAITOTimer self = KAITOTimer.this;

            // Resets both deadlines, so this timer's first period starts now, and the Looper's too
            // if it exists.
            KAITOTimer.updateTimer();

            SimpleDateFormat DATE_FMT = new SimpleDateFormat("HH:mm:ss.S", Locale.US);

            while (self.cookieTimer == this) {
                try {
                    long curr = System.currentTimeMillis();

                    String currStr = DATE_FMT.format(curr);
                    String lastStr = DATE_FMT.format(this.lastUpdated + timeout);

                    if (curr >= this.lastUpdated + timeout) {
                        KAITOLogger.Companion.d("KAITOTimer", "CookieTimer timeout");
                        /* TIMEOUT */

                        GeckoAppShell.notifyObservers("kaito:cookieTimeout", null);

                        // The next period counts from the moment of firing, not from the old
                        // deadline, so a late poll also shifts later periods.
                        this.lastUpdated = System.currentTimeMillis();
                    }

                    // Right after a fire, curr is slightly earlier than the new lastUpdated, so
                    // sleep is slightly more than timeout.
                    long sleep = timeout - (curr - this.lastUpdated);

                    // Same poll steps as the Looper while paused, but with no wake lock.
                    if (self.onPauseFlag) {
                        /* On Screen OFF Set 250~15000ms */
                        if (sleep <= 60000L) /* 1min */ {
                            sleep = 250L;                   // 250 mil sec
                        } else if (sleep > 60000L
                                && sleep <= 600000L) /* 10min */ {
                            sleep = 1000L;              // 1000 mil sec
                        } else if (sleep > 600000L
                                && sleep <= 1800000L) /* 30min */ {
                            sleep = 5000L;              // 5000 mil sec
                        } else {
                            sleep = 15000L;               // 15000 mil sec
                        }
                    }
                    if (sleep > 0) self.sleep(sleep);

                } catch (Exception exception) {
                    KAITOLogger.e("KAITOTimer", "Exception = " + exception.toString());
                    System.exit(0);
                }
            }
        }
    }

    /**
     * Static synchronized locks the class, not the instance monitor that sleep waits on, so it
     * runs during any sleep without waking it. It also creates the singleton if needed.
     */
    public synchronized static void updateTimer() {
        KAITOTimer watcher = KAITOTimer.getInstance();

        if (watcher.looper != null) {
            watcher.looper.lastUpdated = System.currentTimeMillis();
        }

        if (watcher.cookieTimer != null) {
            watcher.cookieTimer.lastUpdated = System.currentTimeMillis();
        }
    }

    /**
     * wait gives up the monitor, so setOnPauseFlag's notifyAll can end the sleep early; an interrupt
     * is logged and the loop goes on.
     */
    public synchronized void sleep(long ms) {
        try {
            wait(ms);
        } catch (InterruptedException exception) {
            KAITOLogger.e("KAITOTimer", "wait ex = " + exception.toString());
        }
    }
}
