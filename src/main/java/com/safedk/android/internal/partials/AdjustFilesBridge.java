/*
 * Gates file operations from java.io and Context behind FilesBridge.isFilesEnabled("com.adjust"),
 * which is looked up again on every gated call. Every method first logs a fixed debug line. A
 * gated method then either forwards to the real File, stream, reader, RandomAccessFile or Context
 * call, or substitutes a fallback. Queries fall back to false, 0, an empty string or an empty
 * array; opening, creating, reading and writing instead throw a message-less IOException or
 * FileNotFoundException. A disabled gate therefore looks to callers like an ordinary failure of
 * the underlying call. Two output-stream factories also pass the new stream and its path to
 * CreativeInfoManager.a and return its result.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

/**
 * Static methods only and no fields, so there is no instance or setup order to respect. Because
 * the flag is rechecked per call, turning it off also affects streams already opened through this
 * class: their next read or write here throws.
 */
public class AdjustFilesBridge {

    /**
     * A disabled gate returns false, which callers cannot tell apart from a file that is absent or
     * unreadable.
     */
    public static boolean fileCanRead(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCanRead(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.canRead();
        }
        return false;
    }

    public static boolean fileCanWrite(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.canWrite();
        }
        return false;
    }

    /**
     * When disabled this throws rather than returning false, so callers that treat false as
     * "already exists" never reach that branch through the gate.
     */
    public static boolean fileCreateNewFile(File targetInstance) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.createNewFile();
        } else {
            throw new IOException();
        }
    }

    /**
     * When enabled, a null directory makes File.createTempFile use its default temporary
     * directory. When disabled, no file is created and a message-less IOException is thrown.
     */
    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return File.createTempFile(prefix, suffix, directory);
        } else {
            throw new IOException();
        }
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.delete();
        }
        return false;
    }

    /**
     * Returns false when disabled, so code that creates a missing file will go on to
     * fileCreateNewFile, which then throws.
     */
    public static boolean fileExists(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.exists();
        }
        return false;
    }

    /**
     * When disabled this returns a new empty String rather than null, so string methods can still
     * be called on the result, but it says nothing about the file.
     */
    public static String fileGetName(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.getName();
        }
        return new String();
    }

    public static String fileGetPath(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.getPath();
        }
        return new String();
    }

    /**
     * Returns 0 when disabled, the same value File.length gives for a missing file; a 512-byte
     * file reports 0 while gated.
     */
    public static long fileLength(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.length();
        }
        return 0;
    }

    /**
     * When disabled this returns a zero-length array, never null, whereas File.listFiles itself
     * returns null when the path is not a directory, so callers still need both checks.
     */
    public static File[] fileListFiles(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.listFiles();
        }
        return new File[0];
    }

    /**
     * When disabled the filter is never invoked and the result is a zero-length array.
     */
    public static File[] fileListFiles(File targetInstance, FilenameFilter filter) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.listFiles(filter);
        }
        return new File[0];
    }

    /**
     * Returns false both when gated and when the directory already exists or cannot be made.
     */
    public static boolean fileMkdir(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.mkdir();
        }
        return false;
    }

    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.mkdirs();
        }
        return false;
    }

    /**
     * When disabled, both paths are left untouched and the result is false, the same as a failed
     * rename.
     */
    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.renameTo(newPath);
        }
        return false;
    }

    /**
     * time is in milliseconds since the epoch; a negative value raises IllegalArgumentException
     * from File only when the gate is open, because otherwise the call is never reached.
     */
    public static boolean fileSetLastModified(File targetInstance, long time) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.setLastModified(time);
        }
        return false;
    }

    /**
     * When disabled this throws FileNotFoundException, the same type the real constructor throws
     * for a missing file, so existing catch blocks handle both.
     */
    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return new FileReader(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    public static FileReader fileReaderCtor(String filename) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileReaderCtor(Ljava/lang/String;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return new FileReader(filename);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Not gated: after logging, it always wraps wr whatever the flag says.
     */
    public static PrintWriter printWriterCtor(Writer wr) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        return new PrintWriter(wr);
    }

    /**
     * Context resolves name against the app's private files directory; when gated, no stream is
     * opened.
     */
    public static FileInputStream contextOpenFileInput(Context targetInstance, String name) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.openFileInput(name);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * mode is passed through unchanged, for example Context.MODE_PRIVATE or Context.MODE_APPEND.
     */
    public static FileOutputStream contextOpenFileOutput(Context targetInstance, String name, int mode) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.openFileOutput(name, mode);
        } else {
            throw new FileNotFoundException();
        }
    }

    public static boolean contextDeleteFile(Context targetInstance, String name) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.deleteFile(name);
        }
        return false;
    }

    /**
     * The raw stream is opened first, so the file is created or truncated before
     * CreativeInfoManager.a receives the "com.adjust" key, the path from file.getPath() and the
     * stream; the caller gets whatever that call returns.
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            FileOutputStream stream = new FileOutputStream(file);
            String path = file.getPath();
            return CreativeInfoManager.a("com.adjust", path, stream);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Unlike the two single-argument factories, this returns the FileOutputStream directly without
     * passing it to CreativeInfoManager.a. With append true, bytes go after the existing content
     * instead of truncating it.
     */
    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return new FileOutputStream(file, append);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * The caller's path string goes to CreativeInfoManager.a as given, whereas the File variant
     * derives it with getPath.
     */
    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            FileOutputStream stream = new FileOutputStream(path);
            return CreativeInfoManager.a("com.adjust", path, stream);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Checked on every write: a stream opened while the gate was on throws IOException here once
     * it is off, and nothing is written.
     */
    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer, int offset, int count) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            targetInstance.write(buffer, offset, count);
        } else {
            throw new IOException();
        }
    }

    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            targetInstance.write(buffer);
        } else {
            throw new IOException();
        }
    }

    /**
     * Only the low 8 bits of oneByte are written, per OutputStream.write(int); for example, 0x1FF
     * writes 0xFF.
     */
    public static void fileOutputStreamWrite(FileOutputStream targetInstance, int oneByte) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;I)V");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            targetInstance.write(oneByte);
        } else {
            throw new IOException();
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Not gated: it always wraps the descriptor. Reads made through fileInputStreamRead on the
     * returned stream are still checked.
     */
    public static FileInputStream fileInputStreamCtor(FileDescriptor fd) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamCtor(Ljava/io/FileDescriptor;)Ljava/io/FileInputStream;");
        return new FileInputStream(fd);
    }

    /**
     * An end-of-stream -1 from read is passed through. A disabled gate throws IOException instead,
     * so a read loop waiting for -1 ends with an exception.
     */
    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.read(buffer);
        } else {
            throw new IOException();
        }
    }

    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[BII)I");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.read(buffer, byteOffset, byteCount);
        } else {
            throw new IOException();
        }
    }

    /**
     * Returns a byte as 0 to 255, or -1 at end of stream, and only while the gate is open.
     */
    public static int fileInputStreamRead(FileInputStream targetInstance) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;)I");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.read();
        } else {
            throw new IOException();
        }
    }

    /**
     * mode is passed unchanged, for example "r" or "rw". An invalid mode raises
     * IllegalArgumentException only when enabled, because the constructor is not reached
     * otherwise.
     */
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (FilesBridge.isFilesEnabled("com.adjust")) {
            return new RandomAccessFile(file, mode);
        } else {
            throw new FileNotFoundException();
        }
    }
}
