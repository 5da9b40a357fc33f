/*
 * Two unrelated static helpers: one sets a picker's selection divider height to 0, the other
 * enables TLS session tickets on a socket through Android's SSLSockets.
 */
package app.util;

import android.net.ssl.SSLSockets;

import com.smarthome.view.TextConfigNumberPicker1;

import javax.net.ssl.SSLSocket;

public abstract class PickerSocketUtils {
    public static void clearDividerHeight(TextConfigNumberPicker1 picker) {
        picker.setSelectionDividerHeight(0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
