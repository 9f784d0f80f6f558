// Stand-in for CameraX's Timebase: the clock an encoder's input timestamps follow.
package app.core;

public enum InputTimebase { UPTIME, REALTIME }
