package com.meldelix.words2.common.utils;

import java.io.IOException;

/**
 * Standard Base64 (RFC 4648, with padding) for stored and sent byte data.
 */
public class Base64
{
  private Base64()
  {
  }

  public static String encodeBytes(byte[] source)
  {
    return java.util.Base64.getEncoder().encodeToString(source);
  }

  /**
   * Line breaks and spaces in the text are ignored; anything else that is not Base64 throws.
   */
  public static byte[] decode(String text) throws IOException
  {
    try
    {
      return java.util.Base64.getMimeDecoder().decode(text.trim());
    }
    catch (IllegalArgumentException e)
    {
      throw new IOException("Invalid Base64 text", e);
    }
  }
}
