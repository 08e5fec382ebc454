/*
 * Single-method callback for a cancel; DialogListener extends it with onClose.
 */
package callback;

public interface CancelListener {
    void onCancel();
}
