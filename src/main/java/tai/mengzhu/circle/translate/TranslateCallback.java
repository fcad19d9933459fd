/*
 * Receives a translation result, and handling a failure is optional.
 */
package tai.mengzhu.circle.translate;

public interface TranslateCallback {
    void onSuccess(String message);

    default void onFailure(String error) {
    }
}
