package mygame;

/**
 * A "my games" tab whose list can be sorted by a HistoryOrder.
 */
public interface OrderableFragment {
    void setOrder(HistoryOrder order);
}
