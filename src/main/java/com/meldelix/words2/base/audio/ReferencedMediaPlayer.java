package com.meldelix.words2.base.audio;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Extension of MediaPlayer that uses Phantom Reference to keep track
 * if a MediaPlayer was garbage collected w/o release having been called.
 **/

public class ReferencedMediaPlayer extends MediaPlayer {
	//MediaPlayer not released before GC
	static class MediaPlayerNotReleasedException extends Exception {	
		/**
		 * Fixed so the serialized form of this exception stays stable.
		 */
		private static final long serialVersionUID = 1L;
		//time required to release the MediaPlayer
		long mTimeToRelease = -1; 
		//was release called in finalize
		boolean mReleasedInFinalize = false; 
		
		//the message is replaced when the SafeDK measurement reports the SDK as disabled
		private MediaPlayerNotReleasedException(String msg, StartTimeStats stats) {
			// The argument runs before the superclass constructor, so timing starts after
			// logExecution has already run. The message becomes the SafeDK text only when
			// startMeasure returns false.
			super(startMeasure() ? msg : "SafeDK: SDK com.adjust has been disabled");
			// Stops the timing begun in startMeasure, after Exception has captured its stack
			// trace.
			stats.stopMeasure("Lcom/meldelix/words2/base/audio/ReferencedMediaPlayer$MediaPlayerNotReleasedException;-><init>(Ljava/lang/String;)V");
		}
		
		public MediaPlayerNotReleasedException(String msg) {
			// logExecution is evaluated first and hands its stats to the private constructor,
			// which stops the timing.
			this(msg, logExecution());
		}
		
		//logs the constructor call and returns the stats used to time it
		private static StartTimeStats logExecution() {
			Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/ReferencedMediaPlayer$MediaPlayerNotReleasedException;-><init>(Ljava/lang/String;)V");
			return StartTimeStats.getInstance();
		}
		
		//logs the constructor call and starts timing it, false if the SDK is disabled
		private static boolean startMeasure() {
			Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/ReferencedMediaPlayer$MediaPlayerNotReleasedException;-><init>(Ljava/lang/String;)V");
			return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/audio/ReferencedMediaPlayer$MediaPlayerNotReleasedException;-><init>(Ljava/lang/String;)V");
		}
	}
	
	/*+-------------------------+------------------------+-------------------------+
	 *|                         |  CURRENT THREAD        |  REF QUEUE THREAD       |
	 *+-------------------------+------------------------+-------------------------+
	 *|Construction             |  Thread started once   |                         |
	 *+-------------------------+------------------------+-------------------------+
	 *|Release()/GC             |  Release time recorded |                         |
	 *+-------------------------+------------------------+-------------------------+
	 *|Reference Queue Listens  |                        |  Thread runs            |
	 *+-------------------------+------------------------+-------------------------+
	 *|Ref added to Ref Queue   |                        |  Checks release time,   |
	 *|                         |                        |  REF removed            |
	 *+-------------------------+------------------------+-------------------------+
	 */
	
	static ReferenceQueue<ReferencedMediaPlayer> referenceQueue = null;
	/**
	 * Set by initStatics at class load. The constructor and createExceptionChain both lock on
	 * it, so both need it set. Keys are the players' phantom references, and values hold each
	 * player's construction stack trace.
	 */
	static HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> unreleasedPlayers = null;
	/**
	 * Read and written only inside the class-locked startReleaseWatcher.
	 */
	private static boolean threadStarted;
	private PhantomReference<ReferencedMediaPlayer> phantomRef;
	private MediaPlayerNotReleasedException notReleasedException;
	/**
	 * Guarded by the instance lock through isReleased and setReleased.
	 */
	private boolean released = false;
	
