/*
 * Holds a context and four collaborators given at construction as final fields, and does nothing
 * else.
 */
package app.plugin;

import K4.c_2;

import U4.f_2;

import android.content.Context;

import io.flutter.plugin.platform.m_2;
import io.flutter.view.s_2;

public final class PluginHolder {

    /**
     * Each field keeps the reference it was given and is never reassigned.
     */
    public final Context context;
    public final c_2 channel;
    public final f_2 doorStore;
    public final s_2 platformView;
    public final m_2 platformViews;

    public PluginHolder(Context context, c_2 channel, f_2 doorStore, s_2 platformView, m_2 platformViews) {
        this.context = context;
        this.channel = channel;
        this.doorStore = doorStore;
        this.platformView = platformView;
        this.platformViews = platformViews;
    }
}
