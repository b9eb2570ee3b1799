/*
 * Wraps a package name and version range in a PackageVersion so that keys compare and hash by that
 * value. The constructor rejects null or empty names, and from API level 28 it builds the
 * PackageVersionV28 subclass instead.
 */
package app.packageid;

import android.os.Build;
import android.text.TextUtils;

public final class PackageKey {

   public PackageVersion key;

   public PackageKey(String packageName, int versionMin, int versionMax) {
      if (packageName == null) {
         throw new NullPointerException("package shouldn't be null");
      }
      if (TextUtils.isEmpty(packageName)) {
         throw new IllegalArgumentException("packageName should be nonempty");
      }
      if (Build.VERSION.SDK_INT >= 28) {
         PackageVersionV28 version = new PackageVersionV28(packageName, versionMin, versionMax);
         com.google.android.gms.common.util.a_2.g(versionMin, versionMax, packageName);
         key = version;
      } else {
         key = new PackageVersion(packageName, versionMin, versionMax);
      }
   }

   /**
    * Equality and hash both delegate to the wrapped key, so two keys match exactly when their
    * PackageVersion values do.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PackageKey)) {
         return false;
      }
      PackageVersion other = ((PackageKey) o).key;
      return key.equals(other);
   }

   @Override
   public int hashCode() {
      return key.hashCode();
   }

   public PackageKey() {}
}
