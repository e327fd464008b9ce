/*
 * Exercises UdpDataSource against real loopback sockets. One test reads a 10-byte datagram back in
 * pieces of the caller's size, checks the byte count, and checks that close clears the request.
 * The other checks that a read with nothing to receive fails on the socket timeout with an error
 * code.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UdpDataSourceTest {
    /**
     * Binds port 0 to get a free loopback port, then closes the socket so the source can bind that
     * number next.
     */
    private static int freePort() throws Exception {
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void readsOneDatagramInCallerSizedPieces() throws Exception {
        int port = freePort();
        UdpDataSource source = new UdpDataSource();
        assertEquals(-1L, source.open(new LoadRequest(Uri.parse("udp://127.0.0.1:" + port))));
        byte[] sent = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        try (DatagramSocket sender = new DatagramSocket()) {
            // Sent only after open, because UDP drops a datagram that reaches a port nobody has
            // bound.
            sender.send(new DatagramPacket(sent, sent.length, InetAddress.getLoopbackAddress(), port));
        }

        byte[] buffer = new byte[12];
        assertEquals(4, source.read(buffer, 0, 4));
        assertEquals(4, source.read(buffer, 4, 4));
        // Only 2 of the 10 bytes remain, so the read returns 2 instead of waiting for another
        // datagram.
        assertEquals(2, source.read(buffer, 8, 4));
        assertEquals(0, source.read(buffer, 10, 0));
        assertArrayEquals(sent, Arrays.copyOf(buffer, 10));
        assertEquals(10, source.bytesTransferred);
        source.close();
        assertNull(source.getUri());
        assertNull(source.openRequest);
    }

    @Test
    public void readWithoutDatagramTimesOutWithItsCode() throws Exception {
        UdpDataSource source = new UdpDataSource();
        source.open(new LoadRequest(Uri.parse("udp://127.0.0.1:" + freePort())));
        assertEquals(8000, source.socket.getSoTimeout());
        // Shortened so the test does not wait the full 8 s; the read path is the same.
        source.socket.setSoTimeout(100);

        // The read blocks for the 100 ms timeout and then fails with code 2002 rather than
        // returning.
        UdpSourceException e = assertThrows(UdpSourceException.class, () -> source.read(new byte[4], 0, 4));
        assertEquals(2002, e.errorCode);
        source.close();
    }
}
