/*
 * Checked exception with no message or cause, emitted by LocationDataSourceImpl when no position
 * can be obtained.
 */
package app.dalvaren.data.location;

public class CanNotGetLocation extends Exception {
}
