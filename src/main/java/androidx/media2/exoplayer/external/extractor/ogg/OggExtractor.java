/*
 * Detects which of three Ogg codec stream readers fits the input, then drives that reader as a
 * small state machine. On the first read, a(ExtractorInput) peeks the first page header, requires
 * bit 2 set in its type, peeks up to 8 body bytes, and tries three verifyBitstreamType checks in a
 * fixed order, keeping the first reader that matches. The reader is then bound once to track 0 of
 * the output after endTracks. Later reads dispatch on the reader's state field: 0 reads headers, 1
 * skips bytesToSkip bytes and moves to 2, and 2 reads payload. The wrappers return 0, false or
 * null while the com.adjust SDK is disabled.
 */
package androidx.media2.exoplayer.external.extractor.ogg;

import androidx.media2.exoplayer.external.ParserException;
import androidx.media2.exoplayer.external.extractor.Extractor;
import androidx.media2.exoplayer.external.extractor.ExtractorInput;
import androidx.media2.exoplayer.external.extractor.ExtractorOutput;
import androidx.media2.exoplayer.external.extractor.ExtractorsFactory;
import androidx.media2.exoplayer.external.extractor.PositionHolder;
import androidx.media2.exoplayer.external.extractor.TrackOutput;
import androidx.media2.exoplayer.external.util.ParsableByteArray;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.OggExtractorRegistry;
import com.meldelix.wwf2.free.OggFirstCodecReader;
import com.meldelix.wwf2.free.OggPageHeader2;
import com.meldelix.wwf2.free.OggSecondCodecReader;
import com.meldelix.wwf2.free.OggStreamReader;
import com.meldelix.wwf2.free.OggThirdCodecReader;

import java.io.IOException;

public class OggExtractor implements Extractor {
    /**
     * Resolved once when the class loads, through the static-field wrapper. It is null if the SDK
     * was disabled at that moment, and being final it never changes afterwards.
     */
    public static final ExtractorsFactory a = safedk_getSField_ExtractorsFactory_a_706cbb8bfe05e5ca5b15b50b9c5eafea();
    /**
     * Set by init and dereferenced on the first read, so init must run before read.
     */
    private ExtractorOutput a_3;
    /**
     * Reader chosen by a(ExtractorInput). It stays null until sniff or read finds a match, and
     * seek does nothing while it is null.
     */
    private OggStreamReader a_4;
    /**
     * Set once the reader has been bound to its track, so track(0, 1), endTracks and the reader's
     * init run only once per extractor.
     */
    private boolean a_5;

    public OggExtractor() {
    }

    /**
     * Returns a new array holding one fresh extractor on every call, so callers never share
     * extractor state.
     */
    public static final Extractor[] a() {
        return new Extractor[]{new OggExtractor()};
    }

    @Override
    public void init(ExtractorOutput output2) {
        this.a_3 = output2;
    }

