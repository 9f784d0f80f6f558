// Stand-in for ML Kit's logging options (the key of LoggingTransportFactory).
package app.camera;

public final class LoggingConfig {
}
