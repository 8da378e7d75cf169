package com.meldelix.words2.common.utils;

import java.io.File;

/**
 * File system figures for diagnostics.
 */
public class FileUtility
{
  private static final FileUtility instance = new FileUtility();

  public static FileUtility getInstance()
  {
    return instance;
  }

  /**
   * Bytes this process may still write on the volume holding the given file or folder.
   */
  public long getUsableSpace(File file)
  {
    return file.getUsableSpace();
  }
}
