package com.example.posflutter;

import static org.robolectric.Shadows.shadowOf;

import N.Q_2;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import recieptservice.com.recieptservice.PrinterStandIn;

import s0.h_2;

// The start: does the host's part and plays the Dart side for one printText call, with the ticket read
// from the JSON file that -Dticket names. Run: mvn -q test -Dtest=MainActivityStart -Dticket=FILE
@RunWith(RobolectricTestRunner.class)
public class MainActivityStart {
    static final Intent PRINTER_SERVICE = new Intent().setClassName("recieptservice.com.recieptservice",
            "recieptservice.com.recieptservice.service.PrinterService");

    // Registers the printer for the intent that MainActivity binds, then starts MainActivity.
    static ActivityController<MainActivity> start(IBinder printer) {
        // Robolectric hands this binder to bindService only for an intent equal to this one, so
        // package and class must match what MainActivity binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                PRINTER_SERVICE, PRINTER_SERVICE.getComponent(), printer);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // The service connection is delivered on the main looper, and idling runs it, so the
        // printer is connected before start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // Sends one call from the Dart side on the print channel and tells its answer.
    static String send(MainActivity activity, String method, Object arguments) {
        // An array, because the anonymous result can only capture final variables. The answer is
        // read right after invokeMethod, so it stays null unless the handler answers before
        // returning.
        String[] answer = new String[1];
        activity.invokeMethod("erpcooli/android_print", new Q_2(method, arguments), new h_2() {
            @Override
            public void a(String code, String message, Object details) {
                answer[0] = "error " + code + ": " + message;
            }

            @Override
            public void b() {
                answer[0] = "not implemented";
            }

            @Override
            public void c(Object value) {
                answer[0] = "success";
            }
        });
        return answer[0];
    }

    @Test
    public void printTicket() throws Exception {
        // Sends the app's Log output to the console next to the printed lines.
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = start(new PrinterStandIn());
        // Without -Dticket, getProperty gives null and Paths.get throws a NullPointerException.
        JSONObject ticket = new JSONObject(Files.readString(Paths.get(System.getProperty("ticket"))));
        System.out.println(send(controller.get(), "printText", plain(ticket)));
        // Stopping unbinds the printer service, as MainActivityTest checks.
        controller.stop();
    }

    // Turns JSON into the maps and lists that Flutter hands over.
    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        // JSON null becomes Java null, as in Flutter's maps. Strings, numbers and booleans pass
        // through as org.json parsed them.
        return json == JSONObject.NULL ? null : json;
    }
}
