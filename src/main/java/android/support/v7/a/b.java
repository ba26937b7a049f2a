package android.support.v7.a;

/**
 * The owner of an action bar, handed to t when the bar is made.
 */
public interface b {
}
