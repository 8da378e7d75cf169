/*
 * Identifies an Ogg stream's codec from its first page and hands all header and payload parsing to
 * a matching stream reader. Both sniff and read go through detectBitstreamType, which peeks the
 * first page header and up to eight body bytes, then tries the Vorbis, Opus and FLAC checks in
 * that order and stores the first match in reader. On its first call, read registers one track and
 * sets up the reader. It then steps the reader's state field from header parsing, through a skip,
 * to payload parsing. Every touch of the reader or page header goes through static wrappers gated
 * on DexBridge.isSDKEnabled, which return null, false or zero when the gate is closed.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.FlacReader;
import com.meldelix.wwf2.free.OggPageHeader;
import com.meldelix.wwf2.free.OpusReader;
import com.meldelix.wwf2.free.StreamReader;
import com.meldelix.wwf2.free.VorbisReader;

import java.io.IOException;

public class OggExtractor implements Extractor {
    /**
     * Stays null unless the gate for the exoplayer id is open when the class loads. Otherwise it
     * is a factory that returns one fresh OggExtractor per call.
     */
    public static ExtractorsFactory FACTORY = null;
    private ExtractorOutput output;
    /**
     * Null until detectBitstreamType finds a match. Its concrete type then fixes the codec for the
     * rest of the stream, and seek ignores calls while it is still null.
     */
    private StreamReader reader;
    /**
     * Makes read create the track and call endTracks once per extractor, after init has supplied
     * output.
     */
    private boolean tracksInitialized;

    static {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/extractor/ogg/OggExtractor;-><clinit>()V");
        // The factory is assigned only inside this gate, and that assignment is timed between
        // startMeasure and stopMeasure under the class-init tag.
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/extractor/ogg/OggExtractor;-><clinit>()V");
            FACTORY = OggExtractor::createExtractors;
            instance.stopMeasure("Lcom/google/android/exoplayer2/extractor/ogg/OggExtractor;-><clinit>()V");
        }
    }

    private static Extractor[] createExtractors() {
        return new Extractor[]{new OggExtractor()};
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        // Only a ParserException turns into a negative answer; IOException and
        // InterruptedException from peeking still propagate. A successful sniff also leaves reader
        // set, so a later read skips detection.
        try {
            return detectBitstreamType(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        // Must happen before read, which dereferences output on its first call.
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        StreamReader streamReader = this.reader;
        // Before detection there is no reader whose position could be reset, so the call is
        // dropped.
        if (streamReader != null) {
            safedkStreamReaderSeek(streamReader, position, timeUs);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException {
        if (this.reader == null) {
            if (detectBitstreamType(input)) {
                // Detection only advanced the peek cursor, so it is rewound here and the reader's
                // header parsing sees the input from its current read position.
                input.resetPeekPosition();
            } else {
                throw new ParserException("Failed to determine bitstream type");
            }
        }
        if (!this.tracksInitialized) {
            // A single track with id 0 is declared and endTracks follows at once, because this
            // extractor never creates another track. The reader receives both the output and the
            // track so it can publish format and samples.
            TrackOutput trackOutput = this.output.track(0, 1);
            this.output.endTracks();
            safedkStreamReaderSetup(this.reader, this.output, trackOutput);
            this.tracksInitialized = true;
        }
        StreamReader streamReader = this.reader;
        switch (safedkGetStreamReaderState(streamReader)) {
            case 0:
                return safedkStreamReaderReadHeaders(streamReader, input);
            case 1:
                // skipFully takes an int, so the long offset is narrowed. For example, a payload
                // start of 4,096 skips exactly 4,096 bytes. Returning 0 is the extractor
                // contract's continue result, so the caller calls read again and then reaches
                // state 2.
                input.skipFully((int) safedkGetStreamReaderPayloadStartPosition(streamReader));
                safedkSetStreamReaderState(streamReader, 2);
                return 0;
            case 2:
                return safedkStreamReaderReadPayload(streamReader, input, seekPosition);
            default:
                // Any state other than 0, 1 or 2 means the reader's field holds a value this loop
                // does not handle.
                throw new IllegalStateException();
        }
    }

    private boolean detectBitstreamType(ExtractorInput input) throws IOException, InterruptedException {
        OggPageHeader header = safedkNewOggPageHeader();
        // Bit 0x02 of the Ogg page header type flags marks the first page of a logical stream, and
        // detection runs only from such a page.
        if (safedkOggPageHeaderPopulate(header, input, true) && (safedkGetOggPageHeaderType(header) & 2) == 2) {
            // The codec checks see at most 8 body bytes. A 30-byte body gives length 8, while a
            // 5-byte body gives 5, so peekFully never asks for more than the page holds.
            int length = Math.min(safedkGetOggPageHeaderBodySize(header), 8);
            ParsableByteArray scratch = new ParsableByteArray(length);
            // peekFully moves only the peek cursor and leaves the read position alone, which is
            // why read later calls resetPeekPosition.
            input.peekFully(scratch.data, 0, length);
            scratch.setPosition(0);
            if (safedkVorbisVerifyBitstreamType(scratch)) {
                this.reader = safedkNewVorbisReader();
            } else {
                // A failed check may have moved the scratch position while reading its signature,
                // so the position goes back to 0 before the next codec is tried.
                scratch.setPosition(0);
                if (safedkOpusVerifyBitstreamType(scratch)) {
                    this.reader = safedkNewOpusReader();
                } else {
                    scratch.setPosition(0);
                    if (safedkFlacVerifyBitstreamType(scratch)) {
                        this.reader = safedkNewFlacReader();
                    } else {
                        // No codec matched, so reader is left unchanged and detection reports
                        // failure.
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        // Reached when no page header could be populated or when the first page lacks the
        // beginning-of-stream bit.
        return false;
    }

    // The wrappers below log and time each call, and skip it when the SDK is disabled.

    public static VorbisReader safedkNewVorbisReader() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bma;-><init>()V");
        // A closed gate yields null, which becomes reader while detectBitstreamType still returns
        // true.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bma;-><init>()V");
        VorbisReader vorbisReader = new VorbisReader();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bma;-><init>()V");
        return vorbisReader;
    }

    public static boolean safedkVorbisVerifyBitstreamType(ParsableByteArray data) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bma;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/bma;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        // The caller positions scratch at 0 before this check, so it reads the body from its first
        // byte.
        boolean verified = VorbisReader.verifyBitstreamType(data);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bma;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        return verified;
    }

    public static OggPageHeader safedkNewOggPageHeader() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmd;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmd;-><init>()V");
        OggPageHeader header = new OggPageHeader();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmd;-><init>()V");
        return header;
    }

    public static boolean safedkOggPageHeaderPopulate(OggPageHeader header, ExtractorInput input, boolean quiet) {
        // The try block exists because populate can throw checked IOException or
        // InterruptedException that this signature does not declare. rethrow passes them on
        // unchanged, so detectBitstreamType still receives the original exception.
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmd;->populate(Lcom/google/android/exoplayer2/extractor/ExtractorInput;Z)Z");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                // Returning before header is touched matters, since with the gate closed header is
                // the null from safedkNewOggPageHeader.
                return false;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/bmd;->populate(Lcom/google/android/exoplayer2/extractor/ExtractorInput;Z)Z");
            boolean populated = header.populate(input, quiet);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/bmd;->populate(Lcom/google/android/exoplayer2/extractor/ExtractorInput;Z)Z");
            return populated;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static FlacReader safedkNewFlacReader() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmf;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmf;-><init>()V");
        FlacReader flacReader = new FlacReader();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmf;-><init>()V");
        return flacReader;
    }

    public static boolean safedkFlacVerifyBitstreamType(ParsableByteArray data) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmf;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        // A closed gate reads as no match. It is the last check, so detection then returns false.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/bmf;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        boolean verified = FlacReader.verifyBitstreamType(data);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmf;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        return verified;
    }

    public static int safedkStreamReaderReadHeaders(StreamReader streamReader, ExtractorInput input) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorInput;)I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                // A closed gate returns 0 without parsing, and read passes that value back to its
                // caller as its own result.
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorInput;)I");
            // The reader's int result becomes read's return value unchanged.
            int result = streamReader.readHeaders(input);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorInput;)I");
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void safedkStreamReaderSeek(StreamReader streamReader, long position, long timeUs) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmg;->a(JJ)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmg;->a(JJ)V");
        // Reached only from seek, and only after detection has stored a reader.
        streamReader.seek(position, timeUs);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmg;->a(JJ)V");
    }

    public static void safedkStreamReaderSetup(StreamReader streamReader, ExtractorOutput output, TrackOutput trackOutput) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorOutput;Lcom/google/android/exoplayer2/extractor/TrackOutput;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // When the gate is closed this returns early, so the reader is given no output or
            // track, while read still marks tracks as initialized.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorOutput;Lcom/google/android/exoplayer2/extractor/TrackOutput;)V");
        streamReader.setup(output, trackOutput);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorOutput;Lcom/google/android/exoplayer2/extractor/TrackOutput;)V");
    }

    public static int safedkStreamReaderReadPayload(StreamReader streamReader, ExtractorInput input, PositionHolder seekPosition) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorInput;Lcom/google/android/exoplayer2/extractor/PositionHolder;)I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorInput;Lcom/google/android/exoplayer2/extractor/PositionHolder;)I");
            // seekPosition is passed through so the reader can use the extractor contract's seek
            // result to ask for the input to be repositioned.
            int result = streamReader.readPayload(input, seekPosition);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/bmg;->a(Lcom/google/android/exoplayer2/extractor/ExtractorInput;Lcom/google/android/exoplayer2/extractor/PositionHolder;)I");
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static OpusReader safedkNewOpusReader() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmk;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmk;-><init>()V");
        OpusReader opusReader = new OpusReader();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmk;-><init>()V");
        return opusReader;
    }

    public static boolean safedkOpusVerifyBitstreamType(ParsableByteArray data) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bmk;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        // As with the Vorbis check, a closed gate reads as no match, so detection falls through to
        // FLAC.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/bmk;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        boolean verified = OpusReader.verifyBitstreamType(data);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmk;->verifyBitstreamType(Lcom/google/android/exoplayer2/util/ParsableByteArray;)Z");
        return verified;
    }

    public static int safedkGetStreamReaderState(StreamReader streamReader) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/bmg;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // A closed gate reports state 0, which sends read down the header-parsing branch.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmg;->a:I");
        int state = streamReader.state;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmg;->a:I");
        return state;
    }

    public static int safedkGetOggPageHeaderType(OggPageHeader header) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/bmd;->b:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // A closed gate gives 0, which fails the beginning-of-stream test in
            // detectBitstreamType.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmd;->b:I");
        int type = header.type;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmd;->b:I");
        return type;
    }

    public static int safedkGetOggPageHeaderBodySize(OggPageHeader header) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/bmd;->e:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // A closed gate gives 0, which makes length 0 and the peek empty.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmd;->e:I");
        int bodySize = header.bodySize;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmd;->e:I");
        return bodySize;
    }

    public static long safedkGetStreamReaderPayloadStartPosition(StreamReader streamReader) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/bmg;->a:J");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // A closed gate gives 0, so read's skip advances nothing.
            return 0L;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmg;->a:J");
        long payloadStartPosition = streamReader.payloadStartPosition;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmg;->a:J");
        return payloadStartPosition;
    }

    public static void safedkSetStreamReaderState(StreamReader streamReader, int state) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/bmg;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bmg;->a:I");
        // Writes the field directly. read depends on this so that state 1 runs its skip once and
        // the next call moves on to payload parsing.
        streamReader.state = state;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/bmg;->a:I");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as is.
        // Callers infer T as RuntimeException, and writing throw rethrow(t) lets the compiler
        // accept the wrappers that must otherwise return a value.
        throw (T) thrown;
    }
}
