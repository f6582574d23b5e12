/*
 * Checks this app's own package signing info against three KnownSignatures entries and caches the
 * boolean result in a static field; callers read the cache without locking and take the
 * synchronized path only while it is empty.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageVerifier {
    // Cached result of the self-signature check.
    private static volatile Boolean selfSignatureMatch = null;

    private synchronized static boolean verifySelfSignature(Context context) {
        // Checked again under the lock so a thread that waited does not repeat the package lookup.
        if (selfSignatureMatch == null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                selfSignatureMatch = KnownSignatures.matchesAnySignature(
                        info,
                        KnownSignatures.thirdSignature,
                        KnownSignatures.fourthSignature,
                        KnownSignatures.secondSignature);
            } catch (PackageManager.NameNotFoundException e) {
                // The cache stays unset here, so a later call retries the lookup.
                throw new IllegalStateException("Unable to find self package info", e);
            }
        }
        return selfSignatureMatch;
    }

    public static boolean isSelfSignatureValid(Context context) {
        if (selfSignatureMatch != null) {
            return selfSignatureMatch.booleanValue();
        } else {
            return verifySelfSignature(context);
        }
    }

}
