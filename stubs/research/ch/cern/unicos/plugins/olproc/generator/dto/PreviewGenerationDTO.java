// Stand-in for the host tool's preview generator library, which is not served anywhere: what a
// preview is generated with, the scripts of each device type (script name to script).
package research.ch.cern.unicos.plugins.olproc.generator.dto;

import java.util.Map;

public class PreviewGenerationDTO {

	private final Map<String, Map<String, String>> scripts;

	public PreviewGenerationDTO(final Map<String, Map<String, String>> scripts) {
		this.scripts = scripts;
	}

	/**
	 * May be null.
	 */
	public Map<String, Map<String, String>> getScripts() {
		return this.scripts;
	}
}
