/*
 * Declares a binder interface with no methods of its own. Its Stub is its own IBinder, so writing
 * it into a transaction sends this object.
 */
package support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback that a custom tabs client hands to CustomTabsService.newSession; its Stub is the
 * binder that the service calls back on.
 */
public interface CustomTabsCallback extends IInterface {

    abstract class Stub extends Binder implements CustomTabsCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
