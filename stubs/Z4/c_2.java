// Stand-in for the camera plugin's pigeon registrar: its codec (a()) and instance manager; what the
// instance-manager handler reaches as a.c is this object too. a(id, callback) drops instance id.
package Z4;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public c_2 a = this;
    public c_2 c = this;
    public final U4.n_2 codec;
    public final Map<Long, Object> instances = new HashMap<>();

    public c_2(U4.n_2 codec) {
        this.codec = codec;
    }

    public U4.n_2 a() {
        return codec;
    }

    public void a(long id, b_2 callback) {
        instances.remove(id);
    }
}
