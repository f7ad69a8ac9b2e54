/*
 * Bundles CMW configurations and publications with the file paths chosen for saving each one, as
 * passed to ICmwPresenter's save methods. The last two getters reach into the wrapped CmwDataDTO
 * rather than holding copies.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.cmw;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;

public class CmwSaveDataDTO {

	private final CmwDataDTO data;
	private final String configsSelectedFile;
	private final String publicationsSelectedFile;

	public CmwSaveDataDTO(final CmwDataDTO data,
							 final String configsSelectedFile,
							 final String publicationsSelectedFile) {
		this.data = data;
		this.configsSelectedFile = configsSelectedFile;
		this.publicationsSelectedFile = publicationsSelectedFile;
	}

	public CmwDataDTO getData() {
		return data;
	}

	public String getConfigsSelectedFile() {
		return configsSelectedFile;
	}

	public String getPublicationsSelectedFile() {
		return publicationsSelectedFile;
	}

	/**
	 * Delegates through getData, so a null data argument makes both shortcut getters throw
	 * NullPointerException.
	 */
	public CmwConfigs getCmwConfigs() {
		return this.getData().getCmwConfigs();
	}

	public CmwPublications getCmwPublications() {
		return this.getData().getCmwPublications();
	}
}
