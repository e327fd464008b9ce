/*
 * Reads datagrams from the host and port of a URI as a byte stream. open resolves the host and
 * binds a socket, joining the group for multicast addresses, with an 8000 ms receive timeout. read
 * hands out one received datagram at a time, in slices of at most readLength bytes. close leaves
 * any group, closes the socket and resets the state. open must succeed before read, and socket
 * errors are wrapped in UdpSourceException with a numeric code.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Objects;

public final class UdpDataSource extends BaseDataSource {
  public final int socketTimeoutMillis;
  /**
   * Datagrams are received into this fixed 2000-byte array; DatagramPacket drops any bytes of a
   * longer datagram.
   */
  public final byte[] packetBuffer;
  public final DatagramPacket packet;

  public Uri uri;
  public DatagramSocket socket;
  public MulticastSocket multicastSocket;
  public InetAddress address;
  public boolean opened;
  /**
   * Unread bytes left in the current datagram; 0 means the next read must receive a new one.
   */
  public int remainingBytes;

  public UdpDataSource() {
    super(true);
    this.socketTimeoutMillis = 8000;
    this.packetBuffer = new byte[2000];
    this.packet = new DatagramPacket(packetBuffer, 0, 2000);
  }

  @Override
  public int read(byte[] buffer, int bufferOffset, int readLength) throws UdpSourceException {
    // Returns before touching the socket, so a zero-length read never blocks.
    if (readLength == 0) return 0;
    if (remainingBytes == 0) {
      try {
        socket.receive(packet);
      } catch (SocketTimeoutException e) {
        // A receive that outlasts the 8000 ms timeout maps to code 2002; other I/O errors map to
        // 2001.
        throw new UdpSourceException(e, 2002);
      } catch (IOException e) {
        throw new UdpSourceException(e, 2001);
      }
      remainingBytes = packet.getLength();
      onPacketReceived(remainingBytes);
    }
    // For example, a 1500-byte datagram read with readLength 1000 copies bytes 0 to 999 and leaves
    // 500. The next call starts at offset 1500 - 500 = 1000 and returns 500 without receiving.
    int dataOffset = packet.getLength() - remainingBytes;
    int readBytes = Math.min(remainingBytes, readLength);
    System.arraycopy(packetBuffer, dataOffset, buffer, bufferOffset, readBytes);
    remainingBytes -= readBytes;
    return readBytes;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public long open(LoadRequest dataSpec) throws UdpSourceException {
    uri = dataSpec.uri;
    String host = uri.getHost();
    // A URI without a host fails here with NullPointerException, before any socket is created.
    Objects.requireNonNull(host);
    int port = uri.getPort();
    beforeOpen();
    try {
      address = InetAddress.getByName(host);
      InetSocketAddress socketAddress = new InetSocketAddress(address, port);
      // A multicast address is bound and joined as a group. socket points at the same object from
      // the bind on, so read and close treat both cases alike, and close frees the port even when
      // the join fails.
      if (address.isMulticastAddress()) {
        multicastSocket = new MulticastSocket(socketAddress);
        socket = multicastSocket;
        multicastSocket.joinGroup(address);
      } else {
        socket = new DatagramSocket(socketAddress);
      }
      socket.setSoTimeout(socketTimeoutMillis);
    } catch (SecurityException e) {
      // A SecurityException maps to code 2006, any other I/O failure to 2001.
      throw new UdpSourceException(e, 2006);
    } catch (IOException e) {
      throw new UdpSourceException(e, 2001);
    }
    opened = true;
    afterOpen(dataSpec);
    // Returns -1 as the length instead of a byte count.
    return -1L;
  }

  @Override
  public void close() {
    uri = null;
    if (multicastSocket != null) {
      try {
        // Leaving must happen before socket.close below, since both fields refer to the same
        // socket. A failure here is ignored so that close still goes on.
        multicastSocket.leaveGroup(address);
      } catch (IOException e) {
        // Ignore.
      }
      multicastSocket = null;
    }
    if (socket != null) {
      socket.close();
      socket = null;
    }
    address = null;
    remainingBytes = 0;
    // afterClose only follows a completed open, so closing after a failed open skips it.
    if (opened) {
      opened = false;
      afterClose();
    }
  }
}
