/*
 * Abstract Binder base that declares the printer interface but overrides nothing itself.
 */
package app.printer.aidl;

import android.os.Binder;

public abstract class PrinterInterfaceStub extends Binder implements PrinterInterface {
}
