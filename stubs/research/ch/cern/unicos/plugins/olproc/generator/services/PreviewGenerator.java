// Plain stand-in for the host tool's expression engine (its preview generator library, not served
// anywhere). It does not run scripts: it hands back a copy of the rows it is given, and stops
// once interrupted, until the next generation session starts.
package research.ch.cern.unicos.plugins.olproc.generator.services;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.RecognitionException;

import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.services.generation.helper.GenerationSessionConfiguration;

public class PreviewGenerator {

	private volatile boolean interrupted;

	public GenerationSessionConfiguration getGenerationSessionConfiguration(final PreviewGenerationDTO previewGenerationDTO) {
		this.interrupted = false;
		return new GenerationSessionConfiguration();
	}

	public List<List<String>> getGeneratedInstances(final String deviceTypeName, final List<List<String>> rows,
			final Map<String, String> scripts, final GenerationSessionConfiguration configuration,
			final int aliasColumn) throws RecognitionException {
		final List<List<String>> generated = new ArrayList<>();
		for (List<String> row : rows) {
			if (this.interrupted) {
				break;
			}
			generated.add(new ArrayList<>(row));
		}
		return generated;
	}

	void interrupt() {
		this.interrupted = true;
	}
}
