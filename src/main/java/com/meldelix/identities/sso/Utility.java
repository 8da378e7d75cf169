/*
 * Package-manager helpers for finding other installed apps that share a signing certificate with
 * this one. GetPackagesSignedWithSameKey compares certificate sets and returns matching package
 * names, excluding the caller's own, and the JSON variant wraps that list in a JSON array string.
 * GetSsoTokenStoreContentProvider reads a package's provider list and returns null on every path.
 * LogDebug collects the package's signatures and those of all installed packages.
 */
package com.meldelix.identities.sso;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    public static List<String> GetPackagesSignedWithSameKey(Context currentContext) {
        List<String> packages = new ArrayList<>();
        PackageInfo currentPackage = null;
        try {
            // If the app cannot look itself up, the result is an empty list.
            currentPackage = currentContext.getPackageManager().getPackageInfo(currentContext.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packages;
        }

        // Signature compares by its certificate bytes, so set membership means the same
        // certificate.
        Set<Signature> sigs = new HashSet<>(Arrays.asList(currentPackage.signatures));
        // On Android 11 and later this returns only the packages visible to the calling app.
        List<PackageInfo> list = currentContext.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : list) {
            if (packageInfo.packageName.equals(currentPackage.packageName)) {
                continue;
            }
            // One shared certificate is enough, so an app signed with S1 and S2 matches another
            // signed with S2 only; the break adds each package once.
            for (Signature sig : packageInfo.signatures) {
                if (sigs.contains(sig)) {
                    packages.add(packageInfo.packageName);
                    break;
                }
            }
        }
        return packages;
    }

    public static ContentProvider GetSsoTokenStoreContentProvider(Context currentContext, String destPackageName) {
        try {
            // A missing package is printed and the method still returns null.
            PackageInfo packageInfo = currentContext.getPackageManager().getPackageInfo(destPackageName, PackageManager.GET_PROVIDERS);
            for (ProviderInfo providerInfo : packageInfo.providers) {
                StringBuilder debugStringBuilder = new StringBuilder();
                debugStringBuilder.append("packageInfo.providers for ");
                debugStringBuilder.append(destPackageName);
                debugStringBuilder.append(": ");
                debugStringBuilder.append(providerInfo.toString());
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String GetPackagesSignedWithSameKeyJsonString(Context currentContext) {
        JSONArray jsonArray = new JSONArray();
        List<String> packages = GetPackagesSignedWithSameKey(currentContext);
        for (String packageName : packages) {
            // For two matches the result is a JSON array holding both package names in list order;
            // with none it is "[]".
            jsonArray.put(packageName);
        }
        return jsonArray.toString();
    }

    public static void LogDebug(Context currentContext) {
        StringBuilder debugSb = new StringBuilder();
        debugSb.append("packageName: ");
        debugSb.append(currentContext.getPackageName());

        PackageInfo currentPackage = null;
        try {
            currentPackage = currentContext.getPackageManager().getPackageInfo(currentContext.getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder debugSb2 = new StringBuilder();
            debugSb2.append("currentPackage.packageName:");
            debugSb2.append(currentPackage.packageName);

            StringBuilder debugSb3 = new StringBuilder();
            debugSb3.append("currentPackage.sharedUserId:");
            debugSb3.append(currentPackage.sharedUserId);

            for (Signature signature : currentPackage.signatures) {
                StringBuilder debugSb4 = new StringBuilder();
                debugSb4.append("currentPackage.sig: ");
                debugSb4.append(signature.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Walks every installed package and maps its name to a JSON array of its signature
            // strings.
            List<PackageInfo> list = currentContext.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
            for (PackageInfo packageInfo : list) {
                JSONArray jsonArray = new JSONArray();
                for (Signature sig : packageInfo.signatures) {
                    jsonArray.put(sig.toString());
                }
                jsonObject.put(packageInfo.packageName, jsonArray);
            }
            StringBuilder debugSb5 = new StringBuilder();
            debugSb5.append("signatures: ");
            debugSb5.append(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
