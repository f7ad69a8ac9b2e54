package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Has no fields. Listeners react to its type alone.
 */
public class RemoveTabEvent {
	/**
	 * Empty event which signals that the tab should be removed
	 */
}
