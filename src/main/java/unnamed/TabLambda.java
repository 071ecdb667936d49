package unnamed;

/** A tab label's tap: runs its onClick. */
public class TabLambda implements ContentSlot {
    private final ContentSlot onClick;

    /** index is the merged-lambda selector; tabs use only 1. */
    public TabLambda(ContentSlot onClick, int index) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        return onClick.invoke();
    }
}
