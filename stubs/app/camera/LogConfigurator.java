// Stand-in for ML Kit's generated log-event encoder config: registers the LogEventRecord encoder,
// which writes the record's event as text.
package app.camera;

public final class LogConfigurator {
    public static final LogConfigurator INSTANCE = new LogConfigurator();
    public static boolean initialized;

    public static void initialize() {
        initialized = true;
    }

    public void configure(d4.b_2 config) {
        config.registerEncoder(LogEventRecord.class, (value, context) ->
                ((ValueEncoderWriter) context).writeValue(null, String.valueOf(((LogEventRecord) value).event), false));
    }
}
