package unnamed;

/** The chat tab's view model. */
public class BalanceViewModel extends ViewModelHolder {
}
