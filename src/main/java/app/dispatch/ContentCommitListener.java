/*
 * Returns whether the content was taken; flags and extras arrive as the input method sent them.
 */
package app.dispatch;

import android.os.Bundle;

/** Receives content an input method commits (InputConnectionCompat's OnCommitContentListener). */
public interface ContentCommitListener {
    boolean commitContent(InputContent content, int flags, Bundle extras);
}
