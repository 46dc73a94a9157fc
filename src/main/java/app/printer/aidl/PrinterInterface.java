/*
 * Empty marker type extending Android's IInterface, with no methods of its own.
 */
package app.printer.aidl;

import android.os.IInterface;

public interface PrinterInterface extends IInterface {
}
