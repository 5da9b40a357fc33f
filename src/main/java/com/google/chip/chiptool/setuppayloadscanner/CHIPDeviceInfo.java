/*
 * Carries the fields of a parsed setup payload, plus an optional network address, between screens
 * as a Parcelable. fromSetupPayload copies the payload and leaves ipAddress null and port 0; the
 * full constructor is for callers that already know the address. writeToParcel and CREATOR must
 * keep the same field order, since the parcel stores values only by position.
 */
package com.google.chip.chiptool.setuppayloadscanner;

import android.os.Parcel;
import android.os.Parcelable;

import chip.setuppayload.SetupPayload;

/**
 * What the setup code tells about the device to commission. ipAddress is set only when the device
 * was found on the network already; then no network credentials are asked for.
 */
public final class CHIPDeviceInfo implements Parcelable {
    public final int version;
    public final int vendorId;
    public final int productId;
    public final int discriminator;
    /**
     * A long, unlike the other numbers, and written with writeLong to match.
     */
    public final long setupPinCode;
    public final int commissioningFlow;
    /**
     * Parcelled as an int, 1 for true and 0 for false; any nonzero value reads back as true.
     */
    public final boolean isShortDiscriminator;
    public final String ipAddress;
    public final int port;

    public CHIPDeviceInfo(int version, int vendorId, int productId, int discriminator, long setupPinCode,
            int commissioningFlow, boolean isShortDiscriminator, String ipAddress, int port) {
        this.version = version;
        this.vendorId = vendorId;
        this.productId = productId;
        this.discriminator = discriminator;
        this.setupPinCode = setupPinCode;
        this.commissioningFlow = commissioningFlow;
        this.isShortDiscriminator = isShortDiscriminator;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public static CHIPDeviceInfo fromSetupPayload(SetupPayload payload) {
        // The payload gives no address, so ipAddress is null and port is 0.
        return new CHIPDeviceInfo(payload.version, payload.vendorId, payload.productId, payload.discriminator,
                payload.setupPinCode, payload.commissioningFlow, payload.hasShortDiscriminator, null, 0);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    // The pin code is left out so it never reaches a log line.
    @Override
    public String toString() {
        return "CHIPDeviceInfo(version=" + version + ", vendorId=" + vendorId + ", productId=" + productId
                + ", discriminator=" + discriminator + ", commissioningFlow=" + commissioningFlow
                + ", isShortDiscriminator=" + isShortDiscriminator + ", ipAddress=" + ipAddress + ", port=" + port + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeInt(vendorId);
        dest.writeInt(productId);
        dest.writeInt(discriminator);
        dest.writeLong(setupPinCode);
        dest.writeInt(commissioningFlow);
        dest.writeInt(isShortDiscriminator ? 1 : 0);
        // writeString accepts null, so a null ipAddress comes back as null.
        dest.writeString(ipAddress);
        dest.writeInt(port);
    }

    public static final Creator<CHIPDeviceInfo> CREATOR = new Creator<CHIPDeviceInfo>() {
        @Override
        public CHIPDeviceInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read matches the write at the same
            // position; for example, the fifth read is readLong, which lines up with setupPinCode.
            return new CHIPDeviceInfo(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readLong(),
                    in.readInt(), in.readInt() != 0, in.readString(), in.readInt());
        }

        @Override
        public CHIPDeviceInfo[] newArray(int size) {
            return new CHIPDeviceInfo[size];
        }
    };
}
