/*
 * Carries DIP configurations and publications together as one value. DipSaveDataDTO wraps it and
 * hands out its two parts through its own getters; both references are stored as given.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.dip;

import research.ch.cern.unicos.plugins.extendedconfig.dip.configs.DipConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.dip.publications.DipPublications;

public class DipDataDTO {

	private final DipConfigs dipConfigs;
	private final DipPublications dipPublications;

	public DipDataDTO(final DipConfigs dipConfigs, final DipPublications dipPublications) {
		this.dipConfigs = dipConfigs;
		this.dipPublications = dipPublications;
	}

	public DipConfigs getDipConfigs() {
		return dipConfigs;
	}

	public DipPublications getDipPublications() {
		return dipPublications;
	}
}
