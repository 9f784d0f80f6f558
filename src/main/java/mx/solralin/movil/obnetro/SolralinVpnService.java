/*
 * Runs the obnetro client as a VPN service. Each start command reads the app's version name and
 * builds a Client from the SDK level, the device model, that version and the service itself,
 * passed three times. The Client uses the service as its tun adapter, interface source and
 * network-change listener. A PlatformFiles points it at two JSON files in the app's files
 * directory, and a thread named "obnetro-engine" is started with a DispatchRunnable over them.
 * runEngineThread runs the client without login and stops the service when the run ends. iFaces
 * lists the device's interfaces as text.
 */
package mx.solralin.movil.obnetro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.util.Log;

import app.core.DispatchRunnable;

import io.obnetro.gomobile.android.Client;
import io.obnetro.gomobile.android.DNSList;
import io.obnetro.gomobile.android.EnvList;
import io.obnetro.gomobile.android.IFaceDiscover;
import io.obnetro.gomobile.android.NetworkChangeListener;
import io.obnetro.gomobile.android.PlatformFiles;
import io.obnetro.gomobile.android.TunAdapter;

import java.io.File;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

// The VPN service that runs the Go engine on its own thread.
public final class SolralinVpnService extends VpnService implements TunAdapter, IFaceDiscover, NetworkChangeListener {
    private static final String TAG = "SolralinVpnService";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        startEngine();
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    public final void startEngine() {
        // Stays null when the package lookup fails, and the Client is then built with a null
        // version.
        String appVersion = null;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        Client client = new Client(Build.VERSION.SDK_INT, Build.MODEL, appVersion, this, this, this);
        // Captured in a final local so the anonymous PlatformFiles can build both paths on each
        // call.
        final File dir = getFilesDir();
        PlatformFiles files = new PlatformFiles() {
            @Override
            public String configurationFilePath() {
                return new File(dir, "obnetro.json").getPath();
            }

            @Override
            public String stateFilePath() {
                return new File(dir, "obnetro_state.json").getPath();
            }
        };
        // Every start command builds a new Client and starts a new engine thread.
        new Thread(new DispatchRunnable(client, files, this, 19), "obnetro-engine").start();
    }

    // Runs the engine until it returns or fails, then stops the service.
    public static void runEngineThread(Client client, PlatformFiles files, SolralinVpnService service) {
        try {
            // Blocks this thread for as long as the client runs.
            client.runWithoutLogin(files, new DNSList(), null, new EnvList());
        } catch (Exception e) {
            Log.e(TAG, "engine failed", e);
        } finally {
            // In finally, so the service stops both after a normal return and after an exception.
            service.stopSelf();
        }
    }

    // One line per interface: its name, then each address with its prefix length.
    @Override
    public final String iFaces() throws SocketException {
        StringBuilder text = new StringBuilder();
        Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
        // With no interfaces the report is an empty string rather than an exception.
        if (ifaces == null) {
            return "";
        }
        for (NetworkInterface iface : Collections.list(ifaces)) {
            text.append(iface.getName());
            for (InterfaceAddress address : iface.getInterfaceAddresses()) {
                text.append(' ').append(address.getAddress().getHostAddress()).append('/').append(address.getNetworkPrefixLength());
            }
            text.append('\n');
        }
        return text.toString();
    }
}
