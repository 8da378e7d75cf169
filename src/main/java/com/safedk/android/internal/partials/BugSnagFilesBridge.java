/*
 * Gates java.io.File queries, file streams and Context.openFileOutput behind
 * FilesBridge.isFilesEnabled for the "com.bugsnag" key. Each static method first logs its own
 * signature through Logger.d, then runs the wrapped operation when the check returns true. When
 * the check returns false, query methods return a neutral value (false, an empty string, 0 or an
 * empty array). Methods that create, open, write or read instead throw an IOException or
 * FileNotFoundException with no message. The check is repeated on every call rather than
 * remembered, and printWriterCtor is the one method that never checks.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;

public class BugSnagFilesBridge {

    /**
     * Denial returns false, the same value File.canRead gives for a missing or unreadable file, so
     * callers cannot tell the two apart.
     */
    public static boolean fileCanRead(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileCanRead(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.canRead() : false;
    }

    /**
     * Mirrors fileCanRead: a refused check looks like an unwritable file.
     */
    public static boolean fileCanWrite(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.canWrite() : false;
    }

    /**
     * Denial throws instead of returning false, so it is not mistaken for the file already
     * existing; with the check off, fileExists reports false and this call still fails, so a
     * create-if-missing sequence ends in the exception.
     */
    public static boolean fileCreateNewFile(java.io.File targetInstance) throws java.io.IOException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            return targetInstance.createNewFile();
        else
            throw new java.io.IOException();
    }

    /**
     * Static wrapper with no File instance; a null directory is passed through, and
     * File.createTempFile then uses the default temporary directory.
     */
    public static java.io.File fileCreateTempFile(java.lang.String prefix, java.lang.String suffix, java.io.File directory) throws java.io.IOException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            return java.io.File.createTempFile(prefix, suffix, directory);
        else
            throw new java.io.IOException();
    }

    /**
     * A false result covers both a refused check and a delete that failed on disk.
     */
    public static boolean fileDelete(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileDelete(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.delete() : false;
    }

    public static boolean fileExists(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileExists(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.exists() : false;
    }

    /**
     * getName and getPath only read the stored path string and touch no disk, yet are gated the
     * same way and yield an empty string when refused.
     */
    public static java.lang.String fileGetName(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.getName() : new java.lang.String();
    }

    public static java.lang.String fileGetPath(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.getPath() : new java.lang.String();
    }

    /**
     * Denial yields 0, matching what File.length reports for a missing file.
     */
    public static long fileLength(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileLength(Ljava/io/File;)J");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.length() : 0;
    }

    /**
     * When allowed, File.list returns null for a non-directory or an I/O error, but denial returns
     * an empty array, so callers must handle both null and empty.
     */
    public static java.lang.String[] fileList(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.list() : new String[]{};
    }

    /**
     * Same null-versus-empty split as fileList, for File objects.
     */
    public static java.io.File[] fileListFiles(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.listFiles() : new File[]{};
    }

    /**
     * When the check fails, the filter is never invoked.
     */
    public static java.io.File[] fileListFiles(java.io.File targetInstance, java.io.FilenameFilter filter) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.listFiles(filter) : new File[]{};
    }

    public static boolean fileMkdir(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.mkdir() : false;
    }

    /**
     * mkdirs also creates missing parents; both directory methods report false when refused, like
     * a failed creation.
     */
    public static boolean fileMkdirs(java.io.File targetInstance) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.mkdirs() : false;
    }

    /**
     * One check on the key decides the whole rename; newPath gets no separate check.
     */
    public static boolean fileRenameTo(java.io.File targetInstance, java.io.File newPath) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? targetInstance.renameTo(newPath) : false;
    }

    /**
     * Builds the writer over the given stream with no FilesBridge check, so any gating of the
     * output rests on how that stream was obtained.
     */
    public static java.io.PrintWriter printWriterCtor(java.io.OutputStream out,  boolean autoFlush) {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->printWriterCtor(Ljava/io/OutputStream;Z)Ljava/io/PrintWriter;");
        return new java.io.PrintWriter(out, autoFlush);
    }

    /**
     * name and mode reach Context.openFileOutput unchanged; denial throws FileNotFoundException,
     * the type that method declares, so existing catch blocks handle it.
     */
    public static java.io.FileOutputStream contextOpenFileOutput(Context targetInstance, java.lang.String name, int mode) throws java.io.FileNotFoundException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            return targetInstance.openFileOutput(name, mode);
        else
            throw new java.io.FileNotFoundException();
    }

    /**
     * Both overloads open the file with truncation when allowed, as the one-argument
     * FileOutputStream constructors do, and fail the same way when refused.
     */
    public static java.io.FileOutputStream fileOutputStreamCtor(File file) throws java.io.FileNotFoundException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            return new java.io.FileOutputStream(file);
        else
            throw new java.io.FileNotFoundException();
    }

    public static java.io.FileOutputStream fileOutputStreamCtor(java.lang.String pathname) throws java.io.FileNotFoundException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            return new java.io.FileOutputStream(pathname);
        else
            throw new java.io.FileNotFoundException();
    }

    /**
     * The check runs on every write, not only when the stream was opened, so a stream obtained
     * while enabled has each later write refused whenever the check returns false; the stream is
     * not closed here.
     */
    public static void fileOutputStreamWrite(java.io.FileOutputStream targetInstance, byte[] buffer, int byteOffset, int byteCount) throws java.io.IOException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            targetInstance.write(buffer, byteOffset, byteCount);
        else
            throw new java.io.IOException();
    }

    /**
     * Whole-buffer variant, gated per call like the offset form.
     */
    public static void fileOutputStreamWrite(java.io.FileOutputStream targetInstance, byte[] buffer) throws java.io.IOException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            targetInstance.write(buffer);
        else
            throw new java.io.IOException();
    }

    /**
     * Single-byte variant; only the low eight bits of oneByte are written by
     * FileOutputStream.write.
     */
    public static void fileOutputStreamWrite(java.io.FileOutputStream targetInstance, int oneByte) throws java.io.IOException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;I)V");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            targetInstance.write(oneByte);
        else
            throw new java.io.IOException();
    }

    /**
     * Denial surfaces as the same exception type thrown for a missing file.
     */
    public static java.io.FileInputStream fileInputStreamCtor(java.io.File file) throws java.io.FileNotFoundException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            return new java.io.FileInputStream(file);
        else
            throw new java.io.FileNotFoundException();
    }

    /**
     * When allowed, returns the byte count or -1 at end of stream; denial throws instead of
     * returning -1, so a read loop ends through its exception path.
     */
    public static int fileInputStreamRead(java.io.FileInputStream targetInstance, byte[] buffer) throws java.io.IOException {
        Logger.d("BugSnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugSnagFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        if (FilesBridge.isFilesEnabled("com.bugsnag"))
            return targetInstance.read(buffer);
        else
            throw new java.io.IOException();
    }
}
