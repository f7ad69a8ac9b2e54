package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Has no fields. Listeners react to its type alone.
 */
public class ClearConfigEvent {
	/**
	 * Empty event which signals that the config should be cleared!
	 */
}
