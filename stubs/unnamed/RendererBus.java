// Stand-in for media3's internal playback thread and its renderer messages: keeps the last payload sent of each message type, as the renderers decode nothing.
package unnamed;

import java.util.HashMap;

public final class RendererBus {
    public final Sender sender = new Sender();

    /** Message type (32 = volume) to the last payload sent. */
    public final HashMap<Integer, Object> lastPayloads = new HashMap<>();

    public final class Sender {
        public Message newMessage(int type, Object payload) {
            return new Message(type, payload);
        }
    }

    public final class Message {
        public final int type;
        public final Object payload;

        Message(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }

        public void send() {
            lastPayloads.put(type, payload);
        }
    }
}
