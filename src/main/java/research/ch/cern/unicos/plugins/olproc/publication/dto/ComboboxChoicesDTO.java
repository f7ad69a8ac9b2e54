/*
 * Maps each key to its OptionsForKey and serves lookups that give an empty Optional when the key
 * is absent.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ComboboxChoicesDTO {
	
	private final Map<String, OptionsForKey> data;

	public ComboboxChoicesDTO(final Map<String, OptionsForKey> data) {
		this.data = data;
	}

	/**
	 * Copies the key set into a new list, so changing the result leaves the stored map untouched.
	 * The list follows the map's own key order.
	 */
	public Optional<List<String>> getListOfOptions(final String key) {
		return Optional.ofNullable(this.data.get(key))
				.map(e -> new ArrayList<>(e.getOptionsForComboKey().keySet()));
	}
	
	public Optional<OptionsForKey> getDataForKey(final String key) {
		return Optional.ofNullable(this.data.get(key));
	}
}
