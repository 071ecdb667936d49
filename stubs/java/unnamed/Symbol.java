// Stands in for kotlinx.coroutines' internal Symbol marker; only its identity matters, the int is R8's merged-class index.
package unnamed;

public class Symbol {
    public Symbol(String symbol, int index) {
    }
}
