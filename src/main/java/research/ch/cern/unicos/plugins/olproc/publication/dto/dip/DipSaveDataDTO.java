/*
 * Bundles DIP configurations and publications with the file paths chosen for saving each one, as
 * passed to IDipPresenter's save methods. Unlike the CMW variant, the wrapped DipDataDTO itself is
 * not exposed, only its two parts.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.dip;

import research.ch.cern.unicos.plugins.extendedconfig.dip.configs.DipConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.dip.publications.DipPublications;

public class DipSaveDataDTO {

	private final DipDataDTO dipDataDTO;
	private final String configsSelectedFile;
	private final String publicationsSelectedFile;

	public DipSaveDataDTO(final DipDataDTO dipDataDTO,
							 final String configsSelectedFile,
							 final String publicationsSelectedFile) {
		this.dipDataDTO = dipDataDTO;
		this.configsSelectedFile = configsSelectedFile;
		this.publicationsSelectedFile = publicationsSelectedFile;
	}

	/**
	 * Reads through the wrapped DTO on each call, so a null dipDataDTO makes this getter and
	 * getDipConfigs throw NullPointerException.
	 */
	public DipPublications getDipPublications() {
		return this.dipDataDTO.getDipPublications();
	}

	public DipConfigs getDipConfigs() {
		return this.dipDataDTO.getDipConfigs();
	}

	public String getConfigsSelectedFile() {
		return configsSelectedFile;
	}

	public String getPublicationsSelectedFile() {
		return publicationsSelectedFile;
	}
}
