package com.meldelix.sdk.mobileads.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.meldelix.sdk.mobileads.MeldelixAdsManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that read process, heap and device memory figures from ActivityManager, Debug and
 * Runtime. Getters return bytes unless they say otherwise.
 */
public class MemoryUtils {
    /**
     * A float, so dividing a byte count by it gives fractional megabytes; 1048576 = 1024 * 1024.
     */
    public static final float MegabyteInBytes = 1048576F;

    public static final int kilobyteInBytes = 1024;

    public static final String TAG = "MEMORY_LOG";

    public static final boolean LOGGING_ENABLED = true;

    public static final String IS_WITHIN_MEMORY_THRESHOLD = "IS_WITHIN_MEMORY_THRESHOLD";

    public static final String TOTAL_SHARED_DIRTY = "TOTAL_SHARED_DIRTY";

    public static final String TOTAL_PRIVATE_DIRTY = "TOTAL_PRIVATE_DIRTY";

    public static final String TOTAL_PSS = "TOTAL_PSS";

    public static final String USED_PSS = "USED_PSS";

    public static final String AVAILABLE_PSS = "AVAILABLE_PSS";

    public static final String THRESHOLD_PSS = "THRESHOLD_PSS";

    public static final String TOTAL_DEVICE_MEM = "TOTAL_DEVICE_MEM";

    public static final String MESSAGE = "MESSAGE";

    /**
     * Returns the maximum number of bytes the runtime heap may grow to before an
     * out of memory error is thrown.
     *
     * @return The maximum runtime heap size in bytes.
     */
    public static long getMaxRuntimeHeapBeforeError(Context context) {
        // refresh the system memory info before reading the runtime limit
        ActivityManager.MemoryInfo mi1 = new ActivityManager.MemoryInfo();
        MemoryUtils.getActivityManager(context).getMemoryInfo(mi1);

        return Runtime.getRuntime().maxMemory();
    }

