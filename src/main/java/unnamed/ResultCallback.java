/*
 * Single-method callback that receives a Request through onResult.
 */
package unnamed;

public interface ResultCallback {
   void onResult(Request result);
}
