// Stand-in for a settable future keeping its completer (o).
package W;

public class m_2 {
    public q0.i_2 o;
}
