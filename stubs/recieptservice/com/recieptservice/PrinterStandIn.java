// Stand-in for the POS device's receipt printer service (recieptservice.com.recieptservice), which runs in
// another process: it answers PrinterInterfaceProxy's calls by writing one line per call to standard output,
// in place of paper, and keeps those lines.
package recieptservice.com.recieptservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.printer.aidl.PrinterInterfaceStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PrinterStandIn extends PrinterInterfaceStub {
    public final List<String> lines = new ArrayList<>();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface("recieptservice.com.recieptservice.PrinterInterface");
        String line;
        switch (code) {
            case 3: line = "printLine " + data.readString(); break;
            case 7: line = "setAlignment " + data.readInt(); break;
            case 8: line = "setFontSize " + data.readFloat(); break;
            case 9: line = "feed " + data.readInt(); break;
            case 10: line = "printRows " + Arrays.toString(data.createStringArray()) + " "
                    + Arrays.toString(data.createIntArray()) + " " + Arrays.toString(data.createIntArray()); break;
            case 11: line = "setBold " + (data.readInt() != 0); break;
            case 12: line = "reset"; break;
            case 13: line = "endWork"; break;
            case 15: line = "setFontScale " + data.readFloat(); break;
            default: return super.onTransact(code, data, reply, flags);
        }
        System.out.println(line);
        lines.add(line);
        reply.writeNoException();
        return true;
    }
}
