/*
 * Value type that holds a package name with a minimum and maximum version. It compares under a
 * rule that ignores the minimum when either side's minimum is negative.
 */
package app.packageid;

import android.text.TextUtils;

import java.util.Objects;

public class PackageVersion {

   public final String packageName;

   public final int versionMin;

   public final int versionMax;

   public PackageVersion(String packageName, int versionMin, int versionMax) {
      this.packageName = packageName;
      this.versionMin = versionMin;
      this.versionMax = versionMax;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PackageVersion)) {
         return false;
      }
      PackageVersion other = (PackageVersion) o;
      boolean isEqual;
      boolean checkPkg = TextUtils.equals(packageName, other.packageName);
      // Example: with equal names and max 9, min 3 and min -1 compare equal, since only name and
      // max are checked.
      if (versionMin >= 0 && other.versionMin >= 0) {
         isEqual = checkPkg && versionMin == other.versionMin && versionMax == other.versionMax;
      } else {
         isEqual = checkPkg && versionMax == other.versionMax;
      }
      return isEqual;
   }

   @Override
   public final int hashCode() {
      // The hash leaves out versionMin, so equal objects, which always share name and max, hash
      // alike.
      return Objects.hash(packageName, versionMax);
   }
}
