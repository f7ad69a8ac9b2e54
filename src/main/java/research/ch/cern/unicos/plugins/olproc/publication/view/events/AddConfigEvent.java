/*
 * Immutable message that carries the name of a config together with its ComboboxChoicesDTO. Both
 * values are stored as given and returned unchanged.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;

public class AddConfigEvent {

	private final String configName;
	private final ComboboxChoicesDTO elements;

	public AddConfigEvent(final String configName,
						  final ComboboxChoicesDTO elements) {
		super();
		this.configName = configName;
		this.elements = elements;
	}

	public String getConfigName() {
		return this.configName;
	}

	public ComboboxChoicesDTO getElements() {
		return this.elements;
	}
}
