package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.WFServiceCallback;

/**
 * The server's Client-Version response header, read as up to four ';'-separated fields in the
 * order the callbacks' onPostExecute takes them: minimum client version, user result code, database
 * reset flag and game database reset flag. Missing or unreadable fields read as 0 and false.
 */
public class ClientVersionResponseInfo {
    public final int version;
    public final int build;
    public final boolean minimumVersion;
    public final boolean updateRequired;

    public ClientVersionResponseInfo(WFServiceCallback<?> callback, String header) {
        String[] fields = header == null ? new String[0] : header.split(";");
        version = intField(fields, 0);
        build = intField(fields, 1);
        minimumVersion = booleanField(fields, 2);
        updateRequired = booleanField(fields, 3);
    }

    private static int intField(String[] fields, int index) {
        if (index >= fields.length) {
            return 0;
        }
        try {
            return Integer.parseInt(fields[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean booleanField(String[] fields, int index) {
        if (index >= fields.length) {
            return false;
        }
        String value = fields[index].trim();
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
