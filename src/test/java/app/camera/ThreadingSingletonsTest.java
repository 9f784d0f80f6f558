/*
 * Checks that each of the four ThreadingSingletons executor getters returns the same object when
 * called twice.
 */
package app.camera;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadingSingletonsTest {
    @Test
    public void eachGetterKeepsOneInstance() {
        // Only identity across repeated calls is compared; the test does not check whether the
        // four getters return distinct executors.
        assertSame(ThreadingSingletons.getLogExecutor(), ThreadingSingletons.getLogExecutor());
        assertSame(ThreadingSingletons.getWorkExecutor(), ThreadingSingletons.getWorkExecutor());
        assertSame(ThreadingSingletons.getBackgroundExecutor(), ThreadingSingletons.getBackgroundExecutor());
        assertSame(ThreadingSingletons.getMainThreadExecutor(), ThreadingSingletons.getMainThreadExecutor());
    }
}
