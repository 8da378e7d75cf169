/*
 * Message-less sound exception built the same way as its parent: the public constructor logs, the
 * private one logs and starts timing before passing a null or notice message up, then timing
 * stops.
 */
package com.meldelix.words2.base.audio.sound.exception;

import com.safedk.android.analytics.StartTimeStats;

public class SoundReleasedException extends SoundException {
	private static final long serialVersionUID = -1232103208009031624L;

	private SoundReleasedException(final StartTimeStats pStartTimeStats) {
		super(measuredMessage("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/sound/exception/SoundReleasedException;-><init>()V",
				"com.adjust|Lcom/meldelix/words2/base/audio/sound/exception/SoundReleasedException;-><init>()V", null));
	}

	public SoundReleasedException() {
		this(startTimeStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/sound/exception/SoundReleasedException;-><init>()V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/audio/sound/exception/SoundReleasedException;-><init>()V");
	}
}
