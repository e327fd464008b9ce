/*
 * Defines a codec-like set of operations over indexed input and output buffers, output format,
 * surface, parameters and callbacks, which implementers supply. Only error handling and action
 * posting have defaults.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface PlayerRenderer
{
    public void setEntries(ArrayList entries);

    public void selectTrack(int i);

    public void setOutputSurface(Surface surface);

    public ByteBuffer getInputBuffer(int i);

    public int getBufferCount();

    public void seekTo(int i, long l);

    public ByteBuffer getOutputBuffer(int i);

    public MediaFormat getOutputFormat();

    public void queueInputBuffer(int i, int j, long l, int k);

    public void release();

    public void setListener(CodecCallback callback, Handler handler);

    public void flush();

    public void prepare();

    public void setParameters(Bundle bundle);

    public void queueSecureInputBuffer(int i, SecureBufferData data, long l, int j);

    public void releaseOutputBuffer(int i);

    public void setSubtitleTracks(ArrayList subtitleTracks);

    public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    /**
     * The default leaves errors unhandled by returning false.
     */
    public default boolean onError(ContentFrameHolder holder)
    {
        return false;
    }

    /**
     * The default runs the action at once on the calling thread, with no handler hop.
     */
    public default void postAction(Runnable runnable)
    {
        runnable.run();
    }
}
