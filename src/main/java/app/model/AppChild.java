/*
 * Holds one app entry in final fields: an icon id, a name, a description, a list of integers and a
 * package name, all set in the constructor and read through getters. The four reference fields are
 * checked for null before they are assigned, so every instance has them set. Equality, hashing and
 * the text form all use the same five fields, so two entries built from equal values compare equal
 * and hash alike.
 */
package app.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppChild {
    public final int appIcon;
    public final String appName;
    public final String appDescribe;
    public final List<Integer> listImages;
    public final String packageName;

    /**
     * Each reference argument is checked before any field is set, so a null one throws and no
     * partly built object is left behind. appIcon is a primitive and is taken as given, and the
     * list is kept as the same reference the caller passed.
     */
    public AppChild(@DrawableRes @RawRes int appIcon, String appName, String appDescribe, List<Integer> listImages, String packageName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appDescribe, "appDescribe");
        Intrinsics.checkNotNullParameter(listImages, "listImages");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.appIcon = appIcon;
        this.appName = appName;
        this.appDescribe = appDescribe;
        this.listImages = listImages;
        this.packageName = packageName;
    }

    public final String getAppDescribe() {
        return appDescribe;
    }

    public final int getAppIcon() {
        return appIcon;
    }

    public final String getAppName() {
        return appName;
    }

    public final List<Integer> getListImages() {
        return listImages;
    }

    public final String getPackageName() {
        return packageName;
    }

    /**
     * Returns true at once for the same object. Otherwise the other object must be an AppChild
     * whose icon matches by == and whose four other fields match by equals, so two lists holding
     * the same integers in the same order count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppChild) {
                AppChild other = (AppChild) o;
                if (appIcon == other.appIcon && Intrinsics.areEqual(appName, other.appName)
                        && Intrinsics.areEqual(appDescribe, other.appDescribe)
                        && Intrinsics.areEqual(listImages, other.listImages)
                        && Intrinsics.areEqual(packageName, other.packageName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the five fields in declaration order: each hash is added to the running value, which
     * is then multiplied by 31, so the order matters. For appIcon 1 and appName "a" (hash 97), the
     * value after the name step is (1 * 31 + 97) * 31 = 3968. Sums wrap on int overflow.
     */
    @Override
    public int hashCode() {
        int hash = appIcon * 31;
        String appName = this.appName;
        int hash1 = (hash + (appName != null ? appName.hashCode() : 0)) * 31;
        String appDescribe = this.appDescribe;
        int hash2 = (hash1 + (appDescribe != null ? appDescribe.hashCode() : 0)) * 31;
        List<Integer> listImages = this.listImages;
        int hash3 = (hash2 + (listImages != null ? listImages.hashCode() : 0)) * 31;
        String packageName = this.packageName;
        return hash3 + (packageName != null ? packageName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppChild(appIcon=" + appIcon + ", appName=" + appName + ", appDescribe=" + appDescribe
                + ", listImages=" + listImages + ", packageName=" + packageName + ")";
    }
}
