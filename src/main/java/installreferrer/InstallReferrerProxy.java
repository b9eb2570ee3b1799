/*
 * Sends a Bundle to a remote service through a Binder transaction and returns the Bundle the
 * service replies with. getInstallReferrer writes the install referrer interface token, a presence
 * flag and the Bundle, runs transaction code 1, and then reads the reply's flag and Bundle.
 * asBinder hands back the wrapped binder.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.DismissListener;

public final class InstallReferrerProxy implements MediaHandler, IInterface {

    public final IBinder binder;

    public InstallReferrerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) {
        try {
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            int i = DismissListener.marker;
            // The 1 marks the argument as present before its contents are written.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            Parcel obtain2 = Parcel.obtain();
            try {
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } catch (RuntimeException e) {
                obtain2.recycle();
                throw e;
            } finally {
                obtain.recycle();
            }
            // A reply flag of 0 gives null; any other value reads a Bundle from the reply.
            bundle = (Bundle) (obtain2.readInt() == 0
                    ? null
                    : Bundle.CREATOR.createFromParcel(obtain2));
            obtain2.recycle();
            return bundle;
        } catch (Throwable th) {
            // A checked RemoteException from transact passes out unwrapped through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /** Rethrows any throwable, such as a RemoteException, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