    @Override
    public void seek(long position, long timeUs) {
        OggStreamReader streamReader = this.a_4;
        if (streamReader != null) {
            safedk_sr_a_878347b4284615b43cec7456c5dcc62b(streamReader, position, timeUs);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException {
        // When sniff already stored a reader, detection and the peek reset below are both skipped.
        // A failed detection throws instead of returning a result code.
        if (this.a_4 == null) {
            if (!a(input)) {
                throw new ParserException("Failed to determine bitstream type");
            }
            // Detection only peeked bytes, so the peek position is moved back to the read position
            // before the reader consumes anything.
            input.resetPeekPosition();
        }
        if (!this.a_5) {
            // The single track is declared and the track list closed before the reader receives
            // the output. The flag below is set even if the SDK is disabled and the init wrapper
            // did nothing.
            TrackOutput trackOutput = this.a_3.track(0, 1);
            this.a_3.endTracks();
            safedk_sr_a_364459a2a1af90fc6f6891502fc7d968(this.a_4, this.a_3, trackOutput);
            this.a_5 = true;
        }
        OggStreamReader streamReader = this.a_4;
        // On the disabled path the getter returns 0. Case 0 is then taken, and its wrapper also
        // returns 0 without reading.
        int state = safedk_getField_I_a_80cf1dbac2f26f63a2d02f9f73510026(streamReader);
        switch (state) {
            case 0:
                return safedk_sr_a_3e82782efdd5c342eb455c1a9328543f(streamReader, input);
            case 1:
                // The long skip count is cast to int before skipping. The state is then set to 2
                // so the next call takes the payload path, and 0 is returned so the caller invokes
                // read again.
                input.skipFully((int) safedk_getField_J_a_2020b06a132fd0ab16cc45e296f29e24(streamReader));
                safedk_putField_I_a_80cf1dbac2f26f63a2d02f9f73510026(streamReader, 2);
                return 0;
            case 2:
                return safedk_sr_a_af304e70bd12b2ba3ab76f4c40c7e476(streamReader, input, seekPosition);
            // Any state outside 0 to 2 throws.
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns false when populate (called with quiet true) reports no page, when bit 2 of the page
     * type is clear, or when none of the three checks match. Exceptions from populate and
     * peekFully propagate. On success a_4 holds a new reader of the matching kind.
     */
    private boolean a(ExtractorInput input) throws IOException, InterruptedException {
        OggPageHeader2 header = safedk_so_init_97e270f78cc2167ecb66a34394154388();
        if (!safedk_so_populate_d362bd41bbeaebe7949eed33266c1fd4(header, input, true)
                || (safedk_getField_I_b_7aac76d0c9a7b4d8f85a12b16ec4b018(header) & 2) != 2) {
            return false;
        }
        // The peek is capped at 8 bytes. For example, a body of 30 bytes peeks 8, while a body of
        // 5 peeks only 5, so a short first page is never over-read.
        int length = Math.min(safedk_getField_I_e_2f3c1bb231e4a9d72b4f596baf20f543(header), 8);
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.peekFully(scratch.data, 0, length);
        scratch.setPosition(0);
        // Checks run first codec, then second, then third, and the first match wins; reordering
        // them can change which reader is picked when several signatures match.
        if (safedk_sk_verifyBitstreamType_cfdee213aec811437679d8b098cccebf(scratch)) {
            this.a_4 = safedk_sk_init_076ea6a2fed9156af76501ac4dae7cef();
            return true;
        }
        // The previous check may have moved the array position, so it is rewound before each later
        // check sees the same bytes.
        scratch.setPosition(0);
        if (safedk_sv_verifyBitstreamType_d525180d7e9672f6f3d47f3b7ca9fa27(scratch)) {
            this.a_4 = safedk_sv_init_ca906420b4e4b41abad898f797b5e4b8();
            return true;
        }
        scratch.setPosition(0);
        // The third check is the last chance, so a failure here means the stream type is unknown.
        if (!safedk_sq_verifyBitstreamType_2bee5184c3ca63603c3d06c958db299a(scratch)) {
            return false;
        }
        this.a_4 = safedk_sq_init_947aa9ffbc39bf570a944fffb5ec4051();
        return true;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        try {
            return a(input);
        } catch (ParserException e) {
            return false;
        }
    }

    // SafeDK wrappers: each access is logged and timed, and skipped when the Adjust SDK is disabled.
    public static int safedk_getField_I_a_80cf1dbac2f26f63a2d02f9f73510026(OggStreamReader pObj) {
        // A disabled SDK yields 0, which read treats as the header-reading state.
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/sr;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/sr;->a:I");
        int state = pObj.state;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sr;->a:I");
        return state;
    }

    public static int safedk_getField_I_b_7aac76d0c9a7b4d8f85a12b16ec4b018(OggPageHeader2 pObj) {
        // Supplies the page type that a(ExtractorInput) masks with 2.
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/so;->b:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/so;->b:I");
        int type = pObj.type;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/so;->b:I");
        return type;
    }

    public static int safedk_getField_I_e_2f3c1bb231e4a9d72b4f596baf20f543(OggPageHeader2 pObj) {
        // A disabled SDK yields 0 here, which would make the peek length 0.
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/so;->e:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/so;->e:I");
        int bodySize = pObj.bodySize;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/so;->e:I");
        return bodySize;
    }

    public static long safedk_getField_J_a_2020b06a132fd0ab16cc45e296f29e24(OggStreamReader pObj) {
        // The long result is narrowed to int by read before skipping.
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/sr;->a:J");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0L;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/sr;->a:J");
        long bytesToSkip = pObj.bytesToSkip;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sr;->a:J");
        return bytesToSkip;
    }

    public static ExtractorsFactory safedk_getSField_ExtractorsFactory_a_706cbb8bfe05e5ca5b15b50b9c5eafea() {
        // Runs once, from the initializer of the static field a.
        Logger.d("Adjust|SafeDK: SField> Lcom/meldelix/wwf2/free/sm;->a:Landroidx/media2/exoplayer/external/extractor/ExtractorsFactory;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/sm;->a:Landroidx/media2/exoplayer/external/extractor/ExtractorsFactory;");
        ExtractorsFactory factory = OggExtractorRegistry.FACTORY;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sm;->a:Landroidx/media2/exoplayer/external/extractor/ExtractorsFactory;");
        return factory;
    }

    public static void safedk_putField_I_a_80cf1dbac2f26f63a2d02f9f73510026(OggStreamReader pObj, int pField) {
        // On the disabled path the state is left unchanged, so a reader in state 1 would skip its
        // bytes again on the next call.
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/sr;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/sr;->a:I");
        pObj.state = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sr;->a:I");
    }

    public static OggFirstCodecReader safedk_sk_init_076ea6a2fed9156af76501ac4dae7cef() {
        // A null return here leaves a_4 null, so the next read repeats detection.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sk;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/sk;-><init>()V");
        OggFirstCodecReader reader = new OggFirstCodecReader();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sk;-><init>()V");
        return reader;
    }

    public static boolean safedk_sk_verifyBitstreamType_cfdee213aec811437679d8b098cccebf(ParsableByteArray array) {
        // A disabled SDK reports no match, so the check falls through to the next codec.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sk;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/sk;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        boolean verifyBitstreamType = OggFirstCodecReader.verifyBitstreamType(array);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sk;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        return verifyBitstreamType;
    }

    public static OggPageHeader2 safedk_so_init_97e270f78cc2167ecb66a34394154388() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/so;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/so;-><init>()V");
        OggPageHeader2 header = new OggPageHeader2();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/so;-><init>()V");
        return header;
    }

    public static boolean safedk_so_populate_d362bd41bbeaebe7949eed33266c1fd4(OggPageHeader2 header, ExtractorInput input, boolean quiet) {
        // The try lets checked IOException or InterruptedException from populate leave through
        // rethrow$ unchanged, even though this method declares none.
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/so;->populate(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;Z)Z");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return false;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/so;->populate(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;Z)Z");
            boolean populate = header.populate(input, quiet);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/so;->populate(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;Z)Z");
            return populate;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static OggThirdCodecReader safedk_sq_init_947aa9ffbc39bf570a944fffb5ec4051() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sq;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/sq;-><init>()V");
        OggThirdCodecReader reader = new OggThirdCodecReader();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sq;-><init>()V");
        return reader;
    }

    public static boolean safedk_sq_verifyBitstreamType_2bee5184c3ca63603c3d06c958db299a(ParsableByteArray array) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sq;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/sq;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        boolean verifyBitstreamType = OggThirdCodecReader.verifyBitstreamType(array);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sq;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        return verifyBitstreamType;
    }