	//statics are set up here; timed by SafeDK while com.adjust is enabled
	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/ReferencedMediaPlayer;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/words2/base/audio/ReferencedMediaPlayer;-><clinit>()V");
			// Queue, map and watcher flag are set up here on this branch.
			initStatics();
			instance.stopMeasure("Lcom/meldelix/words2/base/audio/ReferencedMediaPlayer;-><clinit>()V");
		} else {
			initStatics();
		}
	}
	
	static void initStatics() {
		referenceQueue = new ReferenceQueue<ReferencedMediaPlayer>();
		unreleasedPlayers = new HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException>();
		// Calling this again replaces the queue and map and lets a second watcher thread start on
		// the new queue.
		threadStarted = false;
	}
	
	/**
	 * Create the ReferencedMediaPlayer, setup to check for release
	 */
	public ReferencedMediaPlayer()
	{
		super();
		
		//if the ref queue is not started... do so
		startReleaseWatcher();
		
		//create phantom reference for object lifespan
		phantomRef = new PhantomReference<ReferencedMediaPlayer>(this, referenceQueue);
		// Built here so its stack trace points at where the player was created. Leak reports reuse
		// that trace.
		notReleasedException = new MediaPlayerNotReleasedException("Media Player Not Released Before Finalization!");
		
		//add reference to set
		synchronized (unreleasedPlayers) {
			// The map keeps the PhantomReference itself strongly reachable. Without that, it could
			// be collected and never enqueued. Lookup at 182 works because Reference keeps
			// identity equality.
			unreleasedPlayers.put(phantomRef, notReleasedException);
		}
	}
	
	/** 
	 * Adds in all of the ReferencedMediaPlayer Exceptions to the MediaPlayerNotReleasedException
	 * to the input caughtException
	 * 
	 * @param caughtException - the exception that was caught, that stack traces will be added to if necessary. 
	 * If null then a new caughtException will be generated.
	 * 
	 * @return the first element in this returned array is the caughtException with a chained exception if exceptions are linked off of the exception queue
	 * 		   the second element in this array is the last exception in the chain
	 */
	public static Exception[] createExceptionChain(Exception caughtException) {
		// The caller's exception heads the chain. A placeholder root is used when it is null.
		Exception outermostException = caughtException;
		
		if(outermostException == null) {
			outermostException = new Exception("ROOT_EXCEPTION");
		}
		
		//add all remaining exceptions in the list to the current exception that was caught
		Exception currentException = outermostException;
		// Locked so the watcher cannot remove entries mid-iteration. Chain order follows HashMap
		// iteration and is unspecified.
		synchronized (ReferencedMediaPlayer.unreleasedPlayers) {
			Iterator<Map.Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException>> itr = ReferencedMediaPlayer.unreleasedPlayers.entrySet().iterator();
			
			while(itr.hasNext()) {
				Map.Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> exception = itr.next();

				try { 
					// initCause throws if a cause is already set, for example by an earlier call.
					// That link is then skipped and the walk continues.
					currentException.initCause(exception.getValue());
				} 
				catch(Exception e) { }

				currentException = exception.getValue();
			}
		}

		// With no tracked players, both elements are the same exception.
		return new Exception[] {outermostException, currentException};
	}
	
	/**
	 * Register a thread to check for if an object was GC'd w/o release called, if not already registered.
	 * */
	synchronized private static void startReleaseWatcher()
	{
		//set up the statics if the static initializer skipped them
		if(referenceQueue == null) initStatics();
		
		//start the thread if it has not already been started
		if(threadStarted == false)
		{
			//indicate that thread is started
			threadStarted = true;
			
			//create and start thread
			final Thread releaseThread = new Thread(new Runnable() 
			{
				// Runs for the life of the process and handles one enqueued reference per pass.
				@Override
				public void run() 
				{
					//loop, waiting for objects to be removed from reference queue
					while(true)
					{
						try {
							// Blocks until the collector enqueues a tracked player's reference.
							Reference<? extends ReferencedMediaPlayer> ref = referenceQueue.remove();
							
							if(ref == null) 
								break;

							//get the not released exception to check timing
							MediaPlayerNotReleasedException releaseException = null;
							synchronized (unreleasedPlayers) {
								// Only references registered by the constructor are found here.
								releaseException = unreleasedPlayers.get(ref);
							}
							
							//tracked player was collected, check it
							if(releaseException != null) {
								//release was never called
								if(releaseException.mTimeToRelease < 0) {
									// mTimeToRelease still -1 means release never ran, not even
									// from finalize.
									BaseApplication.getInstance().caughtException(releaseException);
								}
								else {
									//do not report release times of 8 seconds or less
									if(releaseException.mTimeToRelease > 8000) {
										//create release exception
										MediaPlayerNotReleasedException reEx = 
												new MediaPlayerNotReleasedException("Media Player took " + releaseException.mTimeToRelease + " " +
														"ms to release. Released in finalize:" + releaseException.mReleasedInFinalize);
										// Reports the new timing message under the creating call
										// site's stack trace.
										reEx.setStackTrace(releaseException.getStackTrace());
										//send to instrumentation
										BaseApplication.getInstance().caughtException(reEx);
									}
								}
								
								//stop tracking it
								synchronized (unreleasedPlayers) {
									// Removed only after reporting, so createExceptionChain can
									// still include the entry until this point.
									unreleasedPlayers.remove(ref);
								}
							}				
						} 
						catch (InterruptedException e) {
							// An interrupt ends the watcher for good. threadStarted stays true, so
							// no new thread is started.
							BaseApplication.getInstance().caughtException(e);
							break;
						}
					}
				}
			}, "TOYBOX_MEDIA_PLAYER_REF_QUEUE_THREAD");
			
			//set daemon
			releaseThread.setDaemon(true);
			//start thread
			AdjustThreadBridge.threadStart(releaseThread);
		}
	}

	//simple release tracking
	synchronized private boolean isReleased() { return released; }
	synchronized private void setReleased(boolean status) {	this.released = true; }

	/**
	 * The phantom reference is enqueued only after finalize has run. This lets the watcher see the
	 * release time and finalize flag set here.
	 */
	@Override
	public void finalize() {
		//check if release hasn't been called
		if(isReleased() == false) {
			//mark exception as release in finalize
			notReleasedException.mReleasedInFinalize = true;
			//call release
			this.release();
		}
		
		//call finalize on superclass
		super.finalize();
	}
	
	//force track that release has been called on super class
	@Override
	public void release() {
		// Wall-clock timing of super.release(). For example, a 9000 ms release gets reported and
		// an 8000 ms one does not.
		long start = System.currentTimeMillis();
		super.release();
		long timeToComplete = System.currentTimeMillis() - start;
		//save total time to keep track of how long it took to release
		notReleasedException.mTimeToRelease = timeToComplete;
		// The release time is stored before the flag, so finalize skips a second release.
		setReleased(true);
	}
	
	/**
	 * Overridden to keep memory leak protection.
	 * @param resId the raw resource to play
	 * @return the prepared player, or null on failure
	 */
	public static ReferencedMediaPlayer create(int resId) {
		// Every failure, including a missing resource or a failed prepare, is reported and yields
		// null.
		ReferencedMediaPlayer mp = null;
		try {
			Resources res = BaseApplication.getInstance().getResources();
			AssetFileDescriptor afd = res.openRawResourceFd(resId);
			if (afd == null) return null;
			
			// Registers a tracked player and starts the watcher if needed.
			mp = new ReferencedMediaPlayer();
			
			try {
				mp.setDataSource(
						afd.getFileDescriptor(), 
						afd.getStartOffset(), 
						afd.getLength());
			} finally {
				afd.close();
			}
			// Synchronous prepare, so the returned player is ready to start.
			mp.prepare();
			return mp;
		} 
		catch (Exception ex) {
			if (mp != null) mp.release();
			BaseApplication.getInstance().caughtException(ex);
		}
		
		return null;
	}
}
