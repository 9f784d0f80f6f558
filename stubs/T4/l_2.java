// Stand-in for the Flutter engine's reply to a method call: what the Dart side receives.
package T4;

public class l_2 implements U4.q_2 {
    public boolean answered;
    public boolean implemented = true;
    public Object result;
    public String errorCode;
    public String errorMessage;

    @Override
    public void success(Object result) {
        this.answered = true;
        this.result = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        this.answered = true;
        this.errorCode = code;
        this.errorMessage = message;
    }

    @Override
    public void notImplemented() {
        this.answered = true;
        this.implemented = false;
    }
}