    public static void safedk_sr_a_364459a2a1af90fc6f6891502fc7d968(OggStreamReader reader, ExtractorOutput output, TrackOutput trackOutput) {
        // Hands the reader the output and its track. read calls this only once, guarded by a_5.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorOutput;Landroidx/media2/exoplayer/external/extractor/TrackOutput;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorOutput;Landroidx/media2/exoplayer/external/extractor/TrackOutput;)V");
        reader.init(output, trackOutput);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorOutput;Landroidx/media2/exoplayer/external/extractor/TrackOutput;)V");
    }

    public static int safedk_sr_a_3e82782efdd5c342eb455c1a9328543f(OggStreamReader reader, ExtractorInput input) {
        // Backs state 0. The int returned by readHeaders is passed straight back to the
        // extractor's caller.
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;)I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;)I");
            int result = reader.readHeaders(input);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;)I");
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static void safedk_sr_a_878347b4284615b43cec7456c5dcc62b(OggStreamReader reader, long position, long timeUs) {
        // Called only from seek, after the null check on a_4.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sr;->a(JJ)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/sr;->a(JJ)V");
        reader.seek(position, timeUs);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sr;->a(JJ)V");
    }

    public static int safedk_sr_a_af304e70bd12b2ba3ab76f4c40c7e476(OggStreamReader reader, ExtractorInput input, PositionHolder seekPosition) {
        // Backs state 2. The reader may fill seekPosition, and its result code is returned
        // unchanged.
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;Landroidx/media2/exoplayer/external/extractor/PositionHolder;)I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;Landroidx/media2/exoplayer/external/extractor/PositionHolder;)I");
            int result = reader.read(input, seekPosition);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/sr;->a(Landroidx/media2/exoplayer/external/extractor/ExtractorInput;Landroidx/media2/exoplayer/external/extractor/PositionHolder;)I");
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static OggSecondCodecReader safedk_sv_init_ca906420b4e4b41abad898f797b5e4b8() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sv;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/sv;-><init>()V");
        OggSecondCodecReader reader = new OggSecondCodecReader();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sv;-><init>()V");
        return reader;
    }

    public static boolean safedk_sv_verifyBitstreamType_d525180d7e9672f6f3d47f3b7ca9fa27(ParsableByteArray array) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/sv;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/sv;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        boolean verifyBitstreamType = OggSecondCodecReader.verifyBitstreamType(array);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/sv;->verifyBitstreamType(Landroidx/media2/exoplayer/external/util/ParsableByteArray;)Z");
        return verifyBitstreamType;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow$(thrown), so the
        // compiler sees that branch ending; the method never returns normally.
        throw (T) thrown;
    }
}
