/*
 * Keeps bitmaps as PNG files in one directory, each named by the file name generator from its key,
 * and tracks the known files in a synchronized set alongside a running byte total. A background
 * scan started by the constructor adds files already on disk. put writes a file, trims when the
 * total would pass 50 MB, then adds the new size. get deletes and misses on files modified 7 or
 * more days ago and decodes the rest. deleteFile untracks files and lowers the total for trimming,
 * expiry and remove, while clear resets both at once.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustFilesBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class LimitedSizeAndAgeDiskCache implements BitmapDiskCache {

    /**
     * Files known to the cache, added by put and get and removed by deleteFile and clear;
     * iterating needs the set's own lock, which trimToSize takes while copying it.
     */
    private final Set<File> cachedFiles = Collections.synchronizedSet(new HashSet<File>());
    private Words2FileNameGenerator fileNameGenerator;
    /**
     * Running byte total: the startup scan and each put add lengths, deleteFile subtracts on
     * successful deletes, and clear sets it to 0.
     */
    final AtomicInteger cacheSize;

    File cacheDir;

    private final int maxSize;
    private final int trimBuffer; // extra bytes trimmed beyond the overflow, so the cache ends below maxSize
    /**
     * Age in milliseconds at which isExpired reports a file: 1000*60*60*24*7 = 604,800,000, one
     * week.
     */
    private final long maxAge;

    /**
     * Set by the static block, whether or not its SDK check passes.
     */
    private static Comparator<File> fileOrder = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/imageloader/LimitedSizeAndAgeDiskCache;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/imageloader/LimitedSizeAndAgeDiskCache;-><clinit>()V");
            initFileOrder();
            instance.stopMeasure("Lcom/meldelix/words2/imageloader/LimitedSizeAndAgeDiskCache;-><clinit>()V");
        } else {
            initFileOrder();
        }
    }

    static void initFileOrder() {
        // Oldest lastModified first, then shorter length first, then hash codes; TreeSet keeps
        // only one of any files that compare equal.
        fileOrder = new Comparator<File>() {
            @Override
            public int compare(final File lhs, final File rhs) {
                long lastModifiedGap = lhs.lastModified() - rhs.lastModified();
                if (lastModifiedGap > 0) {
                    return 1;
                } else if (lastModifiedGap < 0) { return -1; }

                long fileLengthGap = lhs.length() - rhs.length();
                if (fileLengthGap > 0) {
                    return 1;
                } else if (fileLengthGap < 0) { return -1; }

                return lhs.hashCode() - rhs.hashCode();
            }
        };
    }

    public LimitedSizeAndAgeDiskCache(File cacheDir, Words2FileNameGenerator fileNameGenerator, final int cacheSize,
                               final int cacheMaxFileCount, final long cacheMaxFileAge) {
        // put, get and remove build files under cacheDir through fileNameGenerator with no further
        // null checks, so both are required here.
        if (cacheDir == null) {
            throw new IllegalArgumentException(String.format("\"%s\" argument must be not null", "cacheDir"));
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException(String.format("\"%s\" argument must be not null", "fileNameGenerator"));
        }

        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;

        this.maxSize = 50 * 1024 * 1024; //50MB max
        this.cacheSize = new AtomicInteger();
        this.trimBuffer = 5 * 1024 * 1024; // 5mb
        this.maxAge = 1000L * 60L * 60L * 24L * 7L; // 7 days

        // Scans existing files off the calling thread; cacheSize reads 0 and cachedFiles fills
        // gradually until the scan ends, then the scanned total is added to the running total.
        Thread startCacheThread = new Thread(new Runnable() {
            @Override
            public void run() {
                File[] files = AdjustFilesBridge.fileListFiles(cacheDir);
                if (files != null) {
                    int allFilesSize = 0;
                    for (File file : files) {
                        allFilesSize += trackFile(file);
                    }
                    // Adding rather than setting keeps bytes that put recorded while the scan ran.
                    LimitedSizeAndAgeDiskCache.this.cacheSize.addAndGet(allFilesSize);
                }
            }
        });
        AdjustThreadBridge.threadStart(startCacheThread);
    }

    /**
     * Returns the length as int so callers can add it to cacheSize; re-adding a file already in
     * the set still returns its length.
     */
    private int trackFile(File file) {
        synchronized (cachedFiles) {
            cachedFiles.add(file);
        }
        return (int) AdjustFilesBridge.fileLength(file);
    }

    /**
     * The length is read before any delete, so deleteFile can subtract what the file occupied.
     */
    private int untrackFile(File file) {
        synchronized (cachedFiles) {
            cachedFiles.remove(file);
        }
        return (int) AdjustFilesBridge.fileLength(file);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        File file = new File(cacheDir ,fileNameGenerator.generate(key));

        FileOutputStream outputStream = null;
        try {
            outputStream = AdjustFilesBridge.fileOutputStreamCtor(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);

            // The length is read after compress has written, and the file is tracked before
            // trimming, so it is itself a trim candidate, though its fresh modification time sorts
            // it last.
            int sizeDelta = trackFile(file);
            // Trim runs before the total grows so the overflow uses the old total plus this file:
            // a 48 MB total and a 3 MB file is 1 MB over, and trimToSize aims to clear 6 MB.
            trimToSize(sizeDelta);
            cacheSize.addAndGet(sizeDelta);
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException is caught here; the stream is still closed in finally.
            Words2Application.getInstance().caughtException(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Bitmap get(String key) {
        Bitmap bmp = null;
        File file = new File(cacheDir ,fileNameGenerator.generate(key));

        // A file 7 or more days old is deleted and reported as a miss; a missing file is not
        // expired and falls through to the open below, whose failure is swallowed.
        if (isExpired(file)) {
            deleteFile(file);
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        FileInputStream inputStream = null;
        try {
            inputStream = AdjustFilesBridge.fileInputStreamCtor(file);
            bmp = BitmapFactory.decodeStream(inputStream, null, options);

            // Reading does not touch lastModified, so trimming evicts by write time, not by use;
            // this only makes sure a file present on disk is in the tracked set.
            trackFile(file);
        } catch (FileNotFoundException e) {
            // oh well!
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        // Null when the file is missing, otherwise whatever decodeStream returned.
        return bmp;
    }

    /** Remove all cached bitmap */
    public void clear() {
        // The set and total are reset first, and the files are then deleted directly without going
        // through deleteFile.
        synchronized (cachedFiles) {
            cachedFiles.clear();
        }
        cacheSize.set(0);
        File[] files = AdjustFilesBridge.fileListFiles(cacheDir);
        if (files != null) {
            for (File f : files) {
                AdjustFilesBridge.fileDelete(f);
            }
        }
    }

    /** Remove bitmap from dir */
    public void remove(String key) {
        File file = new File(cacheDir, fileNameGenerator.generate(key));
        // A key with no file on disk only drops a stale set entry.
        deleteFile(file);
    }

    private void trimToSize(int incomingItemSize) {
        // With nothing tracked there is nothing to evict, which also covers the time before the
        // startup scan tracks existing files.
        if (cachedFiles.isEmpty()) return;
        int currentCacheSize = cacheSize.get();
        // Overflow is total plus incoming minus maxSize; zero or less means the put fits.
        int sizeThatNeedToTrimmed = currentCacheSize + incomingItemSize - maxSize;
        if (sizeThatNeedToTrimmed <= 0) return;
        // Adding trimBuffer makes one trim clear room beyond the overflow: 1 MB over becomes 6 MB
        // to clear.
        sizeThatNeedToTrimmed += trimBuffer;

        int spaceCleared = 0;
        TreeSet<File> filesSortedOld = new TreeSet<File>(fileOrder);
        Set<File> cachedFilesCopy;
        synchronized (cachedFiles) {
            // The copy is taken under the set's lock because deleteFile changes cachedFiles during
            // the loops below.
            cachedFilesCopy = new HashSet<>(cachedFiles);
        }
        for (File cachedFile : cachedFilesCopy) {
            // First pass deletes expired files in the copy's iteration order and may reach the
            // target alone; the rest are sorted for the second pass.
            if (isExpired(cachedFile)) {
                spaceCleared += deleteFile(cachedFile);
            } else {
                filesSortedOld.add(cachedFile);
            }
            if (spaceCleared >= sizeThatNeedToTrimmed) return;
        }

        while (spaceCleared < sizeThatNeedToTrimmed && filesSortedOld.size() > 0) {
            // Second pass deletes oldest first until enough is cleared or no candidates remain.
            spaceCleared += deleteFile(filesSortedOld.pollFirst());
        }
    }

    /**
     * @param fileToTrim not null
     * @return file size that was trimmed
     */
    private int deleteFile(File fileToTrim) {
        int fileSize;
        // A present file is untracked and its length returned as cleared; cacheSize drops only if
        // the delete call reports success.
        if (AdjustFilesBridge.fileExists(fileToTrim)) {
            fileSize = untrackFile(fileToTrim);

            if (AdjustFilesBridge.fileDelete(fileToTrim)) {
                cacheSize.addAndGet(-fileSize);
            }
        } else {
            // A missing file clears nothing but is still dropped from the set.
            fileSize = 0;
            untrackFile(fileToTrim);
        }


        return fileSize;
    }

    private boolean isExpired(File file) {
        // Age counts from lastModified, so a file written exactly maxAge ago is expired; a missing
        // file never is.
        return AdjustFilesBridge.fileExists(file) && (System.currentTimeMillis() - file.lastModified() >= maxAge);
    }
}
