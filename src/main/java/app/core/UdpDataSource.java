/*
 * Reads a stream of UDP datagrams through the BaseDataSource transfer callbacks. open resolves the
 * URI host, binds a socket to that address and port, and joins the group if the address is
 * multicast. read hands out each received datagram in pieces from one reused 2000-byte buffer,
 * receiving another only when the current one is used up. close leaves any group, closes the
 * socket and reports the end of the transfer only if open succeeded.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource {

    public boolean opened;

    public Uri uri;


    /**
     * A datagram longer than 2000 bytes is cut to this size by DatagramPacket.
     */
    public final byte[] packetBuffer;

    public final DatagramPacket packet;

    public DatagramSocket socket;

    public MulticastSocket multicastSocket;

    public InetAddress address;

    /**
     * Bytes of the current datagram that have not been returned yet. Zero means the next read must
     * receive a new datagram.
     */
    public int packetRemaining;

    public UdpDataSource() {
        super(true);
        packetBuffer = new byte[2000];
        packet = new DatagramPacket(packetBuffer, 0, 2000);
    }


    @Override
    public long open(DataSpec dataSpec) throws UdpDataSourceException {
        uri = dataSpec.uri;

        String host = uri.getHost();
        if (host == null) {
            throw new NullPointerException();
        }
        // getPort gives -1 when the URI has no port, and InetSocketAddress rejects ports outside 0
        // to 65535 with IllegalArgumentException.
        int port = uri.getPort();
        transferInitializing(dataSpec);

        try {
            address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                socket = multicastSocket;
                multicastSocket.joinGroup(address);
            } else {
                socket = new DatagramSocket(socketAddress);
            }

            // A receive that waits longer than 8000 ms throws SocketTimeoutException, which read
            // reports with its own error code.
            socket.setSoTimeout(8000);

        } catch (SecurityException e) {
            // Security failures and I/O failures are reported with different codes, so callers can
            // tell them apart.
            throw new UdpDataSourceException(
                    2006,
                    e);
        } catch (IOException e) {
            throw new UdpDataSourceException(2001, e);
        }
        opened = true;
        transferStarted(dataSpec);
        // Returns -1 rather than a byte count.
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException {
        // A zero-length request returns at once without receiving, so it never blocks.
        if (readLength == 0) {
            return 0;
        } else if (packetRemaining == 0) {
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(2002, e);
            } catch (IOException e) {
                throw new UdpDataSourceException(2001, e);
            }
            packetRemaining = packet.getLength();
            // Transfer is reported once per datagram, at the moment it arrives, not per copy to
            // the caller.
            bytesTransferred(packetRemaining);
        }

        // Example: a 1200-byte datagram read 500 bytes at a time copies from offsets 0, 500 and
        // 1000. The copies are 500, 500 and 200 bytes, and the fourth read receives a new
        // datagram.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, readLength);

        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // The group is left before the socket is closed. An IOException while leaving is
                // ignored so the socket is still closed.
                InetAddress group = address;
                if (group == null) {
                    throw new NullPointerException();
                }
                multicastSocket.leaveGroup(group);
            } catch (IOException e) {
                /* Do nothing. */
            }
            multicastSocket = null;
        }

        if (socket != null) {
            socket.close();
            socket = null;
        }

        address = null;

        packetRemaining = 0;
        // Guarded by opened, so transferEnded runs once for each successful open. Calling close
        // when open failed, or calling it twice, does not report an end.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }

}
