package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.Map;

/**
 * The values of one row of allowed-publication options, by column name. The map is kept as given.
 */
public class RowValues {

	private final Map<String, String> values;

	public RowValues(final Map<String, String> values) {
		this.values = values;
	}

	public Map<String, String> getValues() {
		return this.values;
	}
}
