/*
 * Describes the recipe table of one device type: its name, the column header and all data rows as
 * lists of cells.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.recipes;

import java.util.Arrays;
import java.util.List;

public class RecipeDeviceConfigurationDTO {

	private final String deviceTypeName;
	private final List<String> header;
	private final List<List<String>> allRows;

	public RecipeDeviceConfigurationDTO(final String deviceTypeName,
										final String[] header,
										final List<List<String>> allRows) {
		this.deviceTypeName = deviceTypeName;
		// Arrays.asList returns a fixed-size view backed by the array. Later writes to the
		// caller's array show through, and adding or removing header entries throws
		// UnsupportedOperationException.
		this.header = Arrays.asList(header);
		this.allRows = allRows;
	}

	public String getDeviceTypeName() {
		return deviceTypeName;
	}

	public List<String> getHeader() {
		return header;
	}

	public List<List<String>> getAllRows() {
		return allRows;
	}
}
