/*
 * Checks that LoggingTransport.send clears two flags on the event details, attaches those details
 * to the event, and hands one encoded payload at VERY_LOW priority to the logger behind
 * lazyLogger. Also checks that LoggingTransportFactory.create builds an MlKitLogger whose holder
 * carries the application context and the given config.
 */
package app.camera;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Application;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoggingTransportTest {
    @Test
    public void sendClearsFlagsEncodesTheEventAndSendsItVeryLow() {
        LoggingTransport transport = new LoggingTransport(RuntimeEnvironment.getApplication(), new LoggingConfig());
        B.d_2 details = new B.d_2();
        // Both flags start set, so the assertions after send show it turns i to false and g to
        // Boolean.FALSE.
        details.i = true;
        details.g = Boolean.TRUE;
        S3.n_2 event = new S3.n_2();
        v4.b_2 data = new v4.b_2();
        data.b = event;
        data.c = details;

        transport.send(data);

        assertFalse(details.i);
        assertEquals(Boolean.FALSE, details.g);
        // send places the same details object on the event's q, which is a LogEventSink here.
        assertSame(details, ((LogEventSink) event.q).details);
        // The logger is read after send, and exactly one message is expected for the single send
        // call.
        T2.g_2 sink = (T2.g_2) transport.lazyLogger.get();
        assertEquals(1, sink.sent.size());
        assertEquals(Q2.d_2.VERY_LOW, sink.sent.get(0).priority);
        // The payload is what the encoder registered for LogEventRecord wrote for this event.
        assertArrayEquals(String.valueOf(event).getBytes(UTF_8), sink.sent.get(0).payload);
    }

    @Test
    public void createHandsTheConfigToTheLoggerThroughItsHolder() {
        Application app = RuntimeEnvironment.getApplication();
        // MlKitContext is initialised with the Robolectric application first; the assertions
        // expect create to pick up that same instance for the logger and its holder.
        MlKitContext.initialize(app, new ArrayList<>());
        LoggingConfig config = new LoggingConfig();
        MlKitLogger logger = (MlKitLogger) new LoggingTransportFactory().create(config);
        assertSame(app, logger.context);
        assertSame(app, logger.holder.context);
        assertSame(config, logger.holder.config);
        // Any argument that is not a LoggingConfig fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> new LoggingTransportFactory().create("not a config"));
    }
}
