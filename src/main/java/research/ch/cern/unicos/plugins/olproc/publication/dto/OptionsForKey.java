/*
 * Maps each option name to its RowValues. The map is either used as given or built from a set of
 * names, with every name getting empty row values.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class OptionsForKey {
	private final Map<String, RowValues> optionsForComboKey;

	public OptionsForKey(final Map<String, RowValues> optionsForComboKey) {
		this.optionsForComboKey = optionsForComboKey;
	}

	public OptionsForKey(final Set<String> elementsForDevice) {
		// LinkedHashMap keeps the set's iteration order, and ComboboxChoicesDTO.getListOfOptions
		// returns the options in that order.
		this.optionsForComboKey = new LinkedHashMap<>();
		for(String key : elementsForDevice) {
			this.optionsForComboKey.put(key, new RowValues(Collections.emptyMap()));
		}
	}

	public Map<String, RowValues> getOptionsForComboKey() {
		return this.optionsForComboKey;
	}
	
	/**
	 * A name with no entry gives an empty Optional instead of null.
	 */
	public Optional<RowValues> getRowValuesForKey(final String key) {
		return Optional.ofNullable(this.getOptionsForComboKey().get(key));
	}
}
