/*
 * Decodes a QR symbol from a grid of dark and light modules into a DecoderResult. The public
 * decode overloads turn the input into a BitMatrix, wrap it in a BitMatrixParser and run
 * decodeMatrix. decodeMatrix unmasks the grid, reads codewords in two-column strips, splits them
 * into Reed-Solomon blocks, corrects each block and passes the data bytes to
 * DecodedBitStreamParser. If that pass fails, decode reapplies the mask, transposes the parser's
 * matrix in place and retries once as a mirrored symbol. Every access to the parser, format
 * information and data blocks goes through static helpers that log, check a DexBridge gate, time
 * the call with StartTimeStats and rethrow failures unchanged.
 */
package com.google.zxing.qrcode.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.BitMatrixParser;
import com.meldelix.wwf2.free.DataBlock;
import com.meldelix.wwf2.free.DecodedBitStreamParser;
import com.meldelix.wwf2.free.FormatInformation;

import java.util.Map;

public final class Decoder {
    /**
     * Reed-Solomon decoder over the QR code field GF(256). It is created once per Decoder and
     * reused by correctErrors for every block of every decode.
     */
    private final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);

    /**
     * Same as the two-argument boolean-grid form, with no hints.
     */
    public final DecoderResult decode(boolean[][] image) throws ChecksumException, FormatException {
        return decode(image, null);
    }

    /**
     * Copies the grid into a square BitMatrix whose size is the number of rows, then decodes it.
     * image[i][j] set to true becomes the bit at column j, row i, so the first index is the row.
     * Each row needs at least as many entries as there are rows; any extra entries are ignored.
     */
    public final DecoderResult decode(boolean[][] bitMatrix, Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException {
        int dimension = bitMatrix.length;
        BitMatrix bits = new BitMatrix(dimension);
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (bitMatrix[i][j]) {
                    bits.set(j, i);
                }
            }
        }
        return decode(bits, hints);
    }

    /**
     * Same as decode(bits, null).
     */
    public final DecoderResult decode(BitMatrix bits) throws ChecksumException, FormatException {
        return decode(bits, null);
    }

    /**
     * Tries decodeMatrix on the matrix as given. On a FormatException or ChecksumException it
     * retries once, treating the symbol as mirrored, and a successful retry carries
     * QRCodeDecoderMetaData(true) as its other data. If the retry also fails, the first pass's
     * exception is rethrown in preference to the retry's, with FormatException ahead of
     * ChecksumException.
     */
    public final DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints) throws FormatException,
            ChecksumException {
        BitMatrixParser parser = safedk_BitMatrixParser_init_b8e68175b825e3d72cc3254f7d3cfbc2(bits);
        // Failures of the first pass are kept so the retry can report them instead of its own.
        FormatException fe = null;
        ChecksumException ce = null;
        try {
            return decodeMatrix(parser, hints);
        } catch (FormatException e2) {
            fe = e2;
        } catch (ChecksumException e3) {
            ce = e3;
        }
        // Undo the data mask and retry reading the symbol as mirrored
        try {
            // Skipped when the parser holds no format information. Otherwise the first pass
            // unmasked the grid with this mask. QR data masks toggle modules, so applying the same
            // mask again returns the grid to its masked state before the transpose.
            if (safedk_getField_FormatInformation_formatInfo_2d675fd2447c85a94da5d8ad58386a45(parser) != null) {
                DataMask dataMask = DataMask.values()[safedk_getField_B_dataMask_1b4103a56b68d02ec7e3de5c0afd9a80(safedk_getField_FormatInformation_formatInfo_2d675fd2447c85a94da5d8ad58386a45(parser))];
                dataMask.unmaskBitMatrix(safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser), safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).getHeight());
            }
            // Clears the parser's cached version and format information and sets mirrored, so the
            // reads that follow start fresh. Their return values are not used here; decodeMatrix
            // reads both again.
            safedk_putField_Version_version_ee7ddb8eaa3b644f387305e794cfd2fa(parser, null);
            safedk_putField_FormatInformation_formatInfo_2d675fd2447c85a94da5d8ad58386a45(parser, null);
            safedk_putField_Z_mirrored_8851fbb248df43ac6bb394db8abb3a59(parser, true);
            safedk_BitMatrixParser_readVersion_3c4153b6f9735aa260b37db2b884f989(parser);
            safedk_BitMatrixParser_readFormatInformation_0af8ca97c8891dc7c85cb018af2485a8(parser);
            // Transposes the matrix in place. Each cell above the diagonal (column i, row j with j
            // > i) is compared with its mirror at (j, i). When the two differ, flipping both has
            // the same effect as swapping them; equal pairs and the diagonal are left unchanged.
            for (int i = 0; i < safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).getWidth(); i++) {
                for (int j = i + 1; j < safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).getHeight(); j++) {
                    if (safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).get(i, j) != safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).get(j, i)) {
                        safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).flip(j, i);
                        safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).flip(i, j);
                    }
                }
            }
            DecoderResult result = decodeMatrix(parser, hints);
            result.setOther(new QRCodeDecoderMetaData(true));
            return result;
        } catch (FormatException | ChecksumException e1) {
            // Reaching this point means the first pass failed, so its stored exception is thrown
            // rather than the retry's.
            if (fe != null) {
                throw fe;
            }
            if (ce != null) {
                throw ce;
            }
            throw e1;
        }
    }

    /**
     * Reads version and format information through the parser and unmasks the parser's matrix in
     * place. It then collects raw codewords, splits them into error-correction blocks, corrects
     * each block and parses the joined data codewords. It throws FormatException when the
     * codewords read don't match the version's count, and ChecksumException when a block can't be
     * corrected.
     */
    private DecoderResult decodeMatrix(BitMatrixParser parser, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        Version version = safedk_BitMatrixParser_readVersion_3c4153b6f9735aa260b37db2b884f989(parser);
        ErrorCorrectionLevel ecLevel = safedk_getField_ErrorCorrectionLevel_errorCorrectionLevel_bc5f5f432bc5ebe72d2e89a0f5116dfc(safedk_BitMatrixParser_readFormatInformation_0af8ca97c8891dc7c85cb018af2485a8(parser));
        FormatInformation formatInfo = safedk_BitMatrixParser_readFormatInformation_0af8ca97c8891dc7c85cb018af2485a8(parser);
        Version pVersion = safedk_BitMatrixParser_readVersion_3c4153b6f9735aa260b37db2b884f989(parser);
        // The mask index from the format information selects a DataMask constant by its ordinal
        // position.
        DataMask dataMask = DataMask.values()[safedk_getField_B_dataMask_1b4103a56b68d02ec7e3de5c0afd9a80(formatInfo)];
        int height = safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).getHeight();
        dataMask.unmaskBitMatrix(safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser), height);
        int dimension = pVersion.getDimensionForVersion();
        // Mark the function patterns, which carry no data
        BitMatrix dataBits = new BitMatrix(dimension);
        // setRegion takes left, top, width, height. A set bit in dataBits means the read loop
        // skips that module. The 9x9 square covers the top-left finder, its separator and the
        // format bits. The next two regions cover the top-right corner (8 wide, 9 tall) and the
        // bottom-left corner (9 wide, 8 tall).
        dataBits.setRegion(0, 0, 9, 9);
        dataBits.setRegion(dimension - 8, 0, 8, 9);
        dataBits.setRegion(0, dimension - 8, 9, 8);
        // Alignment patterns sit at every pairing of the listed centers except three: (first,
        // first), (first, last) and (last, first), which would overlap finders. x picks the top
        // and y picks the left, and each pattern is a 5x5 square starting two modules before its
        // center.
        int max = pVersion.alignmentPatternCenters.length;
        for (int x = 0; x < max; x++) {
            int top = pVersion.alignmentPatternCenters[x] - 2;
            for (int y = 0; y < max; y++) {
                if (!(x == 0 && (y == 0 || y == max - 1) || (x == max - 1 && y == 0))) {
                    dataBits.setRegion(pVersion.alignmentPatternCenters[y] - 2, top, 5, 5);
                }
            }
        }
        // Timing patterns run along column 6 and row 6 between the separators; for dimension 21
        // the vertical one covers rows 9 to 12.
        dataBits.setRegion(6, 9, 1, dimension - 17);
        dataBits.setRegion(9, 6, dimension - 17, 1);
        // Versions above 6 also reserve two 6x3 version-information blocks, beside the top-right
        // and bottom-left finders.
        if (pVersion.versionNumber > 6) {
            dataBits.setRegion(dimension - 11, 0, 3, 6);
            dataBits.setRegion(0, dimension - 11, 6, 3);
        }
        // Read codewords in two-column strips, starting from the bottom-right corner
        byte[] result = new byte[pVersion.getTotalCodewords()];
        // Bits are packed most significant first. Each data module shifts currentByte left and
        // sets the low bit if the module is dark. Every eighth bit stores a byte, and fewer than
        // eight leftover bits at the end are dropped.
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        // true walks a strip from the bottom row upward, false from the top row down; it flips
        // after each strip.
        boolean reading = true;
        // i is the right column of the current strip and drops by two per strip.
        int i = height - 1;
        while (i > 0) {
            // Column 6 is the vertical timing pattern, so strips left of it shift one column. For
            // dimension 21 the strips are 20/19 through 8/7, then 5/4, 3/2 and 1/0, after which i
            // is -1.
            if (i == 6) {
                i--;
            }
            for (int row = 0; row < height; row++) {
                int y;
                if (reading) {
                    y = (height - 1) - row;
                } else {
                    y = row;
                }
                // In each row the right column i is read before the left column i - 1.
                for (int col = 0; col < 2; col++) {
                    if (!dataBits.get(i - col, y)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(parser).get(i - col, y)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            result[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            reading ^= true;
            i -= 2;
        }
        // A shortfall against the version's codeword count means the grid doesn't match the
        // version.
        if (resultOffset != pVersion.getTotalCodewords()) {
            throw FormatException.getFormatInstance();
        } else if (result.length != version.getTotalCodewords()) {
            throw new IllegalArgumentException();
        } else {
            // ecBlocks lists groups for this level. Each group gives a block count and the data
            // codewords per block; every block has the same number of EC codewords.
            Version.ECBlocks ecBlocks = version.getECBlocksForLevel(ecLevel);
            int totalBlocks = 0;
            for (Version.ECB ecBlock : ecBlocks.getECBlocks()) {
                totalBlocks += ecBlock.getCount();
            }

            // Each block array holds its data codewords followed by its EC codewords, and blocks
            // are ordered group by group.
            DataBlock[] dataBlocks = new DataBlock[totalBlocks];
            int pDataBlocks = 0;
            for (Version.ECB ecBlock : ecBlocks.getECBlocks()) {
                for (int j = 0; j < ecBlock.getCount(); j++) {
                    int dc = ecBlock.getDataCodewords();
                    dataBlocks[pDataBlocks] = safedk_DataBlock_init_69d38bc2f1c99e597d572788b1cb5816(dc, new byte[(ecBlocks.getECCodewordsPerBlock() + dc)]);
                    pDataBlocks++;
                }
            }
            // Blocks of the first length come first; find where the longer ones begin
            int longerBlocksLength = safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(dataBlocks[0]).length;
            int lastShorterBlock = dataBlocks.length - 1;
            while (lastShorterBlock >= 0 && safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(dataBlocks[lastShorterBlock]).length != longerBlocksLength) {
                lastShorterBlock--;
            }
            int longerBlocksTotalCodewords = lastShorterBlock + 1;
            int shorterBlocksTotalCodewords = longerBlocksLength - ecBlocks.getECCodewordsPerBlock();
            // De-interleave the raw codewords into the blocks
            int rawOffset = 0;
            // Codewords are interleaved one per block per round: first the data positions that
            // every block has, then one extra data codeword per longer block, then the EC
            // codewords. With two 15+18 blocks and two 16+18 blocks (134 codewords), this loop
            // takes 15×4 = 60, the next 2, and the EC loop 18×4 = 72.
            int codewordIndex = 0;
            while (codewordIndex < shorterBlocksTotalCodewords) {
                for (int j = 0; j < pDataBlocks; j++) {
                    safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(dataBlocks[j])[codewordIndex] = result[rawOffset];
                    rawOffset++;
                }
                codewordIndex++;
            }
            // Longer blocks get their final data codeword here, at index
            // shorterBlocksTotalCodewords.
            for (i = longerBlocksTotalCodewords; i < pDataBlocks; i++) {
                safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(dataBlocks[i])[shorterBlocksTotalCodewords] = result[rawOffset];
                rawOffset++;
            }
            int length = safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(dataBlocks[0]).length;
            // Rounds run up to the first block's length, which covers its EC codewords. Longer
            // blocks write one slot further on, so their last slot is filled as well.
            for (codewordIndex = shorterBlocksTotalCodewords; codewordIndex < length; codewordIndex++) {
                for (i = 0; i < pDataBlocks; i++) {
                    safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(dataBlocks[i])[i < longerBlocksTotalCodewords ? codewordIndex : codewordIndex + 1] = result[rawOffset];
                    rawOffset++;
                }
            }
            int totalBytes = 0;
            for (DataBlock dataBlock : dataBlocks) {
                totalBytes += safedk_getField_I_numDataCodewords_a3bfa4a97fc2a0bcfbfd2941437b9ebe(dataBlock);
            }
            byte[] resultBytes = new byte[totalBytes];
            rawOffset = 0;
            // Each block is corrected in place before its data codewords are appended in block
            // order. EC codewords are never copied into resultBytes.
            for (DataBlock dataBlock : dataBlocks) {
                byte[] codewordBytes = safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(dataBlock);
                int numDataCodewords = safedk_getField_I_numDataCodewords_a3bfa4a97fc2a0bcfbfd2941437b9ebe(dataBlock);
                correctErrors(codewordBytes, numDataCodewords);
                for (codewordIndex = 0; codewordIndex < numDataCodewords; codewordIndex++) {
                    resultBytes[rawOffset] = codewordBytes[codewordIndex];
                    rawOffset++;
                }
            }
            return safedk_DecodedBitStreamParser_decode_5e5c803f550b48e29b9cc5f37a74aac7(resultBytes, version, ecLevel, hints);
        }
    }

    /**
     * Converts the bytes to unsigned ints for the Reed-Solomon decoder, so byte -1 becomes 255.
     * The decoder corrects the array in place given the EC codeword count, length minus data
     * count. Only the data part is written back. If the block can't be repaired, ChecksumException
     * is thrown and codewordBytes is left as it was.
     */
    private void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        try {
            this.rsDecoder.decode(codewordsInts, codewordBytes.length - numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                codewordBytes[i] = (byte) codewordsInts[i];
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * Calls readFormatInformation, logged and timed. When DexBridge reports the gate disabled, it
     * returns null without touching the parser. Any throwable, checked ones included, passes out
     * unchanged through sneakyThrow, and stopMeasure is then skipped.
     */
    public static FormatInformation safedk_BitMatrixParser_readFormatInformation_0af8ca97c8891dc7c85cb018af2485a8(BitMatrixParser obj) {
        try {
            Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/ado;->a()Lcom/meldelix/wwf2/free/adr;");
            if (!DexBridge.isSDKEnabled("com.bugsnag")) {
                return null;
            }
            StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;->a()Lcom/meldelix/wwf2/free/adr;");
            FormatInformation formatInfo = obj.readFormatInformation();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;->a()Lcom/meldelix/wwf2/free/adr;");
            return formatInfo;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Calls readVersion, logged and timed with the same gate. Returns null without calling the
     * parser when the gate is disabled.
     */
    public static Version safedk_BitMatrixParser_readVersion_3c4153b6f9735aa260b37db2b884f989(BitMatrixParser obj) {
        try {
            Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/ado;->a()Lcom/google/zxing/qrcode/decoder/Version;");
            if (!DexBridge.isSDKEnabled("com.bugsnag")) {
                return null;
            }
            StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;->a()Lcom/google/zxing/qrcode/decoder/Version;");
            Version version = obj.readVersion();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;->a()Lcom/google/zxing/qrcode/decoder/Version;");
            return version;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the BitMatrixParser over the given matrix, logged and timed, or returns null when the
     * gate is disabled.
     */
    public static BitMatrixParser safedk_BitMatrixParser_init_b8e68175b825e3d72cc3254f7d3cfbc2(BitMatrix bitMatrix) {
        try {
            Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/ado;-><init>(Lcom/google/zxing/common/BitMatrix;)V");
            if (!DexBridge.isSDKEnabled("com.bugsnag")) {
                return null;
            }
            StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;-><init>(Lcom/google/zxing/common/BitMatrix;)V");
            BitMatrixParser bitMatrixParser = new BitMatrixParser(bitMatrix);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;-><init>(Lcom/google/zxing/common/BitMatrix;)V");
            return bitMatrixParser;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a DataBlock from a data count and a codeword array, or returns null when the gate is
     * disabled. There is no try block here, so constructor exceptions propagate directly.
     */
    public static DataBlock safedk_DataBlock_init_69d38bc2f1c99e597d572788b1cb5816(int numDataCodewords, byte[] codewords) {
        Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/adp;-><init>(I[B)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/adp;-><init>(I[B)V");
        DataBlock dataBlock = new DataBlock(numDataCodewords, codewords);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/adp;-><init>(I[B)V");
        return dataBlock;
    }

    /**
     * Runs DecodedBitStreamParser.decode with the data bytes, version, level and hints, or returns
     * null when the gate is disabled.
     */
    public static DecoderResult safedk_DecodedBitStreamParser_decode_5e5c803f550b48e29b9cc5f37a74aac7(byte[] bytes, Version version, ErrorCorrectionLevel ecLevel, Map map) {
        try {
            Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/adq;->a([BLcom/google/zxing/qrcode/decoder/Version;Lcom/google/zxing/qrcode/decoder/ErrorCorrectionLevel;Ljava/util/Map;)Lcom/google/zxing/common/DecoderResult;");
            if (!DexBridge.isSDKEnabled("com.bugsnag")) {
                return null;
            }
            StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/adq;->a([BLcom/google/zxing/qrcode/decoder/Version;Lcom/google/zxing/qrcode/decoder/ErrorCorrectionLevel;Ljava/util/Map;)Lcom/google/zxing/common/DecoderResult;");
            DecoderResult decode = DecodedBitStreamParser.decode(bytes, version, ecLevel, map);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/adq;->a([BLcom/google/zxing/qrcode/decoder/Version;Lcom/google/zxing/qrcode/decoder/ErrorCorrectionLevel;Ljava/util/Map;)Lcom/google/zxing/common/DecoderResult;");
            return decode;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the block's own codewords array, so writes through it fill the block, as the
     * de-interleave loops need. When the gate is disabled, it returns whatever
     * DexBridge.generateEmptyObject yields for a byte array.
     */
    public static byte[] safedk_getField_ArrayB_codewords_0700c59818c667b83cba9861a3bc22cf(DataBlock pObj) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/adp;->a:[B");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return (byte[]) DexBridge.generateEmptyObject("[B");
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/adp;->a:[B");
        byte[] bArr = pObj.codewords;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/adp;->a:[B");
        return bArr;
    }

    /**
     * Returns the mask index from the format information, or 0 when the gate is disabled.
     */
    public static byte safedk_getField_B_dataMask_1b4103a56b68d02ec7e3de5c0afd9a80(FormatInformation pObj) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/adr;->a:B");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return (byte) 0;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/adr;->a:B");
        byte b = pObj.dataMask;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/adr;->a:B");
        return b;
    }

    /**
     * Returns the parser's matrix itself, not a copy. Unmasking and the flips done through it
     * change what the parser reads. Returns null when the gate is disabled.
     */
    public static BitMatrix safedk_getField_BitMatrix_bitMatrix_fc965caf3be68564daad3f985bc3e016(BitMatrixParser pObj) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/ado;->a:Lcom/google/zxing/common/BitMatrix;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;->a:Lcom/google/zxing/common/BitMatrix;");
        BitMatrix bitMatrix = pObj.bitMatrix;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;->a:Lcom/google/zxing/common/BitMatrix;");
        return bitMatrix;
    }

    /**
     * Returns the error-correction level, or DexBridge's empty object for that type when the gate
     * is disabled.
     */
    public static ErrorCorrectionLevel safedk_getField_ErrorCorrectionLevel_errorCorrectionLevel_bc5f5f432bc5ebe72d2e89a0f5116dfc(FormatInformation pObj) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/adr;->a:Lcom/google/zxing/qrcode/decoder/ErrorCorrectionLevel;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return (ErrorCorrectionLevel) DexBridge.generateEmptyObject("Lcom/google/zxing/qrcode/decoder/ErrorCorrectionLevel;");
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/adr;->a:Lcom/google/zxing/qrcode/decoder/ErrorCorrectionLevel;");
        ErrorCorrectionLevel errorCorrectionLevel = pObj.errorCorrectionLevel;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/adr;->a:Lcom/google/zxing/qrcode/decoder/ErrorCorrectionLevel;");
        return errorCorrectionLevel;
    }

    /**
     * Returns the block's data codeword count, or 0 when the gate is disabled.
     */
    public static int safedk_getField_I_numDataCodewords_a3bfa4a97fc2a0bcfbfd2941437b9ebe(DataBlock pObj) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/adp;->a:I");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/adp;->a:I");
        int i = pObj.numDataCodewords;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/adp;->a:I");
        return i;
    }

    /**
     * Returns the parser's cached format information, or null when the gate is disabled.
     */
    public static FormatInformation safedk_getField_FormatInformation_formatInfo_2d675fd2447c85a94da5d8ad58386a45(BitMatrixParser pObj) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/ado;->a:Lcom/meldelix/wwf2/free/adr;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;->a:Lcom/meldelix/wwf2/free/adr;");
        FormatInformation formatInformation = pObj.formatInfo;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;->a:Lcom/meldelix/wwf2/free/adr;");
        return formatInformation;
    }

    /**
     * Sets the parser's cached version; does nothing when the gate is disabled.
     */
    public static void safedk_putField_Version_version_ee7ddb8eaa3b644f387305e794cfd2fa(BitMatrixParser pObj, Version pField) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/ado;->a:Lcom/google/zxing/qrcode/decoder/Version;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;->a:Lcom/google/zxing/qrcode/decoder/Version;");
        pObj.version = pField;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;->a:Lcom/google/zxing/qrcode/decoder/Version;");
    }

    /**
     * Sets the parser's mirrored flag; does nothing when the gate is disabled.
     */
    public static void safedk_putField_Z_mirrored_8851fbb248df43ac6bb394db8abb3a59(BitMatrixParser pObj, boolean pField) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/ado;->a:Z");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;->a:Z");
        pObj.mirrored = pField;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;->a:Z");
    }

    /**
     * Sets the parser's cached format information; does nothing when the gate is disabled.
     */
    public static void safedk_putField_FormatInformation_formatInfo_2d675fd2447c85a94da5d8ad58386a45(BitMatrixParser pObj, FormatInformation pField) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/ado;->a:Lcom/meldelix/wwf2/free/adr;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/ado;->a:Lcom/meldelix/wwf2/free/adr;");
        pObj.formatInfo = pField;
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ado;->a:Lcom/meldelix/wwf2/free/adr;");
    }

    // Rethrows a checked exception that the calling helper does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. Callers
        // write throw sneakyThrow(t), which lets T be inferred as RuntimeException; the method
        // never returns normally.
        throw (T) thrown;
    }
}
