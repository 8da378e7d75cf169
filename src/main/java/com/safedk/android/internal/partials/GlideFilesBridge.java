/*
 * Gates file operations made on behalf of the library keyed by its package name behind
 * FilesBridge.isFilesEnabled. Each method logs a trace line, then checks that flag and either
 * makes the matching java.io or java.nio call or falls back. Query methods fall back to false, 0
 * or an empty array, while stream, random-access and channel methods throw FileNotFoundException
 * or IOException. All methods check the flag except the descriptor-based input stream factory.
 * Only the single-argument output stream factory hands its new stream and path to
 * CreativeInfoManager before returning.
 */
package com.safedk.android.internal.partials;

import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Class that provides Disk IO (Files) to the Glide library, if available.
 * Called from Glide partial
 *
 */
public class GlideFilesBridge {

    // Methods

    public static boolean fileCanWrite(File file) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        // When files are disabled, the file is reported as not writable and canWrite is never
        // called.
        return FilesBridge.isFilesEnabled("com.bumptech.glide") ? file.canWrite() : false;
    }

    public static boolean fileDelete(File file) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // Disabled returns false, the same value File.delete gives when it fails, and the file is
        // left in place.
        return FilesBridge.isFilesEnabled("com.bumptech.glide") ? file.delete() : false;
    }

    public static boolean fileExists(File file) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileExists(Ljava/io/File;)Z");
        // When disabled, the file is reported as absent even if it exists on disk.
        return FilesBridge.isFilesEnabled("com.bumptech.glide") ? file.exists() : false;
    }

    public static long fileLength(File file) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileLength(Ljava/io/File;)J");
        // File.length also returns 0 for a missing file, so a disabled call looks like an empty or
        // absent file.
        return FilesBridge.isFilesEnabled("com.bumptech.glide") ? file.length() : 0;
    }

    public static String[] fileList(File file) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        // When disabled, this returns an empty array instead of the null File.list gives for a
        // non-directory, so it looks like an empty directory. When enabled, null can still come
        // back.
        return FilesBridge.isFilesEnabled("com.bumptech.glide") ? file.list() : new String[0];
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        // When disabled, no directory is created and false is returned.
        return FilesBridge.isFilesEnabled("com.bumptech.glide") ? file.mkdirs() : false;
    }

    public static boolean fileRenameTo(File file, File dest) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        // When disabled, no rename is tried, and false matches File.renameTo's failure result.
        return FilesBridge.isFilesEnabled("com.bumptech.glide") ? file.renameTo(dest) : false;
    }

    // Ctors

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {

        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // Throwing FileNotFoundException keeps the declared contract, so a disabled state looks to
        // the caller like a file that cannot be opened. No stream is created.
        if (!FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            throw new FileNotFoundException();
        }
        FileOutputStream fos = new FileOutputStream(file);
        String fileName = file.getPath();
        // The file is opened before this call, and the caller receives whatever
        // CreativeInfoManager.a returns for the key, path and stream, not fos itself.
        return CreativeInfoManager.a("com.bumptech.glide", fileName, fos);
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            throw new FileNotFoundException();
        }
        // Unlike the single-argument overload, the append stream goes straight back to the caller
        // without passing through CreativeInfoManager.
        return new FileOutputStream(file, append);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {

        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(FileDescriptor fd) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileInputStreamCtor(Ljava/io/FileDescriptor;)Ljava/io/FileInputStream;");
        // There is no flag check here, so a stream over an already open descriptor is built
        // whatever the setting, and this overload declares no exception.
        return new FileInputStream(fd);
    }

    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (!FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            throw new FileNotFoundException();
        }
        // mode is passed unchanged, and RandomAccessFile throws IllegalArgumentException for
        // anything other than r, rw, rws or rwd.
        return new RandomAccessFile(file, mode);
    }

    @RequiresApi(api = 26)
    public static int fileChannelWrite(FileChannel channel, ByteBuffer byteBuffer) throws IOException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileChannelWrite(Ljava/nio/channels/FileChannel;Ljava/nio/ByteBuffer;)I");
        if (!FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            throw new IOException();
        }
        // The result is the byte count FileChannel.write reports, which can be less than
        // byteBuffer.remaining().
        return channel.write(byteBuffer);
    }
}