    /**
     * convenience method to retrieve activity manager
     */
    public static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * convenience to get the memory info class. This class contains all the basic amounts of available
     * memory on the system
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return (memInfo);
    }

    /**
     * Returns the memory class of the device, i.e. the approximate per-application heap
     * size in megabytes as reported by the activity manager.
     */
    public static int getIdealHeapUseSize(Context context) {
        // Unlike the other getters, this value is in megabytes, not bytes.
        return (MemoryUtils.getActivityManager(context).getMemoryClass());
    }

    /**
     * Returns the number of bytes currently allocated in the native heap.
     */
    public static long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    /**
     * Returns the current size of the native heap in bytes.
     */
    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }


    /**
     * Returns the number of free bytes in the native heap.
     */
    public static long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }

    /**
     * Returns the memory available on the system in bytes, as reported by the OS.
     */
    public static long getAvailableMemory(Context context) {
        return (MemoryUtils.getMemoryInfo(context).availMem);
    }

    /**
     * Returns the total memory of the device in bytes, as reported by the OS.
     */
    public static long getTotalMemory(Context context) {
        return MemoryUtils.getMemoryInfo(context).totalMem;
    }


    /**
     * Returns a snapshot map. IS_WITHIN_MEMORY_THRESHOLD is a Boolean. USED_PSS, AVAILABLE_PSS,
     * THRESHOLD_PSS and TOTAL_DEVICE_MEM are whole megabytes as Long. MESSAGE is a JSON string.
     * Throws RuntimeException when no running process name contains the app's package.
     */
    public static HashMap<String, Object> getWithinMemoryThresholdInfo(Context context, String event) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        long thresholdMem = MeldelixAdsManager.getMemoryThreshold();
        DecimalFormat formatter = new DecimalFormat("#.00");
        // With "#.00" and CEILING, 12.341 formats as "12.35", and values below one lose the
        // leading zero, so 0.5 becomes ".50".
        formatter.setRoundingMode(RoundingMode.CEILING);
        // The process name is matched by substring, as getPSSforProcess describes.
        HashMap<String, Long> memInfo = getPSSforProcess(context, context.getPackageName());
        float availableMem = getAvailableMemory(context);
        float availableMemMb = availableMem / MegabyteInBytes;
        float lowMemory_mb = getLowMemoryThreshold(context) / MegabyteInBytes;
        float deviceTotal = getTotalMemory(context) / MegabyteInBytes;
        float processUsed = memInfo.get(TOTAL_PSS) / MegabyteInBytes;
        float nativeHeapAllocated = (float) MemoryUtils.getNativeHeapAllocatedSize() / MegabyteInBytes;
        float nativeHeapSize = (float) MemoryUtils.getNativeHeapSize() / MegabyteInBytes;
        float runtimeAvailable = (float) MemoryUtils.getRuntimeAllocatedHeap() / MegabyteInBytes;
        float runtimeTotal = (float) MemoryUtils.getRuntimeTotalHeap() / MegabyteInBytes;

        // build the memory usage message if logging is turned on
        JSONObject jo = new JSONObject();
        if (LOGGING_ENABLED) {
            try {
                jo.put("Private Dirty Process PSS (RAM) (MB)",formatter.format(memInfo.get(TOTAL_PRIVATE_DIRTY)/MegabyteInBytes));
                jo.put("Total Process PSS (RAM) (MB)", formatter.format(memInfo.get(TOTAL_PSS)/MegabyteInBytes));
                jo.put("Device", getDeviceModel());
                jo.put("Low Memory State", isLowMemory(context));
                jo.put("Event", event);
                jo.put("Percent Used Memory", formatter.format(processUsed));
                jo.put("OS", getDeviceOS());
                jo.put("Available Memory (RAM) (MB)", formatter.format(availableMemMb));
                jo.put("Native Heap Allocated (MB)", formatter.format(nativeHeapAllocated));
                jo.put("Shared Dirty Process PSS (RAM) (MB)", formatter.format(memInfo.get(TOTAL_SHARED_DIRTY)/MegabyteInBytes));
                jo.put("Runtime Heap Available Size (MB)",
                        formatter.format(runtimeAvailable));
                jo.put("Native Heap Available Size (MB)",
                        formatter.format(nativeHeapSize));
                jo.put("Low Memory Threshold", formatter.format(getLowMemoryThreshold(context)));
                jo.put("Native Heap Usage Percentage (%)",
                        formatter.format((nativeHeapAllocated / nativeHeapSize) * 100));
                jo.put("Runtime Heap Available Percent (%)", formatter.format((runtimeAvailable / runtimeTotal) * 100));
            } catch (JSONException e) {
                AdLog.e(TAG , "JSON exception putting memory usage information in message");
            } catch (NullPointerException e) {
                AdLog.e(TAG, "Nullpointer exception putting memory usage information in message");
            }


        }

        // Compares the headroom above the system low-memory threshold, in megabytes, with the
        // configured limit. For example, 900 MB available and a 200 MB threshold give 700, which
        // passes a limit of 512. The test is strict, so headroom equal to the limit fails.
        result.put(IS_WITHIN_MEMORY_THRESHOLD, (availableMemMb-lowMemory_mb)>thresholdMem);
        // longValue truncates toward zero, so 123.9 MB is stored as 123.
        result.put(USED_PSS, Float.valueOf(memInfo.get(TOTAL_PSS)/MegabyteInBytes).longValue());
        // Available memory is queried again here, so this figure can differ slightly from the one
        // logged above.
        result.put(AVAILABLE_PSS, Float.valueOf(getAvailableMemory(context)/MegabyteInBytes).longValue());
        result.put(MESSAGE, jo.toString());
        result.put(THRESHOLD_PSS, Float.valueOf(lowMemory_mb).longValue());
        result.put(TOTAL_DEVICE_MEM, Float.valueOf(deviceTotal).longValue());
        return(result);
    }


    /**
     * Returns true if the system considers itself to be in a low memory state.
     */
    public static boolean isLowMemory(Context context) {
        return (MemoryUtils.getMemoryInfo(context).lowMemory);
    }

    /**
     * This returns the low memory threshold. Once available memory goes below this level the value
     * in {@link android.app.ActivityManager.MemoryInfo#lowMemory} becomes true. See
     * {@link android.app.ActivityManager.MemoryInfo} for details.
     */
    public static long getLowMemoryThreshold(Context context) {
        return (MemoryUtils.getMemoryInfo(context).threshold);
    }

    /**
     * Returns the current total size of the runtime heap in bytes.
     */
    public static long getRuntimeTotalHeap() {
        return (Runtime.getRuntime().totalMemory());
    }

    /**
     * returns the amount of heap currently being used by the application. Currently allocated
     */
    public static long getRuntimeAllocatedHeap() {
        // Heap bytes in use now: the current heap size minus its free part, not the maximum the
        // heap may reach.
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
    }

    /**
     * Returns TOTAL_PRIVATE_DIRTY, TOTAL_SHARED_DIRTY and TOTAL_PSS in bytes for a running process
     * whose name contains processName. Throws RuntimeException if none matches. When several
     * match, each pid overwrites the previous entries, so the highest pid's figures remain.
     */
    public static HashMap<String, Long> getPSSforProcess(Context context, String processName) {

        HashMap<String, Long> result = new HashMap<String, Long>();
        ActivityManager activityManager = getActivityManager(context);
        Boolean isProcessFound = false;

        List<ActivityManager.RunningAppProcessInfo> appProcessList =
                activityManager.getRunningAppProcesses();

        // The TreeMap iterates pids in ascending order, which makes the overwrite order below
        // deterministic.
        Map<Integer, String> pidMap = new TreeMap<Integer, String>();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcessList) {
            // A substring match, so "com.example" also matches "com.example:remote".
            if (runningAppProcessInfo.processName.contains(processName)) {
                pidMap.put(runningAppProcessInfo.pid, runningAppProcessInfo.processName);
                isProcessFound = true;
            }
        }

        if (!isProcessFound) {
            throw new RuntimeException("Could not find Process with name" + processName);
        }

        for (int pid : pidMap.keySet()) {
            // Memory info is requested for one pid at a time.
            int[] pids = new int[1];
            pids[0] = pid;
            android.os.Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
            for (android.os.Debug.MemoryInfo pidMemoryInfo : memoryInfoArray) {
                // values are reported in kilobytes; convert them to bytes
                result.put(TOTAL_PRIVATE_DIRTY, (long) (pidMemoryInfo.getTotalPrivateDirty() << 10));
                result.put(TOTAL_SHARED_DIRTY, (long) (pidMemoryInfo.getTotalSharedDirty() << 10));
                // For example, a total PSS of 51200 KB becomes 52,428,800 bytes, which is 50 MB.
                result.put(TOTAL_PSS, (long) (pidMemoryInfo.getTotalPss() << 10));
            }
        }
        return(result);
    }

    public static String getDeviceModel(){
        return Build.MODEL;
    }

    public static String getDeviceOS(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns 0 below API 16, where MemoryInfo has no totalMem field.
     */
    public static long getDevicePhysicalRAM(Context context){
        long result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager am = getActivityManager(context);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            result = mi.totalMem;
        }
        return result;
    }

}
