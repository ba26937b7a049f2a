package ir.dravoto.seraj_mas;

/**
 * Gives the body field its normal background back once the user types into it.
 */
class BodyWatcher extends TitleWatcher {

	BodyWatcher(SendingDastanActivity activity) {
		super(activity.bodyInput);
	}
}
