// Stands in for kotlinx.coroutines' internal Symbol marker; the int is R8's merged-class index.
package unnamed;

public class Symbol {
    public final String symbol;

    public Symbol(String symbol, int index) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
