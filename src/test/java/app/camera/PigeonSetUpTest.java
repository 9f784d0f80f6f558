/*
 * Checks that the setUp methods of four pigeon channel groups register one handler per channel
 * name on a U4.f_2 messenger, and that calling them with null leaves none. Each handler is
 * expected to call the api's b with its index within its group and the message, which the
 * anonymous api echoes as message#index.
 */
package app.camera;

import static org.junit.Assert.*;

import org.junit.Test;

public class PigeonSetUpTest {
    @Test
    public void setUpBindsEachChannelToItsOwnCallAndUnbindsWithoutAnApi() {
        String[][] names = {{"Recording.close", "Recording.pause", "Recording.resume", "Recording.stop"},
                {"ResolutionStrategy.pigeon_defaultConstructor", "ResolutionStrategy.highestAvailableStrategy",
                        "ResolutionStrategy.getBoundSize", "ResolutionStrategy.getFallbackRule"},
                {"SystemServicesManager.pigeon_defaultConstructor", "SystemServicesManager.requestCameraPermissions",
                        "SystemServicesManager.getTempFilePath"},
                {"VideoCapture.withOutput", "VideoCapture.getOutput", "VideoCapture.setTargetRotation"}};
        U4.f_2 messenger = new U4.f_2();
        Z4.d0_2 api = new Z4.d0_2(new Z4.c_2(new unnamed.g_2(1))) {
            // Echoing both the message and the call index lets each reply show which call a
            // channel is bound to.
            public Object b(int call, Object message) { return message + "#" + call; }
        };
        // Pass 0 registers with the api; pass 1 calls the same setUp methods with null on the same
        // messenger, after which no handler may remain.
        for (int pass = 0; pass < 2; pass++) {
            Z4.d0_2 given = pass == 0 ? api : null;
            RecordingMessageHandlers.setUp(messenger, given);
            ResolutionStrategyMessages.setUp(messenger, given);
            SystemServicesMessages.setUp(messenger, given);
            VideoCaptureChannels.setup(messenger, given);
            int count = 0;
            for (String[] group : names) {
                for (int i = 0; i < group.length; i++, count++) {
                    Object handler = messenger.handlers.get("dev.flutter.pigeon.camera_android_camerax." + group[i]);
                    if (given == null) { assertNull(handler); continue; }
                    T4.k_2 reply = new T4.k_2();
                    ((U4.b_2) handler).b(group[i], reply);
                    // The index i restarts at zero for each group, so call numbers are per group;
                    // for example, VideoCapture.getOutput expects #1.
                    assertEquals(group[i] + "#" + i, reply.reply);
                }
            }
            // After the first pass count is 14 (4+4+3+3), so these calls register no other
            // channels; after the null pass the map is empty.
            assertEquals(given == null ? 0 : count, messenger.handlers.size());
        }
    }
}
