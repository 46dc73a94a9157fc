package com.example.posflutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.printer.aidl.PrinterInterfaceProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import recieptservice.com.recieptservice.PrinterStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Keeps the connections that are unbound through the application, where MainActivity binds them.
    public static class UnbindRecordingApplication extends Application {
        /**
         * Connections in the order unbindService received them.
         */
        final List<ServiceConnection> unbound = new ArrayList<>();

        @Override
        public void unbindService(ServiceConnection connection) {
            unbound.add(connection);
            // Calling through keeps the shadow application's own record of unbound connections,
            // which the test checks as well.
            super.unbindService(connection);
        }
    }

    @Test
    @Config(application = UnbindRecordingApplication.class)
    public void startBindsThePrinterAndStopUnbindsIt() {
        Binder binder = new Binder();
        // A bare Binder is enough because this test makes no print call.
        ActivityController<MainActivity> controller = MainActivityStart.start(binder);
        MainActivity activity = controller.get();
        assertTrue(activity.printerBound);
        // The activity wraps the bound binder in a PrinterInterfaceProxy whose remote is that same
        // object.
        assertSame(binder, ((PrinterInterfaceProxy) activity.printer).remote);

        controller.stop();
        // Both lists must hold exactly the activity's own connection, so stop unbinds once, and
        // does so on the application.
        assertEquals(List.of(activity.connection),
                shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections());
        assertEquals(List.of(activity.connection),
                ((UnbindRecordingApplication) RuntimeEnvironment.getApplication()).unbound);
        // Stopping also clears the binding state, not just the system binding.
        assertFalse(activity.printerBound);
        assertNull(activity.printer);
    }

    @Test
    public void serviceDisconnectClearsThePrinter() {
        MainActivity activity = MainActivityStart.start(new Binder()).get();
        // Invokes the callback directly, the way the system reports a lost service.
        activity.connection.onServiceDisconnected(MainActivityStart.PRINTER_SERVICE.getComponent());
        assertFalse(activity.printerBound);
        assertNull(activity.printer);
    }

    @Test
    public void printTextPrintsTheTicket() {
        PrinterStandIn printer = new PrinterStandIn();
        MainActivity activity = MainActivityStart.start(printer).get();
        // Title lines are trimmed and split on CR/LF, table cells are trimmed, and the body is
        // split on newlines.
        assertEquals("success", MainActivityStart.send(activity, "printText", Map.of(
                "title", " Cafe Sol \r\n Main St 4 ",
                "tableRows", List.of(List.of("Item", "Qty"), List.of(" Tea ", "2")),
                "body", "Total: 5.00\n\nThank you",
                "footer", "VAT included")));
        // Expected order: reset and title style, then each title line followed by feed 1. Then the
        // header row, bold at size 22 and scale 20, followed by feed 1. Then the data row, plain
        // at scale 14, followed by feed 0, both with widths [8, 2]. Then the body at alignment 1,
        // where the empty line adds only a feed, then the footer at size 18, and feed 5 before
        // endWork.
        assertEquals(List.of("reset", "setFontScale 20.0", "setAlignment 1", "setBold true", "setFontSize 26.0",
                "printLine Cafe Sol", "feed 1", "printLine Main St 4", "feed 1", "setBold false", "setFontSize 18.0",
                "setAlignment 0",
                "setBold true", "setFontSize 22.0", "setFontScale 20.0", "printRows [Item, Qty] [8, 2] [0, 2]", "feed 1",
                "setBold false", "setFontSize 20.0", "setFontScale 14.0", "printRows [Tea, 2] [8, 2] [0, 2]", "feed 0",
                "setFontScale 20.0", "setBold false", "setAlignment 1", "setFontSize 20.0", "feed 1",
                "printLine Total: 5.00", "feed 1", "feed 1", "printLine Thank you", "feed 1",
                "setFontSize 18.0", "printLine VAT included", "feed 1", "feed 5", "endWork"), printer.lines);
    }

    @Test
    public void printTextRulesAndErrors() {
        PrinterStandIn printer = new PrinterStandIn();
        MainActivity activity = MainActivityStart.start(printer).get();
        // A title of only spaces and line breaks falls back to TICKET, the sixth line after five
        // style calls.
        assertEquals("success", MainActivityStart.send(activity, "printText", Map.of("title", " \r\n ")));
        assertEquals("printLine TICKET", printer.lines.get(5));
        // A method the handler does not know gets the not-implemented answer rather than an error.
        assertEquals("not implemented", MainActivityStart.send(activity, "openDrawer", null));

        // Every transaction on this binder throws, standing in for a failing printer.
        activity.connection.onServiceConnected(null, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("paper jam");
            }
        });
        // The RemoteException's message is carried into a PRINTER_NOT_READY error.
        assertEquals("error PRINTER_NOT_READY: Printer service error: paper jam",
                MainActivityStart.send(activity, "printText", null));

        // Once the printer is cleared, printText reports the unavailable message instead of a
        // service error.
        activity.connection.onServiceDisconnected(null);
        assertEquals("error PRINTER_NOT_READY: Printer service unavailable",
                MainActivityStart.send(activity, "printText", null));
    }
}
