/*
 * A one-method callback that is handed the index of a selected item.
 */
package ir.dravoto.seraj_mas;

public interface IndexCallback {

	void onSelected(int index);

}
