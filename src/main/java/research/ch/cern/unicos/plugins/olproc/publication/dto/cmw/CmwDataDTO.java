/*
 * Carries CMW configurations and publications together as one value. CmwSaveDataDTO wraps it and
 * hands out its two parts through its own delegating getters; both references are stored as given.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.cmw;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;

public class CmwDataDTO {
	
	private final CmwConfigs cmwConfigs;
	private final CmwPublications cmwPublications;

	public CmwDataDTO(final CmwConfigs cmwConfigs, final CmwPublications cmwPublications) {
		this.cmwConfigs = cmwConfigs;
		this.cmwPublications = cmwPublications;
	}

	public CmwConfigs getCmwConfigs() {
		return cmwConfigs;
	}

	public CmwPublications getCmwPublications() {
		return cmwPublications;
	}
}
