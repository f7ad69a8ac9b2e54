/*
 * Extends the publications preview with configuration rows and merges another preview into this
 * one. The merge appends all of the other preview's publications, but only those configurations
 * whose first cell is not already present.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * DTO to contain publications preview and used configurations
 *
 */
public class DipCmwPreviewDTO extends PublicationsPreviewDTO {

	private final List<List<String>> configs;

	public DipCmwPreviewDTO(final List<List<String>> configs, List<List<String>> publications) {
		super(publications);
		this.configs = configs;
	}

	public List<List<String>> getConfigs() {
		return configs;
	}

	public void add(final DipCmwPreviewDTO src) {
		super.add(src);

		// Configurations are keyed by their first cell. For example, if this holds [A,..] and src
		// holds [A,..] and [B,..], only the B row is appended. Every row must be non-empty and the
		// configs list must accept additions; the set is not updated during the loop, so two new
		// rows with the same key from src are both added.
		Set<String> currentConfigs = this.getConfigs().parallelStream().map(entry -> entry.get(0))
		                                                               .collect(Collectors.toSet());

		src.getConfigs().stream()
		                .filter(config -> !currentConfigs.contains(config.get(0)))
		                .forEach(config -> this.getConfigs().add(config));
	}
}
