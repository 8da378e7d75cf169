package com.meldelix.words2.imageloader;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names the disk cache file of a key (an image URL): the MD5 of the key in hex, so any key gives a
 * valid file name of fixed length.
 */
public class Words2FileNameGenerator {
  public String generate(String key) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      return String.valueOf(key.hashCode());
    }
  }
}
