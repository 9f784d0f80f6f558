// Stand-in for a CameraX registry entry: a tag and the LiveData published under it.
package app.core;

import androidx.lifecycle.x_2;

public class TaggedEntry {
    private final String tag;
    private final x_2 liveData;

    public TaggedEntry(String tag, x_2 liveData) { this.tag = tag; this.liveData = liveData; }

    public String getTag() { return tag; }

    public x_2 getLiveData() { return liveData; }
}
