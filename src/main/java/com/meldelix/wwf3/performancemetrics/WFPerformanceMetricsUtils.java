package com.meldelix.wwf3.performancemetrics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

/**
 * Static helpers that report memory in whole megabytes. Integer division truncates, so 1,572,864
 * bytes gives 1.
 */
public class WFPerformanceMetricsUtils {

    /**
     * Return the current memory usage of our app in MB. This includes the dalvik memory as well as the native heap data
     * usage.
     * @return  The total memory usage for this app in MB
     */
    public static long getMemoryUsageMB() {
        long totalNativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
        // Java heap in use is the heap reserved so far minus its free part. It is not the ceiling
        // the heap may grow to.
        long totalDalvikHeapAllocatedSize = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        return (totalNativeHeapAllocatedSize + totalDalvikHeapAllocatedSize) / WFPerformanceMetricsConstants.MEGABYTES_IN_BYTES;
    }
    public static long getMaxHeapMemoryMB(){
        // Heap ceiling rather than current use, so it is normally larger than the Java part of
        // getMemoryUsageMB.
        return Runtime.getRuntime().maxMemory() / WFPerformanceMetricsConstants.MEGABYTES_IN_BYTES;
    }
    /**
     * Return the total memory available on the device in MB!
     * @param context   The context used to get device memory info
     * @return Total memory size of the device this app is running on
     */
    public static long getTotalDeviceMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // The cast assumes ACTIVITY_SERVICE returns an ActivityManager, and context must not be
        // null.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / WFPerformanceMetricsConstants.MEGABYTES_IN_BYTES;
    }

}
