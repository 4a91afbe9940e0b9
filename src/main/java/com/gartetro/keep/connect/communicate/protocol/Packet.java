/*
 * Parcelable message made of a Header and an optional raw body. In the parcel the header comes
 * first, followed by the body bytes only when the header's body length is positive. readFromParcel
 * and writeToParcel both branch on that same length, so the two must stay in step.
 */
package com.gartetro.keep.connect.communicate.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import lib.infra.base.connect.protocol.codec.ProtocolCharsets;

public class Packet implements Parcelable {
    public static final Parcelable.Creator<Packet> CREATOR = new Parcelable.Creator<Packet>() {

        @Override
        public Packet createFromParcel(Parcel parcel) {
            return new Packet(parcel);
        }

        @Override
        public Packet[] newArray(int size) {
            return new Packet[size];
        }
    };
    public byte[] body;
    public Header header;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBodyText() {
        byte[] bodyBytes = this.body;
        // A null body yields an empty string, as after reading a packet whose header length is
        // zero; otherwise the bytes are decoded as UTF-8.
        return bodyBytes != null ? new String(bodyBytes, ProtocolCharsets.UTF_8) : "";
    }

    public void readFromParcel(Parcel parcel) {
        this.header = (Header) parcel.readParcelable(Packet.class.getClassLoader());
        if (this.header.getBodyLength() > 0) {
            // Parcel.readByteArray checks the stored length against this array's length, so body
            // must hold exactly getBodyLength bytes when it is written.
            byte[] bodyBytes = new byte[this.header.getBodyLength()];
            this.body = bodyBytes;
            parcel.readByteArray(bodyBytes);
        }
    }

    @Override
    public String toString() {
        return "Packet{header=" + this.header + ", body=" + getBodyText() + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.header, flags);
        // The header must be set before writing, because its body length decides whether body goes
        // into the parcel at all.
        if (this.header.getBodyLength() > 0) {
            parcel.writeByteArray(this.body);
        }
    }

    public Packet() {
    }

    public Packet(Parcel parcel) {
        readFromParcel(parcel);
    }
}
