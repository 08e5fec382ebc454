// Stand-in for firebase-encoders' EncodingException (renamed package).
package codec;

import java.io.IOException;

public class EncodingFailure extends IOException {
    public EncodingFailure(String message) {
        super(message);
    }
}
