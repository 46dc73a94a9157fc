package app.printer.aidl;

import android.os.Binder;

public abstract class PrinterInterfaceStub extends Binder implements PrinterInterface {
    public static final int NO_ERROR = 0;
}
