/*
 * Encodes a log event into a byte buffer, using encoders collected into an EncodingTree registry.
 * It then hands the bytes to a transport that is fetched lazily from a supplier built at
 * construction. Sending first mutates the passed log data, then encodes it, then sends it.
 */
package app.camera;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LoggingTransport implements LogSender {
    public final LoggingConfig config;
    public final a4.o_2 lazyLogger;

    public LoggingTransport(Context context, LoggingConfig config) {
        this.config = config;
        R2.a_2 encoding = R2.a_2.e;
        T2.h.b(context);
        D2.i_2 factory = T2.h.a().c(encoding);
        if (R2.a_2.d.contains(new Q2.b_2("json"))) {
            new a4.o_2(new TransportSupplier(factory, 0));
        }
        this.lazyLogger = new a4.o_2(new TransportSupplier(factory, 1));
    }

    @Override
    public final void send(v4.b_2 logData) {
        a4.o_2 lazyLogger = this.lazyLogger;
        // The transport is obtained before encoding, so a failure here stops send before any log
        // data is changed.
        T2.g_2 value = (T2.g_2) lazyLogger.get();
        LogConfigurator configurator = LogConfigurator.INSTANCE;
        ((B.d_2) logData.c).i = false;
        ((B.d_2) logData.c).g = Boolean.FALSE;
        ((S3.n_2) logData.b).q = new LogEventSink((B.d_2) logData.c);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            LogConfigurator.initialize();
            LogEventRecord record = new LogEventRecord((S3.n_2) logData.b);
            EncodingTree tree = new EncodingTree(0);
            // The configurator fills the tree's two maps; the writer gets copies of both, plus the
            // tree's next node.
            configurator.configure(tree);
            HashMap encoders = new HashMap((HashMap) tree.name);
            ValueEncoderWriter writer = new ValueEncoderWriter(bytes, encoders, new HashMap((HashMap) tree.tail), (EncodingNode) tree.next);
            c4.a_2 encoder = (c4.d_2) encoders.get(LogEventRecord.class);
            if (encoder == null) {
                throw new c4.b_2("No encoder for ".concat(String.valueOf(LogEventRecord.class)));
            }
            encoder.encode(record, writer);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        } catch (IOException e) {
        }
        // Whatever was written is sent, even if encoding stopped early.
        byte[] payload = bytes.toByteArray();
        value.a(new Q2.a_2(payload, Q2.d_2.VERY_LOW));
    }
}
