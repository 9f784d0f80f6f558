package app.camera;

/**
 * Holds the shared logger for remote model utilities.
 */
public abstract class RemoteModelLog {
    /**
     * One logger, tagged "RemoteModelUtils", is shared by every user of this class.
     */
    public static final i3.f_2 LOGGER = new i3.f_2("RemoteModelUtils");
}
