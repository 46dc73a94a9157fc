/*
 * Sends printer commands to a bound service over Binder, one blocking transaction per method.
 * Every method follows the same sequence: obtain request and reply parcels, write the interface
 * token, write the arguments, transact with a fixed code, then read the reply for an exception
 * from the service. PrinterServiceConnection creates the proxy and assigns remote.
 * MainActivity.printTicket drives it as one reset, then a run of formatting and printing calls,
 * then endWork.
 */
package app.printer.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PrinterInterfaceProxy implements PrinterInterface {
    /**
     * Binder of the remote service, assigned by PrinterServiceConnection right after construction;
     * a call made while it is still null fails with a NullPointerException at transact.
     */
    public IBinder remote;

    @Override
    public final android.os.IBinder asBinder() {
        return this.remote;
    }

    /**
     * Both parcels come from Android's parcel pool and are recycled in finally, so they are
     * returned even when transact or readException throws.
     */
    public final void reset() throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The service checks this token, and it is the same string PrinterServiceConnection
            // passes to queryLocalInterface.
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            // Flag 0 makes this a two-way call that blocks until the service replies; each method
            // uses its own fixed code, which must match the service's dispatch.
            this.remote.transact(12, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, so errors on the service
            // side surface here instead of being lost.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void endWork() throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            this.remote.transact(13, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void setFontScale(float scale) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            data.writeFloat(scale);
            this.remote.transact(15, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void feed(int lines) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            data.writeInt(lines);
            this.remote.transact(9, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void printRows(String[] columns, int[] widths, int[] alignments) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            // The service reads the arguments back in write order: column texts, then widths, then
            // alignments; MainActivity passes two entries in each array.
            data.writeStringArray(columns);
            data.writeIntArray(widths);
            data.writeIntArray(alignments);
            this.remote.transact(10, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void printLine(String text) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            data.writeString(text);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void setBold(boolean bold) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            // The boolean travels in the parcel as an int, 1 for true and 0 for false.
            data.writeInt(bold ? 1 : 0);
            this.remote.transact(11, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void setAlignment(int alignment) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            data.writeInt(alignment);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void setFontSize(float size) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("recieptservice.com.recieptservice.PrinterInterface");
            data.writeFloat(size);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
