package app.printer.bridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import app.printer.aidl.PrinterInterface;
import app.printer.aidl.PrinterInterfaceProxy;
import app.printer.aidl.PrinterInterfaceStub;

import com.example.posflutter.MainActivity;

public final class PrinterServiceConnection implements ServiceConnection {

    public final MainActivity activity;

    public PrinterServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        PrinterInterface printerInterface;
        int ignored = PrinterInterfaceStub.NO_ERROR;
        if (iBinder == null) {
            printerInterface = null;
        } else {
            IInterface iface = iBinder.queryLocalInterface("recieptservice.com.recieptservice.PrinterInterface");
            if (iface != null && iface instanceof PrinterInterface) {
                printerInterface = (PrinterInterface) iface;
            } else {
                PrinterInterfaceProxy proxy = new PrinterInterfaceProxy();
                printerInterface = proxy;
                proxy.remote = iBinder;
            }
        }
        MainActivity mainActivity = this.activity;
        mainActivity.printer = printerInterface;
        mainActivity.printerBound = true;
        Log.d("MainActivity", "Printer service connected");
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        MainActivity mainActivity = this.activity;
        mainActivity.printer = null;
        mainActivity.printerBound = false;
        Log.w("MainActivity", "Printer service disconnected");
    }
}
