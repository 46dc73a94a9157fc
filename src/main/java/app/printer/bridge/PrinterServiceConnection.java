/*
 * Receives the printer service's bind callbacks and writes the resulting interface and bound flag
 * into the MainActivity that created it. It clears both when the service goes away.
 */
package app.printer.bridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import app.printer.aidl.PrinterInterface;
import app.printer.aidl.PrinterInterfaceProxy;

import com.example.posflutter.MainActivity;

public final class PrinterServiceConnection implements ServiceConnection {

    public final MainActivity activity;

    public PrinterServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        PrinterInterface printerInterface;
        if (iBinder == null) {
            printerInterface = null;
        } else {
            // A service in the same process hands back its local object; otherwise the raw binder
            // is wrapped in a proxy that marshals each call.
            IInterface iface = iBinder.queryLocalInterface("recieptservice.com.recieptservice.PrinterInterface");
            if (iface != null && iface instanceof PrinterInterface) {
                printerInterface = (PrinterInterface) iface;
            } else {
                PrinterInterfaceProxy proxy = new PrinterInterfaceProxy();
                printerInterface = proxy;
                proxy.remote = iBinder;
            }
        }
        this.activity.printer = printerInterface;
        // Set even when the binder was null, so onStart will not bind again in that case.
        this.activity.printerBound = true;
        Log.d("MainActivity", "Printer service connected");
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing printerBound lets the next onStart bind again.
        this.activity.printer = null;
        this.activity.printerBound = false;
        Log.w("MainActivity", "Printer service disconnected");
    }
}
