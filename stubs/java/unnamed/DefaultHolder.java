// Stands in for a library marker object; only its identity matters.
package unnamed;

public class DefaultHolder {
}
