// Stand-in for a library session interface: the members DoorsWidgetHelper implements.
package session;

import app.core.CameraTarget;

public interface Session {
    int getMode();
    void close();
    void reset();
    boolean accepts(CameraTarget target);
    void setLabel(String label);
}
