/*
 * Carries one set of network credentials between fragments as a Parcelable. Each factory fills one
 * nested holder and leaves the other null, and toNetworkCredentials converts whichever is set into
 * the controller's type. writeToParcel and CREATOR write and read both holders behind presence
 * flags in a fixed order, so any combination that was written comes back the same.
 */
package com.google.chip.chiptool;

import android.os.Parcel;
import android.os.Parcelable;

import chip.devicecontroller.NetworkCredentials;

/**
 * The network credentials entered for the device, in a form that fits in fragment arguments. Either
 * Wi-Fi or Thread credentials are set.
 */
public final class NetworkCredentialsParcelable implements Parcelable {
    private final WiFiCredentials wiFiCredentials;
    private final ThreadCredentials threadCredentials;

    /**
     * Private, so instances come only from the two factories and from CREATOR.
     */
    private NetworkCredentialsParcelable(WiFiCredentials wiFiCredentials, ThreadCredentials threadCredentials) {
        this.wiFiCredentials = wiFiCredentials;
        this.threadCredentials = threadCredentials;
    }

    public static NetworkCredentialsParcelable forWiFi(WiFiCredentials wiFiCredentials) {
        return new NetworkCredentialsParcelable(wiFiCredentials, null);
    }

    public static NetworkCredentialsParcelable forThread(ThreadCredentials threadCredentials) {
        return new NetworkCredentialsParcelable(null, threadCredentials);
    }

    public WiFiCredentials getWiFiCredentials() {
        return wiFiCredentials;
    }

    public ThreadCredentials getThreadCredentials() {
        return threadCredentials;
    }

    /** The same credentials in the controller's form. */
    public NetworkCredentials toNetworkCredentials() {
        // Wi-Fi is checked first. When neither holder is set, the result is null, and
        // DeviceProvisioningFragment then pairs with no credentials.
        if (wiFiCredentials != null) {
            return NetworkCredentials.forWiFi(
                    new NetworkCredentials.WiFiCredentials(wiFiCredentials.ssid, wiFiCredentials.password));
        }
        if (threadCredentials != null) {
            return NetworkCredentials.forThread(
                    new NetworkCredentials.ThreadCredentials(threadCredentials.operationalDataset));
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is: an int flag for Wi-Fi, then ssid and password; an int flag for
        // Thread, then the dataset. createFromParcel reads in this same order, so the two methods
        // must change together.
        dest.writeInt(wiFiCredentials != null ? 1 : 0);
        if (wiFiCredentials != null) {
            dest.writeString(wiFiCredentials.ssid);
            dest.writeString(wiFiCredentials.password);
        }
        dest.writeInt(threadCredentials != null ? 1 : 0);
        if (threadCredentials != null) {
            dest.writeByteArray(threadCredentials.operationalDataset);
        }
    }

    public static final Creator<NetworkCredentialsParcelable> CREATOR = new Creator<NetworkCredentialsParcelable>() {
        @Override
        public NetworkCredentialsParcelable createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the ssid is read before the
            // password, matching the write order.
            WiFiCredentials wifi = in.readInt() != 0 ? new WiFiCredentials(in.readString(), in.readString()) : null;
            // createByteArray reads back what writeByteArray wrote, including a null dataset.
            ThreadCredentials thread = in.readInt() != 0 ? new ThreadCredentials(in.createByteArray()) : null;
            return new NetworkCredentialsParcelable(wifi, thread);
        }

        @Override
        public NetworkCredentialsParcelable[] newArray(int size) {
            return new NetworkCredentialsParcelable[size];
        }
    };

    public static final class WiFiCredentials {
        private final String ssid;
        private final String password;

        public WiFiCredentials(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }
    }

    public static final class ThreadCredentials {
        /**
         * The array is stored and returned as passed, so later changes by whoever holds it show
         * through here.
         */
        private final byte[] operationalDataset;

        public ThreadCredentials(byte[] operationalDataset) {
            this.operationalDataset = operationalDataset;
        }

        public byte[] getOperationalDataset() {
            return operationalDataset;
        }
    }
}
