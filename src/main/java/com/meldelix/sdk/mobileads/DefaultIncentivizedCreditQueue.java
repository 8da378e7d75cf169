/*
 * Stores incentivized credits and delivers them to an AdsDelegate, retrying on a fixed interval
 * until they are confirmed processed or reach a retry limit. start creates a background
 * HandlerThread whose CreditHandler handles messages one at a time. That handler does all storage
 * writes, reporting and periodic scans, then posts the delegate callback to the main thread.
 * addCredit, onCreditProcessed, pause and resume only post messages to that handler, so start must
 * run before them. destroy drops queued work and stops the thread.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.meldelix.sdk.mobileads.adengine.PendingCreditStorage;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;

class DefaultIncentivizedCreditQueue implements IncentivizedCreditQueue
{
    /* package */ static final String LOG_TAG = "DefaultIncentivizedCreditQueue";

    private final AdConfiguration mConfiguration;
    private final AdReportService mReportService;

    /**
     * These are created in start and cleared in destroy, so every method that dereferences
     * mCreditHandler needs start to have run and destroy not to have run.
     */
    private HandlerThread mCreditThread;
    private Handler mMainHandler;
    private CreditHandler mCreditHandler;
    private PendingCreditStorage mCreditStorage;

    DefaultIncentivizedCreditQueue(AdReportService reportService, AdConfiguration configuration)
    {
        mReportService = reportService;
        mConfiguration = configuration;
    }

    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions options)
    {
        // Delegate callbacks are posted through this main-looper handler, and destroy clears it so
        // that callbacks not yet run are dropped.
        mMainHandler = new Handler(context.getMainLooper());
        // The credit thread writes to this shared storage, and getCredits reads it directly from
        // the caller's thread.
        mCreditStorage = PendingCreditStorage.getSharedStorage(context);

        // Thread to process the outstanding credits. Use BACKGROUND priority.
        mCreditThread = new HandlerThread("AdsIncentivizedCreditThread", Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be running before getLooper is called below, because a HandlerThread
        // only has a looper once it has started.
        mCreditThread.start();

        // create the message handler to monitor pending credits and process them
        mCreditHandler = new CreditHandler(mCreditStorage, mReportService, mConfiguration, mCreditThread.getLooper(), mMainHandler);
        // The delegate is set before the first message so the first scan can already notify it.
        // That scan runs one retry interval after start (an interval of 30 becomes a 30000 ms
        // delay), and each scan schedules the next.
        mCreditHandler.setAdsDelegate(delegate);

        // kick off the process to check for pending credits
        mCreditHandler.sendEmptyMessageDelayed(CreditHandler.MESSAGE_TYPE_QUEUE, mConfiguration.getIncentivizedCreditRetryInterval() * 1000L);
    }

    @Override
    public void destroy()
    {
        // Each step checks for null and then clears its field, so calling destroy twice, or before
        // start, does nothing.
        if (mCreditHandler != null)
        {
            // Removing messages before quitting drops pending periodic scans and any added or
            // processed credits not yet handled.
            mCreditHandler.removeCallbacksAndMessages(null);
            mCreditHandler = null;
        }

        if (mCreditThread != null)
        {
            mCreditThread.quit();
            mCreditThread = null;
        }

        if (mMainHandler != null)
        {
            // Clearing the main handler drops delegate callbacks that were posted but have not
            // run, so the delegate is not called after destroy.
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate)
    {
        // The field is written on the caller's thread. The handler reads it on the credit thread
        // when deciding to notify and again on the main thread when delivering.
        mCreditHandler.setAdsDelegate(delegate);
    }

    @Override
    public void addCredit(IncentivizedCredit credit)
    {
        // A null credit, or one without its required fields, is dropped without being stored,
        // reported or logged.
        if (credit != null && credit.hasRequiredFields())
        {
            // mark this credit with the fact that we have a request in progress
            credit.setExpValidationReqInProgress(true);
            // The credit is flagged before posting, and the periodic scan skips flagged credits,
            // so this credit is notified by the immediate message rather than by the retry cycle.
            mCreditHandler.sendMessage(mCreditHandler.obtainMessage(CreditHandler.MESSAGE_TYPE_IMMEDIATE, credit));
        }
    }

    @Override
    public void onCreditProcessed(IncentivizedCredit credit)
    {
        // Removal does not happen here. A PROCESSED message does it on the credit thread, which
        // orders it after any scan or notification already queued.
        if (AdLog.isEnabled())
        {
            AdLog.d(LOG_TAG, "Removing credit for rewardClaim: " + credit.getRewardClaim());
        }

        // add message to report and remove the processed credit.
        mCreditHandler.sendMessage(mCreditHandler.obtainMessage(CreditHandler.MESSAGE_TYPE_PROCESSED, credit));
    }

    @Override
    public List<IncentivizedCredit> getCredits()
    {
        // if storage isn't available, return an empty list
        if (mCreditStorage == null)
        {
            // Before start there is no storage, so a fresh empty list is returned each time.
            return new ArrayList<IncentivizedCredit>();
        }

        // This reads storage on the caller's thread instead of going through the handler.
        return mCreditStorage.getPendingCredits();
    }

    @Override
    public void pause()
    {
        // Pause and resume are sent as messages, so mPaused changes only on the credit thread and
        // in order with the other messages.
        mCreditHandler.pause();
    }

    @Override
    public void resume()
    {
        mCreditHandler.resume();
    }

    /**
     * Runs on the credit thread's looper. Apart from mDelegate, its mutable state is touched only
     * inside handleMessage.
     */
    static class CreditHandler extends Handler
    {
        public static final int MESSAGE_TYPE_QUEUE = 1;
        public static final int MESSAGE_TYPE_IMMEDIATE = 2;
        public static final int MESSAGE_TYPE_PAUSE = 3;
        public static final int MESSAGE_TYPE_RESUME = 4;
        public static final int MESSAGE_TYPE_PROCESSED = 5;

        private final Handler mMainHandler;
        private final PendingCreditStorage mCreditStorage;
        private final AdReportService mReportService;
        private final AdConfiguration mConfiguration;
        AdsDelegate mDelegate;
        /**
         * mPaused blocks periodic scans. mPendingSend records that a scan was skipped while
         * paused, so resume can restart the cycle.
         */
        private boolean mPaused;
        private boolean mPendingSend;

        public CreditHandler(PendingCreditStorage storage, AdReportService reportService, AdConfiguration configuration, Looper looper, Handler mainHandler)
        {
            super(looper);
            mCreditStorage = storage;
            mReportService = reportService;
            mConfiguration = configuration;
            mMainHandler = mainHandler;
        }

        public void setAdsDelegate(AdsDelegate delegate)
        {
            mDelegate = delegate;
        }

        public void pause()
        {
            this.sendEmptyMessage(MESSAGE_TYPE_PAUSE);
        }
        public void resume()
        {
            this.sendEmptyMessage(MESSAGE_TYPE_RESUME);
        }

        private void runOnMainThread(Runnable runnable)
        {
            mMainHandler.post(runnable);
        }

        private void handleQueuedCredits()
        {
            // Each scan rereads all stored credits, so credits left by earlier scans are retried
            // here.
            List<IncentivizedCredit> credits = mCreditStorage.getPendingCredits();
            if (credits != null)
            {
                for (IncentivizedCredit credit : credits)
                {
                    // Credits flagged by addCredit are skipped because the immediate message
                    // already notifies them.
                    if (!credit.isExpValidationReqInProgress())
                    {
                        sendNotification(credit);

                        if (AdLog.isEnabled())
                        {
                            AdLog.d(LOG_TAG, "Notification sent for rewardClaim: " + credit.getRewardClaim());
                        }
                    }
                }
            }
        }

        private void sendNotification(final IncentivizedCredit credit)
        {
            // With no delegate, the credit stays stored and its count is not incremented. It
            // remains eligible on the next scan and does not use up a retry.
            if (mDelegate == null)
            {
                mReportService.reportIncentivizedCreditNotify(
                    credit.getAdSlotName(),
                    credit.getNotificationCount(),
                    false, // exceeds retry limit
                    false // handled
                );

                // note that we found pending credits but no delegate was configured at the time
                if (AdLog.isEnabled())
                {
                    AdLog.e(LOG_TAG, "No delegate configured to receive Incentivized Credit notifications");
                }

                return;
            }

            // see if we've exceeded the threshold for processing the credit
            if (credit.getNotificationCount() >= mConfiguration.getIncentivizedCreditRetryLimit())
            {
                mCreditStorage.removeCredit(credit);
                mReportService.reportIncentivizedCreditNotify(
                    credit.getAdSlotName(),
                    credit.getNotificationCount(),
                    true, // exceeds retry limit
                    mDelegate != null // handled
                );
                return;
            }

            // increment the retry count and send it along
            credit.incrementNotificationCount();
            // The count is incremented before reporting, so the report carries the new count.
            // Saving it afterwards keeps the count in storage for later scans.
            mReportService.reportIncentivizedCreditNotify(
                credit.getAdSlotName(),
                credit.getNotificationCount(),
                false, // exceeds retry limit
                true // handled
            );
            mCreditStorage.saveCredit(credit);

            // start the runnable for the credit notification.
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // deliver the credit to the delegate on the main thread
                    AdsDelegate delegate = mDelegate;
                    // mDelegate is read again on the main thread. A delegate cleared after posting
                    // receives nothing, even though the notification was already counted and
                    // saved.
                    if (delegate != null)
                    {
                        delegate.onIncentivizedCreditReceived(credit);
                    }
                }
            });
        }

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MESSAGE_TYPE_QUEUE:
                {
                    // If we are paused, we want to prevent sending notifications. We will note that there is a pending send to react to upon resume.
                    if (mPaused)
                    {
                        // The next scan is not scheduled here, so the periodic cycle stops until a
                        // resume message sees mPendingSend.
                        mPendingSend = true;

                        // debug logging
                        if (AdLog.isEnabled())
                        {
                            AdLog.i(LOG_TAG, "Deferred sending of credits, service is paused");
                        }

                        // NOTE: Intentional return here!
                        return;
                    }

                    // handle the queued credits
                    handleQueuedCredits();

                    // delay message by retry interval
                    sendEmptyMessageDelayed(MESSAGE_TYPE_QUEUE, mConfiguration.getIncentivizedCreditRetryInterval() * 1000L);
                    break;
                }

                case MESSAGE_TYPE_IMMEDIATE:
                {
                    // Immediate credits are not held back by pause. Each one is saved and then
                    // notified, which counts as one notification.
                    if (msg.obj instanceof IncentivizedCredit)
                    {
                        final IncentivizedCredit credit = (IncentivizedCredit) msg.obj;

                        // save the credit and broadcast a notification to the delegate
                        mCreditStorage.saveCredit(credit);

                        sendNotification(credit);
                    }
                    else
                    {
                        if (AdLog.isEnabled())
                        {
                            AdLog.e(LOG_TAG, "Unexpected object type passed to credit handler: " + msg.obj);
                        }
                    }
                    break;

                }
                case MESSAGE_TYPE_PAUSE:
                {
                    mPaused = true;
                    break;
                }
                case MESSAGE_TYPE_RESUME:
                {
                    // If no scan was skipped, the delayed scan is still queued and the cycle
                    // continues on its own.
                    mPaused = false;

                    if (mPendingSend)
                    {
                        // Removing queued scans before sending ensures only one periodic cycle
                        // restarts, and it starts with an immediate scan.
                        mPendingSend = false;

                        // clear out any messages pending (shouldn't be any)
                        this.removeMessages(MESSAGE_TYPE_QUEUE);

                        // send a message to process the pending credits
                        this.sendEmptyMessage(MESSAGE_TYPE_QUEUE);
                    }
                    break;
                }
                case MESSAGE_TYPE_PROCESSED:
                {
                    // the credit has been processed; report it and remove it from storage
                    if (msg.obj instanceof IncentivizedCredit)
                    {
                        // The credit is reported as processed and then removed, so later scans no
                        // longer see it.
                        final IncentivizedCredit credit = (IncentivizedCredit) msg.obj;

                        // notify the ad report service
                        mReportService.reportIncentivizedCreditProcessed(credit.getAdSlotName());

                        // actually delete the credit
                        mCreditStorage.removeCredit(credit);
                    }
                    else
                    {
                        if (AdLog.isEnabled())
                        {
                            AdLog.e(LOG_TAG, "Unexpected object type passed to credit handler: " + msg.obj);
                        }
                    }
                    break;
                }
                default:
                {
                    // Unknown message types go to the base Handler.
                    super.handleMessage(msg);
                }
            }
        }
    }
}
