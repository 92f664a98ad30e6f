/*
 * Card item that holds at most one card; its item count is 1 when a card is set and 0 otherwise.
 */
package ads;

public class SingleCardItem extends CardItem {
    public Card card;
    public boolean enabled = true;

    public SingleCardItem() {
        super(1);
    }

    @Override
    public int getItemCount() {
        return this.card == null ? 0 : 1;
    }
}
