/*
 * Robolectric tests of the signature package: the self-signature check against the app's installed
 * certificates, a signer matched against the known signatures, the message CodedException takes
 * from ErrorMessages, and a ParcelableBytes subclass written to and read from a Parcel.
 */
package app.signature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Parcel;
import app.controller.config.ControllerProto.ControllerConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Test
    public void selfSignatureIsCheckedAgainstTheAcceptedCertificates() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        // With the app's own package gone from Robolectric's package manager, the check has
        // nothing to read and is expected to throw IllegalStateException.
        packageManager.removePackage(context.getPackageName());
        assertThrows(IllegalStateException.class, () -> PackageVerifier.isSelfSignatureValid(context));

        PackageInfo info = new PackageInfo();
        info.packageName = context.getPackageName();
        // Reinstalling the package signed with the fourth known signature must make the check
        // pass.
        info.signatures = new Signature[] {KnownSignatures.fourthSignature};
        packageManager.installPackage(info);
        assertTrue(PackageVerifier.isSelfSignatureValid(context));
    }

    @Test
    public void unknownSignerMatchesNone() {
        PackageInfo info = new PackageInfo();
        // A three-byte signature that none of the four known ones equals.
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        assertFalse(KnownSignatures.matchesAnySignature(info, KnownSignatures.firstSignature,
                KnownSignatures.secondSignature, KnownSignatures.thirdSignature,
                KnownSignatures.fourthSignature));
    }

    @Test
    public void codedExceptionTakesItsMessageForTheCode() {
        // ErrorMessages.messageFor(42) gives Error code 42, and the exception must carry exactly
        // that text.
        assertEquals(ErrorMessages.messageFor(42), new CodedException(42).getMessage());
        assertTrue(new CodedException(42).getMessage().contains("42"));
    }

    /** Writes a length prefix and an empty array for null data. */
    static class PrefixedBytes extends ParcelableBytes<ControllerConfig> {
        PrefixedBytes(byte[] data) {
            super(data);
        }

        PrefixedBytes(Parcel in) {
            super(in);
        }

        @Override
        protected boolean usesLengthPrefix() {
            return true;
        }

        @Override
        protected boolean writesEmptyWhenNull() {
            return true;
        }
    }

    @Test
    public void bytesRoundTripThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new PrefixedBytes(new byte[] {7, 8, 9}).writeToParcel(parcel, 0);
        new PrefixedBytes((byte[]) null).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset before each read pass.
        parcel.setDataPosition(0);
        // The first int is the length prefix of the three bytes.
        assertEquals(3, parcel.readInt());
        parcel.setDataPosition(0);
        assertArrayEquals(new byte[] {7, 8, 9}, new PrefixedBytes(parcel).getData());
        // The second object was written from null and, by writesEmptyWhenNull, reads back as an
        // empty array rather than null.
        assertArrayEquals(new byte[0], new PrefixedBytes(parcel).getData());
        parcel.recycle();
    }
}
