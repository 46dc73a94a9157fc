/*
 * Hosts the printer bridge. onCreate registers the channel handler, onStart starts and binds the
 * receipt printer service, and onStop unbinds it; PrinterServiceConnection fills in printer and
 * printerBound in between. printTicket turns a title, body lines, an optional two-column table and
 * a footer into a sequence of proxy calls between reset and endWork. Failures reach the caller as
 * IllegalStateException, which PrintChannelHandler maps to error codes.
 */
package com.example.posflutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.printer.bridge.PrintChannelHandler;
import app.printer.bridge.PrinterServiceConnection;

import app.printer.aidl.PrinterInterface;
import app.printer.aidl.PrinterInterfaceProxy;

import j0.d_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MainActivity extends d_2 {
    public static final int Companion = 0;

    public final String channelName = "erpcooli/android_print";
    /**
     * The same connection object must be passed to both bindService and unbindService so that
     * Android can match the two calls.
     */
    public final PrinterServiceConnection connection = new PrinterServiceConnection(this);
    public PrinterInterface printer;
    public boolean printerBound;

    public final void printTicket(String title, String body, String footer, List<? extends List<String>> rows) {
        // Null means the service has not connected yet, has disconnected, or was unbound in
        // onStop.
        PrinterInterface printer = this.printer;
        if (printer == null) {
            throw new IllegalStateException("Printer service unavailable");
        }
        // Title lines are converted from CRLF, trimmed and stripped of blanks. For example, " Shop
        // ", an empty line and "Branch" print as Shop and Branch, and an all-blank title prints
        // TICKET.
        List<String> rawTitleLines = StringsKt.split(StringsKt.replace(title, "\r\n", "\n", false), new String[]{"\n"}, false, 0);
        ArrayList<String> trimmedTitleLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawTitleLines, 10));
        for (String line : rawTitleLines) {
            trimmedTitleLines.add(StringsKt.trim(line).toString());
        }
        List<String> titleLines = new ArrayList<>();
        for (String line : trimmedTitleLines) {
            if (line.length() > 0) {
                titleLines.add(line);
            }
        }
        if (titleLines.isEmpty()) {
            titleLines = CollectionsKt.listOf("TICKET");
        }
        // Body and footer lines keep their spacing and blank lines. An empty string splits into
        // one empty line, which prints nothing but still feeds one line.
        List<String> bodyLines = StringsKt.split(StringsKt.replace(body, "\r\n", "\n", false), new String[]{"\n"}, false, 0);
        List<String> footerLines = StringsKt.split(StringsKt.replace(footer, "\r\n", "\n", false), new String[]{"\n"}, false, 0);

        PrinterInterfaceProxy proxy = (PrinterInterfaceProxy) printer;
        boolean started = false;
        try {
            proxy.reset();
            // Set only after reset succeeds, so endWork is sent only for a job that actually
            // started.
            started = true;

            proxy.setFontScale(20.0F);
            proxy.setAlignment(1);
            proxy.setBold(true);
            proxy.setFontSize(26.0F);
            for (String line : titleLines) {
                proxy.printLine(line);
                proxy.feed(1);
            }
            proxy.setBold(false);
            proxy.setFontSize(18.0F);

            if (rows != null && !rows.isEmpty()) {
                proxy.setAlignment(0);
                int[] widths = {8, 2};
                int[] alignments = {0, 2};
                int index = 0;
                for (List<String> row : rows) {
                    // The first row is printed as the table header.
                    boolean header = index == 0;
                    proxy.setBold(header);
                    proxy.setFontSize(header ? 22.0F : 20.0F);
                    proxy.setFontScale(header ? 20.0F : 14.0F);
                    // Each row is cut or padded to two trimmed cells, so a row ["Coffee"] prints
                    // as Coffee with an empty second cell.
                    String[] columns = new String[2];
                    for (int column = 0; column < 2; column++) {
                        String cell = column < row.size() ? row.get(column) : null;
                        String value = cell != null ? StringsKt.trim(cell).toString() : null;
                        columns[column] = value == null ? "" : value;
                    }
                    proxy.printRows(columns, widths, alignments);
                    proxy.feed(header ? 1 : 0);
                    index++;
                }
                // Restores the formatting the body expects; the no-table branch below sets the
                // same alignment, bold and size, without the scale change and the blank line.
                proxy.setFontScale(20.0F);
                proxy.setBold(false);
                proxy.setAlignment(1);
                proxy.setFontSize(20.0F);
                proxy.feed(1);
            }
            if (rows == null || rows.isEmpty()) {
                proxy.setAlignment(1);
                proxy.setBold(false);
                proxy.setFontSize(20.0F);
            }

            for (String line : bodyLines) {
                if (line.length() > 0) {
                    proxy.printLine(line);
                }
                proxy.feed(1);
            }

            if (!footerLines.isEmpty()) {
                proxy.setFontSize(18.0F);
                for (String line : footerLines) {
                    if (line.length() > 0) {
                        proxy.printLine(line);
                    }
                    proxy.feed(1);
                }
            }
            proxy.feed(5);
        } catch (RemoteException e) {
            // Remote failures are rethrown as IllegalStateException, the type PrintChannelHandler
            // reports as PRINTER_NOT_READY.
            throw new IllegalStateException("Printer service error: " + e.getMessage(), e);
        } finally {
            if (started) {
                try {
                    // Failures here are only logged, so they cannot replace an exception already
                    // propagating from the try block.
                    proxy.endWork();
                } catch (RemoteException e) {
                    Log.w("MainActivity", "Failed to end printer work", e);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMethodCallHandler(channelName, new PrintChannelHandler(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // printerBound becomes true only in the connection callback, so binding is attempted on
        // each start until the service has connected.
        if (!printerBound) {
            try {
                Context applicationContext = getApplicationContext();
                Intent intent = new Intent();
                intent.setClassName("recieptservice.com.recieptservice",
                        "recieptservice.com.recieptservice.service.PrinterService");
                // The service is started as well as bound, and both calls use the application
                // context, so the binding is not tied to this activity's own context.
                applicationContext.startService(intent);
                applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                Log.e("MainActivity", "Failed to bind printer service", e);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (printerBound) {
            try {
                getApplicationContext().unbindService(connection);
            } catch (IllegalArgumentException e) {
                Log.w("MainActivity", "Printer service already unbound", e);
            } finally {
                // unbindService does not trigger onServiceDisconnected, so the fields are cleared
                // here to let the next onStart bind again.
                printer = null;
                printerBound = false;
            }
        }
    }
}
